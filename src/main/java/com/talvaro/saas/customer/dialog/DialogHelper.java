/*
 * Opens the app's dialogs from one place: each show method in the nested Companion first returns
 * when ActivityUtils reports the context's activity unavailable (many also check for null first),
 * then builds a dialog, shows it and only then hands it its data and listener. The single
 * Companion instance is reached through DialogHelper.Companion, and two static methods forward to
 * it. The one piece of shared state is a static cached time dialog that showDialogForGetItemTime
 * reuses across calls until a reset is asked for. Results from the time and remark dialogs pass
 * through private helpers that skip a null listener.
 */
package com.talvaro.saas.customer.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.bean.AppointmentTimesRequestBean;
import com.talvaro.saas.customer.bean.ExpressOrderAppDetailRequestBean;
import com.talvaro.saas.customer.bean.ExpressOrderCalculatePriceRequestBean;
import com.talvaro.saas.customer.bean.OrderTimeline;
import com.talvaro.saas.customer.listener.OnDateWheelViewDialogListener;
import com.talvaro.saas.customer.listener.OnHeaderParamsUpdateListener;
import com.talvaro.saas.customer.listener.OnSameCityPlaceOrderPriceDetailDialogListener;
import com.talvaro.saas.customer.order.address.LocalAddressInfo;
import com.talvaro.saas.customer.order.detail.TotalPriceDetailDialog;
import com.talvaro.saas.customer.order.view.OnAvailableTimeSelectListener;
import com.talvaro.saas.customer.order.view.OnPriceDetailDialogListener;
import com.talvaro.saas.customer.order.view.OnTipsResultListener;
import com.talvaro.saas.customer.order.view.PriceDetailDialog;
import com.talvaro.saas.customer.order.view.PriceDetailDialogInfo;
import com.talvaro.saas.customer.utils.ActivityUtils;
import com.talvaro.saas.customer.view.calendar.date.DateWheelViewDialog;
import com.talvaro.saas.customer.view.dialog.DialogForGetItemTime;
import com.talvaro.saas.customer.view.dialog.DialogForRemarks;
import com.talvaro.saas.customer.view.dialog.OrderTimelineTraceDialog;

import java.util.List;

/**
 * Apart from the static time-dialog cache and the Companion reference, the class holds nothing;
 * every dialog is built inside Companion.
 */
public final class DialogHelper {

    /**
     * Set when showDialogForGetItemTime first builds a time dialog and kept until a call passes
     * reset true. Because the field is static, it keeps the context and request bean from the call
     * that built it, not those of later calls.
     */
    private static DialogForGetItemTime dialogForGetItemTime = null;

    /**
     * The only Companion instance, because Companion's constructor is private; every show method
     * is reached through this reference.
     */
    public static final Companion Companion = new Companion();
    /**
     * Static shortcut that forwards the same arguments to the Companion method, so callers can
     * skip the Companion qualifier.
     */
    public static void showCommonPatternDialog(Context context, String content, String leftBtnText, String rightBtnText, OnCommonDialogListener onCommonDialogListener) { Companion.showCommonPatternDialog(context, content, leftBtnText, rightBtnText, onCommonDialogListener); }
    /**
     * Forwards like the line above and returns the Companion result unchanged, which is null when
     * the activity is not available.
     */
    public static Dialog showCommonTitlePatternDialog(Context context, String title, String content, String leftBtnText, String rightBtnText, OnCommonDialogListener onCommonDialogListener) { return Companion.showCommonTitlePatternDialog(context, title, content, leftBtnText, rightBtnText, onCommonDialogListener); }

    public static final class Companion {
        
        public final void showUnPayedDialog(Context context, String amount, final OnCommonDialogListener onCommonDialogListener) {
            // No separate null check here: a null context goes straight to ActivityUtils, unlike
            // showCancelOrderDialog, which tests for null first.
            if (ActivityUtils.Companion.isActivityNotAvailable(context)) {
                return;
            }
            
            final UnPayedDialog unPayedDialog = new UnPayedDialog(context);
            
            // Same order as the other methods: show() comes first, then the amount and the
            // listener are set on the visible dialog.
            unPayedDialog.show();
            unPayedDialog.setParams(amount);
            unPayedDialog.setOnCommonDialogListener(onCommonDialogListener);
        }
        
