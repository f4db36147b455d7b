/*
 * Holds one page of app order results: paging numbers, a total, two lists of order entries and
 * three per-status counters, plus the nested ListBean that carries each order's fields. Values go
 * in through setters and come out through getters with no checks or cross-field rules, so nothing
 * ties total or pageSize to the list lengths. Only a few getters shape their output. The two outer
 * list getters never return null, and ListBean's getPayTotalFee and getExpressStatus replace null
 * or empty text with defaults.
 */
package com.talvaro.saas.customer.bean;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页查询app自己的订单列表
 */
public class ExpressOrderAppListPageRequestBean {

    /**
     * Page number of this result. The bean stores whatever is set, with no check against pageSize
     * or total, and it reads 0 until a setter runs.
     */
    private int pageNo;
    /**
     * No method here uses this value to trim or validate either list, so a list longer than
     * pageSize is kept as it is.
     */
    private int pageSize;
    /**
     * Overall count as set by the caller. Nothing here computes it from list or
     * expressOrderDTOList, so it can differ from either list's size, e.g. 10 entries on this page
     * with total 57.
     */
    private int total;
    /**
     * First of two lists of the same entry type. It may be null, which getList hides by handing
     * out an empty list.
     */
    private List<ListBean> list;
    /**
     * Second list of ListBean entries, kept apart from list. The two are never merged or compared
     * here, and each may be null on its own.
     */
    private List<ListBean> expressOrderDTOList;
    // 待派单  已派单 进行中
    private int distributionCount = 0, waitPickupCount = 0, ongoingCount = 0;

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Never returns null. A null field yields a new empty ArrayList on every call, and additions
     * to that list are not kept in the bean, so use setList to attach entries. A non-null field is
     * returned by reference, so changes made through it do reach the bean.
     */
    public List<ListBean> getList() {
        if (list == null) {
            // A fresh list per call means two calls made while the field is null give two distinct
            // empty lists.
            return new ArrayList<>();
        }
        return list;
    }

    /**
     * Stores the reference as given, including null. A later getList then falls back to an empty
     * list rather than returning null.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Same null handling as getList: a new empty ArrayList when the field is null, otherwise the
     * stored list itself.
     */
    public List<ListBean> getExpressOrderDTOList() {
        if (expressOrderDTOList == null) {
            return new ArrayList<>();
        }
        return expressOrderDTOList;
    }

    /**
     * Keeps the caller's list object without copying it, so later changes by the caller show
     * through getExpressOrderDTOList.
     */
    public void setExpressOrderDTOList(List<ListBean> expressOrderDTOList) {
        this.expressOrderDTOList = expressOrderDTOList;
    }

    /**
     * The three counters are plain values set from outside. None is recomputed from the lists, and
     * a zero means either no orders or never set.
     */
    public int getDistributionCount() {
        return distributionCount;
    }

    public void setDistributionCount(int distributionCount) {
        this.distributionCount = distributionCount;
    }

    public int getWaitPickupCount() {
        return waitPickupCount;
    }

    public void setWaitPickupCount(int waitPickupCount) {
        this.waitPickupCount = waitPickupCount;
    }

    public int getOngoingCount() {
        return ongoingCount;
    }

    public void setOngoingCount(int ongoingCount) {
        this.ongoingCount = ongoingCount;
    }

    /**
     * One order entry. Nearly every field is a plain holder, with amounts and times kept as
     * strings, and only getPayTotalFee and getExpressStatus alter what they return.
     */
    public static class ListBean {

