/*
 * Stand-in for the app's server: the four-jar wallet of each child, money in cents. Income goes to the
 * undistributed amount (auto-distribution splits it love 10 / target 20 / free 30 / large 40 percent),
 * distribution moves it into a jar, spending takes it out of a jar; records and totals by child, jar,
 * time range and sort; the family finance config.
 */
package backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import backend.BackendServer.Call;
import backend.BackendServer.Fail;
import backend.BackendServer.Route;
import backend.Store.Rec;
import backend.Store.Wallet;

import static backend.BackendServer.empty;
import static backend.BackendServer.obj;

final class WalletRoutes {

    private WalletRoutes() {
    }

    static final String[] JARS = {"love", "target", "free", "large"};
    static final int[] PERCENT = {10, 20, 30, 40};

    static void register(Map<String, Route> r, Store s) {
        r.put("/wallet/queryWallet.do", c -> wallet(wallet(s, c)));
        r.put("/wallet/querySumMoney.do", c -> {
            Wallet w = wallet(s, c);
            return (double) (w.undistributed + w.love + w.target + w.free + w.large);
        });
        r.put("/wallet/addWallet.do", c -> {
            Wallet w = wallet(s, c);
            long money = cents(c);
            if (money <= 0) {
                throw new Fail(-1, "添加的零花钱不能小于0");
            }
            w.undistributed += money;
            Rec rec = record(s, w, "grow", "", money, w.undistributed, time(c), c.str("depict", ""));
            rec.souType = empty(c.str("souType")) ? "def" : c.str("souType");
            if ("yes".equals(c.str("autoDistribute"))) {
                distributeAll(s, w, rec.targetTime);
            }
            return rec._id;
        });
        r.put("/wallet/autoDistribute.do", c -> {
            Wallet w = wallet(s, c);
            if (!distributeAll(s, w, System.currentTimeMillis())) {
                throw new Fail(-1, "暂无可分配的零花钱，请前往添加");
            }
            return wallet(w);
        });
        r.put("/wallet/customizeDiatribe.do", c -> {
            Wallet w = wallet(s, c);
            String type = jar(c.str("walletType"));
            long money = cents(c);
            if (money <= 0) {
                throw new Fail(-1, "分配的金额需大于0");
            }
            if (money > w.undistributed) {
                throw new Fail(-1, "超过最大可分配金额");
            }
            w.undistributed -= money;
            add(w, type, money);
            record(s, w, "input", type, money, balance(w, type), time(c), c.str("depict", "自定义分配"));
            return wallet(w);
        });
        r.put("/wallet/noteWallet.do", c -> {
            Wallet w = null;
            for (Wallet x : s.wallets.values()) {
                if (x._id.equals(c.str("_id"))) {
                    w = x;
                }
            }
            if (w == null) {
                w = wallet(s, c);   // by childId when the wallet id is not known
            } else {
                c.child(w.childId);
            }
            String note = c.str("noteText", "");
            switch (jar(c.str("walletType"))) {
                case "love": w.noteLove = note; break;
                case "target": w.noteTarget = note; break;
                case "free": w.noteFree = note; break;
                default: w.noteLarge = note; break;
            }
            return wallet(w);
        });
        r.put("/wallet/addOutput.do", c -> {
            Wallet w = wallet(s, c);
            String type = jar(c.str("walletType"));
            long money = cents(c);
            if (money <= 0) {
                throw new Fail(-1, "支出的零花钱需大于0");
            }
            if (money > balance(w, type)) {
                throw new Fail(-1, "该罐子余额不足");
            }
            add(w, type, -money);
            record(s, w, "output", type, money, balance(w, type), time(c), c.str("depict", ""));
            return wallet(w);
        });
        r.put("/wallet/editOutput.do", c -> {
            Rec rec = output(s, c);
            Wallet w = s.wallets.get(rec.childId);
            String type = empty(c.str("walletType")) ? rec.walletType : jar(c.str("walletType"));
            long money = cents(c);
            if (money <= 0) {
                throw new Fail(-1, "支出的零花钱需大于0");
            }
            add(w, rec.walletType, rec.money);          // give the old spending back
            if (money > balance(w, type)) {
                add(w, rec.walletType, -rec.money);
                throw new Fail(-1, "该罐子余额不足");
            }
            add(w, type, -money);
            rec.walletType = type;
            rec.money = money;
            rec.total = balance(w, type);
            if (c.lng("targetTime") > 0) {
                rec.targetTime = c.lng("targetTime");
            }
            if (c.str("depict") != null) {
                rec.depict = c.str("depict");
            }
            rec.updateTime = System.currentTimeMillis();
            return rec._id;
        });
        r.put("/wallet/deleteOutput.do", c -> {
            Rec rec = output(s, c);
            add(s.wallets.get(rec.childId), rec.walletType, rec.money);
            s.records.remove(rec);
            return rec._id;
        });

        r.put("/wallet/queryGrow.do", c -> records(c, find(s, c, "grow")));
        r.put("/wallet/queryInput.do", c -> records(c, find(s, c, "input")));
        r.put("/wallet/queryOutput.do", c -> records(c, find(s, c, "output")));
        r.put("/wallet/queryGrowTotal.do", c -> sum(find(s, c, "grow")));
        r.put("/wallet/queryInputTotal.do", c -> sum(find(s, c, "input")));
        r.put("/wallet/queryOutputTotal.do", c -> sum(find(s, c, "output")));
        r.put("/wallet/queryChildFirstOutput.do", c -> {
            Rec first = null;
            for (Rec rec : find(s, c, "output")) {
                if (first == null || rec.targetTime < first.targetTime) {
                    first = rec;
                }
            }
            if (first == null) {
                throw new Fail(-2, "暂无支出记录");
            }
            return record(first);
        });
        r.put("/wallet/editConfig.do", c -> {
            String childId = c.child(c.str("childId"))._id;
            Map<String, Object> conf = s.configs.get(childId);
            if (conf == null) {
                conf = obj("_id", s.newId(), "childId", childId);
                s.configs.put(childId, conf);
            }
            conf.put("autoAdd", c.bool("autoAdd"));
            conf.put("autoNotified", c.bool("autoNotified"));
            conf.put("autoDiatribe", c.bool("autoDiatribe"));
            conf.put("money", (double) cents(c));
            conf.put("perLove", PERCENT[0]);
            conf.put("perTarget", PERCENT[1]);
            conf.put("perFree", PERCENT[2]);
            conf.put("perLarge", PERCENT[3]);
            return conf;
        });
    }

