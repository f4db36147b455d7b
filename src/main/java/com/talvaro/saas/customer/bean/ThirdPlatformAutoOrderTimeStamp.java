/*
 * Describes one auto-order delay option: its delay in seconds, its display text, and id, sort,
 * status and time fields. An object comes from the two-argument constructor or is built empty and
 * filled through setters. Fields left unset stay 0, null or false.
 */
package com.talvaro.saas.customer.bean;

public final class ThirdPlatformAutoOrderTimeStamp {

    private String autoText;
    private int autoSecond;
    private long createTime;
    private int id;
    private int isort;
    private int status;
    private int updateTime;
    /**
     * Selection state kept on the item itself. Nothing here makes sure only one item in a list is
     * selected, so callers must clear the others.
     */
    private boolean selected;

    public final String getAutoText() {
        return this.autoText;
    }

    public final int getAutoSecond() {
        return this.autoSecond;
    }

    public final long getCreateTime() {
        return this.createTime;
    }

    public final int getId() {
        return this.id;
    }

    public final int getIsort() {
        return this.isort;
    }

    public final int getStatus() {
        return this.status;
    }

    public final int getUpdateTime() {
        return this.updateTime;
    }

    public final boolean getSelected() {
        return this.selected;
    }

    public final void setAutoText(String autoText) {
        this.autoText = autoText;
    }

    public final void setAutoSecond(int autoSecond) {
        this.autoSecond = autoSecond;
    }

    public final void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setIsort(int isort) {
        this.isort = isort;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final void setUpdateTime(int updateTime) {
        this.updateTime = updateTime;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Sets only the delay and its text, taking seconds first and text second. For example, new
     * ThirdPlatformAutoOrderTimeStamp(30, text) gives autoSecond 30, and every other field stays
     * 0.
     */
    public ThirdPlatformAutoOrderTimeStamp(int autoSecond, String autoText) {
        this.autoText = autoText;
        this.autoSecond = autoSecond;
    }

    public ThirdPlatformAutoOrderTimeStamp() {
    }
}
