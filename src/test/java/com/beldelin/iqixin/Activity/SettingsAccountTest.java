/*
 * Follows one account through the [Me] tab and Settings in a single test: registering from the
 * tab, the manual version check, a refused then accepted password change, logging out, and logging
 * back in where the old password fails and the new one works. Each step is driven by clicks on the
 * screens themselves, following navigation with AccountJobsTest.next and waiting with its waitFor.
 * The setup's freshApp call gives every run a new app before the account is made.
 */
package com.beldelin.iqixin.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.beldelin.iqixin.login.LoginManager;
import com.beldelin.iqixin.utils.AppUtils;
import com.beldelin.iqixin.widget.UserSelectPopup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubs.start.ShadowHttpSender;
import stubs.start.ShadowLocalActivityManager;
import stubs.start.ShadowServiceStarter;

/**
 * The settings of the [Me] tab: the manual version check, changing the password and logging out
 * (helpers in AccountJobsTest).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowLocalActivityManager.class, ShadowServiceStarter.class, ShadowHttpSender.class})
public class SettingsAccountTest {

    @Before
    public void freshProcess() throws Exception {
        AccountJobsTest.freshApp();
    }

    @Test
    public void registerChangeThePasswordLogOutAndLogInWithTheNewOne() throws Exception {
        String phone = AccountJobsTest.newPhone();
        // Cleared before MainActivity is built, so the login screen taken below is the one opened
        // from the tab.
        AccountJobsTest.clearStarted();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PersonalActivity me = AccountJobsTest.tab(main, R.id.radb_main_tab_personal);
        // as on the first start, the device gets its anonymous account before anyone logs in
        AccountJobsTest.waitFor(() -> AppUtils.getAnonymousUid(me) != 0);
        me.findViewById(R.id.txtv_UserLogin).performClick();
        LoinActivity login = AccountJobsTest.next(LoinActivity.class);
        assertTrue(AccountJobsTest.register(login, phone, "first1", true).isFinishing());
        // Idling lets the tab react to the finished registration, after which its login block is
        // hidden.
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, me.findViewById(R.id.inclu_CommonLogin).getVisibility());

        me.findViewById(R.id.linel_Setting).performClick();
        SettingActivity settings = AccountJobsTest.next(SettingActivity.class);
        settings.findViewById(R.id.txtv_SettingUpdate).performClick();
        // The version check answers with the up-to-date toast at once, without a wait.
        assertEquals("你已经是最新的版本了！", ShadowToast.getTextOfLatestToast());
        settings.findViewById(R.id.txtv_SettingPassword).performClick();
        ChangePasswordActivity change = AccountJobsTest.next(ChangePasswordActivity.class);
        change.oldPasswordInput.setText("wrong1");
        change.newPasswordInput.setText("second2");
        change.confirmPasswordInput.setText("second2");
        change.findViewById(R.id.Linearlayout_confirm).performClick();
        // The wrong old password is refused only after the server replies, so the toast is
        // awaited, and the screen stays open for another try.
        AccountJobsTest.waitFor(() -> "密码修改失败！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(change.isFinishing());
        // Only the old password changes; the new and confirmation fields still hold second2.
        change.oldPasswordInput.setText("first1");
        change.findViewById(R.id.Linearlayout_confirm).performClick();
        AccountJobsTest.waitFor(change::isFinishing);
        assertEquals("密码修改成功！", ShadowToast.getTextOfLatestToast());

        settings.findViewById(R.id.linel_Logout).performClick();
        AccountJobsTest.waitFor(() -> !LoginManager.getInstance().isConnected());
        assertEquals(View.VISIBLE, me.findViewById(R.id.inclu_CommonLogin).getVisibility());
        LoinActivity again = AccountJobsTest.next(LoinActivity.class);
        // After logout the login screen opens with the account field holding the last phone.
        assertEquals(phone, again.accountInput.getText().toString());
        // the account field offers the accounts saved on this device
        again.accountInput.setText("");
        // The popup is filled from the saved user-name list as split by AppUtils; entry 0 is the
        // one saved account, and choosing it writes the phone back into the emptied field.
        UserSelectPopup saved = new UserSelectPopup(again);
        saved.setUserNames(AppUtils.splitUserNames(AppUtils.getUserNameList(again)));
        saved.show(again.accountInput);
        saved.onItemClick(null, null, 0, 0);
        assertEquals(phone, again.accountInput.getText().toString());
        AccountJobsTest.logIn(again, phone, "first1");
        // The old password now fails with "wrong password".
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        AccountJobsTest.logIn(again, phone, "second2");
        assertTrue(again.isFinishing());
        assertTrue(LoginManager.getInstance().isConnected());
    }
}
