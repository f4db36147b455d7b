/*
 * Exposes the PhotoView of the activity_documents_image_order layout as a typed field and offers
 * static ways to get a binding for that layout. The inflate and bind overloads without a component
 * add DataBindingUtil's default component and forward to the @Deprecated overloads. Those pass
 * R.layout.activity_documents_image_order to ViewDataBinding, which inflates a new tree or binds
 * an existing one. A subclass supplies the view through the constructor.
 */
package com.talvaro.saas.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvaro.saas.customer.R;
import uk.co.senab.photoview.PhotoView;

public abstract class ActivityDocumentsImageOrderBinding extends ViewDataBinding {
  @NonNull
  public final PhotoView documentsImagePhotoView;

  /**
   * Subclasses pass in a view that has already been found in the tree, and _localFieldCount goes
   * unchanged to ViewDataBinding.
   */
  public ActivityDocumentsImageOrderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PhotoView documentsImagePhotoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.documentsImagePhotoView = documentsImagePhotoView;
  }

  @NonNull
  public static ActivityDocumentsImageOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true and root is non-null, LayoutInflater adds the inflated tree to root.
    // If root is null, no parent layout params are applied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDocumentsImageOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null root and attachToRoot false, because the
    // overload it reaches passes exactly those.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDocumentsImageOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDocumentsImageOrderBinding>inflateInternal(inflater, R.layout.activity_documents_image_order, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityDocumentsImageOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDocumentsImageOrderBinding>inflateInternal(inflater, R.layout.activity_documents_image_order, null, false, component);
  }

  public static ActivityDocumentsImageOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDocumentsImageOrderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for the view, and the cast
    // narrows that result to this type.
    return (ActivityDocumentsImageOrderBinding)bind(component, view, R.layout.activity_documents_image_order);
  }
}
