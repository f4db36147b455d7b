package com.example.verificationcodejavademo.model;

/**
 * Answer of app/captcha/check. On a pass, captchaVerification is what the SMS request sends as
 * its captchaVerification.
 */
public class CaptchaCheckIt {
    private boolean result;
    private String captchaVerification;

    public boolean getResult() {
        return result;
    }

    public String getCaptchaVerification() {
        return captchaVerification;
    }
}
