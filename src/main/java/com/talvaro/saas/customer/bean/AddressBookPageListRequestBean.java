/*
 * Mutable holder for an address-list query: an address type code, a page number, a page size and a
 * search key. No field is checked, so unset ints read as 0 and an unset key reads as null.
 */
package com.talvaro.saas.customer.bean;

public final class AddressBookPageListRequestBean {

    private int addressType;

    /**
     * Page number and size are stored as given, with no bounds check; zero or negative values are
     * not rejected here.
     */
    private int pageNo;

    private int pageSize;
    private String searchKey;

    public final int getAddressType() {
        return this.addressType;
    }

    public final int getPageNo() {
        return this.pageNo;
    }

    public final int getPageSize() {
        return this.pageSize;
    }

    public final String getSearchKey() {
        return this.searchKey;
    }

    public final void setAddressType(int addressType) {
        this.addressType = addressType;
    }

    public final void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public final void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public final void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }
}
