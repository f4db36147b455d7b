// Stands in for SmartRefreshLayout 2.x (com.scwang.smart.refresh.classics.ClassicsAbstract): the called members only.
package com.scwang.smart.refresh.classics;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.api.RefreshComponent;
import com.scwang.smart.refresh.layout.util.SmartUtil;

/** A centred row: arrow image, progress image (hidden) and a title; the images are left empty. */
public abstract class ClassicsAbstract extends LinearLayout implements RefreshComponent {
    /**
     * These ids are made at run time, so they differ from the library's fixed resource ids and
     * cannot be matched from XML layouts.
     */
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
        addView(mArrowView, new LayoutParams(size, size));
        mProgressView = new ImageView(context);
        mProgressView.setId(ID_IMAGE_PROGRESS);
        mProgressView.setVisibility(GONE);
        addView(mProgressView, new LayoutParams(size, size));
        mTitleText = new TextView(context);
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mTitleText.setTextColor(0xff666666);
        mTitleText.setText(title);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.leftMargin = SmartUtil.dp2px(10);
        addView(mTitleText, lp);
    }
}
