/*
 * Exercises chat, stored messages, notifications, dynamic feeds and the info stream against
 * RjpinServer and MessageDesk, checking both what the screens show and the rows the server stores.
 * Each test starts from freshApp, with the app's services started by idling the main looper. Tests
 * that need a user call logIn, which registers a new account, tears the login screen down and
 * returns the uid. Screens reached by clicks are picked up with next, and answers from the
 * gallery, camera, album and video recorder are delivered with receiveResult. The photo and
 * attachVideo helpers write small files into the cache directory for those answers.
 */
package com.beldelin.iqixin.Activity;

import static com.beldelin.iqixin.Activity.AccountJobsTest.clearStarted;
import static com.beldelin.iqixin.Activity.AccountJobsTest.next;
import static com.beldelin.iqixin.Activity.AccountJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.beldelin.iqixin.bean.ChatRecords;
import com.beldelin.iqixin.bean.InfoItem;
import com.beldelin.iqixin.bean.MessageListInfo;
import com.beldelin.iqixin.login.LoginManager;

import java.io.File;
import java.util.LinkedHashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.rjpin.MessageDesk;
import stubs.rjpin.RjpinServer;
import stubs.start.ShadowHttpSender;
import stubs.start.ShadowLocalActivityManager;
import stubs.start.ShadowServiceStarter;