        // 是否是取消流程
        private boolean cancelPlan;
        /**
         * Paging numbers repeated on each entry. Nothing in this class links them to the outer
         * bean's pageNo and pageSize.
         */
        private int pageNo;
        private int pageSize;
        /**
         * Identifier kept as text. Nothing here checks that it is unique within a list, so
         * duplicate ids are kept as set.
         */
        private String id;
        /**
         * Money and rate values in this class are held as text, so summing or comparing them needs
         * the caller to parse them. No method here parses them or checks their format.
         */
        private String arrearsFee;
        private String orderNo;
        private String customerId;
        private String customerNickName;
        private String customerNote;
        /**
         * Nested list of ExpressOrderOverflowListBean entries. Unlike the outer lists, its getter
         * returns the field as it is, so it can be null.
         */
        private List<ExpressOrderOverflowListBean> expressOrderOverflowList;
        private String customerPhone;
        private String photoOrderImg;
        private String planRouteMileageNum;
        private String planRouteMinuteNum;
        /**
         * Numeric codes such as customerType, orderType and designateType read 0 when unset. This
         * class gives no meaning to their values and accepts any int.
         */
        private int customerType;
        private int orderType;
        private String sourceOrderNo;
        private String sourceOrderPlatform;
        private String sourceOrderSeq;
        /**
         * Status text set separately from expressStatusSort. Nothing here keeps the two consistent
         * with each other.
         */
        private String expressStatus;
        private int expressStatusSort;
        private String goodsInfo;
        private String goodsWeight;
        private String goodsImg;
        private String distanceFee;
        private String tipFee;
        private String totalTipFee;
        private String weightFee;
        private String fromName;
        private String fromPhone;
        private String fromLocation;
        private String fromAddress;
        private String fromAddressDetail;
        private String fromAddressExtra;
        private String toName;
        private String toPhone;
        private String toLocation;
        private String toAddress;
        private String toAddressDetail;
        private String toAddressExtra;
        private String bdNote;
        /**
         * The time fields from timeDistribution to timePay are strings with no parsing here. Their
         * format is whatever the setter received, and any of them reads null if never set.
         */
        private String timeDistribution;
        private String timeRemaining;
        private String timePickup;
        private String timeCreateOrder;
        private String timeTake;
        private String timeComplete;
        private String timeCancel;
        private String timePayEnd;
        private String refundFee;
        private String cancelReason;
        private String timePayDelay;
        private String timePay;
        private int designateType;
        private String expressWorkerId;
        private String expressWorkerName;
        private String expressWorkerPhone;
        // 预支付费
        private String prePayFee;
        // 实际支付金额
        private String realPayFee;
        // 预付总金额
        private String totalPrePayFee;
        // 取消扣除费用
        private String cancelCustomerDeductionsAmount = null;
        // 退款金额
        private String refundAmount = null;
        // 1：立即 2：预约
        private int appointmentType;
        /**
         * Stored as text alongside appointmentType. Nothing here ties whether it is set to the
         * value of appointmentType.
         */
        private String appointmentTime;
        /**
         * Starts at 0 explicitly, the same value Java gives an int field with no initializer.
         */
        private int orderCreationType = 0;
        /**
         * The company and worker income fields come in fee and rate pairs, each set on its own. No
         * method checks that a fee matches its rate.
         */
        private String companyIncomeCarriageFee;
        private String companyIncomeCarriageRate;
        private String companyIncomeTipFee;
        private String companyIncomeTipRate;
        private String workerIncomeCarriageFee;
        private String workerIncomeCarriageRate;
        private String workerIncomeTipFee;
        private String workerIncomeTipRate;
        private String workerIncomeTotalTipFee;
        private String userGroupId;
        private String customerRuleFee;
        private String workerTotalOverflowAmount;
        private String customerTotalOverflowAmount;
        private String defaultRuleFee;
        private String workerSubsidyFee;
        private String workerSubsidyRate;
        /**
         * The explicit null equals the default for an object field, so an unset starTotalAmount
         * reads back as null.
         */
        private String starTotalAmount = null;
        // 订单来源：0：默认(手动创建订单) 1：闪送订单
        private int sourceOrderSpecial = 0;
        // 美团压单瞬间创建订单时，订单的创建时间  下单时间
        private long externalTimeCreateOrder = 0;
        // 是否可以一对多接单
        private int orderOneToMany = 0;
        /**
         * Unlike most amounts here, reads of this field never give null, because getPayTotalFee
         * swaps null or empty text for "0".
         */
        private String payTotalFee = null;
        private int customerSpecialDeliveryOrderPrice = 0; // 顾客闪送订单是否加价了
        private int workerSpecialDeliveryTakeOrderPrice = 0; // 配送员闪送订单是否已经接了

        /**
         * Returns null when unset. There is no fallback like the one in getPayTotalFee, so callers
         * must check before display or parsing.
         */
        public String getCancelCustomerDeductionsAmount() {
            return cancelCustomerDeductionsAmount;
        }

        public void setCancelCustomerDeductionsAmount(String cancelCustomerDeductionsAmount) {
            this.cancelCustomerDeductionsAmount = cancelCustomerDeductionsAmount;
        }

        /**
         * refundAmount and refundFee are separate fields with separate accessors, and neither is
         * derived from the other.
         */
        public String getRefundAmount() {
            return refundAmount;
        }

        public void setRefundAmount(String refundAmount) {
            this.refundAmount = refundAmount;
        }

