/*
 * Checks that a company keyword blocked while logged in is stored and shown again, locked, when
 * the blocking screen is opened a second time. openFromSettings reaches the screen through the
 * Settings entry on each call and waits until its title bar and its list of blocked entries are
 * set, so the second opening loads its own state instead of reusing the first screen's.
 */
package com.beldelin.iqixin.Activity;

import static com.beldelin.iqixin.Activity.AccountJobsTest.next;
import static com.beldelin.iqixin.Activity.AccountJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.beldelin.iqixin.login.LoginManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubs.start.ShadowHttpSender;
import stubs.start.ShadowLocalActivityManager;
import stubs.start.ShadowServiceStarter;

/** Blocking companies by keyword, from Settings' account and security entry. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowLocalActivityManager.class, ShadowServiceStarter.class, ShadowHttpSender.class})
public class ShieldCompanyTest {

    private static ShieldCompanyActivity openFromSettings() throws Exception {
        // Cleared first so that next() finds the screen this click opens.
        AccountJobsTest.clearStarted();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.txtv_SettingSafe).performClick();
        ShieldCompanyActivity shield = next(ShieldCompanyActivity.class);
        // The title bar and the blacks list can still be null right after the screen opens, so
        // both are awaited.
        waitFor(() -> shield.titleBar != null && shield.blacks != null);
        return shield;
    }

    @Test
    public void blockACompanyKeywordAndFindItKeptNextTime() throws Exception {
        AccountJobsTest.freshApp();
        LoinActivity login = Robolectric.buildActivity(LoinActivity.class).setup().get();
        assertTrue(AccountJobsTest.register(login, AccountJobsTest.newPhone(), "pass11", true).isFinishing());
        assertTrue(LoginManager.getInstance().isConnected());

        ShieldCompanyActivity shield = openFromSettings();
        // A new account has no blocked entries.
        waitFor(() -> shield.blacks.isEmpty());
        shield.findViewById(R.id.linel_ShieldKeyWords).performClick();
        EditText one = (EditText) shield.findViewById(R.id.edit_ShieldKeyWordsOne);
        one.setText("远航");
        ShadowToast.reset();
        shield.findViewById(R.id.txtv_Add_ShieldThem).performClick();
        // The success toast comes after the server replies, so it is awaited.
        waitFor(() -> "屏蔽成功".equals(ShadowToast.getTextOfLatestToast()));

        ShieldCompanyActivity again = openFromSettings();
        // The reopened screen shows the one stored keyword in the first field, disabled so it
        // cannot be edited.
        waitFor(() -> again.blacks.size() == 1);
        EditText kept = (EditText) again.findViewById(R.id.edit_ShieldKeyWordsOne);
        assertEquals("远航", kept.getText().toString());
        assertFalse(kept.isEnabled());
    }
}
