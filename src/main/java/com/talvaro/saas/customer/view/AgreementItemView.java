/*
 * A row holding a check image and two tappable texts. initListeners makes the check image toggle
 * its selected flag and report it, and makes the two texts call PageEnterHelper's
 * toUserAgreementWeb and toUserPrivacyWeb. The checked state lives only in the image's selected
 * flag, which selected() reads; no field copies it. When no listener has been set, toggles happen
 * without any notification.
 */
package com.talvaro.saas.customer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.base.BaseKotlinRelativeLayout;
import com.talvaro.saas.customer.listener.OnSelectedChangeListener;
import com.talvaro.saas.customer.utils.PageEnterHelper;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AgreementItemView extends BaseKotlinRelativeLayout {

    /**
     * Optional and null until set. It is read at each tap, so replacing it takes effect on the
     * next toggle.
     */
    private OnSelectedChangeListener onSelectedChangeListener;
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();

    public AgreementItemView(Context context) {
        super(context);
        init();
    }

    // Toggles the agreement check mark and reports the new state
    static void onGouGouClick(AgreementItemView agreementItemView, View view) {
        int gouGouImageView = R.id.gouGouImageView;
        ((ImageView) agreementItemView._$_findCachedViewById(gouGouImageView)).setSelected(!((ImageView) agreementItemView._$_findCachedViewById(gouGouImageView)).isSelected());
        // Read after the flip, so selected() reports the new state: an unchecked box tapped once
        // passes true.
        OnSelectedChangeListener onSelectedChangeListener = agreementItemView.onSelectedChangeListener;
        if (onSelectedChangeListener != null) {
            onSelectedChangeListener.onSelectedChange(agreementItemView.selected());
        }
    }

    static void onUserAgreementClick(AgreementItemView agreementItemView, View view) {
        PageEnterHelper.Companion companion = PageEnterHelper.Companion;
        Context context = agreementItemView.getContext();
        companion.toUserAgreementWeb(context);
    }

    static void onPrivateItemClick(AgreementItemView agreementItemView, View view) {
        PageEnterHelper.Companion companion = PageEnterHelper.Companion;
        Context context = agreementItemView.getContext();
        companion.toUserPrivacyWeb(context);
    }

    public AgreementItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        this._$_findViewCache.clear();
    }

    @Override
    public View _$_findCachedViewById(int id) {
        // Cached lookup: a miss falls back to findViewById and stores only non-null results, so a
        // missing id costs a fresh search each time.
        Map<Integer, View> map = this._$_findViewCache;
        View view = map.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                map.put(Integer.valueOf(id), view);
            } else {
                view = null;
            }
        }
        return view;
    }

    @Override
    public int getLayoutViewId() {
        return R.layout.agreement_item_view;
    }

    @Override
    public void initListeners() {
        // The layout must contain all three ids, or the null lookup makes the setOnClickListener
        // call throw NullPointerException.
        int gouGouImageView = R.id.gouGouImageView;
        ((ImageView) _$_findCachedViewById(gouGouImageView)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AgreementItemView.onGouGouClick(AgreementItemView.this, view);
            }
        });
        ((TextView) _$_findCachedViewById(R.id.userAgreementTextView)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AgreementItemView.onUserAgreementClick(AgreementItemView.this, view);
            }
        });
        ((TextView) _$_findCachedViewById(R.id.privateItemTextView)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AgreementItemView.onPrivateItemClick(AgreementItemView.this, view);
            }
        });
    }

    /**
     * Returns the image's selected flag, which only the check-image tap changes in this class.
     */
    public final boolean selected() {
        return ((ImageView) _$_findCachedViewById(R.id.gouGouImageView)).isSelected();
    }

    /**
     * Passing null stops notifications but keeps the click handler, so the check image still
     * toggles.
     */
    public final void setOnSelectedChangeListener(OnSelectedChangeListener onSelectedChangeListener) {
        this.onSelectedChangeListener = onSelectedChangeListener;
    }
}
