/*
 * Empty callback with the selected goods text and its list index.
 */
package com.talvaro.saas.customer.listener;

public class OnGoodsInfoSelectListener {
    /**
     * 监听选中的下标
     *
     * @param goodInfo 选中的商品内容
     */
    public void onSelected(String goodInfo, int position) {
    }
}
