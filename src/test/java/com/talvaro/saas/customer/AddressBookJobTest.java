/*
 * Robolectric tests drive the address book screen and the app's request layer from a logged-in
 * test account. Each test logs in with its own phone number through TestEnv and seeds entries with
 * add(), which waits for the add request's callback. The test then builds AddressBookActivity from
 * an Intent and reads its pages and rows. Answers that arrive later are polled with
 * TestEnv.waitUntil. page(ViewPager, int) waits for a page's first load, and row() forces a
 * measure and layout so bound holders exist. Answer.of turns one ResultCallback request into a
 * code, message and data, with code 0 meaning success.
 */
package com.talvaro.saas.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.talvaro.saas.customer.activity.AddressBookActivity;
import com.talvaro.saas.customer.activity.AddressEditActivity;
import com.talvaro.saas.customer.activity.fragment.AddressBookFragment;
import com.talvaro.saas.customer.bean.AddressFrom;
import com.talvaro.saas.customer.bean.AddressListenConfig;
import com.talvaro.saas.customer.dialog.CommonPatternDialog;
import com.talvaro.saas.customer.bean.AddressBookPageListRequestBean;
import com.talvaro.saas.customer.bean.AddressBookResultBean;
import com.talvaro.saas.customer.net.AppNetHelper;
import com.talvaro.saas.customer.net.AppNetHelper2;
import com.talvaro.saas.customer.net.ResultCallback;
import com.talvaro.saas.customer.order.address.LocalAddressInfo;
import com.talvaro.saas.customer.order.address.OnAddressListener;
import com.talvaro.saas.customer.utils.GsonUtils;
import com.talvaro.saas.customer.utils.PageEnterHelper;
import com.talvaro.saas.customer.utils.PrefHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 1: the address book screen with its two pages, manage mode and the select modes. */
@RunWith(RobolectricTestRunner.class)
public class AddressBookJobTest {

