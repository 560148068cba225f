// Part of the stand-in for the app's quote servers (see StubServer): US stock options (market.json
// "options", one series per underlying). A series expires on the Fridays of the coming weeks and on
// the third Fridays of the coming months, counted from the underlying's current day, at strikes a
// step apart around its file price; each call and put is priced from the underlying's quote (its
// intrinsic value plus time value, as Warrants values a warrant of ratio 1).
package server.stub;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import server.stub.Market.Stock;
import server.stub.StubServer.Req;

import static server.stub.Api.mk;
import static server.stub.Json.m;
import static server.stub.StubServer.on;
import static server.stub.Warrants.x;

final class Options {
    static final class Series {
        String underlying; // a stock id
        int weeks, months, strikes;
        double step, vol;
    }

    static void register() {
        on(r -> {
            Series o = series(r);
            List<Object> list = new ArrayList<>();
            if (o != null) expiries(o).forEach((d, type) -> list.add(m("maturityDate", Market.stamp(d.atStartOfDay()),
                    "maturityPeriodType", type, "remainingTime", days(o, d))));
            return m("market", r.s("market"), "code", r.s("code"), "list", list);
        }, "/quotes-dataservice-app/api/v1/optiondate");
        on(r -> {
            Series o = series(r);
            return m("options", m("total", o == null ? 0 : expiries(o).size() * strikes(o).size() * 2));
        }, "/quotes-dataservice-app/api/v1/optionaggregate");
        on(Options::chain, "/quotes-dataservice-app/api/v1/optionchain");
        on(Options::profitLoss, "/quotes-analysis-app/api/v1/option/profitloss");
    }

    private static Series series(Req r) {
        String id = String.valueOf(r.s("market")).toLowerCase() + r.s("code");
        for (Series o : Api.st().options) if (o.underlying.equals(id)) return o;
        return null;
    }

    /** Expiry dates after the underlying's current day: 1 weekly, 2 monthly (third Friday). */
    static TreeMap<LocalDate, Integer> expiries(Series o) {
        LocalDate today = mk().current(mk().byId.get(o.underlying).market);
        TreeMap<LocalDate, Integer> dates = new TreeMap<>();
        LocalDate friday = today.with(TemporalAdjusters.next(DayOfWeek.FRIDAY));
        for (int i = 0; i < o.weeks; i++) dates.put(friday.plusWeeks(i), 1);
        for (LocalDate m = today.withDayOfMonth(1); dates.values().stream().filter(t -> t == 2).count() < o.months; m = m.plusMonths(1)) {
            LocalDate third = m.with(TemporalAdjusters.dayOfWeekInMonth(3, DayOfWeek.FRIDAY));
            if (third.isAfter(today)) dates.put(third, 2);
        }
        return dates;
    }

    private static long days(Series o, LocalDate expiry) {
        return ChronoUnit.DAYS.between(mk().current(mk().byId.get(o.underlying).market), expiry);
    }

    static List<Double> strikes(Series o) {
        double mid = Math.round(mk().byId.get(o.underlying).price / o.step) * o.step;
        List<Double> list = new ArrayList<>();
        for (int i = 0; i < o.strikes; i++) {
            double k = mid + (i - o.strikes / 2) * o.step;
            if (k > 0) list.add(k);
        }
        return list;
    }

    /**
     * The calls and puts of one expiry: all strikes when count is 0; else count strikes from the first
     * at or above nextPageBegin, or around it for direction 2 (the chain centred on a price).
     */
    private static Object chain(Req r) throws Exception {
        Series o = series(r);
        if (o == null) throw new StubServer.ApiError(100404, "No options on " + r.s("market") + r.s("code"));
        LocalDate expiry = Market.dateOf((long) r.d("maturityDate", 0));
        List<Double> strikes = strikes(o);
        int count = r.i("count", 0), n = strikes.size(), at = 0;
        double anchor = r.d("nextPageBegin", 0);
        while (at < n && strikes.get(at) < anchor) at++;
        int from = count <= 0 ? 0 : r.i("direction", 0) == 2 ? Math.max(0, Math.min(at - count / 2, n - count)) : at;
        int to = count <= 0 ? n : Math.min(n, from + count);
        Stock u = mk().byId.get(o.underlying);
        Market.Snap q = mk().snap(u);
        List<Object> calls = new ArrayList<>(), puts = new ArrayList<>();
        for (double k : strikes.subList(from, to)) {
            calls.add(contract(o, u, q, expiry, k, 1));
            puts.add(contract(o, u, q, expiry, k, 2));
        }
        return m("market", u.market, "code", u.code, "maturityDate", Market.stamp(expiry.atStartOfDay()), "hasMore", to < n,
                "nextPageBegin", to < n ? strikes.get(to) : 0, "callGroup", calls, "putGroup", puts);
    }

