/*
 * Gives the whole process one entry point for image loading by wrapping a swappable
 * IImageLoaderClient delegate, which starts as a GlideImageLoaderClient. Callers get the shared
 * instance from getInstance, then call display, cache, pause/resume or clear methods. Nearly every
 * method checks that the delegate is non-null and forwards its arguments to the matching delegate
 * method, replacing the caller's Context, Activity or Fragment with App.getContext(). The delegate
 * and the singleton reference are the only mutable state: setImageLoaderClient swaps the delegate,
 * and destroy drops both, after which calls on the old instance do nothing and the next
 * getInstance builds a fresh one. Two rounded-corner helpers skip the delegate and call Glide
 * directly with the caller's context.
 */
package com.talvaro.saas.customer.glide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.TransitionOptions;
import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.glide.listener.IGetBitmapListener;
import com.talvaro.saas.customer.glide.listener.IGetDrawableListener;
import com.talvaro.saas.customer.glide.listener.IImageLoaderClient;
import com.talvaro.saas.customer.glide.listener.IImageLoaderListener;
import com.talvaro.saas.customer.glide.listener.OnGlideImageViewListener;
import com.talvaro.saas.customer.glide.listener.OnProgressListener;
import com.talvaro.saas.customer.glide.tranformation.ImageSize;
import com.talvaro.saas.customer.utils.CornerTransform;
import com.talvaro.saas.customer.utils.ScreenAdaptive;
import com.talvaro.saas.customer.view.App;

import com.bumptech.glide.load.MultiTransformation;

import java.io.File;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import options.ImageOptions;

/**
 * Implements IImageLoaderClient itself, so the facade can be used wherever the interface is
 * expected. A delegate receives init only when it is installed through setImageLoaderClient.
 */
public class ImageLoaderV4 implements IImageLoaderClient {

    /**
     * The current delegate, which receives every forwarded call. It is null after destroy or after
     * setImageLoaderClient with null. In that case every forwarding method silently does nothing,
     * and getCacheDir and getBitmapFromCache return null.
     */
    private IImageLoaderClient client;
    /**
     * volatile is what makes the double-checked locking in getInstance correct: without it,
     * another thread could see a non-null reference before the constructor's write to client is
     * visible. destroy resets this to null.
     */
    private volatile static ImageLoaderV4 instance;

    /**
     * Private, so getInstance is the only way to build one. Each new instance starts with its own
     * GlideImageLoaderClient, which is not passed to init here.
     */
    private ImageLoaderV4() {
        client = new GlideImageLoaderClient();
    }

    /**
     * Builds the shared instance lazily. The unsynchronized first check keeps calls cheap once the
     * instance exists. The second check, inside the class lock, stops two threads that both saw
     * null from each constructing one. After destroy, the next call builds a new instance with a
     * new default delegate.
     */
    public static ImageLoaderV4 getInstance() {
        if (instance == null) {
            synchronized (ImageLoaderV4.class) {
                if (instance == null) {
                    instance = new ImageLoaderV4();
                }
            }
        }
        return instance;
    }

    /**
     * Replaces the delegate. The context argument is ignored; App.getContext() is used for both
     * the cache clear and init.
     */
    public void setImageLoaderClient(Context context, IImageLoaderClient client) {
        // The outgoing delegate's memory cache is cleared first, even when the same client object
        // is passed again. So re-setting the current client still empties its memory cache but
        // does not re-run init.
        if (this.client != null) {
            this.client.clearMemoryCache(App.getContext());
        }
        // Identity comparison: only a different object is installed. Passing null clears the old
        // cache, then stores null, which turns every later forwarding call into a no-op.
        if (this.client != client) {
            this.client = client;
            // init runs only on a newly installed, non-null client, again with the application
            // context rather than the argument.
            if (this.client != null) {
                this.client.init(App.getContext());
            }
        }
    }

    /**
     * Does nothing on the facade. The delegate receives init only from setImageLoaderClient.
     */
    @Override
    public void init(Context context) {
    }

