/*
 * Built in a chain: with() creates a checker, the two setters store listeners and return it, and
 * check() decides once, synchronously, from the values FirebaseRemoteConfig currently holds; it
 * fetches nothing itself, so a fetch and activate must come first for fresh values.
 */
package com.rallavan.videowall.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Decides from Remote Config whether this version must be updated: an update is needed when it is
 * required and the current version there differs from this app's versionName. Only the listener
 * given to this checker is told.
 */
public class ForceUpdateChecker {
    public static final String KEY_UPDATE_REQUIRED = "force_update_required";
    public static final String KEY_CURRENT_VERSION = "force_update_current_version";
    public static final String KEY_UPDATE_URL = "force_update_store_url";

    public interface OnUpdateNeededListener {
        void onUpdateNeeded(String updateUrl);
    }

    public interface OnNoUpdateAvailableListener {
        void onNoUpdateNeeded();
    }

    public final Context context;
    public OnUpdateNeededListener onUpdateNeededListener;
    public OnNoUpdateAvailableListener onNoUpdateAvailableListener;

    public ForceUpdateChecker(Context context) {
        this.context = context;
    }

    public static ForceUpdateChecker with(Context context) {
        return new ForceUpdateChecker(context);
    }

    public ForceUpdateChecker onUpdateNeeded(OnUpdateNeededListener listener) {
        onUpdateNeededListener = listener;
        return this;
    }

    public ForceUpdateChecker onNoUpdateNeeded(OnNoUpdateAvailableListener listener) {
        onNoUpdateAvailableListener = listener;
        return this;
    }

    public void check() {
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        // With required true, remote version "1.2" and app version "1.1", an update is needed;
        // with required false no update is needed whatever the versions. TextUtils.equals also
        // treats two nulls as equal.
        boolean updateNeeded = remoteConfig.getBoolean(KEY_UPDATE_REQUIRED)
                && !TextUtils.equals(remoteConfig.getString(KEY_CURRENT_VERSION), getAppVersion());
        if (updateNeeded) {
            // A missing listener drops that outcome silently; the other listener is not called in
            // its place.
            if (onUpdateNeededListener != null) {
                onUpdateNeededListener.onUpdateNeeded(remoteConfig.getString(KEY_UPDATE_URL));
            }
        } else if (onNoUpdateAvailableListener != null) {
            onNoUpdateAvailableListener.onNoUpdateNeeded();
        }
    }

    public String getAppVersion() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // When the package is not found, "" is returned and check() compares it like any other
            // version name.
            return "";
        }
    }
}
