/*
 * An input filter for money amounts that accepts only unsigned digits and one decimal point. It
 * limits how many digits may follow the point, two unless setDigits changes it. A leading point
 * becomes "0.", and a field holding just "0" accepts nothing but a point.
 */
package com.talvaro.saas.customer.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;

/**
 * 金额过滤
 */
public class MoneyValueFilter extends DigitsKeyListener {
    /**
     * 设置保留小数位，
     */
    private int digits = 2;

    public MoneyValueFilter() {
        // Arguments false, true: no sign is accepted, and a decimal point is.
        super(false, true);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        CharSequence out = super.filter(source, start, end, dest, dstart, dend);
        // if changed, replace the source
        if (out != null) {
            source = out;
            start = 0;
            end = out.length();
        }
        //删除等特殊字符，直接返回
        if ((end - start) == 0) {
            return source;
        }

        // Typing "." at the start yields "0." instead.
        if (source.toString().equals(".") && dstart == 0) {
            return "0.";
        }

        if (!source.toString().equals(".")) {
            // When the field holds exactly "0", any input other than a point is rejected, so "0"
            // cannot become "05".
            if (dest.toString().equals("0")) {
                return "";
            }
        }
        int dlen = dest.length();
        // If a point lies before the insertion spot, this counts the decimals after the edit: with
        // dest "12.3" and "4" typed at the end, 4-3-0+1 = 2 is accepted, and a further digit gives
        // 3, which is rejected.
        for (int i = 0; i < dstart; i++) {
            if (dest.charAt(i) == '.') {
                return (dlen - (i + 1) - (dend - dstart) + end - start) <= digits
                        ? new SpannableStringBuilder(source, start, end)
                        : "";
            }
        }
        for (int i = start; i < end; i++) {
            if (source.charAt(i) == '.') {
                // The inserted text holds a point, so this counts the inserted characters after it
                // plus the dest characters after dend against the limit.
                if ((end - (i + 1) + dlen - dend) > digits) {
                    return "";
                } else {
                    break;
                }
            }
        }
        return new SpannableStringBuilder(source, start, end);
    }

    /**
     * Returns this so the call can be chained onto the constructor.
     */
    public MoneyValueFilter setDigits(int digitss) {

        this.digits = digitss;

        return this;
    }
}
