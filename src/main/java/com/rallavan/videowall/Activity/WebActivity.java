/*
 * Attaches LocaleHelper.onAttach's result as the base context, so every lookup through this
 * activity goes via that returned context.
 */
package com.rallavan.videowall.Activity;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.rallavan.videowall.Language.LocaleHelper;

/**
 * The privacy policy.
 */
public class WebActivity extends AppCompatActivity {

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }
}
