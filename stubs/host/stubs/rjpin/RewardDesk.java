package stubs.rjpin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubs.rjpin.RjpinServer.Call;
import stubs.rjpin.RjpinServer.Json;
import stubs.rjpin.RjpinServer.Table;

/**
 * Stands in for the rjpin server's rewards (bounty recruiting): the reward posts (the seed's jobs
 * with RewardFlag 1) and their search, recommending myself (a statement with an optional voice
 * clip, video and file) or someone from my pool of candidates for a post, the pool itself, my
 * list of bounties with their read flags and progress events, and proof of employment. All of it
 * is asked through RewardModule (callback "moduleDispatch"), whose readers want lower-case keys
 * and quoted values (JobDesk.reply gives that form).
 *
 * Tables: "rewardCandidate" {RecmdObjID, Uid (whose pool), UserName, Phone, Email, JobTitle,
 * JobStatus, RecmdDesc, CVFID, CVSize, CVMIME, ObjUID (the account with that mobile, else 0)};
 * "reward" {RecmdID, Uid (who recommended), RecmdType (1 myself, 2 someone), CorpID, DutyID,
 * RecmdObjID, ObjUID, the statement and media keys, ReadBy [uids that saw the latest event]};
 * "rewardEvent" {EventID, RecmdID, RecmdType, RecmdEvent (the step, 1 recommended ... 7 on
 * board), REventFlag (10: proof of employment handed in), EventDesc, EventTime};
 * "rewardLocal" {uid -> Rows: the reward list this user's module fetched last};
 * "rewardOnBoard" {RecmdID, Uid, BoardTime, DutyTitle, Department, Inductor, IMobile,
 * ContractFlag, RecmdDesc}.
 */
public class RewardDesk {
    static final int FAILED = -1;
    static final int NOT_LOGGED_IN = -173;
    /** The app's code for "this person was already recommended for this post". */
    static final int ALREADY_RECOMMENDED = -312;
    static final int SELF = 1;
    static final int OTHERS = 2;
    static final int EVENT_RECOMMENDED = 1;
    static final int EVENT_ON_BOARD = 7;
    static final int FLAG_PROOF_SUBMITTED = 10;
    static final String MOBILE = "1[3-9]\\d{9}";

    // ---- reward posts ----------------------------------------------------------------------

    /** [H, RQ, local, getNum, startIndex, keyword, #, cb, #]: reward posts, newest first. */
    public int ntvGetRewardList(Call c) {
        Table local = c.store().table("rewardLocal");
        List<JSONObject> rows;
        if (c.i(2) == 1) {
            JSONObject last = local.get(c.uid());
            rows = new ArrayList<JSONObject>();
            if (last != null) {
                for (Object o : last.getJSONArray("Rows")) {
                    rows.add((JSONObject) o);
                }
            }
        } else {
            rows = rewardPosts(c, c.s(5));
        }
        JSONObject page = RjpinServer.page(rows, c.i(4), c.i(3), "JobRewdList");
        if (c.i(2) != 1 && c.i(4) == 0) {
            JSONObject keep = new JSONObject();
            keep.put("Rows", page.getJSONArray("JobRewdList"));
            local.put(c.uid(), keep);
        }
        JobDesk.reply(c, 0, page);
        return 0;
    }

    static List<JSONObject> rewardPosts(Call c, String keyword) {
        String kw = keyword == null ? "" : keyword.trim();
        List<JSONObject> rows = new ArrayList<JSONObject>();
        for (JSONObject job : JobDesk.jobs(c)) {
            if (job.getIntValue("RewardFlag") != 1 || !kw.isEmpty() && !contains(job, kw)) {
                continue;
            }
            JSONObject row = new JSONObject(true);
            for (String k : new String[] {"CorpID", "DutyID", "DutyTitle", "FullName", "NickName",
                    "PortraitFID", "JobLoc", "MinSalary", "MaxSalary", "DipLoma", "IssueDate",
                    "UpdateDate", "RewardFlag", "RewardFee", "RewardBgn", "RewardEnd",
                    "DutyDesc"}) {
                if (job.get(k) != null) {
                    row.put(k, job.get(k));
                }
            }
            rows.add(row);
        }
        Collections.sort(rows, (a, b) -> Long.compare(b.getLongValue("IssueDate"),
                a.getLongValue("IssueDate")));
        return rows;
    }

    private static boolean contains(JSONObject job, String kw) {
        for (String k : new String[] {"DutyTitle", "FullName", "NickName", "JobLoc", "DutyDesc"}) {
            String v = job.getString(k);
            if (v != null && v.contains(kw)) {
                return true;
            }
        }
        return false;
    }

