// Stand-in for ArcNavigationView: a material NavigationView (without the arc-shaped edge).
package com.rom4ek.arcnavigationview;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.navigation.NavigationView;

public class ArcNavigationView extends NavigationView {
    public ArcNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
