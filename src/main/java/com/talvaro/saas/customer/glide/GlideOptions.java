/*
 * Image request options that keep their own type through chained calls. Every override of a
 * RequestOptions method calls the superclass and casts the result, so a chain like
 * centerCrop().placeholder(x) still yields GlideOptions. Static factories start a chain from a new
 * instance; six of them without arguments instead build one instance on first use, store it in a
 * static field and mark it autoClone. Such a shared instance is returned on every call, so later
 * calls on it produce a copy rather than changing the stored object.
 */
package com.talvaro.saas.customer.glide;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Request options whose chained calls keep returning {@code GlideOptions}.
 */
public final class GlideOptions extends RequestOptions {
  /**
   * Stays null until fitCenterTransform first runs, then is returned on every call.
   */
  @SuppressLint("CheckResult")
  private static GlideOptions fitCenterTransform0;
  @SuppressLint("CheckResult")
  private static GlideOptions centerInsideTransform1;
  @SuppressLint("CheckResult")
  private static GlideOptions centerCropTransform2;
  @SuppressLint("CheckResult")
  private static GlideOptions circleCropTransform3;
  @SuppressLint("CheckResult")
  private static GlideOptions noTransformation4;
  @SuppressLint("CheckResult")
  private static GlideOptions noAnimation5;

  /**
   * Built fresh on each call, since the result depends on the key and cannot be shared.
   */
  public static GlideOptions signatureOf(Key arg0) {
    return new GlideOptions()
        .signature(arg0);
  }

  public static GlideOptions fitCenterTransform() {
    if (fitCenterTransform0 == null) {
      fitCenterTransform0 = new GlideOptions()
          .fitCenter()
          .autoClone();
    }
    return fitCenterTransform0;
  }

  public static GlideOptions centerInsideTransform() {
    if (centerInsideTransform1 == null) {
      centerInsideTransform1 = new GlideOptions()
          .centerInside()
          .autoClone();
    }
    return centerInsideTransform1;
  }

  public static GlideOptions centerCropTransform() {
    if (centerCropTransform2 == null) {
      centerCropTransform2 = new GlideOptions()
          .centerCrop()
          .autoClone();
    }
    return centerCropTransform2;
  }

  public static GlideOptions circleCropTransform() {
    if (circleCropTransform3 == null) {
      circleCropTransform3 = new GlideOptions()
          .circleCrop()
          .autoClone();
    }
    return circleCropTransform3;
  }

  /**
   * Sets a single transform that applies to bitmaps and drawables that wrap bitmaps.
   */
  public static GlideOptions bitmapTransform(Transformation<Bitmap> arg0) {
    return new GlideOptions()
        .transform(arg0);
  }

  public static GlideOptions decodeTypeOf(Class<?> arg0) {
    return new GlideOptions()
        .decode(arg0);
  }

  public static GlideOptions formatOf(DecodeFormat arg0) {
    return new GlideOptions()
        .format(arg0);
  }

  /**
   * The argument is a time in microseconds, choosing which video frame to decode.
   */
  public static GlideOptions frameOf(long arg0) {
    return new GlideOptions()
        .frame(arg0);
  }

  public static GlideOptions downsampleOf(DownsampleStrategy arg0) {
    return new GlideOptions()
        .downsample(arg0);
  }

  /**
   * The argument is a timeout in milliseconds for fetching the source.
   */
  public static GlideOptions timeoutOf(int arg0) {
    return new GlideOptions()
        .timeout(arg0);
  }

  /**
   * Quality is on the 0 to 100 scale used when compressing bitmaps for the disk cache.
   */
  public static GlideOptions encodeQualityOf(int arg0) {
    return new GlideOptions()
        .encodeQuality(arg0);
  }

  public static GlideOptions encodeFormatOf(Bitmap.CompressFormat arg0) {
    return new GlideOptions()
        .encodeFormat(arg0);
  }

  /**
   * The shared instance removes every transformation, including ones the target view would add by
   * default.
   */
  public static GlideOptions noTransformation() {
    if (noTransformation4 == null) {
      noTransformation4 = new GlideOptions()
          .dontTransform()
          .autoClone();
    }
    return noTransformation4;
  }

  /**
   * Sets one typed option; the type parameter makes the value match the option's declared type.
   */
  public static <T> GlideOptions option(Option<T> arg0, T arg1) {
    return new GlideOptions()
        .set(arg0, arg1);
  }

  public static GlideOptions diskCacheStrategyOf(DiskCacheStrategy p0) {
    return new GlideOptions().diskCacheStrategy(p0);
  }

  public static GlideOptions errorOf(int p0) {
    return new GlideOptions().error(p0);
  }

  public static GlideOptions errorOf(Drawable p0) {
    return new GlideOptions().error(p0);
  }

  /**
   * One size is used for both width and height, so overrideOf(200) loads at 200 by 200.
   */
  public static GlideOptions overrideOf(int p0) {
    return new GlideOptions().override(p0);
  }

