/*
 * Carries an SMS code check: the phone number, the code value, and the UUID of the issued code. It
 * stores the strings as given and checks none of them itself.
 */
package com.talvaro.saas.customer.bean;

public class SmsCheckBean {

  private  String codeUuid;
    private  String codeValue;
    private  String phone;

    public String getCodeUuid() {
        return codeUuid;
    }

    public String getCodeValue() {
        return codeValue;
    }

    public String getPhone() {
        return phone;
    }

    public void setCodeUuid(String codeUuid) {
        this.codeUuid = codeUuid;
    }

    public void setCodeValue(String codeValue) {
        this.codeValue = codeValue;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
