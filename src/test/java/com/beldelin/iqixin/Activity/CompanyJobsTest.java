/*
 * Drives the [Company] tab and the screens it opens under Robolectric, with AccountJobsTest's
 * helpers, and checks the result in the screens' loaded lists, the intents they start and the
 * RjpinServer store. Before each test, RjpinServer is reset and the app's singletons and services
 * are rebuilt; after each, the main looper is pumped for a while so late replies do not spill into
 * the next test. Tests that need a user first register a fresh number with logIn. companyTab waits
 * until the recommended and latest lists have both arrived, and openCompany turns a company id
 * into a list tap. Two seeded companies, SOFTWARE and CLOUD, anchor most of the checks.
 */
package com.beldelin.iqixin.Activity;

import static com.beldelin.iqixin.Activity.AccountJobsTest.next;
import static com.beldelin.iqixin.Activity.AccountJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

import com.alibaba.fastjson.JSONObject;
import com.beldelin.iqixin.adapter.MediaPagerAdapter;
import com.beldelin.iqixin.bean.CorpInfo;
import com.beldelin.iqixin.bean.UCFollow;
import com.beldelin.iqixin.bean.Video;
import com.beldelin.iqixin.login.LoginManager;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXApiStandIn;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubs.rjpin.RjpinServer;
import stubs.start.ShadowHttpSender;
import stubs.start.ShadowLocalActivityManager;
import stubs.start.ShadowServiceStarter;

