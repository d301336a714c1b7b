/*
 * Tests AppLanguageActivity: tapping a language stores its code through LocaleHelper and sets
 * key_language in the app's named preferences, then opens the introduction on first run and the
 * bottom-bar screen afterwards. Two preference stores are involved, the file named
 * Glob.shared_pref_name and the default preferences that hold firstStart. The first-run flag
 * written by the first pick stays for the rest of that test, which is why the second pick goes to
 * the main screen.
 */
package com.rallavan.videowall.Language;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.rallavan.videowall.Activity.GuideActivity;
import com.rallavan.videowall.AppTestBase;
import com.rallavan.videowall.R;
import com.rallavan.videowall.utils.Glob;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class AppLanguageActivityTest extends AppTestBase {

    /**
     * The app's own preferences file, opened in private mode, where the language-chosen flag
     * lives.
     */
    SharedPreferences appPrefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(Glob.shared_pref_name, Context.MODE_PRIVATE);
    }

    /**
     * Default preferences, where firstStart is read with true as the value when it is absent.
     */
    SharedPreferences defaultPrefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    @Test
    public void tappingAFlagStoresTheLanguageAndOpensTheIntroductionOnceThenTheMainScreen() {
        AppLanguageActivity activity = start(AppLanguageActivity.class);
        activity.findViewById(R.id.hindi).performClick();
        // Lets anything the click posted to the main looper run before the stored values are
        // checked.
        idle();
        assertEquals("hi", LocaleHelper.getLanguage(activity));
        assertTrue(appPrefs().getBoolean(Glob.key_language, false));
        // started skips a permission request and gives the short class name of the next screen.
        assertEquals(".Activity.IntoductionActivity", started(activity));
        assertTrue(activity.isFinishing());
        assertFalse(defaultPrefs().getBoolean("firstStart", true));

        // Same test, so firstStart is already false and this pick is expected to route to
        // BottombarActivity.
        activity = start(AppLanguageActivity.class);
        activity.findViewById(R.id.punjabi).performClick();
        assertEquals("pa", LocaleHelper.getLanguage(activity));
        assertEquals(".Activity.BottombarActivity", started(activity));
    }

    @Test
    public void changeLocaleSkipsAnEmptyCodeElseSavesAndRoutes() {
        // A code stored beforehand, so the checks after changeLocale("") show that the empty code
        // wrote neither the flag nor a new screen.
        LocaleHelper.setLocale(RuntimeEnvironment.getApplication(), "mr");
        AppLanguageActivity activity = start(AppLanguageActivity.class);
        activity.changeLocale("");
        assertNull(started(activity));
        assertFalse(appPrefs().getBoolean(Glob.key_language, false));
        // firstStart was never written in this test, so a real code still goes to the
        // introduction.
        activity.changeLocale("ta");
        assertEquals("ta", LocaleHelper.getLanguage(RuntimeEnvironment.getApplication()));
        assertTrue(appPrefs().getBoolean(Glob.key_language, false));
        assertEquals(".Activity.IntoductionActivity", started(activity));
    }

    @Test
    public void everyScreenIsBuiltInTheStoredLanguage() {
        // The code is stored before the screen exists; the assert expects GuideActivity's
        // resources to be built with "ml" as their first locale.
        LocaleHelper.setLocale(RuntimeEnvironment.getApplication(), "ml");
        GuideActivity screen = start(GuideActivity.class);
        assertEquals("ml", screen.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }
}
