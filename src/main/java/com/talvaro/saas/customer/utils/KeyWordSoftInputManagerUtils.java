/*
 * Shows or hides the soft keyboard, either by calling InputMethodManager directly or by setting an
 * activity window's soft-input mode.
 */
package com.talvaro.saas.customer.utils;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyWordSoftInputManagerUtils {

    /**
     * 关闭键盘事件
     */
    public static void closeKeyBroad(Context mContext, IBinder token){
        InputMethodManager imm = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flags 0 hides the keyboard for the window that owns the given token, however the
        // keyboard was opened.
        imm.hideSoftInputFromWindow(token, 0);
    }
    /**
     * 打开软键盘
     */
    public static void openSoftKeyBoard(Context mContext, View editView){
        InputMethodManager imm = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard up until it is hidden explicitly, for example by
        // closeKeyBroad or hideInput.
        imm.showSoftInput(editView, InputMethodManager.SHOW_FORCED);
    }

    /**
     * 显示虚拟键盘
     */
    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        // The view has to be focusable before requestFocus can succeed, so these flags are set
        // first.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // No InputMethodManager call is made; the window mode makes the keyboard appear whenever
        // this window gets focus.
        activity.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }
    /**
     * 隐藏键盘
     */
    public static void hideInput(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null before the window's decor exists, and in that case nothing is
        // hidden.
        View v = activity.getWindow().peekDecorView();
        if (null != v) {
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
}
