/*
 * Bottom bar of the same-city order panel: it switches between a logged-out item and a logged-in
 * item and routes the login, price-detail and pay taps. Login state comes from the "token" entry
 * in KeyValueStore and is read on each window focus change. Price-detail and pay taps go to the
 * OnSameCityOrderPanelViewListener. The fresh methods and isNormalOrder let the panel push the
 * goods text, the total fee and the pre-pay tip state in.
 */
package com.talvaro.saas.customer.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.base.BaseKotlinRelativeLayout;
import com.talvaro.saas.customer.listener.OnSameCityOrderPanelViewListener;
import com.talvaro.saas.customer.presenter.SendSmsType;
import com.talvaro.saas.customer.utils.PageEnterHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import storage.KeyValueStore;

/***
 * 同城订单底部控制类
 **/
public final class SameCityOrderBottomControlView extends BaseKotlinRelativeLayout {

    /**
     * Receives the price-detail and pay taps; while it is null those taps do nothing.
     */
    @Nullable
    private OnSameCityOrderPanelViewListener onSameCityOrderPanelViewListener;

    public SameCityOrderBottomControlView(@NotNull Context context) {
        super(context);
        init();
    }

    public SameCityOrderBottomControlView(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @Override
    public int getLayoutViewId() {
        return R.layout.same_city_order_bottom_control_view;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Logged in means a non-empty token, so a null or empty token counts as logged out; this
        // runs on focus loss too, not only on gain.
        boolean hasLog = !TextUtils.isEmpty((CharSequence) KeyValueStore.get("token"));
        _$_findCachedViewById(R.id.unLoggedItemView).setVisibility(hasLog ? GONE : VISIBLE);
        _$_findCachedViewById(R.id.loggedItemView).setVisibility(hasLog ? VISIBLE : GONE);
    }

    /**
     * 初始化点击事件
     **/
    @Override
    public void initListeners() {
        // 这里点击事件并没有，就是起到一个拦截点击事件作用
        _$_findCachedViewById(R.id.sameCityOrderBottomControlFrameView).setOnClickListener(new SameCityBottomControlClickListener());
        // The three action views get listeners carrying this view and indexes 0 to 2, which tell
        // them apart.
        _$_findCachedViewById(R.id.loginBtnView).setOnClickListener(new SameCityBottomControlIndexedListener(this, 0));
        _$_findCachedViewById(R.id.priceDetailedItemView).setOnClickListener(new SameCityBottomControlIndexedListener(this, 1));
        ((CommonNewBtnView) _$_findCachedViewById(R.id.sureToPayBtnView)).setBtnClickListener(new SameCityBottomControlIndexedListener(this, 2));
    }

    public final void setOnSameCityOrderPanelViewListener(@Nullable OnSameCityOrderPanelViewListener onSameCityOrderPanelViewListener) {
        this.onSameCityOrderPanelViewListener = onSameCityOrderPanelViewListener;
    }

    public final void freshGoodsInfo(@Nullable String goodsInfo) {
        ((TextView) _$_findCachedViewById(R.id.goodsInfoTextView)).setText(goodsInfo);
    }

    /**
     * The text is shown as given, so any formatting of the amount is up to the caller.
     */
    public final void freshTotalPrice(@NotNull String price) {
        ((TextView) _$_findCachedViewById(R.id.totalPayFeeTextView)).setText(price);
    }

    /**
     * A normal order hides the pre-pay tip, and any other order shows it.
     */
    public final void isNormalOrder(boolean isNormalOrder) {
        _$_findCachedViewById(R.id.prePayTipTextView).setVisibility(isNormalOrder ? GONE : VISIBLE);
    }

    public final void rotation() {
    }

    public static void openLoginClick(SameCityOrderBottomControlView controlView, View it) {
        // Opens login tagged with the same-city SMS type; when focus comes back,
        // onWindowFocusChanged switches between the logged-out and logged-in items.
        PageEnterHelper.Companion.toLogin(controlView.getContext(), SendSmsType.SameCity.getType());
    }

    public static void showPriceDetailClick(SameCityOrderBottomControlView controlView, View it) {
        if (controlView.onSameCityOrderPanelViewListener != null) {
            controlView.onSameCityOrderPanelViewListener.onPreViewPriceDetail();
        }
    }

    /**
     * Confirming payment is left entirely to the listener; with none set, the tap is ignored.
     */
    public static void onSureToPayClick(SameCityOrderBottomControlView controlView, View it) {
        if (controlView.onSameCityOrderPanelViewListener != null) {
            controlView.onSameCityOrderPanelViewListener.onSureToPay();
        }
    }

    public static void emptyClick(View o) {

    }
}
