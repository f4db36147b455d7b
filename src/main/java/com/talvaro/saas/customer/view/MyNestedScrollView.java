/*
 * NestedScrollView that, while its content sits at scroll position 0, drags the whole view down
 * with the finger instead of scrolling, clamped to a cap. onTouchEvent stores the touch-down y
 * and, on each move past a minimum offset, re-lays the view with a new top and consumes the event.
 * Every other touch goes to normal scrolling. setMaxTop changes the cap, which is scaled by
 * ScreenAdaptive.getDensity().
 */
package com.talvaro.saas.customer.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

import com.talvaro.saas.customer.utils.ScreenAdaptive;

public class MyNestedScrollView extends NestedScrollView {

    /**
     * Extra offset added to the lower bound; only the one-argument constructor assigns it,
     * otherwise it stays 0.
     */
    private int top;
    /**
     * Unscaled cap for the view's top; with density 2 the default 400 allows a top of at most 800.
     */
    private float maxTop = 400;
    /**
     * Starts at -1 so the first qualifying move is never taken for a repeat of the previous top.
     */
    private int lastScrollY = -1; // 存储上一次scrollY值
    private Handler mHandler = new Handler(Looper.getMainLooper()); // 创建Handler对象


    public void setMaxTop(float maxTop) {
        this.maxTop = maxTop;
    }

    private int scrollY;
    private int lastX;
    private int lastY;

    public MyNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MyNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyNestedScrollView(Context context) {
        super(context, null);
        top = this.getTop();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int y = (int) ev.getY();

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // dy on later moves is measured from this touch-down point, not from the previous
                // move.
                lastY = y; // 记录下滑动的初始位置
                break;
            case MotionEvent.ACTION_MOVE:
                int dy = y - lastY; // 计算滑动的距离
                // With density 2, top 0, getTop() 300 and dy 40, the sum 340 passes the bound of
                // 100 and the new top becomes min(340, 800) = 340.
                if (this.getTop() + dy >= (int) (50 * ScreenAdaptive.getDensity() + top) && this.getScrollY() == 0) {
                    // 当滑动到顶部时才处理上滑事件
                    scrollY = Math.min(this.getTop() + dy, (int) (maxTop * ScreenAdaptive.getDensity()));
                    // 更新scrollY值
                    if (lastScrollY == scrollY) {
                        // 如果scrollY值没有改变，返回false，不消耗事件
                        return false;
                    }
                    lastScrollY = scrollY;
                    // Only the top edge moves; left, right and bottom keep their current values.
                    this.layout(this.getLeft() + 0, scrollY, this.getRight() + 0, this.getBottom());
                    return true; // 消耗事件
                }
                break;
        }
        // Touches that don't reposition the view scroll normally.
        return super.onTouchEvent(ev);
    }

}
