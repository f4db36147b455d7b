/*
 * Extends the generic item click listener with an empty onCopy callback that receives the item and
 * its position.
 */
package com.talvaro.saas.customer.listener;

import com.talvaro.saas.customer.adapter.OnCommonAdapterItemClickListener;
import com.talvaro.saas.customer.bean.ContactBusinessesManagerInfo;

public class OnContactBusinessesManagerAdapterListener extends OnCommonAdapterItemClickListener<ContactBusinessesManagerInfo> {

    public void onCopy(ContactBusinessesManagerInfo it, int position) {

    }

}
