/*
 * Shows business manager contacts as rows carrying a phone number and a copy button. A tap on the
 * whole row goes to onItemClick, and a tap on the copy button goes to onCopy. Both calls go to the
 * one stored listener, each with the entry and its position. With a null listener, either tap does
 * nothing.
 */
package com.talvaro.saas.customer.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvaro.saas.customer.R;
import com.talvaro.saas.customer.base.IBaseAdapter;
import com.talvaro.saas.customer.base.ViewHolder;
import com.talvaro.saas.customer.bean.ContactBusinessesManagerInfo;
import com.talvaro.saas.customer.listener.OnContactBusinessesManagerAdapterListener;

import java.util.List;

public final class ContactBusinessesManagerAdapter extends IBaseAdapter<ContactBusinessesManagerInfo> {
    private OnContactBusinessesManagerAdapterListener onContactBusinessesManagerAdapterListener;

    public ContactBusinessesManagerAdapter(Context context, List<ContactBusinessesManagerInfo> list) {
        super(context, list, R.layout.contact_businesses_manager_adapter);
    }

    @Override
    public void getConvertView(View baseViewHolder, List<ContactBusinessesManagerInfo> list, int position) {

        ImageView headImageView = (ImageView) ViewHolder.getView(baseViewHolder, R.id.headImageView);
        TextView phoneTextView = (TextView) ViewHolder.getView(baseViewHolder, R.id.phoneTextView);
        final TextView copyBtn = (TextView) ViewHolder.getView(baseViewHolder, R.id.copyBtn);

        final ContactBusinessesManagerInfo contactBusinessesManagerInfo = list.get(position);

        String mgrPhone = contactBusinessesManagerInfo.getPhone();

        phoneTextView.setText(mgrPhone);

        // Row view and copy button are null-checked before handlers are attached, so a missing
        // copy button does not stop the phone text from binding.
        if (baseViewHolder != null) {
            baseViewHolder.setOnClickListener(v -> notifyItemClick(this, contactBusinessesManagerInfo, position, v));
        }

        if (copyBtn != null) {
            copyBtn.setOnClickListener(v -> notifyCopy(this, contactBusinessesManagerInfo, position, v));
        }

    }

    /**
     * The listener can be held as OnCommonAdapterItemClickListener because
     * OnContactBusinessesManagerAdapterListener is a subtype of it. It is read at tap time, so a
     * later setter call reaches rows already bound.
     */
    static final void notifyItemClick(ContactBusinessesManagerAdapter adapter, ContactBusinessesManagerInfo contactBusinessesManagerInfo, int position, View it) {
        OnCommonAdapterItemClickListener itemClickListener = adapter.onContactBusinessesManagerAdapterListener;
        if (itemClickListener != null) {
            itemClickListener.onItemClick(contactBusinessesManagerInfo, position);
        }

    }

    /**
     * The copying itself is left to the listener's onCopy; this method only passes along the entry
     * and the position captured at bind time.
     */
    static final void notifyCopy(ContactBusinessesManagerAdapter adapter, ContactBusinessesManagerInfo contactBusinessesManagerInfo, int position, View it) {
        OnContactBusinessesManagerAdapterListener listener = adapter.onContactBusinessesManagerAdapterListener;
        if (listener != null) {
            listener.onCopy(contactBusinessesManagerInfo, position);
        }

    }

    public final OnContactBusinessesManagerAdapterListener getOnContactBusinessesManagerAdapterListener() {
        return this.onContactBusinessesManagerAdapterListener;
    }

    public final void setOnContactBusinessesManagerAdapterListener(OnContactBusinessesManagerAdapterListener onContactBusinessesManagerAdapterListener) {
        this.onContactBusinessesManagerAdapterListener = onContactBusinessesManagerAdapterListener;
    }
}
