/*
 * Lists agent services for the user to pick from, then switches the session to the chosen one.
 * loadData reads the intent extras and the stored service number, sets up the title, the search
 * bar, the list adapter and the click handlers, and then calls getSwitchData to fill the list.
 * Tapping an item calls switchAgent, which on success stores the chosen service and the new token,
 * sends a restart broadcast, opens MainActivity and finishes this screen. Both requests show the
 * loading dialog on start and hide it on success or failure.
 */
package com.talvaro.saas.customer.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.adapter.SwitchAgentServiceAdapter;
import com.talvaro.saas.customer.base.LoadingDialogHelper;
import com.talvaro.saas.customer.base.OnCommonTitleViewListener;
import com.talvaro.saas.customer.base.ProductBaseActivity;
import com.talvaro.saas.customer.bean.AgentServiceBean;
import com.talvaro.saas.customer.bean.LoginPasswordRequestBean;
import com.talvaro.saas.customer.broadcast.BroadcastHelper;
import com.talvaro.saas.customer.databinding.ActivityChangeServiceBinding;
import com.talvaro.saas.customer.net.AppNetHelper2;
import com.talvaro.saas.customer.net.BaseRuntimeData;
import com.talvaro.saas.customer.net.ResultCallback;
import com.talvaro.saas.customer.utils.ToastHelper;
import storage.KeyValueStore;

import java.util.ArrayList;
import java.util.List;

public class SwitchAgentActivity extends ProductBaseActivity<ActivityChangeServiceBinding> {

