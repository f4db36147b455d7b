/*
 * Binds the self_insert_screen_ad_content_view layout, whose RelativeLayout root must contain one
 * ImageView with the ID selfBannerAdContentImageView, the same ID the banner content layout uses.
 * inflate creates the tree and hands it to bind. bind finds the image beneath the root and returns
 * a binding exposing it, or throws a NullPointerException naming the ID when it is absent.
 */
package com.bravenia.adplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;
import com.bravenia.adplatform.R;

public final class SelfInsertScreenAdContentViewBinding {
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView selfBannerAdContentImageView;

    private SelfInsertScreenAdContentViewBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView selfBannerAdContentImageView) {
        this.rootView = rootView;
        this.selfBannerAdContentImageView = selfBannerAdContentImageView;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelfInsertScreenAdContentViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelfInsertScreenAdContentViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so parent only shapes the layout params; attaching happens below and
        // needs parent to be non-null.
        View root = inflater.inflate(R.layout.self_insert_screen_ad_content_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelfInsertScreenAdContentViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.selfBannerAdContentImageView;
            ImageView selfBannerAdContentImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (selfBannerAdContentImageView == null) {
                break missingId;
            }

            // Throws ClassCastException if the root passed to bind is not a RelativeLayout.
            return new SelfInsertScreenAdContentViewBinding((RelativeLayout) rootView, selfBannerAdContentImageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
