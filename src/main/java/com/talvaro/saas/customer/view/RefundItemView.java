/*
 * Shows the refunded amount for an express order and opens a refund detail dialog when tapped.
 * setParams decides visibility from the order's express status, stores the bean for the click
 * handler and fills the refund text. The click handler reads that stored bean, so a tap does
 * nothing until setParams has stored one.
 */
package com.talvaro.saas.customer.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.base.BaseKotlinRelativeLayout;
import com.talvaro.saas.customer.bean.ExpressOrderAppDetailRequestBean;
import com.talvaro.saas.customer.bean.OrderStatus;
import com.talvaro.saas.customer.dialog.DialogHelper;
import com.talvaro.saas.customer.utils.Util;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public final class RefundItemView extends BaseKotlinRelativeLayout {
    /**
     * Set only by setParams with a non-null bean; a null argument hides the view but leaves any
     * previously stored bean in place.
     */
    private ExpressOrderAppDetailRequestBean detailBean;
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();

    public RefundItemView(Context context) {
        super(context);
        init();
    }

    public RefundItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    public final void setParams(ExpressOrderAppDetailRequestBean detailBean) {
        if(detailBean == null) {
            setVisibility(GONE);
            return;
        }
        // Objects.equals tolerates a null express status, which hides the view; the bean is still
        // stored and the text filled even when hidden.
        setVisibility(Objects.equals(detailBean.getExpressStatus(), OrderStatus.Status_Refunded.getStatus())? VISIBLE : GONE);
        this.detailBean = detailBean;
        String refundAmount = detailBean.getRefundAmount();
        // A missing refund amount becomes "0", which the check below turns into empty text.
        if(refundAmount == null) {
            refundAmount = "0";
        }
        ((TextView) _$_findCachedViewById(R.id.refundTextView)).setText(Util.changeF2Y(refundAmount) + "元已原路返回");
        // The formatted text is written first and then blanked for an empty or zero amount, so a
        // zero refund is never shown.
        if(TextUtils.isEmpty(refundAmount) || "0".equals(refundAmount)) {
            ((TextView) _$_findCachedViewById(R.id.refundTextView)).setText("");
        }
    }

    @Override
    public void initListeners() {
        ((LinearLayoutCompat) _$_findCachedViewById(R.id.refundParentView)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps before setParams has stored a bean are ignored.
                if(detailBean == null) return;
                DialogHelper.Companion.showRefundDetailDialog(getContext(), detailBean);
            }
        });
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        _$_findViewCache.clear();
    }

    // Looks up a child view once and caches it by id
    @Override
    public View _$_findCachedViewById(int id) {
        Map<Integer, View> map = _$_findViewCache;
        View view = map.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                map.put(id, view);
            } else {
                view = null;
            }
        }
        return view;
    }

    @Override
    public int getLayoutViewId() {
        return R.layout.refund_item_view;
    }
}
