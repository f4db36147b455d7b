/*
 * Mutable holder for one page of address-book results: the entries as a list of LocalAddressInfo,
 * plus page number, page size and a total count. Values are stored as given, and the list stays
 * null until setList is called.
 */
package com.talvaro.saas.customer.bean;

import com.talvaro.saas.customer.order.address.LocalAddressInfo;

import java.util.ArrayList;

public final class AddressBookResultBean {

    private ArrayList<LocalAddressInfo> list;

    private int pageNo;

    private int pageSize;
    private int total;

    public final ArrayList<LocalAddressInfo> getList() {
        return this.list;
    }

    public final int getPageNo() {
        return this.pageNo;
    }

    public final int getPageSize() {
        return this.pageSize;
    }

    public final int getTotal() {
        return this.total;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through getList.
     */
    public final void setList(ArrayList<LocalAddressInfo> list) {
        this.list = list;
    }

    public final void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public final void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public final void setTotal(int total) {
        this.total = total;
    }
}
