// Part of the stand-in for the app's servers (see StubServer): the account side's smaller services.
// The country list (market.json "countries"), the caller's public address, the app's log uploads and
// page views (kept), short links (one per long URL, kept), a stock's event notes (its news of the
// last week, less those the user closed), a stock's value against its market's earnings and its
// chart signals, the US quote statement read, and the upload credential of the file store (Tencent
// COS, an outside service: a fresh temporary key that its stand-in takes).
package server.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import server.stub.StubServer.ApiError;
import server.stub.StubServer.Req;

import static server.stub.Api.st;
import static server.stub.Json.m;
import static server.stub.StubServer.on;

final class Services {

    /** Event notes closed, by account uuid or (not logged in) device id. */
    private static final Map<String, Set<String>> CLOSED = new ConcurrentHashMap<>();

    static void register() {
        on(Services::countries, "/config-manager/api/get-country-area/v1");
        on(r -> m("ip", r.ip), "/broker/api/get-public-network");
        for (String path : new String[]{"/quotes-applogupload/api/v1/logpath", "/quotes-applogupload/api/v1/logjson", "/intel-trade/api/addQuoUserPv/v1"}) {
            on(r -> {
                synchronized (st().logs) {
                    st().logs.add(m("path", r.path, "uuid", r.user == null ? null : r.user.uuid, "device", r.header("X-Dev-Id"),
                            "body", r.body, "time", st().market.now("hk").toString()));
                }
                return null;
            }, path);
        }
        on(r -> {
            String url = r.s("long");
            if (url == null || url.isEmpty()) throw new ApiError(400001, "No URL to shorten");
            synchronized (st().shortUrls) {
                for (Map.Entry<String, String> e : st().shortUrls.entrySet()) if (e.getValue().equals(url)) return m("path", e.getKey());
                String path = "s/" + Long.toString(st().shortUrls.size() + 1000, 36);
                st().shortUrls.put(path, url);
                return m("path", path);
            }
        }, "/news-shorturl/api/v1/geturl");
        on(r -> {
            Set<String> closed = CLOSED.getOrDefault(who(r), Set.of());
            long now = st().market.now("hk").toInstant().toEpochMilli();
            List<Object> notes = new ArrayList<>();
            for (Object o : Api.news(Set.of(String.valueOf(r.s("code"))), now, 20)) {
                Map<?, ?> n = (Map<?, ?>) o;
                if ((Long) n.get("publishTime") >= now - 7 * 86400000L && !closed.contains(n.get("newsId")))
                    notes.add(m("eventId", n.get("newsId"), "eventContent", n.get("title")));
            }
            return m("noteList", notes);
        }, "/quotes-eventservice/api/v1/unexpired-note");
        on(r -> {
            if (r.s("eventId") == null) throw new ApiError(400001, "No event to close");
            CLOSED.computeIfAbsent(who(r), k -> ConcurrentHashMap.newKeySet()).add(r.s("eventId"));
            return null;
        }, "/quotes-eventservice/api/v1/close-note");
        on(r -> {
            Store.Account a = r.need();
            synchronized (a) {
                int bits = ((Number) a.config.getOrDefault("extendStatusBit", 0)).intValue();
                a.config.put("extendStatusBit", Boolean.parseBoolean(r.s("skip")) ? bits | 1024 : bits & ~1024);
            }
            return null;
        }, "/user-account-server/api/save-cust-us-stock-market-statement/v1");
        on(Services::pickBrief, "/zt-gold-stock-apiserver/api/v1/stock-pick/get-gold-stock-pick-brief");
        on(Services::insightBrief, "/zt-gold-stock-apiserver/api/v1/stock-pick/form-insight-brief");
        on(r -> {
            String key = UUID.randomUUID().toString().replace("-", "");
            String cred = Json.GSON.toJson(m("tmpSecretId", "stub-" + key.substring(0, 12), "tmpSecretKey", key, "sessionToken", UUID.randomUUID().toString()));
            return Base64.getEncoder().encodeToString(cred.getBytes(StandardCharsets.UTF_8));
        }, "/intel-trade/api/account/get-file-cred-app/v2");
    }

    /**
     * A stock's value: its earnings at the mean price/earnings ratio of its market's earning stocks,
     * against its price now (under- or over-valued beyond 10%); the app shows the rate to a logged-in user only.
     */
    private static Object pickBrief(Req r) throws ApiError {
        Market.Stock s = st().market.byId.get(String.valueOf(r.s("stockId")));
        if (s == null) throw new ApiError(404001, "No such stock");
        double pe = 0;
        int n = 0;
        for (Market.Stock o : st().market.stocks) {
            if (o.market.equals(s.market) && o.members == null && o.eps > 0) {
                pe += st().market.snap(o).now / o.eps;
                n++;
            }
        }
        if (s.eps <= 0 || s.members != null) return m("not_show_flag", true, "permission_flag", r.user != null, "info", null);
        double rate = s.eps * pe / n / st().market.snap(s).now - 1;
        Map<String, Object> names = m("nameEn", s.industry, "nameCn", s.industry, "nameTw", s.industry);
        return m("not_show_flag", false, "permission_flag", r.user != null, "info", m(
                "instrument", m("exchangeSymbol", s.code + "." + s.market.toUpperCase(), "symbol", s.code, "market", s.market,
                        "instrumentId", s.id(), "name", s.name),
                "industry", m("IndustryName", names, "StockName", m("nameEn", s.name, "nameCn", s.name, "nameTw", s.name)),
                "valueStatus", m("status", rate > 0.1 ? "under" : rate < -0.1 ? "over" : "fair",
                        "rateOfReturnEstimate", Math.round(rate * 10000) / 10000.0)));
    }

