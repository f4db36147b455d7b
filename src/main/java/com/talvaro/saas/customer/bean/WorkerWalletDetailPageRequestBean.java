/*
 * Holds a wallet balance together with one page of wallet detail records. The outer object carries
 * the balance and a RecordBean, and RecordBean carries the paging numbers and the list of ListBean
 * entries, each describing one movement of money. Amounts and times are Strings and are not parsed
 * here. Apart from the happen amount, every getter returns exactly what was set, null included.
 */
package com.talvaro.saas.customer.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 接口名称：分页查询 钱包记录
 */

public class WorkerWalletDetailPageRequestBean implements Serializable {

    private String balanceAmount;
    /**
     * Null until set, so code reading the page must check it before reaching the list.
     */
    private RecordBean record;

    public String getBalanceAmount() {
        return balanceAmount;
    }

    public RecordBean getRecord() {
        return record;
    }

    public void setBalanceAmount(String balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public void setRecord(RecordBean record) {
        this.record = record;
    }

    public static class RecordBean {

        /**
         * The paging values default to 0 when never set, and nothing here checks that the list
         * size matches pageSize or that total covers the records shown.
         */
        private int pageNo;
        private int pageSize;
        private int total;
        /**
         * Null when never set, and may also be an empty list when the page holds no records, so
         * callers have both cases to handle.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public int getPageNo() {
            return pageNo;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getTotal() {
            return total;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setPageNo(int pageNo) {
            this.pageNo = pageNo;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public static class ListBean implements Serializable {

            private String businessNo;
            /**
             * Numeric type code kept beside its display text in businessTypeName; nothing here
             * keeps the two consistent.
             */
            private int businessType;
            private String businessTypeName;
            private String happenAmount;
            private String happenTime;
            private String id;
            private String rechargeAmount;
            private String remark;
            private String rewardAmount;

            public String getBusinessNo() {
                return businessNo;
            }

            public int getBusinessType() {
                return businessType;
            }

            public String getBusinessTypeName() {
                return businessTypeName;
            }

            /**
             * Substitutes "0" for a missing amount, so a record whose happenAmount was never set
             * reads as "0" rather than null and can be shown or parsed without a null check; an
             * empty string is still returned as is.
             */
            public String getHappenAmount() {
                return happenAmount == null ? "0" : happenAmount;
            }

            public String getHappenTime() {
                return happenTime;
            }

            public String getId() {
                return id;
            }

            public String getRechargeAmount() {
                return rechargeAmount;
            }

            public String getRemark() {
                return remark;
            }

            public String getRewardAmount() {
                return rewardAmount;
            }

            public void setBusinessNo(String businessNo) {
                this.businessNo = businessNo;
            }

            public void setBusinessType(int businessType) {
                this.businessType = businessType;
            }

            public void setBusinessTypeName(String businessTypeName) {
                this.businessTypeName = businessTypeName;
            }

            public void setHappenAmount(String happenAmount) {
                this.happenAmount = happenAmount;
            }

            public void setHappenTime(String happenTime) {
                this.happenTime = happenTime;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setRechargeAmount(String rechargeAmount) {
                this.rechargeAmount = rechargeAmount;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setRewardAmount(String rewardAmount) {
                this.rewardAmount = rewardAmount;
            }
        }
    }
}
