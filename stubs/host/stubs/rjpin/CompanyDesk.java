package stubs.rjpin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.beldelin.iqixin.opus.OpusCodec;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import javax.imageio.ImageIO;

import stubs.rjpin.RjpinServer.Call;
import stubs.rjpin.RjpinServer.Json;
import stubs.rjpin.RjpinServer.Table;

/**
 * Stands in for the rjpin server's companies: the recommended and the latest companies, company
 * search, a company's home page (with the counts that follow from the store: fans, open jobs,
 * reviews, visits, showcase, info items), following and unfollowing companies (and the list of
 * whom the user follows), a company's open positions, reports (exposes) and the user's blocked
 * company keywords.
 *
 * Companies come from the seed ("Corps"; coordinates in degrees, the app reads radians), their
 * jobs from JobDesk.jobs, their showcase from the seed's "CorpMedia" ({Corpid, MType 1 picture /
 * 2 audio / 3 video / 4 document, MediaName, MIME, Text}): on the first company call each item's
 * file is made (a picture, an opus voice clip in the opus stand-in's file layout, or the text
 * given) and stored by its FID, and the item is put into FileDesk's "media" table with the
 * company as owner, where FileDesk's media natives find it.
 *
 * Tables: "follows" {Id, UID (follower), UCID (followed), NickName, FullName, PortraitFID, BizClass,
 * BizIndustry, ProvID, CityID, CountyID, FollowMe, FollowState 1, FTime}; "corpVisits" {Id (company),
 * Count}; "exposes" {Id, UID, UCid, Cid, ObjType, ExpReason, ExpBody, ExpTime}; "shield" {BlackId,
 * UID, KeyName}; "corpMediaSeeded" {1 -> {}} once the showcase is made.
 */
public class CompanyDesk {
    static final int NOT_FOUND = -162;
    static final int NOT_LOGGED_IN = -173;
    static final int NOT_SENT = -100;
    static final double RAD = Math.PI / 180;

    // ---- lists -----------------------------------------------------------------------------

    /** [H, UQ, LocalFlag, StartIndex, GetNum, cb, #]: most open jobs first, then most fans. */
    public int RJGetRecmdCorpList(Call c) {
        List<JSONObject> rows = corps(c);
        Collections.sort(rows, (a, b) -> a.getIntValue("JobNum") != b.getIntValue("JobNum")
                ? b.getIntValue("JobNum") - a.getIntValue("JobNum")
                : Long.compare(b.getLongValue("FansNum"), a.getLongValue("FansNum")));
        c.reply(0, RjpinServer.page(rows, c.i(3), c.i(4), "CorpRecmdList"));
        return 0;
    }

    /** [H, UQ, LocalFlag, GetNum, StartIndex, cb, #]: newest registered first, those with no date last. */
    public int RJGetLastCorpList(Call c) {
        List<JSONObject> rows = corps(c);
        Collections.sort(rows, (a, b) -> {
            int d = Objects.toString(b.getString("Regdate"), "").compareTo(Objects.toString(a.getString("Regdate"), ""));
            return d != 0 ? d : Long.compare(b.getLongValue("Corpid"), a.getLongValue("Corpid"));
        });
        c.reply(0, RjpinServer.page(rows, c.i(4), c.i(3), "UserSearchCorp"));
        return 0;
    }

    /**
     * [H, UQ, GetNum, StartIndex, SearchRequest, #, cb, #]: companies whose names or intro hold
     * the keyword, in the industries, region, size and nature asked for (0 or none: any); the
     * keyword goes into the user's search history.
     */
    public int RJUserSearchCorp(Call c) {
        JSONObject req = c.json(4);
        String keyWord = req == null ? "" : String.valueOf(Json.str(req, "KeyWord")).trim();
        if ("null".equals(keyWord)) {
            keyWord = "";
        }
        List<JSONObject> rows = new ArrayList<JSONObject>();
        for (JSONObject corp : corps(c)) {
            if (matches(req, keyWord, corp)) {
                rows.add(corp);
            }
        }
        if (!keyWord.isEmpty() && c.uid() != 0) {
            record(c, keyWord);
        }
        c.reply(0, RjpinServer.page(rows, c.i(3), c.i(2), "UserSearchCorp"));
        return 0;
    }

