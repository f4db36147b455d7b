/*
 * ListView that measures itself tall enough to show all rows instead of scrolling, for use inside
 * another scrolling container.
 */
package com.talvaro.saas.customer.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class ItemExpandListView extends ListView {

    public ItemExpandListView(Context context) {
        super(context);
    }

    public ItemExpandListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemExpandListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 536870911 equals Integer.MAX_VALUE >> 2. With AT_MOST, the list sums its rows' heights
        // up to this cap.
        int expandSpec = MeasureSpec.makeMeasureSpec(536870911, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
