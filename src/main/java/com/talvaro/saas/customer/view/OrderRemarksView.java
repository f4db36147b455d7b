/*
 * Shows the order remark in a TextView. Tapping the row opens a remark dialog prefilled with the
 * current text. The result goes back through setReMarks, so dialog edits and external calls both
 * set the text and then notify the listener, sending "" for a null remark.
 */
package com.talvaro.saas.customer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.base.BaseKotlinRelativeLayout;
import com.talvaro.saas.customer.dialog.DialogHelper;
import com.talvaro.saas.customer.dialog.OnOrderRemarkListener;
import com.talvaro.saas.customer.listener.OnSameCityOrderPanelViewListener;

import java.util.LinkedHashMap;
import java.util.Map;

public final class OrderRemarksView extends BaseKotlinRelativeLayout {

    /**
     * Null until setOnSameCityOrderPanelViewListener. setReMarks checks it before reporting.
     */
    private OnSameCityOrderPanelViewListener onSameCityOrderPanelViewListener;
    /**
     * Views keyed by id. Only non-null lookups are stored.
     */
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();

    public OrderRemarksView(Context context, AttributeSet attrs) {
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
        // initListeners and setReMarks cast remarkContentItemView to LinearLayoutCompat and
        // remarkContentTextView to TextView from this layout.
        return R.layout.order_remarks_view;
    }

    @Override
    public void initListeners() {
        ((LinearLayoutCompat) _$_findCachedViewById(R.id.remarkContentItemView)).setOnClickListener(v -> showRemarkDialog(this, v));
    }

    /**
     * 设置面板监听
     * @param viewListener 监听
     */
    public void setOnSameCityOrderPanelViewListener(OnSameCityOrderPanelViewListener viewListener) {
        this.onSameCityOrderPanelViewListener = viewListener;
    }

    /**
     * 设置备注内容
     */
    public void setReMarks(String remarks) {
        ((TextView) _$_findCachedViewById(R.id.remarkContentTextView)).setText(remarks);
        if (onSameCityOrderPanelViewListener != null) {
            // The TextView gets remarks as given, but the listener gets "" for null.
            onSameCityOrderPanelViewListener.onRemarksFresh(remarks == null ? "" : remarks);
        }
    }

    /**
     * 打开备注输入框
     */
    private static void showRemarkDialog(OrderRemarksView view, View v) {
        // The dialog starts from the TextView's current text, so an existing remark is edited
        // rather than retyped.
        DialogHelper.Companion.showDialogForRemarks(view.getContext(), ((TextView) view._$_findCachedViewById(R.id.remarkContentTextView)).getText().toString(), new OnOrderRemarkListener() {
            @Override
            public void onResult(String remarks) {
                // Routing through setReMarks means a dialog result updates the text and notifies
                // the listener exactly as an external call does.
                view.setReMarks(remarks);
            }
        });
    }

}
