/*
 * Adapts BaseQuickAdapter so that subclasses fill rows through getConvertView with the full data
 * list and a position, not a single item. The constructor copies the given items into the
 * adapter's own data with addData. convert then reads getData(), so the list field is not read
 * again.
 */
package com.talvaro.saas.customer.base;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public abstract class IBaseRecyclerViewAdapter2<T> extends BaseQuickAdapter<T, IBaseRecyclerViewHolder2> {
    private Context context;
    private List<? extends T> list;
    private int layoutId;

    public abstract void getConvertView(IBaseRecyclerViewHolder2 viewHolder, List<? extends T> list, int position);

    public void convert(IBaseRecyclerViewHolder2 helper, T item) {
        Intrinsics.checkNotNullParameter(helper, "helper");
        List<T> data = this.getData();
        Intrinsics.checkNotNullExpressionValue(data, "data");
        // The position comes from the holder's adapter position, not from the item argument.
        this.getConvertView(helper, data, helper.getAdapterPosition());
    }

    public IBaseRecyclerViewAdapter2(Context context, List<? extends T> list, int layoutId) {
        super(layoutId);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "list");
        this.context = context;
        this.list = list;
        this.layoutId = layoutId;
        this.addData(list);
    }
}