    /**
     * 清除图片内存缓存
     *
     * @param context
     */
    @Override
    public void clearMemoryCache(Context context) {
        // Like every forwarding method below, the guard turns the call into a no-op when no
        // delegate is installed, and the context argument is replaced by the application context.
        if (client != null) {
            client.clearMemoryCache(App.getContext());
        }
    }

    /**
     * 清除图片磁盘缓存
     *
     * @param context
     */
    @Override
    public void clearDiskCache(Context context) {
        // This method only asks the delegate to clear its disk cache. Memory is left alone here,
        // so a full wipe also needs clearMemoryCache.
        if (client != null) {
            client.clearDiskCache(App.getContext());
        }
    }


    /**
     * 圆角
     *
     * @param context
     * @param url
     * @param imageView
     */
    @Override
    public void displayCornerTrans(Context context, String url, ImageView imageView,
            CornerTransform transform) {
        // The caller supplies the CornerTransform, unlike displayImageRounded, which builds its
        // own. It is forwarded unchanged.
        if (client != null) {
            client.displayCornerTrans(App.getContext(), url, imageView, transform);
        }
    }


    /**
     * 加载图片
     *
     * @param context
     * @param url       图片地址
     * @param imageView ImageView控件
     */
    @Override
    public void displayImage(Context context, String url, ImageView imageView) {
        if (client != null) {
            client.displayImage(App.getContext(), url, imageView);
        }
    }

    /**
     * Unlike the delegated methods, this calls Glide directly with the caller's context. It
     * therefore still runs after destroy or with any delegate installed, and it always shows the
     * fixed R.mipmap.saas_icon_map_delivery_man drawable rather than a URL. The four flags go
     * straight to setExceptCorner in the order leftTop, leftBottom, rightTop, rightBottom.
     */
    public void displayImageRounded(Context context, ImageView imageView, boolean exceptLeftTop, boolean exceptLeftBottom, boolean exceptRightTop, boolean exceptRightBottom) {
        // The corner radius is 8 times the screen density, truncated to int. For example, density
        // 1.33 gives 10.64 and a radius of 10; density 2.75 gives exactly 22.
        CornerTransform transformation = new CornerTransform(context, (int) (ScreenAdaptive.getDensity() * 8.0F));
        //指定某些角不设置为圆角？
        transformation.setExceptCorner(exceptLeftTop, exceptLeftBottom, exceptRightTop, exceptRightBottom);
        // context must be non-null here, since both Glide.with and context.getDrawable are called
        // on it. Context.getDrawable(int) needs API 21 or later.
        Glide.with(context)
                .load(context.getDrawable(R.mipmap.saas_icon_map_delivery_man))
                .transform(transformation)
                .into(imageView);
    }

    /**
     * 上左 上右
     *
     * @param context
     * @param imageView
     */
    public void displayImageRoundedLeftTopAndRightTop(Context context, ImageView imageView) {
        // Uses the same density-scaled radius and fixed drawable as displayImageRounded, but with
        // the except flags fixed. They are passed in setExceptCorner's order: left-top false,
        // left-bottom false, right-top true, right-bottom true.
        CornerTransform transformation = new CornerTransform(context, (int) (ScreenAdaptive.getDensity() * 8.0F));
        //指定某些角不设置为圆角？
        transformation.setExceptCorner(false, false, true, true);
        // Also bypasses the delegate, so it is unaffected by setImageLoaderClient and destroy.
        Glide.with(context)
                .load(context.getDrawable(R.mipmap.saas_icon_map_delivery_man))
                .transform(transformation)
                .into(imageView);
    }

    /**
     * Resume is forwarded with the application context whichever overload is used; the Activity
     * and Fragment overloads further down reach this same delegate method.
     */
    @Override
    public void glideResumeRequests(Context context) {
        if (client != null) {
            client.glideResumeRequests(App.getContext());
        }
    }

    @Override
    public void glidePauseRequests(Context context) {
        if (client != null) {
            client.glidePauseRequests(App.getContext());
        }
    }

    /**
     * The ImageView is forwarded as given; only the context is swapped. The Activity and Fragment
     * clear overloads route to this same delegate method.
     */
    @Override
    public void clear(Context context, ImageView imageView) {
        if (client != null) {
            client.clear(App.getContext(), imageView);
        }
    }

