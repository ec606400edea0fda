/*
 * Drives the app's account screens under Robolectric against the RjpinServer store and checks what
 * the user would see: toasts, dialogs, result codes, saved preferences and the login state in
 * LoginManager. Before each test, freshApp clears the LoginManager and DataManager singletons and
 * reruns the app's start code. The static helpers below are shared with CompanyJobsTest: register
 * taps through the registration screen, requestCode reads the code from the server's outbox, and
 * waitFor pumps the main looper until a reply lands. The state they share is the main looper, the
 * application's queue of started intents, the server store and the static phone counter. A tap
 * whose screen open or next should read must come after clearStarted, so that older intents in the
 * queue are not read first.
 */
package com.beldelin.iqixin.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.beldelin.iqixin.jni.BeldeLinJni;
import com.beldelin.iqixin.login.LoginManager;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.service.DataManager;
import com.beldelin.iqixin.utils.AppUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubs.rjpin.RjpinServer;
import stubs.start.ShadowHttpSender;
import stubs.start.ShadowLocalActivityManager;
import stubs.start.ShadowServiceStarter;

/**
 * The account jobs through their screens, answered by the rjpin stand-in: register, log in (with
 * the captcha after three wrong passwords), reset the password, the forced re-login and the update
 * dialogs. Changing the password and logging out from the settings: SettingsAccountTest.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowLocalActivityManager.class, ShadowServiceStarter.class, ShadowHttpSender.class})
public class AccountJobsTest {
    // Counts the numbers newPhone has handed out. It is static, so it keeps counting across all
    // tests in one run and no two tests register the same number against the shared server store.
    private static int phones;

    /**
     * As in a new process: the app's singletons and services start empty, then the app's start
     * code runs again (Robolectric keeps static state between tests).
     */
    @Before
    public void freshProcess() throws Exception {
        freshApp();
    }

    // Shared with CompanyJobsTest. The service start, the message service and the module init run
    // in this order, after the singletons are nulled, so that each is created anew rather than
    // reused from the previous test.
    static void freshApp() throws Exception {
        ShadowServiceStarter.reset();
        for (Class<?> c : new Class<?>[] {LoginManager.class, DataManager.class}) {
            // Each class keeps its singleton in a static field named instance; nulling it makes
            // the next getInstance build a new object.
            java.lang.reflect.Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
        RJApplication app = (RJApplication) RuntimeEnvironment.getApplication();
        app.startService(new Intent(app, BeldeLinService.class));
        app.initMessageService();
        app.initBeldeLinModule();
        // the services are created before the first screen, as behind the phone's splash
        ShadowLooper.idleMainLooper();
    }

    /** A mobile number no earlier test (in this run) has registered. */
    static String newPhone() {
        // The first call gives 13800000001 and the tenth gives 13800000010, an 11-digit mobile
        // number for the first 9999 calls.
        return String.format("1380000%04d", ++phones);
    }

    // Runs queued main-thread work, then checks the condition, so a condition that is already true
    // returns after one idle with no sleep. The background replies land between checks, and the
    // loop gives up after 250 rounds of 20 ms sleeps, about 5 seconds, with an AssertionError.
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            ShadowLooper.idleMainLooper();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    /** The next screen the app started, checked and created. */
    static <T extends Activity> ActivityController<T> open(Class<T> cls) {
        // getNextStartedActivity removes the intent from the queue, so each call reads a newer
        // one; earlier, unread intents would be read first unless clearStarted drained them.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // Building with the started intent hands its extras to the screen, and setup takes it
        // through create, start and resume.
        return Robolectric.buildActivity(cls, intent).setup();
    }

    static <T extends Activity> T next(Class<T> cls) {
        return open(cls).get();
    }

    static void clearStarted() {
        // Polling until null empties the queue of started intents.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drop what earlier screens started
        }
    }

    /** The main screen; logged out, the banner of its [Msg] tab opens the login screen. */
    private static ActivityController<MainActivity> mainScreen() {
        clearStarted();
        // clearStarted runs first, so a screen opened from the main screen is the first intent in
        // the queue.
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    // The result is the child activity that the tab host shows after the click; the cast is
    // unchecked, so asking for the wrong type fails with a ClassCastException where the result is
    // assigned.
    static <T extends Activity> T tab(MainActivity main, int button) {
        main.findViewById(button).performClick();
        ShadowLooper.idleMainLooper();
        @SuppressWarnings("unchecked")
        T current = (T) main.getLocalActivityManager().getCurrentActivity();
        return current;
    }

    /** Taps the get-code button and reads the code from the new text the server sent. */
    static String requestCode(View button, String address) throws InterruptedException {
        // Recording the count before the tap keeps an older message to the same number from being
        // read as the new code.
        int sent = RjpinServer.get().store().outbox(address).size();
        button.performClick();
        waitFor(() -> RjpinServer.get().store().outbox(address).size() > sent);
        List<String> box = RjpinServer.get().store().outbox(address);
        // Takes the first run of six digits in the newest message, for example the code in the
        // third message once the count rises from 2 to 3.
        Matcher m = Pattern.compile("\\d{6}").matcher(box.get(box.size() - 1));
        assertTrue(m.find());
        return m.group();
    }

    /** Fills the registration form with the code the server sent, submits, waits for the reply. */
    static RegisteredNewActivity register(LoinActivity login, String phone, String password,
            boolean rightCode) throws InterruptedException {
        login.findViewById(R.id.txtv_LoginRegister).performClick();
        ActivityController<RegisteredNewActivity> screen = open(RegisteredNewActivity.class);
        RegisteredNewActivity reg = screen.get();
        reg.mobileInput.setText(phone);
        String code = requestCode(reg.getAnthCodeButton, phone);
        // the code fills itself in from the incoming SMS
        waitFor(() -> code.equals(reg.anthCodeInput.getText().toString()));
        reg.passwordInput.setText(password);
        if (!rightCode) {
            // The wrong code is 000000, unless the real code is 000000; then it is 111111, so it
            // always differs from the code that was sent.
            reg.anthCodeInput.setText("000000".equals(code) ? "111111" : "000000");
        }
        reg.findViewById(R.id.tv_reg).performClick();
        // isRegistering goes false once the server's reply is handled, whichever way it went.
        waitFor(() -> !reg.isRegistering);
        // A finishing screen means the registration went through. Its controller is driven to
        // destroy; a refused screen is left with a back press instead. Callers read the outcome
        // from the returned screen's isFinishing, result code or the latest toast.
        if (reg.isFinishing()) {
            screen.pause().stop().destroy();
        } else {
            reg.onBackPressed();
        }
        return reg;
    }

    static void logIn(LoinActivity login, String account, String password) throws InterruptedException {
        login.accountInput.setText(account);
        login.passwordInput.setText(password);
        // Resetting the toasts stops an older toast from ending the wait early. The wait ends on
        // success, when the screen finishes, or on a refusal, when any toast appears.
        ShadowToast.reset();
        login.findViewById(R.id.btn_Login).performClick();
        waitFor(() -> login.isFinishing() || ShadowToast.getLatestToast() != null);
    }

    @Test
    public void registerFromTheMessageTabThenLogInAgainAfterAPasswordChangedElsewhere() throws Exception {
        String phone = newPhone();
        ActivityController<MainActivity> main = mainScreen();
        MessageActivity msg = tab(main.get(), R.id.radb_main_tab_message);
        msg.findViewById(R.id.rl_no_login).performClick();
        LoinActivity login = next(LoinActivity.class);

        RegisteredNewActivity reg = register(login, phone, "first1", true);
        // 100 is the result code that the registration screen sets on success; handing it to the
        // login screen makes that screen finish.
        assertEquals(100, shadowOf(reg).getResultCode());
        shadowOf(login).receiveResult(new Intent(login, RegisteredNewActivity.class), 100, null);
        assertTrue(login.isFinishing());
        assertTrue(LoginManager.getInstance().isConnected());
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, msg.findViewById(R.id.rl_no_login).getVisibility());
        // the next start logs in by itself (autoLogin reads login type 1)
        assertEquals(1, AppUtils.getAppPrefs(msg).getInt("logintype", 0));

        main.pause().resume();
        // the server's notice that the password was changed on another device
        BeldeLinJni.getInstance().PassWord(0, "{}", 0);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // button1 confirms the dialog; the login state then drops, the banner returns, and the
        // login screen opens already filled with the account.
        ShadowDialog.getLatestDialog().findViewById(R.id.button1).performClick();
        waitFor(() -> !LoginManager.getInstance().isConnected());
        assertEquals(View.VISIBLE, msg.findViewById(R.id.rl_no_login).getVisibility());
        LoinActivity again = next(LoinActivity.class);
        assertEquals(phone, again.accountInput.getText().toString());

        logIn(again, phone, "first1");
        assertTrue(again.isFinishing());
        assertTrue(LoginManager.getInstance().isConnected());
    }

    /** A new start from the launcher: a fresh process, the splash, then autoLogin. */
    private static LoadingActivity start() throws Exception {
        // Unlike freshProcess, this also resets ShadowDialog, so the latest dialog can only come
        // from this start. Advancing the looper by SPLASH_TIME runs the splash screen's delayed
        // step.
        freshApp();
        clearStarted();
        ShadowDialog.reset();
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        ShadowLooper.idleMainLooper(LoadingActivity.SPLASH_TIME, TimeUnit.MILLISECONDS);
        return loading;
    }

    /** Registers from the login screen, which the next start logs in again. */
    private static void remember(String phone) throws Exception {
        // the app's services start first (they read the saved login)
        ShadowLooper.idleMainLooper();
        LoinActivity login = Robolectric.buildActivity(LoinActivity.class).setup().get();
        // register is given a bare login screen here, not one reached from the main screen.
        assertTrue(register(login, phone, "first1", true).isFinishing());
    }

    private static boolean dialogShows(String header) {
        Dialog d = ShadowDialog.getLatestDialog();
        // Matches on the title text, so an older dialog with another title or a closed one does
        // not count.
        return d != null && d.isShowing()
                && header.equals(((TextView) d.findViewById(R.id.alertTitle)).getText().toString());
    }

    @Test
    public void aRememberedLoginRefusedAtStartAsksForThePasswordThenOpensTheLoginScreen() throws Exception {
        String phone = newPhone();
        remember(phone);
        // the password is changed on another device
        RjpinServer.get().store().table("accounts").get(LoginManager.getInstance().getUid()).put("Password", "other2");

        LoadingActivity loading = start();
        waitFor(() -> loading.isFinishing() && dialogShows("密码错误！"));
        // Drains the queue before the tap, so next reads the login screen that the dialog's button
        // opens.
        clearStarted();
        ShadowDialog.getLatestDialog().findViewById(R.id.button1).performClick();
        waitFor(() -> !LoginManager.getInstance().isConnected());
        assertEquals(phone, next(LoinActivity.class).accountInput.getText().toString());
    }

    @Test
    public void aNewerVersionOnTheServerIsOfferedAtEveryStart() throws Exception {
        // the installed app is older than the version in the server's seed
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(
                RuntimeEnvironment.getApplication().getPackageName()).versionName = "0.9";
        // remember saves the login, so each start goes through autoLogin and reaches the version
        // check.
        remember(newPhone());
        // Two rounds, each a fresh start, show that declining with button2 does not stop the offer
        // at the next start.
        for (int i = 0; i < 2; i++) {
            start();
            waitFor(() -> dialogShows("版本更新！"));
            ShadowDialog.getLatestDialog().findViewById(R.id.button2).performClick();
        }
    }

    @Test
    public void registrationRefusesAWrongCodeAndATakenNumber() throws Exception {
        String phone = newPhone();
        LoinActivity login = Robolectric.buildActivity(LoinActivity.class).setup().get();
        // The same login screen is used for all three registrations, since register leaves it
        // open.
        register(login, phone, "secret1", false);
        assertEquals("验证码填写错误,注册失败！", ShadowToast.getTextOfLatestToast());
        assertFalse(LoginManager.getInstance().isConnected());

        assertTrue(register(login, phone, "secret1", true).isFinishing());
        // The number is already registered from the line above, so a second registration with
        // another password is refused.
        register(login, phone, "other22", true);
        assertEquals("帐号已经被注册！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logInRefusesAnEmptyFieldAndAfterThreeWrongPasswordsAsksForTheCaptcha() throws Exception {
        String phone = newPhone();
        LoinActivity first = Robolectric.buildActivity(LoinActivity.class).setup().get();
        assertTrue(register(first, phone, "right1", true).isFinishing());
        LoinActivity login = Robolectric.buildActivity(LoinActivity.class).setup().get();

        login.accountInput.setText(phone);
        // The empty field is checked before any request goes out, so the toast is there at once,
        // with no wait.
        login.passwordInput.setText("");
        login.findViewById(R.id.btn_Login).performClick();
        assertEquals("请输入密码！", ShadowToast.getTextOfLatestToast());

        for (int i = 0; i < 3; i++) {
            // Checked before each attempt, so the captcha row stays hidden for all three wrong
            // passwords and shows only after the third.
            assertEquals(View.GONE, login.anthCodeLayout.getVisibility());
            logIn(login, phone, "wrong" + i);
            assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        }
        assertEquals(View.VISIBLE, login.anthCodeLayout.getVisibility());
        // The captcha picture arrives later than the row is shown, so the test waits for it.
        waitFor(() -> login.findViewById(R.id.img_anthcode).getVisibility() == View.VISIBLE);

        // With the captcha row shown, even the right password is refused until a captcha is filled
        // in, and "abcd" is then refused as wrong.
        logIn(login, phone, "right1");
        assertEquals("请填写验证码！", ShadowToast.getTextOfLatestToast());
        login.anthCodeInput.setText("abcd");
        logIn(login, phone, "right1");
        assertEquals("验证码错误！", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }

    @Test
    public void aPasswordNotRememberedStaysOutOfTheSavedAccountList() throws Exception {
        String phone = newPhone();
        LoinActivity first = Robolectric.buildActivity(LoinActivity.class).setup().get();
        assertTrue(register(first, phone, "right1", true).isFinishing());
        LoinActivity login = Robolectric.buildActivity(LoinActivity.class).setup().get();
        login.accountInput.setText(phone);
        login.passwordInput.setText("right1");
        // the user unticks "remember" after typing, which ticks it
        login.passwordInput.setIsRememberP(false);
        login.findViewById(R.id.btn_Login).performClick();
        waitFor(login::isFinishing);
        String accounts = AppUtils.getUserNameList(login);
        // The saved list puts the account first with a "*" after it, and the password is kept out
        // of it.
        assertTrue(accounts.startsWith(phone + "*"));
        assertFalse(accounts.contains("right1"));
    }

    @Test
    public void aPasswordResetBySmsCodeFillsTheLoginForm() throws Exception {
        String phone = newPhone();
        LoinActivity login = Robolectric.buildActivity(LoinActivity.class).setup().get();
        assertTrue(register(login, phone, "old111", true).isFinishing());
        login = Robolectric.buildActivity(LoinActivity.class).setup().get();

        login.findViewById(R.id.txtv_LoginForget).performClick();
        ForgetPassWordActivity forget = next(ForgetPassWordActivity.class);
        forget.accountEdit.setText(phone);
        String code = requestCode(forget.getCodeText, phone);
        forget.newPasswordEdit.setText("new222");
        // Same trick as in register: a code that always differs from the one sent, so the first
        // confirm is refused.
        forget.codeEdit.setText("000000".equals(code) ? "111111" : "000000");
        forget.findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> !forget.resetInProgress);
        assertEquals("验证码输入错误！", ShadowToast.getTextOfLatestToast());

        forget.codeEdit.setText(code);
        forget.findViewById(R.id.btn_confirm).performClick();
        waitFor(forget::isFinishing);
        // 237 is the success result code of the reset screen; its result intent is passed on to
        // the login screen.
        assertEquals(237, shadowOf(forget).getResultCode());
        shadowOf(login).receiveResult(new Intent(login, ForgetPassWordActivity.class), 237,
                shadowOf(forget).getResultIntent());
        assertEquals(phone, login.accountInput.getText().toString());
        // No password is typed here, so this login goes through only because the reset result also
        // filled the password field.
        login.findViewById(R.id.btn_Login).performClick();
        LoinActivity done = login;
        waitFor(done::isFinishing);
        assertTrue(LoginManager.getInstance().isConnected());
    }

    @Test
    public void anOptionalUpdateCanBeDeclinedAndAForcedOneStaysOpen() throws Exception {
        // The message tab is opened first, so that a screen is showing when the version callback
        // arrives.
        tab(mainScreen().get(), R.id.radb_main_tab_message);
        BeldeLinJni.getInstance().CheckVersion(0,
                "{\"VerName\":\"9.0\",\"VerDesc\":\"新版本\",\"FilePath\":\"http://update.example/app.apk\",\"Mandatory\":0}", 0);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog offer = ShadowDialog.getLatestDialog();
        clearStarted();
        // With Mandatory 0, button1 closes the offer and opens the FilePath in a browser through
        // ACTION_VIEW.
        offer.findViewById(R.id.button1).performClick();
        assertFalse(offer.isShowing());
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://update.example/app.apk", download.getDataString());

        BeldeLinJni.getInstance().CheckVersion(0,
                "{\"VerName\":\"9.0\",\"VerDesc\":\"\",\"FilePath\":\"http://update.example/app.apk\",\"Mandatory\":1}", 0);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog forced = ShadowDialog.getLatestDialog();
        // With Mandatory 1, button1 still starts the download intent, but the dialog stays open
        // and the back press below does not close it.
        forced.findViewById(R.id.button1).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        forced.onBackPressed();
        assertTrue(forced.isShowing());
        // the next screen shows it again while the installed version is older
        ForgetPassWordActivity any = Robolectric.buildActivity(ForgetPassWordActivity.class).setup().get();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        any.finish();
    }
}
