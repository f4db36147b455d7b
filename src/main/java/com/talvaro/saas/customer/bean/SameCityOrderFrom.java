/*
 * Names where a same-city order was started and gives each source an int code from 1 to 8. setFrom
 * changes the shared constant, so the new code is seen everywhere for the rest of the process.
 */
package com.talvaro.saas.customer.bean;

public enum SameCityOrderFrom {
    From_FromAddress(1),
    From_ToAddress(2),
    From_FromAndToAddress(3),
    From_CopyOrder(4),
    From_CameraOrder_Entrance(5),
    From_BatchOder_Entrance(6),

    From_CopyOrder_CameraOrder(7),
    From_CopyOrder_BatchOrder(8),

    ;
    private int from;

    private SameCityOrderFrom(int from) {
        this.from = from;
    }

    public final int getFrom() {
        return this.from;
    }

    public final void setFrom(int from) {
        this.from = from;
    }
}
