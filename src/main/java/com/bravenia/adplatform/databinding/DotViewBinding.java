/*
 * Wraps an inflated dot_view layout whose root is a RelativeLayout and exposes its five child
 * views as final fields. The inflate overloads create the tree and pass its root to bind, which
 * looks up each child by ID and either builds the binding or throws. Callers then read the fields,
 * or take getRoot() to place the tree in a hierarchy.
 */
package com.bravenia.adplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;
import com.bravenia.adplatform.R;

public final class DotViewBinding {
    private final RelativeLayout rootView;
    @NonNull
    public final View dot1View;
    @NonNull
    public final View dot2View;
    @NonNull
    public final View dot3View;
    @NonNull
    public final View dot4View;
    @NonNull
    public final View dot5View;

    private DotViewBinding(@NonNull RelativeLayout rootView, @NonNull View dot1View, @NonNull View dot2View,
            @NonNull View dot3View, @NonNull View dot4View, @NonNull View dot5View) {
        this.rootView = rootView;
        this.dot1View = dot1View;
        this.dot2View = dot2View;
        this.dot3View = dot3View;
        this.dot4View = dot4View;
        this.dot5View = dot5View;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DotViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DotViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false lets the inflater use parent only to build layout params for root.
        // Attaching, when asked, happens on the next line, so parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.dot_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DotViewBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the ID being looked up, so breaking out of this block leaves it naming
        // the first child that was not found. Children are checked from 1 to 5, so if dot2View and
        // dot4View are both absent the error names dot2View.
        missingId: {
            id = R.id.dot1View;
            View dot1View = ViewBindings.findChildViewById(rootView, id);
            if (dot1View == null) {
                break missingId;
            }

            id = R.id.dot2View;
            View dot2View = ViewBindings.findChildViewById(rootView, id);
            if (dot2View == null) {
                break missingId;
            }

            id = R.id.dot3View;
            View dot3View = ViewBindings.findChildViewById(rootView, id);
            if (dot3View == null) {
                break missingId;
            }

            id = R.id.dot4View;
            View dot4View = ViewBindings.findChildViewById(rootView, id);
            if (dot4View == null) {
                break missingId;
            }

            id = R.id.dot5View;
            View dot5View = ViewBindings.findChildViewById(rootView, id);
            if (dot5View == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a RelativeLayout.
            return new DotViewBinding((RelativeLayout) rootView, dot1View, dot2View, dot3View, dot4View, dot5View);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
