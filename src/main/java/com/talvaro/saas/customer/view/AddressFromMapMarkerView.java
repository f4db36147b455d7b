/*
 * Map marker view for the sender. Its layout comes from getLayoutViewId, and setParams hides the
 * title text and arrow so only the rest of the marker shows.
 */
package com.talvaro.saas.customer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.base.BaseKotlinRelativeLayout;
import com.talvaro.saas.customer.bean.ExpressOrderAppDetailRequestBean;

/**
 * Sender marker view with a title and an arrow, the twin of AddressToMapMarkerView.
 */
public final class AddressFromMapMarkerView extends BaseKotlinRelativeLayout {
    public AddressFromMapMarkerView(Context context) {
        super(context);
        init();
    }

    public AddressFromMapMarkerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    private void setTitleGone() {
        ((TextView) _$_findCachedViewById(R.id.addressFromTitleTextView)).setVisibility(View.GONE);
        ((ImageView) _$_findCachedViewById(R.id.addressFromArrowImageView)).setVisibility(View.GONE);
    }

    @Override
    public int getLayoutViewId() {
        return R.layout.address_from_map_marker_view;
    }

    /**
     * Every call hides the title and the arrow, whatever bean is passed. This class has no method
     * that shows them again.
     */
    public final void setParams(ExpressOrderAppDetailRequestBean expressOrderAppDetailRequestBean) {
        setTitleGone();
    }
}
