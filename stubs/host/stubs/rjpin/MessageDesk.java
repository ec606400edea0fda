package stubs.rjpin;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.rjpin.RjpinServer.Call;
import stubs.rjpin.RjpinServer.Json;
import stubs.rjpin.RjpinServer.Store;
import stubs.rjpin.RjpinServer.Table;

/**
 * Stands in for the rjpin server's messages, chats, dynamics and the info flow.
 *
 * Chats: each message is stored once, for its conversation (the pair SendId/RecvId), with the
 * server's ChatID and ChatTime and an unread mark for the receiver. A message whose receiver is
 * the user of this module is handed to the app through the global chat callback (RJModuleInit's
 * "chatmsg_method_name": {ChatMsgList:[{PeerID, NickName, ChatTime, PortraitFID, MsgBody}]}),
 * which CoreMessageService turns into MESSAGE_EVENT 769. Nobody answers for a company: what
 * arrives is what the server side stored for the user ({@link #receive}).
 *
 * Dynamics: who followed, visited or reviewed the user, system notices, ... each stored for the
 * user whose feed it is ({@link #addDynamic}) and announced through the global notice callback
 * ("sysnotice_method_name": {MsgType, NoticeURL}). The public (anonymous) feed lists everyone's.
 *
 * Info flow: items (text, up to nine pictures, a voice clip or a mini video, whose files the
 * server keeps by FID), likes, comments, collections and forwards.
 *
 * Tables: "chats" {ChatID, AppChatID, SendId, RecvId, ChatTime, MsgType, MsgBody, NickName,
 * PortraitFID, FID, ..., Unread, DelFor:[uid]}; "dynamics" {InteractID, ToUID, UCID (actor),
 * InteractType, InteractBody, ObjBody, InteractTime, TermType, NickName, PortraitFID};
 * "infos" {CID, UCID, NickName, PortraitFID, InfoBody, PicList:[FID], AudioFID, VideoFID, AprvNum,
 * CmtNum, CTime, ...}; "praises" {Id, UID, CID}; "collects" {Id, UID, CID, CTime}; "infoCmts"
 * {CmtID, CID, UCID, NickName, PortraitFID, CmtBody, AudioFID, ...}; "reports" {Id, UID, ...};
 * "webPos" {Id, UID, CID, ScrollX, ScrollY}; "unsent" {the ChatRecords json} by AppChatID: the
 * module's messages that could not be sent while the phone was offline.
 */
public class MessageDesk {
    static final int NOT_FOUND = -1;
    static final int NOT_SENT = -100;
    static final int PAGE = 20;

    // ---- chat ------------------------------------------------------------------------------

    /**
     * [H, ChatRecords json, #, cb, #]: stores the message for its conversation. The reply
     * (SendMessageBack) is the send status {AppChatID, ChatID, ChatTime, PeerID, SendStatus}; a
     * text without words or a message without receiver is refused. While the phone is offline
     * the module keeps the message for reSend and refuses the send.
     */
    public int SendMessage(Call c) {
        JSONObject m = c.json(1);
        if (m == null) {
            c.reply(NOT_SENT, "{}");
            return 0;
        }
        if (Json.num(m, "SendId") == 0) {
            set(m, "SendId", c.uid());
        }
        long to = Json.num(m, "RecvId");
        String body = Json.str(m, "MsgBody");
        JSONObject status = new JSONObject(true);
        status.put("AppChatID", Json.num(m, "AppChatID"));
        status.put("PeerID", to);
        if (to == 0 || Json.num(m, "MsgType") == 0 && (body == null || body.trim().isEmpty())) {
            status.put("SendStatus", NOT_SENT);
            c.reply(NOT_SENT, status);
            return 0;
        }
        if (offline(c)) {
            c.store().table("unsent").put(Json.num(m, "AppChatID"), m);
            status.put("SendStatus", NOT_SENT);
            c.reply(NOT_SENT, status);
            return 0;
        }
        JSONObject row = send(c.server(), m);
        status.put("ChatID", row.getLongValue("ChatID"));
        status.put("ChatTime", row.getLongValue("ChatTime"));
        status.put("LocalChatID", Json.num(m, "LocalChatID"));
        status.put("SendStatus", 0);
        c.reply(0, status);
        return 0;
    }

