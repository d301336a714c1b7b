/*
 * Keeps the chosen language code under one key in the default shared preferences and applies it to
 * a context's configuration. onAttach reads the stored code, falling back to the device language
 * or a given default, and hands it to setLocale, which writes it back and builds the localized
 * context.
 */
package com.rallavan.videowall.Language;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.preference.PreferenceManager;

import java.util.Locale;

public class LocaleHelper {

    public static String getStoredLanguage(Context context, String defaultLanguage) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString("Locale.Helper.Selected.Language", defaultLanguage);
    }

    public static String getLanguage(Context context) {
        // The fallback is used only when no code is stored, and it reads the JVM default locale,
        // which setLocale itself replaces.
        return getStoredLanguage(context, Locale.getDefault().getLanguage());
    }

    public static Context onAttach(Context context) {
        // Because setLocale rewrites the key, the first attach stores the device language, for
        // example hi on a Hindi device, before the user has picked anything.
        String lang = getStoredLanguage(context, Locale.getDefault().getLanguage());
        return setLocale(context, lang);
    }

    public static Context setLocale(Context context, String language) {
        SharedPreferences.Editor pe = PreferenceManager.getDefaultSharedPreferences(context).edit();
        pe.putString("Locale.Helper.Selected.Language", language);
        pe.apply();

        // From API 24 a new context carrying the configuration is returned and must be the one
        // used; below that the shared Resources are updated in place and the same context comes
        // back.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            Locale locale = new Locale(language);
            Locale.setDefault(locale);
            Configuration configuration = context.getResources().getConfiguration();
            configuration.setLocale(locale);
            configuration.setLayoutDirection(locale);
            return context.createConfigurationContext(configuration);
        } else {
            Locale locale = new Locale(language);
            Locale.setDefault(locale);

            Resources resources = context.getResources();
            Configuration configuration = resources.getConfiguration();
            configuration.locale = locale;
            configuration.setLayoutDirection(locale);
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());

            return context;
        }
    }

    public static Context onAttach(Context context, String defaultLanguage) {
        String lang = getStoredLanguage(context, defaultLanguage);
        return setLocale(context, lang);
    }

}
