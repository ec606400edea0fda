/*
 * Starts the app as the launcher does and follows it to the main screen: the splash finishes after
 * its delay, the guide appears on the first start and the second start goes straight to the main
 * screen, whose search tab is current first. Other tests check that a new-job broadcast marks the
 * job tab until the search tab is opened, and that a PNG written to the cache decodes to its
 * colour under native graphics. launch drains earlier started activities before opening the
 * splash, and visibleButton finds the first visible button in a view tree.
 */
package com.beldelin.iqixin.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.beldelin.iqixin.bean.NoticeMessageInfo;
import com.beldelin.iqixin.utils.BitmapUtils;

import java.io.File;
import java.util.concurrent.TimeUnit;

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
 * The start through the manifest's Application and launcher: the guide on the first start only,
 * then the main screen and its tabs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowLocalActivityManager.class, ShadowServiceStarter.class, ShadowHttpSender.class})
public class StartTest {

    /** Opens the launcher as the phone does, waits out the splash and returns what it starts. */
    private static Intent launch() {
        // Each call removes one started intent, so the loop empties the queue and the intent
        // returned below can only come from the splash.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drop what earlier screens started
        }
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), LoadingActivity.class);
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class, main).setup().get();
        // Advancing the main looper by SPLASH_TIME runs the splash's delayed step, after which the
        // splash must be finishing.
        ShadowLooper.idleMainLooper(LoadingActivity.SPLASH_TIME, TimeUnit.MILLISECONDS);
        assertTrue(loading.isFinishing());
        return shadowOf(loading).getNextStartedActivity();
    }

    // Depth-first search for the first Button that is visible along with every view on its path
    // from v; a hidden group is skipped with all its children, and null means none was found.
    private static Button visibleButton(View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof Button) {
            return (Button) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                Button b = visibleButton(((ViewGroup) v).getChildAt(i));
                if (b != null) {
                    return b;
                }
            }
        }
        return null;
    }

    @Test
    public void firstStartGoesThroughTheGuideAndTheNextStraightToTheMainScreen() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof RJApplication);
        Intent guideIntent = launch();
        assertEquals(StudyFirstInActivity.class.getName(), guideIntent.getComponent().getClassName());

        StudyFirstInActivity guide = Robolectric.buildActivity(StudyFirstInActivity.class, guideIntent).setup().get();
        ViewPager pager = (ViewPager) guide.findViewById(R.id.view_pager_study);
        // Jumps without animation to page index 3 and idles so the pager settles; the first
        // visible button then found in it is pressed to leave the guide.
        pager.setCurrentItem(3, false);
        ShadowLooper.idleMainLooper();
        visibleButton(pager).performClick();
        Intent mainIntent = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), mainIntent.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, mainIntent).setup().get();
        // The main screen hosts its tabs through a LocalActivityManager, with the search tab
        // current at start.
        assertTrue(main.getLocalActivityManager().getCurrentActivity() instanceof SearchActivity);

        // The second launch skips the guide and goes straight to MainActivity.
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void aNewJobNoticeMarksTheJobTabUntilItIsOpened() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.radb_main_tab_message).performClick();
        assertTrue(main.getLocalActivityManager().getCurrentActivity() instanceof MessageActivity);

        main.sendBroadcast(new Intent(NoticeMessageInfo.ACTION_MESSAGE_NOTICE_EVENT_newjob));
        // Idling delivers the broadcast, which shows the new-job dot.
        ShadowLooper.idleMainLooper();
        View dot = main.findViewById(R.id.img_main_tab_NewJob);
        assertEquals(View.VISIBLE, dot.getVisibility());

        main.findViewById(R.id.radb_main_tab_search).performClick();
        assertTrue(main.getLocalActivityManager().getCurrentActivity() instanceof SearchActivity);
        // Opening the search tab hides the dot again.
        assertEquals(View.GONE, dot.getVisibility());
    }

    /** Under the start runner's native graphics, a picture file decodes (here the captcha's). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPictureFileDecodesUnderTheStartRunnersGraphics() throws Exception {
        // A 120 by 48 image painted fully red through java.awt is written as a PNG to the app's
        // cache directory.
        java.awt.image.BufferedImage red = new java.awt.image.BufferedImage(120, 48,
                java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = red.getGraphics();
        g.setColor(java.awt.Color.RED);
        g.fillRect(0, 0, 120, 48);
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "captcha.png");
        javax.imageio.ImageIO.write(red, "png", f);
        // Every source pixel is red, so the pixel at 30,12 of the result decoded with 60 and 24
        // has to be pure red.
        Bitmap b = BitmapUtils.decodeScaledBitmap(f.getAbsolutePath(), 60, 24);
        assertEquals(Color.RED, b.getPixel(30, 12));
    }
}