    /**
     * Tears down the delegate and forgets the singleton. References to this object taken before
     * the call still accept calls, but every method becomes a no-op. getInstance afterwards
     * returns a new object with a new GlideImageLoaderClient.
     */
    @Override
    public void destroy(Context context) {
        if (client != null) {
            client.destroy(App.getContext());
            // Nulling the delegate after its destroy makes later calls on this instance skip it
            // instead of reaching a destroyed client.
            client = null;
        }
        // Reset even when client was already null, so a second destroy still clears the singleton.
        instance = null;
    }

    /**
     * 展示文件中的图片
     *
     * @param context
     * @param file
     * @param imageView
     */
    @Override
    public void displayFileImage(Context context, File file, ImageView imageView) {
        // The File is forwarded as given; no existence or readability check happens here.
        if (client != null) {
            client.displayFileImage(App.getContext(), file, imageView);
        }
    }

    /**
     * The raw resource id is forwarded unchanged to the delegate's GIF loader.
     */
    @Override
    public void displayImageAsGif(Context context, ImageView imageView, int resId) {
        if (client != null) {
            client.displayImageAsGif(App.getContext(), imageView, resId);
        }
    }

    /**
     * 获取缓存目录
     *
     * @param context
     * @return
     */
    @Override
    public File getCacheDir(Context context) {
        // Returns null when no delegate is installed, so callers must check before using the
        // directory.
        if (client != null) {
            return client.getCacheDir(App.getContext());
        }
        return null;
    }

    /**
     * The Activity is not used; the view is cleared through the delegate with the application
     * context, the same as clear(Context, ImageView).
     */
    @Override
    public void clear(Activity activity, ImageView view) {
        if (client != null) {
            client.clear(App.getContext(), view);
        }
    }

    @Override
    public void clear(Fragment fragment, ImageView view) {
        if (client != null) {
            client.clear(App.getContext(), view);
        }
    }

    /**
     * The fallback URL and the main URL are forwarded in the same order, errorUrl first, to the
     * same delegate method the Context overload uses.
     */
    @Override
    public void disPlayImageErrorReload(Activity activity, String errorUrl, String url, ImageView imageView) {
        if (client != null) {
            client.disPlayImageErrorReload(App.getContext(), errorUrl, url, imageView);
        }
    }

    @Override
    public void disPlayImageErrorReload(Fragment fragment, String errorUrl, String url, ImageView imageView) {
        if (client != null) {
            client.disPlayImageErrorReload(App.getContext(), errorUrl, url, imageView);
        }
    }

    @Override
    public void disPlayImageOnlyRetrieveFromCache(Activity activity, String imageUrl, ImageView imageView) {
        if (client != null) {
            client.disPlayImageOnlyRetrieveFromCache(App.getContext(), imageUrl, imageView);
        }
    }

    @Override
    public void disPlayImageOnlyRetrieveFromCache(Fragment fragment, String imageUrl, ImageView imageView) {
        if (client != null) {
            client.disPlayImageOnlyRetrieveFromCache(App.getContext(), imageUrl, imageView);
        }
    }

    /**
     * placeholderId and errorId are resource ids passed straight through. The listener is
     * forwarded unchanged, so its callbacks, if any, come from the delegate.
     */
    @Override
    public void disPlayImageProgress(Activity activity, String imageUrl, ImageView imageView, int placeholderId, int errorId, OnGlideImageViewListener listener) {
        if (client != null) {
            client.disPlayImageProgress(App.getContext(), imageUrl, imageView, placeholderId, errorId, listener);
        }
    }

    @Override
    public void disPlayImageProgress(Fragment fragment, String imageUrl, ImageView imageView, int placeholderId, int errorId, OnGlideImageViewListener listener) {
        if (client != null) {
            client.disPlayImageProgress(App.getContext(), imageUrl, imageView, placeholderId, errorId, listener);
        }
    }

    @Override
    public void disPlayImageProgressByOnProgressListener(Activity activity, String imageUrl, ImageView imageView, int placeholderId, int errorId, OnProgressListener listener) {
        if (client != null) {
            client.disPlayImageProgressByOnProgressListener(App.getContext(), imageUrl, imageView, placeholderId, errorId, listener);
        }
    }

