/*
 * Declares an empty final class with no fields or methods.
 */
package com.talvaro.saas.customer.order;

public final class OrderPayHelper {

}
