/*
 * Shows one post opened through a Firebase Dynamic Link and lets a signed-in user like or unlike
 * it. onCreate binds the views and the handlers. It then resolves the link that launched the
 * activity, reads its PostID query parameter and runs a one-time query on the Post node by
 * post_id. postListener fills the header, media, description and counters for an approved match
 * and stores the PostModel in iv_like's tag. Like taps read that tag and change the post's likes
 * counter by reading it and then writing the new value. Signed-out users get a login prompt
 * instead, and a connectivity receiver is registered from onResume until onPause.
 */
package com.rallavan.videowall.Activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.like.LikeButton;
import com.like.OnLikeListener;
import com.rallavan.videowall.Auth.MainActivity;
import com.rallavan.videowall.Jzvd.JzvdStd;
import com.rallavan.videowall.Language.LocaleHelper;
import com.rallavan.videowall.Model.PostModel;
import com.rallavan.videowall.R;
import com.rallavan.videowall.utils.Glob;
import com.rallavan.videowall.utils.NetworkChangeReceiver;

import de.hdodenhof.circleimageview.CircleImageView;

import pl.droidsonroids.gif.GifImageView;

public class PostDetailAcitivity extends AppCompatActivity {
    public ImageView iv_post;
    public LikeButton iv_like;
    public ImageView iv_share;
    public TextView tv_like;
    public TextView tv_download;
    public TextView tv_share;
    public TextView tv_description;
    public JzvdStd vv_post;
    public CircleImageView civ_profile_pic;
    public TextView tv_profile_username;
    public String userid;
    public DatabaseReference mDatabase;
    /**
     * Boxed because it receives snapshot.getValue(Integer.class) straight from the likes node
     * before being unboxed for the +1 or -1.
     */
    public Integer last_like_count;
    /**
     * Last count written by a like or unlike; the same number is written to the database and shown
     * in tv_like.
     */
    public int updated_like_count;
    public Animation blinkanimation;
    public TextView tv_see_more;
    public Dialog dialog;
    public GifImageView gif_post;
    public Button btn_see_more;
    public NetworkChangeReceiver networkChangeReceiver;

