package stubs.rjpin;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.beldelin.iqixin.utils.Md5Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import org.robolectric.RuntimeEnvironment;

/**
 * Stands in for the server that the native library rjpin talks to, together with the library's
 * own bookkeeping: one module, one in-memory store, the files the app puts (by the MD5 of their
 * content, in a folder under the app's cache dir), and the seed data the app can't create itself
 * (stubs/rjpin/seed.json: companies, jobs with the reward posts among them, the latest version).
 *
 * How a native is answered (for the desks):
 * - ShadowBeldeLinJni hands every native here by name with its arguments. The server looks for a
 *   public method of that name taking one {@link Call} on the desks (AccountDesk, FileDesk,
 *   MiscDesk, JobDesk, CompanyDesk, MessageDesk, ResumeDesk, RewardDesk) and runs it, one call
 *   at a time. Its return value (an int or long; void means 0) is the native's synchronous
 *   return. A native no desk answers is logged and refused with status -500 through its
 *   callback; so is one whose desk method throws.
 * - Call: c.i(n), c.l(n), c.s(n), c.bytes(n), c.json(n) read argument n (0 is the handle);
 *   c.id() is the request id echoed to the callback (UQ: argument 1 when it is an int, else per
 *   ID_ARG / NO_ID); c.callback() is the callback method the call names (its last String, int
 *   pair); c.uid() is the user the module acts for (logged-in or anonymous uid, 0 before).
 * - c.reply(status, json) answers later, on the server's own thread, through that callback with
 *   (status, json, c.id()); c.replyTo(method, status, json) through another BeldeLinJni method,
 *   e.g. a global one named in RJModuleInit's config: c.server().global("fileput_method_name").
 *   Refusals go through the status (negative), always with at least "{}".
 * - c.store(): named tables of JSONObject rows by id ({@link Table}: get/put/remove/rows/where/
 *   first), newId() for ids below 2^31, session() for the module's user, send(address, text) and
 *   outbox(address) for the SMS and mails the server sent.
 * - c.seed(): the seed file, read with list(key) (copies of the rows) and object(key).
 * - c.files(): put(file)/put(bytes) store a file on the server and return its FID; file(fid) is
 *   the server's copy, fetch(fid) the module's local copy handed to the app (null if none).
 * - RjpinServer.page(rows, startIndex, getNum, listKey) builds {CurNum, TotalNum, StartIndex,
 *   listKey:[...]}; Json.get/str/num(obj, key) read a key ignoring case (the app's beans
 *   serialise with varying case).
 */
public final class RjpinServer {
    /** The app's class whose natives this answers and whose methods take the replies. */
    static final String JNI = "com.beldelin.iqixin.jni.BeldeLinJni";
    /** Natives whose request id is not argument 1. */
    static final Map<String, Integer> ID_ARG = new HashMap<String, Integer>();
    /** Natives that pass no request id at all. */
    static final List<String> NO_ID = Arrays.asList("RJSetUserBackground",
            "RJGetUserBackgroundList", "RJUpdateWebViewPosition", "SendMessage", "RJGetFilePath");

    static {
        ID_ARG.put("RJGetUserInfoList", 7);
        ID_ARG.put("RJGetCorpInfoList", 6);
        ID_ARG.put("ntvGetRewardEventList", 2);
    }

    private static RjpinServer instance;
    private static Seed seed;

