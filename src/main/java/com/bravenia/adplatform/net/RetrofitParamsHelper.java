package com.bravenia.adplatform.net;

/**
 * The ad library's request parameters: the base URL and the user's token that its requests carry.
 */
public final class RetrofitParamsHelper {

    private static final RetrofitParamsHelper INSTANCE = new RetrofitParamsHelper();

    private String baseUrl = "";

    private String token = "";

    private RetrofitParamsHelper() {
    }

    public static RetrofitParamsHelper getInstance() {
        return INSTANCE;
    }

    public void freshToken(String token) {
        this.token = token == null ? "" : token;
    }

    public void freshBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl == null ? "" : baseUrl;
    }

}
