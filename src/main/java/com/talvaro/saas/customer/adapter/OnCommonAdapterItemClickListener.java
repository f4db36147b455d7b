/*
 * Generic callback whose onItemClick does nothing until a subclass overrides it.
 */
package com.talvaro.saas.customer.adapter;

public class OnCommonAdapterItemClickListener<T> {
    public void onItemClick(T it, int position) {
    }
}
