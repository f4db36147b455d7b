package com.talvaro.saas.customer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import transformer.VerticalPageTransformer;

/**
 * Turns a ViewPager into a vertical one. Pages are drawn through VerticalPageTransformer, and the
 * base class receives touch events with x and y swapped.
 */
public class VerticalViewPager extends ViewPager {

    public VerticalViewPager(Context context) {
        this(context, null);
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setPageTransformer(true, new VerticalPageTransformer());
    }

    /**
     * 将触摸事件进行坐标转换，x,y置换
     */
    private MotionEvent swapEvent(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();

        float x = ev.getY();
        float y = ev.getX();

        // Each axis is also rescaled to the other's length. On a 1080 by 1920 view, a touch at
        // (540, 480) becomes (270, 960).
        float newX = (x / height) * width;
        float newY = (y / width) * height;

        ev.setLocation(newX, newY);

        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = super.onInterceptTouchEvent(swapEvent(ev));
        // Swapping a second time restores the original coordinates, because the transform is its
        // own inverse, so children later receive the event unchanged.
        swapEvent(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(swapEvent(ev));
    }

}
