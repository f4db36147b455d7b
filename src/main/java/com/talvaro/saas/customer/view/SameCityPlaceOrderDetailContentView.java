/*
 * Hosts the order detail screen: a title bar, a courier-location refresh button and a bottom sheet
 * holding SameCityPlaceOrderDetailPanelView, to which it forwards the order bean and the panel
 * listener. setData may first rewrite an unpaid order with almost no time left as canceled.
 * freshState then moves the sheet, but only when the status differs from lastStatus, and the
 * children are refreshed last. The sheet only moves once initViews has assigned behavior, because
 * behaviorStateChange skips a null behavior.
 */
package com.talvaro.saas.customer.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.base.BaseKotlinRelativeLayout;
import com.talvaro.saas.customer.base.CommonTitleView;
import com.talvaro.saas.customer.bean.ExpressOrderAppDetailRequestBean;
import com.talvaro.saas.customer.bean.OrderCreationType;
import com.talvaro.saas.customer.bean.OrderStatus;
import com.talvaro.saas.customer.listener.OnSameCityOrderPanelViewListener;
import com.talvaro.saas.customer.map.MapCourierLocationFreshBtnView;
import com.talvaro.saas.customer.utils.ILog;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 同城下单订单详情主容器视图
 */
public final class SameCityPlaceOrderDetailContentView extends BaseKotlinRelativeLayout {
    /**
     * Behavior of the bottomSheet child, assigned in initViews and null before that.
     */
    private BottomSheetBehavior<?> behavior;
    public Map<Integer, View> _$_findViewCache;

    /**
     * Called on courier refresh clicks; the same listener is also handed to the panel view.
     */
    @Nullable
    private OnSameCityOrderPanelViewListener onSameCityOrderPanelViewListener;

    /**
     * Status last applied to the sheet, starting as the literal "status", so the first freshState
     * call acts unless the bean's status equals that literal. Repeated setData calls with an
     * unchanged status leave the sheet where the user dragged it.
     */
    @NotNull
    private String lastStatus = "status";

