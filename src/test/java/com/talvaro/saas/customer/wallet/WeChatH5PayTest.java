/*
 * Opens the WeChat H5 pay screen on a pay URL from the test server and inspects its inner WebView
 * through the Robolectric shadow. The page must load with the app's base URL as referer, weixin:
 * links must go to a started activity, and other links must load in the page.
 */
package com.talvaro.saas.customer.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.TestApp;
import com.talvaro.saas.customer.TestEnv;
import com.talvaro.saas.customer.activity.WeChatH5PayActivity;
import com.talvaro.saas.customer.view.X5WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/** The WeChat H5 pay page: loaded with the app's referer; WeChat's own links go to WeChat. */
@RunWith(RobolectricTestRunner.class)
public class WeChatH5PayTest {

    @Test
    public void payPageLoadsWithTheRefererAndHandsWeChatLinksOut() {
        TestEnv.started();
        String payUrl = TestApp.baseUrl() + "/api/no-auth/pay/T1";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WeChatH5PayActivity.class).putExtra("payUrl", payUrl);
        WeChatH5PayActivity page = Robolectric.buildActivity(WeChatH5PayActivity.class, intent).setup().get();
        X5WebView x5 = page.findViewById(R.id.webView);
        // getView yields a platform WebView, and its shadow records each loaded URL together with
        // its extra headers.
        ShadowWebView web = shadowOf((WebView) x5.getView());
        assertEquals(payUrl, web.getLastLoadedUrl());
        assertEquals(TestApp.baseUrl(), web.getLastAdditionalHttpHeaders().get("referer"));

        // true means the page does not load the link itself; the link becomes the data of the next
        // started intent instead.
        assertTrue(x5.getWebViewClient().shouldOverrideUrlLoading(x5, "weixin://wap/pay?prepayid=1"));
        assertEquals("weixin://wap/pay?prepayid=1", shadowOf(page).getNextStartedActivity().getDataString());
        // An ordinary URL is loaded in the same view; only the last loaded URL is checked here,
        // not the return value.
        x5.getWebViewClient().shouldOverrideUrlLoading(x5, payUrl + "?step=2");
        assertEquals(payUrl + "?step=2", web.getLastLoadedUrl());
    }
}
