/*
 * Inflates the splash ad layout and keeps typed references to its RelativeLayout root and its
 * SplashAdView. Both inflate overloads pass the inflated root to bind. bind checks the single id
 * through e9.f(id, rootView) and throws NullPointerException naming that id when the result is
 * null, so a binding never holds a null view.
 */
package com.bravenia.adplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.amap.api.col._3l.e9;
import com.bravenia.adplatform.R;
import com.bravenia.adplatform.ad.SplashAdView;

public final class ActivitySplashAdBinding {
  private final RelativeLayout rootView;

  public final SplashAdView splashAdView;

  public static ActivitySplashAdBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public View getRoot() {
    return getRootView();
  }

  public static ActivitySplashAdBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root itself. With
    // attachToParent true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_splash_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public RelativeLayout getRootView() {
    return rootView;
  }

  private ActivitySplashAdBinding(RelativeLayout rootView,
      SplashAdView splashAdView) {
    this.rootView = rootView;
    this.splashAdView = splashAdView;
  }

  public static ActivitySplashAdBinding bind(View rootView) {
    // Looks up the required view; a missing id is reported.
    int id;
    missingId: {
      id = R.id.splashAdView;
      SplashAdView splashAdView = (SplashAdView) e9.f(id, rootView);
      if (splashAdView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; otherwise it throws
      // ClassCastException.
      return new ActivitySplashAdBinding((RelativeLayout) rootView, splashAdView);
    }
    // Reached only after the break, with id still holding the id that was checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
