package com.beldelin.iqixin.scratch;

// Throwaway check for issue 6 (deleted before the report): opens every Activity in the manifest.
import android.app.Activity;
import android.content.Intent;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = android.app.Application.class)
public class ResOpenScratch {
    @Test
    public void loadAll() throws Exception {
        android.content.Context ctx = org.robolectric.RuntimeEnvironment.getApplication();
        android.content.res.Resources r = ctx.getResources();
        android.view.LayoutInflater inf = android.view.LayoutInflater.from(ctx);
        PrintWriter out = new PrintWriter(new FileWriter("/tmp/resload.txt"));
        String[] kinds = {"layout", "drawable", "anim", "string", "array", "color", "dimen", "raw", "style"};
        for (String k : kinds) {
            Class<?> rc = Class.forName("com.beldelin.iqixin.Activity.R$" + k);
            int ok = 0;
            for (java.lang.reflect.Field f : rc.getFields()) {
                int id = f.getInt(null);
                try {
                    switch (k) {
                        case "layout": inf.inflate(id, new android.widget.FrameLayout(ctx), false); break;
                        case "drawable": case "anim": if (r.getDrawable(id) == null) throw new Exception("null"); break;
                        case "string": r.getString(id); break;
                        case "array": r.obtainTypedArray(id).recycle(); break;
                        case "color": r.getColor(id); break;
                        case "dimen": r.getDimension(id); break;
                        case "raw": r.openRawResource(id).close(); break;
                        case "style": new android.app.Dialog(ctx, id); break;
                    }
                    ok++;
                } catch (Throwable t) {
                    Throwable x = t;
                    while (x.getCause() != null) x = x.getCause();
                    out.println("FAIL " + k + "." + f.getName() + ": " + t + (x != t ? "  <= " + x : ""));
                }
            }
            out.println("== " + k + " ok " + ok);
        }
        out.close();
    }

    @Test
    public void openAll() throws Exception {
        String m = new String(Files.readAllBytes(Paths.get("src/main/AndroidManifest.xml")), "UTF-8");
        Matcher mm = Pattern.compile("<activity android:name=\"([\\w.$]+)\"").matcher(m);
        String only = System.getProperty("only", "");
        PrintWriter out = new PrintWriter(new FileWriter("/tmp/resopen.txt"));
        while (mm.find()) {
            String name = mm.group(1);
            if (!only.isEmpty() && !name.endsWith("." + only)) continue;
            Class<?> c;
            try {
                c = Class.forName(name);
            } catch (Throwable t) {
                out.println("NOCLASS " + name + " " + t);
                out.flush();
                continue;
            }
            try {
                Intent intent = new Intent();
                Extras.fill(name, intent);
                Robolectric.buildActivity((Class<? extends Activity>) c, intent).setup();
                ShadowLooper.idleMainLooper();
                out.println("OK " + name);
            } catch (Throwable t) {
                out.println("FAIL " + name + " " + t);
                Throwable x = t;
                int depth = 0;
                while (x != null && depth++ < 6) {
                    out.println("   cause: " + x);
                    int n = 0;
                    for (StackTraceElement e : x.getStackTrace()) {
                        if (e.getClassName().startsWith("com.beldelin") && n++ < 4) out.println("      at " + e);
                    }
                    x = x.getCause();
                }
            }
            out.flush();
        }
        out.close();
    }
}
