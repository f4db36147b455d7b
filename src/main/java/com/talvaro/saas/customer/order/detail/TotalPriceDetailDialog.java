/*
 * Shows an order's fee breakdown in a bottom sheet, with a close button and an entry to the
 * billing rules page. setExpressOrderAppDetailRequestBean fills the shared list in a fixed order:
 * first the base fee rows from addItemsFromDetail, then the order's extra fee items with a
 * non-zero amount, then an optional special delivery row. The adapter wraps that same list, so
 * rows added before or after initViews appear once the adapter is notified. setFrom decides
 * whether the billing rules entry is visible.
 */
package com.talvaro.saas.customer.order.detail;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.base.ItemExpandListView;
import com.talvaro.saas.customer.bean.ExpressOrderAppDetailRequestBean;
import com.talvaro.saas.customer.bean.ExpressOrderOverflowListBean;
import com.talvaro.saas.customer.bean.OrderCreationType;
import com.talvaro.saas.customer.dialog.BaseBottomSheetDialog;
import com.talvaro.saas.customer.order.view.PriceDetailDialogAdapter;
import com.talvaro.saas.customer.utils.PageEnterHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：总价详情弹出框
 */
public final class TotalPriceDetailDialog extends BaseBottomSheetDialog {
    /**
     * 数据
     */
    private final ArrayList<ExpressOrderOverflowListBean> list = new ArrayList<>();

    /**
     * Stays null until initViews runs, which is why the setter checks it before notifying.
     */
    private PriceDetailDialogAdapter adapter;

    /**
     * 来源，为 1 时显示计费规则入口
     */
    private int from;

    /**
     * The base dialog receives the layout resource that holds the close button, the billing rules
     * entry and the expandable list.
     */
    public TotalPriceDetailDialog(Context context) {
        super(context, R.layout.total_price_detail_dialog);
    }

    @Override
    public void initListeners() {
        /*关闭*/
        ((ImageView) findViewById(R.id.closePriceDetailDialogImageView)).setOnClickListener(v -> {
            // 关闭dialog
            dismiss();
        });
        /*计费规则*/
        ((RelativeLayout) findViewById(R.id.questionWhyImageView)).setOnClickListener(v -> {
            // Opens the billing rules page using the dialog's context.
            PageEnterHelper.Companion.toBillingRules(getContext());
        });
    }