    private static boolean matches(JSONObject req, String keyWord, JSONObject corp) {
        if (!keyWord.isEmpty()) {
            String text = (corp.getString("FullName") + " " + corp.getString("NickName") + " "
                    + corp.getString("CorpName") + " " + corp.getString("BriefIntro"))
                    .toLowerCase(Locale.ROOT);
            for (String word : keyWord.toLowerCase(Locale.ROOT).split("\\s+")) {
                if (!text.contains(word)) {
                    return false;
                }
            }
        }
        for (String key : new String[] {"ProvID", "CityID", "CountyID", "HeadCount", "BizType"}) {
            long want = Json.num(req, key);
            if (want != 0 && want != corp.getLongValue(key)) {
                return false;
            }
        }
        JSONArray industries = req == null ? null : (JSONArray) Json.get(req, "BizIndustryList");
        if (industries != null && !industries.isEmpty()) {
            boolean any = false;
            for (int i = 0; i < industries.size(); i++) {
                any |= Json.num(industries.getJSONObject(i), "BizIndustry")
                        == corp.getLongValue("BizIndustry");
            }
            return any;
        }
        return true;
    }

    /** The user's search history, shared with the job search (JobDesk's "searchRecord"). */
    private static void record(Call c, String keyWord) {
        Table records = c.store().table("searchRecord");
        for (JSONObject r : records.where(r -> r.getLongValue("Uid") == c.uid()
                && keyWord.equals(r.getString("KeyWord")))) {
            records.remove(r.getLongValue("SearchID"));
        }
        JSONObject r = new JSONObject(true);
        long id = c.store().newId();
        r.put("SearchID", id);
        r.put("Uid", c.uid());
        r.put("KeyWord", keyWord);
        r.put("Time", System.currentTimeMillis());
        records.put(id, r);
    }

    // ---- a company -------------------------------------------------------------------------

    /** [H, UQ, CorpId, cb, #]: the company's page; each call counts a visit. */
    public int RJGetCorpHome(Call c) {
        long corpId = c.l(2);
        JSONObject corp = corp(c, corpId);
        if (corp == null) {
            c.reply(NOT_FOUND, "{}");
            return 0;
        }
        Table visits = c.store().table("corpVisits");
        JSONObject v = visits.get(corpId);
        if (v == null) {
            v = new JSONObject(true);
            v.put("Count", 0);
            visits.put(corpId, v);
        }
        v.put("Count", v.getIntValue("Count") + 1);
        corp.put("ViewCount", v.getIntValue("Count"));
        c.reply(0, corp);
        return 0;
    }

    /** [H, UQ, CorpId, StartIndex, GetNum, cb, #]: the company's open positions, newest first. */
    public int RJGetCorpJobList(Call c) {
        long corpId = c.l(2);
        JSONObject corp = corp(c, corpId);
        if (corp == null) {
            c.reply(NOT_FOUND, "{}");
            return 0;
        }
        List<JSONObject> rows = new ArrayList<JSONObject>();
        for (JSONObject job : JobDesk.jobs(c)) {
            if (job.getLongValue("CorpID") == corpId) {
                rows.add(job);
            }
        }
        Collections.sort(rows, (a, b) -> Long.compare(b.getLongValue("UpdateDate"),
                a.getLongValue("UpdateDate")));
        JSONObject page = RjpinServer.page(rows, c.i(3), c.i(4), "CorpJobList");
        page.put("NickName", corp.getString("NickName"));
        page.put("FullName", corp.getString("FullName"));
        c.reply(0, page);
        return 0;
    }

    // ---- follows ---------------------------------------------------------------------------