    // ---- my bounties: counts, read flag, list, details, events ------------------------------

    /** [H]: how many bounties I take part in (sync). */
    public long ntvGetUserRewardTotalNum(Call c) {
        return mine(c).size();
    }

    /** [H]: how many of them have news I have not opened (sync). */
    public long ntvGetUserRewardUnReadNum(Call c) {
        int n = 0;
        for (JSONObject r : mine(c)) {
            if (!read(r, c.uid())) {
                n++;
            }
        }
        return n;
    }

    /** [H, recmdId]: I have seen the latest news of that bounty (sync). */
    public int ntvSetUserRewardReadFlag(Call c) {
        JSONObject r = c.store().table("reward").get(c.l(1));
        if (r == null || !involves(r, c.uid())) {
            return FAILED;
        }
        if (!read(r, c.uid())) {
            r.getJSONArray("ReadBy").add(c.uid());
        }
        return 0;
    }

    /** [H, RQ, local, getNum, startIndex, cb, #]: my bounties, latest news first. */
    public int ntvGetMyRewardList(Call c) {
        List<JSONObject> rows = new ArrayList<JSONObject>();
        for (JSONObject r : mine(c)) {
            JSONObject job = JobDesk.job(c, r.getLongValue("CorpID"), r.getLongValue("DutyID"));
            JSONObject last = events(c, r.getLongValue("RecmdID")).get(0);
            JSONObject row = new JSONObject(true);
            row.put("RecmdID", r.getLongValue("RecmdID"));
            row.put("RecmdType", r.getIntValue("RecmdType"));
            row.put("RecmdUID", r.getLongValue("Uid"));
            row.put("RecmdName", JobDesk.nickName(c, r.getLongValue("Uid")));
            row.put("ObjUID", r.getLongValue("ObjUID"));
            row.put("ObjUName", r.getString("ObjUName") == null ? "" : r.getString("ObjUName"));
            row.put("DutyTitle", job.getString("DutyTitle"));
            row.put("FullName", job.getString("FullName"));
            row.put("JobLoc", job.getString("JobLoc"));
            row.put("MinSalary", job.getIntValue("MinSalary"));
            row.put("MaxSalary", job.getIntValue("MaxSalary"));
            row.put("DipLoma", job.getIntValue("DipLoma"));
            row.put("RewardFee", job.getIntValue("RewardFee"));
            row.put("RewardBgn", job.getLongValue("RewardBgn"));
            row.put("RewardEnd", job.getLongValue("RewardEnd"));
            row.put("RecmdEvent", last.getIntValue("RecmdEvent"));
            row.put("EventTime", last.getLongValue("EventTime"));
            row.put("ReadFlag", read(r, c.uid()) ? 1 : 0);
            rows.add(row);
        }
        Collections.sort(rows, (a, b) -> Long.compare(b.getLongValue("EventTime"),
                a.getLongValue("EventTime")) != 0 ? Long.compare(b.getLongValue("EventTime"),
                a.getLongValue("EventTime")) : Long.compare(b.getLongValue("RecmdID"),
                a.getLongValue("RecmdID")));
        JobDesk.reply(c, 0, RjpinServer.page(rows, c.i(4), c.i(3), "JobRewdMyList"));
        return 0;
    }

    /** [H, RQ, recmdId, cb, #]: the bounty's job and what was handed in for it. */
    public int ntvRewardGetMyInfo(Call c) {
        JSONObject r = c.store().table("reward").get(c.l(2));
        if (r == null || !involves(r, c.uid())) {
            c.reply(FAILED, "{}");
            return 0;
        }
        JSONObject info = JobDesk.job(c, r.getLongValue("CorpID"), r.getLongValue("DutyID"));
        for (String k : new String[] {"RecmdID", "RecmdType", "RecmdDesc", "AudioFID",
                "ADuration", "VideoFID", "VDuration", "AttachFID", "AttSize", "Attmime",
                "AttTitle", "CVFID", "CVTitle", "RecmdObjID", "ObjUID"}) {
            if (r.get(k) != null) {
                info.put(k, r.get(k));
            }
        }
        JSONObject cand = c.store().table("rewardCandidate").get(r.getLongValue("RecmdObjID"));
        if (cand != null) {
            info.put("CandidateId", cand.getLongValue("RecmdObjID"));
            info.put("cndUid", cand.getLongValue("ObjUID"));
            info.put("ObjUName", cand.getString("UserName"));
            info.put("ObjPhone", cand.getString("Phone"));
            info.put("ObjEmail", cand.getString("Email"));
            info.put("ObjJobTitle", cand.getString("JobTitle"));
            info.put("ObjJobStatus", cand.getIntValue("JobStatus"));
        }
        c.reply(0, info);
        return 0;
    }

