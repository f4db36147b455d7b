/*
 * Robolectric tests cover AddressEditActivity in its add, edit and select modes, and text
 * recognition from the clipboard. open() starts the page with a "from" mode and an optional
 * address as JSON. type() sets a field and idles the main looper so the confirm button's enabled
 * state updates. pickOnMap() goes through MapSearchAddressActivity and confirms its first tip,
 * after which the picked place shows on the edit page. Saved results are read straight from
 * TestApp.SERVER.state under its lock through only().
 */
package com.talvaro.saas.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvaro.saas.customer.activity.AddressEditActivity;
import com.talvaro.saas.customer.activity.MapSearchAddressActivity;
import com.talvaro.saas.customer.bean.AddressFrom;
import com.talvaro.saas.customer.dialog.AddressParseResultDialog;
import com.talvaro.saas.customer.dialog.CommonPatternSingleBtnDialog;
import com.talvaro.saas.customer.order.address.LocalAddressInfo;
import com.talvaro.saas.customer.order.address.OnAddressListener;
import com.talvaro.saas.customer.utils.GsonUtils;
import com.talvaro.saas.customer.utils.PageEnterHelper;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;

/** Job 2: adding, editing and picking an address on AddressEditActivity. */
@RunWith(RobolectricTestRunner.class)
public class AddressEditJobTest {

    @Test
    public void addPickupAddressWithAMapPick() {
        // The returned account identifies this test's addresses in the server state.
        State.Account me = TestEnv.loggedIn("13800070711");
        AddressEditActivity edit = open(AddressFrom.AddFromAddress.getFrom(), null);
        assertEquals("添加取件地址", text(edit, R.id.pageTitleTextView));
        type(edit, R.id.nameEditText, "周八");
        type(edit, R.id.phoneEditText, "13900000011");
        // The branch number field is what later arrives as the saved entry's extension.
        type(edit, R.id.branchNumEditText, "12");
        assertFalse(confirmEnabled(edit));   // no location yet

        pickOnMap(edit, "科技园");
        assertEquals("科技园", text(edit, R.id.locationTextView));
        type(edit, R.id.detailAddressEditText, "3栋501");
        assertTrue(confirmEnabled(edit));
        // Seven digits are not a phone number, so confirm is disabled again.
        type(edit, R.id.phoneEditText, "1390000");
        assertFalse(confirmEnabled(edit));   // not a phone number
        type(edit, R.id.phoneEditText, "13900000011");

        edit.findViewById(R.id.commonNewBtnTextView).performClick();
        TestEnv.waitUntil(() -> "取件地址添加成功".equals(ShadowToast.getTextOfLatestToast()));
        // The page is only closing once the main looper has advanced 250 ms past the success
        // toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        assertTrue(edit.isFinishing());
        // Exactly one pickup entry exists for this account; only() fails on a second one.
        State.Address saved = only(me, 1);
        assertEquals("周八", saved.name);
        assertEquals("13900000011", saved.phone);
        assertEquals("12", saved.extension);
        // The picked tip's name is saved as addressDetail, and the typed detail is saved as
        // addressExtra.
        assertEquals("科技园", saved.addressDetail);
        assertEquals("3栋501", saved.addressExtra);
    }

    @Test
    public void editFromTheBookSendsTheChange() {
        State.Account me = TestEnv.loggedIn("13800070712");
        AddressBookJobTest.add(2, "吴九", "13900000012", "南山六路花园", "113.91,22.50");
        State.Address stored = only(me, 2);
        // The stored server entry is round-tripped through JSON into the app's own address type.
        LocalAddressInfo row = GsonUtils.fromJson(GsonUtils.toJson(stored), LocalAddressInfo.class);
        row.setPhone("13900000012,66");   // a book entry whose phone carries an extension
        AddressEditActivity edit = open(AddressFrom.EditToAddress.getFrom(), row);
        assertEquals("编辑收件地址", text(edit, R.id.pageTitleTextView));
        // The phone "13900000012,66" is split at the comma into the phone field and the branch
        // number field.
        assertEquals("13900000012", text(edit, R.id.phoneEditText));
        assertEquals("66", text(edit, R.id.branchNumEditText));
        assertTrue(confirmEnabled(edit));

        type(edit, R.id.nameEditText, "吴十");
        edit.findViewById(R.id.commonNewBtnTextView).performClick();
        TestEnv.waitUntil(() -> "收件地址编辑成功".equals(ShadowToast.getTextOfLatestToast()));
        // stored is the server's own object, so the edit shows on it directly.
        assertEquals("吴十", stored.name);
        assertEquals("66", stored.extension);
    }