    @Test
    public void bookListsByTypeAndManagesEntries() {
        // Each test uses a different number, so the entries added below are the ones this test's
        // assertions count and order.
        TestEnv.loggedIn("13800070701");
        add(1, "张三", "13900000001", "南山一路大厦", "113.94,22.53");
        add(1, "李四", "13900000002", "南山二路广场", "113.95,22.54");
        add(2, "王五", "13900000003", "福田三街花园", "114.05,22.54");

        // the drawer's row opens the book with no extras: two pages, pickup first
        AddressBookActivity book = Robolectric.buildActivity(AddressBookActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddressBookActivity.class)).setup().get();
        ViewPager pager = book.findViewById(R.id.viewPager);
        XTabLayout tabs = book.findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());
        // Type 1 entries land on page 0 and type 2 entries on page 1. The list is newest first: 李四
        // was added after 张三, so 南山二路广场 comes first. Each address text ends in two spaces, which
        // the expected strings must match.
        assertEquals(List.of("南山二路广场  ", "南山一路大厦  "), addresses(page(pager, 0)));

        tabs.getTabAt(1).select();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(List.of("福田三街花园  "), addresses(page(pager, 1)));

        // manage mode shows the row controls on every page
        book.findViewById(R.id.rightBtnTextView).performClick();
        // In manage mode the right button's text switches to 完成.
        assertEquals("完成", ((TextView) book.findViewById(R.id.rightBtnTextView)).getText().toString());
        // Manage mode was turned on while page 1 was showing, so going back to page 0 checks that
        // the controls appear on a page that was not current.
        tabs.getTabAt(0).select();
        RecyclerView pickup = page(pager, 0);
        assertEquals(View.VISIBLE, row(pickup, 0).findViewById(R.id.mgrItemView).getVisibility());

        // pin the second row to the top, then make it the default
        row(pickup, 1).findViewById(R.id.makeTopTextView).performClick();
        // Pinning row 1 (南山一路大厦) moves it above 南山二路广场. The list only reorders after the request
        // answers, so the test polls.
        TestEnv.waitUntil(() -> List.of("南山一路大厦  ", "南山二路广场  ").equals(addresses(pickup)));
        assertEquals("置顶成功", ShadowToast.getTextOfLatestToast());
        row(pickup, 0).findViewById(R.id.defaultAddressSetBtnView).performClick();
        // The default flag is checked through the resource id its drawable was created from, which
        // Robolectric records for the ImageView.
        TestEnv.waitUntil(() -> R.mipmap.saas_icon_gou_selected == shadowOf(((android.widget.ImageView)
                row(pickup, 0).findViewById(R.id.defaultAddressFlagImageView)).getDrawable()).getCreatedFromResId());
        assertEquals("默认地址设置成功", ShadowToast.getTextOfLatestToast());

        // delete both rows through the confirm dialog; the empty view follows
        for (int i = 0; i < 2; i++) {
            // Each pass deletes whatever is now row 0, so two passes empty the list.
            row(pickup, 0).findViewById(R.id.addressDelImageView).performClick();
            CommonPatternDialog confirm = latest(CommonPatternDialog.class);
            assertEquals("确定删除该地址吗？", ((TextView) confirm.findViewById(R.id.contentTextView)).getText().toString());
            confirm.findViewById(R.id.rightBtn).performClick();
            // The lambda needs an effectively final value, so the expected count is copied: it is
            // 1 after the first pass and 0 after the second.
            int left = 1 - i;
            TestEnv.waitUntil(() -> pickup.getAdapter().getItemCount() == left);
        }
        // The empty view is a sibling of the list inside the list's parent, so it is found through
        // getParent().
        assertEquals(View.VISIBLE, ((View) pickup.getParent()).findViewById(R.id.baseEmptyView).getVisibility());

        // the add button opens the edit page in the page's add mode
        ((View) pickup.getParent()).findViewById(R.id.commonNewBtnTextView).performClick();
        // getNextStartedActivity returns the Intent the book tried to start, without launching the
        // edit page.
        Intent next = shadowOf(book).getNextStartedActivity();
        assertEquals(AddressEditActivity.class.getName(), next.getComponent().getClassName());
        // A default of -1 makes a missing "from" extra fail the comparison.
        assertEquals(AddressFrom.AddFromAddress.getFrom(), next.getIntExtra("from", -1));
    }

    @Test
    public void selectModeHandsTheTappedAddressBack() {
        TestEnv.loggedIn("13800070702");
        add(2, "赵六", "13900000004", "南山四路中心", "113.93,22.52");
        AtomicReference<LocalAddressInfo> got = new AtomicReference<>();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The listener is handed over with the start call; the book later gives the tapped entry
        // to it rather than returning an activity result.
        PageEnterHelper.Companion.toAddressBookPage(caller, AddressFrom.SelectToAddress.getFrom(),
                new OnAddressListener() {
                    @Override
                    public void onAddressGet(LocalAddressInfo info) {
                        got.set(info);
                    }
                });
        Intent intent = shadowOf(caller).getNextStartedActivity();
        // The book is built from the exact Intent the helper produced, so it runs in the select
        // mode set there.
        ActivityController<AddressBookActivity> c = Robolectric.buildActivity(AddressBookActivity.class, intent).setup();
        // Select mode hides the tabs and shows a single page, which here holds the one type 2
        // entry.
        assertEquals(View.GONE, c.get().findViewById(R.id.tab_layout).getVisibility());
        assertEquals(1, page(c.get().findViewById(R.id.viewPager), 0).getAdapter().getItemCount());

        // a rotation: the system brings the page back through its no-arg constructor
        c.recreate();
        // After recreation, the restored AddressBookFragment is looked up in the fragment manager
        // instead of through the pager adapter.
        RecyclerView list = c.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AddressBookFragment).findFirst().get().getView().findViewById(R.id.recyclerView);
        // The recreated page reloads its list, so pending work is settled before the rows are
        // read.
        TestEnv.settle();
        assertEquals(List.of("南山四路中心  "), addresses(list));

        // Tapping a row's background in select mode hands that entry to the listener and closes
        // the book.
        row(list, 0).findViewById(R.id.bgItemView).performClick();
        assertEquals("赵六", got.get().getName());
        assertTrue(c.get().isFinishing());
        // The picked entry's id is stored in AddressListenConfig. The next test step relies on it
        // to mark that row.
        assertEquals(got.get().getId(), AddressListenConfig.INSTANCE.getToAddressId());

        // the next pick marks the row picked last time
        RecyclerView again = page(Robolectric.buildActivity(AddressBookActivity.class, intent).setup().get()
                .findViewById(R.id.viewPager), 0);
        assertEquals(View.VISIBLE, row(again, 0).findViewById(R.id.addressSelectedFlagImageView).getVisibility());
    }

    @Test
    public void setDefaultModeNeedsADefaultBeforeItCloses() {
        TestEnv.loggedIn("13800070703");
        add(1, "孙七", "13900000005", "南山五路公寓", "113.92,22.51");
        AtomicInteger fired = new AtomicInteger();
        // In this mode the callback is registered directly on AddressListenConfig instead of
        // through a start helper.
        AddressListenConfig.INSTANCE.setOnSetDefaultFromAddress(new OnAddressListener() {
            @Override
            public void onSetDefaultFromAddress() {
                fired.incrementAndGet();
            }
        });
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddressBookActivity.class)
                .putExtra("from", AddressFrom.SetDefaultAddress.getFrom());
        AddressBookActivity book = Robolectric.buildActivity(AddressBookActivity.class, intent).setup().get();
        RecyclerView list = page(book.findViewById(R.id.viewPager), 0);
        // SetDefaultAddress mode shows the row controls at once, without pressing the manage
        // button.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.mgrItemView).getVisibility());

        // Closing before any entry is default shows a toast and keeps the page open.
        book.findViewById(R.id.rightBtnTextView).performClick();
        assertEquals("请选择一条默认地址", ShadowToast.getTextOfLatestToast());
        assertFalse(book.isFinishing());

        row(list, 0).findViewById(R.id.defaultAddressSetBtnView).performClick();
        TestEnv.waitUntil(() -> R.mipmap.saas_icon_gou_selected == shadowOf(((android.widget.ImageView)
                row(list, 0).findViewById(R.id.defaultAddressFlagImageView)).getDrawable()).getCreatedFromResId());
        book.findViewById(R.id.rightBtnTextView).performClick();
        assertTrue(book.isFinishing());
        // The callback fires exactly once, when the page closes with a default set.
        assertEquals(1, fired.get());
        // Once fired, the listener is cleared from AddressListenConfig.
        assertNull(AddressListenConfig.INSTANCE.getOnSetDefaultFromAddress());
    }

    @Test
    public void addressBookRoundTripThroughTheRequestLayer() {
        TestEnv.loggedIn("13800070704");
        AppNetHelper2 net = AppNetHelper2.Companion.getInstance();
        // no default yet: the app forgets any stored one (3404)
        PrefHelper.Companion.setDefaultAddress(GsonUtils.fromJson("{\"location\":\"113.9,22.5\"}", LocalAddressInfo.class));
        assertEquals(3404, Answer.<LocalAddressInfo>of(cb -> AppNetHelper.Companion.getInstance().getDefaultSenderAddress(cb)).code);
        // After 3404 the stored default no longer carries the location set above.
        assertNull(PrefHelper.Companion.getDefaultAddress().getLocation());

        add(1, "甲", "13900000101", "一号楼", "113.91,22.51");
        add(1, "乙", "13900000102", "二号楼", "113.92,22.52");
        add(1, "丙", "13900000103", "三号楼", "113.93,22.53");
        add(2, "丁", "13900000104", "四号楼", "113.94,22.54");
        // Three pickup entries with page size 2: page 1 holds the two newest (丙, 乙) and page 2
        // holds 甲.
        List<LocalAddressInfo> first = page(1, 1, 2);
        assertEquals(List.of("丙", "乙"), names(first));
        assertEquals(List.of("甲"), names(page(1, 2, 2)));

        // edit keeps the id and joins the extension to the phone on the way
        LocalAddressInfo jia = page(1, 2, 2).get(0);
        jia.setName("甲二");
        jia.setExtension("7");
        assertEquals(0, Answer.of(cb -> net.editAddress(jia, cb)).code);
        LocalAddressInfo edited = page(1, 2, 2).get(0);
        assertEquals("甲二", edited.getName());
        assertEquals("13900000101", edited.getPhone());
        assertEquals("7", edited.getExtension());

        // top puts it first; default marks one per type and is the home page's sender
        assertEquals(0, Answer.of(cb -> net.toMakeAddressTop(edited, cb)).code);
        // Page size 10 fetches all three pickup entries, with the pinned one first.
        assertEquals(List.of("甲二", "丙", "乙"), names(page(1, 1, 10)));
        // first.get(1) is 乙, taken from the first page read earlier, so 乙 becomes the default.
        assertEquals(0, Answer.of(cb -> net.toSetAddressAsDefault(first.get(1), cb)).code);
        Answer<LocalAddressInfo> def = Answer.of(cb -> AppNetHelper.Companion.getInstance().getDefaultSenderAddress(cb));
        assertEquals("乙", def.data.getName());
        assertEquals("乙", PrefHelper.Companion.getDefaultAddress().getName());

        // delete, and an unknown id fails with the server's message
        assertEquals(0, Answer.of(cb -> net.deleteAddress(first.get(0).getId(), cb)).code);
        assertEquals(List.of("甲二", "乙"), names(page(1, 1, 10)));
        assertEquals("地址不存在", Answer.of(cb -> net.deleteAddress(first.get(0).getId(), cb)).message);

        // the 50-entry limit of one type gives 3407; the other type still has room
        for (int i = 2; i < 50; i++) add(1, "戊" + i, "13900000105", "楼" + i, "113.95,22.55");
        LocalAddressInfo more = new LocalAddressInfo();
        more.setAddressType(1);
        more.setPhone("13900000106");
        more.setLocation("113.96,22.56");
        // A 51st pickup entry is refused with 3407.
        assertEquals(3407, Answer.of(cb -> net.addAddress(more, cb)).code);
        more.setAddressType(2);
        // The same entry as type 2 succeeds, since that type holds only 丁.
        assertEquals(0, Answer.of(cb -> net.addAddress(more, cb)).code);
    }

    /** What one request of the app's request layer answered. */
    static final class Answer<T> {
        /**
         * Stays -1 until a callback runs. It becomes 0 on success or the failure code on failure;
         * message and data are set only on their own path.
         */
        int code = -1;
        String message;
        T data;

        /**
         * Passes a fresh callback to the given request and blocks by polling until either method
         * has run, then returns what it recorded.
         */
        static <T> Answer<T> of(java.util.function.Consumer<ResultCallback<T>> call) {
            Answer<T> a = new Answer<>();
            AtomicInteger done = new AtomicInteger();
            call.accept(new ResultCallback<T>() {
                @Override
                public void onSuccess(T t) {
                    a.code = 0;
                    a.data = t;
                    done.set(1);
                }

                @Override
                public void onFail(int code, String msg, T t) {
                    a.code = code;
                    a.message = msg;
                    done.set(1);
                }
            });
            // Both callback methods set done, so this wait ends on success and on failure alike.
            TestEnv.waitUntil(() -> done.get() == 1);
            return a;
        }
    }

    /**
     * Builds a page request for one address type (page numbers start at 1 in the tests), asserts
     * it succeeded and returns that page's entries.
     */
    static List<LocalAddressInfo> page(int type, int pageNo, int pageSize) {
        AddressBookPageListRequestBean request = new AddressBookPageListRequestBean();
        request.setAddressType(type);
        request.setPageNo(pageNo);
        request.setPageSize(pageSize);
        Answer<AddressBookResultBean> a = Answer.of(cb -> AppNetHelper2.Companion.getInstance().getAddressBookPageList(request, cb));
        assertEquals(0, a.code);
        return a.data.getList();
    }

    /**
     * Maps entries to their names in order, so whole pages can be compared with List.of.
     */
    static List<String> names(List<LocalAddressInfo> list) {
        List<String> out = new ArrayList<>();
        for (LocalAddressInfo info : list) out.add(info.getName());
        return out;
    }

    // ---- helpers ----

    static void add(int type, String name, String phone, String detail, String location) {
        // The full address is the fixed province and city prefix plus the detail, and the detail
        // is also stored on its own.
        LocalAddressInfo info = new LocalAddressInfo();
        info.setAddressType(type);
        info.setName(name);
        info.setPhone(phone);
        info.setAddress("广东省深圳市南山区" + detail);
        info.setAddressDetail(detail);
        info.setLocation(location);
        // done is 0 while pending, 1 on success, and minus the code on failure. The assert below
        // then shows which code failed.
        AtomicInteger done = new AtomicInteger();
        AppNetHelper2.Companion.getInstance().addAddress(info, new ResultCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                done.set(1);
            }

            @Override
            public void onFail(int code, String msg, Object o) {
                done.set(-code);
            }
        });
        TestEnv.waitUntil(() -> done.get() != 0);
        assertEquals(1, done.get());
    }

    /** The list of one page of the pager once its first load has answered. */
    static RecyclerView page(ViewPager pager, int index) {
        // A page counts as loaded once its view exists, the list has an adapter, and either the
        // empty view shows or at least one item arrived.
        TestEnv.waitUntil(() -> {
            androidx.fragment.app.Fragment f = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(index);
            return f.getView() != null && ((RecyclerView) f.getView().findViewById(R.id.recyclerView)).getAdapter() != null
                    && (f.getView().findViewById(R.id.baseEmptyView).getVisibility() == View.VISIBLE
                    || ((RecyclerView) f.getView().findViewById(R.id.recyclerView)).getAdapter().getItemCount() > 0);
        });
        return ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView().findViewById(R.id.recyclerView);
    }

    /** One bound row of a list, laid out as the screen would. */
    static View row(RecyclerView list, int position) {
        // Runs posted main-thread work first, so adapter updates are applied before the layout.
        shadowOf(Looper.getMainLooper()).idle();
        // An exact 1080×4000 measure and layout make the RecyclerView bind its rows. Without it,
        // findViewHolderForAdapterPosition finds no holder for rows that were never laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // The message names the position whose row could not be found.
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    /**
     * Reads the address text of every row in adapter order. Each row() call re-runs the layout, so
     * rows reflect the latest data.
     */
    static List<String> addresses(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.add(((TextView) row(list, i).findViewById(R.id.address)).getText().toString());
        }
        return out;
    }

    static <T extends Dialog> T latest(Class<T> type) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Scans shown dialogs from the last one back, so the most recently shown dialog of the
        // type wins.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (type.isInstance(shown.get(i))) return type.cast(shown.get(i));
        }
        // Callers that poll for a dialog catch this error and treat it as "not shown yet".
        throw new AssertionError("no " + type.getSimpleName());
    }
}
