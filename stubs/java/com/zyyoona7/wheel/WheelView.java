// Stands in for zyyoona7 WheelView 1.x (com.zyyoona7.wheel.WheelView): the called members only.
package com.zyyoona7.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

/** A vertical wheel of items; the item under the centre line is the selected one. */
public class WheelView<T> extends View {
    public static final int SCROLL_STATE_IDLE = 0, SCROLL_STATE_DRAGGING = 1, SCROLL_STATE_SCROLLING = 2;
    private static final int VISIBLE_ITEMS = 5;

    private List<T> mDataList = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller mScroller;
    private final int mMinFlingVelocity, mMaxFlingVelocity, mTouchSlop;
    private VelocityTracker mVelocityTracker;
    private final float mTextSize;
    private final int mItemHeight;
    private float mRefractRatio = 1f;
    private boolean mIsCurved = true;
    private int mScrollOffsetY;
    private int mSelectedItemPosition;
    private int mCurrentScrollPosition;
    private int mScrollState = SCROLL_STATE_IDLE;
    private float mLastTouchY, mDownY;
    private boolean mDragging;
    private OnWheelChangedListener mOnWheelChangedListener;

    public interface OnWheelChangedListener {
        void onWheelScroll(int scrollOffsetY);

        void onWheelItemChanged(int oldPosition, int newPosition);

        void onWheelSelected(int position);

