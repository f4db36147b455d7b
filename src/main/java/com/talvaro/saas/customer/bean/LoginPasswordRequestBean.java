package com.talvaro.saas.customer.bean;

/**
 * Login result of the password login and of joining or switching a service station: the token to
 * send from now on and, once a station is bound, its number and name.
 */
public class LoginPasswordRequestBean {
    private String token;
    /**
     * "1" for a sub-account, which is already bound to its station; any other value is a main
     * account that still chooses a station.
     */
    private String isSubAccount;
    private String serviceNo;
    private String serviceName;
    private String phone;

    public String getToken() {
        return token;
    }

    public String getIsSubAccount() {
        return isSubAccount;
    }

    public String getServiceNo() {
        return serviceNo;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getPhone() {
        return phone;
    }
}
