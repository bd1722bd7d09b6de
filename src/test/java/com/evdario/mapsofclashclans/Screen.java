/*
 * Wraps a Robolectric ActivityController for the app's launcher activity and offers user-level
 * actions: read the visible texts, tap by text, find views, go back, scroll a list and take a
 * screenshot. Every controller it opens goes into a static list that closeAll tears down, and
 * AppTest calls closeAll after each test. After each action the main looper is drained and the
 * window is laid out at 480 by 800 px, so views have sizes for scrolling and drawing.
 */
package com.evdario.mapsofclashclans;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** Drives the app as a user would: starts the launcher activity, reads and taps the screen. */
public class Screen {
    public final ActivityController<? extends Activity> controller;
    public final Activity activity;

    /**
     * Shared by all Screens so closeAll can reach every activity opened in a test.
     */
    private static final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    private Screen(ActivityController<? extends Activity> controller) {
        this.controller = controller;
        opened.add(controller);
        this.activity = controller.get();
        // Laying out right away lets texts and taps work directly after launch.
        idle();
    }

    /** Starts the activity that the manifest names as the launcher. */
    public static Screen launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class comes from the manifest's launch intent, so the test starts whatever activity
        // is the launcher.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return new Screen(Robolectric.buildActivity(type, intent).setup());
    }

    /** Stops and destroys the activities that are still open. */
    public static void closeAll() {
        for (ActivityController<? extends Activity> controller : opened) {
            close(controller);
        }
        opened.clear();
    }

    public static void close(ActivityController<? extends Activity> controller) {
        // Skips controllers already destroyed, such as the one secondStart closes, so closeAll can
        // run over the whole list.
        if (!controller.get().isDestroyed()) {
            controller.pause().stop().destroy();
        }
    }

    /** Runs the main looper until it is idle. */
    public void idle() {
        // Repeating lets work posted during an idle or a layout pass run as well.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            layout();
        }
    }

    /** Runs the main looper until the condition holds, for events that a job posts from its thread. */
    public void idleUntil(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Up to 400 waits of 25 ms, about 10 seconds, before failing with the current screen
        // texts.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            idle();
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("still waiting; the screen shows " + texts());
        }
    }

    private void layout() {
        View root = activity.getWindow().getDecorView();
        // Fixed 480 by 800 px, which is also the size screenshot draws.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
    }

    public View root() {
        return activity.getWindow().getDecorView();
    }

    /** The texts of the shown text views, in screen order. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        collect(root(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Hidden or gone views and all their children are skipped.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Taps the clickable view that holds the given text. */
    public void tap(String text) {
        View view = find(root(), text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" on screen: " + texts());
        }
        // Walks up from the text view to its nearest clickable ancestor, such as a list row.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    /**
     * Depth-first, it returns the first visible text view whose text matches exactly and does not
     * search invisible subtrees.
     */
    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public <T extends View> T view(int id) {
        // Searches the whole window, so with several lists the first match in the tree is
        // returned.
        T view = root().findViewById(id);
        if (view == null) {
            throw new AssertionError("no view " + id + " on screen: " + texts());
        }
        return view;
    }

    public void back() {
        // Calls the activity's back handling directly; MainActivity routes it to
        // RootFragment.reset.
        activity.onBackPressed();
        idle();
    }

    /** Scrolls the list on screen to its last row. */
    public void scrollToEnd(RecyclerView list) {
        // Jumps to the last adapter row; the layout passes in idle then let the scroll listener
        // see it as visible.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle();
    }

    public void screenshot(File file) throws Exception {
        View root = root();
        // Uses the size from the last layout, 480 by 800 px.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        // Creates target/screenshots, or any other parent folder, before writing.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
