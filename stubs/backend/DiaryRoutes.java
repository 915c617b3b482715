/*
 * Stand-in for the app's server: the user's children, their diaries (text, voice, photos, tags, height
 * and weight records), tutor invitations and comments on diaries, the tutor list and the diary tags.
 */
package backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import backend.BackendServer.Call;
import backend.BackendServer.Fail;
import backend.BackendServer.Route;
import backend.Store.Child;
import backend.Store.Comment;
import backend.Store.Diary;
import backend.Store.User;

import static backend.BackendServer.b64;
import static backend.BackendServer.empty;
import static backend.BackendServer.nz;
import static backend.BackendServer.obj;
import static backend.BackendServer.path;
import static backend.BackendServer.split;
import static backend.BackendServer.url;

final class DiaryRoutes {

    private DiaryRoutes() {
    }

    /** Newest first by the diary's date, then by when it was written. */
    private static final Comparator<Diary> NEWEST = Comparator.comparingLong((Diary d) -> d.tagTime)
            .thenComparingLong(d -> d.insertTime).reversed();

    static void register(Map<String, Route> r, Store s) {
        // ---- children ----
        r.put("/child/query.do", c -> {
            User u = c.user();
            List<Object> out = new ArrayList<>();
            List<Child> mine = new ArrayList<>();
            for (Child ch : s.children.values()) {
                if (ch.owner.equals(u.account)) {
                    mine.add(ch);
                }
            }
            for (Child ch : c.page(mine, 15)) {
                out.add(child(ch));
            }
            return out;
        });
        r.put("/child/queryId.do", c -> child(c.child(c.str("_id"))));
        r.put("/child/add.do", c -> {
            User u = c.user();
            Child ch = new Child();
            ch._id = s.newId();
            ch.owner = u.account;
            fillChild(c, ch);
            s.children.put(ch._id, ch);
            return ch._id;
        });
        r.put("/child/edit.do", c -> {
            Child ch = c.child(c.str("_id"));
            fillChild(c, ch);
            return ch._id;
        });
        r.put("/child/remove.do", c -> {
            Child ch = c.child(c.str("_id"));
            s.children.remove(ch._id);
            s.diaries.values().removeIf(d -> d.childId.equals(ch._id));
            s.wallets.remove(ch._id);
            s.records.removeIf(rec -> rec.childId.equals(ch._id));
            s.configs.remove(ch._id);
            return ch._id;
        });

        // ---- diaries ----
        r.put("/diary/add.do", c -> {
            Child ch = c.child(c.str("childId"));
            Diary d = new Diary();
            d._id = s.newId();
            d.childId = ch._id;
            d.owner = ch.owner;
            d.insertTime = System.currentTimeMillis();
            fillDiary(s, c, d);
            s.diaries.put(d._id, d);
            return d._id;
        });
        r.put("/diary/edit.do", c -> {
            Diary d = ownDiary(s, c);
            fillDiary(s, c, d);
            return d._id;
        });
        r.put("/diary/remove.do", c -> {
            Diary d = ownDiary(s, c);
            s.diaries.remove(d._id);
            return d._id;
        });
        r.put("/diary/queryDiary.do", c -> diary(s, readableDiary(s, c)));
        r.put("/diary/shareDiary", c -> "http://app.example/html/diary.html?diaryId=" + readableDiary(s, c)._id);
        r.put("/diary/query.do", c -> {
            List<Object> out = new ArrayList<>();
            for (Diary d : c.page(diariesOf(s, c.child(c.str("childId"))), 15)) {
                out.add(diary(s, d));
            }
            return out;
        });
        r.put("/diary/queryChildContent.do", c -> {
            List<Diary> talks = diariesOf(s, c.child(c.str("childId")));
            talks.removeIf(d -> empty(d.childContent));
            List<Object> out = new ArrayList<>();
            for (Diary d : c.page(talks, 15)) {
                out.add(obj("_id", Long.parseLong(d._id), "tagTime", d.tagTime, "childContent", d.childContent));
            }
            return out;
        });
        r.put("/diary/queryWh.do", c -> {
            List<Diary> body = diariesOf(s, c.child(c.str("childId")));
            body.removeIf(d -> d.height <= 0 && d.weight <= 0);
            List<Object> out = new ArrayList<>();
            for (Diary d : c.page(body, 15)) {
                out.add(obj("_id", d._id, "tagTime", d.tagTime, "height", d.height, "weight", d.weight));
            }
            return out;
        });
        Route images = c -> {
            List<Object> all = new ArrayList<>();
            for (Diary d : diariesOf(s, c.child(c.str("childId")))) {
                for (int i = 0; i < d.imgList.size(); i++) {
                    all.add(obj("_id", d._id + "-" + i, "tagTime", d.tagTime, "diaryId", Long.parseLong(d._id),
                            "image", d.imgList.get(i)));
                }
            }
            return c.page(all, 10000);
        };
        r.put("/diary/queryImg.do", images);
        r.put("/diary/queryImgLately.do", images);
        r.put("/tab/queryDiaryTab.do", c -> {
            Set<String> tags = new LinkedHashSet<>(s.diaryTags);
            User u = c.optUser();
            if (u != null) {
                for (Diary d : s.diaries.values()) {
                    if (d.owner.equals(u.account)) {
                        tags.addAll(d.tabList);
                    }
                }
            }
            return new ArrayList<>(tags);
        });

        // ---- tutors and their comments ----
        r.put("/app/queryFaUser.do", c -> {
            c.user();
            String text = nz(c.str("text", c.str("nickname"))).trim();
            List<User> tutors = new ArrayList<>();
            for (User t : s.users.values()) {
                if (t.isTutor() && (text.isEmpty() || t.nickname.contains(text))) {
                    tutors.add(t);
                }
            }
            List<Object> out = new ArrayList<>();
            for (User t : c.page(tutors, 15)) {
                out.add(obj("account", t.account, "nickname", b64(t.nickname), "headImg", path(t.headImg),
                        "area", nz(t.area)));
            }
            return out;
        });
        r.put("/diary/addComment.do", c -> {
            User u = c.user();
            if (!u.isTutor()) {
                throw new Fail(-1, "只有导师可以点评");
            }
            Diary d = s.diaries.get(nz(c.str("diaryId")));
            if (d == null || !(hasEntry(d, u.account) || "public".equals(d.privacy))) {
                throw new Fail(-1, "日记不存在");
            }
            String text = c.need("comment", "点评内容不能为空");
            Comment com = invite(d, u.account, "");
            com.faComment = text;
            com.insertTime = System.currentTimeMillis();
            d.comList.remove(com);
            d.comList.add(0, com);
            s.notify(d.owner, "导师点评", "导师" + u.nickname + "点评了您的日记", 1, 0, d._id);
            return d._id;
        });
        // invitations and comments on a child's diaries; a tutor also gets those addressed to him
        r.put("/diary/queryComDiary.do", c -> {
            User u = c.user();
            String childId = c.str("childId");
            Child ch = childId == null ? null : s.children.get(childId);
            boolean mine = ch != null && ch.owner.equals(u.account);
            if (!mine && !u.isTutor()) {
                throw new Fail(-1, "孩子信息不存在");
            }
            List<Object[]> found = new ArrayList<>();
            for (Diary d : s.diaries.values()) {
                for (Comment com : d.comList) {
                    if ((mine && d.childId.equals(childId)) || u.account.equals(com.faAccount)) {
                        found.add(new Object[]{d, com});
                    }
                }
            }
            found.sort(Comparator.comparingLong((Object[] x) -> ((Comment) x[1]).insertTime).reversed());
            List<Object> out = new ArrayList<>();
            for (Object[] x : c.page(found, 15)) {
                Diary d = (Diary) x[0];
                Comment com = (Comment) x[1];
                User t = s.users.get(com.faAccount);
                out.add(obj("diaryId", d._id, "faAccount", com.faAccount,
                        "faName", b64(t == null ? "" : t.nickname), "faHead", url(t == null ? "" : t.headImg),
                        "faComment", com.faComment, "inviteMsg", com.inviteMsg, "insertTime", com.insertTime));
            }
            return out;
        });
    }

