/*
 * Binds each price overflow entry kept by PriceDetailDialog to a row of the price detail list,
 * showing its plan name and customer amount.
 */
package com.talvaro.saas.customer.order.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.base.IBaseAdapter;
import com.talvaro.saas.customer.base.ViewHolder;
import com.talvaro.saas.customer.bean.ExpressOrderOverflowListBean;
import com.talvaro.saas.customer.utils.Util;

import java.util.List;

public final class PriceDetailDialogAdapter extends IBaseAdapter {

    public PriceDetailDialogAdapter(Context context, List<? extends ExpressOrderOverflowListBean> list) {
        super(context, (List<ExpressOrderOverflowListBean>) list, R.layout.price_detail_dialog_adapter);
    }

    @Override
    public void getConvertView(View view, List list, int position) {
        TextView planNameTextView = ViewHolder.getView(view, R.id.planNameTextView);
        TextView customerAmountTextView = ViewHolder.getView(view, R.id.customerAmountTextView);
        ExpressOrderOverflowListBean bean = (ExpressOrderOverflowListBean) list.get(position);
        String planName = bean.getPlanName();
        String customerAmount = bean.getCustomerAmount();
        planNameTextView.setText(planName);
        // The amount is shown after Util.changeF2Y, the same conversion the dialog applies to its
        // totals.
        customerAmountTextView.setText(Util.changeF2Y(customerAmount));
    }
}
