/*
 * Holds the details of one express order as a Serializable value object. It covers order identity
 * and timestamps, sender and receiver addresses, goods and worker details, many fee, income and
 * rate figures, countdown and timeout counters, cancellation amounts and a list of
 * ExpressOrderOverflowListBean entries. Values go in through the setters and come out through the
 * getters, and no method derives one field from another. Most getters return the field unchanged,
 * but getExpressStatus turns missing status text into "", and getTimeRemaining, getRefundAmount,
 * getPayTotalFee and getTotalPrePayFee turn null or empty into "0". No call order is required:
 * each field keeps its declared or Java default until a setter runs.
 */
package com.talvaro.saas.customer.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes every field, so serializing an instance at runtime also needs the list
 * held in expressOrderOverflowList, and each element in it, to be serializable. Without a declared
 * serialVersionUID, the runtime computes one from the class shape, so adding or removing members
 * changes which stored instances can still be read back.
 */
public class ExpressOrderAppDetailRequestBean implements Serializable {


    /**
     * Identity, timestamp and customer fields are kept as raw strings. No getter here parses or
     * formats them, so any conversion to numbers or dates is up to the caller.
     */
    private String id;
    private String orderNo;
    private String timePickup;
    private String timeCreateOrder;
    private String customerId;
    private String customerNickName;
    private String customerPhone;
    /**
     * This field is read only through getExpressStatus, which replaces null, "null" and "NULL"
     * with "". The setter stores the value exactly as given, so the field itself can still hold
     * those texts.
     */
    private String expressStatus;
    private String customerNote;
    private String timeComplete;

    /**
     * Sender-side contact and address strings have plain accessors, and each getter returns null
     * until its setter runs.
     */
    private String timeCancel;
    private String fromPhone;
    private String fromName;
    private String fromAddress;

    /**
     * Stored independently of the other payment fields; nothing here checks that it agrees with
     * timePayDelay or timePayEnd.
     */
    private String timePay;
    private String fromAddressDetail;
    private String fromAddressExtra;
    private String fromLocation;


    /**
     * Receiver-side strings mirror the sender block field for field, and they are likewise
     * returned without any null handling.
     */
    private String toAddress;
    private String toAddressDetail;
    private String toAddressExtra;
    private String toLocation;
    private String toName;
    private String toPhone;

    /**
     * Goods and worker fields are plain strings. goodsImg and photoOrderImg are separate fields,
     * each with its own accessors.
     */
    private String goodsWeight;
    private String goodsInfo;
    private String expressWorkerId;
    private String expressWorkerName;
    private String expressWorkerPhone;
    private String timePicking;
    private String timeDistribution;
    private String timeTake;
    private String goodsImg;

    /**
     * Money amounts in this class are held as String, so no arithmetic or rounding happens here
     * and the number format is whatever the caller stored. The int fields in this block read 0
     * until set.
     */
    private String arrearsFee;
    private String customerTotalOverflowAmount;
    /**
     * This is a primitive int, so an unset value and an explicit 0 look the same to callers.
     */
    private int customerType ;
    private String defaultRuleFee;
    private int designateType;
    private String distanceFee;
    private int expressStatusSort;

    /**
     * Each fee and its matching rate are stored as separate strings. Nothing in this class keeps a
     * fee consistent with its rate, or the worker shares consistent with the company shares.
     */
    private String workerTotalOverflowAmount;
    private String customerRuleFee;
    private String weightFee;
    private String tipFee;
    private String workerSubsidyFee;
    private String workerIncomeTotalTipFee;
    private String workerIncomeTipFee;
    private String workerIncomeTipRate;
    private String workerSubsidyRate;

