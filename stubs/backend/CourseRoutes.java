/*
 * Stand-in for the app's server: the course side (app-server.example) - carousel, nav entries, index lists, course
 * list and info, sign-ups, programs, tutor areas, tutors and their profiles, style photos, moments and
 * courses, the ambassador check, hot words, search and the search report.
 */
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import backend.BackendServer.Call;
import backend.BackendServer.Fail;
import backend.BackendServer.Route;
import backend.Store.User;

import static backend.BackendServer.b64;
import static backend.BackendServer.empty;
import static backend.BackendServer.nz;
import static backend.BackendServer.obj;
import static backend.BackendServer.url;

final class CourseRoutes {

    private CourseRoutes() {
    }

    private static final Comparator<JsonObject> NEWEST =
            Comparator.comparingLong((JsonObject o) -> Store.lng(o, "insertTime")).reversed();
    private static final Comparator<JsonObject> HOTTEST =
            Comparator.comparingLong((JsonObject o) -> Store.lng(o, "bmConut")).reversed();

    static void register(Map<String, Route> r, Store s) {
        r.put("/course/queryCarouselMap", c -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject b : c.page(s.banners, 15)) {
                out.add(obj("_id", Store.str(b, "_id"), "imageUrl", url(Store.str(b, "imageUrl")),
                        "url", nz(Store.str(b, "url")), "courseId", nz(Store.str(b, "courseId"))));
            }
            return out;
        });
        r.put("/course/queryNav", c -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject n : s.navigations) {
                out.add(obj("name", nz(Store.str(n, "name")), "iconUrl", url(Store.str(n, "iconUrl"))));
            }
            return out;
        });
        // t0, t1, t2: the newest courses of class 1 (basic), 2 (advanced) and 3 (adult)
        r.put("/course/queryIndex", c -> {
            Map<String, Object> index = obj();
            for (int k = 0; k < 3; k++) {
                List<JsonObject> list = courses(s, String.valueOf(k + 1), null);
                list.sort(NEWEST);
                index.put("t" + k, out(list.subList(0, Math.min(4, list.size()))));
            }
            return index;
        });
        r.put("/course/list", c -> {
            List<JsonObject> list = courses(s, c.str("classId"), c.str("text"));
            list.sort(c.integer("sortType", 0) == 1 ? HOTTEST.thenComparing(NEWEST) : NEWEST);
            return out(c.page(list, 15));
        });
        r.put("/course/info", c -> course(existing(s, c.str("courseId"))));
        r.put("/course/apply", c -> {
            User u = c.user();
            JsonObject course = existing(s, c.str("courseId"));
            long end = Store.lng(course, "bmEnd");
            if (end > 0 && end < System.currentTimeMillis()) {
                throw new Fail(-1, "报名已截止");
            }
            Store.Apply a = new Store.Apply();
            a._id = s.newId();
            a.account = u.account;
            a.courseId = Store.str(course, "_id");
            a.classArea = c.str("classArea", "");
            a.parentName = c.need("parentName", "请输入家长姓名");
            a.childName = c.need("childName", "请输入孩子姓名");
            a.childAge = c.integer("childAge", 0);
            a.contactPhone = c.need("contactPhone", "请输入联系电话");
            a.insertTime = System.currentTimeMillis();
            s.applies.add(a);
            course.addProperty("bmConut", Store.lng(course, "bmConut") + 1);
            return a._id;
        });
        r.put("/course/applyList", c -> {
            User u = c.user();
            List<Store.Apply> mine = new ArrayList<>();
            for (Store.Apply a : s.applies) {
                if (a.account.equals(u.account)) {
                    mine.add(a);
                }
            }
            mine.sort(Comparator.comparingLong((Store.Apply a) -> a.insertTime).reversed());
            List<Object> out = new ArrayList<>();
            for (Store.Apply a : c.page(mine, 15)) {
                JsonObject course = s.course(a.courseId);
                out.add(obj("_id", a._id, "courseId", a.courseId,
                        "courseTitle", course == null ? "" : nz(Store.str(course, "mainName")),
                        "courseImg", course == null ? "" : url(Store.str(course, "image")),
                        "parentName", a.parentName, "childName", a.childName, "childAge", a.childAge,
                        "contactPhone", a.contactPhone, "classArea", a.classArea, "insertTime", a.insertTime));
            }
            return out;
        });
        r.put("/program/list", c -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject p : c.page(s.programs, 15)) {
                out.add(obj("_id", Store.str(p, "_id"), "name", nz(Store.str(p, "name")),
                        "depict", nz(Store.str(p, "depict")), "image", url(Store.str(p, "image")),
                        "bmConut", Store.lng(p, "bmConut")));
            }
            return out;
        });

        // ---- tutors ----
        r.put("/course/queryArea", c -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject a : c.page(s.areas, 100)) {
                out.add(obj("_id", (int) Store.lng(a, "_id"), "title", nz(Store.str(a, "title"))));
            }
            return out;
        });
        // by area (0 = all), level (0 = all) and text (name or certificate number)
        r.put("/course/queryFa", c -> {
            int area = c.integer("areaId", 0);
            int level = c.integer("level", 0);
            String text = nz(c.str("text")).trim();
            List<User> found = new ArrayList<>();
            for (User t : s.users.values()) {
                if (t.isTutor() && (area == 0 || t.areaId == area) && (level == 0 || t.level == level)
                        && (text.isEmpty() || t.nickname.contains(text) || t.certNo.equalsIgnoreCase(text))) {
                    found.add(t);
                }
            }
            List<Object> out = new ArrayList<>();
            for (User t : c.page(found, 15)) {
                out.add(obj("account", t.account, "nickname", b64(t.nickname), "headImg", url(t.headImg),
                        "depict", t.depict, "area", t.area, "areaId", t.areaId, "level", t.level,
                        "certNo", t.certNo));
            }
            return out;
        });
        r.put("/course/queryFaWm", c -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject m : c.page(s.moments, 6)) {
                out.add(obj("_id", Store.str(m, "_id"), "account", nz(Store.str(m, "account")),
                        "resUrl", url(Store.str(m, "resUrl"))));
            }
            return out;
        });
        r.put("/course/faCourse", c -> {
            String account = c.need("account", "缺少导师账号");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : s.courses) {
                if (account.equals(Store.str(o, "faAccount"))) {
                    list.add(o);
                }
            }
            list.sort(NEWEST);
            return out(c.page(list, 15));
        });
        r.put("/app/queryFaDepict", c -> {
            User t = s.users.get(c.need("account", "缺少导师账号"));
            if (t == null) {
                throw new Fail(-1, "导师不存在");
            }
            return depict(t);
        });
        r.put("/app/faDepict.do", c -> {
            User t = tutor(c);
            if (c.str("content") != null) {
                t.depict = c.str("content");
            }
            if (c.str("empiric") != null) {
                t.empiric = c.str("empiric");
            }
            if (c.str("expert") != null) {
                t.expert = c.str("expert");
            }
            return depict(t);
        });
        r.put("/app/checkFaEnvoy", c -> {
            User t = s.tutor(c.str("account"));
            return t != null && t.envoy;
        });
        r.put("/app/faStyleList", c -> {
            String account = c.need("account", "缺少导师账号");
            List<Store.Style> list = new ArrayList<>();
            for (Store.Style st : s.styles) {
                if (st.account.equals(account)) {
                    list.add(st);
                }
            }
            List<Object> out = new ArrayList<>();
            for (Store.Style st : c.page(list, 30)) {
                out.add(style(st));
            }
            return out;
        });
        r.put("/app/faStyleAdd.do", c -> {
            User t = tutor(c);
            Store.Style st = new Store.Style();
            st._id = s.newId();
            st.account = t.account;
            st.mediaUrl = c.need("mediaUrl", "缺少图片");
            s.styles.add(st);
            return style(st);
        });
        r.put("/app/faStyleDel.do", c -> {
            User t = tutor(c);
            String id = c.need("_id", "缺少_id");
            for (Store.Style st : s.styles) {
                if (st._id.equals(id) && st.account.equals(t.account)) {
                    s.styles.remove(st);
                    return style(st);
                }
            }
            throw new Fail(-1, "图片不存在");
        });

        // ---- search ----
        r.put("/search/hot", c -> {
            List<Map.Entry<String, Integer>> words = new ArrayList<>(s.hotWords.entrySet());
            words.sort(Map.Entry.<String, Integer>comparingByValue().reversed());
            List<String> out = new ArrayList<>();
            for (Map.Entry<String, Integer> w : words.subList(0, Math.min(10, words.size()))) {
                out.add(w.getKey());
            }
            return out;
        });
        r.put("/search/index", c -> {
            String text = c.need("text", "请输入您想要搜索的课程关键字").trim();
            s.hotWords.merge(text, 1, Integer::sum);
            List<JsonObject> list = courses(s, null, text);
            list.sort(HOTTEST.thenComparing(NEWEST));
            return obj("course", out(list));
        });
        r.put("/search/report", c -> {
            String id = s.newId();
            User u = c.optUser();
            s.reports.add(obj("_id", id, "account", u == null ? "" : u.account, "searchText", c.str("searchText", ""),
                    "resultType", c.str("resultType", ""), "resultTitle", c.str("resultTitle", ""),
                    "keyInfo", c.str("keyInfo", ""), "insertTime", System.currentTimeMillis()));
            return id;
        });
    }

    private static User tutor(Call c) {
        User t = c.user();
        if (!t.isTutor()) {
            throw new Fail(-1, "只有导师可以操作");
        }
        return t;
    }

    private static Map<String, Object> depict(User t) {
        return obj("account", t.account, "nickname", b64(t.nickname), "headImg", url(t.headImg),
                "depict", t.depict, "empiric", t.empiric, "expert", t.expert);
    }

    private static Map<String, Object> style(Store.Style st) {
        return obj("_id", st._id, "account", st.account, "mediaUrl", url(st.mediaUrl));
    }

    private static JsonObject existing(Store s, String id) {
        JsonObject course = s.course(id);
        if (course == null) {
            throw new Fail(-1, "课程不存在");
        }
        return course;
    }

    /** Courses of a class (null or "" = all) whose names or description hold the text (if any). */
    private static List<JsonObject> courses(Store s, String classId, String text) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : s.courses) {
            boolean classOk = empty(classId) || classId.equals(Store.str(o, "classId"));
            boolean textOk = empty(text) || nz(Store.str(o, "mainName")).contains(text.trim())
                    || nz(Store.str(o, "minName")).contains(text.trim())
                    || nz(Store.str(o, "depict")).contains(text.trim());
            if (classOk && textOk) {
                out.add(o);
            }
        }
        return out;
    }

    private static JsonObject course(JsonObject o) {
        JsonObject c = o.deepCopy();
        c.addProperty("image", url(Store.str(o, "image")));
        if (!c.has("courseId")) {
            c.addProperty("courseId", Store.str(o, "_id"));
        }
        return c;
    }

    private static List<Object> out(List<JsonObject> list) {
        List<Object> out = new ArrayList<>();
        for (JsonObject o : list) {
            out.add(course(o));
        }
        return out;
    }
}
