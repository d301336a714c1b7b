/*
 * Builds a row of equal-width text tabs for a ViewPager and keeps the two in step. initialize()
 * installs a FragmentPagerAdapter over the given list, adds one TextView per fragment to tabs, and
 * registers a page listener; select() recolours the tabs, and the two icon setters put a drawable
 * above the fourth or fifth tab's text. initialize() is meant to run once: a second call adds
 * another set of tabs and another listener.
 */
package com.rallavan.videowall.spacetablayout;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * The bottom tab bar: one tab a fragment, each named after its fragment. initialize() puts the
 * fragments on the ViewPager; a tap on a tab selects its page, and a page change marks its tab.
 */
public class SpaceTabLayout extends LinearLayout {
    public final List<TextView> tabs = new ArrayList<>();

    public SpaceTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void initialize(final ViewPager viewPager, FragmentManager fragmentManager,
                           final List<Fragment> fragments, Activity activity) {
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the page on screen reach the resumed
        // state; pages come straight from the caller's list by index.
        viewPager.setAdapter(new FragmentPagerAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        for (int i = 0; i < fragments.size(); i++) {
            final int page = i;
            TextView tab = new TextView(getContext());
            // HomeFragment becomes "Home"; every "Fragment" in the simple name is removed, not
            // only a suffix.
            tab.setText(fragments.get(i).getClass().getSimpleName().replace("Fragment", ""));
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(v -> viewPager.setCurrentItem(page));
            // Width 0 with weight 1 splits the bar evenly, so five tabs each take a fifth.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            tabs.add(tab);
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // Marks the starting page's tab, since the listener fires only on later page changes.
        select(viewPager.getCurrentItem());
    }

    public void select(int position) {
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setSelected(i == position);
            // Opaque ARGB colours: the selected tab takes the first of each pair, every other tab
            // the second.
            tabs.get(i).setBackgroundColor(i == position ? 0xFF3F51B5 : 0xFFFFFFFF);
            tabs.get(i).setTextColor(i == position ? 0xFFFFFFFF : 0xFF212121);
        }
    }

    public void setTabFourIcon(int drawable) {
        // Needs at least four tabs, else tabs.get(3) throws IndexOutOfBoundsException; 0 for the
        // other sides leaves them without a drawable.
        tabs.get(3).setCompoundDrawablesWithIntrinsicBounds(0, drawable, 0, 0);
    }

    public void setTabFiveIcon(int drawable) {
        // Needs at least five tabs, else tabs.get(4) throws.
        tabs.get(4).setCompoundDrawablesWithIntrinsicBounds(0, drawable, 0, 0);
    }
}
