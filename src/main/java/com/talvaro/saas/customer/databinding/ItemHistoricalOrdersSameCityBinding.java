/*
 * Defines the typed handle for the item_historical_orders_same_city layout: nineteen public view
 * fields plus static bind and inflate entry points. Callers reach the views through these fields
 * after inflate or bind, and the concrete subclass supplies the instances. Each non-deprecated
 * helper fetches DataBindingUtil's default component and forwards to a deprecated overload. That
 * overload asks ViewDataBinding to inflate or bind the layout and casts the binding to this type.
 */
package com.talvaro.saas.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bigman.wmzx.customcardview.library.CardView;
import com.talvaro.saas.customer.R;

public abstract class ItemHistoricalOrdersSameCityBinding extends ViewDataBinding {

    @NonNull
    public final TextView cancelOrderItem;
    /**
     * This CardView is the imported library class, not androidx.cardview, so code that casts or
     * styles it must use that type.
     */
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ConstraintLayout consTotal;
    @NonNull
    public final TextView fromAddress;
    @NonNull
    public final TextView fromNameAndPhone;
    @NonNull
    public final ImageView imageView26;
    @NonNull
    public final ImageView imageView27;
    @NonNull
    public final TextView payBtn;
    @NonNull
    public final TextView payClock;
    @NonNull
    public final TextView payStatus;
    @NonNull
    public final TextView sourceOrderNo;
    @NonNull
    public final TextView sourceOrderPlatform;
    @NonNull
    public final TextView sourceOrderText;
    @NonNull
    public final TextView textView132;
    @NonNull
    public final TextView textView85;
    @NonNull
    public final TextView timeCreateOrder;
    @NonNull
    public final TextView toAddress;
    @NonNull
    public final TextView toNameAndPhone;
    /**
     * Typed only as View, so callers get no widget-specific methods through this field.
     */
    @NonNull
    public final View view;

    /**
     * Parameters follow alphabetical order of field name, which is why textView132 comes before
     * textView85 by character comparison. With fourteen TextView parameters, a subclass that
     * passes views out of this order still compiles but binds them to the wrong fields.
     */
    public ItemHistoricalOrdersSameCityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView cancelOrderItem, CardView cardView, ConstraintLayout consTotal, TextView fromAddress,
        TextView fromNameAndPhone, ImageView imageView26, ImageView imageView27, TextView payBtn, TextView payClock,
        TextView payStatus, TextView sourceOrderNo, TextView sourceOrderPlatform, TextView sourceOrderText,
        TextView textView132, TextView textView85, TextView timeCreateOrder, TextView toAddress,
        TextView toNameAndPhone, View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelOrderItem = cancelOrderItem;
        this.cardView = cardView;
        this.consTotal = consTotal;
        this.fromAddress = fromAddress;
        this.fromNameAndPhone = fromNameAndPhone;
        this.imageView26 = imageView26;
        this.imageView27 = imageView27;
        this.payBtn = payBtn;
        this.payClock = payClock;
        this.payStatus = payStatus;
        this.sourceOrderNo = sourceOrderNo;
        this.sourceOrderPlatform = sourceOrderPlatform;
        this.sourceOrderText = sourceOrderText;
        this.textView132 = textView132;
        this.textView85 = textView85;
        this.timeCreateOrder = timeCreateOrder;
        this.toAddress = toAddress;
        this.toNameAndPhone = toNameAndPhone;
        this.view = view;
    }
    /**
     * Use on a view whose layout is item_historical_orders_same_city; the default component is
     * looked up on every call.
     */
    public static ItemHistoricalOrdersSameCityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemHistoricalOrdersSameCityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemHistoricalOrdersSameCityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemHistoricalOrdersSameCityBinding)bind(bindingComponent, view, R.layout.item_historical_orders_same_city);
    }
    /**
     * attachToRoot true adds the card to root; false only borrows root's layout parameters.
     */
    public static ItemHistoricalOrdersSameCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemHistoricalOrdersSameCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemHistoricalOrdersSameCityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_historical_orders_same_city, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    public static ItemHistoricalOrdersSameCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Equivalent to passing a null parent and false, so the card is returned unattached.
        return (ItemHistoricalOrdersSameCityBinding)inflateInternal(inflater, R.layout.item_historical_orders_same_city, null, false, bindingComponent);
    }
}
