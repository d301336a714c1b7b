/*
 * Runs the main screen for a signed-in user: a five-page ViewPager driven by a bottom tab bar, a
 * side drawer, interstitial ads and an app-update check. onCreate loads the FFmpeg binary and an
 * AdMob interstitial. For a signed-in Firebase user it then saves the uid, shows the first-run
 * guide, wires the drawer, reads the user record and messaging token, and binds the tabs unless an
 * update dialog already exists. A page-change listener shows ads on pages 2, 3 and 4, and the
 * skipAd flag lets one drawer-driven page change pass without one. Drawer items switch pages, open
 * other screens, share a banner, rate the app or rerun the update check, whose dialogs come back
 * through onUpdateNeeded and onNoUpdateNeeded.
 */
package com.rallavan.videowall.Activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.makeramen.roundedimageview.RoundedImageView;
import com.rom4ek.arcnavigationview.ArcNavigationView;
import com.rallavan.videowall.Auth.MainActivity;
import com.rallavan.videowall.Fragment.DownloadFragment;
import com.rallavan.videowall.Fragment.HomeFragment;
import com.rallavan.videowall.Fragment.PointFragment;
import com.rallavan.videowall.Fragment.ProfileFragment;
import com.rallavan.videowall.Fragment.UploadPostFragment;
import com.rallavan.videowall.Language.LocaleHelper;
import com.rallavan.videowall.R;
import com.rallavan.videowall.libffmpeg.FFmpeg;
import com.rallavan.videowall.libffmpeg.FFmpegLoadBinaryResponseHandler;
import com.rallavan.videowall.libffmpeg.exceptions.FFmpegNotSupportedException;
import com.rallavan.videowall.spacetablayout.SpaceTabLayout;
import com.rallavan.videowall.utils.ForceUpdateChecker;
import com.rallavan.videowall.utils.Glob;

import listener.InterstitialAdListener;
import listener.RemoteConfigListener;
import listener.TokenListener;
import listener.UserDataListener;
import listener.FbInterstitialListener;

import java.util.ArrayList;
import java.util.List;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;
import uk.co.deanwild.materialshowcaseview.ShowcaseConfig;
import uk.co.deanwild.materialshowcaseview.ShowcaseTooltip;

import helper.RatingViewHelper;

