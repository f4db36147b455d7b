/*
 * Goods-info row of a same-city order panel. Tapping it opens a goods selection dialog through the
 * shared DialogInstanceHelper, and the picked goods and weight come back through
 * setCurrentGoodsInfo. setCurrentGoodsInfo records the values in the helper, shows the goods text
 * with commas replaced by "、", and forwards both values to an optional
 * OnSameCityOrderPanelViewListener. Detaching from the window resets the helper.
 */
package com.talvaro.saas.customer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.base.BaseKotlinRelativeLayout;
import com.talvaro.saas.customer.dialog.DialogInstanceHelper;
import com.talvaro.saas.customer.listener.OnGoodsInfoSelectListener;
import com.talvaro.saas.customer.listener.OnSameCityOrderPanelViewListener;

import java.util.LinkedHashMap;
import java.util.Map;

public final class OrderGoodsInfoView extends BaseKotlinRelativeLayout {
    /**
     * Optional; while null, setCurrentGoodsInfo updates only the helper and the text view.
     */
    private OnSameCityOrderPanelViewListener onSameCityOrderPanelViewListener;
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();

    public OrderGoodsInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    // Entry point for the click listener set in initListeners
    public static void onGoodsInfoClick(OrderGoodsInfoView view, View clickedView) {
        openGoodsInfoSelectDialog(view, clickedView);
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        this._$_findViewCache.clear();
    }

    @Override
    public View _$_findCachedViewById(int viewId) {
        Map<Integer, View> map = this._$_findViewCache;
        View view = map.get(Integer.valueOf(viewId));
        if (view == null) {
            View findViewById = findViewById(viewId);
            if (findViewById != null) {
                map.put(Integer.valueOf(viewId), findViewById);
                return findViewById;
            }
            return null;
        }
        return view;
    }

    @Override
    public int getLayoutViewId() {
        return R.layout.order_goods_info_view;
    }

    /**
     * Clicks on goodsInfoClickView go through onGoodsInfoClick to openGoodsInfoSelectDialog, which
     * ignores the clicked view.
     */
    @Override // com.talvaro.saas.customer.base.BaseKotlinRelativeLayout
    public void initListeners() {
        ((LinearLayoutCompat) _$_findCachedViewById(R.id.goodsInfoClickView)).setOnClickListener(v -> onGoodsInfoClick(this, v));
    }

    private static final void openGoodsInfoSelectDialog(OrderGoodsInfoView orderGoodsInfoView, View it) {
        orderGoodsInfoView.showGoodsInfoSelectDialog();
    }

    @Override // android.view.View
    public void onDetachedFromWindow() {
        // Reset runs before super's detach work, each time this view leaves its window.
        DialogInstanceHelper.Companion.getInstance().reset();
        super.onDetachedFromWindow();
    }

    public final void setCurrentGoodsInfo(String goodsInfo, String goodsWeight) {
        // The helper receives the raw values, before a null goodsInfo is replaced by "".
        DialogInstanceHelper.Companion.getInstance().setCurrentGoodsInfo(goodsInfo, goodsWeight);
        if (goodsInfo == null) {
            goodsInfo = "";
        }
        String shownText = goodsInfo;
        // "Food,Fruit" is shown as "Food、Fruit", but the listener below still receives the text
        // with commas.
        if (shownText.contains(",")) {
            shownText = shownText.replace(",", "、");
        }
        ((TextView) _$_findCachedViewById(R.id.goodsInfoContentTextView)).setText(shownText);
        OnSameCityOrderPanelViewListener onSameCityOrderPanelViewListener = this.onSameCityOrderPanelViewListener;
        if (onSameCityOrderPanelViewListener == null) {
            return;
        }
        // A null goodsWeight reaches the listener as the string "null", and a null goodsInfo
        // arrives as "".
        onSameCityOrderPanelViewListener.onGoodsInfoFresh(goodsInfo, String.valueOf(goodsWeight));
    }

    public final void setOnSameCityOrderPanelViewListener(OnSameCityOrderPanelViewListener onSameCityOrderPanelViewListener) {
        this.onSameCityOrderPanelViewListener = onSameCityOrderPanelViewListener;
    }

    public final void showGoodsInfoSelectDialog() {
        DialogInstanceHelper.Companion.getInstance().showGoodsInfoSelectDialog(getContext(), false, new OnGoodsInfoSelectListener() {
            @Override // com.talvaro.saas.customer.listener.OnGoodsInfoSelectListener
            public void onSelected(String goodsInfo, int weight) {
                // The choice goes through setCurrentGoodsInfo, so the helper, the text and the
                // listener all update. Weight 2 arrives as "2".
                OrderGoodsInfoView.this.setCurrentGoodsInfo(goodsInfo, String.valueOf(weight));
            }
        });
    }
}
