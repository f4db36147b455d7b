/*
 * Shows and hides one modal loading dialog with an animated image and an optional text line,
 * shared through a lazily created singleton. Each showLoading call drops any held dialog, builds a
 * new one through getLoadingDialog, sets the message, shows it and starts the frame animation.
 * hideLoading dismisses the dialog and clears the reference.
 */
package com.talvaro.saas.customer.base

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.AnimationDrawable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.talvaro.saas.customer.R

/**
 * 圈圈加载框
 */
class LoadingDialogHelper {
    /**
     * The dialog this helper currently holds: null before the first show and after a hide that
     * found it showing.
     */
    private var mLoadingDialog: Dialog? = null

    /**
     * When true, getLoadingDialog also installs a key listener that consumes the back key.
     */
    private var mDisAllowKeyEvent = false

    /**
     * A null context is ignored, so no dialog appears.
     */
    fun showLoading(mContext: Context?) {
        if (mContext == null) {
            return
        }
        showLoading(mContext, null)
    }

    fun showLoading(mContext: Context?, message: String?) {
        if (mContext == null) {
            return
        }
        // Any held dialog is cancelled and dismissed, so each call gets a dialog bound to the
        // context passed in.
        if (mLoadingDialog != null) {
            mLoadingDialog?.cancel()
            mLoadingDialog?.dismiss()
            mLoadingDialog = null
        }
        if (mLoadingDialog == null) {
            // Built with no message; the text is applied below through the window.
            mLoadingDialog = getLoadingDialog(mContext, null)
        }
        var mLoadingMessage: TextView? = null
        if (mLoadingDialog != null) mLoadingMessage = mLoadingDialog!!.window?.findViewById(R.id.tv_message)
        // A null or empty message hides the text view, so showLoading(ctx, "") shows only the
        // image.
        if (message == null || message.isEmpty()) {
            mLoadingMessage?.visibility = View.GONE
        } else {
            mLoadingMessage?.text = message
            mLoadingMessage?.visibility = View.VISIBLE
        }
        if (mLoadingDialog!!.isShowing) {
            return
        }
        // If show() throws, the error is printed and swallowed.
        try {
            mLoadingDialog!!.show()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Runs even when show() failed. The image background must be an AnimationDrawable, or
            // the cast throws and is caught here.
            try {
                val loadingPrg = mLoadingDialog!!.window?.findViewById<ImageView>(R.id.img_loading)
                (loadingPrg?.background as AnimationDrawable).start()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun getLoadingDialog(mContext: Context, message: String?): Dialog {
        val loadingDialog = Dialog(mContext, R.style.custom_dialog2)
        val inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_progress, null)
        // The !! throws at once if the layout lacks tv_message.
        val mLoadingMessage = inflate.findViewById<TextView>(R.id.tv_message)!!
        if (message == null || message.isEmpty()) {
            mLoadingMessage.visibility = View.GONE
        } else {
            mLoadingMessage.text = message
            mLoadingMessage.visibility = View.VISIBLE
        }
        loadingDialog.setContentView(inflate)
        // Outside touches and the back key do not dismiss the dialog, so only hideLoading or
        // another showLoading removes it.
        loadingDialog.setCanceledOnTouchOutside(false)
        loadingDialog.setCancelable(false)
        if (mDisAllowKeyEvent) {
            // Swallow the back key while key events are disallowed
            loadingDialog.setOnKeyListener(DialogInterface.OnKeyListener { _, keyCode, _ ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (mDisAllowKeyEvent) {
                        return@OnKeyListener true
                    }
                }
                false
            })
        }
        return loadingDialog
    }

    fun hideLoading() {
        try {
            if (mLoadingDialog == null) return
            // A held dialog that is not showing keeps its reference, and the next showLoading
            // discards it.
            if (mLoadingDialog!!.isShowing) {
                mLoadingDialog?.cancel()
                mLoadingDialog!!.dismiss()
                mLoadingDialog = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * Created on first access; Kotlin's default lazy is synchronized, so every caller gets the
         * same instance.
         */
        val instance: LoadingDialogHelper by lazy { LoadingDialogHelper() }
    }
}