    @Override
    public void disPlayImageProgressByOnProgressListener(Fragment fragment, String imageUrl, ImageView imageView, int placeholderId, int errorId, OnProgressListener listener) {
        if (client != null) {
            client.disPlayImageProgressByOnProgressListener(App.getContext(), imageUrl, imageView, placeholderId, errorId, listener);
        }
    }

    /**
     * The two booleans are forwarded in order. The Context overload calls the second one
     * diskCacheStrategy, but it is the same value in the same position.
     */
    @Override
    public void disPlayImageSkipMemoryCache(Activity activity, String imageUrl, ImageView imageView, boolean skipMemoryCache, boolean skipDiskCache) {
        if (client != null) {
            client.disPlayImageSkipMemoryCache(App.getContext(), imageUrl, imageView, skipMemoryCache, skipDiskCache);
        }
    }

    @Override
    public void disPlayImageSkipMemoryCache(Fragment fragment, String imageUrl, ImageView imageView, boolean skipMemoryCache, boolean skipDiskCache) {
        if (client != null) {
            client.disPlayImageSkipMemoryCache(App.getContext(), imageUrl, imageView, skipMemoryCache, skipDiskCache);
        }
    }

    @Override
    public void disPlayImagedisallowHardwareConfig(Activity activity, String imageUrl, ImageView imageView) {
        if (client != null) {
            client.disPlayImagedisallowHardwareConfig(App.getContext(), imageUrl, imageView);
        }
    }

    @Override
    public void disPlayImagedisallowHardwareConfig(Fragment fragment, String imageUrl, ImageView imageView) {
        if (client != null) {
            client.disPlayImagedisallowHardwareConfig(App.getContext(), imageUrl, imageView);
        }
    }

    /**
     * The blur overloads differ in source and output. They take either a drawable id into a view
     * with a radius, a URL delivered to an IGetDrawableListener, or a URL into a view with no
     * radius argument.
     */
    @Override
    public void displayBlurImage(Context context, int drawableId, ImageView imageView, int blurRadius) {
        if (client != null) {
            client.displayBlurImage(App.getContext(), drawableId, imageView, blurRadius);
        }
    }

    /**
     * With no delegate installed, the IGetDrawableListener is never called, so callers waiting on
     * it get no signal.
     */
    @Override
    public void displayBlurImage(Context context, String url, int blurRadius, IGetDrawableListener listener) {
        if (client != null) {
            client.displayBlurImage(App.getContext(), url, blurRadius, listener);
        }
    }

    @Override
    public void displayBlurImage(Context context, String url, ImageView imageView) {
        if (client != null) {
            client.displayBlurImage(App.getContext(), url, imageView);
        }
    }

    /**
     * The only forwarding method that passes the caller's Fragment itself instead of
     * App.getContext(), so it reaches the delegate's Fragment overload rather than a Context one.
     */
    @Override
    public void displayBlurImage(Fragment fragment, String imageUrl, ImageView imageView, int radius) {
        if (client != null) {
            client.displayBlurImage(fragment, imageUrl, imageView, radius);
        }
    }
    @Override
    public void displayCircleImage(Context context, String url, ImageView imageView, int borderThickness) {
        if (client != null) {
            client.displayCircleImage(App.getContext(), url, imageView, borderThickness);
        }
    }

    /**
     * The Fragment is dropped, and the call lands on the delegate's Context overload, the same as
     * displayCircleImage with a Context.
     */
    @Override
    public void displayCircleImage(Fragment fragment, String url, ImageView imageView, int borderThickness) {
        if (client != null) {
            client.displayCircleImage(App.getContext(), url, imageView, borderThickness);
        }
    }

    /**
     * Takes a resource id rather than a URL. It is separate from displayImageInResource, which has
     * its own delegate methods.
     */
    @Override
    public void displayImage(Context context, int drawableId, ImageView imageView) {
        if (client != null) {
            client.displayImage(App.getContext(), drawableId, imageView);
        }
    }

