package stubs.rjpin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import stubs.rjpin.RjpinServer.Call;
import stubs.rjpin.RjpinServer.Json;
import stubs.rjpin.RjpinServer.Table;

/**
 * Stands in for the rjpin server's jobs, searches and applications: the job intent and the jobs
 * recommended for it (with a match score), job search by keyword, region, industry and the
 * filters of the result screens (with each user's search history and the hot words of all
 * searches), the jobs and companies inside a map area, a job's details, applications and the list
 * of them, the resume check before applying, job-fit assessments, e-mail notices and reviews.
 *
 * Jobs and companies come from the seed ("Jobs", "Corps"; questions under "Assess", keyed by
 * DutyID, with the CorrectChoice the server scores by). Coordinates in the seed are degrees; the
 * app reads and sends radians.
 *
 * Tables: "jobIntent" {uid -> JobIntent}; "userCard" {uid -> UserInfo} (read for the resume check:
 * a full name, a mobile or e-mail, and a job intent with a title are required); "searchRecord"
 * {Uid, KeyWord, SearchID, Time}; "hotWord" {KeyWord, Count}; "jobApply" {Uid, CorpID, DutyID,
 * ApplyTime}; "jobAssess" {Uid, CorpID, DutyID, Score}; "userCmt" {CmtID, UCID (author), CmtUCID
 * (the company or person reviewed), DutyID, ...}.
 *
 * Calls made through RewardModule (callback "moduleDispatch") get the module's form of the same
 * answer: lower-case keys and quoted values.
 */
public class JobDesk {
    static final int NOT_FOUND = -1;
    static final int NOT_LOGGED_IN = -173;
    static final int NOT_SENT = -100;
    static final long WEEK = 7 * 24 * 3600;
    static final double RAD = Math.PI / 180;

    // ---- job intent ------------------------------------------------------------------------

    /** The user's job intent; what the user never set is answered at zero (JobIntent's codes). */
    public int RJGetJobIntent(Call c) {
        JSONObject intent = c.store().table("jobIntent").get(c.uid());
        JSONObject answer = new JSONObject(true);
        for (String k : new String[] {"JobState", "SynJobIntent", "JobType", "Salary", "JobLocProv",
                "JobLocCity", "JobLocCounty", "Industry", "FillRatio"}) {
            if (Json.get(intent, k) == null) {
                answer.put(k, 0);
            }
        }
        if (intent != null) {
            answer.putAll(intent);
        }
        reply(c, 0, answer);
        return 0;
    }

    public int RJPutJobIntent(Call c) {
        JSONObject put = c.json(2);
        if (put == null || c.uid() == 0) {
            c.reply(NOT_FOUND, "{}");
            return 0;
        }
        JSONObject intent = c.store().table("jobIntent").get(c.uid());
        if (intent == null) {
            intent = new JSONObject(true);
        }
        for (String k : put.keySet()) {
            intent.keySet().removeIf(old -> old.equalsIgnoreCase(k));
        }
        intent.putAll(put);
        c.store().table("jobIntent").put(c.uid(), intent);
        c.reply(0, "{}");
        return 0;
    }

    // ---- recommended jobs ------------------------------------------------------------------

