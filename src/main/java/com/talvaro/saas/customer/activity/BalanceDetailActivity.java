/*
 * Shows the detail of one wallet record that the list screen passes in under the "listBean" extra.
 * getIntentData stores the record, and initViews fills the fixed rows and then picks a layout by
 * the record's business type. For some types, getDetail fetches the full record and overwrites the
 * amount rows when the reply arrives. Expense types use viewFresh(false) for a red "-" amount,
 * while income, refund and fetched records get a black "+". The item2 and item3 rows hold the time
 * and order number for types filled locally, but the amount and time after a fetch.
 */
package com.talvaro.saas.customer.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.base.BaseKotlinActivity;
import com.talvaro.saas.customer.base.CommonTitleView;
import com.talvaro.saas.customer.bean.WorkerWalletDetailPageRequestBean;
import com.talvaro.saas.customer.net.AppNetHelper;
import com.talvaro.saas.customer.net.ResultCallback;
import com.talvaro.saas.customer.utils.TimeUtil;
import com.talvaro.saas.customer.utils.Util;

import java.io.Serializable;
import java.util.Objects;

public final class BalanceDetailActivity extends BaseKotlinActivity {
    /**
     * The record being shown; it stays null when the extra is absent, which is why every read of
     * it in initViews and getDetail checks for null first.
     */
    private WorkerWalletDetailPageRequestBean.RecordBean.ListBean listBean;

