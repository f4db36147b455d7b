/*
 * Asks the server through AppNetHelper whether the current user has unpaid arrears and whether
 * their balance allows a new order, then decides which dialog to show, if any, and which listener
 * callback to fire. The static haveArrears on the outer class just forwards to the Companion
 * instance. The two flags choose which checks apply. When both are set, arrears are checked before
 * balance. The first failing check shows its dialog, reports hasArrears and stops. Each dialog's
 * right button opens DepositAmountActivity, unless the stored sub-account flag is "1", in which
 * case a toast is shown instead.
 */
package com.talvaro.saas.customer.order;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.talvaro.saas.customer.activity.DepositAmountActivity;
import com.talvaro.saas.customer.base.LoadingDialogHelper;
import com.talvaro.saas.customer.bean.UserArrearsOrderBean;
import com.talvaro.saas.customer.dialog.DialogHelper;
import com.talvaro.saas.customer.dialog.OnCommonDialogListener;
import com.talvaro.saas.customer.net.AppNetHelper;
import com.talvaro.saas.customer.net.ResultCallback;
import com.talvaro.saas.customer.utils.GsonUtils;
import com.talvaro.saas.customer.utils.MLog;
import com.talvaro.saas.customer.utils.PrefHelper;
import com.talvaro.saas.customer.utils.ToastHelper;
import com.talvaro.saas.customer.utils.Util;


/**
 * @ Description：订单下单检测工具类
 */
public final class OrderThingsCheckHelper {

    /**
     * Shared instance that the static haveArrears delegates to; Companion's private constructor
     * stops classes outside this file from creating more.
     */
    public static final Companion Companion = new Companion();
    public static void haveArrears(Context context, boolean mustPayArrearsFirst, boolean mustBalanceEnough, int orderCreationType, OnOrderHasArrearsListener listener) { Companion.haveArrears(context, mustPayArrearsFirst, mustBalanceEnough, orderCreationType, listener); }

    public static final class Companion {

        private Companion() {
        }