    static Map<String, Object> child(Child ch) {
        return obj("_id", ch._id, "nickname", ch.nickname, "birthday", ch.birthday, "sex", ch.sex,
                "headImg", ch.headImg);
    }

    private static void fillChild(Call c, Child ch) {
        ch.nickname = c.need("nickname", "请输入孩子昵称").trim();
        ch.birthday = c.lng("birthday");
        if (ch.birthday == 0) {
            throw new Fail(-1, "请选择生日日期");
        }
        ch.sex = c.str("sex");
        if (!"m".equals(ch.sex) && !"f".equals(ch.sex)) {
            throw new Fail(-1, "请选择孩子性别");
        }
        ch.headImg = c.str("headImg", ch.headImg);
    }

    private static void fillDiary(Store s, Call c, Diary d) {
        d.tagTime = c.lng("tagTime") > 0 ? c.lng("tagTime") : System.currentTimeMillis();
        d.weight = c.dbl("weight");
        d.height = c.dbl("height");
        d.title = c.str("title", "");
        d.sound = c.str("sound", "");
        d.video = c.str("video", "");
        d.placeName = c.str("placeName", "");
        d.longitude = c.str("longitude", "");
        d.latitude = c.str("latitude", "");
        d.privacy = empty(c.str("privacy")) ? "public" : c.str("privacy");
        d.mainContent = c.str("mainContent", "");
        d.childContent = c.str("childContent", "");
        d.tabList = split(c.str("tabList"));
        d.imgList = split(c.str("imgList"));
        if (empty(d.mainContent) && empty(d.childContent) && d.imgList.isEmpty() && empty(d.sound)
                && empty(d.video) && d.weight <= 0 && d.height <= 0) {
            throw new Fail(-1, "日记内容不能为空");
        }
        String fa = c.str("faAccount");
        if (!empty(fa)) {
            User tutor = s.tutor(fa);
            if (tutor == null) {
                throw new Fail(-1, "导师不存在");
            }
            d.faAccount = fa;
            boolean known = false;
            for (Comment com : d.comList) {
                known |= fa.equals(com.faAccount);
            }
            if (!known) {
                invite(d, fa, c.str("inviteMsg", ""));
                s.notify(fa, "点评邀请", "有一篇成长日记邀请您点评", 1, 0, d._id);
            }
        }
    }

