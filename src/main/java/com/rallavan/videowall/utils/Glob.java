/*
 * Static constants and helpers shared across screens: preference and key names, the store link, a
 * Snackbar shortcut, a connectivity check, and two dialogs. The no-internet dialog lives in a
 * static field so only one shows at a time, and closing it through dismissDialogNoInternet also
 * clears that field; the network-error dialog is built fresh on each call.
 */
package com.rallavan.videowall.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.Button;

import com.google.android.material.snackbar.Snackbar;
import com.rallavan.videowall.R;

/**
 * Preference names and keys shared by the screens, and the network dialogs they show.
 */
public class Glob {

    public static final String shared_pref_name = "videowall_prefs";
    public static final String key_user_uid = "user_uid";
    public static final String key_app_guide1 = "app_guide1";
    public static final String key_second_video_uploaded_time = "second_video_uploaded_time";
    public static final String key_language = "language";
    public static final String app_link = "https://play.google.com/store/apps/details?id=com.rallavan.videowall";

    /**
     * The one no-internet dialog; null while none is showing.
     */
    public static Dialog dialogNoInternet;

    public interface noInternetBackpress {
        void onBackpressedClick();
    }

    public interface Netwrokerrorcallback {
        void retryclick();
    }

    public static void showErrorSnackbar(Activity activity, String text) {
        // Attaches to the activity's content root, so it works whatever the screen's layout;
        // LENGTH_LONG is the library's longer fixed duration.
        Snackbar.make(activity.findViewById(android.R.id.content), text, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Counts a network that is still connecting as online, as BottombarActivity.isOnline does.
     */
    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when no network is active, which counts as offline.
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    /**
     * Shows the no-internet dialog unless it is already showing. It can't be cancelled: the back key
     * calls onBackpressedClick().
     */
    public static void dialogNoInternet(Activity activity, final noInternetBackpress callback) {
        // A dialog still showing blocks a second one; a dismissed one is replaced, not reused.
        if (dialogNoInternet != null && dialogNoInternet.isShowing()) return;
        dialogNoInternet = new Dialog(activity);
        dialogNoInternet.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogNoInternet.setContentView(R.layout.dialog_no_internet);
        // Neither back nor the usual cancel closes it; the key listener below decides what back
        // does.
        dialogNoInternet.setCancelable(false);
        dialogNoInternet.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogNoInternet.setOnKeyListener((dialog, keyCode, event) -> {
            // Back is consumed on both key down and key up, so the dialog never closes itself, but
            // the callback runs only on ACTION_UP, once per press; other keys pass through.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                callback.onBackpressedClick();
            }
            return keyCode == KeyEvent.KEYCODE_BACK;
        });
        dialogNoInternet.show();
    }

    public static void dismissDialogNoInternet(Activity activity) {
        if (dialogNoInternet != null && dialogNoInternet.isShowing()) {
            dialogNoInternet.dismiss();
        }
        // Cleared even when nothing was showing, so the next dialogNoInternet always builds a new
        // dialog.
        dialogNoInternet = null;
    }

    /**
     * Shows the network-error dialog; its retry button closes it and calls retryclick().
     */
    public static void dialogNetworkError(Activity activity, final Netwrokerrorcallback callback) {
        // No single-instance guard: each call shows another dialog, and it stays cancelable, so
        // back closes it without calling retryclick().
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_network_error);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button btnRetry = dialog.findViewById(R.id.btn_retry);
        btnRetry.setOnClickListener(v -> {
            // Dismissed before the callback, so a retry that opens another error dialog does not
            // stack it on this one.
            dialog.dismiss();
            callback.retryclick();
        });
        dialog.show();
    }
}
