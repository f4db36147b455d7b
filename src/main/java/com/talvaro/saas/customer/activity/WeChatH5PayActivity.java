/*
 * Opens a payment page from the "payUrl" extra in an X5 web view. The request carries a referer
 * header set to the configured base URL. The custom client keeps http and https pages inside the
 * view and hands any other scheme to the system as a view intent.
 */
package com.talvaro.saas.customer.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.base.BaseKotlinActivity;
import com.talvaro.saas.customer.core.AppConfig;
import com.talvaro.saas.customer.net.BaseRuntimeData;
import com.talvaro.saas.customer.utils.ILog;
import com.talvaro.saas.customer.view.X5WebView;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.HashMap;
import java.util.Map;

/**
 * 微信H5支付页面
 */
public final class WeChatH5PayActivity extends BaseKotlinActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wechat_web_pay);
        initActivities();
    }

    /**
     * A static nested class, so it holds only the context passed in and no implicit reference to
     * the enclosing activity.
     */
    public static final class MWebViewClient extends WebViewClient {


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // The decision is made on the url being navigated to.
            ILog.Companion.e("http_message===================url: " + url + "   " + url);
            // Any URL not starting with lowercase http: or https:, such as a tel: link, is opened
            // outside the web view.
            if (!url.startsWith("http:") && !url.startsWith("https:")) {
                Intent localIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                if (context != null) {
                    try {
                        // When no app can handle the scheme, the failure is only logged and the
                        // page stays where it is.
                        context.startActivity(localIntent);
                    } catch (ActivityNotFoundException e) {
                        ILog.Companion.e("http_message===================no app for url: " + url);
                    }
                }

                // Returning true tells the web view not to load the non-web URL itself.
                return true;
            }

            // Web URLs are loaded explicitly in the same view, and true is returned because the
            // load has already been started here.
            view.loadUrl(url);
            return true;
        }

        private Context context;

        public MWebViewClient(Context context) {
            this.context = context;
        }
    }

    @Override
    public void initViews() {
        final X5WebView webView = findViewById(R.id.webView);

        WebSettings webSettings = webView.getSettings();
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setWebViewClient(new MWebViewClient(this));

        String payUrl = getIntent().getStringExtra("payUrl");
        // A missing extra becomes an empty URL rather than null.
        if (payUrl == null) payUrl = "";
        BaseRuntimeData baseRuntimeData = BaseRuntimeData.Companion.getInstance();
        AppConfig config = baseRuntimeData.getConfig();
        // With no config or no base_url, the referer is an empty string.
        String baseUrl = null == config || null == config.getBase_url() ? "" : config.getBase_url();
        ILog.Companion.e("http_message=====referer: " + baseUrl);
        Map<String, String> extraHeaders = new HashMap<>();
        extraHeaders.put("referer", baseUrl);
        webView.loadUrl(payUrl, extraHeaders);
    }
}
