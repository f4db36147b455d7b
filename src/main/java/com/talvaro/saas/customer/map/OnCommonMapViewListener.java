/*
 * Camera movement callbacks that do nothing; subclasses override only the ones they need.
 */
package com.talvaro.saas.customer.map;

public class OnCommonMapViewListener {
    public void onCameraChange() {
    }

    public void onCameraChangeFinish() {
    }
}
