/*
 * Implements IImageLoaderClient by building one Glide request per call: each display method picks
 * a request manager from a Context, Activity or Fragment, sets the source (URL, resource id, file
 * or drawable), adds placeholders, transforms, sizes, cache rules or listeners, and loads into the
 * ImageView or a callback target. Progress loads register the URL with ProgressManager before the
 * request and remove it when Glide reports success or failure; toPercent turns the byte counts
 * into a percentage. The one piece of state, progressRegistered, makes the first progress load
 * call init.
 */
package com.talvaro.saas.customer.glide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.talvaro.saas.customer.glide.listener.IGetBitmapListener;
import com.talvaro.saas.customer.glide.listener.IGetDrawableListener;
import com.talvaro.saas.customer.glide.listener.IImageLoaderClient;
import com.talvaro.saas.customer.glide.listener.IImageLoaderListener;
import com.talvaro.saas.customer.glide.listener.OnGlideImageViewListener;
import com.talvaro.saas.customer.glide.listener.OnProgressListener;
import com.talvaro.saas.customer.glide.tranformation.BlurTransformation;
import com.talvaro.saas.customer.glide.tranformation.CircleBorderTransformation;
import com.talvaro.saas.customer.glide.tranformation.ImageSize;
import com.talvaro.saas.customer.utils.CornerTransform;

import java.io.File;

import options.ImageOptions;

/**
 * Loads images with Glide for ImageLoaderV4.
 */
public class GlideImageLoaderClient implements IImageLoaderClient {

    /**
     * Blur radius in pixels of displayBlurImage(Context, String, ImageView).
     */
    private static final int DEFAULT_BLUR_RADIUS = 25;

    /**
     * Turns true once a progress load has run init, so later progress loads skip the registration.
     */
    private boolean progressRegistered;

    /**
     * Puts ProgressManager's OkHttp client under Glide's network loads (AppGlideModuleProgress).
     */
    @Override
    public void init(Context context) {
        // Glide.get returns the process-wide instance, building it on first use, and the
        // components go into that instance's registry.
        Glide glide = Glide.get(context);
        new AppGlideModuleProgress().registerComponents(context, glide, glide.getRegistry());
    }

    /**
     * Main thread only.
     */
    @Override
    public void clearMemoryCache(Context context) {
        Glide.get(context).clearMemory();
    }

    @Override
    public void clearDiskCache(Context context) {
        // Glide refuses to clear the disk cache on the main thread, so each call starts a new
        // thread to do it; the method returns before the clearing ends.
        new Thread(() -> Glide.get(context).clearDiskCache()).start();
    }

    /**
     * Glide itself lives on for the process; the client only lets go of the images in memory.
     */
    @Override
    public void destroy(Context context) {
        clearMemoryCache(context);
    }

    @Override
    public File getCacheDir(Context context) {
        // The folder of Glide's default disk cache inside the app cache directory.
        return Glide.getPhotoCacheDir(context);
    }

    @Override
    public void glidePauseRequests(Context context) {
        // Glide.with(Context) picks the Activity's request manager when context is an Activity and
        // the application-wide one otherwise, so this pauses only that manager's loads until
        // glideResumeRequests.
        Glide.with(context).pauseRequests();
    }

    @Override
    public void glidePauseRequests(Activity activity) {
        // Pauses only this activity's request manager; other activities and the application
        // manager keep loading.
        Glide.with(activity).pauseRequests();
    }

    @Override
    public void glidePauseRequests(Fragment fragment) {
        // Glide.with(fragment) needs an attached fragment and binds the requests to its lifecycle.
        Glide.with(fragment).pauseRequests();
    }

    @Override
    public void glideResumeRequests(Context context) {
        // Restarts the loads that the matching glidePauseRequests held for the same request
        // manager.
        Glide.with(context).resumeRequests();
    }

    @Override
    public void glideResumeRequests(Activity activity) {
        Glide.with(activity).resumeRequests();
    }

    @Override
    public void glideResumeRequests(Fragment fragment) {
        Glide.with(fragment).resumeRequests();
    }

    @Override
    public void clear(Context context, ImageView imageView) {
        // Cancels any load still aimed at the view and frees the resource it shows, so the view
        // can be reused for another image.
        Glide.with(context).clear(imageView);
    }

