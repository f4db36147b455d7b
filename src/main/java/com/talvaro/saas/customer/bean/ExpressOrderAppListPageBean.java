package com.talvaro.saas.customer.bean;

/**
 * Page request of the order lists. expressStatus is an order status or "UNDERWAY" (every order
 * not finished yet); the two times bound the creation time in milliseconds, as text;
 * sourceOrderSpecial 2 asks for third-platform orders waiting to be sent. Unset strings are
 * omitted from the JSON.
 */
public class ExpressOrderAppListPageBean {
    private int pageNo;
    private int pageSize;
    private String expressStatus;
    private String searchKey;
    private String beginTimeStr;
    private String endTimeStr;
    private int sourceOrderSpecial;

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getExpressStatus() {
        return expressStatus;
    }

    public void setExpressStatus(String expressStatus) {
        this.expressStatus = expressStatus;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public void setBeginTimeStr(String beginTimeStr) {
        this.beginTimeStr = beginTimeStr;
    }

    public void setEndTimeStr(String endTimeStr) {
        this.endTimeStr = endTimeStr;
    }

    public void setSourceOrderSpecial(int sourceOrderSpecial) {
        this.sourceOrderSpecial = sourceOrderSpecial;
    }
}
