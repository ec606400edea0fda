package com.beldelin.iqixin;

// Throwaway (screens task, deleted before the report): opens every Activity of the manifest.
import android.app.Activity;
import android.content.Intent;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import stubs.start.ShadowHttpSender;
import stubs.start.ShadowLocalActivityManager;
import stubs.start.ShadowServiceStarter;

@RunWith(ParameterizedRobolectricTestRunner.class)
@Config(shadows = {ShadowLocalActivityManager.class, ShadowServiceStarter.class, ShadowHttpSender.class})
public class ScreensScratchTest {
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> names() throws Exception {
        String m = new String(Files.readAllBytes(Paths.get("src/main/AndroidManifest.xml")), "UTF-8");
        Matcher mm = Pattern.compile("<activity\\s+android:name=\"([\\w.$]+)\"").matcher(m);
        String only = System.getProperty("only", "");
        List<Object[]> l = new ArrayList<>();
        if (System.getProperty("screens") == null) {
            l.add(new Object[] {""});
            return l;
        }
        while (mm.find()) {
            String n = mm.group(1);
            if (n.startsWith(".")) n = "com.beldelin.iqixin.Activity" + n;
            if (only.isEmpty() || n.matches(".*\\.(" + only + ")")) l.add(new Object[] {n});
        }
        return l;
    }

    private final String name;

    public ScreensScratchTest(String name) {
        this.name = name;
    }

    static java.lang.reflect.Method m(String n, Class<?>... p) throws Exception {
        java.lang.reflect.Method x = Class.forName("com.beldelin.iqixin.Activity.AccountJobsTest").getDeclaredMethod(n, p);
        x.setAccessible(true);
        return x;
    }

    static void logIn() throws Exception {
        java.lang.reflect.Method reset = stubs.rjpin.RjpinServer.class.getDeclaredMethod("reset");
        reset.setAccessible(true);
        reset.invoke(null);
        m("freshApp").invoke(null);
        m("clearStarted").invoke(null);
        com.beldelin.iqixin.Activity.LoinActivity login = Robolectric.buildActivity(com.beldelin.iqixin.Activity.LoinActivity.class).setup().get();
        m("register", com.beldelin.iqixin.Activity.LoinActivity.class, String.class, String.class, boolean.class)
                .invoke(null, login, (String) m("newPhone").invoke(null), "pass11", true);
        if (!com.beldelin.iqixin.login.LoginManager.getInstance().isConnected()) throw new AssertionError("not logged in");
        m("clearStarted").invoke(null);
    }

    /** Builds and lays out the first rows of every list/grid/pager the screen shows. */
    static void rows(android.view.View v, PrintWriter out) {
        int spec = android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.AT_MOST);
        if (v instanceof android.widget.AdapterView) {
            android.widget.AdapterView<?> av = (android.widget.AdapterView<?>) v;
            android.widget.Adapter ad = av.getAdapter();
            if (ad != null) {
                for (int i = 0; i < Math.min(ad.getCount(), 6); i++) {
                    android.view.View row = ad.getView(i, null, av);
                    if (row != null) {
                        row.measure(spec, android.view.View.MeasureSpec.makeMeasureSpec(0, android.view.View.MeasureSpec.UNSPECIFIED));
                        row.layout(0, 0, row.getMeasuredWidth(), row.getMeasuredHeight());
                    }
                }
                out.println("   rows " + av.getClass().getSimpleName() + " " + ad.getCount());
            }
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) rows(g.getChildAt(i), out);
        }
    }

    @Test
    public void open() throws Exception {
        if (name.isEmpty()) return;
        new File("/data/data/com.beldelin.iqixin.Activity").mkdirs();
        new File(com.beldelin.iqixin.utils.ConstantDataUtil.DATABASE_DIR).mkdirs();
        com.beldelin.iqixin.utils.ConstantDataUtil.copyDb(org.robolectric.RuntimeEnvironment.getApplication());
        if (Boolean.getBoolean("login")) logIn();
        PrintWriter out = new PrintWriter(new FileWriter(System.getProperty("screens"), true));
        try {
            Class<?> c;
            try {
                c = Class.forName(name);
            } catch (Throwable t) {
                out.println("NOCLASS " + name + " " + t);
                return;
            }
            try {
                Intent intent = new Intent();
                Extras.fill(name, intent);
                Activity a = Robolectric.buildActivity((Class<? extends Activity>) c, intent).setup().get();
                for (int k = 0; k < Integer.getInteger("pump", 1); k++) {
                    ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
                    Thread.sleep(20);
                }
                rows(a.getWindow().getDecorView(), out);
                out.println("OK " + name);
            } catch (Throwable t) {
                out.println("FAIL " + name + " " + t);
                Throwable x = t;
                int depth = 0;
                while (x != null && depth++ < 6) {
                    out.println("   cause: " + x);
                    int n = 0;
                    for (StackTraceElement e : x.getStackTrace()) {
                        if ((e.getClassName().startsWith("com.beldelin") || n == 0) && n++ < 5) out.println("      at " + e);
                    }
                    x = x.getCause();
                }
            }
        } finally {
            out.close();
        }
    }


