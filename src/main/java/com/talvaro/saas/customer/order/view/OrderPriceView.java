/*
 * Bottom price bar of an order, showing goods weight, total price, a pay button and a login row,
 * and passing taps to one OnOrderPriceViewListener. Each tap handler checks the listener for null,
 * so taps made before a listener is set do nothing. The login row follows the PrefHelper login
 * state and is checked again in onResume and on every window focus change.
 */
package com.talvaro.saas.customer.order.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.base.BaseKotlinRelativeLayout;
import com.talvaro.saas.customer.utils.PrefHelper;
import com.talvaro.saas.customer.view.CommonNewBtnView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OrderPriceView extends BaseKotlinRelativeLayout {

    /**
     * One listener serves all three taps, and setting a new one replaces the old.
     */
    @Nullable
    private OnOrderPriceViewListener onOrderPriceViewListener;

    public OrderPriceView(@NotNull Context context) {
        super(context);
        init();
    }

    public OrderPriceView(@NotNull Context context, @NotNull AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @Override
    public void initViews() {
        // The button text can be set only after inflation has created the button view.
        inflate(getContext(), R.layout.order_price_view, this);
        ((CommonNewBtnView) this._$_findCachedViewById(R.id.commonBtnViewForPayBtn)).setBtnText("确认支付");
    }

    /**
     * Wires three click targets: the goods detail row, the pay button through its own
     * setBtnClickListener, and the login row.
     */
    @Override
    public void initListeners() {
        ((LinearLayoutCompat) this._$_findCachedViewById(R.id.goodsDetailItemView)).setOnClickListener(view -> onPriceDetailClickBody(this, view));
        ((CommonNewBtnView) this._$_findCachedViewById(R.id.commonBtnViewForPayBtn)).setBtnClickListener(view -> onPayClickBody(this, view));
        ((RelativeLayout) this._$_findCachedViewById(R.id.loginItemView)).setOnClickListener(view -> onLoginClickBody(this, view));
    }

    static final void onPriceDetailClickBody(OrderPriceView priceView, View view) {
        // The null check keeps a tap made before setOnOrderPriceViewListener from throwing.
        if (null != priceView.onOrderPriceViewListener) {
            priceView.onOrderPriceViewListener.onPriceDetailItemClick();
        }

    }

    static final void onLoginClickBody(OrderPriceView priceView, View view) {
        if (null != priceView.onOrderPriceViewListener) {
            priceView.onOrderPriceViewListener.toLogin();
        }

    }

    /**
     * Animates the arrow to an absolute angle rather than by an offset, so calling rotation(180)
     * twice leaves it at 180; animate() starts by itself without start().
     */
    public final void rotation(float degrees) {
        ((ImageView) this._$_findCachedViewById(R.id.downArrowImageView)).animate().rotation(degrees);
    }

    /**
     * Shows the weight with a kilogram suffix, e.g. weight "5" gives "5公斤"; only desc decides
     * whether the detail row is visible.
     */
    public final void setGoodsInfo(@Nullable String desc, @Nullable String weight) {
        ((TextView) this._$_findCachedViewById(R.id.goodsDetailTextView)).setText(weight + "公斤");
        LinearLayoutCompat goodsDetailItemView = (LinearLayoutCompat) this._$_findCachedViewById(R.id.goodsDetailItemView);
        // 没有物品描述时隐藏但保留占位
        boolean isDescEmpty = desc == null || desc.length() == 0;
        // An INVISIBLE row takes no taps either, so the price-detail callback cannot fire while
        // desc is empty. For example, desc "" gives INVISIBLE and desc "books" gives VISIBLE.
        goodsDetailItemView.setVisibility(isDescEmpty ? View.INVISIBLE : View.VISIBLE);
    }

    @Nullable
    public final OnOrderPriceViewListener getOnOrderPriceViewListener() {
        return this.onOrderPriceViewListener;
    }

    public final void setOnOrderPriceViewListener(@Nullable OnOrderPriceViewListener onOrderPriceViewListener) {
        this.onOrderPriceViewListener = onOrderPriceViewListener;
    }

    /**
     * Sets the currency sign on every call together with the price string, which is shown as given
     * with no formatting.
     */
    public final void setTotalPrice(@Nullable String price) {
        ((TextView) this._$_findCachedViewById(R.id.unitTextView)).setText("￥");
        ((TextView) this._$_findCachedViewById(R.id.totalMoneyTextView)).setText(price);
    }

    /**
     * Hides the login row when PrefHelper reports a login and shows it otherwise.
     */
    public final void onResume() {
        ((RelativeLayout) this._$_findCachedViewById(R.id.loginItemView)).setVisibility(PrefHelper.Companion.isLogin() ? View.GONE : View.VISIBLE);
    }

    /**
     * Runs on both focus gain and focus loss, so the login row is checked again each time the
     * window's focus changes.
     */
    @Override
    public void onWindowFocusChanged(boolean isChanged) {
        super.onWindowFocusChanged(isChanged);
        onResume();
    }

    static final void onPayClickBody(OrderPriceView priceView, View view) {
        // Passes the pay button tap on only when a listener is set.
        if (null != priceView.onOrderPriceViewListener) {
            priceView.onOrderPriceViewListener.onStartPay();
        }

    }
}
