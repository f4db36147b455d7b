/*
 * Arrears-check listener whose three callbacks do nothing unless a subclass overrides them.
 */
package com.talvaro.saas.customer.order;

public class OnOrderHasArrearsListener {

    public void onStart() {

    }

    public void hasArrears() {

    }

    public void notHasArrears() {

    }
}
