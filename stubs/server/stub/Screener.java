// Part of the stand-in for the app's servers (see StubServer): the stock screener. Its conditions
// are ranges on the figures of the stand-in's quotes, with bands and bounds taken from the asked
// market's stocks; a query keeps the market's stocks that meet every condition, sorted and paged as
// asked; strategies (named sets of conditions) are kept per user.
package server.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import server.stub.Market.Stock;
import server.stub.StubServer.ApiError;
import server.stub.StubServer.Req;

import static server.stub.Api.mk;
import static server.stub.Json.m;
import static server.stub.StubServer.on;

final class Screener {
    /** Group, key, name and unit (0 plain, 1 percent held as a fraction, 2 amount) of each condition. */
    private static final String[][] FIELDS = {{"quote", "price", "Price", "0"}, {"quote", "pctchng", "Change %", "1"},
            {"quote", "volume", "Volume", "2"}, {"quote", "amount", "Turnover", "2"}, {"quote", "turnoverRate", "Turnover rate", "1"},
            {"quote", "volRatio", "Volume ratio", "0"}, {"finance", "mktCap", "Market cap", "2"}, {"finance", "pe", "P/E", "0"},
            {"finance", "eps", "EPS", "0"}};
    private static final Map<Store.Account, List<Map<String, Object>>> SAVED = new HashMap<>();
    private static int lastId;

    static void register() {
        on(r -> m("groups", catalogue(r.s("market"))), "/quotes-smart/api/v1/screener/queryitems");
        on(Screener::query, "/quotes-smart/api/v1/screener/query");
        on(r -> {
            List<Object> list = new ArrayList<>();
            synchronized (SAVED) {
                for (Map<String, Object> s : SAVED.getOrDefault(r.need(), List.of())) if (r.s("market") == null || r.s("market").equals(s.get("market"))) list.add(s);
            }
            return m("list", list);
        }, "/quotes-smart/api/v1/screener/userqueries");
        on(Screener::edit, "/quotes-smart/api/v1/screener/queryedit");
    }

    /** A stock's row: its quote's figures under the screener's keys; a loss gives a negative P/E. */
    static Map<String, Object> row(Stock s) {
        Map<?, ?> q = (Map<?, ?>) mk().quote(s, 0).get("quote_data");
        double now = ((Number) q.get("now")).doubleValue();
        return m("market", s.market, "code", s.code, "name", s.name, "price", now, "pctchng", ((Number) q.get("roc")).doubleValue() / 100,
                "netchng", q.get("change"), "volume", q.get("volume"), "amount", q.get("amount"),
                "turnoverRate", ((Number) q.get("turnover_rate")).doubleValue() / 100, "volRatio", q.get("volume_ratio"),
                "mktCap", q.get("market_value"), "pe", s.eps == 0 ? 0.0 : Math.round(now / s.eps * 100) / 100.0, "eps", s.eps);
    }

    private static double num(Map<String, Object> row, String key) {
        Object v = row.get(key);
        return v instanceof Number ? ((Number) v).doubleValue() : Double.NaN;
    }

    /** v rounded to one significant figure, up (1), down (-1) or to the nearest (0). */
    private static double nice(double v, int dir) {
        if (v == 0) return 0;
        double p = Math.pow(10, Math.floor(Math.log10(Math.abs(v))));
        double n = v / p;
        return (dir > 0 ? Math.ceil(n) : dir < 0 ? Math.floor(n) : Math.round(n)) * p;
    }

    private static String text(double v, int unit) {
        String[] suffix = {"", "K", "M", "B", "T"};
        int k = 0;
        if (unit == 1) v *= 100;
        while (unit == 2 && Math.abs(v) >= 1000 && k < 4) {
            v /= 1000;
            k++;
        }
        return new BigDecimal(Math.round(v * 1e4) / 1e4 + "").stripTrailingZeros().toPlainString() + suffix[k] + (unit == 1 ? "%" : "");
    }

    /** A range's name; -1e16 and 1e16 stand for an open end, as the app sends them. */
    private static String range(double min, double max, int unit) {
        return min <= -1e16 ? "< " + text(max, unit) : max >= 1e16 ? "≥ " + text(min, unit) : text(min, unit) + " ~ " + text(max, unit);
    }

    /** Names the custom ranges of saved conditions, which the app sends with their bounds alone. */
    private static JsonArray named(JsonArray groups) {
        for (JsonElement g : groups) {
            for (JsonElement item : arr(g.getAsJsonObject(), "items")) {
                int unit = 0;
                for (String[] f : FIELDS) if (f[1].equals(Json.str(item.getAsJsonObject(), "key"))) unit = Integer.parseInt(f[3]);
                for (JsonElement list : arr(item.getAsJsonObject(), "queryValueList")) {
                    for (JsonElement o : arr(list.getAsJsonObject(), "list")) {
                        JsonObject v = o.getAsJsonObject();
                        if (!v.has("name")) v.addProperty("name", range(Json.num(v, "min", -1e16), Json.num(v, "max", 1e16), unit));
                    }
                }
            }
        }
        return groups;
    }

