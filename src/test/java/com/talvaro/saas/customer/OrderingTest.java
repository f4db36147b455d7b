/*
 * Robolectric end-to-end tests of placing orders. They cover normal orders from the home rows,
 * photo orders, batch orders that are paid before they are created, and ordering again from the
 * detail page. They also cover the route rule the server configures, the home map's
 * location-permission flow, and the arrears and balance checks. Each test logs in its own phone
 * number and shapes the stub server's state under its lock. It drives screens by clicking views
 * and filling dialogs, and moves between activities by reading the intent a screen started and
 * building the target from it. Results are checked against the stored orders and against the
 * prices pages show.
 */
package com.talvaro.saas.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.valrivan.navconfig.bean.NavConfigData;
import cn.valrivan.navconfig.bean.RouteBean;
import cn.valrivan.navconfig.net.RetrofitRecursiveRequestManager;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.brirelio.image.picker.ImageSelectorActivity;
import com.talvaro.saas.customer.activity.AddressEditActivity;
import com.talvaro.saas.customer.activity.DepositAmountActivity;
import com.talvaro.saas.customer.activity.HistoricalOrdersActivity;
import com.talvaro.saas.customer.activity.LocationPermissionRequestActivity;
import com.talvaro.saas.customer.activity.MainActivity;
import com.talvaro.saas.customer.activity.PayActivity;
import com.talvaro.saas.customer.activity.SameCityPlaceOrderDetailActivity;
import com.talvaro.saas.customer.activity.SameCityPlaceOrderNewActivity;
import com.talvaro.saas.customer.activity.SameCityPlaceUnNormalOrderActivity;
import com.talvaro.saas.customer.application.AppInitHelper;
import com.talvaro.saas.customer.bean.AddressListenConfig;
import com.talvaro.saas.customer.dialog.CommonPatternDialog;
import com.talvaro.saas.customer.dialog.ConvientOrderNumInputDialog;
import com.talvaro.saas.customer.dialog.LackBalanceDialog;
import com.talvaro.saas.customer.dialog.SameCityPlaceOrderPriceDetailDialog;
import com.talvaro.saas.customer.dialog.TipInputDialog;
import com.talvaro.saas.customer.dialog.UnPayedDialog;
import com.talvaro.saas.customer.map.OnNewRouteSearchListener;
import com.talvaro.saas.customer.map.RouteSearchHelper;
import com.talvaro.saas.customer.order.address.LocalAddressInfo;
import com.talvaro.saas.customer.order.camera.ImageSelectForInclueActivity;
import com.talvaro.saas.customer.utils.GsonUtils;
import com.talvaro.saas.customer.utils.PrefHelper;
import com.talvaro.saas.customer.view.CommonNewBtnView;
import com.talvaro.saas.customer.view.dialog.DialogForGetItemTime;
import com.talvaro.saas.customer.view.dialog.DialogForRemarks;
import com.talvaro.saas.customer.view.dialog.GoodsInfoSelectDialog;
import com.zyyoona7.wheel.WheelView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import stubserver.State;
import stubshadows.ShadowAMapLocationClient;

