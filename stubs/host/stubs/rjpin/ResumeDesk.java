package stubs.rjpin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

import stubs.rjpin.RjpinServer.Call;
import stubs.rjpin.RjpinServer.Json;
import stubs.rjpin.RjpinServer.Table;

/**
 * Stands in for the rjpin server's resume and profile parts: the user's home page (with the
 * counts that follow from the store), job state, portrait and background, the user card (basic
 * info and contact), the education, work and project lists, the voice, video and attachment of
 * the resume, its completeness and preview, resume import ("move") from job sites, fans, visit
 * tracks, my reviews, and the wallet's cash flow with withdrawal requests (only recorded; nothing
 * pays).
 *
 * The fill ratio is computed from the stored parts (see {@link #fillRatio}) and kept in the
 * account row too, where local login reads it.
 *
 * Tables: "userCard" {uid -> UserInfo, plus JobStatus, PortraitFID, PCPicFID, BkImgType, BkImgID,
 * BkImgFID}; "education", "work", "project" {server id -> row with Uid and the id under EduBkID /
 * JobRecID / ProjID, the app's own id under AppEduBkID / AppJobRecID / AppProjID};
 * "mediaResume" {uid -> {Audio, Video, CV: MediaResume rows}}; "movedResume" {uid -> {WebType,
 * Html, MTime}}; "userVisits" {Id, UID (visitor), UCID (visited), NickName, VTime};
 * "cashFlow" {MFlowId, Uid, Money, InAccFlag, OutAccFlag, FlowsFlag, TranCause, StartTime,
 * AccountName, TranNo, ...}; "backgrounds" {BkImgID -> UserBkImg} made on first use.
 * "homeSeen" {uid -> {list: its count when the user last opened it}}, from which the home page's
 * Unread* counts follow (each list's native records it).
 * Read from the other desks: "jobIntent", "accounts", "follows", "userCmt", "jobApply", "media",
 * "infos".
 */
public class ResumeDesk {
    static final int NOT_FOUND = -162;
    static final int NOT_LOGGED_IN = -173;
    static final int BAD_REQUEST = -1;

    /** The job sites a resume moves from (WebType 1..4): login page and a word only a resume page has. */
    static final String[][] MOVE_SITES = {
        {"https://passport.zhaopin.com/login", "我的简历"},
        {"https://login.51job.com/login.php", "我的简历"},
        {"https://www.liepin.com/login/", "我的简历"},
        {"https://www.chinahr.com/login/", "我的简历"},
    };
    /** The backgrounds the server offers for the home page. */
    static final String[] BACKGROUNDS = {"晴空", "海岸", "森林", "夜色"};

    // ---- home page ---------------------------------------------------------------------------

    /** [H, UQ, cb, #]: the user's home: names, job state, fill ratio and the counts. */
    public int RJGetUserHome(Call c) {
        long me = c.uid();
        if (me == 0) {
            c.reply(NOT_LOGGED_IN, "{}");
            return 0;
        }
        JSONObject card = card(c, me);
        JSONObject h = new JSONObject(true);
        h.put("NickName", Json.str(card, "NickName"));
        h.put("FullName", Json.str(card, "FullName"));
        h.put("CurJobTitle", Json.str(card, "CurJobTitle"));
        h.put("JobStatus", Json.num(card, "JobStatus"));
        h.put("PortraitFID", Json.str(card, "PortraitFID"));
        h.put("BkImgType", Json.num(card, "BkImgType"));
        h.put("BkImgID", Json.num(card, "BkImgID"));
        h.put("BkImgFID", Json.str(card, "BkImgFID"));
        h.put("FillRatio", fillRatio(c, me));
        h.put("FansNum", c.store().table("follows").where(f -> f.getLongValue("UCID") == me).size());
        h.put("FollowNum", c.store().table("follows").where(f -> f.getLongValue("UID") == me).size());
        h.put("VisitorNum", c.store().table("userVisits").where(v -> v.getLongValue("UCID") == me).size());
        h.put("CmtNum", c.store().table("userCmt").where(r -> r.getLongValue("CmtUCID") == me).size());
        h.put("MyCmtNum", c.store().table("userCmt").where(r -> r.getLongValue("UCID") == me).size());
        h.put("ApplyNum", c.store().table("jobApply").where(r -> r.getLongValue("Uid") == me).size());
        h.put("MediaNum", c.store().table("media").where(r -> Json.num(r, "ObjID") == me).size());
        h.put("InfoitemNum", c.store().table("infos").where(r -> Json.num(r, "UCID") == me).size());
        for (String l : new String[] {"Fans", "Follow", "Visitor", "Cmt", "MyCmt", "Apply", "Media", "Infoitem"}) {
            h.put("Unread" + l, unread(c, l, h.getIntValue(l + "Num")));
        }
        h.put("UnreadMoney", unread(c, "Money", c.store().table("cashFlow").where(r -> r.getLongValue("Uid") == me).size()));
        h.put("UnreadReward", RewardDesk.unread(c));
        c.reply(0, h);
        return 0;
    }