    /** [H, UQ, CorpId, UCFollow, #, cb, #]: the logged-in user follows a company (or person). */
    public int RJPutUserAttention(Call c) {
        if (!JobDesk.loggedIn(c)) {
            c.reply(NOT_LOGGED_IN, "{}");
            return 0;
        }
        long target = c.l(2);
        JSONObject info = c.json(3);
        JSONObject corp = corp(c, target);
        if (corp == null && info == null || target == c.uid()) {
            c.reply(NOT_FOUND, "{}");
            return 0;
        }
        Table follows = c.store().table("follows");
        JSONObject f = follow(c, target);
        if (f == null) {
            f = new JSONObject(true);
            f.put("Id", c.store().newId());
            f.put("UID", c.uid());
            f.put("UCID", target);
        }
        JSONObject from = corp != null ? corp : info;
        for (String key : new String[] {"NickName", "FullName", "PortraitFID", "BizClass",
                "BizIndustry", "BizType", "ProvID", "CityID", "CountyID", "HeadCount",
                "BriefIntro", "CurJobTitle"}) {
            Object v = Json.get(from, key);
            f.put(key, v != null ? v : Json.get(info, key));
        }
        f.put("FollowMe", follows.where(o -> o.getLongValue("UID") == target
                && o.getLongValue("UCID") == c.uid()).isEmpty() ? 0 : 1);
        f.put("FollowState", 1);
        f.put("FTime", System.currentTimeMillis() / 1000);
        follows.put(f.getLongValue("Id"), f);
        JSONObject r = new JSONObject(true);
        r.put("UCID", target);
        r.put("FollowState", 1);
        c.reply(0, r);
        return 0;
    }

    /** [H, UQ, CorpId, cb, #]: stops following. */
    public int RJDelUserAttention(Call c) {
        JSONObject f = follow(c, c.l(2));
        if (f == null) {
            c.reply(NOT_FOUND, "{}");
            return 0;
        }
        c.store().table("follows").remove(f.getLongValue("Id"));
        JSONObject r = new JSONObject(true);
        r.put("UCID", c.l(2));
        r.put("FollowState", 0);
        c.reply(0, r);
        return 0;
    }

    /** [H, UQ, LocalFlag, GetNum, StartIndex, OrderBy, cb, #]: whom the user follows, newest first. */
    public int RJGetUserAttentionList(Call c) {
        List<JSONObject> rows = c.store().table("follows").where(f -> f.getLongValue("UID") == c.uid());
        ResumeDesk.seen(c, "Follow", rows.size());
        Collections.reverse(rows);
        JSONObject page = RjpinServer.page(rows, c.i(4), c.i(3), "UCFollowList");
        page.put("LocalFlag", "0");
        c.reply(0, page);
        return 0;
    }

    private static JSONObject follow(Call c, long target) {
        List<JSONObject> l = c.store().table("follows").where(f -> f.getLongValue("UID") == c.uid()
                && f.getLongValue("UCID") == target);
        return l.isEmpty() ? null : l.get(0);
    }

    // ---- reports and blocks ----------------------------------------------------------------

    /** [H, UQ, UserReport, #, cb, #]: a report needs a reason or an explanation. */
    public int RJPutUserExpose(Call c) {
        JSONObject rep = c.json(2);
        if (rep == null || Json.num(rep, "ExpReason") == 0
                && JobDesk.isEmpty(Json.str(rep, "ExpBody"))) {
            c.reply(NOT_SENT, "{}");
            return 0;
        }
        JSONObject e = new JSONObject(true);
        long id = c.store().newId();
        e.put("Id", id);
        e.put("UID", c.uid());
        e.put("UCid", Json.num(rep, "UCid"));
        e.put("Cid", Json.num(rep, "Cid"));
        e.put("ObjType", Json.num(rep, "ObjType"));
        e.put("ExpReason", Json.num(rep, "ExpReason"));
        e.put("ExpBody", Json.str(rep, "ExpBody"));
        e.put("ExpTime", Json.num(rep, "ExpTime"));
        c.store().table("exposes").put(id, e);
        JSONObject r = new JSONObject(true);
        r.put("ExpID", id);
        c.reply(0, r);
        return 0;
    }

