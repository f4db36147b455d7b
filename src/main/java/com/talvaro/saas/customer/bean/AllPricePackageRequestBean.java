/*
 * Holds a list of price packages, each with its own list of price rule rows, forming a three-level
 * tree: this wrapper, AllPricePackageBean and PriceRuleDetailVOListBean. None of the classes
 * computes anything; every getter returns its field and every setter overwrites it without checks.
 * Money and limit values such as price, overFloorFee, overMileageFee and maxFlagcarryMeter are
 * Strings, so any parsing or arithmetic happens in the code that reads them. Counts such as
 * carNum, maxFloor and maxMileage are ints and read as 0 when unset.
 */
package com.talvaro.saas.customer.bean;

import java.util.List;

public class AllPricePackageRequestBean {

    /**
     * Null until setAllPricePackage is called; the setter keeps the caller's list reference rather
     * than a copy, so edits to that list are visible here.
     */
    private List<AllPricePackageBean> allPricePackage;

    public List<AllPricePackageBean> getAllPricePackage() {
        return allPricePackage;
    }

    public void setAllPricePackage(List<AllPricePackageBean> allPricePackage) {
        this.allPricePackage = allPricePackage;
    }

    /**
     * Static nested, so it can be instantiated without an enclosing wrapper; its implicit
     * no-argument constructor leaves every field at its default.
     */
    public static class AllPricePackageBean {

        private int carNum;
        private int carType;
        private String code;
        /**
         * Creation and update times are opaque Strings; this class does no date parsing and no
         * format check.
         */
        private String createTime;
        private int createUserId;
        private int id;

        /**
         * Kept as text rather than a number; no unit or format is enforced here.
         */
        private String maxFlagcarryMeter;
        private int maxFloor;
        private int maxMileage;
        /**
         * Both over-limit fees are Strings, so a value such as 12.50 keeps its exact decimal text
         * until a reader parses it.
         */
        private String overFloorFee;
        private String overMileageFee;
        private String packageName;
        private String price;
        /**
         * Null until set; holds the caller's list by reference, and each entry is an independent
         * PriceRuleDetailVOListBean.
         */
        private List<PriceRuleDetailVOListBean> priceRuleDetailVOList;
        /**
         * A String here, while PriceRuleDetailVOListBean.priceRuleId is an int, so matching a
         * package with its rule rows needs a conversion such as String.valueOf on the int.
         */
        private String priceRuleId;
        private String remark;
        private String updateTime;
        private int updateUserId;
        private int workerNumber;

        public int getCarNum() {
            return carNum;
        }

        public int getCarType() {
            return carType;
        }

        public String getCode() {
            return code;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getCreateUserId() {
            return createUserId;
        }

        public int getId() {
            return id;
        }

        public String getMaxFlagcarryMeter() {
            return maxFlagcarryMeter;
        }

        public int getMaxFloor() {
            return maxFloor;
        }

        public int getMaxMileage() {
            return maxMileage;
        }

        public String getOverFloorFee() {
            return overFloorFee;
        }

        public String getOverMileageFee() {
            return overMileageFee;
        }

        public String getPackageName() {
            return packageName;
        }

        public String getPrice() {
            return price;
        }

        public List<PriceRuleDetailVOListBean> getPriceRuleDetailVOList() {
            return priceRuleDetailVOList;
        }

        public String getPriceRuleId() {
            return priceRuleId;
        }

        public String getRemark() {
            return remark;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public int getUpdateUserId() {
            return updateUserId;
        }

        public int getWorkerNumber() {
            return workerNumber;
        }

        public void setCarNum(int carNum) {
            this.carNum = carNum;
        }

        public void setCarType(int carType) {
            this.carType = carType;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCreateUserId(int createUserId) {
            this.createUserId = createUserId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMaxFlagcarryMeter(String maxFlagcarryMeter) {
            this.maxFlagcarryMeter = maxFlagcarryMeter;
        }

        public void setMaxFloor(int maxFloor) {
            this.maxFloor = maxFloor;
        }

        public void setMaxMileage(int maxMileage) {
            this.maxMileage = maxMileage;
        }

        public void setOverFloorFee(String overFloorFee) {
            this.overFloorFee = overFloorFee;
        }

        public void setOverMileageFee(String overMileageFee) {
            this.overMileageFee = overMileageFee;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setPriceRuleDetailVOList(List<PriceRuleDetailVOListBean> priceRuleDetailVOList) {
            this.priceRuleDetailVOList = priceRuleDetailVOList;
        }

        public void setPriceRuleId(String priceRuleId) {
            this.priceRuleId = priceRuleId;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setUpdateUserId(int updateUserId) {
            this.updateUserId = updateUserId;
        }

        public void setWorkerNumber(int workerNumber) {
            this.workerNumber = workerNumber;
        }

        /**
         * One rule row inside a package: begin and end values and a price as text, with int codes
         * for rule type and value type. Static nested, so rows can be created without any package
         * instance.
         */
        public static class PriceRuleDetailVOListBean {

            /**
             * Range bounds are Strings, so comparing them as numbers needs parsing; compared as
             * text, 10 sorts before 9.
             */
            private String beginVal;
            private String endVal;
            private int id;
            private String price;
            private int priceRuleId;
            /**
             * Type codes are plain ints with no enumeration behind them here; an unset code reads
             * as 0.
             */
            private int ruleType;
            private int valType;

            public String getBeginVal() {
                return beginVal;
            }

            public String getEndVal() {
                return endVal;
            }

            public int getId() {
                return id;
            }

            public String getPrice() {
                return price;
            }

            public int getPriceRuleId() {
                return priceRuleId;
            }

            public int getRuleType() {
                return ruleType;
            }

            public int getValType() {
                return valType;
            }

            public void setBeginVal(String beginVal) {
                this.beginVal = beginVal;
            }

            public void setEndVal(String endVal) {
                this.endVal = endVal;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setPriceRuleId(int priceRuleId) {
                this.priceRuleId = priceRuleId;
            }

            public void setRuleType(int ruleType) {
                this.ruleType = ruleType;
            }

            public void setValType(int valType) {
                this.valType = valType;
            }
        }
    }
}
