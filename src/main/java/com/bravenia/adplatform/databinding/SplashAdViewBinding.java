/*
 * Binds the splash_ad_view layout, whose root LinearLayout is itself exposed as
 * splashAdContainerView, so the binding does no child lookups. inflate builds the tree and bind
 * wraps it, failing only on a null root or a root that is not a LinearLayout.
 */
package com.bravenia.adplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravenia.adplatform.R;

public final class SplashAdViewBinding {
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout splashAdContainerView;

    private SplashAdViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout splashAdContainerView) {
        this.rootView = rootView;
        this.splashAdContainerView = splashAdContainerView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SplashAdViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SplashAdViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Detached inflation; parent must be non-null when attachToParent is true, since addView
        // is called on it.
        View root = inflater.inflate(R.layout.splash_ad_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SplashAdViewBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The container and the root are the same object: both fields refer to rootView.
        LinearLayout splashAdContainerView = (LinearLayout) rootView;

        return new SplashAdViewBinding((LinearLayout) rootView, splashAdContainerView);
    }
}
