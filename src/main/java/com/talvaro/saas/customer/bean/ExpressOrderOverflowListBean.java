/*
 * Describes one overflow charge entry, with times, a rule name, and the customer and worker
 * amounts all kept as strings. It implements Serializable, so instances can go through Java object
 * serialization, and it is the element type of the overflow list in the price preview bean.
 */
package com.talvaro.saas.customer.bean;

import java.io.Serializable;

/**
 * 超出方案制定的费用规则
 */
public class ExpressOrderOverflowListBean implements Serializable {
    private String beginTime; // 订单工人开始服务时间
    private String createTime; // 订单创建工人时间
    private String customerAmount; // 客户超出金额
    private String endTime; // 订单工人结束服务时间
    private String planName; // 超出时间对应的规则名称
    private String workerAmount; // 超出收入金额

    /**
     * Leaves every field null, for code that fills the entry through setters.
     */
    public ExpressOrderOverflowListBean() {

    }

    /**
     * Sets only the rule name and the customer amount; the times and the worker amount stay null,
     * so their getters return null on such entries.
     */
    public ExpressOrderOverflowListBean(String planName, String customerAmount) {
        this.planName = planName;
        this.customerAmount = customerAmount;

    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCustomerAmount() {
        return customerAmount;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getPlanName() {
        return planName;
    }

    public String getWorkerAmount() {
        return workerAmount;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCustomerAmount(String customerAmount) {
        this.customerAmount = customerAmount;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public void setWorkerAmount(String workerAmount) {
        this.workerAmount = workerAmount;
    }

}
