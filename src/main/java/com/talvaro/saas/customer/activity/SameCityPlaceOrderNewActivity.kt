/*
 * Runs a same-city delivery order page: it reads how the page was opened, fills a panel view with
 * addresses and goods details, shows a map, and turns panel edits into order data. Two request
 * beans are kept in step, one for price quotes and one for order creation. Most panel callbacks
 * update them and then request a new quote. A successful quote stores the total price in the
 * creation bean and refreshes the panel and map. Submitting first runs an arrears check, then
 * creates the order, passes its number and price to the payment page, and closes this page.
 */
package com.talvaro.saas.customer.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import com.talvaro.saas.customer.R
import com.talvaro.saas.customer.base.BaseKotlinActivity
import com.talvaro.saas.customer.base.LoadingDialogHelper
import com.talvaro.saas.customer.bean.ExpressOrderAppDetailRequestBean
import com.talvaro.saas.customer.bean.ExpressOrderCalculatePriceBean
import com.talvaro.saas.customer.bean.ExpressOrderCalculatePriceRequestBean
import com.talvaro.saas.customer.bean.ExpressOrderCreateBean
import com.talvaro.saas.customer.bean.ExpressOrderCreateRequestBean
import com.talvaro.saas.customer.bean.OrderCreationType
import com.talvaro.saas.customer.bean.SameCityOrderFrom
import com.talvaro.saas.customer.dialog.DialogHelper
import com.talvaro.saas.customer.dialog.OnCommonDialogListener
import com.talvaro.saas.customer.listener.OnSameCityOrderPanelViewListener
import com.talvaro.saas.customer.map.SameCityOrderMapView
import com.talvaro.saas.customer.net.AppNetHelper
import com.talvaro.saas.customer.net.ResultCallback
import com.talvaro.saas.customer.order.OnOrderHasArrearsListener
import com.talvaro.saas.customer.order.OrderThingsCheckHelper
import com.talvaro.saas.customer.order.address.LocalAddressInfo
import com.talvaro.saas.customer.utils.GsonUtils
import com.talvaro.saas.customer.utils.PrefHelper
import com.talvaro.saas.customer.utils.ToastHelper
import com.talvaro.saas.customer.view.SameCityOrderPanelView
import com.talvaro.saas.customer.view.SameCityPlaceOrderContentPanelView

/**
 * 同城下单界面
 */
class SameCityPlaceOrderNewActivity : BaseKotlinActivity() {

    /**
     * Body sent when the order is submitted; its orderTotalPrice is filled only from the latest
     * successful quote, so a failed quote leaves the previous total in place.
     */
    private val expressOrderCreateBean = ExpressOrderCreateBean()
    /**
     * Body sent with each price quote; edits that affect price are written both here and into the
     * creation bean.
     */
    private val expressOrderCalculatePriceBean = ExpressOrderCalculatePriceBean()

    /**
     * Starts true, so a fresh quote on resume happens only after an earlier resume has seen the
     * user logged out.
     */
    private var hasLogin = true

    /**
     * Entry mode read from the intent; -1 means the extra was missing.
     */
    private var from: Int = -1

    /**
     * Null until set from the intent or a panel callback; a null on either side changes how
     * leaving the page and the goods prompt behave.
     */
    private var fromAddress: LocalAddressInfo? = null
    private var toAddress: LocalAddressInfo? = null

