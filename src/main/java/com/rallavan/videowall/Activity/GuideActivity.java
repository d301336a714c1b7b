/*
 * Attaches the context returned by LocaleHelper.onAttach instead of the one the system supplies;
 * nothing else is overridden.
 */
package com.rallavan.videowall.Activity;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.rallavan.videowall.Language.LocaleHelper;

/**
 * How to earn points.
 */
public class GuideActivity extends AppCompatActivity {

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }
}
