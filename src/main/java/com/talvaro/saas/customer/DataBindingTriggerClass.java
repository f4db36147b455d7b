/*
 * Declares an empty public class with no fields or methods.
 */
package com.talvaro.saas.customer;

public class DataBindingTriggerClass {}
