// Part of the stand-in for the app's quote servers (see StubServer): the stocks it keeps and the
// prices it derives from them. Every series is a deterministic function of the stock, the trading
// day and the minute, anchored so that the last finished day closes at the stock's file price.
package server.stub;

import java.time.Clock;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Market {

    static final class Stock {
        String market, code, name;
        int type1 = 1, type3, lot = 1;
        double price, eps;
        String category, pair; // an ETF's category (type3 20102); the id of the other line of an A/H or ADR pair
        double ratio; // an ADR: shares of its pair per ADR
        long shares, volume;
        int searches;
        String industry;
        List<String> members; // an index or plate: its level follows these stocks (see level)
        double base;
        Warrants.W warrant; // a warrant or CBBC: its days follow its underlying's (Warrants.day)

        String id() {
            return market + code;
        }

        /** A crypto pair (markets "crypto..."): quoted in USD, traded around the clock every day. */
        boolean crypto() {
            return market.startsWith("crypto");
        }

        String currency() {
            return market.equals("hk") ? "HKD" : market.equals("us") || crypto() ? "USD" : "CNY";
        }

        int digits() {
            return members != null ? 2 : market.equals("hk") ? 3 : crypto() ? 4 : 2;
        }
    }

    /** One trading day of a stock: the minute path from open to close. */
    static final class Day {
        LocalDate date;
        double pclose, open;
        double[] price;
        long[] vol;
    }

    final List<Stock> stocks = new ArrayList<>();
    final Map<String, Stock> byId = new LinkedHashMap<>();
    final List<Stock> plates = new ArrayList<>();
    Clock clock = Clock.systemUTC();
    private final Map<String, Day> days = new HashMap<>();

    void add(Stock s) {
        stocks.add(s);
        byId.put(s.id(), s);
    }

    /** An index or plate: it files at its base level; shares and usual volume are its members'. */
    void compose(Stock c) {
        c.price = c.base;
        c.lot = 1;
        for (Stock m : parts(c)) {
            c.shares += m.shares;
            c.volume += m.volume;
        }
        byId.put(c.id(), c);
    }

    List<Stock> parts(Stock c) {
        List<Stock> list = new ArrayList<>();
        for (String id : c.members) list.add(byId.get(id));
        return list;
    }

    /** The composite's level: base x its members' capitalisation at the given prices over that at their file prices. */
    double level(Stock c, java.util.function.ToDoubleFunction<Stock> price) {
        double now = 0, ref = 0;
        for (Stock m : parts(c)) {
            now += price.applyAsDouble(m) * m.shares;
            ref += m.price * m.shares;
        }
        return c.base * now / ref;
    }

    Stock find(String market, String code) {
        if (market == null || code == null) return null;
        Stock s = byId.get(market.toLowerCase() + code);
        return s != null ? s : byId.get(market.toLowerCase() + code.toUpperCase());
    }

    // ---- calendar -------------------------------------------------------------------------

    static ZoneId zone(String market) {
        if (market.startsWith("crypto")) return ZoneId.of("UTC");
        return ZoneId.of(market.equals("us") ? "America/New_York" : market.equals("hk") ? "Asia/Hong_Kong" : "Asia/Shanghai");
    }

    /** Sessions as minutes of the day: [start, end] pairs. */
    static int[] sessions(String market) {
        if (market.startsWith("crypto")) return new int[]{0, 1440};
        switch (market) {
            // US trading here is only the regular session from 9:30 to 16:00, so no pre-market or
            // after-hours trading ever counts as in session, though US exchanges also run those
            // hours.
            case "us": return new int[]{570, 960};
            case "hk": return new int[]{570, 720, 780, 960};
            default: return new int[]{570, 690, 780, 900};
        }
    }

    static int minutes(String market) {
        int[] s = sessions(market);
        int n = 0;
        for (int i = 0; i < s.length; i += 2) n += s[i + 1] - s[i];
        return n;
    }

    /**
     * Only Saturdays and Sundays are skipped, so this stub counts exchange public holidays as
     * trading days, though the real exchanges close on them; crypto pairs trade every day.
     */
    static boolean tradingDay(String market, LocalDate d) {
        return market.startsWith("crypto") || d.getDayOfWeek() != DayOfWeek.SATURDAY && d.getDayOfWeek() != DayOfWeek.SUNDAY;
    }

    static LocalDate previous(String market, LocalDate d) {
        do d = d.minusDays(1); while (!tradingDay(market, d));
        return d;
    }

    ZonedDateTime now(String market) {
        return ZonedDateTime.now(clock.withZone(zone(market)));
    }

    /** The trading day the market is on now, or its last one when today is not a trading day. */
    LocalDate current(String market) {
        LocalDate d = now(market).toLocalDate();
        return tradingDay(market, d) ? d : previous(market, d);
    }

    /** Minutes of the current day's sessions elapsed, fractional, from 0 (not open) to minutes(). */
    double elapsed(String market) {
        ZonedDateTime t = now(market);
        if (!t.toLocalDate().equals(current(market))) return minutes(market);
        double m = t.getHour() * 60 + t.getMinute() + t.getSecond() / 60.0;
        int[] s = sessions(market);
        double e = 0;
        for (int i = 0; i < s.length; i += 2) e += Math.max(0, Math.min(m, s[i + 1]) - s[i]);
        return e;
    }

    /** 0 before the open, 1 trading, 2 midday break, 3 closed. */
    int status(String market) {
        double e = elapsed(market);
        if (e <= 0) return 0;
        if (e >= minutes(market)) return 3;
        ZonedDateTime t = now(market);
        int m = t.getHour() * 60 + t.getMinute();
        int[] s = sessions(market);
        for (int i = 0; i < s.length; i += 2) if (m >= s[i] && m < s[i + 1]) return 1;
        return 2;
    }

    /** The wall time at which session minute i (0-based) ends. */
    static LocalDateTime minuteEnd(String market, LocalDate d, int i) {
        int[] s = sessions(market);
        int m = i + 1;
        for (int k = 0; k + 2 < s.length && m > s[k + 1] - s[k]; k += 2) m += s[k + 2] - s[k + 1];
        return d.atStartOfDay().plusMinutes(s[0] + m);
    }

    static long minuteTime(String market, LocalDate d, int i) {
        return stamp(minuteEnd(market, d, i));
    }

    static long stamp(LocalDateTime t) {
        return ((((t.getYear() * 100L + t.getMonthValue()) * 100 + t.getDayOfMonth()) * 100 + t.getHour()) * 100
                + t.getMinute()) * 100000L + t.getSecond() * 1000L;
    }

    static LocalDate dateOf(long stamp) {
        long d = stamp / 1000000000L;
        return LocalDate.of((int) (d / 10000), (int) (d / 100 % 100), (int) (d % 100));
    }

    // ---- deterministic series ---------------------------------------------------------------

    /** A value in [-1, 1) that depends only on the key. */
    static double noise(String key) {
        long h = 1125899906842597L;
        for (int i = 0; i < key.length(); i++) h = 31 * h + key.charAt(i);
        return noise(h);
    }

    static double noise(long h) {
        h ^= h >>> 33;
        h *= 0xff51afd7ed558ccdL;
        h ^= h >>> 33;
        h *= 0xc4ceb9fe1a85ec53L;
        h ^= h >>> 33;
        return (h >>> 11) / (double) (1L << 52) - 1;
    }

    static double dayReturn(Stock s, LocalDate d) {
        return 0.025 * noise(s.id() + d + "r");
    }

    private final Map<String, Double> chain = new HashMap<>();

    /** Close of trading day d before rounding; the day before the current day closes at the file price. */
    synchronized double rawClose(Stock s, LocalDate d) {
        if (s.members != null) return level(s, m -> rawClose(m, d));
        LocalDate cur = current(s.market), last = previous(s.market, cur);
        if (!d.isBefore(cur)) return s.price * (1 + dayReturn(s, cur));
        List<LocalDate> path = new ArrayList<>();
        Double c;
        for (LocalDate x = d; (c = chain.get(s.id() + cur + x)) == null; x = next(s.market, x)) {
            if (x.equals(last)) {
                c = s.price;
                break;
            }
            path.add(x);
        }
        if (chain.size() > 200000) chain.clear();
        for (int i = path.size() - 1; i >= 0; i--) {
            c /= 1 + dayReturn(s, next(s.market, path.get(i)));
            chain.put(s.id() + cur + path.get(i), c);
        }
        return c;
    }

    static LocalDate next(String market, LocalDate d) {
        do d = d.plusDays(1); while (!tradingDay(market, d));
        return d;
    }

    /** Close of the trading day before d. */
    double pclose(Stock s, LocalDate d) {
        return onTick(s, rawClose(s, previous(s.market, d)));
    }

    synchronized Day day(Stock s, LocalDate d) {
        String key = s.id() + d;
        Day day = days.get(key);
        if (day != null) return day;
        if (days.size() > 600) days.clear();
        if (s.warrant != null) {
            day = Warrants.day(s.warrant, day(byId.get(s.warrant.underlying), d), current(s.market));
            days.put(key, day);
            return day;
        }
        day = new Day();
        day.date = d;
        day.pclose = pclose(s, d);
        int n = minutes(s.market);
        if (s.members != null) {
            Map<Stock, Day> parts = new HashMap<>();
            for (Stock m : parts(s)) parts.put(m, day(m, d));
            day.open = onTick(s, level(s, m -> parts.get(m).open));
            day.price = new double[n];
            day.vol = new long[n];
            for (int i = 0; i < n; i++) {
                int at = i;
                day.price[i] = onTick(s, level(s, m -> parts.get(m).price[at]));
                for (Day p : parts.values()) day.vol[i] += p.vol[at];
            }
            days.put(key, day);
            return day;
        }
        day.open = onTick(s, day.pclose * (1 + 0.006 * noise(key + "o")));
        double close = rawClose(s, d);
        double[] w = new double[n];
        double sum = 0;
        long seed = (long) (noise(key) * Long.MAX_VALUE);
        for (int i = 0; i < n; i++) w[i] = sum += day.pclose * 0.0015 * noise(seed + 2L * i);
        day.price = new double[n];
        day.vol = new long[n];
        for (int i = 0; i < n; i++) {
            double f = (i + 1.0) / n;
            day.price[i] = onTick(s, Math.max(0.01, day.open + (close - day.open) * f + w[i] - sum * f));
            day.vol[i] = Math.max(1, Math.round(s.volume / (double) n * (0.4 + 1.2 * Math.abs(noise(seed + 2L * i + 1))) / s.lot)) * s.lot;
        }
        days.put(key, day);
        return day;
    }

    static double round(Stock s, double v) {
        double f = Math.pow(10, s.digits());
        return Math.round(v * f) / f;
    }

    static double onTick(Stock s, double v) {
        double t = tick(s, v);
        return round(s, Math.round(v / t) * t);
    }

    /** Price steps: the HK spread table, one cent elsewhere. */
    static double tick(Stock s, double p) {
        if (s.crypto() || s.members != null) return Math.pow(10, -s.digits());
        if (!s.market.equals("hk")) return 0.01;
        double[][] table = {{0.25, 0.001}, {0.5, 0.005}, {10, 0.01}, {20, 0.02}, {100, 0.05}, {200, 0.1}, {500, 0.2},
                {1000, 0.5}, {2000, 1}, {5000, 2}};
        for (double[] row : table) if (p < row[0]) return row[1];
        return 5;
    }

    /** A snapshot of the current day up to now. */
    static final class Snap {
        Stock stock;
        Day day;
        int done; // whole minutes elapsed
        double now, open, high, low, amount;
        long volume, time;
    }

    Snap snap(Stock s) {
        Snap q = new Snap();
        q.stock = s;
        q.day = day(s, current(s.market));
        double e = elapsed(s.market);
        int n = minutes(s.market);
        q.done = (int) Math.min(n, Math.floor(e));
        double prev = q.day.open;
        q.high = q.low = q.day.open;
        for (int i = 0; i < q.done; i++) {
            prev = q.day.price[i];
            q.high = Math.max(q.high, prev);
            q.low = Math.min(q.low, prev);
            q.volume += q.day.vol[i];
            q.amount += q.day.vol[i] * prev;
        }
        if (e <= 0) {
            q.now = q.day.pclose;
            q.open = q.high = q.low = 0;
        } else {
            q.open = q.day.open;
            q.now = prev;
            if (q.done < n) {
                double f = e - q.done;
                q.now = onTick(s, prev + (q.day.price[q.done] - prev) * f);
                long v = Math.round(q.day.vol[q.done] * f / s.lot) * s.lot;
                q.volume += v;
                q.amount += v * q.now;
                q.high = Math.max(q.high, q.now);
                q.low = Math.min(q.low, q.now);
            }
        }
        q.time = stamp(now(s.market).toLocalDateTime());
        return q;
    }

    // ---- JSON views of the quote beans ---------------------------------------------------------

    static Map<String, Object> stockJson(Stock s) {
        // This stub gives scm_type 3 to every Hong Kong stock that is not an index or plate,
        // though Stock Connect admits only eligible Hong Kong shares.
        return Json.m("market", s.market, "code", s.code, "symbol", s.code, "name", s.name, "type1", s.type1,
                "type2", 0, "type3", s.type3, "exchange", 0, "list_status", 1, "listStatus", 1,
                "scm_type", s.market.equals("hk") && s.members == null ? 3 : 0); // southbound through both channels (StockConnect)
    }

    /** The stock of a quote with its info: currency (1 CNY, 2 USD, 3 HKD), lot, and the pair's assets or the shares. */
    static Map<String, Object> withInfo(Stock s) {
        Map<String, Object> stock = stockJson(s), info = Json.m("currency", s.market.equals("hk") ? 3 : s.currency().equals("USD") ? 2 : 1,
                "trading_unit", s.lot, "eps", s.eps, "issued_share", s.shares, "float_share", s.shares);
        String[] pair = s.name.split("/");
        if (s.crypto()) info.putAll(Json.m("baseAsset", pair[0], "quoteAsset", pair[1], "displayedSymbol", s.name));
        if (s.pair != null) info.put(Kinds.adr(s) ? "adrh_stock" : "ah_stock", stockJson(Api.mk().byId.get(s.pair)));
        stock.put("info", info);
        return stock;
    }

    /** Close of each of the n trading days before d (oldest first). */
    double[] closes(Stock s, LocalDate d, int n) {
        double[] c = new double[n];
        for (int i = n - 1; i >= 0; i--) c[i] = onTick(s, rawClose(s, d = previous(s.market, d)));
        return c;
    }

    Map<String, Object> quote(Stock s, int level) {
        Snap q = snap(s);
        double pc = q.day.pclose;
        double[] past = closes(s, q.day.date, 250);
        double hi = q.high, lo = q.low > 0 ? q.low : q.now;
        for (double c : past) {
            hi = Math.max(hi, c);
            lo = Math.min(lo, c);
        }
        Map<String, Object> data = Json.m("time", q.time, "now", q.now, "pclose", round(s, pc), "open", q.open,
                "high", q.high, "low", q.low, "close", q.now, "change", round(s, q.now - pc),
                "roc", pct(q.now, pc), "amount", Math.round(q.amount), "volume", q.volume,
                "amp", Math.round((q.high - q.low) / pc * 10000) / 100.0,
                "turnover_rate", Math.round(q.volume * 1e6 / s.shares) / 1e4,
                "volume_ratio", q.done > 0 ? Math.round(100.0 * q.volume / (s.volume * q.done / (double) minutes(s.market))) / 100.0 : 0.0,
                "week52_high", round(s, hi), "week52_low", round(s, lo),
                "pctChg5day", pct(q.now, past[245]), "pctChg10day", pct(q.now, past[240]),
                "pctChg30day", pct(q.now, past[220]), "pctChg60day", pct(q.now, past[190]),
                "pctChg120day", pct(q.now, past[130]), "pctChg250day", pct(q.now, past[0]),
                "pctChg1year", pct(q.now, past[0]), "trading_status", 0,
                "netInflow", Math.round(q.amount * 0.1 * noise(s.id() + q.day.date + "in")),
                "mainInflow", Math.round(q.amount * 0.05 * noise(s.id() + q.day.date + "mi")),
                "pe", s.eps > 0 ? Math.round(q.now / s.eps * 100) / 100.0 : 0.0,
                "market_value", Math.round(q.now * s.shares));
        // Every line outside HK, US and crypto gets a price limit of 10% either side of the
        // previous close, indexes and plates included. The mainland exchanges instead set 20% on
        // some boards, narrower limits on some risk-warning shares, and no limit on indexes.
        if (!s.market.equals("hk") && !s.market.equals("us") && !s.crypto()) {
            data.put("upperLimit", round(s, pc * 1.1));
            data.put("lowerLimit", round(s, pc * 0.9));
        }
        // a stock's security data (StockData); an index or plate sends its members' breadth instead
        Map<String, Object> secu = Json.m("pe", data.get("pe"), "market_value", data.get("market_value"), "float_value", data.get("market_value"));
        if (s.members != null) data.putAll(breadth(s));
        else data.put("secu_data", secu);
        if (s.pair != null) {
            Map<String, Object> pair = Kinds.paired(s);
            data.putAll(pair);
            secu.putAll(Json.m("AH_stock_data", pair.get("AHStockData"), "ADRH_stock_data", pair.get("ADRHStockData")));
        }
        int st = status(s.market);
        String[] desc = {"Pre-open", "Trading", "Midday break", "Closed"};
        return Json.m("stock", withInfo(s), "price_base", s.digits(), "quote_level", level, "greyMarket", 100,
                "quote_data", data, "position_quote", book(s, q, s.market.equals("hk") ? 10 : 5),
                "market_status_info", Json.m("market", s.market, "status", st, "desc", desc[st], "time", q.time));
    }

    /** An index's or plate's members: rising, falling, unchanged, the leader by change; a plate's value and P/E. */
    Map<String, Object> breadth(Stock c) {
        int[] n = new int[3];
        Snap lead = null;
        double value = 0, earnings = 0;
        for (Stock m : parts(c)) {
            Snap q = snap(m);
            double roc = pct(q.now, q.day.pclose);
            n[roc > 0 ? 0 : roc < 0 ? 1 : 2]++;
            if (lead == null || roc > pct(lead.now, lead.day.pclose)) lead = q;
            value += q.now * m.shares;
            earnings += m.eps * m.shares;
        }
        Map<String, Object> out = Json.m("indexData", Json.m("rise_num", n[0], "fall_num", n[1], "draw_num", n[2],
                "lead_stock", Json.m("stock", stockJson(lead.stock), "price_base", lead.stock.digits(), "time", lead.time, "now", lead.now,
                        "change", round(lead.stock, lead.now - lead.day.pclose), "roc", pct(lead.now, lead.day.pclose))));
        if (c.type1 == 9) out.put("sectorData", Json.m("market_value", Math.round(value), "pe", earnings > 0 ? Math.round(value / earnings * 100) / 100.0 : null));
        return out;
    }

    /**
     * A crypto pair's quote as the crypto endpoints send it: the prices and sizes of
     * cryptos_quote_data and of the order book as decimal text.
     */
    Map<String, Object> cryptoQuote(Stock s) {
        Snap q = snap(s);
        double pc = q.day.pclose, hi = q.high, lo = q.low > 0 ? q.low : q.now;
        for (double c : closes(s, q.day.date, 364)) {
            hi = Math.max(hi, c);
            lo = Math.min(lo, c);
        }
        Map<String, Object> data = Json.m("time", q.time, "now", dec(s, q.now), "pclose", dec(s, pc), "open", dec(s, q.open),
                "high", dec(s, q.high), "low", dec(s, q.low), "change", dec(s, q.now - pc),
                "roc", String.format(Locale.ROOT, "%.2f", pct(q.now, pc)), "volume", String.valueOf(q.volume),
                "amount", String.format(Locale.ROOT, "%.2f", q.amount), "week52_high", dec(s, hi), "week52_low", dec(s, lo));
        Map<String, Object> book = book(s, q, 5);
        for (Object o : (List<?>) book.get("position_list")) {
            @SuppressWarnings("unchecked") Map<String, Object> level = (Map<String, Object>) o;
            for (String k : new String[]{"bid_price", "ask_price"}) level.put(k + "_str", dec(s, ((Number) level.get(k)).doubleValue()));
            for (String k : new String[]{"bid_size", "ask_size"}) level.put(k + "_str", String.valueOf(level.get(k)));
        }
        int st = status(s.market);
        String[] desc = {"Pre-open", "Trading", "Midday break", "Closed"};
        return Json.m("stock", withInfo(s), "price_base", s.digits(), "quote_level", 1, "greyMarket", 100,
                "cryptos_quote_data", data, "cryptos_position_quote", book,
                "market_status_info", Json.m("market", s.market, "status", st, "desc", desc[st], "time", q.time));
    }

    static String dec(Stock s, double v) {
        return String.format(Locale.ROOT, "%." + s.digits() + "f", v);
    }

    static double pct(double v, double base) {
        return base == 0 ? 0 : Math.round((v - base) / base * 10000) / 100.0;
    }

    Map<String, Object> book(Stock s, Snap q, int levels) {
        List<Object> list = new ArrayList<>();
        double t = tick(s, q.now);
        double bid = Math.floor(q.now / t + 1e-9) * t;
        for (int i = 0; i < levels; i++) {
            String k = s.id() + q.day.date + q.done + "b" + i;
            long bs = s.lot * (1 + (long) (Math.abs(noise(k + "b")) * 60));
            long as = s.lot * (1 + (long) (Math.abs(noise(k + "a")) * 60));
            list.add(Json.m("bid_price", round(s, bid - i * t), "bid_size", bs, "bid_order_count", 1 + bs / s.lot / 6,
                    "ask_price", round(s, bid + (i + 1) * t), "ask_size", as, "ask_order_count", 1 + as / s.lot / 6));
        }
        return Json.m("time", q.time, "currency", s.currency(), "position_list", list);
    }

    /**
     * Minute points of day d up to minute `upTo` (exclusive), as SeltaLixData; time is the stamp over `per`:
     * 100000 gives yyyyMMddHHmm, whose minute SeltaLixBase reads as time % 10000.
     */
    List<Object> timeshare(Stock s, Day d, int upTo, long per) {
        List<Object> list = new ArrayList<>();
        double amount = 0;
        long vol = 0;
        for (int i = 0; i < upTo; i++) {
            double p = d.price[i];
            vol += d.vol[i];
            amount += d.vol[i] * p;
            list.add(Json.m("time", minuteTime(s.market, d.date, i) / per, "price", p, "pclose", round(s, d.pclose),
                    "avg", round(s, amount / vol), "change", round(s, p - d.pclose), "roc", pct(p, d.pclose),
                    "volume", d.vol[i], "amount", Math.round(d.vol[i] * p)));
        }
        return list;
    }

    /** The last `days` trading days up to the current one, oldest first. */
    List<Day> recentDays(Stock s, int days) {
        List<Day> list = new ArrayList<>();
        LocalDate d = current(s.market);
        for (int i = 0; i < Math.max(1, days); i++, d = previous(s.market, d)) list.add(0, day(s, d));
        return list;
    }

    int doneIn(Stock s, Day d) {
        return d.date.equals(current(s.market)) ? (int) Math.floor(elapsed(s.market)) : minutes(s.market);
    }

    /**
     * K-line bars. Types below 7 are minute bars (1, 5, 15, 30, 60, 120 minutes); 7 day, 8 week,
     * 9 month, 10 quarter, 11 year. start 0 gives the latest count bars; otherwise the count bars
     * before start (direction 0) or after it (direction 1).
     */
    List<Object> kline(Stock s, int type, long start, int direction, int count) {
        int[] mins = {1, 1, 5, 15, 30, 60, 120};
        int per = type < 7 ? 1 : new int[]{1, 5, 21, 63, 250}[Math.min(type, 11) - 7];
        List<double[]> bars = new ArrayList<>(); // time, open, high, low, close, volume, amount
        int older = 0;
        LocalDate d = current(s.market);
        for (int guard = 0; guard < 2600; guard++, d = previous(s.market, d)) {
            Day day = day(s, d);
            int done = doneIn(s, day);
            List<double[]> dayBars = new ArrayList<>();
            if (type < 7) {
                int m = mins[Math.max(0, type)];
                for (int i = 0; i < done; i += m) {
                    int e = Math.min(done, i + m);
                    dayBars.add(bar(day, i, e, minuteTime(s.market, day.date, e - 1)));
                }
            } else if (done > 0) {
                dayBars.add(bar(day, 0, done, stamp(day.date.atStartOfDay())));
            }
            bars.addAll(0, dayBars);
            for (double[] b : dayBars) if (start <= 0 || b[0] < start) older++;
            if (start > 0 && direction != 0 ? !dayBars.isEmpty() && dayBars.get(0)[0] < start : older >= count * per + per) break;
        }
        if (type >= 7) bars = group(bars, type);
        int from = 0, to = bars.size();
        if (start > 0) {
            int at = 0;
            while (at < bars.size() && bars.get(at)[0] < start) at++;
            if (direction == 0) to = at; else from = at < bars.size() && bars.get(at)[0] == start ? at + 1 : at;
        }
        if (direction == 0 || start <= 0) from = Math.max(from, to - count); else to = Math.min(to, from + count);
        List<Object> list = new ArrayList<>();
        for (int i = from; i < to; i++) {
            double[] b = bars.get(i);
            double pc = i > 0 ? bars.get(i - 1)[4] : b[1];
            list.add(Json.m("time", (long) b[0], "open", b[1], "high", b[2], "low", b[3], "close", b[4],
                    "pclose", pc, "change", round(s, b[4] - pc), "roc", pct(b[4], pc), "volume", (long) b[5],
                    "amount", Math.round(b[6]), "avg", b[5] > 0 ? round(s, b[6] / b[5]) : b[4],
                    "turnover_rate", Math.round(b[5] * 1e6 / s.shares) / 1e4));
        }
        return list;
    }

    private static double[] bar(Day d, int from, int to, long time) {
        double open = from == 0 ? d.open : d.price[from - 1], high = open, low = open, vol = 0, amount = 0;
        for (int i = from; i < to; i++) {
            high = Math.max(high, d.price[i]);
            low = Math.min(low, d.price[i]);
            vol += d.vol[i];
            amount += d.vol[i] * d.price[i];
        }
        return new double[]{time, open, high, low, d.price[to - 1], vol, amount};
    }

    private static List<double[]> group(List<double[]> days, int type) {
        List<double[]> out = new ArrayList<>();
        String last = null;
        for (double[] b : days) {
            LocalDate d = dateOf((long) b[0]);
            String key = type == 7 ? d.toString() : type == 8 ? d.minusDays(d.getDayOfWeek().getValue() - 1).toString()
                    : type == 9 ? d.getYear() + "-" + d.getMonthValue() : type == 10 ? d.getYear() + "Q" + (d.getMonthValue() + 2) / 3
                    : String.valueOf(d.getYear());
            if (key.equals(last)) {
                double[] g = out.get(out.size() - 1);
                g[0] = b[0];
                g[2] = Math.max(g[2], b[2]);
                g[3] = Math.min(g[3], b[3]);
                g[4] = b[4];
                g[5] += b[5];
                g[6] += b[6];
            } else {
                out.add(b.clone());
                last = key;
            }
        }
        return out;
    }

    /** Deals of the current day: four per elapsed minute, seqId counting from 1. */
    List<Object> ticks(Stock s, long beforeSeq, int count) {
        return ticks(s, day(s, current(s.market)), beforeSeq, count);
    }

    /** Deals of day d (all of a finished day), as ticks gives them for the current day. */
    List<Object> ticks(Stock s, Day d, long beforeSeq, int count) {
        int done = doneIn(s, d);
        long last = Math.min(done * 4L, beforeSeq > 0 ? beforeSeq - 1 : Long.MAX_VALUE);
        List<Object> list = new ArrayList<>();
        for (long seq = Math.max(1, last - count + 1); seq <= last; seq++) {
            int m = (int) ((seq - 1) / 4), j = (int) ((seq - 1) % 4);
            double from = m == 0 ? d.open : d.price[m - 1];
            double p = onTick(s, from + (d.price[m] - from) * (j + 1) / 4.0);
            double prev = j == 0 ? from : onTick(s, from + (d.price[m] - from) * j / 4.0);
            long time = stamp(minuteEnd(s.market, d.date, m).minusSeconds((3 - j) * 15L));
            list.add(Json.m("seqId", seq, "time", time, "price", p, "volume", Math.max(s.lot, d.vol[m] / 4 / s.lot * s.lot),
                    "direct", p > prev ? 1 : p < prev ? 2 : 0, "trdType", "", "exchange", s.market.toUpperCase()));
        }
        return list;
    }
}