        public final void showCommonPatternSingleBtnDialog(Context context, String content,
                                                           String singleBtnText, final OnCommonDialogListener onCommonDialogListener) {
            if (ActivityUtils.Companion.isActivityNotAvailable(context)) {
                return;
            }

            final CommonPatternSingleBtnDialog commonPatternSingleBtnDialog = new CommonPatternSingleBtnDialog(context);


            commonPatternSingleBtnDialog.show();
            // content and singleBtnText are passed on as given; this helper checks neither for
            // null nor for empty text.
            commonPatternSingleBtnDialog.setParams(content, singleBtnText);


            commonPatternSingleBtnDialog.setOnCommonDialogListener(onCommonDialogListener);
        }
        
        public final void showCommonPatternDialog(Context context, String content, String leftBtnText,
                                                  String rightBtnText, final OnCommonDialogListener onCommonDialogListener) {
            if (ActivityUtils.Companion.isActivityNotAvailable(context)) {
                return;
            }

            final CommonPatternDialog commonPatternDialog = new CommonPatternDialog(context);



            commonPatternDialog.show();
            // The three strings go to the dialog in the order content, left, right, matching this
            // method's parameter order.
            commonPatternDialog.setParams(content, leftBtnText, rightBtnText);


            commonPatternDialog.setOnCommonDialogListener(onCommonDialogListener);
        }
        
        public final void showCancelOrderDialog(Context context, String deductAmount, String refundAmount,
                                                final OnCommonDialogListener onCommonDialogListener) {

            // Explicit null check before the availability check; the two checks together return
            // before any dialog is created.
            if (context == null) {
                return;
            }

            if (ActivityUtils.Companion.isActivityNotAvailable(context)) {
                return;
            }

            final CancelOrderDialog cancelOrderDialog = new CancelOrderDialog(context);


            cancelOrderDialog.show();
            cancelOrderDialog.setParams(deductAmount, refundAmount);


            cancelOrderDialog.setOnCommonDialogListener(onCommonDialogListener);
        }
        
        public final void showLackBalanceDialog(Context context, String amount, int orderCreationType,
                                                final OnCommonDialogListener onCommonDialogListener) {
            if (ActivityUtils.Companion.isActivityNotAvailable(context)) {
                return;
            }
            
            final LackBalanceDialog lackBalanceDialog = new LackBalanceDialog(context);

            lackBalanceDialog.show();
            lackBalanceDialog.setParams(amount);
            // orderCreationType is forwarded untouched; no range check is made in this helper.
            lackBalanceDialog.setOrderCreationType(orderCreationType);
            lackBalanceDialog.setOnCommonDialogListener(onCommonDialogListener);
        }
        
        public final void showDateWheelViewDialog(Context context, int year, int month, int day, long timeInMillis, final OnDateWheelViewDialogListener onDateWheelViewDialogListener) {

            if (context == null) {
                return;
            }

            if (ActivityUtils.Companion.isActivityNotAvailable(context)) {
                return;
            }

            final DateWheelViewDialog dateWheelViewDialog = new DateWheelViewDialog(context);


            dateWheelViewDialog.show();
            // When reached through the three-argument overload, year, month and day are all 0 here
            // and only timeInMillis carries a value.
            dateWheelViewDialog.setParams(year, month, day, timeInMillis);
            dateWheelViewDialog.setOnDateWheelViewDialogListener(onDateWheelViewDialogListener);
        }
        
        public final void showDateWheelViewDialog(Context context, long timeInMillis, final OnDateWheelViewDialogListener onDateWheelViewDialogListener) {
            // Convenience overload: passes 0 for year, month and day with the given timeInMillis;
            // the null and availability guards run in the method it calls.
            showDateWheelViewDialog(context, 0, 0, 0, timeInMillis, onDateWheelViewDialogListener);
        }
        
        public final void showGenderSelectDialog(Context context, OnGenderSelectListener onGenderSelectListener) {

            if (context == null) {
                return;
            }

            if (ActivityUtils.Companion.isActivityNotAvailable(context)) {
                return;
            }

            final GenderSelectDialog genderSelectDialog = new GenderSelectDialog(context);


            genderSelectDialog.show();


            // Only a listener is set; this dialog receives no data from the caller.
            genderSelectDialog.setOnGenderSelectListener(onGenderSelectListener);
        }
        
