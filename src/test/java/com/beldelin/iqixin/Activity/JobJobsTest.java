/*
 * Drives the job screens end to end under Robolectric against RjpinServer, whose seed jobs and
 * tables (jobApply, jobIntent, userCmt and others) each test reads back to check what the screens
 * sent. Before every test a fresh process registers and logs in a new account and clears the list
 * of started activities, so each test starts logged in with no screens on record. Screens are
 * opened either directly with Robolectric.buildActivity or by clicking through and taking the next
 * started screen with next. Answers from pickers are fed back with receiveResult. Helpers from
 * AccountJobsTest supply the reset, the registration and the waiting; storeCardAndIntent is
 * package-visible.
 */
package com.beldelin.iqixin.Activity;

import static com.beldelin.iqixin.Activity.AccountJobsTest.clearStarted;
import static com.beldelin.iqixin.Activity.AccountJobsTest.next;
import static com.beldelin.iqixin.Activity.AccountJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.beldelin.iqixin.bean.JobPosition;
import com.beldelin.iqixin.login.LoginManager;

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

import stubs.rjpin.RjpinServer;
import stubs.start.ShadowHttpSender;
import stubs.start.ShadowLocalActivityManager;
import stubs.start.ShadowServiceStarter;

/**
 * The job jobs through their screens, answered by the rjpin stand-in from its seed jobs: the
 * questionnaire's job intent and the recommended jobs, ticking and applying for several jobs at
 * once on the job tab and in 查看所有职位, search with history and paging, and
 * applying from a job's details with the resume check, the application records and the 7-day
 * block.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowLocalActivityManager.class, ShadowServiceStarter.class, ShadowHttpSender.class})
public class JobJobsTest {

    @Before
    public void loggedIn() throws Exception {
        // Resets first so that the registration below runs on a clean app state.
        AccountJobsTest.freshApp();
        LoinActivity login = Robolectric.buildActivity(LoinActivity.class).setup().get();
        // A number from newPhone keeps this registration apart from accounts made earlier, and the
        // login screen finishing is the check that registration went through.
        assertTrue(AccountJobsTest.register(login, AccountJobsTest.newPhone(), "secret1", true).isFinishing());
        assertTrue(LoginManager.getInstance().isConnected());
        // Clears started activities so that next only sees screens opened after login.
        clearStarted();
    }

    /** Stores a resume card and a job intent on the server, as the resume screens do. */
    static void storeCardAndIntent(long uid, String name, String mobile, String jobTitle) {
        // The card and the intent are written straight into the server's userCard and jobIntent
        // tables, keyed by uid, so no resume screen has to run.
        JSONObject card = new JSONObject();
        card.put("FullName", name);
        card.put("Mobile", mobile);
        RjpinServer.get().store().table("userCard").put(uid, card);
        JSONObject intent = new JSONObject();
        intent.put("JobTitle", jobTitle);
        RjpinServer.get().store().table("jobIntent").put(uid, intent);
    }

    /** The main screen's 职位 tab, with its 20 recommended jobs loaded. */
    private static SearchActivity jobTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tab content lives in the main screen's LocalActivityManager, and its current
        // activity is the job search screen.
        SearchActivity search = (SearchActivity) main.getLocalActivityManager().getCurrentActivity();
        // The first page of recommendations holds 20 jobs, and callers rely on it being loaded.
        waitFor(() -> search.jobPositions.size() == 20);
        return search;
    }

    @Test
    public void aRecommendationReplyThatIsNotJsonStillEndsTheLoadingAndKeepsTheJobs() throws Exception {
        SearchActivity search = jobTab();
        // Turns the loading indicator on by hand, so the assert below can see the callback switch
        // it off.
        search.titleBar.setLoadingVisibility(View.VISIBLE);
        // An HTML body is a reply that is not JSON; the callback must still hide the loader and
        // leave the 20 jobs in place.
        new SearchJobRecmdCallback(search, 0, true).onDataLoaded(0, "<html>busy</html>", 0);
        assertEquals(View.GONE, search.findViewById(R.id.prog_Loading).getVisibility());
        assertEquals(20, search.jobPositions.size());
    }

    @Test
    public void jobsTickedOnTheJobTabAndInAllJobsAreAppliedForTogether() throws Exception {
        SearchActivity search = jobTab();
        for (int i = 0; i < 2; i++) {
            // Each row is built afresh with getView and thrown away after its tick is clicked, so
            // the apply below only works if the tick is held outside the row view.
            search.positionAdapter.getView(i, null, search.positionList).findViewById(R.id.iv_select_position).performClick();
        }
        search.findViewById(R.id.tv_select_position_apply).performClick();
        long uid = RjpinServer.get().store().session();
        // Counts this user's rows in jobApply; uid is the server's current session user.
        java.util.function.IntSupplier applied = () -> RjpinServer.get().store().table("jobApply")
                .where(a -> a.getLongValue("Uid") == uid).size();
        // The two ticked jobs must give two applications from a single apply tap.
        waitFor(() -> applied.getAsInt() == 2);

        // 查看所有职位 lists the same jobs, newest first; the third and fourth are not applied for yet
        search.findViewById(R.id.tv_recommendTwo_checkAll).performClick();
        AllJobActivity all = next(AllJobActivity.class);
        waitFor(() -> all.jobList.size() == 20);
        // Rows 2 and 3 are ticked here; the 2 applications from the job tab plus these 2 make the
        // 4 waited for below.
        for (int i = 2; i < 4; i++) {
            all.jobAdapter.getView(i, null, all.jobListView).findViewById(R.id.iv_select_position).performClick();
        }
        all.findViewById(R.id.tv_select_position_apply).performClick();
        waitFor(() -> applied.getAsInt() == 4);
    }

    @Test
    public void theQuestionnairesJobIntentDecidesTheRecommendedJobs() throws Exception {
        SearchActivity search = jobTab();

        // The condition bar opens the three-step questionnaire: step one takes its fourth answer,
        // step two is passed with its default, and step three gets the job title typed in.
        search.findViewById(R.id.rl_setCondition).performClick();
        RecomQuestionOneActivity one = next(RecomQuestionOneActivity.class);
        one.findViewById(R.id.tv_recommend_problemOne_answerFour).performClick();
        one.findViewById(R.id.tv_recommend_questionOne_next).performClick();
        next(RecomQuestionTwoActivity.class).findViewById(R.id.tv_recommend_questionOne_next).performClick();
        RecomQuestionThreeActivity three = next(RecomQuestionThreeActivity.class);
        ((EditText) three.findViewById(R.id.et_problemThree_answer)).setText("测试");
        three.findViewById(R.id.tv_recommend_questionThree_complete).performClick();
        long uid = RjpinServer.get().store().session();
        // The questionnaire has finished once a jobIntent row for this user exists on the server.
        waitFor(() -> RjpinServer.get().store().table("jobIntent").get(uid) != null);

        // pulled down, the list holds the one job the title matches (title 5 + salary 2)
        search.onComplete();
        // The 20 recommended jobs shrink to the single one whose title matches 测试.
        waitFor(() -> search.jobPositions.size() == 1);
        JobPosition best = search.jobPositions.get(0);
        assertEquals("测试工程师", best.getDutyTitle());
        assertEquals(7, best.getMatchScore());
    }

    @Test
    public void searchByKeywordAndCityPagesOnAndKeepsTheKeywordInTheHistory() throws Exception {
        SearchJobActivity form = Robolectric.buildActivity(SearchJobActivity.class).setup().get();
        // The picker's result is a JSON list of key and name pairs, the province first and then
        // the city.
        Intent place = new Intent().putExtra("location_result",
                "[{\"key\":202,\"value\":\"北京\"},{\"key\":20200,\"value\":\"北京\"}]");
        form.findViewById(R.id.ll_search_palace).performClick();
        // receiveResult hands the picker's answer back with result code 6666, as the started
        // picker would.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), 6666, place);
        form.searchInput.setText("工程师");
        form.findViewById(R.id.tv_search).performClick();

        AllJobActivity1 result = next(AllJobActivity1.class);
        waitFor(() -> result.jobList.size() == 20);
        // totalNum reports all 23 matches while only the first 20 are listed; onAction then loads
        // the remaining 3 onto the same list.
        assertEquals(23, result.totalNum);
        result.onAction();
        waitFor(() -> result.jobList.size() == 23);
        // Every job on both pages must be in the picked city and carry the keyword in its title.
        for (JobPosition p : result.jobList) {
            assertEquals(20200, p.getCityID());
            assertTrue(p.getDutyTitle().contains("工程师"));
        }

        // in the industry the picker gives for 计算机软件: 启明软件's jobs only
        form.findViewById(R.id.ll_search_expect).performClick();
        // The industry result is a one-item JSON list returned with result code 9999; the keyword
        // 工程师 is still in the input for this search.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), 9999, new Intent()
                .putExtra("industry_result", "[{\"key\":1102,\"value\":\"计算机软件\"}]"));
        form.findViewById(R.id.tv_search).performClick();
        AllJobActivity1 software = next(AllJobActivity1.class);
        waitFor(() -> software.totalNum == 16 && software.jobList.size() == 16);
        // The first result belongs to corp 600200001, the company placed in that industry.
        assertEquals(600200001, software.jobList.get(0).getCorpID());

        // a keyword no job has: nothing found, the empty picture shows
        form.searchInput.setText("宇航员");
        form.findViewById(R.id.tv_search).performClick();
        AllJobActivity1 none = next(AllJobActivity1.class);
        waitFor(() -> none.emptyImageView.getVisibility() == View.VISIBLE);

        // A fresh form reads the saved history. 工程师 was searched twice and 宇航员 once, yet there are
        // only two entries, newest first, so a repeated keyword is listed once.
        SearchJobActivity again = Robolectric.buildActivity(SearchJobActivity.class).setup().get();
        waitFor(() -> again.suggestions.size() == 2);
        assertEquals("宇航员", again.suggestions.get(0));
        assertEquals("工程师", again.suggestions.get(1));
    }

    /** Picks a place on the search form, as the location picker hands it back. */
    private static void pickPlace(SearchJobActivity form, String locationResult) {
        // Clicking the place row records a started activity, which getNextStartedActivity then
        // takes as the request intent for receiveResult.
        form.findViewById(R.id.ll_search_palace).performClick();
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), 6666,
                new Intent().putExtra("location_result", locationResult));
    }

    @Test
    public void aDistrictPickedForTheSearchFindsThatDistrictsJobsOnly() throws Exception {
        SearchJobActivity form = Robolectric.buildActivity(SearchJobActivity.class).setup().get();
        // what the picker gives for 北京 > 朝阳区, where 青禾餐饮 is
        pickPlace(form, "[{\"key\":202,\"value\":\"北京\"},{\"key\":20200,\"value\":\"\"},{\"key\":2020003,\"value\":\"朝阳区\"}]");
        // The district entry has an empty city name between province and district, and the search
        // still narrows to that district's 8 jobs, all from corp 600200003.
        form.findViewById(R.id.tv_search).performClick();
        AllJobActivity1 result = next(AllJobActivity1.class);
        waitFor(() -> result.totalNum == 8 && result.jobList.size() == 8);
        for (JobPosition p : result.jobList) {
            assertEquals(600200003, p.getCorpID());
        }
    }

    @Test
    public void applyNeedsACompleteResumeIsRecordedAndBlockedForAWeek() throws Exception {
        // The corp id goes in as a long and the duty id as an int, selecting job 300001 of corp
        // 600200001.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), JobInfoActivity1.class)
                .putExtra("CurrentCorpCorpid", 600200001L).putExtra("CurrentCorpDutyid", 300001);
        JobInfoActivity1 details = Robolectric.buildActivity(JobInfoActivity1.class, open).setup().get();
        TextView apply = (TextView) details.findViewById(R.id.tv_applyPosition);
        // Waiting for the title makes sure the job details have arrived before any tap.
        waitFor(() -> "Java 开发工程师".equals(details.position.getDutyTitle()));

        details.findViewById(R.id.ll_applyPosition).performClick();
        // With no resume card stored yet, the tap stops at a dialog instead of applying.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // what the resume screens store: the card and the job intent
        storeCardAndIntent(RjpinServer.get().store().session(), "张三", "13800000000", "Java");

        // Resets the toasts so that the one checked next can only come from this tap.
        ShadowToast.reset();
        details.findViewById(R.id.ll_applyPosition).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("申请成功，7天之内不能重复申请职位", ShadowToast.getTextOfLatestToast());
        assertEquals("已申请", apply.getText().toString());

        ApplyJobRecordActivity records = Robolectric.buildActivity(ApplyJobRecordActivity.class).setup().get();
        // The application record lists the one job applied for, found by its duty id.
        waitFor(() -> records.jobPositions.size() == 1);
        assertEquals(300001, records.jobPositions.get(0).getDutyID());

        // the server's copy of the job says it was applied for; the next tap is refused
        JobInfoActivity1 later = Robolectric.buildActivity(JobInfoActivity1.class, open).setup().get();
        // A newly opened details screen gets applyBefore 1 and applyCount 1 from the server, so
        // the refusal comes from server data and not from the first screen's state.
        waitFor(() -> later.position.getApplyBefore() == 1);
        assertEquals(1, later.position.getApplyCount());
        ShadowToast.reset();
        later.findViewById(R.id.ll_applyPosition).performClick();
        assertEquals("该职位您申请了还不到7天，请7天后再尝试申请", ShadowToast.getTextOfLatestToast());
        // There is still one jobApply row, so the refused tap stored nothing.
        assertEquals(1, RjpinServer.get().store().table("jobApply").rows().size());
    }

    @Test
    public void aReviewWrittenFromTheDetailsIsListedThere() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), JobInfoActivity1.class)
                .putExtra("CurrentCorpCorpid", 600200001L).putExtra("CurrentCorpDutyid", 300001);
        JobInfoActivity1 details = Robolectric.buildActivity(JobInfoActivity1.class, open).setup().get();
        // The review entry opens the comment writer; sending from it stores a userCmt row for duty
        // 300001.
        details.findViewById(R.id.ll_detail_review).performClick();
        WriteCommentActivity write = next(WriteCommentActivity.class);
        ((EditText) write.findViewById(R.id.edit_WriteCommnet)).setText("面试流程很清楚");
        write.findViewById(R.id.btn_RightInfo).performClick();
        waitFor(() -> !RjpinServer.get().store().table("userCmt").where(
                r -> r.getLongValue("DutyID") == 300001).isEmpty());

        JobInfoActivity1 later = Robolectric.buildActivity(JobInfoActivity1.class, open).setup().get();
        // A new details screen loads that comment and builds the count text from it.
        waitFor(() -> later.comments.size() == 1);
        assertEquals("面试流程很清楚", later.comments.get(0).getCmtBody());
        assertEquals("(已有1条评论)", later.reviewCountView.getText().toString());
    }

    @Test
    public void theMapsKeywordSearchListsTheAreasJobsAndHandsThemBackToTheMap() throws Exception {
        // the request AMapActivity's search builds, over Beijing (radians)
        double rad = Math.PI / 180;
        // The request's two corners span 39.8 to 40.1 degrees north and 116.2 to 116.5 degrees
        // east, and the user sits inside at 39.9, 116.4.
        com.beldelin.iqixin.bean.JobRequest area = new com.beldelin.iqixin.bean.JobRequest();
        area.setKeyWord("测试");
        area.setLatitude1(40.1 * rad);
        area.setLongitude1(116.2 * rad);
        area.setLatitude2(39.8 * rad);
        area.setLongitude2(116.5 * rad);
        area.setUserLatitude(39.9 * rad);
        area.setUserLongitude(116.4 * rad);
        // opened at 启明软件's place, the map counts the company it shows
        System.setProperty("stubs.amap.location", "39.983,116.316");
        AMapActivity map = Robolectric.buildActivity(AMapActivity.class).setup().get();
        System.clearProperty("stubs.amap.location");
        TextView title = (TextView) map.findViewById(R.id.txtv_CenterInfo);
        // The title starts as 周边职位 and changes once the nearby jobs are counted.
        waitFor(() -> !"周边职位".equals(title.getText().toString()));
        assertEquals("1个企业", title.getText().toString());
        assertEquals(600200001L, map.displayedPositions.get(0).getCorpID());

        map.findViewById(R.id.linel_Common_InfoSearch).performClick();
        Intent search = shadowOf(map).getNextStartedActivity();
        assertEquals(JobListActivity.class.getName(), search.getComponent().getClassName());
        // The request is put on the started intent by hand, and the list screen reads it from
        // there.
        search.putExtra("JobRequest", area);
        JobListActivity list = Robolectric.buildActivity(JobListActivity.class, search).setup().get();
        waitFor(() -> list.totalNum == 1);
        assertEquals("测试工程师", list.jobList.get(0).getDutyTitle());

        list.onBackPressed();
        // Pressing back ends the list with result code 10. Delivering that result to the map
        // replaces its shown jobs with the list's one job, duty 300002.
        assertEquals(10, shadowOf(list).getResultCode());
        shadowOf(map).receiveResult(search, 10, shadowOf(list).getResultIntent());
        assertEquals(1, map.displayedPositions.size());
        assertEquals(300002, map.displayedPositions.get(0).getDutyID());
    }

    @Test
    public void anAssessmentIsScoredByItsAnswers() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), BefitActivity1.class)
                .putExtra("CurrentCorpCorpid", 600200001L).putExtra("CurrentCorpDutyid", 300002);
        BefitActivity1 befit = Robolectric.buildActivity(BefitActivity1.class, open).setup().get();
        // The assessment for job 300002 has four questions, and the choice numbers are written
        // straight into the question objects.
        waitFor(() -> befit.questions.size() == 4);
        int[] answers = {2, 3, 1, 2};   // three of four right
        for (int q = 0; q < 4; q++) {
            befit.questions.get(q).setChoiceNo(answers[q]);
        }
        // Page index 4 is the fifth page, after the four questions, and it holds the result
        // button; idling lays the page out before its view is read.
        befit.viewPager.setCurrentItem(4, false);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        befit.pageViews.get(4).findViewById(R.id.tv_testResult).performClick();

        AssessResultActivity result = next(AssessResultActivity.class);
        // Three right answers out of four give 3 / 4 × 100 = 75.
        waitFor(() -> result.score == 75);
        assertEquals(View.VISIBLE, result.fineLayout.getVisibility());
    }

    @Test
    public void theBountyTabsSearchIconOpensNewJobsWhichAsksForADesiredJobOnce() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // tab switches the main screen to the bounty tab and returns that tab's activity.
        android.app.Activity bounty = AccountJobsTest.tab(main, R.id.radb_main_tab_reward);
        bounty.findViewById(R.id.imgv_Common_InfoSearch).performClick();
        com.beldelin.iqixin.Activity.reward.NewJobActivity tab = next(com.beldelin.iqixin.Activity.reward.NewJobActivity.class);
        android.widget.ListView feed = (android.widget.ListView) tab.findViewById(R.id.listView);
        // More than 5 items means the feed has loaded before any desired job is set.
        waitFor(() -> feed.getAdapter() != null && feed.getAdapter().getCount() > 5);

        // The desired-job prompt is a popup window that appears on its own once the feed is shown.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View prompt = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) prompt.findViewById(R.id.desire_job)).setText("仓储");
        prompt.findViewById(R.id.confirm).performClick();
        long uid = RjpinServer.get().store().session();
        waitFor(() -> RjpinServer.get().store().table("jobIntent").get(uid) != null);
        // The stored intent keeps the title under the key jobTitle.
        assertEquals("仓储", RjpinServer.get().store().table("jobIntent").get(uid).getString("jobTitle"));
        // Once the intent is set, the feed drops below 5 items and item 1 is a job matching 仓储.
        waitFor(() -> feed.getAdapter().getCount() < 5);
        assertEquals("仓储主管", ((com.beldelin.iqixin.Activity.reward.bean.RJJobInfo) feed.getAdapter().getItem(1)).getDutytitle());

        // back returns to the tabs; opened again, the screen loads its feed again
        tab.onBackPressed();
        assertTrue(tab.isFinishing());
        // When reopened, the screen shows the narrowed feed without asking for the desired job
        // again.
        bounty.findViewById(R.id.imgv_Common_InfoSearch).performClick();
        android.widget.ListView again = (android.widget.ListView) next(com.beldelin.iqixin.Activity.reward.NewJobActivity.class)
                .findViewById(R.id.listView);
        waitFor(() -> again.getAdapter() != null && again.getAdapter().getCount() > 1);
        assertEquals("仓储主管", ((com.beldelin.iqixin.Activity.reward.bean.RJJobInfo) again.getAdapter().getItem(1)).getDutytitle());
    }

    @Test
    public void aJobSharedByMailReachesTheAddress() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), JobInfoActivity1.class)
                .putExtra("CurrentCorpCorpid", 600200001L).putExtra("CurrentCorpDutyid", 300001);
        JobInfoActivity1 details = Robolectric.buildActivity(JobInfoActivity1.class, open).setup().get();
        // The right title-bar icon opens the share popup, whose e-mail entry sends the job.
        details.findViewById(R.id.imgv_RightInfo).performClick();
        ShadowToast.reset();
        details.sharePopupWindow.getContentView().findViewById(R.id.txtv_ShareToEmail).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("邮件发送成功", ShadowToast.getTextOfLatestToast());
        // The server's outbox for the account's address must hold exactly this one mail.
        assertEquals(1, RjpinServer.get().store().outbox("test.user@mail.example").size());
    }

    /** Each job shows the seed's title as stored, and at least one of them holds a space. */
    private static void assertTitlesAsSeeded(java.util.List<JobPosition> jobs) {
        // Maps each seeded DutyID to its title; a duplicated id would keep the last title seen.
        java.util.Map<Integer, String> titles = new java.util.HashMap<Integer, String>();
        for (JSONObject job : RjpinServer.get().seed().list("Jobs")) {
            titles.put(job.getIntValue("DutyID"), job.getString("DutyTitle"));
        }
        boolean spaced = false;
        for (JobPosition p : jobs) {
            assertEquals(titles.get(p.getDutyID()), p.getDutyTitle());
            // The flag makes the check fail when no title has a space, so the test cannot pass on
            // titles without spaces.
            spaced |= p.getDutyTitle().contains(" ");
        }
        assertTrue(spaced);
    }

    @Test
    public void aSearchedJobsTitleKeepsItsSpaces() throws Exception {
        SearchJobActivity form = Robolectric.buildActivity(SearchJobActivity.class).setup().get();
        // "Java" matches seeded titles such as "Java 开发工程师", which holds a space.
        form.searchInput.setText("Java");
        form.findViewById(R.id.tv_search).performClick();
        AllJobActivity1 result = next(AllJobActivity1.class);
        waitFor(() -> result.jobList.size() > 0);
        assertTitlesAsSeeded(result.jobList);
    }

    @Test
    public void allJobsListsTheTitlesWithTheirSpaces() throws Exception {
        SearchActivity search = jobTab();
        search.findViewById(R.id.tv_recommendTwo_checkAll).performClick();
        AllJobActivity all = next(AllJobActivity.class);
        waitFor(() -> all.jobList.size() == 20);
        assertTitlesAsSeeded(all.jobList);
    }

    @Test
    public void pullingDownTheSearchResultsShowsTheFirstPageOnceAgain() throws Exception {
        SearchJobActivity form = Robolectric.buildActivity(SearchJobActivity.class).setup().get();
        pickPlace(form, "[{\"key\":202,\"value\":\"北京\"},{\"key\":20200,\"value\":\"北京\"}]");
        form.searchInput.setText("工程师");
        form.findViewById(R.id.tv_search).performClick();
        AllJobActivity1 result = next(AllJobActivity1.class);
        View loading = result.findViewById(R.id.prog_Loading);
        waitFor(() -> result.jobList.size() == 20 && loading.getVisibility() == View.GONE);
        // Keeps the first job's id from before the refresh. Afterwards the list must again hold 20
        // jobs starting with it, so a refresh replaces the first page rather than adding to it.
        int first = result.jobList.get(0).getDutyID();

        result.onComplete();
        waitFor(() -> loading.getVisibility() == View.GONE);
        assertEquals(20, result.jobList.size());
        assertEquals(first, result.jobList.get(0).getDutyID());
    }

    @Test
    public void aProvinceAloneRepickedAfterADistrictFindsThatProvincesJobs() throws Exception {
        SearchJobActivity form = Robolectric.buildActivity(SearchJobActivity.class).setup().get();
        // A district is picked first so the form holds a city and a district. The second pick, a
        // province alone, must not keep them, giving 上海's 5 jobs from corp 600200002.
        pickPlace(form, "[{\"key\":202,\"value\":\"北京\"},{\"key\":20200,\"value\":\"\"},{\"key\":2020003,\"value\":\"朝阳区\"}]");
        // picked again: only the province 上海, where 远航物流's five jobs are
        pickPlace(form, "[{\"key\":225,\"value\":\"上海\"}]");
        form.findViewById(R.id.tv_search).performClick();
        AllJobActivity1 result = next(AllJobActivity1.class);
        waitFor(() -> result.totalNum == 5 && result.jobList.size() == 5);
        for (JobPosition p : result.jobList) {
            assertEquals(600200002, p.getCorpID());
        }
    }
}
