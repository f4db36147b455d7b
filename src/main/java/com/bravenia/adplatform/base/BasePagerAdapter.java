/*
 * Adapts a list of ready-made views to a ViewPager, and pages through them endlessly once there
 * are two or more. In that looping mode getCount reports Integer.MAX_VALUE, instantiateItem wraps
 * the position and moves the shared view into the container, and destroyItem leaves the view where
 * it is. With fewer than two views, each position maps straight to its list entry.
 */
package com.bravenia.adplatform.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.bravenia.adplatform.utils.AdLog;

import java.util.List;

public class BasePagerAdapter<T extends View> extends PagerAdapter {

    private Context context;

    private List<T> list;

    public BasePagerAdapter(Context context, List<T> list){
        this.context = context;
        this.list = list;
    }

    public BasePagerAdapter(List<T> list){
        this.context = null;
        this.list = list;
    }

    @Override
    public int getCount() {
        // An empty list gives 0 pages and a single view gives 1 page; from two views on, the count
        // becomes Integer.MAX_VALUE.
        int count= list.size();
        if(count>=2){
            count=Integer.MAX_VALUE;
        }
        return count;
    }

    //要定义pagerAdapter里面的viewpager条目，就需要在这个方法里面进行操作
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if(list.size()<2){
            container.addView(list.get(position));
            return list.get(position);
        }else{
            // With 3 views, position 7 shows view 7 % 3 = 1. A view can have only one parent, so
            // it is removed from its old one before it is added.
            View view = list.get(position % list.size());
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
            container.addView(view);
            return view;
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if(list.size()<2){
            AdLog.e("==================destroyItem :: " +list.size());
            container.removeView(list.get(position));
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

}
