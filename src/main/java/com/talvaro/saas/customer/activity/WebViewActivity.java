/*
 * Shows a web page in an Android WebView, taking the title and address from the "title" and "url"
 * intent extras. The layout is set in onCreate, and the WebView is then configured for scripts,
 * DOM storage, geolocation, zoom and multiple windows before loading. Views are looked up by id on
 * each use rather than kept in fields. Back presses walk the page history before leaving the
 * screen.
 */
package com.talvaro.saas.customer.activity;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.base.BaseKotlinActivity;
import com.talvaro.saas.customer.base.CommonTitleView;
import com.talvaro.saas.customer.utils.MLog;

/**
 * 内置网页
 */
public final class WebViewActivity extends BaseKotlinActivity {


    public WebViewActivity() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before initActivities, because findViewById returns null for any
        // lookup made before setContentView.
        setContentView(R.layout.activity_web_view);
        initActivities();
    }


    @Override
    public void initTitle() {
        // A missing extra gives a null title, which is passed straight to setTitle.
        String title = getIntent().getStringExtra("title");//获取传递过来的值
        ((CommonTitleView) findViewById(R.id.commonTitleView)).setTitle(title);
        MLog.e("http_message======================WebViewActivity==========网页类=================");
    }

    @Override
    public void initViews() {
        WebSettings wSet = ((WebView) findViewById(R.id.webView)).getSettings();
        //开启JS
        wSet.setJavaScriptEnabled(true);
        // 开启 DOM storage API 功能
        wSet.setDomStorageEnabled(true);
        //开启地理定位
        wSet.setGeolocationEnabled(true);
        // Lets page scripts ask to open windows without a user gesture. With multiple windows
        // enabled below, such requests go to the WebChromeClient, whose default onCreateWindow
        // returns false.
        wSet.setJavaScriptCanOpenWindowsAutomatically(true);
        wSet.setAllowFileAccess(true);  //设置可以访问文件
        //设置支持缩放
        wSet.setSupportZoom(true);
        //设置内置的缩放控件
        wSet.setBuiltInZoomControls(true);
        //设置自适应屏幕
        wSet.setUseWideViewPort(true);
        wSet.setSupportMultipleWindows(true);
        ((WebView) findViewById(R.id.webView)).setWebViewClient(new WebViewClient());
        ((WebView) findViewById(R.id.webView)).setWebChromeClient(new WebChromeClient());
        // A missing extra is turned into the empty string before loadUrl, so loadUrl never
        // receives null.
        String url = getIntent().getStringExtra("url");
        MLog.e("http_message======================WebViewActivity==========网页类=================:: " + url);
        ((WebView) findViewById(R.id.webView)).loadUrl(url != null ? url : "");
    }


    @Override
    public void onBackPressed() {
        // Back first steps through the WebView history; only when there is no earlier page does
        // the activity handle back and close.
        if (((WebView) findViewById(R.id.webView)).canGoBack()) {
            ((WebView) findViewById(R.id.webView)).goBack(); // goBack()表示返回WebView的上一页面
        } else {
            super.onBackPressed();
        }
    }

}