  public static GlideOptions overrideOf(int p0, int p1) {
    return new GlideOptions().override(p0, p1);
  }

  public static GlideOptions placeholderOf(int p0) {
    return new GlideOptions().placeholder(p0);
  }

  public static GlideOptions placeholderOf(Drawable p0) {
    return new GlideOptions().placeholder(p0);
  }

  public static GlideOptions priorityOf(Priority p0) {
    return new GlideOptions().priority(p0);
  }

  /**
   * The multiplier must lie between 0 and 1; 0.5 loads at half the target's size.
   */
  public static GlideOptions sizeMultiplierOf(float p0) {
    return new GlideOptions().sizeMultiplier(p0);
  }

  public static GlideOptions skipMemoryCacheOf(boolean p0) {
    return new GlideOptions().skipMemoryCache(p0);
  }

  /**
   * The shared instance turns off the transition animation for any request it is applied to.
   */
  public static GlideOptions noAnimation() {
    if (noAnimation5 == null) {
      noAnimation5 = new GlideOptions()
          .dontAnimate()
          .autoClone();
    }
    return noAnimation5;
  }

  @SuppressLint("CheckResult")
  @Override
  @Deprecated
  @SafeVarargs
  public final GlideOptions transforms(Transformation<Bitmap>... arg0) {
    // The cast holds because the superclass returns this object or a clone of it, whose runtime
    // class is GlideOptions.
    return (GlideOptions) super.transforms(arg0);
  }

  @SuppressLint("CheckResult")
  @NonNull
  @Override
  public GlideOptions signature(@NonNull Key arg0) {
    return (GlideOptions) super.signature(arg0);
  }

  @SuppressLint("CheckResult")
  @NonNull
  @Override
  public GlideOptions skipMemoryCache(boolean arg0) {
    return (GlideOptions) super.skipMemoryCache(arg0);
  }

  @SuppressLint("CheckResult")
  @NonNull
  @Override
  public GlideOptions override(int arg0, int arg1) {
    // Both values are in pixels and replace the size the target would report.
    return (GlideOptions) super.override(arg0, arg1);
  }

  @SuppressLint("CheckResult")
  @NonNull
  @Override
  public GlideOptions downsample(@NonNull DownsampleStrategy arg0) {
    return (GlideOptions) super.downsample(arg0);
  }

  @SuppressLint("CheckResult")
  @NonNull
  @Override
  public GlideOptions dontTransform() {
    return (GlideOptions) super.dontTransform();
  }

  @NonNull
  @Override
  public GlideOptions useUnlimitedSourceGeneratorsPool(boolean arg0) {
    return (GlideOptions) super.useUnlimitedSourceGeneratorsPool(arg0);
  }

  @SuppressLint("CheckResult")
  @NonNull
  @Override
  public GlideOptions optionalCenterCrop() {
    return (GlideOptions) super.optionalCenterCrop();
  }

  @NonNull
  @Override
  public GlideOptions frame(long arg0) {
    return (GlideOptions) super.frame(arg0);
  }

  @SuppressLint("CheckResult")
  @NonNull
  @Override
  public GlideOptions optionalCircleCrop() {
    return (GlideOptions) super.optionalCircleCrop();
  }

  /**
   * With true, a load that is not already cached fails instead of fetching the source.
   */
  @NonNull
  @Override
  public GlideOptions onlyRetrieveFromCache(boolean arg0) {
    return (GlideOptions) super.onlyRetrieveFromCache(arg0);
  }

  @NonNull
  @Override
  public GlideOptions placeholder(Drawable arg0) {
    return (GlideOptions) super.placeholder(arg0);
  }

  @NonNull
  @Override
  public GlideOptions fallback(Drawable arg0) {
    // The fallback drawable is shown when the requested model is null.
    return (GlideOptions) super.fallback(arg0);
  }

  @NonNull
  @Override
  public <T> GlideOptions set(@NonNull Option<T> arg0, @NonNull T arg1) {
    return (GlideOptions) super.set(arg0, arg1);
  }

  @NonNull
  @Override
  public GlideOptions sizeMultiplier(@FloatRange(from = 0.0,to = 1.0) float arg0) {
    return (GlideOptions) super.sizeMultiplier(arg0);
  }

  @NonNull
  @Override
  public GlideOptions useAnimationPool(boolean arg0) {
    return (GlideOptions) super.useAnimationPool(arg0);
  }

  @NonNull
  @Override
  public GlideOptions encodeFormat(@NonNull Bitmap.CompressFormat arg0) {
    return (GlideOptions) super.encodeFormat(arg0);
  }

  @NonNull
  @Override
  public GlideOptions fallback(int arg0) {
    return (GlideOptions) super.fallback(arg0);
  }

  @NonNull
  @Override
  public GlideOptions dontAnimate() {
    return (GlideOptions) super.dontAnimate();
  }

  @SuppressLint("CheckResult")
  @NonNull
  @Override
  public GlideOptions encodeQuality(int arg0) {
    return (GlideOptions) super.encodeQuality(arg0);
  }

