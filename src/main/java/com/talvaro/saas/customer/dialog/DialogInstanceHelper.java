/*
 * Keeps one shared helper that remembers the goods-info choice and the pickup-time choice between
 * dialog openings, and shows the dialogs for both. The goods path fetches the goods list from the
 * network once and caches it in goodsList. It then opens a GoodsInfoSelectDialog seeded with the
 * last info and weight, and stores each new selection before passing it to the caller's listener.
 * The pickup-time path fetches available times on every call and passes the stored needNewFresh
 * flag and day/hour/minute values to DialogHelper, saving new values when the user picks. reset()
 * clears all of this, so the next goods request fetches again.
 */
package com.talvaro.saas.customer.dialog;

import android.content.Context;

import com.talvaro.saas.customer.base.LoadingDialogHelper;
import com.talvaro.saas.customer.bean.AppointmentTimesRequestBean;
import com.talvaro.saas.customer.bean.ExpressOrderBaseGoodsListRequestBean;
import com.talvaro.saas.customer.listener.OnGoodsInfoSelectListener;
import com.talvaro.saas.customer.net.AppNetHelper;
import com.talvaro.saas.customer.net.ResultCallback;
import com.talvaro.saas.customer.order.view.OnAvailableTimeSelectListener;
import com.talvaro.saas.customer.utils.ActivityUtils;
import com.talvaro.saas.customer.utils.ToastHelper;
import com.talvaro.saas.customer.view.dialog.GoodsInfoSelectDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class DialogInstanceHelper {

    /**
     * Public holder whose getInstance() returns the single helper kept in instanceLazy.
     */
    public static final Companion Companion = new Companion();
    // Shared instance, created on first access
    private static final Lazy<DialogInstanceHelper> instanceLazy = LazyKt.lazy(() -> new DialogInstanceHelper());

    /**
     * Cached goods list, filled only by a successful fetch and emptied by reset(); while it is
     * empty, each public showGoodsInfoSelectDialog call fetches again.
     */
    final ArrayList<ExpressOrderBaseGoodsListRequestBean> goodsList = new ArrayList();
    /**
     * Last chosen goods description, passed to the dialog as its default; written by the dialog's
     * selection callback and by the two setters.
     */
    private String lastGoodsInfo;
    /**
     * Weight kept as text: the dialog reports an int, so a pick of 5 is stored as "5".
     */
    private String lastGoodsWeight;
    /**
     * True until the first pickup time is picked, and true again after reset(); it is passed to
     * the time dialog on every opening.
     */
    boolean needNewFresh = true;

    /**
     * Goods dialog this helper last opened, or null once that dialog is dismissed or replaced.
     */
    private GoodsInfoSelectDialog goodsInfoSelectDialog;
    /**
     * Last picked day, hour and minute values from the time dialog; 0 until a pick and after
     * reset().
     */
    int mSelectedDays;
    int mSelectedHours;
    int mSelectedMinutes;

    /**
     * Returns without showing anything when context is null or its activity is not available. A
     * goods dialog already showing is cancelled, dismissed and dropped first, so this helper keeps
     * at most one open at a time.
     */
    private final void showGoodsInfoSelectDialog(
            Context context,
            List<? extends ExpressOrderBaseGoodsListRequestBean> list,
            boolean needDefaultSelect,
            String goodsInfo,
            String goodsWeight,
            OnGoodsInfoSelectListener onGoodsInfoSelectListener) {
        if (context == null) {
            return;
        }
        if (ActivityUtils.Companion.isActivityNotAvailable(context)) {
            return;
        }
        GoodsInfoSelectDialog currentDialog = this.goodsInfoSelectDialog;
        if (currentDialog != null && currentDialog.isShowing()) {
            BottomSheetDialog bottomSheetDialog = this.goodsInfoSelectDialog;
            if (bottomSheetDialog != null) {
                bottomSheetDialog.cancel();
            }
            GoodsInfoSelectDialog dialogToDismiss = this.goodsInfoSelectDialog;
            if (dialogToDismiss != null) {
                dialogToDismiss.dismiss();
            }
            this.goodsInfoSelectDialog = null;
        }
        final GoodsInfoSelectDialog newDialog = new GoodsInfoSelectDialog(context);
        this.goodsInfoSelectDialog = newDialog;
        // Clears the field only if it still holds this dialog, so a late dismiss from a replaced
        // dialog cannot null out the newer one.
        newDialog.setOnDismissListener(dialog -> {
            if (this.goodsInfoSelectDialog == newDialog) {
                this.goodsInfoSelectDialog = null;
            }
        });
        this.goodsInfoSelectDialog.show();
        this.goodsInfoSelectDialog.setData(list);
        this.goodsInfoSelectDialog.setLastSelectedGoodsInfo(needDefaultSelect, goodsInfo, goodsWeight);
        this.goodsInfoSelectDialog.setOnGoodsInfoSelectListener(
                new OnGoodsInfoSelectListener() {
                    @Override
                    public void onSelected(String goodsInfo, int weight) {
                        // Stored before forwarding, so the next opening gets this choice as its
                        // default.
                        DialogInstanceHelper.this.lastGoodsInfo = goodsInfo;
                        DialogInstanceHelper.this.lastGoodsWeight = String.valueOf(weight);
                        OnGoodsInfoSelectListener onGoodsInfoSelectListener2 = onGoodsInfoSelectListener;
                        if (onGoodsInfoSelectListener2 != null) {
                            onGoodsInfoSelectListener2.onSelected(goodsInfo, weight);
                        }
                    }
                });
    }

    /**
     * Uses the cached list when it has items. Otherwise it fetches the list with a loading
     * indicator. A non-empty result is cached and this method is called again, this time taking
     * the cached branch. An empty result shows a toast instead of the dialog.
     */
    public final void showGoodsInfoSelectDialog(
            Context context, boolean needDefaultSelect, OnGoodsInfoSelectListener onGoodsInfoSelectListener) {
        if (!this.goodsList.isEmpty()) {
            showGoodsInfoSelectDialog(
                    context, this.goodsList, needDefaultSelect, this.lastGoodsInfo, this.lastGoodsWeight,
                    onGoodsInfoSelectListener);
        } else {
            AppNetHelper.Companion.getInstance()
                    .getAvailableGoods(
                            new ResultCallback<List<ExpressOrderBaseGoodsListRequestBean>>() {
                                @Override
                                public void onFail(
                                        int code,
                                        String errorMsg,
                                        List<ExpressOrderBaseGoodsListRequestBean> list) {
                                    // On failure the loading indicator is hidden and the server's
                                    // message is shown; no dialog opens.
                                    LoadingDialogHelper.Companion.getInstance().hideLoading();
                                    ToastHelper.Companion.showToastCustom(context, errorMsg);
                                }

                                @Override
                                public void onStart() {
                                    LoadingDialogHelper.Companion.getInstance().showLoading(context);
                                }

                                @Override
                                public void onSuccess(
                                        List<ExpressOrderBaseGoodsListRequestBean> list) {
                                    LoadingDialogHelper.Companion.getInstance().hideLoading();
                                    // A null list leaves the cache unchanged and shows nothing.
                                    if (list == null) {
                                        return;
                                    }
                                    // Replaces the cache contents; an empty response leaves it
                                    // empty, so the next call fetches again.
                                    DialogInstanceHelper.this.goodsList.clear();
                                    DialogInstanceHelper.this.goodsList.addAll(list);
                                    if (DialogInstanceHelper.this.goodsList.isEmpty()) {
                                        ToastHelper.Companion.showToastCustom(context, "暂时无法选择物品信息");
                                    } else {
                                        DialogInstanceHelper.this.showGoodsInfoSelectDialog(
                                                context, needDefaultSelect, onGoodsInfoSelectListener);
                                    }
                                }
                            });
        }
    }

    /**
     * Restores the initial state: the goods list is fetched anew, the default selection is cleared
     * and the time dialog gets needNewFresh true with zero values.
     */
    public final void reset() {
        this.goodsList.clear();
        this.lastGoodsInfo = null;
        this.lastGoodsWeight = null;
        this.goodsInfoSelectDialog = null;
        this.needNewFresh = true;
        this.mSelectedDays = 0;
        this.mSelectedHours = 0;
        this.mSelectedMinutes = 0;
    }

    /**
     * Overwrites the info and weight that the next goods dialog receives as its default selection.
     */
    public final void setCurrentGoodsInfo(String lastGoodsInfo, String lastGoodsWeight) {
        this.lastGoodsInfo = lastGoodsInfo;
        this.lastGoodsWeight = lastGoodsWeight;
    }

    /**
     * Same effect as setCurrentGoodsInfo.
     */
    public final void setGoodsInfoAndWeight(String lastGoodsInfo, String lastGoodsWeight) {
        this.lastGoodsInfo = lastGoodsInfo;
        this.lastGoodsWeight = lastGoodsWeight;
    }

    /**
     * Returns silently when context is null or its activity is not available. Otherwise it fetches
     * available times on every call (argument 2) and opens the time dialog only on success.
     */
    public final void showPickupTimeSelectorDialog(
            Context context, OnAvailableTimeSelectListener onAvailableTimeSelectListener) {
        if (context == null) {
            return;
        }
        if (ActivityUtils.Companion.isActivityNotAvailable(context)) {
            return;
        }
        AppNetHelper.Companion.getInstance()
                .getAvailableTimes(
                        2,
                        new ResultCallback<AppointmentTimesRequestBean>() {
                            @Override
                            public void onFail(
                                    int code,
                                    String errorMsg,
                                    AppointmentTimesRequestBean appointmentTimesRequestBean) {
                                // Failure only hides the loading indicator; the user sees no
                                // message and no dialog.
                                LoadingDialogHelper.Companion.getInstance().hideLoading();
                            }

                            @Override
                            public void onStart() {
                                LoadingDialogHelper.Companion.getInstance().showLoading(context);
                            }

                            @Override
                            public void onSuccess(
                                    AppointmentTimesRequestBean appointmentTimesRequestBean) {
                                LoadingDialogHelper.Companion.getInstance().hideLoading();
                                // Passes the fetched times together with needNewFresh and the
                                // values saved from the previous pick.
                                DialogHelper.Companion.showDialogForGetItemTime(
                                        context,
                                        DialogInstanceHelper.this.needNewFresh,
                                        DialogInstanceHelper.this.mSelectedDays,
                                        DialogInstanceHelper.this.mSelectedHours,
                                        DialogInstanceHelper.this.mSelectedMinutes,
                                        appointmentTimesRequestBean,
                                        new OnAvailableTimeSelectListener() {
                                            @Override
                                            public void onSelect(
                                                    String dayText,
                                                    String hourText,
                                                    String minuteText,
                                                    int selectedDays,
                                                    int selectedHours,
                                                    int selectedMinutes) {
                                                // The first pick turns needNewFresh off; it stays
                                                // off until reset().
                                                if (DialogInstanceHelper.this.needNewFresh) {
                                                    DialogInstanceHelper.this.needNewFresh = false;
                                                }
                                                // Saved before forwarding, so the next opening
                                                // receives these values.
                                                DialogInstanceHelper.this.mSelectedDays = selectedDays;
                                                DialogInstanceHelper.this.mSelectedHours = selectedHours;
                                                DialogInstanceHelper.this.mSelectedMinutes = selectedMinutes;
                                                OnAvailableTimeSelectListener onAvailableTimeSelectListener2 =
                                                        onAvailableTimeSelectListener;
                                                if (onAvailableTimeSelectListener2 != null) {
                                                    onAvailableTimeSelectListener2.onSelect(
                                                            dayText, hourText, minuteText, selectedDays,
                                                            selectedHours, selectedMinutes);
                                                }
                                            }
                                        });
                            }
                        });
    }

    /**
     * The private constructor leaves the static Companion field as the only instance.
     */
    public static final class Companion {

        private Companion() {
        }

        public final DialogInstanceHelper getInstance() {
            // Kotlin's lazy creates the helper on the first getValue(); every later call returns
            // that same object.
            return DialogInstanceHelper.instanceLazy.getValue();
        }
    }
}
