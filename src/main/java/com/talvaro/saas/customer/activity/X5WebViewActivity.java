/*
 * Loads a page whose title and address come from the "title" and "url" intent extras into a
 * data-bound layout with a WebView. Nothing is titled or loaded unless both extras are non-empty.
 * The load is posted to the main looper to run 10 ms later rather than at once. Back presses move
 * through the page history before closing.
 */
package com.talvaro.saas.customer.activity;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.base.ProductBaseActivity;
import com.talvaro.saas.customer.databinding.ActivityBillingRulesBinding;

/**
 * 收费标准
 */
public class X5WebViewActivity extends ProductBaseActivity<ActivityBillingRulesBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_billing_rules;
    }

    @Override
    public void loadData() {
        // The base class's loadData runs before this screen's own setup.
        super.loadData();

        initWebView();
        String title = getIntent().getStringExtra("title");//获取传递过来的值
        String url = getIntent().getStringExtra("url");
        // TextUtils.isEmpty treats null and "" alike, so if either extra is missing or empty, both
        // the title and the load are skipped and the views stay untouched.
        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(url)) {
            bindingView.commonTitleView.setTitle(title);
            // The load is posted to run on the main thread at least 10 ms later, after the message
            // currently being handled finishes.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed( () -> {
                loadPageUrl(url);
            }, 10);
        }
    }


    private void initWebView() {
    }

    private void loadPageUrl(String url) {
        bindingView.webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // Same back handling as the plain web screen: go back a page if possible, otherwise leave
        // the activity.
        if (bindingView.webView.canGoBack()) {
            bindingView.webView.goBack(); // goBack()表示返回WebView的上一页面
        } else {
            super.onBackPressed();
        }
    }
}
