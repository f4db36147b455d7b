/*
 * Holds one delivery worker record as plain mutable fields, each with a getter and a setter; there
 * is no logic or validation.
 */
package com.talvaro.saas.customer.base;

public final class DeliveryMan {
    /**
     * Fields that are never set keep Java defaults: 0 for the numbers and null for nickName and
     * phone.
     */
    private int blackType;
    private long createTime;

    private int customerId;
    private int delFlag;
    private String nickName;
    private String phone;
    private long updateTime;
    private int workerId;

    public final int getBlackType() {
        return this.blackType;
    }

    public final long getCreateTime() {
        return this.createTime;
    }


    public final int getCustomerId() {
        return this.customerId;
    }

    public final int getDelFlag() {
        return this.delFlag;
    }

    public final String getNickName() {
        return this.nickName;
    }

    public final String getPhone() {
        return this.phone;
    }

    public final long getUpdateTime() {
        return this.updateTime;
    }

    public final int getWorkerId() {
        return this.workerId;
    }


    /**
     * Setters store values exactly as given, with no range or null checks.
     */
    public final void setBlackType(int blackType) {
        this.blackType = blackType;
    }

    public final void setCreateTime(long createTime) {
        this.createTime = createTime;
    }


    public final void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public final void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
    }

    public final void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public final void setPhone(String phone) {
        this.phone = phone;
    }

    public final void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public final void setWorkerId(int workerId) {
        this.workerId = workerId;
    }
}