/**
 * The message jobs, answered by the rjpin stand-in: chat with a company from its page, messages
 * the server stored for the user (badge, notification, read), the dynamic feeds, and the info
 * stream (post with a photo, like, comment, collect, delete).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowLocalActivityManager.class, ShadowServiceStarter.class, ShadowHttpSender.class})
public class MessageJobsTest {
    // Corp id of the company that every chat and dynamic here is addressed to or from.
    static final long SOFTWARE = 600200001;

    @Before
    public void freshProcess() throws Exception {
        AccountJobsTest.freshApp();
        // the app's services start (CoreMessageService takes the module's callbacks)
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // Clears activities started during start-up, so next sees only the test's own screens.
        clearStarted();
    }

    /** Registers a new account, which logs it in; the login screens are closed again. */
    private static long logIn() throws Exception {
        ActivityController<LoinActivity> login = Robolectric.buildActivity(LoinActivity.class).setup();
        assertTrue(AccountJobsTest.register(login.get(), AccountJobsTest.newPhone(), "pass11", true)
                .isFinishing());
        // Takes the login screen through pause, stop and destroy so it is no longer an open
        // screen; the notification test needs no screen open.
        login.pause().stop().destroy();
        assertTrue(LoginManager.getInstance().isConnected());
        clearStarted();
        // Returns the logged-in uid, which tests use as sender or receiver when filtering server
        // tables.
        return LoginManager.getInstance().getUid();
    }

    /** The [Msg] tab as the main screen shows it. */
    private static MessageActivity messageTab() {
        // Builds the tab's activity on its own, outside MainActivity.
        return Robolectric.buildActivity(MessageActivity.class).setup().get();
    }

    private static void send(ChatActivity chat, String text) {
        // Sets the text in the editor and clicks submit, the same path a user takes.
        chat.editText.setText(text);
        chat.findViewById(R.id.submit).performClick();
    }

    @Test
    public void chatWithACompanyFromItsPageAndFindTheConversation() throws Exception {
        logIn();
        Intent intent = new Intent().putExtra("CurrentCorpCorpid", SOFTWARE)
                .putExtra("CurrentCorpNickName", "启明软件");
        CompanyRecordActivity page = Robolectric.buildActivity(CompanyRecordActivity.class, intent)
                .setup().get();
        page.findViewById(R.id.linel_LeftTwo).performClick();
        ChatActivity chat = next(ChatActivity.class);

        // a blank message is not sent
        send(chat, "   ");
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        // An adapter count of 0 shows the blank text was neither sent nor listed.
        assertEquals(0, chat.chatRecordAdapter.getCount());

        send(chat, "您好，测试岗位还招人吗？");
        ChatRecords sent = (ChatRecords) chat.chatRecordAdapter.getItem(0);
        // The record held by the adapter is the one that is waited on, and its syncflag reaching 1
        // marks the send as done.
        waitFor(() -> sent.getSyncflag() == 1);
        chat.onBackPressed();

        MessageActivity tab = messageTab();
        tab.findViewById(R.id.LinearLayout_tabnotice2_bg).performClick();
        waitFor(() -> tab.messageAdapter.getCount() == 1);
        MessageListInfo conversation = (MessageListInfo) tab.messageAdapter.getItem(0);
        assertEquals(SOFTWARE, conversation.getPeerID());
        assertEquals("启明软件", conversation.getNickName());
        assertEquals("您好，测试岗位还招人吗？", conversation.getMsgBody());
        // The unread count is 0 because the only message in the conversation is the user's own.
        assertEquals(0, conversation.getUnreadNum());
    }

    @Test
    public void aMessageSentOfflineShowsAsFailedAndResendSendsItOnceOnline() throws Exception {
        logIn();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Keeps the current network so it can be restored before the resend.
        NetworkInfo network = cm.getActiveNetworkInfo();
        // With no active network the send fails, and the record's syncflag reaching 2 goes with
        // the resend mark shown on its row.
        shadowOf(cm).setActiveNetworkInfo(null);
        Intent intent = new Intent().putExtra("CurrentCorpCorpid", SOFTWARE)
                .putExtra("CurrentCorpNickName", "启明软件");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        send(chat, "下午方便通话吗？");
        ChatRecords failed = (ChatRecords) chat.chatRecordAdapter.getItem(0);
        waitFor(() -> failed.getSyncflag() == 2);
        View row = chat.chatRecordAdapter.getView(0, null, chat.chatListView);
        assertEquals(View.VISIBLE, row.findViewById(R.id.resend_view).getVisibility());

        shadowOf(cm).setActiveNetworkInfo(network);
        row.findViewById(R.id.resend_layout).performClick();
        // The resend asks for confirmation, and button1 of the latest dialog confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.button1).performClick();
        waitFor(() -> failed.getSyncflag() == 1);
        // Exactly one stored chat has this text, so the failed attempt left nothing on the server.
        assertEquals(1, RjpinServer.get().store().table("chats")
                .where(r -> "下午方便通话吗？".equals(RjpinServer.Json.str(r, "MsgBody"))).size());
    }

    @Test
    public void theChatsDetailsOpenThePeersPageWithNameAndPictureAndReportThePeer() throws Exception {
        logIn();
        // Uploads a 37×29 PNG to the server's files and passes its id as the peer's head picture,
        // so the company page can be checked by the bitmap width.
        java.awt.image.BufferedImage logo = new java.awt.image.BufferedImage(37, 29,
                java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(logo, "png", png);
        String fid = RjpinServer.get().files().put(png.toByteArray());
        Intent intent = new Intent().putExtra("CurrentCorpCorpid", SOFTWARE)
                .putExtra("CurrentCorpNickName", "启明软件").putExtra("CurrentCorpHeadpictureFid", fid);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        chat.findViewById(R.id.btn_RightInfo).performClick();
        ChatDetailsGroupActivity details = next(ChatDetailsGroupActivity.class);

        details.homePageText.performClick();
        CompanyRecordActivity page = next(CompanyRecordActivity.class);
        assertEquals("启明软件", ((TextView) page.findViewById(R.id.txtv_CenterInfo)).getText().toString());
        // A width of 37 shows that the decoded picture is the uploaded one.
        waitFor(() -> page.headPictureView.getDrawable() instanceof android.graphics.drawable.BitmapDrawable
                && ((android.graphics.drawable.BitmapDrawable) page.headPictureView.getDrawable()).getBitmap().getWidth() == 37);

        details.exposeText.performClick();
        ExposeActivity expose = next(ExposeActivity.class);
        expose.findViewById(R.id.radb_HarassInfo).performClick();
        ShadowToast.reset();
        expose.submitButton.performClick();
        waitFor(() -> "举报提交成功".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject e = RjpinServer.get().store().table("exposes").first("UCid", SOFTWARE);
        // The report is stored in the exposes table under the peer's id with ObjType 2.
        assertEquals(2, e.getIntValue("ObjType"));
    }

    @Test
    public void sendAVoiceMessageAndPlayItBack() throws Exception {
        // the microphone hears one second of a 440 Hz tone
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        android.os.Environment.getExternalStorageDirectory().mkdirs();
        // One second of tone is 16000 samples at 16 kHz, at two bytes each = 32000 bytes, with an
        // amplitude of 8000 out of 32767.
        final byte[] pcm = new byte[32000];
        for (int i = 0; i < pcm.length / 2; i++) {
            short v = (short) (8000 * Math.sin(2 * Math.PI * 440 * i / 16000.0));
            // Writes each sample little-endian: the low byte first, then the high byte from v >>
            // 8.
            pcm[2 * i] = (byte) v;
            pcm[2 * i + 1] = (byte) (v >> 8);
        }
        final int[] read = {0};
        org.robolectric.shadows.ShadowAudioRecord.setSource(new org.robolectric.shadows.ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                // Each read copies what is left of the tone, up to the size asked for, and returns
                // 0 once all 32000 bytes are out; read[0] is the offset and is reset before each
                // recording.
                int n = Math.min(size, pcm.length - read[0]);
                System.arraycopy(pcm, read[0], data, offset, n);
                read[0] += n;
                return n;
            }
        });
        try {
            logIn();
            Intent intent = new Intent().putExtra("CurrentCorpCorpid", SOFTWARE)
                    .putExtra("CurrentCorpNickName", "启明软件");
            ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
            // Switches the input bar from text to voice.
            chat.findViewById(R.id.turn_input_type).performClick();
            // the talk button takes the editor's place in the input bar once laid out
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            // The events land 5 pixels inside the talk button's top-left corner, in window
            // coordinates, so the touch hits it.
            int[] at = new int[2];
            chat.findViewById(R.id.btn_presstotalk).getLocationInWindow(at);
            long t = android.os.SystemClock.uptimeMillis();
            android.view.MotionEvent down = android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, at[0] + 5, at[1] + 5, 0);
            android.view.MotionEvent up = android.view.MotionEvent.obtain(t, t + 1000, android.view.MotionEvent.ACTION_UP, at[0] + 5, at[1] + 5, 0);
            // a press shorter than a second is recorded but not sent
            chat.onTouchEvent(down);
            chat.onTouchEvent(up);
            // Checks every 20 ms, for at most 250 × 20 ms = 5 s, until message 601 is queued on
            // the chat's UI handler; idling afterwards runs it.
            for (int i = 0; i < 250 && !chat.uiHandler.hasMessages(601); i++) {
                Thread.sleep(20);
            }
            assertTrue(chat.uiHandler.hasMessages(601));
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            // No record appears after the short press.
            assertEquals(0, chat.chatRecordAdapter.getCount());

            // press and hold the talk button over a second, then let go
            read[0] = 0;
            chat.onTouchEvent(down);
            // Holding until the whole tone has been read and then one more second makes the press
            // last longer than a second.
            waitFor(() -> read[0] == pcm.length);
            Thread.sleep(1000);
            chat.onTouchEvent(up);
            waitFor(() -> chat.chatRecordAdapter.getCount() == 1
                    && ((ChatRecords) chat.chatRecordAdapter.getItem(0)).getSyncflag() == 1);
            ChatRecords voice = (ChatRecords) chat.chatRecordAdapter.getItem(0);
            // Message type 2, with a file on the server under its FID, marks the record as an
            // uploaded voice clip.
            assertEquals(2, voice.getMsgType());
            assertNotNull(RjpinServer.get().files().file(voice.getFID()));

            // a tap on the row plays it
            final int[] played = {0};
            org.robolectric.shadows.ShadowAudioTrack.OnAudioDataWrittenListener l = (track, data, format) -> played[0] += data.length;
            org.robolectric.shadows.ShadowAudioTrack.addAudioDataListener(l);
            try {
                // The listener is called with position 1 for the first record.
                chat.chatListView.getOnItemClickListener().onItemClick(chat.chatListView, null, 1, 0);
                // about a second of 16 kHz 16-bit sound reaches the speaker
                waitFor(() -> played[0] > 16000);
            } finally {
                org.robolectric.shadows.ShadowAudioTrack.removeAudioDataListener(l);
            }

            // a second clip tapped while the first plays stays marked as playing once the first stops
            read[0] = 0;
            chat.onTouchEvent(down);
            waitFor(() -> read[0] == pcm.length);
            Thread.sleep(1000);
            chat.onTouchEvent(up);
            waitFor(() -> chat.chatRecordAdapter.getCount() == 2
                    && ((ChatRecords) chat.chatRecordAdapter.getItem(1)).getSyncflag() == 1);
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            // The latches hold the sound-writing threads. The first track blocks on firstGoesOn
            // and any later track blocks on secondGoesOn, each for at most 5 s so a failing run
            // cannot hang.
            final java.util.concurrent.CountDownLatch firstGoesOn = new java.util.concurrent.CountDownLatch(1);
            final java.util.concurrent.CountDownLatch secondGoesOn = new java.util.concurrent.CountDownLatch(1);
            final android.media.AudioTrack[] tracks = new android.media.AudioTrack[2];
            org.robolectric.shadows.ShadowAudioTrack.OnAudioDataWrittenListener hold = (track, data, format) -> {
                try {
                    // The first track to write is taken as the first clip, and any other track as
                    // the second clip.
                    if (tracks[0] == null || tracks[0] == track) {
                        tracks[0] = track;
                        firstGoesOn.await(5, java.util.concurrent.TimeUnit.SECONDS);
                    } else {
                        tracks[1] = track;
                        secondGoesOn.await(5, java.util.concurrent.TimeUnit.SECONDS);
                    }
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            };
            org.robolectric.shadows.ShadowAudioTrack.addAudioDataListener(hold);
            try {
                chat.chatListView.getOnItemClickListener().onItemClick(chat.chatListView, null, 1, 0);
                waitFor(() -> tracks[0] != null);
                // The second clip is tapped while the first is held mid-playback, and releasing
                // the first then lets it stop.
                chat.chatListView.getOnItemClickListener().onItemClick(chat.chatListView, null, 2, 0);
                firstGoesOn.countDown();
                waitFor(() -> tracks[1] != null);
                org.robolectric.shadows.ShadowLooper.idleMainLooper();
                // After the first clip stops, only the second is still marked as playing.
                assertFalse(((ChatRecords) chat.chatRecordAdapter.getItem(0)).isPlaying());
                assertTrue(((ChatRecords) chat.chatRecordAdapter.getItem(1)).isPlaying());
            } finally {
                // Both latches are released again in finally, so no playback thread stays blocked
                // when an assert fails.
                firstGoesOn.countDown();
                secondGoesOn.countDown();
                org.robolectric.shadows.ShadowAudioTrack.removeAudioDataListener(hold);
            }
        } finally {
            // Clears the audio source so later tests do not record this tone.
            org.robolectric.shadows.ShadowAudioRecord.clearSource();
        }
    }

    @Test
    public void sendAPictureFromTheGalleryAndOneFromTheCamera() throws Exception {
        long me = logIn();
        Intent intent = new Intent().putExtra("CurrentCorpCorpid", SOFTWARE)
                .putExtra("CurrentCorpNickName", "启明软件");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        chat.findViewById(R.id.turn_input_type_add).performClick();
        chat.findViewById(R.id.Photos).performClick();
        // The gallery answers with RESULT_OK and a file URI to the photo helper's JPEG.
        shadowOf(chat).receiveResult(shadowOf(chat).getNextStartedActivityForResult().intent,
                android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(new File(photo()))));
        waitFor(() -> chat.chatRecordAdapter.getCount() == 1);
        // the camera writes its photo where the chat asked
        Robolectric.setupContentProvider(ResumeJobsTest.MediaScanner.class, android.provider.MediaStore.AUTHORITY);
        chat.findViewById(R.id.take_picture).performClick();
        Intent camera = shadowOf(chat).getNextStartedActivityForResult().intent;
        File taken = new File(com.beldelin.iqixin.config.StoragePaths.TEMP_PHOTO);
        taken.getParentFile().mkdirs();
        // The photo is copied to TEMP_PHOTO before the result is delivered, and the camera result
        // carries no data, so the chat has to read the picture from that path.
        java.nio.file.Files.copy(new File(photo()).toPath(), taken.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        shadowOf(chat).receiveResult(camera, android.app.Activity.RESULT_OK, null);

        // both show and reach 启明软件 with their pictures
        java.util.function.Supplier<java.util.List<JSONObject>> sent = () -> RjpinServer.get().store().table("chats")
                .where(r -> RjpinServer.Json.num(r, "SendId") == me && RjpinServer.Json.num(r, "RecvId") == SOFTWARE
                        && RjpinServer.Json.num(r, "MsgType") == 1);
        // Waits until both pictures are in the chat and the server holds two rows from this user
        // to the company with MsgType 1; each row's FID must then name a stored file.
        waitFor(() -> chat.chatRecordAdapter.getCount() == 2 && sent.get().size() == 2);
        for (JSONObject r : sent.get()) {
            assertNotNull(RjpinServer.get().files().file(RjpinServer.Json.str(r, "FID")));
        }
    }

    @Test
    public void aMessageStoredForTheUserArrivesAndClearsWhenRead() throws Exception {
        long me = logIn();
        // vibration turned off in the message settings
        ActivityController<NewMessageTipsActivity> tips = Robolectric.buildActivity(NewMessageTipsActivity.class).setup();
        // Child 1 of the vibration switch is the view touched; a touch down and an up 50 ms later
        // toggles it.
        View thumb = ((android.view.ViewGroup) tips.get().findViewById(R.id.sv_ShakeWarning)).getChildAt(1);
        long t = android.os.SystemClock.uptimeMillis();
        thumb.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 5, 5, 0));
        thumb.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, 5, 5, 0));
        // Idles the main looper for 500 ms so that what the toggle posted runs before the screen
        // is destroyed.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
        tips.pause().stop().destroy();
        // no screen is open: the app is in the background and the message is notified
        MessageDesk.receive(SOFTWARE, me, "周五上午十点来面试");
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor(() -> shadowOf(nm).getAllNotifications().size() == 1);
        assertEquals("聊天消息", shadowOf(shadowOf(nm).getAllNotifications().get(0)).getContentTitle());
        // vibrate is null on the notification, in line with vibration being turned off above.
        assertEquals(null, shadowOf(nm).getAllNotifications().get(0).vibrate);

        MessageActivity tab = messageTab();
        TextView badge = (TextView) tab.findViewById(R.id.txtv_main_tab_NewMessageNum);
        assertEquals(View.VISIBLE, badge.getVisibility());
        // The tab badge counts one unread message before the conversation is opened.
        assertEquals("1", badge.getText().toString());
        tab.findViewById(R.id.LinearLayout_tabnotice2_bg).performClick();
        waitFor(() -> tab.messageAdapter.getCount() == 1);
        assertEquals(1, ((MessageListInfo) tab.messageAdapter.getItem(0)).getUnreadNum());

        android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) tab.findViewById(R.id.listview_message);
        // Position 1 opens the single conversation.
        list.getOnItemClickListener().onItemClick(list, null, 1, 0);
        ChatActivity chat = next(ChatActivity.class);
        waitFor(() -> chat.chatRecordAdapter.getCount() == 1);
        assertEquals("周五上午十点来面试", ((ChatRecords) chat.chatRecordAdapter.getItem(0)).getMsgBody());
        chat.onBackPressed();
        // Returning from the chat marks the message read, and the badge hides.
        waitFor(() -> badge.getVisibility() != View.VISIBLE);
    }

    @Test
    public void eachTimeTheMainScreenStopsAMessageGivesANotification() throws Exception {
        long me = logIn();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Two rounds show that a notification comes after every stop, not only the first.
        for (String text : new String[] {"第一条消息", "第二条消息"}) {
            // Stopping the main screen puts the app in the background before the message arrives.
            main.pause().stop();
            MessageDesk.receive(SOFTWARE, me, text);
            waitFor(() -> shadowOf(nm).getAllNotifications().size() == 1);
            // back in front: the tab screen clears the notification
            main.restart().resume();
            assertEquals(0, shadowOf(nm).getAllNotifications().size());
        }
    }

    @Test
    public void theDynamicFeedsShowWhoFollowedOrVisited() throws Exception {
        // A dynamic addressed to uid 424242, which is not a test account, shows in a guest's
        // public feed.
        MessageDesk.addDynamic(424242, 20, SOFTWARE, "", "");
        // a guest sees the public feed
        ActivityController<MessageActivity> guestTab = Robolectric.buildActivity(MessageActivity.class).setup();
        MessageActivity guest = guestTab.get();
        waitFor(() -> guest.anonymousAdapter.getCount() == 1);
        guestTab.pause().stop().destroy();

        long me = logIn();
        // This user's first dynamic comes from corp 600200002, which the later industry filter
        // removes.
        MessageDesk.addDynamic(me, 24, 600200002, "", "");
        MessageActivity tab = messageTab();
        // a new user is offered the feed's industry filter
        waitFor(() -> tab.showWorkExpPending && tab.dynamicAdapter.getCount() == 1);
        // a system notice opens its page, when it arrives and from the feed
        clearStarted();
        MessageDesk.addDynamic(me, 25, 0, "file:///android_asset/delegate.html", "悬赏规则更新了");
        // Peeks rather than takes, so the started intent is still there to be read next.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent notice = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SystemNoticeActivity.class.getName(), notice.getComponent().getClassName());
        assertEquals("file:///android_asset/delegate.html", notice.getStringExtra("ViewUrl"));
        waitFor(() -> tab.dynamicAdapter.getCount() == 2);
        tab.dynamicListView.getOnItemClickListener().onItemClick(tab.dynamicListView, null, 1, 0);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SystemNoticeActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("file:///android_asset/delegate.html", opened.getStringExtra("ViewUrl"));
        // the industry filter keeps 启明软件's dynamics under 计算机软件
        tab.onWindowFocusChanged(true);
        tab.onItemClick(tab.workYearList, null, 0, 0);   // 计算机/互联网/通信
        tab.workYearItemList.getOnItemClickListener().onItemClick(tab.workYearItemList, null, 1, 0);   // 计算机软件
        MessageDesk.addDynamic(me, 24, SOFTWARE, "", "");
        // After the pick the feed holds only this one item from the software corp, so the earlier
        // dynamic from 600200002 and the notice are filtered out.
        waitFor(() -> tab.dynamicAdapter.getCount() == 1 && tab.dynamicAdapter.getItem(0).getUCID() == SOFTWARE);
        assertEquals(24, tab.dynamicAdapter.getItem(0).getInteractType());
        assertEquals(SOFTWARE, tab.dynamicAdapter.getItem(0).getUCID());
    }

    /** A picture file as the album gives it. */
    static String photo() throws Exception {
        // Writes a 64×48 all-black JPEG to album.jpg in the cache dir and returns its path; every
        // call overwrites the same file.
        java.awt.image.BufferedImage b = new java.awt.image.BufferedImage(64, 48,
                java.awt.image.BufferedImage.TYPE_INT_RGB);
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "album.jpg");
        javax.imageio.ImageIO.write(b, "jpg", f);
        return f.getAbsolutePath();
    }

    /** Records a video clip on the post screen, as the recorder hands it back; withFid marks it as uploaded. */
    static void attachVideo(SendInfoActivity post, String fileName, String content, boolean withFid) throws Exception {
        post.findViewById(R.id.imgv_WriteMessage_RecordVideo).performClick();
        // The clip's bytes are just the given text in UTF-8; with withFid its MD5 becomes the FID.
        File clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), fileName);
        java.nio.file.Files.write(clip.toPath(), content.getBytes("UTF-8"));
        com.beldelin.iqixin.bean.Video video = new com.beldelin.iqixin.bean.Video();
        video.setLocalFile(clip.getAbsolutePath());
        if (withFid) {
            video.setFID(com.beldelin.iqixin.utils.Md5Utils.fileMd5(clip));
        }
        video.setThumbnailSrc(photo());
        // Hands the video back in the Video extra with result code 45.
        shadowOf(post).receiveResult(shadowOf(post).getNextStartedActivityForResult().intent, 45,
                new Intent().putExtra("Video", video));
    }

    @Test
    public void postAVideoWhoseThumbnailReadersFetchFromTheServer() throws Exception {
        long me = logIn();
        InfoFlowActivity stream = Robolectric.buildActivity(InfoFlowActivity.class,
                new Intent().putExtra("CurrentUcUcid", me)).setup().get();
        stream.findViewById(R.id.linel_SendInfo).performClick();
        SendInfoActivity post = next(SendInfoActivity.class);
        ((EditText) post.findViewById(R.id.edit_WriteMessage_Content)).setText("新工位");
        attachVideo(post, "clip.mp4", "一段小视频", false);
        post.findViewById(R.id.btn_RightInfo).performClick();
        // The post has been stored once the infos table has a row.
        waitFor(() -> !RjpinServer.get().store().table("infos").rows().isEmpty());

        // the stream as the server lists it: the thumbnail is an id the server's files answer
        stream.onComplete();
        // The refresh is done when the single item has a nonzero CID.
        waitFor(() -> stream.infoItems.size() == 1 && stream.infoItems.get(0).getCID() != 0);
        // The VideoPic value resolves to a file stored on the server.
        assertNotNull(RjpinServer.get().files().file(stream.infoItems.get(0).getVideoPic()));
        // listed with a video id and no play URL, it still shows its player, in the stream and
        // in the search results
        assertEquals(View.VISIBLE, stream.infoAdapter.getView(0, null, stream.infoListView)
                .findViewById(R.id.relel_PlayVideo).getVisibility());
        ((EditText) stream.findViewById(R.id.edit_Common_InfoSearch)).setText("新工位");
        stream.findViewById(R.id.linel_Common_InfoSearch).performClick();
        SearchInfoFlowActivity search = next(SearchInfoFlowActivity.class);
        waitFor(() -> search.infoItems.size() == 1);
        assertEquals(View.VISIBLE, search.infoAdapter.getView(0, null, search.resultList)
                .findViewById(R.id.relel_PlayVideo).getVisibility());
    }

    private static PopupWindow morePopup(InfoFlowActivity stream) {
        // Builds row 0 and taps its shield/collect icon, then returns the app's latest popup
        // window, which is the one that tap opened.
        View row = stream.infoAdapter.getView(0, null, stream.infoListView);
        row.findViewById(R.id.imgv_ShieldCollect).performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void postAPhotoThenLikeCommentCollectAndDeleteIt() throws Exception {
        long me = logIn();
        Intent mine = new Intent().putExtra("CurrentUcUcid", me);
        ActivityController<InfoFlowActivity> screen = Robolectric.buildActivity(InfoFlowActivity.class, mine).setup();
        InfoFlowActivity stream = screen.get();
        stream.findViewById(R.id.linel_SendInfo).performClick();
        SendInfoActivity post = next(SendInfoActivity.class);

        // nothing written, nothing chosen: not sent
        post.findViewById(R.id.btn_RightInfo).performClick();
        assertEquals("所发的内容不能为空", ShadowToast.getTextOfLatestToast());

        ((EditText) post.findViewById(R.id.edit_WriteMessage_Content)).setText("新办公室的第一天");
        post.findViewById(R.id.imgv_WriteMessage_Picture).performClick();
        Intent album = shadowOf(post).getNextStartedActivityForResult().intent;
        // The picture button opens ChooseImageActivity for a result.
        assertEquals(ChooseImageActivity.class.getName(), album.getComponent().getClassName());
        LinkedHashMap<String, String> chosen = new LinkedHashMap<String, String>();
        chosen.put("ALBUMPHOTO1", photo());
        // SelectPic is a JSON map from chosen keys to file paths, returned with result code 301.
        shadowOf(post).receiveResult(album, 301, new Intent().putExtra("SelectPic", JSON.toJSONString(chosen)));
        post.findViewById(R.id.btn_RightInfo).performClick();
        assertTrue(post.isFinishing());
        // Passes the post screen's result code and intent on to the stream, as if the post screen
        // had returned to it.
        shadowOf(stream).receiveResult(new Intent(stream, SendInfoActivity.class), shadowOf(post).getResultCode(),
                shadowOf(post).getResultIntent());
        waitFor(() -> stream.infoItems.size() == 1 && stream.infoItems.get(0).getCID() != 0);

        // from the server: the text and the photo
        stream.onComplete();
        // A PicNum of 1 after the refresh shows the server stored the photo with the post.
        waitFor(() -> stream.infoItems.size() == 1 && stream.infoItems.get(0).getPicNum() == 1);
        InfoItem item = stream.infoItems.get(0);
        assertEquals("新办公室的第一天", item.getInfoBody());
        assertNotNull(RjpinServer.get().files().file(item.getPicList().get(0)));

        // search
        ((EditText) stream.findViewById(R.id.edit_Common_InfoSearch)).setText("办公室");
        stream.findViewById(R.id.linel_Common_InfoSearch).performClick();
        SearchInfoFlowActivity search = next(SearchInfoFlowActivity.class);
        waitFor(() -> search.infoItems.size() == 1);
        assertEquals(item.getCID(), search.infoItems.get(0).getCID());

        // like
        stream.infoAdapter.getView(0, null, stream.infoListView).findViewById(R.id.linel_Praise).performClick();
        // An AprvFlag of 1 on the first item marks the like as recorded.
        waitFor(() -> stream.infoItems.get(0).getAprvFlag() == 1);

        // comment
        stream.infoAdapter.getView(0, null, stream.infoListView).findViewById(R.id.linel_Comment).performClick();
        CommentActivity comments = next(CommentActivity.class);
        comments.findViewById(R.id.btn_RightInfo).performClick();
        WriteCommentActivity write = next(WriteCommentActivity.class);
        ((EditText) write.findViewById(R.id.edit_WriteCommnet)).setText("恭喜！");
        write.findViewById(R.id.btn_RightInfo).performClick();
        waitFor(() -> "发表评论成功".equals(ShadowToast.getTextOfLatestToast()));
        // A new comment screen built from the same intent reloads and lists the comment.
        CommentActivity again = Robolectric.buildActivity(CommentActivity.class, comments.getIntent())
                .setup().get();
        waitFor(() -> again.comments.size() == 1);
        assertEquals("恭喜！", again.comments.get(0).getCmtBody());

        // collect, and find it in the collection
        morePopup(stream).getContentView().findViewById(R.id.txtv_popup_CollectMessage).performClick();
        // The stream's right title-bar button opens the collection.
        stream.findViewById(R.id.btn_RightInfo).performClick();
        CollectActivity collection = next(CollectActivity.class);
        waitFor(() -> collection.items.size() == 1);
        assertEquals(item.getCID(), collection.items.get(0).getCID());

        // delete: gone from the stream and from the collection
        morePopup(stream).getContentView().findViewById(R.id.txtv_popup_DeleteMessage).performClick();
        waitFor(() -> stream.infoItems.isEmpty());
        CollectActivity after = Robolectric.buildActivity(CollectActivity.class).setup().get();
        // The pause lets the new collection screen start its load before the wait, so the check is
        // not met by a list that has not loaded yet.
        Thread.sleep(300);
        waitFor(() -> after.items.isEmpty());
        // The server's infos table is empty, so the delete removed the post itself.
        assertTrue(RjpinServer.get().store().table("infos").rows().isEmpty());
    }

    @Test
    public void theCopyPopupOnAPostsCommentScreenCopiesThePostsText() throws Exception {
        long me = logIn();
        InfoFlowActivity stream = Robolectric.buildActivity(InfoFlowActivity.class,
                new Intent().putExtra("CurrentUcUcid", me)).setup().get();
        stream.findViewById(R.id.linel_SendInfo).performClick();
        SendInfoActivity post = next(SendInfoActivity.class);
        ((EditText) post.findViewById(R.id.edit_WriteMessage_Content)).setText("周五下午茶");
        post.findViewById(R.id.btn_RightInfo).performClick();
        waitFor(() -> !RjpinServer.get().store().table("infos").rows().isEmpty());
        stream.onComplete();
        waitFor(() -> stream.infoItems.size() == 1 && stream.infoItems.get(0).getCID() != 0);

        // long-press the post's text above the comments, then 复制
        stream.infoAdapter.getView(0, null, stream.infoListView).findViewById(R.id.linel_Comment).performClick();
        CommentActivity comments = next(CommentActivity.class);
        // The post's text view is found inside the comment list, where the post is shown above its
        // comments.
        comments.listView.findViewById(R.id.txtv_MessageContent).performLongClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.txtv_CopyText).performClick();
        android.text.ClipboardManager clipboard = (android.text.ClipboardManager) RuntimeEnvironment
                .getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard is read through the older android.text.ClipboardManager.
        assertEquals("周五下午茶", clipboard.getText().toString());
    }

    @Test
    public void aVideoDeletedBeforeSendingIsNotPartOfThePost() throws Exception {
        long me = logIn();
        InfoFlowActivity stream = Robolectric.buildActivity(InfoFlowActivity.class,
                new Intent().putExtra("CurrentUcUcid", me)).setup().get();
        stream.findViewById(R.id.linel_SendInfo).performClick();
        SendInfoActivity post = next(SendInfoActivity.class);
        ((EditText) post.findViewById(R.id.edit_WriteMessage_Content)).setText("只有文字");
        // withFid true gives the clip an FID; after it is deleted, neither that FID nor its
        // thumbnail may reach the post.
        attachVideo(post, "deleted.mp4", "删掉的小视频", true);
        // the video is deleted again; the post is sent with its text only
        post.findViewById(R.id.imgv_WriteMessage_DelVideo).performClick();
        post.findViewById(R.id.btn_RightInfo).performClick();
        waitFor(() -> !RjpinServer.get().store().table("infos").rows().isEmpty());

        stream.onComplete();
        waitFor(() -> stream.infoItems.size() == 1 && stream.infoItems.get(0).getCID() != 0);
        InfoItem item = stream.infoItems.get(0);
        assertEquals("只有文字", item.getInfoBody());
        // An empty VideoFID and VideoPic on the server's item show that no video part was sent.
        assertTrue(com.beldelin.iqixin.utils.StringUtils.isEmpty(item.getVideoFID()));
        assertTrue(com.beldelin.iqixin.utils.StringUtils.isEmpty(item.getVideoPic()));
    }
}
