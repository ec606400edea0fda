package stubs.rjpin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import stubs.rjpin.RjpinServer.Call;
import stubs.rjpin.RjpinServer.Json;

/**
 * Stands in for rjpin's files and the user's media on its server: a file put by the app (its
 * LocalFile) is stored under its FID, the MD5 of the content; RJGetFilePath hands the module's
 * local copy of a stored file to the app. Media records (pictures, audio, video, documents) are
 * kept per owner and listed by type and page.
 *
 * Tables: "media" {Id, ObjID (owner uid), FID, MediaName, MType, MIME, FileSize, Duration,
 * CTime, MTime}; "uploads" {Id, ObjID, FID, MediaName, MType, MIME, SyncFlag 0, Json} for puts
 * whose file could not be read.
 */
public class FileDesk {
    static final int NOT_FOUND = -162;
    static final int NOT_SENT = -100;

    /**
     * 1 with the local path (NUL-terminated) in the buffer when the file is stored; else 0 and a
     * later NOT_FOUND reply through the callback the call names.
     */
    public int RJGetFilePath(Call c) {
        String fid = c.s(1);
        File f;
        try {
            f = c.files().fetch(fid);
        } catch (IOException e) {
            f = null;
        }
        if (f != null) {
            byte[] path = f.getAbsolutePath().getBytes(StandardCharsets.UTF_8);
            byte[] buf = c.bytes(3);
            int room = Math.min(buf.length, c.i(4));
            if (path.length + 1 > room) {
                return -1;
            }
            System.arraycopy(path, 0, buf, 0, path.length);
            buf[path.length] = 0;
            return 1;
        }
        JSONObject o = new JSONObject(true);
        o.put("FID", fid);
        o.put("IconFID", "");
        o.put("LocalFile", "");
        o.put("ContentType", "");
        c.reply(NOT_FOUND, o);
        return 0;
    }

    /**
     * Stores the media's file (or each picture of its PicList) and records it for the user;
     * upload progress goes through the global fileput callback.
     */
    public int RJPutUserMedia(Call c) {
        JSONObject media = c.json(2);
        if (media == null) {
            c.reply(NOT_SENT, "{}");
            return 0;
        }
        List<JSONObject> parts = new ArrayList<JSONObject>();
        JSONArray pics = (JSONArray) Json.get(media, "PicList");
        if (pics != null && !pics.isEmpty()) {
            for (int i = 0; i < pics.size(); i++) {
                parts.add(pics.getJSONObject(i));
            }
        } else {
            parts.add(media);
        }
        long now = System.currentTimeMillis() / 1000;
        List<JSONObject> stored = new ArrayList<JSONObject>();
        for (JSONObject p : parts) {
            String fid = upload(c, p);
            if (fid == null) {
                JSONObject u = record(c, media, p, Json.str(p, "FID"), now);
                u.put("SyncFlag", 0);
                u.put("Json", media.toJSONString());
                c.store().table("uploads").put(u.getLongValue("Id"), u);
                c.reply(NOT_SENT, "{}");
                return 0;
            }
            stored.add(record(c, media, p, fid, now));
        }
        for (JSONObject m : stored) {
            c.store().table("media").put(m.getLongValue("Id"), m);
        }
        JSONObject o = new JSONObject(true);
        o.put("FileSyncSucc", 1);
        o.put("FID", stored.get(0).getString("FID"));
        c.reply(0, o);
        return 0;
    }

    /** Deletes the user's media (and failed uploads) with the FID given. */
    public int RJDelUserMedia(Call c) {
        String fid = c.s(2);
        int n = 0;
        for (String t : new String[] {"media", "uploads"}) {
            for (JSONObject m : mine(c, t)) {
                if (fid != null && fid.equalsIgnoreCase(m.getString("FID"))) {
                    c.store().table(t).remove(m.getLongValue("Id"));
                    n++;
                }
            }
        }
        c.reply(n > 0 ? 0 : NOT_FOUND, "{}");
        return 0;
    }

    /** Renames the user's media with the FID of the record given. */
    public int RJUpdateUserMedia(Call c) {
        JSONObject media = c.json(2);
        String fid = Json.str(media, "FID");
        int n = 0;
        for (JSONObject m : mine(c, "media")) {
            if (fid != null && fid.equalsIgnoreCase(m.getString("FID"))) {
                String name = name(media);
                if (name != null) {
                    m.put("MediaName", name);
                }
                m.put("MTime", System.currentTimeMillis() / 1000);
                n++;
            }
        }
        c.reply(n > 0 ? 0 : NOT_FOUND, "{}");
        return 0;
    }

