package stubs.rjpin;

import android.content.Intent;
import android.content.pm.PackageInfo;

import com.alibaba.fastjson.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.TimeZone;

import javax.imageio.ImageIO;

import stubs.rjpin.RjpinServer.Call;
import stubs.rjpin.RjpinServer.Json;
import stubs.rjpin.RjpinServer.Table;

/**
 * Stands in for the rjpin server's accounts: anonymous and real registration (with the SMS code
 * the server sent, which also reaches this phone as an incoming SMS), the registered check, login
 * against the stored password (with a picture captcha after three failures), the device's local
 * login, password change and reset by an SMS or mail code, logout, and the version notice after a
 * login.
 *
 * Tables: "accounts" {UID, Account, Password, Mail, FillRatio, Fails, Anonymous}; "codes"
 * {Address, Code} (one live code per phone or mail address); "device" {UID, Account} (accounts
 * that logged in on this device, for the local login); "captcha" {Code} (the one shown last).
 */
public class AccountDesk {
    static final int NO_USER = -162;
    static final int BAD_ACCOUNT = -173;
    static final int WRONG_PASSWORD = -184;
    static final int WRONG_CODE = -130;
    static final int EXISTS = -151;
    static final int NOT_SENT = -100;
    /** Failed logins after which a captcha is asked for. */
    static final int FAILS_BEFORE_CAPTCHA = 3;

    private final Random random = new SecureRandom();

    /** lockid 1: a new anonymous account; 0: account, password, SMS code. */
    public int RegCount(Call c) {
        Table accounts = c.store().table("accounts");
        long uid = c.store().newId();
        JSONObject a = new JSONObject(true);
        a.put("UID", uid);
        a.put("FillRatio", 0);
        a.put("Fails", 0);
        if (c.i(1) == 1) {
            a.put("Anonymous", 1);
            accounts.put(uid, a);
            if (c.uid() == 0) {
                c.store().session(uid);
            }
            c.reply(0, loginUser(a));
            return 0;
        }
        String account = c.s(2);
        String password = c.s(4);
        if (isEmpty(account) || isEmpty(password)) {
            c.reply(BAD_ACCOUNT, "{}");
            return 0;
        }
        if (account(c, account) != null) {
            c.reply(EXISTS, "{}");
            return 0;
        }
        if (!takeCode(c, account, c.s(6))) {
            c.reply(WRONG_CODE, "{}");
            return 0;
        }
        a.put("Account", account);
        a.put("Password", password);
        accounts.put(uid, a);
        loggedIn(c, a);
        c.reply(0, loginUser(a));
        return 0;
    }

    /** Status 0 when the account is registered, NO_USER when it is free. */
    public int UserCountRegCheck(Call c) {
        c.reply(account(c, c.s(2)) != null ? 0 : NO_USER, "{}");
        return 0;
    }

    /** Sends a code to a mobile number (11 digits); the register and forgot-password screens. */
    public int GetMsCode(Call c) {
        String phone = c.s(1);
        if (phone == null || !phone.matches("1\\d{10}")) {
            c.reply(NOT_SENT, "{}");
            return 0;
        }
        sendCode(c, phone);
        c.reply(0, "{}");
        return 0;
    }

    /** Sends a code to the mail address of a registered account. */
    public int MailCode(Call c) {
        String mail = c.s(1);
        if (mail == null || !mail.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")
                || account(c, mail) == null) {
            c.reply(NOT_SENT, "{}");
            return 0;
        }
        sendCode(c, mail);
        c.reply(0, "{}");
        return 0;
    }

    /** Sets a new password given the code sent to the account's phone (VType 0) or mail (1). */
    public int RetrivePass(Call c) {
        JSONObject info = c.json(2);
        int vType = (int) Json.num(info, "VType");
        String address = Json.str(info, vType == 1 ? "Mail" : "Mobile");
        String password = Json.str(info, "UserPass");
        JSONObject a = account(c, address);
        if (a == null) {
            c.reply(NO_USER, "{}");
        } else if (isEmpty(password)) {
            c.reply(BAD_ACCOUNT, "{}");
        } else if (!takeCode(c, address, Json.str(info, "SMSVCode"))) {
            c.reply(WRONG_CODE, "{}");
        } else {
            a.put("Password", password);
            a.put("Fails", 0);
            c.reply(0, "{}");
        }
        return 0;
    }

