/*
 * Checks which screen and which url the app's H5 pages and agreements open, under Robolectric.
 * Each test clicks a real activity or a detached custom view, then nextStarted drains the
 * application's started-activity queue until it finds an intent for the wanted screen. x5Loaded,
 * or a direct WebViewActivity build, runs that intent and reads the last url the shadow web view
 * loaded. The billing-rules case swaps the shared config's base url only for the click and
 * restores it in a finally block, so later steps and tests still see the stub server's base url.
 */
package com.talvaro.saas.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.talvaro.saas.customer.activity.MainActivity;
import com.talvaro.saas.customer.activity.SettingActivity;
import com.talvaro.saas.customer.activity.WebViewActivity;
import com.talvaro.saas.customer.activity.X5WebViewActivity;
import com.talvaro.saas.customer.core.AppConfig;
import com.talvaro.saas.customer.net.BaseRuntimeData;
import com.talvaro.saas.customer.order.view.AddressCameraPhotoView;
import com.talvaro.saas.customer.view.ConvenientOrderNumChooseView;
import com.talvaro.saas.customer.view.OrderParamsPanelView;
import com.talvaro.saas.customer.view.X5WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Job: the H5 pages (X5) and the agreements (built-in web view). */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    /**
     * Intents are read from this application's shadow, so starts made by views built on a separate
     * host activity are seen too.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Returns the first started intent whose component class equals the given screen. Each call of
     * the condition pops every queued intent until it finds a match or the queue is empty. Intents
     * for other screens, or with no component, are popped and dropped, so a later call can never
     * see them. The one-slot array carries the match out, because the lambda can only capture
     * effectively final locals.
     */
    private Intent nextStarted(Class<?> screen) {
        Intent[] found = new Intent[1];
        TestEnv.waitUntil(() -> {
            for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && screen.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                    return true;
                }
            }
            // The queue is empty and holds no match, so the condition reports false.
            return false;
        });
        return found[0];
    }

    /** The url the X5 page has loaded (the X5 view runs on the system web view here). */
    private static String x5Loaded(Intent intent) {
        // Builds the X5 page from the intent and takes it through create, start and resume. Tasks
        // posted to the main looper within 10 ms then run before the title and url are read.
        X5WebViewActivity page = Robolectric.buildActivity(X5WebViewActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        X5WebView web = page.findViewById(R.id.webView);
        // The title in the common title bar must equal the intent's title extra, so a wrong title
        // fails the test even if the url is right.
        assertEquals(intent.getStringExtra("title"),
                ((TextView) page.findViewById(R.id.commonTitleView).findViewById(R.id.titleTextView)).getText().toString());
        // getView() gives the underlying view, cast to the platform WebView so that its shadow can
        // report the last loaded url.
        return shadowOf((WebView) web.getView()).getLastLoadedUrl();
    }

    /**
     * Depth-first search, children in index order, for the first TextView whose text equals the
     * given text exactly. Returns null when no view in the tree matches.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void partnerRecruitmentFromTheMinePageOpensTheServersPage() {
        // A stub account is logged in before MainActivity is built.
        TestEnv.loggedIn("13890100031");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The Mine tab must be opened first; only then does the fourth drawer item's background
        // view get the click.
        main.findViewById(R.id.tabMineItemView).performClick();
        main.findViewById(R.id.leftDrawerItemView4).findViewById(R.id.drawerItemBgView).performClick();

        Intent intent = nextStarted(X5WebViewActivity.class);
        assertEquals("城市合伙人招募", intent.getStringExtra("title"));
        assertEquals(TestApp.baseUrl() + "/h5/partner/customer", x5Loaded(intent));
    }

    @Test
    public void instructionAndBillingPagesOpenOnTheH5HostOfTheServer() {
        // The bare Activity only serves as context for the custom views. They are built without
        // being attached to it, yet their click handlers still start the X5 page.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new ConvenientOrderNumChooseView(host).findViewById(R.id.batchOrderQuestionImageView).performClick();
        assertEquals(TestApp.baseUrl() + "/#/oneCallInstruction", x5Loaded(nextStarted(X5WebViewActivity.class)));
        new AddressCameraPhotoView(host).findViewById(R.id.infoImageView).performClick();
        assertEquals(TestApp.baseUrl() + "/#/photoInstruction", x5Loaded(nextStarted(X5WebViewActivity.class)));

        // A gateway host ("gw") is mapped to its H5 host ("h5").
        AppConfig config = BaseRuntimeData.Companion.getInstance().getConfig();
        // The original base url is saved and restored in finally, so a failing click cannot leave
        // the shared config pointing at the fake host.
        String base = config.getBase_url();
        config.setBase_url("https://fat-gw.platform.example");
        try {
            new OrderParamsPanelView(host).findViewById(R.id.regularItemView).performClick();
        } finally {
            config.setBase_url(base);
        }
        assertEquals("https://fat-h5.platform.example/#/billingRules", x5Loaded(nextStarted(X5WebViewActivity.class)));
    }

    @Test
    public void agreementsOpenInTheBuiltInWebView() {
        TestEnv.loggedIn("13890100032");
        // The privacy entry is found by its visible label 隐私政策, and its parent row gets the click,
        // not the label itself.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ((View) withText(settings.getWindow().getDecorView(), "隐私政策").getParent()).performClick();

        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, nextStarted(WebViewActivity.class)).setup().get();
        // The page title 隐私协议 differs from the settings label that opened it.
        assertEquals("隐私协议", ((TextView) page.findViewById(R.id.titleTextView)).getText().toString());
        WebView web = page.findViewById(R.id.webView);
        assertEquals(TestApp.baseUrl() + "/license/userPrivateAgreement.html", shadowOf(web).getLastLoadedUrl());
        // Pressing back on the freshly loaded agreement page finishes the activity.
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }
}
