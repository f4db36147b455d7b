/*
 * Holds the view IDs used in the verify layout: the code input fields, the container, the four
 * code text views and the four views named v1 to v4.
 */
package com.soldeto.verifyedittext;

public final class R$id {
    public static final int et_code = 2131296651;
    public static final int et_code2 = 2131296652;
    public static final int ll_code = 2131296855;
    public static final int tv_code1 = 2131297467;
    public static final int tv_code2 = 2131297468;
    public static final int tv_code3 = 2131297469;
    public static final int tv_code4 = 2131297470;
    public static final int v1 = 2131297520;
    public static final int v2 = 2131297523;
    public static final int v3 = 2131297527;
    public static final int v4 = 2131297528;

    private R$id() {
    }
}
