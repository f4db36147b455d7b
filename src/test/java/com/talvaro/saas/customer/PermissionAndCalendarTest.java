/*
 * Drives the location-permission flow that starts from the home page's tip, then checks the
 * calendar screen and a permission screen that requests nothing. askFromHome taps the tip, finds
 * the permission screen's intent among the started ones and builds that screen, checking that it
 * asked for both location permissions. answer then grants the chosen permissions in the shadow
 * application and feeds matching results back to the screen. It reads the screen's last request,
 * so it must follow askFromHome. The two location tests deny both permissions first, undoing the
 * grant TestApp makes when the application is created.
 */
package com.talvaro.saas.customer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvaro.saas.customer.activity.AppPermissionActivity;
import com.talvaro.saas.customer.activity.CalendarActivity;
import com.talvaro.saas.customer.activity.LocationPermissionRequestActivity;
import com.talvaro.saas.customer.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;

/** Job: the location permission page from the home page, the calendar and the blank permission page. */
@RunWith(RobolectricTestRunner.class)
public class PermissionAndCalendarTest {

    /**
     * Short names for the two permissions; as strings, COARSE sorts before FINE, which the sorted
     * check in askFromHome relies on.
     */
    private static final String FINE = Manifest.permission.ACCESS_FINE_LOCATION;
    private static final String COARSE = Manifest.permission.ACCESS_COARSE_LOCATION;

    /**
     * The test's application; its shadow holds the granted permissions and the queue of started
     * intents that askFromHome drains.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** The home page, its location tip tapped: the permission page opens and asks for both. */
    private LocationPermissionRequestActivity askFromHome(MainActivity main) {
        // Advances the main looper's clock 300 ms, so that posts the home page delayed by up to
        // that much run before the tip's visibility is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        View tip = main.findViewById(R.id.locationPermissionTipView);
        assertEquals(View.VISIBLE, tip.getVisibility());
        tip.findViewById(R.id.locationPermissionTipContainerView).performClick();
        Intent started;
        // Skips intents started before the permission screen's, such as other screens home opened,
        // and stops at the first one naming that screen; if the queue runs out, started ends as
        // null.
        while ((started = shadowOf(app).getNextStartedActivity()) != null
                && !LocationPermissionRequestActivity.class.getName().equals(started.getComponent().getClassName())) {
        }
        // setup runs create, start and resume, so the screen has made its permission request by
        // the time it returns.
        LocationPermissionRequestActivity page = Robolectric.buildActivity(LocationPermissionRequestActivity.class, started).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(page).getLastRequestedPermission();
        // Cloned and sorted, so the check holds whatever order the screen asks in, without
        // reordering the request answer later reads.
        String[] sorted = asked.requestedPermissions.clone();
        Arrays.sort(sorted);
        assertArrayEquals(new String[] {COARSE, FINE}, sorted);
        return page;
    }

    /** The user answers the system prompt: the given permissions are granted, the others denied. */
    private void answer(LocationPermissionRequestActivity page, String... granted) {
        // The same request the screen made, so the result carries its request code and its order
        // of permissions.
        ShadowActivity.PermissionsRequest asked = shadowOf(page).getLastRequestedPermission();
        // Granted in the shadow application first, so any permission check the screen makes while
        // handling the result agrees with the answer.
        shadowOf(app).grantPermissions(granted);
        int[] results = new int[asked.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            // A permission counts as granted only if it is listed in granted; e.g. a request of
            // [FINE, COARSE] answered with COARSE gives [DENIED, GRANTED], and answer(page) with
            // no arguments denies all.
            results[i] = Arrays.asList(granted).contains(asked.requestedPermissions[i])
                    ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        page.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
        // Runs what the screen posted while handling the result, such as finishing or showing a
        // dialog.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theHomePagesLocationTipAsksAndAGrantHidesIt() {
        // With both permissions denied, home shows its location tip, which askFromHome asserts.
        shadowOf(app).denyPermissions(FINE, COARSE);
        // A distinct phone number per test keeps each account and session separate on the server.
        TestEnv.loggedIn("13890100041");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LocationPermissionRequestActivity page = askFromHome(main);
        answer(page, FINE, COARSE);
        assertTrue(page.isFinishing());
        assertEquals(View.GONE, main.findViewById(R.id.locationPermissionTipView).getVisibility());
    }

    @Test
    public void approximateOnlyOrRefusedLocationLeadsToTheSettings() {
        shadowOf(app).denyPermissions(FINE, COARSE);
        TestEnv.loggedIn("13890100042");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LocationPermissionRequestActivity page = askFromHome(main);
        // Only the approximate permission granted: the dialog's text names the precise mode, and
        // its right button opens the system page of details for this app's package.
        answer(page, COARSE);
        Dialog precise = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) precise.findViewById(R.id.contentTextView)).getText().toString().contains("'精确'"));
        precise.findViewById(R.id.rightBtn).performClick();
        Intent settings = shadowOf(page).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());

        // Refused for good (no rationale): the settings tip; cancelling reports the refusal.
        shadowOf(app).denyPermissions(FINE, COARSE);
        // The same home page is reused; tapping its tip again starts a new permission screen,
        // which askFromHome finds.
        page = askFromHome(main);
        answer(page);
        Dialog refused = ShadowDialog.getLatestDialog();
        assertFalse(((TextView) refused.findViewById(R.id.contentTextView)).getText().toString().contains("'精确'"));
        // The left button cancels; the screen finishes, and the home tip stays visible because
        // neither permission is granted.
        refused.findViewById(R.id.leftBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
        assertEquals(View.VISIBLE, main.findViewById(R.id.locationPermissionTipView).getVisibility());
    }

    @Test
    public void calendarListsTheMonthsOfThisYearAndTheBlankPermissionPageIgnoresBack() {
        // The calendar screen needs no login or server state.
        CalendarActivity calendar = Robolectric.buildActivity(CalendarActivity.class).setup().get();
        assertEquals("日期选择", ((TextView) calendar.findViewById(R.id.titleTextView)).getText().toString());
        RecyclerView months = calendar.findViewById(R.id.recyclerView);
        // Twelve month rows; the first child's label is January of the current year, as read from
        // Calendar.getInstance.
        assertEquals(12, months.getAdapter().getItemCount());
        int year = Calendar.getInstance().get(Calendar.YEAR);
        assertEquals(year + "年1月",
                ((TextView) months.getChildAt(0).findViewById(R.id.monthOfYearTextView)).getText().toString());

        // Built with no intent, this screen makes no permission request, and back press does not
        // finish it.
        AppPermissionActivity blank = Robolectric.buildActivity(AppPermissionActivity.class).setup().get();
        assertNull(shadowOf(blank).getLastRequestedPermission());
        blank.onBackPressed();
        assertFalse(blank.isFinishing());
    }
}
