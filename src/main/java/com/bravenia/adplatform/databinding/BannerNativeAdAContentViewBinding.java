/*
 * Inflates the native banner content layout and keeps typed references to its RelativeLayout root,
 * a creative button, four images and two text views. Both inflate overloads pass the inflated root
 * to bind. bind uses the root itself as bannerAdContentParentView. It then looks up seven child
 * ids in a fixed order with ViewBindings.findChildViewById, which returns null when no descendant
 * has the id. The first null ends the lookups and throws NullPointerException naming that id's
 * resource, so a binding is built only with every field set.
 */
package com.bravenia.adplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import com.bravenia.adplatform.R;

public final class BannerNativeAdAContentViewBinding {
  private final RelativeLayout rootView;

  public final RelativeLayout bannerAdContentParentView;

  public final Button btnNativeCreative;

  public final ImageView imgNativeDislike;

  public final ImageView ivNativeAdLogo;

  public final ImageView ivNativeIcon;

  public final ImageView ivNativeImage;

  public final TextView tvNativeAdDesc;

  public final TextView tvNativeAdTitle;

  public static BannerNativeAdAContentViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public View getRoot() {
    return getRootView();
  }

  public static BannerNativeAdAContentViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root, which bind casts.
    // With attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.banner_native_ad_a_content_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public RelativeLayout getRootView() {
    return rootView;
  }

  private BannerNativeAdAContentViewBinding(RelativeLayout rootView,
      RelativeLayout bannerAdContentParentView, Button btnNativeCreative,
      ImageView imgNativeDislike, ImageView ivNativeAdLogo,
      ImageView ivNativeIcon, ImageView ivNativeImage,
      TextView tvNativeAdDesc, TextView tvNativeAdTitle) {
    this.rootView = rootView;
    this.bannerAdContentParentView = bannerAdContentParentView;
    this.btnNativeCreative = btnNativeCreative;
    this.imgNativeDislike = imgNativeDislike;
    this.ivNativeAdLogo = ivNativeAdLogo;
    this.ivNativeIcon = ivNativeIcon;
    this.ivNativeImage = ivNativeImage;
    this.tvNativeAdDesc = tvNativeAdDesc;
    this.tvNativeAdTitle = tvNativeAdTitle;
  }

  public static BannerNativeAdAContentViewBinding bind(View rootView) {
    // Looks up each required view; the first missing id is reported.
    int id;
    missingId: {
      // The root doubles as the content parent, so the cast requires the layout's root to be a
      // RelativeLayout; otherwise it throws ClassCastException before any lookup runs.
      RelativeLayout bannerAdContentParentView = (RelativeLayout) rootView;

      // The order of the lookups decides which id is reported: if both the dislike image and the
      // title are absent, the message names img_native_dislike.
      id = R.id.btn_native_creative;
      Button btnNativeCreative = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnNativeCreative == null) {
        break missingId;
      }

      id = R.id.img_native_dislike;
      ImageView imgNativeDislike = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgNativeDislike == null) {
        break missingId;
      }

      id = R.id.iv_native_ad_logo;
      ImageView ivNativeAdLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNativeAdLogo == null) {
        break missingId;
      }

      id = R.id.iv_native_icon;
      ImageView ivNativeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNativeIcon == null) {
        break missingId;
      }

      id = R.id.iv_native_image;
      ImageView ivNativeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNativeImage == null) {
        break missingId;
      }

      id = R.id.tv_native_ad_desc;
      TextView tvNativeAdDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNativeAdDesc == null) {
        break missingId;
      }

      id = R.id.tv_native_ad_title;
      TextView tvNativeAdTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNativeAdTitle == null) {
        break missingId;
      }

      // The same RelativeLayout is passed as both rootView and bannerAdContentParentView.
      return new BannerNativeAdAContentViewBinding(bannerAdContentParentView,
          bannerAdContentParentView, btnNativeCreative, imgNativeDislike, ivNativeAdLogo,
          ivNativeIcon, ivNativeImage, tvNativeAdDesc, tvNativeAdTitle);
    }
    // Reached only through a break, with id holding the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
