/*
 * Builds and submits a same-city order of the camera or batch creation type, either new or copied
 * from an earlier order. initViews reads the entrance code `from` and fills the content panel and
 * two beans from it. After that, each panel edit arrives through one listener and is written into
 * the create bean; when the edit affects the price, it also goes into the calculate bean, and
 * calculateOrderExpenses asks for a new quote. Confirming runs an arrears check. Then either the
 * order is created and PayActivity opens, or, for batch orders, PayActivity opens first and the
 * order is created from its onStatPay callback held by ListenConfig.
 */
package com.talvaro.saas.customer.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.widget.Toast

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
import com.talvaro.saas.customer.listener.ListenConfig
import com.talvaro.saas.customer.listener.OnBatchOrderOperateListener
import com.talvaro.saas.customer.listener.OnSameCityOrderPanelViewListener
import com.talvaro.saas.customer.map.SameCityUnNormalOrderMapView
import com.talvaro.saas.customer.net.AppNetHelper
import com.talvaro.saas.customer.net.ResultCallback
import com.talvaro.saas.customer.order.OnOrderHasArrearsListener
import com.talvaro.saas.customer.order.OrderThingsCheckHelper
import com.talvaro.saas.customer.order.address.LocalAddressInfo
import com.talvaro.saas.customer.utils.GsonUtils
import com.talvaro.saas.customer.utils.MLog
import com.talvaro.saas.customer.utils.PrefHelper
import com.talvaro.saas.customer.utils.ToastHelper
import com.talvaro.saas.customer.utils.ToastUtils
import com.talvaro.saas.customer.view.App
import com.talvaro.saas.customer.view.SameCityPlaceUnNormalOrderContentPanelView
import com.talvaro.saas.customer.view.SameCityUnNormalOrderPanelView

class SameCityPlaceUnNormalOrderActivity : BaseKotlinActivity() {
    /**
     * Entrance code read from the "from" extra and compared against SameCityOrderFrom values in
     * initViews; -1 means the extra was absent.
     */
    private var from = 0
    override fun getIntentData() {
        val from = intent.getIntExtra("from", -1)
        this.from = from
        // An intent without the "from" extra finishes the activity.
        if (-1 == from) {
            finish()
        }
    }

