/*
 * Gives super the context LocaleHelper.onAttach returns for the incoming base context, instead of
 * that base context itself.
 */
package com.rallavan.videowall.Auth;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.rallavan.videowall.Language.LocaleHelper;

/**
 * The sign-in screen.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }
}
