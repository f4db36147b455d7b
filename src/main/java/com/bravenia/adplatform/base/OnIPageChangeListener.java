/*
 * Every ViewPager.OnPageChangeListener callback is a no-op, so a subclass overrides only the
 * events it handles, for example just onPageSelected.
 */
package com.bravenia.adplatform.base;

import androidx.viewpager.widget.ViewPager;

public class OnIPageChangeListener  implements ViewPager.OnPageChangeListener {
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
