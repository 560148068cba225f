// Part of the stand-in for the app's servers (see StubServer): HK warrants and callable bull/bear
// contracts on the store's stocks and indices (market.json "warrants", each expiring a set number of
// days after the current day). It answers the warrant list (filtered, sorted and paged as asked), each one's quote, time-share,
// K-line and deals, the issuers, the top warrants of an underlying, the issuers' market-maker scores, the underlyings' trend
// signals and the CBBCs outstanding by call-price band; every figure follows from the underlying's quote.
package server.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.stub.Market.Stock;

import static server.stub.Api.mk;
import static server.stub.Json.m;
import static server.stub.StubServer.on;

final class Warrants {
    static final class W {
        String code, name, underlying;
        int issuer, type, spread, days; // type 1 call, 2 put, 3 bull, 4 bear; spread in ticks; expiry in days from the current day
        double strike, call, ratio, iv;
        long issued, outstanding;
    }

    static final class Issuer {
        int id;
        String name;
        long quote; // shares quoted on each side
        double onTime;
    }

    static final double RATE = 0.03;
    /** The list's sort types (index) and the field each sorts by; other types sort by volume. */
    private static final String[] SORT = {"latest_price", "price_change_rate", "price_change", "volume", "turnover", "expire_date",
            "premium", "outstanding_ratio", "leverage_ratio", "exchange_ratio", "strike_price", "moneyness", "implied_volatility",
            "effective_leverage", "call_price", "to_call_price", "price_ceiling", "price_floor", "to_price_ceiling", "to_price_floor",
            "score", "outstanding_quantity"};
    private static final String[] RANGES = {"leverage_ratio", "premium", "outstanding_ratio", "strike_price", "exchange_ratio", "call_price",
            "implied_volatility"};
    private static final Stock HK = new Stock();

    static {
        HK.market = "hk";
    }

    static void register() {
        on(r -> {
            JsonObject f = r.obj("filter");
            String id = String.valueOf(r.s("market")).toLowerCase() + r.s("security_code");
            LocalDate today = mk().current("hk");
            List<Map<String, Object>> found = new ArrayList<>();
            rows().forEach((w, q) -> {
                if ((r.s("security_code") == null || w.underlying.equals(id)) && "hk".equalsIgnoreCase(r.s("market")) && pass(f, w, q, today)) found.add(q);
            });
            int t = r.i("sort_type", 3);
            String key = SORT[t >= 0 && t < SORT.length ? t : 3];
            found.sort(StubServer.order(Comparator.comparingDouble(q -> num(q, key)), r.i("sort_direction", 0) == 0));
            return m("total", found.size(), "warrants", StubServer.page(found, r.i("from", 0), r.i("count", 30)));
        }, "/quotes-dataservice-app/api/v3/warrants");
        on(r -> {
            List<Object> out = new ArrayList<>();
            for (Issuer i : Api.st().issuers) if (Api.st().warrants.stream().anyMatch(w -> w.issuer == i.id)) out.add(m("id", i.id, "name", i.name));
            return m("list", out);
        }, "/quotes-dataservice-app/api/v1/warrantissuer");
        on(r -> m("list", scores(rows()).values()), "/quotes-analysis-app/api/v1/mktmaker/list");
        on(Warrants::top, "/quotes-derivative-app/api/v1/warrantcbbc/top");
        on(Warrants::assetTop, "/quotes-derivative-app/api/v1/asset/top");
        on(Warrants::signals, "/quotes-derivative-app/api/v2/warrantcbbc/pbsignal");
        on(Warrants::ranges, "/quotes-cbbc/api/v1/ranges");
        on(Warrants::details, "/quotes-cbbc/api/v1/details");
    }

    private static double n(double x) {
        double t = 1 / (1 + 0.2316419 * Math.abs(x));
        double p = 0.3989423 * Math.exp(-x * x / 2) * t * (0.3193815 + t * (-0.3565638 + t * (1.781478 + t * (-1.821256 + t * 1.330274))));
        return x > 0 ? 1 - p : p;
    }

    static int dir(W w) {
        return w.type % 2 == 1 ? 1 : -1;
    }

