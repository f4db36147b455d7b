/*
 * Wraps the banner ad layout, whose root LinearLayout is itself the banner container. bind looks
 * up no child views, so rootView and bannerAdContainerView refer to the same object, and the only
 * checks are for null and for the cast.
 */
package com.bravenia.adplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bravenia.adplatform.R;

public final class BannerAdViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout bannerAdContainerView;

  public static BannerAdViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public View getRoot() {
    return getRootView();
  }

  public static BannerAdViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.banner_ad_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public LinearLayout getRootView() {
    return rootView;
  }

  private BannerAdViewBinding(LinearLayout rootView, LinearLayout bannerAdContainerView) {
    this.rootView = rootView;
    this.bannerAdContainerView = bannerAdContainerView;
  }

  public static BannerAdViewBinding bind(View rootView) {
    // This is an explicit null check, because no child lookup here would otherwise fail first and
    // report the problem.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout's root to be a LinearLayout; otherwise it throws
    // ClassCastException.
    LinearLayout bannerAdContainerView = (LinearLayout) rootView;
    return new BannerAdViewBinding(bannerAdContainerView, bannerAdContainerView);
  }
}