    private String workerIncomeCarriageFee;
    private String workerIncomeCarriageRate;
    private String companyIncomeCarriageFee;
    private String companyIncomeCarriageRate;
    private String companyIncomeTipFee;
    private String companyIncomeTipRate;
    /**
     * Like the other int type codes, this defaults to 0, and no validation limits the values that
     * setOrderType accepts.
     */
    private int orderType;
    private String photoOrderImg;
    private String planRouteMinuteNum;
    private String planRouteMileageNum;
    /**
     * getPrePayFee returns this raw, so it may be null. totalPrePayFee, by contrast, is read
     * through a getter that falls back to "0".
     */
    private String prePayFee;
    private String refundFee;
    private String timePayDelay;
    private String timePayEnd;
    private String realPayFee;
    /**
     * Source-order strings are stored and returned unchanged; the class places no constraint
     * linking platform, number and sequence.
     */
    private String sourceOrderPlatform;
    private String sourceOrderNo;
    private String sourceOrderSeq;

    /**
     * The appointment type is an int defaulting to 0, while the time is a string defaulting to
     * null. They are set independently, so one can be present without the other.
     */
    private int appointmentType;
    private String appointmentTime;
    /**
     * getTotalTipFee returns this field raw, so unlike getTotalPrePayFee, callers must handle null
     * themselves.
     */
    private String totalTipFee;
    private String totalPrePayFee;
    /**
     * This is a boxed Boolean, so it has three states: true, false and null when never set.
     * getBlockWorker returns it as is, so unboxing it in an if condition throws
     * NullPointerException while it is still null.
     */
    private Boolean isBlockWorker;
    /**
     * Stored and returned verbatim with no default.
     */
    private String userGroupId;
    /**
     * 配货倒计时初始时间
     */
    private int  distributionCountdownTime = 0;
    /**
     * 配货倒计时时间戳
     */
    private long distributionCountdownTimeStamp = 0;

    /**
     * 配货订单时效间隔
     */
    private int distributionLimitTime = 0;

    /**
     * 配货订单是否超时
     */
    private int distributionTimeout = 0;

    /**
     * 取件倒计时初始时间
     */
    private int pickUpCountdownTime = 0;
    /**
     * 取件倒计时时间戳
     */
    private long pickUpCountdownTimeStamp = 0;

    /**
     * 取件订单时限间隔
     */
    private int pickUpLimitTime = 0;

    /**
     * 取件订单是否超时
     */
    private int pickingUpTimeout = 0;
    private int orderCreationType=0;//订单创建类型
    /**
     * This is an int flag defaulting to 0 with plain accessors; no method here interprets its
     * values.
     */
    private int sourceOrderSpecial=0;




    /**
     * Defaults to 0 and is kept apart from the distribution and pick-up countdown fields. No
     * method reads it together with them.
     */
    private int countdownTimeFlag = 0;

    /**
     * A primitive boolean, read through isCancelPlan, which is false until setCancelPlan(true) is
     * called.
     */
    private boolean cancelPlan = false;

    /**
     * Starts as null, but getRefundAmount hides that by returning "0" for null or empty values.
     */
    private String  refundAmount = null;
    /**
     * These three cancellation amounts have no fallback in their getters, so a caller formatting
     * them must expect null.
     */
    private String  cancelAgentIncomeAmount = null;
    private String cancelWorkerIncomeAmount = null;
    private String cancelCustomerDeductionsAmount = null;
    /**
     * The two special-delivery strings start null and are returned without substitution.
     */
    private String specialDeliveryDetailKey= null;
    private String specialDeliveryOrderDesc= null;
    private int orderOneToMany= 0;//是否是多单
    /**
     * This description is kept separately from the orderOneToMany int; setting one does not update
     * the other.
     */
    private String orderOneToManyDesc= null;
    /**
     * Both special-delivery prices are ints, so they hold whole numbers only. This differs from
     * the String fee fields elsewhere in the class.
     */
    private int    customerSpecialDeliveryOrderPrice= 0; //顾客特急价格 特急单
    private int    workerSpecialDeliveryTakeOrderPrice= 0;//配送员特急价格 特急单
    /**
     * Starts null. getPayTotalFee returns "0" in that case, so callers never see null from the
     * getter.
     */
    private String  payTotalFee=null;
    private int  orderNum=0;//一键多单-订单数
    /**
     * Has no initializer, so it stays null until setCancelReason is called.
     */
    private String  cancelReason;