    /** Value of one warrant at underlying price s with t years left: Black-Scholes, or a CBBC's intrinsic value plus funding; and its delta. */
    static double[] value(W w, double s, double t) {
        int d = dir(w);
        if (w.type > 2) return new double[]{Math.max(0, d * (s - w.strike) + w.strike * RATE * t) / w.ratio, d};
        double v = w.iv * Math.sqrt(t), d1 = (Math.log(s / w.strike) + (RATE + w.iv * w.iv / 2) * t) / v;
        return new double[]{d * (s * n(d * d1) - w.strike * Math.exp(-RATE * t) * n(d * (d1 - v))) / w.ratio, d * n(d * d1)};
    }

    static long x(double v, double scale) {
        return Math.round(v * scale);
    }

    static double num(Map<String, Object> q, String key) {
        Object v = q.get(key);
        return v instanceof Number ? ((Number) v).doubleValue() : 0;
    }

    /** Each warrant's quote as the list sends it: prices x10000, percentages x100 (the outstanding ratio x10000). */
    static Map<W, Map<String, Object>> rows() throws Exception {
        Map<W, Map<String, Object>> rows = new LinkedHashMap<>();
        for (Issuer i : Api.st().issuers) {
            for (W w : Api.st().warrants) {
                if (w.issuer != i.id) continue;
                Market.Snap q = mk().snap(mk().byId.get(w.underlying));
                LocalDate exp = q.day.date.plusDays(w.days);
                double t = w.days / 365.0, s = q.now, d = dir(w);
                double[] v = value(w, s, t);
                double now = Market.onTick(HK, Math.max(0.001, v[0])), pc = price(w, q.day.pclose, t + 1 / 365.0);
                long vol = Math.round(q.volume * w.ratio * 0.01 * (1.5 + Market.noise(w.code + q.day.date)) / 10000) * 10000;
                double gearing = s / (now * w.ratio);
                rows.put(w, m("code", w.code, "name", w.name, "type", w.type, "issuer", i.id, "issuer_name", i.name,
                        "code_belong", w.underlying.substring(2), "quote_time", q.time, "latest_price", x(now, 1e4),
                        "price_change", x(now - pc, 1e4), "price_change_rate", x(Market.pct(now, pc), 100), "volume", vol,
                        "turnover", x(vol * now, 1e4), "expire_date", Market.stamp(exp.atStartOfDay()),
                        "strike_price", x(w.strike, 1e4), "exchange_ratio", x(w.ratio, 1e4), "call_price", x(w.call, 1e4),
                        "to_call_price", w.type > 2 ? x(d * (s - w.call) / s * 100, 100) : 0,
                        "premium", x((d * (w.strike - s) + now * w.ratio) / s * 100, 100), "moneyness", x(d * (s - w.strike) / w.strike * 100, 100),
                        "leverage_ratio", x(gearing, 1e4), "effective_leverage", x(Math.abs(v[1]) * gearing, 1e4),
                        "implied_volatility", x(w.iv * 100, 1e4), "outstanding_quantity", w.outstanding,
                        "outstanding_ratio", x(w.outstanding * 100.0 / w.issued, 1e4)));
            }
        }
        scores(rows).forEach((i, sc) -> rows.forEach((w, q) -> {
            if (w.issuer == i.id) q.put("score", (int) num(sc, "score"));
        }));
        return rows;
    }

    private static boolean pass(JsonObject f, W w, Map<String, Object> q, LocalDate today) {
        for (String k : new String[]{"issuer", "type"}) {
            JsonElement e = f.get(k);
            if (e != null && e.isJsonArray() && e.getAsJsonArray().size() > 0 && !e.getAsJsonArray().contains(new com.google.gson.JsonPrimitive((Number) q.get(k)))) return false;
        }
        int mn = (int) Json.num(f, "moneyness", 0);
        if (mn == 1 && num(q, "moneyness") <= 0 || mn == 2 && num(q, "moneyness") >= 0) return false;
        JsonElement exp = f.get("to_expire_date");
        if (exp != null && exp.isJsonArray() && exp.getAsJsonArray().size() > 0) {
            LocalDate e = today.plusDays(w.days);
            boolean any = false;
            for (JsonElement c : exp.getAsJsonArray()) {
                long lo = (long) Json.num(c.getAsJsonObject(), "low", 0), up = (long) Json.num(c.getAsJsonObject(), "up", 0);
                any |= !e.isBefore(today.plusMonths(lo)) && (up == 0 || e.isBefore(today.plusMonths(up)));
            }
            if (!any) return false;
        }
        for (String k : RANGES) {
            JsonObject c = f.get(k) != null && f.get(k).isJsonObject() ? f.getAsJsonObject(k) : null;
            if (c == null) continue;
            double lo = Json.num(c, "low", 0), up = Json.num(c, "up", 0), v = num(q, k);
            if (lo != 0 && v < lo || up != 0 && v >= up) return false;
        }
        return true;
    }