    /**
     * [H (RJApplication.getUid), AppChatID, time, cb, #]: sends the message the module kept when
     * it could not be sent (once the phone is online), or again one the server has; else refused.
     */
    public int reSend(Call c) {
        final long appChatId = c.l(1);
        final long from = c.uid();
        JSONObject kept = c.store().table("unsent").get(appChatId);
        if (kept != null && Json.num(kept, "SendId") == from && !offline(c)) {
            c.store().table("unsent").remove(appChatId);
            send(c.server(), kept);
        }
        List<JSONObject> l = c.store().table("chats").where(r -> Json.num(r, "AppChatID") == appChatId
                && Json.num(r, "SendId") == from);
        JSONObject status = new JSONObject(true);
        status.put("AppChatID", appChatId);
        if (l.isEmpty()) {
            c.replyTo("SendMessageBack", NOT_SENT, status.toJSONString());
            return 0;
        }
        status.put("ChatID", l.get(0).getLongValue("ChatID"));
        status.put("SendStatus", 0);
        c.replyTo("SendMessageBack", 0, status.toJSONString());
        return 0;
    }

    /** [H, peer, 0, count, cb, #]: the last count messages with the peer, oldest first. */
    public int ChatList(Call c) {
        long peer = c.l(1);
        int count = c.i(3) > 0 ? c.i(3) : PAGE;
        List<JSONObject> rows = conversation(c, peer);
        rows = rows.subList(Math.max(0, rows.size() - count), rows.size());
        JSONObject o = new JSONObject(true);
        o.put("ChatMsgList", rows);
        c.reply(0, o);
        return 0;
    }

    /** [H, peer]: the peer's messages to the user count as read. */
    public int ClearUnRead(Call c) {
        long peer = c.l(1);
        for (JSONObject r : conversation(c, peer)) {
            if (Json.num(r, "SendId") == peer) {
                r.put("Unread", 0);
            }
        }
        return 0;
    }

    /** [H]: how many messages to the user are unread. */
    public int MessageUnRead(Call c) {
        int n = 0;
        for (JSONObject r : mine(c)) {
            if (Json.num(r, "RecvId") == c.uid() && r.getIntValue("Unread") == 1) {
                n++;
            }
        }
        return n;
    }

    /**
     * [H, startIndex, count, cb, #]: the user's conversations, latest first, each with the
     * peer's name and picture, the last message and the unread count.
     */
    public int MessageList(Call c) {
        Map<Long, JSONObject> peers = new LinkedHashMap<Long, JSONObject>();
        List<JSONObject> rows = mine(c);
        Collections.reverse(rows);
        for (JSONObject r : rows) {
            long send = Json.num(r, "SendId");
            long peer = send == c.uid() ? Json.num(r, "RecvId") : send;
            JSONObject p = peers.get(peer);
            if (p == null) {
                p = new JSONObject(true);
                p.put("PeerID", peer);
                String[] who = who(c.server(), peer);
                p.put("NickName", who[0] != null ? who[0] : Json.str(r, "NickName"));
                p.put("PortraitFID", who[1] != null ? who[1] : Json.str(r, "PortraitFID"));
                p.put("ChatID", r.getLongValue("ChatID"));
                p.put("LastTime", r.getLongValue("ChatTime"));
                p.put("MsgType", Json.num(r, "MsgType"));
                p.put("MsgBody", Json.str(r, "MsgBody"));
                p.put("UnreadNum", 0);
                p.put("TotalNum", 0);
                peers.put(peer, p);
            }
            p.put("TotalNum", p.getIntValue("TotalNum") + 1);
            if (send != c.uid() && r.getIntValue("Unread") == 1) {
                p.put("UnreadNum", p.getIntValue("UnreadNum") + 1);
            }
        }
        c.reply(0, RjpinServer.page(new ArrayList<JSONObject>(peers.values()), c.i(1), c.i(2),
                "ChatPeerList"));
        return 0;
    }

    /** [H, peer]: the conversation leaves the user's list (the peer keeps it). */
    public int MessageListDelete(Call c) {
        long peer = c.l(1);
        for (JSONObject r : conversation(c, peer)) {
            r.getJSONArray("DelFor").add(c.uid());
            if (Json.num(r, "RecvId") == c.uid()) {
                r.put("Unread", 0);
            }
        }
        return 0;
    }

