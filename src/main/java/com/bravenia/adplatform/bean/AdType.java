/*
 * Gives each ad kind a fixed integer code, which getType returns.
 */
package com.bravenia.adplatform.bean;

/**
 * 说明：广告类型
 */
public enum AdType {

    Banner(1), //banner广告
    InsertScreen(2),//插屏广告
    Splash(3);//开屏广告

    private int type;

    AdType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

}
