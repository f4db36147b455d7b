/*
 * Cancels an order, choosing the path from its status. An unpaid order ("WAIT_PAY") is cancelled
 * after a plain yes/no dialog. Any other status first asks the server for a cancellation plan, and
 * the status returned with that plan decides the next step: a fee-and-refund dialog, a plain
 * confirm dialog, or a request to the caller to refresh its list. Each network call shows the
 * shared loading dialog in onStart and hides it on both success and failure. Results reach the
 * caller through the optional OnCancelOrderListener.
 */
package com.talvaro.saas.customer.order;

import android.content.Context;

import com.talvaro.saas.customer.base.LoadingDialogHelper;
import com.talvaro.saas.customer.bean.ExpressCancelPlanCalculateResp;
import com.talvaro.saas.customer.bean.ExpressOrderAppDetailRequestBean;
import com.talvaro.saas.customer.bean.ExpressOrderAppListPageRequestBean;
import com.talvaro.saas.customer.bean.OrderCancelBean;
import com.talvaro.saas.customer.dialog.DialogHelper;
import com.talvaro.saas.customer.dialog.OnCommonDialogListener;
import com.talvaro.saas.customer.listener.OnCancelOrderListener;
import com.talvaro.saas.customer.net.AppNetHelper2;
import com.talvaro.saas.customer.net.ResultCallback;
import com.talvaro.saas.customer.utils.ToastHelper;

public final class OrderCancelHelper {
    /**
     * Single shared instance that carries all the cancel entry points.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {

        private Companion() {}

        /**
         * 直接取消运单
         */
        public final void cancelOrder(Context context, ExpressOrderAppDetailRequestBean detailRequestBean, OnCancelOrderListener listener) {
            // A null context or detail ends the call with no dialog and no listener callback.
            if (context == null) return;
            if (detailRequestBean == null) return;

            // Copies the three fields the list-item path needs (order number, status and
            // cancel-plan flag), so both overloads share one flow.
            ExpressOrderAppListPageRequestBean.ListBean listBean = new ExpressOrderAppListPageRequestBean.ListBean();
            listBean.setOrderNo(detailRequestBean.getOrderNo());
            listBean.setExpressStatus(detailRequestBean.getExpressStatus());
            listBean.setCancelPlan(detailRequestBean.isCancelPlan());
            cancelOrder(context, listBean, listener);
        }

        /**
         * 直接取消运单
         */
        public final void cancelOrder(Context context, ExpressOrderAppListPageRequestBean.ListBean listBean, OnCancelOrderListener listener) {
            // The status compare ignores case, so "wait_pay" also takes the unpaid path, while a
            // null status fails the test and goes on to the plan calculation.
            if ("WAIT_PAY".equalsIgnoreCase(listBean.getExpressStatus())) {
                // Only the right-button callback is overridden here, and it alone sends the cancel
                // request.
                DialogHelper.Companion.showCommonPatternDialog(context, "是否取消订单？", "否", "是", new OnCommonDialogListener() {
                    @Override
                    public void onRightBtnClick() {
                        AppNetHelper2.Companion.getInstance().expressOrderCancel(listBean.getOrderNo(), new ResultCallback<OrderCancelBean>() {
                            @Override
                            public void onStart() {
                                LoadingDialogHelper.Companion.getInstance().showLoading(context);
                            }

                            @Override
                            public void onSuccess(OrderCancelBean data) {
                                LoadingDialogHelper.Companion.getInstance().hideLoading();
                                ToastHelper.Companion.showToastCustom(context, "取消成功");
                                if (listener != null) {
                                    listener.onCancelOrderSuccess();
                                }
                            }

                            @Override
                            public void onFail(int errorCode, String errorMsg, OrderCancelBean response) {
                                LoadingDialogHelper.Companion.getInstance().hideLoading();
                                if (listener != null) {
                                    // Unlike the fee path, no toast is shown here, so the error
                                    // goes only to the listener. The empty third argument is
                                    // passed on every failure report in this class.
                                    listener.onCancelOrderFailed(errorCode, errorMsg, "");
                                }
                            }
                        });
                    }
                });
            } else {
                // Any other status goes through the server-side plan calculation before anything
                // is cancelled.
                toCancelFor(context, listBean, listener);
            }
        }

