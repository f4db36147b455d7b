/*
 * Holds a named recharge rule and its list of detail tiers. Each RechargeDetailRulesBean keeps its
 * amounts as strings, so callers must parse them before doing arithmetic. Each tier also carries a
 * selected flag that starts false.
 */
package com.talvaro.saas.customer.bean;

import java.util.List;

public class RechargeRuleRequestBean {
    private List<RechargeDetailRulesBean> rechargeDetailRules;
    private String ruleName;

    /**
     * Returns the stored list object itself, or null if setRechargeDetailRules was never called.
     * Adding to or removing from it changes this bean.
     */
    public List<RechargeDetailRulesBean> getRechargeDetailRules() {
        return rechargeDetailRules;
    }



    public String getRuleName() {
        return ruleName;
    }

    public void setRechargeDetailRules(List<RechargeDetailRulesBean> rechargeDetailRules) {
        this.rechargeDetailRules = rechargeDetailRules;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public static class RechargeDetailRulesBean {
        private String giftAmount;
        private String id;
        private String rechargeAmount;
        private String rechargeRuleId;
        /**
         * Only stored here. Nothing in this class keeps at most one tier selected, so a caller
         * that wants a single choice must clear the other flags itself.
         */
        private boolean selected;

        public String getGiftAmount() {
            return giftAmount;
        }

        public String getId() {
            return id;
        }

        public String getRechargeAmount() {
            return rechargeAmount;
        }

        public String getRechargeRuleId() {
            return rechargeRuleId;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setGiftAmount(String giftAmount) {
            this.giftAmount = giftAmount;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setRechargeAmount(String rechargeAmount) {
            this.rechargeAmount = rechargeAmount;
        }

        public void setRechargeRuleId(String rechargeRuleId) {
            this.rechargeRuleId = rechargeRuleId;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
