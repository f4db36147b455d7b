// Stands in for SmartRefreshLayout 2.x (com.scwang.smart.refresh.classics.ClassicsAbstract): the called members only.
package com.scwang.smart.refresh.classics;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.api.RefreshComponent;
import com.scwang.smart.refresh.layout.util.SmartUtil;

/** A centred row: arrow image, progress image (hidden) and a title. */
public abstract class ClassicsAbstract extends LinearLayout implements RefreshComponent {
    public static final int ID_TEXT_TITLE = View.generateViewId();
    public static final int ID_IMAGE_ARROW = View.generateViewId();
    public static final int ID_IMAGE_PROGRESS = View.generateViewId();

    protected TextView mTitleText;
    protected ImageView mArrowView;
    protected ImageView mProgressView;

    protected ClassicsAbstract(Context context, AttributeSet attrs, CharSequence title) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int pad = SmartUtil.dp2px(20), size = SmartUtil.dp2px(20);
        setPadding(0, pad, 0, pad);
        mArrowView = new ImageView(context);
        mArrowView.setId(ID_IMAGE_ARROW);
        mArrowView.setImageDrawable(new LineDrawable(true));
        addView(mArrowView, new LayoutParams(size, size));
        mProgressView = new ImageView(context);
        mProgressView.setId(ID_IMAGE_PROGRESS);
        mProgressView.setImageDrawable(new LineDrawable(false));
        mProgressView.setVisibility(GONE);
        addView(mProgressView, new LayoutParams(size, size));
        mTitleText = new TextView(context);
        mTitleText.setId(ID_TEXT_TITLE);
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mTitleText.setTextColor(0xff666666);
        mTitleText.setText(title);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.leftMargin = SmartUtil.dp2px(10);
        addView(mTitleText, lp);
    }

    @Override
    public View getView() {
        return this;
    }

    /** Draws the downward arrow or the open progress ring in grey. */
    private static final class LineDrawable extends Drawable {
        private final boolean arrow;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        LineDrawable(boolean arrow) {
            this.arrow = arrow;
            paint.setColor(0xff666666);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(SmartUtil.dp2px(2));
        }

        @Override
        public void draw(Canvas canvas) {
            RectF b = new RectF(getBounds());
            b.inset(paint.getStrokeWidth(), paint.getStrokeWidth());
            if (arrow) {
                Path path = new Path();
                path.moveTo(b.centerX(), b.top);
                path.lineTo(b.centerX(), b.bottom);
                path.moveTo(b.left + b.width() / 4, b.bottom - b.height() / 4);
                path.lineTo(b.centerX(), b.bottom);
                path.lineTo(b.right - b.width() / 4, b.bottom - b.height() / 4);
                canvas.drawPath(path, paint);
            } else {
                canvas.drawArc(b, 0, 270, false, paint);
            }
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
