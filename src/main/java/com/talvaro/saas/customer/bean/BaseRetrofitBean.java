/*
 * Generic Serializable envelope: an int code, a message, timestamp text and a typed data payload.
 */
package com.talvaro.saas.customer.bean;

import java.io.Serializable;

public class BaseRetrofitBean<T> implements Serializable {
    public int code;
    public T data;
    public String msg;
    public String timestamp;
}
