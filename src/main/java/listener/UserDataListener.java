/*
 * Value listener for a User query: every child of the snapshot is read as a User and written into
 * the activity's profileName and profileImage, so with several matches the last child wins.
 */
package listener;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.rallavan.videowall.Activity.BottombarActivity;
import com.rallavan.videowall.Model.User;
import com.rallavan.videowall.R;

/**
 * Fills the drawer header with the name and picture of the matching User record.
 */
public class UserDataListener implements ValueEventListener {
    public final BottombarActivity activity;

    public UserDataListener(BottombarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot snapshot) {
        // An empty snapshot leaves the header unchanged.
        for (DataSnapshot child : snapshot.getChildren()) {
            User user = child.getValue(User.class);
            activity.profileName.setText(user.getName());
            // Glide shows ic_user while loading and again if the image fails to load.
            Glide.with(activity).load(user.getImageuri()).placeholder(R.drawable.ic_user).error(R.drawable.ic_user).into(activity.profileImage);
        }
    }

    /**
     * Errors are ignored, and the header keeps whatever it showed.
     */
    @Override
    public void onCancelled(@NonNull DatabaseError error) {
    }
}
