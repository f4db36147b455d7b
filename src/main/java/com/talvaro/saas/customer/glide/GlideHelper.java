package com.talvaro.saas.customer.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.b_2;
import com.bumptech.glide.p_2;
import com.talvaro.saas.customer.utils.ILog;
import com.talvaro.saas.customer.utils.ScreenAdaptive;
import com.talvaro.saas.customer.view.App;

import g2.a_2;
import g2.f_2;

import z1.h_2;
import z1.w_2;

public class GlideHelper {

    /**
     * Radius is in dp. Values below 1 become 1, then the radius is scaled by screen density and
     * truncated; for example, 5 at density 2.75 gives 13 px.
     */
    public static void display(ImageView target, String url, int radius) {
        if (radius < 1) radius = 1;
        int transRadius = (int) (radius * ScreenAdaptive.getDensity());
        w_2 transformation = new w_2(transRadius);
        a_2 requestOptions = new f_2();
        requestOptions.t(new h_2(), transformation); // 设置圆角!!!
        b_2.f(App.getContext()).e(url).w(requestOptions).B(target);
    }

    public static void display(ImageView target, String url, int radius, int placeholderId) {
        if (radius < 1) radius = 1;
        // Failures while building the request are logged and swallowed, so callers never see an
        // exception from this overload.
        try {
            int transRadius = (int) (radius * ScreenAdaptive.getDensity());
            w_2 transformation = new w_2(transRadius);
            a_2 requestOptions = new f_2();
            requestOptions.k(placeholderId);//设置占位图
            requestOptions.t(new h_2(), transformation); // 设置圆角!!!
            // loadTransform receives the already scaled pixel radius, so the placeholder request
            // is not scaled by density a second time.
            b_2.f(App.getContext())
                    .e(url)
                    .I(loadTransform(App.getContext(), placeholderId, transRadius))
                    .w(requestOptions)
                    .B(target);
        }catch (Exception e){
            e.printStackTrace();
            ILog.Companion.e("http_message==============display=======: " + e.getLocalizedMessage());
        }
    }

    public static void displayFitXY(ImageView target, int resId, int radius) {
        if (radius < 1) radius = 1;
        int transRadius = (int) (radius * ScreenAdaptive.getDensity());
        w_2 transformation = new w_2(transRadius);
        // This overload applies only the transformation built from the radius, without the h_2
        // step the other overloads add.
        f_2 requestOptions = f_2.v(transformation);
        b_2.f(App.getContext()).d(resId).w(requestOptions).B(target);
    }

    public static void display(ImageView target, int placeholderId, int radius) {
        if (radius < 1) radius = 1;
        int transRadius = (int) (radius * ScreenAdaptive.getDensity());
        w_2 transformation = new w_2(transRadius);
        a_2 requestOptions = new f_2();
        requestOptions.t(new h_2(), transformation); // 设置圆角!!!
        b_2.f(App.getContext()).d(placeholderId).w(requestOptions).B(target);
    }

    /**
     * Expects a radius in pixels rather than dp; here it is only raised to at least 1.
     */
    private static p_2 loadTransform(Context context, int placeholder, int radis) {
        if (radis < 1) radis = 1;
        w_2 transformation = new w_2(radis);
        a_2 requestOptions = new f_2();
        requestOptions.t(new h_2(), transformation); // 设置圆角!!!
        return b_2
                .c(context)
                .c(context)
                .d(placeholder)
                .w(requestOptions);
    }
}
