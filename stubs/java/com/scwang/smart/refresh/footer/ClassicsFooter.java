// Stands in for SmartRefreshLayout 2.x (com.scwang.smart.refresh.footer.ClassicsFooter): the called members only.
package com.scwang.smart.refresh.footer;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.classics.ClassicsAbstract;
import com.scwang.smart.refresh.layout.api.RefreshFooter;

public class ClassicsFooter extends ClassicsAbstract implements RefreshFooter {
    public static String REFRESH_FOOTER_PULLING = "上拉加载更多";

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        // Only this title is ever shown; the library's footer retitles it for each refresh state.
        super(context, attrs, REFRESH_FOOTER_PULLING);
        mArrowView.setRotation(180);
    }
}
