package com.rallavan.videowall.Fragment;

import androidx.fragment.app.Fragment;

/**
 * One page of the bottom-bar screen.
 */
public class HomeFragment extends Fragment {
}