public class BottombarActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener,
        ForceUpdateChecker.OnUpdateNeededListener, ForceUpdateChecker.OnNoUpdateAvailableListener {
    public String adImageKey = "app_ad_image";
    public String storeUrl;
    public DatabaseReference userDatabaseRef;
    public SharedPreferences prefs, notificationPrefs;
    public static boolean tabThreeClicked = false;
    /**
     * Guards the one-time binding of the tab bar to the pager. onCreate and the update dialog's
     * button set it when they bind, and the drawer's update check sets it before its own check.
     */
    public Boolean tabsInitialized = false;
    public boolean guideShown;
    public ImageView guideView1, guideView2, guideView3, guideView4, guideView5;
    public Dialog updateDialog, noUpdateDialog;

    public String        userUid;
    public DrawerLayout  drawerLayout;
    public Toolbar       toolbar;
    public ImageView     adImage;
    public RoundedImageView profileImage;
    public TextView      profileName;

    public RelativeLayout adProgressLayout;
    public com.facebook.ads.InterstitialAd fbInterstitialAd;
    public FirebaseRemoteConfig remoteConfig;
    public String secondaryUrl;
    /**
     * When true, the next selected page shows no interstitial. onPageSelected clears it after any
     * selection, so it covers exactly one page change.
     */
    public boolean skipAd = false;
    public InterstitialAd interstitialAd;
    public SpaceTabLayout spaceTabLayout;
    /**
     * Pages in the order handed to the tab bar: 0 home, 1 downloads, 2 upload, 3 points, 4
     * profile. The page listener, drawer items, notification redirect and back handling all rely
     * on these indexes.
     */
    public List<Fragment> fragments;
    public ViewPager viewPager;

    /**
     * Asks the FFmpeg wrapper to load its binary for this context. It is called first in onCreate,
     * and nothing here waits for it to finish.
     */
    public void LoadFFMPEG() {
        FFmpeg f = FFmpeg.getInstance(this);
        try {
            // Every callback is empty, so a load that succeeds or fails changes nothing here. Only
            // an unsupported-device exception is reported, as a printed stack trace.
            f.loadBinary(new FFmpegLoadBinaryResponseHandler() {
                @Override
                public void onFailure() {

                }

                @Override
                public void onSuccess() {

                }

                @Override
                public void onSuccess(String message) {

                }

                @Override
                public void onFailure(String message) {

                }

                @Override
                public void onFinish() {

                }
            });
        } catch (FFmpegNotSupportedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bottombar);
        // The same preference file stores the uid and the guide flag, and is opened again for the
        // notification reset further down.
        prefs = getSharedPreferences(Glob.shared_pref_name, MODE_PRIVATE);
        LoadFFMPEG();

        // The AdMob interstitial is requested at creation so it may already be loaded by the time
        // page 2 or 3 is selected. Its listener gets this activity, and reloadInterstitialAd can
        // request another ad later.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        interstitialAd.setAdListener(new InterstitialAdListener(this));
        interstitialAd.loadAd(new AdRequest.Builder().build());

        adImage       = findViewById(R.id.ad_image);
        toolbar       = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        drawerLayout      = findViewById(R.id.drawer_layout);
        spaceTabLayout    = findViewById(R.id.bottom_navigation);
        viewPager         = findViewById(R.id.viewPager);

        fragments = new ArrayList<>();

        // DownloadFragment and UploadPostFragment receive the pager itself. All five must be in
        // the list before the tab bar is bound, because binding takes the whole list.
        fragments.add(new HomeFragment());
        fragments.add(new DownloadFragment(viewPager));
        fragments.add(new UploadPostFragment(viewPager));
        fragments.add(new PointFragment());
        fragments.add(new ProfileFragment());

        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();

        if (user != null) {
            userUid       = user.getUid();

            // commit writes synchronously, so the uid is on disk before the listeners started
            // below run.
            SharedPreferences.Editor edP = prefs.edit();
            edP.putString(Glob.key_user_uid, userUid);
            edP.commit();

            // The guide flag defaults to false, so a fresh install shows the guide. showGuide sets
            // the flag to true at once.
            guideShown = prefs.getBoolean(Glob.key_app_guide1, false);

            /******************************************
             *************  Initial Guide *************
             *****************************************/
            if (!guideShown) {

                // These five views are only looked up when the guide is about to run, so they stay
                // null otherwise.
                guideView1 = findViewById(R.id.iv1);
                guideView2 = findViewById(R.id.iv2);
                guideView3 = findViewById(R.id.iv3);
                guideView4 = findViewById(R.id.iv4);
                guideView5 = findViewById(R.id.iv5);
                showGuide();
            }

            /******************************************
             ****************** Drawer ****************
             *****************************************/
            ArcNavigationView navigationView = findViewById(R.id.nav_view);

            // syncState makes the toolbar's drawer icon match the drawer's current open or closed
            // state.
            ActionBarDrawerToggle mDrawerToggle = new ActionBarDrawerToggle(this,
                    drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);

            drawerLayout.addDrawerListener(mDrawerToggle);
            mDrawerToggle.syncState();

            navigationView.setNavigationItemSelectedListener(this);

            // The drawer's user name and photo sit in its first header view. UserDataListener
            // receives this activity, which holds those views as public fields.
            View hView = navigationView.getHeaderView(0);
            profileImage = hView.findViewById(R.id.imgPhoto);
            profileName = hView.findViewById(R.id.tvName);

            // Reads, one time only, the User nodes whose uuid child equals the current uid. It
            // does not keep listening for later changes.
            FirebaseDatabase.getInstance().getReference("User").orderByChild("uuid").equalTo(userUid).addListenerForSingleValueEvent(new UserDataListener(this));
            FirebaseInstanceId.getInstance().getInstanceId()
                    .addOnCompleteListener(new TokenListener(this, userUid));

            // The tabs are bound here only if no update dialog has been created by this point.
            // Otherwise the dialog's update button binds them (see onUpdateNeeded).
            ForceUpdateChecker.with(this).onUpdateNeeded(this).check();
            if (updateDialog == null) {
                tabsInitialized = true;
                spaceTabLayout.initialize(viewPager, getSupportFragmentManager(), fragments, this);
                spaceTabLayout.setTabFiveIcon(R.drawable.ic_user);
                spaceTabLayout.setTabFourIcon(R.drawable.ic_point);

            }

        } else {
            // finish() does not return from onCreate, so the permission request, remote config and
            // page listener below still run for a signed-out user.
            startActivity(new Intent(BottombarActivity.this, MainActivity.class));
            finish();
        }

        // Runtime permissions exist from Marshmallow on. Every storage permission not yet granted
        // is collected and asked for in one request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            List<String> permissionsNeeded = new ArrayList<String>();
            final List<String> permissionsList = new ArrayList<String>();
            if (!checkPermission(permissionsList, Manifest.permission.READ_EXTERNAL_STORAGE))
                permissionsNeeded.add("Read Storage");
            if (!checkPermission(permissionsList, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                permissionsNeeded.add("Read Storage");

            if (permissionsList.size() > 0) {
                // Request code 150 is the code the permission result comes back with.
                requestPermissions(permissionsList.toArray(new String[permissionsList.size()]), 150);
            }
        }

        // A minimum fetch interval of 3600 seconds means a fresh fetch happens at most once an
        // hour. Until then the cached or default values from remote_config_defaults are used.
        remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600)
                .build();

        remoteConfig.setConfigSettingsAsync(configSettings);
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);

        // Registering the listener with the activity ties it to this activity's lifecycle.
        // RemoteConfigListener gets this activity to act on the fetched values.
        remoteConfig.fetchAndActivate().addOnCompleteListener(this, new RemoteConfigListener(this));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Pages 2 and 3 show the AdMob interstitial only if it has already loaded. If it
                // has not, the page opens with no ad and nothing waits.
                if (position == 2 && !skipAd) {
                    if (interstitialAd != null && interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    }
                }

                if (position == 3 && !skipAd) {
                    if (interstitialAd != null && interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    }

                }

                // Each visit to page 4 releases the last Facebook interstitial and loads a new one.
                // The overlay and the touch block are lifted by the 5000 ms timer whatever the ad
                // outcome, so the screen never stays locked longer than 5 s.
                if (position == 4 && !skipAd) {
                    // The overlay view is looked up again on each visit to page 4. The delayed
                    // runnable reads it from this field.
                    adProgressLayout = findViewById(R.id.ll_Ad_Progress);
                    adProgressLayout.setVisibility(View.VISIBLE);
                    // Block touches while the ad is loading
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            adProgressLayout.setVisibility(View.GONE);
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        }
                    }, 5000);

                    if (fbInterstitialAd != null) fbInterstitialAd.destroy();
                    fbInterstitialAd = new com.facebook.ads.InterstitialAd(BottombarActivity.this, getString(R.string.fb_interstitial));
                    fbInterstitialAd.setAdListener(new FbInterstitialListener(BottombarActivity.this));
                    fbInterstitialAd.loadAd();
                }


                // Cleared after any selection, including one on pages 0 or 1. Because of that, a
                // skip set by the drawer never carries over to a later page change.
                if (skipAd) {
                    skipAd = false;
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // A null bundle means a fresh start rather than a recreation. So the notification redirect
        // happens once, not again after, say, a rotation.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if (extras == null) {

            } else {
                // Opening from a notification jumps to the upload page. It also overwrites the
                // stored second-video upload time with an empty string.
                if (extras.getBoolean("NotiClick")) {
                    viewPager.setCurrentItem(2);
                    notificationPrefs = getSharedPreferences(Glob.shared_pref_name, MODE_PRIVATE);
                    SharedPreferences.Editor editor = notificationPrefs.edit();
                    editor.putString(Glob.key_second_video_uploaded_time, "");
                    editor.commit();
                }
            }
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();

        // Each item either switches the pager to a fixed index or starts something else, then
        // closes the drawer. The rate item closes the drawer first. The method always returns
        // true, so the tapped item is shown as selected.
        if (id == R.id.post_your_video) {
            // Set before the page change so that onPageSelected shows no interstitial for this
            // jump to the upload page.
            skipAd = true;
            viewPager.setCurrentItem(2);
            drawerLayout.closeDrawers();

        } else if (id == R.id.my_download) {

            viewPager.setCurrentItem(1);
            drawerLayout.closeDrawers();

        } else if (id == R.id.earning) {

            viewPager.setCurrentItem(3);
            drawerLayout.closeDrawers();

        } else if (id == R.id.how_to_earn) {

            startActivity(new Intent(BottombarActivity.this, GuideActivity.class));
            drawerLayout.closeDrawers();


        } else if (id == R.id.privacy) {

            startActivity(new Intent(getApplicationContext(), WebActivity.class));
            drawerLayout.closeDrawers();

        } else if (id == R.id.invite_friends) {

            final Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/*");
            String shareMessage = Glob.app_link;
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
            // Every share inserts a new copy of the banner into the device's image store to get a
            // content URI for EXTRA_STREAM. Where the store refuses it, the link goes alone.
            String bannerUrl = MediaStore.Images.Media.insertImage(getContentResolver(), BitmapFactory.decodeResource(getResources(), R.drawable.banner), null, null);
            if (bannerUrl != null) shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(bannerUrl));
            startActivity(Intent.createChooser(shareIntent, "Share Image using"));
            drawerLayout.closeDrawers();

        } else if (id == R.id.rate) {

            drawerLayout.closeDrawers();

            // The dialog can be cancelled by touching outside it or by the cancel button. Picking
            // a star leaves it open.
            final Dialog dialog = new Dialog(BottombarActivity.this, R.style.MyDialog);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setContentView(R.layout.dialog_rate);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

            Button      btnCancel   = dialog.findViewById(R.id.btn_cancel);

            final ImageView star_1     = dialog.findViewById(R.id.star_1);
            final ImageView star_2     = dialog.findViewById(R.id.star_2);
            final ImageView star_3     = dialog.findViewById(R.id.star_3);
            final ImageView star_4     = dialog.findViewById(R.id.star_4);
            final ImageView star_5     = dialog.findViewById(R.id.star_5);
            final ImageView emoji_image = dialog.findViewById(R.id.iv_rate);
            
            // A star click marks that star and every star before it as selected, marks the rest as
            // unselected, and swaps in the matching emoji. For example, star 3 fills stars 1 to 3
            // and empties 4 and 5. Only stars 4 and 5 go on to open the store.
            star_1.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {

                    RatingViewHelper.loadDrawable(BottombarActivity.this, R.drawable.emoji1, emoji_image);

                    RatingViewHelper.loadDrawable(BottombarActivity.this, R.drawable.star_select, star_1);
                    RatingViewHelper.loadDrawable(BottombarActivity.this, R.drawable.star, star_2);
                    RatingViewHelper.loadDrawable(BottombarActivity.this, R.drawable.star, star_3);
                    RatingViewHelper.loadDrawable(BottombarActivity.this, R.drawable.star, star_4);
                    RatingViewHelper.loadDrawable(BottombarActivity.this, R.drawable.star, star_5);

                    animation(star_1);
                    animation(emoji_image);
                }
            });

            star_2.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {

                    RatingViewHelper.loadDrawable(BottombarActivity.this, R.drawable.emoji2, emoji_image);

                    RatingViewHelper.loadDrawable(BottombarActivity.this, R.drawable.star_select, star_2);
                    RatingViewHelper.loadDrawable(BottombarActivity.this, R.drawable.star_select, star_1);
                    RatingViewHelper.loadDrawable(BottombarActivity.this, R.drawable.star, star_3);
                    RatingViewHelper.loadDrawable(BottombarActivity.this, R.drawable.star, star_4);
                    RatingViewHelper.loadDrawable(BottombarActivity.this, R.drawable.star, star_5);

                    animation(star_2);
                    animation(emoji_image);
                }
            });

            star_3.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {

                    RatingViewHelper.loadDrawable(BottombarActivity.this, R.drawable.emoji3, emoji_image);

                    RatingViewHelper.loadDrawable(BottombarActivity.this, R.drawable.star_select, star_3);
                    RatingViewHelper.loadDrawable(BottombarActivity.this, R.drawable.star_select, star_1);
                    RatingViewHelper.loadDrawable(BottombarActivity.this, R.drawable.star_select, star_2);
                    RatingViewHelper.loadDrawable(BottombarActivity.this, R.drawable.star, star_4);
                    RatingViewHelper.loadDrawable(BottombarActivity.this, R.drawable.star, star_5);

                    animation(star_3);
                    animation(emoji_image);
                }
            });

            star_4.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {

                    RatingViewHelper.loadDrawable(BottombarActivity.this, R.drawable.emoji4, emoji_image);

                    RatingViewHelper.loadDrawable(BottombarActivity.this, R.drawable.star_select, star_4);
                    RatingViewHelper.loadDrawable(BottombarActivity.this, R.drawable.star_select, star_1);
                    RatingViewHelper.loadDrawable(BottombarActivity.this, R.drawable.star_select, star_2);
                    RatingViewHelper.loadDrawable(BottombarActivity.this, R.drawable.star_select, star_3);
                    RatingViewHelper.loadDrawable(BottombarActivity.this, R.drawable.star, star_5);

                    animation(star_4);
                    animation(emoji_image);

                    // The store page is opened by this app's package name through a market URI. If
                    // no installed app handles that URI, an error snackbar is shown instead.
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent rateApp = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        startActivity(rateApp);
                    } catch (ActivityNotFoundException e) {
                        Glob.showErrorSnackbar(BottombarActivity.this, getResources().getString(R.string.snack_not_installed));
                    }
                }
            });

            star_5.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {

                    RatingViewHelper.loadDrawable(BottombarActivity.this, R.drawable.emoji5, emoji_image);

                    RatingViewHelper.loadDrawable(BottombarActivity.this, R.drawable.star_select, star_5);
                    RatingViewHelper.loadDrawable(BottombarActivity.this, R.drawable.star_select, star_1);
                    RatingViewHelper.loadDrawable(BottombarActivity.this, R.drawable.star_select, star_2);
                    RatingViewHelper.loadDrawable(BottombarActivity.this, R.drawable.star_select, star_4);
                    RatingViewHelper.loadDrawable(BottombarActivity.this, R.drawable.star_select, star_3);

                    animation(star_5);
                    animation(emoji_image);

                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent rateApp = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        startActivity(rateApp);
                    } catch (ActivityNotFoundException e) {
                        Glob.showErrorSnackbar(BottombarActivity.this, getResources().getString(R.string.snack_not_installed));
                    }
                }
            });

            btnCancel.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // cancel rather than dismiss, so a cancel listener would also fire, as it
                    // would for a touch outside the dialog.
                    dialog.cancel();
                }
            });

            dialog.show();

        } else if (id == R.id.more) {

            startActivity(new Intent(getApplicationContext(), MoreAppsActivity.class));
            drawerLayout.closeDrawers();

        } else if (id == R.id.check_update) {

            // The first check reports the no-update case and the second reports an available
            // update, each through its own callback. Setting the flag between them means the
            // update dialog's button opens the link without binding the tabs again.
            ForceUpdateChecker.with(this).onNoUpdateNeeded(this).check();
            tabsInitialized = true;
            ForceUpdateChecker.with(this).onUpdateNeeded(this).check();
            drawerLayout.closeDrawers();
        }

        return true;
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // The base context is replaced by the one LocaleHelper.onAttach returns. This happens
        // before onCreate runs, so every resource this activity loads comes through that context.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Rect dRect = new Rect();
        drawerLayout.getGlobalVisibleRect(dRect);
        dRect.contains((int) ev.getRawX(), (int) ev.getRawY());

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBackPressed() {
        // On any page past the first, Back returns to page 0. Only on page 0 does it open
        // BackActivity and close this screen.
        if (viewPager.getCurrentItem() > 0) {
            viewPager.setCurrentItem(0);
        } else {
            startActivity(new Intent(BottombarActivity.this, BackActivity.class));
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // The last Facebook interstitial is released with the screen.
        if (fbInterstitialAd != null) fbInterstitialAd.destroy();
        super.onDestroy();
    }

    /**
     * Loads bounce_click again on each call and starts it right away on the given view. The rating
     * stars and emoji use it.
     */
    public void animation(final ImageView button) {
        Animation animationbtn = AnimationUtils.loadAnimation(BottombarActivity.this, R.anim.bounce_click);
        button.setAnimation(animationbtn);
        button.startAnimation(animationbtn);
    }

    /**
     * True only when an active network exists and is connected or connecting. With no active
     * network it is false.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }

    /**
     * storeUrl must be set before this is called. If no app can open the URI, an error snackbar is
     * shown instead of a crash.
     */
    public void gotoStore() {
        Uri uri = Uri.parse(storeUrl);

        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Glob.showErrorSnackbar(BottombarActivity.this, getResources().getString(R.string.snack_not_installed));
        }
    }

    public void showGuide() {
        // The flag is saved before the sequence starts, so the guide never shows again, even if
        // the user leaves partway through.
        SharedPreferences.Editor edApp = prefs.edit();
        edApp.putBoolean(Glob.key_app_guide1, true);
        edApp.commit();
        // The five steps are shown in the order they are added, one after another, each a second
        // after the one before. Each one is dismissed by any touch, and its target cannot be
        // tapped while it is highlighted.
        ShowcaseConfig config = new ShowcaseConfig();
        config.setDelay(1000);
        MaterialShowcaseSequence sequence = new MaterialShowcaseSequence(this);
        sequence.setConfig(config);

        // Steps 1, 2 and 5 use a corner and tooltip margin of 60 with padding 10. Steps 3 and 4
        // use 30 and 5.
        ShowcaseTooltip shoTip1 = ShowcaseTooltip.build(BottombarActivity.this)
                .corner(60)
                .text(getResources().getString(R.string.guide_text3));

        sequence.addSequenceItem(new MaterialShowcaseView.Builder(BottombarActivity.this)
                .setTarget(guideView1)
                .setToolTip(shoTip1)
                .setTooltipMargin(60)
                .setShapePadding(10)
                .setTargetTouchable(false)
                .setDismissOnTouch(true)
                .build());

        ShowcaseTooltip shoTip2 = ShowcaseTooltip.build(BottombarActivity.this)
                .corner(60)
                .text(getResources().getString(R.string.guide_text4));

        sequence.addSequenceItem(new MaterialShowcaseView.Builder(BottombarActivity.this)
                .setTarget(guideView2)
                .setToolTip(shoTip2)
                .setTooltipMargin(60)
                .setShapePadding(10)
                .setTargetTouchable(false)
                .setDismissOnTouch(true)
                .build());

        ShowcaseTooltip shoTip3 = ShowcaseTooltip.build(BottombarActivity.this)
                .corner(30)
                .text(getResources().getString(R.string.guide_text5));

        sequence.addSequenceItem(new MaterialShowcaseView.Builder(BottombarActivity.this)
                .setTarget(guideView3)
                .setToolTip(shoTip3)
                .setTooltipMargin(30)
                .setShapePadding(5)
                .setTargetTouchable(false)
                .setDismissOnTouch(true)
                .build());

        ShowcaseTooltip shoTip4 = ShowcaseTooltip.build(BottombarActivity.this)
                .corner(30)
                .text(getResources().getString(R.string.guide_text6));

        sequence.addSequenceItem(new MaterialShowcaseView.Builder(BottombarActivity.this)
                .setTarget(guideView4)
                .setToolTip(shoTip4)
                .setTooltipMargin(30)
                .setShapePadding(5)
                .setTargetTouchable(false)
                .setDismissOnTouch(true)
                .build());

        ShowcaseTooltip shoTip5 = ShowcaseTooltip.build(BottombarActivity.this)
                .corner(60)
                .text(getResources().getString(R.string.guide_text7));

        sequence.addSequenceItem(new MaterialShowcaseView.Builder(BottombarActivity.this)
                .setTarget(guideView5)
                .setToolTip(shoTip5)
                .setTooltipMargin(60)
                .setShapePadding(10)
                .setTargetTouchable(false)
                .setDismissOnTouch(true)
                .build());

        sequence.start();
    }

    /**
     * Adds the permission to the list whenever it is not granted. Returns false only when it is
     * not granted and no rationale is to be shown, as on the first ask. It returns true when the
     * permission is granted, when the device is below Marshmallow, or when a rationale is due. For
     * example, an ungranted read permission on first launch is added and gives false.
     */
    @SuppressLint("WrongConstant")
    public final boolean checkPermission(List<String> permissionsList, String permission) {
        // Marshmallow+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(
                    permission) != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(permission);
                if (!shouldShowRequestPermissionRationale(permission))
                    return false;
            }

        }
        return true;
    }

    @Override
    public void onUpdateNeeded(final String updateUrl) {
        // The dialog cannot be cancelled, and its button does not dismiss it. So the dialog stays
        // up after the update link opens.
        updateDialog = new Dialog(this);
        updateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        updateDialog.setContentView(R.layout.dialog_app_update_available);
        updateDialog.setCancelable(false);
        updateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Button btnUpdate = updateDialog.findViewById(R.id.btn_update);
        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                openUrl(updateUrl);

                // If onCreate skipped binding because this dialog already existed, the button
                // binds the tabs here, and only once.
                if (!tabsInitialized) {
                    spaceTabLayout.initialize(viewPager, getSupportFragmentManager(), fragments, BottombarActivity.this);
                    spaceTabLayout.setTabFiveIcon(R.drawable.ic_user);
                    spaceTabLayout.setTabFourIcon(R.drawable.ic_point);
                    tabsInitialized = true;
                }
            }
        });

        updateDialog.show();

    }

    /**
     * FLAG_ACTIVITY_NEW_TASK starts the viewer in its own task. An ActivityNotFoundException is
     * not caught here, so it reaches the caller.
     */
    public final void openUrl(String updateUrl) {
        Uri uri = Uri.parse(updateUrl);
        Intent i = new Intent(Intent.ACTION_VIEW, uri);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
    }

    @Override
    public void onNoUpdateNeeded() {

        // Also cannot be cancelled, but here the OK button dismisses it.
        noUpdateDialog = new Dialog(this);
        noUpdateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        noUpdateDialog.setContentView(R.layout.dialog_no_app_update_available);
        noUpdateDialog.setCancelable(false);
        noUpdateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Button btnOk = noUpdateDialog.findViewById(R.id.btn_ok);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noUpdateDialog.dismiss();
            }
        });

        noUpdateDialog.show();
    }

    /**
     * Requests a fresh AdMob ad on the given activity's interstitial. It expects that interstitial
     * to have been created in onCreate.
     */
    public static void reloadInterstitialAd(BottombarActivity activity) {
        activity.interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
