/*
 * Holds one page of auto-order delay options, with page number, page size and total count. The
 * list starts as an empty ArrayList, so getList is non-null unless setList is given null. getList
 * returns that same list, so adding to it changes this bean, and pageNo, pageSize and total
 * default to 0.
 */
package com.talvaro.saas.customer.bean;

import java.util.ArrayList;

public final class ThirdPlatformAutoOrderTimeStampBean {
    private ArrayList<ThirdPlatformAutoOrderTimeStamp> list = new ArrayList<ThirdPlatformAutoOrderTimeStamp>();
    private int pageNo;
    private int pageSize;
    private int total;

    public final ArrayList<ThirdPlatformAutoOrderTimeStamp> getList() {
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

    public final void setList(ArrayList<ThirdPlatformAutoOrderTimeStamp> list) {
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