    @Test
    public void selectModeSavesToTheBookWhenTickedAndHandsTheAddressBack() {
        State.Account me = TestEnv.loggedIn("13800070713");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicReference<LocalAddressInfo> got = new AtomicReference<>();
        PageEnterHelper.Companion.toAddressEditPage(caller, AddressFrom.SelectToAddress.getFrom(), new LocalAddressInfo(),
                new OnAddressListener() {
                    @Override
                    public void onAddressGet(LocalAddressInfo info) {
                        got.set(info);
                    }
                });
        AddressEditActivity edit = Robolectric.buildActivity(AddressEditActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        // Select mode shows the save-to-book row.
        assertEquals(View.VISIBLE, edit.findViewById(R.id.saveAddressItemView).getVisibility());
        pickOnMap(edit, "海岸城");
        type(edit, R.id.nameEditText, "郑一");
        type(edit, R.id.phoneEditText, "13900000013");
        type(edit, R.id.branchNumEditText, "5");
        edit.findViewById(R.id.saveAddressItemView).performClick();
        // Ticking the row selects the check image, which makes the page save the address as well
        // as hand it back.
        assertTrue(edit.findViewById(R.id.addAddressCheckImageView).isSelected());

        edit.findViewById(R.id.commonNewBtnTextView).performClick();
        TestEnv.waitUntil(() -> got.get() != null);
        assertEquals("收件地址添加成功", ShadowToast.getTextOfLatestToast());
        // The address handed back carries the extension joined to the phone with a comma.
        assertEquals("13900000013,5", got.get().getPhone());
        assertTrue(edit.isFinishing());
        // Because the box was ticked, the address is also saved as this account's only receive
        // entry.
        assertEquals("郑一", only(me, 2).name);
    }

    @Test
    public void fullBookShowsTheLimitDialog() {
        State.Account me = TestEnv.loggedIn("13800070714");
        // Fifty pickup entries are written straight into the server state under its lock, with ids
        // from nextId, without going through the request layer.
        synchronized (TestApp.SERVER.state) {
            for (int i = 0; i < 50; i++) {
                State.Address a = new State.Address();
                a.id = TestApp.SERVER.state.nextId();
                a.customerId = me.id;
                a.addressType = 1;
                a.phone = "13900000014";
                a.location = "113.9,22.5";
                TestApp.SERVER.state.addresses.put(a.id, a);
            }
        }
        AddressEditActivity edit = open(AddressFrom.AddFromAddress.getFrom(), null);
        pickOnMap(edit, "满了大厦");
        type(edit, R.id.phoneEditText, "13900000014");
        edit.findViewById(R.id.commonNewBtnTextView).performClick();
        // latest() throws until the dialog exists, so the error is caught and polling continues.
        TestEnv.waitUntil(() -> {
            try {
                return AddressBookJobTest.latest(CommonPatternSingleBtnDialog.class).isShowing();
            } catch (AssertionError e) {
                return false;
            }
        });
        CommonPatternSingleBtnDialog dialog = AddressBookJobTest.latest(CommonPatternSingleBtnDialog.class);
        assertEquals("取件地址簿最多添加50条，\n此次添加失败。", ((TextView) dialog.findViewById(R.id.contentTextView)).getText().toString());
        // The refused add keeps the page open behind the dialog.
        assertFalse(edit.isFinishing());
    }

    @Test
    public void pastedTextIsRecognisedAndFillsTheForm() {
        TestEnv.loggedIn("13800070715");
        ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("x", "收件人：钱二 13900000015 广东省深圳市南山区科苑路8号"));
        AddressEditActivity edit = open(AddressFrom.SelectFromAddress.getFrom(), new LocalAddressInfo());
        edit.findViewById(R.id.recognizeBtn).performClick();
        // Recognising with an empty content field only shows a toast.
        assertEquals("请输入或粘贴地址信息", ShadowToast.getTextOfLatestToast());
        edit.findViewById(R.id.pasteBtn).performClick();
        assertEquals("收件人：钱二 13900000015 广东省深圳市南山区科苑路8号", text(edit, R.id.contentEditText));

        edit.findViewById(R.id.recognizeBtn).performClick();
        // Recognition answers later, so the test polls until the result dialog is showing.
        TestEnv.waitUntil(() -> {
            try {
                return AddressBookJobTest.latest(AddressParseResultDialog.class).isShowing();
            } catch (AssertionError e) {
                return false;
            }
        });
        AddressParseResultDialog result = AddressBookJobTest.latest(AddressParseResultDialog.class);
        assertEquals("钱二", ((TextView) result.findViewById(R.id.nameTextView)).getText().toString());
        result.findViewById(R.id.confirmBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("钱二", text(edit, R.id.nameEditText));
        assertEquals("13900000015", text(edit, R.id.phoneEditText));
        // Confirming the result also starts the map search, with the recognised address as the
        // keyWords extra.
        Intent map = shadowOf(edit).getNextStartedActivity();
        assertEquals(MapSearchAddressActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("广东省深圳市南山区科苑路8号", map.getStringExtra("keyWords"));

        // the map page searches the recognised address by itself; its first tip completes the form
        MapSearchAddressActivity search = Robolectric.buildActivity(MapSearchAddressActivity.class, map).setup().get();
        // Lets the map page run its own search on the passed keywords before the tips are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        RecyclerView tips = search.findViewById(R.id.recyclerView);
        TestEnv.waitUntil(() -> tips.getAdapter().getItemCount() > 0);
        AddressBookJobTest.row(tips, 0).performClick();
        search.findViewById(R.id.commonNewBtnTextView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("广东省深圳市南山区科苑路8号", text(edit, R.id.locationTextView));
        type(edit, R.id.detailAddressEditText, "8楼");
        assertTrue(confirmEnabled(edit));
    }

    // ---- helpers ----

    static AddressEditActivity open(int from, LocalAddressInfo info) {
        // "from" sets the page's mode, and a non-null address is passed as JSON under
        // "localAddressInfoJson".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddressEditActivity.class).putExtra("from", from);
        if (info != null) intent.putExtra("localAddressInfoJson", GsonUtils.toJson(info));
        AddressEditActivity edit = Robolectric.buildActivity(AddressEditActivity.class, intent).setup().get();
        // Idles so setup work posted to the main thread has run before the test reads the page.
        shadowOf(Looper.getMainLooper()).idle();
        return edit;
    }

    /** Taps the location row and picks the first tip for a keyword on the map page. */
    static void pickOnMap(AddressEditActivity edit, String keyword) {
        edit.findViewById(R.id.locationItemView).performClick();
        // Advances the main looper 100 ms before the map page's start Intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent intent = shadowOf(edit).getNextStartedActivity();
        assertEquals(MapSearchAddressActivity.class.getName(), intent.getComponent().getClassName());
        MapSearchAddressActivity map = Robolectric.buildActivity(MapSearchAddressActivity.class, intent).setup().get();
        ((EditText) map.findViewById(R.id.keyWorldEditText)).setText(keyword);
        RecyclerView list = map.findViewById(R.id.recyclerView);
        // Waits until the first tip's name equals the keyword, so an earlier, different result
        // list is not taken. The tip is read through the adapter's data cast to Tip.
        TestEnv.waitUntil(() -> list.getAdapter().getItemCount() > 0
                && keyword.equals(((com.amap.api.services.help.Tip) ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0)).getName()));
        AddressBookJobTest.row(list, 0).performClick();
        // Confirming on the map page hands the picked tip to the edit page; the idle that follows
        // delivers it.
        map.findViewById(R.id.commonNewBtnTextView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        // Idling lets text watchers run, so checks like confirmEnabled see the new text.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static boolean confirmEnabled(Activity activity) {
        // The confirm button's enabled state is the page's own verdict on whether the form is
        // complete and valid.
        return activity.findViewById(R.id.commonNewBtnTextView).isEnabled();
    }

    /**
     * Returns this account's single entry of one type, or null if there is none. It fails the test
     * on a second match, and reads under the state lock.
     */
    static State.Address only(State.Account account, int type) {
        synchronized (TestApp.SERVER.state) {
            State.Address found = null;
            for (State.Address a : TestApp.SERVER.state.addresses.values()) {
                if (a.customerId == account.id && a.addressType == type) {
                    assertEquals(null, found);
                    found = a;
                }
            }
            return found;
        }
    }
}