    /**
     * Every use goes through ?., so a null panel quietly skips the update.
     */
    private var sameCityOrderPanelView: SameCityOrderPanelView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_same_city_place_order_new)

        initActivities()

        // The map view is told of each activity lifecycle event, here and in the overrides below,
        // so it follows the page's state.
        findViewById<SameCityOrderMapView>(R.id.sameCityOrderMapView)!!.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // The map is released before the activity's own teardown.
        findViewById<SameCityOrderMapView>(R.id.sameCityOrderMapView)!!.onDestroy()
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        findViewById<SameCityOrderMapView>(R.id.sameCityOrderMapView)!!.onSaveInstanceState(outState)
    }

    override fun onPause() {
        super.onPause()
        findViewById<SameCityOrderMapView>(R.id.sameCityOrderMapView)!!.onPause()
    }

    override fun onResume() {
        super.onResume()

        findViewById<SameCityOrderMapView>(R.id.sameCityOrderMapView)!!.onResume()

        // Trace: resume while logged out sets hasLogin false; the user logs in and returns, so the
        // next resume sets it true and requests one quote; later resumes do nothing.
        if (!PrefHelper.isLogin()) {
            hasLogin = false
            return
        }

        if (hasLogin) {
            return
        }
        hasLogin = true
        calculateOrderExpenses()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            // The back key is consumed by returning true, so the default close does not run and
            // exitPage decides whether to ask first.
            KeyEvent.KEYCODE_BACK -> {
                exitPage()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun getIntentData() {
        from = intent.getIntExtra("from", -1)

        // A missing mode closes the page, since initViews needs a valid mode to fill addresses.
        if (from == -1) {
            finish()
        }
    }

    override fun initViews() {
        sameCityOrderPanelView =
            findViewById<SameCityPlaceOrderContentPanelView>(R.id.sameCityPlaceOrderContentPanelView)!!.sameCityOrderPanelView()

        initListener()

        // Only the branch whose value matches from runs; any other value leaves both addresses
        // null, and the panel is still given those nulls below.
        when (from) {
            SameCityOrderFrom.From_FromAndToAddress.from -> {
                fromAddress =
                        GsonUtils.fromJson(
                            intent.getStringExtra("fromAddressJson"),
                            LocalAddressInfo::class.java
                        )
                toAddress =
                        GsonUtils.fromJson(
                            intent.getStringExtra("toAddressJson"),
                            LocalAddressInfo::class.java
                        )

                // The three address-based modes show the stored default goods. The copy mode
                // instead restores the copied goods, weight, note and tip.
                setDefaultGoodsInfoAndDefaultGoodsWeight()
            }
            SameCityOrderFrom.From_FromAddress.from -> {
                fromAddress =
                        GsonUtils.fromJson(
                            intent.getStringExtra("fromAddressJson"),
                            LocalAddressInfo::class.java
                        )

                setDefaultGoodsInfoAndDefaultGoodsWeight()
            }
            SameCityOrderFrom.From_ToAddress.from -> {
                toAddress =
                        GsonUtils.fromJson(
                            intent.getStringExtra("toAddressJson"),
                            LocalAddressInfo::class.java
                        )

                setDefaultGoodsInfoAndDefaultGoodsWeight()
            }
            SameCityOrderFrom.From_CopyOrder.from -> {
                val copyOrderInfo =
                        intent.getSerializableExtra("expressOrderAppDetailRequestBean")
                                as
                                ExpressOrderAppDetailRequestBean

                // Both ends are rebuilt from the copied order's details rather than from JSON
                // extras.
                fromAddress = LocalAddressInfo.getFromAddress(copyOrderInfo)
                toAddress = LocalAddressInfo.getToAddress(copyOrderInfo)

                sameCityOrderPanelView?.setCurrentGoodsInfo(
                    copyOrderInfo.goodsInfo,
                    copyOrderInfo.goodsWeight
                )
                sameCityOrderPanelView?.setReMarks(copyOrderInfo.customerNote)
                sameCityOrderPanelView?.setTipFee(copyOrderInfo.tipFee)
            }
        }

        // Runs after every branch, so the panel always receives the current pair, nulls included.
        sameCityOrderPanelView?.setFromAddress(fromAddress)
        sameCityOrderPanelView?.setToAddress(toAddress)

        // Called last, once both addresses from the intent are known.
        checkWhetherShowGoodsInfoSelectDialog()
    }

    /**
     * 设置默认的商品信息和商品重量展示到页面上
     */
    private fun setDefaultGoodsInfoAndDefaultGoodsWeight() {
        val defaultGoodsInfo = PrefHelper.getDefaultGoodsInfo()
        val defaultGoodsWeight = PrefHelper.getDefaultGoodsWeight()

        // Nothing is shown when the stored goods info is empty, even if a weight is stored.
        if (TextUtils.isEmpty(defaultGoodsInfo)) {
            return
        }

        sameCityOrderPanelView?.setCurrentGoodsInfo(defaultGoodsInfo, defaultGoodsWeight)
    }

    /**
     * 检查是否需要自动弹出【选择/修改物品】对话框
     */
    private fun checkWhetherShowGoodsInfoSelectDialog() {
        // The prompt opens only when both ends are known. It also stays closed once goods info is
        // in the creation bean, which only onGoodsInfoFresh sets here.
        if (fromAddress == null || toAddress == null) {
            return
        }

        if (!TextUtils.isEmpty(expressOrderCreateBean.goodsInfo)) {
            return
        }

        sameCityOrderPanelView?.showGoodsInfoSelectDialog()
    }

    private fun exitPage() {
        // With either address missing, the page closes at once. Otherwise the user must confirm,
        // and only the left button closes it; both paths report RESULT_OK.
        if (fromAddress == null || toAddress == null) {
            setResult(Activity.RESULT_OK)
            finish()
        } else {
            DialogHelper.showCommonPatternDialog(
                context,
                "是否取消订单?",
                "取消订单",
                "继续下单",
                object :
                    OnCommonDialogListener() {
                    override fun onLeftBtnClick() {
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }
            )
        }
    }

    private fun initListener() {
        findViewById<SameCityPlaceOrderContentPanelView>(R.id.sameCityPlaceOrderContentPanelView)!!.setOnSameCityOrderPanelViewListener(
            object :
                OnSameCityOrderPanelViewListener() {
                override fun onExitPage() {
                    exitPage()
                }

                override fun onFromAddressFresh(address: LocalAddressInfo) {
                    fromAddress = address

                    // Each address change updates both beans, moves the map marker, requests a
                    // quote, and may open the goods prompt, in that order.
                    expressOrderCreateBean.setAddress(fromAddress, true)
                    expressOrderCalculatePriceBean.fromLocation = fromAddress?.location

                    // The marker is drawn with an empty title; the steps below set one only in
                    // some cases.
                    findViewById<SameCityOrderMapView>(R.id.sameCityOrderMapView)!!.freshFromMarker(
                        LocalAddressInfo.getRealLatLan(fromAddress?.location),
                        "",
                        false
                    )

                    // A quote is requested even when the other end's location is still empty.
                    calculateOrderExpenses()
                    checkWhetherShowGoodsInfoSelectDialog()

                    if (TextUtils.isEmpty(expressOrderCalculatePriceBean.fromLocation) || TextUtils.isEmpty(
                            expressOrderCalculatePriceBean.toLocation
                        )
                    ) {
                        return
                    }

                    // The fixed pickup title is applied only when both locations exist and
                    // appointmentType is 2. Other types keep the title set by onPickupTimeFresh.
                    if (2 != expressOrderCreateBean.appointmentType) {
                        return
                    }

                    findViewById<SameCityOrderMapView>(R.id.sameCityOrderMapView)!!.freshFromMarkerTitle("立即取件")
                }

                override fun onPickupTimeFresh(time: String, timeText: String) {
                    // The literal "appointmentType" works as a sentinel: it sets type 2 with an
                    // empty time in both beans. Any other value t sets type 1 with appointmentTime
                    // t.
                    if (time == "appointmentType") {
                        expressOrderCreateBean.appointmentType = 2
                        expressOrderCreateBean.appointmentTime = ""
                        expressOrderCalculatePriceBean.appointmentType = 2
                        expressOrderCalculatePriceBean.appointmentTime = ""
                    } else {
                        expressOrderCreateBean.appointmentType = 1
                        expressOrderCreateBean.appointmentTime = time
                        expressOrderCalculatePriceBean.appointmentType = 1
                        expressOrderCalculatePriceBean.appointmentTime = time
                    }

                    calculateOrderExpenses()

                    // The quote has already been requested at this point; only the marker title
                    // waits for both locations.
                    if (TextUtils.isEmpty(expressOrderCalculatePriceBean.fromLocation) || TextUtils.isEmpty(
                            expressOrderCalculatePriceBean.toLocation
                        )
                    ) {
                        return
                    }
                    findViewById<SameCityOrderMapView>(R.id.sameCityOrderMapView)!!.freshFromMarkerTitle(timeText)
                }

                override fun onToAddressFresh(address: LocalAddressInfo) {
                    toAddress = address

                    // Mirrors onFromAddressFresh with false and the receiver marker; the same
                    // fixed pickup title applies when type is 2.
                    expressOrderCreateBean.setAddress(toAddress, false)
                    expressOrderCalculatePriceBean.toLocation = toAddress?.location

                    findViewById<SameCityOrderMapView>(R.id.sameCityOrderMapView)!!.freshToMarker(
                        LocalAddressInfo.getRealLatLan(toAddress?.location),
                        "",
                        false
                    )

                    calculateOrderExpenses()
                    checkWhetherShowGoodsInfoSelectDialog()

                    if (TextUtils.isEmpty(expressOrderCalculatePriceBean.fromLocation) || TextUtils.isEmpty(
                            expressOrderCalculatePriceBean.toLocation
                        )
                    ) {
                        return
                    }

                    if (2 != expressOrderCreateBean.appointmentType) {
                        return
                    }

                    findViewById<SameCityOrderMapView>(R.id.sameCityOrderMapView)!!.freshFromMarkerTitle("立即取件")
                }

                override fun onTipFeesFresh(tipFees: String) {
                    // The tip is stored as the panel's string in both beans and then re-quoted.
                    expressOrderCreateBean.tipFee = tipFees
                    expressOrderCalculatePriceBean.tipFee = tipFees

                    calculateOrderExpenses()
                }

                override fun onGoodsInfoFresh(goodsInfo: String, goodsWeight: String) {
                    // Goods info goes only to the creation bean, while the weight also goes into
                    // the quote.
                    expressOrderCreateBean.goodsInfo = goodsInfo
                    expressOrderCreateBean.goodsWeight = goodsWeight

                    expressOrderCalculatePriceBean.goodsWeight = goodsWeight

                    calculateOrderExpenses()
                }

                override fun onRemarksFresh(remarks: String) {
                    // Remarks never touch the quote bean, so no new quote is requested.
                    expressOrderCreateBean.customerNote = remarks
                }

                override fun onSpecialManDeliveryChoiceViewListener(choice: Boolean) {
                    // Stored as 1 when chosen and 0 otherwise; the quote bean takes the flag
                    // through its own setter.
                    expressOrderCreateBean.oneToMany = if (choice) 1 else 0

                    expressOrderCalculatePriceBean.setIsSpecialDeliveryStatusOpen(choice)

                    calculateOrderExpenses()
                }

                override fun onMapLocationFresh() {
                    findViewById<SameCityOrderMapView>(R.id.sameCityOrderMapView)!!.freshLocation()
                }

                override fun onSureToPay() {
                    sure2CreateOrder()
                }
            }
        )
    }

    /**
     * 计算订单费用
     */
    private fun calculateOrderExpenses() {
        // Set on every call, so each quote is sent as a normal order.
        expressOrderCalculatePriceBean.orderCreationType = OrderCreationType.NormalOrder.type

        AppNetHelper.getInstance().calculateOrderExpenses(expressOrderCalculatePriceBean,
            object :
                ResultCallback<ExpressOrderCalculatePriceRequestBean>() {
                override fun onStart() {
                    // The loading dialog opens on start and is hidden on both success and failure.
                    LoadingDialogHelper.instance.showLoading(context)
                }

                override fun onSuccess(result: ExpressOrderCalculatePriceRequestBean?) {
                    LoadingDialogHelper.instance.hideLoading()
                    // A null result keeps the previous total and panel state.
                    if (result == null) {
                        return
                    }

                    // This total becomes tradeAmount on the payment page in onCreateOrderSuccess.
                    expressOrderCreateBean.orderTotalPrice = result.payTotalFee
                    // Replaces the returned weight with the user's chosen weight before the panel
                    // shows the result.
                    result.goodsWeight = expressOrderCreateBean.goodsWeight

                    sameCityOrderPanelView?.onOrderPriceCalculateSuccess(result)

                    val planRouteMinuteNum = result.planRouteMinuteNum
                    // For example, a value of 15 puts 15 into the receiver marker's title. An
                    // empty value leaves the earlier title unchanged.
                    if (!TextUtils.isEmpty(planRouteMinuteNum)) {
                        findViewById<SameCityOrderMapView>(R.id.sameCityOrderMapView)!!
                            .freshToMarkerTitle("预计" + planRouteMinuteNum + "分钟送达")
                    }
                }

                override fun onFail(code: Int, errorMsg: String, result: ExpressOrderCalculatePriceRequestBean?) {
                    LoadingDialogHelper.instance.hideLoading()
                    ToastHelper.showToastCustom(context, errorMsg)
                }
            })
    }

    private fun sure2CreateOrder() {
        // Only notHasArrears goes on to create the order; hasArrears just hides the loading dialog
        // and leaves the page open.
        OrderThingsCheckHelper.haveArrears(
            this,
            true,
            false,
            OrderCreationType.NormalOrder.type,
            object : OnOrderHasArrearsListener() {
                override fun onStart() {
                    LoadingDialogHelper.instance.showLoading(context)
                }

                override fun hasArrears() {
                    LoadingDialogHelper.instance.hideLoading()
                }

                override fun notHasArrears() {
                    LoadingDialogHelper.instance.hideLoading()

                    createOrder()
                }
            }
        )
    }

    private fun createOrder() {
        // Marked as a normal order on every submit, the same as in quotes.
        expressOrderCreateBean.orderCreationType = OrderCreationType.NormalOrder.type

        AppNetHelper.getInstance()
            .createOrder(
                expressOrderCreateBean,
                object : ResultCallback<ExpressOrderCreateRequestBean>() {
                    override fun onStart() {
                        LoadingDialogHelper.instance.showLoading(context)
                    }

                    override fun onSuccess(response: ExpressOrderCreateRequestBean?) {
                        LoadingDialogHelper.instance.hideLoading()
                        // A null response hides the loading dialog and stays on the page with no
                        // message.
                        if (response == null) {
                            return
                        }

                        onCreateOrderSuccess(response)
                    }

                    override fun onFail(code: Int, errorMsg: String, response: ExpressOrderCreateRequestBean?) {
                        LoadingDialogHelper.instance.hideLoading()
                        ToastHelper.showToastCustom(context, errorMsg)
                    }
                }
            )
    }

    /**
     * 创建订单成功
     */
    private fun onCreateOrderSuccess(result: ExpressOrderCreateRequestBean) {
        // The payment page receives the new order number, remaining pay time, and the total from
        // the latest quote.
        val intent = Intent(this, PayActivity::class.java)
        intent.putExtra("type", "addOrder")
        intent.putExtra("orderNo", result.orderNo)
        intent.putExtra("tradeAmount", expressOrderCreateBean.orderTotalPrice)
        intent.putExtra("timeRemaining", result.payRemainingTime)
        startActivity(intent)

        // Closed after starting payment, so this page is not left behind the payment page.
        finish()
    }
}