    @Override
    public void getIntentData() {
        // A missing extra finishes the screen and returns before the cast; a value of any other
        // class would fail the cast with ClassCastException.
        Serializable item = getIntent().getSerializableExtra("listBean");
        if (item == null) {
            finish();
            return;
        }
        listBean = (WorkerWalletDetailPageRequestBean.RecordBean.ListBean) item;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_balance_detail);
        // The layout is set before initActivities so that findViewById calls made afterwards find
        // the views; before setContentView they return null.
        initActivities();
    }

    /**
     * 是否全屏
     */
    @Override
    public boolean fullScreen() {
        return true;
    }
    @Override
    public void initTitle() {
        ((CommonTitleView) findViewById(R.id.commonTitleView)).setTitle("余额交易详情");
    }

    /**
     * 收支标识（false=支出，true=收入）
     *
     * @param isIncome true 为收入，false 为支出
     */
    private void viewFresh(boolean isIncome) {
        ((ImageView) findViewById(R.id.typeIconImageView)).setImageResource(isIncome ? R.mipmap.icon_income : R.mipmap.icon_spending);
        ((TextView) findViewById(R.id.amountSymbolTextView)).setTextColor(isIncome ? getResources().getColor(R.color.black) : getResources().getColor(R.color.color_red));
        ((TextView) findViewById(R.id.amountTextView)).setTextColor(isIncome ? getResources().getColor(R.color.black) : getResources().getColor(R.color.color_red));
        ((TextView) findViewById(R.id.unitTextView)).setTextColor(isIncome ? getResources().getColor(R.color.black) : getResources().getColor(R.color.color_red));
        ((TextView) findViewById(R.id.amountSymbolTextView)).setText(isIncome ? "+" : "-");

    }

    /**
     * Fills source, amount and remark with "" or "0" defaults, hides item1View (only getDetail can
     * show it again), then branches on business type. Each branch that does not return ends by
     * hiding remarkItemView. Types 4, 8 and 9 return early with the remark row shown, and an
     * unknown type returns leaving its visibility as the layout sets it.
     */
    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.sourceTextView)).setText((null == listBean || null == listBean.getBusinessTypeName()) ? "" : listBean.getBusinessTypeName());
        ((TextView) findViewById(R.id.amountTextView)).setText(Util.changeF2Y((null == listBean || null == listBean.getHappenAmount()) ? "0" : listBean.getHappenAmount()));
        ((TextView) findViewById(R.id.remarkTextView)).setText((null == listBean || null == listBean.getRemark()) ? "" : listBean.getRemark());
        ((LinearLayoutCompat) findViewById(R.id.item1View)).setVisibility(View.GONE);
        // getBusinessType is compared with Objects.equals against boxed ints, so a match needs an
        // Integer of equal value; a null listBean gives "", which matches no branch and lands in
        // the final else.
        Object businessType = null == listBean ? "" : listBean.getBusinessType();
        // Types 1, 2 and 5 fill nothing beyond the fixed rows here; the icon, amount and item rows
        // come from getDetail's callback, while the remark row is hidden at once at the end of
        // this method.
        if (Objects.equals(businessType, 1) || Objects.equals(businessType, 2)) {//充值  还是第一次充值 代表充值
            getDetail();
        } else if (Objects.equals(businessType, 3)) {//支出（支付）
            viewFresh(false);
            ((TextView) findViewById(R.id.item2TitleTextView)).setText("支付时间: ");
            ((TextView) findViewById(R.id.item3TitleTextView)).setText("订 单 号 : ");
            // A missing time becomes "0" and skips item2, leaving its layout text; a non-numeric
            // string makes Long.parseLong throw NumberFormatException. The same steps repeat in
            // each local branch below.
            long happenTime = Long.parseLong((listBean == null || listBean.getHappenTime() == null) ? "0" : listBean.getHappenTime());
            if (happenTime != 0) {
                ((TextView) findViewById(R.id.item2AmountTextView)).setText(TimeUtil.getTime(happenTime));
            }
            ((TextView) findViewById(R.id.item3AmountTextView)).setText((null == listBean || null == listBean.getBusinessNo()) ? "" : listBean.getBusinessNo());
        } else if (Objects.equals(businessType, 4)) {//退款
            // Type 4 is styled as income with "+" and returns before the final hide, so its remark
            // row stays visible.
            viewFresh(true);
            ((TextView) findViewById(R.id.item2TitleTextView)).setText("退款时间: ");
            ((TextView) findViewById(R.id.item3TitleTextView)).setText("订 单 号 : ");
            long happenTime = Long.parseLong((listBean == null || listBean.getHappenTime() == null) ? "0" : listBean.getHappenTime());
            if (happenTime != 0) {
                ((TextView) findViewById(R.id.item2AmountTextView)).setText(TimeUtil.getTime(happenTime));
            }
            ((TextView) findViewById(R.id.item3AmountTextView)).setText((null == listBean || null == listBean.getBusinessNo()) ? "" : listBean.getBusinessNo());
            ((LinearLayoutCompat) findViewById(R.id.remarkItemView)).setVisibility(View.VISIBLE);
            return;
        } else if (Objects.equals(businessType, 5)) {//收入（充值）
            getDetail();
        } else if (Objects.equals(businessType, 6)) {//支出（扣款）(补扣)
            viewFresh(false);
            ((TextView) findViewById(R.id.item2TitleTextView)).setText("补扣时间: ");
            ((TextView) findViewById(R.id.item3TitleTextView)).setText("订 单 号 : ");
            long happenTime = Long.parseLong((listBean == null || listBean.getHappenTime() == null) ? "0" : listBean.getHappenTime());
            if (happenTime != 0) {
                ((TextView) findViewById(R.id.item2AmountTextView)).setText(TimeUtil.getTime(happenTime));
            }
            ((TextView) findViewById(R.id.item3AmountTextView)).setText((null == listBean || null == listBean.getBusinessNo()) ? "" : listBean.getBusinessNo());
        } else if (Objects.equals(businessType, 7)) {//退款/退回
            viewFresh(true);
            ((TextView) findViewById(R.id.item2TitleTextView)).setText("退回时间: ");
            ((TextView) findViewById(R.id.item3TitleTextView)).setText("订 单 号 : ");
            long happenTime = Long.parseLong((listBean == null || listBean.getHappenTime() == null) ? "0" : listBean.getHappenTime());
            if (happenTime != 0) {
                ((TextView) findViewById(R.id.item2AmountTextView)).setText(TimeUtil.getTime(happenTime));
            }
            ((TextView) findViewById(R.id.item3AmountTextView)).setText((null == listBean || null == listBean.getBusinessNo()) ? "" : listBean.getBusinessNo());
        } else if (Objects.equals(businessType, 8)) {//收入
            // Type 8 starts the fetch, shows the remark row, and returns so the hide below does
            // not run; the fetch reply never touches the remark row.
            getDetail();
            ((LinearLayoutCompat) findViewById(R.id.remarkItemView)).setVisibility(View.VISIBLE);
            return;
        } else if (Objects.equals(businessType, 9)) {//支出（扣款）
            viewFresh(false);
            ((TextView) findViewById(R.id.item2TitleTextView)).setText("扣款时间: ");
            ((TextView) findViewById(R.id.item3TitleTextView)).setText("订 单 号 : ");
            long happenTime = Long.parseLong((listBean == null || listBean.getHappenTime() == null) ? "0" : listBean.getHappenTime());
            if (happenTime != 0) {
                ((TextView) findViewById(R.id.item2AmountTextView)).setText(TimeUtil.getTime(happenTime));
            }
            ((TextView) findViewById(R.id.item3AmountTextView)).setText((null == listBean || null == listBean.getBusinessNo()) ? "" : listBean.getBusinessNo());
            ((LinearLayoutCompat) findViewById(R.id.remarkItemView)).setVisibility(View.VISIBLE);
            return;
        } else if (Objects.equals(businessType, 10)) {//支出（扣款）补扣
            viewFresh(false);
            ((TextView) findViewById(R.id.item2TitleTextView)).setText("补扣时间: ");
            ((TextView) findViewById(R.id.item3TitleTextView)).setText("订 单 号 : ");
            long happenTime = Long.parseLong((listBean == null || listBean.getHappenTime() == null) ? "0" : listBean.getHappenTime());
            if (happenTime != 0) {
                ((TextView) findViewById(R.id.item2AmountTextView)).setText(TimeUtil.getTime(happenTime));
            }
            ((TextView) findViewById(R.id.item3AmountTextView)).setText((null == listBean || null == listBean.getBusinessNo()) ? "" : listBean.getBusinessNo());
        } else if (Objects.equals(businessType, 11)) {//收入（退回）
            viewFresh(true);
            ((TextView) findViewById(R.id.item2TitleTextView)).setText("退回时间: ");
            ((TextView) findViewById(R.id.item3TitleTextView)).setText("订 单 号 : ");
            long happenTime = Long.parseLong((listBean == null || listBean.getHappenTime() == null) ? "0" : listBean.getHappenTime());
            if (happenTime != 0) {
                ((TextView) findViewById(R.id.item2AmountTextView)).setText(TimeUtil.getTime(happenTime));
            }
            ((TextView) findViewById(R.id.item3AmountTextView)).setText((null == listBean || null == listBean.getBusinessNo()) ? "" : listBean.getBusinessNo());
        } else {
            // Unknown types leave the icon, sign, colours and item rows as the layout defines
            // them.
            return;
        }
        ((LinearLayoutCompat) findViewById(R.id.remarkItemView)).setVisibility(View.GONE);
    }
    
    /**
     * Requests the full record by id (or "0" when there is none) and, on success, restyles it as
     * income and rewrites item1, the main amount, item2 and item3. If the reply is null or the
     * request fails, the values initViews set stay in place.
     */
    private void getDetail(){
        AppNetHelper.Companion.getInstance().walletDetail((null == listBean || null == listBean.getId()) ? "0" : listBean.getId(), new ResultCallback<WorkerWalletDetailPageRequestBean.RecordBean.ListBean>() {
            @Override
            public void onSuccess(WorkerWalletDetailPageRequestBean.RecordBean.ListBean data) {
                if (null == data) return;
                viewFresh(true);
                String rewardAmount = data.getRewardAmount();
                if (rewardAmount == null) rewardAmount = "0";
                // A missing, empty or "0" reward hides item1View; any other reward string shows it
                // with the converted value and a "元" suffix.
                if(TextUtils.isEmpty(rewardAmount) || rewardAmount.equals("0")){
                    ((LinearLayoutCompat) findViewById(R.id.item1View)).setVisibility(View.GONE);
                }else {
                    ((LinearLayoutCompat) findViewById(R.id.item1View)).setVisibility(View.VISIBLE);
                    ((TextView) findViewById(R.id.item1AmountTextView)).setText(Util.changeF2Y(rewardAmount)+"元");
                }
                String rechargeAmount = data.getRechargeAmount();
                if (rechargeAmount == null) rechargeAmount = "0";
                ((TextView) findViewById(R.id.amountTextView)).setText(Util.changeF2Y(rechargeAmount));

                try {
                    // item2 shows recharge plus reward: for example, recharge "1000" and reward
                    // "200" give "1200", passed through Util.changeF2Y. An empty reward, or any
                    // value that is not an integer within int range, makes parseInt throw; the
                    // catch then leaves item2 unset and the amount showing the recharge value.
                    String amountToReality = String.valueOf(Integer.parseInt(rechargeAmount) + Integer.parseInt(rewardAmount));
                    ((TextView) findViewById(R.id.item2AmountTextView)).setText(Util.changeF2Y(amountToReality)+"元");
                    // When the sum is exactly zero, for example when both values are missing,
                    // happenAmount takes over for both the main amount and item2.
                    if(amountToReality.equals("0")){
                        String happenAmount = data.getHappenAmount();
                        if (happenAmount == null) happenAmount = "0";
                        ((TextView) findViewById(R.id.amountTextView)).setText(Util.changeF2Y(happenAmount));
                        ((TextView) findViewById(R.id.item2AmountTextView)).setText(Util.changeF2Y(happenAmount)+"元");
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

                String happenTime = data.getHappenTime();
                if (happenTime == null) happenTime = "0";
                // Here item3 carries the time, unlike the local branches where it holds the order
                // number; "0" skips it. This parseLong sits outside the try block above.
                if(!happenTime.equals("0"))((TextView) findViewById(R.id.item3AmountTextView)).setText(TimeUtil.getTime(Long.parseLong(happenTime)));
            }

            // A failed request changes nothing, so the screen keeps what initViews wrote.
            @Override
            public void onFail(String msg) {

            }
        });
    }
}
