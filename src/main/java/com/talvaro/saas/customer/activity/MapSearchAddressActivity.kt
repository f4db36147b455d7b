/*
 * Lets the user pick a pickup or delivery address by search or on the map. Typed text starts
 * searches in SearchMapView, and its tip results fill the list. Tapping a tip or getting a map POI
 * result fills the shown address and the shared localAddressInfo. Tapped tips are saved as recent
 * history under "history_search", which seeds the list when the screen opens. The confirm button
 * finishes the screen and passes localAddressInfo to the static listener, and lifecycle calls are
 * forwarded to the map view.
 */
package com.talvaro.saas.customer.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.amap.api.services.help.Tip
import com.google.gson.reflect.TypeToken
import com.talvaro.saas.customer.R
import com.talvaro.saas.customer.adapter.AddressMapAdapter
import com.talvaro.saas.customer.base.BaseKotlinActivity
import com.talvaro.saas.customer.base.ITextWatcherListener
import com.talvaro.saas.customer.bean.AddressFrom
import com.talvaro.saas.customer.listener.OnAddressSearchResultListener
import com.talvaro.saas.customer.map.SearchMapView
import com.talvaro.saas.customer.order.address.LocalAddressInfo
import com.talvaro.saas.customer.utils.KeyWordSoftInputManagerUtils
import com.talvaro.saas.customer.utils.SPManager
import com.talvaro.saas.customer.utils.ToastHelper
import com.talvaro.saas.customer.view.CommonNewBtnView

/**
 * 地图搜索地址页面
 */
class MapSearchAddressActivity : BaseKotlinActivity() {
    /**
     * Read from the "from" extra, defaulting to SelectFromAddress; any other value gets the
     * delivery hint, delivery tip text and a false address type.
     */
    private var from: Int = 0
    /**
     * The result passed to the listener; whichever writes last wins, a tapped tip or a map POI
     * result.
     */
    private val localAddressInfo = LocalAddressInfo()
    private var keyWords: String? = null
    /**
     * Each getter looks the view up on every access and throws through `!!` if it is absent, so
     * these only work after setContentView.
     */
    private val keyWorldEditText get() = findViewById<EditText>(R.id.keyWorldEditText)!!
    private val tipMessageTextView get() = findViewById<TextView>(R.id.tipMessageTextView)!!
    private val searchMapView get() = findViewById<SearchMapView>(R.id.searchMapView)!!
    private val recyclerView get() = findViewById<RecyclerView>(R.id.recyclerView)!!
    private val addressTextView get() = findViewById<TextView>(R.id.addressTextView)!!
    private val detailAddressTextView get() = findViewById<TextView>(R.id.detailAddressTextView)!!
    private val cancelBtn get() = findViewById<View>(R.id.cancelBtn)!!
    private val clearBtn get() = findViewById<View>(R.id.clearBtn)!!
    private val commonNewBtnView get() = findViewById<CommonNewBtnView>(R.id.commonNewBtnView)!!
    override fun getIntentData() {
        from = intent.getIntExtra("from", AddressFrom.SelectFromAddress.from)
        keyWords = intent.getStringExtra("keyWords")
    }