    /**
     * A stock's chart signals from its closes and its price now: a 10-day breakout (short term), the
     * 5-day against the 20-day average (intermediate) and the price against the 60-day average (long);
     * support and resistance are the 20-day extremes. "S" marks a rising signal, "L" a falling one.
     */
    private static Object insightBrief(Req r) throws ApiError {
        Market.Stock s = st().market.byId.get(String.valueOf(r.s("stockId")));
        if (s == null) throw new ApiError(404001, "No such stock");
        java.time.LocalDate today = st().market.current(s.market);
        double[] c = st().market.closes(s, today, 60);
        double now = st().market.snap(s).now;
        List<Object> signs = new ArrayList<>();
        double high = Double.NEGATIVE_INFINITY, low = Double.POSITIVE_INFINITY;
        for (int i = 50; i < 60; i++) {
            high = Math.max(high, c[i]);
            low = Math.min(low, c[i]);
        }
        if (now > high || now < low) signs.add(sign(now > high ? "Close above the 10-day high" : "Close below the 10-day low", "S", now > high, today));
        boolean cross = mean(c, 55) > mean(c, 40);
        signs.add(sign(cross ? "5-day average above the 20-day average" : "5-day average below the 20-day average", "I", cross, today));
        boolean above = now > mean(c, 0);
        signs.add(sign(above ? "Price above the 60-day average" : "Price below the 60-day average", "L", above, today));
        int bullish = 0;
        for (Object o : signs) if ("S".equals(((Map<?, ?>) o).get("trade_type"))) bullish++;
        double support = Double.POSITIVE_INFINITY, resistance = Double.NEGATIVE_INFINITY;
        for (int i = 40; i < 60; i++) {
            support = Math.min(support, c[i]);
            resistance = Math.max(resistance, c[i]);
        }
        return m("item_id", s.id().hashCode() & 0xffff, "market", s.market, "term", "D", "jump_h5_flag", r.user != null,
                "not_show_flag", s.members != null, "sign_rank_list", signs,
                "summary_data", m("resistance", Market.dec(s, resistance), "support", Market.dec(s, support),
                        "stops_lower", Market.dec(s, support * 0.97), "normalized_score", String.valueOf(bullish * 100 / signs.size()),
                        "bullish_count", bullish, "bearish_count", signs.size() - bullish));
    }

    private static Map<String, Object> sign(String name, String horizon, boolean rising, java.time.LocalDate day) {
        return m("event_type_name", name, "trading_horizon", horizon, "event_type_id", name.replaceAll("[^A-Za-z0-9]+", "_").toLowerCase(),
                "trade_type", rising ? "S" : "L", "end_date", day.toString());
    }

    private static double mean(double[] c, int from) {
        double sum = 0;
        for (int i = from; i < c.length; i++) sum += c[i];
        return sum / (c.length - from);
    }

    private static String who(Req r) {
        return r.user != null ? "u" + r.user.uuid : "d" + r.header("X-Dev-Id");
    }

    /** The whole list when the app's version is older than the stand-in's, else the app's own code for "no change". */
    private static Object countries(Req r) throws ApiError {
        JsonObject c = st().countries;
        int version = c.get("version").getAsInt();
        if (r.i("version", 0) >= version) throw new ApiError(102127, "The country list has not changed");
        Set<String> common = new HashSet<>();
        c.getAsJsonArray("common").forEach(e -> common.add(e.getAsString()));
        List<Map<String, Object>> all = new ArrayList<>(), usual = new ArrayList<>(), others = new ArrayList<>();
        Map<String, Object> home = null;
        for (JsonElement e : c.getAsJsonArray("list")) {
            JsonObject o = e.getAsJsonObject();
            String area = Json.str(o, "area"), en = Json.str(o, "en");
            Map<String, Object> row = m("area", area, "cn", Json.str(o, "cn"), "en", en, "hk", Json.str(o, "hk"), "groupName", en.substring(0, 1));
            all.add(row);
            (common.contains(area) ? usual : others).add(row);
            if (area.equals(Json.str(c, "default"))) home = row;
        }
        others.sort(Comparator.comparing(o -> (String) o.get("en")));
        return m("version", version, "allCountry", all, "commonCountry", usual, "mDefaultCountry", home, "othersCountry", others);
    }
}
