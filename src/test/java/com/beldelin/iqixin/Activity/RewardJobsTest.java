/*
 * Drives the bounty screens end to end under Robolectric, each test starting from a newly
 * registered, logged-in account and ending with ShadowBeldeLinJni.reset(). The static helpers form
 * one path that the tests reuse: openTheBounty opens the [Reward] tab and clicks the post titled
 * 测试工程师, apply presses the bounty button on its details, and recommendSomeone goes from that
 * choice screen through the empty candidate pool to the form for a new person. Each hop takes the
 * following screen with next(...), after setup has called clearStarted once registration is done.
 * The reflective field helper reads private state that the tests wait on or call directly.
 */
package com.beldelin.iqixin.Activity;

import static com.beldelin.iqixin.Activity.AccountJobsTest.clearStarted;
import static com.beldelin.iqixin.Activity.AccountJobsTest.next;
import static com.beldelin.iqixin.Activity.AccountJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.beldelin.iqixin.Activity.reward.GetJobIdentify;
import com.beldelin.iqixin.Activity.reward.MyRewardList;
import com.beldelin.iqixin.Activity.reward.RecommendOthersIntroduce;
import com.beldelin.iqixin.Activity.reward.RecommendPersonList;
import com.beldelin.iqixin.Activity.reward.SelectWayToTellFriend;
import com.beldelin.iqixin.Activity.reward.RecommandSelfIntroduce;
import com.beldelin.iqixin.Activity.reward.RewardDetail;
import com.beldelin.iqixin.Activity.reward.RewardFKActivity;
import com.beldelin.iqixin.Activity.reward.SelectWayTOGetMoney;
import com.beldelin.iqixin.Activity.reward.bean.MyRewardListItem;
import com.beldelin.iqixin.Activity.reward.bean.RewardListItem;
import com.beldelin.iqixin.login.LoginManager;

import com.beldelin.iqixin.adapter.RecommendPersonAdapter;
import com.beldelin.iqixin.bean.RecommendPerson;
import com.beldelin.iqixin.widget.OnMenuItemClickListener;
import com.beldelin.iqixin.widget.SwipeMenuListView;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXApiStandIn;
import com.tencent.tauth.Tencent;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.After;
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
import stubs.rjpin.ShadowBeldeLinJni;
import stubs.start.ShadowHttpSender;
import stubs.start.ShadowLocalActivityManager;
import stubs.start.ShadowServiceStarter;

