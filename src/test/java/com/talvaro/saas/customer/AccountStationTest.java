/*
 * Tests station choice: listing the stations an account has joined with the current one first,
 * switching to another, and searching by station number and then joining. Rows are read through
 * the RecyclerView's view holders, which exist only after layout, so row() waits for them. A
 * switch or join is confirmed three ways: the ServiceNo the app stores, MainActivity being started
 * after delayed tasks run, and the session or account on the stub server.
 */
package com.talvaro.saas.customer;

import static com.talvaro.saas.customer.AccountSteps.account;
import static com.talvaro.saas.customer.AccountSteps.next;
import static com.talvaro.saas.customer.AccountSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvaro.saas.customer.activity.MainActivity;
import com.talvaro.saas.customer.activity.SearchAgentActivity;
import com.talvaro.saas.customer.activity.SwitchAgentActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import storage.KeyValueStore;
import stubserver.State;

@RunWith(RobolectricTestRunner.class)
public class AccountStationTest {

    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null until that position is bound and laid out,
        // so this waits first.
        TestEnv.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String name(View row) {
        return ((TextView) row.findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void switchListsJoinedStationsCurrentFirstAndRestartsHome() {
        String phone = "13800060021";
        State.Account a = account(phone);
        synchronized (TestApp.SERVER.state) {
            // Joining 10002 gives the account two stations, its current one and this one, and the
            // list must hold exactly those two.
            a.joinedStations.add("10002");
        }
        TestEnv.loggedIn(phone);
        // Home is opened first so the test can check that switching finishes it.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        SwitchAgentActivity stations = Robolectric.buildActivity(SwitchAgentActivity.class,
                new Intent().putExtra("isFromLogin", false)).setup().get();
        RecyclerView list = stations.findViewById(R.id.recyclerView);
        TestEnv.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        View current = row(list, 0);
        assertEquals("城东服务站", name(current));
        // The current station shows its check mark and hides its change button; the other row
        // keeps the button.
        assertEquals(View.VISIBLE, current.findViewById(R.id.iv_select).getVisibility());
        assertEquals(View.GONE, current.findViewById(R.id.cnb_change).getVisibility());

        View other = row(list, 1);
        assertEquals("城西服务站", name(other));
        other.findViewById(R.id.cnb_change).performClick();
        TestEnv.waitUntil(() -> "10002".equals(KeyValueStore.get("ServiceNo")));
        assertTrue(home.isFinishing());
        // The station screen finishes through a delayed task, so the main looper is advanced 300
        // ms before checking.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(stations.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(stations).getNextStartedActivity().getComponent().getClassName());
        synchronized (TestApp.SERVER.state) {
            // The server moved the session itself, not only the client's stored value, to station
            // 10002.
            assertEquals("10002", TestApp.SERVER.state.sessions.get(KeyValueStore.get("token")).serviceNo);
        }
    }

    @Test
    public void searchFindsAStationByIdShowsTheEmptyViewForAnUnknownIdAndJoins() {
        String phone = "13800060022";
        TestEnv.loggedIn(phone);
        SwitchAgentActivity stations = Robolectric.buildActivity(SwitchAgentActivity.class, new Intent()).setup().get();
        stations.findViewById(R.id.tv_search).performClick();
        SearchAgentActivity search = next(stations, SearchAgentActivity.class);
        RecyclerView list = search.findViewById(R.id.recyclerView);

        // Searching 20001 finds a station the account has not joined, so its button offers to
        // join.
        type(search, R.id.et_search, "20001");
        search.findViewById(R.id.tv_action_search).performClick();
        View found = row(list, 0);
        assertEquals("滨江服务站", name(found));
        assertEquals("立即加入", ((TextView) found.findViewById(R.id.commonNewBtnTextView)).getText().toString());

        type(search, R.id.et_search, "99999");
        search.findViewById(R.id.tv_action_search).performClick();
        // The empty view is looked up by id each time because it exists only while a search has no
        // result.
        TestEnv.waitUntil(() -> search.findViewById(R.id.tv_empty_verify_car_no) != null);
        assertEquals("暂无搜索结果!", ((TextView) search.findViewById(R.id.tv_empty_verify_car_no)).getText().toString());
        search.findViewById(R.id.iv_clear).performClick();
        assertEquals("", ((TextView) search.findViewById(R.id.et_search)).getText().toString());

        type(search, R.id.et_search, "20001");
        search.findViewById(R.id.tv_action_search).performClick();
        // Waiting for the empty view to disappear shows the new result has replaced it.
        TestEnv.waitUntil(() -> search.findViewById(R.id.tv_empty_verify_car_no) == null);
        row(list, 0).findViewById(R.id.cnb_change).performClick();
        TestEnv.waitUntil(() -> "20001".equals(KeyValueStore.get("ServiceNo")));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(MainActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
        synchronized (TestApp.SERVER.state) {
            // Joining adds 20001 to the account's stations on the server as well as switching to
            // it.
            assertTrue(TestApp.SERVER.state.accounts.get(phone).joinedStations.contains("20001"));
        }
    }
}
