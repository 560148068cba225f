// Part of the stand-in for the app's servers (see StubServer): the smart monitor. It answers the
// signal list, computed from the minute series of the current day (Market.day) up to the market
// clock, and the push and signal settings, stored per user.
package server.stub;

import com.google.gson.JsonElement;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.WeakHashMap;

import server.stub.Market.Stock;

import static server.stub.Json.m;
import static server.stub.StubServer.on;

@SuppressWarnings("unchecked")
final class Monitor {
    /** Signal id -> name; group 1 price signals, group 2 volume signals. */
    static final Map<Integer, String> SIGNALS = new LinkedHashMap<>();
    static final int[][] GROUPS = {{1, 2, 3, 4, 11, 12}, {5, 6, 7, 8}};
    static final String[] MARKETS = {"hk", "us", "hs"};

    static {
        String[] names = {"Rapid rise", "Rapid fall", "Day gain over 1%", "Day loss over 1%", "Large buy", "Large sell",
                "Volume surge up", "Volume surge down", "New day high", "New day low"};
        int[] ids = {1, 2, 3, 4, 5, 6, 7, 8, 11, 12};
        for (int i = 0; i < ids.length; i++) SIGNALS.put(ids[i], names[i]);
    }

    static void register() {
        on(r -> {
            int marketType = r.i("marketType", 3), type = r.i("signalType", 0);
            long before = (long) r.d("seqNum", 0);
            String item = r.s("itemName");
            Set<String> ids = new TreeSet<>();
            if (type == 4) ids.addAll(r.need().holdings.keySet());
            for (JsonElement e : r.arr("stockIds")) ids.add(e.getAsString());
            List<Map<String, Object>> all = new ArrayList<>();
            Map<String, List<Stock>> listed = new HashMap<>();
            List<Stock> inMarket = marketType < 3 ? Api.inMarket(MARKETS[marketType]) : Api.mk().stocks;
            int idx = 0;
            for (Stock s : Api.mk().stocks) {
                idx++;
                if (!inMarket.contains(s)) continue;
                boolean in;
                switch (type) {
                    case 0: in = true; break;
                    case 1: case 3: in = Api.mk().byId.values().stream().anyMatch(c -> c.members != null && c.members.contains(s.id())
                            && (type == 1 ? code(c) : c.code).equals(item)); break;
                    case 4: case 5: in = ids.contains(s.id()); break;
                    case 2: in = listed.computeIfAbsent(s.market, Ipo::listed).contains(s); break; // new stocks: listed through the IPO centre
                    default: in = false;
                }
                if (in) signals(s, idx, all);
            }
            all.sort(Comparator.comparingLong((Map<String, Object> o) -> (long) o.get("seqNum")).reversed());
            all.removeIf(o -> before > 0 && (long) o.get("seqNum") >= before);
            return m("list", StubServer.page(all, 0, r.i("pageSize", 20)));
        }, "/quotes-smart/api/v2/signal/list");

        on(r -> {
            Map<String, Object> lang = m("a", industries("hs"), "hk", industries("hk"), "us", industries("us"));
            return m("cn", lang, "en", lang, "tc", lang);
        }, "/news-basicinfo/api/v1/industrycategory/stocknum");
        on(r -> {
            Map<String, Object> out = m("a", new ArrayList<>(), "hk", new ArrayList<>(), "us", new ArrayList<>(), "version", 1);
            for (Stock c : Api.mk().byId.values()) {
                if (c.members != null && !Api.mk().plates.contains(c)) ((List<Object>) out.get(c.market.equals("hk") || c.market.equals("us") ? c.market : "a")).add(m("index_code", c.code,
                        "index_cn", c.name, "index_tc", c.name, "index_en", c.name, "stock_num", c.members.size()));
            }
            return out;
        }, "/news-basicinfo/api/v1/indexstocknum");

        on(r -> {
            Map<String, Integer> push = push(r.need());
            List<Object> list = new ArrayList<>();
            for (int type = 0; type <= 5; type++) {
                List<Object> sub = new ArrayList<>();
                if (type == 3) for (String mk : MARKETS) sub.add(m("identifier", mk, "name", mk, "status", push.getOrDefault("3/" + mk, 0)));
                else for (Map.Entry<String, Integer> e : push.entrySet()) {
                    if (e.getKey().startsWith(type + "/")) sub.add(m("identifier", e.getKey().substring(2), "name", e.getKey().substring(2), "status", e.getValue()));
                }
                if (type != 1 && sub.isEmpty()) sub.add(m("identifier", "", "name", "", "status", 0));
                list.add(m("type", type, "list", sub));
            }
            return m("list", list);
        }, "/quotes-smart/api/v2/push/settinglist");
        on(r -> {
            Map<String, Integer> push = push(r.need());
            synchronized (push) {
                for (JsonElement e : r.arr("list")) {
                    String id = Json.str(e.getAsJsonObject(), "identifier");
                    push.put(r.i("type", 0) + "/" + (id == null ? "" : id), (int) Json.num(e.getAsJsonObject(), "status", 0));
                }
            }
            return null;
        }, "/quotes-smart/api/v2/push/setting");

        on(r -> {
            Set<Integer> on = signalsOn(r.need());
            List<Object> groups = new ArrayList<>();
            for (int g = 0; g < GROUPS.length; g++) {
                List<Object> list = new ArrayList<>();
                for (int id : GROUPS[g]) list.add(m("signalId", id, "signalName", SIGNALS.get(id), "groupId", g + 1, "defult", on.contains(id) ? 1 : 0));
                groups.add(m("groupId", g + 1, "signal", list));
            }
            return m("list", m("group", groups));
        }, "/quotes-smart/api/v2/signal/settinglist");
        on(r -> {
            Set<Integer> on = signalsOn(r.need());
            synchronized (on) {
                on.clear();
                for (JsonElement g : r.arr("list")) for (JsonElement id : g.getAsJsonObject().getAsJsonArray("signalId")) on.add(id.getAsInt());
            }
            return null;
        }, "/quotes-smart/api/v2/signal/setting");
    }

