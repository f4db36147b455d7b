/*
 * Holds the integer resource IDs for the attributes the PhoneCode view accepts.
 * R$styleable.PhoneCode lists these same fields, so each value has to match the ID the resource
 * table gives that attribute.
 */
package com.soldeto.verifyedittext;

public final class R$attr {
    public static final int bgFocus = 2130968679;
    public static final int bgNormal = 2130968680;
    public static final int codeLength = 2130968803;
    public static final int codeMargin = 2130968804;
    public static final int codeStyle = 2130968805;
    public static final int codeTextColor = 2130968806;
    public static final int codeTextSize = 2130968807;
    public static final int focusContentColor = 2130969072;
    public static final int focusStrokeColor = 2130969073;
    public static final int isBold = 2130969159;
    public static final int isNumber = 2130969167;
    public static final int isShowPwd = 2130969168;
    public static final int normalContentColor = 2130969465;
    public static final int normalStrokeColor = 2130969466;
    public static final int strokeSize = 2130969716;
    public static final int tvHeight = 2130969917;
    public static final int tvWidth = 2130969918;

    /**
     * The private constructor means this holder of constants is never instantiated.
     */
    private R$attr() {
    }
}