    /**
     * Pickup address; seeded from the intent in initViews and replaced whenever the panel reports
     * a new address.
     */
    private var fromAddress: LocalAddressInfo? = null
    /**
     * Inner panel taken from the content panel in initViews; it is null before that, which the ?.
     * calls below tolerate.
     */
    private var sameCityUnNormalOrderPanelView: SameCityUnNormalOrderPanelView? = null
    /**
     * Each callback copies its edited value into the beans. Only the callbacks for price-relevant
     * fields (address, goods, pickup time, tip, batch count, dedicated delivery) also request a
     * new quote.
     */
    override fun initListeners() {
        findViewById<SameCityPlaceUnNormalOrderContentPanelView>(R.id.sameCityPlaceUnNormalOrderContentPanelView)?.setOnSameCityOrderPanelViewListener(object :
            OnSameCityOrderPanelViewListener() {
            override fun onAddressFresh(address: LocalAddressInfo) {
                fromAddress = address
                // The map marker moves to the new address, converted by
                // LocalAddressInfo.getRealLatLan; the !! throws if the layout lacks the map view.
                findViewById<SameCityUnNormalOrderMapView>(R.id.sameCityUnNormalOrderMapView)!!.freshFromMarker(LocalAddressInfo.getRealLatLan(fromAddress?.location))
                expressOrderCreateBean.setAddress(address, true)
                expressOrderCalculatePriceBean.fromLocation = address.location
                calculateOrderExpenses()
            }

            // The photo here and the remarks below are set only on the create bean and trigger no
            // new quote.
            override fun onOderImageFresh(orderImage: String) {
                expressOrderCreateBean.photoOrderImg = orderImage
            }

            override fun onGoodsInfoFresh(goodsInfo: String, goodsWeight: String) {
                expressOrderCreateBean.goodsInfo = goodsInfo
                expressOrderCreateBean.goodsWeight = goodsWeight
                expressOrderCalculatePriceBean.goodsWeight = goodsWeight
                calculateOrderExpenses()
            }

            override fun onPickupTimeFresh(time: String, timeText: String) {
                expressOrderCreateBean.appointmentTime = time
                // appointmentType is 2 only when the time string equals the literal
                // "appointmentType"; any other value, empty included, gives 1. The calculate bean
                // must get the same rule, or the quoted price and the created order will
                // disagree.
                expressOrderCreateBean.appointmentType = if ("appointmentType" == time) 2 else 1
                expressOrderCalculatePriceBean.appointmentTime = time
                expressOrderCalculatePriceBean.appointmentType = if ("appointmentType" == time) 2 else 1
                calculateOrderExpenses()
            }

            override fun onRemarksFresh(remarks: String) {
                expressOrderCreateBean.customerNote = remarks
            }

            override fun onTipFeesFresh(tipFees: String) {
                expressOrderCreateBean.tipFee = tipFees
                expressOrderCalculatePriceBean.tipFee = tipFees
                calculateOrderExpenses()
            }

            override fun onBatchOrderNumFresh(batchOrderNum: Int) {
                expressOrderCreateBean.orderNum = batchOrderNum
                expressOrderCalculatePriceBean.orderNum = batchOrderNum
                calculateOrderExpenses()
            }

            override fun onSureToPay() {
                sure2CreateOrder()
            }

            override fun onExitPage() {
                exitPage()
            }

            /**
             * 指定专送的时候单独处理
             * @param isOpen
             */
            override fun onSpecialManDeliveryChoiceViewListener(isOpen: Boolean) {
                // oneToMany is 1 when dedicated delivery is on and 0 when off; the calculate bean
                // gets the same switch through its own setter.
                expressOrderCreateBean.oneToMany = if (isOpen) 1 else 0
                expressOrderCalculatePriceBean.setIsSpecialDeliveryStatusOpen(isOpen)
                calculateOrderExpenses()
            }
        })
    }