    /**
     * Each condition is a range (query type 1): bands split halfway between neighbouring stocks of the
     * market, at a round figure, and last a custom range whose bounds hold every stock's figure.
     */
    @SuppressWarnings("unchecked")
    static List<Object> catalogue(String market) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Stock s : Api.inMarket(market)) if (!s.crypto()) rows.add(row(s));
        Map<String, Map<String, Object>> groups = new java.util.LinkedHashMap<>();
        for (String[] f : FIELDS) {
            int unit = Integer.parseInt(f[3]);
            List<Double> values = new ArrayList<>();
            for (Map<String, Object> row : rows) values.add(num(row, f[1]));
            values.sort(null);
            if (values.isEmpty()) continue;
            double lo = Math.min(0, nice(values.get(0), -1)), hi = Math.max(0, nice(values.get(values.size() - 1), 1));
            List<Double> edges = new ArrayList<>();
            for (int i = 1; i < values.size(); i++) {
                double e = nice((values.get(i - 1) + values.get(i)) / 2, 0);
                if (e > lo && e < hi && !edges.contains(e)) edges.add(e);
            }
            List<Object> options = new ArrayList<>();
            for (int i = 0; i <= edges.size() && !edges.isEmpty(); i++) {
                double min = i == 0 ? lo : edges.get(i - 1), max = i == edges.size() ? hi : edges.get(i);
                options.add(m("key", f[1] + i, "name", range(i == 0 ? -1e16 : min, i == edges.size() ? 1e16 : max, unit), "min", min, "max", max));
            }
            options.add(m("key", "custom", "name", "Custom", "min", lo, "max", hi));
            Map<String, Object> group = groups.computeIfAbsent(f[0], g -> m("key", g, "name", g.equals("quote") ? "Quote" : "Finance", "items", new ArrayList<>()));
            ((List<Object>) group.get("items")).add(m("key", f[1], "name", f[2], "queryType", 1, "unitType", unit, "queryValueList", List.of(m("list", options))));
        }
        return new ArrayList<>(groups.values());
    }

    /** Whether the figure under the item's key lies in one of its chosen ranges. */
    private static boolean meets(Map<String, Object> row, JsonObject item) {
        double v = num(row, Json.str(item, "key"));
        for (JsonElement list : arr(item, "queryValueList")) {
            for (JsonElement o : arr(list.getAsJsonObject(), "list")) {
                JsonObject range = o.getAsJsonObject();
                if (v >= Json.num(range, "min", Double.NEGATIVE_INFINITY) && v <= Json.num(range, "max", Double.POSITIVE_INFINITY)) return true;
            }
        }
        return false;
    }

    private static JsonArray arr(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static Object query(Req r) {
        List<Map<String, Object>> rows = new ArrayList<>();
        stocks:
        for (Stock s : Api.inMarket(r.s("market"))) {
            if (s.crypto()) continue;
            Map<String, Object> row = row(s);
            for (JsonElement g : r.arr("groups")) {
                for (JsonElement item : arr(g.getAsJsonObject(), "items")) if (!meets(row, item.getAsJsonObject())) continue stocks;
            }
            rows.add(row);
        }
        String key = r.s("sortKey") == null ? "pctchng" : r.s("sortKey");
        rows.sort(StubServer.order(Comparator.comparingDouble(row -> num(row, key)), !Boolean.parseBoolean(r.s("asc"))));
        int from = r.i("from", 0);
        List<Map<String, Object>> page = Boolean.parseBoolean(r.s("justCount")) ? List.of() : StubServer.page(rows, from, r.i("size", 20));
        return m("list", page, "count", rows.size(), "nextPageFrom", from + page.size(), "hasMore", from + page.size() < rows.size());
    }

    /** Type 0 saves a new strategy, 1 renames it or sets its conditions, 2 deletes it. */
    private static Object edit(Req r) throws ApiError {
        Store.Account a = r.need();
        synchronized (SAVED) {
            List<Map<String, Object>> mine = SAVED.computeIfAbsent(a, k -> new ArrayList<>());
            int type = r.i("type", 0);
            if (type == 0) {
                if (r.s("strategyName") == null || r.s("strategyName").isBlank()) throw new ApiError(400, "A strategy needs a name");
                mine.add(m("Id", ++lastId, "name", r.s("strategyName"), "market", r.s("market"), "group", named(r.arr("groups"))));
                return null;
            }
            for (Map<String, Object> s : mine) {
                if ((int) s.get("Id") != r.i("strategyId", -1)) continue;
                if (type == 2) mine.remove(s);
                if (r.s("strategyName") != null) s.put("name", r.s("strategyName"));
                if (r.p.has("groups") && r.p.get("groups").isJsonArray()) s.put("group", named(r.arr("groups")));
                return null;
            }
        }
        throw new ApiError(404, "No such strategy");
    }
}
