package com.talvaro.saas.customer.main.drawer;

/**
 * The rows of the "mine" menu and the left drawer, in their display order.
 */
public enum LeftDrawerItemType {
    MyOrder(1),
    MyWallet(2),
    InviteCode(3),
    Partner(4),
    DefaultAddress(5),
    CustomService(6),
    Setting(7),
    ContactBusinessesManager(8);

    private final int type;

    LeftDrawerItemType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
