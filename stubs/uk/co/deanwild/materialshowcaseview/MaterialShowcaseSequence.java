// Stand-in for MaterialShowcaseView's sequence: shows its items one after another, each when the one
// before it is dismissed.
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;

import java.util.ArrayDeque;
import java.util.Queue;

public class MaterialShowcaseSequence {
    private final Activity activity;
    private final Queue<MaterialShowcaseView> items = new ArrayDeque<>();

    public MaterialShowcaseSequence(Activity activity) {
        this.activity = activity;
    }

    public MaterialShowcaseSequence addSequenceItem(MaterialShowcaseView item) {
        item.onDismiss = this::start;
        items.add(item);
        return this;
    }

    public void start() {
        MaterialShowcaseView next = items.poll();
        if (next != null) next.show(activity);
    }
}
