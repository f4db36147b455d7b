package com.talvaro.saas.customer.base;

import android.util.SparseArray;
import android.view.View;

/**
 * 通用：viewHolder 的找寻反馈实现
 */
public class ViewHolder {
    /**
     * 通过viewHolder  找到子类布局的控件
     *
     * @param itemView 子类布局的根View
     * @param viewId   控件Id
     * @param <T>      控件范type 多数为TextView、ImageView...
     * @return 通过viewId得到它控件
     */

    public static <T extends View> T getView(View itemView, int viewId) {
        // The item view's tag is the cache. The tag must be unset or a SparseArray, or this cast
        // throws.
        SparseArray<View> viewSparseArray = (SparseArray<View>) itemView.getTag();
        if (viewSparseArray == null) {
            viewSparseArray = new SparseArray<>();
            itemView.setTag(viewSparseArray);
        }
        View childIView = viewSparseArray.get(viewId);
//        如果子layout进行了复用  找到子layout再找到它的控件
        if (null == childIView) {
            childIView = itemView.findViewById(viewId);
            // A missing view stores null, which reads back as a miss, so it is looked up again
            // next time.
            viewSparseArray.put(viewId, childIView);
        }

        return (T) childIView;
    }
}
