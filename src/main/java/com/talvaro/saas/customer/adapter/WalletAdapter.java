/*
 * RecyclerView adapter for wallet recharge rules, built on BaseQuickAdapter with its own
 * ViewHolder. Each row shows either a plain amount or, when the rule carries a gift amount, a
 * two-part layout with the recharge amount and the gift. Text colors and bold text follow the
 * rule's selected flag, and so does the row background in both layouts.
 */
package com.talvaro.saas.customer.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.bean.RechargeRuleRequestBean;
import com.talvaro.saas.customer.utils.Util;

public class WalletAdapter extends BaseQuickAdapter<RechargeRuleRequestBean.RechargeDetailRulesBean, WalletAdapter.ViewHolder> {

    public WalletAdapter() {
        super(R.layout.item_wallet_item);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(ViewHolder helper, RechargeRuleRequestBean.RechargeDetailRulesBean item) {
        boolean selected = item.isSelected();
        // An empty gift amount picks the simple layout: the amount goes into the item text
        // followed by '元', and the gift layout is hidden.
        if (TextUtils.isEmpty(item.getGiftAmount())) {
            helper.rechargeCon.setVisibility(View.GONE);
            helper.item.setText(Util.changeF2YRecharge(item.getRechargeAmount()) + "元");
            helper.item.setTextColor(selected ? ContextCompat.getColor(mContext, R.color.white) : ContextCompat.getColor(mContext, R.color.black_title));
            helper.item.getPaint().setFakeBoldText(selected);
        } else {
            // Gift layout: the item text is cleared so that a recycled row does not keep a
            // previous plain amount. Amounts pass through Util.changeF2YRecharge before display,
            // and the gift line reads '送' + amount + '元'.
            helper.item.setText("");
            helper.rechargeCon.setVisibility(View.VISIBLE);
            helper.rechargeAmount.setText(Util.changeF2YRecharge(item.getRechargeAmount()));
            helper.rechargeAmount.setTextColor(selected ? ContextCompat.getColor(mContext, R.color.white) : ContextCompat.getColor(mContext, R.color.black));
            helper.rechargeAmount.getPaint().setFakeBoldText(selected);
            helper.giftAmount.setText("送" + Util.changeF2YRecharge(item.getGiftAmount()) + "元");
            helper.giftAmount.setTextColor(mContext.getResources().getColor(selected ? R.color.theme_color : R.color.color_red));
            // The labels text0 and text1 switch between white and black_title with the selection,
            // matching the simple layout's text colors.
            helper.text0.setTextColor(selected ? ContextCompat.getColor(mContext, R.color.white) : ContextCompat.getColor(mContext, R.color.black_title));
            helper.text1.setTextColor(selected ? ContextCompat.getColor(mContext, R.color.white) : ContextCompat.getColor(mContext, R.color.black_title));
            helper.rechargeAmount.setTextColor(selected ? ContextCompat.getColor(mContext, R.color.white) : ContextCompat.getColor(mContext, R.color.black));
            helper.giftAmount.setTextColor(selected ? ContextCompat.getColor(mContext, R.color.white) : ContextCompat.getColor(mContext, R.color.set_password_red));
        }
        // The background is set outside both branches, so a recycled row never keeps the previous
        // rule's selected or unselected background.
        helper.item.setBackground(item.isSelected() ? mContext.getDrawable(R.drawable.common_new_btn_view_selector_enabled_r4) : mContext.getDrawable(R.drawable.round_corner_bg_4));
    }

    /**
     * Looks up the row's views by id once when the holder is created, so convert binds without
     * further lookups. Every id must exist in item_wallet_item, since convert uses the fields
     * without null checks.
     */
    public static class ViewHolder extends BaseViewHolder {
        private final TextView item;
        private final ConstraintLayout rechargeCon;
        private final TextView text0;
        private final TextView text1;
        private final TextView rechargeAmount, giftAmount;

        public ViewHolder(View view) {
            super(view);
            item = view.findViewById(R.id.item);
            rechargeCon = view.findViewById(R.id.rechargeCon);
            text0 = view.findViewById(R.id.text0);
            text1 = view.findViewById(R.id.text1);
            rechargeAmount = view.findViewById(R.id.rechargeAmount);
            giftAmount = view.findViewById(R.id.giftAmount);
        }
    }
}
