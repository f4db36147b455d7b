/*
 * Mutable holder for the two integer request fields. Both start at 0 and keep that value until
 * their setters are called.
 */
package com.bravenia.adplatform.bean;

public class AdvertInfoRequestBean {

    private int advertPosition = 0;//广告位置id
    private int showFrom = 0;//展示端

    public int getAdvertPosition() {
        return advertPosition;
    }

    public int getShowFrom() {
        return showFrom;
    }

    public void setAdvertPosition(int advertPosition) {
        this.advertPosition = advertPosition;
    }

    public void setShowFrom(int showFrom) {
        this.showFrom = showFrom;
    }

}
