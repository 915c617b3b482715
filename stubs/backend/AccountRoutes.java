/*
 * Stand-in for the app's server: accounts (phone and password, WeChat by platform and openId), tokens,
 * SMS codes, profile changes, feedback, invites, notices, the newest app version and the region lists.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import backend.BackendServer.Fail;
import backend.BackendServer.Route;
import backend.Store.User;

import static backend.BackendServer.b64;
import static backend.BackendServer.empty;
import static backend.BackendServer.nz;
import static backend.BackendServer.obj;
import static backend.BackendServer.unb64;
import static backend.BackendServer.url;

final class AccountRoutes {

    private AccountRoutes() {
    }

    /** LoginResponse element (UserInfo). */
    static Map<String, Object> userInfo(User u, String token) {
        return obj("tokenValue", nz(token), "account", u.account, "phone", nz(u.phone),
                "nickname", b64(u.nickname), "headImg", url(u.headImg), "area", nz(u.area),
                "roleList", u.roleList);
    }

    static void register(Map<String, Route> r, Store s) {
        r.put("/app/register", c -> {
            String phone = c.need("phone", "请输入手机号码");
            String password = c.need("password", "请输入密码");
            if (s.userByPhone(phone) != null) {
                throw new Fail(-1, "该号码已经注册或被其他账号绑定过");
            }
            User u = s.newUser();
            u.phone = phone;
            u.password = password;
            u.nickname = unb64(c.str("nickname"));
            u.headImg = c.str("headImg", "");
            u.roleList.add(Store.ROLE_PARENT);
            String code = c.str("inviteCode");   // from the invite page; the app itself sends none
            User inviter = code == null ? null : s.userByPhone(code) != null ? s.userByPhone(code) : s.users.get(code);
            if (inviter != null && inviter != u) {
                u.inviter = inviter.account;
            }
            return u.account;
        });
        r.put("/app/login", c -> {
            User u = s.userByPhone(c.need("phone", "请输入手机账号和密码"));
            if (u == null) {
                throw new Fail(-1, "该号码未注册过");
            }
            if (empty(u.password) || !u.password.equals(c.str("password"))) {
                throw new Fail(-1, "密码错误");
            }
            return userInfo(u, s.newToken(u));
        });
        r.put("/tp/login", c -> {
            User u = s.userByTp(c.need("platform", "缺少平台标识"), c.need("openId", "缺少openId"));
            if (u == null) {
                throw new Fail(-2, "该账号尚未注册");
            }
            return userInfo(u, s.newToken(u));
        });
        r.put("/tp/register", c -> {
            String platform = c.need("platform", "缺少平台标识");
            String openId = c.need("openId", "缺少openId");
            if (s.userByTp(platform, openId) != null) {
                throw new Fail(-1, "该账号已注册");
            }
            User u = s.newUser();
            u.tp.put(platform, openId);
            u.nickname = unb64(c.str("nickname"));
            u.headImg = c.str("headImg", "");
            u.roleList.add(Store.ROLE_PARENT);
            return userInfo(u, s.newToken(u));
        });
        r.put("/app/sms", c -> {
            String phone = c.need("phone", "请输入手机号码");
            String code = s.smsCode();
            s.smsCodes.put(phone, code);
            return code;
        });
        Route phoneTaken = c -> s.userByPhone(c.need("phone", "请输入手机号码")) != null;
        r.put("/user/existPhone", phoneTaken);
        r.put("/app/checkPhone.do", phoneTaken);
        r.put("/user/retrieve", c -> {
            User u = s.userByPhone(c.need("phone", "请输入手机号码"));
            if (u == null) {
                throw new Fail(-1, "该号码未注册过");
            }
            u.password = c.need("password", "密码不能为空");
            return u.account;
        });
        r.put("/app/refreshToken", c -> {
            String token = c.str("token");
            User u = token == null ? null : s.users.get(nz(s.tokens.get(token)));
            if (u == null) {
                throw new Fail(-1, "登录已失效，请重新登录");
            }
            return s.newToken(u);
        });
        r.put("/android/queryNewest", c -> s.version);
        r.put("/app/modifyPhone.do", c -> {
            User u = c.user();
            String phone = c.need("phone", "请输入手机号码");
            User other = s.userByPhone(phone);
            if (other != null && other != u) {
                throw new Fail(-1, "该手机号已被注册或绑定");
            }
            u.phone = phone;
            return userInfo(u, c.token);
        });
        r.put("/app/changeUsername.do", c -> {
            User u = c.user();
            String name = unb64(c.need("nickname", "昵称不能为空"));
            if (empty(name)) {
                throw new Fail(-1, "昵称不能为空");
            }
            u.nickname = name;
            return userInfo(u, c.token);
        });
        r.put("/app/modifyAvatar.do", c -> {
            User u = c.user();
            u.headImg = c.need("headImg", "头像不能为空");
            return userInfo(u, c.token);
        });
        r.put("/app/modifyArea.do", c -> {
            User u = c.user();
            StringBuilder area = new StringBuilder();
            for (String k : new String[]{"province", "city", "area"}) {
                String v = c.str(k);
                if (!empty(v)) {
                    area.append(area.length() > 0 ? " " : "").append(v.trim());
                }
            }
            u.area = area.toString();
            return userInfo(u, c.token);
        });
        r.put("/app/changePassword.do", c -> {
            User u = c.user();
            if (!empty(u.password) && !u.password.equals(c.str("oldPass"))) {
                throw new Fail(-1, "原始密码错误");
            }
            u.password = c.need("newPass", "新密码不能为空");
            return null;
        });
        r.put("/app/feedback.do", c -> {
            User u = c.user();
            s.feedbacks.add(obj("account", u.account, "title", c.str("title", ""),
                    "content", c.need("content", "请输入您的反馈意见"), "phone", c.str("phone", ""),
                    "insertTime", System.currentTimeMillis()));
            return null;
        });
        r.put("/app/queryPasswordLength.do", c -> (double) nz(c.user().password).length());
        r.put("/tp/checkBind.do", c -> c.user().tp.containsKey(c.need("platform", "缺少平台标识")));
        r.put("/tp/bind.do", c -> {
            User u = c.user();
            String platform = c.need("platform", "缺少平台标识");
            String openId = c.need("openId", "缺少openId");
            User other = s.userByTp(platform, openId);
            if (other != null && other != u) {
                throw new Fail(-3, "该微信已被其他账号绑定过");
            }
            u.tp.put(platform, openId);
            return null;
        });
        r.put("/tp/unBind.do", c -> {
            c.user().tp.remove(c.need("platform", "缺少平台标识"));
            return null;
        });

        // invites: the invite code is the phone (or the account when there is no phone)
        r.put("/app/invitRegUrl.do", c -> {
            User u = c.user();
            return "http://app.example/html/invite.html?inviteCode=" + (empty(u.phone) ? u.account : u.phone);
        });
        r.put("/app/invitUser.do", c -> {
            int type = c.integer("userType", 0);
            List<Object> out = new ArrayList<>();
            for (User i : invitees(s, c.user())) {
                if (type == 0 || (type == 2) == i.isTutor()) {
                    out.add(obj("account", i.account, "nickname", b64(i.nickname), "phone", nz(i.phone),
                            "headImg", url(i.headImg), "regTime", i.regTime));
                }
            }
            return out;
        });
        r.put("/app/invitStatistics.do", c -> {
            Map<String, Object> years = new TreeMap<>();
            Calendar cal = Calendar.getInstance();
            for (User i : invitees(s, c.user())) {
                cal.setTimeInMillis(i.regTime);
                String year = String.valueOf(cal.get(Calendar.YEAR));
                @SuppressWarnings("unchecked")
                Map<String, Object> y = (Map<String, Object>) years.get(year);
                if (y == null) {
                    y = obj("total", 0, "fa", 0, "reg", 0);
                    years.put(year, y);
                }
                y.put("total", (Integer) y.get("total") + 1);
                String key = i.isTutor() ? "fa" : "reg";
                y.put(key, (Integer) y.get(key) + 1);
            }
            return years;   // one map, year -> counts; empty when nobody was invited
        });

        // notices: the ones for everyone plus the user's own
        r.put("/app/queryMessage", c -> {
            User u = c.optUser();
            long end = c.lng("endTime");
            List<Store.Notice> list = new ArrayList<>();
            for (Store.Notice n : s.notices) {
                if ((n.to == null || (u != null && n.to.equals(u.account))) && (end <= 0 || n.insertTime <= end)) {
                    list.add(n);
                }
            }
            list.sort(Comparator.comparingLong((Store.Notice n) -> n.insertTime).reversed());
            List<Object> out = new ArrayList<>();
            for (Store.Notice n : c.page(list, 15)) {
                out.add(obj("_id", n._id, "title", n.title, "message", n.message, "type", n.type,
                        "action", n.action, "actionData", n.actionData, "insertTime", n.insertTime));
            }
            return out;
        });

        // regions: provinces, then the cities of a province, then the districts of a city
        r.put("/area/query", c -> {
            List<String> out = new ArrayList<>();
            String province = c.str("province");
            String city = c.str("city");
            if (empty(province)) {
                out.addAll(s.regions.keySet());
            } else if (s.regions.has(province)) {
                JsonObject cities = s.regions.getAsJsonObject(province);
                if (empty(city)) {
                    out.addAll(cities.keySet());
                } else if (cities.has(city)) {
                    for (JsonElement d : cities.getAsJsonArray(city)) {
                        out.add(d.getAsString());
                    }
                }
            }
            return out;
        });
    }

    private static List<User> invitees(Store s, User u) {
        List<User> out = new ArrayList<>();
        for (User i : s.users.values()) {
            if (u.account.equals(i.inviter)) {
                out.add(i);
            }
        }
        out.sort(Comparator.comparingLong((User i) -> i.regTime).reversed());
        return out;
    }
}