    /** The user opened one of the home page's lists (named as its Num key): its count is seen. */
    static void seen(Call c, String list, int count) {
        JSONObject s = c.store().table("homeSeen").get(c.uid());
        if (s == null) {
            s = new JSONObject();
            c.store().table("homeSeen").put(c.uid(), s);
        }
        s.put(list, count);
    }

    /** How much of a home list's count is new since the user last opened it. */
    static int unread(Call c, String list, int count) {
        JSONObject s = c.store().table("homeSeen").get(c.uid());
        return Math.max(0, count - (s == null ? 0 : s.getIntValue(list)));
    }

    /** [H, UQ, JobStatus, cb, #]. */
    public int RJSetUserJobState(Call c) {
        if (c.uid() == 0) {
            c.reply(NOT_LOGGED_IN, "{}");
            return 0;
        }
        card(c, c.uid()).put("JobStatus", c.i(2));
        c.reply(0, "{}");
        return 0;
    }

    /** [H, UQ, Picture, #, cb, #]: stores the thumbnail (FID) and the large picture (PCPicFID). */
    public int RJSetUserPortrait(Call c) throws IOException {
        JSONObject pic = c.json(2);
        if (pic == null || c.uid() == 0) {
            c.reply(BAD_REQUEST, "{}");
            return 0;
        }
        String fid = put(c, Json.str(pic, "LocalFile"));
        if (fid == null) {
            c.reply(NOT_FOUND, "{}");
            return 0;
        }
        JSONObject card = card(c, c.uid());
        card.put("PortraitFID", fid);
        card.put("PCPicFID", put(c, Json.str(pic, "PCLocalFile")));
        c.reply(0, "{\"FileSyncSucc\":1}");
        return 0;
    }

    /** [H, GetNum, StartIndex, cb, #]: the backgrounds on offer. */
    public int RJGetUserBackgroundList(Call c) throws IOException {
        c.reply(0, RjpinServer.page(backgrounds(c), c.i(2), c.i(1), "BkImgList"));
        return 0;
    }

    /** [H, BKImgType, BkImgID, BkImgFID, cb, #]: one of the offered backgrounds becomes mine. */
    public int RJSetUserBackground(Call c) throws IOException {
        backgrounds(c);
        JSONObject bk = c.store().table("backgrounds").get(c.i(2));
        if (c.uid() == 0 || bk == null || !bk.getString("BkImgFID").equalsIgnoreCase(c.s(3))) {
            c.reply(NOT_FOUND, "{}");
            return 0;
        }
        JSONObject card = card(c, c.uid());
        card.put("BkImgType", c.i(1));
        card.put("BkImgID", c.i(2));
        card.put("BkImgFID", bk.getString("BkImgFID"));
        c.reply(0, "{}");
        return 0;
    }

    // ---- user card (basic info and contact) ----------------------------------------------

    public int RJGetUserCard(Call c) {
        if (c.uid() == 0) {
            c.reply(NOT_LOGGED_IN, "{}");
            return 0;
        }
        JSONObject card = (JSONObject) card(c, c.uid()).clone();
        card.put("UID", c.uid());
        c.reply(0, card);
        return 0;
    }

    /** [H, UQ, UserCard, #, cb, #]: merges the fields sent into the card. */
    public int RJPutUserCard(Call c) {
        JSONObject put = c.json(2);
        if (put == null || c.uid() == 0) {
            c.reply(BAD_REQUEST, "{}");
            return 0;
        }
        merge(card(c, c.uid()), put);
        fillRatio(c, c.uid());
        c.reply(0, "{}");
        return 0;
    }

