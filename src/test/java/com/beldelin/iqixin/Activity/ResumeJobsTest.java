/*
 * Drives the personal tab's screens end to end under Robolectric, with each request answered by
 * the in-process RjpinServer, whose store tables and file store the tests both seed and inspect.
 * Before each test the server is reset, app state is cleared, the main screen's personal tab
 * produces an anonymous uid, and a new phone number is registered and logged in. After each test
 * the main looper is idled for a while more so replies still on their way are handled. Tests click
 * through screens, move on with AccountJobsTest.next, hand results back through
 * shadowOf(...).receiveResult, and poll with waitFor until asynchronous saves show up on a screen
 * or in the server's tables.
 */
package com.beldelin.iqixin.Activity;

import static com.beldelin.iqixin.Activity.AccountJobsTest.next;
import static com.beldelin.iqixin.Activity.AccountJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.AdapterView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.beldelin.iqixin.login.LoginManager;
import com.beldelin.iqixin.utils.AppUtils;
import com.beldelin.iqixin.widget.CommonResumeEditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubs.rjpin.RjpinServer;
import stubs.start.ShadowHttpSender;
import stubs.start.ShadowLocalActivityManager;
import stubs.start.ShadowServiceStarter;

/**
 * The [Me] tab's jobs, answered by the rjpin stand-in: the home page and job status, the resume
 * wizard and its editors, and the wallet.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowLocalActivityManager.class, ShadowServiceStarter.class, ShadowHttpSender.class})
public class ResumeJobsTest {

    @Before
    public void freshProcess() throws Exception {
        // reset is not public, so it is looked up by name and made accessible; invoking it with a
        // null target works only because it is a static method.
        java.lang.reflect.Method reset = RjpinServer.class.getDeclaredMethod("reset");
        reset.setAccessible(true);
        reset.invoke(null);
        AccountJobsTest.freshApp();
        AccountJobsTest.clearStarted();
        // the start's anonymous account comes first, as on the phone
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AccountJobsTest.tab(main, R.id.radb_main_tab_personal);
        // Blocks until the application holds a nonzero anonymous uid, so the anonymous account
        // exists before the registration below starts.
        waitFor(() -> AppUtils.getAnonymousUid(RuntimeEnvironment.getApplication()) != 0);
        LoinActivity login = Robolectric.buildActivity(LoinActivity.class).setup().get();
        // The registration goes through the login screen with a newly generated phone and the
        // password pass11; that screen finishing, together with LoginManager being connected, is
        // taken as success.
        assertTrue(AccountJobsTest.register(login, AccountJobsTest.newPhone(), "pass11", true).isFinishing());
        assertTrue(LoginManager.getInstance().isConnected());
        AccountJobsTest.clearStarted();
    }

    @After
    public void drainReplies() throws Exception {
        // Ten rounds of about 20 ms each, roughly 200 ms in all, let replies still queued from the
        // test run on the main looper before the next test resets the server.
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    /** The [Me] tab as it opens; it asks the server for the home page. */
    private static PersonalActivity meTab() throws Exception {
        // setup takes the activity through create, start and resume; settle then gives the
        // home-page reply time to arrive before a caller reads userHome.
        PersonalActivity me = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        settle();
        return me;
    }

    // A CommonResumeEditText gets the text through its own setText; any other id must name a
    // TextView or the cast throws ClassCastException, and an id not on the screen gives a null
    // view and a NullPointerException.
    private static void type(android.app.Activity a, int id, String text) {
        android.view.View v = a.findViewById(id);
        if (v instanceof CommonResumeEditText) {
            ((CommonResumeEditText) v).setText(text);
        } else {
            ((TextView) v).setText(text);
        }
    }

    /** Waits until the server holds what the screens sent (their saves are asynchronous). */
    private static void settle() throws Exception {
        // Unlike waitFor it checks nothing: it always spends ten rounds, about 200 ms, idling the
        // main looper, so a save slower than that would still be pending when the caller goes on.
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    @Test
    public void createAResumeThroughTheWizardAndSeeTheFillRatioRise() throws Exception {
        PersonalActivity me = meTab();
        // A newly registered account has no resume yet, so the home page reports a fill ratio of
        // 0.
        assertEquals(0, me.userHome.getFillRatio());
        me.findViewById(R.id.linel_ResumeManager).performClick();
        CreateResumeActivity create = next(CreateResumeActivity.class);
        create.findViewById(R.id.relel_CreateResume).performClick();

        // Each wizard step is settled before its fields are typed into, so replies to the requests
        // the screen makes as it opens are handled first.
        PersonalInfoActivity personal = next(PersonalInfoActivity.class);
        settle();
        type(personal, R.id.edit_RealName, "李明");
        personal.findViewById(R.id.txtv_Personal_Go).performClick();
        ContactModeActivity contact = next(ContactModeActivity.class);
        settle();
        type(contact, R.id.edit_MobilePhone, "13800001111");
        contact.findViewById(R.id.txtv_NextPage).performClick();
        ApplyJobIntentActivity intent = next(ApplyJobIntentActivity.class);
        settle();
        type(intent, R.id.edit_ExpectProfession, "测试工程师");
        intent.findViewById(R.id.txtv_NextPage).performClick();
        EducationBackgroundActivity edu = next(EducationBackgroundActivity.class);
        settle();
        type(edu, R.id.edit_SchoolName, "北方大学");
        edu.findViewById(R.id.txtv_NextPage).performClick();
        WorkExperienceActivity work = next(WorkExperienceActivity.class);
        settle();
        type(work, R.id.edit_CompanyName, "启明软件");
        work.findViewById(R.id.txtv_NextPage).performClick();

        EditResumeActivity edit = next(EditResumeActivity.class);
        // The hub's resumeHome arrives asynchronously, so the wait covers both its arrival and its
        // ratio reaching 85, the value expected after the five steps above.
        waitFor(() -> edit.resumeHome != null && edit.resumeHome.getFillRatio() == 85);
        assertEquals("李明", ((TextView) edit.findViewById(R.id.tv_resume_name)).getText().toString());

        PersonalActivity again = meTab();
        waitFor(() -> again.userHome.getFillRatio() == 85);
        // A fresh tab must show the same ratio as text with a percent sign, read from the server's
        // new home-page answer.
        assertEquals("85%", ((TextView) again.findViewById(R.id.txtv_ResumeCompleteDegree)).getText().toString());
        // with a resume, the same entry now opens the resume hub
        AccountJobsTest.clearStarted();
        again.findViewById(R.id.linel_ResumeManager).performClick();
        next(EditResumeActivity.class);
    }

    @Test
    public void addEditAndDeleteAnEducationEntry() throws Exception {
        // The hub is built directly, without going through the tab.
        EditResumeActivity edit = Robolectric.buildActivity(EditResumeActivity.class).setup().get();
        edit.findViewById(R.id.tv_resume_education).performClick();
        // open hands back a controller rather than the activity, so the list can later be paused,
        // stopped, restarted and resumed as if another screen had covered it.
        ActivityController<EducationBackgroundListActivity> listScreen =
                AccountJobsTest.open(EducationBackgroundListActivity.class);
        EducationBackgroundListActivity list = listScreen.get();
        list.findViewById(R.id.linel_AddEducation).performClick();
        // The list is paused and stopped while the editor is in front, so the later restart and
        // resume take it through the same path as coming back from the editor.
        listScreen.pause().stop();
        EducationBackgroundActivity add = next(EducationBackgroundActivity.class);
        type(add, R.id.edit_SchoolName, "北方大学");
        type(add, R.id.edit_MajorName, "数学");
        // The title bar's right button saves the entry; settle gives the server's store time to
        // take it.
        add.findViewById(R.id.btn_RightInfo).performClick();
        settle();

        listScreen.restart().resume();
        // After resuming, the list is polled until it holds exactly one entry, the one just saved.
        waitFor(() -> list.educations.size() == 1);
        assertEquals("北方大学", list.educations.get(0).getCollegeName());

        // a tap opens the entry; the change replaces it rather than adding another
        AdapterView<?> rows = (AdapterView<?>) list.findViewById(R.id.lsv_EducationBackground);
        // The click is sent straight to the list's listener with a null view; with one entry
        // stored, position 1 is the row that opens it.
        rows.getOnItemClickListener().onItemClick(rows, null, 1, 0);
        listScreen.pause().stop();
        EducationBackgroundActivity change = next(EducationBackgroundActivity.class);
        type(change, R.id.edit_MajorName, "物理");
        change.findViewById(R.id.btn_RightInfo).performClick();
        settle();
        listScreen.restart().resume();
        waitFor(() -> list.educations.size() == 1 && "物理".equals(list.educations.get(0).getMajor()));

        // deleteEducation is called by index rather than through a view; afterwards the server's
        // education table must hold no rows at all.
        list.deleteEducation(0);
        settle();
        assertTrue(RjpinServer.get().store().table("education").rows().isEmpty());
    }

    @Test
    public void anEducationEntryDeletedOnAnotherDeviceIsNotReportedDeletedHere() throws Exception {
        // The editor is opened directly with a new, empty EducationBackground under the Education
        // extra, then saved with a school and major.
        EducationBackgroundActivity add = Robolectric.buildActivity(EducationBackgroundActivity.class,
                new Intent().putExtra("Education", new com.beldelin.iqixin.bean.EducationBackground())).setup().get();
        type(add, R.id.edit_SchoolName, "北方大学");
        type(add, R.id.edit_MajorName, "数学");
        add.findViewById(R.id.btn_RightInfo).performClick();
        settle();
        EducationBackgroundListActivity list = Robolectric.buildActivity(EducationBackgroundListActivity.class).setup().get();
        waitFor(() -> list.educations.size() == 1);
        // Removing the row by its EduBkID straight from the server's table models the other
        // device's delete, while this list still holds the entry.
        RjpinServer.get().store().table("education").remove(list.educations.get(0).getEduBkID());

        ShadowToast.reset();
        list.deleteEducation(0);
        settle();
        // Only the success text is ruled out: any other toast passes, and so does no toast at all,
        // since equals on a null text returns false.
        assertFalse("删除教育经历成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void setMyJobStatusAndBackground() throws Exception {
        PersonalActivity me = meTab();
        me.findViewById(R.id.txtv_MyApplyJobState).performClick();
        // The handler is reached through an anonymous ListView that only reports the popup list's
        // id; position 2 is the status chosen, read back later as jobStatus 2.
        me.onItemClick(new android.widget.ListView(me) {
            @Override
            public int getId() {
                return R.id.lsv_PopupWindow_ApplyJobState;
            }
        }, null, 2, 0);
        settle();

        me.findViewById(R.id.txtv_ChangeBackground).performClick();
        // The background screen is built from the exact intent the tab started for a result, so it
        // gets the same extras and its result can be matched to that request.
        Intent start = shadowOf(me).getNextStartedActivityForResult().intent;
        ChangeBackgroundActivity change = Robolectric.buildActivity(ChangeBackgroundActivity.class, start).setup().get();
        // All four backgrounds must have loaded before one is chosen.
        waitFor(() -> change.backgrounds.size() == 4);
        // The choice is made by setting selectedPosition on the adapter directly instead of
        // tapping a row.
        change.backgroundAdapter.selectedPosition = 1;
        change.findViewById(R.id.btn_RightInfo).performClick();
        // receiveResult finds the request by its started intent and delivers the background
        // screen's result intent with result code 21.
        shadowOf(me).receiveResult(start, 21, shadowOf(change).getResultIntent());
        settle();

        PersonalActivity again = meTab();
        // A fresh tab confirms that both the job status and the chosen background's file id came
        // back from the server, not from the old screen's memory.
        waitFor(() -> again.userHome.getJobStatus() == 2);
        assertEquals(change.backgrounds.get(1).getBkImgFID(), again.userHome.getBkImgFID());
    }

    @Test
    public void requestAWithdrawalAndFindItInTheCashFlow() throws Exception {
        // a reward paid earlier is the money to withdraw
        JSONObject paid = new JSONObject();
        // A cashFlow row of Money 500 with InAccFlag 1 for this uid gives the account a balance of
        // 500, which the wallet's wait below confirms.
        paid.put("Uid", LoginManager.getInstance().getUid());
        paid.put("Money", 500);
        paid.put("InAccFlag", 1);
        RjpinServer.get().store().table("cashFlow").put(1, paid);

        PersonalActivity me = meTab();
        me.findViewById(R.id.linel_MyWallet).performClick();
        MyWalletActivity wallet = next(MyWalletActivity.class);
        waitFor(() -> wallet.account == 500);
        wallet.findViewById(R.id.linel_WithDraw).performClick();
        WithdrawActivity withdraw = next(WithdrawActivity.class);

        ShadowToast.reset();
        // 501 exceeds the 500 balance by one, so the submit is refused at once with the
        // over-balance toast, checked right after the click with no waiting.
        type(withdraw, R.id.edit_WithDrawSum, "501");
        withdraw.findViewById(R.id.txtv_Submit).performClick();
        assertEquals("提现金额不能大于账户余额", ShadowToast.getTextOfLatestToast());
        // 200 passes the balance check; with a bank name but no card number, the next check
        // refuses with the empty-card toast.
        type(withdraw, R.id.edit_WithDrawSum, "200");
        type(withdraw, R.id.edit_AccountBank, "工商银行北京支行");
        withdraw.findViewById(R.id.txtv_Submit).performClick();
        assertEquals("银行卡号不能为空", ShadowToast.getTextOfLatestToast());
        type(withdraw, R.id.edit_BankCard, "6222000011112222");
        type(withdraw, R.id.edit_IdentityCard, "liming@example.com");
        withdraw.findViewById(R.id.txtv_Submit).performClick();
        // Only a submit that passes every check reaches the server, so its success toast is
        // awaited rather than asserted at once.
        waitFor(() -> "申请提交成功,请耐心等待".equals(ShadowToast.getTextOfLatestToast()));

        MyWalletActivity after = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        // A fresh wallet lists two flows; the first is the 200 withdrawal, marked OutAccFlag 1
        // with a nonempty TranNO, and the balance is 500 - 200 = 300.
        waitFor(() -> after.cashFlows.size() == 2);
        assertEquals(300, after.account);
        assertEquals(200, after.cashFlows.get(0).getMoney());
        assertEquals(1, after.cashFlows.get(0).getOutAccFlag());
        assertFalse(after.cashFlows.get(0).getTranNO().isEmpty());
    }

    @Test
    public void recordAVoiceIntroductionAndPlayItBack() throws Exception {
        // the microphone hears one second of a 440 Hz tone
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        // External storage is marked mounted and its root directory created before recording
        // starts.
        android.os.Environment.getExternalStorageDirectory().mkdirs();
        // 32000 bytes hold 16000 16-bit samples, one second at 16000 samples a second; sample i is
        // 8000 times sin(2π·440·i/16000), so i = 0 gives 0 and the peak is 8000.
        final byte[] pcm = new byte[32000];
        for (int i = 0; i < pcm.length / 2; i++) {
            short v = (short) (8000 * Math.sin(2 * Math.PI * 440 * i / 16000.0));
            // Each sample is stored low byte first, then high byte.
            pcm[2 * i] = (byte) v;
            pcm[2 * i + 1] = (byte) (v >> 8);
        }
        // A one-element array lets the anonymous source advance the count of bytes handed out so
        // far.
        final int[] read = {0};
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                // Each read copies at most what remains, so a request for 4096 bytes with 1000
                // left copies 1000, and once all 32000 are gone every read returns 0.
                int n = Math.min(size, pcm.length - read[0]);
                System.arraycopy(pcm, read[0], data, offset, n);
                read[0] += n;
                return n;
            }
        });
        final int[] played = {0};
        // played sums the bytes written to any AudioTrack while the listener is registered.
        ShadowAudioTrack.OnAudioDataWrittenListener heard = (track, data, format) -> played[0] += data.length;
        ShadowAudioTrack.addAudioDataListener(heard);
        // The finally block removes the listener and the source because both are registered
        // statically on the shadows, and would otherwise still apply to later tests.
        try {
            EditResumeActivity edit = Robolectric.buildActivity(EditResumeActivity.class).setup().get();
            waitFor(() -> edit.resumeHome != null);
            edit.findViewById(R.id.tv_resume_audio).performClick();
            // The recorder is built from the intent the hub started for a result, so its result
            // can be delivered back to that request.
            Intent start = shadowOf(edit).getNextStartedActivityForResult().intent;
            AudioRecordActivity rec = Robolectric.buildActivity(AudioRecordActivity.class, start).setup().get();
            rec.findViewById(R.id.txtv_RecordStartStop).performClick();
            // Recording is stopped only after the source has handed out all 32000 bytes, followed
            // by the one-second sleep.
            waitFor(() -> read[0] == pcm.length);
            Thread.sleep(1000);
            rec.findViewById(R.id.txtv_RecordStartStop).performClick();
            rec.findViewById(R.id.btn_RightInfo).performClick();
            // The recorder's result intent reaches the hub with result code 1011.
            shadowOf(edit).receiveResult(start, 1011, shadowOf(rec).getResultIntent());
            // The hub's audio file id appears once the upload is answered, and that id must exist
            // in the server's file store.
            waitFor(() -> edit.resumeHome.getAudioFid() != null);
            assertTrue(RjpinServer.get().files().file(edit.resumeHome.getAudioFid()) != null);

            // back on the hub the voice is part of the resume and plays
            EditResumeActivity again = Robolectric.buildActivity(EditResumeActivity.class).setup().get();
            waitFor(() -> again.resumeHome != null && again.resumeHome.getAudioFid() != null);
            // For a resume holding only the voice, the new hub reports a fill ratio of 10.
            assertEquals(10, again.resumeHome.getFillRatio());
            AccountJobsTest.clearStarted();
            again.findViewById(R.id.tv_resume_audioPlay).performClick();
            next(AudioPlayerActivity.class);
            // Playback must write more than 16000 bytes, half of the 32000 recorded, to an audio
            // track.
            waitFor(() -> played[0] > 16000);
        } finally {
            ShadowAudioTrack.removeAudioDataListener(heard);
            ShadowAudioRecord.clearSource();
        }
    }

    @Test
    public void attachAResumeFileThenDownloadOpenReplaceAndDeleteItOnTheHub() throws Exception {
        java.io.File cv = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "周晓岚-简历.docx");
        // System.nanoTime makes the content differ between runs, so a local copy left from an
        // earlier run cannot match the bytes checked later.
        byte[] content = ("周晓岚的简历" + System.nanoTime()).getBytes("UTF-8");
        java.nio.file.Files.write(cv.toPath(), content);
        EditResumeActivity edit = Robolectric.buildActivity(EditResumeActivity.class).setup().get();
        waitFor(() -> edit.resumeHome != null);
        attach(edit, cv);
        // The attachment label turning visible shows the upload was answered.
        waitFor(() -> edit.findViewById(R.id.tv_resume_attachmentFile).getVisibility() == android.view.View.VISIBLE);

        // a later visit shows the attachment from the server's answer, and fetches it
        EditResumeActivity hub = Robolectric.buildActivity(EditResumeActivity.class).setup().get();
        TextView file = (TextView) hub.findViewById(R.id.tv_resume_attachmentFile);
        waitFor(() -> file.getVisibility() == android.view.View.VISIBLE);
        // Only the start of the label must be the file's name.
        assertTrue(file.getText().toString().startsWith(cv.getName()));
        assertOpens(hub, file, content);

        // the same name with new content is fetched anew, not the old copy
        byte[] changed = ("周晓岚的新简历" + System.nanoTime()).getBytes("UTF-8");
        java.nio.file.Files.write(cv.toPath(), changed);
        ShadowToast.reset();
        attach(hub, cv);
        // Waiting on the success toast, which was reset just before, makes sure the replacement
        // upload is done before downloading again.
        waitFor(() -> "简历附件上传成功".equals(ShadowToast.getTextOfLatestToast()));
        assertOpens(hub, file, changed);

        // a long press on 简历附件 deletes it, and the hub no longer lists it
        hub.findViewById(R.id.tv_resume_attachment).performLongClick();
        waitFor(() -> "删除简历附件成功".equals(ShadowToast.getTextOfLatestToast()));
        // The label is hidden as soon as the delete toast shows.
        assertEquals(android.view.View.GONE, file.getVisibility());
    }

    /** The file picker hands the hub this file. */
    private static void attach(EditResumeActivity hub, java.io.File f) {
        // A click on the attachment entry starts the picker for a result, which is answered with
        // RESULT_OK and a file uri for f.
        hub.findViewById(R.id.tv_resume_attachment).performClick();
        Intent pick = shadowOf(hub).getNextStartedActivityForResult().intent;
        shadowOf(hub).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(f)));
    }

    /** A tap on the attachment offers 下载; once fetched, 查看 opens that content as a Word document. */
    private static void assertOpens(EditResumeActivity hub, TextView file, byte[] content) throws Exception {
        // The first tap must offer the download action (下载); tapping it starts the fetch, after
        // which the text turns to the view action (查看).
        file.performClick();
        assertEquals("下载", hub.downloadActionText.getText().toString());
        hub.downloadActionText.performClick();
        waitFor(() -> "查看".equals(hub.downloadActionText.getText().toString()));
        AccountJobsTest.clearStarted();
        hub.downloadActionText.performClick();
        // Tapping view starts a view intent with the Word MIME type; the file at its data path
        // must hold exactly the expected bytes, so a copy left from the earlier upload fails the
        // check.
        Intent view = shadowOf(hub).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/vnd.openxmlformats-officedocument.wordprocessingml.document", view.getType());
        assertTrue(java.util.Arrays.equals(content, java.nio.file.Files.readAllBytes(new java.io.File(view.getData().getPath()).toPath())));
    }

    @Test
    public void aChatPeersPageOpensTheResumePreviewFilledFromTheServer() throws Exception {
        long me = LoginManager.getInstance().getUid();
        // JobJobsTest seeds this user's card and job intent, and one education and one work row
        // follow, so each preview list has one entry.
        JobJobsTest.storeCardAndIntent(me, "李明", "13800001111", "测试工程师");
        JSONObject edu = new JSONObject();
        edu.put("Uid", me);
        edu.put("EduBkID", 1);
        edu.put("CollegeName", "北方大学");
        RjpinServer.get().store().table("education").put(1, edu);
        JSONObject work = new JSONObject();
        work.put("Uid", me);
        work.put("JobRecID", 2);
        work.put("CorpName", "启明软件");
        RjpinServer.get().store().table("work").put(2, work);

        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, new Intent()
                .putExtra("CurrentCorpCorpid", 100000123L).putExtra("CurrentCorpNickName", "周晓岚")).setup().get();
        // The chat's right button opens the group details, whose home-page link opens the resume
        // preview.
        chat.findViewById(R.id.btn_RightInfo).performClick();
        next(ChatDetailsGroupActivity.class).homePageText.performClick();
        RecordPreviewActivity preview = next(RecordPreviewActivity.class);
        // the request names no person, so the server answers with the logged-in user's resume
        waitFor(() -> "85%".equals(((TextView) preview.findViewById(R.id.txtv_ResumeCompleteDegree)).getText().toString()));
        // The progress bar must hold the same 85 as the percent text.
        assertEquals(85, ((android.widget.ProgressBar) preview.findViewById(R.id.progb_ResumeCompleteDegree)).getProgress());
        assertEquals("李明", ((TextView) preview.findViewById(R.id.txtv_UserName)).getText().toString());
        assertEquals("13800001111", ((TextView) preview.findViewById(R.id.txtv_MyTelephone)).getText().toString());
        assertEquals("测试工程师", ((TextView) preview.findViewById(R.id.txtv_ExpectProfession)).getText().toString());
        assertEquals("北方大学", preview.educationItems.get(0).getCollegeName());
        assertEquals("启明软件", preview.workHistoryItems.get(0).getCorpName());
    }

    @Test
    public void changeThePortraitOnTheHub() throws Exception {
        // MediaScanner is registered under the media store authority, so calls made to that
        // authority reach its call method.
        Robolectric.setupContentProvider(MediaScanner.class, android.provider.MediaStore.AUTHORITY);
        EditResumeActivity edit = Robolectric.buildActivity(EditResumeActivity.class).setup().get();
        waitFor(() -> edit.resumeHome != null);
        edit.findViewById(R.id.iv_resume_headPicture).performClick();
        // The head-picture popup's take-photo option starts a camera capture for a result.
        edit.headPicPopup.getContentView().findViewById(R.id.txtv_SelectFromTakePhoto).performClick();
        Intent camera = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // A 320×240 picture is written where pendingPhotoUri points before the camera's OK result
        // is delivered.
        writePicture(edit.pendingPhotoUri, 320, 240);
        shadowOf(edit).receiveResult(camera, android.app.Activity.RESULT_OK, null);
        // The camera result leads the screen to start a crop action for a result.
        Intent crop = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The cropped picture, 200×200, is written to pendingPhotoUri as read at that point, then
        // the crop's OK result is delivered with an empty intent.
        writePicture(edit.pendingPhotoUri, 200, 200);
        shadowOf(edit).receiveResult(crop, android.app.Activity.RESULT_OK, new Intent());

        // the server keeps the cropped square as the portrait's large picture
        JSONObject card = RjpinServer.get().store().table("userCard").get(LoginManager.getInstance().getUid());
        waitFor(() -> card.getString("PCPicFID") != null);
        android.graphics.Bitmap big = android.graphics.BitmapFactory.decodeFile(
                RjpinServer.get().files().file(card.getString("PCPicFID")).getPath());
        // A width of 200 shows the cropped square was stored, not the 320-wide photo.
        assertEquals(200, big.getWidth());
        EditResumeActivity again = Robolectric.buildActivity(EditResumeActivity.class).setup().get();
        waitFor(() -> again.resumeHome != null);
        // A fresh hub must report the PortraitFID the server keeps on the user's card.
        assertEquals(card.getString("PortraitFID"), again.resumeHome.getPortraitFID());
    }

    /** The camera or cropper writes a picture where it was asked to. */
    private static void writePicture(android.net.Uri asked, int width, int height) throws Exception {
        // Only the uri's path is used, so it must be a file path; its parent directories are
        // created before writing.
        java.io.File out = new java.io.File(asked.getPath());
        out.getParentFile().mkdirs();
        android.graphics.Bitmap photo = android.graphics.Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xff3366cc);
        try (java.io.FileOutputStream stream = new java.io.FileOutputStream(out)) {
            // The bitmap, filled with one solid colour, is saved as JPEG at quality 90.
            photo.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, stream);
        }
    }

    @Test
    public void moveMyResumeFromAJobSite() throws Exception {
        PersonalActivity me = meTab();
        me.findViewById(R.id.linel_ResumeManager).performClick();
        CreateResumeActivity create = next(CreateResumeActivity.class);
        create.findViewById(R.id.relel_ImportResume).performClick();
        SelectMoveResumeActivity select = next(SelectMoveResumeActivity.class);
        select.findViewById(R.id.linel_SelectQianCheng).performClick();
        ImportResumeActivity move = next(ImportResumeActivity.class);
        // movePara arrives from the server; once it has, the web view must have loaded its login
        // URL.
        waitFor(() -> move.movePara != null);
        android.webkit.WebView web = (android.webkit.WebView) move.findViewById(R.id.webv_ImportResume);
        assertEquals(move.movePara.getLoginUrl(), shadowOf(web).getLastLoadedUrl());

        // the login page is not the resume; the page that holds the keyword is sent
        move.sendResume("<html><body>登录</body></html>");
        // A page without the keyword leaves sent false.
        assertFalse(move.sent);
        // This page carries the keyword the server supplied, so it is sent and the screen
        // finishes.
        String page = "<html><body>" + move.movePara.getKeywordInCV() + " 李明 测试工程师</body></html>";
        move.sendResume(page);
        waitFor(move::isFinishing);
        JSONObject moved = RjpinServer.get().store().table("movedResume").get(LoginManager.getInstance().getUid());
        // The stored row carries WebType 2 for the site chosen above and the page exactly as it
        // was sent.
        assertEquals(2, moved.getIntValue("WebType"));
        assertEquals(page, moved.getString("Html"));
    }

    @Test
    public void takeAPhotoIntoMyShowcaseAndRenameIt() throws Exception {
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        Robolectric.setupContentProvider(MediaScanner.class, android.provider.MediaStore.AUTHORITY);
        long uid = LoginManager.getInstance().getUid();
        PersonalActivity me = meTab();
        me.findViewById(R.id.linel_ShowCenter).performClick();
        CompanyShowCenterActivity show = next(CompanyShowCenterActivity.class);
        show.findViewById(R.id.btn_RightInfo).performClick();
        UploadFileActivity upload = next(UploadFileActivity.class);
        upload.findViewById(R.id.linel_PicTakePhoto).performClick();
        Intent camera = shadowOf(upload).getNextStartedActivityForResult().intent;
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // the camera writes its photo where it was asked to
        java.io.File shot = new java.io.File(upload.picPath);
        shot.getParentFile().mkdirs();
        android.graphics.Bitmap photo = android.graphics.Bitmap.createBitmap(320, 240, android.graphics.Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xff3366cc);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(shot)) {
            photo.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(upload).receiveResult(camera, android.app.Activity.RESULT_OK, null);
        // The media table is polled for a row whose ObjID is this uid; the first such row must
        // have MType 1.
        waitFor(() -> !RjpinServer.get().store().table("media").where(m -> m.getLongValue("ObjID") == uid).isEmpty());
        JSONObject mine = RjpinServer.get().store().table("media").where(m -> m.getLongValue("ObjID") == uid).get(0);
        assertEquals(1, mine.getIntValue("MType"));

        // the album's picture viewer renames it
        android.os.Bundle extras = new android.os.Bundle();
        extras.putInt("Position", 0);
        extras.putLong("CurrentUcUcid", uid);
        com.beldelin.iqixin.bean.PhotoAlbum album = new com.beldelin.iqixin.bean.PhotoAlbum();
        album.setFID(mine.getString("FID"));
        album.setPicDisplayName(mine.getString("MediaName"));
        extras.putSerializable("ListData", new java.util.ArrayList<>(java.util.Arrays.asList(album)));
        ShowLargePictureActivity large = Robolectric.buildActivity(ShowLargePictureActivity.class,
                new Intent().putExtras(extras)).setup().get();
        large.findViewById(R.id.txtv_UpdateName).performClick();
        Intent rename = shadowOf(large).getNextStartedActivityForResult().intent;
        AddPicRemarkActivity remark = Robolectric.buildActivity(AddPicRemarkActivity.class, rename).setup().get();
        // The first entry in remarkEdits is the name field for the one picture.
        remark.remarkEdits.get(0).setText("我的工位");
        remark.findViewById(R.id.btn_RightInfo).performClick();
        ShadowToast.reset();
        // The rename comes back with result code 10; the viewer then saves the name and confirms
        // with a toast.
        shadowOf(large).receiveResult(rename, 10, shadowOf(remark).getResultIntent());
        waitFor(() -> "修改名称成功".equals(ShadowToast.getTextOfLatestToast()));
        // The row looked up by its Id must now carry the new name.
        assertEquals("我的工位", RjpinServer.get().store().table("media").get(mine.getLongValue("Id")).getString("MediaName"));
    }

    /** A voice clip as AudioRecordActivity hands it back. */
    static com.beldelin.iqixin.bean.Audio voice() throws Exception {
        // Writes a short text file into the cache and describes it as an Audio: its FID is the MD5
        // of the file from Md5Utils, with a fixed MIME type and a duration of 2000.
        java.io.File f = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "voice.opus");
        java.nio.file.Files.write(f.toPath(), "一段录音".getBytes("UTF-8"));
        com.beldelin.iqixin.bean.Audio a = new com.beldelin.iqixin.bean.Audio();
        a.setLocalFile(f.getAbsolutePath());
        a.setFID(com.beldelin.iqixin.utils.Md5Utils.fileMd5(f));
        a.setMIME("audio/x-iqixin-opus");
        a.setDuration(2000);
        return a;
    }

    @Test
    public void aDocumentUploadedToMyShowcaseIsListedInMyDocuments() throws Exception {
        long uid = LoginManager.getInstance().getUid();
        PersonalActivity me = meTab();
        me.findViewById(R.id.linel_ShowCenter).performClick();
        CompanyShowCenterActivity show = next(CompanyShowCenterActivity.class);
        show.findViewById(R.id.btn_RightInfo).performClick();
        UploadFileActivity upload = next(UploadFileActivity.class);
        upload.findViewById(R.id.linel_DocSelect).performClick();
        Intent pick = shadowOf(upload).getNextStartedActivityForResult().intent;
        java.io.File doc = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "cv.txt");
        java.nio.file.Files.write(doc.toPath(), "工作经历".getBytes("UTF-8"));
        // The picker is answered with RESULT_OK and a file uri for cv.txt.
        shadowOf(upload).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(doc)));
        // The wait ends once a media row with MType 4 exists for this uid.
        waitFor(() -> !RjpinServer.get().store().table("media")
                .where(m -> m.getLongValue("ObjID") == uid && m.getIntValue("MType") == 4).isEmpty());

        show.findViewById(R.id.txtv_CompanyDocAll).performClick();
        CompanyDocActivity docs = next(CompanyDocActivity.class);
        waitFor(() -> docs.docs.size() == 1);
        // The listed document's FID must equal the MD5 of the uploaded file.
        assertEquals(com.beldelin.iqixin.utils.Md5Utils.fileMd5(doc), docs.docs.get(0).getFID());
    }

    @Test
    public void myReviewOfACompanyIsListedAndCountedOnMyPage() throws Exception {
        // The review screen is opened for account 600200001 with a duty id of 0.
        Intent intent = new Intent().putExtra("CurrentUcUcid", 600200001L).putExtra("CurrentCorpDutyid", 0);
        WriteCommentActivity write = Robolectric.buildActivity(WriteCommentActivity.class, intent).setup().get();
        ((TextView) write.findViewById(R.id.edit_WriteCommnet)).setText("面试安排得很周到");
        write.findViewById(R.id.txtv_Comment_AddAudio).performClick();
        // The recorder's result, carrying voice() under Audio, comes back with result code 1011.
        shadowOf(write).receiveResult(shadowOf(write).getNextStartedActivityForResult().intent, 1011,
                new Intent().putExtra("Audio", voice()));
        write.findViewById(R.id.btn_RightInfo).performClick();
        settle();

        PersonalActivity me = meTab();
        // A fresh tab counting one review shows the review was saved.
        waitFor(() -> me.userHome.getMyCmtNum() == 1);
        me.findViewById(R.id.linel_MyComment).performClick();
        MyCommentActivity mine = next(MyCommentActivity.class);
        waitFor(() -> mine.comments.size() == 1);
        assertEquals("面试安排得很周到", mine.comments.get(0).getCmtBody());
        // the review's voice is on the server for whoever reads it
        org.junit.Assert.assertNotNull(RjpinServer.get().files().file(mine.comments.get(0).getAVFID()));
    }

    @Test
    public void newFollowersAndVisitorsShowAsBadgesOnMyPageUntilTheirListIsOpened() throws Exception {
        // a company follows me and visits my page
        long me = LoginManager.getInstance().getUid();
        JSONObject fan = new JSONObject();
        fan.put("Id", 1);
        fan.put("UID", 600200001L);
        fan.put("UCID", me);
        // One follow row and one visit row, both from account 600200001 to this user, make one new
        // follower and one new visitor.
        RjpinServer.get().store().table("follows").put(1, fan);
        JSONObject visit = new JSONObject();
        visit.put("Id", 2);
        visit.put("UID", 600200001L);
        visit.put("UCID", me);
        RjpinServer.get().store().table("userVisits").put(2, visit);

        PersonalActivity home = meTab();
        // visitorNum reaching 1 shows the home-page reply has arrived before the badges'
        // visibility is read.
        waitFor(() -> home.userHome.getVisitorNum() == 1);
        assertEquals(android.view.View.VISIBLE, home.findViewById(R.id.txtv_MyNewFansNum).getVisibility());
        assertEquals(android.view.View.VISIBLE, home.findViewById(R.id.txtv_MyNewVisitTrackNum).getVisibility());
        home.findViewById(R.id.linel_MyFans).performClick();
        MyFansActivity fans = next(MyFansActivity.class);
        // Each list is opened from the tab and waited on until it has loaded its one row.
        waitFor(() -> fans.fans.size() == 1);
        home.findViewById(R.id.linel_VisitTrack).performClick();
        VisitTrackActivity visitors = next(VisitTrackActivity.class);
        waitFor(() -> visitors.followList.size() == 1);

        PersonalActivity again = meTab();
        waitFor(() -> again.userHome.getVisitorNum() == 1);
        // On a fresh tab both badges must now be hidden, while the visitor count stays at 1.
        assertEquals(android.view.View.GONE, again.findViewById(R.id.txtv_MyNewFansNum).getVisibility());
        assertEquals(android.view.View.GONE, again.findViewById(R.id.txtv_MyNewVisitTrackNum).getVisibility());
    }

    @Test
    public void sendFeedbackWithAPictureAndAVoiceThatTheServerKeeps() throws Exception {
        PersonalActivity me = meTab();
        me.findViewById(R.id.linel_Setting).performClick();
        next(SettingActivity.class).findViewById(R.id.txtv_SettingFeedback).performClick();
        SendInfoActivity feedback = next(SendInfoActivity.class);
        type(feedback, R.id.edit_WriteMessage_Content, "搜索结果能再多一些");
        feedback.findViewById(R.id.imgv_WriteMessage_Picture).performClick();
        // The chosen picture goes as JSON under SelectPic, keyed ALBUMPHOTO1 with the path from
        // MessageJobsTest.photo; a LinkedHashMap keeps its keys in insertion order.
        java.util.Map<String, String> chosen = new java.util.LinkedHashMap<String, String>();
        chosen.put("ALBUMPHOTO1", MessageJobsTest.photo());
        shadowOf(feedback).receiveResult(shadowOf(feedback).getNextStartedActivityForResult().intent, 301,
                new Intent().putExtra("SelectPic", com.alibaba.fastjson.JSON.toJSONString(chosen)));
        feedback.findViewById(R.id.imgv_WriteMessage_RecordVoice).performClick();
        // The voice is handed back like the recorder's result, with result code 1011 and voice()
        // under Audio.
        shadowOf(feedback).receiveResult(shadowOf(feedback).getNextStartedActivityForResult().intent, 1011,
                new Intent().putExtra("Audio", voice()));
        feedback.findViewById(R.id.btn_RightInfo).performClick();
        // The success toast is awaited; then the first report row must name a picture file and an
        // audio file that both exist in the server's file store.
        waitFor(() -> "提交建议成功".equals(ShadowToast.getTextOfLatestToast()));

        // whoever reads the feedback on the server fetches its picture and voice there
        JSONObject sent = RjpinServer.get().store().table("reports").rows().get(0);
        org.junit.Assert.assertNotNull(RjpinServer.get().files().file(sent.getJSONArray("PicList").getString(0)));
        org.junit.Assert.assertNotNull(RjpinServer.get().files().file(sent.getString("AudioFID")));
    }

    @Test
    public void aCompanyThatVisitedMyPageIsNamedInMyVisitTracks() throws Exception {
        JSONObject visit = new JSONObject();
        // newId supplies the row id, used both inside the row and as its key in the table.
        visit.put("Id", RjpinServer.get().store().newId());
        visit.put("UID", 600200001L);
        visit.put("UCID", LoginManager.getInstance().getUid());
        // VTime is in seconds, hence the division of the millisecond clock by 1000.
        visit.put("VTime", System.currentTimeMillis() / 1000);
        RjpinServer.get().store().table("userVisits").put(visit.getLongValue("Id"), visit);

        PersonalActivity me = meTab();
        me.findViewById(R.id.linel_VisitTrack).performClick();
        VisitTrackActivity tracks = next(VisitTrackActivity.class);
        // The list must show one visitor, named by the visiting account's nickname.
        waitFor(() -> tracks.followList.size() == 1);
        assertEquals("启明软件", tracks.followList.get(0).getNickName());
    }

    @Test
    public void clearTheCacheAndReadAboutUs() throws Exception {
        PersonalActivity me = meTab();
        me.findViewById(R.id.linel_Setting).performClick();
        SettingActivity settings = next(SettingActivity.class);
        // a file the module fetched earlier is its cache
        String fid = RjpinServer.get().files().put("缓存".getBytes("UTF-8"));
        java.io.File cached = RjpinServer.get().files().fetch(fid);
        settings.findViewById(R.id.txtv_SettingClear).performClick();
        // The clear happens at once on the click, so its toast and the deleted file are checked
        // without waiting.
        assertEquals("清除缓存成功", ShadowToast.getTextOfLatestToast());
        assertFalse(cached.exists());

        settings.findViewById(R.id.txtv_SettingAbout).performClick();
        AboutUsActivity about = next(AboutUsActivity.class);
        // The about page's version text must end with the version name AppUtils reports.
        assertTrue(((TextView) about.findViewById(R.id.txtv_AboutVersion)).getText().toString()
                .endsWith(com.beldelin.iqixin.utils.AppUtils.getVersionName(about)));
    }

    /** The phone's media store, as far as the camera needs it: it scans a file into a content uri. */
    public static class MediaScanner extends android.content.ContentProvider {
        @Override
        public android.os.Bundle call(String method, String arg, android.os.Bundle extras) {
            android.os.Bundle out = new android.os.Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, android.net.Uri.parse("content://media/external/file/"
                    + Math.abs(arg.hashCode())));
            return out;
        }

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded.
            return true;
        }

        /**
         * query, getType, insert, delete and update do nothing, returning null or 0.
         */
        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection,
                String[] selectionArgs, String sortOrder) {
            return null;
        }

        @Override
        public String getType(android.net.Uri uri) {
            return null;
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String selection,
                String[] selectionArgs) {
            return 0;
        }
    }

    @Test
    public void theWizardsWorkStepShowsTheSavedJob() throws Exception {
        // A work row with JobRecID and AppJobRecID both 7 is seeded for this user.
        JSONObject job = new JSONObject();
        job.put("Uid", LoginManager.getInstance().getUid());
        job.put("JobRecID", 7);
        job.put("AppJobRecID", 7);
        job.put("CorpName", "启明软件");
        job.put("JobTitle", "测试工程师");
        RjpinServer.get().store().table("work").put(7, job);

        WorkExperienceActivity work = Robolectric.buildActivity(WorkExperienceActivity.class).setup().get();
        // The screen's workExperience reaching id 7 shows the seeded row was loaded before its
        // fields are read.
        waitFor(() -> work.workExperience.getJobRecID() == 7);
        assertEquals("启明软件", ((CommonResumeEditText) work.findViewById(R.id.edit_CompanyName)).getText());
        assertEquals("测试工程师", ((CommonResumeEditText) work.findViewById(R.id.edit_PositionName)).getText());
    }

    @Test
    public void aWithdrawalTooLargeForTheFieldIsRefusedLikeOneOverTheBalance() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), WithdrawActivity.class);
        // The balance of 500 is passed in the Account extra, so no wallet request is needed.
        open.putExtra("Account", 500);
        WithdrawActivity withdraw = Robolectric.buildActivity(WithdrawActivity.class, open).setup().get();
        ShadowToast.reset();
        // 10000000000 is above the int range, whose maximum is 2147483647; it must be refused with
        // the same over-balance toast, and the screen must stay open.
        type(withdraw, R.id.edit_WithDrawSum, "10000000000");
        withdraw.findViewById(R.id.txtv_Submit).performClick();
        assertEquals("提现金额不能大于账户余额", ShadowToast.getTextOfLatestToast());
        assertFalse(withdraw.isFinishing());
    }
}