    /** Logs in by account and password; after three failures the captcha of getVcode is needed. */
    public int RJUserLogin(Call c) {
        String account = c.s(2);
        if (isEmpty(account)) {
            c.reply(BAD_ACCOUNT, "{}");
            return 0;
        }
        JSONObject a = account(c, account);
        if (a == null) {
            c.reply(NO_USER, "{}");
            return 0;
        }
        if (a.getIntValue("Fails") >= FAILS_BEFORE_CAPTCHA && !takeCaptcha(c, c.s(7))) {
            c.reply(WRONG_CODE, "{}");
            return 0;
        }
        if (!a.getString("Password").equals(c.s(4))) {
            a.put("Fails", a.getIntValue("Fails") + 1);
            c.reply(WRONG_PASSWORD, "{}");
            return 0;
        }
        a.put("Fails", 0);
        loggedIn(c, a);
        c.reply(0, loginUser(a));
        versionNotice(c);
        return 0;
    }

    /**
     * Logs in without the network for an account that logged in on this device before: returns
     * the fill ratio, BAD_ACCOUNT when this device doesn't know the account (the caller then logs
     * in at the server), WRONG_PASSWORD when the password is not (or no longer) the account's.
     */
    public int RJUserLocalLogin(Call c) {
        long uid = c.l(1);
        JSONObject known = c.store().table("device").get(uid);
        JSONObject a = c.store().table("accounts").get(uid);
        int ret;
        if (known == null || a == null || !known.getString("Account").equals(c.s(2))) {
            ret = BAD_ACCOUNT;
        } else if (!a.getString("Password").equals(c.s(4))) {
            ret = WRONG_PASSWORD;
        } else {
            loggedIn(c, a);
            ret = a.getIntValue("FillRatio");
        }
        c.reply(ret, ret >= 0 ? loginUser(a) : new JSONObject());
        if (ret >= 0) {
            versionNotice(c);
        }
        return ret;
    }

    public int ChangePassword(Call c) {
        JSONObject a = c.store().table("accounts").get(c.l(1));
        if (a == null || a.getString("Password") == null) {
            c.reply(NO_USER, "{}");
        } else if (!a.getString("Password").equals(c.s(2))) {
            c.reply(WRONG_PASSWORD, "{}");
        } else if (isEmpty(c.s(4))) {
            c.reply(BAD_ACCOUNT, "{}");
        } else {
            a.put("Password", c.s(4));
            c.reply(0, "{}");
        }
        return 0;
    }

    /** Ends the user's session; the module goes on for the anonymous uid the caller passes. */
    public int Logout(Call c) {
        c.store().session(c.l(1));
        c.reply(0, "{}");
        return 0;
    }

    /** Draws a new 4-digit captcha into a PNG file and sends its path as AnthCode. */
    public int getVcode(Call c) {
        String code = String.format("%04d", random.nextInt(10000));
        File picture;
        try {
            picture = c.files().fetch(c.files().put(drawCode(code)));
        } catch (IOException e) {
            picture = null;
        }
        if (picture == null) {
            c.reply(-500, "{}");
            return 0;
        }
        JSONObject row = new JSONObject();
        row.put("Code", code);
        c.store().table("captcha").put(1, row);
        JSONObject o = new JSONObject(true);
        o.put("ContentType", "image/png");
        o.put("FileSize", String.valueOf(picture.length()));
        o.put("VCodePicFile", picture.getAbsolutePath());
        c.reply(0, o);
        return 0;
    }

    private static JSONObject account(Call c, String name) {
        if (isEmpty(name)) {
            return null;
        }
        List<JSONObject> l = c.store().table("accounts").where(
                a -> name.equals(a.getString("Account")) || name.equals(a.getString("Mail")));
        return l.isEmpty() ? null : l.get(0);
    }

    private static JSONObject loginUser(JSONObject a) {
        JSONObject o = new JSONObject(true);
        o.put("UID", a.getLongValue("UID"));
        o.put("FillRatio", a.getIntValue("FillRatio"));
        o.put("TID", 0);
        return o;
    }

    private static void loggedIn(Call c, JSONObject a) {
        long uid = a.getLongValue("UID");
        c.store().session(uid);
        JSONObject d = new JSONObject();
        d.put("UID", uid);
        d.put("Account", a.getString("Account"));
        c.store().table("device").put(uid, d);
    }

    private void sendCode(Call c, String address) {
        String code = String.format("%06d", random.nextInt(1000000));
        Table codes = c.store().table("codes");
        JSONObject old = codes.first("Address", address);
        long id = old != null ? old.getLongValue("Id") : c.store().newId();
        JSONObject row = new JSONObject();
        row.put("Id", id);
        row.put("Address", address);
        row.put("Code", code);
        codes.put(id, row);
        // the sender's name SMSReceiver looks for, and the form
        // fillVerificationCode reads a code from
        String text = "【人杰招聘】注册码：" + code;
        c.store().send(address, text);
        if (address.matches("1\\d{10}")) {
            deliverSms(c, "10690000", text);
        }
    }

