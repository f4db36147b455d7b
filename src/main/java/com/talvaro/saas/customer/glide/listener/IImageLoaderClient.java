/*
 * Declares every image operation a client must provide: cache clearing and lookup, pausing and
 * resuming requests, clearing an ImageView, and many display variants that differ in placeholder,
 * shape, blur, caching, transition, thumbnail, error fallback and progress reporting. Most
 * operations come as Context, Activity and/or Fragment overloads with otherwise matching
 * arguments, though several exist for Context only. Display results go into the given ImageView.
 * The exceptions are displayBlurImage with an IGetDrawableListener and the getBitmapFromCache
 * methods, which hand back the image itself.
 */
package com.talvaro.saas.customer.glide.listener;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.talvaro.saas.customer.glide.tranformation.ImageSize;
import com.talvaro.saas.customer.utils.CornerTransform;

import java.io.File;

import options.ImageOptions;

/**
 * The image loading operations that ImageLoaderV4 hands on to its client.
 */
public interface IImageLoaderClient {

    void init(Context context);

    void clearMemoryCache(Context context);

    /**
     * May be called on the main thread; the client clears the disk off it.
     */
    void clearDiskCache(Context context);

    void destroy(Context context);

    File getCacheDir(Context context);

    /**
     * Paired with glideResumeRequests, which offers the same three owner types.
     */
    void glidePauseRequests(Context context);

    void glidePauseRequests(Activity activity);

    void glidePauseRequests(Fragment fragment);

    void glideResumeRequests(Context context);

    void glideResumeRequests(Activity activity);

    void glideResumeRequests(Fragment fragment);

    /**
     * The three clear overloads differ only in the owner passed with the view.
     */
    void clear(Context context, ImageView imageView);

    void clear(Activity activity, ImageView view);

    void clear(Fragment fragment, ImageView view);

    /**
     * A String second argument selects the URL overloads; the Context, int, ImageView form further
     * down takes a drawable resource id instead.
     */
    void displayImage(Context context, String url, ImageView imageView);

    void displayImage(Fragment fragment, String url, ImageView imageView);

    /**
     * Loads url into imageView, showing placeholderID until it arrives.
     */
    void displayImage(Context context, String url, ImageView imageView, int placeholderID);

    void displayImage(Fragment fragment, String url, ImageView imageView, int placeholderID);

    /**
     * isZoom false keeps the image from being scaled up beyond its own size.
     */
    void displayImage(Context context, String url, ImageView imageView, boolean isZoom);

    /**
     * Combines the placeholder of the int overloads with the isZoom flag; of the isZoom overloads
     * only this one has a Fragment form.
     */
    void displayImage(Context context, String url, ImageView imageView, int placeholderID, boolean isZoom);

    void displayImage(Fragment fragment, String url, ImageView imageView, int placeholderID, boolean isZoom);

    /**
     * These report completion or failure through IImageLoaderListener and take no isZoom flag.
     */
    void displayImage(Context context, String imageUrl, ImageView imageView, IImageLoaderListener listener);

    void displayImage(Fragment fragment, String imageUrl, ImageView imageView, IImageLoaderListener listener);

    void displayImage(Context context, String imageUrl, ImageView imageView, int placeholderId, IImageLoaderListener listener);

    void displayImage(Fragment fragment, String imageUrl, ImageView imageView, int placeholderId, IImageLoaderListener listener);

    /**
     * The ImageSize and ImageOptions overloads share the placeholderId position, so the type of
     * the last argument alone picks between them.
     */
    void displayImage(Context context, String imageUrl, ImageView imageView, int placeholderId, ImageSize imageSize);

    void displayImage(Fragment fragment, String imageUrl, ImageView imageView, int placeholderId, ImageSize imageSize);

    void displayImage(Context context, String imageUrl, ImageView imageView, int placeholderId, ImageOptions options);

    void displayImage(Fragment fragment, String imageUrl, ImageView imageView, int placeholderId, ImageOptions options);

    /**
     * Overloads displayImage on an int drawableId in place of the String url, with no placeholder
     * and no Fragment form.
     */
    void displayImage(Context context, int drawableId, ImageView imageView);

    /**
     * Takes a local File instead of a URL; only a Context overload exists.
     */
    void displayFileImage(Context context, File file, ImageView imageView);

    /**
     * The GIF source is a resource id, and imageView comes before resId here, the reverse of the
     * drawableId displayImage overload.
     */
    void displayImageAsGif(Context context, ImageView imageView, int resId);