    /** [H, recmdId, RQ, getNum, startIndex, cb, #]: the bounty's progress, latest first. */
    public int ntvGetRewardEventList(Call c) {
        JSONObject r = c.store().table("reward").get(c.l(1));
        if (r == null || !involves(r, c.uid())) {
            c.reply(FAILED, "{}");
            return 0;
        }
        JSONObject page = RjpinServer.page(events(c, c.l(1)), c.i(4), c.i(3), "RewdEventList");
        c.reply(0, page);
        return 0;
    }

    // ---- recommending ----------------------------------------------------------------------

    /** [H, RQ, statement json, #, cb, #]: recommends myself; a second time updates the first. */
    public int ntvRewardRecmdMe(Call c) {
        JSONObject put = c.json(2);
        JSONObject job = put == null ? null : rewardJob(c, put);
        if (!JobDesk.loggedIn(c)) {
            c.reply(NOT_LOGGED_IN, "{}");
            return 0;
        }
        if (job == null || JobDesk.isEmpty(Json.str(put, "RecmdDesc"))) {
            c.reply(FAILED, "{}");
            return 0;
        }
        Table rewards = c.store().table("reward");
        JSONObject r = rewards.get(Json.num(put, "RecmdId"));
        if (r == null || r.getLongValue("Uid") != c.uid() || r.getIntValue("RecmdType") != SELF) {
            r = null;
            for (JSONObject o : rewards.where(o -> o.getLongValue("Uid") == c.uid()
                    && o.getIntValue("RecmdType") == SELF
                    && o.getLongValue("DutyID") == job.getLongValue("DutyID"))) {
                r = o;
            }
        }
        boolean created = r == null;
        if (created) {
            r = newReward(c, SELF, job);
        }
        r.put("RecmdDesc", Json.str(put, "RecmdDesc"));
        copy(put, r, "AudioFID", "AudioFID", "ADuration", "ADuration", "AMIME", "AMIME",
                "VideoFID", "VideoFID", "VDuration", "VDuration", "VMIME", "VMIME",
                "AttachFid", "AttachFID", "AttachSize", "AttSize", "ATTMIME", "Attmime",
                "AttTitle", "AttTitle");
        if (created) {
            addEvent(c, r, EVENT_RECOMMENDED, EVENT_RECOMMENDED, "");
        }
        JSONObject ok = new JSONObject(true);
        ok.put("RecmdID", r.getLongValue("RecmdID"));
        JobDesk.reply(c, 0, ok);
        return 0;
    }

    /**
     * [H, RQ, json, #, cb, #]: recommends someone (name and mobile required) for a post; the person
     * joins (or updates) my pool. The same person twice for one post is refused (-312) unless the
     * call names the recommendation it changes (RecmdID).
     */
    public int ntvRewardRecmdOther(Call c) {
        JSONObject put = c.json(2);
        JSONObject job = put == null ? null : rewardJob(c, put);
        if (!JobDesk.loggedIn(c)) {
            c.reply(NOT_LOGGED_IN, "{}");
            return 0;
        }
        if (job == null || !validPerson(put)) {
            c.reply(FAILED, "{}");
            return 0;
        }
        Table rewards = c.store().table("reward");
        JSONObject r = rewards.get(Json.num(put, "RecmdID"));
        if (r != null && (r.getLongValue("Uid") != c.uid() || r.getIntValue("RecmdType") != OTHERS)) {
            c.reply(FAILED, "{}");
            return 0;
        }
        JSONObject cand = candidate(c, put, r == null ? 0 : r.getLongValue("RecmdObjID"));
        boolean created = r == null;
        if (created) {
            long objId = cand.getLongValue("RecmdObjID");
            if (!rewards.where(o -> o.getLongValue("Uid") == c.uid()
                    && o.getLongValue("RecmdObjID") == objId
                    && o.getLongValue("DutyID") == job.getLongValue("DutyID")).isEmpty()) {
                c.reply(ALREADY_RECOMMENDED, "{}");
                return 0;
            }
            r = newReward(c, OTHERS, job);
        }
        r.put("RecmdObjID", cand.getLongValue("RecmdObjID"));
        r.put("ObjUID", cand.getLongValue("ObjUID"));
        r.put("ObjUName", cand.getString("UserName"));
        r.put("RecmdDesc", Json.str(put, "RecmdDesc"));
        copy(put, r, "CVFID", "CVFID", "CVTitle", "CVTitle", "CVMIME", "Attmime", "CVSize",
                "AttSize");
        if (created) {
            addEvent(c, r, EVENT_RECOMMENDED, EVENT_RECOMMENDED, "");
        }
        JSONObject ok = new JSONObject(true);
        ok.put("RecmdID", r.getLongValue("RecmdID"));
        JobDesk.reply(c, 0, ok);
        return 0;
    }

