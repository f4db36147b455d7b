/*
 * An AppCompatEditText that draws its own underline, an optional trailing icon, a red asterisk for
 * required fields and a small title hint above the input. XML attributes set the flags and line
 * paddings once in the constructor. Focus and text changes set isShowHint whenever the field has
 * text or focus, and onDraw reads it to choose between the lifted-title layout and the
 * single-asterisk layout. The error state exists exactly when lineColor equals colorFailed, which
 * setHighLightLine(true) sets and any text change clears.
 */
package com.talvaro.saas.customer.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.utils.ScreenAdaptive;

import java.util.Objects;

/**
 * 强化的EditText
 */
public class LineEditText extends AppCompatEditText {

    private boolean isTitleHint;
    private boolean isMust;
    private boolean isClose;

    private Bitmap nextMipmap;
    private Bitmap closeMipmap;

    /**
     * onDraw compares lineColor against this value to detect the error state. Any lineColor equal
     * to colorMoney therefore shows the error hint.
     */
    private int colorFailed;// 错误的颜色
    private int normalColor;// 常规的颜色

    private boolean isNext; // 是否需要去下一页，选择类跳转

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint paintRed = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint paintBitmap = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint paintRed19 = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint paintText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float linePaddingLeft;
    private float linePaddingRight;
    /**
     * Density times half, truncated to an int. A density of 3 gives 1 px and a density of 1.5
     * gives 0.
     */
    private int lineHeight = (int) (ScreenAdaptive.getDensity() * 0.5f);
    private boolean isShowHint;
    private boolean hasFoucs;
    /**
     * Multiplied by density when the title is drawn. It starts at 20 and becomes 29 once a
     * required field draws its asterisk, and it keeps that value afterwards.
     */
    private float paddingLeft = 20;
    /**
     * Rebuilt on each onDraw while title hints are enabled.
     */
    private String titleHint = "";
    private int lineColor;

    public LineEditText(Context context) {
        this(context, null);
    }

    /**
     * true selects colorMoney, which marks the error state, and false selects colorLine. Both go
     * through setLineColor, which redraws the view.
     */
    public void setHighLightLine(boolean failed) {
        setLineColor(ContextCompat.getColor(getContext(), failed ? R.color.colorMoney : R.color.colorLine));
    }

    public LineEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public LineEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The defaults apply when an attribute is absent: isMust true, isNext false, isTitleHint
        // true, isClose false, and both line paddings 20.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.LineEditText);
        lineColor = array.getColor(R.styleable.LineEditText_lineColor, (ContextCompat.getColor(getContext(), R.color.colorLine)));
        // 是否有点击的红点
        isMust = array.getBoolean(R.styleable.LineEditText_isMust, true);
        // 是否有Next图标
        isNext = array.getBoolean(R.styleable.LineEditText_isNext, false);
        // 是否显示标题提示
        isTitleHint = array.getBoolean(R.styleable.LineEditText_isTitleHint, true);
        // 是否有Close图标
        isClose = array.getBoolean(R.styleable.LineEditText_isClose, false);

        // Stored as plain numbers and multiplied by density at draw time, so 20 means 20
        // density-scaled pixels.
        linePaddingLeft = array.getInteger(R.styleable.LineEditText_linePaddingLeft, 20);
        linePaddingRight = array.getInteger(R.styleable.LineEditText_linePaddingRight, 20);
        array.recycle();

        setImeOptions(EditorInfo.IME_ACTION_DONE);

        // Drops the default background drawable and fills the view with white, so the only
        // underline is the one drawn in onDraw.
        setBackground(null);
        setBackgroundColor(getResources().getColor(R.color.white));
        paintRed.setColor(getResources().getColor(R.color.colorMoney));
        // paintRed draws the small asterisk beside a lifted title. paintRed19, the larger one, is
        // used when the title is not shown.
        paintRed.setTextSize(ScreenAdaptive.getDensity() * 14);
        paintRed19.setColor(getResources().getColor(R.color.colorMoney));
        paintRed19.setTextSize(ScreenAdaptive.getDensity() * 19);

        paintText.setColor(getResources().getColor(R.color.color_font_third));
        paintText.setTextSize(ScreenAdaptive.getDensity() * 11);

        paintBitmap.setColor(getResources().getColor(R.color.color_font_third));
        paintBitmap.setFilterBitmap(true);//对位图进行滤波处理
        paintBitmap.setDither(true);//开启防抖动

