/*
 * Stand-in for the data side of the app's backend (HttpUrls.BASEURL, http://tutor-api.example/tutor.html):
 * the in-memory store behind TutorServer. It is seeded from seed.json (next to this class on the
 * class path, or stubs/server/com/velrenia/sixmiaotutor/server/seed.json from the working
 * directory) and holds the accounts, the issued SMS codes and tokens, the uploaded files and one
 * table (a list of JSON objects) per kind of record. Written from the app's callers, not from any
 * published source of the real server.
 *
 * Every method is synchronized on the store; the server runs each request while holding that lock,
 * so handlers may read and change the tables freely. Tests that touch the live tables from another
 * thread should do so inside synchronized (store) { ... }.
 */
package com.velrenia.sixmiaotutor.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Store {

    /** Where the seed lives relative to the working directory when it is not on the class path. */
    public static final String SEED_FILE = "stubs/server/com/velrenia/sixmiaotutor/server/seed.json";

    /** Purpose under which the app asks for its codes (every info.sms caller sends code=veri). */
    public static final String DEFAULT_SMS_PURPOSE = "veri";

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final SecureRandom random = new SecureRandom();

    /** Tables from the seed: "accounts", "shops", "reservations", ... each a live list. */
    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    /** Objects from the seed that are not lists of records ("settings", "user_params"). */
    private final Map<String, JsonElement> objects = new LinkedHashMap<>();
    /** The area tree (info.getarealist), province > city > district, each {value,label,children}. */
    private JsonArray areas = new JsonArray();

    /** mobile + "|" + purpose -> code; and mobile -> last code whatever the purpose. */
    private final Map<String, SmsCode> smsCodes = new HashMap<>();
    private final Map<String, String> lastSmsByMobile = new HashMap<>();
    private int smsCodeLength = Integer.getInteger("tutor.sms.length", 6);

    /** token -> user_id. */
    private final Map<String, Integer> tokens = new HashMap<>();

    /** image_id -> uploaded file. */
    private final Map<String, Upload> uploads = new LinkedHashMap<>();
    private int nextUploadId = 5001;

    private String publicBase = TutorServer.PUBLIC_BASE;

    public static final class SmsCode {
        public final String mobile;
        public final String purpose;
        public final String code;
        public final long issuedAt;

        SmsCode(String mobile, String purpose, String code) {
            this.mobile = mobile;
            this.purpose = purpose;
            this.code = code;
            this.issuedAt = System.currentTimeMillis();
        }
    }

    public static final class Upload {
        public final String id;
        public final String fileName;
        public final String contentType;
        public final byte[] bytes;
        public final String path;

        Upload(String id, String fileName, String contentType, byte[] bytes, String path) {
            this.id = id;
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
            this.path = path;
        }
    }

    public Store() {
        reset();
    }

    // ------------------------------------------------------------------ seed

    /** Drops everything (codes, tokens, uploads, edits) and loads the seed again. */
    public synchronized void reset() {
        tables.clear();
        objects.clear();
        smsCodes.clear();
        lastSmsByMobile.clear();
        tokens.clear();
        uploads.clear();
        nextUploadId = 5001;
        JsonObject seed = JsonParser.parseString(expandDates(readSeed())).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            String name = e.getKey();
            if (name.startsWith("_")) continue; // comments
            JsonElement v = e.getValue();
            if ("areas".equals(name)) {
                areas = v.getAsJsonArray();
            } else if (v.isJsonArray()) {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonElement row : v.getAsJsonArray()) rows.add(row.getAsJsonObject());
                tables.put(name, rows);
            } else {
                objects.put(name, v);
            }
        }
    }

    private static String readSeed() {
        String override = System.getProperty("tutor.seed");
        try {
            if (override != null) return new String(Files.readAllBytes(Paths.get(override)), StandardCharsets.UTF_8);
            try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
                if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            Path p = Paths.get(SEED_FILE);
            if (Files.exists(p)) return new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
            // also when started from stubs/server or from inside the package folder
            for (String alt : new String[]{"com/velrenia/sixmiaotutor/server/seed.json", "seed.json"}) {
                if (Files.exists(Paths.get(alt))) return new String(Files.readAllBytes(Paths.get(alt)), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read the seed: " + e, e);
        }
        throw new IllegalStateException("seed.json not found on the class path next to Store nor at " + SEED_FILE
                + " (working directory " + Paths.get("").toAbsolutePath() + ")");
    }

    /**
     * A seed row's labels as LabelsEntity objects: each plain name gets the colour and type
     * ("1" filled, "2" outlined) the screen shows it with; label objects pass as they are.
     */
    static JsonArray labels(JsonObject row, String field, String type, String color) {
        JsonArray out = new JsonArray();
        if (row == null || !row.has(field) || !row.get(field).isJsonArray()) return out;
        for (JsonElement e : row.getAsJsonArray(field)) {
            if (e.isJsonObject()) {
                out.add(e.getAsJsonObject().deepCopy());
                continue;
            }
            JsonObject l = new JsonObject();
            l.addProperty("name", e.getAsString());
            l.addProperty("color", color);
            l.addProperty("type", type);
            out.add(l);
        }
        return out;
    }

    /** ${today}, ${today+3}, ${today-1} in the seed become yyyy-MM-dd dates relative to today. */
    private static String expandDates(String text) {
        Matcher m = Pattern.compile("\\$\\{today([+-]\\d+)?}").matcher(text);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            int days = m.group(1) == null ? 0 : Integer.parseInt(m.group(1).replace("+", ""));
            m.appendReplacement(sb, LocalDate.now().plusDays(days).toString());
        }
        m.appendTail(sb);
        return sb.toString();
    }

    // ------------------------------------------------------------------ tables

    /** The live rows of a table; an unknown name gives a new empty table. */
    public synchronized List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** A seed object that is not a table ("settings", "user_params"), live; null if absent. */
    public synchronized JsonObject object(String name) {
        JsonElement e = objects.get(name);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    public synchronized JsonArray areas() {
        return areas;
    }

    /** First row whose field equals value (compared as strings, so 1 and "1" match). */
    public synchronized JsonObject find(String table, String field, Object value) {
        if (value == null) return null;
        String v = String.valueOf(value);
        for (JsonObject row : table(table)) {
            if (v.equals(str(row, field))) return row;
        }
        return null;
    }

    public synchronized List<JsonObject> filter(String table, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : table(table)) if (p.test(row)) out.add(row);
        return out;
    }

    /** One more than the largest numeric value of field in the table (1 for an empty table). */
    public synchronized int nextId(String table, String field) {
        int max = 0;
        for (JsonObject row : table(table)) max = Math.max(max, intOf(row, field, 0));
        return max + 1;
    }

    public synchronized boolean remove(String table, String field, Object value) {
        String v = String.valueOf(value);
        return table(table).removeIf(r -> v.equals(str(r, field)));
    }

    // ------------------------------------------------------------------ accounts and tokens

    public synchronized JsonObject account(String mobile) {
        return find("accounts", "mobile", mobile);
    }

    public synchronized JsonObject accountById(int userId) {
        return find("accounts", "user_id", userId);
    }

    /** A new account for a mobile that logged in by code or one-key: a user, not (yet) a tutor. */
    public synchronized JsonObject createAccount(String mobile) {
        JsonObject a = new JsonObject();
        a.addProperty("user_id", nextId("accounts", "user_id"));
        a.addProperty("tutor_id", 0);
        a.addProperty("shop_id", 0);
        a.addProperty("mobile", mobile);
        a.addProperty("password", "");
        a.addProperty("nickname", "用户" + mobile.substring(Math.max(0, mobile.length() - 4)));
        a.addProperty("real_name", "");
        a.addProperty("avatar", "");
        a.addProperty("sex", 1);
        a.addProperty("balance", "0.00");
        a.addProperty("status", 2);
        a.addProperty("cert_status", 1);
        a.addProperty("star", "0");
        a.addProperty("clock_status", 0);
        a.addProperty("ctime", now());
        table("accounts").add(a);
        return a;
    }

    /** Issues a new token for the account (earlier tokens stay valid). */
    public synchronized String issueToken(JsonObject account) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        String token = sb.toString();
        tokens.put(token, intOf(account, "user_id", 0));
        return token;
    }

    /** For tests: a valid token for the account with this mobile, as info.login would give it. */
    public synchronized String issueToken(String mobile) {
        JsonObject a = account(mobile);
        if (a == null) throw new IllegalArgumentException("no account with mobile " + mobile);
        return issueToken(a);
    }

    /** The account a token belongs to, or null for a missing or unknown token. */
    public synchronized JsonObject accountForToken(String token) {
        if (token == null || token.isEmpty()) return null;
        Integer id = tokens.get(token);
        return id == null ? null : accountById(id);
    }

    public synchronized void revokeToken(String token) {
        tokens.remove(token);
    }

    public synchronized void revokeTokens(int userId) {
        tokens.values().removeIf(id -> id == userId);
    }

    // ------------------------------------------------------------------ SMS codes

    public synchronized void setSmsCodeLength(int length) {
        if (length < 1 || length > 9) throw new IllegalArgumentException("length " + length);
        smsCodeLength = length;
    }

    public synchronized int smsCodeLength() {
        return smsCodeLength;
    }

    /** Issues (and keeps) a new code for the mobile and purpose, replacing an earlier one. */
    public synchronized String issueSmsCode(String mobile, String purpose) {
        if (purpose == null || purpose.isEmpty()) purpose = DEFAULT_SMS_PURPOSE;
        int low = (int) Math.pow(10, smsCodeLength - 1);
        int code = low + random.nextInt(9 * low);
        String s = String.valueOf(code);
        smsCodes.put(mobile + "|" + purpose, new SmsCode(mobile, purpose, s));
        lastSmsByMobile.put(mobile, s);
        System.out.println("[tutor-server] SMS code for " + mobile + " (" + purpose + "): " + s);
        return s;
    }

    /** The last code issued for this mobile (any purpose), or null. Stays readable after use. */
    public synchronized String lastSmsCode(String mobile) {
        return lastSmsByMobile.get(mobile);
    }

    public synchronized String lastSmsCode(String mobile, String purpose) {
        SmsCode c = smsCodes.get(mobile + "|" + purpose);
        return c == null ? null : c.code;
    }

    /**
     * True when code is the one issued for the mobile (under purpose, or under any purpose when
     * purpose is null). A matching code is used up when consume is true.
     */
    public synchronized boolean checkSmsCode(String mobile, String purpose, String code, boolean consume) {
        if (mobile == null || code == null || code.isEmpty()) return false;
        for (Map.Entry<String, SmsCode> e : smsCodes.entrySet()) {
            SmsCode c = e.getValue();
            if (!c.mobile.equals(mobile)) continue;
            if (purpose != null && !purpose.equals(c.purpose)) continue;
            if (c.code.equals(code.trim())) {
                if (consume) smsCodes.remove(e.getKey());
                return true;
            }
        }
        return false;
    }

    // ------------------------------------------------------------------ uploads

    public synchronized void setPublicBase(String base) {
        publicBase = base;
    }

    public synchronized String publicBase() {
        return publicBase;
    }

    /** Keeps the bytes and gives them an image id; they are served under upload.path. */
    public synchronized Upload saveUpload(String fileName, String contentType, byte[] bytes) {
        String id = String.valueOf(nextUploadId++);
        String ext = extensionOf(fileName, contentType);
        if (contentType == null || contentType.isEmpty() || contentType.startsWith("application/octet-stream")) {
            contentType = contentTypeOf(ext);
        }
        Upload u = new Upload(id, fileName, contentType, bytes, "/uploads/" + id + "." + ext);
        uploads.put(id, u);
        return u;
    }

    public synchronized Upload upload(String imageId) {
        return uploads.get(imageId);
    }

    public synchronized Upload uploadByPath(String path) {
        for (Upload u : uploads.values()) if (u.path.equals(path)) return u;
        return null;
    }

    public synchronized List<Upload> uploads() {
        return new ArrayList<>(uploads.values());
    }

    public synchronized String uploadUrl(Upload u) {
        return publicBase + u.path;
    }

    /**
     * What the app should load for a stored image reference: an image id of an upload gives its
     * URL, a full URL stays as it is, a path gives publicBase + path, a bare name of the seed gives
     * publicBase/static/name; empty gives "".
     */
    public synchronized String imageUrl(String ref) {
        if (ref == null || ref.isEmpty()) return "";
        Upload u = uploads.get(ref);
        if (u != null) return uploadUrl(u);
        if (ref.startsWith("http://") || ref.startsWith("https://")) return ref;
        if (ref.startsWith("/")) return publicBase + ref;
        return publicBase + "/static/" + ref;
    }

    static String extensionOf(String fileName, String contentType) {
        if (fileName != null) {
            int dot = fileName.lastIndexOf('.');
            if (dot >= 0 && dot < fileName.length() - 1) {
                String ext = fileName.substring(dot + 1).toLowerCase(Locale.ROOT);
                if (ext.matches("[a-z0-9]{1,5}")) return ext;
            }
        }
        if (contentType != null) {
            if (contentType.contains("png")) return "png";
            if (contentType.contains("gif")) return "gif";
            if (contentType.contains("webp")) return "webp";
            if (contentType.contains("mp4")) return "mp4";
        }
        return "jpg";
    }

    static String contentTypeOf(String ext) {
        switch (ext) {
            case "png": return "image/png";
            case "gif": return "image/gif";
            case "webp": return "image/webp";
            case "mp4": return "video/mp4";
            case "jpg":
            case "jpeg": return "image/jpeg";
            default: return "application/octet-stream";
        }
    }

    // ------------------------------------------------------------------ areas and user params

    /** The names from province to the area with this code, e.g. [浙江省, 杭州市, 西湖区]; empty if unknown. */
    public synchronized List<String> areaPath(int code) {
        List<String> path = new ArrayList<>();
        if (code != 0) areaPath(areas, code, path);
        return path;
    }

    private static boolean areaPath(JsonArray level, int code, List<String> path) {
        if (level == null) return false;
        for (JsonElement e : level) {
            JsonObject o = e.getAsJsonObject();
            path.add(str(o, "label"));
            if (intOf(o, "value", -1) == code) return true;
            if (o.has("children") && o.get("children").isJsonArray()
                    && areaPath(o.getAsJsonArray("children"), code, path)) return true;
            path.remove(path.size() - 1);
        }
        return false;
    }

    /** The codes from province to the area, e.g. [330000, 330100, 330106]; empty if unknown. */
    public synchronized List<Integer> areaCodes(int code) {
        List<Integer> out = new ArrayList<>();
        if (code != 0) areaCodes(areas, code, out);
        return out;
    }

    private static boolean areaCodes(JsonArray level, int code, List<Integer> out) {
        if (level == null) return false;
        for (JsonElement e : level) {
            JsonObject o = e.getAsJsonObject();
            out.add(intOf(o, "value", 0));
            if (intOf(o, "value", -1) == code) return true;
            if (o.has("children") && o.get("children").isJsonArray()
                    && areaCodes(o.getAsJsonArray("children"), code, out)) return true;
            out.remove(out.size() - 1);
        }
        return false;
    }

    /** The name of option id in user_params[list] (metier, income, education, marriage), or "". */
    public synchronized String userParamName(String list, int id) {
        JsonObject params = object("user_params");
        if (params == null || !params.has(list)) return "";
        for (JsonElement e : params.getAsJsonArray(list)) {
            JsonObject o = e.getAsJsonObject();
            if (intOf(o, "id", -1) == id) return str(o, "name");
        }
        return "";
    }

    // ------------------------------------------------------------------ small helpers

    /** The field as a string ("" when absent or null). */
    public static String str(JsonObject o, String field) {
        if (o == null || !o.has(field) || o.get(field).isJsonNull()) return "";
        JsonElement e = o.get(field);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static int intOf(JsonObject o, String field, int def) {
        String s = str(o, field);
        if (s.isEmpty()) return def;
        try {
            return (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public static double doubleOf(JsonObject o, String field, double def) {
        String s = str(o, field);
        if (s.isEmpty()) return def;
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** Money as the app shows it: two decimals. */
    public static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    public static String today() {
        return LocalDate.now().toString();
    }

    /** A deep copy, for answers built from a live row. */
    public static JsonObject copy(JsonObject o) {
        return o == null ? null : o.deepCopy();
    }

    public static JsonElement json(Object o) {
        if (o == null) return JsonNull.INSTANCE;
        if (o instanceof JsonElement) return (JsonElement) o;
        if (o instanceof String) return new JsonPrimitive((String) o);
        if (o instanceof Number) return new JsonPrimitive((Number) o);
        if (o instanceof Boolean) return new JsonPrimitive((Boolean) o);
        return GSON.toJsonTree(o);
    }

    static Reader utf8(InputStream in) {
        return new InputStreamReader(in, StandardCharsets.UTF_8);
    }
}