// Throwaway (issue 6): extras each Activity reads, filled with plain values.
static class Extras {
    static void fill(String name, Intent i) {
        if (name.equals("com.beldelin.iqixin.Activity.InfoFlowWebTextActivity")) {
                i.putExtra("InfoItem", (java.io.Serializable) make(name, "com.beldelin.iqixin.bean.InfoItem"));
                        }
        if (name.equals("com.beldelin.iqixin.Activity.MarkerTOGetMapActivity")) {
                i.putExtra("JobRequest", (java.io.Serializable) make(name, "com.beldelin.iqixin.bean.JobRequest"));
                i.putExtra("ListPosition", new java.util.ArrayList<Object>());
                        }
        if (name.equals("com.beldelin.iqixin.Activity.SearchJobActivityMore")) {
                for (String k : new String[] {"totalNum", "jobExprience", "companyType", "companyScale", "jobNature", "jobEducation", "jobSTime", "jobSalary"}) i.putExtra(k, Integer.valueOf(0));
                i.putExtra("jobSearchRequest", (java.io.Serializable) make(name, "com.beldelin.iqixin.bean.JobSearchRequest"));
                        }
        if (name.equals("com.beldelin.iqixin.Activity.reward.SelectWayTOGetMoney")) {
                i.putExtra("job", (java.io.Serializable) make(name, "com.beldelin.iqixin.bean.JobPosition"));
                        }
        if (!name.isEmpty()) switch (name) {

            case "com.beldelin.iqixin.Activity.AssessResultActivity":
                i.putExtra("jobUrl", "1");
                i.putExtra("CurrentCorpDutyName", "1");
                i.putExtra("position", (java.io.Serializable) make("com.beldelin.iqixin.Activity.AssessResultActivity", "com.beldelin.iqixin.bean.JobPosition"));
                break;
            case "com.beldelin.iqixin.Activity.AudioRecordActivity":
                i.putExtra("RecordTime", 1);
                i.putExtra("FromWhere", 1);
                break;
            case "com.beldelin.iqixin.Activity.BasicInfoActivity":
                i.putExtra("location_result", "1");
                break;
            case "com.beldelin.iqixin.Activity.BefitActivity1":
                i.putExtra("CurrentCorpCorpid", 1L);
                i.putExtra("CurrentCorpDutyid", 1);
                i.putExtra("jobUrl", "1");
                i.putExtra("CurrentCorpDutyName", "1");
                i.putExtra("position", (java.io.Serializable) make("com.beldelin.iqixin.Activity.BefitActivity1", "com.beldelin.iqixin.bean.JobPosition"));
                break;
            case "com.beldelin.iqixin.Activity.ChatActivity":
                i.putExtra("appid", 1L);
                i.putExtra("status", 1);
                break;
            case "com.beldelin.iqixin.Activity.ChatPicActivity":
                i.putExtra("pic", "1");
                break;
            case "com.beldelin.iqixin.Activity.CommentActivity":
                i.putExtra("Position", 1);
                i.putExtra("InfoItem", (java.io.Serializable) make("com.beldelin.iqixin.Activity.CommentActivity", "com.beldelin.iqixin.bean.InfoItem"));
                break;
            case "com.beldelin.iqixin.Activity.CommonConstantActivity":
                i.putExtra("CONSTANT", "1");
                i.putExtra("Title", "1");
                break;
            case "com.beldelin.iqixin.Activity.CommonConstantActivity2":
                i.putExtra("CONSTANT", "1");
                i.putExtra("Position", 1);
                break;
            case "com.beldelin.iqixin.Activity.CompanyAudioActivity":
                i.putExtra("CurrentUcUcid", 1L);
                break;
            case "com.beldelin.iqixin.Activity.CompanyAudioActivity2":
                i.putExtra("CurrentUcUcid", 1L);
                break;
            case "com.beldelin.iqixin.Activity.CompanyAudioPlayerActivity":
                i.putExtra("Position", 1);
                break;
            case "com.beldelin.iqixin.Activity.CompanyCommentActivity":
                i.putExtra("Title", "1");
                i.putExtra("IsMySelf", false);
                i.putExtra("CurrentUcUcid", 1L);
                i.putExtra("CurrentCorpDutyid", 1);
                break;
            case "com.beldelin.iqixin.Activity.CompanyDocActivity":
                i.putExtra("CurrentUcUcid", 1L);
                break;
            case "com.beldelin.iqixin.Activity.CompanyJobActivity":
                i.putExtra("CurrentCorpNickName", "1");
                i.putExtra("CurrentCorpCorpid", 1L);
                i.putExtra("CurrentCorpHeadpictureFid", "1");
                break;
            case "com.beldelin.iqixin.Activity.CompanyLocationActivity":
                i.putExtra("fullName", "1");
                i.putExtra("jobLoc", "1");
                i.putExtra("longitude", 1.0);
                i.putExtra("latitude", 1.0);
                break;
            case "com.beldelin.iqixin.Activity.CompanyPhotoAlbumActivity":
                i.putExtra("CurrentUcUcid", 1L);
                break;
            case "com.beldelin.iqixin.Activity.CompanyRecordActivity":
                i.putExtra("CurrentCorpCorpid", 1L);
                i.putExtra("CurrentCorpNickName", "1");
                i.putExtra("CurrentCorpHeadpictureFid", "1");
                break;
            case "com.beldelin.iqixin.Activity.CompanyShowCenterActivity":
                i.putExtra("CurrentUcUcid", 1L);
                break;
            case "com.beldelin.iqixin.Activity.CompanyVideoActivity":
                i.putExtra("CurrentUcUcid", 1L);
                break;
            case "com.beldelin.iqixin.Activity.ExposeActivity":
                i.putExtra("Cid", 1L);
                i.putExtra("UCid", 1L);
                i.putExtra("MType", 1);
                break;
            case "com.beldelin.iqixin.Activity.InfoFlowActivity":
                i.putExtra("CurrentUcUcid", 1L);
                break;
            case "com.beldelin.iqixin.Activity.InfoFlowCommonTextActivity":
                i.putExtra("InfoBody", "1");
                i.putExtra("InfoItem", (java.io.Serializable) make("com.beldelin.iqixin.Activity.InfoFlowCommonTextActivity", "com.beldelin.iqixin.bean.InfoItem"));
                break;
            case "com.beldelin.iqixin.Activity.JobInfoActivity":
                i.putExtra("CurrentCorpDutyName", "1");
                i.putExtra("RewdFlag", false);
                i.putExtra("isMatch", false);
                i.putExtra("CurrentCorpDutyid", 1);
                i.putExtra("CurrentCorpCorpid", 1L);
                i.putExtra("CurrentCorpNickName", "1");
                i.putExtra("CurrentCorpHeadpictureFid", "1");
                i.putExtra("match", 1f);
                break;
            case "com.beldelin.iqixin.Activity.JobInfoActivity1":
                i.putExtra("CurrentCorpDutyid", 1);
                i.putExtra("CurrentCorpCorpid", 1L);
                i.putExtra("CurrentCorpNickName", "1");
                i.putExtra("CurrentCorpDutyName", "1");
                i.putExtra("CurrentCorpHeadpictureFid", "1");
                break;
            case "com.beldelin.iqixin.Activity.MarkerTOGetMapActivity":
                i.putExtra("mZoom", 1f);
                i.putExtra("JobNum", 1);
                break;
            case "com.beldelin.iqixin.Activity.PersonalInfoActivity":
                i.putExtra("location_result", "1");
                break;
            case "com.beldelin.iqixin.Activity.RecordPreviewActivity":
                i.putExtra("CurrentUserNickName", "1");
                i.putExtra("CurrentUcUcid", 1L);
                break;
            case "com.beldelin.iqixin.Activity.SearchInfoFlowActivity":
                i.putExtra("KeyWord", "1");
                break;
            case "com.beldelin.iqixin.Activity.SearchJobActivityMore":
                i.putExtra("jobSearchRequest", (java.io.Serializable) make("com.beldelin.iqixin.Activity.SearchJobActivityMore", "com.beldelin.iqixin.bean.JobSearchRequest"));
                break;
            case "com.beldelin.iqixin.Activity.SendInfoActivity":
                i.putExtra("FromWhere", 1);
                break;
            case "com.beldelin.iqixin.Activity.ShowCenterActivity":
                i.putExtra("CurrentUcUcid", 1L);
                break;
            case "com.beldelin.iqixin.Activity.ShowLargePictureActivity":
                i.putExtra("IsCanDelete", false);
                i.putExtra("CurrentUcUcid", 1L);
                java.util.ArrayList<Object> pl = new java.util.ArrayList<Object>();
                pl.add(make(name, "com.beldelin.iqixin.bean.PhotoAlbum"));
                i.putExtra("ListData", pl);
                i.putExtra("Position", 0);
                break;
            case "com.beldelin.iqixin.Activity.SystemNoticeActivity":
                i.putExtra("ViewUrl", "1");
                break;
            case "com.beldelin.iqixin.Activity.UploadFileActivity":
                i.putExtra("SelectPic", "1");
                break;
            case "com.beldelin.iqixin.Activity.VideoPlayerActivity":
                i.putExtra("Video", (java.io.Serializable) make("com.beldelin.iqixin.Activity.VideoPlayerActivity", "com.beldelin.iqixin.bean.Video"));
                i.putExtra("CurrentUcUcid", 1L);
                break;
            case "com.beldelin.iqixin.Activity.WithdrawActivity":
                i.putExtra("Account", 1);
                break;
            case "com.beldelin.iqixin.Activity.WriteCommentActivity":
                i.putExtra("CurrentCorpDutyid", 1);
                i.putExtra("RefCmtID", 1L);
                i.putExtra("CurrentUcUcid", 1L);
                i.putExtra("CurrentCorpDutyName", "1");
                i.putExtra("IsInfoCmt", false);
                i.putExtra("Cid", 1L);
                break;
            case "com.beldelin.iqixin.Activity.reward.GetJobIdentify":
                i.putExtra("rewardid", 1);
                i.putExtra("corpId", 1L);
                i.putExtra("dutyId", 1);
                break;
            case "com.beldelin.iqixin.Activity.reward.RecommandSelfIntroduce":
                i.putExtra("myinfo", (java.io.Serializable) make("com.beldelin.iqixin.Activity.reward.RecommandSelfIntroduce", "com.beldelin.iqixin.Activity.reward.bean.MyRewardInfo"));
                i.putExtra("jobinformation", (java.io.Serializable) make("com.beldelin.iqixin.Activity.reward.RecommandSelfIntroduce", "com.beldelin.iqixin.bean.JobPosition"));
                break;
            case "com.beldelin.iqixin.Activity.reward.RecommendOthersIntroduce":
                i.putExtra("from_where", 1);
                i.putExtra("CandidateInfo", (java.io.Serializable) make("com.beldelin.iqixin.Activity.reward.RecommendOthersIntroduce", "com.beldelin.iqixin.Activity.reward.bean.CandidateInfo"));
                i.putExtra("jobinformation", (java.io.Serializable) make("com.beldelin.iqixin.Activity.reward.RecommendOthersIntroduce", "com.beldelin.iqixin.bean.JobPosition"));
                break;
            case "com.beldelin.iqixin.Activity.reward.RecommendOthersProcess":
                i.putExtra("rmd_detail_base", (java.io.Serializable) make("com.beldelin.iqixin.Activity.reward.RecommendOthersProcess", "com.beldelin.iqixin.Activity.reward.bean.MyRewardListItem"));
                break;
            case "com.beldelin.iqixin.Activity.reward.RecommendPersonList":
                i.putExtra("from_where", 1);
                break;
            case "com.beldelin.iqixin.Activity.reward.RecommendPersonPreview":
                i.putExtra("from_where", 1);
                i.putExtra("CandidateInfo", (java.io.Serializable) make("com.beldelin.iqixin.Activity.reward.RecommendPersonPreview", "com.beldelin.iqixin.Activity.reward.bean.CandidateInfo"));
                i.putExtra("jobinformation", (java.io.Serializable) make("com.beldelin.iqixin.Activity.reward.RecommendPersonPreview", "com.beldelin.iqixin.bean.JobPosition"));
                break;
            case "com.beldelin.iqixin.Activity.reward.RecommendSelfProcess":
                i.putExtra("rmd_detail_base", (java.io.Serializable) make("com.beldelin.iqixin.Activity.reward.RecommendSelfProcess", "com.beldelin.iqixin.Activity.reward.bean.MyRewardListItem"));
                break;
            case "com.beldelin.iqixin.Activity.reward.RewardDetail":
                i.putExtra("rmd_detail_base", (java.io.Serializable) make("com.beldelin.iqixin.Activity.reward.RewardDetail", "com.beldelin.iqixin.Activity.reward.bean.MyRewardListItem"));
                i.putExtra("myRewardListId", 1);
                break;
            case "com.beldelin.iqixin.Activity.reward.SelectIndustry":
                i.putExtra("displayback", "1");
                i.putExtra("sig", false);
                break;
            case "com.beldelin.iqixin.Activity.reward.SelectLoaction":
                i.putExtra("displayback", "1");
                break;
            case "com.beldelin.iqixin.Activity.reward.SelectWayToTellFriend":
                i.putExtra("from_where", 1);
                i.putExtra("ojbuid", 1);
                i.putExtra("DutyTitle", "1");
                i.putExtra("RewardFee", "1");
                i.putExtra("shareurl", "1");
                i.putExtra("Phone", "1");
                i.putExtra("Email", "1");
                break;
            case "com.beldelin.iqixin.video.VideoPlayTESTActivity":
                i.putExtra("tagFid", "1");
                i.putExtra("fromwhere", 1);
                break;
            case "com.beldelin.iqixin.video.VideoRecordTESTActivity":
                i.putExtra("tagFid", "1");
                break;
        }
    }

    static Object make(String owner, String simple) {
        try {
            Class<?> o = Class.forName(owner);
            String pkg = owner.substring(0, owner.lastIndexOf('.'));
            for (String c : new String[] {simple, pkg + "." + simple, "com.beldelin.iqixin.bean." + simple, "com.beldelin.iqixin.share." + simple}) {
                try { return Class.forName(c).getDeclaredConstructor().newInstance(); } catch (Throwable t) { }
            }
        } catch (Throwable t) { }
        return null;
    }
}
}
