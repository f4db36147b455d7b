/*
 * Builds the same-city order panel, whose goods, pickup time, tip, billing rules and remarks rows
 * each open a dialog or page when tapped and write the result back into that row. initViews asks
 * the server for available times and fills the pickup row with the immediate-pickup text. A change
 * from a dialog or from a public setter is shown in its row first, then passed to the listener if
 * one is registered, so changes made before registration are shown but never reported. The goods
 * and pickup dialogs use the shared DialogInstanceHelper instance, which is reset when the panel
 * leaves the window.
 */
package com.talvaro.saas.customer.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.base.BaseKotlinRelativeLayout;
import com.talvaro.saas.customer.bean.AppointmentTimesRequestBean;
import com.talvaro.saas.customer.dialog.DialogHelper;
import com.talvaro.saas.customer.dialog.DialogInstanceHelper;
import com.talvaro.saas.customer.listener.OnGoodsInfoSelectListener;
import com.talvaro.saas.customer.listener.OnSameCityOrderPanelViewListener;
import com.talvaro.saas.customer.net.AppNetHelper;
import com.talvaro.saas.customer.net.ResultCallback;
import com.talvaro.saas.customer.order.view.OnAvailableTimeSelectListener;
import com.talvaro.saas.customer.order.view.OnTipsResultListener;
import com.talvaro.saas.customer.dialog.OnOrderRemarkListener;
import com.talvaro.saas.customer.utils.PageEnterHelper;
import com.talvaro.saas.customer.utils.Util;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * @DESC : 同城下单面板
 * <p>
 * 包含物品、取货时间、小费、计费规则、备注等界面元素
 */
public final class OrderParamsPanelView extends BaseKotlinRelativeLayout {

    /**
     * Receives each value the panel changes. It stays null until
     * setOnSameCityOrderPanelViewListener is called, and every call site checks for null first, so
     * a missing listener only skips the report.
     */
    OnSameCityOrderPanelViewListener onSameCityOrderPanelViewListener;
    /**
     * Views keyed by resource id, so repeated lookups skip findViewById; only non-null results are
     * stored, so an id missing from the layout is searched for again on each call.
     */
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();

    public OrderParamsPanelView(Context context) {
        super(context);
        init();
    }

