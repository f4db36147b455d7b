/*
 * Empty callback saying whether a valid address group exists.
 */
package com.talvaro.saas.customer.listener;

public class OnValidAddressGroupListener {

    public void onHasValidAddressGroup(boolean isHasValidAddressGroup) {

    }
}