    @Override
    public void initViews() {
        // The adapter holds the dialog's own list instance, so later additions need only
        // notifyDataSetChanged and no new adapter.
        adapter = new PriceDetailDialogAdapter(getContext(), list);
        ((ItemExpandListView) findViewById(R.id.itemExpandListView)).setAdapter(adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }


    /**
     * detailBean must not be null because it is dereferenced right away. Rows are only appended to
     * the list here.
     */
    public final void setExpressOrderAppDetailRequestBean(ExpressOrderAppDetailRequestBean detailBean) {
        addItemsFromDetail(detailBean);
        List<ExpressOrderOverflowListBean> items = detailBean.getExpressOrderOverflowList();
        if (null != items) {
            for (ExpressOrderOverflowListBean bean : items) {
                String price = bean.getCustomerAmount();
                // A null amount becomes "0" so it is skipped below together with empty amounts; a
                // value like "0.00" is not equal to "0" and is still listed.
                price = price == null ? "0" : price;
                if (TextUtils.isEmpty(price) || price.equals("0")) {
                    continue;
                }
                list.add(bean);
            }
        }
        // Adds one more row only when the one-to-many count is positive. The label is the special
        // delivery key and the amount is the numeric price converted to text.
        if (detailBean.getOrderOneToMany() > 0) {
            list.add(new ExpressOrderOverflowListBean(detailBean.getSpecialDeliveryDetailKey(), String.valueOf(detailBean.getCustomerSpecialDeliveryOrderPrice())));
        }
        // When the dialog has not been created yet, the rows stay in the list and show up once
        // initViews builds the adapter over it.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 描述：根据订单详情添加费用明细
     *
     * @param bean 订单详情
     */
    private void addItemsFromDetail(ExpressOrderAppDetailRequestBean bean) {
        String expressStatus = bean.getExpressStatus();
        int expressCreationType = bean.getOrderCreationType();
        // Camera and batch orders show only the prepaid delivery fee until their status is
        // "RECEIVED". After that they show the same distance and weight rows as every other
        // creation type.
        if ((OrderCreationType.CameraOrder.getType() == expressCreationType || OrderCreationType.BatchOrder.getType() == expressCreationType)) {
            if (!"RECEIVED".equals(expressStatus)) {
                /*预付*/
                String prePayFee = bean.getPrePayFee();
                // A missing prepaid fee is shown as "0" rather than dropped.
                prePayFee = prePayFee == null ? "0" : prePayFee;
                list.add(new ExpressOrderOverflowListBean("预付配送费", prePayFee));
            } else {
                /*里程费*/
                String distance = bean.getPlanRouteMileageNum();
                // Only adds a distance suffix when the value is non-empty, for example "12.5"
                // becomes "(12.5公里)".
                distance = TextUtils.isEmpty(distance) ? "" : "(" + distance + "公里)";

                String distanceFee = bean.getDistanceFee();
                distanceFee = distanceFee == null ? "0" : distanceFee;
                list.add(new ExpressOrderOverflowListBean("里程费" + distance, distanceFee));

                String goodsWeight = bean.getGoodsWeight();
                boolean noWeight = goodsWeight == null || goodsWeight.length() == 0;
                /*续重费*/
                String weightFee = bean.getWeightFee();
                weightFee = weightFee == null ? "0" : weightFee;
                try {
                    // The weight suffix is appended only when goodsWeight is non-empty, so a null
                    // or empty weight leaves the label as plain "续重费".
                    list.add(new ExpressOrderOverflowListBean("续重费" + (noWeight ? "" : "(" + bean.getGoodsWeight() + "公斤)"), weightFee));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            /*里程费*/
            String distance = bean.getPlanRouteMileageNum();
            distance = TextUtils.isEmpty(distance) ? "" : "(" + distance + "公里)";
            String distanceFee = bean.getDistanceFee();
            distanceFee = distanceFee == null ? "0" : distanceFee;
            list.add(new ExpressOrderOverflowListBean("里程费" + distance, distanceFee));

            String goodsWeight = bean.getGoodsWeight();
            boolean noWeight = goodsWeight == null || goodsWeight.length() == 0;

            /*续重费*/
            String weightFee = bean.getWeightFee();
            weightFee = weightFee == null ? "0" : weightFee;
            try {
                list.add(new ExpressOrderOverflowListBean("续重费" + (noWeight ? "" : "(" + bean.getGoodsWeight() + "公斤)"), weightFee));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /*小费*/
        int sourceOrderSpecial = bean.getSourceOrderSpecial();
        String tipFee = bean.getTotalTipFee();
        tipFee = tipFee == null ? "0" : tipFee;

        // When the source flag is 2, the tip row is left out only if the tip is exactly "0" (or
        // null, which becomes "0"). For any other flag the tip row is always added, even with "0".
        if (2 == sourceOrderSpecial) {
            // 小费为 0 时不显示
            if (!tipFee.equals("0")) {
                try {
                    list.add(new ExpressOrderOverflowListBean("小费", tipFee));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            //其他
            try {
                list.add(new ExpressOrderOverflowListBean("小费", tipFee));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Calls findViewById directly, so it needs the content view to be set up first. Only the value
     * 1 shows the billing rules entry; every other value hides it.
     */
    public final void setFrom(int from) {
        this.from = from;
        ((RelativeLayout) findViewById(R.id.questionWhyImageView)).setVisibility(1 == from ? View.VISIBLE : View.GONE);
    }
}
