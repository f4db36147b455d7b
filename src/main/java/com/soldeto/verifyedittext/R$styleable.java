/*
 * Describes the PhoneCode attribute set. The PhoneCode array holds attribute IDs from R$attr, and
 * each PhoneCode_ constant is the position of its attribute in that array.
 */
package com.soldeto.verifyedittext;

public final class R$styleable {
    /**
     * A TypedArray read with PhoneCode is indexed by these constants, so PhoneCode_codeLength (2)
     * reads the codeLength value.
     */
    public static final int PhoneCode_bgFocus = 0;
    public static final int PhoneCode_bgNormal = 1;
    public static final int PhoneCode_codeLength = 2;
    public static final int PhoneCode_codeMargin = 3;
    public static final int PhoneCode_codeStyle = 4;
    public static final int PhoneCode_codeTextColor = 5;
    public static final int PhoneCode_codeTextSize = 6;
    public static final int PhoneCode_focusContentColor = 7;
    public static final int PhoneCode_focusStrokeColor = 8;
    public static final int PhoneCode_isBold = 9;
    public static final int PhoneCode_isNumber = 10;
    public static final int PhoneCode_isShowPwd = 11;
    public static final int PhoneCode_normalContentColor = 12;
    public static final int PhoneCode_normalStrokeColor = 13;
    public static final int PhoneCode_strokeSize = 14;
    public static final int PhoneCode_tvHeight = 15;
    public static final int PhoneCode_tvWidth = 16;
    /**
     * Order matters: entry n must be the attribute whose PhoneCode_ constant is n. For example,
     * index 2 is R$attr.codeLength. Reordering one side without the other makes every read return
     * the wrong attribute.
     */
    public static final int[] PhoneCode = {R$attr.bgFocus, R$attr.bgNormal, R$attr.codeLength, R$attr.codeMargin, R$attr.codeStyle, R$attr.codeTextColor, R$attr.codeTextSize, R$attr.focusContentColor, R$attr.focusStrokeColor, R$attr.isBold, R$attr.isNumber, R$attr.isShowPwd, R$attr.normalContentColor, R$attr.normalStrokeColor, R$attr.strokeSize, R$attr.tvHeight, R$attr.tvWidth};

    private R$styleable() {
    }
}