        public final void showSameCityPlaceOrderPriceDetailDialog(
                Context context,
                ExpressOrderCalculatePriceRequestBean expressOrderCalculatePriceRequestBean,
                OnSameCityPlaceOrderPriceDetailDialogListener onSameCityPlaceOrderPriceDetailDialogListener) {
            
            if (context == null) {
                return;
            }
            
            if (ActivityUtils.Companion.isActivityNotAvailable(context)) {
                return;
            }
            
            final SameCityPlaceOrderPriceDetailDialog sameCityPlaceOrderPriceDetailDialog = new SameCityPlaceOrderPriceDetailDialog(context);
            
            sameCityPlaceOrderPriceDetailDialog.show();
            // Here the listener is attached before the request bean, the reverse of the
            // data-then-listener order used by the other methods.
            sameCityPlaceOrderPriceDetailDialog.setOnSameCityOrderPanelViewListener(onSameCityPlaceOrderPriceDetailDialogListener);
            sameCityPlaceOrderPriceDetailDialog.setData(expressOrderCalculatePriceRequestBean);
        }
        
        /**
         * The three positions play no part in building the dialog; they reach it only through the
         * delayed refresh below, 100 ms after show().
         */
        public final void showDialogForGetItemTime(Context context, boolean reset, int dayPosition, int startPosition, int endPosition,
                                                   AppointmentTimesRequestBean appointmentTimesRequestBean,
                                                   final OnAvailableTimeSelectListener onAvailableTimeSelectListener) {
            if (context == null) {
                return;
            }

            if (ActivityUtils.Companion.isActivityNotAvailable(context)) {
                return;
            }

            // Drop the cached dialog so a new one is built from the given request
            if (reset && dialogForGetItemTime != null) {
                dialogForGetItemTime = null;
            }

            // A dialog is built only when none is cached, so with reset false and an existing
            // dialog, this call's context and appointmentTimesRequestBean are ignored. Example: a
            // first call builds the dialog with bean A; a second call with bean B and reset false
            // shows the same dialog, still holding A.
            if (dialogForGetItemTime == null) {
                dialogForGetItemTime = new DialogForGetItemTime(context, appointmentTimesRequestBean);
            }

            // Copies the static field into a local before checking and showing it.
            DialogForGetItemTime shownDialog = dialogForGetItemTime;

            if (shownDialog != null) {
                shownDialog.show();
            }

            // Refresh the selection 100 ms after showing
            new Handler(Looper.getMainLooper()).postDelayed(
                    () -> {
                        // The lambda reads the static field when it runs, not when it was posted:
                        // if another call resets and replaces the dialog within those 100 ms, this
                        // call's positions are applied to the newer dialog.
                        DialogForGetItemTime refreshedDialog = dialogForGetItemTime;
                        if (refreshedDialog != null) {
                            // Runs on the main thread, because the Handler is bound to the main
                            // Looper, whichever thread called this method.
                            refreshedDialog.refresh(dayPosition, startPosition, endPosition);
                        }
                    }, 100);

            // The save listener is set again on every call, so on the shared dialog only the
            // listener from the latest call receives selections.
            DialogForGetItemTime listenedDialog = dialogForGetItemTime;

            if (listenedDialog != null) {
                // The callback goes through notifyAvailableTimeSelected, so a null
                // onAvailableTimeSelectListener is skipped instead of throwing.
                listenedDialog.setSaveListener((date, startTime, endTime, dayIndex, startIndex, endIndex) ->
                        notifyAvailableTimeSelected(onAvailableTimeSelectListener, date, startTime, endTime,
                                dayIndex, startIndex, endIndex));
            }
        }
        
        
        public final void showDialogForRemarks(Context context, String content, OnOrderRemarkListener onOrderRemarkListener) {
            if (context == null) {
                return;
            }

            if (ActivityUtils.Companion.isActivityNotAvailable(context)) {
                return;
            }

            // Unless isActivityNotAvailable has already returned for it, a context that is not an
            // Activity makes this cast throw ClassCastException; the same object is passed both as
            // context and as activity, with the inputDialog style.
            final DialogForRemarks dialogForRemarks = new DialogForRemarks(context, (Activity) context, R.style.inputDialog);


            dialogForRemarks.show();
            // Pre-fills the dialog with the caller's current remark after it is shown.
            dialogForRemarks.setContent(content);


            // A null onOrderRemarkListener is tolerated: notifyRemarkResult then drops the remark.
            dialogForRemarks.setSaveListener(remark -> notifyRemarkResult(onOrderRemarkListener, remark));
        }
        
