/*
 * Shows map search Tip results, each row with the tip's name as title and its address as secondary
 * text.
 */
package com.talvaro.saas.customer.adapter;

import android.view.View;
import android.widget.TextView;

import com.amap.api.services.help.Tip;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvaro.saas.customer.R;

public class AddressMapAdapter extends BaseQuickAdapter<Tip, AddressMapAdapter.ViewHolder> {

    public AddressMapAdapter() {
        super(R.layout.item_address_map);
    }

    @Override
    public void convert(ViewHolder holder, Tip tip) {
        holder.title.setText(tip.getName());
        holder.text.setText(tip.getAddress());
    }

    /**
     * Looks up the two TextViews once per holder so convert only sets text on each bind.
     */
    public static class ViewHolder extends BaseViewHolder {
        private final TextView title, text;

        public ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.address_title);
            text = view.findViewById(R.id.address_text);
        }
    }
}