    /**
     * Keeps the message's voice or video file (a picture's thumbnail, and its phone and computer
     * sizes) on the server and stores the message.
     */
    private static JSONObject send(RjpinServer server, JSONObject m) {
        String fid = putFile(server, Json.str(m, "LocalFile"));
        if (fid == null) {
            fid = putFile(server, Json.str(m, "LocalPathVideo"));
        }
        if (fid != null) {
            set(m, "FID", fid);
        }
        for (String size : new String[] {"MP", "PC"}) {
            String picFid = putFile(server, Json.str(m, size + "LocalFile"));
            if (picFid != null) {
                set(m, size + "PicFID", picFid);
            }
        }
        return store(server, m);
    }

    /**
     * The server side of a chat: a message from a company or person (from) stored for user to;
     * it reaches the app when to is the module's user. Returns the stored row.
     */
    public static JSONObject receive(long from, long to, String text) {
        RjpinServer server = RjpinServer.get();
        JSONObject m = new JSONObject(true);
        long now = System.currentTimeMillis() / 1000;
        m.put("AppChatID", now);
        m.put("SendId", from);
        m.put("RecvId", to);
        m.put("MsgType", 0);
        m.put("MsgBody", text);
        m.put("SendTime", now);
        String[] who = who(server, from);
        m.put("NickName", who[0]);
        m.put("PortraitFID", who[1]);
        return store(server, m);
    }

    private static JSONObject store(RjpinServer server, JSONObject m) {
        Store store = server.store();
        long id = store.newId();
        set(m, "ChatID", id);
        set(m, "ChatTime", System.currentTimeMillis() / 1000);
        set(m, "Syncflag", 1);
        m.put("Unread", 1);
        m.put("DelFor", new JSONArray());
        store.table("chats").put(id, m);
        long to = Json.num(m, "RecvId");
        if (to != 0 && to == store.session()) {
            JSONObject rev = new JSONObject(true);
            rev.put("PeerID", Json.num(m, "SendId"));
            rev.put("NickName", Json.str(m, "NickName"));
            rev.put("ChatTime", Json.num(m, "ChatTime"));
            rev.put("PortraitFID", Json.str(m, "PortraitFID"));
            rev.put("MsgBody", Json.str(m, "MsgBody"));
            JSONObject o = new JSONObject(true);
            JSONArray list = new JSONArray();
            list.add(rev);
            o.put("ChatMsgList", list);
            server.deliver(null, server.global("chatmsg_method_name"), 0, o.toJSONString(), 0);
        }
        return m;
    }

