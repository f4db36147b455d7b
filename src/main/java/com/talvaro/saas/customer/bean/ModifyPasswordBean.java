/*
 * Carries a password change request as four strings: the phone number, the new password, and a
 * verification code given as a code value plus its UUID. The fields are only stored and returned,
 * and nothing checks their format or whether they are empty.
 */
package com.talvaro.saas.customer.bean;

public class ModifyPasswordBean {

    private String codeUuid;

    public String getCodeUuid() {
        return codeUuid;
    }

    public String getCodeValue() {
        return codeValue;
    }

    public String getPassword() {
        return password;
    }

    public String getPhone() {
        return phone;
    }

    private String codeValue;
    private String password;
    private String phone;

    public void setCodeUuid(String codeUuid) {
        this.codeUuid = codeUuid;
    }

    public void setCodeValue(String codeValue) {
        this.codeValue = codeValue;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
