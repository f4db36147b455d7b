/*
 * Renders wallet detail records as rows with an icon, a title, a signed amount and a time. convert
 * maps each record's businessType to an income or spending style plus a fallback title, then
 * passes these to initStuarts. initStuarts applies the icon, the title, one shared colour and the
 * amount to the cached views. A server-supplied type name overrides the fallback label whenever it
 * is non-empty.
 */
package com.talvaro.saas.customer.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.bean.WorkerWalletDetailPageRequestBean;
import com.talvaro.saas.customer.utils.TimeUtil;
import com.talvaro.saas.customer.utils.Util;

public class BalanceListAdapter extends BaseQuickAdapter<WorkerWalletDetailPageRequestBean.RecordBean.ListBean, BalanceListAdapter.ViewHolder> {


    public BalanceListAdapter() {
        super(R.layout.item_balance_list);
    }

    @Override
    public void convert(ViewHolder holder, WorkerWalletDetailPageRequestBean.RecordBean.ListBean item) {
        String balanceBusinessTypeName = item.getBusinessTypeName();
        // Types 2, 4, 7, 8 and 11 use the income icon, black text and a "+ " prefix. Types 3, 5,
        // 6, 9 and 10 use the spending icon, red text and "- ". Each case uses its fixed label
        // only when getBusinessTypeName() is null or empty.
        switch (item.getBusinessType()) {
            case 2:
                //在线充值
                initStuarts(holder, R.mipmap.icon_income, TextUtils.isEmpty(balanceBusinessTypeName) ? "在线充值" : balanceBusinessTypeName, R.color.black, "+ " + Util.changeF2Y(item.getHappenAmount()));
                break;
            case 3:
                //余额支付
                initStuarts(holder, R.mipmap.icon_spending, TextUtils.isEmpty(balanceBusinessTypeName) ? "余额支付" : balanceBusinessTypeName, R.color.color_red, "- " + Util.changeF2Y(item.getHappenAmount()));
                break;
            case 4:
                //订单退款
                initStuarts(holder, R.mipmap.icon_income, TextUtils.isEmpty(balanceBusinessTypeName) ? "订单退款" : balanceBusinessTypeName, R.color.black, "+ " + Util.changeF2Y(item.getHappenAmount()));
                break;
            case 5:
                //在线扣款
                initStuarts(holder, R.mipmap.icon_spending, TextUtils.isEmpty(balanceBusinessTypeName) ? "在线扣款" : balanceBusinessTypeName, R.color.color_red, "- " + Util.changeF2Y(item.getHappenAmount()));
                break;
            case 6:
                //发单补扣
                initStuarts(holder, R.mipmap.icon_spending, TextUtils.isEmpty(balanceBusinessTypeName) ? "发单补扣" : balanceBusinessTypeName, R.color.color_red, "- " + Util.changeF2Y(item.getHappenAmount()));
                break;
            case 7:
                //发单退回
                initStuarts(holder, R.mipmap.icon_income, TextUtils.isEmpty(balanceBusinessTypeName) ? "发单退回" : balanceBusinessTypeName, R.color.black, "+ " + Util.changeF2Y(item.getHappenAmount()));
                break;
            case 8:
                //系统充值
                initStuarts(holder, R.mipmap.icon_income,  TextUtils.isEmpty(balanceBusinessTypeName) ? "系统充值" : balanceBusinessTypeName, R.color.black, "+ " + Util.changeF2Y(item.getHappenAmount()));
                break;
            case 9:
                //系统扣款
                initStuarts(holder, R.mipmap.icon_spending, TextUtils.isEmpty(balanceBusinessTypeName) ? "系统扣款" : balanceBusinessTypeName, R.color.color_red, "- " + Util.changeF2Y(item.getHappenAmount()));
                break;
            case 10:
                //一键呼单补扣
                initStuarts(holder, R.mipmap.icon_spending, TextUtils.isEmpty(balanceBusinessTypeName) ? "一键呼单补扣" : balanceBusinessTypeName, R.color.color_red, "- " + Util.changeF2Y(item.getHappenAmount()));
                break;
            case 11:
                //一键呼单退回
                initStuarts(holder, R.mipmap.icon_income, TextUtils.isEmpty(balanceBusinessTypeName) ? "一键呼单退回" : balanceBusinessTypeName, R.color.black, "+ " + Util.changeF2Y(item.getHappenAmount()));
                break;
            // Unlisted types fall back to the income style, with an empty title when no name is
            // sent, so they still show a "+ " amount.
            default:
                initStuarts(holder, R.mipmap.icon_income, TextUtils.isEmpty(balanceBusinessTypeName) ? "" : balanceBusinessTypeName, R.color.black, "+ " + Util.changeF2Y(item.getHappenAmount()));
                break;

        }
        // The time is formatted from getHappenTime() with the pattern yyyy-MM-dd HH:mm:ss,
        // whatever the record's type.
        holder.time.setText(TimeUtil.stampToDateString(item.getHappenTime(), "yyyy-MM-dd HH:mm:ss"));
    }


    /**
     * Title and amount share colorResource, so income rows stay black and spending rows red
     * throughout. mContext is the context held by BaseQuickAdapter.
     */
    private void initStuarts(ViewHolder holder, int iconResource, String title, int colorResource, String amount) {
        holder.iconIv.setImageDrawable(mContext.getDrawable(iconResource));
        holder.title.setText(title);
        holder.title.setTextColor(mContext.getResources().getColor(colorResource));
        holder.amount.setTextColor(mContext.getResources().getColor(colorResource));
        holder.amount.setText(amount);
    }

    /**
     * Looks up the four views once per holder so convert does not search the layout on every bind.
     */
    public static class ViewHolder extends BaseViewHolder {
        private final ImageView iconIv;
        private final TextView title, time, amount;


        public ViewHolder(View view) {
            super(view);
            iconIv = view.findViewById(R.id.iconIv);
            title = view.findViewById(R.id.title);
            time = view.findViewById(R.id.time);
            amount = view.findViewById(R.id.amount);
        }
    }
}
