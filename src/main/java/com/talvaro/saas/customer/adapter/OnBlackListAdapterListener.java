/*
 * Adds an empty onRemoveOutBlackList hook to the generic item-click callback.
 */
package com.talvaro.saas.customer.adapter;

public class OnBlackListAdapterListener<T> extends OnCommonAdapterItemClickListener<T> {
    public void onRemoveOutBlackList(T it, int position) {
    }
}