        /**
         * Returns "0" when the field is null or has length zero, otherwise the stored text. For
         * example, null gives "0", "" gives "0" and "12.50" gives "12.50", while a single space
         * gives " " because TextUtils.isEmpty checks only for null or zero length.
         */
        public String getPayTotalFee() {
            if (TextUtils.isEmpty(payTotalFee)) {
                return "0";
            } else {
                return payTotalFee;
            }
        }

        /**
         * Accepts null or empty text. The swap to "0" happens only when reading, so the field
         * itself keeps what was set.
         */
        public void setPayTotalFee(String payTotalFee) {
            this.payTotalFee = payTotalFee;
        }

        /**
         * Unlike the other times in this class, this one is a long. 0 is both its starting value
         * and what it holds when nothing was set, and this class does not state its unit.
         */
        public long getExternalTimeCreateOrder() {
            return externalTimeCreateOrder;
        }

        public void setExternalTimeCreateOrder(long externalTimeCreateOrder) {
            this.externalTimeCreateOrder = externalTimeCreateOrder;
        }

        public String getStarTotalAmount() {
            return starTotalAmount;
        }

        public void setStarTotalAmount(String starTotalAmount) {
            this.starTotalAmount = starTotalAmount;
        }

        public String getDefaultRuleFee() {
            return defaultRuleFee;
        }

        public void setDefaultRuleFee(String defaultRuleFee) {
            this.defaultRuleFee = defaultRuleFee;
        }

        public String getCustomerTotalOverflowAmount() {
            return customerTotalOverflowAmount;
        }

        public void setCustomerTotalOverflowAmount(String customerTotalOverflowAmount) {
            this.customerTotalOverflowAmount = customerTotalOverflowAmount;
        }

        public String getWorkerTotalOverflowAmount() {
            return workerTotalOverflowAmount;
        }

        public void setWorkerTotalOverflowAmount(String workerTotalOverflowAmount) {
            this.workerTotalOverflowAmount = workerTotalOverflowAmount;
        }

        public String getCustomerRuleFee() {
            return customerRuleFee;
        }

        public void setCustomerRuleFee(String customerRuleFee) {
            this.customerRuleFee = customerRuleFee;
        }

        public String getArrearsFee() {
            return arrearsFee;
        }

        public void setArrearsFee(String arrearsFee) {
            this.arrearsFee = arrearsFee;
        }

        public String getUserGroupId() {
            return userGroupId;
        }

        public void setUserGroupId(String userGroupId) {
            this.userGroupId = userGroupId;
        }

        public int getDesignateType() {
            return designateType;
        }

        public int getOrderCreationType() {
            return orderCreationType;
        }

        public int getOrderOneToMany() {
            return orderOneToMany;
        }

        /**
         * No setter in this class limits its input, so values outside those listed in the field
         * comments are stored unchanged.
         */
        public void setOrderOneToMany(int orderOneToMany) {
            this.orderOneToMany = orderOneToMany;
        }

        public void setOrderCreationType(int orderCreationType) {
            this.orderCreationType = orderCreationType;
        }

        public int getSourceOrderSpecial() {
            return sourceOrderSpecial;
        }

        public void setSourceOrderSpecial(int sourceOrderSpecial) {
            this.sourceOrderSpecial = sourceOrderSpecial;
        }

        public String getAppointmentTime() {
            return appointmentTime;
        }

        public void setAppointmentTime(String appointmentTime) {
            this.appointmentTime = appointmentTime;
        }

        public void setDesignateType(int designateType) {
            this.designateType = designateType;
        }

        /**
         * False when never set. This is the only boolean flag in the entry; the other flags are
         * ints read through get methods.
         */
        public boolean isCancelPlan() {
            return cancelPlan;
        }

        public void setCancelPlan(boolean cancelPlan) {
            this.cancelPlan = cancelPlan;
        }

        public int getAppointmentType() {
            return appointmentType;
        }

        public void setAppointmentType(int appointmentType) {
            this.appointmentType = appointmentType;
        }

        /**
         * Returns the stored text, or null if never set. Nothing here derives it from the other
         * time fields.
         */
        public String getTimeComplete() {
            return timeComplete;
        }

        public void setTimeComplete(String timeComplete) {
            this.timeComplete = timeComplete;
        }

        public String getPhotoOrderImg() {
            return photoOrderImg;
        }

        public void setPhotoOrderImg(String photoOrderImg) {
            this.photoOrderImg = photoOrderImg;
        }