    /**
     * [H, UQ, localFlag, startIndex, getNum, cb, #]: without a job intent, all jobs, newest first;
     * with one, the jobs of the desired title (or, without a title, those meeting it at all),
     * best match first.
     */
    public int RJGetRecommendJobList(Call c) {
        final JSONObject intent = c.store().table("jobIntent").get(c.uid());
        List<JSONObject> rows = new ArrayList<JSONObject>();
        for (JSONObject job : jobs(c)) {
            int score = matchScore(c, intent, job);
            job.put("MatchScore", score);
            String title = intent == null ? null : Json.str(intent, "JobTitle");
            if (!hasIntent(intent) || (isEmpty(title) ? score > 0 : textMatches(job.getString("DutyTitle"), title))) {
                rows.add(job);
            }
        }
        Collections.sort(rows, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                int d = b.getIntValue("MatchScore") - a.getIntValue("MatchScore");
                return d != 0 ? d : Long.compare(b.getLongValue("UpdateDate"), a.getLongValue("UpdateDate"));
            }
        });
        reply(c, 0, RjpinServer.page(rows, c.i(3), c.i(4), "JobRecmdList"));
        return 0;
    }

    static boolean hasIntent(JSONObject intent) {
        return intent != null && (!isEmpty(Json.str(intent, "JobTitle")) || Json.num(intent, "Salary") > 0);
    }

    /** 0..10: the title (5), the city (2), the salary (2) and the industry (1) of the intent. */
    static int matchScore(Call c, JSONObject intent, JSONObject job) {
        if (!hasIntent(intent)) {
            return 0;
        }
        int score = 0;
        String title = Json.str(intent, "JobTitle");
        if (!isEmpty(title) && textMatches(job.getString("DutyTitle"), title)) {
            score += 5;
        }
        long city = Json.num(intent, "JobLocCity");
        String loc = Json.str(intent, "JobLoc");
        if (city != 0 && city == job.getLongValue("CityID")
                || !isEmpty(loc) && job.getString("JobLoc") != null && loc.contains(job.getString("JobLoc"))) {
            score += 2;
        }
        long salary = Json.num(intent, "Salary");
        if (salary > 0 && job.getLongValue("MaxSalary") >= salary) {
            score += 2;
        }
        long industry = Json.num(intent, "Industry");
        if (industry != 0 && industry == job.getLongValue("BizIndustry")) {
            score += 1;
        }
        return score;
    }

    /** Whether the text holds the words asked for (all of them), ignoring case. */
    static boolean textMatches(String text, String words) {
        if (text == null) {
            return false;
        }
        String t = text.toLowerCase(Locale.ROOT).replace(" ", "");
        for (String w : words.trim().toLowerCase(Locale.ROOT).split("\\s+")) {
            if (!w.isEmpty() && !t.contains(w)) {
                return false;
            }
        }
        return true;
    }

    // ---- search ----------------------------------------------------------------------------

    /**
     * [H, UQ, a, b, JobSearchRequest, #, cb, #]: the service passes (getNum, startIndex) and
     * RewardModule (0, 20); the request's own startIndex/getNum win when it has them.
     */
    public int RJGetSearchJobList(Call c) {
        JSONObject req = lenient(c.s(4));
        int a = c.i(2);
        int b = c.i(3);
        int start = Math.min(a, b);
        int num = Math.max(a, b);
        if (Json.get(req, "getNum") != null && Json.num(req, "getNum") > 0) {
            num = (int) Json.num(req, "getNum");
            start = (int) Json.num(req, "startIndex");
        }
        String keyWord = Json.str(req, "keyWord");
        keyWord = keyWord == null ? "" : keyWord.trim();
        if (!keyWord.isEmpty() && start == 0) {
            record(c, keyWord);
        }
        List<JSONObject> rows = new ArrayList<JSONObject>();
        JSONObject intent = c.store().table("jobIntent").get(c.uid());
        for (JSONObject job : jobs(c)) {
            if (matches(req, keyWord, job)) {
                job.put("MatchScore", matchScore(c, intent, job));
                rows.add(job);
            }
        }
        sortNewestFirst(rows);
        JSONObject page = RjpinServer.page(rows, start, num, "JobSearchList");
        if (rows.isEmpty()) {
            page.remove("JobSearchList");
        }
        reply(c, 0, page);
        return 0;
    }

    /** The filters of SearchJobActivity, AllJobActivity(1) and SearchJobActivityMore. */
    static boolean matches(JSONObject req, String keyWord, JSONObject job) {
        if (!keyWord.isEmpty() && !textMatches(job.getString("DutyTitle") + " " + job.getString("FullName")
                + " " + job.getString("NickName") + " " + job.getString("DutyDesc"), keyWord)) {
            return false;
        }
        if (!same(req, "provID", job, "ProvID") || !same(req, "cityID", job, "CityID")
                || !same(req, "countyID", job, "CountyID") || !same(req, "jobType", job, "JobType")
                || !same(req, "diploma", job, "DipLoma") || !same(req, "jobYear", job, "JobYear")
                || !same(req, "bizType", job, "BizType") || !same(req, "headCount", job, "CorpScale")) {
            return false;
        }
        Object list = Json.get(req, "bizIndustryList");
        if (list instanceof JSONArray && !((JSONArray) list).isEmpty()) {
            Set<Long> industries = new HashSet<Long>();
            for (Object o : (JSONArray) list) {
                if (o instanceof JSONObject && Json.num((JSONObject) o, "bizIndustry") != 0) {
                    industries.add(Json.num((JSONObject) o, "bizIndustry"));
                }
            }
            if (!industries.isEmpty() && !industries.contains(job.getLongValue("BizIndustry"))) {
                return false;
            }
        }
        // Post date: 不限, today, 3 days, a week, two weeks, a month.
        long[] days = {0, 1, 3, 7, 14, 30};
        int jobTime = (int) Json.num(req, "jobTime");
        if (jobTime > 0 && jobTime < days.length
                && job.getLongValue("UpdateDate") < System.currentTimeMillis() / 1000 - days[jobTime] * 86400) {
            return false;
        }
        // Salary range index as in the salary_range array; the job's range must meet it.
        long[][] ranges = {{0, Long.MAX_VALUE}, {0, 1999}, {2000, 3999}, {4000, 5999}, {6000, 7999},
                {8000, 9999}, {10000, 14999}, {15000, 19999}, {20000, Long.MAX_VALUE}};
        int range = (int) Math.max(Json.num(req, "salaryRange"), Json.num(req, "saraly"));
        if (range > 0 && range < ranges.length) {
            long min = job.getLongValue("MinSalary");
            long max = job.getLongValue("MaxSalary");
            if (max < ranges[range][0] || min > ranges[range][1]) {
                return false;
            }
        }
        return true;
    }

    private static boolean same(JSONObject req, String key, JSONObject job, String jobKey) {
        long v = Json.num(req, key);
        return v == 0 || v == job.getLongValue(jobKey);
    }

    /** Remembers the user's keyword (once, newest first) and counts it for the hot words. */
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
        Table hot = c.store().table("hotWord");
        JSONObject h = hot.first("KeyWord", keyWord);
        if (h == null) {
            h = new JSONObject(true);
            h.put("SearchID", c.store().newId());
            h.put("KeyWord", keyWord);
            h.put("Count", 0);
            hot.put(h.getLongValue("SearchID"), h);
        }
        h.put("Count", h.getIntValue("Count") + 1);
    }

    /** [H, UQ, localFlag, startIndex, getNum, cb, #]: the user's keywords, newest first. */
    public int RJGetSearchJobRecord(Call c) {
        List<JSONObject> rows = new ArrayList<JSONObject>();
        for (JSONObject r : c.store().table("searchRecord").where(r -> r.getLongValue("Uid") == c.uid())) {
            JSONObject h = new JSONObject(true);
            h.put("SearchID", r.getLongValue("SearchID"));
            h.put("KeyWord", r.getString("KeyWord"));
            rows.add(0, h);
        }
        reply(c, 0, RjpinServer.page(rows, c.i(3), c.i(4), "JobSearchKeywdList"));
        return 0;
    }

    /** [H]: forgets the user's keywords; no callback. */
    public int RJCleanSearchJobRecord(Call c) {
        Table records = c.store().table("searchRecord");
        int n = 0;
        for (JSONObject r : records.where(r -> r.getLongValue("Uid") == c.uid())) {
            records.remove(r.getLongValue("SearchID"));
            n++;
        }
        return n;
    }

    /**
     * [H, UQ, localflag, startIndex, getNum, cb, #]: the keywords searched most by everyone, then
     * the titles of the most applied-for jobs.
     */
    public int RJGetSearchJobHotWordList(Call c) {
        List<JSONObject> hot = c.store().table("hotWord").rows();
        Collections.sort(hot, (a, b) -> b.getIntValue("Count") - a.getIntValue("Count"));
        Map<String, JSONObject> words = new LinkedHashMap<String, JSONObject>();
        for (JSONObject h : hot) {
            words.put(h.getString("KeyWord"), word(h.getLongValue("SearchID"), h.getString("KeyWord")));
        }
        List<JSONObject> jobs = jobs(c);
        Collections.sort(jobs, (a, b) -> b.getIntValue("ApplyCount") - a.getIntValue("ApplyCount"));
        for (JSONObject job : jobs) {
            if (!words.containsKey(job.getString("DutyTitle"))) {
                words.put(job.getString("DutyTitle"), word(job.getLongValue("DutyID"), job.getString("DutyTitle")));
            }
        }
        reply(c, 0, RjpinServer.page(new ArrayList<JSONObject>(words.values()), c.i(3), c.i(4), "JobHotwordList"));
        return 0;
    }

    private static JSONObject word(long id, String keyWord) {
        JSONObject h = new JSONObject(true);
        h.put("SearchID", id);
        h.put("KeyWord", keyWord);
        return h;
    }

    // ---- map -------------------------------------------------------------------------------

    /** [H, UQ, JobRequest, #, cb, #]: the jobs inside the area, nearest to the user first. */
    public int RJGetSearchMapJobList(Call c) {
        JSONObject req = c.json(2);
        List<JSONObject> rows = inArea(c, req);
        reply(c, 0, mapPage(rows, req, "JobMapList"));
        return 0;
    }

    /** [H, UQ, JobRequest, #, cb, #]: the companies inside the area with the jobs they offer. */
    public int RJGetMapCorpList(Call c) {
        JSONObject req = c.json(2);
        Map<Long, JSONObject> corps = new LinkedHashMap<Long, JSONObject>();
        for (JSONObject job : inArea(c, req)) {
            JSONObject corp = corps.get(job.getLongValue("CorpID"));
            if (corp == null) {
                corp = new JSONObject(true);
                for (String k : new String[] {"CorpID", "FullName", "NickName", "PortraitFID",
                        "Address", "Latitude", "Longitude", "CityID", "DutyID", "DutyTitle",
                        "MinSalary", "MaxSalary", "JobLoc"}) {
                    corp.put(k, job.get(k));
                }
                corp.put("JobNum", 0);
                corps.put(job.getLongValue("CorpID"), corp);
            }
            corp.put("JobNum", corp.getIntValue("JobNum") + 1);
        }
        reply(c, 0, mapPage(new ArrayList<JSONObject>(corps.values()), req, "CorpMapList"));
        return 0;
    }

    private static JSONObject mapPage(List<JSONObject> rows, JSONObject req, String key) {
        JSONObject page = RjpinServer.page(rows, (int) Json.num(req, "startIndex"),
                (int) Json.num(req, "getNum"), key);
        if (page.getJSONArray(key).isEmpty()) {
            page.remove(key);
        }
        return page;
    }

    private static List<JSONObject> inArea(Call c, JSONObject req) {
        List<JSONObject> rows = new ArrayList<JSONObject>();
        if (req == null) {
            return rows;
        }
        double lat1 = ((Number) Json.get(req, "latitude1")).doubleValue();
        double lat2 = ((Number) Json.get(req, "latitude2")).doubleValue();
        double lon1 = ((Number) Json.get(req, "longitude1")).doubleValue();
        double lon2 = ((Number) Json.get(req, "longitude2")).doubleValue();
        String keyWord = Json.str(req, "keyWord");
        keyWord = keyWord == null ? "" : keyWord.trim();
        for (JSONObject job : jobs(c)) {
            double lat = job.getDoubleValue("Latitude");
            double lon = job.getDoubleValue("Longitude");
            if (lat >= Math.min(lat1, lat2) && lat <= Math.max(lat1, lat2)
                    && lon >= Math.min(lon1, lon2) && lon <= Math.max(lon1, lon2)
                    && (keyWord.isEmpty() || textMatches(job.getString("DutyTitle") + " "
                            + job.getString("FullName") + " " + job.getString("NickName"), keyWord))) {
                rows.add(job);
            }
        }
        final double uLat = ((Number) Json.get(req, "userLatitude")).doubleValue();
        final double uLon = ((Number) Json.get(req, "userLongitude")).doubleValue();
        Collections.sort(rows, Comparator.comparingDouble(
                j -> Math.hypot(j.getDoubleValue("Latitude") - uLat, j.getDoubleValue("Longitude") - uLon)));
        return rows;
    }

    // ---- details ---------------------------------------------------------------------------

    /** [H, UQ, corpId, dutyId, cb, #]. */
    public int RJGetCorpJobInfo(Call c) {
        JSONObject job = job(c, c.l(2), c.i(3));
        if (job == null) {
            c.reply(NOT_FOUND, "{}");
            return 0;
        }
        job.put("MatchScore", matchScore(c, c.store().table("jobIntent").get(c.uid()), job));
        reply(c, 0, job);
        return 0;
    }

    /** The seed's job with its company, and this user's application and assessment state. */
    static JSONObject job(Call c, long corpId, long dutyId) {
        for (JSONObject job : jobs(c)) {
            if (job.getLongValue("DutyID") == dutyId && (corpId == 0 || job.getLongValue("CorpID") == corpId)) {
                return job;
            }
        }
        return null;
    }

    static List<JSONObject> jobs(Call c) {
        Map<Long, JSONObject> corps = new LinkedHashMap<Long, JSONObject>();
        for (JSONObject corp : c.seed().list("Corps")) {
            corps.put(corp.getLongValue("Corpid"), corp);
        }
        Set<Long> assessed = new HashSet<Long>();
        for (JSONObject q : c.seed().list("Assess")) {
            assessed.add(q.getLongValue("DutyID"));
        }
        List<JSONObject> applies = c.store().table("jobApply").rows();
        List<JSONObject> rows = new ArrayList<JSONObject>();
        for (JSONObject job : c.seed().list("Jobs")) {
            long dutyId = job.getLongValue("DutyID");
            JSONObject corp = corps.get(job.getLongValue("CorpID"));
            if (corp != null) {
                job.put("FullName", corp.getString("FullName"));
                job.put("NickName", corp.getString("NickName"));
                job.put("PortraitFID", corp.getString("PortraitFID"));
                job.put("Address", corp.getString("BizAddress"));
                job.put("BizIndustry", corp.getIntValue("BizIndustry"));
                job.put("BizType", corp.getIntValue("BizType"));
                job.put("CorpScale", corp.getIntValue("CorpScale"));
                job.put("Latitude", corp.getDoubleValue("Latitude") * RAD);
                job.put("Longitude", corp.getDoubleValue("Longitude") * RAD);
            }
            job.put("JobYear", job.getIntValue("JobExp"));
            job.put("JobURL", "https://jobs.example/duty/" + dutyId);
            int count = 0;
            long mine = 0;
            for (JSONObject a : applies) {
                if (a.getLongValue("DutyID") == dutyId) {
                    count++;
                    if (a.getLongValue("Uid") == c.uid()) {
                        mine = Math.max(mine, a.getLongValue("ApplyTime"));
                    }
                }
            }
            job.put("ApplyCount", count);
            job.put("ApplyBefore", mine > 0 ? 1 : 0);
            job.put("ApplyTime", mine);
            boolean done = c.store().table("jobAssess").where(a -> a.getLongValue("Uid") == c.uid()
                    && a.getLongValue("DutyID") == dutyId).size() > 0;
            job.put("AssessFlag", !assessed.contains(dutyId) ? 0 : done ? 2 : 1);
            rows.add(job);
        }
        return rows;
    }

    private static void sortNewestFirst(List<JSONObject> rows) {
        Collections.sort(rows, (a, b) -> Long.compare(b.getLongValue("UpdateDate"), a.getLongValue("UpdateDate")));
    }

    // ---- applications ----------------------------------------------------------------------

    /**
     * [H]: above 0 when the user's resume has what an application needs (a full name, a mobile
     * or e-mail on the card, and a job intent with a title), else 0.
     */
    public int RJCanApplyJobPositoin(Call c) {
        if (!loggedIn(c)) {
            return 0;
        }
        JSONObject card = c.store().table("userCard").get(c.uid());
        JSONObject intent = c.store().table("jobIntent").get(c.uid());
        boolean complete = card != null && !isEmpty(Json.str(card, "FullName"))
                && (!isEmpty(Json.str(card, "Mobile")) || !isEmpty(Json.str(card, "Email")))
                && intent != null && !isEmpty(Json.str(intent, "JobTitle"));
        return complete ? 1 : 0;
    }

    /**
     * [H, UQ, JobApplyList, #, cb, #]: applies for each listed job; a job applied for within the
     * last 7 days is not applied for again. Answers {CurNum: applied now, TotalNum: listed}.
     */
    public int RJUserApplyJob(Call c) {
        JSONObject list = c.json(2);
        if (!loggedIn(c)) {
            c.reply(NOT_LOGGED_IN, "{}");
            return 0;
        }
        if (list == null || !(Json.get(list, "jobApplyList") instanceof JSONArray)) {
            c.reply(NOT_FOUND, "{}");
            return 0;
        }
        JSONArray items = (JSONArray) Json.get(list, "jobApplyList");
        long now = System.currentTimeMillis() / 1000;
        int applied = 0;
        Table table = c.store().table("jobApply");
        for (Object o : items) {
            JSONObject item = (JSONObject) o;
            long corpId = Json.num(item, "corpID");
            long dutyId = Json.num(item, "dutyID");
            if (job(c, corpId, dutyId) == null) {
                continue;
            }
            boolean recent = !table.where(a -> a.getLongValue("Uid") == c.uid()
                    && a.getLongValue("DutyID") == dutyId && now - a.getLongValue("ApplyTime") <= WEEK).isEmpty();
            if (recent) {
                continue;
            }
            JSONObject a = new JSONObject(true);
            long id = c.store().newId();
            a.put("Id", id);
            a.put("Uid", c.uid());
            a.put("CorpID", corpId);
            a.put("DutyID", dutyId);
            a.put("ApplyTime", now);
            table.put(id, a);
            applied++;
        }
        JSONObject r = new JSONObject(true);
        r.put("CurNum", applied);
        r.put("TotalNum", items.size());
        c.reply(applied > 0 ? 0 : NOT_FOUND, r);
        return 0;
    }

    /** [H, UQ, StartIndex, GetNum, cb, #]: the user's applications, newest first. */
    public int RJGetApplyJobList(Call c) {
        List<JSONObject> rows = new ArrayList<JSONObject>();
        List<JSONObject> mine = c.store().table("jobApply").where(a -> a.getLongValue("Uid") == c.uid());
        ResumeDesk.seen(c, "Apply", mine.size());
        Collections.sort(mine, (a, b) -> Long.compare(b.getLongValue("ApplyTime"), a.getLongValue("ApplyTime")));
        for (JSONObject a : mine) {
            JSONObject job = job(c, a.getLongValue("CorpID"), a.getLongValue("DutyID"));
            if (job != null) {
                job.put("ApplyTime", a.getLongValue("ApplyTime"));
                job.put("ApplyState", 0);
                rows.add(job);
            }
        }
        reply(c, 0, RjpinServer.page(rows, c.i(2), c.i(3), "JobApplyList"));
        return 0;
    }

    // ---- assessment ------------------------------------------------------------------------

    /** [H, UQ, corpId, dutyId, cb, #]: the job's questions, without their answers. */
    public int RJGetAssessQuestionList(Call c) {
        long dutyId = c.l(3);
        List<JSONObject> rows = new ArrayList<JSONObject>();
        for (JSONObject q : c.seed().list("Assess")) {
            if (q.getLongValue("DutyID") == dutyId) {
                q.remove("CorrectChoice");
                q.remove("DutyID");
                rows.add(q);
            }
        }
        reply(c, 0, RjpinServer.page(rows, 0, 0, "JobAssessList"));
        return 0;
    }

    /** [H, UQ, JobAssessPut, #, cb, #]: scores the answers 0..100 by the questions' answers. */
    public int RJPutJobAssess(Call c) {
        JSONObject put = c.json(2);
        if (put == null) {
            c.reply(NOT_FOUND, "{}");
            return 0;
        }
        long dutyId = Json.num(put, "dutyID");
        Map<Long, Long> answers = new LinkedHashMap<Long, Long>();
        Object list = Json.get(put, "assessPutList");
        if (list instanceof JSONArray) {
            for (Object o : (JSONArray) list) {
                answers.put(Json.num((JSONObject) o, "AssessID"), Json.num((JSONObject) o, "ChoiceNo"));
            }
        }
        int total = 0;
        int right = 0;
        for (JSONObject q : c.seed().list("Assess")) {
            if (q.getLongValue("DutyID") == dutyId) {
                total++;
                Long choice = answers.get(q.getLongValue("AssessID"));
                if (choice != null && choice == q.getLongValue("CorrectChoice")) {
                    right++;
                }
            }
        }
        if (total == 0) {
            c.reply(NOT_FOUND, "{}");
            return 0;
        }
        int score = right * 100 / total;
        JSONObject a = new JSONObject(true);
        long id = c.store().newId();
        a.put("Uid", c.uid());
        a.put("CorpID", Json.num(put, "corpID"));
        a.put("DutyID", dutyId);
        a.put("Score", score);
        c.store().table("jobAssess").put(id, a);
        JSONObject r = new JSONObject(true);
        r.put("score", score);
        c.reply(0, r);
        return 0;
    }

    // ---- e-mail ----------------------------------------------------------------------------

    /** [H, UQ, EmailNotice, #, cb, #]: sends the mail to the address it names. */
    public int RJPutEmailNotice(Call c) {
        JSONObject mail = null;
        try {
            mail = c.json(2);
        } catch (RuntimeException e) {
            // not JSON (e.g. an object's toString()): nothing to send
        }
        String to = mail == null ? null : Json.str(mail, "email");
        if (to == null || !to.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            c.reply(NOT_SENT, "{}");
            return 0;
        }
        String title = Json.str(mail, "emailTitle");
        String body = Json.str(mail, "emailBody");
        c.store().send(to, (title == null ? "" : title) + "\n" + (body == null ? "" : body));
        c.reply(0, "{}");
        return 0;
    }

    // ---- reviews ---------------------------------------------------------------------------

    /**
     * [H, UQ, UserCmt, #, cb, #]: a review of a company (or person), for one job or all; its voice
     * (the Audio's LocalFile) is kept by FID.
     */
    public int RJPutUserCmt(Call c) {
        JSONObject put = c.json(2);
        if (!loggedIn(c)) {
            c.reply(NOT_LOGGED_IN, "{}");
            return 0;
        }
        String voice = put == null ? null
                : MessageDesk.putFile(c.server(), Json.str((JSONObject) Json.get(put, "Audio"), "LocalFile"));
        if (put == null || isEmpty(Json.str(put, "cmtBody")) && voice == null) {
            c.reply(NOT_FOUND, "{}");
            return 0;
        }
        JSONObject cmt = new JSONObject(true);
        long id = c.store().newId();
        cmt.put("CmtID", id);
        cmt.put("UCID", c.uid());
        cmt.put("CmtUCID", Json.num(put, "cmtUCID"));
        cmt.put("DutyID", Json.num(put, "dutyID"));
        cmt.put("DutyTitle", Json.str(put, "dutyTitle"));
        cmt.put("RefCmtID", Json.num(put, "refCmtID"));
        cmt.put("CmtBody", Json.str(put, "cmtBody"));
        cmt.put("WordCount", Json.num(put, "wordCount"));
        cmt.put("Anonym", Json.num(put, "anonym"));
        cmt.put("MTime", Json.num(put, "mTime") > 0 ? Json.num(put, "mTime") : System.currentTimeMillis() / 1000);
        cmt.put("LocalCmtID", Json.num(put, "localCmtID"));
        cmt.put("TermType", 40000);
        if (voice != null) {
            cmt.put("AVFID", voice);
            cmt.put("AudioFid", voice);
            cmt.put("AVMime", Json.str(put, "avMime"));
            cmt.put("Mime", Json.str(put, "avMime"));
            cmt.put("AVSize", Json.num(put, "avSize"));
            cmt.put("Duration", Json.num(put, "duration"));
            cmt.put("ADuration", Json.num(put, "duration"));
            cmt.put("MediaType", 2);
        }
        cmt.put("NickName", nickName(c, c.uid()));
        c.store().table("userCmt").put(id, cmt);
        JSONObject r = new JSONObject(true);
        r.put("CmtID", id);
        r.put("LocalCmtID", cmt.get("LocalCmtID"));
        c.reply(0, r);
        return 0;
    }

    /** [H, UQ, Ucid, DutyId, StartIndex, GetNum, cb, #]: reviews of Ucid (for DutyId, or all). */
    public int RJGetUCCmtList(Call c) {
        long ucid = c.l(2);
        long dutyId = c.l(3);
        List<JSONObject> rows = new ArrayList<JSONObject>();
        for (JSONObject r : c.store().table("userCmt").where(r -> r.getLongValue("CmtUCID") == ucid
                && (dutyId == 0 || r.getLongValue("DutyID") == dutyId))) {
            JSONObject copy = (JSONObject) r.clone();
            if (copy.getIntValue("Anonym") == 1) {
                copy.put("NickName", "匿名");
            }
            rows.add(copy);
        }
        Collections.sort(rows, (a, b) -> Long.compare(b.getLongValue("CmtID"), a.getLongValue("CmtID")));
        if (ucid == c.uid() && dutyId == 0) {
            ResumeDesk.seen(c, "Cmt", rows.size());
        }
        JSONObject page = RjpinServer.page(rows, c.i(4), c.i(5), "UCCmtList");
        if (rows.isEmpty()) {
            page.remove("UCCmtList");
        }
        reply(c, 0, page);
        return 0;
    }

    /** [H, UQ, CmtId, cb, #]: deletes a review; its author or the one reviewed may. */
    public int RJDelUserCmt(Call c) {
        Table t = c.store().table("userCmt");
        JSONObject cmt = t.get(c.l(2));
        if (cmt == null || c.uid() == 0
                || cmt.getLongValue("UCID") != c.uid() && cmt.getLongValue("CmtUCID") != c.uid()) {
            c.reply(NOT_FOUND, "{}");
            return 0;
        }
        t.remove(c.l(2));
        c.reply(0, "{}");
        return 0;
    }

    // ---- helpers ---------------------------------------------------------------------------

    /**
     * A JSON object, also in the loose form RewardModule writes ("{keyword:text}": bare keys and
     * values); empty when there is none.
     */
    static JSONObject lenient(String text) {
        if (isEmpty(text)) {
            return new JSONObject();
        }
        try {
            Object o = JSON.parse(text);
            if (o instanceof JSONObject) {
                return (JSONObject) o;
            }
        } catch (RuntimeException e) {
            // not strict JSON: read the key:value pairs
        }
        JSONObject out = new JSONObject();
        String body = text.trim().replaceAll("^\\{|\\}$", "");
        for (String pair : body.split(",")) {
            int at = pair.indexOf(':');
            if (at > 0) {
                out.put(pair.substring(0, at).trim().replace("\"", ""),
                        pair.substring(at + 1).trim().replace("\"", ""));
            }
        }
        return out;
    }

    static boolean loggedIn(Call c) {
        JSONObject a = c.store().table("accounts").get(c.uid());
        return a != null && a.getIntValue("Anonymous") != 1;
    }

    static String nickName(Call c, long uid) {
        JSONObject card = c.store().table("userCard").get(uid);
        for (String k : new String[] {"NickName", "FullName"}) {
            if (card != null && !isEmpty(Json.str(card, k))) {
                return Json.str(card, k);
            }
        }
        JSONObject a = c.store().table("accounts").get(uid);
        return a == null ? "" : a.getString("Account");
    }

    static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** Replies in the form the caller reads: RewardModule's ("moduleDispatch") or the beans'. */
    static void reply(Call c, int status, JSONObject json) {
        if (ModuleForm.CALLBACK.equals(c.callback())) {
            c.reply(status, JSON.toJSONString(ModuleForm.of(json)));
        } else {
            c.reply(status, json);
        }
    }

    /** Lower-case keys and quoted values, as RewardModule's regex readers need them. */
    static final class ModuleForm {
        static final String CALLBACK = "moduleDispatch";

        static Object of(Object o) {
            if (o instanceof JSONObject) {
                JSONObject out = new JSONObject(true);
                for (Map.Entry<String, Object> e : ((JSONObject) o).entrySet()) {
                    out.put(e.getKey().toLowerCase(Locale.ROOT), of(e.getValue()));
                }
                return out;
            }
            if (o instanceof JSONArray) {
                JSONArray out = new JSONArray();
                for (Object x : (JSONArray) o) {
                    out.add(of(x));
                }
                return out;
            }
            return o == null ? "" : String.valueOf(o);
        }
    }
}
