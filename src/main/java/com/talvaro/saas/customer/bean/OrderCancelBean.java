/*
 * Empty type with no fields or methods, so it carries no data.
 */
package com.talvaro.saas.customer.bean;

public class OrderCancelBean {
}
