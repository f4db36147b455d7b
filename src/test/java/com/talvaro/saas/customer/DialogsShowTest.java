/*
 * Opens a list of dialogs, one after another, and checks that each shows with a layout. Before the
 * loop the test logs in and fetches beans through the app's network code: a price estimate, an
 * order detail and the auto-order time list. It also sets a referral code and writes an image
 * file, since the openers pass these as arguments. Each opener runs on a fresh CalendarActivity
 * host. The dialog it left showing is found among those shown since it ran, inspected and
 * dismissed, and then the host is finished. Failures are collected with their stack traces instead
 * of stopping the run, so one failing test lists every broken dialog.
 */
package com.talvaro.saas.customer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;

import com.talvaro.saas.customer.activity.CalendarActivity;
import com.talvaro.saas.customer.adapter.ThirdPlatformAutoOrderTimeStampSettingDialog;
import com.talvaro.saas.customer.base.LoadingDialogHelper;
import com.talvaro.saas.customer.bean.CustomerRefcodeSetRequestBean;
import com.talvaro.saas.customer.bean.ExpressOrderAppDetailBean;
import com.talvaro.saas.customer.bean.ExpressOrderAppDetailRequestBean;
import com.talvaro.saas.customer.bean.ExpressOrderCalculatePriceBean;
import com.talvaro.saas.customer.bean.ExpressOrderCalculatePriceRequestBean;
import com.talvaro.saas.customer.bean.OrderCreationType;
import com.talvaro.saas.customer.bean.OrderTimeline;
import com.talvaro.saas.customer.bean.ThirdPlatformAutoOrderTimeStampBean;
import com.talvaro.saas.customer.dialog.ConvientOrderNumInputDialog;
import com.talvaro.saas.customer.dialog.DialogHelper;
import com.talvaro.saas.customer.dialog.DialogInstanceHelper;
import com.talvaro.saas.customer.dialog.OnCommonDialogListener;
import com.talvaro.saas.customer.dialog.OnGenderSelectListener;
import com.talvaro.saas.customer.dialog.OnOrderRemarkListener;
import com.talvaro.saas.customer.listener.OnBlockPuzzleVerifyListener;
import com.talvaro.saas.customer.listener.OnDateWheelViewDialogListener;
import com.talvaro.saas.customer.listener.OnGoodsInfoSelectListener;
import com.talvaro.saas.customer.listener.OnHeaderParamsUpdateListener;
import com.talvaro.saas.customer.listener.OnSameCityPlaceOrderPriceDetailDialogListener;
import com.talvaro.saas.customer.net.AppNetHelper;
import com.talvaro.saas.customer.net.NetWorkManager;
import com.talvaro.saas.customer.net.ProductRequestAPI;
import com.talvaro.saas.customer.net.ResultCallback;
import com.talvaro.saas.customer.order.address.LocalAddressInfo;
import com.talvaro.saas.customer.order.camera.ImgHelper;
import com.talvaro.saas.customer.order.view.OnAvailableTimeSelectListener;
import com.talvaro.saas.customer.order.view.OnTipsResultListener;
import com.talvaro.saas.customer.utils.BlockPuzzleVerifyHelper;
import com.talvaro.saas.customer.utils.Util;
import com.talvaro.saas.customer.view.dialog.DialogForBusinessType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Each dialog that a screen opens shows, with its layout, when opened the way its callers open it
 * (DialogHelper, DialogInstanceHelper, BlockPuzzleVerifyHelper, ImgHelper, or the dialog itself)
 * and with the arguments they pass; the beans come from the stand-in server through the app.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogsShowTest {

    /**
     * One account serves the login and every request the beans come from, so the third-platform
     * order belongs to the logged-in user.
     */
    private static final String PHONE = "13800005502";

    /**
     * Unlike Consumer, its method may throw checked exceptions, so openers can call code that
     * declares them.
     */
    private interface Opener {
        void open(Activity host) throws Exception;
    }

    private static String trace(Throwable t) {
        StringWriter trace = new StringWriter();
        t.printStackTrace(new PrintWriter(trace));
        // Keeps only the first 12 lines of the stack trace, joined by newlines, so the final
        // assertion message stays short.
        return trace.toString().lines().limit(12).reduce((a, b) -> a + "\n" + b).orElse("");
    }

    private static ExpressOrderCalculatePriceRequestBean price() {
        ExpressOrderCalculatePriceBean bean = new ExpressOrderCalculatePriceBean();
        // A normal order with appointment type 2 between two points, weight "1" and no tip; the
        // callback stores the priced bean and the test waits for it.
        bean.setOrderCreationType(OrderCreationType.NormalOrder.getType());
        bean.setAppointmentType(2);
        bean.setFromLocation("120.16,30.27");
        bean.setToLocation("120.18,30.29");
        bean.setGoodsWeight("1");
        bean.setTipFee("0");
        ExpressOrderCalculatePriceRequestBean[] result = {null};
        AppNetHelper.Companion.getInstance().calculateOrderExpenses(bean, new ResultCallback<ExpressOrderCalculatePriceRequestBean>() {
            @Override
            public void onSuccess(ExpressOrderCalculatePriceRequestBean price) {
                result[0] = price;
            }
        });
        TestEnv.waitUntil(() -> result[0] != null);
        return result[0];
    }

    private static ExpressOrderAppDetailRequestBean detail() {
        // Places a third-platform order for PHONE on the server, then fetches its detail straight
        // from the Retrofit API.
        String orderNo = TestEnv.thirdPlatformOrder(PHONE, "1");
        ExpressOrderAppDetailBean request = new ExpressOrderAppDetailBean();
        request.setOrderNo(orderNo);
        ProductRequestAPI api = (ProductRequestAPI) NetWorkManager.Companion.getInstance().getApi();
        // blockingFirst waits on this thread for the first response, whose data field is the bean
        // the dialogs take.
        return api.expressOrderAppDetail(request).blockingFirst().data;
    }

    private static ThirdPlatformAutoOrderTimeStampBean autoOrderTimes() {
        ThirdPlatformAutoOrderTimeStampBean[] result = {null};
        AppNetHelper.Companion.getInstance().getBaseAutoOrderTimeList(new ResultCallback<ThirdPlatformAutoOrderTimeStampBean>() {
            @Override
            public void onSuccess(ThirdPlatformAutoOrderTimeStampBean bean) {
                result[0] = bean;
            }
        });
        TestEnv.waitUntil(() -> result[0] != null);
        return result[0];
    }

    @Test
    public void eachDialogThatAScreenOpensShowsItsLayout() throws Exception {
        TestEnv.loggedIn(PHONE);
        ExpressOrderCalculatePriceRequestBean price = price();
        ExpressOrderAppDetailRequestBean detail = detail();
        ThirdPlatformAutoOrderTimeStampBean times = autoOrderTimes();
        boolean[] invited = {false};
        AppNetHelper.Companion.getInstance().submitCustomerRefCodeSet("TV101", new ResultCallback<CustomerRefcodeSetRequestBean>() {
            @Override
            public void onSuccess(CustomerRefcodeSetRequestBean bean) {
                invited[0] = true;
            }
        });
        // The test waits for the referral code to be accepted before any dialog opens.
        TestEnv.waitUntil(() -> invited[0]);
        LocalAddressInfo parsed = new LocalAddressInfo();
        parsed.setName("张三");
        parsed.setPhone("13900003333");
        parsed.setAddress("杭州市上城区解析大厦");
        parsed.setLocation("120.16,30.27");
        // ImgHelper previews a file by its path, so a small file is written to the cache directory
        // first.
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "preview.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        // The empty body compiles only because OnCommonDialogListener leaves no method abstract,
        // so this listener keeps its default for every button.
        OnCommonDialogListener none = new OnCommonDialogListener() {
        };
        DialogHelper.Companion dialogs = DialogHelper.Companion;

        // LinkedHashMap keeps insertion order, so the dialogs open, and failures read, in the
        // order listed; the keys are only labels for the report.
        Map<String, Opener> openers = new LinkedHashMap<>();
        openers.put("UnPayedDialog", h -> dialogs.showUnPayedDialog(h, Util.changeF2Y("1250"), none));
        openers.put("CommonPatternSingleBtnDialog", h -> dialogs.showCommonPatternSingleBtnDialog(h, "取件地址簿最多添加50条，\n此次添加失败。", "确定", none));
        openers.put("CommonPatternDialog", h -> dialogs.showCommonPatternDialog(h, "是否设置新密码？", "暂不设置", "设置密码", none));
        openers.put("CancelOrderDialog", h -> dialogs.showCancelOrderDialog(h, "3.00", "9.50", none));
        openers.put("LackBalanceDialog", h -> dialogs.showLackBalanceDialog(h, Util.changeF2Y("1000"), OrderCreationType.CameraOrder.getType(), none));
        openers.put("DateWheelViewDialog", h -> dialogs.showDateWheelViewDialog(h, 2020, 10, 1, System.currentTimeMillis(), new OnDateWheelViewDialogListener()));
        openers.put("GenderSelectDialog", h -> dialogs.showGenderSelectDialog(h, new OnGenderSelectListener()));
        openers.put("SameCityPlaceOrderPriceDetailDialog", h -> dialogs.showSameCityPlaceOrderPriceDetailDialog(h, price, new OnSameCityPlaceOrderPriceDetailDialogListener()));
        openers.put("DialogForGetItemTime", h -> DialogInstanceHelper.Companion.getInstance().showPickupTimeSelectorDialog(h, new OnAvailableTimeSelectListener()));
        openers.put("DialogForRemarks", h -> dialogs.showDialogForRemarks(h, "请轻拿轻放", new OnOrderRemarkListener()));
        openers.put("InvitationDialog", h -> dialogs.showInvitationDialog(h));
        openers.put("HeaderParamsUpdateDialog", h -> dialogs.showHeaderParamsUpdateDialog(h, new OnHeaderParamsUpdateListener()));
        openers.put("TotalPriceDetailDialog", h -> dialogs.showTotalPriceDetailDialog(h, detail));
        // The same dialog with the extra argument 1, as the label's third-platform case passes it.
        openers.put("TotalPriceDetailDialog (third platform)", h -> dialogs.showTotalPriceDetailDialog(h, detail, 1));
        openers.put("RefundDetailDialog", h -> dialogs.showRefundDetailDialog(h, detail));
        openers.put("AddressParseResultDialog", h -> dialogs.showAddressParseResultDialog(h, parsed, none));
        openers.put("TipInputDialog", h -> dialogs.showTipInputDialog(h, false, new OnTipsResultListener()));
        openers.put("ThirdPlatformOrderOperateDialog", h -> dialogs.showThirdPlatformOrderOperateDialog(h, "是否取消发单？", "否", "是", none));
        openers.put("CommonTitlePatternDialog", h -> dialogs.showCommonTitlePatternDialog(h, "退出登录", "确定退出当前账号吗？", "取消", "确定", none));
        openers.put("UserAgreementNotifyDialog", h -> dialogs.showUserAgreementNotifyDialog(h, none));
        // The timeline list is built from the fetched order detail.
        openers.put("OrderTimelineTraceDialog", h -> dialogs.showOrderTimelineTraceDialog(h, OrderTimeline.Companion.getOrderTimelines(detail)));
        openers.put("GoodsInfoSelectDialog", h -> DialogInstanceHelper.Companion.getInstance().showGoodsInfoSelectDialog(h, false, new OnGoodsInfoSelectListener()));
        openers.put("BlockPuzzleDialog", h -> BlockPuzzleVerifyHelper.Companion.showPuzzle(h, new OnBlockPuzzleVerifyListener()));
        openers.put("ThirdPlatformAutoOrderTimeStampSettingDialog", h -> {
            // Shown first and filled afterwards, with the fetched time list and index 0.
            ThirdPlatformAutoOrderTimeStampSettingDialog dialog = new ThirdPlatformAutoOrderTimeStampSettingDialog(h);
            dialog.show();
            dialog.setData(times.getList(), 0);
        });
        openers.put("ConvientOrderNumInputDialog", h -> new ConvientOrderNumInputDialog(h).show());
        openers.put("ImagePreViewDialog", h -> ImgHelper.Companion.toPreImage(h, image.getPath()));
        openers.put("DialogForBusinessType", h -> new DialogForBusinessType(h).show());
        openers.put("loading", h -> LoadingDialogHelper.Companion.getInstance().showLoading(h));

        List<String> failures = new ArrayList<>();
        for (Map.Entry<String, Opener> opener : openers.entrySet()) {
            // An app screen as host: its base class sets the app's density, as every screen's does.
            Activity host = Robolectric.buildActivity(CalendarActivity.class).setup().get();
            // Counting the dialogs shown so far limits the search below to those this opener
            // caused, because ShadowDialog's list grows over the whole test.
            int before = ShadowDialog.getShownDialogs().size();
            try {
                opener.getValue().open(host);
                // Settling and then idling run the work the opener posted, including request
                // callbacks, before the search.
                TestEnv.settle();
                shadowOf(Looper.getMainLooper()).idle();
                // The one the opener left showing (a loading dialog may have come and gone).
                List<Dialog> shown = ShadowDialog.getShownDialogs();
                Dialog dialog = shown.subList(before, shown.size()).stream().filter(Dialog::isShowing).findFirst().orElse(null);
                // Nothing new is still showing: the opener either showed nothing or its dialog
                // closed again.
                if (dialog == null) {
                    failures.add(opener.getKey() + ": not showing");
                } else {
                    ViewGroup content = dialog.findViewById(android.R.id.content);
                    // A missing or empty android.R.id.content means no layout was put into the
                    // dialog.
                    if (content == null || content.getChildCount() == 0) {
                        failures.add(opener.getKey() + ": no layout");
                    }
                    // Dismissing, finishing and then idling tear this host down before the next
                    // opener gets its own.
                    dialog.dismiss();
                }
                host.finish();
                shadowOf(Looper.getMainLooper()).idle();
            } catch (Throwable t) {
                failures.add(opener.getKey() + ": " + trace(t));
            }
        }
        // The message lists the failures separated by blank lines; the test passes only when the
        // list is empty.
        assertEquals(String.join("\n\n", failures), 0, failures.size());
    }
}
