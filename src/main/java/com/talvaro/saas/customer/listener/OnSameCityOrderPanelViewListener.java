package com.talvaro.saas.customer.listener;

import com.talvaro.saas.customer.order.address.LocalAddressInfo;

/**
 * 同城订单参数填写
 */

public class OnSameCityOrderPanelViewListener {
    /**
     * 查看时间轴
     */
    public void onLookTimeLine() {
    }

    /**
     * 地址重新定位
     */
    public void onMapLocationFresh() {
    }

    /**
     * 跑男位置重新定位
     */
    public void onCourierMapLocationFresh() {
    }

    /**
     * 刷新寄件地址
     */
    public void onFromAddressFresh(LocalAddressInfo fromAddress) {
    }

    /**
     * 刷新收件地址
     */
    public void onToAddressFresh(LocalAddressInfo toAddress) {
    }

    /**
     * 刷新物品和物品重量
     */
    public void onGoodsInfoFresh(String goodsInfo, String goodsWeight) {
    }

    /**
     * 小费
     */
    public void onTipFeesFresh(String tipFees) {
    }

    /**
     * 刷新取件时间
     */
    public void onPickupTimeFresh(String time, String timeText) {
    }

    /**
     * 特殊需求切换
     */
    public void onSpecialManDeliveryChoiceViewListener(boolean isNeedSpecialMan) {
    }

    /**
     * 刷新地址信息
     */
    public void onAddressFresh(LocalAddressInfo fromAddress) {
    }

    /**
     * 订单备注
     */
    public void onRemarksFresh(String remarks) {
    }

    /**
     * 订单凭证图片
     */
    public void onOderImageFresh(String imageStr) {
    }

    /**
     * 屏蔽跑男
     */
    public void onBlockCourier() {
    }

    /**
     * 充值余额
     */
    public void onRecharge() {
    }

    /**
     * 确认支付
     */
    public void onSureToPay() {
    }

    /**
     * 刷新数据
     */
    public void onFreshData() {
    }

    /**
     * 批量下单数量
     */
    public void onBatchOrderNumFresh(int orderNum) {
    }

    /**
     * 关闭页面回调
     */
    public void onExitPage() {
    }

    /**
     * 查看价格明细
     */
    public void onPreViewPriceDetail() {
    }
}
