/*
 * Shows the customer's blacklist of delivery workers in a ListView and lets the user take one off
 * it. onCreate sets the layout, runs the base class's initActivities, then calls getData. getData
 * fetches the blacklist and replaces the contents of the shared list in place, which the adapter
 * reads. A removal goes from the adapter's callback to a confirmation dialog, then to a
 * cancelBlockWorker request. On success it drops the row locally and calls getData again. Each
 * request shows the loading dialog in onStart and hides it on both success and failure.
 */
package com.talvaro.saas.customer.activity

import android.os.Bundle
import android.view.ViewGroup
import android.widget.ListView
import com.talvaro.saas.customer.R
import com.talvaro.saas.customer.adapter.BlackListAdapter
import com.talvaro.saas.customer.adapter.OnBlackListAdapterListener
import com.talvaro.saas.customer.base.BaseKotlinActivity
import com.talvaro.saas.customer.base.CommonTitleView
import com.talvaro.saas.customer.base.DeliveryMan
import com.talvaro.saas.customer.base.LoadingDialogHelper
import com.talvaro.saas.customer.dialog.DialogHelper
import com.talvaro.saas.customer.dialog.OnCommonDialogListener
import com.talvaro.saas.customer.net.AppNetHelper2
import com.talvaro.saas.customer.net.ResultCallback
import com.talvaro.saas.customer.utils.ToastHelper
import com.talvaro.saas.customer.view.BaseEmptyView
import com.talvaro.saas.customer.view.BaseFooterView

class BlackListActivity : BaseKotlinActivity() {

    override fun fullScreen(): Boolean = true

    /**
     * The adapter is built on this same instance, so it is only ever cleared and refilled, never
     * reassigned, and every change is followed by notifyDataSetChanged.
     */
    private val list = ArrayList<DeliveryMan>()
    /**
     * Nullable and accessed with ?. because it is only set in initViews.
     */
    private var adapter: BlackListAdapter? = null

    override fun initTitle() {
        findViewById<CommonTitleView>(R.id.commonTitleView)!!.setTitle("黑名单")
    }

    override fun initViews() {
        adapter = BlackListAdapter(this, list)
        findViewById<ListView>(R.id.listView)!!.adapter = adapter

        findViewById<ListView>(R.id.listView)!!.addFooterView(BaseFooterView(this))
        addEmptyView()

        // The callback passes both the worker and its row position, which the success handler uses
        // to remove it locally.
        adapter?.setOnBlackListAdapterListener(object : OnBlackListAdapterListener<DeliveryMan>() {
            override fun onRemoveOutBlackList(it: DeliveryMan, position: Int) {
                // Only the right-hand confirm button sends the request; cancelling just closes the
                // dialog.
                DialogHelper.showCommonTitlePatternDialog(
                    getContext(),
                    "移出黑名单",
                    "确定把这个配送员移出黑名单吗？",
                    "取消",
                    "确定",
                    object : OnCommonDialogListener() {
                        override fun onRightBtnClick() {
                            AppNetHelper2.getInstance()
                                .cancelBlockWorker(
                                    it.workerId,
                                    object : ResultCallback<String>() {
                                        override fun onFail(
                                            code: Int,
                                            msg: String,
                                            any: String?
                                        ) {
                                            LoadingDialogHelper.instance.hideLoading()
                                            ToastHelper.showToastCustom(getContext(), "移出失败")

                                        }

                                        override fun onSuccess(t: String) {
                                            LoadingDialogHelper.instance.hideLoading()
                                            ToastHelper.showToastCustom(getContext(), "移出成功")
                                            // Removing locally updates the screen at once, and the
                                            // following getData then replaces the list with the
                                            // server's copy.
                                            list.removeAt(position)
                                            adapter?.notifyDataSetChanged()
                                            getData()
                                        }

                                        override fun onStart() {
                                            LoadingDialogHelper.instance
                                                .showLoading(getContext())
                                        }
                                    })

                        }

                    }
                )
            }

        })
    }

    private fun addEmptyView() {
        val emptyView = BaseEmptyView(this)
        emptyView.setEmptyText("黑名单中没有配送员！")
        emptyView.setEmptyIcon(R.mipmap.saas_icon_empty_black_list)

        // ListView only toggles the empty view's visibility, so the view must first be added to
        // the hierarchy, here under the list's own parent.
        val parent = findViewById<ListView>(R.id.listView)!!.parent as ViewGroup
        parent.addView(emptyView)
        findViewById<ListView>(R.id.listView)!!.emptyView = emptyView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_black_list)

        initActivities()

        getData()
    }

    private fun getData() {
        AppNetHelper2.getInstance().userBlackListByCustomerId(object : ResultCallback<List<DeliveryMan>>() {
            override fun onStart() {
                LoadingDialogHelper.instance.showLoading(getContext())
            }

            override fun onSuccess(data: List<DeliveryMan>?) {
                LoadingDialogHelper.instance.hideLoading()
                // A null result hides the loading dialog but leaves the current rows unchanged.
                if (data == null) {
                    return
                }

                list.clear()
                list.addAll(data)
                adapter?.notifyDataSetChanged()

            }

            // A failed fetch only hides the loading dialog, so the previous rows stay and no
            // message is shown.
            override fun onFail(code: Int, msg: String, data: List<DeliveryMan>?) {
                LoadingDialogHelper.instance.hideLoading()
            }

        })
    }
}
