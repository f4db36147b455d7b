/*
 * Binds the self_banner_ad_view layout: a RelativeLayout root with a close ImageView, a DotView
 * and a BaseViewPager. The inflate overloads create the tree and call bind. bind passes each ID
 * with the root to e9.f in a fixed order and stops at the first null result, throwing a
 * NullPointerException with that ID's resource name. Otherwise it casts each result to its view
 * type and returns the binding.
 */
package com.bravenia.adplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amap.api.col._3l.e9;
import com.bravenia.adplatform.R;
import com.bravenia.adplatform.base.BaseViewPager;
import com.bravenia.adplatform.view.DotView;

public final class SelfBannerAdViewBinding {
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView adCloseBtn;
    @NonNull
    public final DotView adDotView;
    @NonNull
    public final BaseViewPager adViewPager;

    private SelfBannerAdViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView adCloseBtn,
            @NonNull DotView adDotView, @NonNull BaseViewPager adViewPager) {
        this.rootView = rootView;
        this.adCloseBtn = adCloseBtn;
        this.adDotView = adDotView;
        this.adViewPager = adViewPager;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelfBannerAdViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelfBannerAdViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Detached inflation; a true attachToParent needs a non-null parent because addView is
        // called on it directly.
        View root = inflater.inflate(R.layout.self_banner_ad_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelfBannerAdViewBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run close button, dots, then pager. id is reassigned before each one, so when
        // two are missing the message names the earlier, e.g. adDotView rather than adViewPager.
        missingId: {
            id = R.id.adCloseBtn;
            ImageView adCloseBtn = (ImageView) e9.f(id, rootView);
            if (adCloseBtn == null) {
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

            return new SelfBannerAdViewBinding((RelativeLayout) rootView, adCloseBtn, adDotView, adViewPager);
        }
        // getResourceName turns the numeric ID into its package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
