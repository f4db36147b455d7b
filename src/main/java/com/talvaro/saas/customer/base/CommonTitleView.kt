/*
 * Title bar that inflates its own layout, holding a back button, an optional right text button, a
 * title and a top spacer sized to the status bar. Spacer sizing runs as delayed posts on the main
 * looper, so the final height is set after layout rather than in the constructor. Clicks go to
 * onCommonTitleViewListener; with no listener the back button finishes the host, which must be an
 * Activity.
 */
package com.talvaro.saas.customer.base

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt

import com.talvaro.saas.customer.R
import com.talvaro.saas.customer.utils.DeviceInfoHelper
import android.widget.TextView

class CommonTitleView : BaseKotlinRelativeLayout {

    var onCommonTitleViewListener: OnCommonTitleViewListener? = null

    /**
     * Each getter looks up the view on every access and throws NullPointerException if the layout
     * has not been inflated yet.
     */
    private val titleStatusBarView get() = findViewById<View>(R.id.titleStatusBarView)!!
    private val leftBtnItemView get() = findViewById<View>(R.id.leftBtnItemView)!!
    private val rightBtnTextView get() = findViewById<TextView>(R.id.rightBtnTextView)!!
    private val titleBackgroundView get() = findViewById<View>(R.id.titleBackgroundView)!!
    private val titleTextView get() = findViewById<TextView>(R.id.titleTextView)!!

    constructor(context: Context) : super(context) {
        init()
    }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    override fun initViews() {
        View.inflate(context, R.layout.common_title_view, this)
        // Queues the spacer update twice, on the next looper pass and again after 120 ms; both
        // apply the same rule, so the later one wins.
        fullScreen(true, 0)
        fullScreen(true, 120)
    }

    fun fullScreen(enable: Boolean) {
        fullScreen(enable, 100)
    }

    private fun fullScreen(enable: Boolean, delay: Long) {
        Handler(Looper.getMainLooper()).postDelayed({
            //按状态栏高度设置占位视图，高度不足80时取40dp
            if (enable) {
                titleStatusBarView.visibility = View.VISIBLE
                val layoutParams = titleStatusBarView.layoutParams
                // Throws ClassCastException if the view's context is not an Activity.
                val statusBarHeight = DeviceInfoHelper.getStatusBarHeight(context as Activity)
                // Heights under 80 px fall back to 40dp: a 63 px bar at density 2.75 becomes 110
                // px, while a 96 px bar is kept as is.
                layoutParams.height = if (statusBarHeight >= 80) statusBarHeight else {
                    var density = context.resources.displayMetrics.density
                    (40 * density).toInt()
                }
                titleStatusBarView.layoutParams = layoutParams
            } else {
                titleStatusBarView.visibility = View.GONE
            }
        }, delay)
    }

    override fun initListeners() {
        // Without a listener the back button finishes the host activity.
        leftBtnItemView.setOnClickListener { view: View? ->
            if (onCommonTitleViewListener == null) {
                (context as Activity).finish()
            } else {
                onCommonTitleViewListener?.onLeftBtnClick()
            }
        }

        // Without a listener the right button does nothing.
        rightBtnTextView.setOnClickListener { view: View? ->
            if (onCommonTitleViewListener != null) {
                onCommonTitleViewListener?.onRightBtnClick()
            }
        }
    }

    fun setTitleBackGroundColor(@ColorInt color: Int) {
        titleBackgroundView.setBackgroundColor(color)
    }

    fun setTitle(title: String?) {
        titleTextView.text = title
        // Shown even for null or empty text, unlike setRightBtnText, which hides its button when
        // empty.
        titleTextView.visibility = View.VISIBLE
    }


    fun setRightBtnText(text: String?) {
        rightBtnTextView.text = text
        rightBtnTextView.visibility = if (TextUtils.isEmpty(text)) View.GONE else View.VISIBLE
    }

    fun setLeftBtnVisibility(visibility: Boolean) {
        leftBtnItemView.visibility = if (visibility) View.VISIBLE else View.GONE
    }

}
