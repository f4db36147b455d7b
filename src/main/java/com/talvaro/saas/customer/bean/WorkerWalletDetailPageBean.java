package com.talvaro.saas.customer.bean;

/**
 * Page request of the wallet statement. businessType -1 asks for every type (see
 * utils.Consts.balance_list); pageNo starts at 1.
 */
public class WorkerWalletDetailPageBean {
    private int businessType;
    private int pageNo;
    private int pageSize;

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
