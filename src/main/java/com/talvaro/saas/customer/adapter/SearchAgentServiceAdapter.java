/*
 * Binds agent-service search results. Each row shows the service name and a button whose text
 * depends on whether the item is already joined, and taps on the button go to the adapter's
 * child-click listener.
 */
package com.talvaro.saas.customer.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.bean.AgentServiceBean;
import com.talvaro.saas.customer.view.CommonNewBtnView;

import java.util.List;

public class SearchAgentServiceAdapter extends BaseQuickAdapter<AgentServiceBean, BaseViewHolder> {
    boolean isFromLogin;
    public SearchAgentServiceAdapter(List<AgentServiceBean> data, boolean isFromLogin) {
        super(R.layout.item_change_service, data);
        this.isFromLogin=isFromLogin;
    }

    @Override
    public void convert(BaseViewHolder holder, AgentServiceBean item) {
        holder.setText(R.id.tv_name,item.getName());

        CommonNewBtnView commonNewBtnView=holder.getView(R.id.cnb_change);
        commonNewBtnView.setBtnText(item.isJoin()?"选择此服务商":"立即加入");
        // The button is forced visible on every bind because SwitchAgentServiceAdapter uses the
        // same item_change_service layout and hides it for the current service.
        commonNewBtnView.setVisibility(View.VISIBLE);

        holder.addOnClickListener(R.id.cnb_change);
    }
}
