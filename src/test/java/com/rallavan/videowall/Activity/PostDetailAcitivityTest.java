/*
 * Opens PostDetailAcitivity through a post deep link and checks how it shows, likes and guards the
 * linked post. open writes two posts to the database, p1 with the chosen type and approval and p2
 * as a second post, then starts the activity on a link whose PostID is p1. Tests assert the views
 * filled from p1, the like count written back after idle, the sign-in prompts shown to signed-out
 * users, and the no-internet dialog driven by connectivity broadcasts.
 */
package com.rallavan.videowall.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.rallavan.videowall.AppTestBase;
import com.rallavan.videowall.Model.PostModel;
import com.rallavan.videowall.R;
import com.rallavan.videowall.utils.Glob;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class PostDetailAcitivityTest extends AppTestBase {

    /**
     * type selects image, video or gif, and approved is stored as the string true or false. p1's
     * counts show as 7 likes, 2 downloads and 3 shares.
     */
    static PostDetailAcitivity open(String type, String approved) {
        DatabaseReference posts = FirebaseDatabase.getInstance().getReference("Post");
        posts.child("p1").setValue(new PostModel("p1", "file:///posts/p1", type, "t", "Hello", "2", "u9", approved,
                7, 3, 2, "f", "true", "Asha", null));
        posts.child("p2").setValue(new PostModel("p2", null, "image", "t", "Other", "2", "u9", "true",
                1, 1, 1, "f", "true", "Bo", null));
        Intent link = new Intent(RuntimeEnvironment.getApplication(), PostDetailAcitivity.class)
                .setData(Uri.parse("https://videowall.page.link/post?PostID=p1"));
        return start(PostDetailAcitivity.class, link);
    }

    @Test
    public void showsTheLinkedApprovedPostByType() {
        PostDetailAcitivity activity = open("image", "true");
        assertEquals("Asha", activity.tv_profile_username.getText().toString());
        assertEquals("Hello", activity.tv_description.getText().toString());
        assertEquals("7 2 3", activity.tv_like.getText() + " " + activity.tv_download.getText() + " " + activity.tv_share.getText());
        assertEquals(View.VISIBLE, activity.iv_post.getVisibility());
        assertEquals(View.GONE, activity.vv_post.getVisibility());

        activity = open("video", "true");
        assertEquals(View.VISIBLE, activity.vv_post.getVisibility());
        assertEquals(View.GONE, activity.iv_post.getVisibility());
        activity = open("gif", "true");
        assertEquals(View.VISIBLE, activity.gif_post.getVisibility());
        assertEquals(View.GONE, activity.vv_post.getVisibility());

        // An unapproved post leaves the fields empty and puts no PostModel tag on the like button.
        activity = open("image", "false");
        assertEquals("", activity.tv_profile_username.getText().toString());
        assertNull(activity.iv_like.getTag());
    }

    @Test
    public void likeAndUnlikeCountInTheDatabaseWhenSignedIn() {
        FirebaseAuth.getInstance().signIn("u1");
        PostDetailAcitivity unapproved = open("image", "false");
        // Liking an unapproved post changes nothing, even when signed in.
        unapproved.iv_like.performClick();
        idle();
        assertFalse(unapproved.iv_like.isLiked());
        PostDetailAcitivity activity = open("image", "true");
        // A like raises the count from 7 to 8 once idle runs, and a second click drops it back to
        // 7 and clears is_liked on the tagged model.
        activity.iv_like.performClick();
        idle();
        assertEquals("8", activity.tv_like.getText().toString());
        assertTrue(activity.iv_like.isLiked());
        activity.iv_like.performClick();
        idle();
        assertEquals("7", activity.tv_like.getText().toString());
        assertFalse(((PostModel) activity.iv_like.getTag()).isIs_liked());
        activity.btn_see_more.performClick();
        assertEquals(".Activity.BottombarActivity", started(activity));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void signedOutLikeOrUnlikeAsksToSignIn() {
        PostDetailAcitivity activity = open("image", "true");
        // Signed out, the first like tap asks the user to sign in, and cancel only closes the
        // prompt. setLiked(true) makes the next tap an unlike, which asks as well. Choosing yes
        // opens sign-in and finishes, with the count still 7.
        activity.iv_like.performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.tv_cancle).performClick();
        assertFalse(ask.isShowing());
        activity.iv_like.setLiked(true);
        activity.iv_like.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        assertEquals(".Auth.MainActivity", started(activity));
        assertTrue(activity.isFinishing());
        assertEquals("7", activity.tv_like.getText().toString());

        activity = open("image", "true");
        activity.btn_see_more.performClick();
        assertEquals(".Auth.MainActivity", started(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void connectivityChangesShowAndDismissTheNoInternetDialog() {
        PostDetailAcitivity activity = open("image", "true");
        // The current network is saved so it can be restored later. A null active network plus a
        // connectivity broadcast shows Glob.dialogNoInternet, and restoring the network dismisses
        // that same dialog.
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        Dialog offline = Glob.dialogNoInternet;
        assertTrue(offline.isShowing());
        shadowOf(cm).setActiveNetworkInfo(online);
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertFalse(offline.isShowing());
    }
}
