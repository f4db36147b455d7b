/*
 * Holds the resource IDs of the line, oval and rectangle backgrounds, each in a focus and a normal
 * variant.
 */
package com.soldeto.verifyedittext;

public final class R$drawable {
    public static final int verify_line_bg_focus = 2131231117;
    public static final int verify_line_bg_normal = 2131231118;
    public static final int verify_oval_bg_focus = 2131231119;
    public static final int verify_oval_bg_normal = 2131231120;
    public static final int verify_rectangel_bg_normal = 2131231121;
    public static final int verify_rectangle_bg_focus = 2131231122;

    private R$drawable() {
    }
}
