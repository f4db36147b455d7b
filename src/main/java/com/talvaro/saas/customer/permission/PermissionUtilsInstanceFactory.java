/*
 * Zero-argument function that builds a new PermissionUtils. PermissionUtils hands it to
 * LazyKt.lazy, which calls it to create the single instance.
 */
package com.talvaro.saas.customer.permission;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PermissionUtilsInstanceFactory extends Lambda implements Function0 {
    public static final PermissionUtilsInstanceFactory INSTANCE = new PermissionUtilsInstanceFactory();

    public PermissionUtilsInstanceFactory() {
        super(0);
    }

    @Override
    public final PermissionUtils invoke() {
        return new PermissionUtils(null);
    }
}