    override fun initViews() {
        keyWorldEditText.hint =
            if (from == AddressFrom.SelectFromAddress.from) "请输入取件地址，例如小区、大楼名称" else "请输入收件地址，例如小区、大楼名称"
        tipMessageTextView.text =
            if (from == AddressFrom.SelectFromAddress.from) "请确认取件地址是否无误，可拖动地图调整地址。" else "请确认收件地址是否无误，可拖动地图调整地址。"
        searchMapView.setAddressType(from == AddressFrom.SelectFromAddress.from)
        // Seeding the adapter with the saved history shows recent picks before anything is typed.
        adapter = AddressMapAdapter().apply {
            this.setNewData(
                SPManager.getInstance(this@MapSearchAddressActivity).getDataList(
                    "history_search",
                    object : TypeToken<List<Tip>>() {})
            )
        }
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        KeyWordSoftInputManagerUtils.showSoftInputFromWindow(this@MapSearchAddressActivity, keyWorldEditText)


        adapter?.setOnItemClickListener { adapter, _, position ->
            KeyWordSoftInputManagerUtils.hideInput(this@MapSearchAddressActivity)
            // The cast holds because the list only ever gets Tips, from history or from search
            // results.
            val item = adapter.data[position] as Tip
            addressTextView.text = item.name
            detailAddressTextView.text = item.address
            //add history
            val historyList = SPManager.getInstance(this@MapSearchAddressActivity).getDataList(
                "history_search",
                object : TypeToken<List<Tip>>() {})
            // Ends as the last index whose name matches the tapped name; tips with a null name
            // never match, so they are never de-duplicated.
            var removeIndex = -1
            val name = item.name
            historyList.forEachIndexed { index, tip ->
                if (tip.name != null && name != null && tip.name == name) {
                    removeIndex = index
                }
            }
            // Removing the old entry moves a re-picked tip to the front instead of storing it
            // twice.
            if (removeIndex != -1) {
                historyList.removeAt(removeIndex)
            }
            // Keeps at most 20 entries, newest first: with 20 and no name match, the oldest (index
            // 19) is dropped before the new tip goes in front, so the size stays 20.
            if (historyList.size > 19) {
                historyList.removeAt(19)
            }
            historyList.add(0, item)
            SPManager.getInstance(this@MapSearchAddressActivity).setDataList("history_search", historyList)
            recyclerView.visibility = View.GONE
            // The map is positioned even when the point is null; then only the toast shows and
            // localAddressInfo keeps its earlier values.
            searchMapView.position(item.point)
            if (item.point == null) {
                ToastHelper.showToastCustom(context, "当前地址不可选择，请重新选择")
            } else {
                localAddressInfo.addressDetail = item.name
                localAddressInfo.address = item.address
                // Stored as longitude first, for example a point at latitude 30.2 and longitude
                // 120.1 becomes "120.1,30.2".
                localAddressInfo.location = "${item.point.longitude},${item.point.latitude}"
            }

        }
        searchMapView.setOnAddressSearchResultListener(object : OnAddressSearchResultListener() {
            override fun onResult(list: List<Tip>) {
                // Search results replace the whole list, history included.
                adapter?.setNewData(list)
            }

            // All three fields are overwritten together, so a later map result replaces a tip
            // picked earlier.
            override fun onPioSearchResult(newLocalAddressInfo: LocalAddressInfo) {
                localAddressInfo.address = newLocalAddressInfo.address
                localAddressInfo.addressDetail = newLocalAddressInfo.addressDetail
                localAddressInfo.location = newLocalAddressInfo.location
                addressTextView.text = newLocalAddressInfo.addressDetail
                detailAddressTextView.text = newLocalAddressInfo.address
            }
        })


        // The keyword from the intent is filled in 500 ms later on the main looper; setting the
        // text fires the watcher, which starts a search, and the selection puts the cursor at the
        // end.
        if (!TextUtils.isEmpty(keyWords)) {
            mHandler.postDelayed(Runnable {
                keyWorldEditText.setText(keyWords)
                keyWorldEditText.setSelection(keyWords.orEmpty().length)
            }, 500)
        }
    }

    override fun initListeners() {
        cancelBtn.setOnClickListener {
            finish()
        }
        clearBtn.setOnClickListener {
            keyWorldEditText.setText("")
        }
        keyWorldEditText.addTextChangedListener(object : ITextWatcherListener {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Null text counts as empty; empty text hides the clear button and skips the
                // search, leaving the list's visibility and contents as they were.
                val query = s?.toString() ?: ""
                clearBtn.visibility = if (TextUtils.isEmpty(query)) View.GONE else View.VISIBLE
                if (TextUtils.isEmpty(query)) {
                    return
                }
                recyclerView.visibility = View.VISIBLE
                // Every non-empty change starts a new search, and the list is made visible again
                // after a tip hid it.
                searchMapView.startSearch(query)
            }
        })
        // The listener is static, so it is still set when called right after finish(); onDestroy
        // clears it later.
        commonNewBtnView.setBtnClickListener(View.OnClickListener {
            finish()
            onAddressMapListener?.onGet(localAddressInfo)
        })
    }

    private var adapter: AddressMapAdapter? = null


    /**
     * Bound to the main looper, so the delayed keyword runnable touches views on the UI thread.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * The layout must be set and the map view created before initActivities, since the view
     * getters and map calls need both.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_map_search_address)
        searchMapView.onCreate(savedInstanceState)
        initActivities()

    }

    override fun onResume() {
        super.onResume()
        searchMapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        searchMapView.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        searchMapView.onSaveInstanceState(outState)
    }

    /**
     * The map view is destroyed before super; the listener is cleared only when finishing, so it
     * survives a recreation.
     */
    override fun onDestroy() {
        searchMapView.onDestroy()
        if (isFinishing) {
            onAddressMapListener = null
        }
        super.onDestroy()
    }

    companion object {
        /**
         * Static, so the listener stays set until replaced or this screen finishes.
         */
        private var onAddressMapListener: OnAddressMapListener? = null
        /**
         * Replaces any earlier listener; passing null clears it.
         */
        fun setOnAddressMapListener(onAddressMapListener: OnAddressMapListener?) {
            this.onAddressMapListener = onAddressMapListener
        }
    }
}