    // ---- education, work, projects -------------------------------------------------------

    public int RJGetEducationList(Call c) {
        return list(c, "education", "EduBkList");
    }

    public int RJPutEducation(Call c) {
        return putItem(c, "education", "EduBkID", "AppEduBkID");
    }

    public int RJDelEducation(Call c) {
        return delItem(c, "education", "EduBkID", "AppEduBkID");
    }

    public int RJGetWorkHistoryList(Call c) {
        return list(c, "work", "JobRecList");
    }

    public int RJPutWorkHistory(Call c) {
        return putItem(c, "work", "JobRecID", "AppJobRecID");
    }

    public int RJDelWorkHistory(Call c) {
        return delItem(c, "work", "JobRecID", "AppJobRecID");
    }

    public int RJGetProjectList(Call c) {
        return list(c, "project", "ProjList");
    }

    public int RJPutProject(Call c) {
        return putItem(c, "project", "ProjID", "AppProjID");
    }

    public int RJDelProject(Call c) {
        return delItem(c, "project", "ProjID", "AppProjID");
    }

    /** [H, UQ, GetNum, StartIndex, cb, #]: the user's rows, oldest first. */
    private static int list(Call c, String table, String key) {
        c.reply(0, RjpinServer.page(items(c, table, c.uid()), c.i(3), c.i(2), key));
        return 0;
    }

    /**
     * [H, UQ, item, #, cb, #]: an item with a known server id or app id replaces that one, else
     * it is added under a new server id. An end date before the begin date is refused.
     */
    private static int putItem(Call c, String table, String idKey, String appIdKey) {
        JSONObject put = c.json(2);
        if (put == null || c.uid() == 0) {
            c.reply(BAD_REQUEST, "{}");
            return 0;
        }
        String begin = Json.str(put, "BeginDate");
        String end = Json.str(put, "EndDate");
        if (before(end, begin)) {
            c.reply(BAD_REQUEST, "{}");
            return 0;
        }
        JSONObject old = find(c, table, idKey, appIdKey, Json.num(put, idKey), Json.num(put, appIdKey));
        long id = old != null ? old.getLongValue(idKey) : c.store().newId();
        JSONObject row = new JSONObject(true);
        merge(row, put);
        JSONObject ids = new JSONObject();
        ids.put(idKey, id);
        merge(row, ids);
        row.put("Uid", c.uid());
        c.store().table(table).put(id, row);
        fillRatio(c, c.uid());
        JSONObject r = new JSONObject(true);
        r.put(idKey, id);
        r.put(appIdKey, Json.num(put, appIdKey));
        c.reply(0, r);
        return 0;
    }

    /** [H, UQ, id, cb, #]: the id is the server's or, for an unsynced item, the app's. */
    private static int delItem(Call c, String table, String idKey, String appIdKey) {
        JSONObject row = find(c, table, idKey, appIdKey, c.i(2), c.i(2));
        if (row == null) {
            c.reply(NOT_FOUND, "{}");
            return 0;
        }
        c.store().table(table).remove(row.getLongValue(idKey));
        fillRatio(c, c.uid());
        c.reply(0, "{}");
        return 0;
    }

