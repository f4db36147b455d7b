/*
 * Lists price-detail lines as a title and a price, with each price converted through
 * Util.changeF2Y. A single flag, set through normalOrder, picks the title color for every row.
 */
package com.talvaro.saas.customer.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.base.IBaseAdapter;
import com.talvaro.saas.customer.base.ViewHolder;
import com.talvaro.saas.customer.bean.SameCityPlaceOrderPriceDetailInfo;
import com.talvaro.saas.customer.utils.Util;

import java.util.List;

public final class SameCityPlaceOrderPriceDetailDialogAdapter extends IBaseAdapter<SameCityPlaceOrderPriceDetailInfo> {
    private boolean normalOrder;
    private int colorNormal;
    private int colorUnNormal;

    public SameCityPlaceOrderPriceDetailDialogAdapter(Context context, List<SameCityPlaceOrderPriceDetailInfo> dataList) {
        super(context, dataList, R.layout.same_city_place_order_price_detail_dialog_adapter);
        // Defaults to true, so titles use #333333 until normalOrder(false) is called.
        this.normalOrder = true;
        this.colorNormal = Color.parseColor("#333333");
        this.colorUnNormal = Color.parseColor("#666666");
    }

    @Override
    public void getConvertView(View view, List<SameCityPlaceOrderPriceDetailInfo> dataList, int position) {
        TextView titleView = (TextView) ViewHolder.getView(view, R.id.titleView);
        TextView priceView = (TextView) ViewHolder.getView(view, R.id.priceTextView);

        SameCityPlaceOrderPriceDetailInfo info = dataList.get(position);
        titleView.setText(info.getTitle());
        priceView.setText(Util.changeF2Y(info.getPrice()));

        // The title uses the lighter gray when normalOrder is false and the normal color
        // otherwise.
        if (!this.normalOrder) {
            titleView.setTextColor(this.colorUnNormal);
        } else {
            titleView.setTextColor(this.colorNormal);
        }
    }

    /**
     * Only stores the flag; rows already on screen keep their old title color until they are bound
     * again.
     */
    public final void normalOrder(boolean normalOrder) {
        this.normalOrder = normalOrder;
    }
}
