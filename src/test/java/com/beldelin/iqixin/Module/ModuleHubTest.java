/*
 * Registers a ResourceFileLoader under a file id in ModuleHub and feeds it progress for that id
 * and for another id, then a finished-download check. It asserts which updates reach the loader's
 * listener and that no load task remains afterwards.
 */
package com.beldelin.iqixin.Module;

import static org.junit.Assert.assertEquals;

import com.beldelin.iqixin.video.PlaybackListener;
import com.beldelin.iqixin.video.ResourceFileLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Download progress and the check of a finished download reach the loader waiting for that file. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ModuleHubTest {

    @Test
    public void downloadProgressAndAFailedCheckReachTheLoader() {
        final List<String> updates = new ArrayList<String>();
        ResourceFileLoader loader = new ResourceFileLoader(RuntimeEnvironment.getApplication());
        loader.setListener(new PlaybackListener() {
            @Override
            public void onPlaybackUpdate(int count, int total, boolean completed, boolean enabled, String path) {
                // Each update is recorded as count/total completed enabled, so the assertions
                // compare plain strings.
                updates.add(count + "/" + total + " " + completed + " " + enabled);
            }
        });
        ModuleHub.addLoadTask("F1", loader);
        ModuleHub.forwardDownloadTaskProgress("{\"FID\":\"F1\",\"GetBytes\":10,\"FileSize\":100}");
        // No loader is registered for F2, which is why only two updates are expected.
        ModuleHub.forwardDownloadTaskProgress("{\"FID\":\"F2\",\"GetBytes\":10,\"FileSize\":100}");
        // The check names F1 with an empty LocalFile; the expected update 0/0 true false reports
        // completion with enabled false, and the task then stops being counted.
        ModuleHub.verifyDownFid("{\"FID\":\"F1\",\"LocalFile\":\"\"}");
        assertEquals(2, updates.size());
        assertEquals("10/100 false true", updates.get(0));
        assertEquals("0/0 true false", updates.get(1));
        assertEquals(0, ModuleHub.getRemainLoadTaskCount());
    }
}
