// Stand-in for MaterialShowcaseView's sequence: shows its items one after another, each the config's
// delay after the one before it is dismissed.
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayDeque;
import java.util.Queue;

public class MaterialShowcaseSequence {
    private final Activity activity;
    private final Queue<MaterialShowcaseView> items = new ArrayDeque<>();
    private ShowcaseConfig config = new ShowcaseConfig();

    public MaterialShowcaseSequence(Activity activity) {
        this.activity = activity;
    }

    public void setConfig(ShowcaseConfig config) {
        this.config = config;
    }

    public MaterialShowcaseSequence addSequenceItem(MaterialShowcaseView item) {
        item.onDismiss = this::start;
        items.add(item);
        return this;
    }

    public void start() {
        MaterialShowcaseView next = items.poll();
        if (next != null) new Handler(Looper.getMainLooper()).postDelayed(() -> next.show(activity), config.delay);
    }
}
