/*
 * Holds the texts and colors for a dialog with a title, a message and left and right buttons, and
 * is Serializable so the whole object can be written out. Texts default to empty strings and
 * colors to -1, so unset parts read as blank rather than null.
 */
package com.talvaro.saas.customer.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape, and adding or
 * renaming fields changes it for previously written instances.
 */
public final class DialogMessageBean implements Serializable {
    private String title="";

    private String leftText="";

    private String rightText="";

    private String message="";

    /**
     * All four colors start at -1 and keep it until a setter runs; what a reader does with that
     * value is decided outside this class.
     */
    private int titleColor=-1;

    private int messageColor=-1;

    private int leftColor=-1;

    private int rightColor=-1;

    public final String getTitle() {
        return this.title;
    }

    /**
     * Accepts null, which replaces the empty-string default, so callers reading the title can no
     * longer count on a non-null value.
     */
    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getLeftText() {
        return this.leftText;
    }

    public final void setLeftText(String leftText) {
        this.leftText = leftText;
    }

    public final String getRightText() {
        return this.rightText;
    }

    public final void setRightText(String rightText) {
        this.rightText = rightText;
    }

    public final String getMessage() {
        return this.message;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final int getTitleColor() {
        return this.titleColor;
    }

    public final void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public final int getMessageColor() {
        return this.messageColor;
    }

    public final void setMessageColor(int messageColor) {
        this.messageColor = messageColor;
    }

    public final int getLeftColor() {
        return this.leftColor;
    }

    public final void setLeftColor(int leftColor) {
        this.leftColor = leftColor;
    }

    public final int getRightColor() {
        return this.rightColor;
    }

    public final void setRightColor(int rightColor) {
        this.rightColor = rightColor;
    }
}