    public OrderParamsPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        // After clearing, the next _$_findCachedViewById call searches the view hierarchy again.
        _$_findViewCache.clear();
    }

    @Override
    public View _$_findCachedViewById(int id) {
        // Example: the first call for pickupTimeItemView misses the map, finds the view with
        // findViewById and stores it, so a second call returns the stored view without searching.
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
        // The code below casts goodsItemView, pickupTimeItemView, tipsFeeItemView, regularItemView
        // and remarkItemView from this layout to CommonItemPatternView and then calls methods on
        // them.
        return R.layout.order_params_panel_view;
    }

    @Override
    public void initViews() {
        //获取配送时间数据器
        getPickupTimeFromServer();
    }

    private void getPickupTimeFromServer() {
        // The result arrives in a callback. Only onSuccess is handled here, so the pickup row
        // keeps its layout text until a usable result comes back.
        AppNetHelper.Companion.getInstance().getAvailableTimes(1, new ResultCallback<AppointmentTimesRequestBean>() {
            @Override
            public void onSuccess(AppointmentTimesRequestBean bean) {
                // A null bean or empty immediate-pickup text returns before touching the row or
                // the listener.
                if (bean == null) {
                    return;
                }
                String immediatelyTake = bean.getImmediatelyTake();
                if (TextUtils.isEmpty(immediatelyTake)) {
                    return;
                }
                ((CommonItemPatternView) _$_findCachedViewById(R.id.pickupTimeItemView)).setContent(immediatelyTake);
                if (onSameCityOrderPanelViewListener != null) {
                    // Reports the literal key "appointmentType" with the immediate-pickup text as
                    // the value, while a dialog selection reports the type and value chosen in the
                    // dialog.
                    onSameCityOrderPanelViewListener.onPickupTimeFresh("appointmentType", immediatelyTake);
                }
            }
        });
    }

    /**
     * Each of the five rows forwards its click to a static helper, passing this panel and the
     * clicked view.
     */
    @Override
    public void initListeners() {
        ((CommonItemPatternView) _$_findCachedViewById(R.id.goodsItemView)).setOnClickListener(v -> openGoodsInfoSelect(this, v));
        ((CommonItemPatternView) _$_findCachedViewById(R.id.pickupTimeItemView)).setOnClickListener(v -> openPickupTimeSelector(this, v));
        ((CommonItemPatternView) _$_findCachedViewById(R.id.tipsFeeItemView)).setOnClickListener(v -> openTipsPage(this, v));
        ((CommonItemPatternView) _$_findCachedViewById(R.id.regularItemView)).setOnClickListener(v -> openBillingRules(this, v));
        ((CommonItemPatternView) _$_findCachedViewById(R.id.remarkItemView)).setOnClickListener(v -> openRemarkDialog(this, v));
    }

    /**
     * 打开物品类型选择器
     */
    static void openGoodsInfoSelect(OrderParamsPanelView view, View v) {
        // Goes through the public method, so a tap and an external call open the goods dialog the
        // same way.
        view.showGoodsInfoSelectDialog();
    }

    /**
     * 打开预约配送时间选择器
     */
    static void openPickupTimeSelector(OrderParamsPanelView view, View v) {
        // On selection the row shows timeText while the listener gets type and value, with null
        // replaced by "", so the shown text and the reported value can differ.
        DialogInstanceHelper.Companion.getInstance().showPickupTimeSelectorDialog(view.getContext(), new OnAvailableTimeSelectListener() {
            @Override
            public void onSelect(String type, String value, String timeText, int oldLevel, int newLevel, int delayPrice) {
                ((CommonItemPatternView) view._$_findCachedViewById(R.id.pickupTimeItemView)).setContent(timeText);
                if (view.onSameCityOrderPanelViewListener != null) {
                    view.onSameCityOrderPanelViewListener.onPickupTimeFresh(type == null ? "" : type, value == null ? "" : value);
                }
            }
        });
    }

    /**
     * 打开小费设置页面
     */
    static void openTipsPage(OrderParamsPanelView view, View clickView) {
        // The row shows the returned tip converted by Util.changeF2Y with a "￥" prefix. The
        // listener gets the unconverted string, the same way setTipFee reports it.
        PageEnterHelper.Companion.toTipsPage(view.getContext(), new OnTipsResultListener() {
            @Override
            public void onResult(String newTips) {
                ((CommonItemPatternView) view._$_findCachedViewById(R.id.tipsFeeItemView)).setContent("￥" + Util.changeF2Y(newTips));
                if (view.onSameCityOrderPanelViewListener != null) {
                    view.onSameCityOrderPanelViewListener.onTipFeesFresh(newTips);
                }
            }
        });
    }

    /**
     * 打开计费规则说明界面
     */
    static void openBillingRules(OrderParamsPanelView view, View v) {
        // Only opens the billing rules page. Nothing comes back, so no row or listener changes.
        PageEnterHelper.Companion.toBillingRules(view.getContext());
    }

    /**
     * 打开备注输入框
     */
    static void openRemarkDialog(OrderParamsPanelView view, View v) {
        // The remark row's current content is the dialog's starting text, so the user edits the
        // existing remark. The result replaces the row and goes to the listener unchanged, with no
        // null-to-"" mapping as in setReMarks.
        DialogHelper.Companion.showDialogForRemarks(view.getContext(), ((CommonItemPatternView) view._$_findCachedViewById(R.id.remarkItemView)).getContent(), new OnOrderRemarkListener() {
            @Override
            public void onResult(String remarks) {
                ((CommonItemPatternView) view._$_findCachedViewById(R.id.remarkItemView)).setContent(remarks);
                if (view.onSameCityOrderPanelViewListener != null) {
                    view.onSameCityOrderPanelViewListener.onRemarksFresh(remarks);
                }
            }
        });
    }

    /**
     * 打开物品品类选择对话框
     */
    public void showGoodsInfoSelectDialog() {
        // The selected int weight is turned into a string and passed to setCurrentGoodsInfo, so
        // picks from the dialog and external calls share one display and notify path.
        DialogInstanceHelper.Companion.getInstance().showGoodsInfoSelectDialog(
                getContext(),
                false,
                new OnGoodsInfoSelectListener() {
                    @Override
                    public void onSelected(String itemInfos, int weight) {
                        OrderParamsPanelView.this.setCurrentGoodsInfo(itemInfos, String.valueOf(weight));
                    }
                });
    }

    /**
     * 物品参数设置
     *
     * @param goodsInfo 物品描述,以”,“分割 示例：“通用,证件”
     * @param weight    物品估重，单位公斤
     */
    public void setCurrentGoodsInfo(String goodsInfo, String weight) {
        // The shared helper gets the arguments as given, before the null check below, so a null
        // goodsInfo reaches it as null.
        DialogInstanceHelper.Companion.getInstance().setCurrentGoodsInfo(goodsInfo, weight);
        if(goodsInfo == null){
            goodsInfo = "";
        }
        String info;
        // Only the displayed text has its commas replaced with "、". Example: "通用,证件" with weight
        // "2" shows "通用、证件/2公斤".
        if (goodsInfo.contains(",")) {
            info = goodsInfo.replace(",", "、");
        } else {
            info = goodsInfo;
        }
        ((CommonItemPatternView) _$_findCachedViewById(R.id.goodsItemView)).setContent(info + "/" + weight + "公斤");
        if (onSameCityOrderPanelViewListener != null) {
            // The listener gets the comma-separated form. String.valueOf on a String weight
            // returns it unchanged, or "null" for null, and that same text also appears in the
            // row.
            onSameCityOrderPanelViewListener.onGoodsInfoFresh(goodsInfo, String.valueOf(weight));
        }
    }

    public void setOnSameCityOrderPanelViewListener(OnSameCityOrderPanelViewListener onSameCityOrderPanelViewListener) {
        this.onSameCityOrderPanelViewListener = onSameCityOrderPanelViewListener;
    }

    /**
     * 设置小费
     *
     * @param tipFee 小费金额，整数类型，单位分
     */
    public void setTipFee(String tipFee) {
        // A null tip counts as "0", and "0" returns early, so a zero tip neither updates the row
        // nor notifies the listener. A row already showing a tip keeps it. Example: "500" shows
        // "￥" plus Util.changeF2Y("500").
        if (tipFee == null) {
            tipFee = "0";
        }
        if ("0".equals(tipFee)) {
            return;
        }
        ((CommonItemPatternView) _$_findCachedViewById(R.id.tipsFeeItemView)).setContent("￥" + Util.changeF2Y(tipFee));
        if (onSameCityOrderPanelViewListener != null) {
            onSameCityOrderPanelViewListener.onTipFeesFresh(tipFee);
        }
    }

    /**
     * 设置备注内容
     */
    public void setReMarks(String remarks) {
        ((CommonItemPatternView) _$_findCachedViewById(R.id.remarkItemView)).setContent(remarks);
        // The row gets remarks as given, but the listener gets "" for null.
        if (onSameCityOrderPanelViewListener != null) {
            onSameCityOrderPanelViewListener.onRemarksFresh(remarks == null ? "" : remarks);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Clears the shared DialogInstanceHelper state before the base detach. Every user of that
        // same instance sees the reset, including OrderPickUpTimeView, which does the same on
        // detach.
        DialogInstanceHelper.Companion.getInstance().reset();
        super.onDetachedFromWindow();
    }
}
