/*
 * Runnable that passes a stored int to one of three handlers chosen by index. Its constructor
 * takes that int first and the index second, so swapping them selects the wrong branch.
 */
package com.talvaro.saas.customer.activity;

public final class IndexedObjectRunnable implements Runnable {
    public final int index;
    public final Object target;
    /**
     * Passed as the int argument of whichever handler runs.
     */
    public final int code;

    public IndexedObjectRunnable(int i, int index, Object target) {
        this.index = index;
        this.target = target;
        this.code = i;
    }

    @Override
    public final void run() {
        int i = this.index;
        int i2 = this.code;
        Object obj = this.target;
        // Indexes 0 and 1 need a LoginActivity$3 target for the keyboard show and hide scrolling,
        // and any other index needs a HistoricalOrdersActivity$1.
        switch (i) {
            case 0:
                LoginActivity$3.scrollForKeyBoardShow((LoginActivity$3) obj, i2);
                return;
            case 1:
                LoginActivity$3.scrollForKeyBoardHide((LoginActivity$3) obj, i2);
                return;
            default:
                HistoricalOrdersActivity$1.invokeUpdateOngoingCount((HistoricalOrdersActivity$1) obj, i2);
                return;
        }
    }
}