    /**
     * Starts null, and the getter and setter pass the same list reference straight through.
     * Changes a caller makes to the returned list are therefore seen by this bean too.
     */
    private List<ExpressOrderOverflowListBean> expressOrderOverflowList;

    public String getAppointmentTime() {
        return appointmentTime;
    }

    public int getAppointmentType() {
        return appointmentType;
    }

    public String getArrearsFee() {
        return arrearsFee;
    }

    /**
     * This returns the stored flag only; the getter does not compare it with any countdown or
     * timestamp field.
     */
    public int getCountdownTimeFlag() {
        return countdownTimeFlag;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getCustomerNickName() {
        return customerNickName;
    }

    public String getCustomerNote() {
        return customerNote;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public int getCustomerType() {
        return customerType;
    }

    public String getDistanceFee() {
        return distanceFee;
    }

    public int getDistributionCountdownTime() {
        return distributionCountdownTime;
    }

    /**
     * The two countdown timestamps are long, while the countdown and limit values are int. Both
     * read 0 until their setters run.
     */
    public long getDistributionCountdownTimeStamp() {
        return distributionCountdownTimeStamp;
    }

    public int getDistributionLimitTime() {
        return distributionLimitTime;
    }

    /**
     * The timeout indicators are ints, not booleans, and both default to 0.
     */
    public int getDistributionTimeout() {
        return distributionTimeout;
    }

    /**
     * May return null if the list was never set. The reference returned is the field itself, not a
     * copy.
     */
    public List<ExpressOrderOverflowListBean> getExpressOrderOverflowList() {
        return expressOrderOverflowList;
    }

    /**
     * Stores the caller's list reference directly, so the caller and this bean share one list.
     */
    public void setExpressOrderOverflowList(List<ExpressOrderOverflowListBean> expressOrderOverflowList) {
        this.expressOrderOverflowList = expressOrderOverflowList;
    }

    /**
     * The null check runs before the equals calls, so a null field never reaches equals. For
     * example, null, "null" and "NULL" each return "", while "Null" or "" are returned as they are
     * because only those two spellings are compared.
     */
    public String getExpressStatus() {
        if (expressStatus != null && !expressStatus.equals("null") && !expressStatus.equals("NULL")) {
            return expressStatus;
        } else {
            return "";
        }
    }

    public int getExpressStatusSort() {
        return expressStatusSort;
    }

    public String getExpressWorkerId() {
        return expressWorkerId;
    }

    public String getExpressWorkerName() {
        return expressWorkerName;
    }

    public String getExpressWorkerPhone() {
        return expressWorkerPhone;
    }

    public String getFromAddress() {
        return fromAddress;
    }

    public String getFromAddressDetail() {
        return fromAddressDetail;
    }

    public String getFromAddressExtra() {
        return fromAddressExtra;
    }

    public String getFromLocation() {
        return fromLocation;
    }

    public String getFromName() {
        return fromName;
    }

    public String getFromPhone() {
        return fromPhone;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public String getGoodsInfo() {
        return goodsInfo;
    }

    public String getGoodsWeight() {
        return goodsWeight;
    }

    public String getId() {
        return id;
    }



    public int getOrderCreationType() {
        return orderCreationType;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getOrderType() {
        return orderType;
    }

    /**
     * pageNo and pageSize are declared at the bottom of the class but can be used here, because
     * Java field order does not limit method access. Both read 0 until set.
     */
    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getPhotoOrderImg() {
        return photoOrderImg;
    }

    public int getPickUpCountdownTime() {
        return pickUpCountdownTime;
    }

    public long getPickUpCountdownTimeStamp() {
        return pickUpCountdownTimeStamp;
    }

    public int getPickUpLimitTime() {
        return pickUpLimitTime;
    }

    /**
     * Returns the int exactly as stored; no time comparison happens in this getter.
     */
    public int getPickingUpTimeout() {
        return pickingUpTimeout;
    }

    public String getPlanRouteMileageNum() {
        return planRouteMileageNum;
    }

    public String getPlanRouteMinuteNum() {
        return planRouteMinuteNum;
    }

    public String getPrePayFee() {
        return prePayFee;
    }

    public String getRealPayFee() {
        return realPayFee;
    }

    public String getRefundFee() {
        return refundFee;
    }

    public String getSourceOrderNo() {
        return sourceOrderNo;
    }

    public String getSourceOrderPlatform() {
        return sourceOrderPlatform;
    }

    public String getSourceOrderSeq() {
        return sourceOrderSeq;
    }

    public int getSourceOrderSpecial() {
        return sourceOrderSpecial;
    }

    public String getTimeCancel() {
        return timeCancel;
    }

    public String getTimeComplete() {
        return timeComplete;
    }

    public String getTimeCreateOrder() {
        return timeCreateOrder;
    }

    public String getTimeDistribution() {
        return timeDistribution;
    }

    public String getTimePay() {
        return timePay;
    }

    /**
     * timePayDelay and timePayEnd are independent strings, and the getter does no date handling.
     */
    public String getTimePayDelay() {
        return timePayDelay;
    }

    public void setTimePayDelay(String timePayDelay) {
        this.timePayDelay = timePayDelay;
    }

    public String getTimePayEnd() {
        return timePayEnd;
    }

    public String getTimePicking() {
        return timePicking;
    }

    public String getTimePickup() {
        return timePickup;
    }

    public String getTimeTake() {
        return timeTake;
    }

    public String getToAddress() {
        return toAddress;
    }

    public String getToAddressDetail() {
        return toAddressDetail;
    }

    public String getToAddressExtra() {
        return toAddressExtra;
    }

    public String getToLocation() {
        return toLocation;
    }

    public String getToName() {
        return toName;
    }

    public String getToPhone() {
        return toPhone;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    public void setToPhone(String toPhone) {
        this.toPhone = toPhone;
    }


    /**
     * Named with the "is" prefix because the field is a primitive boolean.
     */
    public boolean isCancelPlan() {
        return cancelPlan;
    }





    public String getDefaultRuleFee() {
        return defaultRuleFee;
    }

    public int getDesignateType() {
        return designateType;
    }

    public String getWorkerTotalOverflowAmount() {
        return workerTotalOverflowAmount;
    }

    public String getCustomerRuleFee() {
        return customerRuleFee;
    }

    public String getWeightFee() {
        return weightFee;
    }

    public String getTipFee() {
        return tipFee;
    }

    public String getWorkerSubsidyFee() {
        return workerSubsidyFee;
    }

    public String getWorkerIncomeTotalTipFee() {
        return workerIncomeTotalTipFee;
    }

    public String getWorkerIncomeTipFee() {
        return workerIncomeTipFee;
    }

    public String getWorkerIncomeTipRate() {
        return workerIncomeTipRate;
    }

    public String getWorkerSubsidyRate() {
        return workerSubsidyRate;
    }

    public String getWorkerIncomeCarriageFee() {
        return workerIncomeCarriageFee;
    }

    public String getWorkerIncomeCarriageRate() {
        return workerIncomeCarriageRate;
    }

    /**
     * TextUtils.isEmpty is true for null and for a zero-length string, and both cases give "0". A
     * string with only spaces has a non-zero length, so " " is returned unchanged rather than
     * turned into "0".
     */
    public String getTimeRemaining() {
        if(!TextUtils.isEmpty(timeRemaining)){
            return timeRemaining;
        }
        return "0";
    }


    /**
     * Uses the same fallback as getTimeRemaining. After setRefundAmount(null) or
     * setRefundAmount(""), this returns "0", while "12.50" is returned as is.
     */
    public String getRefundAmount() {
        if(!TextUtils.isEmpty(refundAmount)){
            return refundAmount;
        }
        return "0";
    }

    public String getCancelAgentIncomeAmount() {
        return cancelAgentIncomeAmount;
    }

    public String getCancelWorkerIncomeAmount() {
        return cancelWorkerIncomeAmount;
    }

    /**
     * Unlike getRefundAmount, this and the other two cancellation getters return null when the
     * field is unset.
     */
    public String getCancelCustomerDeductionsAmount() {
        return cancelCustomerDeductionsAmount;
    }

    public void setCancelAgentIncomeAmount(String cancelAgentIncomeAmount) {
        this.cancelAgentIncomeAmount = cancelAgentIncomeAmount;
    }

    public void setCancelWorkerIncomeAmount(String cancelWorkerIncomeAmount) {
        this.cancelWorkerIncomeAmount = cancelWorkerIncomeAmount;
    }

    public void setCancelCustomerDeductionsAmount(String cancelCustomerDeductionsAmount) {
        this.cancelCustomerDeductionsAmount = cancelCustomerDeductionsAmount;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public String getSpecialDeliveryDetailKey() {
        return specialDeliveryDetailKey;
    }

    public String getSpecialDeliveryOrderDesc() {
        return specialDeliveryOrderDesc;
    }

    public void setSpecialDeliveryDetailKey(String specialDeliveryDetailKey) {
        this.specialDeliveryDetailKey = specialDeliveryDetailKey;
    }

    public void setSpecialDeliveryOrderDesc(String specialDeliveryOrderDesc) {
        this.specialDeliveryOrderDesc = specialDeliveryOrderDesc;
    }

    /**
     * Returns the raw int, defaulting to 0; its paired description is held in orderOneToManyDesc.
     */
    public int getOrderOneToMany() {
        return orderOneToMany;
    }

    public String getOrderOneToManyDesc() {
        return orderOneToManyDesc;
    }

    public void setOrderOneToMany(int orderOneToMany) {
        this.orderOneToMany = orderOneToMany;
    }

    public void setOrderOneToManyDesc(String orderOneToManyDesc) {
        this.orderOneToManyDesc = orderOneToManyDesc;
    }

    /**
     * Both special-delivery price getters return primitive ints, so an unset price reads as 0.
     */
    public int getCustomerSpecialDeliveryOrderPrice() {
        return customerSpecialDeliveryOrderPrice;
    }

    public int getWorkerSpecialDeliveryTakeOrderPrice() {
        return workerSpecialDeliveryTakeOrderPrice;
    }

    public void setCustomerSpecialDeliveryOrderPrice(int customerSpecialDeliveryOrderPrice) {
        this.customerSpecialDeliveryOrderPrice = customerSpecialDeliveryOrderPrice;
    }

    public void setWorkerSpecialDeliveryTakeOrderPrice(int workerSpecialDeliveryTakeOrderPrice) {
        this.workerSpecialDeliveryTakeOrderPrice = workerSpecialDeliveryTakeOrderPrice;
    }

    /**
     * Uses the same null-or-empty-to-"0" fallback as getRefundAmount. This lets callers pass the
     * result straight to numeric parsing without a null check, although non-numeric text is still
     * passed through unchanged.
     */
    public String getPayTotalFee() {
        if(!TextUtils.isEmpty(payTotalFee)){
            return payTotalFee;
        }
        return "0";
    }

    /**
     * Falls back to "0" for null or empty text. getPrePayFee has no such fallback, so the two
     * pre-pay getters can disagree on an unset value.
     */
    public String getTotalPrePayFee() {
        if(!TextUtils.isEmpty(totalPrePayFee)){
            return totalPrePayFee;
        }
        return "0";
    }


    /**
     * orderNum defaults to 0, and nothing here ties it to orderOneToMany.
     */
    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    /**
     * Returns null when unset, because unlike getTotalPrePayFee it has no "0" fallback.
     */
    public String getTotalTipFee() {
        return totalTipFee;
    }


    public void setId(String id) {
        this.id = id;
    }

    public String getCompanyIncomeCarriageFee() {
        return companyIncomeCarriageFee;
    }
    public String getCompanyIncomeCarriageRate() {
        return companyIncomeCarriageRate;
    }

    public String getCompanyIncomeTipFee() {
        return companyIncomeTipFee;
    }

    public String getCompanyIncomeTipRate() {
        return companyIncomeTipRate;
    }

    public void setCompanyIncomeCarriageFee(String companyIncomeCarriageFee) {
        this.companyIncomeCarriageFee = companyIncomeCarriageFee;
    }

    public void setCompanyIncomeCarriageRate(String companyIncomeCarriageRate) {
        this.companyIncomeCarriageRate = companyIncomeCarriageRate;
    }

    public void setCompanyIncomeTipFee(String companyIncomeTipFee) {
        this.companyIncomeTipFee = companyIncomeTipFee;
    }

    public void setCompanyIncomeTipRate(String companyIncomeTipRate) {
        this.companyIncomeTipRate = companyIncomeTipRate;
    }

    /**
     * Overwrites the flag directly; no cancellation amounts are computed or cleared when it
     * changes.
     */
    public void setCancelPlan(boolean cancelPlan) {
        this.cancelPlan = cancelPlan;
    }

    public void setCountdownTimeFlag(int countdownTimeFlag) {
        this.countdownTimeFlag = countdownTimeFlag;
    }

    /**
     * Any value is accepted, including null and empty strings. The "0" substitution happens only
     * on read in getRefundAmount.
     */
    public void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
    }

    /**
     * Any value is stored as given; getTimeRemaining maps null or empty to "0" when it is read.
     */
    public void setTimeRemaining(String timeRemaining) {
        this.timeRemaining = timeRemaining;
    }

    /**
     * Stores the raw text, and getPayTotalFee applies the "0" fallback later on read.
     */
    public void setPayTotalFee(String payTotalFee) {
        this.payTotalFee = payTotalFee;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setTimePickup(String timePickup) {
        this.timePickup = timePickup;
    }

    public void setTimeCreateOrder(String timeCreateOrder) {
        this.timeCreateOrder = timeCreateOrder;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setCustomerNickName(String customerNickName) {
        this.customerNickName = customerNickName;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    /**
     * No normalization happens here, so passing "null" stores that text, and getExpressStatus
     * still reports it as "".
     */
    public void setExpressStatus(String expressStatus) {
        this.expressStatus = expressStatus;
    }

    public void setCustomerNote(String customerNote) {
        this.customerNote = customerNote;
    }

    public void setTimeComplete(String timeComplete) {
        this.timeComplete = timeComplete;
    }

    public void setTimeCancel(String timeCancel) {
        this.timeCancel = timeCancel;
    }

    public void setFromPhone(String fromPhone) {
        this.fromPhone = fromPhone;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public void setFromAddress(String fromAddress) {
        this.fromAddress = fromAddress;
    }

    public void setTimePay(String timePay) {
        this.timePay = timePay;
    }

    public void setFromAddressDetail(String fromAddressDetail) {
        this.fromAddressDetail = fromAddressDetail;
    }

    public void setFromAddressExtra(String fromAddressExtra) {
        this.fromAddressExtra = fromAddressExtra;
    }

    public void setFromLocation(String fromLocation) {
        this.fromLocation = fromLocation;
    }

    public void setToAddress(String toAddress) {
        this.toAddress = toAddress;
    }

    public void setToAddressDetail(String toAddressDetail) {
        this.toAddressDetail = toAddressDetail;
    }

    public void setToAddressExtra(String toAddressExtra) {
        this.toAddressExtra = toAddressExtra;
    }

    public void setToLocation(String toLocation) {
        this.toLocation = toLocation;
    }

    public void setGoodsWeight(String goodsWeight) {
        this.goodsWeight = goodsWeight;
    }

    public void setGoodsInfo(String goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public void setExpressWorkerId(String expressWorkerId) {
        this.expressWorkerId = expressWorkerId;
    }

    public void setExpressWorkerName(String expressWorkerName) {
        this.expressWorkerName = expressWorkerName;
    }

    public void setExpressWorkerPhone(String expressWorkerPhone) {
        this.expressWorkerPhone = expressWorkerPhone;
    }

    public void setTimePicking(String timePicking) {
        this.timePicking = timePicking;
    }

    public void setTimeDistribution(String timeDistribution) {
        this.timeDistribution = timeDistribution;
    }

    public void setTimeTake(String timeTake) {
        this.timeTake = timeTake;
    }


    /**
     * Only stores the initial countdown value. The timestamp is set separately through
     * setDistributionCountdownTimeStamp, and nothing here keeps the two in step.
     */
    public void setDistributionCountdownTime(int distributionCountdownTime) {
        this.distributionCountdownTime = distributionCountdownTime;
    }

    public void setDistributionCountdownTimeStamp(long distributionCountdownTimeStamp) {
        this.distributionCountdownTimeStamp = distributionCountdownTimeStamp;
    }

    public void setDistributionLimitTime(int distributionLimitTime) {
        this.distributionLimitTime = distributionLimitTime;
    }

    public void setDistributionTimeout(int distributionTimeout) {
        this.distributionTimeout = distributionTimeout;
    }

    /**
     * The pick-up countdown setters, like the distribution ones, store each value independently
     * with no cross-check.
     */
    public void setPickUpCountdownTime(int pickUpCountdownTime) {
        this.pickUpCountdownTime = pickUpCountdownTime;
    }

    public void setPickUpCountdownTimeStamp(long pickUpCountdownTimeStamp) {
        this.pickUpCountdownTimeStamp = pickUpCountdownTimeStamp;
    }

    public void setPickUpLimitTime(int pickUpLimitTime) {
        this.pickUpLimitTime = pickUpLimitTime;
    }

    public void setPickingUpTimeout(int pickingUpTimeout) {
        this.pickingUpTimeout = pickingUpTimeout;
    }

    public void setOrderCreationType(int orderCreationType) {
        this.orderCreationType = orderCreationType;
    }

    public void setSourceOrderSpecial(int sourceOrderSpecial) {
        this.sourceOrderSpecial = sourceOrderSpecial;
    }

    /**
     * Stores the raw text; getTotalPrePayFee maps null or empty to "0" on read.
     */
    public void setTotalPrePayFee(String totalPrePayFee) {
        this.totalPrePayFee = totalPrePayFee;
    }

    public void setTotalTipFee(String totalTipFee) {
        this.totalTipFee = totalTipFee;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public void setArrearsFee(String arrearsFee) {
        this.arrearsFee = arrearsFee;
    }

    public void setCustomerType(int customerType) {
        this.customerType = customerType;
    }

    public void setDefaultRuleFee(String defaultRuleFee) {
        this.defaultRuleFee = defaultRuleFee;
    }

    public void setDesignateType(int designateType) {
        this.designateType = designateType;
    }

    public void setDistanceFee(String distanceFee) {
        this.distanceFee = distanceFee;
    }

    public void setExpressStatusSort(int expressStatusSort) {
        this.expressStatusSort = expressStatusSort;
    }

    public void setWorkerTotalOverflowAmount(String workerTotalOverflowAmount) {
        this.workerTotalOverflowAmount = workerTotalOverflowAmount;
    }

    public void setCustomerRuleFee(String customerRuleFee) {
        this.customerRuleFee = customerRuleFee;
    }

    public void setWeightFee(String weightFee) {
        this.weightFee = weightFee;
    }

    public void setTipFee(String tipFee) {
        this.tipFee = tipFee;
    }

    public void setWorkerSubsidyFee(String workerSubsidyFee) {
        this.workerSubsidyFee = workerSubsidyFee;
    }

    public void setWorkerIncomeTotalTipFee(String workerIncomeTotalTipFee) {
        this.workerIncomeTotalTipFee = workerIncomeTotalTipFee;
    }

    public void setWorkerIncomeTipFee(String workerIncomeTipFee) {
        this.workerIncomeTipFee = workerIncomeTipFee;
    }

    public void setWorkerIncomeTipRate(String workerIncomeTipRate) {
        this.workerIncomeTipRate = workerIncomeTipRate;
    }

    public void setWorkerSubsidyRate(String workerSubsidyRate) {
        this.workerSubsidyRate = workerSubsidyRate;
    }

    public void setWorkerIncomeCarriageFee(String workerIncomeCarriageFee) {
        this.workerIncomeCarriageFee = workerIncomeCarriageFee;
    }

    public void setWorkerIncomeCarriageRate(String workerIncomeCarriageRate) {
        this.workerIncomeCarriageRate = workerIncomeCarriageRate;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setPhotoOrderImg(String photoOrderImg) {
        this.photoOrderImg = photoOrderImg;
    }

    public void setPlanRouteMinuteNum(String planRouteMinuteNum) {
        this.planRouteMinuteNum = planRouteMinuteNum;
    }

    public void setPlanRouteMileageNum(String planRouteMileageNum) {
        this.planRouteMileageNum = planRouteMileageNum;
    }

    public void setPrePayFee(String prePayFee) {
        this.prePayFee = prePayFee;
    }

    public void setRefundFee(String refundFee) {
        this.refundFee = refundFee;
    }

    public void setTimePayEnd(String timePayEnd) {
        this.timePayEnd = timePayEnd;
    }

    public void setRealPayFee(String realPayFee) {
        this.realPayFee = realPayFee;
    }

    public void setSourceOrderPlatform(String sourceOrderPlatform) {
        this.sourceOrderPlatform = sourceOrderPlatform;
    }

    public void setSourceOrderNo(String sourceOrderNo) {
        this.sourceOrderNo = sourceOrderNo;
    }

    public void setSourceOrderSeq(String sourceOrderSeq) {
        this.sourceOrderSeq = sourceOrderSeq;
    }

    public void setCustomerTotalOverflowAmount(String customerTotalOverflowAmount) {
        this.customerTotalOverflowAmount = customerTotalOverflowAmount;
    }

    public String getCustomerTotalOverflowAmount() {
        return customerTotalOverflowAmount;
    }

    public void setAppointmentType(int appointmentType) {
        this.appointmentType = appointmentType;
    }

    public void setAppointmentTime(String appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    /**
     * Returns the boxed value, which may be null, so callers should compare with Boolean.TRUE or
     * check for null before unboxing.
     */
    public Boolean getBlockWorker() {
        return isBlockWorker;
    }

    /**
     * The parameter name differs from the field name, so the assignment can skip the this. prefix.
     * Passing null puts the value back in its unset state.
     */
    public void setBlockWorker(Boolean blockWorker) {
        isBlockWorker = blockWorker;
    }

    public String getUserGroupId() {
        return userGroupId;
    }

    public void setUserGroupId(String userGroupId) {
        this.userGroupId = userGroupId;
    }

    /**
     * Both are primitive ints, so they read 0 until setPageNo or setPageSize is called, and no
     * bounds are enforced.
     */
    private int pageNo;
    private int pageSize;
    /**
     * Starts null, and getTimeRemaining reports that as "0".
     */
    private String timeRemaining;

}