    /**
     * Market-maker scores of the issuers that have warrants: their products' average volume and
     * turnover, the amount they quote at the best prices, on-time opening, spreads in ticks, the
     * products and the share of volume at a one-tick spread; the score weighs these out of 100.
     */
    private static Map<Issuer, Map<String, Object>> scores(Map<W, Map<String, Object>> rows) {
        Map<Issuer, Map<String, Object>> out = new LinkedHashMap<>();
        for (Issuer i : Api.st().issuers) {
            double n = 0, vol = 0, amount = 0, quoted = 0, spread = 0, one = 0, oneVol = 0;
            for (Map.Entry<W, Map<String, Object>> e : rows.entrySet()) {
                if (e.getKey().issuer != i.id) continue;
                double v = num(e.getValue(), "volume");
                n++;
                vol += v;
                amount += num(e.getValue(), "turnover") / 1e4;
                quoted += 2 * i.quote * num(e.getValue(), "latest_price") / 1e4;
                spread += e.getKey().spread;
                if (e.getKey().spread == 1) {
                    one++;
                    oneVol += v;
                }
            }
            if (n == 0) continue;
            double duration = vol > 0 ? oneVol / vol : one / n;
            out.put(i, m("name", i.name, "score", Math.round(300 * i.onTime + 300 * one / n + 200 * n / spread + 200 * duration) / 10.0,
                    "avgVolume", vol / n, "avgAmount", Math.round(amount / n), "liquidity", Math.round(quoted / n), "openOnTime", i.onTime,
                    "avgSpread", spread / n, "oneTickSpreadProducts", one, "oneTickSpreadDuration", Math.round(duration * 1e4) / 1e4));
        }
        return out;
    }

    /** The underlying's most traded warrant of the kinds, or null. */
    static W best(Map<W, Map<String, Object>> rows, String id, int... types) {
        W best = null;
        for (W w : rows.keySet()) {
            if (w.underlying.equals(id) && Arrays.stream(types).anyMatch(t -> t == w.type) && (best == null || num(rows.get(best), "turnover") < num(rows.get(w), "turnover"))) best = w;
        }
        return best;
    }

    /** A warrant with its quote and terms as the derivative pages take it: prices, gearings and volatility x1000 (priceBase 3). */
    static Map<String, Object> terms(W w, Map<String, Object> q) {
        return w == null ? null : m("market", "hk", "symbol", w.code, "name", w.name, "priceBase", 3, "latestPrice", x(num(q, "latest_price"), 0.1),
                "netchng", x(num(q, "price_change"), 0.1), "pctchng", q.get("price_change_rate"), "exercisePrice", x(w.strike, 1e3),
                "recoveryPrice", x(w.call, 1e3), "impliedVolatility", w.type < 3 ? x(w.iv * 100, 1e3) : 0,
                "gearing", x(num(q, "leverage_ratio"), 0.1), "effectiveGearing", w.type < 3 ? x(num(q, "effective_leverage"), 0.1) : 0,
                "maturityDate", q.get("expire_date"));
    }

    /** A warrant or CBBC as a security (its time-share, K-line and deals follow from its days, see day); null if none. */
    static Stock stock(String market, String code) {
        W w = Api.st().warrants.stream().filter(k -> "hk".equalsIgnoreCase(market) && k.code.equals(code)).findFirst().orElse(null);
        return w == null ? null : stock(w);
    }

    private static Stock stock(W w) {
        Stock s = new Stock();
        s.market = "hk";
        s.code = w.code;
        s.name = w.name;
        s.type1 = 5;
        s.type3 = w.type > 2 ? 50103 : 50102;
        s.lot = 10000; // the list's volumes are whole lots
        s.shares = w.issued;
        s.warrant = w;
        return s;
    }

