/*
 * Shows a full-width dialog at the bottom of the screen where the user types a whole tip amount,
 * then sends it to onTipsResultListener as a string multiplied by 100. Typing turns the confirm
 * button on or off. The confirm click checks the entry and dismisses the dialog before calling the
 * listener. show() widens the window and raises the soft keyboard after a short delay.
 */
package com.talvaro.saas.customer.dialog

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.widget.EditText
import android.widget.ImageView
import android.view.inputmethod.InputMethodManager
import com.talvaro.saas.customer.R
import com.talvaro.saas.customer.base.ITextWatcherListener
import com.talvaro.saas.customer.order.view.OnTipsResultListener
import com.talvaro.saas.customer.utils.ToastHelper
import com.talvaro.saas.customer.view.CommonNewBtnView

class TipInputDialog(context: Context) : BaseKotlinDialog(context, R.style.CyDialog) {

    /**
     * When true, any non-empty entry is sent with no lower bound; when false, entries below 1 show
     * a toast and leave the dialog open.
     */
    var allowZero = true;

    var onTipsResultListener: OnTipsResultListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.tip_input_dialog)
        init()
    }

    override fun useImmersionBar(): Boolean {
        return false
    }

    private fun fullScreen() {
        val params = window?.attributes
        params?.width = context.resources.displayMetrics.widthPixels
        params?.gravity = Gravity.BOTTOM
        window?.attributes = params
    }

    override fun initViews() {
        // Starts from an empty value, so the confirm button stays disabled until something is
        // typed.
        onBtnChange("")
    }

    override fun initListeners() {
        findViewById<ImageView>(R.id.closeBtn)!!.setOnClickListener {
            dismiss()
        }

        findViewById<EditText>(R.id.numEditText)!!.addTextChangedListener(object : ITextWatcherListener {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                onBtnChange(s?.toString() ?: "")
            }
        })
        findViewById<CommonNewBtnView>(R.id.commonNewBtnView)!!.setBtnClickListener {
            val numStr = findViewById<EditText>(R.id.numEditText)!!.text.toString()
            if (TextUtils.isEmpty(numStr)) {
                return@setBtnClickListener
            }

            if (allowZero) {
                dismiss()
                // The amount is scaled by 100 before it is reported, so an entry of 12 is sent as
                // "1200".
                val tips = (numStr.toInt() * 100).toString()
                onTipsResultListener?.onResult(tips)
            } else {
                // In this branch a parse failure is caught and printed, and the dialog stays open
                // with no result sent.
                try {
                    if (numStr.toInt() < 1) {
                        ToastHelper.showToastCustom(context, "小费金额不能为0")
                        return@setBtnClickListener
                    }
                    dismiss()
                    val tips = (numStr.toInt() * 100).toString()
                    onTipsResultListener?.onResult(tips)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun onBtnChange(numStr: String) {
        val btnEnable = TextUtils.isEmpty(numStr).not()
        findViewById<CommonNewBtnView>(R.id.commonNewBtnView)!!.setBtnEnabled(btnEnable)
    }

    override fun show() {
        super.show()
        // Width and gravity are applied after super.show(), so the dialog spans the screen width
        // and sits at the bottom.
        fullScreen()
        showKeyBoard()
    }

    private fun showKeyBoard() {
        // The 150 ms delay on the main looper lets the dialog appear before the field takes focus
        // and the keyboard is requested; mContext must be an Activity, or the cast throws.
        Handler(Looper.getMainLooper()).postDelayed({
            findViewById<EditText>(R.id.numEditText)!!.apply {
                this.requestFocus()
                val inputMethodManager = (this@TipInputDialog.mContext as Activity).getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.showSoftInput(this@TipInputDialog.findViewById(R.id.numEditText), InputMethodManager.SHOW_IMPLICIT)
            }
        }, 150)
    }
}