        // Typing anything clears the error colour, so the error hint disappears on the next draw.
        addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // 关闭失败状态
                setHighLightLine(false);
            }
        });
        // Both icons must be bitmap resources, otherwise the cast throws ClassCastException.
        nextMipmap = ((BitmapDrawable) getResources().getDrawable(R.mipmap.saas_icon_item_next)).getBitmap();
        closeMipmap = ((BitmapDrawable) getResources().getDrawable(R.mipmap.icon_globalicon_input_close)).getBitmap();
        colorFailed = ContextCompat.getColor(getContext(), R.color.colorMoney);
        normalColor = ContextCompat.getColor(getContext(), R.color.colorLine);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The text is drawn first, so the line, icons and hints are painted on top of it.
        super.onDraw(canvas);

        // 画线
        paint.setColor(isNext ? normalColor : lineColor);// 如果是下一页跳转，就用常规颜色画线
        // Runs from (paddingLeft·d, height−lineHeight−1) to (width−paddingRight·d, height). With
        // d=2, width 400, height 100 and lineHeight 1, it runs from (40, 98) to (360, 100).
        canvas.drawLine(ScreenAdaptive.getDensity() * linePaddingLeft, getHeight() - lineHeight - 1, getWidth() - ScreenAdaptive.getDensity() * linePaddingRight, getHeight(), paint);

        if (isNext) {
            // Both icons share the same position at x 339·d, y 23.5·d. If isNext and isClose are
            // both set, the close icon is drawn over the next icon.
            canvas.drawBitmap(nextMipmap, (ScreenAdaptive.getDensity() * 339), ScreenAdaptive.getDensity() * 23.5f, paintBitmap);
        }

        if (isClose) {
            canvas.drawBitmap(closeMipmap, (ScreenAdaptive.getDensity() * 339), ScreenAdaptive.getDensity() * 23.5f, paintBitmap);
        }

        // With title hints off, only the line and icons are drawn.
        if (!isTitleHint) return;

        // The error state forces the title to show even without text or focus.
        if (lineColor == colorFailed) {
            // 错误状态
            isShowHint = true;
            paintText.setColor(colorFailed);
            Editable text = getText();
            Objects.requireNonNull(text);
            // Empty input gives the hint followed by the can_not_be_empty string. Non-empty input
            // gives the please_enter_the_correct string followed by the lowercased hint. A hint
            // must be set, since getHint() is dereferenced.
            if (TextUtils.isEmpty(text.toString())) {
                titleHint = getHint().toString() + " " + getContext().getString(R.string.can_not_be_empty);
            } else {
                titleHint = getContext().getString(R.string.please_enter_the_correct) + " " + getHint().toString().toLowerCase();
            }
        } else {
            // 正常状态
            paintText.setColor(getResources().getColor(R.color.color_font_third));
            titleHint = getHint().toString();
        }

        // 画字
        if (isShowHint) {
            if (isMust) {
                // Moves the title right so it clears the asterisk drawn at x 20·d.
                paddingLeft = 29;
                canvas.drawText("*", (ScreenAdaptive.getDensity() * 20), ScreenAdaptive.getDensity() * 26.5f, paintRed);// 画红星
            }
            canvas.drawText(titleHint, ScreenAdaptive.getDensity() * paddingLeft, ScreenAdaptive.getDensity() * 24.5f, paintText);
            // A top padding of 20·d pushes the typed text below the title line.
            setPadding((int) (ScreenAdaptive.getDensity() * 20), (int) (ScreenAdaptive.getDensity() * 20), 0, 0);// 这个复位padding作用全局
        } else {
            // A left padding of 32·d leaves room for the larger asterisk at x 20·d, y 40·d.
            setPadding((int) (ScreenAdaptive.getDensity() * 32), 0, 0, 0);// 这个复位padding作用全局
            if (isMust) {
                canvas.drawText("*", (ScreenAdaptive.getDensity() * 20), ScreenAdaptive.getDensity() * 40f, paintRed19);// 画红星
            }
        }
    }

    @Override
    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // Saved so that onTextChanged can apply the same text-or-focus rule.
        hasFoucs = focused;// 保存焦点
        Editable text = getText();
        Objects.requireNonNull(text);
        // For example, losing focus on an empty field hides the title, while losing focus with
        // text keeps it shown.
        isShowHint = !TextUtils.isEmpty(text.toString()) || focused;// 只要输入了内容或有焦点，就会显示上去
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        Editable editText = getText();
        Objects.requireNonNull(editText);
        isShowHint = !TextUtils.isEmpty(editText.toString()) || hasFoucs;// 只要输入了内容或有焦点，就会显示上去
    }

    // 设置线条颜色并重绘
    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
        invalidate();
    }

    @Override
    public String toString() {
        // Gives trimmed content, or "" when there is no text, so string concatenation or logging
        // of this view yields its input.
        return getText() == null ? "" : getText().toString().trim();
    }
}
