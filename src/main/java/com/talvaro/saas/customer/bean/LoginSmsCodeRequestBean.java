package com.talvaro.saas.customer.bean;

/**
 * Result of the SMS-code login. serviceNo and serviceName name the station used last, and stay
 * null for an account that has not chosen one yet.
 */
public class LoginSmsCodeRequestBean {
    private String token;
    private String serviceNo;
    private String serviceName;
    /**
     * True when this login created the account.
     */
    private boolean firstLogin;

    public String getToken() {
        return token;
    }

    public String getServiceNo() {
        return serviceNo;
    }

    public String getServiceName() {
        return serviceName;
    }

    public boolean isFirstLogin() {
        return firstLogin;
    }
}
