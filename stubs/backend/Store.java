/*
 * Stand-in for the app's server: the in-memory store behind BackendServer, with the catalogue
 * (courses, banners, programs, tutor areas, tutors, moments, hot words, diary tags, notices, newest
 * version and their images) read from the class path resource backend/seed.json at start.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Store {

    static final String ROLE_PARENT = "1001";
    static final String ROLE_TUTOR = "1002";

    static final class User {
        String account;
        String phone = "";
        String password = "";
        String nickname = "";   // plain text; Base64 on the wire
        String headImg = "";
        String area = "";
        List<String> roleList = new ArrayList<>();
        long regTime;
        String inviter;          // account of the user whose invite code was given at register
        final Map<String, String> tp = new HashMap<>();   // platform -> openId
        // tutor profile
        int areaId;
        int level;
        String certNo = "";
        String depict = "";
        String empiric = "";
        String expert = "";
        boolean envoy;

        boolean isTutor() {
            return roleList.contains(ROLE_TUTOR);
        }
    }

    static final class Child {
        String _id;
        String owner;
        String nickname;
        String sex;
        String headImg = "";
        long birthday;
    }

    static final class Comment {
        String faAccount;
        String faComment = "";
        String inviteMsg = "";
        long insertTime;
    }

    static final class Diary {
        String _id;
        String childId;
        String owner;
        long tagTime;
        long insertTime;
        double weight;
        double height;
        String title = "";
        String sound = "";
        String video = "";
        String placeName = "";
        String longitude = "";
        String latitude = "";
        String privacy = "public";
        String mainContent = "";
        String childContent = "";
        String faAccount = "";
        List<String> tabList = new ArrayList<>();
        List<String> imgList = new ArrayList<>();
        final List<Comment> comList = new ArrayList<>();   // newest first
    }

    static final class Style {
        String _id;
        String account;
        String mediaUrl;
    }

    static final class Notice {
        String _id;
        String to;              // account, or null for everyone
        String title;
        String message;
        int type;
        int action;
        String actionData = "";
        long insertTime;
    }

    static final class Wallet {
        String _id;
        String childId;
        long undistributed;
        long love;
        long target;
        long free;
        long large;
        String noteLove = "";
        String noteTarget = "";
        String noteFree = "";
        String noteLarge = "";
        String noteUnd = "";
    }

    /** A wallet record: "grow" (income), "input" (into a jar) or "output" (spending from a jar). */
    static final class Rec {
        String _id;
        String childId;
        String kind;
        String walletType = "";
        String souType = "";
        String depict = "";
        long money;
        long total;             // balance of the jar (or the undistributed amount) after the record
        long targetTime;
        long insertTime;
        long updateTime;
    }

    static final class Apply {
        String _id;
        String account;
        String courseId;
        String classArea;
        String parentName;
        String childName;
        int childAge;
        String contactPhone;
        long insertTime;
    }

    static final class StoredFile {
        final byte[] data;
        final String type;

        StoredFile(byte[] data, String type) {
            this.data = data;
            this.type = type;
        }
    }

    private long seq = 1000;
    private final SecureRandom random = new SecureRandom();

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();        // token -> account
    final Map<String, String> smsCodes = new HashMap<>();      // phone -> last code sent
    final Map<String, Child> children = new LinkedHashMap<>();
    final Map<String, Diary> diaries = new LinkedHashMap<>();
    final List<Style> styles = new ArrayList<>();
    final List<Notice> notices = new ArrayList<>();
    final Map<String, Wallet> wallets = new HashMap<>();       // childId -> wallet
    final List<Rec> records = new ArrayList<>();
    final Map<String, Map<String, Object>> configs = new HashMap<>();   // childId -> config
    final List<Apply> applies = new ArrayList<>();
    final List<Map<String, Object>> reports = new ArrayList<>();
    final List<Map<String, Object>> feedbacks = new ArrayList<>();
    final Map<String, Integer> hotWords = new LinkedHashMap<>();       // word -> search count
    final Map<String, StoredFile> files = new HashMap<>();             // path -> bytes

    // catalogue from the seed
    JsonObject version = new JsonObject();
    JsonObject regions = new JsonObject();
    final List<String> diaryTags = new ArrayList<>();
    final List<JsonObject> areas = new ArrayList<>();
    final List<JsonObject> courses = new ArrayList<>();
    final List<JsonObject> banners = new ArrayList<>();
    final List<JsonObject> navigations = new ArrayList<>();
    final List<JsonObject> programs = new ArrayList<>();
    final List<JsonObject> moments = new ArrayList<>();

    String newId() {
        return String.valueOf(++seq);
    }

    String newToken(User u) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x & 0xff));
        }
        tokens.put(sb.toString(), u.account);
        return sb.toString();
    }

    String smsCode() {
        return String.format("%06d", random.nextInt(1000000));
    }

    User newUser() {
        User u = new User();
        u.account = newId();
        u.regTime = System.currentTimeMillis();
        users.put(u.account, u);
        return u;
    }

    User userByPhone(String phone) {
        if (BackendServer.empty(phone)) {
            return null;
        }
        for (User u : users.values()) {
            if (phone.equals(u.phone)) {
                return u;
            }
        }
        return null;
    }

    User userByTp(String platform, String openId) {
        for (User u : users.values()) {
            if (openId != null && openId.equals(u.tp.get(platform))) {
                return u;
            }
        }
        return null;
    }

    User tutor(String account) {
        User u = account == null ? null : users.get(account);
        return u != null && u.isTutor() ? u : null;
    }

    JsonObject course(String id) {
        for (JsonObject c : courses) {
            if (id != null && (id.equals(str(c, "_id")) || id.equals(str(c, "courseId")))) {
                return c;
            }
        }
        return null;
    }

    void notify(String to, String title, String message, int type, int action, String actionData) {
        Notice n = new Notice();
        n._id = newId();
        n.to = to;
        n.title = title;
        n.message = message;
        n.type = type;
        n.action = action;
        n.actionData = BackendServer.nz(actionData);
        n.insertTime = System.currentTimeMillis();
        notices.add(n);
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static long lng(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }

    // ---- seed ----

    static Store load() throws IOException {
        Store s = new Store();
        InputStream in = Store.class.getClassLoader().getResourceAsStream("backend/seed.json");
        if (in == null) {
            throw new IOException("class path resource backend/seed.json not found");
        }
        JsonObject seed;
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            seed = new JsonParser().parse(r).getAsJsonObject();
        }
        if (seed.has("files")) {
            for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("files").entrySet()) {
                s.files.put(e.getKey(), new StoredFile(Base64.getMimeDecoder().decode(e.getValue().getAsString()),
                        Uploads.typeOf(e.getKey(), null)));
            }
        }
        if (seed.has("version")) {
            s.version = seed.getAsJsonObject("version");
        }
        if (seed.has("regions")) {
            s.regions = seed.getAsJsonObject("regions");
        }
        for (JsonElement e : list(seed, "diaryTags")) {
            s.diaryTags.add(e.getAsString());
        }
        int rank = 0;
        List<JsonElement> words = list(seed, "hotWords");
        for (JsonElement e : words) {
            s.hotWords.put(e.getAsString(), words.size() - rank++);
        }
        for (JsonElement e : list(seed, "areas")) {
            s.areas.add(e.getAsJsonObject());
        }
        for (JsonElement e : list(seed, "courses")) {
            s.courses.add(e.getAsJsonObject());
        }
        for (JsonElement e : list(seed, "banners")) {
            s.banners.add(e.getAsJsonObject());
        }
        for (JsonElement e : list(seed, "navigations")) {
            s.navigations.add(e.getAsJsonObject());
        }
        for (JsonElement e : list(seed, "programs")) {
            s.programs.add(e.getAsJsonObject());
        }
        for (JsonElement e : list(seed, "moments")) {
            s.moments.add(e.getAsJsonObject());
        }
        for (JsonElement e : list(seed, "tutors")) {
            JsonObject t = e.getAsJsonObject();
            User u = new User();
            u.account = str(t, "account");
            u.phone = BackendServer.nz(str(t, "phone"));
            u.password = BackendServer.nz(str(t, "password"));
            u.nickname = BackendServer.nz(str(t, "nickname"));
            u.headImg = BackendServer.nz(str(t, "headImg"));
            u.area = BackendServer.nz(str(t, "area"));
            u.areaId = (int) lng(t, "areaId");
            u.level = (int) lng(t, "level");
            u.certNo = BackendServer.nz(str(t, "certNo"));
            u.depict = BackendServer.nz(str(t, "depict"));
            u.empiric = BackendServer.nz(str(t, "empiric"));
            u.expert = BackendServer.nz(str(t, "expert"));
            u.envoy = t.has("envoy") && t.get("envoy").getAsBoolean();
            u.regTime = lng(t, "regTime");
            u.roleList.add(ROLE_TUTOR);
            s.users.put(u.account, u);
            JsonObject kid = t.getAsJsonObject("child");   // every account has a first child, as the app's sign-up makes
            Child ch = new Child();
            ch._id = s.newId();
            ch.owner = u.account;
            ch.nickname = str(kid, "nickname");
            ch.sex = str(kid, "sex");
            ch.birthday = lng(kid, "birthday");
            s.children.put(ch._id, ch);
            for (JsonElement m : list(t, "styles")) {
                Style st = new Style();
                st._id = s.newId();
                st.account = u.account;
                st.mediaUrl = m.getAsString();
                s.styles.add(st);
            }
        }
        for (JsonElement e : list(seed, "notices")) {
            JsonObject o = e.getAsJsonObject();
            Notice n = new Notice();
            n._id = s.newId();
            n.title = str(o, "title");
            n.message = str(o, "message");
            n.type = (int) lng(o, "type");
            n.action = (int) lng(o, "action");
            n.actionData = BackendServer.nz(str(o, "actionData"));
            n.insertTime = lng(o, "insertTime");
            s.notices.add(n);
        }
        return s;
    }

    private static List<JsonElement> list(JsonObject o, String key) {
        List<JsonElement> out = new ArrayList<>();
        if (o.has(key) && o.get(key).isJsonArray()) {
            for (JsonElement e : o.getAsJsonArray(key)) {
                out.add(e);
            }
        }
        return out;
    }
}
