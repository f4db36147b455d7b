// Stands in for SmartRefreshLayout 2.x (com.scwang.smart.refresh.header.ClassicsHeader): the called members only.
package com.scwang.smart.refresh.header;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.classics.ClassicsAbstract;
import com.scwang.smart.refresh.layout.api.RefreshHeader;

public class ClassicsHeader extends ClassicsAbstract implements RefreshHeader {
    public static String REFRESH_HEADER_PULLING = "下拉可以刷新";

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        // The title stays fixed; the library's header retitles it for each refresh state.
        super(context, attrs, REFRESH_HEADER_PULLING);
    }
}