    /** True when the phone has no connected network (the module cannot reach the server). */
    private static boolean offline(Call c) {
        NetworkInfo net = ((ConnectivityManager) c.server().context()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return net == null || !net.isConnected();
    }

    /** The user's messages (not deleted by the user), oldest first. */
    private static List<JSONObject> mine(final Call c) {
        final long me = c.uid();
        return c.store().table("chats").where(r -> (Json.num(r, "SendId") == me
                || Json.num(r, "RecvId") == me) && !r.getJSONArray("DelFor").contains(me));
    }

    private static List<JSONObject> conversation(Call c, final long peer) {
        final long me = c.uid();
        List<JSONObject> l = new ArrayList<JSONObject>();
        for (JSONObject r : mine(c)) {
            long send = Json.num(r, "SendId");
            long recv = Json.num(r, "RecvId");
            if (send == me && recv == peer || send == peer && recv == me) {
                l.add(r);
            }
        }
        return l;
    }

    // ---- dynamics --------------------------------------------------------------------------

    /**
     * Puts a dynamic into the feed of user toUid (type 20 followed me, 21 I followed, 22 news of
     * whom I follow, 23 reviewed me, 24 visited me, 25 system notice with its URL in body and its
     * text in objBody, 26 collected my resume, 27 I reviewed, 50 bounty news, 60-63 company news)
     * and announces it when toUid is the module's user. Other desks call this where their natives make news.
     */
    public static JSONObject addDynamic(long toUid, int type, long actor, String body,
            String objBody) {
        RjpinServer server = RjpinServer.get();
        long id = server.store().newId();
        JSONObject d = new JSONObject(true);
        d.put("InteractID", id);
        d.put("ToUID", toUid);
        d.put("UCID", actor);
        d.put("InteractType", type);
        d.put("InteractBody", body);
        d.put("ObjBody", objBody);
        d.put("InteractTime", System.currentTimeMillis() / 1000);
        d.put("TermType", 40000);
        String[] who = who(server, actor);
        d.put("NickName", who[0]);
        d.put("PortraitFID", who[1]);
        server.store().table("dynamics").put(id, d);
        if (toUid == server.store().session()) {
            JSONObject n = new JSONObject(true);
            n.put("MsgType", type);
            n.put("NoticeURL", type == 25 ? body : "");
            server.deliver(null, server.global("sysnotice_method_name"), 0, n.toJSONString(), 0);
        }
        return d;
    }

    /**
     * [H, category, 0, startIndex, getNum, JobIntent json, #, cb, #]: the user's feed, newest
     * first; category 1 keeps only companies of the job intent's BizIndustry (when set).
     */
    public int dynamic(Call c) {
        final long me = c.uid();
        List<JSONObject> rows = c.store().table("dynamics").where(d -> d.getLongValue("ToUID") == me);
        JSONObject intent = c.json(5);
        long industry = Json.num(intent, "BizIndustry");
        if (c.i(1) == 1 && industry > 0) {
            List<JSONObject> kept = new ArrayList<JSONObject>();
            for (JSONObject d : rows) {
                JSONObject corp = CompanyDesk.corp(c, d.getLongValue("UCID"));
                if (corp != null && Json.num(corp, "BizIndustry") == industry) {
                    kept.add(d);
                }
            }
            rows = kept;
        }
        Collections.reverse(rows);
        c.reply(0, RjpinServer.page(rows, c.i(3), c.i(4), "InteractiveList"));
        return 0;
    }

    /** [H, InteractID]: removes the dynamic from the user's feed. */
    public int deldynamic(Call c) {
        JSONObject d = c.store().table("dynamics").get(c.l(1));
        if (d != null && d.getLongValue("ToUID") == c.uid()) {
            c.store().table("dynamics").remove(c.l(1));
            return 0;
        }
        return NOT_FOUND;
    }

    /** [H, 0, startIndex, getNum, cb, #]: everyone's dynamics, newest first. */
    public int anonymous_dynamic_list(Call c) {
        List<JSONObject> rows = c.store().table("dynamics").rows();
        Collections.reverse(rows);
        c.reply(0, RjpinServer.page(rows, c.i(2), c.i(3), "InteractiveList"));
        return 0;
    }

    // ---- info flow -------------------------------------------------------------------------

    /**
     * [H, UQ, InfoItem json, #, cb, #]: a new item in the user's stream; its pictures, voice clip
     * and video with its thumbnail (VideoPic) are kept by FID. The reply is {AppCID, CID}; an item
     * without text and media is refused.
     */
    public int RJPutInfoItem(Call c) {
        JSONObject item = c.json(2);
        if (item == null) {
            c.reply(NOT_SENT, "{}");
            return 0;
        }
        JSONArray pics = pictures(c, item);
        String audio = putFile(c.server(), Json.str((JSONObject) Json.get(item, "Audio"), "LocalFile"));
        String video = putFile(c.server(), Json.str((JSONObject) Json.get(item, "Video"), "LocalFile"));
        String videoPic = putFile(c.server(), Json.str(item, "VideoPic"));
        String body = Json.str(item, "InfoBody");
        if ((body == null || body.trim().isEmpty()) && pics.isEmpty() && audio == null
                && video == null) {
            c.reply(NOT_SENT, "{}");
            return 0;
        }
        long cid = c.store().newId();
        set(item, "CID", cid);
        set(item, "UCID", c.uid());
        set(item, "PicList", pics);
        set(item, "PicNum", pics.size());
        set(item, "SelectPic", null);
        if (audio != null) {
            set(item, "AudioFID", audio);
        }
        if (video != null) {
            set(item, "VideoFID", video);
            set(item, "VideoPic", videoPic);
            set(item, "PlayURL", "");
        }
        set(item, "Audio", null);
        set(item, "Video", null);
        if (Json.str(item, "NickName") == null) {
            set(item, "NickName", who(c.server(), c.uid())[0]);
        }
        set(item, "PortraitFID", who(c.server(), c.uid())[1]);
        set(item, "CTime", System.currentTimeMillis() / 1000);
        set(item, "AprvNum", 0);
        set(item, "CmtNum", 0);
        c.store().table("infos").put(cid, item);
        JSONObject o = new JSONObject(true);
        o.put("AppCID", Json.num(item, "AppCid"));
        o.put("CID", cid);
        c.reply(0, o);
        return 0;
    }

    /**
     * [H, KeyWords, #, Cid, CListFlag, GetType, GetNum, UQ, cb, #]: with key words, every item
     * that contains them; else GetType 0 the user's and followed people's items, 1 the user's
     * own, 2 the followed people's. Newest first; CListFlag 0 pages on below Cid.
     */
    public int RJGetUserInfoList(Call c) {
        final String key = c.s(1) == null ? "" : c.s(1).trim();
        final long me = c.uid();
        final List<Long> followed = followed(c);
        final int type = c.i(5);
        List<JSONObject> rows = c.store().table("infos").where(i -> {
            if (!key.isEmpty()) {
                return contains(i, "InfoBody", key) || contains(i, "Title", key)
                        || contains(i, "Abstract", key);
            }
            long owner = Json.num(i, "UCID");
            return type == 1 ? owner == me : type == 2 ? followed.contains(owner)
                    : owner == me || followed.contains(owner);
        });
        if (key.isEmpty()) {
            ResumeDesk.seen(c, "Infoitem", c.store().table("infos").where(i -> Json.num(i, "UCID") == me).size());
        }
        replyInfos(c, rows, c.i(3), c.i(4), c.i(6));
        return 0;
    }

    /** [H, CorpId, Cid, CListFlag, GetType, GetNum, UQ, cb, #]: a company's (or person's) items. */
    public int RJGetCorpInfoList(Call c) {
        final long owner = c.l(1);
        List<JSONObject> rows = c.store().table("infos").where(i -> Json.num(i, "UCID") == owner);
        replyInfos(c, rows, c.i(2), c.i(3), c.i(5));
        return 0;
    }

    private static void replyInfos(Call c, List<JSONObject> rows, long cid, int listFlag, int num) {
        Collections.reverse(rows);
        List<JSONObject> l = new ArrayList<JSONObject>();
        for (JSONObject i : rows) {
            if (listFlag == 0 && cid > 0 && Json.num(i, "CID") >= cid) {
                continue;
            }
            l.add(view(c, i));
        }
        JSONObject o = RjpinServer.page(l, 0, num > 0 ? num : PAGE, "InfoList");
        o.put("LocalFlag", "0");
        c.reply(0, o);
    }

    /** [H, UQ, Cid, cb, #]: one item, with its full text as InfoBody. */
    public int RJGetUserInfoItem(Call c) {
        JSONObject i = c.store().table("infos").get(c.l(2));
        if (i == null) {
            c.reply(NOT_FOUND, "{}");
            return 0;
        }
        c.reply(0, view(c, i));
        return 0;
    }

    /** [H, UQ, Cid, cb, #]: deletes one of the user's own items. */
    public int RJDelInfoItem(Call c) {
        final long cid = c.l(2);
        JSONObject i = c.store().table("infos").get(cid);
        if (i == null || Json.num(i, "UCID") != c.uid()) {
            c.reply(NOT_FOUND, "{}");
            return 0;
        }
        c.store().table("infos").remove(cid);
        for (String t : new String[] {"praises", "collects"}) {
            Table table = c.store().table(t);
            for (JSONObject r : table.where(r -> r.getLongValue("CID") == cid)) {
                table.remove(r.getLongValue("Id"));
            }
        }
        c.reply(0, "{}");
        return 0;
    }

    /** [H, UQ, Ucid, Cid, cb, #]: the user likes the item (once). */
    public int RJPutUserPraise(Call c) {
        JSONObject i = c.store().table("infos").get(c.l(3));
        if (i == null) {
            c.reply(NOT_FOUND, "{}");
            return 0;
        }
        if (mark(c, "praises", c.l(3)) == null) {
            long id = c.store().newId();
            JSONObject p = new JSONObject(true);
            p.put("Id", id);
            p.put("UID", c.uid());
            p.put("CID", c.l(3));
            c.store().table("praises").put(id, p);
            set(i, "AprvNum", Json.num(i, "AprvNum") + 1);
        }
        c.reply(0, "{}");
        return 0;
    }

    /** [H, UQ, Ucid, Cid, cb, #]: takes the user's like back. */
    public int RJDelUserPraise(Call c) {
        JSONObject p = mark(c, "praises", c.l(3));
        JSONObject i = c.store().table("infos").get(c.l(3));
        if (p == null || i == null) {
            c.reply(NOT_FOUND, "{}");
            return 0;
        }
        c.store().table("praises").remove(p.getLongValue("Id"));
        set(i, "AprvNum", Math.max(0, Json.num(i, "AprvNum") - 1));
        c.reply(0, "{}");
        return 0;
    }

    /** [H, UQ, Cid, time, cb, #]: the item goes into the user's collection. */
    public int RJPutColletInfoItem(Call c) {
        if (c.store().table("infos").get(c.l(2)) == null) {
            c.reply(NOT_FOUND, "{}");
            return 0;
        }
        if (mark(c, "collects", c.l(2)) == null) {
            long id = c.store().newId();
            JSONObject p = new JSONObject(true);
            p.put("Id", id);
            p.put("UID", c.uid());
            p.put("CID", c.l(2));
            p.put("CTime", c.l(3));
            c.store().table("collects").put(id, p);
        }
        c.reply(0, "{}");
        return 0;
    }

    /** [H, UQ, Cid, cb, #]: the item leaves the user's collection. */
    public int RJDelColletInfoItem(Call c) {
        JSONObject p = mark(c, "collects", c.l(2));
        if (p == null) {
            c.reply(NOT_FOUND, "{}");
            return 0;
        }
        c.store().table("collects").remove(p.getLongValue("Id"));
        c.reply(0, "{}");
        return 0;
    }

    /** [H, UQ, StartIndex, GetNum, cb, #]: the collected items, last collected first. */
    public int RJGetCollectInfoList(Call c) {
        final long me = c.uid();
        List<JSONObject> marks = c.store().table("collects").where(p -> p.getLongValue("UID") == me);
        Collections.reverse(marks);
        List<JSONObject> l = new ArrayList<JSONObject>();
        for (JSONObject p : marks) {
            JSONObject i = c.store().table("infos").get(p.getLongValue("CID"));
            if (i != null) {
                l.add(view(c, i));
            }
        }
        JSONObject o = RjpinServer.page(l, c.i(2), c.i(3), "InfoList");
        o.put("LocalFlag", "0");
        c.reply(0, o);
        return 0;
    }

    /** [H, UQ, Cid, time, cb, #]: forwards the item into the user's own stream. */
    public int RJTransferInfoItem(Call c) {
        JSONObject src = c.store().table("infos").get(c.l(2));
        if (src == null) {
            c.reply(NOT_FOUND, "{}");
            return 0;
        }
        JSONObject i = JSON.parseObject(src.toJSONString());
        long cid = c.store().newId();
        set(i, "CID", cid);
        set(i, "SrcCid", Json.num(src, "CID"));
        set(i, "UCID", c.uid());
        set(i, "NickName", who(c.server(), c.uid())[0]);
        set(i, "PortraitFID", who(c.server(), c.uid())[1]);
        set(i, "FwFlag", 1);
        set(i, "CTime", c.l(3));
        set(i, "AprvNum", 0);
        set(i, "CmtNum", 0);
        c.store().table("infos").put(cid, i);
        JSONObject o = new JSONObject(true);
        o.put("CID", cid);
        c.reply(0, o);
        return 0;
    }

    /** [H, Cid, ScrollX, ScrollY]: where the user stopped reading the item's page. */
    public int RJUpdateWebViewPosition(Call c) {
        JSONObject p = mark(c, "webPos", c.l(1));
        if (p == null) {
            long id = c.store().newId();
            p = new JSONObject(true);
            p.put("Id", id);
            p.put("UID", c.uid());
            p.put("CID", c.l(1));
            c.store().table("webPos").put(id, p);
        }
        p.put("ScrollX", c.i(2));
        p.put("ScrollY", c.i(3));
        return 0;
    }

    /** [H, UQ, Cid, CmtId, ListFlag, GetNum, cb, #]: an item's comments, newest first. */
    public int RJGetInfoCmtList(Call c) {
        final long cid = c.l(2);
        final long below = c.l(3);
        final int listFlag = c.i(4);
        List<JSONObject> all = c.store().table("infoCmts").where(m -> m.getLongValue("CID") == cid);
        Collections.reverse(all);
        List<JSONObject> l = new ArrayList<JSONObject>();
        for (JSONObject m : all) {
            if (listFlag == 0 && below > 0 && m.getLongValue("CmtID") >= below) {
                continue;
            }
            l.add(m);
        }
        JSONObject o = RjpinServer.page(l, 0, c.i(5) > 0 ? c.i(5) : PAGE, "InfoCmtList");
        o.put("TotalNum", all.size());
        c.reply(0, o);
        return 0;
    }

    /** [H, UQ, InfoCmt json, #, cb, #]: a comment (text and/or voice) on an item. */
    public int RJPutInfoCmt(Call c) {
        JSONObject in = c.json(2);
        JSONObject item = in == null ? null : c.store().table("infos").get(Json.num(in, "CID"));
        if (item == null) {
            c.reply(NOT_FOUND, "{}");
            return 0;
        }
        String body = Json.str(in, "CmtBody");
        String audio = putFile(c.server(), Json.str((JSONObject) Json.get(in, "Audio"), "LocalFile"));
        if ((body == null || body.trim().isEmpty()) && audio == null) {
            c.reply(NOT_SENT, "{}");
            return 0;
        }
        long id = c.store().newId();
        JSONObject m = new JSONObject(true);
        m.put("CmtID", id);
        m.put("CID", Json.num(item, "CID"));
        m.put("UCID", c.uid());
        String[] who = who(c.server(), c.uid());
        m.put("NickName", who[0]);
        m.put("PortraitFID", who[1]);
        m.put("CmtBody", body);
        m.put("AudioFID", audio);
        m.put("ADuration", Json.num(in, "ADuration"));
        m.put("AudioSize", Json.num(in, "AudioSize"));
        m.put("AMime", Json.str(in, "AMime"));
        m.put("Anonym", Json.num(in, "Anonym"));
        m.put("MTime", System.currentTimeMillis() / 1000);
        c.store().table("infoCmts").put(id, m);
        set(item, "CmtNum", Json.num(item, "CmtNum") + 1);
        JSONObject o = new JSONObject(true);
        o.put("CmtID", id);
        c.reply(0, o);
        return 0;
    }

    /** [H, UQ, Cid, CmtId, cb, #]: deletes a comment of the user's or on the user's item. */
    public int RJDelInfoCmt(Call c) {
        JSONObject m = c.store().table("infoCmts").get(c.l(3));
        JSONObject item = c.store().table("infos").get(c.l(2));
        if (m == null || m.getLongValue("UCID") != c.uid()
                && (item == null || Json.num(item, "UCID") != c.uid())) {
            c.reply(NOT_FOUND, "{}");
            return 0;
        }
        c.store().table("infoCmts").remove(c.l(3));
        if (item != null) {
            set(item, "CmtNum", Math.max(0, Json.num(item, "CmtNum") - 1));
        }
        c.reply(0, "{}");
        return 0;
    }

    /**
     * [H, UQ, InfoItem json, #, cb, #]: feedback from SendInfoActivity, its pictures, voice clip and
     * video kept by FID as an info item's are; empty feedback is refused.
     */
    public int RJPutUserReport(Call c) {
        JSONObject r = c.json(2);
        String body = r == null ? null : Json.str(r, "InfoBody");
        if (r == null || (body == null || body.trim().isEmpty()) && Json.get(r, "Audio") == null
                && Json.get(r, "Video") == null && Json.get(r, "PicList") == null) {
            c.reply(NOT_SENT, "{}");
            return 0;
        }
        long id = c.store().newId();
        r.put("Id", id);
        r.put("UID", c.uid());
        set(r, "PicList", pictures(c, r));
        set(r, "AudioFID", putFile(c.server(), Json.str((JSONObject) Json.get(r, "Audio"), "LocalFile")));
        set(r, "VideoFID", putFile(c.server(), Json.str((JSONObject) Json.get(r, "Video"), "LocalFile")));
        set(r, "VideoPic", putFile(c.server(), Json.str(r, "VideoPic")));
        c.store().table("reports").put(id, r);
        c.reply(0, "{}");
        return 0;
    }

    // ---- helpers ---------------------------------------------------------------------------

    /** The item as the user sees it: AprvFlag 1 when the user likes it. */
    private static JSONObject view(Call c, JSONObject i) {
        JSONObject v = JSON.parseObject(i.toJSONString());
        set(v, "AprvFlag", mark(c, "praises", Json.num(i, "CID")) != null ? 1 : 0);
        return v;
    }

    /** The user's row in a table of per-user marks (praises, collects, webPos) for item cid. */
    private static JSONObject mark(Call c, String table, final long cid) {
        final long me = c.uid();
        List<JSONObject> l = c.store().table(table).where(p -> p.getLongValue("UID") == me
                && p.getLongValue("CID") == cid);
        return l.isEmpty() ? null : l.get(0);
    }

    /** Whom the user follows (CompanyDesk's "follows"). */
    private static List<Long> followed(Call c) {
        List<Long> l = new ArrayList<Long>();
        for (JSONObject f : c.store().table("follows").rows()) {
            if (f.getLongValue("UID") == c.uid()) {
                l.add(f.getLongValue("UCID"));
            }
        }
        return l;
    }

    /** {nick name, picture FID} of a company of the seed or of a user with a card; else nulls. */
    static String[] who(RjpinServer server, long id) {
        for (JSONObject corp : server.seed().list("Corps")) {
            if (Json.num(corp, "Corpid") == id) {
                return new String[] {Json.str(corp, "NickName"), Json.str(corp, "PortraitFID")};
            }
        }
        JSONObject card = server.store().table("userCard").get(id);
        if (card != null) {
            String nick = Json.str(card, "NickName");
            return new String[] {nick != null && !nick.isEmpty() ? nick : Json.str(card, "FullName"),
                    Json.str(card, "PortraitFID")};
        }
        return new String[] {null, null};
    }

    private static boolean contains(JSONObject o, String key, String word) {
        String s = Json.str(o, key);
        return s != null && s.contains(word);
    }

    /**
     * Stores the pictures of the item's PicList (each by its phone-size, PC-size or thumbnail
     * file, the first there is); their FIDs, at most nine.
     */
    private static JSONArray pictures(Call c, JSONObject item) {
        JSONArray pics = new JSONArray();
        Object list = Json.get(item, "PicList");
        if (list instanceof JSONArray) {
            for (int i = 0; i < ((JSONArray) list).size() && pics.size() < 9; i++) {
                Object p = ((JSONArray) list).get(i);
                if (p instanceof JSONObject) {
                    JSONObject pic = (JSONObject) p;
                    String fid = putFile(c.server(), Json.str(pic, "MPLocalFile"));
                    String pc = putFile(c.server(), Json.str(pic, "PCLocalFile"));
                    String thumb = putFile(c.server(), Json.str(pic, "LocalFile"));
                    fid = fid != null ? fid : pc != null ? pc : thumb;
                    if (fid != null) {
                        pics.add(fid);
                    }
                }
            }
        }
        return pics;
    }

    /** Stores a file the app names by its local path; returns its FID, or null if none. */
    static String putFile(RjpinServer server, String path) {
        if (path == null || path.isEmpty() || !new File(path).isFile()) {
            return null;
        }
        try {
            return server.files().put(new File(path));
        } catch (IOException e) {
            return null;
        }
    }

    /** Puts key, dropping the same key in another case first (the app's beans vary it). */
    static void set(JSONObject o, String key, Object value) {
        Iterator<String> it = o.keySet().iterator();
        while (it.hasNext()) {
            if (it.next().equalsIgnoreCase(key)) {
                it.remove();
            }
        }
        if (value != null) {
            o.put(key, value);
        }
    }
}
