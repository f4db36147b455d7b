/*
 * Bottom-sheet dialog that shows two amounts from an order detail bean and closes from its close
 * button. The layout goes to the base constructor, so onCreate only has to run init().
 */
package com.talvaro.saas.customer.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.bean.ExpressOrderAppDetailRequestBean;
import com.talvaro.saas.customer.utils.Util;

/**
 * 退汇详情
 */
public final class RefundDetailDialog extends BaseBottomSheetDialog {

    public RefundDetailDialog(Context context) {
        super(context, R.layout.refund_detail_dialog);
    }

    /**
     * Only dismisses the dialog; no result is reported.
     */
    private static final void onCloseClick(RefundDetailDialog refundDetailDialog, View view) {
        refundDetailDialog.dismiss();
    }

    @Override
    public void initListeners() {
        ((ImageView) findViewById(R.id.closeBtn)).setOnClickListener(view -> onCloseClick(this, view));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        init();
    }

    /**
     * Each getter result goes through Util.changeF2Y and then gets one fixed suffix character
     * appended. A null bean passes null to changeF2Y for both fields. Call it after the dialog has
     * been created so the text views exist.
     */
    public final void setParams(ExpressOrderAppDetailRequestBean expressOrderAppDetailRequestBean) {
        ((TextView) findViewById(R.id.kouKuangTextView)).setText(Util.changeF2Y(expressOrderAppDetailRequestBean != null ? expressOrderAppDetailRequestBean.getCancelCustomerDeductionsAmount() : null) + (char) 20803);
        ((TextView) findViewById(R.id.tuiHuiTextView)).setText(Util.changeF2Y(expressOrderAppDetailRequestBean != null ? expressOrderAppDetailRequestBean.getRefundAmount() : null) + (char) 20803);
    }
}
