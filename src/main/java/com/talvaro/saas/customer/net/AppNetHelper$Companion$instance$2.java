/*
 * Supplies the lazy singleton's initializer: its shared INSTANCE, when invoked, builds the single
 * AppNetHelper through the marker constructor, passing null.
 */
package com.talvaro.saas.customer.net;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AppNetHelper$Companion$instance$2 extends Lambda<AppNetHelper> implements Function0<AppNetHelper> {
    public static final AppNetHelper$Companion$instance$2 INSTANCE = new AppNetHelper$Companion$instance$2();

    @Override
    public final AppNetHelper invoke() {
        return new AppNetHelper(null);
    }

    public AppNetHelper$Companion$instance$2() {
        super(0);
    }
}
