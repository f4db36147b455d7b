/*
 * Gives ListView and GridView a BaseAdapter over the list passed at construction, with row
 * creation handled here and binding left to subclasses. getView inflates a row only when there is
 * none to recycle and calls getConvertView every time. Subclasses must therefore set every field
 * of the row, or recycled rows keep earlier values.
 */
package com.talvaro.saas.customer.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.LayoutRes;

import java.util.List;

/**
 * ListView/GridView adapter: every row inflates layoutId once and is filled by getConvertView.
 * T 为我们的数据类
 */
public abstract class IBaseAdapter<T> extends BaseAdapter {
    private final Context context;
    /**
     * The caller's list is kept by reference, so later changes to it appear after
     * notifyDataSetChanged.
     */
    private final List<T> list;
    @LayoutRes
    private final int layoutId;

    public IBaseAdapter(Context context, List<T> list, @LayoutRes int layoutId) {
        this.context = context;
        this.list = list;
        this.layoutId = layoutId;
    }

    public abstract void getConvertView(View itemView, List<T> list, int position);

    @Override
    public int getCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change when items move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // parent supplies the layout params but the row is not attached (false); the list view
            // attaches it.
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        }
        getConvertView(convertView, list, position);
        return convertView;
    }
}