    /** Its value on the price table at underlying price s with t years left. */
    static double price(W w, double s, double t) {
        return Market.onTick(HK, Math.max(0.001, value(w, s, t)[0]));
    }

    /**
     * A warrant's day from its underlying's day u: its value at each minute with the days then left to expiry
     * (the close before with a day more, as its list row prices it), its volume the underlying's as the row scales it.
     */
    static Market.Day day(W w, Market.Day u, LocalDate today) {
        Market.Day d = new Market.Day();
        double t = (w.days + ChronoUnit.DAYS.between(u.date, today)) / 365.0, f = w.ratio * 0.01 * (1.5 + Market.noise(w.code + u.date));
        d.date = u.date;
        d.pclose = price(w, u.pclose, t + 1 / 365.0);
        d.open = price(w, u.open, t);
        d.price = new double[u.price.length];
        d.vol = new long[u.vol.length];
        for (int i = 0; i < d.price.length; i++) {
            d.price[i] = price(w, u.price[i], t);
            d.vol[i] = Math.round(u.vol[i] * f);
        }
        return d;
    }

    /**
     * A warrant's or CBBC's quote (QuoteInfo of type 5: its terms as WarrantInfo, its figures as WarrantData, an order book)
     * from its list row; its day's open, high and low are its values at the underlying's prices so far, its last trading
     * day the fourth before expiry; null if none.
     */
    static Map<String, Object> quote(String market, String code, int level) throws Exception {
        Map<W, Map<String, Object>> rows = "hk".equalsIgnoreCase(market) ? rows() : Map.of();
        W w = rows.keySet().stream().filter(k -> k.code.equals(code)).findFirst().orElse(null);
        if (w == null) return null;
        Map<String, Object> q = rows.get(w);
        Stock u = mk().byId.get(w.underlying), s = stock(w);
        Market.Snap at = mk().snap(u), ws = new Market.Snap();
        double t = w.days / 365.0, now = num(q, "latest_price") / 1e4, pc = now - num(q, "price_change") / 1e4, hi = now, lo = now;
        for (int i = 0; i < at.done; i++) {
            double v = price(w, at.day.price[i], t);
            hi = Math.max(hi, v);
            lo = Math.min(lo, v);
        }
        ws.day = at.day;
        ws.done = at.done;
        ws.now = now;
        ws.time = at.time;
        LocalDate exp = at.day.date.plusDays(w.days), last = exp;
        for (int i = 0; i < 4; i++) last = Market.previous("hk", last);
        Map<String, Object> stock = Market.stockJson(s);
        stock.put("info", m("currency", 3, "trading_unit", s.lot, "call_price", w.call, "conversion_ratio", w.ratio, "issue_shares", w.issued, "outstanding_qty", w.outstanding,
                "outstanding_pct", num(q, "outstanding_ratio") / 1e4, "strike_price", w.strike, "maturity_date", Market.stamp(exp.atStartOfDay()),
                "last_trading_date", Market.stamp(last.atStartOfDay()), "relative_stock", Market.stockJson(u)));
        Map<String, Object> data = m("time", at.time, "now", now, "pclose", pc, "open", at.done > 0 ? price(w, at.day.open, t) : 0,
                "high", at.done > 0 ? hi : 0, "low", at.done > 0 ? lo : 0, "close", now, "change", Market.round(s, now - pc), "roc", Market.pct(now, pc),
                "volume", q.get("volume"), "amount", num(q, "turnover") / 1e4, "turnover_rate", Math.round(num(q, "volume") * 1e6 / w.issued) / 1e4, "trading_status", 0,
                "warrantData", m("premium", num(q, "premium") / 100, "moneyness", num(q, "moneyness") / 100, "implied_volatility", w.type < 3 ? w.iv * 100 : 0,
                        "gearing", num(q, "leverage_ratio") / 1e4, "effgearing", num(q, "effective_leverage") / 1e4, "delta", value(w, at.now, t)[1],
                        "diff_ratio", num(q, "to_call_price") / 100, "convert_price", Market.round(s, now * w.ratio),
                        "breakeven_point", Market.round(s, w.strike + dir(w) * now * w.ratio),
                        "relative_stock_data", m("stock", Market.stockJson(u), "price_base", u.digits(), "time", at.time, "now", at.now,
                                "change", Market.round(u, at.now - at.day.pclose), "roc", Market.pct(at.now, at.day.pclose))));
        return m("stock", stock, "price_base", 3, "quote_level", level, "quote_data", data, "position_quote", mk().book(s, ws, 10),
                "market_status_info", m("market", "hk", "status", mk().status("hk"), "time", at.time));
    }

