/*
 * Builds the title bar for the same-city order page: a back button that forwards taps to a
 * registered listener, and a spacer above it sized to the status bar. Both constructors call
 * init(), and initViews() then schedules the spacer sizing 120 ms later on the main looper. The
 * listener can be set or cleared at any time, because the click handler reads it at tap time.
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
import com.talvaro.saas.customer.listener.OnSameCityOrderPanelViewListener
import com.talvaro.saas.customer.utils.DeviceInfoHelper

/**
 *    desc   : 同城下单标题view
 */
class SameCityPlaceOrderTitleView : BaseKotlinRelativeLayout {

    /**
     * Looked up again on each access, and the !! throws if the inflated layout has no view with
     * this id.
     */
    private val navReturnBtnImageView get() = findViewById<View>(R.id.navReturnBtnImageView)!!
    private val titleStatusBarView get() = findViewById<View>(R.id.titleStatusBarView)!!

    /**
     * 监听器
     */
    private var onSameCityOrderPanelViewListener: OnSameCityOrderPanelViewListener? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    /**
     * 获取布局id
     */
    override fun getLayoutViewId(): Int {
        return R.layout.same_city_place_order_title_view
    }

    /**
     * 初始化控件
     */
    override fun initViews() {
        // The 120 ms delay defers the sizing to a posted main-thread task instead of running it
        // during initialization.
        fullScreen(true, 120)
    }

    override fun initListeners() {
        // If no listener has been set, the tap does nothing.
        navReturnBtnImageView.setOnClickListener {
            // 退出页
            onSameCityOrderPanelViewListener?.onExitPage()
        }
    }

    /**设置同城下单面板view监听器*/
    fun setOnSameCityOrderPanelViewListener(onSameCityOrderPanelViewListener: OnSameCityOrderPanelViewListener?) {
        this.onSameCityOrderPanelViewListener = onSameCityOrderPanelViewListener
    }

    /**
     * 是否全屏
     *
     * @param isFullScreen 是否全屏
     * @param delayMillis 延迟时间
     */
    private fun fullScreen(isFullScreen: Boolean, delayMillis: Long) {
        Handler(Looper.getMainLooper()).postDelayed({
            if (isFullScreen) {
                titleStatusBarView.visibility = View.VISIBLE
                val layoutParams = titleStatusBarView.layoutParams
                // This requires the view's context to be an Activity, otherwise the cast throws.
                val statusBarHeight = DeviceInfoHelper.getStatusBarHeight(context as Activity)
                // Reported heights below 80 px are replaced with 40 dp. For example, a reported 0
                // at density 2.75 becomes 110 px.
                layoutParams.height = if (statusBarHeight < 80) {
                    (40 * context.resources.displayMetrics.density).toInt()
                } else {
                    statusBarHeight
                }
                // The modified params are assigned back so the new height is applied.
                titleStatusBarView.layoutParams = layoutParams
            } else {
                titleStatusBarView.visibility = View.GONE
            }
        }, delayMillis)
    }
}
