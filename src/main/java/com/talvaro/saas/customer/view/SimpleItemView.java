/*
 * Shows a list row with an optional left icon, left top and bottom texts, right top and bottom
 * texts, and an optional right icon, inflated from layout_common_item. The constructors that take
 * an AttributeSet read the common_item attributes into fields in initAttrs. init then inflates the
 * layout and applies those fields, so initAttrs must run first. The Context-only constructor sets
 * only the default color and 16dp text sizes and leaves texts and icon flags empty, so init hides
 * every text and both icons. Each setter stores its value and refreshes the matching view, but an
 * empty value only updates the field.
 */
package com.talvaro.saas.customer.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.talvaro.saas.customer.R;

/**
 * 左右上下都可设置数据的自定义item
 */
public class SimpleItemView extends RelativeLayout {

    /**
     * Because inflate attaches to this, it returns this layout, and the child lookups search the
     * inflated row.
     */
    private View mContentView;
    public ImageView mIvLeft;
    public TextView mTvleftTop;
    public TextView mTvleftBottom;
    public TextView mTvRightTop;
    public TextView mTvRightBottom;
    public ImageView mIvRight;

    private String mLeftTopText;
    private String mLeftBottomText;
    private String mRightTopText;//右上
    private String mRightBottomText;

    /**
     * Text sizes are in pixels and applied with COMPLEX_UNIT_PX. The default is dip2px(16).
     */
    private float mLeftTopTextSize;
    private float mLeftBottomTextSize;
    private float mRightTopTextSize;
    private float mRightBottomTextSize;
    /**
     * Holds a Typeface style. It applies only to the left top text and only in init.
     */
    private int mLeftTopTextStyle;
    /**
     * Icon sizes in pixels, used for both width and height. The default is dip2px(20).
     */
    private int mLeftIconSize;
    private int mRightIconSize;
    private int mLeftTopTextColor;
    private int mLeftBottomTextColor;
    private int mRightTopTextColor;
    private int mRightBottomTextColor;

    private Drawable mLeftIcon;
    private Drawable mRightIcon;

    /**
     * When false, the icon is hidden and the margin next to it is set to 0.
     */
    private boolean mLeftVisiable;
    private boolean mRightVisiable;

    private LinearLayout mLlLeft;
    private LinearLayout mLlRight;

    private int mDefTextColor;



    public SimpleItemView(Context context) {
        super(context);
        mDefTextColor = ContextCompat.getColor(context, R.color.black_title);
        mLeftTopTextColor = mLeftBottomTextColor = mRightTopTextColor = mRightBottomTextColor = mDefTextColor;
        // dip2px reads getResources, which works once super has run.
        mLeftTopTextSize = mLeftBottomTextSize = mRightTopTextSize = mRightBottomTextSize = dip2px(16);
        init(context);
    }