    /**
     * The create bean collects everything createOrder sends, including orderTotalPrice from the
     * latest quote. The calculate bean holds only what the price request needs. Both receive
     * orderCreationType in initViews.
     */
    private val expressOrderCreateBean = ExpressOrderCreateBean()
    private val expressOrderCalculatePriceBean = ExpressOrderCalculatePriceBean()
    /**
     * Relies on `from` having been read already, since every branch below compares it; it also
     * registers the panel listener itself.
     */
    override fun initViews() {
        // The !! throws if the layout has no content panel, so every later step can assume the
        // inner panel exists.
        sameCityUnNormalOrderPanelView = findViewById<SameCityPlaceUnNormalOrderContentPanelView>(R.id.sameCityPlaceUnNormalOrderContentPanelView)!!.sameCityUnNormalOrderPanelView()
        initListeners()
        // On the camera entrance the pickup address arrives as JSON in the "fromAddressJson"
        // extra.
        if (from == SameCityOrderFrom.From_CameraOrder_Entrance.from) {
            fromAddress = GsonUtils.fromJson(intent.getStringExtra("fromAddressJson"), LocalAddressInfo::class.java)
            orderCreationType = OrderCreationType.CameraOrder.type
        } else if (from == SameCityOrderFrom.From_CopyOrder_CameraOrder.from) {
            orderCreationType = OrderCreationType.CameraOrder.type
            // The copy entrances cast the serializable extra directly; a missing extra or one of
            // another type throws here.
            val requestBean: ExpressOrderAppDetailRequestBean =
                intent.getSerializableExtra("expressOrderAppDetailRequestBean") as ExpressOrderAppDetailRequestBean
            fromAddress = LocalAddressInfo.getFromAddress(requestBean)
            // The copied goods, remarks, tip and photo are pushed into the panel, not written into
            // the beans here.
            sameCityUnNormalOrderPanelView?.setGoodsInfo(requestBean.goodsInfo, requestBean.goodsWeight)
            sameCityUnNormalOrderPanelView?.setReMarks(requestBean.customerNote)
            sameCityUnNormalOrderPanelView?.setTipFee(requestBean.tipFee)
            sameCityUnNormalOrderPanelView?.setImage(requestBean.photoOrderImg)
        } else if (from == SameCityOrderFrom.From_BatchOder_Entrance.from) {
            fromAddress = GsonUtils.fromJson(intent.getStringExtra("fromAddressJson"), LocalAddressInfo::class.java)
            orderCreationType = OrderCreationType.BatchOrder.type
            // A new batch starts with one order in both beans.
            expressOrderCreateBean.orderNum = 1
            expressOrderCalculatePriceBean.orderNum = 1
        } else if (from == SameCityOrderFrom.From_CopyOrder_BatchOrder.from) {
            orderCreationType = OrderCreationType.BatchOrder.type
            val requestBean: ExpressOrderAppDetailRequestBean =
                intent.getSerializableExtra("expressOrderAppDetailRequestBean") as ExpressOrderAppDetailRequestBean
            // Same as the camera copy, except that no photo is restored and the batch count is.
            fromAddress = LocalAddressInfo.getFromAddress(requestBean)
            sameCityUnNormalOrderPanelView?.setGoodsInfo(requestBean.goodsInfo, requestBean.goodsWeight)
            sameCityUnNormalOrderPanelView?.setReMarks(requestBean.customerNote)
            sameCityUnNormalOrderPanelView?.setTipFee(requestBean.tipFee)
            // A copied order with orderNum 0 starts at 1, matching the fresh batch entrance.
            sameCityUnNormalOrderPanelView?.setCurBatchOrderNum(if (requestBean.orderNum != 0) requestBean.orderNum else 1)
        }
        sameCityUnNormalOrderPanelView?.setFrom(from)
        sameCityUnNormalOrderPanelView?.setFromAddress(fromAddress)
        // If from matched none of the four entrances, both beans keep NormalOrder, the default of
        // the orderCreationType field.
        expressOrderCreateBean.orderCreationType = orderCreationType
        expressOrderCalculatePriceBean.orderCreationType = orderCreationType
        // The entrances get the saved default goods; a copied order keeps the goods it brought.
        if (from == SameCityOrderFrom.From_CameraOrder_Entrance.from || from == SameCityOrderFrom.From_BatchOder_Entrance.from) {
            setDefaultGoodsInfoAndDefaultGoodsWeight()
        }
    }

    /**
     * Starts as NormalOrder; initViews replaces it for the four known entrances.
     */
    private var orderCreationType: Int = OrderCreationType.NormalOrder.type

    /**
     * Only the saved goods info is tested for emptiness. When it is empty, a fixed goods name with
     * weight "5" is used; otherwise the saved info and the saved weight go in as they are, even if
     * the weight is empty.
     */
    private fun setDefaultGoodsInfoAndDefaultGoodsWeight() {
        val defaultGoodsInfo = PrefHelper.getDefaultGoodsInfo()
        val defaultGoodsWeight = PrefHelper.getDefaultGoodsWeight()
        if (TextUtils.isEmpty(defaultGoodsInfo)) {
            sameCityUnNormalOrderPanelView?.setGoodsInfo("食品", "5")
        } else {
            sameCityUnNormalOrderPanelView?.setGoodsInfo(defaultGoodsInfo, defaultGoodsWeight)
        }
    }