    /** The underlying's most traded warrant of each kind, and the turnover of the rising kinds (call, bull) against the falling. */
    private static Object top(StubServer.Req r) throws Exception {
        String id = String.valueOf(r.s("market")).toLowerCase() + r.s("symbol");
        String[] kinds = {"call", "put", "bull", "bear"};
        Map<String, Object> out = m();
        Map<W, Map<String, Object>> rows = rows();
        double[] amount = new double[2];
        for (int t = 1; t <= 4; t++) {
            W w = best(rows, id, t);
            if (w != null) out.put(kinds[t - 1], terms(w, rows.get(w)));
        }
        rows.forEach((w, q) -> {
            if (w.underlying.equals(id)) amount[w.type % 2 == 1 ? 0 : 1] += num(q, "turnover");
        });
        double all = amount[0] + amount[1];
        if (all > 0) {
            out.put("rise", m("ratio", x(amount[0] / all, 1e4), "amount", Math.round(amount[0])));
            out.put("fall", m("ratio", x(amount[1] / all, 1e4), "amount", Math.round(amount[1])));
        }
        return out;
    }

    /** An underlying's quote with its most traded rising and falling warrant (call, put) or CBBC (bull, bear). */
    private static Object assetTop(StubServer.Req r) throws Exception {
        Stock u = Api.stock(r.s("market"), r.s("symbol"));
        Map<W, Map<String, Object>> rows = rows();
        int t = "cbbc".equals(r.s("type")) ? 3 : 1;
        W rise = best(rows, u.id(), t), fall = best(rows, u.id(), t + 1);
        return m("asset", asset(u), "rise", terms(rise, rows.get(rise)), "fall", terms(fall, rows.get(fall)));
    }

    /** An underlying's quote as the derivative pages take it (AssetQuote): prices x10^priceBase, change x100. */
    static Map<String, Object> asset(Stock u) {
        Market.Snap q = mk().snap(u);
        double f = Math.pow(10, u.digits());
        return m("market", u.market, "symbol", u.code, "name", u.name, "priceBase", u.digits(), "latestPrice", x(q.now, f),
                "netchng", x(q.now - q.day.pclose, f), "pctchng", x(Market.pct(q.now, q.day.pclose), 100));
    }

    /**
     * Trend signals of the underlyings with warrants (type "warrant"), CBBCs ("cbbc") or both: each minute
     * of the current day where one crossed its previous close, newest first, with its most traded
     * derivative on that side; paged from nextPageSeqNum.
     */
    private static Object signals(StubServer.Req r) throws Exception {
        String type = String.valueOf(r.s("type"));
        int[] kinds = java.util.stream.IntStream.rangeClosed(1, 4).filter(t -> t < 3 ? !type.equals("cbbc") : !type.equals("warrant")).toArray();
        Map<W, Map<String, Object>> rows = rows();
        List<Object[]> found = new ArrayList<>();
        for (String id : Api.st().warrants.stream().map(w -> w.underlying).distinct().toArray(String[]::new)) {
            Stock u = mk().byId.get(id);
            if (best(rows, id, kinds) == null || r.s("id") != null && !r.s("id").equalsIgnoreCase(id)) continue;
            Market.Snap q = mk().snap(u);
            for (int i = 1; i < q.done; i++) {
                double a = q.day.price[i - 1] - q.day.pclose, b = q.day.price[i] - q.day.pclose;
                if (a <= 0 == b <= 0) continue;
                W top = best(rows, id, Arrays.stream(kinds).filter(t -> t % 2 == (b > 0 ? 1 : 0)).toArray());
                long time = Market.minuteTime(u.market, q.day.date, i);
                found.add(new Object[]{time, m("signal", m("market", u.market, "symbol", u.code, "name", u.name, "latestTime", time,
                        "indicatorsName", b > 0 ? "Crossed above previous close" : "Crossed below previous close"),
                        "top", top == null ? null : m("market", "hk", "symbol", top.code, "name", top.name))});
            }
        }
        found.sort((x, y) -> Long.compare((long) y[0], (long) x[0]));
        int from = r.i("nextPageSeqNum", 0);
        List<Object[]> page = StubServer.page(found, from, r.i("size", 30));
        List<Object> out = new ArrayList<>();
        page.forEach(f -> out.add(f[1]));
        return m("list", out, "nextPageSeqNum", from + page.size(), "nextPageUnixTime", page.isEmpty() ? 0 : page.get(page.size() - 1)[0],
                "hasMore", from + page.size() < found.size());
    }

