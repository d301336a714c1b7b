/*
 * Completion listener for an instance-id token request: on success it writes the token string to
 * User/<userId>/user_token in the Realtime Database, replacing any earlier value; a failed task
 * writes nothing.
 */
package listener;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.iid.InstanceIdResult;
import com.rallavan.videowall.Activity.BottombarActivity;

/**
 * Saves the instance-id token as the user's user_token, at User/<userId>.
 */
public class TokenListener implements OnCompleteListener<InstanceIdResult> {
    public final BottombarActivity activity;
    public final String userId;

    public TokenListener(BottombarActivity activity, String userId) {
        this.activity = activity;
        this.userId = userId;
    }

    @Override
    public void onComplete(@NonNull Task<InstanceIdResult> task) {
        if (task.isSuccessful()) {
            // setValue replaces only this child, leaving the user's other fields as they are.
            FirebaseDatabase.getInstance().getReference("User").child(userId).child("user_token").setValue(task.getResult().getToken());
        }
    }
}
