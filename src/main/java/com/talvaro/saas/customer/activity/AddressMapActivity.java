/*
 * Lets the user pick an address on an AMap view, either by typing a keyword or by dragging the
 * map. Typed text starts a keyword POI search in the last located city, and its results fill a
 * list that starts out showing saved history. Tapping an entry moves the camera there, makes it
 * the selection and pushes it to the front of that history. When the camera settles after a drag,
 * a nearby POI search around the map centre makes its first result the selection. Submitting hands
 * the selection back through a static listener or as an activity result.
 */
package com.talvaro.saas.customer.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.base.ITextWatcherListener;
import com.talvaro.saas.customer.base.ProductBaseActivity;
import com.talvaro.saas.customer.databinding.ActivityAddressMapBinding;
import com.talvaro.saas.customer.map.AddressCacheHelper;
import com.talvaro.saas.customer.map.MapStyleHelper;
import com.talvaro.saas.customer.net.BaseRuntimeData;
import com.talvaro.saas.customer.order.address.LocalAddressInfo;
import com.talvaro.saas.customer.utils.ILog;
import com.talvaro.saas.customer.utils.KeyWordSoftInputManagerUtils;
import com.talvaro.saas.customer.utils.MLog;
import com.talvaro.saas.customer.utils.SPManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the geocode, POI search and list click callbacks itself, so both search objects and
 * the adapter report straight to this activity.
 */
