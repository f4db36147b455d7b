/*
 * Declares the typed handle for the goods_info_select_dialog layout, which exposes nine views,
 * among them a GridView, a SeekBar, a LinearLayoutCompat and a CommonNewBtnView. The constructor
 * stores each view in a final field in the order given. The static inflate and bind overloads
 * create or attach an instance, using either DataBindingUtil's default component or an explicit
 * one passed as Object, and cast the library's result to this type.
 */
package com.talvaro.saas.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.view.CommonNewBtnView;

public abstract class GoodsInfoSelectDialogBinding extends ViewDataBinding {

    public final ImageView closeBtn;
    public final GridView gridView;
    public final SeekBar seekBar;
    public final TextView setCommonBtn;
    public final CommonNewBtnView submitBtn;
    public final TextView textView28;
    public final TextView textView29;
    public final androidx.appcompat.widget.LinearLayoutCompat titleView;
    public final TextView weightTextView;

    /**
     * The arguments must arrive in exactly this order. Four of them are TextView, so swapping two
     * of those would still compile but would point the fields at the wrong views.
     */
    public GoodsInfoSelectDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView closeBtn, GridView gridView, SeekBar seekBar
        , TextView setCommonBtn, CommonNewBtnView submitBtn, TextView textView28, TextView textView29
        , androidx.appcompat.widget.LinearLayoutCompat titleView, TextView weightTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeBtn = closeBtn;
        this.gridView = gridView;
        this.seekBar = seekBar;
        this.setCommonBtn = setCommonBtn;
        this.submitBtn = submitBtn;
        this.textView28 = textView28;
        this.textView29 = textView29;
        this.titleView = titleView;
        this.weightTextView = weightTextView;
    }

    public static GoodsInfoSelectDialogBinding inflate(LayoutInflater inflater) {
        // Uses whatever component is set as the default in DataBindingUtil, which is null when
        // none has been set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GoodsInfoSelectDialogBinding inflate(LayoutInflater inflater,
                                                       Object bindingComponent) {
        return (GoodsInfoSelectDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.goods_info_select_dialog, null, false, bindingComponent);
    }

    public static GoodsInfoSelectDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GoodsInfoSelectDialogBinding inflate(LayoutInflater inflater,
                                                       ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast relies on the library building the binding that matches
        // goods_info_select_dialog for this layout id.
        return (GoodsInfoSelectDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.goods_info_select_dialog, root, attachToRoot, bindingComponent);
    }

    public static GoodsInfoSelectDialogBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GoodsInfoSelectDialogBinding bind(View view, Object bindingComponent) {
        return (GoodsInfoSelectDialogBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.goods_info_select_dialog);
    }
}