    @Override
    public void attachBaseContext(Context newBase) {
        // The base context goes through LocaleHelper.onAttach before the activity uses it, so
        // resources resolve through whatever context that returns.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_detail);
        civ_profile_pic = findViewById(R.id.civ_profile_pic);
        tv_profile_username = findViewById(R.id.tv_profile_username);
        iv_post = findViewById(R.id.iv_post);
        vv_post = findViewById(R.id.vv_post);
        gif_post = findViewById(R.id.gif_post);
        tv_description = findViewById(R.id.tv_description);
        iv_like = findViewById(R.id.iv_like);
        iv_share = findViewById(R.id.iv_share);
        tv_like = findViewById(R.id.tv_like);
        tv_download = findViewById(R.id.tv_download);
        tv_share = findViewById(R.id.tv_share);
        tv_see_more = findViewById(R.id.tv_see_more);
        // The blink animation runs on tv_see_more from the moment the screen is built; nothing
        // here stops it.
        blinkanimation = AnimationUtils.loadAnimation(this, R.anim.blink);
        tv_see_more.startAnimation(blinkanimation);

        btn_see_more = findViewById(R.id.btn_see_more);
        // A signed-in user opens BottombarActivity with this screen left on the back stack. A
        // signed-out user is sent to MainActivity and this screen is finished.
        btn_see_more.setOnClickListener(v -> {
            FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
            if (firebaseUser != null) {
                startActivity(new Intent(PostDetailAcitivity.this, BottombarActivity.class));
            } else {
                startActivity(new Intent(PostDetailAcitivity.this, MainActivity.class));
                finish();
            }
        });

        // Both callbacks read the post from iv_like's tag, which postListener sets only for a post
        // whose is_approve is "true". Until then a tap only puts the button back.
        iv_like.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                // Runs when the button switches to liked. The user is checked on every tap,
                // because the session can end while the screen is open.
                FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
                if (firebaseUser != null) {
                    PostModel postModel = (PostModel) iv_like.getTag();
                    // No approved post has been loaded yet, so the button's visual state is undone
                    // and nothing is written.
                    if (postModel == null) {
                        iv_like.setLiked(false);
                        return;
                    }
                    // The counter lives under the post's own node; for post_id "p7" the path is
                    // "Post/p7/likes".
                    mDatabase = FirebaseDatabase.getInstance().getReference("Post/" + postModel.getPost_id() + "/likes");
                    // The current count is read once and then the new value is written. For
                    // example, a stored 12 becomes 13, the button is set to liked and tv_like
                    // shows 13.
                    mDatabase.addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(@NonNull DataSnapshot snapshot) {
                            last_like_count = snapshot.getValue(Integer.class);
                            updated_like_count = last_like_count + 1;
                            // Writes back to the same reference the snapshot came from, so the
                            // read and the write always hit the same node.
                            snapshot.getRef().setValue(updated_like_count);
                            iv_like.setLiked(true);
                            postModel.setIs_liked(true);
                            tv_like.setText(String.valueOf(updated_like_count));


                        }

                        @Override
                        public void onCancelled(@NonNull DatabaseError error) {

                        }
                    });
                } else {
                    // A new login dialog is built on every signed-out tap. It is kept in the field
                    // so that the cancel handler can dismiss it.
                    dialog = new Dialog(PostDetailAcitivity.this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_ask_login);
                    dialog.setCancelable(true);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                    // The cancel and yes controls are Buttons in dialog_ask_login, found by the
                    // ids tv_cancle and tv_yes.
                    Button btn_cancel = dialog.findViewById(R.id.tv_cancle);
                    Button btn_yes = dialog.findViewById(R.id.tv_yes);

                    btn_yes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Agreeing to log in replaces this screen with MainActivity.
                            startActivity(new Intent(PostDetailAcitivity.this, MainActivity.class));
                            finish();
                        }
                    });
                    btn_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });

                    dialog.show();
                }
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                // Mirror of liked. It runs when the button switches back to unliked and needs the
                // same signed-in check and loaded post.
                FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
                if (firebaseUser != null) {
                    userid = firebaseUser.getUid();
                    PostModel postModel = (PostModel) iv_like.getTag();
                    // With no loaded post, the button is set back to liked to undo the tap.
                    if (postModel == null) {
                        iv_like.setLiked(true);
                        return;
                    }
                    mDatabase = FirebaseDatabase.getInstance().getReference("Post/" + postModel.getPost_id() + "/likes");
                    mDatabase.addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(@NonNull DataSnapshot snapshot) {
                            last_like_count = snapshot.getValue(Integer.class);
                            // No lower bound is applied: a stored 12 becomes 11, and a stored 0
                            // becomes -1.
                            updated_like_count = last_like_count - 1;
                            snapshot.getRef().setValue(updated_like_count);
                            iv_like.setLiked(false);
                            postModel.setIs_liked(false);
                            tv_like.setText(String.valueOf(updated_like_count));

                        }

                        @Override
                        public void onCancelled(@NonNull DatabaseError error) {

                        }
                    });
                } else {
                    // Same login prompt as in liked, built again here.
                    dialog = new Dialog(PostDetailAcitivity.this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_ask_login);
                    dialog.setCancelable(true);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                    Button btn_cancel = dialog.findViewById(R.id.tv_cancle);
                    Button btn_yes = dialog.findViewById(R.id.tv_yes);

                    btn_yes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            startActivity(new Intent(PostDetailAcitivity.this, MainActivity.class));
                            finish();
                        }
                    });
                    btn_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });

                    dialog.show();
                }
            }
        });

        // Resolves the dynamic link carried by the launching intent. The listeners are registered
        // with this activity, so the Tasks API removes them when the activity stops.
        FirebaseDynamicLinks.getInstance()
                .getDynamicLink(getIntent())
                .addOnSuccessListener(this, new OnSuccessListener<PendingDynamicLinkData>() {
                    @Override
                    public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
                        // Get deep link from result (may be null if no link is found)
                        Uri deepLink = null;
                        if (pendingDynamicLinkData != null) {
                            deepLink = pendingDynamicLinkData.getLink();
                            // For a link carrying ?PostID=p7, the query returns Post children
                            // whose post_id equals "p7".
                            String link = pendingDynamicLinkData.getLink().getQueryParameter("PostID");
                            // A single-value read, so later edits to the post do not refresh this
                            // screen.
                            FirebaseDatabase.getInstance().getReference("Post").orderByChild("post_id").equalTo(link).addListenerForSingleValueEvent(postListener);
                        }
                        if (deepLink == null) {
                            Log.d("", "getDynamicLink: no link found");
                        }
                    }
                })
                .addOnFailureListener(this, new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        // A failure is only logged, and the views keep whatever the layout gives
                        // them.
                        Log.w("", "getDynamicLink:onFailure", e);
                    }
                });
    }

    /**
     * Gets every child that matched the post_id query. Each approved match overwrites the same
     * views and tags, so if several match, the last one in iteration order is what the screen
     * shows and what likes affect.
     */
    public ValueEventListener postListener = new ValueEventListener() {
        @Override
        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

            for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                PostModel model = snapshot.getValue(PostModel.class);
                // The liked flag is forced to false, so the button always opens unliked whatever
                // the user did before.
                model.setIs_liked(false);

                // Only an approved post is shown and tagged. For any other post the views stay
                // empty and like taps are undone.
                if (model.getIs_approve().equals("true")) {
                    tv_profile_username.setText(model.getUser_name());
                    Glide.with(PostDetailAcitivity.this).load(model.getUser_profile_pic())
                            .placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(civ_profile_pic);
                    // Exactly one of the three media views is made visible per recognised type.
                    // Any other post_type leaves the visibilities as the layout sets them.
                    if (model.getPost_type().equals("image")) {
                        vv_post.setVisibility(View.GONE);
                        iv_post.setVisibility(View.VISIBLE);
                        gif_post.setVisibility(View.GONE);
                        Glide.with(PostDetailAcitivity.this).load(model.getPost_url()).placeholder(R.drawable.loading_image).error(R.drawable.loading_image).dontTransform().into(iv_post);
                    } else if (model.getPost_type().equals("video")) {
                        vv_post.setVisibility(View.VISIBLE);
                        iv_post.setVisibility(View.GONE);
                        gif_post.setVisibility(View.GONE);
                        vv_post.setUp(model.getPost_url(), "", 0);
                        // The video thumbnail is decoded by Glide as a bitmap from the same video
                        // URL, using the application context rather than the activity.
                        Glide.with(PostDetailAcitivity.this.getApplicationContext()).asBitmap().load(String.valueOf(Uri.parse(model.getPost_url()))).into(vv_post.thumbImageView);
                        vv_post.onStateNormal();
                    } else if (model.getPost_type().equals("gif")) {
                        gif_post.setVisibility(View.VISIBLE);
                        vv_post.setVisibility(View.GONE);
                        iv_post.setVisibility(View.GONE);
                        Glide.with(PostDetailAcitivity.this).load(model.getPost_url()).placeholder(R.drawable.loading_image).error(R.drawable.loading_image).dontTransform().into(gif_post);
                    }
                    tv_description.setText(model.getDescription());
                    // The three counters come from the loaded model and are not refreshed later,
                    // except tv_like after a like or unlike.
                    tv_like.setText(String.valueOf(model.getLikes()));
                    tv_download.setText(String.valueOf(model.getDownload()));
                    tv_share.setText(String.valueOf(model.getShare()));

                    // The model is stored on both tags; the like callbacks read iv_like's tag.
                    iv_share.setTag(model);
                    // setLiked runs before setTag, and the model's flag is always false here, so
                    // loading a post leaves the button unliked.
                    iv_like.setLiked(model.isIs_liked());
                    iv_like.setTag(model);
                }
            }

        }

        @Override
        public void onCancelled(@NonNull DatabaseError databaseError) {
        }
    };
    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume; a new receiver is made for each resume and
        // dropped at each pause.
        unregisterReceiver(networkChangeReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        networkChangeReceiver = new NetworkChangeReceiver(this);
        registerReceiver(networkChangeReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * Uses Glob.isOnline to choose. When offline, it shows the no-internet dialog, whose back
     * action dismisses the dialog and opens BackActivity. When online, it dismisses any dialog
     * that is showing.
     */
    public void setNetworkdetail() {
        if (!Glob.isOnline(PostDetailAcitivity.this)) {
            Glob.dialogNoInternet(PostDetailAcitivity.this, new Glob.noInternetBackpress() {
                @Override
                public void onBackpressedClick() {
                    Glob.dismissDialogNoInternet(PostDetailAcitivity.this);
                    startActivity(new Intent(PostDetailAcitivity.this, BackActivity.class));
                }
            });
        } else {
            Glob.dismissDialogNoInternet(PostDetailAcitivity.this);
        }
    }

}
