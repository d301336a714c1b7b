/*
 * Drives SelectLanguageActivity under Robolectric against the test database: it seeds a Language
 * node, starts the screen and checks the list it builds, a pull-to-refresh, a pick, a denied read
 * with retry, and connectivity broadcasts. Each test starts from AppTestBase's reset, so the
 * database is empty, reads are allowed and no no-internet dialog is left over. fill writes the
 * rows and names reads the activity's languageList back as one string, so both content and order
 * are checked in a single comparison.
 */
package com.rallavan.videowall.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.KeyEvent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.rallavan.videowall.AppTestBase;
import com.rallavan.videowall.Model.Language;
import com.rallavan.videowall.R;
import com.rallavan.videowall.utils.Glob;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;

public class SelectLanguageActivityTest extends AppTestBase {

    /**
     * From these four rows the tests expect only "English Hindi": the row named All and the one
     * built with the two-argument constructor are left out, and the last argument ("1" for
     * English, "2" for Hindi) sets the order.
     */
    static void fill() {
        DatabaseReference languages = FirebaseDatabase.getInstance().getReference("Language");
        languages.child("a").setValue(new Language("1", "All", null, null, "0"));
        languages.child("b").setValue(new Language("2", "Hindi", null, null, "2"));
        languages.child("c").setValue(new Language("3", "English", null, null, "1"));
        languages.child("d").setValue(new Language("4", "Unlisted"));
    }

    /**
     * Joins names with single spaces and trims the trailing one, so an empty list gives "" and two
     * rows give "English Hindi".
     */
    static String names(SelectLanguageActivity activity) {
        StringBuilder names = new StringBuilder();
        for (Language language : activity.languageList) names.append(language.getName()).append(' ');
        return names.toString().trim();
    }

    /**
     * The later half starts a second screen on purpose, because the first is already finishing
     * after the pick.
     */
    @Test
    public void listsLanguagesByPriorityWithoutAllAndAPickClosesTheScreen() throws Exception {
        fill();
        // start idles the main looper, so callbacks queued while the screen was set up have run
        // before the asserts.
        SelectLanguageActivity activity = start(SelectLanguageActivity.class);
        assertEquals("English Hindi", names(activity));
        assertEquals(2, ((GridLayoutManager) activity.rv_language.getLayoutManager()).getSpanCount());
        assertEquals(2, activity.rv_language.getAdapter().getItemCount());

        Object shown = activity.rv_language.getAdapter();
        // SwipeRefreshLayout keeps its refresh listener in the private field mListener with no
        // getter, so reflection fetches it to fire a refresh as a pull-down would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(activity.recycleRefreshLayout)).onRefresh();
        // A refresh is expected to build a new adapter, yet still with two items, so rows are not
        // appended twice.
        assertNotSame(shown, activity.rv_language.getAdapter());
        assertEquals(2, activity.rv_language.getAdapter().getItemCount());

        // RecyclerView makes no child views until measured and laid out; the 400 by 800 area fits
        // both grid cells, so child 1 is the second item, Hindi.
        activity.rv_language.measure(0, 0);
        activity.rv_language.layout(0, 0, 400, 800);
        activity.rv_language.getChildAt(1).performClick();
        // The pick lands in static fields: Hindi's id "2" and its position 1.
        assertEquals("2", SelectLanguageActivity.lang_id);
        assertEquals(1, SelectLanguageActivity.old_selected);
        assertTrue(activity.isFinishing());

        // A closed screen hears no more of the database.
        ActivityController<SelectLanguageActivity> closed = Robolectric.buildActivity(SelectLanguageActivity.class).setup();
        // Lets the first read finish before the screen is destroyed, so the final check concerns
        // only the Tamil row written afterwards.
        idle();
        closed.pause().stop().destroy();
        FirebaseDatabase.getInstance().getReference("Language/e").setValue(new Language("5", "Tamil", null, null, "3"));
        idle();
        assertEquals("English Hindi", names(closed.get()));
    }

    @Test
    public void aCancelledReadOffersARetryAndTheBackArrowCloses() {
        fill();
        // With reads denied the first load fails, leaving the list empty and showing the error
        // dialog that the next line captures.
        FirebaseDatabase.getInstance().denyReads(true);
        SelectLanguageActivity activity = start(SelectLanguageActivity.class);
        assertTrue(activity.languageList.isEmpty());
        Dialog error = ShadowDialog.getLatestDialog();
        // Reads are allowed again before Retry, or the retried read would fail the same way.
        FirebaseDatabase.getInstance().denyReads(false);
        error.findViewById(R.id.btn_retry).performClick();
        idle();
        assertFalse(error.isShowing());
        assertEquals("English Hindi", names(activity));
        activity.iv_back.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void goingOfflineShowsTheNoInternetDialogAndOnlineReloads() {
        // Nothing is filled and reads are denied, so the screen starts with no rows.
        FirebaseDatabase.getInstance().denyReads(true);
        SelectLanguageActivity activity = start(SelectLanguageActivity.class);
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the connectivity shadow report no connection; the broadcast
        // then lets the activity react to it.
        shadowOf(cm).setActiveNetworkInfo(null);
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        // The dialog is kept in a static Glob field, which AppTestBase clears before each test.
        Dialog offline = Glob.dialogNoInternet;
        assertTrue(offline.isShowing());
        // Back on the offline dialog is expected to close it and start BackActivity.
        offline.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(offline.isShowing());
        assertEquals(".Activity.BackActivity", started(activity));

        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        // Rows are written and reads allowed before going online, so the reload the connected
        // broadcast triggers finds English and Hindi.
        fill();
        FirebaseDatabase.getInstance().denyReads(false);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        // Passes whether the dialog field was cleared or the dialog only hidden.
        assertFalse(Glob.dialogNoInternet != null && Glob.dialogNoInternet.isShowing());
        assertEquals("English Hindi", names(activity));
    }
}
