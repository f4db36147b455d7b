/*
 * Provides an entry button for batch orders: after a 2000 ms debounce and a login check, it asks
 * OrderThingsCheckHelper.haveArrears whether the account may go on with
 * OrderCreationType.BatchOrder. When the check passes, the saved default address is used if its
 * location is set. Otherwise a listener is registered on AddressListenConfig and the address edit
 * page opens, and the address it reports is used instead. Either way the address reaches
 * toBatchOrderPage, which starts SameCityPlaceUnNormalOrderActivity tagged with the batch
 * entrance. beSingleBtnMode only repositions the label and is independent of the click flow.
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

class BatchOrderEnterView: BaseKotlinRelativeLayout {

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    override fun getLayoutViewId(): Int {
        return R.layout.batch_order_enter_view
    }

    override fun initViews() {
        // The whole RelativeLayout is the touch target, not just the label inside it.
        findViewById<RelativeLayout>(R.id.batchOrderBtnTextView)!!.setOnClickListener {
            toConvenientOrderPage()
        }
    }

    fun beSingleBtnMode(beSingleBtnMode: Boolean) {
        // Posting to the main looper applies the change on a later main-thread pass, so callers on
        // any thread can use it. true centres the label in the parent with no start margin; false
        // centres it vertically only, with a 28 dp start margin converted to pixels by dip2px.
        Handler(Looper.getMainLooper()).post {
            val batchOrderTextView: TextView = findViewById(R.id.batchOrderTextView)!!
            val layoutParams = batchOrderTextView.layoutParams as RelativeLayout.LayoutParams
            if (beSingleBtnMode) {
                layoutParams.removeRule(RelativeLayout.CENTER_VERTICAL)
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
            } else {
                layoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT)
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL)
            }
            layoutParams.marginStart = DeviceInfoHelper.dip2px(context, if (beSingleBtnMode) 0f else 28f)
            batchOrderTextView.layoutParams = layoutParams
        }
    }

    /**
     * 去下单页/ 先选择地址
     *
     */
    private fun toConvenientOrderPage() {

        val currentTimeStamp: Long = System.currentTimeMillis()
        // Example: a click at 10000 ms sets the stamp; one at 11500 (gap 1500) is dropped, one at
        // 12000 (gap 2000) goes through. The initial stamp of 0 lets the first click pass.
        if (currentTimeStamp - lastClickTimeStamp < 2000) {
            return
        }
        // The stamp is recorded before the login check, so a click that only leads to the login
        // page still blocks clicks for the next 2 s.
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
            OrderCreationType.BatchOrder.type,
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
                        // A default address whose location is null or empty counts as missing.
                        if (defaultAddress.location.isNullOrEmpty()) {
                            MLog.e("========没有，先去填写============")
                            onHasNotDefaultAddress()
                        } else {
                            toBatchOrderPage(defaultAddress)
                        }
                    } catch (e: Exception) {
                        // Failures while reading the address or opening the page are only logged,
                        // and the user gets no message.
                        e.printStackTrace()
                        MLog.e("========余额充足===Exception=====: " + e.localizedMessage)
                    }
                }

            }
        )
    }

    /**
     * Per instance, so two entry views debounce separately.
     */
    private var lastClickTimeStamp: Long = 0

    private fun onHasNotDefaultAddress() {
        // The listener is kept on the shared AddressListenConfig.INSTANCE, so it outlives this
        // call and fires later, when the address page reports an address.
        AddressListenConfig.INSTANCE.setOnAddressListener(object : OnAddressListener() {
            override fun onAddressGet(newAddressInfo: LocalAddressInfo) {
                MLog.e("======新地址===: " + GsonUtils.toJson(newAddressInfo))
                toBatchOrderPage(newAddressInfo)
            }

        })
        // The edit page is seeded with the current cached address from AddressCacheHelper, not
        // with the default address that was found missing.
        PageEnterHelper.toAddressEditPage(
            context,
            AddressFrom.SelectFromAddress.from,
            AddressCacheHelper.getCurAddressInfo()
        )
    }

    private fun toBatchOrderPage(addressInfo: LocalAddressInfo) {
        val intent = Intent(context, SameCityPlaceUnNormalOrderActivity::class.java)
        // The "from" value is what tells the shared order activity that the batch entrance opened
        // it.
        intent.putExtra("from", SameCityOrderFrom.From_BatchOder_Entrance.from)
        // The address is passed as the JSON from GsonUtils.toJson under "fromAddressJson".
        intent.putExtra("fromAddressJson", GsonUtils.toJson(addressInfo))
        context.startActivity(intent)
    }
}
