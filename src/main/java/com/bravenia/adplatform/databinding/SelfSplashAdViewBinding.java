/*
 * Binds the self_splash_ad_view layout, a RelativeLayout root holding a countdown TextView, two
 * LinearLayouts for jump buttons and an ImageView for the ad. The inflate overloads create the
 * tree and pass its root to bind. bind looks up the four children by ID with
 * ViewBindings.findChildViewById in declaration order. The first null lookup raises a
 * NullPointerException with that view's resource name, so callers get either a fully populated
 * binding or an exception.
 */
package com.bravenia.adplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;
import com.bravenia.adplatform.R;

public final class SelfSplashAdViewBinding {
    private final RelativeLayout rootView;
    @NonNull
    public final TextView adTimeCounterTextView;
    @NonNull
    public final LinearLayout jumpBtnView;
    @NonNull
    public final LinearLayout jumpCounterBtnView;
    @NonNull
    public final ImageView selfSplashAdImageView;

    private SelfSplashAdViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView adTimeCounterTextView,
            @NonNull LinearLayout jumpBtnView, @NonNull LinearLayout jumpCounterBtnView,
            @NonNull ImageView selfSplashAdImageView) {
        this.rootView = rootView;
        this.adTimeCounterTextView = adTimeCounterTextView;
        this.jumpBtnView = jumpBtnView;
        this.jumpCounterBtnView = jumpCounterBtnView;
        this.selfSplashAdImageView = selfSplashAdImageView;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelfSplashAdViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelfSplashAdViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching so parent only sets the layout params; the addView below
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.self_splash_ad_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelfSplashAdViewBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run counter text, jump button, jump counter button, then image. If jumpBtnView
        // and selfSplashAdImageView are both missing, id stops at jumpBtnView and the message
        // names it.
        missingId: {
            id = R.id.adTimeCounterTextView;
            TextView adTimeCounterTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (adTimeCounterTextView == null) {
                break missingId;
            }

            id = R.id.jumpBtnView;
            LinearLayout jumpBtnView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (jumpBtnView == null) {
                break missingId;
            }

            id = R.id.jumpCounterBtnView;
            LinearLayout jumpCounterBtnView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (jumpCounterBtnView == null) {
                break missingId;
            }

            id = R.id.selfSplashAdImageView;
            ImageView selfSplashAdImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (selfSplashAdImageView == null) {
                break missingId;
            }

            // Each child was cast to its declared type as it was found, so a view of another type
            // under one of these IDs throws ClassCastException rather than the missing-view error.
            return new SelfSplashAdViewBinding((RelativeLayout) rootView, adTimeCounterTextView, jumpBtnView,
                    jumpCounterBtnView, selfSplashAdImageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
