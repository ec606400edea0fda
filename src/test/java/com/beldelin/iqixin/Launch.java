/*
 * Resolves the app's launcher activity through the package manager, then follows up to STEPS
 * screens in turn. Each screen is built and set up by Robolectric, and the main looper is idled
 * until the screen starts another activity or about twenty rounds pass. Its visible texts are then
 * printed and its decor view is saved as a PNG under target/screens. A screen that starts nothing
 * but holds a ViewPager is moved to its last page, and the first visible Button there is clicked.
 * The intent a screen started drives the next step; a screen that starts none, or an intent with
 * no component, ends the run.
 */
package com.beldelin.iqixin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import stubs.start.ShadowHttpSender;
import stubs.start.ShadowLocalActivityManager;
import stubs.start.ShadowServiceStarter;

/**
 * The start: opens the app the way the phone's launcher does, with Robolectric as the host, and
 * follows the screens that each screen starts. Run it with the README's start command; it is not a
 * test of the suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {ShadowLocalActivityManager.class, ShadowServiceStarter.class, ShadowHttpSender.class})
public class Launch {
    // Upper bound on the screens followed, so a chain of screens that keep starting one another
    // still ends.
    private static final int STEPS = 6;

    @Test
    public void start() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The query returns the activities matching MAIN/LAUNCHER in this package; only the first
        // one found is used.
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0);
        if (found.isEmpty()) {
            throw new AssertionError("no launcher activity (MAIN/LAUNCHER) is declared in the manifest");
        }
        String name = found.get(0).activityInfo.name;
        Class<?> cls;
        try {
            // The manifest can name an activity whose class is not on the test classpath; that
            // case becomes an AssertionError naming it instead of a bare ClassNotFoundException.
            cls = Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new AssertionError("the launcher " + name + " is not compiled yet");
        }
        // Copies the launcher intent and pins it to the resolved class, so the first activity gets
        // the same action and category a launcher would send.
        Intent intent = new Intent(main).setClassName(RuntimeEnvironment.getApplication(), name);
        File dir = new File("target/screens");
        // The result of mkdirs is ignored: it is false when the directory already exists, and only
        // its existence matters to save.
        dir.mkdirs();
        // Runs at most STEPS passes, or fewer through the break below; intent is replaced at the
        // end of each pass by what the screen started.
        for (int step = 1; step <= STEPS && intent != null; step++) {
            @SuppressWarnings("unchecked")
            Activity activity = Robolectric.buildActivity((Class<Activity>) cls, intent).setup().get();
            ShadowLooper.idleMainLooper();
            // Waits for a screen that starts its successor later. Each round advances the main
            // looper's clock by 200 ms, sleeps 50 ms of real time for background threads, then
            // runs what they posted. After 20 rounds, about 4 seconds of looper time, it gives up.
            for (int i = 0; i < 20 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
                ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            System.out.println("screen " + step + ": " + cls.getName());
            View root = activity.getWindow().getDecorView();
            // A guide pager starts nothing by itself: show its last page and press the button there.
            ViewPager guide = shadowOf(activity).peekNextStartedActivity() == null ? findPager(root) : null;
            if (guide != null) {
                // Jumps straight to the last page without smooth scrolling; for an adapter of 4
                // pages the index is 3.
                guide.setCurrentItem(guide.getAdapter().getCount() - 1, false);
                // Lets the pager lay out the new page before its texts are printed and the screen
                // is drawn.
                ShadowLooper.idleMainLooper();
            }
            printTexts(root);
            save(root, new File(dir, step + "-" + cls.getSimpleName() + ".png"));
            // The button is looked up only when a guide pager was found, and only inside that
            // pager, so other screens are never clicked.
            Button button = guide != null ? findButton(guide) : null;
            if (button != null) {
                System.out.println("  presses the button of the last page");
                button.performClick();
                ShadowLooper.idleMainLooper();
            }
            // getNextStartedActivity consumes the intent that peekNextStartedActivity only looked
            // at; the click above may have supplied it.
            intent = shadowOf(activity).getNextStartedActivity();
            if (intent == null || intent.getComponent() == null) {
                System.out.println("  (starts no further screen)");
                break;
            }
            // Class.forName throws if the started component's class cannot be loaded, which ends
            // the run with that exception.
            cls = Class.forName(intent.getComponent().getClassName());
            System.out.println("  -> starts " + cls.getName());
        }
    }

    // Depth-first, pre-order search that returns the first ViewPager met, v itself included, or
    // null when the tree has none.
    private static ViewPager findPager(View v) {
        if (v instanceof ViewPager) {
            return (ViewPager) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ViewPager p = findPager(((ViewGroup) v).getChildAt(i));
                if (p != null) {
                    return p;
                }
            }
        }
        return null;
    }

    // Searches depth-first like findPager, but an invisible view hides its whole subtree, so only
    // a button visible all the way down from v is returned.
    private static Button findButton(View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof Button) {
            return (Button) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                Button b = findButton(((ViewGroup) v).getChildAt(i));
                if (b != null) {
                    return b;
                }
            }
        }
        return null;
    }

    // Prints non-empty texts in tree order and skips invisible subtrees; Button extends TextView,
    // so button labels are printed too.
    private static void printTexts(View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) {
                System.out.println("  text: " + t);
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                printTexts(g.getChildAt(i));
            }
        }
    }

    private static void save(View v, File file) throws Exception {
        // A view that was never laid out has zero size, and createBitmap rejects a zero width or
        // height, so such a screen is skipped without writing a file.
        if (v.getWidth() <= 0 || v.getHeight() <= 0) {
            return;
        }
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        // Draws the view hierarchy into the bitmap; the NATIVE graphics mode declared on the class
        // is what renders real pixels here.
        v.draw(new Canvas(b));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The quality of 100 has no effect on lossless PNG.
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  saved " + file);
    }
}