    public SimpleItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes must be read before init, because init builds the views from these fields.
        initAttrs(context, attrs);
        init(context);
    }

    public SimpleItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mContentView = inflate(context, R.layout.layout_common_item, this);
        mIvLeft = mContentView.findViewById(R.id.iv_left);
        mTvleftTop = mContentView.findViewById(R.id.tv_left_top);
        mTvleftBottom = mContentView.findViewById(R.id.tv_left_bottom);
        mTvRightTop = mContentView.findViewById(R.id.tv_right_top);
        mTvRightBottom = mContentView.findViewById(R.id.tv_right_bottom);
        mIvRight = mContentView.findViewById(R.id.iv_right);
        mLlLeft = mContentView.findViewById(R.id.llLeft);
        mLlRight = mContentView.findViewById(R.id.llRight);
        // Null or empty text hides its TextView. Of the four texts, only the left top text gets a
        // typeface.
        if (TextUtils.isEmpty(mLeftTopText)) {
            mTvleftTop.setVisibility(GONE);
        } else {
            mTvleftTop.setText(mLeftTopText);
            mTvleftTop.setTextColor(mLeftTopTextColor);
            mTvleftTop.setTextSize(TypedValue.COMPLEX_UNIT_PX, mLeftTopTextSize);
            mTvleftTop.setTypeface(Typeface.defaultFromStyle(mLeftTopTextStyle));
        }
        if (TextUtils.isEmpty(mLeftBottomText)) {
            mTvleftBottom.setVisibility(GONE);
        } else {
            mTvleftBottom.setText(mLeftBottomText);
            mTvleftBottom.setTextColor(mLeftBottomTextColor);
            mTvleftBottom.setTextSize(TypedValue.COMPLEX_UNIT_PX, mLeftBottomTextSize);
        }
        if (TextUtils.isEmpty(mRightTopText)) {
            mTvRightTop.setVisibility(GONE);
        } else {
           mTvRightTop.setText(mRightTopText);
           mTvRightTop.setTextColor(mRightTopTextColor);
           mTvRightTop.setTextSize(TypedValue.COMPLEX_UNIT_PX, mRightTopTextSize);
        }
        if (TextUtils.isEmpty(mRightBottomText)) {
            mTvRightBottom.setVisibility(GONE);
        } else {
            mTvRightBottom.setText(mRightBottomText);
            mTvRightBottom.setTextColor(mRightBottomTextColor);
            mTvRightBottom.setTextSize(TypedValue.COMPLEX_UNIT_PX, mRightBottomTextSize);
        }
        if (!mLeftVisiable) {
            mIvLeft.setVisibility(GONE);
            // The cast assumes llLeft's layout params are RelativeLayout.LayoutParams. Setting
            // leftMargin to 0 moves the texts to the edge the icon would have used.
            LayoutParams layoutParams = (LayoutParams) mLlLeft.getLayoutParams();
            layoutParams.leftMargin = 0;
            mLlLeft.setLayoutParams(layoutParams);
        } else if (null != mLeftIcon) {
            android.view.ViewGroup.LayoutParams params = mIvLeft.getLayoutParams();
            params.height = params.width = mLeftIconSize;
            mIvLeft.setLayoutParams(params);
            mIvLeft.setImageDrawable(mLeftIcon);
        }
        if (!mRightVisiable) {
            mIvRight.setVisibility(GONE);
            LayoutParams layoutParams = (LayoutParams) mLlRight.getLayoutParams();
            // With the right icon gone, llRight is aligned to the parent's right edge with no
            // margin, taking the icon's place.
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams.rightMargin = 0;
            mLlRight.setLayoutParams(layoutParams);
        } else if (null != mRightIcon) {
            android.view.ViewGroup.LayoutParams params = mIvRight.getLayoutParams();
            params.height = params.width = mRightIconSize;
            mIvRight.setLayoutParams(params);
            mIvRight.setImageDrawable(mRightIcon);
        }
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.common_item);
        mDefTextColor = ContextCompat.getColor(context, R.color.black_title);
        mLeftTopText = typedArray.getString(R.styleable.common_item_leftTopText);
        mLeftBottomText = typedArray.getString(R.styleable.common_item_leftBottomText);
        mRightTopText = typedArray.getString(R.styleable.common_item_rightTopText);
        mRightBottomText = typedArray.getString(R.styleable.common_item_rightBottomText);
        // An unset style falls back to Typeface.NORMAL.
        mLeftTopTextStyle = typedArray.getInt(R.styleable.common_item_leftTopTextStyle, Typeface.NORMAL);
        // getDimensionPixelSize returns whole pixels, which are stored in float fields.
        mLeftTopTextSize = typedArray.getDimensionPixelSize(R.styleable.common_item_leftTopTextSize, dip2px(16));
        mLeftBottomTextSize = typedArray.getDimensionPixelSize(R.styleable.common_item_leftBottomTextSize, dip2px(16));
        mRightTopTextSize = typedArray.getDimensionPixelSize(R.styleable.common_item_rightTopTextSize, dip2px(16));
        mRightBottomTextSize = typedArray.getDimensionPixelSize(R.styleable.common_item_rightBottomTextSize, dip2px(16));
        mLeftTopTextColor = typedArray.getColor(R.styleable.common_item_leftTopTextColor, mDefTextColor);
        mLeftBottomTextColor = typedArray.getColor(R.styleable.common_item_leftBottomTextColor, mDefTextColor);
        mRightTopTextColor = typedArray.getColor(R.styleable.common_item_rightTopTextColor, mDefTextColor);
        mRightBottomTextColor = typedArray.getColor(R.styleable.common_item_rightBottomTextColor, mDefTextColor);
        mLeftIcon = typedArray.getDrawable(R.styleable.common_item_leftIcon);
        mRightIcon = typedArray.getDrawable(R.styleable.common_item_rightIcon);
        // Both flags default to true, but the left one is forced false when no left icon is given.
        // The right flag has no such check.
        mLeftVisiable = typedArray.getBoolean(R.styleable.common_item_leftIconVisible, true);
        mRightVisiable = typedArray.getBoolean(R.styleable.common_item_rightIconVisible, true);
        if (null == mLeftIcon) {
            mLeftVisiable = false;
        }
        mLeftIconSize = typedArray.getDimensionPixelSize(R.styleable.common_item_leftIconSize, dip2px(20));
        mRightIconSize = typedArray.getDimensionPixelSize(R.styleable.common_item_rightIconSize, dip2px(20));

        // The TypedArray is released after the last read and must not be used afterwards.
        typedArray.recycle();

    }

    private int dip2px(int dp) {
        // Multiplies dp by the screen density and truncates. For example, 16dp at density 2.75
        // gives 44px and 20dp at density 1.5 gives 30px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public Drawable getLeftIcon() {
        return mLeftIcon;
    }

    /**
     * A null icon only updates the field. A non-null icon is sized and set but its visibility is
     * not changed, so an icon that init hid stays hidden.
     */
    public void setLeftIcon(Drawable icon) {
        this.mLeftIcon = icon;
        if (null != mLeftIcon) {
            android.view.ViewGroup.LayoutParams params = mIvLeft.getLayoutParams();
            params.height = params.width = mLeftIconSize;
            mIvLeft.setLayoutParams(params);
            mIvLeft.setImageDrawable(mLeftIcon);
        }
    }

    public String getLeftTopText() {
        return mLeftTopText;
    }

    /**
     * Reapplies the stored color and size each time, but not the typeface.
     */
    public void setLeftTopText(String topText) {
        this.mLeftTopText = topText;
        if (!TextUtils.isEmpty(mLeftTopText)) {
            mTvleftTop.setVisibility(VISIBLE);
            mTvleftTop.setText(mLeftTopText);
            mTvleftTop.setTextColor(mLeftTopTextColor);
            mTvleftTop.setTextSize(TypedValue.COMPLEX_UNIT_PX, mLeftTopTextSize);
        }
    }

    public String getLeftBottomText() {
        return mLeftBottomText;
    }

    public void setLeftBottomText(String bottomText) {
        this.mLeftBottomText = bottomText;
        if (!TextUtils.isEmpty(mLeftBottomText)) {
            mTvleftBottom.setVisibility(VISIBLE);
            mTvleftBottom.setText(mLeftBottomText);
            mTvleftBottom.setTextColor(mLeftBottomTextColor);
            mTvleftBottom.setTextSize(TypedValue.COMPLEX_UNIT_PX, mLeftBottomTextSize);
        }
    }

    public String getRightTopText() {
        return mRightTopText;
    }

    public void setRightTopText(String topText) {
        this.mRightTopText = topText;
        if (!TextUtils.isEmpty(mRightTopText)) {
            mTvRightTop.setVisibility(VISIBLE);
            mTvRightTop.setText(mRightTopText);
            mTvRightTop.setTextColor(mRightTopTextColor);
            mTvRightTop.setTextSize(TypedValue.COMPLEX_UNIT_PX, mRightTopTextSize);
        }
    }

    /**
     * Only stores the color. It reaches the view at the next setRightTopText call with non-empty
     * text.
     */
    public void setRightTopTextColor(int color){
        this.mRightTopTextColor = color;
    }

    public String getRightBottomText() {
        return mRightBottomText;
    }

    public void setRightBottomText(String bottomText) {
        this.mRightBottomText = bottomText;
        if (!TextUtils.isEmpty(mRightBottomText)) {
            mTvRightBottom.setVisibility(VISIBLE);
            mTvRightBottom.setText(mRightBottomText);
            mTvRightBottom.setTextColor(mRightBottomTextColor);
            mTvRightBottom.setTextSize(TypedValue.COMPLEX_UNIT_PX, mRightBottomTextSize);
        }
    }

    /**
     * Follows the same rules as setLeftIcon, using mRightIconSize for both dimensions.
     */
    public void setRightIcon(Drawable icon) {
        this.mRightIcon = icon;
        if (null != mRightIcon) {
            android.view.ViewGroup.LayoutParams params = mIvRight.getLayoutParams();
            params.height = params.width = mRightIconSize;
            mIvRight.setLayoutParams(params);
            mIvRight.setImageDrawable(mRightIcon);
        }
    }

}
