/*
 * Counts down in a TextView, showing the whole seconds left followed by startText in grey. While
 * it runs, the view is unclickable and the callback is told to block editing. On finish it shows
 * endText in endTextColor and turns clicking and editing back on. The two constructors take their
 * timing arguments in opposite orders.
 */
package com.talvaro.saas.customer.utils;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * 倒计时器
 */

public class CountDownTimerUtils extends CountDownTimer {
    private TextView mTextView;
    private String startText;
    private String endText;
    private int endTextColor;
    NotEditInterface notEditInterface;

    public interface NotEditInterface {
        void enableEdit(boolean ifEnable);
    }

    /**
     * Timing arguments here come as millisInFuture then countDownInterval, the opposite order to
     * the other constructor.
     */
    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval, NotEditInterface notEditInterface) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
        this.notEditInterface = notEditInterface;
        // Without given texts, ticks show the bare seconds, and the end clears the text and brings
        // back the view's own colour.
        this.startText = "";
        this.endTextColor = textView.getCurrentTextColor();
    }

    /**
     * Sets the startText, endText and endTextColor that onTick and onFinish display.
     */
    public CountDownTimerUtils(TextView textView, long countDownInterval, long millisInFuture, NotEditInterface notEditInterface, String startText, String endText, int endTextColor) {
        // Timing arguments here come as countDownInterval then millisInFuture, and are swapped
        // into the order that CountDownTimer expects.
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
        this.notEditInterface = notEditInterface;
        this.startText = startText;
        this.endText = endText;
        this.endTextColor = endTextColor;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onFinish() {//计时完毕时触发  
        mTextView.setText(endText);
        mTextView.setTextColor(endTextColor);
        mTextView.setClickable(true);
        notEditInterface.enableEdit(true);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onTick(long millisUntilFinished) {//计时过程显示  
        mTextView.setClickable(false);
        notEditInterface.enableEdit(false);
        // Integer division truncates, so 4999 ms left shows "4" followed by startText, and the
        // last partial second shows "0".
        mTextView.setText(millisUntilFinished / 1000 + startText);
        mTextView.setTextColor(0xff666666);
        SpannableString spannableString1 = new SpannableString(mTextView.getText().toString());
        // The span covers the whole text in rgb(170, 171, 171), and that colour is what those
        // characters display, in place of the 0xff666666 set just before.
        spannableString1.setSpan(new ForegroundColorSpan(Color.rgb(170, 171, 171)), 0, mTextView.getText().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTextView.setText(spannableString1);
    }
}