    /** [H, UQ, LocalFlag, GetNum, StartIndex, cb, #]: the user's blocked company keywords. */
    public int RJGetUserShieldList(Call c) {
        c.reply(0, RjpinServer.page(shields(c), c.i(4), c.i(3), "UserBlackList"));
        return 0;
    }

    /** [H, UQ, Black, #, cb, #]: adds keywords (at most five in all, no repeats). */
    public int RJPutShieldCorp(Call c) {
        JSONObject put = c.json(2);
        JSONArray add = put == null ? null : (JSONArray) Json.get(put, "BlackAddList");
        if (!JobDesk.loggedIn(c) || add == null || add.isEmpty()) {
            c.reply(NOT_SENT, "{}");
            return 0;
        }
        List<JSONObject> mine = shields(c);
        JSONArray ids = new JSONArray();
        for (int i = 0; i < add.size(); i++) {
            String key = Json.str(add.getJSONObject(i), "KeyName");
            boolean known = false;
            for (JSONObject s : mine) {
                known |= s.getString("KeyName").equals(key);
            }
            if (JobDesk.isEmpty(key) || known || mine.size() >= 5) {
                continue;
            }
            JSONObject s = new JSONObject(true);
            long id = c.store().newId();
            s.put("BlackId", id);
            s.put("UID", c.uid());
            s.put("KeyName", key.trim());
            c.store().table("shield").put(id, s);
            mine.add(s);
            ids.add(id);
        }
        JSONObject r = new JSONObject(true);
        r.put("BlackIdList", ids);
        c.reply(ids.isEmpty() ? NOT_SENT : 0, r);
        return 0;
    }

    /** [H, UQ, BlackId, cb, #]. */
    public int RJDelShieldCorp(Call c) {
        JSONObject s = c.store().table("shield").get(c.i(2));
        if (s == null || s.getLongValue("UID") != c.uid()) {
            c.reply(NOT_FOUND, "{}");
            return 0;
        }
        c.store().table("shield").remove(c.i(2));
        c.reply(0, "{}");
        return 0;
    }

    private static List<JSONObject> shields(Call c) {
        return c.store().table("shield").where(s -> s.getLongValue("UID") == c.uid());
    }

    // ---- companies -------------------------------------------------------------------------

    /** The seed's companies with what the store says of them for this user. */
    static List<JSONObject> corps(Call c) {
        seedMedia(c);
        List<JSONObject> jobs = JobDesk.jobs(c);
        List<JSONObject> follows = c.store().table("follows").rows();
        List<JSONObject> media = c.store().table("media").rows();
        List<JSONObject> cmts = c.store().table("userCmt").rows();
        List<JSONObject> rows = new ArrayList<JSONObject>();
        for (JSONObject corp : c.seed().list("Corps")) {
            long id = corp.getLongValue("Corpid");
            int jobNum = 0;
            for (JSONObject j : jobs) {
                jobNum += j.getLongValue("CorpID") == id ? 1 : 0;
            }
            int fans = 0;
            int state = 0;
            for (JSONObject f : follows) {
                if (f.getLongValue("UCID") == id) {
                    fans++;
                    state |= f.getLongValue("UID") == c.uid() ? 1 : 0;
                }
            }
            int mediaNum = 0;
            for (JSONObject m : media) {
                mediaNum += m.getLongValue("ObjID") == id ? 1 : 0;
            }
            int cmtNum = 0;
            for (JSONObject m : cmts) {
                cmtNum += m.getLongValue("CmtUCID") == id ? 1 : 0;
            }
            JSONObject v = c.store().table("corpVisits").get(id);
            corp.put("JobNum", jobNum);
            corp.put("Hasinfo", c.store().table("infos").where(i -> Json.num(i, "UCID") == id).isEmpty() ? 0 : 1);
            corp.put("HasJob", jobNum > 0 ? 1 : 0);
            corp.put("FansNum", fans);
            corp.put("FansCount", fans);
            corp.put("FollowState", state);
            corp.put("HasMedia", mediaNum > 0 ? 1 : 0);
            corp.put("CmtNum", cmtNum);
            corp.put("ViewCount", v == null ? 0 : v.getIntValue("Count"));
            corp.put("Latitude", corp.getDoubleValue("Latitude") * RAD);
            corp.put("Longitude", corp.getDoubleValue("Longitude") * RAD);
            rows.add(corp);
        }
        return rows;
    }