    /** The band widths an underlying's CBBCs can be grouped by (about 1%, 2% and 5% of its price as 1, 2 or 5 x 10^n, x1000) and the last five trading days. */
    private static Object ranges(StubServer.Req r) throws Exception {
        Stock u = Api.stock(r.s("market"), r.s("symbol"));
        List<Long> range = new ArrayList<>(), date = new ArrayList<>();
        if (Api.st().warrants.stream().anyMatch(w -> w.type > 2 && w.underlying.equals(u.id()))) {
            double s = mk().snap(u).day.pclose;
            for (double f : new double[]{0.01, 0.02, 0.05}) {
                double p = Math.pow(10, Math.floor(Math.log10(s * f))), n = s * f / p;
                long v = x((n >= 5 ? 5 : n >= 2 ? 2 : 1) * p, 1e3);
                if (!range.contains(v)) range.add(v);
            }
            LocalDate d = mk().current(u.market);
            for (int i = 0; i < 5; i++) date.add(Market.stamp((d = Market.previous(u.market, d)).atTime(16, 0)) / 1000);
        }
        return m("priceBase", 3, "range", range, "date", date);
    }

    /** A CBBC's contracts outstanding at the close of a day, in hundreds. */
    static long held(W w, LocalDate d) {
        return Math.round(w.outstanding * (1 + 0.1 * Market.noise(w.code + d)) / 100);
    }

    /** An underlying's bulls and bears outstanding on a day (yyyyMMddHHmmss), summed by call-price band of the asked width, with the change from the day before. */
    private static Object details(StubServer.Req r) throws Exception {
        Stock u = Api.stock(r.s("market"), r.s("symbol"));
        double width = r.d("range", 0);
        long date = (long) r.d("date", 0);
        if (width <= 0 || date <= 0) throw new StubServer.ApiError(400001, "A range and a date are required");
        LocalDate d = Market.dateOf(date * 1000);
        List<Map<Long, long[]>> bands = List.of(new java.util.TreeMap<>(Comparator.reverseOrder()), new java.util.TreeMap<>(Comparator.reverseOrder()));
        long[] total = new long[2];
        for (W w : Api.st().warrants) {
            if (w.type < 3 || !w.underlying.equals(u.id())) continue;
            long now = held(w, d);
            long[] c = bands.get(w.type - 3).computeIfAbsent(x(Math.floor(w.call / width) * width, 1e3), k -> new long[2]);
            c[0] += now;
            c[1] += now - held(w, Market.previous(u.market, d));
            total[w.type - 3] += now;
        }
        List<List<Object>> cells = List.of(new ArrayList<>(), new ArrayList<>());
        for (int k = 0; k < 2; k++) {
            long most = bands.get(k).values().stream().mapToLong(c -> c[0]).max().orElse(0), rise = bands.get(k).values().stream().mapToLong(c -> c[1]).max().orElse(0);
            for (Map.Entry<Long, long[]> e : bands.get(k).entrySet()) {
                long[] c = e.getValue();
                cells.get(k).add(m("prcLower", e.getKey(), "prcUpper", e.getKey() + x(width, 1e3), "outstanding", c[0], "change", c[1],
                        "heavyCargo", c[0] == most, "maxIncrease", rise > 0 && c[1] == rise, "callPutFlag", k + 3));
            }
        }
        double all = Math.max(1, total[0] + total[1]);
        return m("symbol", u.code, "market", u.market, "priceBase", 3, "close", x(mk().pclose(u, Market.next(u.market, d)), 1e3), "date", date,
                "range", width, "bullCell", cells.get(0), "bearCell", cells.get(1), "bullRatio", x(total[0] / all, 1e4), "bearRatio", x(total[1] / all, 1e4));
    }
}