    /** One call (type 1) or put (2) as OptionChainResponse.OptionBean: prices over 10^3, Greeks and rates scaled as it divides them. */
    private static Map<String, Object> contract(Series o, Stock u, Market.Snap q, LocalDate expiry, double strike, int type) {
        Warrants.W w = new Warrants.W();
        w.type = type;
        w.strike = strike;
        w.ratio = 1;
        w.iv = o.vol;
        double t = Math.max(0.5, days(o, expiry)) / 365, day = 1 / 365.0, h = q.now * 0.01;
        double[] now = Warrants.value(w, q.now, t);
        double p = Math.max(0.01, now[0]), prev = Math.max(0.01, Warrants.value(w, q.day.pclose, t + day)[0]);
        double gamma = (Warrants.value(w, q.now + h, t)[1] - Warrants.value(w, q.now - h, t)[1]) / (2 * h);
        double theta = Warrants.value(w, q.now, Math.max(day / 2, t - day))[0] - now[0];
        w.iv += 0.01;
        double vega = Warrants.value(w, q.now, t)[0] - now[0];
        String key = u.id() + expiry + strike + type;
        long volume = Math.round(2000 * (1 + Market.noise(key + "v"))), spread = 5; // bid and ask 5 cents either side
        String code = String.format("%s%s%s%08d", u.code, expiry.format(DateTimeFormatter.ofPattern("yyMMdd")), type == 1 ? "C" : "P", Math.round(strike * 1000));
        return m("market", "usoption", "code", code, "name", String.format("%s %s %.2f %s", u.code, expiry, strike, type == 1 ? "Call" : "Put"),
                "latestTime", q.time, "latestPrice", x(p, 1000), "volume", volume, "amount", x(volume * 100 * p, 1000),
                "netchng", x(p - prev, 1000), "pctchng", x(Market.pct(p, prev), 100), "bidPrice", x(Math.max(0.01, p - spread / 100.0), 1000),
                "askPrice", x(p + spread / 100.0, 1000), "bidVolume", 1 + volume / 40, "askVolume", 1 + volume / 50,
                "premium", x(((type == 1 ? strike + p : strike - p) - q.now) / q.now * (type == 1 ? 100 : -100), 100),
                "impliedVolatility", x(o.vol * 100, 100), "delta", x(now[1], 1000), "gamma", x(gamma, 10000), "theta", x(theta, 10000),
                "vega", x(vega, 10000), "rho", 0, "openInt", volume * 6, "strikePrice", x(strike, 1000),
                "maturityDate", Market.stamp(expiry.atStartOfDay()), "CAFlag", false, "priceBase", 3);
    }

    private static final Pattern CODE = Pattern.compile("(.+)(\\d{6})([CP])(\\d{8})");
    private static final int CONTRACT = 100; // shares per contract

    /** A contract of the store's series by its code (underlying, yyMMdd, C or P, strike x1000) as the chain sends it; null if none. */
    static Map<String, Object> contract(String code) {
        Matcher c = CODE.matcher(String.valueOf(code));
        if (!c.matches()) return null;
        LocalDate expiry = LocalDate.parse("20" + c.group(2), DateTimeFormatter.BASIC_ISO_DATE);
        double strike = Long.parseLong(c.group(4)) / 1000.0;
        for (Series o : Api.st().options) {
            Stock u = mk().byId.get(o.underlying);
            if (!u.code.equals(c.group(1)) || !expiries(o).containsKey(expiry)) continue;
            for (double k : strikes(o)) if (Math.abs(k - strike) < 0.0005) return contract(o, u, mk().snap(u), expiry, k, c.group(3).equals("C") ? 1 : 2);
        }
        return null;
    }