        /**
         * 是否欠费
         *
         * @param mustPayArrearsFirst 必须先付清欠费
         * @param mustBalanceEnough   余额必须足够
         * @param listener            检测结果监听
         */
        public final void haveArrears(final Context context, boolean mustPayArrearsFirst, final boolean mustBalanceEnough, final int orderCreationType, final OnOrderHasArrearsListener listener) {
            // The outcome reaches the caller only through the callback methods below, not through
            // a return value, so callers must act inside hasArrears or notHasArrears.
            AppNetHelper.Companion.getInstance().haveArrears(new ResultCallback<UserArrearsOrderBean>() {
                @Override
                public void onStart() {
                    // The listener may be null, and every place that calls it checks for null
                    // first.
                    if (null != listener) {
                        listener.onStart();
                    }
                }

                @Override
                public void onSuccess(UserArrearsOrderBean userArrearsOrderBean) {
                    // The loading dialog is hidden before anything else, so it is closed whether
                    // or not an arrears or balance dialog follows.
                    LoadingDialogHelper.Companion.getInstance().hideLoading();
                    MLog.e("==检测是否欠费===onSuccess:  " + GsonUtils.toJson(userArrearsOrderBean));
                    // A null response body ends the check with no listener callback, so the caller
                    // gets neither hasArrears nor notHasArrears.
                    if (null == userArrearsOrderBean) {
                        return;
                    }
                    String arrearsAmount = userArrearsOrderBean.getArrearsAmount();
                    boolean isArrears = userArrearsOrderBean.isArrears();
                    boolean balanceEnough = userArrearsOrderBean.getBalanceEnough();
                    String minCreatePicOrderAmount = userArrearsOrderBean.getMinCreatePicOrderAmount();
                    // A null minimum becomes "0", which the canPay test below treats the same as
                    // having no minimum.
                    if (null == minCreatePicOrderAmount) {
                        minCreatePicOrderAmount = "0";
                    }

                    // Both results start false. arrears needs the server's isArrears flag and an
                    // amount that is non-empty and not the literal string "0". For example,
                    // isArrears true with "1500" sets arrears, but isArrears true with "0" does
                    // not. The comparison is on text only, so "0.00" would still count as arrears.
                    boolean arrears = false;
                    boolean canPay = false;

                    // 用户已经欠费不能继续下单
                    if (isArrears && !TextUtils.isEmpty(arrearsAmount) && !"0".equals(arrearsAmount)) {
                        arrears = true;
                    }

                    // 帐户金额能否再次下单
                    if (TextUtils.isEmpty(minCreatePicOrderAmount) || "0".equals(minCreatePicOrderAmount) || balanceEnough) {
                        // canPay holds when there is no minimum ("" or "0") or the server reports
                        // the balance as enough. For example, a minimum of "500" with
                        // balanceEnough false leaves canPay false and triggers the lack-of-balance
                        // dialog in the branches below.
                        canPay = true;
                    }

                    // With both flags set, the balance check runs only when there are no arrears,
                    // so a user who fails both checks sees only the arrears dialog.
                    if (mustPayArrearsFirst && mustBalanceEnough) {
                        if (arrears) {
                            // The arrears amount goes through Util.changeF2Y before display.
                            // hasArrears is called right after the dialog is shown, without
                            // waiting for a button click.
                            DialogHelper.Companion.showUnPayedDialog(context, Util.changeF2Y(arrearsAmount), new OnCommonDialogListener() {
                                @Override
                                public void onRightBtnClick() {
                                    // Sub-accounts (stored flag "1") get a toast instead of the
                                    // deposit screen. The same test repeats in every dialog
                                    // listener below.
                                    if ("1".equals(PrefHelper.Companion.getIsSubAccount())) {
                                        ToastHelper.Companion.showToastCustom(context, "请使用总账号进行充值");
                                    } else {
                                        Intent intent = new Intent(context, DepositAmountActivity.class);
                                        context.startActivity(intent);
                                    }
                                }

                            });
                            if (null != listener) {
                                listener.hasArrears();
                            }
                            return;
                        } else if (!canPay) {
                            // This dialog receives the converted minimum amount and the caller's
                            // orderCreationType, and the listener still hears hasArrears.
                            DialogHelper.Companion.showLackBalanceDialog(context, Util.changeF2Y(minCreatePicOrderAmount), orderCreationType, new OnCommonDialogListener() {
                                @Override
                                public void onRightBtnClick() {
                                    if ("1".equals(PrefHelper.Companion.getIsSubAccount())) {
                                        ToastHelper.Companion.showToastCustom(context, "请使用总账号进行充值");
                                    } else {
                                        Intent intent = new Intent(context, DepositAmountActivity.class);
                                        context.startActivity(intent);
                                    }
                                }
                            });
                            if (null != listener) {
                                listener.hasArrears();
                            }
                            return;
                        } else {
                            if (null != listener) {
                                listener.notHasArrears();
                            }
                        }
                    } else if (mustPayArrearsFirst) {
                        if (arrears) {
                            DialogHelper.Companion.showUnPayedDialog(context, Util.changeF2Y(arrearsAmount), new OnCommonDialogListener() {
                                @Override
                                public void onRightBtnClick() {
                                    if ("1".equals(PrefHelper.Companion.getIsSubAccount())) {
                                        ToastHelper.Companion.showToastCustom(context, "请使用总账号进行充值");
                                    } else {
                                        Intent intent = new Intent(context, DepositAmountActivity.class);
                                        context.startActivity(intent);
                                    }
                                }
                            });
                            if (null != listener) {
                                listener.hasArrears();
                            }
                            return;
                        } else {
                            if (null != listener) {
                                listener.notHasArrears();
                            }
                        }
                    } else if (mustBalanceEnough) {
                        if (!canPay) {
                            DialogHelper.Companion.showLackBalanceDialog(context, Util.changeF2Y(minCreatePicOrderAmount), orderCreationType, new OnCommonDialogListener() {
                                @Override
                                public void onRightBtnClick() {
                                    if ("1".equals(PrefHelper.Companion.getIsSubAccount())) {
                                        ToastHelper.Companion.showToastCustom(context, "请使用总账号进行充值");
                                    } else {
                                        Intent intent = new Intent(context, DepositAmountActivity.class);
                                        context.startActivity(intent);
                                    }
                                }
                            });
                            if (null != listener) {
                                listener.hasArrears();
                            }
                            return;
                        } else {
                            if (null != listener) {
                                listener.notHasArrears();
                            }
                        }
                    } else {
                        // With neither flag set, the order is allowed whatever the response fields
                        // say, as long as the body was not null.
                        if (null != listener) {
                            listener.notHasArrears();
                        }
                    }

                }

                @Override
                public void onFail(int code, String errorMsg, UserArrearsOrderBean bean) {
                    // This failure path hides the loading dialog only: no toast is shown and the
                    // listener gets no callback.
                    LoadingDialogHelper.Companion.getInstance().hideLoading();
                }

                @Override
                public void onFail(final String e) {
                    LoadingDialogHelper.Companion.getInstance().hideLoading();
                    // The failure text is shown to the user as a toast and also logged.
                    ToastHelper.Companion.showToastCustom(context, e);
                    MLog.e("==检测是否欠费===onFail:  " + e);
                }
            });
        }
    }

}