/**
 * The bounty jobs through their screens, answered by the rjpin stand-in from its seed reward
 * posts: the [Reward] tab's list and a post's details, recommending myself or a friend, telling
 * the friend, the pool of candidates, my bounties with their news and progress, and proof of
 * employment.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowLocalActivityManager.class, ShadowServiceStarter.class, ShadowHttpSender.class})
public class RewardJobsTest {

    // Phone the setup registered with the password secret1; the feed test recommends this number
    // from a second account and then logs back in with it.
    private String myPhone;

    @Before
    public void loggedIn() throws Exception {
        AccountJobsTest.freshApp();
        LoinActivity login = Robolectric.buildActivity(LoinActivity.class).setup().get();
        myPhone = AccountJobsTest.newPhone();
        // The login screen finishing and LoginManager reporting a connection are the two signs
        // that registration worked before any test body runs.
        assertTrue(AccountJobsTest.register(login, myPhone, "secret1", true).isFinishing());
        assertTrue(LoginManager.getInstance().isConnected());
        // Clears what registration started before the tests begin looking for their own screens.
        clearStarted();
    }

    /** The server's store outlives a test; the bounty news left in feeds would reach the next. */
    @After
    public void emptyServer() {
        ShadowBeldeLinJni.reset();
    }

    // Reads a field declared on the object's own class only, since getDeclaredField does not
    // search superclasses. Any reflection failure becomes an AssertionError, so the test fails
    // instead of the caller handling a checked exception. The cast is unchecked and takes the type
    // the caller assigns to, so a wrong type shows up as a ClassCastException at the call site.
    @SuppressWarnings("unchecked")
    static <T> T field(Object o, String name) {
        try {
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The rows of a list, without its header rows. */
    static int rows(ListView list) {
        ListAdapter a = list.getAdapter();
        // A list with no adapter counts as zero rows. With header views the adapter's count
        // includes them, so for example 2 posts under 1 header give 3 - 1 - 0 = 2.
        return a == null ? 0 : a.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** [Reward] tab -> the post "测试工程师": its details, with the bounty. */
    static JobInfoActivity openTheBounty() throws Exception {
        RewardFKActivity tab = Robolectric.buildActivity(RewardFKActivity.class).setup().get();
        ListView list = (ListView) tab.findViewById(R.id.listView);
        // Waits until both posts are listed; their order is not relied on, so the loop below
        // searches for the wanted post by title.
        waitFor(() -> rows(list) == 2);
        // Adapter positions include the header rows, so the same index serves getItem and
        // performItemClick.
        int at = list.getHeaderViewsCount();
        while (!"测试工程师".equals(((RewardListItem) list.getAdapter().getItem(at)).getDutytitle())) {
            at++;
        }
        list.performItemClick(null, at, 0);
        JobInfoActivity job = next(JobInfoActivity.class);
        // RewdFlag marks details opened from the reward list, and rewardEnabled must be set before
        // the bounty button is used.
        assertTrue(job.getIntent().getBooleanExtra("RewdFlag", false));
        waitFor(() -> job.rewardEnabled);
        return job;
    }

    /** 推荐他人 -> the pool -> 添加: the form for someone new. */
    static RecommendOthersIntroduce recommendSomeone(SelectWayTOGetMoney way) throws Exception {
        way.findViewById(R.id.recommend_others).performClick();
        RecommendPersonList pool = next(RecommendPersonList.class);
        // A new account's pool is empty, so the empty-pool view has to appear before the add
        // button is pressed.
        waitFor(() -> pool.findViewById(R.id.no_recommend_perosn).getVisibility() == View.VISIBLE);
        pool.findViewById(R.id.add_person).performClick();
        return next(RecommendOthersIntroduce.class);
    }

    /** 赏金申请: the screen to choose how to go for the bounty. */
    static SelectWayTOGetMoney apply(JobInfoActivity job) {
        job.findViewById(R.id.tv_apply_bounty).performClick();
        return next(SelectWayTOGetMoney.class);
    }

    @Test
    public void recommendMyselfThenHandInProofOfEmployment() throws Exception {
        JobInfoActivity job = openTheBounty();
        SelectWayTOGetMoney way = apply(job);

        way.findViewById(R.id.recommend_self).performClick();
        RecommandSelfIntroduce self = next(RecommandSelfIntroduce.class);
        // Resetting just before the click makes the latest toast the one this click raised: the
        // description is required.
        ShadowToast.reset();
        self.findViewById(R.id.submit).performClick();
        assertEquals("自荐说明 是必填项!", ShadowToast.getTextOfLatestToast());
        ((EditText) self.findViewById(R.id.desc)).setText("三年测试经验");
        self.findViewById(R.id.submit).performClick();
        waitFor(self::isFinishing);
        // Robolectric does not pass results between activities by itself, so the result the
        // self-recommendation screen set is handed to the choice screen by hand, as
        // onActivityResult would receive it.
        shadowOf(way).receiveResult(self.getIntent(), shadowOf(self).getResultCode(), shadowOf(self).getResultIntent());
        // the choice is gone now, also when the job's details open it again
        TextView choice = (TextView) ((ViewGroup) way.findViewById(R.id.recommend_self)).getChildAt(0);
        assertEquals("已经推荐过自己", choice.getText().toString());
        // Backing out hands the choice screen's result to the job details, and a new choice screen
        // opened from there must show the same label, so the state outlives the first choice
        // screen.
        way.onBackPressed();
        shadowOf(job).receiveResult(way.getIntent(), shadowOf(way).getResultCode(), shadowOf(way).getResultIntent());
        TextView again = (TextView) ((ViewGroup) apply(job).findViewById(R.id.recommend_self)).getChildAt(0);
        assertEquals("已经推荐过自己", again.getText().toString());

        // the tab's header counts the bounty, unread
        RewardFKActivity tab = Robolectric.buildActivity(RewardFKActivity.class).setup().get();
        // The header counts one bounty of mine, and the badge shows one unread.
        assertEquals("我的悬赏招聘(1)", ((TextView) tab.findViewById(R.id.my_reward_numbers)).getText().toString());
        assertEquals("1", ((TextView) tab.findViewById(R.id.number)).getText().toString());
        tab.findViewById(R.id.goto_my_reward_list).performClick();
        MyRewardList mine = next(MyRewardList.class);
        ListView list = (ListView) mine.findViewById(R.id.my_reward_list);
        waitFor(() -> rows(list) == 1);
        MyRewardListItem item = (MyRewardListItem) list.getAdapter().getItem(list.getHeaderViewsCount());
        // RecmdType is 1 for this self-recommendation, while the friend test sees 2; ReadFlag 0
        // matches the unread badge above.
        assertEquals(1, item.getRecmdType());
        assertEquals(0, item.getReadflag());

        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        RewardDetail detail = next(RewardDetail.class);
        Button commit = (Button) detail.findViewById(R.id.commit);
        // The commit button must be visible and the screen's private ready flag, read through
        // field(), must be set before it is pressed.
        waitFor(() -> commit.getVisibility() == View.VISIBLE && (Boolean) field(detail, "ready"));
        assertEquals("提交入职证明", commit.getText().toString());
        // Opening the detail marks the bounty read: a tab built afterwards shows an empty badge.
        RewardFKActivity read = Robolectric.buildActivity(RewardFKActivity.class).setup().get();
        assertEquals("", ((TextView) read.findViewById(R.id.number)).getText().toString());

        commit.performClick();
        GetJobIdentify proof = next(GetJobIdentify.class);
        ShadowToast.reset();
        proof.findViewById(R.id.submit).performClick();
        // An empty proof form is refused with a "not filled in completely" toast.
        assertEquals("没有填写完整", ShadowToast.getTextOfLatestToast());
        proof.findViewById(R.id.edit_time).performClick();
        // The date field opens a picker dialog; confirming it unchanged writes the picker's
        // initial date into the field.
        Dialog picker = ShadowDialog.getLatestDialog();
        picker.findViewById(R.id.rl_ensure).performClick();
        assertEquals("2015.9.1", ((EditText) proof.findViewById(R.id.edit_time)).getText().toString());
        ((EditText) proof.findViewById(R.id.edit_job)).setText("测试工程师");
        ((EditText) proof.findViewById(R.id.edit_response_man)).setText("王经理");
        ((EditText) proof.findViewById(R.id.edit_response_man_phone)).setText("13912345678");
        proof.findViewById(R.id.submit).performClick();
        waitFor(proof::isFinishing);
        assertEquals(500, shadowOf(proof).getResultCode());

        // handed in once: the bounty's latest news says so and the button stays locked
        RewardDetail reopened = Robolectric.buildActivity(RewardDetail.class, detail.getIntent()).setup().get();
        Button locked = (Button) reopened.findViewById(R.id.commit);
        waitFor(() -> locked.getVisibility() == View.VISIBLE);
        assertEquals("已提交入职证明", locked.getText().toString());
    }

    @Test
    public void recommendAFriendTellThemAndFindThemInThePoolAndTheBountyInMyList() throws Exception {
        // Goes through the tab, the bounty, the choice screen and the pool to the empty form for a
        // new person.
        RecommendOthersIntroduce form = recommendSomeone(apply(openTheBounty()));

        // required fields first, then the mobile number, then the e-mail address
        String[] toasts = {"请至少完成必填项目!", "手机号不合法!", "邮箱不合法!"};
        // Each row fills the five fields in the order of ids, and each breaks one more rule than
        // the last is allowed to: row 0 lacks the phone, row 1 has a five-digit phone, row 2 has
        // nothing after the @. The matching toasts show the form checks required fields first,
        // then the phone, then the e-mail.
        String[][] inputs = {{"张三", "", "", "测试", "很细心"}, {"张三", "12345", "", "测试", "很细心"},
                {"张三", "13900001111", "zhangsan@", "测试", "很细心"}};
        int[] ids = {R.id.edit_recommend_name, R.id.edit_phone, R.id.edit_email, R.id.edit_recent_job,
                R.id.edit_describe};
        for (int i = 0; i < toasts.length; i++) {
            for (int f = 0; f < ids.length; f++) {
                ((EditText) form.findViewById(ids[f])).setText(inputs[i][f]);
            }
            ShadowToast.reset();
            form.findViewById(R.id.submit).performClick();
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
        }
        ((EditText) form.findViewById(R.id.edit_email)).setText("zhangsan@mail.example");
        // a quote in what is typed reaches the server as typed
        ((EditText) form.findViewById(R.id.edit_describe)).setText("很\"细心\"");
        form.findViewById(R.id.submit).performClick();
        // Waits until some activity has been started, so next() below has a screen to take.
        AccountJobsTest.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        SelectWayToTellFriend tell = next(SelectWayToTellFriend.class);
        // The stored row must carry the description with its quote characters exactly as typed.
        waitFor(() -> !RjpinServer.get().store().table("reward")
                .where(r -> "很\"细心\"".equals(r.getString("RecmdDesc"))).isEmpty());

        // by SMS through the messaging app, by WeChat and QQ through theirs, and by e-mail
        tell.findViewById(R.id.text).performClick();
        // The SMS option starts an intent addressed to the friend's number, with the post title in
        // its body.
        Intent sms = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("sms:13900001111", sms.getDataString());
        assertTrue(sms.getStringExtra("sms_body").contains("测试工程师"));
        // The WeChat option depends on the property stubs.wechat.installed; it is cleared in
        // finally so it does not carry into later tests.
        System.setProperty("stubs.wechat.installed", "true");
        try {
            tell.findViewById(R.id.weixin).performClick();
        } finally {
            System.clearProperty("stubs.wechat.installed");
        }
        // The last request in WXApiStandIn.SENT is the one this click sent.
        SendMessageToWX.Req wx = (SendMessageToWX.Req) WXApiStandIn.SENT.get(WXApiStandIn.SENT.size() - 1);
        assertTrue(wx.message.description.contains("测试工程师"));
        // A package under QQ's package name is registered with the shadow package manager before
        // the QQ option is pressed.
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
        tell.findViewById(R.id.qq).performClick();
        assertTrue(Tencent.SENT.get(Tencent.SENT.size() - 1).getString("summary").contains("测试工程师"));
        tell.findViewById(R.id.email).performClick();
        // The e-mail is sent after the click returns, so the friend's outbox is awaited before its
        // first message is read.
        waitFor(() -> !RjpinServer.get().store().outbox("zhangsan@mail.example").isEmpty());
        assertTrue(RjpinServer.get().store().outbox("zhangsan@mail.example").get(0).contains("测试工程师"));

        // the same friend for the same post a second time is refused
        RecommendOthersIntroduce twice = Robolectric.buildActivity(RecommendOthersIntroduce.class, form.getIntent()).setup().get();
        for (int f = 0; f < ids.length; f++) {
            ((EditText) twice.findViewById(ids[f])).setText(inputs[2][f]);
        }
        ((EditText) twice.findViewById(R.id.edit_email)).setText("zhangsan@mail.example");
        ShadowToast.reset();
        twice.findViewById(R.id.submit).performClick();
        waitFor(() -> "已经推荐过此人了!".equals(ShadowToast.getTextOfLatestToast()));

        // my bounties: the recommendation of 张三, with its first news
        MyRewardList mine = Robolectric.buildActivity(MyRewardList.class).setup().get();
        ListView list = (ListView) mine.findViewById(R.id.my_reward_list);
        waitFor(() -> rows(list) == 1);
        MyRewardListItem item = (MyRewardListItem) list.getAdapter().getItem(list.getHeaderViewsCount());
        // RecmdType 2 marks the recommendation of someone else, and the row text names the friend.
        assertEquals(2, item.getRecmdType());
        assertEquals("推荐了张三", item.getTextByRewardFlag());
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        RewardDetail detail = next(RewardDetail.class);
        LinearLayout events = (LinearLayout) detail.findViewById(R.id.event_container);
        // The detail shows one event, the recommendation's first news.
        waitFor(() -> events.getChildCount() == 1);

        // the pool holds 张三; deleted, it is empty again
        mine.findViewById(R.id.btn_RightInfo).performClick();
        RecommendPersonList mypool = next(RecommendPersonList.class);
        RecommendPersonAdapter people = field(mypool, "candidateAdapter");
        waitFor(() -> people.getCount() == 1);
        assertEquals("13900001111", ((RecommendPerson) people.getItem(0)).getPhone());
        SwipeMenuListView swipe = (SwipeMenuListView) mypool.findViewById(R.id.person_list);
        ShadowToast.reset();
        ((OnMenuItemClickListener) field(swipe, "menuItemClickListener")).onMenuItemClick(0, null, 0);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        // A newly built pool screen loads again and shows the empty view, so the delete was
        // stored.
        RecommendPersonList empty = Robolectric.buildActivity(RecommendPersonList.class).setup().get();
        waitFor(() -> empty.findViewById(R.id.no_recommend_perosn).getVisibility() == View.VISIBLE);
    }

    @Test
    public void theEmailDialogKeepsItsTitleAndButtonsWhenTheScreenTurns() throws Exception {
        // The friend gets no e-mail address here, so the e-mail option later asks for one in a
        // dialog.
        RecommendOthersIntroduce form = recommendSomeone(apply(openTheBounty()));
        ((EditText) form.findViewById(R.id.edit_recommend_name)).setText("李四");
        ((EditText) form.findViewById(R.id.edit_phone)).setText("13900002222");
        ((EditText) form.findViewById(R.id.edit_recent_job)).setText("测试");
        ((EditText) form.findViewById(R.id.edit_describe)).setText("可靠");
        form.findViewById(R.id.submit).performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent tellIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The tell screen is built from the started intent through a controller so that recreate()
        // can rebuild it as a screen turn does.
        ActivityController<SelectWayToTellFriend> tell = Robolectric.buildActivity(SelectWayToTellFriend.class, tellIntent).setup();
        tell.get().findViewById(R.id.email).performClick();
        // Idling lets the dialog fragment's transaction run before the activity is recreated.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();

        tell.recreate();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // After recreation the fragment is found under tag D1 in the new activity's manager, and
        // its dialog must still carry its title and an ok button that sends the mail.
        Dialog email = ((android.support.v4.app.DialogFragment) tell.get().getSupportFragmentManager()
                .findFragmentByTag("D1")).getDialog();
        assertEquals("请输入邮件地址", ((TextView) email.findViewById(R.id.title)).getText().toString());
        ((EditText) email.findViewById(R.id.input_edit)).setText("lisi@mail.example");
        email.findViewById(R.id.ok).performClick();
        waitFor(() -> !RjpinServer.get().store().outbox("lisi@mail.example").isEmpty());
    }

    @Test
    public void aFriendsRecommendationReachesMeThroughMyFeed() throws Exception {
        // a friend with an account recommends me by my mobile number
        LoinActivity login = Robolectric.buildActivity(LoinActivity.class).setup().get();
        // A second account registers and takes over the session; the bounty is opened and
        // recommended as that account.
        AccountJobsTest.register(login, AccountJobsTest.newPhone(), "secret2", true);
        clearStarted();
        RecommendOthersIntroduce form = recommendSomeone(apply(openTheBounty()));
        ((EditText) form.findViewById(R.id.edit_recommend_name)).setText("李四");
        ((EditText) form.findViewById(R.id.edit_phone)).setText(myPhone);
        ((EditText) form.findViewById(R.id.edit_recent_job)).setText("测试");
        ((EditText) form.findViewById(R.id.edit_describe)).setText("可靠");
        form.findViewById(R.id.submit).performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        next(SelectWayToTellFriend.class);

        // Logs back in as the first account with its original password.
        LoinActivity again = Robolectric.buildActivity(LoinActivity.class).setup().get();
        AccountJobsTest.logIn(again, myPhone, "secret1");
        MessageActivity tab = Robolectric.buildActivity(MessageActivity.class).setup().get();
        // The feed holds only this news, since emptyServer cleared what earlier tests left.
        waitFor(() -> tab.dynamicAdapter.getCount() == 1);
        assertEquals(50, tab.dynamicAdapter.getItem(0).getInteractType());
        clearStarted();
        // List position 1 is clicked for the adapter's item 0, the list having one row ahead of
        // it.
        tab.dynamicListView.performItemClick(null, 1, 0);
        MyRewardList mine = next(MyRewardList.class);
        ListView list = (ListView) mine.findViewById(R.id.my_reward_list);
        waitFor(() -> rows(list) == 1);
        MyRewardListItem item = (MyRewardListItem) list.getAdapter().getItem(list.getHeaderViewsCount());
        // The row text ends with "recommended me", as another account made the recommendation.
        assertTrue(item.getTextByRewardFlag().endsWith("推荐了我"));
    }
}
