package com.rallavan.videowall.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.rallavan.videowall.Activity.PostDetailAcitivity;
import com.rallavan.videowall.Activity.SelectLanguageActivity;

/**
 * Registered for connectivity changes by the screens that need to know; each change calls the
 * screen's setNetworkdetail().
 */
public class NetworkChangeReceiver extends BroadcastReceiver {
    public final Runnable networkDetail;

    public NetworkChangeReceiver(PostDetailAcitivity activity) {
        networkDetail = activity::setNetworkdetail;
    }

    public NetworkChangeReceiver(SelectLanguageActivity activity) {
        networkDetail = activity::setNetworkdetail;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        networkDetail.run();
    }
}