    /** A contract's quote (QuoteInfo of an option: its OptionInfo and OptionData) from its series' pricing; null if none. */
    static Map<String, Object> quote(String code, int level) {
        Map<String, Object> k = contract(code);
        if (k == null) return null;
        Matcher c = CODE.matcher(code);
        c.matches();
        Stock u = mk().find("us", c.group(1));
        Market.Snap q = mk().snap(u);
        double now = Warrants.num(k, "latestPrice") / 1000, change = Warrants.num(k, "netchng") / 1000, pclose = now - change;
        long expiry = (long) Warrants.num(k, "maturityDate");
        Map<String, Object> stock = m("market", "usoption", "code", code, "symbol", code, "name", k.get("name"), "type1", 0, "type2", 0, "type3", 0,
                "info", m("call_put_flag", c.group(3).equals("C") ? 1 : 2, "exerciseStyle", 2, "expDate", expiry, "contractSize", CONTRACT,
                        "multiplier", CONTRACT, "strikePrice", Warrants.num(k, "strikePrice") / 1000, "relative_stock", Market.stockJson(u),
                        "remainingTime", ChronoUnit.DAYS.between(q.day.date, Market.dateOf(expiry))));
        Map<String, Object> data = m("time", q.time, "now", now, "pclose", pclose, "open", pclose, "high", Math.max(now, pclose), "low", Math.min(now, pclose),
                "close", now, "change", change, "roc", Warrants.num(k, "pctchng") / 100, "volume", k.get("volume"), "amount", Warrants.num(k, "amount") / 1000,
                "trading_status", 0, "optionData", m("implied_volatility", Warrants.num(k, "impliedVolatility") / 100, "delta", Warrants.num(k, "delta") / 1000,
                        "gamma", Warrants.num(k, "gamma") / 10000, "theta", Warrants.num(k, "theta") / 10000, "vega", Warrants.num(k, "vega") / 10000, "rho", 0,
                        "openInt", k.get("openInt"), "riskFreeInterestRate", Warrants.RATE,
                        "relative_stock_data", m("stock", Market.stockJson(u), "price_base", u.digits(), "time", q.time, "now", q.now,
                                "change", Market.round(u, q.now - q.day.pclose), "roc", Market.pct(q.now, q.day.pclose))));
        return m("stock", stock, "price_base", 3, "quote_level", level, "quote_data", data,
                "market_status_info", m("market", "usoption", "status", mk().status(u.market), "time", q.time));
    }

    /**
     * The profit or loss at expiry of one contract bought (tradingType 0) or sold (1) at its latest,
     * bid, ask or middle price (priceType 0..3), with the underlying's shares held against it
     * (overlayStock: short with a bought call or a sold put, long with the others) from its price now:
     * the break-even price and the ranges of profit and loss over prices from 0 to twice the strike.
     */
    private static Object profitLoss(Req r) throws Exception {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : r.arr("params")) {
            JsonObject b = e.getAsJsonObject();
            String code = Json.str(b, "code");
            Map<String, Object> k = contract(code);
            if (k == null) continue;
            Matcher c = CODE.matcher(code);
            c.matches();
            int price = (int) Json.num(b, "priceType", 0), side = (int) Json.num(b, "tradingType", 0);
            int call = c.group(3).equals("C") ? 1 : -1, sign = side == 0 ? 1 : -1;
            boolean overlay = "true".equals(Json.str(b, "overlayStock"));
            double bid = Warrants.num(k, "bidPrice") / 1000, ask = Warrants.num(k, "askPrice") / 1000;
            double premium = price == 1 ? bid : price == 2 ? ask : price == 3 ? (bid + ask) / 2 : Warrants.num(k, "latestPrice") / 1000;
            double strike = Warrants.num(k, "strikePrice") / 1000, spot = mk().snap(mk().find("us", c.group(1))).now;
            double shares = overlay ? -sign * call : 0;
            double[] at = {0, strike, 2 * strike}, pl = new double[3]; // the payoff is straight between these prices
            for (int i = 0; i < 3; i++) pl[i] = (sign * (Math.max(0, call * (at[i] - strike)) - premium) + shares * (at[i] - spot)) * CONTRACT;
            double even = strike;
            for (int i = 0; i < 2; i++) if ((pl[i] < 0) != (pl[i + 1] < 0)) even = at[i] + (at[i + 1] - at[i]) * pl[i] / (pl[i] - pl[i + 1]);
            double hi = Math.max(pl[0], Math.max(pl[1], pl[2])), lo = Math.min(pl[0], Math.min(pl[1], pl[2]));
            list.add(m("priceType", price, "tradingType", side, "overlayStock", overlay, "code", code, "market", Json.str(b, "market"),
                    "breakEvenPoint", Math.round(even * 1000) / 1000.0, "stockPrice", spot, "strikePrice", strike,
                    "pofit", m("max", Math.max(0, hi), "min", Math.max(0, lo)), "loss", m("max", Math.max(0, -lo), "min", Math.max(0, -hi))));
        }
        return m("list", list);
    }
}
