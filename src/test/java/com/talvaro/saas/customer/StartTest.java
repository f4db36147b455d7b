/*
 * Tests the start that follows the launcher's start-up check. launcherNextStep builds the launcher
 * without running its onCreate and calls its private agreement step by reflection. Tests then act
 * on the dialog or read the intent the launcher started. home builds MainActivity from such an
 * intent and idles the looper, and page finds a tab's view among the ViewPager's children. The
 * agreement is kept through PrefHelper, so a test that stores it first sees no dialog; the
 * location tests set the permission grant before home is built.
 */
package com.talvaro.saas.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.talvaro.saas.customer.activity.FirstLaunchActivity;
import com.talvaro.saas.customer.activity.LocationPermissionRequestActivity;
import com.talvaro.saas.customer.activity.LoginActivity;
import com.talvaro.saas.customer.activity.MainActivity;
import com.talvaro.saas.customer.dialog.UserAgreementNotifyDialog;
import com.talvaro.saas.customer.map.MainPageMapView;
import com.talvaro.saas.customer.utils.PrefHelper;
import com.talvaro.saas.customer.view.HomeMineView;
import com.talvaro.saas.customer.view.HomeOrderView;
import com.talvaro.saas.customer.view.HomePageView;
import com.talvaro.saas.customer.view.MainPagePanelView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import stubshadows.ShadowAMapLocationClient;

