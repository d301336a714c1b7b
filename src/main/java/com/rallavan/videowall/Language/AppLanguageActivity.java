/*
 * Shows ten language images and, on a tap, stores the matching language code through LocaleHelper,
 * records in the app's own preferences that a language was chosen, and moves on to the next
 * screen. attachBaseContext applies the stored language before onCreate inflates the layout, so
 * this screen is drawn in the last chosen language. The default preferences' firstStart flag
 * decides where it goes next: on first start the introduction screen opens and the flag is
 * cleared, otherwise the bottom-bar screen opens. onCreate must run first, because it fills the
 * static editor and isFirstStart that the click path uses.
 */
package com.rallavan.videowall.Language;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.thekhaeng.pushdownanim.PushDownAnim;
import com.rallavan.videowall.Activity.BottombarActivity;
import com.rallavan.videowall.Activity.IntoductionActivity;
import com.rallavan.videowall.R;
import com.rallavan.videowall.utils.Glob;

public class AppLanguageActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Static, so every instance shares it, and it is assigned in onCreate, which means onClick and
     * saveLocale work only after onCreate has run.
     */
    public static SharedPreferences prefs;
    public static SharedPreferences.Editor prefsEditor;
    public ImageView englishImage,
            hindiImage,
            gujaratiImage,
            bengaliImage,
            teluguImage,
            tamilImage,
            malayalamImage,
            kannadaImage,
            marathiImage,
            punjabiImage;
    /**
     * Copied once from the default preferences' firstStart flag in onCreate, and true when that
     * flag was never written.
     */
    public boolean isFirstStart;

    public SharedPreferences defaultPrefs;

    /**
     * Wraps the incoming context with the stored language, so resources resolve in that language
     * from the first lookup, including the layout inflated in onCreate.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    /**
     * An empty code returns without saving or moving on; any other code follows the same
     * save-then-navigate path as onClick.
     */
    public void changeLocale(String lang) {
        if (lang.equalsIgnoreCase("")) return;

        saveLocale(lang);

        // Clearing firstStart here is what sends later visits to this screen on to the bottom-bar
        // screen instead of the introduction.
        if (isFirstStart) {
            startActivity(new Intent(AppLanguageActivity.this, IntoductionActivity.class));
            finish();
            // finish() does not stop this method, so the flag is still written after the activity
            // is told to close.
            SharedPreferences.Editor e = defaultPrefs.edit();
            e.putBoolean("firstStart", false);
            e.apply();
        } else {
            startActivity(new Intent(AppLanguageActivity.this, BottombarActivity.class));
            finish();
        }
    }

    @Override
    public void onClick(View v) {

        // Starts as en, so a view id that matches no case still saves English; for example, a tap
        // on R.id.tamil sets ta, which LocaleHelper stores and the next screen's attachBaseContext
        // applies.
        String language = "en";
        switch (v.getId()) {
            case R.id.english:
                language = "en";
                break;
            case R.id.hindi:
                language = "hi";
                break;
            case R.id.gujarati:
                language = "gu";
                break;
            case R.id.bengali:
                language = "bn";
                break;
            case R.id.telugu:
                language = "te";
                break;
            case R.id.tamil:
                language = "ta";
                break;
            case R.id.malayalam:
                language = "ml";
                break;
            case R.id.kannad:
                language = "kn";
                break;
            case R.id.punjabi:
                language = "pa";
                break;
            case R.id.marathi:
                language = "mr";
                break;
        }

        if (language.equalsIgnoreCase("")) return;

        // Same three steps as saveLocale: store the code, set Glob.key_language to true, and
        // commit synchronously so the flag is on disk before the next screen starts.
        LocaleHelper.setLocale(this, language);
        prefsEditor.putBoolean(Glob.key_language, true);
        prefsEditor.commit();
        if (isFirstStart) {
            startActivity(new Intent(AppLanguageActivity.this, IntoductionActivity.class));
            finish();
            SharedPreferences.Editor e = defaultPrefs.edit();
            e.putBoolean("firstStart", false);
            e.apply();
        } else {
            startActivity(new Intent(AppLanguageActivity.this, BottombarActivity.class));
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_language);
        prefs = getSharedPreferences(Glob.shared_pref_name, MODE_PRIVATE);
        prefsEditor = prefs.edit();
        englishImage = findViewById(R.id.english);
        hindiImage = findViewById(R.id.hindi);
        gujaratiImage = findViewById(R.id.gujarati);
        bengaliImage = findViewById(R.id.bengali);
        teluguImage = findViewById(R.id.telugu);
        tamilImage = findViewById(R.id.tamil);
        malayalamImage = findViewById(R.id.malayalam);
        kannadaImage = findViewById(R.id.kannad);
        punjabiImage = findViewById(R.id.punjabi);
        marathiImage = findViewById(R.id.marathi);

        englishImage.setOnClickListener(this);
        hindiImage.setOnClickListener(this);
        gujaratiImage.setOnClickListener(this);
        bengaliImage.setOnClickListener(this);
        teluguImage.setOnClickListener(this);
        tamilImage.setOnClickListener(this);
        malayalamImage.setOnClickListener(this);
        kannadaImage.setOnClickListener(this);
        punjabiImage.setOnClickListener(this);
        marathiImage.setOnClickListener(this);

        // Gives every image a press-and-release scale animation through the library and passes
        // this activity to it as the click listener once more.
        PushDownAnim.setPushDownAnimTo(englishImage, hindiImage, gujaratiImage, bengaliImage,
                teluguImage, tamilImage, malayalamImage, kannadaImage, punjabiImage, marathiImage)
                .setScale(1, 8f)
                .setDurationPush(50)
                .setDurationRelease(50)
                .setInterpolatorPush(PushDownAnim.DEFAULT_INTERPOLATOR)
                .setInterpolatorRelease(PushDownAnim.DEFAULT_INTERPOLATOR)
                .setOnClickListener(this);
        // Read with a default of true, so a fresh install takes the introduction path.
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        isFirstStart = defaultPrefs.getBoolean("firstStart", true);

    }

    /**
     * Stores the code under the LocaleHelper key in default preferences, where every screen's
     * attachBaseContext reads it, and marks in Glob.shared_pref_name that a language was chosen.
     */
    public void saveLocale(String lang) {
        LocaleHelper.setLocale(this, lang);
        prefsEditor.putBoolean(Glob.key_language, true);
        prefsEditor.commit();
    }
}
