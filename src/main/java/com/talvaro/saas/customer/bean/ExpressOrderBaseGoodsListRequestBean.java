package com.talvaro.saas.customer.bean;

/**
 * One kind of goods offered for an order. id, name and the two icon URLs come from the server;
 * selected and selectedTimeStamp are the selection dialog's own state and are never sent.
 */
public class ExpressOrderBaseGoodsListRequestBean {
    private int id;
    private String name;
    /**
     * Icon shown while not selected, and the one shown while selected.
     */
    private String icon;
    private String activeIcon;
    private boolean selected;
    /**
     * When the item was last selected, in milliseconds; the dialog drops the earliest selection
     * first.
     */
    private long selectedTimeStamp;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getActiveIcon() {
        return activeIcon;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public long getSelectedTimeStamp() {
        return selectedTimeStamp;
    }

    public void setSelectedTimeStamp(long selectedTimeStamp) {
        this.selectedTimeStamp = selectedTimeStamp;
    }
}
