package listener;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.rallavan.videowall.Activity.BottombarActivity;

/**
 * Once Remote Config is fetched: shows the ad image at the activity's adImageKey, keeps the link it
 * opens (key app_ad_link) in storeUrl, and a tap on the image opens that link.
 */
public class RemoteConfigListener implements OnCompleteListener<Boolean> {
    public static final String KEY_AD_LINK = "app_ad_link";
    public final BottombarActivity activity;

    public RemoteConfigListener(BottombarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(@NonNull Task<Boolean> task) {
        if (!task.isSuccessful()) return;
        activity.storeUrl = activity.remoteConfig.getString(KEY_AD_LINK);
        Glide.with(activity).load(activity.remoteConfig.getString(activity.adImageKey)).into(activity.adImage);
        activity.adImage.setOnClickListener(v -> activity.gotoStore());
    }
}
