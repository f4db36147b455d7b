/*
 * Inflates the ad web-view layout and keeps typed references to its RelativeLayout root, the
 * return button and the WebView. Both inflate overloads end in bind. bind looks up each child by
 * id and throws NullPointerException naming the first id it cannot find, so a layout that lacks
 * one of these views fails when the binding is created rather than when a field is first used. The
 * one-argument inflate passes a null parent and does not attach.
 */
package com.bravenia.adplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;
import com.bravenia.adplatform.R;

public final class ActivityAdWebViewBinding {
  private final RelativeLayout rootView;

  public final Button returnBtn;

  public final WebView webView;

  public static ActivityAdWebViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public View getRoot() {
    return getRootView();
  }

  public static ActivityAdWebViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false, then adding the view by hand, keeps the inflated root
    // itself as the value passed to bind. With attachToParent true and a null parent,
    // parent.addView throws.
    View root = inflater.inflate(R.layout.activity_ad_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public RelativeLayout getRootView() {
    return rootView;
  }

  private ActivityAdWebViewBinding(RelativeLayout rootView, Button returnBtn,
      WebView webView) {
    this.rootView = rootView;
    this.returnBtn = returnBtn;
    this.webView = webView;
  }

  public static ActivityAdWebViewBinding bind(View rootView) {
    // Looks up each required view; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.returnBtn;
      // ViewBindings.findChildViewById searches the descendants of rootView and returns null when
      // no view has this id.
      Button returnBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (returnBtn == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout; any other root type
      // throws ClassCastException.
      return new ActivityAdWebViewBinding((RelativeLayout) rootView, returnBtn, webView);
    }
    // This point is reached only through a break, and id then holds the id that was not found; it
    // is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
