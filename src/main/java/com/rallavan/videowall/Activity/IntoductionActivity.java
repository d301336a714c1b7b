/*
 * Before the activity is attached, the system's base context is passed through
 * LocaleHelper.onAttach and the result is attached in its place.
 */
package com.rallavan.videowall.Activity;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.rallavan.videowall.Language.LocaleHelper;

/**
 * The introduction shown on a first start.
 */
public class IntoductionActivity extends AppCompatActivity {

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }
}