        public final void showInvitationDialog(Context context) {

            if (context == null) {
                return;
            }

            if (ActivityUtils.Companion.isActivityNotAvailable(context)) {
                return;
            }

            final InvitationDialog invitationDialog = new InvitationDialog(context);


            // Shown with no data or listener, so the caller gets no result from this dialog.
            invitationDialog.show();
        }
        
        /**
         * Returns the shown dialog so the caller can keep or dismiss it, or null when either guard
         * returns early; callers must handle null.
         */
        public final Dialog showHeaderParamsUpdateDialog(Context context, OnHeaderParamsUpdateListener onHeaderParamsUpdateListener) {
            if (context == null) {
                return null;
            }
            
            if (ActivityUtils.Companion.isActivityNotAvailable(context)) {
                return null;
            }
            
            final HeaderParamsUpdateDialog headerParamsDialog = new HeaderParamsUpdateDialog(context);
            
            headerParamsDialog.show();
            headerParamsDialog.setOnServiceNoUpdateListener(onHeaderParamsUpdateListener);
            
            return headerParamsDialog;
        }
        
        public final void showTotalPriceDetailDialog(Context context, ExpressOrderAppDetailRequestBean expressOrderAppDetailRequestBean) {
            if (ActivityUtils.Companion.isActivityNotAvailable(context)) {
                return;
            }
            
            // The three-argument overload repeats the guards; from is fixed to 0 on this path.
            showTotalPriceDetailDialog(context, expressOrderAppDetailRequestBean, 0);
        }
        
        public final void showTotalPriceDetailDialog(Context context, ExpressOrderAppDetailRequestBean expressOrderAppDetailRequestBean, int from) {
            if (context == null) {
                return;
            }
            
            if (ActivityUtils.Companion.isActivityNotAvailable(context)) {
                return;
            }
            
            final TotalPriceDetailDialog totalPriceDetailDialog = new TotalPriceDetailDialog(context);
            
            totalPriceDetailDialog.show();
            // from is set before the order bean, so it is already in place when the bean arrives.
            totalPriceDetailDialog.setFrom(from);
            totalPriceDetailDialog.setExpressOrderAppDetailRequestBean(expressOrderAppDetailRequestBean);
        }
        
        public final void showRefundDetailDialog(Context context, ExpressOrderAppDetailRequestBean expressOrderAppDetailRequestBean) {

            if (context == null) {
                return;
            }

            if (ActivityUtils.Companion.isActivityNotAvailable(context)) {
                return;
            }

            final RefundDetailDialog refundDetailDialog = new RefundDetailDialog(context);


            refundDetailDialog.show();
            // The whole order bean is handed to the dialog; this method reads none of its fields.
            refundDetailDialog.setParams(expressOrderAppDetailRequestBean);
        }
        
        public final void showAddressParseResultDialog(Context context, LocalAddressInfo localAddressInfo, OnCommonDialogListener onCommonDialogListener) {

            if (context == null) {
                return;
            }

            if (ActivityUtils.Companion.isActivityNotAvailable(context)) {
                return;
            }

            final AddressParseResultDialog addressParseResultDialog = new AddressParseResultDialog(context);


            addressParseResultDialog.show();
            // Data is set before the listener, so the parsed address is in place before any
            // callback can be registered.
            addressParseResultDialog.setData(localAddressInfo);
            addressParseResultDialog.setOnCommonDialogListener(onCommonDialogListener);
        }
        
        public final void showTipInputDialog(Context context, final OnTipsResultListener onTipsResultListener) {
            if (ActivityUtils.Companion.isActivityNotAvailable(context)) {
                return;
            }
            
            // allowZero defaults to true in this overload; the three-argument overload repeats the
            // guards.
            showTipInputDialog(context, true, onTipsResultListener);
        }
        
        public final void showTipInputDialog(Context context, boolean allowZero, final OnTipsResultListener onTipsResultListener) {

            if (context == null) {
                return;
            }

            if (ActivityUtils.Companion.isActivityNotAvailable(context)) {
                return;
            }

            final TipInputDialog tipInputDialog = new TipInputDialog(context);


            tipInputDialog.show();
            // allowZero is applied after show() and before the result listener.
            tipInputDialog.setAllowZero(allowZero);


            tipInputDialog.setOnTipsResultListener(onTipsResultListener);
        }
        