    /**
     * Read from the intent in loadData and forwarded unchanged to SearchAgentActivity, restartMain
     * and MainActivity.
     */
    private boolean isFirstLogin = false;
    private String phoneNum = "";
    /**
     * Defaults to true both here and in the intent lookup, so a caller that omits the extra gets
     * the login variant with search shown.
     */
    private boolean isFromLogin = true;
    SwitchAgentServiceAdapter switchAgentServiceAdapter;
    /**
     * The same list object is handed to the adapter, and the item click handler reads entries by
     * position from it, so it must be changed in place and followed by notifyDataSetChanged.
     */
    private List<AgentServiceBean> data = new ArrayList<>();
    /**
     * Number of the service currently in use; it drives which entry is moved to the top after
     * loading.
     */
    private String serviceNo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_service;
    }

    /**
     * Fetches the service list and rebuilds data; it is called once at the end of loadData and
     * again from the refresh view.
     */
    public void getSwitchData() {
        AppNetHelper2.Companion.getInstance().getSwitchServiceList(new ResultCallback<List<AgentServiceBean>>() {
            @Override
            public void onStart() {
                LoadingDialogHelper.Companion.getInstance().showLoading(mContext);
            }

            @Override
            public void onSuccess(List<AgentServiceBean> result) {
                LoadingDialogHelper.Companion.getInstance().hideLoading();
                // A null or empty result clears data and adds the empty view and the bottom bar.
                if (result != null && result.size() > 0) {
                    data.clear();
                    data.addAll(result);
                    // Move the current service to the top of the list
                    AgentServiceBean currentBean = null;
                    // For example, with data [A, B, C] and serviceNo equal to B's number, B is
                    // removed at index 1 and reinserted at 0, giving [B, A, C]; if nothing
                    // matches, the order is kept.
                    for (int i = 0; i < data.size(); i++) {
                        if (serviceNo.equals(data.get(i).getServiceNo())) {
                            currentBean = data.remove(i);
                            break;
                        }
                    }
                    if (currentBean != null) {
                        data.add(0, currentBean);
                    }
                    switchAgentServiceAdapter.notifyDataSetChanged();
                    // With entries to show, the bottom bar and its divider are hidden; the empty
                    // branch shows them instead.
                    bindingView.llBottom.setVisibility(View.GONE);
                    bindingView.viewLine.setVisibility(View.GONE);
                } else {
                    data.clear();
                    bindingView.llBottom.setVisibility(View.VISIBLE);
                    bindingView.viewLine.setVisibility(View.VISIBLE);
                    View emptyView = LayoutInflater.from(SwitchAgentActivity.this).inflate(R.layout.empty_agent_layout, null);
                    switchAgentServiceAdapter.setEmptyView(emptyView);
                    switchAgentServiceAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(int code, String msg, List<AgentServiceBean> result) {
                LoadingDialogHelper.Companion.getInstance().hideLoading();
                ToastHelper.Companion.showToastCustom(mContext, msg);
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        // The extras must be read before the title, the search bar and the adapter are set up
        // below, because each of those depends on them.
        phoneNum = getIntent().getStringExtra("phoneNum");
        isFirstLogin = getIntent().getBooleanExtra("isFirstLogin", false);
        isFromLogin = getIntent().getBooleanExtra("isFromLogin", true);
        serviceNo = (String) KeyValueStore.get("", "ServiceNo");

        bindingView.commonTitleView.setTitle(isFromLogin ? "选择服务商" : "我加入的服务商");
        bindingView.commonTitleView.setOnCommonTitleViewListener(new OnCommonTitleViewListener() {
            @Override
            public void onLeftBtnClick() {
                finish();
            }
        });

        // When opened from login, the stored number is replaced with an empty string before the
        // adapter is built, so the adapter and the move-to-top loop get that value rather than the
        // stored one.
        if (isFromLogin) {
            serviceNo = "";
            bindingView.llSearch.setVisibility(View.VISIBLE);
        } else {
            bindingView.llSearch.setVisibility(View.GONE);
        }

        // Built after serviceNo and isFromLogin are final for this screen, since both are passed
        // in here.
        switchAgentServiceAdapter = new SwitchAgentServiceAdapter(data, serviceNo, isFromLogin);
        bindingView.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        bindingView.recyclerView.setAdapter(switchAgentServiceAdapter);

        switchAgentServiceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // This local serviceNo shadows the field, so the tapped entry's own number is what
                // gets switched to.
                String serviceNo = data.get(position).getServiceNo();
                String name = data.get(position).getName();
                switchAgent(serviceNo, name);
            }
        });

        bindingView.tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SwitchAgentActivity.this, SearchAgentActivity.class);
                intent.putExtra("isFirstLogin", isFirstLogin);
                intent.putExtra("phoneNum", phoneNum);
                startActivity(intent);
            }
        });

        bindingView.viewRefreshOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getSwitchData();
            }
        });

        getSwitchData();
    }

    /**
     * The serviceNo parameter shadows the field, so putCityCode below stores the selected service,
     * not the previously stored one.
     */
    public void switchAgent(String serviceNo, String serviceName) {
        AppNetHelper2.Companion.getInstance().switchAgent(serviceNo, new ResultCallback<LoginPasswordRequestBean>() {
            @Override
            public void onStart() {
                LoadingDialogHelper.Companion.getInstance().showLoading(mContext);
            }

            @Override
            public void onSuccess(LoginPasswordRequestBean result) {
                LoadingDialogHelper.Companion.getInstance().hideLoading();

                BaseRuntimeData.Companion.getInstance().putCityCode(serviceNo, serviceName);
                // The token from the switch response replaces the stored auth token, so later
                // requests use the session of the new service.
                BaseRuntimeData.Companion.getInstance().putAuthToken(result.getToken());

                BroadcastHelper.Companion.restartMain(isFirstLogin, phoneNum);

                // MainActivity is started 300 ms after the restartMain broadcast has been sent,
                // and this screen then finishes itself.
                bindingView.recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(SwitchAgentActivity.this, MainActivity.class);
                        intent.putExtra("phoneNum", phoneNum);
                        // FLAG_ACTIVITY_NEW_TASK is added to the intent before it is started from
                        // the delayed runnable.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("isFirstLogin", isFirstLogin);
                        startActivity(intent);
                        finish();
                    }
                }, 300);
            }

            @Override
            public void onFail(int code, String message, LoginPasswordRequestBean result) {
                // On failure nothing is stored and the screen stays open, so the user can pick
                // again after the message is shown.
                LoadingDialogHelper.Companion.getInstance().hideLoading();
                ToastHelper.Companion.showToastCustom(mContext, message);
            }
        });
    }
}
