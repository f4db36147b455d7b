/*
 * Mutable holder for a name, a service number and a join flag; isJoin and setJoin read and write
 * the flag, which is false until set.
 */
package com.talvaro.saas.customer.bean;

public class AgentServiceBean {
    private boolean isJoin;
    private String name;
    private String serviceNo;

    public String getName() {
        return this.name;
    }

    public String getServiceNo() {
        return this.serviceNo;
    }

    public boolean isJoin() {
        return this.isJoin;
    }

    public void setJoin(boolean isJoin) {
        this.isJoin = isJoin;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setServiceNo(String serviceNo) {
        this.serviceNo = serviceNo;
    }
}
