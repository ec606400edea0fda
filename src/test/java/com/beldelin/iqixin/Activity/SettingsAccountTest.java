package com.beldelin.iqixin.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.beldelin.iqixin.login.LoginManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubs.start.ShadowHttpSender;
import stubs.start.ShadowLocalActivityManager;
import stubs.start.ShadowServiceStarter;

/**
 * Changing the password and logging out from the settings (helpers in AccountJobsTest).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowLocalActivityManager.class, ShadowServiceStarter.class, ShadowHttpSender.class})
public class SettingsAccountTest {

    @Before
    public void freshProcess() throws Exception {
        AccountJobsTest.freshApp();
    }

    @Test
    public void changeThePasswordLogOutAndLogInWithTheNewOne() throws Exception {
        String phone = AccountJobsTest.newPhone();
        LoinActivity login = Robolectric.buildActivity(LoinActivity.class).setup().get();
        assertTrue(AccountJobsTest.register(login, phone, "first1", true).isFinishing());

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.txtv_SettingPassword).performClick();
        ChangePasswordActivity change = AccountJobsTest.next(ChangePasswordActivity.class);
        change.oldPasswordInput.setText("wrong1");
        change.newPasswordInput.setText("second2");
        change.confirmPasswordInput.setText("second2");
        change.findViewById(R.id.Linearlayout_confirm).performClick();
        AccountJobsTest.waitFor(() -> "密码修改失败！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(change.isFinishing());
        change.oldPasswordInput.setText("first1");
        change.findViewById(R.id.Linearlayout_confirm).performClick();
        AccountJobsTest.waitFor(change::isFinishing);
        assertEquals("密码修改成功！", ShadowToast.getTextOfLatestToast());

        settings.findViewById(R.id.linel_Logout).performClick();
        AccountJobsTest.waitFor(() -> !LoginManager.getInstance().isConnected());
        LoinActivity again = AccountJobsTest.next(LoinActivity.class);
        assertEquals(phone, again.accountInput.getText().toString());
        AccountJobsTest.logIn(again, phone, "first1");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        AccountJobsTest.logIn(again, phone, "second2");
        assertTrue(again.isFinishing());
        assertTrue(LoginManager.getInstance().isConnected());
    }
}
