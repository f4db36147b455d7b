package com.talvaro.saas.customer.bean;

/**
 * Entry of the older "address point" endpoints (create-address-book, address-book), which no
 * code calls; nothing reads or sets a member, so it carries none.
 */
public class CreateAddressBookBean {
}
