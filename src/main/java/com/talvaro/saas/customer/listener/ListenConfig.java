/*
 * Holds two OnBatchOrderOperateListener slots in static fields, reached through the single
 * INSTANCE, so any code in the process can register and fetch the same listeners.
 */
package com.talvaro.saas.customer.listener;

public final class ListenConfig {

    public static final ListenConfig INSTANCE = new ListenConfig();

    private static OnBatchOrderOperateListener onBatchOrderOperateListener;
    private static OnBatchOrderOperateListener onBatchOrderCreateListener;

    /**
     * Private constructor keeps INSTANCE the only object.
     */
    private ListenConfig() {

    }

    public final OnBatchOrderOperateListener getOnBatchOrderCreateListener() {
        return onBatchOrderCreateListener;
    }

    /**
     * Overwrites any earlier listener; the getters return null until their setter runs.
     */
    public final void setOnBatchOrderCreateListener(OnBatchOrderOperateListener onBatchOrderCreateListener_) {
        onBatchOrderCreateListener = onBatchOrderCreateListener_;
    }

    public final OnBatchOrderOperateListener getOnBatchOrderOperateListener() {
        return onBatchOrderOperateListener;
    }

    public final void setOnBatchOrderOperateListener(OnBatchOrderOperateListener onBatchOrderOperateListener_) {
        onBatchOrderOperateListener = onBatchOrderOperateListener_;
    }
}
