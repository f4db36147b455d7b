/*
 * Builds solid-colour shape backgrounds and state-dependent selectors for views at runtime. Each
 * public shape factory fills in defaults for the stroke colour, stroke width, corner radius and
 * shape it does not take. It then funnels into createShapeDrawableByShape, which adds the default
 * linear gradient type and hands off to createShapeDrawable, the one place that validates colours,
 * converts dp to pixels and configures a GradientDrawable. The two makeSelector overloads stand
 * apart: they combine three drawables, given as resource ids or as instances, into a
 * StateListDrawable whose state order decides which drawable is shown.
 */
package com.talvaro.saas.customer.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.TypedValue;

public class ShapeSelectorUtils {

    //shape
    public static final int RECTANGLE = 0;
    public static final int OVAL = 1;
    public static final int LINE = 2;
    public static final int RING = 3;
    /**
     * The shape values equal GradientDrawable's RECTANGLE, OVAL, LINE and RING constants, because
     * they are passed straight to setShape without translation.
     */
    private static final int DEFAULT_SHAPE = RECTANGLE;


    //线性渐变,放射渐变,扫描渐变
    public static final int LINEAR_GRADIENT = 0;
    public static final int RADIAL_GRADIENT = 1;
    public static final int SWEEP_GRADIENT = 2;
    /**
     * These likewise equal GradientDrawable's gradient type constants and go straight to
     * setGradientType; every public factory ends up using the linear default.
     */
    private static final int DEFAULT_GRADIENT = LINEAR_GRADIENT;

    /**
     * Used as the stroke colour whenever a caller gives none; it must keep its leading # or
     * createShapeDrawable returns null for every default-stroke factory.
     */
    private static final String DEFAULT_STROKE_CORLOR = "#dcdcdc";
    /**
     * Given in dp like every width and radius here, so dp2px turns -1 into a negative pixel width,
     * for example -2 at density 2.
     */
    private static final int DEFAULT_STROKE_WIDTH = -1;
    /**
     * A zero radius gives square corners unless the caller passes its own radius.
     */
    private static final int DEFAULT_ROUND_RADIUS = 0;

    public static Drawable createDrawableDefault(Context context, String fillColor, int shape) {
        return createShapeDrawableByShape(context, fillColor, DEFAULT_STROKE_CORLOR,
                DEFAULT_STROKE_WIDTH, DEFAULT_ROUND_RADIUS, shape);
    }

    public static Drawable createDrawableDefault(Context context, String fillColor, String
            strokeColor, int strokeWidth, int shape) {
        return createShapeDrawableByShape(context, fillColor, strokeColor, strokeWidth,
                DEFAULT_ROUND_RADIUS, shape);
    }

    public static Drawable createDrawableDefaultWithRadius(Context context, String fillColor,
                                                           int shape, int roundRadius) {
        return createShapeDrawableByShape(context, fillColor, DEFAULT_STROKE_CORLOR,
                DEFAULT_STROKE_WIDTH, roundRadius, shape);
    }

    public static Drawable createRectangleWithRadius(Context context, String fillColor,
                                                     int roundRadius) {
        return createRectangleShape(context, fillColor, DEFAULT_STROKE_CORLOR, DEFAULT_STROKE_WIDTH,
                roundRadius);
    }

    public static Drawable createRectangleShape(Context context, String fillColor, String
            strokeColor, int strokeWidth, int roundRadius) {
        return createShapeDrawableByShape(context, fillColor, strokeColor, strokeWidth, roundRadius,
                RECTANGLE);
    }

    public static Drawable createOvalByRadius(Context context, String fillColor,
                                              int roundRadius) {
        return createOvalShape(context, fillColor, DEFAULT_STROKE_CORLOR, DEFAULT_STROKE_WIDTH,
                roundRadius);
    }

    public static Drawable createOvalDefault(Context context, String fillColor) {

        return createOvalShape(context, fillColor, DEFAULT_STROKE_CORLOR, DEFAULT_STROKE_WIDTH,
                DEFAULT_ROUND_RADIUS);
    }

    public static Drawable createOvalShape(Context context, String fillColor,
                                           String
                                                   strokeColor,
                                           int strokeWidth,
                                           int roundRadius) {
        return createShapeDrawableByShape(context, fillColor, strokeColor, strokeWidth, roundRadius,
                OVAL);
    }

    public static Drawable createRectangleDefault(Context context, String fillColor) {
        return createRectangleShape(context, fillColor, DEFAULT_STROKE_CORLOR, DEFAULT_STROKE_WIDTH,
                DEFAULT_ROUND_RADIUS);
    }

