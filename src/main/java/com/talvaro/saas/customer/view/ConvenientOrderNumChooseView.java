/*
 * Shows a row of fixed order-count buttons, a custom-count button and a help icon, and reports the
 * chosen count to a listener. Click listeners registered in initListeners call static handlers.
 * Each handler first repaints the selection through onItemChange, then forwards a count to
 * onConvenientOrderNumChooseViewListener when one is set. The custom button opens an input dialog,
 * and its result is written onto that button and forwarded the same way. Every child lookup goes
 * through _$_findCachedViewById, which remembers views from the inflated layout.
 */
package com.talvaro.saas.customer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.base.BaseKotlinRelativeLayout;
import com.talvaro.saas.customer.dialog.ConvientOrderNumInputDialog;
import com.talvaro.saas.customer.listener.OnConvenientOrderNumChooseViewListener;
import com.talvaro.saas.customer.utils.PageEnterHelper;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ConvenientOrderNumChooseView extends BaseKotlinRelativeLayout {
    /**
     * Child views keyed by resource id, filled lazily by _$_findCachedViewById and emptied by
     * _$_clearFindViewByIdCache.
     */
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap();
    /**
     * Text colors for unselected and selected buttons. Both stay 0 until initViews runs, so
     * onItemChange depends on initViews having been called first.
     */
    private int colorNormal;
    private int colorSelected;
    /**
     * Receives every chosen count and may be null; each caller checks for null before notifying.
     */
    private OnConvenientOrderNumChooseViewListener onConvenientOrderNumChooseViewListener;

    public ConvenientOrderNumChooseView(Context context) {
        super(context);
        init();
    }

    public ConvenientOrderNumChooseView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    @Override
    public void initViews() {
        this.colorNormal = ContextCompat.getColor(getContext(), R.color.black_title);
        this.colorSelected = ContextCompat.getColor(getContext(), R.color.white);
    }

    static final void onQuestionIconClick(ConvenientOrderNumChooseView convenientOrderNumChooseView, View view) {
        // Hands navigation to PageEnterHelper with this view's context; the selection and the
        // listener are left untouched.
        PageEnterHelper.Companion companion = PageEnterHelper.Companion;
        Context context = convenientOrderNumChooseView.getContext();
        companion.toBatchOrderDescribeWebView(context);
    }

    static final void onOneBtnClick(ConvenientOrderNumChooseView convenientOrderNumChooseView, View view) {
        // The button is highlighted before the listener is told. For the first three buttons the
        // highlighted position and the reported count are the same number.
        convenientOrderNumChooseView.onItemChange(1);
        OnConvenientOrderNumChooseViewListener onConvenientOrderNumChooseViewListener = convenientOrderNumChooseView.onConvenientOrderNumChooseViewListener;
        if (onConvenientOrderNumChooseViewListener != null) {
            onConvenientOrderNumChooseViewListener.onOrderNumChoose(1);
        }
    }

    static final void onTwoBtnClick(ConvenientOrderNumChooseView convenientOrderNumChooseView, View view) {
        convenientOrderNumChooseView.onItemChange(2);
        OnConvenientOrderNumChooseViewListener onConvenientOrderNumChooseViewListener = convenientOrderNumChooseView.onConvenientOrderNumChooseViewListener;
        if (onConvenientOrderNumChooseViewListener != null) {
            onConvenientOrderNumChooseViewListener.onOrderNumChoose(2);
        }
    }

    static final void onThreeBtnClick(ConvenientOrderNumChooseView convenientOrderNumChooseView, View view) {
        convenientOrderNumChooseView.onItemChange(3);
        OnConvenientOrderNumChooseViewListener onConvenientOrderNumChooseViewListener = convenientOrderNumChooseView.onConvenientOrderNumChooseViewListener;
        if (onConvenientOrderNumChooseViewListener != null) {
            onConvenientOrderNumChooseViewListener.onOrderNumChoose(3);
        }
    }

    static final void onForthBtnClick(ConvenientOrderNumChooseView convenientOrderNumChooseView, View view) {
        // Position 4 is highlighted, but the count reported is 5, so position and count differ
        // from this button on.
        convenientOrderNumChooseView.onItemChange(4);
        OnConvenientOrderNumChooseViewListener onConvenientOrderNumChooseViewListener = convenientOrderNumChooseView.onConvenientOrderNumChooseViewListener;
        if (onConvenientOrderNumChooseViewListener != null) {
            onConvenientOrderNumChooseViewListener.onOrderNumChoose(5);
        }
    }

    static final void onFiveBtnClick(ConvenientOrderNumChooseView convenientOrderNumChooseView, View view) {
        // Position 5 is highlighted and the count reported is 8. The fixed buttons therefore
        // deliver 1, 2, 3, 5 or 8 to the listener.
        convenientOrderNumChooseView.onItemChange(5);
        OnConvenientOrderNumChooseViewListener onConvenientOrderNumChooseViewListener = convenientOrderNumChooseView.onConvenientOrderNumChooseViewListener;
        if (onConvenientOrderNumChooseViewListener != null) {
            onConvenientOrderNumChooseViewListener.onOrderNumChoose(8);
        }
    }

    static final void onCustomizeBtnClick(ConvenientOrderNumChooseView convenientOrderNumChooseView, View view) {
        Context context = convenientOrderNumChooseView.getContext();
        // A new dialog is built on every click, and its listener is attached right after show().
        // Nothing is forwarded until the dialog calls that listener back.
        ConvientOrderNumInputDialog convientOrderNumInputDialog = new ConvientOrderNumInputDialog(context);
        convientOrderNumInputDialog.show();
        convientOrderNumInputDialog.setOnConvenientOrderNumChooseViewListener(new OnConvenientOrderNumChooseViewListener() { // from class: com.talvaro.saas.customer.view.ConvenientOrderNumChooseView$initListeners$7$1
            @Override // com.talvaro.saas.customer.listener.OnConvenientOrderNumChooseViewListener
            public void onOrderNumChoose(int orderNum) {
                // The outer listener is read through the getter at callback time, so a listener
                // set while the dialog is open still receives the result.
                OnConvenientOrderNumChooseViewListener onConvenientOrderNumChooseViewListener = convenientOrderNumChooseView.getOnConvenientOrderNumChooseViewListener();
                if (onConvenientOrderNumChooseViewListener != null) {
                    onConvenientOrderNumChooseViewListener.onOrderNumChoose(orderNum);
                }
                ((TextView) convenientOrderNumChooseView._$_findCachedViewById(R.id.customizeBtn)).setText(orderNum + "单");
                // Index 6 selects the custom button, and onItemChange skips its label reset for 6,
                // so the text written just above survives. Example: entering 12 forwards 12, shows
                // 12单 and clears the fixed buttons' highlight.
                convenientOrderNumChooseView.onItemChange(6);
            }
        });
    }

    public final OnConvenientOrderNumChooseViewListener getOnConvenientOrderNumChooseViewListener() {
        return this.onConvenientOrderNumChooseViewListener;
    }

    /**
     * Repaints all six buttons from one index: 1 to 5 for the fixed buttons and 6 for the custom
     * one. The matching button gets the enabled drawable and colorSelected, and every other button
     * gets the gray-line drawable and colorNormal. An index outside 1..6, such as 0, clears every
     * highlight. Example: index 3 highlights threeBtn only and, because 3 is not 6, resets the
     * custom button's label.
     */
    final void onItemChange(int index) {
        int oneBtn = R.id.oneBtn;
        ((TextView) _$_findCachedViewById(oneBtn)).setBackgroundResource(1 == index ? R.drawable.common_new_btn_view_selector_enabled : R.drawable.btn_bg_gray_line_white_bg_r22);
        int twoBtn = R.id.twoBtn;
        ((TextView) _$_findCachedViewById(twoBtn)).setBackgroundResource(2 == index ? R.drawable.common_new_btn_view_selector_enabled : R.drawable.btn_bg_gray_line_white_bg_r22);
        int threeBtn = R.id.threeBtn;
        ((TextView) _$_findCachedViewById(threeBtn)).setBackgroundResource(3 == index ? R.drawable.common_new_btn_view_selector_enabled : R.drawable.btn_bg_gray_line_white_bg_r22);
        int forthBtn = R.id.forthBtn;
        ((TextView) _$_findCachedViewById(forthBtn)).setBackgroundResource(4 == index ? R.drawable.common_new_btn_view_selector_enabled : R.drawable.btn_bg_gray_line_white_bg_r22);
        int fiveBtn = R.id.fiveBtn;
        ((TextView) _$_findCachedViewById(fiveBtn)).setBackgroundResource(5 == index ? R.drawable.common_new_btn_view_selector_enabled : R.drawable.btn_bg_gray_line_white_bg_r22);
        int customizeBtn = R.id.customizeBtn;
        ((TextView) _$_findCachedViewById(customizeBtn)).setBackgroundResource(6 == index ? R.drawable.common_new_btn_view_selector_enabled : R.drawable.btn_bg_gray_line_white_bg_r22);
        ((TextView) _$_findCachedViewById(oneBtn)).setTextColor(1 == index ? this.colorSelected : this.colorNormal);
        ((TextView) _$_findCachedViewById(twoBtn)).setTextColor(2 == index ? this.colorSelected : this.colorNormal);
        ((TextView) _$_findCachedViewById(threeBtn)).setTextColor(3 == index ? this.colorSelected : this.colorNormal);
        ((TextView) _$_findCachedViewById(forthBtn)).setTextColor(4 == index ? this.colorSelected : this.colorNormal);
        ((TextView) _$_findCachedViewById(fiveBtn)).setTextColor(5 == index ? this.colorSelected : this.colorNormal);
        ((TextView) _$_findCachedViewById(customizeBtn)).setTextColor(6 == index ? this.colorSelected : this.colorNormal);
        // Picking any fixed button discards a custom count shown on the custom button by restoring
        // its default label. The color written here repeats the one set just above.
        if (index != 6) {
            ((TextView) _$_findCachedViewById(customizeBtn)).setText("自定义");
            ((TextView) _$_findCachedViewById(customizeBtn)).setTextColor(this.colorNormal);
        }
    }

    /**
     * Writes orderNum with the 单 suffix on the custom button and notifies the listener. It does
     * not call onItemChange, so the highlighted button stays as it was, and a later fixed-button
     * click overwrites this label.
     */
    public final void setCurOrderNum(int orderNum) {
        ((TextView) _$_findCachedViewById(R.id.customizeBtn)).setText(orderNum + "单");
        OnConvenientOrderNumChooseViewListener onConvenientOrderNumChooseViewListener = this.onConvenientOrderNumChooseViewListener;
        if (onConvenientOrderNumChooseViewListener != null) {
            onConvenientOrderNumChooseViewListener.onOrderNumChoose(orderNum);
        }
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        this._$_findViewCache.clear();
    }

    @Override
    public View _$_findCachedViewById(int id) {
        // Only hits are stored. A missing id returns null and is searched again on the next call,
        // while a stored view stays in use until _$_clearFindViewByIdCache runs.
        Map<Integer, View> map = this._$_findViewCache;
        View view = map.get(Integer.valueOf(id));
        if (view == null) {
            View findViewById = findViewById(id);
            if (findViewById != null) {
                map.put(Integer.valueOf(id), findViewById);
                return findViewById;
            }
            return null;
        }
        return view;
    }

    @Override
    public int getLayoutViewId() {
        // Every lookup in initListeners and onItemChange casts its result directly, so this layout
        // must keep those ids with TextView or ImageView types.
        return R.layout.convenient_order_num_choose_view;
    }

    @Override
    public void initListeners() {
        ((ImageView) _$_findCachedViewById(R.id.batchOrderQuestionImageView)).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                ConvenientOrderNumChooseView.onQuestionIconClick(ConvenientOrderNumChooseView.this, view);
            }
        });
        ((TextView) _$_findCachedViewById(R.id.oneBtn)).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                ConvenientOrderNumChooseView.onOneBtnClick(ConvenientOrderNumChooseView.this, view);
            }
        });
        ((TextView) _$_findCachedViewById(R.id.twoBtn)).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                ConvenientOrderNumChooseView.onTwoBtnClick(ConvenientOrderNumChooseView.this, view);
            }
        });
        ((TextView) _$_findCachedViewById(R.id.threeBtn)).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                ConvenientOrderNumChooseView.onThreeBtnClick(ConvenientOrderNumChooseView.this, view);
            }
        });
        ((TextView) _$_findCachedViewById(R.id.forthBtn)).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                ConvenientOrderNumChooseView.onForthBtnClick(ConvenientOrderNumChooseView.this, view);
            }
        });
        ((TextView) _$_findCachedViewById(R.id.fiveBtn)).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                ConvenientOrderNumChooseView.onFiveBtnClick(ConvenientOrderNumChooseView.this, view);
            }
        });
        ((TextView) _$_findCachedViewById(R.id.customizeBtn)).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                ConvenientOrderNumChooseView.onCustomizeBtnClick(ConvenientOrderNumChooseView.this, view);
            }
        });
    }

    /**
     * Replaces any earlier listener. Passing null silences notifications, since every caller
     * checks for null.
     */
    public final void setOnConvenientOrderNumChooseViewListener(OnConvenientOrderNumChooseViewListener onConvenientOrderNumChooseViewListener) {
        this.onConvenientOrderNumChooseViewListener = onConvenientOrderNumChooseViewListener;
    }
}