    static final Map<Store.Account, Map<String, Integer>> PUSH = Collections.synchronizedMap(new WeakHashMap<>());
    static final Map<Store.Account, Set<Integer>> ON = Collections.synchronizedMap(new WeakHashMap<>());

    /** The user's push settings: "type/identifier" -> status (1 on). */
    static Map<String, Integer> push(Store.Account a) {
        return PUSH.computeIfAbsent(a, k -> new LinkedHashMap<>());
    }

    /** The signals the user has push on for: all until set. */
    static Set<Integer> signalsOn(Store.Account a) {
        return ON.computeIfAbsent(a, k -> new TreeSet<>(SIGNALS.keySet()));
    }

    /** An industry (a plate of the store) as the app names it: its market (sh for hs) and code. */
    static String code(Stock plate) {
        return (plate.market.equals("hs") ? "sh" : plate.market) + plate.code;
    }

    static Map<String, Object> industries(String market) {
        List<Object> list = new ArrayList<>();
        for (Stock p : Api.mk().plates) {
            if (p.market.equals(market)) list.add(m("industry_name", p.name, "industry_code_yx", code(p), "industry_pinyin", p.name,
                    "pinyinFirst", p.name.substring(0, 1).toUpperCase(Locale.ROOT), "stock_num", p.members.size()));
        }
        return m("industries", list, "version", 1);
    }

    static String pct(double v) {
        return String.format(Locale.ROOT, "%+.2f%%", v * 100);
    }

    /**
     * The signals of the stock's finished minutes today, each at the end of its minute: a 5-minute move of 0.4% first reached
     * (rapid rise/fall), the day's change crossing 1%, a minute's volume 1.5 times the day's average minute (large buy/sell),
     * twice the previous five minutes' (volume surge), a day high or low broken that stood for 15 minutes.
     */
    static void signals(Stock s, int idx, List<Map<String, Object>> out) {
        Market mk = Api.mk();
        LocalDate date = mk.current(s.market);
        Market.Day d = mk.day(s, date);
        int done = mk.snap(s).done;
        double avg = s.volume / (double) Market.minutes(s.market), high = d.open, low = d.open;
        int hiAt = 0, loAt = 0;
        for (int i = 0; i < done; i++) {
            double p = d.price[i], day = p / d.pclose - 1, prev = i > 0 ? d.price[i - 1] / d.pclose - 1 : 0;
            double r5 = i >= 5 ? p / d.price[i - 5] - 1 : 0, q5 = i >= 6 ? d.price[i - 1] / d.price[i - 6] - 1 : 0;
            long recent = 0;
            for (int k = Math.max(0, i - 5); k < i; k++) recent += d.vol[k];
            double mult = i >= 5 ? d.vol[i] * 5.0 / recent : 0;
            String price = Market.dec(s, p);
            if (Math.abs(r5) >= 0.004 && Math.abs(q5) < 0.004) add(out, s, idx, i, r5 > 0 ? 1 : 2, r5, m("amplitude", pct(r5), "price", price));
            if (Math.abs(day) >= 0.01 && Math.abs(prev) < 0.01) add(out, s, idx, i, day > 0 ? 3 : 4, day, m("amplitude", pct(day)));
            if (i > 0 && d.vol[i] >= 1.5 * avg && p != d.price[i - 1])
                add(out, s, idx, i, p > d.price[i - 1] ? 5 : 6, p - d.price[i - 1], m("lots", String.valueOf(d.vol[i] / s.lot), "tradePrice", price));
            if (mult >= 2 && r5 != 0) add(out, s, idx, i, r5 > 0 ? 7 : 8, r5, m("multiple", String.format(Locale.ROOT, "%.2f", mult), "amplitude", pct(r5)));
            if (p > high && i - hiAt >= 15 || p < low && i - loAt >= 15) add(out, s, idx, i, p > high ? 11 : 12, day, m("price", price, "amplitude", pct(day)));
            if (p > high) { high = p; hiAt = i; }
            if (p < low) { low = p; loAt = i; }
        }
    }

    static void add(List<Map<String, Object>> out, Stock s, int idx, int minute, int id, double sign, Map<String, Object> data) {
        long time = Market.minuteEnd(s.market, Api.mk().current(s.market), minute).atZone(Market.zone(s.market)).toInstant().toEpochMilli();
        out.add(m("color", sign > 0 ? 1 : -1, "describe", Json.GSON.toJson(data), "seqNum", time / 1000 * 10000 + idx * 20L + id,
                "signalId", id, "signalName", SIGNALS.get(id), "stockCode", s.id(), "stockName", s.name, "unixTime", time));
    }
}
