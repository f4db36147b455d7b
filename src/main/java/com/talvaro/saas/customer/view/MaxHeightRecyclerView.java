/*
 * Caps a RecyclerView's height at an XML maxHeight attribute while still letting it wrap shorter
 * content.
 */
package com.talvaro.saas.customer.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.talvaro.saas.customer.R;

public class MaxHeightRecyclerView extends RecyclerView {

  /**
   * Zero or negative means no cap. The one-argument constructor skips initialize, so it stays 0.
   */
  private int mMaxHeight;

  public MaxHeightRecyclerView(Context context) {
    super(context, null);
  }

  public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initialize(context, attrs);
  }

  public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initialize(context, attrs);
  }

  private void initialize(Context context, AttributeSet attrs) {
    TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
    // getLayoutDimension can return negative MATCH_PARENT or WRAP_CONTENT values, which onMeasure
    // then treats as no cap.
    mMaxHeight = arr.getLayoutDimension(R.styleable.MaxHeightRecyclerView_maxHeight, mMaxHeight);
    arr.recycle();
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // With a cap, the parent's height spec is replaced by AT_MOST maxHeight. For example, a cap of
    // 300 px with 500 px of items measures at 300 px, while 200 px of items stays at 200 px.
    super.onMeasure(widthMeasureSpec, mMaxHeight > 0 ? MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST) : heightMeasureSpec);
  }
}