    /**
     * The corner shape comes wholly from the CornerTransform passed in; only a Context overload
     * exists.
     */
    void displayCornerTrans(Context context, String url, ImageView imageView, CornerTransform transform);

    /**
     * Loads url into imageView center-cropped with corners of radius pixels.
     */
    void displayRoundImage(Context context, String url, ImageView imageView, int radius);

    /**
     * As above, showing placeholderResId until the image arrives.
     */
    void displayRoundImage(Context context, String url, ImageView imageView, int placeholderResId, int radius);

    /**
     * Fragment form of the placeholder variant; the form with radius alone exists for Context
     * only.
     */
    void displayRoundImage(Fragment fragment, String url, ImageView imageView, int placeholderResId, int radius);

    /**
     * Rounds an already loaded Drawable instead of fetching a URL.
     */
    void displayRoundImage(Context context, Drawable drawable, ImageView imageView, int radius);

    /**
     * Crops to a circle with a white ring borderThickness pixels wide.
     */
    void displayCircleImage(Context context, String url, ImageView imageView, int borderThickness);

    void displayCircleImage(Fragment fragment, String url, ImageView imageView, int borderThickness);

    void displayBlurImage(Context context, int drawableId, ImageView imageView, int blurRadius);

    /**
     * Has no ImageView: the blurred result reaches the caller only through the listener's
     * onDrawable.
     */
    void displayBlurImage(Context context, String url, int blurRadius, IGetDrawableListener listener);

    /**
     * Takes no radius, so the blur strength is left to the client.
     */
    void displayBlurImage(Context context, String url, ImageView imageView);

    void displayBlurImage(Fragment fragment, String imageUrl, ImageView imageView, int radius);

    void displayImageByDiskCacheStrategy(Context context, String url, DiskCacheStrategy strategy, ImageView imageView);

    void displayImageByDiskCacheStrategy(Activity activity, String url, DiskCacheStrategy strategy, ImageView imageView);

    void displayImageByDiskCacheStrategy(Fragment fragment, String url, DiskCacheStrategy strategy, ImageView imageView);

    /**
     * transformation is a single Glide BitmapTransformation, such as BlurTransformation or
     * CircleBorderTransformation.
     */
    void displayImageByNet(Context context, String url, ImageView imageView, int placeholderResId, BitmapTransformation transformation);

    void displayImageByNet(Activity activity, String url, ImageView imageView, int placeholderResId, BitmapTransformation transformation);

    void displayImageByNet(Fragment fragment, String url, ImageView imageView, int placeholderResId, BitmapTransformation transformation);

    /**
     * TransitionOptions is a raw type, so any Glide transition option compiles here. The String
     * argument is named path in two overloads and url in the Activity one, in the same position.
     */
    void displayImageByTransition(Context context, String path, TransitionOptions transition, ImageView imageView);

    void displayImageByTransition(Activity activity, String url, TransitionOptions transition, ImageView imageView);

    void displayImageByTransition(Fragment fragment, String path, TransitionOptions transition, ImageView imageView);

    /**
     * Resource-id loads. The placeholder and ImageOptions variants mirror the URL displayImage
     * ones, for Context and Fragment.
     */
    void displayImageInResource(Context context, int resId, ImageView target);

    void displayImageInResource(Fragment fragment, int resId, ImageView target);

    void displayImageInResource(Context context, int resId, ImageView target, int placeholderResId);

    void displayImageInResource(Fragment fragment, int resId, ImageView target, int placeholderResId);

    void displayImageInResource(Context context, int resId, ImageView target, ImageOptions options);

    void displayImageInResource(Fragment fragment, int resId, ImageView target, ImageOptions options);

    void displayImageInResource(Context context, int resId, ImageView target, int placeholderResId, ImageOptions options);

    void displayImageInResource(Fragment fragment, int resId, ImageView target, int placeholderResId, ImageOptions options);

    /**
     * width is the size in pixels the image is loaded at, as a width-by-width square.
     */
    void displayImageInResourceTransform(Context context, int resId, ImageView target, BitmapTransformation transformation, int width);

    void displayImageInResourceTransform(Activity activity, int resId, ImageView target, BitmapTransformation transformation, int width);

    void displayImageInResourceTransform(Fragment fragment, int resId, ImageView target, BitmapTransformation transformation, int width);

