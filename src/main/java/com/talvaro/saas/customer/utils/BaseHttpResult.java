/*
 * Mutable holder for a response envelope: a code, a message, ok and fail flags, and two timestamp
 * forms, exposed through plain getters and setters with no validation.
 */
package com.talvaro.saas.customer.utils;

public final class BaseHttpResult {

    private int code;
    private boolean fail;
    private String msg;

    /**
     * ok starts true while fail starts false, so a new instance reads as successful until a setter
     * changes it. The two flags are independent, and nothing keeps them opposite.
     */
    private boolean ok = true;
    /**
     * A numeric timestamp and a string timestamp are kept side by side; neither is derived from
     * the other.
     */
    private long timeStampNow;
    private String timestamp;

    public final int getCode() {
        return this.code;
    }

    public final boolean getFail() {
        return this.fail;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final boolean getOk() {
        return this.ok;
    }

    public final long getTimeStampNow() {
        return this.timeStampNow;
    }

    public final String getTimestamp() {
        return this.timestamp;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final void setFail(boolean fail) {
        this.fail = fail;
    }

    public final void setMsg(String msg) {
        this.msg = msg;
    }

    public final void setOk(boolean ok) {
        this.ok = ok;
    }

    public final void setTimeStampNow(long timeStampNow) {
        this.timeStampNow = timeStampNow;
    }

    public final void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
