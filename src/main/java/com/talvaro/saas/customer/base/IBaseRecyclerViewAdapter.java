/*
 * Binds a list to a RecyclerView in which every row inflates the same layout id and a subclass
 * fills each row in getConvertView. onCreateViewHolder ignores parent and viewType and builds each
 * IBaseRecyclerViewHolder from the stored context and layout id. The raw-typed onBindViewHolder
 * casts the holder to IBaseRecyclerViewHolder, which works because this adapter only creates that
 * type.
 */
package com.talvaro.saas.customer.base;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 *
 * T 为我们的数据类
 */
public abstract class IBaseRecyclerViewAdapter<T> extends RecyclerView.Adapter {
    private Context context;
    private List<? extends T> list;
    private int layoutId;

    public abstract void getConvertView(IBaseRecyclerViewHolder viewHolder , List<? extends T> list,int position);

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.onBindViewHolder((IBaseRecyclerViewHolder) holder, position);
    }

    public void onBindViewHolder(IBaseRecyclerViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        List<? extends T> items = this.list;
        Intrinsics.checkNotNull(items);
        // The subclass gets the whole list plus the position, not a single item, and does the
        // indexing itself.
        this.getConvertView(holder, items, position);
    }

    public IBaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = this.context;
        Intrinsics.checkNotNull(context);
        return new IBaseRecyclerViewHolder(context, this.layoutId);
    }

    public IBaseRecyclerViewAdapter(Context context, List<? extends T> list, int layoutId) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "list");
        this.context = context;
        this.list = list;
        this.layoutId = layoutId;
    }

    public int getItemCount() {
        List<? extends T> items = this.list;
        // A null list counts as zero rows, although the constructor rejects null.
        return items == null ? 0 : items.size();
    }


}