    /**
     * Only a Context form exists; Glide's MultiTransformation applies its transformations in the
     * order they were given.
     */
    void displayImageMultiTansfom(Context context, String path, ImageView imageView, boolean isAsBitmap, MultiTransformation multiTransformation);

    /**
     * Shows url0 until url arrives, then cross-fades to url over elementTime milliseconds.
     */
    void displayImageThumbnail(Context context, String url0, String url, int elementTime, ImageView imageView);

    void displayImageThumbnail(Activity activity, String url0, String url, int elementTime, ImageView imageView);

    void displayImageThumbnail(Fragment fragment, String url0, String url, int elementTime, ImageView imageView);

    /**
     * Shows url at sizemultiplier of its size until the full image arrives.
     */
    void displayImageThumbnail(Context context, String url, float sizemultiplier, ImageView imageView);

    /**
     * The two thumbnail families differ in their third argument: a second String picks the url0
     * form, and a float picks the size-multiplier form.
     */
    void displayImageThumbnail(Activity activity, String url, float sizemultiplier, ImageView imageView);

    void displayImageThumbnail(Fragment fragment, String url, float sizemultiplier, ImageView imageView);

    /**
     * Loads url and shows errorUrl in its place if it fails.
     */
    void disPlayImageErrorReload(Context context, String errorUrl, String url, ImageView imageView);

    /**
     * In all three overloads errorUrl comes before url. Both are Strings, so swapping them still
     * compiles and loads the fallback as the main image.
     */
    void disPlayImageErrorReload(Activity activity, String errorUrl, String url, ImageView imageView);

    void disPlayImageErrorReload(Fragment fragment, String errorUrl, String url, ImageView imageView);

    void disPlayImageOnlyRetrieveFromCache(Context context, String url, ImageView imageView);

    void disPlayImageOnlyRetrieveFromCache(Activity activity, String imageUrl, ImageView imageView);

    void disPlayImageOnlyRetrieveFromCache(Fragment fragment, String imageUrl, ImageView imageView);

    /**
     * Reports in percent through OnGlideImageViewListener. The ByOnProgressListener variants take
     * the same arguments but report bytes through OnProgressListener. The Context form names the
     * ids defaultImg and errorImg, and the others name them placeholderId and errorId, in the same
     * positions.
     */
    void disPlayImageProgress(Context context, String imageUrl, ImageView imageView, int defaultImg, int errorImg, OnGlideImageViewListener listener);

    void disPlayImageProgress(Activity activity, String imageUrl, ImageView imageView, int placeholderId, int errorId, OnGlideImageViewListener listener);

    void disPlayImageProgress(Fragment fragment, String imageUrl, ImageView imageView, int placeholderId, int errorId, OnGlideImageViewListener listener);

    void disPlayImageProgressByOnProgressListener(Context context, String imageUrl, ImageView imageView, int defaultImg, int errorImg, OnProgressListener listener);

    void disPlayImageProgressByOnProgressListener(Activity activity, String imageUrl, ImageView imageView, int placeholderId, int errorId, OnProgressListener listener);

    void disPlayImageProgressByOnProgressListener(Fragment fragment, String imageUrl, ImageView imageView, int placeholderId, int errorId, OnProgressListener listener);

    /**
     * skipDiskCache true neither reads nor writes the disk cache.
     */
    void disPlayImageSkipMemoryCache(Context context, String url, ImageView imageView, boolean skipMemoryCache, boolean skipDiskCache);

    void disPlayImageSkipMemoryCache(Activity activity, String imageUrl, ImageView imageView, boolean skipMemoryCache, boolean skipDiskCache);

    void disPlayImageSkipMemoryCache(Fragment fragment, String imageUrl, ImageView imageView, boolean skipMemoryCache, boolean skipDiskCache);

    void disPlayImagedisallowHardwareConfig(Context context, String url, ImageView imageView);

    void disPlayImagedisallowHardwareConfig(Activity activity, String imageUrl, ImageView imageView);

    void disPlayImagedisallowHardwareConfig(Fragment fragment, String imageUrl, ImageView imageView);

    /**
     * Loads url as a bitmap and returns it, or null if it cannot be had. Blocks: not for the main thread.
     */
    Bitmap getBitmapFromCache(Context context, String url);

    /**
     * Loads url as a bitmap (from the cache when it is there) and hands it to listener.
     */
    void getBitmapFromCache(Context context, String url, IGetBitmapListener listener);
}
