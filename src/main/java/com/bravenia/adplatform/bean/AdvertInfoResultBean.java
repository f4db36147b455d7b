/*
 * Mutable holder for an ad lookup result. Its three integer fields default to 0, and its advert
 * list starts empty.
 */
package com.bravenia.adplatform.bean;

import java.util.ArrayList;
import java.util.List;

public class AdvertInfoResultBean {
    private int advertPosition = 0;//广告位置id
    private int isShow = 0;//是否展示广告
    private int isSelfAdvert = 0;//是否为自有广告
    private List<AdvertInfoBean> adverts = new ArrayList<>();

    public int getAdvertPosition() {
        return advertPosition;
    }

    /**
     * Never returns null. After setAdverts(null), each call builds a fresh empty list, so anything
     * added to that returned list is not kept in the bean.
     */
    public List<AdvertInfoBean> getAdverts() {
        return adverts == null ? new ArrayList<>() : adverts;
    }

    public int getIsSelfAdvert() {
        return isSelfAdvert;
    }

    public int getIsShow() {
        return isShow;
    }

    public void setAdvertPosition(int advertPosition) {
        this.advertPosition = advertPosition;
    }

    public void setAdverts(List<AdvertInfoBean> adverts) {
        this.adverts = adverts;
    }

    public void setIsSelfAdvert(int isSelfAdvert) {
        this.isSelfAdvert = isSelfAdvert;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }
}
