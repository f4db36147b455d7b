package com.talvaro.saas.customer.net;

import t4.Function0;

import u4.Lambda;

final class AppNetHelper$Companion$instance$2 extends Lambda implements Function0<AppNetHelper> {
    public static final AppNetHelper$Companion$instance$2 INSTANCE = new AppNetHelper$Companion$instance$2();

    /**
     * Builds the shared AppNetHelper through the marker constructor, passing null.
     */
    @Override
    public final AppNetHelper invoke() {
        return new AppNetHelper(null);
    }

    public AppNetHelper$Companion$instance$2() {
        // Zero arguments, matching Function0.
        super(0);
    }
}