    private final Object[] desks = {new AccountDesk(), new FileDesk(), new MiscDesk(),
            new JobDesk(), new CompanyDesk(), new MessageDesk(), new ResumeDesk(),
            new RewardDesk()};
    private final Store store = new Store();
    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "rjpin");
        t.setDaemon(true);
        return t;
    });
    private Files files;
    private long module;
    private JSONObject config = new JSONObject();

    public static synchronized RjpinServer get() {
        if (instance == null) {
            instance = new RjpinServer();
        }
        return instance;
    }

    /** Drops the store and the module; replies still queued are delivered first. */
    static synchronized void reset() {
        if (instance != null) {
            instance.worker.shutdown();
            try {
                instance.worker.awaitTermination(2, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        instance = null;
    }

    public int callInt(Object target, String name, Object... args) {
        Object r = dispatch(target, name, args);
        return r instanceof Number ? ((Number) r).intValue() : 0;
    }

    public long callLong(Object target, String name, Object... args) {
        Object r = dispatch(target, name, args);
        return r instanceof Number ? ((Number) r).longValue() : 0L;
    }

    private synchronized Object dispatch(Object target, String name, Object[] args) {
        Call c = new Call(this, target, name, args);
        for (Object desk : desks) {
            Method m;
            try {
                m = desk.getClass().getMethod(name, Call.class);
            } catch (NoSuchMethodException e) {
                continue;
            }
            try {
                return m.invoke(desk, c);
            } catch (InvocationTargetException e) {
                System.out.println("rjpin: " + name + " failed: " + e.getCause());
                e.getCause().printStackTrace(System.out);
            } catch (IllegalAccessException e) {
                System.out.println("rjpin: " + name + " failed: " + e);
            }
            c.reply(-500, "{}");
            return 0;
        }
        System.out.println("rjpin: no desk answers " + name + ", refused with -500");
        c.reply(-500, "{}");
        return 0;
    }

    /** The handle of the one module; 0 until RJModuleInit. */
    public long module() {
        return module;
    }

    /** Starts the module once; later inits keep the handle and take the newer config. */
    long initModule(JSONObject config) {
        if (config != null) {
            this.config = config;
        }
        if (module == 0) {
            module = 0x524a0000L + (System.identityHashCode(this) & 0xffffL) + 1;
        }
        return module;
    }

    /** A value of the config RJModuleInit was given, e.g. the global callback method names. */
    public String global(String key) {
        return config.getString(key);
    }

    public Store store() {
        return store;
    }

    public Seed seed() {
        synchronized (RjpinServer.class) {
            if (seed == null) {
                seed = new Seed();
            }
            return seed;
        }
    }

    public synchronized Files files() {
        if (files == null) {
            files = new Files(new File(RuntimeEnvironment.getApplication().getCacheDir(), "rjpin"));
        }
        return files;
    }

    public Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** {CurNum, TotalNum, StartIndex, listKey:[rows from startIndex, at most getNum]}. */
    public static JSONObject page(List<JSONObject> rows, int startIndex, int getNum,
            String listKey) {
        int from = Math.max(0, Math.min(startIndex, rows.size()));
        int to = getNum <= 0 ? rows.size() : Math.min(rows.size(), from + getNum);
        JSONArray list = new JSONArray();
        list.addAll(rows.subList(from, to));
        JSONObject o = new JSONObject(true);
        o.put("CurNum", list.size());
        o.put("TotalNum", rows.size());
        o.put("StartIndex", from);
        o.put(listKey, list);
        return o;
    }

    void deliver(final Object target, final String method, final int status,
            final String json, final int id) {
        if (method == null || method.isEmpty()) {
            return;
        }
        worker.execute(() -> {
            try {
                Object to = target;
                if (to == null) {
                    to = Class.forName(JNI).getMethod("getInstance").invoke(null);
                }
                Method m;
                try {
                    m = to.getClass().getMethod(method, int.class, String.class, int.class);
                } catch (NoSuchMethodException e) {
                    System.out.println("rjpin: no callback " + method + ", reply dropped");
                    return;
                }
                m.invoke(to, status, json, id);
            } catch (InvocationTargetException e) {
                e.getCause().printStackTrace(System.out);
            } catch (ReflectiveOperationException e) {
                System.out.println("rjpin: " + method + ": " + e);
            }
        });
    }

    /** One native call: its name, its arguments and the way back. */
    public static final class Call {
        final RjpinServer server;
        final Object target;
        final String name;
        final Object[] args;

        Call(RjpinServer server, Object target, String name, Object[] args) {
            this.server = server;
            this.target = target;
            this.name = name;
            this.args = args;
        }

        public String name() {
            return name;
        }

        public int count() {
            return args.length;
        }

        public int i(int n) {
            return ((Number) args[n]).intValue();
        }

        public long l(int n) {
            return ((Number) args[n]).longValue();
        }

        public String s(int n) {
            return (String) args[n];
        }

        public byte[] bytes(int n) {
            return (byte[]) args[n];
        }

        /**
         * Argument n parsed as a JSON object (also when the caller serialised its JSON text once
         * more); null when empty or not an object.
         */
        public JSONObject json(int n) {
            String s = s(n);
            Object o = s == null || s.trim().isEmpty() ? null : JSON.parse(s);
            if (o instanceof String) {
                o = JSON.parse((String) o);
            }
            return o instanceof JSONObject ? (JSONObject) o : null;
        }

        /** The user this module acts for: the logged-in or anonymous uid, 0 before either. */
        public long uid() {
            return server.store.session();
        }

        public int id() {
            Integer at = ID_ARG.get(name);
            if (at != null) {
                return i(at);
            }
            if (NO_ID.contains(name) || args.length < 2 || !(args[1] instanceof Integer)) {
                return 0;
            }
            return (Integer) args[1];
        }

        /** The callback method named by the call's last (String, int) pair, else null. */
        public String callback() {
            int n = args.length;
            if (n >= 2 && args[n - 2] instanceof String && args[n - 1] instanceof Integer) {
                return (String) args[n - 2];
            }
            return null;
        }

        public void reply(int status, String json) {
            server.deliver(target, callback(), status, json, id());
        }

        /** The rows a reply shares (one row in two lists) are written out in full each time. */
        public void reply(int status, JSONObject json) {
            reply(status, JSON.toJSONString(json,
                    SerializerFeature.DisableCircularReferenceDetect));
        }

        public void replyTo(String method, int status, String json) {
            server.deliver(target, method, status, json, id());
        }

        public RjpinServer server() {
            return server;
        }

        public Store store() {
            return server.store;
        }

        public Seed seed() {
            return server.seed();
        }

        public Files files() {
            return server.files();
        }
    }

    /** The server's data: named tables of rows, an id counter, and the outbox of SMS and mail. */
    public static final class Store {
        private final Map<String, Table> tables = new HashMap<String, Table>();
        private final Map<String, List<String>> outbox = new HashMap<String, List<String>>();
        private long lastId = 100000;
        private long session;

        public synchronized long session() {
            return session;
        }

        public synchronized void session(long uid) {
            session = uid;
        }

        public synchronized Table table(String name) {
            Table t = tables.get(name);
            if (t == null) {
                t = new Table();
                tables.put(name, t);
            }
            return t;
        }

        /** A new id, unique in the store and below 2^31 (some callers parse ids as int). */
        public synchronized long newId() {
            return ++lastId;
        }

        /** Records a text sent to a phone number or mail address. */
        public synchronized void send(String address, String text) {
            List<String> l = outbox.get(address);
            if (l == null) {
                l = new ArrayList<String>();
                outbox.put(address, l);
            }
            l.add(text);
        }

        /** The texts sent to an address, oldest first: what its owner's phone or mailbox shows. */
        public synchronized List<String> outbox(String address) {
            List<String> l = outbox.get(address);
            return l == null ? new ArrayList<String>() : new ArrayList<String>(l);
        }
    }

    /** Rows by id, in the order they were first put. */
    public static final class Table implements Iterable<JSONObject> {
        private final Map<Long, JSONObject> rows = new LinkedHashMap<Long, JSONObject>();

        public synchronized JSONObject get(long id) {
            return rows.get(id);
        }

        public synchronized void put(long id, JSONObject row) {
            rows.put(id, row);
        }

        public synchronized JSONObject remove(long id) {
            return rows.remove(id);
        }

        public synchronized List<JSONObject> rows() {
            return new ArrayList<JSONObject>(rows.values());
        }

        public synchronized List<JSONObject> where(Predicate<JSONObject> test) {
            List<JSONObject> l = new ArrayList<JSONObject>();
            for (JSONObject o : rows.values()) {
                if (test.test(o)) {
                    l.add(o);
                }
            }
            return l;
        }

        /** The first row whose key (any case) equals value as text, or null. */
        public synchronized JSONObject first(String key, Object value) {
            for (JSONObject o : rows.values()) {
                Object v = Json.get(o, key);
                if (v != null && String.valueOf(v).equals(String.valueOf(value))) {
                    return o;
                }
            }
            return null;
        }

        @Override
        public Iterator<JSONObject> iterator() {
            return rows().iterator();
        }
    }

    /** The seed file stubs/rjpin/seed.json, read once. */
    public static final class Seed {
        private final JSONObject data;

        Seed() {
            try (InputStream in = RjpinServer.class.getResourceAsStream("seed.json")) {
                if (in == null) {
                    throw new IllegalStateException("stubs/rjpin/seed.json is not on the class"
                            + " path");
                }
                data = JSON.parseObject(new String(readAll(in), StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }

        /** Copies of the rows under key (empty if none), so callers may change them. */
        public List<JSONObject> list(String key) {
            List<JSONObject> l = new ArrayList<JSONObject>();
            JSONArray a = data.getJSONArray(key);
            if (a != null) {
                for (int i = 0; i < a.size(); i++) {
                    l.add(JSON.parseObject(a.getJSONObject(i).toJSONString()));
                }
            }
            return l;
        }

        /** A copy of the object under key, or null. */
        public JSONObject object(String key) {
            JSONObject o = data.getJSONObject(key);
            return o == null ? null : JSON.parseObject(o.toJSONString());
        }
    }

    /**
     * Files by FID (the upper-case MD5 hex of the content, as Md5Utils gives it): the server's
     * copies in server/, and the module's local copies, handed to the app, in local/.
     */
    public static final class Files {
        private final File server;
        private final File local;

        Files(File dir) {
            server = new File(dir, "server");
            local = new File(dir, "local");
        }

        /** Stores a copy of src on the server; returns its FID. */
        public synchronized String put(File src) throws IOException {
            String fid = Md5Utils.fileMd5(src);
            if (fid == null) {
                throw new IOException("cannot read " + src);
            }
            try (InputStream in = new FileInputStream(src)) {
                write(new File(server, fid.toUpperCase()), readAll(in));
            }
            return fid;
        }

        public synchronized String put(byte[] content) throws IOException {
            String fid = Md5Utils.bytesMd5(content);
            write(new File(server, fid.toUpperCase()), content);
            return fid;
        }

        /** The server's copy of fid (any case), or null. */
        public synchronized File file(String fid) {
            if (fid == null || fid.isEmpty()) {
                return null;
            }
            File f = new File(server, fid.toUpperCase());
            return f.isFile() ? f : null;
        }

        /** The module's local copy of fid, fetched from the server when missing; null if none. */
        public synchronized File fetch(String fid) throws IOException {
            File src = file(fid);
            if (src == null) {
                return null;
            }
            File dst = new File(local, src.getName());
            if (!dst.isFile()) {
                try (InputStream in = new FileInputStream(src)) {
                    write(dst, readAll(in));
                }
            }
            return dst;
        }

        /** Deletes the local copies; returns how many there were. */
        public synchronized int cleanLocal() {
            File[] l = local.listFiles();
            int n = 0;
            if (l != null) {
                for (File f : l) {
                    if (f.delete()) {
                        n++;
                    }
                }
            }
            return n;
        }

        private static void write(File dst, byte[] content) throws IOException {
            if (dst.isFile() && dst.length() == content.length) {
                return;
            }
            dst.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(dst)) {
                out.write(content);
            }
        }
    }

    /** JSON helpers for keys whose case differs between the app's beans. */
    public static final class Json {
        private Json() {
        }

        public static Object get(JSONObject o, String key) {
            if (o == null) {
                return null;
            }
            if (o.containsKey(key)) {
                return o.get(key);
            }
            for (Map.Entry<String, Object> e : o.entrySet()) {
                if (e.getKey().equalsIgnoreCase(key)) {
                    return e.getValue();
                }
            }
            return null;
        }

        public static String str(JSONObject o, String key) {
            Object v = get(o, key);
            return v == null ? null : String.valueOf(v);
        }

        public static long num(JSONObject o, String key) {
            Object v = get(o, key);
            if (v instanceof Number) {
                return ((Number) v).longValue();
            }
            try {
                return v == null ? 0 : Long.parseLong(String.valueOf(v).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] b = new byte[8192];
        int n;
        while ((n = in.read(b)) > 0) {
            out.write(b, 0, n);
        }
        return out.toByteArray();
    }
}