    /**
     * Glide's DiskCacheStrategy is forwarded as given, and all three overloads reach the same
     * Context delegate method.
     */
    @Override
    public void displayImageByDiskCacheStrategy(Activity activity, String url, DiskCacheStrategy strategy, ImageView imageView) {
        if (client != null) {
            client.displayImageByDiskCacheStrategy(App.getContext(), url, strategy, imageView);
        }
    }

    @Override
    public void displayImageByDiskCacheStrategy(Context context, String url, DiskCacheStrategy strategy, ImageView imageView) {
        if (client != null) {
            client.displayImageByDiskCacheStrategy(App.getContext(), url, strategy, imageView);
        }
    }

    @Override
    public void displayImageByDiskCacheStrategy(Fragment fragment, String url, DiskCacheStrategy strategy, ImageView imageView) {
        if (client != null) {
            client.displayImageByDiskCacheStrategy(App.getContext(), url, strategy, imageView);
        }
    }

    /**
     * placeholderResId and the BitmapTransformation are forwarded unchanged, including a null
     * transformation. The Activity, Context and Fragment variants all call the same delegate
     * method.
     */
    @Override
    public void displayImageByNet(Activity activity, String url, ImageView imageView, int placeholderResId, BitmapTransformation transformation) {
        if (client != null) {
            client.displayImageByNet(App.getContext(), url, imageView, placeholderResId, transformation);
        }
    }

    @Override
    public void displayImageByNet(Context context, String url, ImageView imageView, int placeholderResId, BitmapTransformation transformation) {
        if (client != null) {
            client.displayImageByNet(App.getContext(), url, imageView, placeholderResId, transformation);
        }
    }

    @Override
    public void displayImageByNet(Fragment fragment, String url, ImageView imageView, int placeholderResId, BitmapTransformation transformation) {
        if (client != null) {
            client.displayImageByNet(App.getContext(), url, imageView, placeholderResId, transformation);
        }
    }

    /**
     * TransitionOptions is forwarded as given. The Activity overload names the string url and the
     * others name it path, but all send it to the same delegate method.
     */
    @Override
    public void displayImageByTransition(Activity activity, String url, TransitionOptions transition, ImageView imageView) {
        if (client != null) {
            client.displayImageByTransition(App.getContext(), url, transition, imageView);
        }
    }

    @Override
    public void displayImageByTransition(Context context, String path, TransitionOptions transition, ImageView imageView) {
        if (client != null) {
            client.displayImageByTransition(App.getContext(), path, transition, imageView);
        }
    }

    @Override
    public void displayImageByTransition(Fragment fragment, String path, TransitionOptions transition, ImageView imageView) {
        if (client != null) {
            client.displayImageByTransition(App.getContext(), path, transition, imageView);
        }
    }

    /**
     * Four Context overloads cover the combinations with and without a placeholder and
     * ImageOptions. The four Fragment overloads after them map one-to-one onto these same delegate
     * methods.
     */
    @Override
    public void displayImageInResource(Context context, int resId, ImageView target) {
        if (client != null) {
            client.displayImageInResource(App.getContext(), resId, target);
        }
    }

    @Override
    public void displayImageInResource(Context context, int resId, ImageView target, int placeholderResId) {
        if (client != null) {
            client.displayImageInResource(App.getContext(), resId, target, placeholderResId);
        }
    }

    @Override
    public void displayImageInResource(Context context, int resId, ImageView target, int placeholderResId, ImageOptions options) {
        if (client != null) {
            client.displayImageInResource(App.getContext(), resId, target, placeholderResId, options);
        }
    }

    @Override
    public void displayImageInResource(Context context, int resId, ImageView target, ImageOptions options) {
        if (client != null) {
            client.displayImageInResource(App.getContext(), resId, target, options);
        }
    }

    @Override
    public void displayImageInResource(Fragment fragment, int resId, ImageView target) {
        if (client != null) {
            client.displayImageInResource(App.getContext(), resId, target);
        }
    }

    @Override
    public void displayImageInResource(Fragment fragment, int resId, ImageView target, int placeholderResId) {
        if (client != null) {
            client.displayImageInResource(App.getContext(), resId, target, placeholderResId);
        }
    }

