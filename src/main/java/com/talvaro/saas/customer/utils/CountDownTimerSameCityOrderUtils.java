/*
 * Counts down for a same-city order and shows startText plus the remaining time, formatted by
 * TimeUtil, in a TextView. On every tick the view is made unclickable and the callback is told
 * editing is off. When the timer ends, the text is cleared, the view becomes clickable again and
 * editing is turned back on. An optional list item receives the remaining milliseconds on each
 * tick.
 */
package com.talvaro.saas.customer.utils;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.talvaro.saas.customer.bean.ExpressOrderAppListPageRequestBean;

/**
 * 同城订单倒计时器
 */

public class CountDownTimerSameCityOrderUtils extends CountDownTimer {
    private TextView mTextView;
    private String startText;
    private String endText;
    private Handler mHandler;
    NotEditInterface notEditInterface;
    ExpressOrderAppListPageRequestBean.ListBean item;

    public interface NotEditInterface {
        void enableEdit(boolean ifEnable);
    }

    /**
     * The arguments come as countDownInterval then millisInFuture, and are swapped into the order
     * that CountDownTimer expects; item stays null, so onTick stores nothing.
     */
    public CountDownTimerSameCityOrderUtils(TextView textView, long countDownInterval, long millisInFuture, NotEditInterface notEditInterface, String startText) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
        // The handler is bound to the main looper, so the text update in onTick always runs on the
        // UI thread, whichever thread delivers the tick.
        this.mHandler = new Handler(Looper.getMainLooper());
        this.notEditInterface = notEditInterface;
        this.startText = startText;
    }

    public CountDownTimerSameCityOrderUtils(TextView textView, long countDownInterval, long millisInFuture, NotEditInterface notEditInterface, String startText, ExpressOrderAppListPageRequestBean.ListBean item) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
        this.mHandler = new Handler(Looper.getMainLooper());
        this.notEditInterface = notEditInterface;
        this.startText = startText;
        this.item = item;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onFinish() {//计时完毕时触发  
        // The view is emptied at the end rather than showing any end text.
        mTextView.setText("");
        mTextView.setClickable(true);
        notEditInterface.enableEdit(true);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onTick(long millisUntilFinished) {//计时过程显示  
        mTextView.setClickable(false);
        notEditInterface.enableEdit(false);
        // Stores the milliseconds as a decimal string, so 65000 ms left becomes "65000" on the
        // item.
        if (item != null)
            item.setTimeRemaining(String.valueOf(millisUntilFinished));
        mHandler.post(() -> mTextView.setText(startText + TimeUtil.getCountDownTimer(millisUntilFinished)));
    }
}