    @Override
    public void clear(Activity activity, ImageView view) {
        Glide.with(activity).clear(view);
    }

    @Override
    public void clear(Fragment fragment, ImageView view) {
        Glide.with(fragment).clear(view);
    }

    @Override
    public void displayImage(Context context, String url, ImageView imageView) {
        // Glide picks the decode size from the view's measured size and fits the image by the
        // view's scale type; a later load into the same view cancels this one.
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void displayImage(Fragment fragment, String url, ImageView imageView) {
        // Requests made through a fragment stop when it stops and are cleared when it is
        // destroyed.
        Glide.with(fragment).load(url).into(imageView);
    }

    @Override
    public void displayImage(Context context, String url, ImageView imageView, int placeholderID) {
        // The placeholder shows from the start of the load until the image arrives; on failure it
        // stays, because no error image is set.
        Glide.with(context)
                .load(url)
                .placeholder(placeholderID)
                .into(imageView);
    }

    @Override
    public void displayImage(Fragment fragment, String url, ImageView imageView, int placeholderID) {
        Glide.with(fragment).load(url).placeholder(placeholderID).into(imageView);
    }

    @Override
    public void displayImage(Context context, String url, ImageView imageView, boolean isZoom) {
        // A placeholder id of 0 means no placeholder in Glide.
        displayImage(context, url, imageView, 0, isZoom);
    }

    /**
     * isZoom false loads the image no larger than it is (center inside); true lets it grow to fit.
     */
    @Override
    public void displayImage(Context context, String url, ImageView imageView, int placeholderID, boolean isZoom) {
        Glide.with(context).load(url).placeholder(placeholderID).apply(isZoom ? RequestOptions.fitCenterTransform() : RequestOptions.centerInsideTransform()).into(imageView);
    }

    @Override
    public void displayImage(Fragment fragment, String url, ImageView imageView, int placeholderID, boolean isZoom) {
        // Same sizing choice as the Context version, but the request follows the fragment's
        // lifecycle.
        Glide.with(fragment).load(url).placeholder(placeholderID).apply(isZoom ? RequestOptions.fitCenterTransform() : RequestOptions.centerInsideTransform()).into(imageView);
    }

    @Override
    public void displayImage(Context context, String imageUrl, ImageView imageView, IImageLoaderListener listener) {
        // Passes 0 so the listener variant runs without a placeholder.
        displayImage(context, imageUrl, imageView, 0, listener);
    }

    @Override
    public void displayImage(Fragment fragment, String imageUrl, ImageView imageView, IImageLoaderListener listener) {
        displayImage(fragment, imageUrl, imageView, 0, listener);
    }

    @Override
    public void displayImage(Context context, String imageUrl, ImageView imageView, int placeholderId, IImageLoaderListener listener) {
        // The listener hears of success or failure through toRequestListener before the view is
        // updated; the placeholder id works as in the overloads above, with 0 meaning none.
        Glide.with(context).load(imageUrl).placeholder(placeholderId).listener(toRequestListener(imageUrl, imageView, listener)).into(imageView);
    }

    @Override
    public void displayImage(Fragment fragment, String imageUrl, ImageView imageView, int placeholderId, IImageLoaderListener listener) {
        Glide.with(fragment).load(imageUrl).placeholder(placeholderId).listener(toRequestListener(imageUrl, imageView, listener)).into(imageView);
    }

    @Override
    public void displayImage(Context context, String imageUrl, ImageView imageView, int placeholderId, ImageSize imageSize) {
        // override fixes the decode size to ImageSize's width and height in pixels instead of the
        // view's size; for example, 200 by 100 decodes to fit 200x100.
        Glide.with(context).load(imageUrl).placeholder(placeholderId).override(imageSize.getWidth(), imageSize.getHeight()).into(imageView);
    }

    @Override
    public void displayImage(Fragment fragment, String imageUrl, ImageView imageView, int placeholderId, ImageSize imageSize) {
        Glide.with(fragment).load(imageUrl).placeholder(placeholderId).override(imageSize.getWidth(), imageSize.getHeight()).into(imageView);
    }

    @Override
    public void displayImage(Context context, String imageUrl, ImageView imageView, int placeholderId, ImageOptions options) {
        // placeholder comes after apply, so it wins over any placeholder set inside options.
        Glide.with(context).load(imageUrl).apply(options).placeholder(placeholderId).into(imageView);
    }

    @Override
    public void displayImage(Fragment fragment, String imageUrl, ImageView imageView, int placeholderId, ImageOptions options) {
        Glide.with(fragment).load(imageUrl).apply(options).placeholder(placeholderId).into(imageView);
    }

    @Override
    public void displayImage(Context context, int drawableId, ImageView imageView) {
        // The resource id goes through Glide's decode path, so it is scaled to the view instead of
        // being set as it is.
        Glide.with(context).load(drawableId).into(imageView);
    }

    @Override
    public void displayFileImage(Context context, File file, ImageView imageView) {
        Glide.with(context).load(file).into(imageView);
    }

    @Override
    public void displayImageAsGif(Context context, ImageView imageView, int resId) {
        // asGif accepts only GIF data; any other kind of resource fails the load.
        Glide.with(context).asGif().load(resId).into(imageView);
    }

    @Override
    public void displayCornerTrans(Context context, String url, ImageView imageView, CornerTransform transform) {
        Glide.with(context).load(url).transform(transform).into(imageView);
    }

    /**
     * radius is in pixels and must be above 0.
     */
    @Override
    public void displayRoundImage(Context context, String url, ImageView imageView, int radius) {
        // CenterCrop runs first so the corners are rounded on the cropped bitmap; in the other
        // order, cropping for a view of another shape would cut the rounded corners away.
        Glide.with(context)
                .load(url)
                .transform(new CenterCrop(), new RoundedCorners(radius))
                .into(imageView);
    }

    @Override
    public void displayRoundImage(Context context, String url, ImageView imageView, int placeholderResId, int radius) {
        // Same crop-then-round order as above; the placeholder is shown unrounded while loading.
        Glide.with(context)
                .load(url)
                .placeholder(placeholderResId)
                .transform(new CenterCrop(), new RoundedCorners(radius))
                .into(imageView);
    }

    @Override
    public void displayRoundImage(Fragment fragment, String url, ImageView imageView, int placeholderResId, int radius) {
        Glide.with(fragment).load(url).placeholder(placeholderResId).transform(new CenterCrop(), new RoundedCorners(radius)).into(imageView);
    }

    @Override
    public void displayRoundImage(Context context, Drawable drawable, ImageView imageView, int radius) {
        Glide.with(context).load(drawable).transform(new CenterCrop(), new RoundedCorners(radius)).into(imageView);
    }

    @Override
    public void displayCircleImage(Context context, String url, ImageView imageView, int borderThickness) {
        Glide.with(context).load(url).transform(new CircleBorderTransformation(borderThickness)).into(imageView);
    }

    @Override
    public void displayCircleImage(Fragment fragment, String url, ImageView imageView, int borderThickness) {
        Glide.with(fragment).load(url).transform(new CircleBorderTransformation(borderThickness)).into(imageView);
    }

    @Override
    public void displayBlurImage(Context context, int drawableId, ImageView imageView, int blurRadius) {
        Glide.with(context).load(drawableId).transform(new BlurTransformation(blurRadius)).into(imageView);
    }

    /**
     * The drawable comes on the main thread. A failed load calls nothing.
     */
    @Override
    public void displayBlurImage(Context context, String url, int blurRadius, IGetDrawableListener listener) {
        // The CustomTarget is made without a size, so the image loads at its original size before
        // the blur.
        Glide.with(context)
                .load(url)
                .transform(new BlurTransformation(blurRadius))
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        listener.onDrawable(resource);
                    }

                    // The target holds no view, so there is nothing to take down when Glide clears
                    // the load.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }

    @Override
    public void displayBlurImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).transform(new BlurTransformation(DEFAULT_BLUR_RADIUS)).into(imageView);
    }

    @Override
    public void displayBlurImage(Fragment fragment, String imageUrl, ImageView imageView, int radius) {
        Glide.with(fragment).load(imageUrl).transform(new BlurTransformation(radius)).into(imageView);
    }

    @Override
    public void displayImageByDiskCacheStrategy(Context context, String url, DiskCacheStrategy strategy, ImageView imageView) {
        // strategy decides what goes to disk; for example, NONE writes nothing and fetches again
        // whenever the memory cache misses, while ALL keeps both the source and the transformed
        // data.
        Glide.with(context).load(url).diskCacheStrategy(strategy).into(imageView);
    }

    @Override
    public void displayImageByDiskCacheStrategy(Activity activity, String url, DiskCacheStrategy strategy, ImageView imageView) {
        Glide.with(activity).load(url).diskCacheStrategy(strategy).into(imageView);
    }

    @Override
    public void displayImageByDiskCacheStrategy(Fragment fragment, String url, DiskCacheStrategy strategy, ImageView imageView) {
        Glide.with(fragment).load(url).diskCacheStrategy(strategy).into(imageView);
    }

    @Override
    public void displayImageByNet(Context context, String url, ImageView imageView, int placeholderResId, BitmapTransformation transformation) {
        // Once a transformation is set, Glide adds no transform of its own for the scale type, so
        // the given one alone shapes the bitmap.
        Glide.with(context).load(url).placeholder(placeholderResId).transform(transformation).into(imageView);
    }

    @Override
    public void displayImageByNet(Activity activity, String url, ImageView imageView, int placeholderResId, BitmapTransformation transformation) {
        Glide.with(activity).load(url).placeholder(placeholderResId).transform(transformation).into(imageView);
    }

    @Override
    public void displayImageByNet(Fragment fragment, String url, ImageView imageView, int placeholderResId, BitmapTransformation transformation) {
        Glide.with(fragment).load(url).placeholder(placeholderResId).transform(transformation).into(imageView);
    }

    @Override
    public void displayImageByTransition(Context context, String path, TransitionOptions transition, ImageView imageView) {
        Glide.with(context).load(path).transition(transition).into(imageView);
    }

    @Override
    public void displayImageByTransition(Activity activity, String url, TransitionOptions transition, ImageView imageView) {
        Glide.with(activity).load(url).transition(transition).into(imageView);
    }

    @Override
    public void displayImageByTransition(Fragment fragment, String path, TransitionOptions transition, ImageView imageView) {
        Glide.with(fragment).load(path).transition(transition).into(imageView);
    }

    @Override
    public void displayImageInResource(Context context, int resId, ImageView target) {
        Glide.with(context).load(resId).into(target);
    }

    @Override
    public void displayImageInResource(Fragment fragment, int resId, ImageView target) {
        Glide.with(fragment).load(resId).into(target);
    }

    @Override
    public void displayImageInResource(Context context, int resId, ImageView target, int placeholderResId) {
        Glide.with(context).load(resId).placeholder(placeholderResId).into(target);
    }

    @Override
    public void displayImageInResource(Fragment fragment, int resId, ImageView target, int placeholderResId) {
        Glide.with(fragment).load(resId).placeholder(placeholderResId).into(target);
    }

    @Override
    public void displayImageInResource(Context context, int resId, ImageView target, ImageOptions options) {
        // Only options shape this request; any placeholder or transform in them applies as it was
        // set.
        Glide.with(context).load(resId).apply(options).into(target);
    }

    @Override
    public void displayImageInResource(Fragment fragment, int resId, ImageView target, ImageOptions options) {
        Glide.with(fragment).load(resId).apply(options).into(target);
    }

    @Override
    public void displayImageInResource(Context context, int resId, ImageView target, int placeholderResId, ImageOptions options) {
        Glide.with(context).load(resId).apply(options).placeholder(placeholderResId).into(target);
    }

    @Override
    public void displayImageInResource(Fragment fragment, int resId, ImageView target, int placeholderResId, ImageOptions options) {
        Glide.with(fragment).load(resId).apply(options).placeholder(placeholderResId).into(target);
    }

    @Override
    public void displayImageInResourceTransform(Context context, int resId, ImageView target, BitmapTransformation transformation, int width) {
        // override with one value sets both sides, so a width of 200 decodes to fit 200x200.
        Glide.with(context).load(resId).transform(transformation).override(width).into(target);
    }

    @Override
    public void displayImageInResourceTransform(Activity activity, int resId, ImageView target, BitmapTransformation transformation, int width) {
        Glide.with(activity).load(resId).transform(transformation).override(width).into(target);
    }

    @Override
    public void displayImageInResourceTransform(Fragment fragment, int resId, ImageView target, BitmapTransformation transformation, int width) {
        Glide.with(fragment).load(resId).transform(transformation).override(width).into(target);
    }

    @Override
    public void displayImageMultiTansfom(Context context, String path, ImageView imageView, boolean isAsBitmap, MultiTransformation multiTransformation) {
        // asBitmap decodes only a GIF's first frame and the transforms act on a Bitmap; without it
        // Glide picks the drawable type, animated GIFs included.
        if (isAsBitmap) {
            Glide.with(context).asBitmap().load(path).transform(multiTransformation).into(imageView);
        } else {
            Glide.with(context).load(path).transform(multiTransformation).into(imageView);
        }
    }

    @Override
    public void displayImageThumbnail(Context context, String url0, String url, int elementTime, ImageView imageView) {
        // url0 loads alongside url and shows until url is ready, then url cross-fades in over
        // elementTime milliseconds; if url arrives first, url0 is never shown.
        Glide.with(context).load(url).thumbnail(Glide.with(context).load(url0))
                .transition(DrawableTransitionOptions.withCrossFade(elementTime)).into(imageView);
    }

    @Override
    public void displayImageThumbnail(Activity activity, String url0, String url, int elementTime, ImageView imageView) {
        Glide.with(activity).load(url).thumbnail(Glide.with(activity).load(url0))
                .transition(DrawableTransitionOptions.withCrossFade(elementTime)).into(imageView);
    }

    @Override
    public void displayImageThumbnail(Fragment fragment, String url0, String url, int elementTime, ImageView imageView) {
        Glide.with(fragment).load(url).thumbnail(Glide.with(fragment).load(url0))
                .transition(DrawableTransitionOptions.withCrossFade(elementTime)).into(imageView);
    }

    @Override
    public void displayImageThumbnail(Context context, String url, float sizemultiplier, ImageView imageView) {
        // The thumbnail is the same url decoded at sizemultiplier times the target size, so 0.1 on
        // a 500px view gives a 50px first image; Glide requires the value to lie between 0 and 1.
        Glide.with(context).load(url).thumbnail(Glide.with(context).load(url).sizeMultiplier(sizemultiplier)).into(imageView);
    }

    @Override
    public void displayImageThumbnail(Activity activity, String url, float sizemultiplier, ImageView imageView) {
        Glide.with(activity).load(url).thumbnail(Glide.with(activity).load(url).sizeMultiplier(sizemultiplier)).into(imageView);
    }

    @Override
    public void displayImageThumbnail(Fragment fragment, String url, float sizemultiplier, ImageView imageView) {
        Glide.with(fragment).load(url).thumbnail(Glide.with(fragment).load(url).sizeMultiplier(sizemultiplier)).into(imageView);
    }

    @Override
    public void disPlayImageErrorReload(Context context, String errorUrl, String url, ImageView imageView) {
        // errorUrl is requested only after url fails, and its image takes the place of url's in
        // the view.
        Glide.with(context).load(url).error(Glide.with(context).load(errorUrl)).into(imageView);
    }

    @Override
    public void disPlayImageErrorReload(Activity activity, String errorUrl, String url, ImageView imageView) {
        Glide.with(activity).load(url).error(Glide.with(activity).load(errorUrl)).into(imageView);
    }

    @Override
    public void disPlayImageErrorReload(Fragment fragment, String errorUrl, String url, ImageView imageView) {
        Glide.with(fragment).load(url).error(Glide.with(fragment).load(errorUrl)).into(imageView);
    }

    @Override
    public void disPlayImageOnlyRetrieveFromCache(Context context, String url, ImageView imageView) {
        // A miss in both the memory and disk caches fails the load instead of going to the
        // network.
        Glide.with(context).load(url).onlyRetrieveFromCache(true).into(imageView);
    }

    @Override
    public void disPlayImageOnlyRetrieveFromCache(Activity activity, String imageUrl, ImageView imageView) {
        Glide.with(activity).load(imageUrl).onlyRetrieveFromCache(true).into(imageView);
    }

    @Override
    public void disPlayImageOnlyRetrieveFromCache(Fragment fragment, String imageUrl, ImageView imageView) {
        Glide.with(fragment).load(imageUrl).onlyRetrieveFromCache(true).into(imageView);
    }

    @Override
    public void disPlayImageProgress(Context context, String imageUrl, ImageView imageView, int defaultImg, int errorImg, OnGlideImageViewListener listener) {
        // toPercent turns the byte reports into a value from 0 to 100 for the view listener.
        disPlayImageProgressByOnProgressListener(context, imageUrl, imageView, defaultImg, errorImg, toPercent(listener));
    }

    @Override
    public void disPlayImageProgress(Activity activity, String imageUrl, ImageView imageView, int placeholderId, int errorId, OnGlideImageViewListener listener) {
        disPlayImageProgressByOnProgressListener(activity, imageUrl, imageView, placeholderId, errorId, toPercent(listener));
    }

    @Override
    public void disPlayImageProgress(Fragment fragment, String imageUrl, ImageView imageView, int placeholderId, int errorId, OnGlideImageViewListener listener) {
        disPlayImageProgressByOnProgressListener(fragment, imageUrl, imageView, placeholderId, errorId, toPercent(listener));
    }

    /**
     * The bytes come from ProgressManager's OkHttp client, which init puts under Glide once.
     */
    @Override
    public void disPlayImageProgressByOnProgressListener(Context context, String imageUrl, ImageView imageView, int defaultImg, int errorImg, OnProgressListener listener) {
        if (!progressRegistered) {
            init(context);
            // init runs before the first progress request so that its bytes pass through the
            // progress client.
            progressRegistered = true;
        }
        // The listener is registered under the URL before the request starts, so the first bytes
        // read already reach it; toRequestListener removes it under the same key.
        ProgressManager.addListener(imageUrl, listener);
        // The placeholder shows while loading, and errorImg replaces it on failure.
        Glide.with(context).load(imageUrl).placeholder(defaultImg).error(errorImg).listener(toRequestListener(imageUrl, listener)).into(imageView);
    }

    @Override
    public void disPlayImageProgressByOnProgressListener(Activity activity, String imageUrl, ImageView imageView, int placeholderId, int errorId, OnProgressListener listener) {
        // The cast picks the Context overload; without it the call would resolve to this method
        // and recurse without end.
        disPlayImageProgressByOnProgressListener((Context) activity, imageUrl, imageView, placeholderId, errorId, listener);
    }

    @Override
    public void disPlayImageProgressByOnProgressListener(Fragment fragment, String imageUrl, ImageView imageView, int placeholderId, int errorId, OnProgressListener listener) {
        // requireContext throws IllegalStateException when the fragment is not attached; the
        // request is then tied to the host context, not to the fragment's lifecycle.
        disPlayImageProgressByOnProgressListener(fragment.requireContext(), imageUrl, imageView, placeholderId, errorId, listener);
    }

    @Override
    public void disPlayImageSkipMemoryCache(Context context, String url, ImageView imageView, boolean skipMemoryCache, boolean skipDiskCache) {
        // For example, skipMemoryCache true with skipDiskCache false reads and writes only the
        // disk cache under AUTOMATIC; both true fetches the source every time.
        Glide.with(context).load(url).skipMemoryCache(skipMemoryCache)
                .diskCacheStrategy(skipDiskCache ? DiskCacheStrategy.NONE : DiskCacheStrategy.AUTOMATIC).into(imageView);
    }

    @Override
    public void disPlayImageSkipMemoryCache(Activity activity, String imageUrl, ImageView imageView, boolean skipMemoryCache, boolean skipDiskCache) {
        Glide.with(activity).load(imageUrl).skipMemoryCache(skipMemoryCache)
                .diskCacheStrategy(skipDiskCache ? DiskCacheStrategy.NONE : DiskCacheStrategy.AUTOMATIC).into(imageView);
    }

    @Override
    public void disPlayImageSkipMemoryCache(Fragment fragment, String imageUrl, ImageView imageView, boolean skipMemoryCache, boolean skipDiskCache) {
        Glide.with(fragment).load(imageUrl).skipMemoryCache(skipMemoryCache)
                .diskCacheStrategy(skipDiskCache ? DiskCacheStrategy.NONE : DiskCacheStrategy.AUTOMATIC).into(imageView);
    }

    @Override
    public void disPlayImagedisallowHardwareConfig(Context context, String url, ImageView imageView) {
        // Keeps the bitmap out of the hardware config so its pixels stay readable and can be drawn
        // on a software Canvas.
        Glide.with(context).load(url).disallowHardwareConfig().into(imageView);
    }

    @Override
    public void disPlayImagedisallowHardwareConfig(Activity activity, String imageUrl, ImageView imageView) {
        Glide.with(activity).load(imageUrl).disallowHardwareConfig().into(imageView);
    }

    @Override
    public void disPlayImagedisallowHardwareConfig(Fragment fragment, String imageUrl, ImageView imageView) {
        Glide.with(fragment).load(imageUrl).disallowHardwareConfig().into(imageView);
    }

    @Override
    public Bitmap getBitmapFromCache(Context context, String url) {
        try {
            // Loads from memory, disk or the network at original size and blocks until done; on
            // the main thread an unfinished load makes Glide throw, and every failure ends as
            // null.
            return Glide.with(context).asBitmap().load(url).submit().get();
        } catch (InterruptedException e) {
            // Restores the interrupt flag that the interrupted wait cleared, so callers further up
            // can still see it.
            Thread.currentThread().interrupt();
            return null;
        } catch (Exception e) {
            // Failure, cancellation and execution errors all end as null, so callers cannot tell
            // them apart.
            return null;
        }
    }

    /**
     * The bitmap comes at its original size, on the main thread. A failed load calls nothing.
     */
    @Override
    public void getBitmapFromCache(Context context, String url, IGetBitmapListener listener) {
        // Loads as a Bitmap so the listener never gets a Drawable; unlike the blocking overload,
        // this one does not block and may start on the main thread.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        listener.onBitmap(resource);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }

    /**
     * Wraps the display listener so it hears of the load along with the url and view it was given.
     */
    private static RequestListener<Drawable> toRequestListener(String url, ImageView imageView, IImageLoaderListener listener) {
        return new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, @NonNull Target<Drawable> target, boolean isFirstResource) {
                // e is marked nullable, so the listener must accept a null exception.
                listener.onLoadingFailed(url, imageView, e);
                // false lets Glide go on to show its error or placeholder drawable in the view;
                // true would leave the view untouched.
                return false;
            }

            @Override
            public boolean onResourceReady(@NonNull Drawable resource, @NonNull Object model, Target<Drawable> target, @NonNull DataSource dataSource, boolean isFirstResource) {
                listener.onLoadingComplete(url, imageView);
                // Returning false lets Glide set the image into the view after this call.
                return false;
            }
        };
    }

    /**
     * Ends the URL's progress reports and sends the listener its isDone call.
     */
    private static RequestListener<Drawable> toRequestListener(String url, OnProgressListener listener) {
        return new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, @NonNull Target<Drawable> target, boolean isFirstResource) {
                ProgressManager.removeListener(url);
                // Bytes are reported as 0 and 0 with isDone true, so toPercent maps this to 0 and
                // passes the exception along.
                listener.onProgress(url, 0, 0, true, e);
                return false;
            }

            @Override
            public boolean onResourceReady(@NonNull Drawable resource, @NonNull Object model, Target<Drawable> target, @NonNull DataSource dataSource, boolean isFirstResource) {
                ProgressManager.removeListener(url);
                // With isDone true and no exception, toPercent reports 100 here.
                listener.onProgress(url, 0, 0, true, null);
                return false;
            }
        };
    }

    /**
     * Adapts a percent listener to the byte-level OnProgressListener that ProgressManager calls.
     */
    private static OnProgressListener toPercent(OnGlideImageViewListener listener) {
        // Done without an error gives 100 and done with one gives 0; otherwise 300 of 1200 bytes
        // gives 300 * 100 / 1200 = 25, and an unknown total (0 or less) gives 0.
        return (url, bytesRead, totalBytes, isDone, exception) -> listener.onProgress(isDone ? (exception == null ? 100 : 0)
                : totalBytes > 0 ? (int) (bytesRead * 100 / totalBytes) : 0, isDone, exception);
    }
}