    @Override
    public void displayImageInResource(Fragment fragment, int resId, ImageView target, int placeholderResId, ImageOptions options) {
        if (client != null) {
            client.displayImageInResource(App.getContext(), resId, target, placeholderResId, options);
        }
    }

    @Override
    public void displayImageInResource(Fragment fragment, int resId, ImageView target, ImageOptions options) {
        if (client != null) {
            client.displayImageInResource(App.getContext(), resId, target, options);
        }
    }

    /**
     * width is forwarded unchanged alongside the transformation, with no range check here. All
     * three variants reach the same delegate method.
     */
    @Override
    public void displayImageInResourceTransform(Activity activity, int resId, ImageView target, BitmapTransformation transformation, int width) {
        if (client != null) {
            client.displayImageInResourceTransform(App.getContext(), resId, target, transformation, width);
        }
    }

    @Override
    public void displayImageInResourceTransform(Context context, int resId, ImageView target, BitmapTransformation transformation, int width) {
        if (client != null) {
            client.displayImageInResourceTransform(App.getContext(), resId, target, transformation, width);
        }
    }

    @Override
    public void displayImageInResourceTransform(Fragment fragment, int resId, ImageView target, BitmapTransformation transformation, int width) {
        if (client != null) {
            client.displayImageInResourceTransform(App.getContext(), resId, target, transformation, width);
        }
    }

    /**
     * isAsBitmap and the MultiTransformation go to the delegate as given; there is no Activity or
     * Fragment variant of this method.
     */
    @Override
    public void displayImageMultiTansfom(Context context, String path, ImageView imageView, boolean isAsBitmap, MultiTransformation multiTransformation) {
        if (client != null) {
            client.displayImageMultiTansfom(App.getContext(), path, imageView, isAsBitmap, multiTransformation);
        }
    }

    /**
     * Thumbnails come in two forms: url0 plus url with an int elementTime, or one url with a float
     * sizemultiplier. Each Activity, Context and Fragment variant reaches the delegate's method of
     * the same form.
     */
    @Override
    public void displayImageThumbnail(Activity activity, String url0, String url, int elementTime, ImageView imageView) {
        if (client != null) {
            client.displayImageThumbnail(App.getContext(), url0, url, elementTime, imageView);
        }
    }

    @Override
    public void displayImageThumbnail(Activity activity, String url, float sizemultiplier, ImageView imageView) {
        if (client != null) {
            client.displayImageThumbnail(App.getContext(), url, sizemultiplier, imageView);
        }
    }

    @Override
    public void displayImageThumbnail(Context context, String url0, String url, int elementTime, ImageView imageView) {
        if (client != null) {
            client.displayImageThumbnail(App.getContext(), url0, url, elementTime, imageView);
        }
    }

    @Override
    public void displayImageThumbnail(Context context, String url, float sizemultiplier, ImageView imageView) {
        if (client != null) {
            client.displayImageThumbnail(App.getContext(), url, sizemultiplier, imageView);
        }
    }



    @Override
    public void displayImageThumbnail(Fragment fragment, String url0, String url, int elementTime, ImageView imageView) {
        if (client != null) {
            client.displayImageThumbnail(App.getContext(), url0, url, elementTime, imageView);
        }
    }

    @Override
    public void displayImageThumbnail(Fragment fragment, String url, float sizemultiplier, ImageView imageView) {
        if (client != null) {
            client.displayImageThumbnail(App.getContext(), url, sizemultiplier, imageView);
        }
    }

    /**
     * The round-image overloads take a Drawable or a URL with a radius, optionally with a
     * placeholder resource. Each goes to the delegate with the application context.
     */
    @Override
    public void displayRoundImage(Context context, Drawable drawable, ImageView imageView, int radius) {
        if (client != null) {
            client.displayRoundImage(App.getContext(), drawable, imageView, radius);
        }
    }

    @Override
    public void displayRoundImage(Context context, String url, ImageView imageView, int radius) {
        if (client != null) {
            client.displayRoundImage(App.getContext(), url, imageView, radius);
        }
    }

