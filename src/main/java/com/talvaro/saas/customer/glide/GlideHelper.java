/*
 * Loads images into ImageViews through Glide with rounded corners, scaling each radius argument by
 * ScreenAdaptive.getDensity() into the pixel value that RoundedCorners takes. Every public method
 * clamps the radius to at least 1 first and sends its request through the application context. The
 * placeholder overload also requests the placeholder resource, cropped and rounded by the private
 * loadTransform helper, as a thumbnail shown while the URL loads.
 */
package com.talvaro.saas.customer.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.talvaro.saas.customer.utils.ILog;
import com.talvaro.saas.customer.utils.ScreenAdaptive;
import com.talvaro.saas.customer.view.App;

public class GlideHelper {

    public static void display(ImageView target, String url, int radius) {
        // Clamping comes before scaling, and the cast truncates: radius 0 at density 2.0 becomes
        // 1, then 2 px; radius 3 at density 1.5 gives 4.5, stored as 4.
        if (radius < 1) radius = 1;
        int transRadius = (int) (radius * ScreenAdaptive.getDensity());
        RoundedCorners transformation = new RoundedCorners(transRadius);
        BaseRequestOptions<?> requestOptions = new RequestOptions();
        // CenterCrop runs before RoundedCorners, so the image is first cropped to fill the view
        // and the corners are cut from that cropped bitmap.
        requestOptions.transform(new CenterCrop(), transformation); // 设置圆角!!!
        // The application context ties the request to the app's lifetime rather than to the screen
        // holding the ImageView.
        Glide.with(App.getContext()).load(url).apply(requestOptions).into(target);
    }

    public static void display(ImageView target, String url, int radius, int placeholderId) {
        if (radius < 1) radius = 1;
        try {
            int transRadius = (int) (radius * ScreenAdaptive.getDensity());
            RoundedCorners transformation = new RoundedCorners(transRadius);
            BaseRequestOptions<?> requestOptions = new RequestOptions();
            requestOptions.placeholder(placeholderId);//设置占位图
            requestOptions.transform(new CenterCrop(), transformation); // 设置圆角!!!
            // transRadius is already in pixels, so loadTransform receives it unscaled and rounds
            // the thumbnail to the same corners as the final image.
            Glide.with(App.getContext())
                    .load(url)
                    .thumbnail(loadTransform(App.getContext(), placeholderId, transRadius))
                    .apply(requestOptions)
                    .into(target);
        }catch (Exception e){
            // Any exception while building or starting the request is printed and logged here and
            // not rethrown to the caller.
            e.printStackTrace();
            ILog.Companion.e("http_message==============display=======: " + e.getLocalizedMessage());
        }
    }

    public static void displayFitXY(ImageView target, int resId, int radius) {
        if (radius < 1) radius = 1;
        int transRadius = (int) (radius * ScreenAdaptive.getDensity());
        RoundedCorners transformation = new RoundedCorners(transRadius);
        // This overload applies only the transformation built from the radius, without the
        // CenterCrop step the other overloads add.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(transformation);
        Glide.with(App.getContext()).load(resId).apply(requestOptions).into(target);
    }

    /**
     * Unlike the URL overloads, the int here is the image itself; which display overload runs
     * depends on whether the second argument is a String or an int.
     */
    public static void display(ImageView target, int placeholderId, int radius) {
        if (radius < 1) radius = 1;
        int transRadius = (int) (radius * ScreenAdaptive.getDensity());
        RoundedCorners transformation = new RoundedCorners(transRadius);
        BaseRequestOptions<?> requestOptions = new RequestOptions();
        requestOptions.transform(new CenterCrop(), transformation); // 设置圆角!!!
        Glide.with(App.getContext()).load(placeholderId).apply(requestOptions).into(target);
    }

    private static RequestBuilder<Drawable> loadTransform(Context context, int placeholder, int radis) {
        if (radis < 1) radis = 1;
        RoundedCorners transformation = new RoundedCorners(radis);
        BaseRequestOptions<?> requestOptions = new RequestOptions();
        requestOptions.transform(new CenterCrop(), transformation); // 设置圆角!!!
        return Glide
                .with(context)
                .load(placeholder)
                .apply(requestOptions);
    }
}
