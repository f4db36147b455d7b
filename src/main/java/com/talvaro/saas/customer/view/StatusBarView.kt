/*
 * Shows a spacer view whose height matches the device status bar, applied 200 ms after a posted
 * delay. initViews() calls fullScreen(true) during setup, and outside callers can call it again to
 * show or hide the spacer. Each call posts its own delayed task, so with several calls the last
 * task to run decides the final state.
 */
package com.talvaro.saas.customer.view

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import com.talvaro.saas.customer.R
import com.talvaro.saas.customer.base.BaseKotlinRelativeLayout
import com.talvaro.saas.customer.utils.DeviceInfoHelper

/**
 * 描述： 状态栏view
 */
class StatusBarView : BaseKotlinRelativeLayout {

    /**
     * Looked up on each access, and the !! throws if the layout lacks this id.
     */
    private val statusBarHeightView get() = findViewById<View>(R.id.statusBarHeightView)!!

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    /** 获取布局id */
    override fun getLayoutViewId(): Int {
        return R.layout.status_bar_view
    }

    /** 初始化控件 */
    override fun initViews() {
        fullScreen(true)
    }

    /** 是否全屏 */
    fun fullScreen(isFullScreen: Boolean) {
        Handler(Looper.getMainLooper()).postDelayed({
            if (isFullScreen) {
                statusBarHeightView.visibility = View.VISIBLE
                val layoutParams = statusBarHeightView.layoutParams
                // This requires an Activity context, otherwise the cast throws.
                val statusBarHeight = DeviceInfoHelper.getStatusBarHeight(context as Activity)
                // Only an exact 0 falls back to 24 dp, for example 72 px at density 3. Any other
                // value is used unchanged.
                layoutParams.height =
                    if (statusBarHeight == 0) (24 * context.resources.displayMetrics.density).toInt() else statusBarHeight
                statusBarHeightView.layoutParams = layoutParams
            } else {
                statusBarHeightView.visibility = View.GONE
            }
        }, 200)
    }
}
