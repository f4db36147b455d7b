package com.talvaro.saas.customer.bean;

/**
 * Body of blocking a courier and of lifting the block; the id is sent as text.
 */
public class blockWorkerBean {
    private String workerId;

    public void setWorkerId(String workerId) {
        this.workerId = workerId;
    }
}
