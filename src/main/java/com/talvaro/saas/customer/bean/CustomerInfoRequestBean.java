/*
 * Holds one customer's profile and order settings as plain mutable fields, each read and written
 * through its own getter and setter with no validation, conversion or cross-field checks. Times,
 * phone numbers, codes and the sub-account marker stay strings exactly as set, while switches and
 * types are ints. Fields start at Java defaults (null, 0, false) unless set. Setting one field
 * never changes another, so related values such as the interval and its text must be set together
 * by the caller.
 */
package com.talvaro.saas.customer.bean;

public class CustomerInfoRequestBean {
    private String accountNo;
    private String agentName;
    /**
     * Starts at 0, the same value an unset int would hold, so 0 cannot tell an unset agent apart
     * from one whose id really is 0.
     */
    private int agentId = 0;
    private String avatarUrl;
    private String city;
    private String cityCode;
    private String contactNumber;
    /**
     * Creation and update times are plain strings with no enforced format, so any parsing or
     * comparison is left to the caller.
     */
    private String createTime;
    /**
     * No range is checked for this or the other int codes below; any int, negatives included, is
     * stored and returned unchanged.
     */
    private int customerType;
    private int delFlag;
    private int distributionProveFlag;
    private int genderType;
    private int gisRelationFlag = 0;
    private String goodsInfoDef;
    private String goodsWeightDef;
    private String id;
    /**
     * Kept as a string rather than a boolean, so callers compare its text, and null means it was
     * never set.
     */
    private String isSubAccount;
    private String nickName;
    private String phone;
    private String referralCode;
    private String referralCodeUrl;
    private String remark;
    private int status;
    private String updatePhoneTime;
    private String updateTime;
    /**
     * Defaults to false, so an instance built without calling setSetPassword reports that no
     * password is set.
     */
    private boolean isSetPassword;

    /**
     * 图片下单开关
     */
    private int picOrderFlag = 0;

    /**
     * Star派单开关
     */
    private int starAutoOrder = 0;

    /**
     * Star App派单开关
     */
    private int starAppAutoOrder = 0;

    /**
     * Star派单间隔时间
     */
    private int starAutoOrderTime = 0;

    /**
     * Star派单间隔时间文本，默认null
     */
    private String starAutoOrderTimeText = null;

    /**
     * 批量下单开关
     */
    private int batchOrderFlag = 0;

    /**
     * 最大账单数
     */
    private int maxBillNumber = 0;

    public String getAccountNo() {
        return accountNo;
    }

    public int getAgentId() {
        return agentId;
    }

    public String getAgentName() {
        return agentName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public int getBatchOrderFlag() {
        return batchOrderFlag;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getCustomerType() {
        return customerType;
    }

    public int getDelFlag() {
        return delFlag;
    }

    public int getDistributionProveFlag() {
        return distributionProveFlag;
    }

    public int getGenderType() {
        return genderType;
    }

    public int getGisRelationFlag() {
        return gisRelationFlag;
    }

    public String getGoodsInfoDef() {
        return goodsInfoDef;
    }

    public String getGoodsWeightDef() {
        return goodsWeightDef;
    }

    public String getId() {
        return id;
    }

    public String getIsSubAccount() {
        return isSubAccount;
    }

    public int getMaxBillNumber() {
        return maxBillNumber;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhone() {
        return phone;
    }

    public int getPicOrderFlag() {
        return picOrderFlag;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public String getReferralCodeUrl() {
        return referralCodeUrl;
    }

    public String getRemark() {
        return remark;
    }

    public int getStarAppAutoOrder() {
        return starAppAutoOrder;
    }

    public int getStarAutoOrder() {
        return starAutoOrder;
    }

    public int getStarAutoOrderTime() {
        return starAutoOrderTime;
    }

    public String getStarAutoOrderTimeText() {
        return starAutoOrderTimeText;
    }

    public int getStatus() {
        return status;
    }

    public String getUpdatePhoneTime() {
        return updatePhoneTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    /**
     * Uses the is prefix for a boolean, so by JavaBeans naming this getter and setSetPassword form
     * one property named setPassword, not isSetPassword; renaming either accessor changes or
     * splits that property.
     */
    public boolean isSetPassword() {
        return isSetPassword;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    /**
     * Overwrites the default 0; zero and negative ids are accepted as they are.
     */
    public void setAgentId(int agentId) {
        this.agentId = agentId;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setBatchOrderFlag(int batchOrderFlag) {
        this.batchOrderFlag = batchOrderFlag;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCustomerType(int customerType) {
        this.customerType = customerType;
    }

    public void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
    }

    public void setDistributionProveFlag(int distributionProveFlag) {
        this.distributionProveFlag = distributionProveFlag;
    }

    public void setGenderType(int genderType) {
        this.genderType = genderType;
    }

    public void setGisRelationFlag(int gisRelationFlag) {
        this.gisRelationFlag = gisRelationFlag;
    }

    public void setGoodsInfoDef(String goodsInfoDef) {
        this.goodsInfoDef = goodsInfoDef;
    }

    public void setGoodsWeightDef(String goodsWeightDef) {
        this.goodsWeightDef = goodsWeightDef;
    }

    /**
     * The id is a string, unlike agentId, so no numeric conversion happens on the way in or out.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setIsSubAccount(String isSubAccount) {
        this.isSubAccount = isSubAccount;
    }

    public void setMaxBillNumber(int maxBillNumber) {
        this.maxBillNumber = maxBillNumber;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPicOrderFlag(int picOrderFlag) {
        this.picOrderFlag = picOrderFlag;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    public void setReferralCodeUrl(String referralCodeUrl) {
        this.referralCodeUrl = referralCodeUrl;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Assigns without a this prefix because the parameter name differs from the field; renaming
     * the parameter to isSetPassword would turn this into a self-assignment that leaves the field
     * unchanged.
     */
    public void setSetPassword(boolean setPassword) {
        isSetPassword = setPassword;
    }

    public void setStarAppAutoOrder(int starAppAutoOrder) {
        this.starAppAutoOrder = starAppAutoOrder;
    }

    public void setStarAutoOrder(int starAutoOrder) {
        this.starAutoOrder = starAutoOrder;
    }

    /**
     * Updates only the numeric interval; starAutoOrderTimeText keeps its old value, so callers
     * that show the text must set both.
     */
    public void setStarAutoOrderTime(int starAutoOrderTime) {
        this.starAutoOrderTime = starAutoOrderTime;
    }

    public void setStarAutoOrderTimeText(String starAutoOrderTimeText) {
        this.starAutoOrderTimeText = starAutoOrderTimeText;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Stored as given; like the other time fields, it is never parsed or checked against
     * updateTime.
     */
    public void setUpdatePhoneTime(String updatePhoneTime) {
        this.updatePhoneTime = updatePhoneTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