public class AddressMapActivity extends ProductBaseActivity<ActivityAddressMapBinding>
        implements GeocodeSearch.OnGeocodeSearchListener, PoiSearch.OnPoiSearchListener, BaseQuickAdapter.OnItemClickListener {
    public AMap aMap;
    private String cityName;
    private String cityCode = "";
    /**
     * City, adName and snippet text of the current selection, built by getAddressDetailed; submit
     * does nothing while it is empty.
     */
    private String address = "";
    /**
     * Intent extra; the value "out" switches the screen to pickup wording and icon, while any
     * other value or null gives delivery wording.
     */
    private String type;
    /**
     * Intent extra holding text to put back into the search box; null unless the caller passes it.
     */
    private String keyWords = null;
    private PoiSearch poiSearch;
    /**
     * Query of the latest keyword search, replaced on every non-empty text change.
     */
    private PoiSearch.Query query;
    private PoiItem poiItem;
    /**
     * Coordinates of the current selection; null until an item is picked or a nearby search
     * returns results, and submit does nothing while it is null.
     */
    private LatLonPoint latLonPoint;
    /**
     * Start position as {latitude, longitude}, read in that order when the camera is first placed.
     */
    private double[] lntLatLocation;
    private CameraUpdate cameraUpdate;
    private CameraPosition cameraPosition;
    private GeocodeSearch geocodeSearch;
    /**
     * Static, so it can be set before the activity starts. Because it is cleared after delivery,
     * on cancel and on back, a later launch that sets no listener returns its result through
     * setResult instead.
     */
    private static OnAddressMapListener onMAddressMapListener;
    /**
     * Search with an empty keyword that is re-bounded to the map centre each time the camera
     * settles.
     */
    private PoiSearch poiSearchCamera;
    /**
     * City code of the last location read from the cache; it limits keyword searches to that city.
     */
    private String locationCityCode;
    /**
     * Reused to read the history list back from SPManager under the "history" key.
     */
    private TypeToken<List<PoiItem>> typeToken;
    private BaseQuickAdapter<PoiItem, BaseViewHolder> addressMapAdapter;
    /**
     * Set true when a keyword search starts and false when a nearby search starts; it is only
     * logged, because result handling goes by the query keyword instead.
     */
    private boolean isPoiSearched;
    /**
     * Set by onItemClick just before it moves the camera, so the camera-finish callback skips one
     * nearby search and the picked item is not replaced by the nearest POI.
     */
    private boolean isSearch;
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Must be called before the activity starts for the callback path to be used; otherwise
     * onSubmitClick returns the result through setResult.
     */
    public static void setOnAddressMapListener(OnAddressMapListener onMAddressMapListener) {
        AddressMapActivity.onMAddressMapListener = onMAddressMapListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_address_map;
    }

    @Override
    public void loadData() {
        super.loadData();
        type = getIntent().getStringExtra("type");
        keyWords = getIntent().getStringExtra("keyWords");
        locationCityCode = AddressCacheHelper.Companion.getLastLocationCity();
        addressMapAdapter = new BaseQuickAdapter<PoiItem, BaseViewHolder>(R.layout.item_address_map) {
            @Override
            protected void convert(BaseViewHolder helper, PoiItem item) {
                helper.setText(R.id.address_title, item.getTitle()).setText(R.id.address_text, item.getSnippet());
            }
        };
        typeToken = new TypeToken<List<PoiItem>>() {
        };
        // The list first shows the saved history; the first keyword result replaces it through
        // setNewData.
        addressMapAdapter.setNewData(SPManager.getInstance(this).getDataList("history", typeToken));
        bindingView.rec.setLayoutManager(new LinearLayoutManager(this));
        bindingView.rec.setAdapter(addressMapAdapter);
        addressMapAdapter.setOnItemClickListener(this);
        KeyWordSoftInputManagerUtils.showSoftInputFromWindow(this, bindingView.editText);
        bindingView.titleMessage.setText("out".equals(type) ? "请确认取件地址是否无误，可拖动地图调整地址。" : "请确认收件地址是否无误，可拖动地图调整地址。");
        bindingView.addressSendIconTitle.setText("out".equals(type) ? "从这里寄出" : "送到这里");
        bindingView.editText.setHint("out".equals(type) ? "请输入取件地址，例如小区、大楼名称" : "请输入收件地址，例如小区、大楼名称");
        bindingView.iconAddressMap.setImageResource("out".equals(type) ? R.mipmap.saas_icon_map_location_from : R.mipmap.saas_icon_map_location_to);
    }

    /**
     * Does nothing unless a location, a non-empty address and a non-empty title are all present.
     * The location is sent longitude first, so latitude 22.5 and longitude 113.9 become
     * "113.9,22.5".
     */
    public void onSubmitClick(View view) {
        KeyWordSoftInputManagerUtils.hideInput(this);
        if (latLonPoint != null && !TextUtils.isEmpty(address) && bindingView.addressTitle.getText().length() > 0) {
            MLog.e("===999==isNull:: " + (onMAddressMapListener == null ? "Y" : "N"));
            if (onMAddressMapListener == null) {
                Intent intent = new Intent();
                intent.putExtra("address", address);
                intent.putExtra("addressDetailed", bindingView.addressTitle.getText().toString());
                intent.putExtra("latLonPoint", latLonPoint.getLongitude() + "," + latLonPoint.getLatitude());
                setResult(RESULT_OK, intent);
            } else {
                LocalAddressInfo info = new LocalAddressInfo();
                info.setAddress(address);
                info.setAddressDetail(bindingView.addressTitle.getText().toString());
                info.setLocation(latLonPoint.getLongitude() + "," + latLonPoint.getLatitude());
                onMAddressMapListener.onGet(info);
                onMAddressMapListener = null;
            }
            finish();
        }
    }

    public static void restoreKeyWords(AddressMapActivity activity) {
        activity.restoreEditText();
    }

    /**
     * Setting the text fires the text watcher, so a restored keyword starts a keyword search at
     * once. The only caller posts this only when keyWords is non-empty, which keeps
     * keyWords.length() from failing on null.
     */
    private void restoreEditText() {
        bindingView.editText.setText(keyWords);
        bindingView.editText.setSelection(keyWords.length());
    }

    /**
     * Clearing the text fires the watcher with an empty string, which only hides the close icon
     * and starts no search.
     */
    public void onAddressMapCloseClick(View view) {
        bindingView.editText.setText("");
        bindingView.ivClose.setVisibility(View.GONE);
    }

    public void onCancelClick(View view) {
        KeyWordSoftInputManagerUtils.hideInput(this);
        onMAddressMapListener = null;
        finish();
    }

    @Override
    public void onBackPressed() {
        onMAddressMapListener = null;
        super.onBackPressed();
    }

    /**
     * Places the camera at the runtime location at zoom 18 and applies the asset map style. It
     * then ties the nearby search to camera moves and the keyword search to typing.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        aMap = bindingView.aMap.getMap();
        // The MapView needs its lifecycle calls, starting with onCreate; the onResume, onPause,
        // onSaveInstanceState and onDestroy overrides below forward the rest.
        bindingView.aMap.onCreate(savedInstanceState);
        lntLatLocation = BaseRuntimeData.Companion.getInstance().getLntLat();
        // Fall back to a fixed default position when no location is known
        if (lntLatLocation == null || lntLatLocation.length < 2) {
            lntLatLocation = new double[]{22.532924, 113.947673};
        }
        cameraPosition = new CameraPosition(new LatLng(lntLatLocation[0], lntLatLocation[1]), 18, 0, 0);
        cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);
        aMap.moveCamera(cameraUpdate);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.setCustomMapStyle(new CustomMapStyleOptions()
                .setEnable(true)
                .setStyleData(MapStyleHelper.Companion.getAssetsStyle(this))
                .setStyleExtraData(MapStyleHelper.Companion.getAssetsStyleExtra(this))
        );
        // Empty keyword, type and city: the nearby search relies only on the bound it gets on each
        // camera stop.
        PoiSearch.Query query = new PoiSearch.Query("", "", "");
        query.setPageSize(20);
        query.setPageNum(1);
        // If the constructor throws, poiSearchCamera stays null and camera moves start no nearby
        // search.
        try {
            poiSearchCamera = new PoiSearch(this, query);
            poiSearchCamera.setOnPoiSearchListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // A camera move caused by picking a list item needs no nearby search
                if (isSearch) {
                    isSearch = false;
                    return;
                }
                // Both searches report to the same onPoiSearched. The query keyword of the result
                // decides whether the result fills the list (keyword) or sets the chosen address
                // (camera).
                isPoiSearched = false;
                if (poiSearchCamera != null) {
                    // Bounds the search to a 1000-metre circle around the settled map centre;
                    // LatLonPoint takes latitude first.
                    poiSearchCamera.setBound(new PoiSearch.SearchBound(new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude), 1000));
                    poiSearchCamera.searchPOIAsyn();
                }
            }
        });
        bindingView.editText.addTextChangedListener(new ITextWatcherListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ILog.Companion.e("http_message=============搜索===========:: " + s.toString());
                // Empty text only hides the close icon; the list keeps what it shows.
                if (s.length() == 0) {
                    bindingView.ivClose.setVisibility(View.GONE);
                } else {
                    bindingView.ivClose.setVisibility(View.VISIBLE);
                    bindingView.rec.setVisibility(View.VISIBLE);
                    MLog.d("locationCityCodeAddress", locationCityCode);
                    MLog.e("====搜索结果======title: " + s.toString() + "    cityCode: " + locationCityCode);
                    // Keyword search limited to the last located city, asking for the first page
                    // of 20 results sorted by distance.
                    AddressMapActivity.this.query = new PoiSearch.Query(s.toString(), "", locationCityCode);
                    AddressMapActivity.this.query.setPageSize(20);
                    AddressMapActivity.this.query.setPageNum(1);
                    AddressMapActivity.this.query.setDistanceSort(true);
                    try {
                        poiSearch = new PoiSearch(AddressMapActivity.this, AddressMapActivity.this.query);
                        poiSearch.setOnPoiSearchListener(AddressMapActivity.this);
                        // Marks that a keyword search has been started.
                        isPoiSearched = true;
                        poiSearch.searchPOIAsyn();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // Restoring the typed text runs 500 ms later on the main looper and, through the text
        // watcher, repeats the search.
        if (!TextUtils.isEmpty(keyWords)) {
            mHandler.postDelayed(() -> restoreKeyWords(this), 500);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A failure while destroying the map view is printed and ignored, so onDestroy still
        // completes.
        try {
            bindingView.aMap.onDestroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {

    }

    /**
     * Makes the tapped item the selection straight from its own data, with no reverse geocoding,
     * then hides the list.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        KeyWordSoftInputManagerUtils.hideInput(this);
        poiItem = (PoiItem) adapter.getData().get(position);
        isSearch = true;
        cityCode = poiItem.getCityCode();
        cityName = poiItem.getCityName();
        latLonPoint = poiItem.getLatLonPoint();
        cameraPosition = new CameraPosition(new LatLng(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude()), 18, 0, 0);
        cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);
        aMap.moveCamera(cameraUpdate);
        bindingView.addressTitle.setText(poiItem.getTitle());
        bindingView.addressText.setText(poiItem.getSnippet());
        getAddressDetailed(poiItem);
        bindingView.rec.setVisibility(View.GONE);
        // Move the picked item to the front of the history, keeping at most 20 entries
        ArrayList<PoiItem> historyItem = SPManager.getInstance(this).getDataList("history", typeToken);
        historyItem.remove(poiItem);
        // Example: with 20 stored entries and a new item, index 19 is dropped to leave 19, then
        // the item goes in front for 20. If remove finds the item already stored, the list shrinks
        // first, so it is not listed twice.
        if (historyItem.size() > 19) {
            historyItem.remove(19);
        }
        historyItem.add(0, poiItem);
        SPManager.getInstance(this).setDataList("history", historyItem);
    }

    /**
     * Joins city name, adName and snippet with no separator, skipping empty parts; city "X", an
     * empty adName and snippet "Y" give "XY". Submit sends this as the address and sends the title
     * separately.
     */
    private void getAddressDetailed(PoiItem result) {
        String cityName = result.getCityName();
        String adName = result.getAdName();
        String snippet = result.getSnippet();
        address = "";
        if (!TextUtils.isEmpty(cityName)) {
            address = cityName;
        }
        if (!TextUtils.isEmpty(adName)) {
            address += adName;
        }
        if (!TextUtils.isEmpty(snippet)) {
            address += snippet;
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        bindingView.aMap.onPause();
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    /**
     * A result whose query has a keyword comes from typing and replaces the whole list, history
     * included. A result without one comes from the camera search and makes its first POI the
     * selection, leaving the selection unchanged when no POI comes back.
     */
    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        ILog.Companion.e("http_message=============搜索结果===========:: " + rCode + "    isPoiSearched: " + isPoiSearched);
        // Any code other than the AMap search success code leaves the list and the current
        // selection unchanged.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            ArrayList<PoiItem> poiItems = poiResult.getPois();
            if (poiResult.getQuery() != null && !TextUtils.isEmpty(poiResult.getQuery().getQueryString())) {
                addressMapAdapter.setNewData(poiItems);
            } else {
                if (!poiItems.isEmpty()) {
                    PoiItem firstItem = poiItems.get(0);
                    cityCode = firstItem.getCityCode();
                    cityName = firstItem.getCityName();
                    latLonPoint = firstItem.getLatLonPoint();
                    bindingView.addressTitle.setText(firstItem.getTitle());
                    bindingView.addressText.setText(firstItem.getSnippet());
                    getAddressDetailed(firstItem);
                    // Only logs each distance; the first item is used whatever the distances are.
                    for (PoiItem item : poiItems) {
                        MLog.d("Distance", "" + item.getDistance());
                    }
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {

    }

    @Override
    public void onResume() {
        super.onResume();
        bindingView.aMap.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        bindingView.aMap.onSaveInstanceState(outState);
    }

}
