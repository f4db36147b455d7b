/*
 * Feeds a ViewPager from a list of fragments and, optionally, tab titles read at the same
 * position. The constructors keep the caller's lists, not copies. getCount and getItem read the
 * fragment list. getPageTitle reads the title list, which only the three-argument constructor
 * sets, so titles need that constructor and as many entries as there are fragments.
 * addFragmentList swaps in a new fragment list and asks the pager to rebuild.
 */
package com.talvaro.saas.customer.view;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class MyFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<?> mFragment;// Fragment集合
    private List<String> mTitleList;// 页卡标题集合

    /***
     * 无标题页卡数据
     */
    public MyFragmentPagerAdapter(FragmentManager fm,
                                  List<?> fragment) {
        super(fm);
        this.mFragment = fragment;
    }

    /***
     * 有标题页卡数据
     */
    public MyFragmentPagerAdapter(FragmentManager fm,
                                  List<?> fragment, List<String> titleList) {
        super(fm);
        this.mFragment = fragment;
        this.mTitleList = titleList;
    }
    /**
     * Empties the old list before replacing it, unless the same list is passed again, then tells
     * the pager to rebuild its pages.
     */
    public void addFragmentList(List<?> fragment) {
        if (mFragment != fragment) {
            // The list cleared here is the same object the caller handed in earlier, so the
            // caller's own list is emptied too.
            mFragment.clear();
        }
        mFragment = fragment;
        notifyDataSetChanged();
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return mFragment.size();
    }

    @Override
    public Fragment getItem(int position) {
        // The list is untyped, so every element must be a Fragment or this cast throws
        // ClassCastException.
        return (Fragment) mFragment.get(position);
    }

    // 此方法用来显示tab上的名字
    @Override
    public CharSequence getPageTitle(int position) {
        // Throws if titles are missing or shorter than the fragment list, since getCount only
        // follows the fragments.
        return mTitleList.get(position);
    }

}