  @NonNull
  @Override
  public GlideOptions override(int arg0) {
    return (GlideOptions) super.override(arg0);
  }

  @NonNull
  @Override
  public <Y> GlideOptions optionalTransform(Class<Y> arg0,
      Transformation<Y> arg1) {
    // Optional transforms are skipped for resource types they cannot handle, while transform would
    // fail for them.
    return (GlideOptions) super.optionalTransform(arg0, arg1);
  }

  @NonNull
  @Override
  public GlideOptions optionalFitCenter() {
    return (GlideOptions) super.optionalFitCenter();
  }

  @NonNull
  @Override
  public GlideOptions transform(Transformation<Bitmap> arg0) {
    return (GlideOptions) super.transform(arg0);
  }

  @SuppressLint("CheckResult")
  @NonNull
  @Override
  public GlideOptions format(@NonNull DecodeFormat arg0) {
    return (GlideOptions) super.format(arg0);
  }

  @NonNull
  @Override
  public <Y> GlideOptions transform(Class<Y> arg0, Transformation<Y> arg1) {
    return (GlideOptions) super.transform(arg0, arg1);
  }

  @SuppressLint("CheckResult")
  @NonNull
  @Override
  public GlideOptions priority(@NonNull Priority arg0) {
    return (GlideOptions) super.priority(arg0);
  }

  @SuppressLint("CheckResult")
  @NonNull
  @Override
  public GlideOptions centerCrop() {
    return (GlideOptions) super.centerCrop();
  }

  @SuppressLint("CheckResult")
  @NonNull
  @Override
  public GlideOptions theme(Resources.Theme arg0) {
    return (GlideOptions) super.theme(arg0);
  }

  @SuppressLint("CheckResult")
  @NonNull
  @Override
  public GlideOptions fitCenter() {
    return (GlideOptions) super.fitCenter();
  }

  @SuppressLint("CheckResult")
  @NonNull
  @Override
  public GlideOptions optionalCenterInside() {
    return (GlideOptions) super.optionalCenterInside();
  }

  @SuppressLint("CheckResult")
  @NonNull
  @Override
  public GlideOptions centerInside() {
    return (GlideOptions) super.centerInside();
  }

  @SuppressLint("CheckResult")
  @NonNull
  @Override
  public GlideOptions timeout(int arg0) {
    return (GlideOptions) super.timeout(arg0);
  }

  @NonNull
  @Override
  public GlideOptions error(int arg0) {
    // The error resource is shown when a load fails.
    return (GlideOptions) super.error(arg0);
  }

  @NonNull
  @Override
  public GlideOptions error(Drawable arg0) {
    return (GlideOptions) super.error(arg0);
  }

  @NonNull
  @Override
  public GlideOptions placeholder(int arg0) {
    return (GlideOptions) super.placeholder(arg0);
  }

  @SuppressLint("CheckResult")
  @NonNull
  @Override
  public GlideOptions disallowHardwareConfig() {
    return (GlideOptions) super.disallowHardwareConfig();
  }

  @SuppressLint("CheckResult")
  @NonNull
  @Override
  public GlideOptions circleCrop() {
    return (GlideOptions) super.circleCrop();
  }

  @NonNull
  @Override
  public GlideOptions clone() {
    // Returns an independent copy whose later changes do not affect this instance.
    return (GlideOptions) super.clone();
  }

  @NonNull
  @Override
  @SafeVarargs
  public final GlideOptions transform(Transformation<Bitmap>... arg0) {
    // Several transforms run in the given order; final for the same @SafeVarargs reason as
    // transforms.
    return (GlideOptions) super.transform(arg0);
  }

  @SuppressLint("CheckResult")
  @NonNull
  @Override
  public GlideOptions decode(@NonNull Class<?> arg0) {
    return (GlideOptions) super.decode(arg0);
  }

  @SuppressLint("CheckResult")
  @NonNull
  @Override
  public GlideOptions diskCacheStrategy(@NonNull DiskCacheStrategy arg0) {
    return (GlideOptions) super.diskCacheStrategy(arg0);
  }

  @SuppressLint("CheckResult")
  @NonNull
  @Override
  public GlideOptions optionalTransform(Transformation<Bitmap> arg0) {
    return (GlideOptions) super.optionalTransform(arg0);
  }

  @SuppressLint("CheckResult")
  @NonNull
  @Override
  public GlideOptions lock() {
    // After locking, further changes throw unless autoClone is set, in which case they act on a
    // copy.
    return (GlideOptions) super.lock();
  }

  @SuppressLint("CheckResult")
  @NonNull
  @Override
  public GlideOptions autoClone() {
    return (GlideOptions) super.autoClone();
  }

  @SuppressLint("CheckResult")
  @NonNull
  @Override
  public GlideOptions apply(@NonNull BaseRequestOptions<?> arg0) {
    // Copies the options set in the argument onto this one, so values from the argument win where
    // both set the same thing.
    return (GlideOptions) super.apply(arg0);
  }
}