        public int getOrderType() {
            return orderType;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getCustomerId() {
            return customerId;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public String getCustomerNickName() {
            return customerNickName;
        }

        public void setCustomerNickName(String customerNickName) {
            this.customerNickName = customerNickName;
        }

        public String getCustomerPhone() {
            return customerPhone;
        }

        public void setCustomerPhone(String customerPhone) {
            this.customerPhone = customerPhone;
        }

        public int getCustomerType() {
            return customerType;
        }

        public void setCustomerType(int customerType) {
            this.customerType = customerType;
        }

        public String getSourceOrderNo() {
            return sourceOrderNo;
        }

        public void setSourceOrderNo(String sourceOrderNo) {
            this.sourceOrderNo = sourceOrderNo;
        }

        public String getSourceOrderPlatform() {
            return sourceOrderPlatform;
        }

        public void setSourceOrderPlatform(String sourceOrderPlatform) {
            this.sourceOrderPlatform = sourceOrderPlatform;
        }

        public String getSourceOrderSeq() {
            return sourceOrderSeq;
        }

        public void setSourceOrderSeq(String sourceOrderSeq) {
            this.sourceOrderSeq = sourceOrderSeq;
        }

        public String getPlanRouteMileageNum() {
            return planRouteMileageNum;
        }

        public void setPlanRouteMileageNum(String planRouteMileageNum) {
            this.planRouteMileageNum = planRouteMileageNum;
        }

        public String getPlanRouteMinuteNum() {
            return planRouteMinuteNum;
        }

        public void setPlanRouteMinuteNum(String planRouteMinuteNum) {
            this.planRouteMinuteNum = planRouteMinuteNum;
        }

        /**
         * Never returns null: null or zero-length text becomes "", so callers can call equals on
         * the result without a null check. Any other text comes back unchanged.
         */
        public String getExpressStatus() {
            if (TextUtils.isEmpty(expressStatus)) {
                return "";
            }
            return expressStatus;
        }

        /**
         * Stores null as given. Only the getter normalises it, so the field itself can still hold
         * null.
         */
        public void setExpressStatus(String expressStatus) {
            this.expressStatus = expressStatus;
        }

        /**
         * Returned exactly as stored and defaults to 0. It is not derived from expressStatus.
         */
        public int getExpressStatusSort() {
            return expressStatusSort;
        }

        public void setExpressStatusSort(int expressStatusSort) {
            this.expressStatusSort = expressStatusSort;
        }

        public String getGoodsInfo() {
            return goodsInfo;
        }

        public void setGoodsInfo(String goodsInfo) {
            this.goodsInfo = goodsInfo;
        }

        public String getGoodsWeight() {
            return goodsWeight;
        }

        public void setGoodsWeight(String goodsWeight) {
            this.goodsWeight = goodsWeight;
        }

        public String getGoodsImg() {
            return goodsImg;
        }

        public void setGoodsImg(String goodsImg) {
            this.goodsImg = goodsImg;
        }

        public String getDistanceFee() {
            return distanceFee;
        }

        public void setDistanceFee(String distanceFee) {
            this.distanceFee = distanceFee;
        }

        public String getTipFee() {
            return tipFee;
        }

        public void setTipFee(String tipFee) {
            this.tipFee = tipFee;
        }

        public String getTotalTipFee() {
            return totalTipFee;
        }

        public void setTotalTipFee(String totalTipFee) {
            this.totalTipFee = totalTipFee;
        }

        public String getWeightFee() {
            return weightFee;
        }

        public void setWeightFee(String weightFee) {
            this.weightFee = weightFee;
        }

        public String getFromName() {
            return fromName;
        }

        public void setFromName(String fromName) {
            this.fromName = fromName;
        }

        public String getFromPhone() {
            return fromPhone;
        }

        public void setFromPhone(String fromPhone) {
            this.fromPhone = fromPhone;
        }

        public String getFromLocation() {
            return fromLocation;
        }

        public void setFromLocation(String fromLocation) {
            this.fromLocation = fromLocation;
        }

        public String getFromAddress() {
            return fromAddress;
        }

        public void setFromAddress(String fromAddress) {
            this.fromAddress = fromAddress;
        }

        public String getFromAddressDetail() {
            return fromAddressDetail;
        }

        public void setFromAddressDetail(String fromAddressDetail) {
            this.fromAddressDetail = fromAddressDetail;
        }

        public String getFromAddressExtra() {
            return fromAddressExtra;
        }

        public void setFromAddressExtra(String fromAddressExtra) {
            this.fromAddressExtra = fromAddressExtra;
        }

        public String getTimePayEnd() {
            return timePayEnd;
        }

        public void setTimePayEnd(String timePayEnd) {
            this.timePayEnd = timePayEnd;
        }

        public String getToName() {
            return toName;
        }

        public void setToName(String toName) {
            this.toName = toName;
        }

        public String getToPhone() {
            return toPhone;
        }

        public void setToPhone(String toPhone) {
            this.toPhone = toPhone;
        }

        public String getToLocation() {
            return toLocation;
        }

        public void setToLocation(String toLocation) {
            this.toLocation = toLocation;
        }

        public String getToAddress() {
            return toAddress;
        }

        public void setToAddress(String toAddress) {
            this.toAddress = toAddress;
        }

        public String getToAddressDetail() {
            return toAddressDetail;
        }

        public void setToAddressDetail(String toAddressDetail) {
            this.toAddressDetail = toAddressDetail;
        }

        public String getToAddressExtra() {
            return toAddressExtra;
        }

        public void setToAddressExtra(String toAddressExtra) {
            this.toAddressExtra = toAddressExtra;
        }

        public String getBdNote() {
            return bdNote;
        }

        public void setBdNote(String bdNote) {
            this.bdNote = bdNote;
        }

        public String getTimeDistribution() {
            return timeDistribution;
        }

        public void setTimeDistribution(String timeDistribution) {
            this.timeDistribution = timeDistribution;
        }

        public String getTimeRemaining() {
            return timeRemaining;
        }

        public void setTimeRemaining(String timeRemaining) {
            this.timeRemaining = timeRemaining;
        }

        public String getTimePickup() {
            return timePickup;
        }

        public void setTimePickup(String timePickup) {
            this.timePickup = timePickup;
        }

        public String getTimeCreateOrder() {
            return timeCreateOrder;
        }

        public void setTimeCreateOrder(String timeCreateOrder) {
            this.timeCreateOrder = timeCreateOrder;
        }

        public String getTimeTake() {
            return timeTake;
        }

        public void setTimeTake(String timeTake) {
            this.timeTake = timeTake;
        }

        public String getTimeCancel() {
            return timeCancel;
        }

        public void setTimeCancel(String timeCancel) {
            this.timeCancel = timeCancel;
        }

        public String getRefundFee() {
            return refundFee;
        }

        public void setRefundFee(String refundFee) {
            this.refundFee = refundFee;
        }

        public String getCancelReason() {
            return cancelReason;
        }

        public void setCancelReason(String cancelReason) {
            this.cancelReason = cancelReason;
        }

        /**
         * prePayFee, realPayFee and totalPrePayFee are separate texts with no relation enforced
         * here, so any one can be set without the others.
         */
        public String getPrePayFee() {
            return prePayFee;
        }

        public void setPrePayFee(String prePayFee) {
            this.prePayFee = prePayFee;
        }

        public String getRealPayFee() {
            return realPayFee;
        }

        public void setRealPayFee(String realPayFee) {
            this.realPayFee = realPayFee;
        }

        public String getTotalPrePayFee() {
            return totalPrePayFee;
        }

        public void setTotalPrePayFee(String totalPrePayFee) {
            this.totalPrePayFee = totalPrePayFee;
        }

        public int getPageNo() {
            return pageNo;
        }

        public void setPageNo(int pageNo) {
            this.pageNo = pageNo;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public String getCustomerNote() {
            return customerNote;
        }

        public void setCustomerNote(String customerNote) {
            this.customerNote = customerNote;
        }

        /**
         * Returns the stored reference, possibly null, so callers must check it before iterating.
         * This differs from the two list getters on the outer bean.
         */
        public List<ExpressOrderOverflowListBean> getExpressOrderOverflowList() {
            return expressOrderOverflowList;
        }

        /**
         * Keeps the caller's list object without copying it, so later changes by the caller are
         * seen through the getter.
         */
        public void setExpressOrderOverflowList(List<ExpressOrderOverflowListBean> expressOrderOverflowList) {
            this.expressOrderOverflowList = expressOrderOverflowList;
        }

        public String getTimePayDelay() {
            return timePayDelay;
        }

        public void setTimePayDelay(String timePayDelay) {
            this.timePayDelay = timePayDelay;
        }

        public String getTimePay() {
            return timePay;
        }

        public void setTimePay(String timePay) {
            this.timePay = timePay;
        }

        public String getExpressWorkerId() {
            return expressWorkerId;
        }

        public void setExpressWorkerId(String expressWorkerId) {
            this.expressWorkerId = expressWorkerId;
        }

        public String getExpressWorkerName() {
            return expressWorkerName;
        }

        public void setExpressWorkerName(String expressWorkerName) {
            this.expressWorkerName = expressWorkerName;
        }

        public String getExpressWorkerPhone() {
            return expressWorkerPhone;
        }

        public void setExpressWorkerPhone(String expressWorkerPhone) {
            this.expressWorkerPhone = expressWorkerPhone;
        }

        public String getCompanyIncomeCarriageFee() {
            return companyIncomeCarriageFee;
        }

        public void setCompanyIncomeCarriageFee(String companyIncomeCarriageFee) {
            this.companyIncomeCarriageFee = companyIncomeCarriageFee;
        }

        public String getCompanyIncomeCarriageRate() {
            return companyIncomeCarriageRate;
        }

        public void setCompanyIncomeCarriageRate(String companyIncomeCarriageRate) {
            this.companyIncomeCarriageRate = companyIncomeCarriageRate;
        }

        public String getCompanyIncomeTipFee() {
            return companyIncomeTipFee;
        }

        public void setCompanyIncomeTipFee(String companyIncomeTipFee) {
            this.companyIncomeTipFee = companyIncomeTipFee;
        }

        public String getCompanyIncomeTipRate() {
            return companyIncomeTipRate;
        }

        public void setCompanyIncomeTipRate(String companyIncomeTipRate) {
            this.companyIncomeTipRate = companyIncomeTipRate;
        }

        public String getWorkerIncomeCarriageFee() {
            return workerIncomeCarriageFee;
        }

        public void setWorkerIncomeCarriageFee(String workerIncomeCarriageFee) {
            this.workerIncomeCarriageFee = workerIncomeCarriageFee;
        }

        public String getWorkerIncomeCarriageRate() {
            return workerIncomeCarriageRate;
        }

        public void setWorkerIncomeCarriageRate(String workerIncomeCarriageRate) {
            this.workerIncomeCarriageRate = workerIncomeCarriageRate;
        }

        public String getWorkerIncomeTipFee() {
            return workerIncomeTipFee;
        }

        public void setWorkerIncomeTipFee(String workerIncomeTipFee) {
            this.workerIncomeTipFee = workerIncomeTipFee;
        }

        public String getWorkerIncomeTipRate() {
            return workerIncomeTipRate;
        }

        public void setWorkerIncomeTipRate(String workerIncomeTipRate) {
            this.workerIncomeTipRate = workerIncomeTipRate;
        }

        /**
         * Stored apart from workerIncomeTipFee and not computed from it or from totalTipFee here.
         */
        public String getWorkerIncomeTotalTipFee() {
            return workerIncomeTotalTipFee;
        }

        public void setWorkerIncomeTotalTipFee(String workerIncomeTotalTipFee) {
            this.workerIncomeTotalTipFee = workerIncomeTotalTipFee;
        }

        /**
         * Subsidy fee and rate are independent strings like the income pairs above, with no check
         * that one matches the other.
         */
        public String getWorkerSubsidyFee() {
            return workerSubsidyFee;
        }

        public void setWorkerSubsidyFee(String workerSubsidyFee) {
            this.workerSubsidyFee = workerSubsidyFee;
        }

        public String getWorkerSubsidyRate() {
            return workerSubsidyRate;
        }

        public void setWorkerSubsidyRate(String workerSubsidyRate) {
            this.workerSubsidyRate = workerSubsidyRate;
        }

        /**
         * Returns the int flag as stored, 0 by default. No method here reads it together with
         * sourceOrderSpecial.
         */
        public int getCustomerSpecialDeliveryOrderPrice() {
            return customerSpecialDeliveryOrderPrice;
        }

        public void setCustomerSpecialDeliveryOrderPrice(int customerSpecialDeliveryOrderPrice) {
            this.customerSpecialDeliveryOrderPrice = customerSpecialDeliveryOrderPrice;
        }

        public int getWorkerSpecialDeliveryTakeOrderPrice() {
            return workerSpecialDeliveryTakeOrderPrice;
        }

        /**
         * Any int is stored, including values the field comment does not describe.
         */
        public void setWorkerSpecialDeliveryTakeOrderPrice(int workerSpecialDeliveryTakeOrderPrice) {
            this.workerSpecialDeliveryTakeOrderPrice = workerSpecialDeliveryTakeOrderPrice;
        }
    }
}
