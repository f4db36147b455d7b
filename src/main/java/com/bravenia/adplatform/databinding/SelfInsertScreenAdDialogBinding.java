/*
 * Binds the self_insert_screen_ad_dialog layout, a RelativeLayout root wrapping a single
 * SelfInsertScreenAdView. The inflate overloads build the tree and call bind. bind passes that
 * child's ID and the root to e9.f, casts the result to SelfInsertScreenAdView and returns the
 * binding, or throws a NullPointerException naming the ID when the result is null.
 */
package com.bravenia.adplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amap.api.col._3l.e9;
import com.bravenia.adplatform.R;
import com.bravenia.adplatform.ad.self.SelfInsertScreenAdView;

public final class SelfInsertScreenAdDialogBinding {
    private final RelativeLayout rootView;
    @NonNull
    public final SelfInsertScreenAdView selfInsertScreenAdView;

    private SelfInsertScreenAdDialogBinding(@NonNull RelativeLayout rootView,
            @NonNull SelfInsertScreenAdView selfInsertScreenAdView) {
        this.rootView = rootView;
        this.selfInsertScreenAdView = selfInsertScreenAdView;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelfInsertScreenAdDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelfInsertScreenAdDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is used only for layout params here; a true attachToParent with a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.self_insert_screen_ad_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelfInsertScreenAdDialogBinding bind(@NonNull View rootView) {
        int id;
        // Falling out of this block is the single failure path, and id still names the lookup that
        // came back null.
        missingId: {
            id = R.id.selfInsertScreenAdView;
            SelfInsertScreenAdView selfInsertScreenAdView = (SelfInsertScreenAdView) e9.f(id, rootView);
            if (selfInsertScreenAdView == null) {
                break missingId;
            }

            return new SelfInsertScreenAdDialogBinding((RelativeLayout) rootView, selfInsertScreenAdView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
