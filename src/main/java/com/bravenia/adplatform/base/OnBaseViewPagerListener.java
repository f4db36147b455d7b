/*
 * Press and release callbacks with empty bodies, so a subclass overrides only the one it needs.
 */
package com.bravenia.adplatform.base;

public class OnBaseViewPagerListener {

    public void onActionDown(){}

    public void onActionUp(){}

}