    /** The wallet of the body's childId (a child of the user), made on first use. */
    private static Wallet wallet(Store s, Call c) {
        String childId = c.child(c.str("childId"))._id;
        Wallet w = s.wallets.get(childId);
        if (w == null) {
            w = new Wallet();
            w._id = s.newId();
            w.childId = childId;
            s.wallets.put(childId, w);
        }
        return w;
    }

    private static long cents(Call c) {
        return Math.round(c.dbl("money"));
    }

    private static long time(Call c) {
        long t = c.lng("targetTime");
        return t > 0 ? t : System.currentTimeMillis();
    }

    private static String jar(String type) {
        for (String j : JARS) {
            if (j.equals(type)) {
                return j;
            }
        }
        throw new Fail(-1, "未知的罐子类型: " + type);
    }

    static long balance(Wallet w, String type) {
        switch (type) {
            case "love": return w.love;
            case "target": return w.target;
            case "free": return w.free;
            default: return w.large;
        }
    }

    private static void add(Wallet w, String type, long delta) {
        switch (type) {
            case "love": w.love += delta; break;
            case "target": w.target += delta; break;
            case "free": w.free += delta; break;
            default: w.large += delta; break;
        }
    }

    /** Splits all undistributed money 10/20/30/40 into the jars (the rest of the rounding goes to large). */
    private static boolean distributeAll(Store s, Wallet w, long time) {
        long total = w.undistributed;
        if (total <= 0) {
            return false;
        }
        long left = total;
        for (int i = 0; i < JARS.length; i++) {
            long part = i == JARS.length - 1 ? left : total * PERCENT[i] / 100;
            left -= part;
            if (part > 0) {
                add(w, JARS[i], part);
                record(s, w, "input", JARS[i], part, balance(w, JARS[i]), time, "自动分配");
            }
        }
        w.undistributed = 0;
        return true;
    }

