/*
 * Exercises two developer helpers. The first is a hidden view that opens HeaderParamsUpdateDialog
 * for the ServiceNo value on its third click. The second is ServerListDialog, which switches the
 * server base URL. serviceNoHeaderSent copies the app's own OkHttp client, adds a network
 * interceptor that captures the ServiceNo header, and sends one real request to TestApp's server.
 * The server test checks the input rules, saves a custom URL and a preset, and reads each back
 * through App.initAppConfig.
 */
package com.talvaro.saas.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.talvaro.saas.customer.dialog.HeaderParamsUpdateDialog;
import com.talvaro.saas.customer.dialog.OnServerListDialogListener;
import com.talvaro.saas.customer.dialog.ServerListDialog;
import com.talvaro.saas.customer.net.NetWorkManager;
import com.talvaro.saas.customer.utils.SPManager;
import com.talvaro.saas.customer.view.App;
import com.talvaro.saas.customer.view.HeaderParamsUpdateView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import storage.KeyValueStore;

/** Job: the developer helpers (ServiceNo header, server switch). */
@RunWith(RobolectricTestRunner.class)
public class HiddenHelpersTest {

    /** The ServiceNo header the app's own HTTP client puts on its next request. */
    private static String serviceNoHeaderSent() throws IOException {
        // Retrofit's call factory is the app's OkHttpClient; newBuilder keeps its interceptors, so
        // the app's own header handling still runs on this request.
        OkHttpClient client = (OkHttpClient) NetWorkManager.Companion.getInstance().getRetrofit().callFactory();
        String[] sent = new String[1];
        // A network interceptor sees the request after the application interceptors have changed
        // it, so it reads the header as sent.
        client.newBuilder().addNetworkInterceptor(chain -> {
            sent[0] = chain.request().header("ServiceNo");
            return chain.proceed(chain.request());
        }).build().newCall(new Request.Builder().url(TestApp.baseUrl() + "/api/no-auth/getPartnerRecruitmentH5Url").build()).execute().close();
        return sent[0];
    }

    @Test
    public void threeQuickTapsOpenTheServiceNoDialogWhoseValueIsStoredAndSent() throws IOException {
        TestEnv.loggedIn("13890100051");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        HeaderParamsUpdateView hidden = new HeaderParamsUpdateView(host);
        hidden.performClick();
        hidden.performClick();
        // Two clicks do not open the dialog yet.
        assertFalse(ShadowDialog.getLatestDialog() instanceof HeaderParamsUpdateDialog);
        hidden.performClick();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof HeaderParamsUpdateDialog);
        ((EditText) dialog.findViewById(R.id.serviceNoEditText)).setText("10002");
        // The click goes to the text view nested in commonNewBtnView.
        dialog.findViewById(R.id.commonNewBtnView).findViewById(R.id.commonNewBtnTextView).performClick();

        assertFalse(dialog.isShowing());
        assertEquals("10002", KeyValueStore.get("", "ServiceNo"));
        assertEquals("10002", serviceNoHeaderSent());
    }

    @Test
    public void serverListSavesTheChoiceThatTheNextStartUses() {
        TestEnv.started();
        App app = (App) RuntimeEnvironment.getApplication();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ServerListDialog dialog = new ServerListDialog(host);
        // Its opener applies the choice the way App offers it: setAppType saves it for the next start.
        dialog.setOnServerListDialogListener(new OnServerListDialogListener() {
            @Override
            public void onServerUrlUpdate(int type, String newUrl) {
                app.setAppType(type);
            }
        });
        dialog.show();
        EditText url = dialog.findViewById(R.id.newUrlEditText);
        // The dialog opens filled with the current base URL.
        assertEquals(TestApp.baseUrl(), url.getText().toString());

        url.setText("");
        dialog.findViewById(R.id.sureBtn).performClick();
        assertEquals("请输入地址", ShadowToast.getTextOfLatestToast());
        url.setText("127.0.0.1:80");
        dialog.findViewById(R.id.sureBtn).performClick();
        assertEquals("地址应以http或https开头", ShadowToast.getTextOfLatestToast());
        // An empty input and an address without an http or https prefix are both refused with a
        // toast, and the dialog stays open.
        assertTrue(dialog.isShowing());

        String custom = TestApp.baseUrl().replace("127.0.0.1", "localhost");
        url.setText(custom);
        dialog.findViewById(R.id.sureBtn).performClick();
        assertFalse(dialog.isShowing());
        // A custom URL is saved as type 10 under "doMianLive"; the preset chosen next saves 3.
        assertEquals(10, SPManager.getInstance(app).getInt("doMianLive"));
        assertEquals(custom, app.initAppConfig().getBase_url());

        try {
            dialog.show();
            dialog.findViewById(R.id.server3TextView).performClick();
            assertEquals(3, SPManager.getInstance(app).getInt("doMianLive"));
            assertEquals("https://fat-gw.example", app.initAppConfig().getBase_url());
        } finally {
            // Runs even if the preset checks fail, so later tests in the same JVM go back to the
            // TestApp URL with type 10.
            SPManager.getInstance(app).putString("newBaseUrl", TestApp.baseUrl());
            app.setAppType(10);
        }
        // With type 10 set again, Retrofit's base URL is the TestApp URL with "/api/" appended.
        assertEquals(TestApp.baseUrl() + "/api/", NetWorkManager.Companion.getInstance().getRetrofit().baseUrl().toString());
    }
}