    /**
     * setContentView must come before initActivities and the map's onCreate, because both look
     * views up by id and the !! calls throw without the layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_same_city_place_un_normal_order)
        initActivities()
        findViewById<SameCityUnNormalOrderMapView>(R.id.sameCityUnNormalOrderMapView)!!.onCreate(savedInstanceState)
    }

    /**
     * This and the following overrides forward the matching lifecycle call to the map view.
     */
    override fun onDestroy() {
        findViewById<SameCityUnNormalOrderMapView>(R.id.sameCityUnNormalOrderMapView)!!.onDestroy()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        findViewById<SameCityUnNormalOrderMapView>(R.id.sameCityUnNormalOrderMapView)!!.onResume()
    }

    override fun onPause() {
        super.onPause()
        findViewById<SameCityUnNormalOrderMapView>(R.id.sameCityUnNormalOrderMapView)!!.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        findViewById<SameCityUnNormalOrderMapView>(R.id.sameCityUnNormalOrderMapView)!!.onSaveInstanceState(outState)
    }

    /**
     * The loading dialog appears in the arrears check's onStart and is hidden on either outcome.
     * When arrears exist, nothing is created and the user stays on this screen.
     */
    private fun sure2CreateOrder() {
        OrderThingsCheckHelper.haveArrears(this@SameCityPlaceUnNormalOrderActivity,
            true, false, orderCreationType, object : OnOrderHasArrearsListener() {
                override fun hasArrears() {
                    LoadingDialogHelper.instance.hideLoading()
                }

                override fun notHasArrears() {
                    LoadingDialogHelper.instance.hideLoading()
                    // Batch orders are paid before they are created. PayActivity opens with
                    // from=2, and the order is created only when the pay screen fires onStatPay on
                    // the shared ListenConfig listener. Every other type is created first and paid
                    // afterwards (see createOrder).
                    if (expressOrderCreateBean.orderCreationType == OrderCreationType.BatchOrder.type) {
                        // The listener lives in the ListenConfig singleton and is replaced every
                        // time confirm passes, so only the latest one reaches this activity.
                        ListenConfig.INSTANCE.onBatchOrderOperateListener = object : OnBatchOrderOperateListener() {
                            override fun onStatPay() {
                                createOrder()
                            }
                        }
                        val intent = Intent(context, PayActivity::class.java)
                        intent.putExtra("tradeAmount", expressOrderCreateBean.orderTotalPrice)
                        // from=2 marks pay-before-create; onCreateOrderSuccess passes from=1 for
                        // an order that already exists.
                        intent.putExtra("from", 2)
                        startActivity(intent)
                    } else {
                        createOrder()
                    }
                }

                override fun onStart() {
                    LoadingDialogHelper.instance.showLoading(context)
                }
            })
    }

