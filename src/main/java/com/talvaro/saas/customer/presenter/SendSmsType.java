package com.talvaro.saas.customer.presenter;

/**
 * What an SMS code is sent for; screens pass the type as an int extra.
 */
public enum SendSmsType {
    LoginSms(1),
    LoginPassword(2),
    SettingPassword(3),
    Personal(4),
    SameCity(5);

    private final int type;

    SendSmsType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