    /** Adds a stored file of someone else's media to the user's own media. */
    public int RJRepublishUserMedia(Call c) {
        JSONObject media = c.json(2);
        String fid = Json.str(media, "FID");
        if (c.files().file(fid) == null) {
            c.reply(NOT_FOUND, "{}");
            return 0;
        }
        JSONObject m = record(c, media, media, fid, System.currentTimeMillis() / 1000);
        c.store().table("media").put(m.getLongValue("Id"), m);
        c.reply(0, "{}");
        return 0;
    }

    /** {TypeList:[{MType, TotalNum, CurNum, StartIndex, UserMediaList}]}, one per type (0: all). */
    public int RJGetUserMediaList(Call c) {
        ResumeDesk.seen(c, "Media", mine(c, "media").size());
        JSONObject o = new JSONObject(true);
        o.put("TypeList", typeList(mine(c, "media"), c.i(3), c.i(5), c.i(4)));
        o.put("LocalFlag", "0");
        c.reply(0, o);
        return 0;
    }

    /** A user's or company's media of one type (0: all), paged, as UCMediaList and TypeList. */
    public int RJGetCorpMediaList(Call c) {
        final long owner = c.l(2);
        final int type = c.i(3);
        List<JSONObject> rows = c.store().table("media").where(m -> m.getLongValue("ObjID") == owner
                && (type == 0 || m.getIntValue("MType") == type));
        JSONObject o = RjpinServer.page(rows, c.i(5), c.i(4), "UCMediaList");
        o.put("TypeList", typeList(rows, type, c.i(5), c.i(4)));
        c.reply(0, o);
        return 0;
    }

    /** The user's uploads that have not reached the server. */
    public int RJGetUserMediaUploadingList(Call c) {
        c.reply(0, RjpinServer.page(mine(c, "uploads"), c.i(3), c.i(2), "MediaFileList"));
        return 0;
    }

    private static JSONArray typeList(List<JSONObject> rows, int type, int start, int num) {
        JSONArray list = new JSONArray();
        for (int t = 1; t <= 4; t++) {
            if (type != 0 && type != t) {
                continue;
            }
            final int mt = t;
            List<JSONObject> ofType = new ArrayList<JSONObject>();
            for (JSONObject m : rows) {
                if (m.getIntValue("MType") == mt) {
                    ofType.add(m);
                }
            }
            JSONObject l = RjpinServer.page(ofType, start, num, "UserMediaList");
            l.put("MType", t);
            list.add(l);
        }
        return list;
    }

    private static List<JSONObject> mine(Call c, String table) {
        final long uid = c.uid();
        return c.store().table(table).where(m -> m.getLongValue("ObjID") == uid);
    }

    /** Copies the part's LocalFile to the server (progress through fileput); its FID or null. */
    private static String upload(Call c, JSONObject part) {
        String local = Json.str(part, "LocalFile");
        File f = local == null ? null : new File(local);
        if (f == null || !f.isFile()) {
            String fid = Json.str(part, "FID");
            return c.files().file(fid) != null ? fid : null;
        }
        try {
            String fid = c.files().put(f);
            String progress = c.server().global("fileput_method_name");
            if (progress != null) {
                JSONObject p = new JSONObject(true);
                p.put("FID", fid);
                p.put("PutBytes", f.length());
                p.put("FileSize", f.length());
                c.replyTo(progress, 0, p.toJSONString());
            }
            return fid;
        } catch (IOException e) {
            return null;
        }
    }

    private static JSONObject record(Call c, JSONObject media, JSONObject part, String fid,
            long now) {
        long id = c.store().newId();
        JSONObject m = new JSONObject(true);
        m.put("Id", id);
        m.put("ObjID", c.uid());
        m.put("FID", fid);
        String name = name(part);
        m.put("MediaName", name != null ? name : name(media));
        m.put("MType", Json.num(media, "MType"));
        String mime = Json.str(part, "MIME");
        m.put("MIME", mime != null ? mime : Json.str(media, "MIME"));
        m.put("FileSize", Json.num(part, "FileSize"));
        m.put("Duration", Json.num(part, "Duration"));
        m.put("VideoPic", Json.str(part, "VideoPic"));
        m.put("CTime", now);
        m.put("MTime", now);
        return m;
    }

    private static String name(JSONObject o) {
        String n = Json.str(o, "MediaName");
        return n != null ? n : Json.str(o, "Title");
    }
}
