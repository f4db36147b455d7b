/*
 * Lets the user look up a service provider by ID and then join it or switch to it. search() checks
 * the field and calls getAgentData, whose callback rewrites the shared data list behind the
 * adapter. Tapping an item's child view calls switchAgent or joinAgent, chosen by the item's join
 * flag. Both store the returned token and the chosen ID and name, broadcast a main-screen restart,
 * then open MainActivity and close this screen, passing on the phone number and first-login flag
 * from the launching intent.
 */
package com.talvaro.saas.customer.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.adapter.SearchAgentServiceAdapter;
import com.talvaro.saas.customer.base.LoadingDialogHelper;
import com.talvaro.saas.customer.base.ProductBaseActivity;
import com.talvaro.saas.customer.bean.AgentServiceBean;
import com.talvaro.saas.customer.bean.LoginPasswordRequestBean;
import com.talvaro.saas.customer.broadcast.BroadcastHelper;
import com.talvaro.saas.customer.databinding.ActivitySearchAgentBinding;
import com.talvaro.saas.customer.net.AppNetHelper2;
import com.talvaro.saas.customer.net.BaseRuntimeData;
import com.talvaro.saas.customer.net.ResultCallback;
import com.talvaro.saas.customer.utils.ToastHelper;
import com.talvaro.saas.customer.utils.Util;

import java.util.ArrayList;
import java.util.List;

public class SearchAgentActivity extends ProductBaseActivity<ActivitySearchAgentBinding> {

    /**
     * Built in loadData over the data list, so the callbacks below rely on loadData having run
     * first.
     */
    SearchAgentServiceAdapter searchAgentServiceAdapter;
    /**
     * Read from the launching intent and forwarded to restartMain and MainActivity after a join or
     * switch; it is false when the extra is absent.
     */
    private boolean isFirstLogin = false;
    /**
     * Replaced in loadData by the "phoneNum" extra, which getStringExtra returns as null when the
     * intent lacks it.
     */
    private String phoneNum = "";

    /**
     * Clearing the field fires the text watcher set up in loadData, which then hides the clear
     * icon.
     */
    public void clearSearch(View view) {
        bindingView.etSearch.setText("");
    }

    /**
     * The adapter holds this same list, so results are written by clearing and adding to it and
     * then calling notifyDataSetChanged, never by assigning a new list.
     */
    private List<AgentServiceBean> data = new ArrayList<>();

