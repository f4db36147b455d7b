/*
 * Serializable pair of public string fields, codeUuid and codeValue, read and written directly.
 */
package com.talvaro.saas.customer.bean;

import java.io.Serializable;

public class BaseBean implements Serializable {

    public String codeUuid;

    public String codeValue;
}
