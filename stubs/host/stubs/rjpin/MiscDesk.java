package stubs.rjpin;

import com.alibaba.fastjson.JSONObject;

import stubs.rjpin.RjpinServer.Call;

/**
 * Stands in for the rjpin module's own calls: module init (one module; the config's global
 * callback names kept), the network type and picture/text cache flags, the cache cleaning, the
 * pipe service and the UDP keep-alive. The in-memory server reaches the app only through the
 * callbacks, so there is never a UDP datagram or pipe message to send.
 *
 * Table "module" row 1: {NetworkType, Ip, LocalWeb}.
 */
public class MiscDesk {

    /** Returns the module handle (never 0); the uid given becomes the module's user if known. */
    public long RJModuleInit(Call c) {
        long handle = c.server().initModule(c.json(1));
        long uid = c.l(0);
        if (uid != 0 && c.store().table("accounts").get(uid) != null) {
            c.store().session(uid);
        }
        return handle;
    }

    public int SetNetWorkType(Call c) {
        JSONObject m = module(c);
        m.put("NetworkType", c.i(1));
        m.put("Ip", c.s(2));
        return 0;
    }

    public int RJSetPicTextCache(Call c) {
        JSONObject flags = c.json(1);
        module(c).put("LocalWeb", flags == null ? 0 : flags.getIntValue("LocalWeb"));
        return 0;
    }

    /** Deletes the module's local copies of files; returns how many went. */
    public int Clean_cache(Call c) {
        return c.files().cleanLocal();
    }

    /** The pipe to the message service has nothing to carry here; returns at once. */
    public int service_handle(Call c) {
        return 0;
    }

    /** 0: no UDP message to send. */
    public long UdpMsgCreat(Call c) {
        return 0;
    }

    /** Nothing was created to send, so no bytes are written. */
    public int UdpMsgSend(Call c) {
        return 0;
    }

    private static JSONObject module(Call c) {
        JSONObject m = c.store().table("module").get(1);
        if (m == null) {
            m = new JSONObject();
            c.store().table("module").put(1, m);
        }
        return m;
    }
}
