/*
 * Holder for BaseQuickAdapter rows that normalizes the given item view's layout parameters before
 * passing it to BaseViewHolder.
 */
package com.talvaro.saas.customer.base;

import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.BaseViewHolder;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class IBaseRecyclerViewHolder2 extends BaseViewHolder {
    public static final Companion companion = new Companion((DefaultConstructorMarker) null);

    public IBaseRecyclerViewHolder2(View view) {
        super(companion.getView(view));
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private View getView(View v) {
            Intrinsics.checkNotNullParameter(v, "itemView");
            ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
            // With no parameters, the view gets screen width and WRAP_CONTENT (-2) height.
            // Existing parameters keep their width, but their height is changed in place to
            // WRAP_CONTENT.
            if (layoutParams == null) {
                v.setLayoutParams(new ViewGroup.LayoutParams(v.getResources().getDisplayMetrics().widthPixels, -2));
            } else {
                layoutParams.height = -2;
            }

            return v;
        }
    }
}
