/*
 * Decides on each touch event whether the seek bar may move by checking the touch point against
 * the thumb's bounds widened by a fixed margin. Depending on the current STATUS, the event is
 * either consumed with progress reset to 0 or passed to the normal SeekBar handling. ACTION_DOWN
 * records the thumb bounds that later checks read, and mostly horizontal drags stop the parent
 * from intercepting.
 */
package com.example.verificationcodejavademo.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * 根据状态拦截触摸的SeekBar，被拦截时进度重置为0
 */

public class MySeekBar extends AppCompatSeekBar {

    /**
     * Margin in pixels added on every side of the thumb bounds; a thumb with left 0 and right 40
     * accepts x from -50 to 90.
     */
    private final int mPaddingSize = 50;
    boolean isCanTouch = true;
    private STATUS mStatus = STATUS.STATUS_SLIDE;
    //进度条可点击区域
    private Rect mProgressDrawableBounds;
    //滑动条可点击区域
    private Rect mThumbRect;
    private int mX, mY;
    private float xDistance, yDistance, xLast, yLast;

    public MySeekBar(Context context) {
        super(context, null);
    }

    public MySeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MySeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    /**
     * 判断点击位置(mX, mY)是否在滑块及其扩展范围之外，进度大于0时返回false
     */
    private boolean checkBound() {

        // Once progress is above 0 the point always counts as inside, so a drag already under way
        // is never treated as out of bounds.
        if (getProgress() > 0)
            return false;

        return mX < mThumbRect.left - mPaddingSize || mX > mThumbRect.right + mPaddingSize
                || mY < mThumbRect.top - mPaddingSize || mY > mThumbRect.bottom + mPaddingSize;
    }

    /**
     * 判断点击位置(mX, mY)是否在进度条范围之外
     */
    private boolean checkProgressDrawableBound() {

        return mX < mProgressDrawableBounds.left || mX > mProgressDrawableBounds.right
                || mY < mProgressDrawableBounds.top || mY > mProgressDrawableBounds.bottom;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // With touch disabled the whole gesture is ignored and progress is left as it is.
        if (!isCanTouch) return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // Captured only on ACTION_DOWN, and checkBound reads this rectangle on every later
                // event, so a gesture is expected to begin with a down event.
                mThumbRect = getThumb().getBounds();

                yDistance = 0;
                xDistance = 0;
                xLast = event.getX();
                yLast = event.getY();
                break;
            }
            case MotionEvent.ACTION_UP:
                break;
            case MotionEvent.ACTION_CANCEL:
                break;
            case MotionEvent.ACTION_MOVE:
                final float curX = event.getX();
                final float curY = event.getY();

                // Distances add up as absolute values, so moves of (10,3) then (5,4) give 15
                // against 7 and the parent is told not to intercept.
                xDistance += Math.abs(curX - xLast);
                yDistance += Math.abs(curY - yLast);
                xLast = curX;
                yLast = curY;

                if (xDistance > yDistance) {
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                break;
            default:
        }

        mX = (int) event.getX();
        mY = (int) event.getY();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            mProgressDrawableBounds = getProgressDrawable().getBounds();
        }

        Log.e("seekbar", mStatus.name() + checkBound());

        // CLICK consumes touches within the thumb margin or any touch once progress is above 0,
        // SLIDE consumes touches away from the thumb while progress is 0, UNABLE consumes all of
        // them, and every other case reaches the default handling.
        if (mStatus == STATUS.STATUS_CLICK && !checkBound()) {
            setProgress(0);
            return true;
        }

        if (mStatus == STATUS.STATUS_SLIDE && checkBound()) {
            setProgress(0);
            return true;
        }

        if (mStatus == STATUS.STATUS_UNABLE) {
            setProgress(0);
            return true;
        }
        return super.onTouchEvent(event);
    }


    /**
     * 设置状态
     */
    public void setStatus(STATUS status) {
        this.mStatus = status;
    }

    /**
     * 设置是否可以touch
     */
    public void setCanTouch(boolean isCanTouch) {
        this.isCanTouch = isCanTouch;
    }

    public enum STATUS {
        STATUS_ENABLE, STATUS_CLICK, STATUS_SLIDE, STATUS_UNABLE;
    }
}
