/*
 * Holds the resource ID of the app name string.
 */
package com.soldeto.verifyedittext;

public final class R$string {
    public static final int app_name = 2131820658;

    private R$string() {
    }
}
