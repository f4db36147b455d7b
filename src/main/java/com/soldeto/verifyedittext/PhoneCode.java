/*
 * Mirrors a hidden EditText into up to four boxes. Every text change reruns showCode, which
 * rewrites each visible box and moves the focus background, and then tells the listener whether
 * the code is full. Appearance is fixed at construction from XML attributes. codeLength, kept
 * within 1 to 4, decides how many boxes show and the input's length filter. The layout must supply
 * all four boxes, four lines and both EditTexts, since the constructor looks each of them up.
 */
package com.soldeto.verifyedittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Code input of up to 4 boxes (layout verify): a hidden EditText (et_code for digits, et_code2
 * for text when isNumber is false) takes the input and the boxes tv_code1-4 show it. The box for
 * the next character gets the focus background. codeStyle line (0) draws the backgrounds on the
 * lines v1-v4 under the boxes, oval (1) and rectangle (2) behind the boxes.
 */
public class PhoneCode extends RelativeLayout {

    public interface OnVCodeCompleteListener {
        void vCodeComplete(String code);

        void vCodeIncomplete(String code);
    }

    private final TextView[] codeViews = new TextView[4];
    private final View[] lineViews = new View[4];
    private final EditText editText;
    private final int codeLength;
    private final int codeStyle;
    private final boolean isShowPwd;
    private final Drawable bgFocus;
    private final Drawable bgNormal;
    private OnVCodeCompleteListener onVCodeCompleteListener;

    public PhoneCode(Context context) {
        this(context, null);
    }

    public PhoneCode(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R$layout.verify, this, true);
        TypedArray a = context.obtainStyledAttributes(attrs, R$styleable.PhoneCode);
        // Clamped so the four-element arrays are never overrun: 0 becomes 1 and 6 becomes 4.
        codeLength = Math.max(1, Math.min(4, a.getInt(R$styleable.PhoneCode_codeLength, 4)));
        codeStyle = a.getInt(R$styleable.PhoneCode_codeStyle, 0);
        isShowPwd = a.getBoolean(R$styleable.PhoneCode_isShowPwd, false);
        boolean isNumber = a.getBoolean(R$styleable.PhoneCode_isNumber, true);
        int codeMargin = a.getDimensionPixelSize(R$styleable.PhoneCode_codeMargin, 0);
        int textColor = a.getColor(R$styleable.PhoneCode_codeTextColor, Color.BLACK);
        float textSize = a.getDimension(R$styleable.PhoneCode_codeTextSize, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, getResources().getDisplayMetrics()));
        boolean isBold = a.getBoolean(R$styleable.PhoneCode_isBold, false);
        int tvWidth = a.getDimensionPixelSize(R$styleable.PhoneCode_tvWidth, 0);
        int tvHeight = a.getDimensionPixelSize(R$styleable.PhoneCode_tvHeight, 0);
        Drawable focus = a.getDrawable(R$styleable.PhoneCode_bgFocus);
        Drawable normal = a.getDrawable(R$styleable.PhoneCode_bgNormal);
        a.recycle();
        // A drawable from the attributes wins. Otherwise codeStyle picks the default, and any
        // value other than 0 or 1 gets the rectangle one.
        bgFocus = focus != null ? focus : ContextCompat.getDrawable(context, codeStyle == 0 ? R$drawable.verify_line_bg_focus
                : codeStyle == 1 ? R$drawable.verify_oval_bg_focus : R$drawable.verify_rectangle_bg_focus);
        bgNormal = normal != null ? normal : ContextCompat.getDrawable(context, codeStyle == 0 ? R$drawable.verify_line_bg_normal
                : codeStyle == 1 ? R$drawable.verify_oval_bg_normal : R$drawable.verify_rectangel_bg_normal);

        int[] codeIds = {R$id.tv_code1, R$id.tv_code2, R$id.tv_code3, R$id.tv_code4};
        int[] lineIds = {R$id.v1, R$id.v2, R$id.v3, R$id.v4};
        // Each of the four boxes is looked up and styled. The casts below need each TextView's
        // parent to be a ViewGroup laid out in a LinearLayout.
        for (int i = 0; i < 4; i++) {
            codeViews[i] = findViewById(codeIds[i]);
            lineViews[i] = findViewById(lineIds[i]);
            codeViews[i].setTextColor(textColor);
            codeViews[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            codeViews[i].setTypeface(isBold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            ViewGroup box = (ViewGroup) codeViews[i].getParent();
            box.setVisibility(i < codeLength ? VISIBLE : GONE);
            ((LinearLayout.LayoutParams) box.getLayoutParams()).setMargins(codeMargin / 2, 0, codeMargin / 2, 0);
            // A fixed width drops the weight, so the box stops sharing the row evenly.
            if (tvWidth > 0) {
                ((LinearLayout.LayoutParams) box.getLayoutParams()).width = tvWidth;
                ((LinearLayout.LayoutParams) box.getLayoutParams()).weight = 0;
            }
            // The height goes on the TextView itself, whose layout params must also be
            // LinearLayout ones.
            if (tvHeight > 0) {
                ((LinearLayout.LayoutParams) codeViews[i].getLayoutParams()).height = tvHeight;
                ((LinearLayout.LayoutParams) codeViews[i].getLayoutParams()).weight = 0;
            }
            // Lines are shown only for the line style; the other styles draw on the boxes.
            lineViews[i].setVisibility(codeStyle == 0 ? VISIBLE : GONE);
        }

        EditText number = findViewById(R$id.et_code);
        EditText text = findViewById(R$id.et_code2);
        // Only the chosen field gets the filter and the watcher below.
        editText = isNumber ? number : text;
        number.setVisibility(isNumber ? VISIBLE : GONE);
        text.setVisibility(isNumber ? GONE : VISIBLE);
        // The filter cuts every edit at codeLength, so afterTextChanged never sees a longer code.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(codeLength)});
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String code = s.toString();
                showCode(code);
                if (onVCodeCompleteListener != null) {
                    // Complete fires each time the text reaches full length; every shorter state,
                    // including empty after deleting, reports incomplete.
                    if (code.length() == codeLength) {
                        onVCodeCompleteListener.vCodeComplete(code);
                    } else {
                        onVCodeCompleteListener.vCodeIncomplete(code);
                    }
                }
            }
        });
        // Draws the empty state, so the first box starts with the focus background.
        showCode("");
    }

    private void showCode(String code) {
        for (int i = 0; i < codeLength; i++) {
            // With isShowPwd each typed character shows as a dot; boxes past the text are blanked.
            codeViews[i].setText(i < code.length() ? (isShowPwd ? "•" : String.valueOf(code.charAt(i))) : "");
            // The line style decorates the line under the box; the other styles decorate the box
            // itself.
            View background = codeStyle == 0 ? lineViews[i] : codeViews[i];
            // Focus goes to the next empty box, or stays on the last one once the code is full.
            // With codeLength 4, "12" focuses index 2 and "1234" focuses index 3.
            Drawable drawable = i == Math.min(code.length(), codeLength - 1) ? bgFocus : bgNormal;
            // Each view gets its own mutated copy, so a state change on one box does not alter the
            // drawable the others share.
            background.setBackground(drawable == null ? null : drawable.getConstantState().newDrawable().mutate());
        }
    }

    public void setOnVCodeCompleteListener(OnVCodeCompleteListener onVCodeCompleteListener) {
        this.onVCodeCompleteListener = onVCodeCompleteListener;
    }
}
