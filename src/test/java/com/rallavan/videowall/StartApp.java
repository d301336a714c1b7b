/*
 * A runner rather than a check: it has no assertions and passes whenever the launcher screen can
 * be built and its views walked, leaving the output on standard out.
 */
package com.rallavan.videowall;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric from the manifest's launcher and prints what its first screen
 * shows: each visible view, with its id and text. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Firebase setup has to run before the launcher screen's onCreate, as AppTestBase.reset
        // does for the tests.
        AppTestBase.startProviders();
        // The launcher class is looked up from the manifest and loaded by name, so this keeps
        // working if another screen becomes the launcher; with no launcher declared the intent is
        // null and the next line throws.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.rallavan.videowall");
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        System.out.println("Started " + activity.getClass().getName() + ", titled \"" + activity.getTitle() + "\":");
        print(activity.getWindow().getDecorView(), "");
    }

    /**
     * Depth-first walk: a view that is not VISIBLE is skipped along with its whole subtree, and
     * each level indents two more spaces.
     */
    static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        // Views without an id print no id; getResourceEntryName throws for an id that is not a
        // resource, such as one from View.generateViewId.
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
