/*
 * Endpoint path strings, without host, for token refresh, device registration and version lookup.
 */
package com.talvaro.saas.customer.net;

public interface BaseURL {
    public static final String refreshToken = "anon/refresh/token";

    public static final String registerDevice = "notification/register_device";

    public static final String updateVersion = "version/getLatestVersion";
}
