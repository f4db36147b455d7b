/*
 * Lists contact phone numbers fetched from the network: tapping a row dials the number, and the
 * copy action puts it on the clipboard. onCreate sets the layout, runs initActivities and then
 * getData. initViews builds the adapter over the shared list. getData's success callback appends
 * one ContactBusinessesManagerInfo per returned string and notifies the adapter. A loading dialog
 * is shown when the request starts and hidden on both success and failure. The title back button
 * finishes the activity.
 */
package com.talvaro.saas.customer.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import kotlin.jvm.internal.Intrinsics;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.adapter.ContactBusinessesManagerAdapter;
import com.talvaro.saas.customer.base.BaseKotlinActivity;
import com.talvaro.saas.customer.base.LoadingDialogHelper;
import com.talvaro.saas.customer.bean.ContactBusinessesManagerInfo;
import com.talvaro.saas.customer.listener.OnContactBusinessesManagerAdapterListener;
import com.talvaro.saas.customer.net.AppNetHelper2;
import com.talvaro.saas.customer.net.ResultCallback;
import com.talvaro.saas.customer.utils.CopyUtil;
import com.talvaro.saas.customer.utils.GsonUtils;
import com.talvaro.saas.customer.utils.ILog;
import com.talvaro.saas.customer.utils.ToastHelper;
import com.talvaro.saas.customer.utils.Util;
import com.talvaro.saas.customer.view.BaseFooterView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ContactBusinessesManagerActivity extends BaseKotlinActivity {
    private ContactBusinessesManagerAdapter adapter;
    /**
     * The list is shared with the adapter and is only ever appended to, so calling getData again
     * would add the same numbers a second time.
     */
    private final ArrayList<ContactBusinessesManagerInfo> list = new ArrayList<>();

    private final void getData() {
        AppNetHelper2.Companion.getInstance().getStationContactInfo(new ResultCallback<List<String>>() {
            @Override
            public void onStart() {
                LoadingDialogHelper.Companion.getInstance().showLoading(ContactBusinessesManagerActivity.this.getContext());
            }

            @Override
            public void onFail(int code, String errorMsg, List<String> data) {
                // Kotlin's parameter check throws if errorMsg is null, before the dialog is
                // hidden.
                Intrinsics.checkNotNullParameter(errorMsg, "errorMsg");
                // The dialog is hidden before the toast so the error message is not covered.
                LoadingDialogHelper.Companion.getInstance().hideLoading();
                ToastHelper.Companion.showToastCustom(ContactBusinessesManagerActivity.this.getContext(), errorMsg);
            }

            @Override
            public void onSuccess(List<String> data) {
                LoadingDialogHelper.Companion.getInstance().hideLoading();
                // With null data the dialog is hidden, the list stays unchanged and no message is
                // shown.
                if (data != null) {
                    ContactBusinessesManagerActivity contactBusinessesManagerActivity = ContactBusinessesManagerActivity.this;
                    // The whole payload is logged as JSON at error level.
                    ILog.Companion.e("http_message===============f===============:: ".concat(GsonUtils.toJson(data)));
                    Iterator<String> it2 = data.iterator();
                    // Each string becomes one row, in order. For example, ["a","b"] appends two
                    // rows after any existing ones.
                    while (it2.hasNext()) {
                        ContactBusinessesManagerInfo contactBusinessesManagerInfo = new ContactBusinessesManagerInfo();
                        contactBusinessesManagerInfo.setPhone(it2.next());
                        contactBusinessesManagerActivity.list.add(contactBusinessesManagerInfo);
                    }
                    // If the adapter does not exist yet, the rows stay in the list and appear once
                    // an adapter is built over it.
                    BaseAdapter baseAdapter = ContactBusinessesManagerActivity.this.adapter;
                    if (baseAdapter != null) {
                        baseAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @Override
    public boolean fullScreen() {
        return true;
    }

    @Override
    public void initListeners() {
        ((ImageView) findViewById(R.id.titleBackView)).setOnClickListener(view -> finishActivity(this, view));
    }

    @Override
    public void initViews() {
        this.adapter = new ContactBusinessesManagerAdapter(this, this.list);
        ((ListView) findViewById(R.id.listView)).setAdapter(this.adapter);
        ((ListView) findViewById(R.id.listView)).addFooterView(new BaseFooterView(this));
        // The listener is set only if the adapter exists. The index argument is unused in both
        // callbacks.
        ContactBusinessesManagerAdapter contactBusinessesManagerAdapter = this.adapter;
        if (contactBusinessesManagerAdapter != null) {
            contactBusinessesManagerAdapter.setOnContactBusinessesManagerAdapterListener(new OnContactBusinessesManagerAdapterListener() {
                @Override
                public void onItemClick(ContactBusinessesManagerInfo info, int index) {
                    // This throws if info is null. Otherwise the row's phone number is handed to
                    // Util.callPhone.
                    Intrinsics.checkNotNullParameter(info, "it");
                    Util.callPhone(ContactBusinessesManagerActivity.this.getContext(), info.getPhone());
                }

                @Override
                public void onCopy(ContactBusinessesManagerInfo info, int index) {
                    Intrinsics.checkNotNullParameter(info, "it");
                    // Copies only the phone string of the tapped row.
                    CopyUtil.copy(ContactBusinessesManagerActivity.this.getContext(), info.getPhone());
                }
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_businesses_manager);
        initActivities();
        // getData runs after initActivities, so a success callback can reach an adapter built by
        // initViews.
        getData();
    }

    /**
     * The method is static, so the lambda passes the activity in explicitly. The clicked view is
     * ignored.
     */
    private static final void finishActivity(ContactBusinessesManagerActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        activity.finish();
    }
}
