/*
 * An image view that measures its height from the same constraint as its width, so it comes out
 * square.
 */
package com.brirelio.image.picker.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SquareImageView extends AppCompatImageView {

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 正方形view
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the width spec as the height spec lets the width limit decide both sides, so a
        // 300px-wide slot gives a 300px-tall view.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
