/*
 * Starts a copy of an existing order: after an arrears check, it opens one of two order-placing
 * screens and hands it the order's details and a source tag. Camera and batch orders count as
 * non-normal and go to the non-normal screen, and every other creation type goes to the normal
 * one. The nested Companion is the single shared instance that holds the entry point. The check's
 * callbacks drive a shared loading dialog, and the screen is started and the caller notified only
 * from the no-arrears callback.
 */
package com.talvaro.saas.customer.order;

import android.content.Context;
import android.content.Intent;

import com.talvaro.saas.customer.activity.SameCityPlaceOrderNewActivity;
import com.talvaro.saas.customer.activity.SameCityPlaceUnNormalOrderActivity;
import com.talvaro.saas.customer.base.LoadingDialogHelper;
import com.talvaro.saas.customer.bean.ExpressOrderAppDetailRequestBean;
import com.talvaro.saas.customer.bean.OrderCreationType;
import com.talvaro.saas.customer.bean.SameCityOrderFrom;
import com.talvaro.saas.customer.listener.CopyOrderListener;

public final class CopyOrderHelper {
    /**
     * Single shared holder of the helper's method, reached as CopyOrderHelper.Companion.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {

        private Companion() {}

        /**
         * 复制下单
         */
        public final void copy(Context context, ExpressOrderAppDetailRequestBean detail, CopyOrderListener listener) {
            // A null context or detail ends the call silently: no check runs and the listener is
            // never called.
            if (context == null) return;
            if (detail == null) return;

            int orderCreationType = detail.getOrderCreationType();
            // Example: a camera-order type makes this true and sends the copy to the non-normal
            // screen, while any other type besides batch leaves it false.
            final boolean unNormalOrder = orderCreationType == OrderCreationType.CameraOrder.getType() || orderCreationType == OrderCreationType.BatchOrder.getType();
            // Nothing in this method runs after this call, so all further work happens inside the
            // callbacks passed here.
            OrderThingsCheckHelper.Companion.haveArrears(context, true, unNormalOrder, orderCreationType, new OnOrderHasArrearsListener() {
                @Override
                public void onStart() {
                    LoadingDialogHelper.Companion.getInstance().showLoading(context);
                }

                @Override
                public void hasArrears() {
                    // When there are arrears, the loading dialog is hidden and nothing is opened,
                    // so the listener hears no success.
                    LoadingDialogHelper.Companion.getInstance().hideLoading();
                }

                @Override
                public void notHasArrears() {
                    LoadingDialogHelper.Companion.getInstance().hideLoading();
                    Intent intent = new Intent(context, unNormalOrder ? SameCityPlaceUnNormalOrderActivity.class: SameCityPlaceOrderNewActivity.class);
                    // This is the default source tag for a copied order. It is replaced below for
                    // camera and batch types, matching the screen choice made by unNormalOrder.
                    int from = SameCityOrderFrom.From_CopyOrder.getFrom();
                    if (orderCreationType == OrderCreationType.CameraOrder.getType()) {
                        from = SameCityOrderFrom.From_CopyOrder_CameraOrder.getFrom();
                    } else if (orderCreationType == OrderCreationType.BatchOrder.getType()) {
                        from = SameCityOrderFrom.From_CopyOrder_BatchOrder.getFrom();
                    }
                    // The extras carry the source tag and the full order detail under these two
                    // keys.
                    intent.putExtra("from", from);
                    intent.putExtra("expressOrderAppDetailRequestBean", detail);
                    context.startActivity(intent);
                    // Success is reported right after the activity is started, not after any order
                    // is placed.
                    if (listener != null) {
                        listener.onSuccess();
                    }
                }
            });
        }
    }

}
