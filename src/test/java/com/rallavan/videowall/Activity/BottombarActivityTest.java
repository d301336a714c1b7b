/*
 * Drives BottombarActivity under Robolectric through its start-up branches and user actions, and
 * checks the pages, dialogs, intents, ads and preferences each one produces. Most tests first seed
 * the shared preferences, a signed-in uid or remote-config defaults. They then start the activity
 * with start from AppTestBase and read back what it launched through started, or what it wrote to
 * the preferences returned by prefs. idle or ShadowLooper.idleMainLooper runs before any assertion
 * on an effect that arrives later, such as a database read, an ad reload or a delayed overlay.
 */
package com.rallavan.videowall.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.rallavan.videowall.AppTestBase;
import com.rallavan.videowall.Model.User;
import com.rallavan.videowall.R;
import com.rallavan.videowall.libffmpeg.FFmpeg;
import com.rallavan.videowall.libffmpeg.FFmpegLoadBinaryResponseHandler;
import com.rallavan.videowall.libffmpeg.exceptions.FFmpegNotSupportedException;
import com.rallavan.videowall.utils.Glob;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

public class BottombarActivityTest extends AppTestBase {

    /**
     * Opens the private preferences file named by Glob.shared_pref_name, the same one the activity
     * reads, so tests can seed keys before start and read them afterwards.
     */
    SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(Glob.shared_pref_name, Context.MODE_PRIVATE);
    }

    /**
     * Marks the first-run guide as seen and signs in uid u1, so the activity comes up on its
     * normal signed-in screen with no showcase steps. commit writes synchronously, so the flag is
     * stored before start runs.
     */
    BottombarActivity signedIn() {
        prefs().edit().putBoolean(Glob.key_app_guide1, true).commit();
        FirebaseAuth.getInstance().signIn("u1");
        return start(BottombarActivity.class);
    }

    /**
     * Installs the three force-update keys as remote-config defaults, and must run before the
     * activity starts so its update check sees them. In the update test, version 2.0 brings up the
     * update dialog and 1.0 does not.
     */
    static void config(boolean required, String version, String url) {
        Map<String, Object> values = new HashMap<>();
        values.put("force_update_required", required);
        values.put("force_update_current_version", version);
        values.put("force_update_store_url", url);
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(values);
    }

    /**
     * With no signed-in user, the activity hands off to the sign-in screen and finishes itself.
     */
    @Test
    public void signedOutOpensSignInAndFinishes() {
        BottombarActivity activity = start(BottombarActivity.class);
        assertEquals(".Auth.MainActivity", started(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void signedInSetsUpUserDrawerTokenConfigAndPermissions() {
        // The User record is written under User/u1 before start, so the activity can load it into
        // the drawer header and store the uid in preferences.
        User user = new User("u1", "Ravi", "99", "m", "", null, 0, null);
        FirebaseDatabase.getInstance().getReference("User").child("u1").setValue(user);
        BottombarActivity activity = signedIn();
        assertEquals("u1", prefs().getString(Glob.key_user_uid, null));
        assertEquals("Ravi", activity.profileName.getText().toString());
        // A one-element array lets the anonymous listener pass the read value back to the test.
        final String[] token = new String[1];
        FirebaseDatabase.getInstance().getReference("User/u1/user_token").addListenerForSingleValueEvent(new com.google.firebase.database.ValueEventListener() {
            public void onDataChange(com.google.firebase.database.DataSnapshot s) { token[0] = s.getValue(String.class); }
            public void onCancelled(com.google.firebase.database.DatabaseError e) { }
        });
        // idle delivers the pending listener callback; without it token[0] would still be null
        // when asserted.
        idle();
        assertFalse(token[0].isEmpty());
        assertEquals("https://play.google.com/store/apps/details?id=com.rallavan.videowall", activity.storeUrl);
        // Tapping the ad image opens a VIEW intent on the store URL taken from the remote-config
        // defaults.
        activity.adImage.performClick();
        assertEquals("android.intent.action.VIEW " + activity.storeUrl, started(activity));
        assertEquals(150, shadowOf(activity).getLastRequestedPermission().requestCode);
    }

    @Test
    public void firstRunGuideShowsFiveStepsOnce() {
        FirebaseAuth.getInstance().signIn("u1");
        BottombarActivity activity = start(BottombarActivity.class);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        List<String> steps = new ArrayList<>();
        // The first showcase step appears only after a delay, so one second of looper time runs
        // before the loop looks for it.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Each pass takes the topmost child of the decor view. While it is a MaterialShowcaseView,
        // the pass records its text, dismisses it with an ACTION_UP touch and idles another second
        // so the next step can appear.
        for (View step; (step = decor.getChildAt(decor.getChildCount() - 1)) instanceof MaterialShowcaseView; ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)) {
            steps.add(((TextView) ((ViewGroup) step).getChildAt(0)).getText().toString());
            step.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        }
        // Five steps are expected, the last showing guide_text7. The seen flag is then stored, so
        // a later signedIn start leaves guideView1 null.
        assertEquals(5, steps.size());
        assertEquals(activity.getString(R.string.guide_text7), steps.get(4));
        assertTrue(prefs().getBoolean(Glob.key_app_guide1, false));
        assertNull(signedIn().guideView1);
    }

    @Test
    public void fivePagesBehindTheTabs() {
        BottombarActivity activity = signedIn();
        assertEquals(5, activity.viewPager.getAdapter().getCount());
        // Index 1 of getCompoundDrawables is the top drawable, which tabs 3 and 4 are expected to
        // carry.
        assertNotNull(activity.spaceTabLayout.tabs.get(3).getCompoundDrawables()[1]);
        assertNotNull(activity.spaceTabLayout.tabs.get(4).getCompoundDrawables()[1]);
        activity.spaceTabLayout.tabs.get(1).performClick();
        assertEquals(1, activity.viewPager.getCurrentItem());
        activity.viewPager.setCurrentItem(3);
        assertTrue(activity.spaceTabLayout.tabs.get(3).isSelected());
        // A separate controller allows the activity to be recreated while on page 2, to check that
        // the adapter is rebuilt with five pages.
        ActivityController<BottombarActivity> screen = Robolectric.buildActivity(BottombarActivity.class).setup();
        screen.get().viewPager.setCurrentItem(2);
        assertEquals(5, screen.recreate().get().viewPager.getAdapter().getCount());
    }

    @Test
    public void adsOnPageChanges() {
        BottombarActivity activity = signedIn();
        // The interstitial is loaded at start. Moving to page 2 or 3 consumes it, and idle loads a
        // fresh one.
        assertTrue(activity.interstitialAd.isLoaded());
        activity.viewPager.setCurrentItem(2);
        assertFalse(activity.interstitialAd.isLoaded());
        idle();
        assertTrue(activity.interstitialAd.isLoaded());
        activity.viewPager.setCurrentItem(3);
        assertFalse(activity.interstitialAd.isLoaded());
        idle();

        // Page 4 shows a progress overlay and makes the window untouchable while the second
        // interstitial loads. After idle that ad is invalidated, and five seconds of looper time
        // later the overlay is gone and touch is restored.
        activity.viewPager.setCurrentItem(4);
        View overlay = activity.findViewById(R.id.ll_Ad_Progress);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        idle();
        assertTrue(activity.fbInterstitialAd.isAdInvalidated());
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(View.GONE, overlay.getVisibility());
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        activity.onNavigationItemSelected(item(activity, R.id.post_your_video));
        assertEquals(2, activity.viewPager.getCurrentItem());
        assertTrue(activity.interstitialAd.isLoaded());
    }

    /**
     * Looks up a drawer menu item by id, so a test can pass it to onNavigationItemSelected as a
     * tap would.
     */
    static android.view.MenuItem item(BottombarActivity activity, int id) {
        return ((com.google.android.material.navigation.NavigationView) activity.findViewById(R.id.nav_view)).getMenu().findItem(id);
    }

    @Test
    public void drawerItems() {
        BottombarActivity activity = signedIn();
        // Each pair holds a drawer item id and the page index that selecting it should show.
        int[][] pages = {{R.id.my_download, 1}, {R.id.earning, 3}};
        for (int[] page : pages) {
            activity.onNavigationItemSelected(item(activity, page[0]));
            assertEquals(page[1], activity.viewPager.getCurrentItem());
        }
        activity.onNavigationItemSelected(item(activity, R.id.how_to_earn));
        assertEquals(".Activity.GuideActivity", started(activity));
        activity.onNavigationItemSelected(item(activity, R.id.privacy));
        assertEquals(".Activity.WebActivity", started(activity));
        activity.onNavigationItemSelected(item(activity, R.id.more));
        assertEquals(".Activity.MoreAppsActivity", started(activity));
        // Where the image store refuses the banner, the link is shared alone.
        shadowOf(activity.getContentResolver()).registerOutputStreamSupplier(
                android.net.Uri.parse(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), () -> {
                    throw new SecurityException("storage access denied");
                });
        activity.onNavigationItemSelected(item(activity, R.id.invite_friends));
        // The share intent travels inside the started intent's EXTRA_INTENT. When the image store
        // refuses the write, it carries no stream.
        Intent linkOnly = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertNull(linkOnly.getParcelableExtra(Intent.EXTRA_STREAM));
        // The device's image store, which the banner is copied into for sharing.
        shadowOf(activity.getContentResolver()).setNextDatabaseIdForInserts(7);
        shadowOf(activity.getContentResolver()).registerOutputStream(
                android.net.Uri.parse(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/7"), new java.io.ByteArrayOutputStream());
        activity.onNavigationItemSelected(item(activity, R.id.invite_friends));
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Glob.app_link, share.getStringExtra(Intent.EXTRA_TEXT));
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));

        // When no update is required, check_update shows a dialog that its OK button closes.
        activity.onNavigationItemSelected(item(activity, R.id.check_update));
        Dialog noUpdate = ShadowDialog.getLatestDialog();
        noUpdate.findViewById(R.id.btn_ok).performClick();
        assertFalse(noUpdate.isShowing());
    }

    @Test
    public void rateDialogFillsStarsAndOpensTheStoreFromFour() {
        BottombarActivity activity = signedIn();
        activity.onNavigationItemSelected(item(activity, R.id.rate));
        Dialog dialog = ShadowDialog.getLatestDialog();
        int[] stars = {R.id.star_1, R.id.star_2, R.id.star_3, R.id.star_4, R.id.star_5};
        int[] emoji = {R.drawable.emoji1, R.drawable.emoji2, R.drawable.emoji3, R.drawable.emoji4, R.drawable.emoji5};
        // For each 0-based star n, the click should fill stars 0 to n, empty the rest, show the
        // matching emoji, and launch the market intent only when n is 3 or more. For example, n =
        // 2 fills three stars and starts nothing.
        for (int n = 0; n < 5; n++) {
            dialog.findViewById(stars[n]).performClick();
            for (int i = 0; i < 5; i++) {
                assertEquals(i <= n ? R.drawable.star_select : R.drawable.star, drawn(dialog, stars[i]));
            }
            assertEquals(emoji[n], drawn(dialog, R.id.iv_rate));
            assertEquals(n < 3 ? null : "android.intent.action.VIEW market://details?id=com.rallavan.videowall", started(activity));
        }
        // checkActivities(true) makes startActivity throw for an intent that nothing resolves. The
        // fifth star's market launch then ends in a snackbar instead.
        shadowOf(activity.getApplication()).checkActivities(true);
        dialog.findViewById(R.id.star_5).performClick();
        idle();
        assertNotNull(activity.findViewById(com.google.android.material.R.id.snackbar_text));
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(dialog.isShowing());
    }

    /**
     * Returns the resource id the ImageView's drawable was created from, so it can be compared
     * with R.drawable ids.
     */
    static int drawn(Dialog dialog, int id) {
        return shadowOf(((ImageView) dialog.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void updateNeededShowsTheUpdateDialogBeforeTheTabs() {
        config(true, "2.0", "https://example.org/store");
        BottombarActivity activity = signedIn();
        // While the update dialog is up no adapter is set. Tapping update opens the configured
        // store URL and then builds the five-page adapter.
        assertNull(activity.viewPager.getAdapter());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_update).performClick();
        assertEquals("android.intent.action.VIEW https://example.org/store", started(activity));
        assertEquals(5, activity.viewPager.getAdapter().getCount());

        config(true, "1.0", "https://example.org/store");
        List<String> told = new ArrayList<>();
        // Each checker registers only one callback. With version 1.0 only the no-update one fires,
        // so told ends up holding just "none".
        com.rallavan.videowall.utils.ForceUpdateChecker.with(activity).onUpdateNeeded(told::add).check();
        com.rallavan.videowall.utils.ForceUpdateChecker.with(activity).onNoUpdateNeeded(() -> told.add("none")).check();
        assertEquals(List.of("none"), told);
    }

    @Test
    public void notificationTapOpensPageTwoAndClearsTheUploadTime() {
        // The stored upload time and the NotiClick extra model a tap on the upload notification,
        // which should select page 2 and reset the time to an empty string.
        prefs().edit().putString(Glob.key_second_video_uploaded_time, "12:00").putBoolean(Glob.key_app_guide1, true).commit();
        FirebaseAuth.getInstance().signIn("u1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BottombarActivity.class).putExtra("NotiClick", true);
        BottombarActivity activity = start(BottombarActivity.class, intent);
        assertEquals(2, activity.viewPager.getCurrentItem());
        assertEquals("", prefs().getString(Glob.key_second_video_uploaded_time, null));
    }

    @Test
    public void backGoesHomeThenLeaves() {
        BottombarActivity activity = signedIn();
        activity.viewPager.setCurrentItem(3);
        // Back from any page other than 0 returns to page 0 without finishing. Back on page 0
        // opens BackActivity and finishes.
        activity.onBackPressed();
        assertEquals(0, activity.viewPager.getCurrentItem());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertEquals(".Activity.BackActivity", started(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void ffmpegIsLoadedAtStartAndAnUnsupportedCpuIsNoObstacle() throws Exception {
        List<String> told = new ArrayList<>();
        FFmpegLoadBinaryResponseHandler handler = new FFmpegLoadBinaryResponseHandler() {
            public void onFailure() { told.add("failure"); }
            public void onSuccess() { told.add("success"); }
            public void onSuccess(String message) { }
            public void onFailure(String message) { }
            public void onFinish() { told.add("finish"); }
        };
        // On an x86_64-only device the binary load reports failure and then finish. Only the
        // no-argument callbacks record anything.
        ShadowBuild.setSupportedAbis(new String[]{"x86_64"});
        FFmpeg.getInstance(RuntimeEnvironment.getApplication()).loadBinary(handler);
        assertEquals(List.of("failure", "finish"), told);

        // A mips-only device is rejected outright with FFmpegNotSupportedException, and the
        // activity still starts with its five pages.
        ShadowBuild.setSupportedAbis(new String[]{"mips"});
        assertThrows(FFmpegNotSupportedException.class, () -> FFmpeg.getInstance(RuntimeEnvironment.getApplication()).loadBinary(handler));
        assertEquals(5, signedIn().viewPager.getAdapter().getCount());
    }
}
