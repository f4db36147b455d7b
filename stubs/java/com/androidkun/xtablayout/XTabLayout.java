// Stands in for XTabLayout (com.androidkun:XTabLayout 1.1.x, com.androidkun.xtablayout.XTabLayout): the called members only.
package com.androidkun.xtablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/** A row of text tabs with an indicator under the selected one; one selection listener. */
public class XTabLayout extends HorizontalScrollView {
    /**
     * Tab text colours, the black indicator, the 15sp text size and the padding are fixed in this
     * stub, and none of the xTab attributes from the layout are read, unlike XTabLayout, which
     * takes these from its attributes.
     */
    private static final int SELECTED_COLOR = Color.BLACK, NORMAL_COLOR = Color.GRAY;

    private final List<Tab> tabs = new ArrayList<>();
    private final LinearLayout strip;
    private final Paint indicatorPaint = new Paint();
    private Tab selectedTab;
    private OnTabSelectedListener listener;
    private int xTabDisplayNum;

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    public static final class Tab {
        private XTabLayout parent;
        private TextView view;
        private CharSequence text;
        private int position = -1;

        public int getPosition() {
            return position;
        }

        public Tab setText(CharSequence text) {
            this.text = text;
            if (view != null) view.setText(text);
            return this;
        }

        public void select() {
            if (parent == null) throw new IllegalArgumentException("Tab not attached to a TabLayout");
            parent.selectTab(this);
        }
    }

    public XTabLayout(Context context) {
        this(context, null);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        strip = new LinearLayout(context);
        strip.setOrientation(LinearLayout.HORIZONTAL);
        addView(strip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(SELECTED_COLOR);
        setWillNotDraw(false);
    }

    /** How many tabs share the visible width; 0 lets each tab take its text width. */
    public void setxTabDisplayNum(int xTabDisplayNum) {
        this.xTabDisplayNum = xTabDisplayNum;
        requestLayout();
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    public Tab newTab() {
        Tab tab = new Tab();
        tab.parent = this;
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setSingleLine(true);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        view.setPadding(padding, 0, padding, 0);
        view.setOnClickListener(v -> tab.select());
        tab.view = view;
        return tab;
    }

    public void addTab(Tab tab, boolean setSelected) {
        tab.position = tabs.size();
        tab.view.setText(tab.text);
        tabs.add(tab);
        strip.addView(tab.view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        updateTabViews();
        if (setSelected) selectTab(tab);
    }

    public Tab getTabAt(int index) {
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    public int getTabCount() {
        return tabs.size();
    }

    public void removeAllTabs() {
        strip.removeAllViews();
        for (Tab tab : tabs) tab.position = -1;
        tabs.clear();
        selectedTab = null;
    }

    /** Makes one tab per page title; swiping the pager selects the tab, and selecting a tab turns the pager. */
    public void setupWithViewPager(final ViewPager viewPager) {
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter == null) throw new IllegalArgumentException("ViewPager does not have a PagerAdapter set");
        removeAllTabs();
        for (int i = 0; i < adapter.getCount(); i++) {
            addTab(newTab().setText(adapter.getPageTitle(i)), false);
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                Tab tab = getTabAt(position);
                if (tab != null && tab != selectedTab) tab.select();
            }
        });
        setOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(Tab tab) {
            }

            @Override
            public void onTabReselected(Tab tab) {
            }
        });
        Tab current = getTabAt(viewPager.getCurrentItem());
        if (current != null) selectTab(current);
    }

    void selectTab(Tab tab) {
        Tab previous = selectedTab;
        if (previous == tab) {
            if (listener != null) listener.onTabReselected(tab);
            return;
        }
        selectedTab = tab;
        updateTabViews();
        if (previous != null && listener != null) listener.onTabUnselected(previous);
        if (listener != null) listener.onTabSelected(tab);
        post(() -> {
            if (selectedTab == tab) smoothScrollTo(tab.view.getLeft() - (getWidth() - tab.view.getWidth()) / 2, 0);
        });
    }

    private void updateTabViews() {
        for (Tab tab : tabs) {
            boolean selected = tab == selectedTab;
            tab.view.setSelected(selected);
            tab.view.setTextColor(selected ? SELECTED_COLOR : NORMAL_COLOR);
            tab.view.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        for (Tab tab : tabs) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tab.view.getLayoutParams();
            lp.width = xTabDisplayNum > 0 && width > 0 ? width / xTabDisplayNum : LinearLayout.LayoutParams.WRAP_CONTENT;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (selectedTab == null || selectedTab.view.getWidth() == 0) return;
        float density = getResources().getDisplayMetrics().density;
        TextView view = selectedTab.view;
        float textWidth = Math.min(view.getWidth(), view.getPaint().measureText(String.valueOf(view.getText())));
        float left = view.getLeft() + (view.getWidth() - textWidth) / 2f;
        canvas.drawRect(left, getHeight() - 2 * density, left + textWidth, getHeight(), indicatorPaint);
    }
}
