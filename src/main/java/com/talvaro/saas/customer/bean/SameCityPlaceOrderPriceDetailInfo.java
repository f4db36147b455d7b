/*
 * Holds one row of a price breakdown as a title and a price. Both are strings, so the price stays
 * as formatted text rather than a number. It is built either with both values or empty, leaving
 * both null.
 */
package com.talvaro.saas.customer.bean;

public final class SameCityPlaceOrderPriceDetailInfo {
    private String title;
    private String price;

    public final String getPrice() {
        return this.price;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setPrice(String price) {
        this.price = price;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public SameCityPlaceOrderPriceDetailInfo(String title, String price) {
        this.title = title;
        this.price = price;
    }

    public SameCityPlaceOrderPriceDetailInfo() {

    }
}