    @Override
    public void displayRoundImage(Context context, String url, ImageView imageView, int placeholderResId, int radius) {
        // The only forwarding method that returns early on a null context. Even here the context
        // itself is not passed on; the delegate gets App.getContext().
        if (context == null) {
            return;
        }
        if (client != null) {
            client.displayRoundImage(App.getContext(), url, imageView, placeholderResId, radius);
        }
    }

    @Override
    public void displayRoundImage(Fragment fragment, String url, ImageView imageView, int placeholderResId, int radius) {
        if (client != null) {
            client.displayRoundImage(App.getContext(), url, imageView, placeholderResId, radius);
        }
    }

    /**
     * The Activity and Fragment pause and resume overloads ignore their argument. A request from
     * one screen reaches the delegate with the application context, just like the Context
     * overloads.
     */
    @Override
    public void glidePauseRequests(Activity activity) {
        if (client != null) {
            client.glidePauseRequests(App.getContext());
        }
    }

    @Override
    public void glidePauseRequests(Fragment fragment) {
        if (client != null) {
            client.glidePauseRequests(App.getContext());
        }
    }

    @Override
    public void glideResumeRequests(Activity activity) {
        if (client != null) {
            client.glideResumeRequests(App.getContext());
        }
    }

    @Override
    public void glideResumeRequests(Fragment fragment) {
        if (client != null) {
            client.glideResumeRequests(App.getContext());
        }
    }


    /**
     * The displayImage overloads with a listener, ImageSize, ImageOptions, isZoom or placeholder
     * each map to the delegate method with the same trailing parameters.
     */
    @Override
    public void displayImage(Context context, String imageUrl, ImageView imageView, int placeholderId, IImageLoaderListener listener) {
        if (client != null) {
            client.displayImage(App.getContext(), imageUrl, imageView, placeholderId, listener);
        }
    }


    @Override
    public void displayImage(Context context, String imageUrl, ImageView imageView, int placeholderId, ImageSize imageSize) {
        if (client != null) {
            client.displayImage(App.getContext(), imageUrl, imageView, placeholderId, imageSize);
        }
    }

    @Override
    public void displayImage(Context context, String imageUrl, ImageView imageView, int placeholderId, ImageOptions options) {
        if (client != null) {
            client.displayImage(App.getContext(), imageUrl, imageView, placeholderId, options);
        }
    }

    @Override
    public void displayImage(Context context, String imageUrl, ImageView imageView, IImageLoaderListener listener) {
        if (client != null) {
            client.displayImage(App.getContext(), imageUrl, imageView, listener);
        }
    }

    @Override
    public void displayImage(Context context, String url, ImageView imageView, boolean isZoom) {
        if (client != null) {
            client.displayImage(App.getContext(), url, imageView, isZoom);
        }
    }

    /**
     * 加载图片   资源占位图
     *  @param context       context
     * @param url           图片地址
     * @param imageView     imageView
     * @param placeholderID 默认显示的资源占位图
     */
    @Override
    public void displayImage(Context context, String url, ImageView imageView, int placeholderID) {
        if (client != null) {
            client.displayImage(App.getContext(), url, imageView, placeholderID);
        }
    }

    /**
     * 加载图片
     *
     * @param context       context
     * @param url           url
     * @param imageView     imageView
     * @param placeholderID 占位图
     * @param isZoom        是否放大
     */
    @Override
    public void displayImage(Context context, String url, ImageView imageView, int placeholderID, boolean isZoom) {
        if (client != null) {
            client.displayImage(App.getContext(), url, imageView, placeholderID, isZoom);
        }
    }

    /**
     * The Fragment displayImage overloads mirror the Context ones once the fragment is dropped.
     */
    @Override
    public void displayImage(Fragment fragment, String url, ImageView imageView) {
        if (client != null) {
            client.displayImage(App.getContext(), url, imageView);
        }
    }

    @Override
    public void displayImage(Fragment fragment, String url, ImageView imageView, int placeholderID) {
        if (client != null) {
            client.displayImage(App.getContext(), url, imageView, placeholderID);
        }
    }

    @Override
    public void displayImage(Fragment fragment, String imageUrl, ImageView imageView, int placeholderId, IImageLoaderListener listener) {
        if (client != null) {
            client.displayImage(App.getContext(), imageUrl, imageView, placeholderId, listener);
        }
    }