        /**
         * 跳转取消运单
         */
        final void toCancelFor(Context context, ExpressOrderAppListPageRequestBean.ListBean listBean, OnCancelOrderListener listener) {
            // The branch below is picked by the status in the plan returned from the server, not
            // by the list item's cached status.
            AppNetHelper2.Companion.getInstance().cancelPlanCalculate(listBean.getOrderNo(), new ResultCallback<ExpressCancelPlanCalculateResp>() {
                @Override
                public void onStart() {
                    LoadingDialogHelper.Companion.getInstance().showLoading(context);
                }

                @Override
                public void onSuccess(ExpressCancelPlanCalculateResp plan) {
                    LoadingDialogHelper.Companion.getInstance().hideLoading();

                    // A null plan leaves the loading dialog hidden and reports nothing to the
                    // listener.
                    if (plan == null) return;
                    String expressStatus = plan.getExpressStatus();
                    // For WAIT_PICKUP and PICKING, the dialog shows the plan's deduction and
                    // refund amounts, and the same deduction is sent with the cancel request.
                    if ("WAIT_PICKUP".equals(expressStatus) || "PICKING".equals(expressStatus)) {
                        // When the item's cancel-plan flag is false, no dialog is shown and the
                        // listener is asked to refresh its list instead.
                        if (!listBean.isCancelPlan()) {
                            if (listener != null) {
                                listener.onNeedToFreshDataList();
                            }
                            return;
                        }
                        DialogHelper.Companion.showCancelOrderDialog(context, plan.getCancelCustomerDeductionsAmount(), plan.getRefundAmount(), new OnCommonDialogListener() {
                            @Override
                            public void onRightBtnClick() {
                                // This overload also passes the deduction amount taken from the
                                // plan shown in the dialog.
                                AppNetHelper2.Companion.getInstance().expressOrderCancel(listBean.getOrderNo(), plan.getCancelCustomerDeductionsAmount(), new ResultCallback<OrderCancelBean>() {
                                    @Override
                                    public void onStart() {
                                        LoadingDialogHelper.Companion.getInstance().showLoading(context);
                                    }

                                    @Override
                                    public void onSuccess(OrderCancelBean data) {
                                        LoadingDialogHelper.Companion.getInstance().hideLoading();
                                        ToastHelper.Companion.showToastCustom(context, "取消成功");
                                        if (listener != null) {
                                            listener.onCancelOrderSuccess();
                                        }
                                    }

                                    @Override
                                    public void onFail(int errorCode, String errorMsg, OrderCancelBean response) {
                                        LoadingDialogHelper.Companion.getInstance().hideLoading();
                                        // Error code -2 is handled on its own: its message is
                                        // shown and toCancelFor runs the whole plan calculation
                                        // again, so each -2 reply starts another round with the
                                        // amounts from the new plan. Any other code is shown as a
                                        // toast and reported to the listener.
                                        if (-2 != errorCode) {
                                            ToastHelper.Companion.showToastCustom(context, errorMsg);
                                            if (listener != null) {
                                                listener.onCancelOrderFailed(errorCode, errorMsg, "");
                                            }
                                            return;
                                        }
                                        ToastHelper.Companion.showToastCustom(context, errorMsg);
                                        toCancelFor(context, listBean, listener);
                                    }
                                });
                            }
                        });
                    } else if ("WAIT_TAKE".equals(expressStatus)) {
                        // A WAIT_TAKE order gets the plain confirm dialog and a cancel request
                        // without a deduction amount.
                        DialogHelper.Companion.showCommonPatternDialog(context, "是否取消订单？", "否", "是", new OnCommonDialogListener() {
                            @Override
                            public void onRightBtnClick() {
                                AppNetHelper2.Companion.getInstance().expressOrderCancel(listBean.getOrderNo(), new ResultCallback<OrderCancelBean>() {
                                    @Override
                                    public void onStart() {
                                        LoadingDialogHelper.Companion.getInstance().showLoading(context);
                                    }

                                    @Override
                                    public void onSuccess(OrderCancelBean data) {
                                        LoadingDialogHelper.Companion.getInstance().hideLoading();
                                        ToastHelper.Companion.showToastCustom(context, "取消成功");
                                        if (listener != null) {
                                            listener.onCancelOrderSuccess();
                                        }
                                    }

                                    @Override
                                    public void onFail(int errorCode, String errorMsg, OrderCancelBean response) {
                                        LoadingDialogHelper.Companion.getInstance().hideLoading();
                                        if (listener != null) {
                                            listener.onCancelOrderFailed(errorCode, errorMsg, "");
                                        }
                                    }
                                });
                            }
                        });
                    } else {
                        // Any other server status, null included, sends no cancel request and only
                        // asks the listener to refresh.
                        if (listener != null) {
                            listener.onNeedToFreshDataList();
                        }
                    }
                }

                @Override
                public void onFail(int errorCode, String errorMsg, ExpressCancelPlanCalculateResp response) {
                    LoadingDialogHelper.Companion.getInstance().hideLoading();

                    // A failed plan calculation only shows the error message, and the listener
                    // gets no callback.
                    ToastHelper.Companion.showToastCustom(context, errorMsg);
                }
            });
        }
    }

}
