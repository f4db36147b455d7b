package com.talvaro.saas.customer.bean;

/**
 * How an order is created, as the server's orderCreationType number.
 */
public enum OrderCreationType {
    NormalOrder(1),
    CameraOrder(2),
    BatchOrder(3);

    private final int type;

    OrderCreationType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
