// Stand-in for Material's TabLayout: a row of tab labels; the selected one is highlighted and reported to selectedListeners.
package com.google.android.material.tabs;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

public class TabLayout extends LinearLayout {
    public static final int MODE_FIXED = 1;
    public static final int GRAVITY_FILL = 0;
    public final ArrayList<Tab> tabs = new ArrayList<>();
    public final ArrayList<ViewPagerOnTabSelectedListener> selectedListeners = new ArrayList<>();
    public Tab selected;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Tab newTab() {
        return new Tab(this);
    }

    /** Adds the tab, selected if it is the first. */
    public void addTab(Tab tab) {
        addTab(tab, tabs.isEmpty());
    }

    public void addTab(Tab tab, boolean setSelected) {
        tab.position = tabs.size();
        tabs.add(tab);
        addView(tab.view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        tab.paint(false);
        if (setSelected) {
            select(tab);
        }
    }

    public void addOnTabSelectedListener(ViewPagerOnTabSelectedListener listener) {
        if (!selectedListeners.contains(listener)) {
            selectedListeners.add(listener);
        }
    }

    /**
     * Mode is ignored in this stub, while Material's TabLayout changes how tabs are sized and
     * scrolled.
     */
    public void setTabMode(int mode) {
    }

    /**
     * Gravity is ignored here too, unlike Material, where it sets how tabs fill the row.
     */
    public void setTabGravity(int gravity) {
    }

    public int getTabCount() {
        return tabs.size();
    }

    public void select(Tab tab) {
        // Picking the selected tab again does nothing here, while Material calls each listener's
        // onTabReselected.
        if (tab == selected) {
            return;
        }
        if (selected != null) {
            selected.paint(false);
        }
        selected = tab;
        tab.paint(true);
        for (ViewPagerOnTabSelectedListener listener : new ArrayList<>(selectedListeners)) {
            listener.onTabSelected(tab);
        }
    }

    public static final class Tab {
        public final TextView view;
        public int position;

        Tab(TabLayout parent) {
            view = new TextView(parent.getContext());
            view.setGravity(Gravity.CENTER);
            view.setOnClickListener(v -> parent.select(this));
        }

        public Tab setText(CharSequence text) {
            view.setText(text);
            return this;
        }

        void paint(boolean isSelected) {
            view.setSelected(isSelected);
            view.setBackgroundColor(isSelected ? Color.rgb(63, 81, 181) : Color.rgb(224, 224, 224));
            view.setTextColor(isSelected ? Color.WHITE : Color.DKGRAY);
        }
    }

    public static class TabLayoutOnPageChangeListener implements ViewPager.OnPageChangeListener {
        public final TabLayout tabLayout;

        public TabLayoutOnPageChangeListener(TabLayout tabLayout) {
            this.tabLayout = tabLayout;
        }

        @Override
        public void onPageSelected(int position) {
            tabLayout.select(tabLayout.tabs.get(position));
        }
    }

    public static class ViewPagerOnTabSelectedListener {
        public final ViewPager viewPager;

        public ViewPagerOnTabSelectedListener(ViewPager viewPager) {
            this.viewPager = viewPager;
        }

        public void onTabSelected(Tab tab) {
            viewPager.setCurrentItem(tab.position);
        }
    }
}
