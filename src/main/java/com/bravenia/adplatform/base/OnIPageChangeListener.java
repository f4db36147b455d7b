package com.bravenia.adplatform.base;

import androidx.viewpager.widget.ViewPager;

/**
 * No-op page listener. Subclasses override only the callbacks they use.
 */
public class OnIPageChangeListener  implements ViewPager.OnPageChangeListener {
    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
