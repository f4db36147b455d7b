/*
 * Sets up an order-detail button area from an ExpressOrderAppDetailRequestBean. onDataChange
 * stores a shortened courier name and picks one of two button groups by order source. By express
 * status it then sets the first group's action button, or the contact row for received orders, and
 * may override the group choice. onView1BtnChangedByStatus reads workerName, so onDataChange sets
 * that field before calling it. Views come from a per-instance cache keyed by id.
 */
package com.talvaro.saas.customer.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.base.BaseKotlinRelativeLayout;
import com.talvaro.saas.customer.bean.ExpressOrderAppDetailRequestBean;
import com.talvaro.saas.customer.utils.ILog;

import java.util.LinkedHashMap;
import java.util.Map;

public final class OrderDetailBtnGroupView extends BaseKotlinRelativeLayout {
    /**
     * Courier name as shown, possibly cut to 7 characters plus "...", and read when a contact
     * label is built.
     */
    private String workerName;
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();
    /**
     * Button kinds; their int codes 1 to 3 are what onView1BtnChangedByStatus compares against.
     */
    public enum BtnStatus {
        CancelOrder(1),  //取消订单
        ContactDriver(2), //联系配送员
        OrderAgain(3);  //再来一单

        private final int status;

        BtnStatus(int status) {
            this.status = status;
        }

        public final int getStatus() {
            return status;
        }
    }
    public OrderDetailBtnGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OrderDetailBtnGroupView(Context context) {
        super(context);
        init();
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        this._$_findViewCache.clear();
    }

    @Override
    public View _$_findCachedViewById(int viewId) {
        Map<Integer, View> map = this._$_findViewCache;
        View view = map.get(Integer.valueOf(viewId));
        if (view == null) {
            View findViewById = findViewById(viewId);
            if (findViewById != null) {
                map.put(Integer.valueOf(viewId), findViewById);
                return findViewById;
            }
            return null;
        }
        return view;
    }

    @Override // com.talvaro.saas.customer.base.BaseKotlinRelativeLayout
    public void initListeners() {
    }

    /**
     * Code 2 gets the driver-phone icon, 3 the copy-order icon, and any other value the cancel
     * icon; unknown codes also fall back to the cancel label.
     */
    private final void onView1BtnChangedByStatus(int status) {
        String str;
        ((ImageView) _$_findCachedViewById(R.id.v1Item2ImageView)).setImageResource(status != BtnStatus.ContactDriver.getStatus() ? status != BtnStatus.OrderAgain.getStatus() ? R.mipmap.saas_icon_detail_order_cancel_order : R.mipmap.saas_icon_detail_order_copy_order : R.mipmap.saas_icon_order_detail_driver_phone);
        TextView btnTextView = (TextView) _$_findCachedViewById(R.id.v1Item2BtnView);
        if (BtnStatus.CancelOrder.getStatus() == status) {
            str = "取消订单";
        } else if (BtnStatus.ContactDriver.getStatus() == status) {
            // With workerName "Ann" the label reads "联系配送员  |  Ann"; an empty name leaves the bare
            // label.
            str = String.valueOf(TextUtils.isEmpty(this.workerName) ? "联系配送员" : "联系配送员  |  " + this.workerName);
        } else if (BtnStatus.OrderAgain.getStatus() == status) {
            str = "再来一单";
        } else {
            str = "取消订单";
        }
        btnTextView.setText(str);
    }

    // Source 2 shows the second button group, everything else the first
    private final void orderFromChange(int source) {
        ((LinearLayoutCompat) _$_findCachedViewById(R.id.view1)).setVisibility(2 != source ? View.VISIBLE : View.GONE);
        ((LinearLayoutCompat) _$_findCachedViewById(R.id.view2)).setVisibility(2 != source ? View.GONE : View.VISIBLE);
    }