/**
 * The company jobs from the [Company] tab, answered by the rjpin stand-in: browse and follow,
 * search, a company's page and positions, its showcase, reports and blocked companies.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowLocalActivityManager.class, ShadowServiceStarter.class, ShadowHttpSender.class})
public class CompanyJobsTest {
    // Corpid of a seeded company that has posted jobs and whose name and brief contain the search
    // keyword.
    static final long SOFTWARE = 600200001;
    // Corpid of a seeded company that has no jobs: it is the newest registered, it matches the
    // keyword, and it lies in the district the search picks.
    static final long CLOUD = 600200006;

    @Before
    public void freshProcess() throws Exception {
        // a new process has a new rjpin module (the server's data stays, the module's user goes)
        java.lang.reflect.Method reset = RjpinServer.class.getDeclaredMethod("reset");
        reset.setAccessible(true);
        reset.invoke(null);
        AccountJobsTest.freshApp();
        AccountJobsTest.clearStarted();
    }

    /** Lets the replies still on their way (e.g. of a login) land before the next test. */
    @After
    public void drainReplies() throws Exception {
        // Ten rounds of idling and 20 ms sleeps, about 200 ms, so replies still arriving on the
        // main thread are handled here.
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    /** Registers a new account, which logs it in. */
    private static void logIn() throws Exception {
        LoinActivity login = Robolectric.buildActivity(LoinActivity.class).setup().get();
        // register leaves the new account logged in, and clearStarted drops the screens that this
        // started.
        assertTrue(AccountJobsTest.register(login, AccountJobsTest.newPhone(), "pass11", true).isFinishing());
        assertTrue(LoginManager.getInstance().isConnected());
        AccountJobsTest.clearStarted();
    }

    /** The [Company] tab as the main screen shows it, once both its lists arrived. */
    private static CompanyActivity companyTab() throws Exception {
        CompanyActivity tab = Robolectric.buildActivity(CompanyActivity.class).setup().get();
        // Both lists load on their own; the wait ends once there are four recommended companies
        // and more than four latest ones.
        waitFor(() -> tab.recommendCorps.size() == 4 && tab.companies.size() > 4);
        return tab;
    }

    /** The header above the tab's list: the recommended grid and its "another batch". */
    private static View header(CompanyActivity tab) {
        HeaderViewListAdapter list = (HeaderViewListAdapter) tab.companyList.getAdapter();
        // Only the header rows are walked, and the one that holds the recommended grid is
        // returned.
        for (int i = 0; i < list.getHeadersCount(); i++) {
            View v = list.getView(i, null, tab.companyList);
            if (v.findViewById(R.id.griv_RecommendCompany) != null) {
                return v;
            }
        }
        throw new AssertionError("no recommended companies");
    }

    /** The company page as a tap on the company in the tab's list opens it. */
    private static CompanyRecordActivity openCompany(CompanyActivity tab, long corpId) throws Exception {
        AccountJobsTest.clearStarted();
        for (int i = 0; i < tab.companies.size(); i++) {
            if (tab.companies.get(i).getCorpid() == corpId) {
                AdapterView.OnItemClickListener l = tab.companyList.getOnItemClickListener();
                // The list position is the index in companies plus 2, so index 0 is passed as 2.
                // If corpId is not in the list, nothing is tapped and next fails with "no screen
                // started".
                l.onItemClick(tab.companyList, null, i + 2, 0);
            }
        }
        CompanyRecordActivity page = next(CompanyRecordActivity.class);
        // The page loads its CorpInfo after it opens; the wait ends once the loaded id matches.
        waitFor(() -> page.corpInfo != null && page.corpInfo.getCorpid() == corpId);
        return page;
    }

    @Test
    public void followARecommendedCompanyAndFindItAmongMyFollows() throws Exception {
        logIn();
        CompanyActivity tab = companyTab();
        CorpInfo first = tab.recommendCorps.get(0);
        View header = header(tab);
        ListAdapter grid = ((android.widget.AbsListView) header.findViewById(R.id.griv_RecommendCompany)).getAdapter();
        View card = grid.getView(0, null, null);
        card.findViewById(R.id.txtv_AttentionOrNot).performClick();
        // The wait reads the same CorpInfo object that the tab holds, so the follow state is
        // expected to change on it.
        waitFor(() -> first.getFollowState() == 1);

        MyAttentionActivity mine = Robolectric.buildActivity(MyAttentionActivity.class).setup().get();
        // The account is new, so its list of follows holds exactly the one company.
        waitFor(() -> mine.attentions.size() == 1);
        UCFollow f = mine.attentions.get(0);
        assertEquals(first.getCorpid(), f.getUCID());
        assertEquals(first.getNickName(), f.getNickName());

        // the next batch of four, and the company page counts the new fan
        header.findViewById(R.id.txtv_ChangeABatch).performClick();
        // Checked right after the tap with no wait, so the next batch replaces recommendCorps at
        // once.
        assertFalse(tab.recommendCorps.contains(first));
        CompanyRecordActivity page = openCompany(tab, first.getCorpid());
        assertEquals(1, page.corpInfo.getFollowState());
        assertTrue(page.corpInfo.getFansNum() >= 1);
    }

    @Test
    public void searchCompaniesByKeyword() throws Exception {
        CompanyActivity tab = companyTab();
        tab.findViewById(R.id.imgv_LeftInfo).performClick();
        SearchCompanyActivity search = next(SearchCompanyActivity.class);
        search.searchInput.setText("软件");
        search.findViewById(R.id.txtv_StartSearch).performClick();
        SearchCompanyResultActivity result = next(SearchCompanyResultActivity.class);
        List<Long> expected = new ArrayList<Long>();
        for (JSONObject corp : RjpinServer.get().seed().list("Corps")) {
            // The expected ids are those whose FullName and BriefIntro together contain the
            // keyword, taken from the server's seed.
            if ((corp.getString("FullName") + corp.getString("BriefIntro")).contains("软件")) {
                expected.add(corp.getLongValue("Corpid"));
            }
        }
        // Guards the seed: both named companies must match, or the test would prove less.
        assertTrue(expected.contains(SOFTWARE) && expected.contains(CLOUD));
        waitFor(() -> result.corpInfos.size() == expected.size());
        List<Long> ids = new ArrayList<Long>();
        for (CorpInfo c : result.corpInfos) {
            ids.add(c.getCorpid());
        }
        assertTrue(ids.containsAll(expected));

        // a result opens the company's page
        result.resultList.getOnItemClickListener().onItemClick(result.resultList, null,
                ids.indexOf(CLOUD) + 1, 0);
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CLOUD, page.getLongExtra("CurrentCorpCorpid", 0));

        // no keyword, in the industry and city the pickers give for 计算机软件 and 上海
        search.searchInput.setText("");
        search.findViewById(R.id.linel_ExpectIndustry).performClick();
        // 9999 and 6666 are the request codes fed back as the industry and location pickers'
        // results; each result is a JSON array of key and value pairs.
        shadowOf(search).receiveResult(shadowOf(search).getNextStartedActivity(), 9999, new Intent()
                .putExtra("industry_result", "[{\"key\":1102,\"value\":\"计算机软件\"}]"));
        search.findViewById(R.id.linel_ExpectAddress).performClick();
        shadowOf(search).receiveResult(shadowOf(search).getNextStartedActivity(), 6666, new Intent()
                .putExtra("location_result", "[{\"key\":225,\"value\":\"上海\"},{\"key\":22500,\"value\":\"\"}]"));
        search.findViewById(R.id.txtv_StartSearch).performClick();
        SearchCompanyResultActivity found = next(SearchCompanyResultActivity.class);
        // With no keyword, only the filters apply, and only CLOUD meets both.
        waitFor(() -> found.corpInfos.size() == 1);
        assertEquals(CLOUD, found.corpInfos.get(0).getCorpid());
    }

    @Test
    public void aDistrictPickedForTheSearchFindsThatDistrictsCompaniesOnly() throws Exception {
        CompanyActivity tab = companyTab();
        tab.findViewById(R.id.imgv_LeftInfo).performClick();
        SearchCompanyActivity search = next(SearchCompanyActivity.class);
        search.findViewById(R.id.linel_ExpectAddress).performClick();
        // what the picker gives for 上海 > 徐汇区, where 云杉软件 and 恒通建筑 are
        shadowOf(search).receiveResult(shadowOf(search).getNextStartedActivity(), 6666, new Intent().putExtra("location_result",
                "[{\"key\":225,\"value\":\"上海\"},{\"key\":22500,\"value\":\"\"},{\"key\":2250002,\"value\":\"徐汇区\"}]"));
        search.findViewById(R.id.txtv_StartSearch).performClick();
        SearchCompanyResultActivity found = next(SearchCompanyResultActivity.class);
        waitFor(() -> found.corpInfos.size() == 2);
        List<Long> ids = new ArrayList<Long>();
        for (CorpInfo c : found.corpInfos) {
            ids.add(c.getCorpid());
        }
        assertTrue(ids.contains(CLOUD) && ids.contains(600200009L));
    }

    @Test
    public void openACompanyPageThenItsPositionsCallWebsiteAndShare() throws Exception {
        // an item the company posted
        JSONObject info = new JSONObject();
        // The row is stored under its own CID before the tab loads, so the company's page can list
        // it.
        info.put("CID", RjpinServer.get().store().newId());
        info.put("UCID", SOFTWARE);
        info.put("InfoBody", "春季招聘开始了");
        RjpinServer.get().store().table("infos").put(info.getLongValue("CID"), info);
        CompanyActivity tab = companyTab();
        // the latest companies: newest registered first, those with no date last
        assertEquals(CLOUD, tab.companies.get(0).getCorpid());
        assertEquals(null, tab.companies.get(tab.companies.size() - 1).getRegdate());
        CompanyRecordActivity page = openCompany(tab, SOFTWARE);
        assertEquals("启明软件有限公司", page.corpInfo.getFullName());
        assertEquals("计算机/互联网/通信", ((android.widget.TextView) page.findViewById(R.id.txtv_BelongIndustry))
                .getText().toString());
        // its 动态 lists the item
        page.findViewById(R.id.txtv_CompanyCenter).performClick();
        InfoFlowActivity news = next(InfoFlowActivity.class);
        waitFor(() -> news.infoItems.size() == 1);
        page.findViewById(R.id.txtv_CompanyLeft).performClick();
        CompanyJobActivity jobs = next(CompanyJobActivity.class);
        int open = 0;
        for (JSONObject job : RjpinServer.get().seed().list("Jobs")) {
            open += job.getLongValue("CorpID") == SOFTWARE ? 1 : 0;
        }
        // The list takes at most 20 jobs, so 25 seeded jobs would give 20 and 3 would give 3.
        int expected = Math.min(open, 20);
        waitFor(() -> jobs.jobPositions.size() == expected);
        assertEquals(SOFTWARE, jobs.jobPositions.get(0).getCorpID());

        CompanyRecordActivity cloud = openCompany(tab, CLOUD);
        // Resetting the toasts makes sure the toast checked below comes from this tap, which CLOUD
        // answers at once because it has no jobs.
        ShadowToast.reset();
        cloud.findViewById(R.id.txtv_CompanyLeft).performClick();
        assertEquals("该企业还没有发布任何职位", ShadowToast.getTextOfLatestToast());
        cloud.findViewById(R.id.txtv_ContactNumber).performClick();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:021-55550106", dial.getDataString());
        cloud.findViewById(R.id.txtv_CompanyWebSite).performClick();
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("http://www.yunshan.example", web.getDataString());
        // its promo video plays in the app's player
        cloud.findViewById(R.id.relel_Bottom_Two_Two).performClick();
        Intent video = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), video.getComponent().getClassName());
        // The player gets a Video whose local file is the company's PlayUrl.
        assertEquals(cloud.corpInfo.getPlayUrl(), ((Video) video.getSerializableExtra("Video")).getLocalFile());

        // share the page to WeChat Moments
        System.setProperty("stubs.wechat.installed", "true");
        try {
            cloud.findViewById(R.id.imgv_RightInfo).performClick();
            cloud.sharePopup.getContentView().findViewById(R.id.txtv_ShareToFriends).performClick();
            // The newest entry in SENT is the request this share sent; scene 1, the title and the
            // page URL are checked against it.
            SendMessageToWX.Req sent = (SendMessageToWX.Req) WXApiStandIn.SENT.get(WXApiStandIn.SENT.size() - 1);
            assertEquals(1, sent.scene);
            assertTrue(sent.message.title.startsWith(cloud.corpInfo.getNickName()));
            assertEquals("http://corp.example/600200006", ((WXWebpageObject) sent.message.mediaObject).webpageUrl);
        } finally {
            System.clearProperty("stubs.wechat.installed");
        }
        // and by e-mail, to the address the code names
        int mails = RjpinServer.get().store().outbox("user@mail.example").size();
        cloud.findViewById(R.id.imgv_RightInfo).performClick();
        cloud.sharePopup.getContentView().findViewById(R.id.txtv_ShareToEmail).performClick();
        waitFor(() -> RjpinServer.get().store().outbox("user@mail.example").size() == mails + 1);
    }

    @Test
    public void playAShowcaseAudioAndSaveAPictureIntoMyShowcase() throws Exception {
        logIn();
        CompanyActivity tab = companyTab();
        CompanyRecordActivity page = openCompany(tab, CLOUD);
        page.findViewById(R.id.txtv_CompanyRight).performClick();
        CompanyShowCenterActivity show = next(CompanyShowCenterActivity.class);
        // Two pictures and one audio must arrive before the audio row is checked.
        waitFor(() -> show.albumMedia.size() == 2 && show.audioMedia.size() == 1);
        assertEquals(View.VISIBLE, show.audioLayout.getVisibility());

        show.findViewById(R.id.txtv_CompanyAudioAll).performClick();
        CompanyAudioActivity audio = next(CompanyAudioActivity.class);
        waitFor(() -> audio.corpMedias.size() == 1);
        AtomicInteger played = new AtomicInteger();
        // The listener adds up the PCM bytes written to AudioTrack; 16000 samples a second at 2
        // bytes each give 32000 bytes a second, so 19200 bytes is 0.6 s.
        ShadowAudioTrack.OnAudioDataWrittenListener speaker = (track, pcm, format) -> played.addAndGet(pcm.length);
        ShadowAudioTrack.addAudioDataListener(speaker);
        try {
            View row = audio.audioAdapter.getView(0, null, null);
            row.findViewById(R.id.imgv_CompanyAudio_Icon).performClick();
            // 0.6 s of 16 kHz 16-bit mono reach the speaker
            waitFor(() -> played.get() >= 19200);
        } finally {
            // Removed in finally, so a failed wait does not leave the listener counting in later
            // tests.
            ShadowAudioTrack.removeAudioDataListener(speaker);
        }

        // a long tap on a picture saves it into my own showcase
        MediaPagerAdapter album = show.albumAdapter;
        // instantiateItem builds page 0's view in a throwaway parent, so the picture can be
        // long-tapped without a shown pager.
        View pageView = (View) album.instantiateItem(new android.widget.FrameLayout(show), 0);
        pageView.findViewById(R.id.imgv_PhotoOne).performLongClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ShadowToast.reset();
        // The toast is reset before the confirm, so the wait only ends on the toast this save
        // shows.
        dialog.findViewById(R.id.button1).performClick();
        waitFor(() -> "转藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // and it shows in my own showcase
        String fid = show.albumMedia.get(0).getFID();
        Intent mine = new Intent(RuntimeEnvironment.getApplication(), CompanyShowCenterActivity.class)
                .putExtra("CurrentUcUcid", LoginManager.getInstance().getUid());
        CompanyShowCenterActivity myShow = Robolectric.buildActivity(CompanyShowCenterActivity.class, mine).setup().get();
        waitFor(() -> myShow.albumMedia.size() == 1);
        assertEquals(fid, myShow.albumMedia.get(0).getFID());
    }

    @Test
    public void reportNeedsAReasonOrAnExplanation() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExposeActivity.class)
                .putExtra("Cid", 123L).putExtra("UCid", CLOUD).putExtra("MType", 1);
        ExposeActivity expose = Robolectric.buildActivity(ExposeActivity.class, intent).setup().get();
        // The submit button stays disabled while there is no reason and the explanation is only
        // blanks; picking a reason enables it.
        assertFalse(expose.submitButton.isEnabled());
        ((android.widget.EditText) expose.findViewById(R.id.edit_FeedbackInfo)).setText("  ");
        assertFalse(expose.submitButton.isEnabled());
        expose.findViewById(R.id.radb_GarbageAdvert).performClick();
        assertTrue(expose.submitButton.isEnabled());
        ShadowToast.reset();
        expose.submitButton.performClick();
        waitFor(() -> "举报提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // The report is found in the store by its Cid of 123; the chosen reason is stored as
        // ExpReason 3, alongside the reported UCid.
        JSONObject e = RjpinServer.get().store().table("exposes").first("Cid", 123);
        assertEquals(CLOUD, e.getLongValue("UCid"));
        assertEquals(3, e.getIntValue("ExpReason"));
    }
}