/**
 * The ordering jobs, each from the screen that starts it. The device is a phone-sized screen
 * (the app scales dp to a 375-wide design, which a 320 px screen rounds to nothing).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xxhdpi")
public class OrderingTest {

    /**
     * Fills both the address and its detail with the same text. The location string is
     * "longitude,latitude", as the route test's pairing of "120.16,30.27" with LatLng(30.27,
     * 120.16) shows.
     */
    static LocalAddressInfo address(String name, String phone, String location, String text) {
        LocalAddressInfo a = new LocalAddressInfo();
        a.setName(name);
        a.setPhone(phone);
        a.setLocation(location);
        a.setAddress(text);
        a.setAddressDetail(text);
        return a;
    }

    static MainActivity home() {
        PrefHelper.Companion.userAgreeUserAgreement();
        AppInitHelper.Companion.initAfterUserAgree();
        // Unlike OrderScreens.home, this also gives the activity window focus, as next does for
        // every screen opened here.
        return Robolectric.buildActivity(MainActivity.class).setup().windowFocusChanged(true).get();
    }

    /** Opens the activity that {@code from} started, as Android would (its window gets focus). */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails plainly when the screen started nothing, before the class name is compared.
        assertNotNull("no activity started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().windowFocusChanged(true).get();
    }

    /** The address page hands its address back through the listener its caller registered. */
    static void addressPageReturns(Activity caller, LocalAddressInfo address) {
        // The address page is not run. Its starting intent is consumed, so a later next sees the
        // following start, and the listener held by AddressListenConfig is called directly with
        // the address.
        Intent edit = shadowOf(caller).getNextStartedActivity();
        assertEquals(AddressEditActivity.class.getName(), edit.getComponent().getClassName());
        AddressListenConfig.INSTANCE.getOnAddressListener().onAddressGet(address);
    }

    static <T extends Dialog> T dialog(Class<T> type) {
        // The wait holds until the latest dialog is of the wanted type and is showing, so a dialog
        // that was built but not yet shown is not returned.
        TestEnv.waitUntil(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return type.cast(ShadowDialog.getLatestDialog());
    }

    static void click(View btn) {
        // A CommonNewBtnView is clicked through its inner text view. performClick returns true
        // only when a click listener ran, so the assertion catches views nobody listens to.
        if (btn instanceof CommonNewBtnView) {
            btn = btn.findViewById(R.id.commonNewBtnTextView);
        }
        assertTrue(btn.performClick());
    }

    /**
     * Walks all stored orders under the state lock and keeps the last one of this customer that
     * the orders map yields. It returns null when the customer has none, which the batch test
     * relies on to prove nothing was made.
     */
    static State.Order lastOrder(String phone) {
        synchronized (TestApp.SERVER.state) {
            State.Order last = null;
            for (State.Order o : TestApp.SERVER.state.orders.values()) {
                if (o.customerPhone.equals(phone)) last = o;
            }
            return last;
        }
    }

    /** Records the title on each map marker that the app draws from a view. */
    @Implements(value = BitmapDescriptorFactory.class, isInAndroidSdk = false)
    public static class MarkerTitles {
        /**
         * The list is static and never cleared, so it collects titles across every test that
         * installs this shadow. The assertion therefore uses containsAll.
         */
        static final List<String> drawn = new ArrayList<>();

        @Implementation
        protected static BitmapDescriptor fromView(View view) {
            // Only views whose first child is a TextView record a title. Every call returns the
            // default marker, so the map still gets a descriptor.
            if (view instanceof ViewGroup && ((ViewGroup) view).getChildAt(0) instanceof TextView) {
                drawn.add(((TextView) ((ViewGroup) view).getChildAt(0)).getText().toString());
            }
            return BitmapDescriptorFactory.defaultMarker();
        }
    }

    @Test
    @Config(shadows = MarkerTitles.class)
    public void normalOrderFromTheHomeRowsToPay() {
        String phone = "13800012001";
        TestEnv.loggedIn(phone);
        MainActivity main = home();

        // Home: the sender row opens the address page; its answer opens the order page.
        click(main.findViewById(R.id.fromAddressItemView));
        // The sender comes back from the address page, and the home page then starts the order
        // page.
        addressPageReturns(main, address("张三", phone, "120.160000,30.270000", "西湖区文三路1号"));
        SameCityPlaceOrderNewActivity page = next(main, SameCityPlaceOrderNewActivity.class);

        // Order page: the receiver row; with both ends known the goods dialog opens by itself.
        click(page.findViewById(R.id.toAddressItemView));
        addressPageReturns(page, address("李四", "13800012002", "120.200000,30.300000", "上城区解放路2号"));
        // Once the receiver is set, both ends are known and the goods dialog is waited for without
        // any click.
        GoodsInfoSelectDialog goods = dialog(GoodsInfoSelectDialog.class);
        GridView grid = goods.findViewById(R.id.gridView);
        TestEnv.waitUntil(() -> grid.getAdapter().getCount() > 0);
        // Grid items 0 and 1 are built through the adapter's getView and clicked. Their labels
        // appear joined with "、" on the page and with "," in the stored order.
        click(grid.getAdapter().getView(0, null, grid));
        click(grid.getAdapter().getView(1, null, grid));
        ((SeekBar) goods.findViewById(R.id.seekBar)).setProgress(3);
        TestEnv.waitUntil(() -> goods.findViewById(R.id.submitBtn).findViewById(R.id.commonNewBtnTextView).isEnabled());
        click(goods.findViewById(R.id.submitBtn));
        TestEnv.waitUntil(() -> ((TextView) page.findViewById(R.id.goodsInfoContentTextView)).getText().toString().equals("文件、餐饮"));

        // Pickup time: the first slot of the first day.
        click(page.findViewById(R.id.orderPickupTimeClickView));
        DialogForGetItemTime time = dialog(DialogForGetItemTime.class);
        ((WheelView<?>) time.findViewById(R.id.day)).setSelectedItemPosition(1);
        click(time.findViewById(R.id.sureBtn));

        // Tip and remarks.
        click(page.findViewById(R.id.orderTipFeeClickView));
        TipInputDialog tip = dialog(TipInputDialog.class);
        ((EditText) tip.findViewById(R.id.numEditText)).setText("3");
        click(tip.findViewById(R.id.commonNewBtnView));
        click(page.findViewById(R.id.remarkContentItemView));
        DialogForRemarks remarks = dialog(DialogForRemarks.class);
        ((EditText) remarks.findViewById(R.id.tip_edt)).setText("放门口");
        click(remarks.findViewById(R.id.submit));

        // Special delivery, then the live price: 5.1 km and 8 kg -> 1400 mileage + 300 weight +
        // 300 tip + 500 special, each a row of the price sheet.
        TestEnv.waitUntil(() -> page.findViewById(R.id.specialManDeliveryChoiceView).getVisibility() == View.VISIBLE);
        click(page.findViewById(R.id.switchBtnView));
        // The four parts sum to 1400 + 300 + 300 + 500 = 2500, which the page shows as "25.00".
        TestEnv.waitUntil(() -> "25.00".equals(((TextView) page.findViewById(R.id.totalPayFeeTextView)).getText().toString()));
        // The map must have drawn markers with both titles. The assertion message lists every
        // drawn title if it fails.
        assertTrue(MarkerTitles.drawn.toString(), MarkerTitles.drawn.containsAll(List.of("立即取件", "预计20分钟送达")));
        click(page.findViewById(R.id.priceDetailedItemView));
        SameCityPlaceOrderPriceDetailDialog detail = dialog(SameCityPlaceOrderPriceDetailDialog.class);
        assertEquals("25.00", ((TextView) detail.findViewById(R.id.totalPayFeeTextView)).getText().toString());
        ListView rows = detail.findViewById(R.id.itemExpandListView);
        List<String> fees = new ArrayList<>();
        // Each price-sheet row is built through the adapter's getView without being attached, and
        // its price text is collected in adapter order. The expected order is mileage, weight,
        // tip, special.
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            fees.add(((TextView) rows.getAdapter().getView(i, null, rows).findViewById(R.id.priceTextView)).getText().toString());
        }
        assertEquals(List.of("14.00", "3.00", "3.00", "5.00"), fees);
        detail.dismiss();

        // Leaving asks first; staying keeps the form.
        page.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        CommonPatternDialog leave = dialog(CommonPatternDialog.class);
        click(leave.findViewById(R.id.rightBtn));
        assertTrue(!page.isFinishing());

        // Create: the arrears check passes, the order is made, payment opens.
        click(page.findViewById(R.id.sureToPayBtnView));
        TestEnv.waitUntil(page::isFinishing);
        State.Order order = lastOrder(phone);
        assertEquals("文件,餐饮", order.goodsInfo);
        assertEquals("放门口", order.customerNote);
        assertEquals("300", order.tipFee);
        assertEquals(1, order.appointmentType);
        assertEquals(1, order.orderOneToMany);
        PayActivity pay = next(page, PayActivity.class);
        assertEquals(order.orderNo, pay.getIntent().getStringExtra("orderNo"));
        // The payment page gets the new order number with type "addOrder".
        assertEquals("addOrder", pay.getIntent().getStringExtra("type"));
    }

    @Test
    public void photoOrderFromTheHomeButtonToPay() throws Exception {
        String phone = "13800012011";
        State.Account account = TestEnv.loggedIn(phone);
        synchronized (TestApp.SERVER.state) {
            // The balance is set on the account object under the state lock. The photo entrance
            // checks it, and the arrears test shows 500 is too little.
            account.balance = 5000;
        }
        MainActivity main = home();

        // Home: the photo-order button (shown by the profile) checks the balance; without a
        // default address the address page comes first.
        TestEnv.waitUntil(() -> main.findViewById(R.id.cameraOrderEnterView).getVisibility() == View.VISIBLE);
        click(main.findViewById(R.id.cameraOrderBtnTextView));
        // The address page starts only after the entrance's check, so the test waits for the start
        // before answering it.
        TestEnv.waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        addressPageReturns(main, address("王五", phone, "120.160000,30.270000", "西湖区文三路1号"));
        SameCityPlaceUnNormalOrderActivity page = next(main, SameCityPlaceUnNormalOrderActivity.class);

        // The order photo: the chooser, the album, the picked image, uploaded.
        click(page.findViewById(R.id.receiveAddressImageView));
        ImageSelectForInclueActivity chooser = next(page, ImageSelectForInclueActivity.class);
        click(chooser.findViewById(R.id.openAlbumTextView));
        // pick runs the picker and album steps and delivers the image back to the chooser.
        pick(chooser);

        // Goods of 11 kg: the panel shows the weight it was priced with.
        click(page.findViewById(R.id.goodsInfoClickView));
        GoodsInfoSelectDialog goods = dialog(GoodsInfoSelectDialog.class);
        GridView grid = goods.findViewById(R.id.gridView);
        TestEnv.waitUntil(() -> grid.getAdapter().getCount() > 0);
        click(grid.getAdapter().getView(0, null, grid));
        ((SeekBar) goods.findViewById(R.id.seekBar)).setProgress(6);
        TestEnv.waitUntil(() -> goods.findViewById(R.id.submitBtn).findViewById(R.id.commonNewBtnTextView).isEnabled());
        click(goods.findViewById(R.id.submitBtn));
        TextView weight = page.findViewById(R.id.orderPriceView).findViewById(R.id.goodsDetailTextView);
        TestEnv.waitUntil(() -> "11公斤".equals(weight.getText().toString()));

        // Remarks and tip; pickup time keeps its default (now).
        click(page.findViewById(R.id.remarkContentItemView));
        DialogForRemarks remarks = dialog(DialogForRemarks.class);
        ((EditText) remarks.findViewById(R.id.tip_edt)).setText("前台代收");
        click(remarks.findViewById(R.id.submit));
        click(page.findViewById(R.id.orderTipFeeClickView));
        TipInputDialog tip = dialog(TipInputDialog.class);
        ((EditText) tip.findViewById(R.id.numEditText)).setText("2");
        click(tip.findViewById(R.id.commonNewBtnView));

        // Price without a destination: 5 km -> 1200 mileage + 600 weight + 200 tip.
        TestEnv.waitUntil(() -> "20.00".equals(((TextView) page.findViewById(R.id.totalPayFeeTextView)).getText().toString()));

        // Create, then pay.
        click(page.findViewById(R.id.sureToPayBtnView));
        TestEnv.waitUntil(page::isFinishing);
        State.Order order = lastOrder(phone);
        assertEquals(2, order.orderCreationType);
        assertEquals("文件", order.goodsInfo);
        assertEquals("11", order.goodsWeight);
        assertEquals("前台代收", order.customerNote);
        // The stored image URL is cut after its last '/' to get the file name. Although the album
        // supplied PNG bytes, the name must end in ".jpg", and the server's files map must hold
        // bytes under it.
        String file = order.photoOrderImg.substring(order.photoOrderImg.lastIndexOf('/') + 1);
        synchronized (TestApp.SERVER.state) {
            assertTrue(order.photoOrderImg, file.endsWith(".jpg") && TestApp.SERVER.state.files.get(file).bytes.length > 0);
        }
        PayActivity pay = next(page, PayActivity.class);
        assertEquals(order.orderNo, pay.getIntent().getStringExtra("orderNo"));
        // A photo order opens payment with "from" set to 1.
        assertEquals(1, pay.getIntent().getIntExtra("from", 0));
    }

    /**
     * The in-house picker on the system album: the picked image comes back as a file path
     * ("select_result"), which the chooser saves and hands to its caller.
     */
    static void pick(ImageSelectForInclueActivity chooser) throws Exception {
        // The chooser started the picker for a result, and the picker in turn started a
        // GET_CONTENT request for a result.
        ShadowActivity.IntentForResult toPicker = shadowOf(chooser).getNextStartedActivityForResult();
        assertEquals(ImageSelectorActivity.class.getName(), toPicker.intent.getComponent().getClassName());
        ImageSelectorActivity picker = Robolectric.buildActivity(ImageSelectorActivity.class, toPicker.intent).setup().get();
        ShadowActivity.IntentForResult toAlbum = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, toAlbum.intent.getAction());
        // A content Uri is registered with the shadow content resolver to return a 40x30 red PNG,
        // so reading that Uri gives real image bytes.
        Uri image = Uri.parse("content://media/external/images/media/7");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(picker.getContentResolver()).registerInputStream(image, new ByteArrayInputStream(png.toByteArray()));
        // The album's answer is delivered as RESULT_OK carrying the Uri. The picker then finishes
        // with a "select_result" list whose first path must name a non-empty file, and that result
        // is forwarded to the chooser.
        shadowOf(picker).receiveResult(toAlbum.intent, Activity.RESULT_OK, new Intent().setData(image));
        TestEnv.waitUntil(picker::isFinishing);
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertTrue(new File(result.getStringArrayListExtra("select_result").get(0)).length() > 0);
        shadowOf(chooser).receiveResult(toPicker.intent, Activity.RESULT_OK, result);
        TestEnv.waitUntil(chooser::isFinishing);
    }

    @Test
    public void batchOrderIsPaidFirstAndCreatedAfterPay() {
        String phone = "13800012021";
        State.Account account = TestEnv.loggedIn(phone);
        synchronized (TestApp.SERVER.state) {
            account.balance = 10000;
            // A default address (isDefault 1, addressType 1) is stored for this account, so the
            // home page has a sender without asking.
            State.Address home = new State.Address();
            home.id = TestApp.SERVER.state.nextId();
            home.customerId = account.id;
            home.addressType = 1;
            home.isDefault = 1;
            home.name = "赵六";
            home.phone = phone;
            home.location = "120.160000,30.270000";
            home.address = home.addressDetail = "西湖区文三路1号";
            TestApp.SERVER.state.addresses.put(home.id, home);
        }
        MainActivity main = home();

        // Home: with a default sender address the batch button opens the order page at once.
        TestEnv.waitUntil(() -> main.findViewById(R.id.batchOrderEnterView).getVisibility() == View.VISIBLE
                && "120.160000,30.270000".equals(PrefHelper.Companion.getDefaultAddress().getLocation()));
        click(main.findViewById(R.id.batchOrderBtnTextView));
        TestEnv.waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        SameCityPlaceUnNormalOrderActivity page = next(main, SameCityPlaceUnNormalOrderActivity.class);

        // The count: one order priced first, then a preset, then a typed count; the sum follows.
        TextView total = page.findViewById(R.id.totalPayFeeTextView);
        // One order is 12.00, three are 3 x 12 = 36.00, and a typed count of 4 gives 4 x 12 =
        // 48.00. The custom button then shows the count.
        TestEnv.waitUntil(() -> "12.00".equals(total.getText().toString()));
        click(page.findViewById(R.id.threeBtn));
        TestEnv.waitUntil(() -> "36.00".equals(total.getText().toString()));
        click(page.findViewById(R.id.customizeBtn));
        ConvientOrderNumInputDialog count = dialog(ConvientOrderNumInputDialog.class);
        ((EditText) count.findViewById(R.id.numEditText)).setText("4");
        click(count.findViewById(R.id.rightBtn));
        TestEnv.waitUntil(() -> "48.00".equals(total.getText().toString()));
        assertEquals("4单", ((TextView) page.findViewById(R.id.customizeBtn)).getText().toString());

        // Pay first: nothing is created until the balance payment is confirmed.
        click(page.findViewById(R.id.sureToPayBtnView));
        TestEnv.waitUntil(() -> shadowOf(page).peekNextStartedActivity() != null);
        PayActivity pay = next(page, PayActivity.class);
        // Payment opens with "from" set to 2, and the server has no order of this phone yet.
        assertEquals(2, pay.getIntent().getIntExtra("from", 0));
        assertEquals(null, lastOrder(phone));
        // The balance option must be selected before the confirm button is pressed.
        TestEnv.waitUntil(() -> pay.findViewById(R.id.balance).isSelected());
        click(pay.findViewById(R.id.commonNewBtnView));

        // Created and paid from the balance; payment closes and the order list opens.
        TestEnv.waitUntil(() -> pay.isFinishing() && page.isFinishing());
        // Only after the balance payment is the order stored, with orderCreationType 3 and
        // orderNum 4. The balance drops by 4800 = 4 x 1200, matching the 48.00 shown.
        State.Order order = lastOrder(phone);
        assertEquals(3, order.orderCreationType);
        assertEquals(4, order.orderNum);
        synchronized (TestApp.SERVER.state) {
            assertEquals(10000 - 4800, account.balance);
        }
        assertEquals(HistoricalOrdersActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    /** A finished order of this customer on the server, as an earlier order leaves it. */
    static State.Order finished(State.Account a, int type, String photo) {
        // Writes a finished order straight into server state under its lock. The order number adds
        // the fresh id to a fixed prefix so each call is unique. A null photo gives an order with
        // a receiver; a photo gives one with no receiver, carrying the photo URL.
        State state = TestApp.SERVER.state;
        synchronized (state) {
            State.Order o = new State.Order();
            o.id = String.valueOf(state.nextId());
            o.orderNo = "E20240101000000" + o.id;
            o.customerId = String.valueOf(a.id);
            o.customerPhone = a.phone;
            o.orderCreationType = type;
            o.expressStatus = "RECEIVED";
            o.expressStatusSort = 6;
            o.fromName = "孙七";
            o.fromPhone = a.phone;
            o.fromLocation = "120.160000,30.270000";
            o.fromAddress = o.fromAddressDetail = "西湖区文三路1号";
            if (photo == null) {
                o.toName = "周八";
                o.toPhone = "13800012099";
                o.toLocation = "120.200000,30.300000";
                o.toAddress = o.toAddressDetail = "上城区解放路2号";
            }
            o.photoOrderImg = photo;
            o.goodsInfo = "鲜花,蛋糕";
            o.goodsWeight = "7";
            o.customerNote = "轻放";
            o.tipFee = o.totalTipFee = "200";
            o.appointmentType = 2;
            o.payTotalFee = o.prePayFee = o.totalPrePayFee = o.realPayFee = "1000";
            // Creation, payment and completion all sit one hour (3_600_000 ms) before the server's
            // clock.
            o.timeCreateOrder = o.timePay = o.timeComplete = String.valueOf(state.now() - 3_600_000L);
            state.orders.put(o.orderNo, o);
            return o;
        }
    }

    static SameCityPlaceOrderDetailActivity detail(State.Order order) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SameCityPlaceOrderDetailActivity.class);
        intent.putExtra("orderNo", order.orderNo);
        // The detail page is opened with the order number as "orderNo". Waiting for the
        // order-again label on v1Item2BtnView shows the order's details have loaded.
        SameCityPlaceOrderDetailActivity page = Robolectric.buildActivity(SameCityPlaceOrderDetailActivity.class, intent)
                .setup().windowFocusChanged(true).get();
        TextView action = page.findViewById(R.id.v1Item2BtnView);
        TestEnv.waitUntil(() -> "再来一单".equals(action.getText().toString()));
        return page;
    }

    @Test
    public void orderAgainCopiesANormalAndAPhotoOrder() {
        String phone = "13800012031";
        State.Account account = TestEnv.loggedIn(phone);
        synchronized (TestApp.SERVER.state) {
            account.balance = 5000;
        }

        // A normal order again: both addresses, goods, remarks and tip come back; no goods dialog.
        SameCityPlaceOrderDetailActivity detail = detail(finished(account, 1, null));
        // The click goes to the label's parent. click asserts a listener handled it, so the parent
        // is where the click listener must sit.
        click((View) detail.findViewById(R.id.v1Item2BtnView).getParent());
        TestEnv.waitUntil(detail::isFinishing);
        SameCityPlaceOrderNewActivity page = next(detail, SameCityPlaceOrderNewActivity.class);
        // 5.1 km and 7 kg -> 1400 mileage + 200 weight + 200 tip.
        TestEnv.waitUntil(() -> "18.00".equals(((TextView) page.findViewById(R.id.totalPayFeeTextView)).getText().toString()));
        assertEquals("鲜花、蛋糕", ((TextView) page.findViewById(R.id.goodsInfoContentTextView)).getText().toString());
        assertEquals("轻放", ((TextView) page.findViewById(R.id.remarkContentTextView)).getText().toString());
        // The goods dialog must not have opened, since the goods came with the copied order.
        assertTrue(!(ShadowDialog.getLatestDialog() instanceof GoodsInfoSelectDialog));
        click(page.findViewById(R.id.sureToPayBtnView));
        TestEnv.waitUntil(page::isFinishing);
        State.Order again = lastOrder(phone);
        assertEquals("周八", again.toName);
        assertEquals("鲜花,蛋糕", again.goodsInfo);
        assertEquals("200", again.tipFee);

        // A photo order again: the same photo and goods, without a new upload.
        String photo = TestApp.baseUrl() + "/api/no-auth/files/old.jpg";
        detail = detail(finished(account, 2, photo));
        click((View) detail.findViewById(R.id.v1Item2BtnView).getParent());
        TestEnv.waitUntil(detail::isFinishing);
        SameCityPlaceUnNormalOrderActivity photoPage = next(detail, SameCityPlaceUnNormalOrderActivity.class);
        // 5 km and 7 kg -> 1200 mileage + 200 weight + 200 tip.
        TestEnv.waitUntil(() -> "16.00".equals(((TextView) photoPage.findViewById(R.id.totalPayFeeTextView)).getText().toString()));
        click(photoPage.findViewById(R.id.sureToPayBtnView));
        TestEnv.waitUntil(photoPage::isFinishing);
        again = lastOrder(phone);
        assertEquals(2, again.orderCreationType);
        assertEquals(photo, again.photoOrderImg);
        assertEquals("鲜花,蛋糕", again.goodsInfo);
        assertEquals("7", again.goodsWeight);
        assertEquals(PayActivity.class.getName(), shadowOf(photoPage).getNextStartedActivity().getComponent().getClassName());
    }

    /** The route the order map would draw, through the map's own route helper. */
    static List<LatLng> route(Activity on, LatLng from, LatLng to) {
        List<LatLng> points = new ArrayList<>();
        // A one-element array lets the listener mark completion from inside the anonymous class.
        // waitUntil polls that flag.
        boolean[] done = {false};
        RouteSearchHelper helper = new RouteSearchHelper(on);
        helper.setOnNewRouteSearchListener(new OnNewRouteSearchListener() {
            @Override
            public void onRideRouteSearched(List<LatLng> list) {
                points.addAll(list);
                done[0] = true;
            }
        });
        helper.startSearch(from, to);
        TestEnv.waitUntil(() -> done[0]);
        return points;
    }

    static void assertRoute(LatLng from, LatLng to, List<LatLng> route) {
        // The route needs at least two points, and must start at from and end at to within 1e-6
        // degrees.
        assertTrue(route.size() > 1);
        assertEquals(from.latitude, route.get(0).latitude, 1e-6);
        assertEquals(from.longitude, route.get(0).longitude, 1e-6);
        assertEquals(to.latitude, route.get(route.size() - 1).latitude, 1e-6);
        assertEquals(to.longitude, route.get(route.size() - 1).longitude, 1e-6);
    }

    /** The home page fetches the route config at start; the order map plans by its rule. */
    static MainActivity homeWithRouteRule(int rule) {
        synchronized (TestApp.SERVER.state) {
            // The server rule is set first because the home page fetches the route config at
            // start. The wait then ends only once NavConfigData reports this rule.
            TestApp.SERVER.state.routePlanningRule = rule;
        }
        MainActivity main = home();
        TestEnv.waitUntil(() -> NavConfigData.getConfigData() != null
                && NavConfigData.getConfigData().getAppRoutePlanningRules() == rule);
        return main;
    }

    @Test
    public void orderMapRouteFollowsTheServerRule() {
        TestEnv.loggedIn("13800012041");
        LatLng from = new LatLng(30.27, 120.16);
        LatLng to = new LatLng(30.3, 120.2);
        // The finally block sets the rule back to 3 even when an assertion fails, so later tests
        // see the server's default.
        try {
            // Rule 1: AMap's ride search. The recursive manager refuses any rule but 3.
            MainActivity main = homeWithRouteRule(1);
            assertRoute(from, to, route(main, from, to));
            String[] failed = new String[1];
            // Under rule 1 the recursive manager is called directly. The test waits until
            // onAllFailed reports a message.
            new RetrofitRecursiveRequestManager(main).startRequestQueue("CYCLING", "120.16,30.27", "120.2,30.3",
                    new RetrofitRecursiveRequestManager.UnifiedRequestCallback() {
                        @Override
                        public void onSuccess(RouteBean routeBean) {
                        }

                        @Override
                        public void onAllFailed(String msg) {
                            failed[0] = msg;
                        }
                    });
            TestEnv.waitUntil(() -> failed[0] != null);

            // Rule 2: the server's drivingPlan.
            assertRoute(from, to, route(homeWithRouteRule(2), from, to));

            // Rule 3 (the server's default): the configured proxy URLs, cycling for the order
            // map; a drive request ends at the destination it was given.
            main = homeWithRouteRule(3);
            // Under rule 3 the first cycling URL must be "CYCLING@" followed by the test server's
            // base URL.
            assertTrue(NavConfigData.getConfigData().getApiProxyUrlMap().getCyclingUrls().get(0).startsWith("CYCLING@" + TestApp.baseUrl()));
            assertRoute(from, to, route(main, from, to));
            // An unreachable first proxy passes the request on to the next one.
            List<String> cycling = NavConfigData.getConfigData().getApiProxyUrlMap().getCyclingUrls();
            // The copied URL is added to the front of the config's own list, aimed at port 1 on
            // localhost. The route must still come back complete from the next entry.
            cycling.add(0, cycling.get(0).replace(TestApp.baseUrl(), "http://localhost:1"));
            assertRoute(from, to, route(main, from, to));
            RouteBean[] drive = new RouteBean[1];
            new RetrofitRecursiveRequestManager(main).startRequestQueue("DRIVE", "120.16,30.27", "120.2,30.3",
                    new RetrofitRecursiveRequestManager.UnifiedRequestCallback() {
                        @Override
                        public void onSuccess(RouteBean routeBean) {
                            drive[0] = routeBean;
                        }

                        @Override
                        public void onAllFailed(String msg) {
                        }
                    });
            TestEnv.waitUntil(() -> drive[0] != null);
            List<RouteBean.Ride> steps = drive[0].getSteps();
            // The drive response's last step polyline must end at the destination written with six
            // decimals.
            assertTrue(steps.get(steps.size() - 1).getPolyline().endsWith(";120.200000,30.300000"));
        } finally {
            synchronized (TestApp.SERVER.state) {
                TestApp.SERVER.state.routePlanningRule = 3;
            }
        }
    }

    @Test
    public void homeMapLocatesOnceLocationIsAllowedAndFeedsTheEntrances() {
        TestEnv.loggedIn("13800012051");
        String coarse = Manifest.permission.ACCESS_COARSE_LOCATION;
        String fine = Manifest.permission.ACCESS_FINE_LOCATION;
        // The device: at a point in Hangzhou, without the location permission (AMap error 12).
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(coarse, fine);
        ShadowAMapLocationClient.setLocation(30.2741, 120.1551);
        ShadowAMapLocationClient.setErrorCode(12);
        MainActivity main = home();
        View tip = main.findViewById(R.id.locationPermissionTipView);
        TextView from = main.findViewById(R.id.fromAddressTextView);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));   // the panel checks 300 ms after it shows
        TestEnv.waitUntil(() -> tip.getVisibility() == View.VISIBLE);
        // No sender can be filled while locating fails, so the sender text is still empty.
        assertEquals("", from.getText().toString());

        // The tip asks on the permission page; the user allows precise location.
        click(main.findViewById(R.id.locationPermissionTipContainerView));
        LocationPermissionRequestActivity ask = next(main, LocationPermissionRequestActivity.class);
        ShadowActivity.PermissionsRequest request = shadowOf(ask).getLastRequestedPermission();
        // The permission page must ask for coarse and then fine location, in that order.
        assertEquals(List.of(coarse, fine), List.of(request.requestedPermissions));
        // Permission is granted and the error cleared before the result is delivered, so the
        // location attempt after it succeeds. The permission page finishes as soon as it gets the
        // result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(coarse, fine);
        ShadowAMapLocationClient.setErrorCode(0);
        ask.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertTrue(ask.isFinishing());

        // The map locates, the nearest place becomes the sender, and the tip goes.
        TestEnv.waitUntil(() -> tip.getVisibility() == View.GONE && from.getText().length() > 0);

        // Entrances: the sender row edits the located sender; photo and batch orders are offered.
        click(main.findViewById(R.id.fromAddressItemView));
        Intent edit = shadowOf(main).getNextStartedActivity();
        assertEquals(AddressEditActivity.class.getName(), edit.getComponent().getClassName());
        // The sender passed to the address page is parsed from the "localAddressInfoJson" extra.
        // It must lie within 0.01 degrees of the device position, because a nearby place is used
        // rather than the exact point.
        LatLng sender = LocalAddressInfo.getRealLatLan(
                GsonUtils.fromJson(edit.getStringExtra("localAddressInfoJson"), LocalAddressInfo.class).getLocation());
        assertEquals(30.2741, sender.latitude, 0.01);
        assertEquals(120.1551, sender.longitude, 0.01);
        assertEquals(View.VISIBLE, main.findViewById(R.id.cameraOrderEnterView).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.batchOrderEnterView).getVisibility());
    }

    @Test
    public void arrearsAndTooLittleBalanceStopOrdersBeforeTheyAreMade() {
        String phone = "13800012061";
        State.Account account = TestEnv.loggedIn(phone);
        // A finished order with arrearsFee "300", plus a balance of only 500, sets up both checks.
        State.Order owed = finished(account, 1, null);
        synchronized (TestApp.SERVER.state) {
            owed.arrearsFee = "300";
            account.balance = 500;
        }
        MainActivity main = home();

        // Home reminds of the arrears.
        UnPayedDialog unpaid = dialog(UnPayedDialog.class);
        // The arrears of 300 are shown as "3.00元".
        assertEquals("3.00元", ((TextView) unpaid.findViewById(R.id.amountTextView)).getText().toString());
        unpaid.dismiss();

        // A photo order needs a minimum balance: the entrance offers a recharge, not the page.
        TestEnv.waitUntil(() -> main.findViewById(R.id.cameraOrderEnterView).getVisibility() == View.VISIBLE);
        // With a balance of 500 the photo entrance shows a LackBalanceDialog instead of opening
        // the page. Its right button starts the deposit screen.
        click(main.findViewById(R.id.cameraOrderBtnTextView));
        LackBalanceDialog lack = dialog(LackBalanceDialog.class);
        assertEquals("才可拍照发单", ((TextView) lack.findViewById(R.id.msgTextView)).getText().toString());
        click(lack.findViewById(R.id.rightBtnTextView));
        assertEquals(DepositAmountActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // With the balance topped up the batch entrance opens the page (it checks the balance
        // only); the arrears stop the order when it is to be made.
        synchronized (TestApp.SERVER.state) {
            // The balance is raised to 5000 directly on the account. There is no default address,
            // so the batch entrance goes through the address page first.
            account.balance = 5000;
        }
        click(main.findViewById(R.id.batchOrderBtnTextView));
        TestEnv.waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        addressPageReturns(main, address("钱九", phone, "120.160000,30.270000", "西湖区文三路1号"));
        SameCityPlaceUnNormalOrderActivity page = next(main, SameCityPlaceUnNormalOrderActivity.class);
        // The page prices one order at "12.00" before paying is tried.
        TestEnv.waitUntil(() -> "12.00".equals(((TextView) page.findViewById(R.id.totalPayFeeTextView)).getText().toString()));
        click(page.findViewById(R.id.sureToPayBtnView));
        // Paying raises the arrears dialog again. No activity starts, and the newest order of this
        // phone is still the owed one, so no order was made.
        dialog(UnPayedDialog.class);
        assertEquals(null, shadowOf(page).getNextStartedActivity());
        assertEquals(owed.orderNo, lastOrder(phone).orderNo);
    }
}
