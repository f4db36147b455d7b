/*
 * Skips a null context or a null or empty message, then passes the message to ToastUtils.showToast
 * as a short toast.
 */
package com.talvaro.saas.customer.utils

import android.content.Context
import android.widget.Toast

/**
 * Short toasts with the app's message.
 */
class ToastHelper {
    companion object {
        @JvmStatic
        fun showToastCustom(context: Context?, message: String?) {
            if (context == null || message.isNullOrEmpty()) {
                return
            }
            ToastUtils.showToast(context, message, Toast.LENGTH_SHORT)
        }
    }
}
