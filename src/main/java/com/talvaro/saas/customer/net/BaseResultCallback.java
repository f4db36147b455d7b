/*
 * Declares four boolean flags, named for loading display, tips and back-key blocking.
 */
package com.talvaro.saas.customer.net;

public interface BaseResultCallback {

    boolean needShowLoading();

    boolean shouldHideLoading();

    boolean showTip();

    boolean disallowKeyBack();

}