        void onWheelScrollStateChanged(int state);
    }

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics());
        mPaint.setTextSize(mTextSize);
        mPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        float lineSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        mItemHeight = Math.max(1, (int) (fm.bottom - fm.top + lineSpacing));
        mScroller = new OverScroller(context);
        ViewConfiguration vc = ViewConfiguration.get(context);
        mMinFlingVelocity = vc.getScaledMinimumFlingVelocity();
        mMaxFlingVelocity = vc.getScaledMaximumFlingVelocity();
        mTouchSlop = vc.getScaledTouchSlop();
    }

    /** Keeps the selected position (clamped to the new size). */
    public void setData(List<T> dataList) {
        if (dataList == null) return;
        mScroller.forceFinished(true);
        mDataList = dataList;
        if (mSelectedItemPosition >= dataList.size()) mSelectedItemPosition = Math.max(0, dataList.size() - 1);
        mCurrentScrollPosition = mSelectedItemPosition;
        mScrollOffsetY = mSelectedItemPosition * mItemHeight;
        requestLayout();
        invalidate();
    }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) {
        mOnWheelChangedListener = listener;
    }

    /** Text outside the centre row is drawn at this fraction of the selected text size. */
    public void setRefractRatio(float refractRatio) {
        mRefractRatio = Math.max(0f, Math.min(1f, refractRatio));
        invalidate();
    }

    /** Curved: rows fade and shrink away from the centre. */
    public void setCurved(boolean isCurved) {
        mIsCurved = isCurved;
        invalidate();
    }

    public int getSelectedItemPosition() {
        return mSelectedItemPosition;
    }

    /** Jumps to the item and reports it through onWheelSelected; nothing happens when it is already there. */
    public void setSelectedItemPosition(int position) {
        if (position < 0 || position >= mDataList.size()) return;
        int distance = position * mItemHeight - mScrollOffsetY;
        if (distance == 0) return;
        mScroller.forceFinished(true);
        mScrollOffsetY = position * mItemHeight;
        mCurrentScrollPosition = position;
        mSelectedItemPosition = position;
        if (mOnWheelChangedListener != null) mOnWheelChangedListener.onWheelSelected(position);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float maxWidth = 0;
        for (T item : mDataList) maxWidth = Math.max(maxWidth, mPaint.measureText(String.valueOf(item)));
        int width = (int) maxWidth + getPaddingLeft() + getPaddingRight() + mItemHeight;
        int height = mItemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        int first = mScrollOffsetY / mItemHeight - VISIBLE_ITEMS / 2 - 1;
        for (int i = Math.max(0, first); i < mDataList.size() && i <= first + VISIBLE_ITEMS + 2; i++) {
            float itemCenter = centerY + i * mItemHeight - mScrollOffsetY;
            float distance = Math.abs(itemCenter - centerY) / mItemHeight;
            boolean centre = distance < 0.5f;
            float size = centre ? mTextSize : mTextSize * mRefractRatio;
            int alpha = 255;
            // Curved mode here only scales text to between 70% and 100% and fades it with distance
            // from the centre; the library bends the rows with a 3D rotation.
            if (mIsCurved) {
                float factor = Math.max(0f, 1f - distance / (VISIBLE_ITEMS / 2f + 1));
                size *= 0.7f + 0.3f * factor;
                alpha = (int) (255 * factor);
            }
            mPaint.setTextSize(size);
            mPaint.setColor(centre ? Color.BLACK : Color.GRAY);
            mPaint.setAlpha(alpha);
            // Each item becomes text through String.valueOf, so a null item shows as "null" and an
            // IWheelEntity shows its toString; the library draws null as empty text and uses
            // getWheelText() for IWheelEntity items.
            canvas.drawText(String.valueOf(mDataList.get(i)), centerX, itemCenter - (fm.ascent + fm.descent) / 2f, mPaint);
        }
        mPaint.setTextSize(mTextSize);
        mPaint.setColor(Color.LTGRAY);
        canvas.drawLine(0, centerY - mItemHeight / 2f, getWidth(), centerY - mItemHeight / 2f, mPaint);
        canvas.drawLine(0, centerY + mItemHeight / 2f, getWidth(), centerY + mItemHeight / 2f, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || mDataList.isEmpty()) return super.onTouchEvent(event);
        if (mVelocityTracker == null) mVelocityTracker = VelocityTracker.obtain();
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                mScroller.forceFinished(true);
                mLastTouchY = mDownY = event.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = mLastTouchY - event.getY();
                if (!mDragging && Math.abs(event.getY() - mDownY) < mTouchSlop) break;
                mDragging = true;
                setScrollState(SCROLL_STATE_DRAGGING);
                mLastTouchY = event.getY();
                doScroll(mScrollOffsetY + (int) dy);
                break;
            case MotionEvent.ACTION_UP:
                if (!mDragging) {
                    // A tap above or below the centre moves that many rows.
                    int rows = Math.round((event.getY() - getHeight() / 2f) / mItemHeight);
                    smoothScrollToPosition(clampPosition(mCurrentScrollPosition + rows));
                } else {
                    mVelocityTracker.computeCurrentVelocity(1000, mMaxFlingVelocity);
                    int velocity = (int) mVelocityTracker.getYVelocity();
                    if (Math.abs(velocity) > mMinFlingVelocity) {
                        mScroller.fling(0, mScrollOffsetY, 0, -velocity, 0, 0, 0, maxOffset());
                        int target = clampPosition(Math.round(mScroller.getFinalY() / (float) mItemHeight));
                        mScroller.setFinalY(target * mItemHeight);
                        setScrollState(SCROLL_STATE_SCROLLING);
                        postInvalidateOnAnimation();
                    } else {
                        smoothScrollToPosition(clampPosition(Math.round(mScrollOffsetY / (float) mItemHeight)));
                    }
                }
                releaseTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                smoothScrollToPosition(clampPosition(Math.round(mScrollOffsetY / (float) mItemHeight)));
                releaseTracker();
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            doScroll(mScroller.getCurrY());
            postInvalidateOnAnimation();
        } else if (mScrollState == SCROLL_STATE_SCROLLING) {
            settle();
        }
    }

    private void smoothScrollToPosition(int position) {
        int distance = position * mItemHeight - mScrollOffsetY;
        if (distance == 0) {
            settle();
            return;
        }
        mScroller.startScroll(0, mScrollOffsetY, 0, distance, 250);
        setScrollState(SCROLL_STATE_SCROLLING);
        postInvalidateOnAnimation();
    }

    private void settle() {
        int position = clampPosition(Math.round(mScrollOffsetY / (float) mItemHeight));
        doScroll(position * mItemHeight);
        setScrollState(SCROLL_STATE_IDLE);
        if (position != mSelectedItemPosition) {
            mSelectedItemPosition = position;
            if (mOnWheelChangedListener != null) mOnWheelChangedListener.onWheelSelected(position);
        }
    }

    private void doScroll(int offsetY) {
        offsetY = Math.max(0, Math.min(maxOffset(), offsetY));
        if (offsetY == mScrollOffsetY) return;
        mScrollOffsetY = offsetY;
        if (mOnWheelChangedListener != null) mOnWheelChangedListener.onWheelScroll(offsetY);
        int position = clampPosition(Math.round(offsetY / (float) mItemHeight));
        if (position != mCurrentScrollPosition) {
            int old = mCurrentScrollPosition;
            mCurrentScrollPosition = position;
            if (mOnWheelChangedListener != null) mOnWheelChangedListener.onWheelItemChanged(old, position);
        }
        invalidate();
    }

    private void setScrollState(int state) {
        if (mScrollState == state) return;
        mScrollState = state;
        if (mOnWheelChangedListener != null) mOnWheelChangedListener.onWheelScrollStateChanged(state);
    }

    private int maxOffset() {
        return Math.max(0, (mDataList.size() - 1) * mItemHeight);
    }

    private int clampPosition(int position) {
        return Math.max(0, Math.min(mDataList.size() - 1, position));
    }

    private void releaseTracker() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }
}