    /**
     * Reached from both the back key and the panel's exit callback. Only the left button is
     * handled: it sets RESULT_OK and closes the screen. Any other choice leaves the activity
     * running.
     */
    private fun exitPage() {
        DialogHelper.showCommonPatternDialog(context,
            "是否取消订单?",
            "取消订单",
            "继续下单",
            object : OnCommonDialogListener() {
                override fun onLeftBtnClick() {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            })
    }

    /**
     * The back key is consumed (true), so the screen cannot close without going through the
     * confirm dialog.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitPage()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Sends the whole calculate bean on every relevant edit. Each response overwrites the stored
     * price, so with rapid edits the last response to arrive wins.
     */
    private fun calculateOrderExpenses() {
        AppNetHelper.getInstance()
            .calculateOrderExpenses(expressOrderCalculatePriceBean,
                object : ResultCallback<ExpressOrderCalculatePriceRequestBean>() {
                    override fun onStart() {
                        LoadingDialogHelper.instance.showLoading(context)
                    }

                    override fun onSuccess(bean: ExpressOrderCalculatePriceRequestBean?) {
                        LoadingDialogHelper.instance.hideLoading()
                        // A null response only hides the loading dialog; the previous price and
                        // panel display stay.
                        if (bean == null) return
                        // A missing totalPrePayFee is stored as "0"; for example, a null fee later
                        // sends tradeAmount "0" to PayActivity.
                        expressOrderCreateBean.orderTotalPrice = bean.totalPrePayFee ?: "0"
                        // The response is given the create bean's current goods before the panel
                        // shows it.
                        bean.goodsInfo = expressOrderCreateBean.goodsInfo
                        bean.goodsWeight = expressOrderCreateBean.goodsWeight
                        sameCityUnNormalOrderPanelView?.onOrderPriceCalculateSuccess(bean)
                    }

                    override fun onFail(code: Int, errorMsg: String, bean: ExpressOrderCalculatePriceRequestBean?) {
                        LoadingDialogHelper.instance.hideLoading()
                        // On failure orderTotalPrice keeps its last quoted value.
                        ToastHelper.showToastCustom(context, errorMsg)
                    }
                })
    }

    fun createOrder() {
        // The type is copied at call time, so every callback compares against the same value even
        // if the bean changes while the request is in flight.
        val orderCreationType: Int = expressOrderCreateBean.orderCreationType
        AppNetHelper.getInstance()
            .createOrder(expressOrderCreateBean,
                object : ResultCallback<ExpressOrderCreateRequestBean>() {
                    override fun onStart() {
                        // Batch creation reports its progress to ListenConfig's
                        // onBatchOrderCreateListener, skipped when that listener is null; the
                        // other types show the loading dialog instead.
                        if (orderCreationType == OrderCreationType.BatchOrder.type) {
                            ListenConfig.INSTANCE.onBatchOrderCreateListener?.onStartToCreateOrder()
                        } else {
                            LoadingDialogHelper.instance.showLoading(context)
                        }
                    }

                    override fun onSuccess(bean: ExpressOrderCreateRequestBean?) {
                        // hideLoading also runs for batch orders, although onStart showed no
                        // dialog for them.
                        LoadingDialogHelper.instance.hideLoading()
                        MLog.e("======创建订单=====onSuccess=====: " + GsonUtils.toJson(bean))
                        if (orderCreationType == OrderCreationType.BatchOrder.type) {
                            ListenConfig.INSTANCE.onBatchOrderCreateListener?.onCreateOrderSuccess()
                        }
                        onCreateOrderSuccess(bean)
                    }

                    override fun onFail(e: String) {
                        if (orderCreationType == OrderCreationType.BatchOrder.type) {
                            ListenConfig.INSTANCE.onBatchOrderCreateListener?.onCreateOrderFailed(e)
                        }
                        LoadingDialogHelper.instance.hideLoading()
                        MLog.e("======创建订单=====onFail=====: $e")
                        // An empty error text is replaced by a fixed fallback message; the toast
                        // uses the application context from App.
                        ToastUtils.showToast(App.getContext(), if (TextUtils.isEmpty(e)) "创建订单失败" else e, Toast.LENGTH_LONG)
                    }

                })
    }

    /**
     * 下单成功
     * @param bean
     */
    fun onCreateOrderSuccess(bean: ExpressOrderCreateRequestBean?) {
        // With a null result, a batch order goes to HistoricalOrdersActivity and closes this
        // screen. Any other type just returns and stays here.
        if (bean == null) {
            if (expressOrderCreateBean.orderCreationType == OrderCreationType.BatchOrder.type){
                val intent = Intent(this,HistoricalOrdersActivity::class.java)
                startActivity(intent)
                finish()
            }
            return
        }
        // A non-null result opens PayActivity for the new order with from=1, the last quoted
        // amount and payRemainingTime, then closes this screen.
        val intent = Intent(this@SameCityPlaceUnNormalOrderActivity, PayActivity::class.java)
        intent.putExtra("type", "addOrder")
        intent.putExtra("orderNo", bean.orderNo)
        intent.putExtra("tradeAmount", expressOrderCreateBean.orderTotalPrice)
        intent.putExtra("from", 1)
        intent.putExtra("timeRemaining", bean.payRemainingTime)
        startActivity(intent)
        finish()
    }
}
