/*
 * Lists agent services and marks the one whose serviceNo matches the value given at construction.
 * That row hides the button, shows the check icon and uses the selected background; the other rows
 * show the button, with text chosen by isFromLogin.
 */
package com.talvaro.saas.customer.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.bean.AgentServiceBean;
import com.talvaro.saas.customer.view.CommonNewBtnView;

import java.util.List;

public class SwitchAgentServiceAdapter extends BaseQuickAdapter<AgentServiceBean, BaseViewHolder> {
    String serviceNo;
    boolean isFromLogin;
    public SwitchAgentServiceAdapter(List<AgentServiceBean> data, String serviceNo, boolean isFromLogin) {
        super(R.layout.item_change_service, data);
        this.serviceNo=serviceNo;
        this.isFromLogin=isFromLogin;
    }

    @Override
    public void convert(BaseViewHolder holder, AgentServiceBean item) {
        holder.setText(R.id.tv_name,item.getName());

        CommonNewBtnView commonNewBtnView=holder.getView(R.id.cnb_change);
        commonNewBtnView.setBtnText(isFromLogin?"选择此服务商":"切换此服务商");
        holder.addOnClickListener(R.id.cnb_change);

        // A null serviceNo on the item throws here, while a null current serviceNo simply matches
        // no row.
        if(item.getServiceNo().equals(serviceNo)){
            // In BaseViewHolder, setGone(id, true) shows the view and false hides it. Both
            // branches set all three views so that a recycled row never keeps the previous row's
            // selection.
            holder.setGone(R.id.cnb_change,false)
                    .setGone(R.id.iv_select, true)
                    .setBackgroundRes(R.id.ct_layout, R.drawable.round_corner_bg_round_8_sel);
        }
        else{
            holder.setGone(R.id.cnb_change,true)
                    .setGone(R.id.iv_select, false)
                    .setBackgroundRes(R.id.ct_layout, R.drawable.round_corner_bg_round_8);
        }

    }
}
