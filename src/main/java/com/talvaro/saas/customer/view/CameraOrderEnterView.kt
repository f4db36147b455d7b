/*
 * Provides an entry button for photo orders that mirrors BatchOrderEnterView but passes
 * OrderCreationType.CameraOrder to the check and tags the order page with the camera entrance. A
 * click first passes a 2000 ms debounce and a login check and then waits for
 * OrderThingsCheckHelper.haveArrears. On success, a default address with a set location goes
 * straight to toCameraOrderPage. A missing one instead opens the address edit page, and the
 * address it hands back through AddressListenConfig goes there too. beSingleBtnMode changes only
 * the label's position and does not affect the click flow.
 */
package com.talvaro.saas.customer.view

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.RelativeLayout
import android.widget.TextView

import com.talvaro.saas.customer.R
import com.talvaro.saas.customer.activity.SameCityPlaceUnNormalOrderActivity
import com.talvaro.saas.customer.base.BaseKotlinRelativeLayout
import com.talvaro.saas.customer.base.LoadingDialogHelper
import com.talvaro.saas.customer.bean.AddressFrom
import com.talvaro.saas.customer.bean.AddressListenConfig
import com.talvaro.saas.customer.bean.OrderCreationType
import com.talvaro.saas.customer.bean.SameCityOrderFrom
import com.talvaro.saas.customer.map.AddressCacheHelper
import com.talvaro.saas.customer.order.OnOrderHasArrearsListener
import com.talvaro.saas.customer.order.OrderThingsCheckHelper
import com.talvaro.saas.customer.order.address.LocalAddressInfo
import com.talvaro.saas.customer.order.address.OnAddressListener
import com.talvaro.saas.customer.presenter.SendSmsType
import com.talvaro.saas.customer.utils.DeviceInfoHelper
import com.talvaro.saas.customer.utils.GsonUtils
import com.talvaro.saas.customer.utils.MLog
import com.talvaro.saas.customer.utils.PageEnterHelper
import com.talvaro.saas.customer.utils.PrefHelper

class CameraOrderEnterView : BaseKotlinRelativeLayout {

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    override fun getLayoutViewId(): Int {
        return R.layout.camera_order_enter_view
    }

    override fun initViews() {
        // The click listener sits on the RelativeLayout container, so taps anywhere on the button
        // start the flow.
        findViewById<RelativeLayout>(R.id.cameraOrderBtnTextView)!!.setOnClickListener {
            toOderByCamera()
        }
    }

    fun beSingleBtnMode(beSingleBtnMode: Boolean) {
        // The layout change runs in a main-looper post, so it can be requested from any thread.
        // Single mode centres the label fully with no start margin; otherwise it is centred
        // vertically and pushed 28 dp, turned into pixels by dip2px, from the start edge.
        Handler(Looper.getMainLooper()).post {
            val cameraOrderTextView: TextView = findViewById(R.id.cameraOrderTextView)!!
            val layoutParams = cameraOrderTextView.layoutParams as RelativeLayout.LayoutParams
            if (beSingleBtnMode) {
                layoutParams.removeRule(RelativeLayout.CENTER_VERTICAL)
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
            } else {
                layoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT)
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL)
            }
            layoutParams.marginStart = DeviceInfoHelper.dip2px(context, if (beSingleBtnMode) 0f else 28f)
            cameraOrderTextView.layoutParams = layoutParams
        }
    }

    /**
     * Per instance and initially 0, so the first click on each view always passes the debounce.
     */
    private var lastClickTimeStamp: Long = 0

    private fun toOderByCamera() {
        val currentTimeStamp: Long = System.currentTimeMillis()
        // Example: a click at 5000 ms is accepted; one at 6999 (gap 1999) returns here, and one at
        // 7000 (gap 2000) is accepted.
        if (currentTimeStamp - lastClickTimeStamp < 2000) {
            return
        }
        // Set before the login check, so even a click that is sent to the login page starts the 2
        // s block.
        lastClickTimeStamp = currentTimeStamp
        if (!PrefHelper.isLogin()) {
            PageEnterHelper.toLogin(context, SendSmsType.SameCity.type)
            return
        }

        // Loading is shown in onStart and hidden on both outcomes. Only the balance is checked here
        // (too little shows the recharge dialog); arrears are checked when the order is created.
        OrderThingsCheckHelper.haveArrears(
            context,
            false,
            true,
            OrderCreationType.CameraOrder.type,
            object : OnOrderHasArrearsListener() {
                override fun onStart() {
                    LoadingDialogHelper.instance.showLoading(context)
                }

                override fun hasArrears() {
                    LoadingDialogHelper.instance.hideLoading()
                }

                override fun notHasArrears() {
                    LoadingDialogHelper.instance.hideLoading()
                    //查询默认地址，并跳转下单页
                    try {
                        val defaultAddress = PrefHelper.getDefaultAddress()
                        // A location that is null or empty is treated as no default address.
                        if (defaultAddress.location.isNullOrEmpty()) {
                            MLog.e("========没有，先去填写============")
                            onHasNotDefaultAddress()
                        } else {
                            toCameraOrderPage(defaultAddress)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        MLog.e("========余额充足===Exception=====: " + e.localizedMessage)
                    }
                }

            }
        )
    }

    private fun onHasNotDefaultAddress() {
        // Registered on the shared AddressListenConfig.INSTANCE, so it stays until the address
        // page reports an address, and then the camera order page opens with that address.
        AddressListenConfig.INSTANCE.setOnAddressListener(object : OnAddressListener() {
            override fun onAddressGet(newAddressInfo: LocalAddressInfo) {
                MLog.e("======新地址===: " + GsonUtils.toJson(newAddressInfo))
                toCameraOrderPage(newAddressInfo)
            }

        })
        // The edit page opens prefilled with AddressCacheHelper's current address.
        PageEnterHelper.toAddressEditPage(
            context,
            AddressFrom.SelectFromAddress.from,
            AddressCacheHelper.getCurAddressInfo()
        )
    }

    private fun toCameraOrderPage(addressInfo: LocalAddressInfo) {
        val intent = Intent(context, SameCityPlaceUnNormalOrderActivity::class.java)
        // This "from" value is what marks the order activity as opened from the camera entrance.
        intent.putExtra("from", SameCityOrderFrom.From_CameraOrder_Entrance.from)
        // The address is passed as the JSON from GsonUtils.toJson under "fromAddressJson".
        intent.putExtra("fromAddressJson", GsonUtils.toJson(addressInfo))
        context.startActivity(intent)
    }
}