    /** Whether date a ("2010.9", "2010.9.1") lies before date b; false unless both are dates. */
    static boolean before(String a, String b) {
        if (a == null || b == null || !a.matches("\\d{4}(\\.\\d{1,2}){0,2}")
                || !b.matches("\\d{4}(\\.\\d{1,2}){0,2}")) {
            return false;
        }
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.min(x.length, y.length); i++) {
            int d = Integer.parseInt(x[i]) - Integer.parseInt(y[i]);
            if (d != 0) {
                return d < 0;
            }
        }
        return false;
    }

    private static JSONObject find(Call c, String table, String idKey, String appIdKey, long id,
            long appId) {
        for (JSONObject r : items(c, table, c.uid())) {
            if (id > 0 && r.getLongValue(idKey) == id || appId > 0 && Json.num(r, appIdKey) == appId) {
                return r;
            }
        }
        return null;
    }

    private static List<JSONObject> items(Call c, String table, long uid) {
        return c.store().table(table).where(r -> r.getLongValue("Uid") == uid);
    }

    // ---- resume home, media, completeness, preview ---------------------------------------

    /** [H, UQ, cb, #]: the resume's owner, fill ratio and flags per part, and its media. */
    public int RJGetResumeHome(Call c) {
        long me = c.uid();
        if (me == 0) {
            c.reply(NOT_LOGGED_IN, "{}");
            return 0;
        }
        JSONObject card = card(c, me);
        JSONObject h = new JSONObject(true);
        h.put("PortraitFID", Json.str(card, "PortraitFID"));
        h.put("NickName", Json.str(card, "NickName"));
        h.put("FullName", Json.str(card, "FullName"));
        h.put("FillRatio", fillRatio(c, me));
        h.put("UcFillFlag", hasCard(card) ? 1 : 0);
        h.put("JiFillFlag", hasIntent(c, me) ? 1 : 0);
        h.put("EduLFillFlag", items(c, "education", me).isEmpty() ? 0 : 1);
        h.put("JrLFillFlag", items(c, "work", me).isEmpty() ? 0 : 1);
        h.put("UpLFillFlag", items(c, "project", me).isEmpty() ? 0 : 1);
        JSONObject media = media(c, me);
        JSONObject a = media.getJSONObject("Audio");
        if (a != null) {
            h.put("AudioFid", Json.str(a, "Fid"));
            h.put("AMime", Json.str(a, "Mime"));
            h.put("ADuration", Json.num(a, "Duration"));
        }
        JSONObject v = media.getJSONObject("Video");
        if (v != null) {
            h.put("VideoFid", Json.str(v, "Fid"));
            h.put("VMime", Json.str(v, "Mime"));
            h.put("VDuration", Json.num(v, "Duration"));
        }
        JSONObject cv = media.getJSONObject("CV");
        if (cv != null) {
            h.put("CVFid", Json.str(cv, "Fid"));
            h.put("CVTitle", Json.str(cv, "Title"));
            h.put("CVMime", Json.str(cv, "Mime"));
            h.put("CVFileSize", Json.num(cv, "FileSize"));
        }
        c.reply(0, h);
        return 0;
    }

    /** [H, UQ, MediaResume, #, cb, #]: stores the file and makes it the resume's voice, video or attachment. */
    public int RJPutMediaResume(Call c) throws IOException {
        JSONObject put = c.json(2);
        String slot = put == null ? null : slot((int) Json.num(put, "MediaType"));
        if (slot == null || c.uid() == 0) {
            c.reply(BAD_REQUEST, "{}");
            return 0;
        }
        String fid = put(c, Json.str(put, "LocalFile"));
        if (fid == null) {
            c.reply(NOT_FOUND, "{}");
            return 0;
        }
        JSONObject row = new JSONObject(true);
        row.put("Fid", fid);
        row.put("Mime", Json.str(put, "Mime"));
        row.put("Title", Json.str(put, "Title"));
        row.put("Duration", Json.num(put, "Duration"));
        row.put("FileSize", c.files().file(fid).length());
        media(c, c.uid()).put(slot, row);
        JSONObject r = new JSONObject(true);
        r.put("FID", fid);
        r.put("FillRatio", fillRatio(c, c.uid()));
        r.put("FileSyncSucc", 1);
        c.reply(0, r);
        return 0;
    }

    /** [H, UQ, MediaType, Fid, #, cb, #]. */
    public int RJDelMediaResume(Call c) {
        String slot = slot(c.i(2));
        JSONObject media = media(c, c.uid());
        JSONObject row = slot == null ? null : media.getJSONObject(slot);
        if (row == null || !row.getString("Fid").equalsIgnoreCase(c.s(3))) {
            c.reply(NOT_FOUND, "{}");
            return 0;
        }
        media.remove(slot);
        fillRatio(c, c.uid());
        c.reply(0, "{}");
        return 0;
    }

    /** [H, UQ, cb, #]: the fill ratio and which parts are still missing. */
    public int RJGetDocCompleteDegree(Call c) {
        long me = c.uid();
        JSONObject r = new JSONObject(true);
        r.put("FillRatio", fillRatio(c, me));
        JSONArray missing = new JSONArray();
        JSONObject card = card(c, me);
        if (!hasCard(card)) {
            missing.add("UserCard");
        }
        if (!hasContact(card)) {
            missing.add("Contact");
        }
        if (!hasIntent(c, me)) {
            missing.add("JobIntent");
        }
        for (String t : new String[] {"education", "work", "project"}) {
            if (items(c, t, me).isEmpty()) {
                missing.add(t);
            }
        }
        r.put("Missing", missing);
        c.reply(0, r);
        return 0;
    }

    /** [H, UQ, cb, #]: {Completion, UserBase, JobIntent, Edu:{EduBkList}, Proj:{ProjList}, JobRec:{JobRecList}}. */
    public int RJGetDocPreview(Call c) {
        long me = c.uid();
        if (me == 0) {
            c.reply(NOT_LOGGED_IN, "{}");
            return 0;
        }
        JSONObject r = new JSONObject(true);
        r.put("Completion", fillRatio(c, me));
        JSONObject base = (JSONObject) card(c, me).clone();
        base.put("UID", me);
        r.put("UserBase", base);
        JSONObject intent = c.store().table("jobIntent").get(me);
        r.put("JobIntent", intent != null ? intent : new JSONObject());
        r.put("Edu", wrap("EduBkList", items(c, "education", me)));
        r.put("Proj", wrap("ProjList", items(c, "project", me)));
        r.put("JobRec", wrap("JobRecList", items(c, "work", me)));
        c.reply(0, r);
        return 0;
    }

    // ---- resume import -------------------------------------------------------------------

    /** [H, UQ, WebType, cb, #]: the site's login page and the word only a resume page holds. */
    public int RJGetMoveResumePara(Call c) {
        int type = c.i(2);
        if (type < 1 || type > MOVE_SITES.length) {
            c.reply(BAD_REQUEST, "{}");
            return 0;
        }
        JSONObject r = new JSONObject(true);
        r.put("SrcWebSite", type);
        r.put("LoginUrl", MOVE_SITES[type - 1][0]);
        r.put("IsHttps", MOVE_SITES[type - 1][0].startsWith("https") ? 1 : 0);
        r.put("KeywordInCv", MOVE_SITES[type - 1][1]);
        c.reply(0, r);
        return 0;
    }

    /** [H, UQ, WebType, Html, #, cb, #]: the page is kept as the imported resume text; nothing is parsed. */
    public int RJPutMoveResume(Call c) {
        int type = c.i(2);
        String html = c.s(3);
        if (c.uid() == 0 || type < 1 || type > MOVE_SITES.length || JobDesk.isEmpty(html)
                || !html.contains(MOVE_SITES[type - 1][1])) {
            c.reply(BAD_REQUEST, "{}");
            return 0;
        }
        JSONObject row = new JSONObject(true);
        row.put("WebType", type);
        row.put("Html", html);
        row.put("MTime", System.currentTimeMillis() / 1000);
        c.store().table("movedResume").put(c.uid(), row);
        c.reply(0, "{}");
        return 0;
    }

    // ---- fans, visits, my reviews --------------------------------------------------------

    /** [H, UQ, LocalFlag, GetNum, StartIndex, OrderBy, cb, #]: who follows me, newest first. */
    public int RJGetUserFansList(Call c) {
        long me = c.uid();
        List<JSONObject> rows = new ArrayList<JSONObject>();
        for (JSONObject f : c.store().table("follows").where(f -> f.getLongValue("UCID") == me)) {
            long fan = f.getLongValue("UID");
            JSONObject o = new JSONObject(true);
            o.put("UCID", fan);
            o.put("NickName", JobDesk.nickName(c, fan));
            JSONObject card = c.store().table("userCard").get(fan);
            o.put("FullName", Json.str(card, "FullName"));
            o.put("PortraitFID", Json.str(card, "PortraitFID"));
            o.put("CurJobTitle", Json.str(card, "CurJobTitle"));
            o.put("FollowMe", 1);
            o.put("FollowState", c.store().table("follows").where(b -> b.getLongValue("UID") == me
                    && b.getLongValue("UCID") == fan).isEmpty() ? 0 : 1);
            rows.add(o);
        }
        Collections.reverse(rows);
        seen(c, "Fans", rows.size());
        JSONObject page = RjpinServer.page(rows, c.i(4), c.i(3), "UCFansList");
        page.put("LocalFlag", "0");
        c.reply(0, page);
        return 0;
    }

    /** [H, UQ, LocalFlag, GetNum, StartIndex, cb, #]: who visited my page, latest first. */
    public int RJGetVisitTrackList(Call c) {
        long me = c.uid();
        List<JSONObject> rows = c.store().table("userVisits").where(v -> v.getLongValue("UCID") == me);
        seen(c, "Visitor", rows.size());
        Collections.reverse(rows);
        List<JSONObject> out = new ArrayList<JSONObject>();
        for (JSONObject v : rows) {
            JSONObject o = (JSONObject) v.clone();
            o.put("UCID", v.getLongValue("UID"));
            JSONObject corp = CompanyDesk.corp(c, v.getLongValue("UID"));
            o.put("NickName", corp != null ? corp.getString("NickName")
                    : JobDesk.nickName(c, v.getLongValue("UID")));
            out.add(o);
        }
        JSONObject page = RjpinServer.page(out, c.i(4), c.i(3), "UCVisitorList");
        page.put("LocalFlag", "0");
        c.reply(0, page);
        return 0;
    }

    /** [H, UQ, LocalFlag, CmtType, StartIndex, GetNum, cb, #]: the reviews I wrote, newest first. */
    public int RJGetMyCmtList(Call c) {
        long me = c.uid();
        List<JSONObject> rows = c.store().table("userCmt").where(r -> r.getLongValue("UCID") == me);
        Collections.sort(rows, (a, b) -> Long.compare(b.getLongValue("CmtID"), a.getLongValue("CmtID")));
        seen(c, "MyCmt", rows.size());
        JSONObject page = RjpinServer.page(rows, c.i(4), c.i(5), "UCMyCmtList");
        page.put("LocalFlag", "0");
        c.reply(0, page);
        return 0;
    }

    // ---- wallet --------------------------------------------------------------------------

    /** [H, UQ, LocalFlag, GetNum, StartIndex, cb, #]: {Balance, CurNum, UserMoneyList}, newest first. */
    public int RJGetUserCashFlowList(Call c) {
        long me = c.uid();
        List<JSONObject> rows = c.store().table("cashFlow").where(r -> r.getLongValue("Uid") == me);
        seen(c, "Money", rows.size());
        Collections.reverse(rows);
        JSONObject page = RjpinServer.page(rows, c.i(4), c.i(3), "UserMoneyList");
        page.put("Balance", balance(c, me));
        c.reply(0, page);
        return 0;
    }

    /**
     * [H, UQ, Withdraw, #, cb, #]: records a withdrawal request as an outgoing flow, pending
     * (ClearTime 0); refused above the balance or without an amount and an account.
     */
    public int RJPutUserWithdraw(Call c) {
        JSONObject w = c.json(2);
        long me = c.uid();
        long money = Json.num(w, "Money");
        if (w == null || me == 0 || money <= 0 || money > balance(c, me)
                || JobDesk.isEmpty(Json.str(w, "CreditCard")) && JobDesk.isEmpty(Json.str(w, "AlipayName"))) {
            c.reply(BAD_REQUEST, "{}");
            return 0;
        }
        long id = c.store().newId();
        JSONObject f = new JSONObject(true);
        f.put("MFlowId", id);
        f.put("Uid", me);
        f.put("Money", money);
        f.put("InAccFlag", 0);
        f.put("OutAccFlag", 1);
        f.put("FlowsFlag", 2);
        f.put("TranCause", 2);
        f.put("StartTime", System.currentTimeMillis() / 1000);
        f.put("ClearTime", 0);
        String name = Json.str(w, "AlipayName");
        f.put("AccountName", JobDesk.isEmpty(name) ? Json.str(w, "CreditInfo") : name);
        f.put("CreditCard", Json.str(w, "CreditCard"));
        f.put("TranNo", "W" + id);
        c.store().table("cashFlow").put(id, f);
        c.reply(0, "{}");
        return 0;
    }

    static long balance(Call c, long uid) {
        long b = 0;
        for (JSONObject f : c.store().table("cashFlow").where(r -> r.getLongValue("Uid") == uid)) {
            b += f.getIntValue("InAccFlag") == 1 ? f.getLongValue("Money") : -f.getLongValue("Money");
        }
        return b;
    }

    // ---- helpers -------------------------------------------------------------------------

    /**
     * 0..100 from the stored parts: basic info 25, contact 15, job intent 20, education 15, work
     * 10, project 5, a voice, video or attachment 10. Also kept in the account row.
     */
    static int fillRatio(Call c, long uid) {
        JSONObject card = c.store().table("userCard").get(uid);
        int r = 0;
        r += hasCard(card) ? 25 : 0;
        r += hasContact(card) ? 15 : 0;
        r += hasIntent(c, uid) ? 20 : 0;
        r += items(c, "education", uid).isEmpty() ? 0 : 15;
        r += items(c, "work", uid).isEmpty() ? 0 : 10;
        r += items(c, "project", uid).isEmpty() ? 0 : 5;
        JSONObject media = c.store().table("mediaResume").get(uid);
        r += media == null || media.isEmpty() ? 0 : 10;
        JSONObject a = c.store().table("accounts").get(uid);
        if (a != null) {
            a.put("FillRatio", r);
        }
        return r;
    }

    static boolean hasCard(JSONObject card) {
        return card != null && !JobDesk.isEmpty(Json.str(card, "FullName"));
    }

    static boolean hasContact(JSONObject card) {
        return card != null && (!JobDesk.isEmpty(Json.str(card, "Mobile"))
                || !JobDesk.isEmpty(Json.str(card, "Email")));
    }

    static boolean hasIntent(Call c, long uid) {
        JSONObject intent = c.store().table("jobIntent").get(uid);
        return intent != null && !JobDesk.isEmpty(Json.str(intent, "JobTitle"));
    }

    /** The user's card, made (empty) when there is none yet. */
    static JSONObject card(Call c, long uid) {
        Table t = c.store().table("userCard");
        JSONObject card = t.get(uid);
        if (card == null) {
            card = new JSONObject(true);
            t.put(uid, card);
        }
        return card;
    }

    private static JSONObject media(Call c, long uid) {
        Table t = c.store().table("mediaResume");
        JSONObject m = t.get(uid);
        if (m == null) {
            m = new JSONObject(true);
            t.put(uid, m);
        }
        return m;
    }

    /** MediaType 2 audio, 3 video, 4 document, as the showcase counts them. */
    private static String slot(int mediaType) {
        return mediaType == 2 ? "Audio" : mediaType == 3 ? "Video" : mediaType == 4 ? "CV" : null;
    }

    /** Copies put's keys into into, replacing a key that differs only in case. */
    static void merge(JSONObject into, JSONObject put) {
        for (String k : put.keySet()) {
            into.keySet().removeIf(old -> old.equalsIgnoreCase(k));
        }
        into.putAll(put);
    }

    private static JSONObject wrap(String key, List<JSONObject> rows) {
        JSONObject o = new JSONObject(true);
        JSONArray a = new JSONArray();
        a.addAll(rows);
        o.put(key, a);
        return o;
    }

    /** Stores the app's file on the server; its FID, or null when there is no such file. */
    private static String put(Call c, String path) throws IOException {
        if (JobDesk.isEmpty(path) || !new File(path).isFile()) {
            return null;
        }
        return c.files().put(new File(path)).toUpperCase();
    }

    /** The offered backgrounds, their pictures made and stored on first use. */
    private static synchronized List<JSONObject> backgrounds(Call c) throws IOException {
        Table t = c.store().table("backgrounds");
        if (t.rows().isEmpty()) {
            for (int i = 0; i < BACKGROUNDS.length; i++) {
                BufferedImage img = new BufferedImage(96, 48, BufferedImage.TYPE_INT_RGB);
                Color color = Color.getHSBColor(i / (float) BACKGROUNDS.length, 0.5f, 0.9f);
                for (int x = 0; x < img.getWidth(); x++) {
                    for (int y = 0; y < img.getHeight(); y++) {
                        img.setRGB(x, y, color.getRGB() - y * 0x010101);
                    }
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                ImageIO.write(img, "png", out);
                JSONObject bk = new JSONObject(true);
                bk.put("BkImgID", i + 1);
                bk.put("BkImgName", BACKGROUNDS[i]);
                bk.put("BkImgFID", c.files().put(out.toByteArray()).toUpperCase());
                t.put(i + 1, bk);
            }
        }
        return t.rows();
    }
}
