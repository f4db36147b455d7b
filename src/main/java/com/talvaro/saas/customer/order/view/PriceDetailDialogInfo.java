/*
 * Carries the goods description, goods weight and calculated price data that
 * PriceDetailDialog.setPriceDetailDialogInfo reads to fill the dialog.
 */
package com.talvaro.saas.customer.order.view;

import com.talvaro.saas.customer.bean.ExpressOrderCalculatePriceRequestBean;

/**
 * Each field stays null until its setter runs; the dialog treats a null bean as no price data and
 * a null tip fee as "0".
 */
public final class PriceDetailDialogInfo {

    private String goodsInfo;

    private String goodsWeight;

    private ExpressOrderCalculatePriceRequestBean expressOrderCalculatePriceRequestBean;

    public final ExpressOrderCalculatePriceRequestBean getExpressOrderCalculatePriceRequestBean() {
        return this.expressOrderCalculatePriceRequestBean;
    }

    public final String getGoodsInfo() {
        return this.goodsInfo;
    }

    public final String getGoodsWeight() {
        return this.goodsWeight;
    }

    public final void setExpressOrderCalculatePriceRequestBean(ExpressOrderCalculatePriceRequestBean express) {
        this.expressOrderCalculatePriceRequestBean = express;
    }

    public final void setGoodsInfo(String goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public final void setGoodsWeight(String goodsWeight) {
        this.goodsWeight = goodsWeight;
    }
}
