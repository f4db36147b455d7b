/*
 * Binds the self_insert_screen_ad_view layout, which, unlike the banner layout, has a LinearLayout
 * root holding a close ImageView, a DotView and a BaseViewPager. Either inflate overload builds
 * the tree and calls bind. bind passes each ID in order to e9.f and throws a NullPointerException
 * with the resource name of the first ID whose result is null. Otherwise it returns a binding over
 * all three.
 */
package com.bravenia.adplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amap.api.col._3l.e9;
import com.bravenia.adplatform.R;
import com.bravenia.adplatform.base.BaseViewPager;
import com.bravenia.adplatform.view.DotView;

public final class SelfInsertScreenAdViewBinding {
    /**
     * Typed as LinearLayout, so getRoot returns the layout root without a cast.
     */
    private final LinearLayout rootView;
    @NonNull
    public final ImageView adDialogCloseBtn;
    @NonNull
    public final DotView adDotView;
    @NonNull
    public final BaseViewPager adViewPager;

    private SelfInsertScreenAdViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView adDialogCloseBtn,
            @NonNull DotView adDotView, @NonNull BaseViewPager adViewPager) {
        this.rootView = rootView;
        this.adDialogCloseBtn = adDialogCloseBtn;
        this.adDotView = adDotView;
        this.adViewPager = adViewPager;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelfInsertScreenAdViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelfInsertScreenAdViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Detached inflation; attaching is done with addView, so a true attachToParent requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.self_insert_screen_ad_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelfInsertScreenAdViewBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so the error after the block reports the first missing
        // child, checked as close button, dots, then pager.
        missingId: {
            id = R.id.adDialogCloseBtn;
            ImageView adDialogCloseBtn = (ImageView) e9.f(id, rootView);
            if (adDialogCloseBtn == null) {
                break missingId;
            }

            id = R.id.adDotView;
            DotView adDotView = (DotView) e9.f(id, rootView);
            if (adDotView == null) {
                break missingId;
            }

            id = R.id.adViewPager;
            BaseViewPager adViewPager = (BaseViewPager) e9.f(id, rootView);
            if (adViewPager == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if bind receives a view that is not a
            // LinearLayout.
            return new SelfInsertScreenAdViewBinding((LinearLayout) rootView, adDialogCloseBtn, adDotView,
                    adViewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
