/*
 * Writes text to and reads text from the system clipboard. copy uses the caller's context and
 * confirms with a toast. getPasteContent uses App.getContext() and returns the first clip item as
 * text, or "" when the clipboard, clip, first item or its text is missing.
 */
package com.talvaro.saas.customer.utils;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.Log;

import com.talvaro.saas.customer.view.App;

public class CopyUtil {

    @SuppressLint("ShowToast")
    public static void copy(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Text that StringUtils.isEmpty reports as empty leaves the clipboard untouched and shows
        // no toast.
        if (!StringUtils.isEmpty(text)) {
            // The clip carries the label "orderNoStr"; the label is not part of the pasted text.
            cm.setPrimaryClip(ClipData.newPlainText("orderNoStr", text));
            ToastHelper.Companion.showToastCustom(context, "复制成功");
        }
    }
    /**
     * 获取剪切板第一条内容
     *
     * @return 剪切板第一条内容，没有时返回空字符串
     */
    public static String getPasteContent() {
        Log.e("fdsfbbst", "fsfsafsadf");
        ClipboardManager mClipboard = (ClipboardManager) App.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (mClipboard == null) {
            // Each early return logs a different numbered suffix, 0 to 3 here and 4 at the end, so
            // a log shows which check ended the read.
            ILog.Companion.e("http_message" + "============" + "mClipDescription0: ");
            return "";
        }
        ClipData mClipData = mClipboard.getPrimaryClip();
        if (mClipData == null) {
            ILog.Companion.e("http_message" + "============" + "mClipDescription1: ");
            return "";
        }
        if (mClipData.getItemCount() == 0) {
            ILog.Companion.e("http_message" + "============" + "mClipDescription2: ");
            return "";
        }

        ClipData.Item mItem = mClipData.getItemAt(0);
        if (mItem == null) {
            ILog.Companion.e("http_message" + "============" + "mClipDescription3: ");
            return "";
        }
        // coerceToText turns a non-text item, such as a URI or an intent, into text. A null result
        // falls through to the empty-string return.
        CharSequence mCharSequence = mItem.coerceToText(App.getContext());
        if (mCharSequence != null) {
            ILog.Companion.e("http_message" + "============" + "mClipDescription: " + mCharSequence.toString());

            return mCharSequence.toString();
        }
        ILog.Companion.e("http_message" + "============" + "mClipDescription4: ");

        return "";
    }

}
