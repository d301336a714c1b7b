/*
 * Swaps the base context for the one LocaleHelper.onAttach returns before the activity attaches
 * it, so resources come through that context.
 */
package com.rallavan.videowall.Activity;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.rallavan.videowall.Language.LocaleHelper;

/**
 * Opened when the user leaves the app.
 */
public class BackActivity extends AppCompatActivity {

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }
}
