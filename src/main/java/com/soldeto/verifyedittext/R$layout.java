/*
 * Holds the resource ID of the verify layout.
 */
package com.soldeto.verifyedittext;

public final class R$layout {
    public static final int verify = 2131493175;

    private R$layout() {
    }
}