    public SameCityPlaceOrderDetailContentView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        _$_findViewCache = new LinkedHashMap<>();
        init();
    }

    /**
     * Expanding locks the sheet open by turning dragging off, and collapsing lets the user drag it
     * again.
     */
    private final void behaviorStateChange(boolean expanded) {
        if (this.behavior != null) {
            this.behavior.setState(expanded ? BottomSheetBehavior.STATE_EXPANDED : BottomSheetBehavior.STATE_COLLAPSED);
        }
        if (this.behavior != null) {
            this.behavior.setDraggable(!expanded);
        }
    }

    /**
     * A null status is compared as "", so a bean without a status updates lastStatus once and then
     * stops acting.
     */
    private final void freshState(ExpressOrderAppDetailRequestBean expressOrderAppDetailRequestBean) {
        String expressStatus = expressOrderAppDetailRequestBean.getExpressStatus();
        if (expressStatus == null) {
            expressStatus = "";
        }
        if (TextUtils.equals(this.lastStatus, expressStatus)) {
            return;
        }
        this.lastStatus = expressStatus;
        boolean isNormalOrder = expressOrderAppDetailRequestBean.getOrderCreationType() == OrderCreationType.NormalOrder.getType();
        // While the order awaits payment or acceptance, normal orders get a collapsed sheet and
        // every other creation type an expanded one.
        if (TextUtils.equals(expressStatus, OrderStatus.Status_WaitPay.getStatus()) || TextUtils.equals(expressStatus, OrderStatus.Status_WaitTake.getStatus())) {
            behaviorStateChange(!isNormalOrder);
            return;
        }
        // Statuses while the courier is on the way collapse the sheet, and finished statuses
        // expand and lock it. Any other status leaves the sheet unchanged, though lastStatus has
        // already been updated.
        if (TextUtils.equals(expressStatus, OrderStatus.Status_WaitPickUp.getStatus()) || TextUtils.equals(expressStatus, OrderStatus.Status_Picking.getStatus()) || TextUtils.equals(expressStatus, OrderStatus.Status_Distributtion.getStatus())) {
            behaviorStateChange(false);
        } else if (TextUtils.equals(expressStatus, OrderStatus.Status_Completed.getStatus()) || TextUtils.equals(expressStatus, OrderStatus.Status_Canceled.getStatus()) || TextUtils.equals(expressStatus, OrderStatus.Status_Refunded.getStatus())) {
            behaviorStateChange(true);
        }
    }

    /**
     * Reads the listener at click time, so one set after initListeners still receives clicks; with
     * no listener the click does nothing.
     */
    private static final void onCourierLocationFreshClick(SameCityPlaceOrderDetailContentView sameCityPlaceOrderDetailContentView, View view) {
        OnSameCityOrderPanelViewListener onSameCityOrderPanelViewListener = sameCityPlaceOrderDetailContentView.onSameCityOrderPanelViewListener;
        if (onSameCityOrderPanelViewListener != null) {
            onSameCityOrderPanelViewListener.onCourierMapLocationFresh();
        }
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        _$_findViewCache.clear();
    }

    @Override
    public View _$_findCachedViewById(int id) {
        // Same lazy cache as the other views: a miss falls back to findViewById and a found view
        // is stored.
        Map<Integer, View> map = _$_findViewCache;
        View view = map.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                map.put(id, view);
            } else {
                view = null;
            }
        }
        return view;
    }

    @Override
    public int getLayoutViewId() {
        return R.layout.same_city_place_order_detail_content_view;
    }

    @Override
    public void initListeners() {
        ((MapCourierLocationFreshBtnView) _$_findCachedViewById(R.id.mapCourierLocationFreshBtnView)).setOnClickListener(view -> onCourierLocationFreshClick(this, view));
    }

    @Override
    public void initViews() {
        ((CommonTitleView) _$_findCachedViewById(R.id.commonTitleView)).setTitle("订单详情");
        // BottomSheetBehavior.from requires the bottomSheet view's layout params to carry a bottom
        // sheet behavior, and throws otherwise.
        this.behavior = BottomSheetBehavior.from((RelativeLayout) _$_findCachedViewById(R.id.bottomSheet));
        BottomSheetBehavior<?> bottomSheetBehavior = this.behavior;
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onSlide(@NotNull View view, float slideOffset) {
                }

                @Override
                public void onStateChanged(@NotNull View view, int newState) {
                    ILog.Companion.e("=========onStateChanged=========:: " + newState);
                    // The spacer is opaque only in STATE_EXPANDED and transparent in every other
                    // state, including dragging and settling.
                    SameCityPlaceOrderDetailContentView.this._$_findCachedViewById(R.id.spaceBgMarginView).setAlpha(newState == BottomSheetBehavior.STATE_EXPANDED ? 1.0f : 0.0f);
                }
            });
        }
    }

    /**
     * A null bean is ignored. An unpaid order whose timeRemaining parses below 2 counts as
     * canceled: "1", or null read as "0", turns it canceled, while "5" keeps it unpaid. A
     * non-integer such as "1.5" throws, is printed and leaves the status unchanged.
     */
    public final void setData(@Nullable ExpressOrderAppDetailRequestBean expressOrderAppDetailRequestBean) {
        if (expressOrderAppDetailRequestBean == null) {
            return;
        }
        String expressStatus = expressOrderAppDetailRequestBean.getExpressStatus();
        if (TextUtils.equals(expressStatus, OrderStatus.Status_WaitPay.getStatus())) {
            try {
                String timeRemaining = expressOrderAppDetailRequestBean.getTimeRemaining();
                if (Integer.parseInt(timeRemaining != null ? timeRemaining : "0") < 2) {
                    expressStatus = OrderStatus.Status_Canceled.getStatus();
                    // Writing the status back into the bean makes the panel and all its children
                    // render the order as canceled too.
                    expressOrderAppDetailRequestBean.setExpressStatus(expressStatus);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Runs after the rewrite so that a just-expired order expands the sheet like a canceled
        // one; the refresh button shows only while the courier is on the way.
        freshState(expressOrderAppDetailRequestBean);
        ((MapCourierLocationFreshBtnView) _$_findCachedViewById(R.id.mapCourierLocationFreshBtnView)).setVisibility((TextUtils.equals(expressStatus, OrderStatus.Status_WaitPickUp.getStatus()) || TextUtils.equals(expressStatus, OrderStatus.Status_Picking.getStatus()) || TextUtils.equals(expressStatus, OrderStatus.Status_Distributtion.getStatus())) ? View.VISIBLE : View.GONE);
        ((SameCityPlaceOrderDetailPanelView) _$_findCachedViewById(R.id.sameCityPlaceOrderDetailPanelView)).setData(expressOrderAppDetailRequestBean);
    }

    /**
     * The listener is kept here for the refresh button and passed to the panel, which hands it on
     * to its own children.
     */
    public final void setOnSameCityOrderPanelViewListener(@Nullable OnSameCityOrderPanelViewListener onSameCityOrderPanelViewListener) {
        this.onSameCityOrderPanelViewListener = onSameCityOrderPanelViewListener;
        ((SameCityPlaceOrderDetailPanelView) _$_findCachedViewById(R.id.sameCityPlaceOrderDetailPanelView)).setOnSameCityOrderPanelViewListener(onSameCityOrderPanelViewListener);
    }

    public SameCityPlaceOrderDetailContentView(@NotNull Context context) {
        super(context);
        _$_findViewCache = new LinkedHashMap<>();
        init();
    }
}
