/*
 * Binds the self_banner_ad_content_view layout, a RelativeLayout root holding one required
 * ImageView, exposed as selfBannerAdContentImageView. Either inflate overload builds the tree and
 * delegates to bind. bind finds the image by ID under the root and returns the binding, or throws
 * a NullPointerException naming the missing ID.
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

public final class SelfBannerAdContentViewBinding {
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView selfBannerAdContentImageView;

    private SelfBannerAdContentViewBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView selfBannerAdContentImageView) {
        this.rootView = rootView;
        this.selfBannerAdContentImageView = selfBannerAdContentImageView;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelfBannerAdContentViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelfBannerAdContentViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached, so parent only supplies layout params; with attachToParent true, a
        // null parent fails at addView.
        View root = inflater.inflate(R.layout.self_banner_ad_content_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelfBannerAdContentViewBinding bind(@NonNull View rootView) {
        int id;
        // Reaching the code after this block means the lookup returned null; id still holds the ID
        // that was searched for, which feeds the error message.
        missingId: {
            id = R.id.selfBannerAdContentImageView;
            ImageView selfBannerAdContentImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (selfBannerAdContentImageView == null) {
                break missingId;
            }

            return new SelfBannerAdContentViewBinding((RelativeLayout) rootView, selfBannerAdContentImageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
