/*
 * Backs a ViewPager with a prepared list of views. A view is added to the container when its page
 * is created and removed when the page is destroyed. The page object is the view itself, and
 * isViewFromObject matches the two by identity.
 */
package com.talvaro.saas.customer.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class BasePagerAdapter<T extends View> extends PagerAdapter {
    private Context context;
    private List<T> list;
    private List<String> titles;

    public BasePagerAdapter(Context context, List<T> list, List<String> titles) {
        this.context = context;
        this.list = list;
        this.titles = titles;
    }

    public BasePagerAdapter(List<T> list) {
        this.list = list;
    }

    public BasePagerAdapter(List<T> list, List<String> titles) {
        this.list = list;
        this.titles = titles;
    }


    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(list.get(position));
    }

    public int getCount() {
        return list.size();
    }

    public CharSequence getPageTitle(int position) {
        // titles is set only by the two- and three-argument constructors; after the one-argument
        // constructor it is null here.
        return titles.get(position);
    }

    public Object instantiateItem(ViewGroup container, int position) {
        // The position wraps by the list size: with 3 views, position 4 uses index 1.
        T t = list.get(position % list.size());//防止溢出
        container.addView(t);
        return t;
    }

    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