        public final void showThirdPlatformOrderOperateDialog(Context context,
                                                              String title,
                                                              String leftBtnText,
                                                              String rightBtnText,
                                                              OnCommonDialogListener onCommonDialogListener) {
            if (ActivityUtils.Companion.isActivityNotAvailable(context)) {
                return;
            }
            
            final ThirdPlatformOrderOperateDialog thirdPlatformOrderOperateDialog = new ThirdPlatformOrderOperateDialog(context);
            
            thirdPlatformOrderOperateDialog.show();
            // title takes the place content has in showCommonPatternDialog; the three strings are
            // forwarded in parameter order.
            thirdPlatformOrderOperateDialog.setParams(title, leftBtnText,rightBtnText);
            thirdPlatformOrderOperateDialog.setOnCommonDialogListener(onCommonDialogListener);
        }
        
        public final void showPriceDetailDialog(Context context, PriceDetailDialogInfo priceDetailDialogInfo, boolean showQuestIcon, OnPriceDetailDialogListener onPriceDetailDialogListener) {
            if (ActivityUtils.Companion.isActivityNotAvailable(context)) {
                return;
            }
            
            final PriceDetailDialog priceDetailDialog = new PriceDetailDialog(context);
            
            priceDetailDialog.show();
            // The question icon flag is set before the price info and the listener.
            priceDetailDialog.showQuestIcon(showQuestIcon);
            priceDetailDialog.setPriceDetailDialogInfo(priceDetailDialogInfo);
            priceDetailDialog.setOnPriceDetailDialogListener(onPriceDetailDialogListener);
        }
        
        public final Dialog showCommonTitlePatternDialog(Context context, String title, String content,
                                                          String leftBtnText, String rightBtnText, final OnCommonDialogListener onCommonDialogListener) {
            if (ActivityUtils.Companion.isActivityNotAvailable(context)) {
                return null;
            }
            
            // Built and shown even when title or content is null; text checks, if any, are left to
            // the dialog.
            final CommonTitlePatternDialog dialog = new CommonTitlePatternDialog(context);
            
            dialog.show();
            
            dialog.setParams(title, content, leftBtnText, rightBtnText);
            dialog.setOnCommonDialogListener(onCommonDialogListener);
            
            // Returns the visible dialog so the caller can dismiss it, or null when the activity
            // is unavailable; the static forwarder in DialogHelper passes this value through.
            return dialog;
        }
        
        public final void showUserAgreementNotifyDialog(Context context, OnCommonDialogListener onCommonDialogListener) {
            if (ActivityUtils.Companion.isActivityNotAvailable(context)) {
                return;
            }
            
            final UserAgreementNotifyDialog userAgreementNotifyDialog = new UserAgreementNotifyDialog(context);
            
            userAgreementNotifyDialog.show();
            // Only a listener is passed; the dialog's text comes from the dialog itself.
            userAgreementNotifyDialog.setOnCommonDialogListener(onCommonDialogListener);
        }
        
        public final void showOrderTimelineTraceDialog(Context context, List<OrderTimeline> list) {
            if (ActivityUtils.Companion.isActivityNotAvailable(context)) {
                return;
            }
            final OrderTimelineTraceDialog orderTimelineTraceDialog = new OrderTimelineTraceDialog(context);
            orderTimelineTraceDialog.show();
            // The list goes to the dialog after show(); this method neither copies nor checks it,
            // so null or empty lists are handled by the dialog.
            orderTimelineTraceDialog.setData(list);
        }
        
        /**
         * Private so that DialogHelper.Companion stays the only instance.
         */
        private Companion() {
        }
        
        /**
         * Null-safe forwarder used by the time dialog's save listener; the six values pass through
         * unchanged and in the same order.
         */
        private static void notifyAvailableTimeSelected(OnAvailableTimeSelectListener onAvailableTimeSelectListener,
                                                        String date, String startTime, String endTime, int dayIndex, int startIndex, int endIndex) {
            if (onAvailableTimeSelectListener != null) {
                onAvailableTimeSelectListener.onSelect(date, startTime, endTime, dayIndex, startIndex, endIndex);
            }
        }
        
        /**
         * Null-safe forwarder for the remark dialog; the remark text is passed on as received,
         * including an empty string.
         */
        private static void notifyRemarkResult(OnOrderRemarkListener onOrderRemarkListener, String remark) {
            if (onOrderRemarkListener != null) {
                onOrderRemarkListener.onResult(remark);
            }
        }
    }
}