    public final void onDataChange(ExpressOrderAppDetailRequestBean expressOrderAppDetailRequestBean) {
        String substring;
        int sourceOrderSpecial = expressOrderAppDetailRequestBean.getSourceOrderSpecial();
        String expressWorkerName = expressOrderAppDetailRequestBean.getExpressWorkerName();
        // A null name becomes "", so workerName is never null after this step.
        String nameOrEmpty = expressWorkerName;
        String shownName = "";
        if (expressWorkerName == null) {
            nameOrEmpty = "";
        }
        this.workerName = nameOrEmpty;
        if (!TextUtils.isEmpty(nameOrEmpty)) {
            String currentName = this.workerName;
            // An 8-character name stays whole, while "Bartholomew" (11) becomes "Barthol...".
            if (currentName.length() > 8) {
                // Long names are cut to 7 characters plus "..."
                if (this.workerName != null) {
                    substring = this.workerName.substring(0, 7).concat("...");
                } else {
                    substring = null;
                }
                this.workerName = substring;
            }
        }
        // Group choice from the order source; some status branches below override it with group 1
        // or group 2, while others return and keep it.
        orderFromChange(sourceOrderSpecial);
        // driverNameV2TextView is only rewritten when a name exists; otherwise it keeps its
        // previous text.
        if (!TextUtils.isEmpty(this.workerName)) {
            TextView driverNameTextView = (TextView) _$_findCachedViewById(R.id.driverNameV2TextView);
            StringBuilder driverNameText = new StringBuilder("联系配送员  |  ");
            if (this.workerName != null) {
                shownName = this.workerName;
            }
            driverNameText.append(shownName);
            driverNameTextView.setText(driverNameText.toString());
        }
        ILog.Companion.e("===============订单来源===========sourceOrderSpecial: " + sourceOrderSpecial);
        String expressStatus = expressOrderAppDetailRequestBean.getExpressStatus();
        BtnStatus btnStatus = BtnStatus.CancelOrder;
        if (expressStatus != null) {
            // Each case confirms the exact string with equals before acting, so a string that
            // matches no check falls through to the defaults at the end.
            switch (expressStatus.hashCode()) {
                case -26093087:
                    if (expressStatus.equals("RECEIVED")) {
                        onView1BtnChangedByStatus(BtnStatus.OrderAgain.getStatus());
                        orderFromChange(1);
                        // Without a courier phone the contact row offers customer service instead
                        // and returns; otherwise it names the courier when known.
                        if (TextUtils.isEmpty(expressOrderAppDetailRequestBean.getExpressWorkerPhone())) {
                            ((TextView) _$_findCachedViewById(R.id.contactTextView)).setText("联系客服");
                            ((ImageView) _$_findCachedViewById(R.id.item0ImageView)).setImageResource(R.mipmap.saas_icon_order_detail_contact_phone);
                            return;
                        }
                        if (TextUtils.isEmpty(this.workerName)) {
                            ((TextView) _$_findCachedViewById(R.id.contactTextView)).setText("联系配送员");
                        } else {
                            ((TextView) _$_findCachedViewById(R.id.contactTextView)).setText("联系配送员  |  " + this.workerName);
                        }
                        ((ImageView) _$_findCachedViewById(R.id.item0ImageView)).setImageResource(R.mipmap.saas_icon_order_detail_driver_phone);
                        return;
                    }
                    break;
                case 74702359:
                    if (expressStatus.equals("REFUNDED")) {
                        // Refunded orders reach the common tail with the order-again button and
                        // group 1.
                        btnStatus = BtnStatus.OrderAgain;
                    }
                    break;
                case 139961345:
                    if (expressStatus.equals("PICKING")) {
                        // A pending cancel plan shows only group 2 and leaves the first group's
                        // button as it was.
                        if (expressOrderAppDetailRequestBean.isCancelPlan()) {
                            orderFromChange(2);
                            return;
                        } else {
                            onView1BtnChangedByStatus(BtnStatus.ContactDriver.getStatus());
                            return;
                        }
                    }
                    break;
                case 659453081:
                    if (expressStatus.equals("CANCELED")) {
                        btnStatus = BtnStatus.OrderAgain;
                    }
                    break;
                case 735892614:
                    if (expressStatus.equals("WAIT_PICKUP")) {
                        if (expressOrderAppDetailRequestBean.isCancelPlan()) {
                            orderFromChange(2);
                            return;
                        } else {
                            onView1BtnChangedByStatus(BtnStatus.ContactDriver.getStatus());
                            return;
                        }
                    }
                    break;
                case 736573060:
                    if (expressStatus.equals("DISTRIBUTION")) {
                        // Delivery in progress gets the contact-driver button, and the group
                        // chosen by source stays.
                        onView1BtnChangedByStatus(BtnStatus.ContactDriver.getStatus());
                        return;
                    }
                    break;
                case 1029253822:
                    // WAIT_PAY keeps the cancel button
                    break;
                case 1842216209:
                    // WAIT_TAKE keeps the cancel button
                    break;
            }
        }
        // Reached for a null status, REFUNDED, CANCELED, WAIT_PAY, WAIT_TAKE and any unmatched
        // string; all of them force group 1.
        onView1BtnChangedByStatus(btnStatus.getStatus());
        orderFromChange(1);
    }

    @Override // com.talvaro.saas.customer.base.BaseKotlinRelativeLayout
    public void initViews() {
        // Inflates the button layout straight into this view.
        View.inflate(getContext(), R.layout.order_detail_btn_group_view, this);
    }
}
