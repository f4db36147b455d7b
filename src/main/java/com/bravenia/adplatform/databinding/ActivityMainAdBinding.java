/*
 * Inflates the main ad screen layout and keeps typed references to its RelativeLayout root, a
 * BannerAdView and five buttons. Both inflate overloads inflate without attaching, add the root to
 * the parent only when asked, and hand it to bind. bind checks the six ids in a fixed order
 * through e9.f(id, rootView). At the first null result it throws NullPointerException naming that
 * id's resource, so a binding is built only when all six fields are non-null.
 */
package com.bravenia.adplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.amap.api.col._3l.e9;
import com.bravenia.adplatform.R;
import com.bravenia.adplatform.ad.BannerAdView;

public final class ActivityMainAdBinding {
  private final RelativeLayout rootView;

  public final BannerAdView bannerAdView;

  public final Button insertScreenBtn;

  public final Button loadBannerBtn;

  public final Button setTokenBtn;

  public final Button splashAdBtn;

  public final Button userAdInterfaceBtn;

  public static ActivityMainAdBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public View getRoot() {
    return getRootView();
  }

  public static ActivityMainAdBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view by hand keeps the inflated root itself as the value
    // passed to bind. With attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_main_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public RelativeLayout getRootView() {
    return rootView;
  }

  private ActivityMainAdBinding(RelativeLayout rootView,
      BannerAdView bannerAdView, Button insertScreenBtn,
      Button loadBannerBtn, Button setTokenBtn, Button splashAdBtn,
      Button userAdInterfaceBtn) {
    this.rootView = rootView;
    this.bannerAdView = bannerAdView;
    this.insertScreenBtn = insertScreenBtn;
    this.loadBannerBtn = loadBannerBtn;
    this.setTokenBtn = setTokenBtn;
    this.splashAdBtn = splashAdBtn;
    this.userAdInterfaceBtn = userAdInterfaceBtn;
  }

  public static ActivityMainAdBinding bind(View rootView) {
    // Looks up each required view; the first missing id is reported.
    int id;
    // A break out of this labeled block skips the constructor and leaves id holding the id whose
    // result came back null.
    missingId: {
      id = R.id.bannerAdView;
      BannerAdView bannerAdView = (BannerAdView) e9.f(id, rootView);
      if (bannerAdView == null) {
        break missingId;
      }

      id = R.id.insertScreenBtn;
      Button insertScreenBtn = (Button) e9.f(id, rootView);
      if (insertScreenBtn == null) {
        break missingId;
      }

      // For example, if this result is null, id stays R.id.loadBannerBtn, the message names it,
      // and the last three ids are never checked.
      id = R.id.loadBannerBtn;
      Button loadBannerBtn = (Button) e9.f(id, rootView);
      if (loadBannerBtn == null) {
        break missingId;
      }

      id = R.id.setTokenBtn;
      Button setTokenBtn = (Button) e9.f(id, rootView);
      if (setTokenBtn == null) {
        break missingId;
      }

      id = R.id.splashAdBtn;
      Button splashAdBtn = (Button) e9.f(id, rootView);
      if (splashAdBtn == null) {
        break missingId;
      }

      id = R.id.userAdInterfaceBtn;
      Button userAdInterfaceBtn = (Button) e9.f(id, rootView);
      if (userAdInterfaceBtn == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; otherwise it throws
      // ClassCastException.
      return new ActivityMainAdBinding((RelativeLayout) rootView, bannerAdView, insertScreenBtn,
          loadBannerBtn, setTokenBtn, splashAdBtn, userAdInterfaceBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