    private static Rec record(Store s, Wallet w, String kind, String type, long money, long total, long time,
                              String depict) {
        Rec rec = new Rec();
        rec._id = s.newId();
        rec.childId = w.childId;
        rec.kind = kind;
        rec.walletType = type;
        rec.money = money;
        rec.total = total;
        rec.targetTime = time;
        rec.depict = depict;
        rec.insertTime = rec.updateTime = System.currentTimeMillis();
        s.records.add(rec);
        return rec;
    }

    /** A spending record of one of the user's children, by the body's _id. */
    private static Rec output(Store s, Call c) {
        String id = c.need("_id", "缺少_id");
        for (Rec rec : s.records) {
            if (rec._id.equals(id) && "output".equals(rec.kind)) {
                c.child(rec.childId);
                return rec;
            }
        }
        throw new Fail(-1, "记录不存在");
    }

    /** Records of a kind for the body's childId, jar (walletType, "" = all) and time range, sorted by "sort". */
    private static List<Rec> find(Store s, Call c, String kind) {
        String childId = c.child(c.str("childId"))._id;
        String type = c.str("walletType");
        long start = c.lng("startTime");
        long end = c.lng("endTime");
        List<Rec> out = new ArrayList<>();
        for (Rec rec : s.records) {
            if (rec.kind.equals(kind) && rec.childId.equals(childId) && (empty(type) || type.equals(rec.walletType))
                    && (start <= 0 || rec.targetTime >= start) && (end <= 0 || rec.targetTime <= end)) {
                out.add(rec);
            }
        }
        Comparator<Rec> byTime = Comparator.comparingLong((Rec x) -> x.targetTime).thenComparingLong(x -> x.insertTime);
        out.sort(("money".equals(c.str("sort")) ? Comparator.comparingLong((Rec x) -> x.money).thenComparing(byTime)
                : byTime).reversed());
        return out;
    }

    private static double sum(List<Rec> list) {
        long total = 0;
        for (Rec rec : list) {
            total += rec.money;
        }
        return total;
    }

    private static List<Object> records(Call c, List<Rec> list) {
        List<Object> out = new ArrayList<>();
        for (Rec rec : c.page(list, 10000)) {
            out.add(record(rec));
        }
        return out;
    }

    /** WalletRecordResponse element (DayRecordBean). */
    private static Map<String, Object> record(Rec rec) {
        return obj("_id", rec._id, "childId", rec.childId, "money", (double) rec.money, "targetTime", rec.targetTime,
                "walletType", rec.walletType, "total", (double) rec.total, "depict", rec.depict,
                "souType", rec.souType, "insertTime", rec.insertTime, "updateTime", rec.updateTime);
    }

    /** WalletResponse element (Wallet). */
    private static Map<String, Object> wallet(Wallet w) {
        return obj("_id", w._id, "childId", w.childId, "undistributed", (double) w.undistributed,
                "moneyLove", (double) w.love, "moneyTarget", (double) w.target, "moneyFree", (double) w.free,
                "moneyLarge", (double) w.large, "noteLove", w.noteLove, "noteTarget", w.noteTarget,
                "noteFree", w.noteFree, "noteLarge", w.noteLarge, "noteUnd", w.noteUnd);
    }
}
