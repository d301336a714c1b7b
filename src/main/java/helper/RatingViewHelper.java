package helper;

import android.content.Context;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

/**
 * Shows a drawable in an image view of the rating dialog.
 */
public class RatingViewHelper {
    public static void loadDrawable(Context context, int drawableRes, ImageView imageView) {
        imageView.setImageDrawable(ContextCompat.getDrawable(context, drawableRes));
    }
}