    @Override
    public void displayImage(Fragment fragment, String imageUrl, ImageView imageView, int placeholderId, ImageSize imageSize) {
        if (client != null) {
            client.displayImage(App.getContext(), imageUrl, imageView, placeholderId, imageSize);
        }
    }

    @Override
    public void displayImage(Fragment fragment, String imageUrl, ImageView imageView, int placeholderId, ImageOptions options) {
        if (client != null) {
            client.displayImage(App.getContext(), imageUrl, imageView, placeholderId, options);
        }
    }

    @Override
    public void displayImage(Fragment fragment, String url, ImageView imageView, int placeholderID, boolean isZoom) {
        if (client != null) {
            client.displayImage(App.getContext(), url, imageView, placeholderID, isZoom);
        }
    }

    @Override
    public void displayImage(Fragment fragment, String imageUrl, ImageView imageView, IImageLoaderListener listener) {
        if (client != null) {
            client.displayImage(App.getContext(), imageUrl, imageView, listener);
        }
    }

    /**
     * Synchronous lookup that returns whatever the delegate returns, or null without a delegate. A
     * null result alone does not show that the delegate was asked.
     */
    @Override
    public Bitmap getBitmapFromCache(Context context, String url) {
        if (client != null) {
            return client.getBitmapFromCache(App.getContext(), url);
        }
        return null;
    }

    /**
     * Callback form: with no delegate installed, the IGetBitmapListener is never called, so
     * callers waiting on it get no signal.
     */
    @Override
    public void getBitmapFromCache(Context context, String url, IGetBitmapListener listener) {
        if (client != null) {
            client.getBitmapFromCache(App.getContext(), url, listener);
        }
    }


    /**
     * 加载图片
     *
     * @param context       context
     * @param errorUrl      错误url
     * @param url           图片地址
     * @param imageView     imageView
     */
    @Override
    public void disPlayImageErrorReload(Context context, String errorUrl, String url, ImageView imageView) {
        if (client != null) {
            client.disPlayImageErrorReload(App.getContext(), errorUrl, url, imageView);
        }
    }

    @Override
    public void disPlayImageOnlyRetrieveFromCache(Context context, String url, ImageView imageView) {
        if (client != null) {
            client.disPlayImageOnlyRetrieveFromCache(App.getContext(), url, imageView);
        }
    }

    /**
     * defaultImg and errorImg here correspond to placeholderId and errorId in the Activity and
     * Fragment overloads. All are forwarded in the same position.
     */
    @Override
    public void disPlayImageProgress(Context context, String imageUrl, ImageView imageView, int defaultImg, int errorImg, OnGlideImageViewListener listener) {
        if (client != null) {
            client.disPlayImageProgress(App.getContext(), imageUrl, imageView, defaultImg, errorImg, listener);
        }
    }

    @Override
    public void disPlayImageProgressByOnProgressListener(Context context, String imageUrl, ImageView imageView, int defaultImg, int errorImg, OnProgressListener listener) {
        if (client != null) {
            client.disPlayImageProgressByOnProgressListener(App.getContext(), imageUrl, imageView, defaultImg, errorImg, listener);
        }
    }



    /**
     * The boolean named diskCacheStrategy is forwarded as the delegate's second flag. The Activity
     * and Fragment overloads call the value in that position skipDiskCache.
     */
    @Override
    public void disPlayImageSkipMemoryCache(Context context, String url, ImageView imageView, boolean skipMemoryCache, boolean diskCacheStrategy) {
        if (client != null) {
            client.disPlayImageSkipMemoryCache(App.getContext(), url, imageView, skipMemoryCache, diskCacheStrategy);
        }
    }

    /**
     * Like the Activity and Fragment versions, it forwards only the URL and the view, so the three
     * differ only in the parameter they discard.
     */
    @Override
    public void disPlayImagedisallowHardwareConfig(Context context, String url, ImageView imageView) {
        if (client != null) {
            client.disPlayImagedisallowHardwareConfig(App.getContext(), url, imageView);
        }
    }

}
