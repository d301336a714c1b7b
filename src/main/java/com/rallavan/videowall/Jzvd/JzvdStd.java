package com.rallavan.videowall.Jzvd;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The post screen's video player: the library's standard player.
 */
public class JzvdStd extends cn.jzvd.JzvdStd {
    public JzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
