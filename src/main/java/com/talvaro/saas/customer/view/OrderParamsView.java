/*
 * A composite order panel that passes goods, pickup-time and tip behaviour to child views in its
 * layout and has no logic of its own beyond forwarding. Registering a listener gives it to the
 * three children, which then report their changes straight to it.
 */
package com.talvaro.saas.customer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.base.BaseKotlinRelativeLayout;
import com.talvaro.saas.customer.listener.OnSameCityOrderPanelViewListener;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * @DESC : 同城下单面板
 * <p>
 * 包含物品、取货时间、小费等界面元素
 */
public final class OrderParamsView extends BaseKotlinRelativeLayout {

    /**
     * Kept here as well, but the children report through their own references, which are set only
     * by setOnSameCityOrderPanelViewListener below.
     */
    private OnSameCityOrderPanelViewListener onSameCityOrderPanelViewListener;
    /**
     * Views keyed by id. Only non-null lookups are stored, so a missing id is searched for again
     * on each call.
     */
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();

    public OrderParamsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        _$_findViewCache.clear();
    }

    @Override
    public View _$_findCachedViewById(int id) {
        Map<Integer, View> map = _$_findViewCache;
        View view = map.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                map.put(id, view);
            }
        }
        return view;
    }

    @Override
    public int getLayoutViewId(){
        // The forwarding methods cast orderGoodsInfoView, orderPickUpTimeView and orderTipFeeView
        // from this layout to their view types.
        return R.layout.order_params_view;
    }

    /**
     * 打开物品类型选择器
     */
    public void showGoodsInfoSelectDialog() {
        ((OrderGoodsInfoView) _$_findCachedViewById(R.id.orderGoodsInfoView)).showGoodsInfoSelectDialog();
    }

    /**
     * 设置物品参数
     *
     * @param goodsInfo 物品描述,以”,“分割 示例：“通用,证件”
     * @param weight    物品估重，单位公斤
     */
    public void setCurrentGoodsInfo(String goodsInfo, String weight) {
        ((OrderGoodsInfoView) _$_findCachedViewById(R.id.orderGoodsInfoView)).setCurrentGoodsInfo(goodsInfo, weight);
    }

    /**
     * 设置面板监听
     * @param viewListener 监听
     */
    public void setOnSameCityOrderPanelViewListener(OnSameCityOrderPanelViewListener viewListener) {
        // The same listener object goes to the goods, pickup-time and tip children. Calling this
        // again replaces it in all three.
        this.onSameCityOrderPanelViewListener = viewListener;
        ((OrderGoodsInfoView) _$_findCachedViewById(R.id.orderGoodsInfoView)).setOnSameCityOrderPanelViewListener(viewListener);
        ((OrderPickUpTimeView) _$_findCachedViewById(R.id.orderPickUpTimeView)).setOnSameCityOrderPanelViewListener(viewListener);
        ((OrderTipFeeView) _$_findCachedViewById(R.id.orderTipFeeView)).setOnSameCityOrderPanelViewListener(viewListener);
    }

    /**
     * 设置小费
     *
     * @param tipFee 小费金额，整数类型，单位分
     */
    public void setTipFee(String tipFee) {
        ((OrderTipFeeView) _$_findCachedViewById(R.id.orderTipFeeView)).setTipFee(tipFee);
    }

}
