/*
 * Checks, under Robolectric with the service starter and HTTP sender shadowed, that the
 * application's start yields a nonzero uid that LoginManager also holds as its native handle. It
 * also checks that an account registered by SMS code can log in again through LoginManager's
 * automatic login. The second test runs in a fixed order: register, clear the connected flag, log
 * in with the right password, clear it again, then log in with a wrong one. The right password
 * finishes the login screen and connects; the wrong one raises a toast and leaves the screen open
 * and disconnected.
 */
package com.beldelin.iqixin.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.beldelin.iqixin.login.LoginManager;

import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubs.rjpin.RjpinServer;
import stubs.start.ShadowHttpSender;
import stubs.start.ShadowServiceStarter;

/**
 * The app's start of the rjpin module, and the login a later start makes by itself on this device
 * (the local login) for an account registered through the service, with the right and a wrong
 * password.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowServiceStarter.class, ShadowHttpSender.class})
public class NativeModuleTest {

    // Polls up to 250 times, 20 ms apart, so it gives up after about five seconds. Each round
    // first idles the main looper, so callbacks posted by background work run before the condition
    // is read, and a condition met by such a callback is seen in that same round.
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            ShadowLooper.idleMainLooper();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    @Test
    public void theAppStartsTheModuleAndHandsItsHandleToLoginManager() {
        RJApplication app = (RJApplication) RuntimeEnvironment.getApplication();
        // The application's uid must be nonzero and must be the very value LoginManager reports as
        // its native handle.
        assertNotEquals(0, app.getUid());
        assertEquals(app.getUid(), LoginManager.getInstance().getJniHandle());
    }

    @Test
    public void aRegisteredAccountLogsInLocallyAndAWrongPasswordIsRefused() throws Exception {
        String phone = "13900000001";
        // Pending main-looper work from the application's start runs before the registration
        // screen is built.
        ShadowLooper.idleMainLooper();
        RegisteredNewActivity reg =
                Robolectric.buildActivity(RegisteredNewActivity.class).setup().get();
        reg.requestSmsCode(phone);
        waitFor(() -> !RjpinServer.get().store().outbox(phone).isEmpty());
        List<String> sms = RjpinServer.get().store().outbox(phone);
        // The code is the first run of six digits in the first message the server queued for that
        // phone.
        Matcher code = Pattern.compile("\\d{6}").matcher(sms.get(0));
        assertTrue(code.find());
        reg.account = phone;
        reg.password = "secret1";
        reg.sendRegistration(phone, "secret1", code.group());
        waitFor(reg::isFinishing);
        // Clearing the flag that registration left set means the isConnected check below reflects
        // only the login that follows.
        LoginManager.getInstance().setConnected(false);

        LoinActivity login = Robolectric.buildActivity(LoinActivity.class).setup().get();
        LoginManager.getInstance().loadSavedUser(phone, "secret1", null, login);
        LoginManager.getInstance().autoLogin(login, 1);
        waitFor(login::isFinishing);
        assertTrue(LoginManager.getInstance().isConnected());

        LoginManager.getInstance().setConnected(false);
        LoinActivity again = Robolectric.buildActivity(LoinActivity.class).setup().get();
        // The toast history is emptied, so the wait below can only be ended by a toast this second
        // login raises.
        ShadowToast.reset();
        LoginManager.getInstance().loadSavedUser(phone, "secret2", null, again);
        LoginManager.getInstance().autoLogin(again, 1);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        // The refusal is the wrong-password toast, and the screen must stay open and the session
        // unconnected.
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(again.isFinishing());
        assertFalse(LoginManager.getInstance().isConnected());
    }
}