    /**
     * The loading dialog opened in onStart is closed in both onFail and onSuccess, so it never
     * stays up after a reply.
     */
    public void getAgentData(String search) {
        AppNetHelper2.Companion.getInstance().searchAgent(search, new ResultCallback<AgentServiceBean>() {
            @Override
            public void onStart() {
                LoadingDialogHelper.Companion.getInstance().showLoading(mContext);
            }

            @Override
            public void onFail(int errorCode, String message, AgentServiceBean response) {
                LoadingDialogHelper.Companion.getInstance().hideLoading();
                ToastHelper.Companion.showToastCustom(mContext, message);
                // A failed search empties the list so results from an earlier query do not stay on
                // screen.
                data.clear();
                searchAgentServiceAdapter.notifyDataSetChanged();
            }

            @Override
            public void onSuccess(AgentServiceBean response) {
                LoadingDialogHelper.Companion.getInstance().hideLoading();
                if (response != null) {
                    data.clear();
                    // The response is a single provider, so after this the list holds exactly one
                    // entry.
                    data.add(response);
                    // Moves an entry whose service number equals the query text to index 0; with
                    // the one entry added above, that entry is first either way.
                    AgentServiceBean joinBean=null;
                    for (int i = 0; i < data.size(); i++) {
                        if(search.equals(data.get(i).getServiceNo())){
                            joinBean = data.remove(i);
                            break;
                        }
                    }
                    if (joinBean != null) {
                        data.add(0, joinBean);
                    }
                }else {
                    // A null response clears the list and sets an inflated empty view whose text
                    // says there are no search results, which the adapter shows while the list is
                    // empty.
                    data.clear();
                    View view = LayoutInflater.from(SearchAgentActivity.this).inflate(R.layout.empty_agent_layout, null);
                    TextView tvEmpty = view.findViewById(R.id.tv_empty_verify_car_no);
                    tvEmpty.setText("暂无搜索结果!");
                    searchAgentServiceAdapter.setEmptyView(view);
                }
                searchAgentServiceAdapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_search_agent;
    }

    @Override
    public void loadData() {
        super.loadData();
        // Both extras are read here, before any join or switch can run, since those forward them.
        phoneNum = getIntent().getStringExtra("phoneNum");
        isFirstLogin = getIntent().getBooleanExtra("isFirstLogin",false);
        bindingView.layBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        searchAgentServiceAdapter = new SearchAgentServiceAdapter(data, true);
        bindingView.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        bindingView.recyclerView.setAdapter(searchAgentServiceAdapter);
        bindingView.tvActionSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        // Only the keyboard's search action starts a search; returning false leaves the event
        // unconsumed, so the default editor handling still runs.
        bindingView.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                }

                return false;
            }
        });
        // An item whose join flag is set is switched to, any other item is joined; both calls get
        // that item's service number and name.
        searchAgentServiceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if(data.get(position).isJoin()){
                    switchAgent(data.get(position).getServiceNo(),data.get(position).getName());
                }else {
                    joinAgent(data.get(position).getServiceNo(),data.get(position).getName());
                }
            }
        });
        bindingView.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is visible only while the field holds text.
                if(TextUtils.isEmpty(s)){
                    bindingView.ivClear.setVisibility(View.GONE);
                }else {
                    bindingView.ivClear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        Util.showInputKeyboard(bindingView.etSearch);
    }

    /**
     * Empty input shows a toast asking for the service provider ID and sends no request; otherwise
     * the full text, untrimmed, is the query.
     */
    public void search(){
        if(TextUtils.isEmpty(bindingView.etSearch.getText())){
            showToast("请输入服务商ID");
        }else {
            getAgentData(bindingView.etSearch.getText().toString());
        }
    }

    @Override
    public boolean isFull() {
        return true;
    }

    /**
     * On success this stores agentId and agentName through putCityCode and the new token through
     * putAuthToken before any navigation, so screens started afterwards read the new values.
     */
    public void joinAgent(String agentId, String agentName) {
        AppNetHelper2.Companion.getInstance().joinAgent(agentId, new ResultCallback<LoginPasswordRequestBean>() {
            @Override
            public void onStart() {
                LoadingDialogHelper.Companion.getInstance().showLoading(mContext);
            }

            @Override
            public void onFail(int errorCode, String message, LoginPasswordRequestBean response) {
                LoadingDialogHelper.Companion.getInstance().hideLoading();
                ToastHelper.Companion.showToastCustom(mContext, message);
            }

            @Override
            public void onSuccess(LoginPasswordRequestBean response) {
                LoadingDialogHelper.Companion.getInstance().hideLoading();
                BaseRuntimeData.Companion.getInstance().putCityCode(agentId, agentName);
                BaseRuntimeData.Companion.getInstance().putAuthToken(response.getToken());
                // Broadcasts the main-screen restart with the same two values the intent below
                // carries.
                BroadcastHelper.Companion.restartMain(isFirstLogin,phoneNum);
                // The MainActivity launch is posted on the recycler view with a 300 ms delay, so
                // it runs on the main thread after this callback returns; finish() then closes the
                // search screen.
                bindingView.recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(SearchAgentActivity.this, MainActivity.class);
                        intent.putExtra("phoneNum", phoneNum);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("isFirstLogin",isFirstLogin);
                        startActivity(intent);
                        finish();
                    }
                }, 300);

            }
        });
    }

    /**
     * Runs the same flow as joinAgent but sends a switch request; it is used for items whose join
     * flag is already set.
     */
    public void switchAgent(String agentId, String agentName) {

        AppNetHelper2.Companion.getInstance().switchAgent(agentId, new ResultCallback<LoginPasswordRequestBean>() {
            @Override
            public void onStart() {
                LoadingDialogHelper.Companion.getInstance().showLoading(mContext);
            }

            @Override
            public void onFail(int errorCode, String message, LoginPasswordRequestBean response) {
                LoadingDialogHelper.Companion.getInstance().hideLoading();
                ToastHelper.Companion.showToastCustom(mContext, message);
            }

            @Override
            public void onSuccess(LoginPasswordRequestBean response) {
                LoadingDialogHelper.Companion.getInstance().hideLoading();
                BaseRuntimeData.Companion.getInstance().putCityCode(agentId, agentName);
                BaseRuntimeData.Companion.getInstance().putAuthToken(response.getToken());
                BroadcastHelper.Companion.restartMain(isFirstLogin,phoneNum);
                bindingView.recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(SearchAgentActivity.this, MainActivity.class);
                        intent.putExtra("phoneNum", phoneNum);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("isFirstLogin",isFirstLogin);
                        startActivity(intent);
                        finish();
                    }
                }, 300);

            }
        });
    }

}