/**
 * The start behind the launcher's start-up check (which refuses here, see AppStartTest): the
 * launcher's next step, the user-agreement dialog, run as the launcher runs it; agreeing opens
 * home with its Home (map and order panel), Orders and Mine pages.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * The launcher as Android made it, without its onCreate (where the check refuses), running its
     * next step: the agreement dialog, or home for a user who agreed before.
     */
    static FirstLaunchActivity launcherNextStep() {
        // Blocks, polling the main looper for up to 30 s, until the application's start-up thread
        // has built the request layer.
        TestEnv.started();
        // get() without create(): the activity object exists but none of its lifecycle methods has
        // run, so the start-up check in onCreate never runs.
        FirstLaunchActivity launcher = Robolectric.buildActivity(FirstLaunchActivity.class).get();
        // The launcher itself is given as its context before the step runs, since onCreate is
        // skipped.
        launcher.setContext(launcher);
        // Calls the private method by its name through reflection; renaming it breaks this at run
        // time, not at compile time.
        ReflectionHelpers.callInstanceMethod(launcher, "showUserAgreementDialog");
        return launcher;
    }

    /** The page of this kind that the pager holds. */
    static <T> T page(ViewPager pager, Class<T> kind) {
        // Searches only the pages currently attached as the pager's children; if none is of the
        // kind, the AssertionError names the class.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (kind.isInstance(pager.getChildAt(i))) {
                return kind.cast(pager.getChildAt(i));
            }
        }
        throw new AssertionError("no " + kind.getSimpleName());
    }

    static MainActivity home(Intent intent) {
        // setup runs create, start and resume; the idle then runs what home posted while starting.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void agreeingToTheUserAgreementInitialisesAndOpensHome() {
        FirstLaunchActivity launcher = launcherNextStep();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof UserAgreementNotifyDialog && dialog.isShowing());
        // Back press on the agreement dialog must leave it showing.
        dialog.onBackPressed();
        assertTrue("only its buttons close it", dialog.isShowing());

        // The right button agrees: the agreement is stored, the launcher finishes, and it starts
        // MainActivity.
        dialog.findViewById(R.id.rightBtn).performClick();

        assertFalse(dialog.isShowing());
        assertTrue(PrefHelper.Companion.userHasAgreeUserAgreement());
        assertTrue(launcher.isFinishing());
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // Home opens on tab index 0, whose HomePageView holds the map and the order panel.
        MainActivity main = home(next);
        ViewPager pager = main.findViewById(R.id.viewPager);
        assertEquals(0, pager.getCurrentItem());
        HomePageView page = page(pager, HomePageView.class);
        assertTrue(page.findViewById(R.id.mainPageMapView) instanceof MainPageMapView);
        assertTrue(page.findViewById(R.id.mainPagePanelView) instanceof MainPagePanelView);
    }

    @Test
    public void decliningClosesTheLauncherWithoutAgreeing() {
        FirstLaunchActivity launcher = launcherNextStep();
        ShadowDialog.getLatestDialog().findViewById(R.id.leftBtn).performClick();

        assertTrue(launcher.isFinishing());
        assertFalse(PrefHelper.Companion.userHasAgreeUserAgreement());
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }

    @Test
    public void aUserWhoAgreedBeforeGoesStraightHome() {
        // Stored before the step runs, so the step skips the dialog and starts home directly.
        PrefHelper.Companion.userAgreeUserAgreement();
        FirstLaunchActivity launcher = launcherNextStep();

        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theTabsSwitchBetweenHomeOrdersAndMine() {
        // Logged in, so the Orders tab opens instead of asking for a login; the Mine page's
        // station name comes from the server's station 10001, which loggedIn stores.
        TestEnv.loggedIn("13800005503");
        MainActivity main = home(new Intent(TestApp.getContext(), MainActivity.class));
        ViewPager pager = main.findViewById(R.id.viewPager);

        main.findViewById(R.id.tabOrderItemView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tab indexes are 0 Home, 1 Orders, 2 Mine.
        assertEquals(1, pager.getCurrentItem());
        assertEquals("我的订单", ((TextView) page(pager, HomeOrderView.class).findViewById(R.id.commonTitleView).findViewById(R.id.titleTextView)).getText().toString());

        main.findViewById(R.id.tabMineItemView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        HomeMineView mine = page(pager, HomeMineView.class);
        assertEquals("城东服务站", ((TextView) mine.findViewById(R.id.tv_agent_name)).getText().toString());

        main.findViewById(R.id.tabHomeItemView).performClick();
        // Checked without idling, so this tab click changes the pager's item at once.
        assertEquals(0, pager.getCurrentItem());

        // The home panel's user button opens the Mine tab, highlighted.
        main.findViewById(R.id.userInfoBtnImageView).performClick();
        // The panel's button changes the page through posted work, so waitUntil keeps idling the
        // looper until the page is 2.
        TestEnv.waitUntil(() -> pager.getCurrentItem() == 2);
        assertEquals(Color.parseColor("#FE5711"), ((TextView) main.findViewById(R.id.tabMineTextView)).getCurrentTextColor());
    }

    @Test
    public void homeTakesThePickupAddressFromTheDevicesLocation() {
        TestEnv.started();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // The location client's shadow hands these coordinates to home once the permission is
        // granted.
        ShadowAMapLocationClient.setLocation(30.27, 120.16);
        MainActivity main = home(new Intent(TestApp.getContext(), MainActivity.class));
        TextView from = main.findViewById(R.id.fromAddressTextView);

        // Each round advances the looper clock 100 ms, because idle() alone runs only tasks
        // already due and timed location work would never fire.
        TestEnv.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return from.getText().length() > 0;
        });
    }

    @Test
    public void withoutLocationPermissionHomeAsksForIt() {
        TestEnv.started();
        // Overrides the grant TestApp made when the application was created.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = home(new Intent(TestApp.getContext(), MainActivity.class));

        // One second of looper time lets home's delayed permission check run and start the
        // permission screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(LocationPermissionRequestActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggedOutTheOrdersTabAsksForALogin() {
        TestEnv.started();
        MainActivity main = home(new Intent(TestApp.getContext(), MainActivity.class));
        ViewPager pager = main.findViewById(R.id.viewPager);
        // Drains the intents home started on opening, so the next one read is the tab's own.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // home itself asked for a login on opening; only the tab's own request counts here
        }

        main.findViewById(R.id.tabOrderItemView).performClick();

        // Logged out, the Orders click leaves the pager on Home and starts LoginActivity.
        assertEquals(0, pager.getCurrentItem());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
