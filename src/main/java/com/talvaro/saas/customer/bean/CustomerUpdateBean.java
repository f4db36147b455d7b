/*
 * Holds the profile fields sent for a customer update, all as strings with no validation; any
 * field left unset stays null.
 */
package com.talvaro.saas.customer.bean;

public class CustomerUpdateBean {
    private String avatarUrl;
    /**
     * Gender is a string here while CustomerInfoRequestBean stores it as an int, so moving a value
     * between the two needs an explicit conversion.
     */
    private String genderType;
    private String goodsInfoDef;
    private String goodsWeightDef;
    private String nickName;
    private String phone;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getGenderType() {
        return genderType;
    }

    public String getGoodsInfoDef() {
        return goodsInfoDef;
    }

    public String getGoodsWeightDef() {
        return goodsWeightDef;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhone() {
        return phone;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setGenderType(String genderType) {
        this.genderType = genderType;
    }

    public void setGoodsInfoDef(String goodsInfoDef) {
        this.goodsInfoDef = goodsInfoDef;
    }

    public void setGoodsWeightDef(String goodsWeightDef) {
        this.goodsWeightDef = goodsWeightDef;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
