package com.example.verificationcodejavademo.model;

/**
 * A new slider puzzle from app/captcha/get: its token, the AES key for the answer and the two
 * images as Base64 PNG (the background with the hole, 310x155, and the piece column, 47x155).
 */
public class CaptchaGetIt {
    private String token;
    /**
     * 16 characters; their UTF-8 bytes are the AES/ECB/PKCS5Padding key of pointJson.
     */
    private String secretKey;
    private String originalImageBase64;
    private String jigsawImageBase64;

    public String getToken() {
        return token;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public String getOriginalImageBase64() {
        return originalImageBase64;
    }

    public String getJigsawImageBase64() {
        return jigsawImageBase64;
    }
}
