package com.rallavan.videowall.Fragment;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

/**
 * One page of the bottom-bar screen; it keeps the pager so it can move to another page.
 */
public class UploadPostFragment extends Fragment {
    public ViewPager viewPager;

    public UploadPostFragment() {
    }

    public UploadPostFragment(ViewPager viewPager) {
        this.viewPager = viewPager;
    }
}