    // ---- the pool of candidates -------------------------------------------------------------

    /** [H, RQ, json, #, cb, #]: adds a person (RecmdObjID 0) or edits one of my pool. */
    public int ntvRewardCandidateAdd(Call c) {
        JSONObject put = c.json(2);
        if (!JobDesk.loggedIn(c)) {
            c.reply(NOT_LOGGED_IN, "{}");
            return 0;
        }
        if (put == null || !validPerson(put)) {
            c.reply(FAILED, "{}");
            return 0;
        }
        long id = Json.num(put, "RecmdObjID");
        JSONObject known = c.store().table("rewardCandidate").get(id);
        if (id != 0 && (known == null || known.getLongValue("Uid") != c.uid())) {
            c.reply(FAILED, "{}");
            return 0;
        }
        JSONObject cand = candidate(c, put, id);
        JSONObject ok = new JSONObject(true);
        ok.put("RecmdObjID", cand.getLongValue("RecmdObjID"));
        JobDesk.reply(c, 0, ok);
        return 0;
    }

    /** [H, RQ, 0, getNum, startIndex, act, #, cb, #]: my pool. */
    public int ntvRewardCandidateGetList(Call c) {
        List<JSONObject> rows = c.store().table("rewardCandidate").where(
                o -> o.getLongValue("Uid") == c.uid());
        JSONObject page = RjpinServer.page(rows, c.i(4), c.i(3), "RecmdObjList");
        if (rows.isEmpty()) {
            page.remove("RecmdObjList");
        }
        JobDesk.reply(c, 0, page);
        return 0;
    }

    /** [H, RQ, recmdObjId, cb, #]: removes a person from my pool. */
    public int ntvRewardCandidateDelete(Call c) {
        Table t = c.store().table("rewardCandidate");
        JSONObject cand = t.get(c.l(2));
        if (cand == null || cand.getLongValue("Uid") != c.uid()) {
            c.reply(FAILED, "{}");
            return 0;
        }
        t.remove(c.l(2));
        c.reply(0, "{}");
        return 0;
    }

    // ---- proof of employment ----------------------------------------------------------------

    /**
     * [H, RQ, json, #, cb, #]: proof that the one recommended started the job (RecmdID, BoardTime,
     * Inductor and IMobile required); handed in once per bounty.
     */
    public int ntvRewardOnBoardPut(Call c) {
        JSONObject put = c.json(2);
        JSONObject r = put == null ? null : c.store().table("reward").get(Json.num(put, "RecmdID"));
        if (!JobDesk.loggedIn(c)) {
            c.reply(NOT_LOGGED_IN, "{}");
            return 0;
        }
        if (r == null || !involves(r, c.uid())
                || c.store().table("rewardOnBoard").get(r.getLongValue("RecmdID")) != null) {
            c.reply(FAILED, "{}");
            return 0;
        }
        for (String k : new String[] {"BoardTime", "Inductor", "IMobile"}) {
            if (JobDesk.isEmpty(Json.str(put, k))) {
                c.reply(FAILED, "{}");
                return 0;
            }
        }
        JSONObject proof = new JSONObject(true);
        proof.putAll(put);
        proof.put("Uid", c.uid());
        c.store().table("rewardOnBoard").put(r.getLongValue("RecmdID"), proof);
        addEvent(c, r, EVENT_ON_BOARD, FLAG_PROOF_SUBMITTED,
                "入职时间 " + Json.str(put, "BoardTime") + "，入职证明已提交");
        c.reply(0, "{}");
        return 0;
    }

    // ---- helpers ---------------------------------------------------------------------------

    /** The reward post the submission names (CorpID, DutyID), or null. */
    private static JSONObject rewardJob(Call c, JSONObject put) {
        JSONObject job = JobDesk.job(c, Json.num(put, "CorpID"), Json.num(put, "DutyID"));
        return job != null && job.getIntValue("RewardFlag") == 1 ? job : null;
    }

