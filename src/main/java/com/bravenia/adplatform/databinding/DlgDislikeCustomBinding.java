/*
 * Inflates the custom dislike dialog layout and keeps typed references to its LinearLayout root, a
 * TTDislikeListView and a prompt TextView. Both inflate overloads pass the inflated root to bind.
 * bind checks the two ids in order through e9.f(id, rootView). At the first null result it throws
 * NullPointerException naming that id's resource, so a binding is created only with both fields
 * set.
 */
package com.bravenia.adplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.col._3l.e9;
import com.bytedance.sdk.openadsdk.dislike.TTDislikeListView;
import com.bravenia.adplatform.R;

public final class DlgDislikeCustomBinding {
  private final LinearLayout rootView;

  public final TTDislikeListView lvDislikeCustom;

  public final TextView tvPersonalizePrompt;

  public static DlgDislikeCustomBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public View getRoot() {
    return getRootView();
  }

  public static DlgDislikeCustomBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root. With attachToParent
    // true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dlg_dislike_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public LinearLayout getRootView() {
    return rootView;
  }

  private DlgDislikeCustomBinding(LinearLayout rootView,
      TTDislikeListView lvDislikeCustom, TextView tvPersonalizePrompt) {
    this.rootView = rootView;
    this.lvDislikeCustom = lvDislikeCustom;
    this.tvPersonalizePrompt = tvPersonalizePrompt;
  }

  public static DlgDislikeCustomBinding bind(View rootView) {
    // Looks up each required view; the first missing id is reported.
    int id;
    missingId: {
      // If this first result is null, the prompt id is never checked and the message names
      // lv_dislike_custom.
      id = R.id.lv_dislike_custom;
      TTDislikeListView lvDislikeCustom = (TTDislikeListView) e9.f(id, rootView);
      if (lvDislikeCustom == null) {
        break missingId;
      }

      id = R.id.tv_personalize_prompt;
      TextView tvPersonalizePrompt = (TextView) e9.f(id, rootView);
      if (tvPersonalizePrompt == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; otherwise it throws
      // ClassCastException.
      return new DlgDislikeCustomBinding((LinearLayout) rootView, lvDislikeCustom,
          tvPersonalizePrompt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
