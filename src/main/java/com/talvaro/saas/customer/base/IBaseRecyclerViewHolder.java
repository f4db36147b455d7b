/*
 * RecyclerView holder whose item view is inflated from a layout id, with child lookups cached
 * through ViewHolder.getView. The companion builds the item view before the superclass constructor
 * runs, because the superclass needs the finished view.
 */
package com.talvaro.saas.customer.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class IBaseRecyclerViewHolder extends RecyclerView.ViewHolder {
    public static final Companion companion = new Companion((DefaultConstructorMarker) null);

    public IBaseRecyclerViewHolder(Context context, int resId) {
        super(companion.getView(context, resId));
    }

    public final <T extends View> T getView(int viewId) {
        View view = ViewHolder.getView(this.itemView, viewId);
        Intrinsics.checkNotNullExpressionValue(view, "getView<T>(itemView , viewId)");
        // Throws if no child has viewId. The cast to T is unchecked, so a wrong T fails at the
        // caller.
        return (T) view;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private View getView(Context context, int resId) {
            Intrinsics.checkNotNullParameter(context, "context");
            // With a null root, inflate does not apply the root's XML layout parameters, which is
            // why the fallback below is needed.
            View view = LayoutInflater.from(context).inflate(resId, null);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams == null) {
                Intrinsics.checkNotNull(context);
                // -2 is WRAP_CONTENT: the row spans the screen width, for example 1080 px, and is
                // as tall as its content.
                layoutParams = new ViewGroup.LayoutParams(context.getResources().getDisplayMetrics().widthPixels, -2);
            }

            view.setLayoutParams(layoutParams);
            return view;
        }
    }
}