    private static boolean validPerson(JSONObject put) {
        String mail = Json.str(put, "Email");
        return !JobDesk.isEmpty(Json.str(put, "UserName"))
                && Json.str(put, "Phone") != null && Json.str(put, "Phone").matches(MOBILE)
                && (JobDesk.isEmpty(mail) || mail.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"));
    }

    /** The person of my pool with this id, else with this mobile, else a new one; updated. */
    private static JSONObject candidate(Call c, JSONObject put, long id) {
        Table t = c.store().table("rewardCandidate");
        JSONObject cand = id == 0 ? null : t.get(id);
        if (cand == null) {
            String phone = Json.str(put, "Phone");
            List<JSONObject> same = t.where(o -> o.getLongValue("Uid") == c.uid()
                    && phone.equals(o.getString("Phone")));
            cand = same.isEmpty() ? null : same.get(0);
        }
        if (cand == null) {
            cand = new JSONObject(true);
            cand.put("RecmdObjID", c.store().newId());
            cand.put("Uid", c.uid());
            t.put(cand.getLongValue("RecmdObjID"), cand);
        }
        copy(put, cand, "UserName", "UserName", "Phone", "Phone", "Email", "Email", "JobTitle",
                "JobTitle", "RecmdDesc", "RecmdDesc", "CVFID", "CVFID", "CVSize", "CVSize",
                "CVMIME", "CVMIME");
        cand.put("JobStatus", (int) Json.num(put, "JobStatus"));
        JSONObject account = c.store().table("accounts").first("Account", cand.getString("Phone"));
        cand.put("ObjUID", account == null ? 0 : account.getLongValue("UID"));
        return cand;
    }

    private static JSONObject newReward(Call c, int type, JSONObject job) {
        JSONObject r = new JSONObject(true);
        r.put("RecmdID", c.store().newId());
        r.put("Uid", c.uid());
        r.put("RecmdType", type);
        r.put("CorpID", job.getLongValue("CorpID"));
        r.put("DutyID", job.getLongValue("DutyID"));
        r.put("RecmdObjID", 0L);
        r.put("ObjUID", 0L);
        c.store().table("reward").put(r.getLongValue("RecmdID"), r);
        return r;
    }

    /**
     * News on a bounty: everyone in it has something unread again, and the others in it find it
     * in their feed (dynamic 50).
     */
    private static void addEvent(Call c, JSONObject r, int step, int flag, String desc) {
        JSONObject e = new JSONObject(true);
        e.put("EventID", c.store().newId());
        e.put("RecmdID", r.getLongValue("RecmdID"));
        e.put("RecmdType", r.getIntValue("RecmdType"));
        e.put("RecmdEvent", step);
        e.put("REventFlag", flag);
        e.put("EventDesc", desc);
        e.put("EventTime", System.currentTimeMillis() / 1000);
        c.store().table("rewardEvent").put(e.getLongValue("EventID"), e);
        r.put("ReadBy", new JSONArray());
        JSONObject job = JobDesk.job(c, r.getLongValue("CorpID"), r.getLongValue("DutyID"));
        for (long uid : new long[] {r.getLongValue("Uid"), r.getLongValue("ObjUID")}) {
            if (uid != 0 && uid != c.uid()) {
                MessageDesk.addDynamic(uid, 50, c.uid(), job.getString("DutyTitle")
                        + (desc.isEmpty() ? "" : "：" + desc), "");
            }
        }
    }

    /** The bounty's events, latest first. */
    private static List<JSONObject> events(Call c, long recmdId) {
        List<JSONObject> l = c.store().table("rewardEvent").where(
                e -> e.getLongValue("RecmdID") == recmdId);
        Collections.reverse(l);
        return l;
    }

    /** How many of my bounties have news I have not seen (the home page's badge). */
    static int unread(Call c) {
        return (int) mine(c).stream().filter(r -> !read(r, c.uid())).count();
    }

    private static List<JSONObject> mine(Call c) {
        long uid = c.uid();
        return uid == 0 ? new ArrayList<JSONObject>()
                : c.store().table("reward").where(r -> involves(r, uid));
    }

    private static boolean involves(JSONObject r, long uid) {
        return uid != 0 && (r.getLongValue("Uid") == uid || r.getLongValue("ObjUID") == uid);
    }

    private static boolean read(JSONObject r, long uid) {
        return r.getJSONArray("ReadBy").contains(uid);
    }

    /** Copies the keys present (pairs: from key, to key). */
    private static void copy(JSONObject from, JSONObject to, String... keys) {
        for (int i = 0; i < keys.length; i += 2) {
            String v = Json.str(from, keys[i]);
            if (!JobDesk.isEmpty(v)) {
                to.put(keys[i + 1], v);
            }
        }
    }
}