    static JSONObject corp(Call c, long corpId) {
        for (JSONObject corp : corps(c)) {
            if (corp.getLongValue("Corpid") == corpId) {
                return corp;
            }
        }
        return null;
    }

    /** Makes the seed's showcase files once and lists them as the companies' media. */
    static synchronized void seedMedia(Call c) {
        Table done = c.store().table("corpMediaSeeded");
        if (done.get(1) != null) {
            return;
        }
        done.put(1, new JSONObject());
        long now = System.currentTimeMillis() / 1000;
        int n = 0;
        for (JSONObject item : c.seed().list("CorpMedia")) {
            int type = item.getIntValue("MType");
            String name = item.getString("MediaName");
            byte[] content;
            long duration = 0;
            try {
                if (type == 1) {
                    content = picture(name, n);
                } else if (type == 2) {
                    duration = item.getLongValue("Duration");
                    content = voice(duration);
                } else {
                    content = String.valueOf(item.getString("Text")).getBytes(StandardCharsets.UTF_8);
                }
                String fid = c.files().put(content);
                JSONObject m = new JSONObject(true);
                long id = c.store().newId();
                m.put("Id", id);
                m.put("ObjID", item.getLongValue("Corpid"));
                m.put("FID", fid);
                m.put("MediaName", name);
                m.put("MType", type);
                m.put("MIME", item.getString("MIME"));
                m.put("FileSize", content.length);
                m.put("Duration", duration);
                m.put("CTime", now - n);
                m.put("MTime", now - n);
                c.store().table("media").put(id, m);
            } catch (IOException e) {
                System.out.println("rjpin: showcase item " + name + " not made: " + e);
            }
            n++;
        }
    }

    private static byte[] picture(String name, int n) throws IOException {
        BufferedImage img = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0x3070b0 + n * 0x203010));
        g.fillRect(0, 0, 64, 48);
        g.setColor(Color.WHITE);
        g.drawString(String.valueOf(n + 1), 28, 28);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /**
     * A voice clip of durationMs of a quiet tone, encoded the way the app's recorder writes its
     * files (the opus stand-in's layout: header, then size-prefixed packets).
     */
    private static byte[] voice(long durationMs) {
        OpusCodec codec = OpusCodec.instance();
        long h = codec.encodeInit(16000, 1, 16000, 1, 1, 10);
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] pcm = new byte[320];
        byte[] out = new byte[4096];
        for (int frame = 0; frame < durationMs / 10; frame++) {
            for (int i = 0; i < 160; i++) {
                short s = (short) (2000 * Math.sin(2 * Math.PI * 440 * (frame * 160 + i) / 16000.0));
                pcm[2 * i] = (byte) s;
                pcm[2 * i + 1] = (byte) (s >> 8);
            }
            int len = codec.encode(h, pcm, 0, pcm.length, 0, out, 0, out.length);
            body.write(out, 0, Math.max(0, len));
        }
        codec.encodeCl(h);
        byte[] head = new byte[codec.getOpusHeadLen()];
        codec.buildOpusHead(h, head, 0, 2, durationMs, System.currentTimeMillis());
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        file.write(head, 0, head.length);
        byte[] b = body.toByteArray();
        file.write(b, 0, b.length);
        return file.toByteArray();
    }
}