    /** The tutor's entry on the diary, added (uncommented) when there is none yet. */
    private static Comment invite(Diary d, String tutor, String msg) {
        for (Comment com : d.comList) {
            if (tutor.equals(com.faAccount)) {
                return com;
            }
        }
        Comment com = new Comment();
        com.faAccount = tutor;
        com.inviteMsg = msg;
        com.insertTime = System.currentTimeMillis();
        d.comList.add(0, com);
        return com;
    }

    private static String diaryId(Call c) {
        String id = c.str("diaryId");
        return empty(id) ? c.str("_id") : id;
    }

    /** A diary of one of the user's children. */
    private static Diary ownDiary(Store s, Call c) {
        User u = c.user();
        Diary d = s.diaries.get(nz(diaryId(c)));
        if (d == null || !d.owner.equals(u.account)) {
            throw new Fail(-1, "日记不存在");
        }
        return d;
    }

    /** A diary the user may read: his own, one he was invited to, or a public one for a tutor. */
    private static Diary readableDiary(Store s, Call c) {
        User u = c.user();
        Diary d = s.diaries.get(nz(diaryId(c)));
        if (d != null && (d.owner.equals(u.account) || (u.isTutor()
                && ("public".equals(d.privacy) || hasEntry(d, u.account))))) {
            return d;
        }
        throw new Fail(-1, "日记不存在");
    }

    private static boolean hasEntry(Diary d, String account) {
        for (Comment com : d.comList) {
            if (account.equals(com.faAccount)) {
                return true;
            }
        }
        return false;
    }

    private static List<Diary> diariesOf(Store s, Child ch) {
        List<Diary> out = new ArrayList<>();
        for (Diary d : s.diaries.values()) {
            if (d.childId.equals(ch._id)) {
                out.add(d);
            }
        }
        out.sort(NEWEST);
        return out;
    }

    static Map<String, Object> diary(Store s, Diary d) {
        List<Object> coms = new ArrayList<>();
        for (Comment com : d.comList) {
            User t = s.users.get(com.faAccount);
            coms.add(obj("faAccount", com.faAccount, "faName", b64(t == null ? "" : t.nickname),
                    "faImg", url(t == null ? "" : t.headImg), "faComment", com.faComment,
                    "inviteMsg", com.inviteMsg, "insertTime", com.insertTime));
        }
        return obj("_id", d._id, "childId", d.childId, "tagTime", d.tagTime, "insertTime", d.insertTime,
                "title", d.title, "childContent", d.childContent, "mainContent", d.mainContent,
                "sound", d.sound, "video", d.video, "imgList", d.imgList, "tabList", d.tabList,
                "placeName", d.placeName, "longitude", d.longitude, "latitude", d.latitude,
                "privacy", d.privacy, "weight", d.weight, "height", d.height, "faAccount", d.faAccount,
                "comList", coms);
    }
}