    /**
     * Hands a text to this phone as its radio does: a GSM SMS-DELIVER PDU (SMSC, first octet,
     * originating address, PID, DCS, time stamp, user data in UCS2, as the text is Chinese) in an
     * SMS_RECEIVED broadcast.
     */
    private static void deliverSms(Call c, String from, String text) {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        byte[] smsc = semiOctets("8613800000500");
        pdu.write(smsc.length + 1);
        pdu.write(0x91); // international number
        pdu.write(smsc, 0, smsc.length);
        pdu.write(0x04); // SMS-DELIVER, no more messages to send
        pdu.write(from.length());
        pdu.write(0x81); // national number, ISDN plan
        byte[] oa = semiOctets(from);
        pdu.write(oa, 0, oa.length);
        pdu.write(0x00); // PID: plain short message
        pdu.write(0x08); // DCS: UCS2
        SimpleDateFormat stamp = new SimpleDateFormat("yyMMddHHmmss");
        stamp.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        byte[] scts = semiOctets(stamp.format(new Date()) + "32"); // zone: 32 quarter hours
        pdu.write(scts, 0, scts.length);
        byte[] ud = text.getBytes(StandardCharsets.UTF_16BE);
        pdu.write(ud.length);
        pdu.write(ud, 0, ud.length);
        Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED");
        sms.putExtra("pdus", new Object[] {pdu.toByteArray()});
        sms.putExtra("format", "3gpp");
        c.server().context().sendBroadcast(sms);
    }

    /** Decimal digits as swapped semi-octets (first digit in the low nibble), padded with F. */
    private static byte[] semiOctets(String digits) {
        byte[] b = new byte[(digits.length() + 1) / 2];
        for (int i = 0; i < b.length * 2; i++) {
            int d = i < digits.length() ? digits.charAt(i) - '0' : 0xF;
            b[i / 2] |= i % 2 == 0 ? d : d << 4;
        }
        return b;
    }

    /** True when code is the live code sent to address; a code works once. */
    private static boolean takeCode(Call c, String address, String code) {
        Table codes = c.store().table("codes");
        JSONObject row = codes.first("Address", address);
        if (row == null || code == null || !row.getString("Code").equals(code.trim())) {
            return false;
        }
        codes.remove(row.getLongValue("Id"));
        return true;
    }

    private static boolean takeCaptcha(Call c, String code) {
        JSONObject row = c.store().table("captcha").remove(1);
        return row != null && code != null && row.getString("Code").equals(code.trim());
    }

    /** Tells the app of a newer version in the seed through the global version callback. */
    private static void versionNotice(Call c) {
        JSONObject latest = c.seed().object("Version");
        String method = c.server().global("version_method_name");
        if (latest == null || method == null) {
            return;
        }
        String installed;
        try {
            PackageInfo p = c.server().context().getPackageManager()
                    .getPackageInfo(c.server().context().getPackageName(), 0);
            installed = p.versionName;
        } catch (Exception e) {
            return;
        }
        if (installed != null && newer(latest.getString("VerName"), installed)) {
            c.replyTo(method, 0, latest.toJSONString());
        }
    }

    static boolean newer(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0;
            int q = i < y.length ? parse(y[i]) : 0;
            if (p != q) {
                return p > q;
            }
        }
        return false;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** Digits of a 3x5 pixel font, one row of three bits each. */
    private static final int[][] DIGITS = {
            {7, 5, 5, 5, 7}, {2, 6, 2, 2, 7}, {7, 1, 7, 4, 7}, {7, 1, 7, 1, 7}, {5, 5, 7, 1, 1},
            {7, 4, 7, 1, 7}, {7, 4, 7, 5, 7}, {7, 1, 1, 1, 1}, {7, 5, 7, 5, 7}, {7, 5, 7, 1, 7}};

    /** The code drawn in dark grey on white, 60x24, each pixel of the font 3x3, with some noise. */
    private byte[] drawCode(String code) throws IOException {
        BufferedImage img = new BufferedImage(60, 24, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 24; y++) {
            for (int x = 0; x < 60; x++) {
                img.setRGB(x, y, random.nextInt(12) == 0 ? 0xc0c0c0 : 0xffffff);
            }
        }
        for (int k = 0; k < code.length(); k++) {
            int[] rows = DIGITS[code.charAt(k) - '0'];
            int left = 6 + k * 13;
            int top = 4 + random.nextInt(3) - 1;
            for (int r = 0; r < 5; r++) {
                for (int b = 0; b < 3; b++) {
                    if ((rows[r] >> (2 - b) & 1) == 0) {
                        continue;
                    }
                    for (int dy = 0; dy < 3; dy++) {
                        for (int dx = 0; dx < 3; dx++) {
                            img.setRGB(left + b * 3 + dx, top + r * 3 + dy, 0x303030);
                        }
                    }
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