    /**
     * Returns null instead of a drawable when the context is missing, the fill colour is empty, or
     * either colour lacks a leading #, so callers must handle a null result. Past that check
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse, such as #12.
     */
    private static Drawable createShapeDrawable(Context context, String fillColor, String
            strokeColor, int strokeWidth, int roundRadius, int shape, int gradientType) {
        if (context == null || TextUtils.isEmpty(fillColor) || !fillColor.startsWith("#") ||
                !strokeColor.startsWith("#")) {
            return null;
        }

        // Both lengths arrive in dp; dp2px truncates toward zero, so a radius of 5 at density 1.5
        // becomes 7.5 and then 7 px.
        int strokeWidthPx = dp2px(context, strokeWidth);
        int roundRadiusPx = dp2px(context, roundRadius);


        int strokeColorInt = Color.parseColor(strokeColor);
        int fillColorInt = Color.parseColor(fillColor);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(fillColorInt);
        gradientDrawable.setGradientType(gradientType);
        gradientDrawable.setShape(shape);
        gradientDrawable.setCornerRadius(roundRadiusPx);
        // The stroke width is the converted pixel value, so the default of -1 dp reaches setStroke
        // as a negative width.
        gradientDrawable.setStroke(strokeWidthPx, strokeColorInt);
        return gradientDrawable;
    }

    private static Drawable createShapeDrawableByShape(Context context, String fillColor, String
            strokeColor, int strokeWidth, int roundRadius, int shape) {
        return createShapeDrawable(context, fillColor, strokeColor, strokeWidth, roundRadius, shape, DEFAULT_GRADIENT);
    }

    /**
     * Scales by the context's display density, and the cast to int drops the fraction: 10 dp at
     * density 2.75 is 27.5 and becomes 27. Int arguments from the factories widen to float here.
     */
    public static int dp2px(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    /**
     * 设置selector 时，对4个状态的描述
     * （触摸(点击),获取焦点，无，选中)
     *
     * @param context      Context
     * @param normal       默认状态的 drawable 资源 id
     * @param touched      悬停、选中、勾选、按下状态的 drawable 资源 id
     * @param focused      获取焦点状态的 drawable 资源 id
     *
     * @return 返回一个转换成功的 StateListDrawable
     */
    public static StateListDrawable makeSelector(Context context,
                                                 int normal, int touched, int
                                                         focused) {
        // StateListDrawable uses the first added state set that the view's current states satisfy,
        // so the order of the addState calls below sets the precedence.
        StateListDrawable selector = new StateListDrawable();
        // Each id is resolved through the resources at once, so an id that names no drawable fails
        // here with Resources.NotFoundException, before any state is added.
        Drawable bgNormal = context.getResources().getDrawable(normal);
        Drawable btnTouched = context.getResources().getDrawable(touched);
        Drawable btnfocused = context.getResources().getDrawable(focused);

        // One touched drawable serves hovered, selected, checked and pressed. All four come before
        // focused, so a view that is both pressed and focused shows the touched drawable.
        selector.addState(new int[]{android.R.attr.state_hovered},
                btnTouched);
        selector.addState(new int[]{android.R.attr.state_selected},
                btnTouched);
        selector.addState(new int[]{android.R.attr.state_checked},
                btnTouched);
        selector.addState(new int[]{android.R.attr.state_pressed},
                btnTouched);


        selector.addState(new int[]{android.R.attr.state_focused},
                btnfocused);
        // An empty state set matches every state, so it must stay last as the fallback; placed
        // earlier, it would hide every entry after it.
        selector.addState(new int[]{},
                bgNormal);

        return selector;
    }

    /**
     * Same precedence as the resource-id overload, but the drawables are used as given, and the
     * touched instance is registered under four states.
     */
    public static StateListDrawable makeSelector(Drawable normal, Drawable touched, Drawable
            focused) {
        StateListDrawable selector = new StateListDrawable();


        Drawable bgNormal = normal;
        Drawable btnTouched = touched;
        Drawable btnfocused = focused;

        selector.addState(new int[]{android.R.attr.state_hovered},
                btnTouched);
        selector.addState(new int[]{android.R.attr.state_selected},
                btnTouched);
        selector.addState(new int[]{android.R.attr.state_checked},
                btnTouched);
        selector.addState(new int[]{android.R.attr.state_pressed},
                btnTouched);
        selector.addState(new int[]{android.R.attr.state_focused},
                btnfocused);
        selector.addState(new int[]{},
                bgNormal);

        return selector;
    }
}
