// Part of the stand-in for the app's servers (see StubServer): Stock Connect. Northbound trading
// (through Hong Kong into the store's Shanghai and Shenzhen stocks, channels HKSCSH and HKSCSZ) and
// southbound trading (into its HK stocks, through the Shanghai and Shenzhen channels SHSCHK and
// SZSCHK). A stock's connect buys and sells on a day are a fixed share of that day's turnover, split
// by the day's price pressure; the quotas, net flows by channel and day, the ranks by net flow and by
// turnover and the foreign holdings all follow from them.
package server.stub;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import server.stub.Market.Stock;
import server.stub.StubServer.Req;

import static server.stub.Api.mk;
import static server.stub.Json.m;
import static server.stub.StubServer.on;

final class StockConnect {

    /** The part of a stock's turnover that goes through the connect. */
    private static final double SHARE = 0.08;
    /** The daily quota of each channel (CNY north, HKD south). */
    private static final double QUOTA_NORTH = 52e9, QUOTA_SOUTH = 42e9;
    /** The part of a HK stock's southbound trading that goes through the Shanghai channel; the rest goes through Shenzhen. */
    private static final double SOUTH_VIA_SH = 0.6;
    /** Amounts go out in 100 millions (yi), scaled by 10^2. */
    private static final int BASE = 2;

    static void register() {
        on(StockConnect::amount, "/quotes-scm/api/v1/amount");
        on(StockConnect::quotas, "/quotes-dataservice-app/api/v2-2/scm");
        on(StockConnect::kline, "/quotes-scm/api/v1/capflow-kline");
        on(StockConnect::tradeDays, "/quotes-scm/api/v1/trade-date");
        on(StockConnect::rankByFlow, "/quotes-scm/api/v1/capflow-rank");
        on(StockConnect::rankByTurnover, "/quotes-scm/api/v1/traded-active");
        on(StockConnect::holdings, "/quotes-scm/api/v1/outband-investment-holding");
    }

    /** The calendar of a side: north trades on mainland days, south on HK days. */
    private static String calendar(boolean north) {
        return north ? "sh" : "hk";
    }

    private static List<Stock> stocks(String market) {
        List<Stock> list = new ArrayList<>();
        for (Stock s : Api.inMarket(market)) if (s.members == null) list.add(s);
        return list;
    }

    /** The trading day of the stock's market on or before d. */
    private static LocalDate dayOf(Stock s, LocalDate d) {
        return Market.tradingDay(s.market, d) ? d : Market.previous(s.market, d);
    }

    /**
     * {buy amount, sell amount, buy volume, sell volume} of a stock through the connect on day d, up
     * to the elapsed minute of the current day: the share of each minute's turnover, bought when the
     * price rose over the day so far, sold when it fell, by the day's signed turnover over all of it.
     */
    static double[] trades(Stock s, LocalDate date) {
        Market.Day d = mk().day(s, dayOf(s, date));
        int n = mk().doneIn(s, d);
        double amount = 0, signed = 0, vol = 0, prev = d.open;
        for (int i = 0; i < n; i++) {
            double a = d.vol[i] * d.price[i];
            amount += a;
            vol += d.vol[i];
            signed += Math.signum(d.price[i] - prev) * a;
            prev = d.price[i];
        }
        double p = amount == 0 ? 0 : signed / amount;
        return new double[]{amount * SHARE * (1 + p) / 2, amount * SHARE * (1 - p) / 2, vol * SHARE * (1 + p) / 2, vol * SHARE * (1 - p) / 2};
    }

    private static double net(Stock s, LocalDate d) {
        double[] t = trades(s, d);
        return t[0] - t[1];
    }

    /** Net buys of a channel on day d: north HKSCSH/HKSCSZ by the stock's exchange, south SHSCHK/SZSCHK as a set part of each HK stock. */
    private static double channel(String code, LocalDate d) {
        double sum = 0;
        switch (code) {
            case "HKSCHS": return channel("HKSCSH", d) + channel("HKSCSZ", d);
            case "HSSCHK": return channel("SHSCHK", d) + channel("SZSCHK", d);
            case "HKSCSH": for (Stock s : stocks("sh")) sum += net(s, d); return sum;
            case "HKSCSZ": for (Stock s : stocks("sz")) sum += net(s, d); return sum;
            case "SHSCHK": for (Stock s : stocks("hk")) sum += net(s, d) * SOUTH_VIA_SH; return sum;
            case "SZSCHK": for (Stock s : stocks("hk")) sum += net(s, d) * (1 - SOUTH_VIA_SH); return sum;
            default: return 0;
        }
    }

    private static long yi(double v) {
        return Math.round(v / 1e8 * Math.pow(10, BASE));
    }

    /** Today's net buys north ("north") or south, by channel, each with the part of its quota used (percent). */
    private static Object amount(Req r) {
        boolean north = "north".equals(r.s("direction"));
        String[] codes = north ? new String[]{"HKSCSH", "HKSCSZ"} : new String[]{"SHSCHK", "SZSCHK"};
        LocalDate d = mk().current(calendar(north));
        double sh = channel(codes[0], d), sz = channel(codes[1], d), quota = north ? QUOTA_NORTH : QUOTA_SOUTH;
        return m("shAmount", yi(sh), "szAmount", yi(sz), "totalAmount", yi(sh + sz),
                "shRatio", Math.round(sh / quota * 100 * Math.pow(10, BASE)),
                "szRatio", Math.round(sz / quota * 100 * Math.pow(10, BASE)), "priceBase", BASE,
                "time", String.valueOf(Market.stamp(mk().now(calendar(north)).toLocalDateTime())));
    }

    /** The northbound channels' quota balance (quota less today's net buys), quota and net buys. */
    private static Object quotas(Req r) {
        LocalDate d = mk().current("sh");
        List<Object> list = new ArrayList<>();
        for (String code : new String[]{"HKSCSH", "HKSCSZ"}) {
            double net = channel(code, d);
            list.add(m("code", code, "priceBase", BASE, "posAmt", yi(QUOTA_NORTH - net), "thresholdAmount", yi(QUOTA_NORTH), "netTurnover", yi(net)));
        }
        return m("list", list);
    }

    private static LocalDate parseDay(String day) {
        if (day == null || day.isEmpty()) return null;
        return LocalDate.parse(day.length() == 8 ? day : day.substring(0, 10), day.length() == 8 ? DateTimeFormatter.BASIC_ISO_DATE : DateTimeFormatter.ISO_LOCAL_DATE);
    }

    /**
     * Daily net flow of each asked channel, count trading days back from offset (yyyyMMdd; 0 the
     * current day), oldest first; an index code asked gets its close and change (percent) on the same
     * days when the store holds it. nextReqDay is the day before the oldest sent.
     */
    private static Object kline(Req r) {
        List<String> codes = new ArrayList<>();
        r.arr("codeList").forEach(e -> codes.add(e.getAsString()));
        String cal = calendar(!codes.contains("HSSCHK"));
        int offset = r.i("offset", 0), count = Math.max(1, Math.min(250, r.i("count", 60)));
        LocalDate d = offset == 0 ? mk().current(cal) : parseDay(String.valueOf(offset));
        if (!Market.tradingDay(cal, d)) d = Market.previous(cal, d);
        List<LocalDate> days = new ArrayList<>();
        for (int i = 0; i < count; i++, d = Market.previous(cal, d)) days.add(0, d);
        int next = Integer.parseInt(d.format(DateTimeFormatter.BASIC_ISO_DATE));
        List<Object> list = new ArrayList<>();
        for (String code : codes) {
            Stock index = mk().find(cal, code);
            if (index == null && cal.equals("sh")) index = mk().find("sz", code); // a Shenzhen index on the mainland days
            if (index == null && !code.matches("HKSC(HS|SH|SZ)|(HS|SH|SZ)SCHK")) continue;
            List<Object> points = new ArrayList<>();
            for (LocalDate day : days) {
                long time = Market.stamp(day.atStartOfDay());
                if (index == null) {
                    points.add(m("time", time, "price", 0, "amount", yi(channel(code, day))));
                } else {
                    Market.Day bar = mk().day(index, day);
                    int n = mk().doneIn(index, bar);
                    double close = n == 0 ? bar.open : bar.price[n - 1];
                    points.add(m("time", time, "price", Math.round(close * 100), "amount", Math.round(Market.pct(close, bar.pclose) * 100)));
                }
            }
            list.add(m("code", code, "priceBase", 2, "nextReqDay", next, "klineList", points));
        }
        return m("codeKlineList", list);
    }

    /** count trading days back from day (the current one when absent), latest first; type 2 adds the two latest still in settlement. */
    private static Object tradeDays(Req r) {
        String cal = "hk".equals(r.s("market")) ? "hk" : "sh";
        LocalDate d = parseDay(r.s("day"));
        if (d == null) d = mk().current(cal);
        if (!Market.tradingDay(cal, d)) d = Market.previous(cal, d);
        int count = Math.max(1, r.i("count", 30)) + (r.i("type", 0) == 2 ? 2 : 0);
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < count; i++, d = Market.previous(cal, d)) {
            list.add(m("date", d.toString(), "name", d.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.ENGLISH)));
        }
        return m("tradeDataList", list);
    }

    /** The connect stocks of the side and market (hs, sh, sz or hk). */
    private static List<Stock> side(Req r) {
        return stocks("true".equals(r.s("isNorth")) ? r.s("market") : "hk");
    }

    /** The request's trade day: its date (yyyyMMddHHmmssSSS), or the side's current day when 0. */
    private static LocalDate day(Req r) {
        long date = r.s("date") == null ? 0 : Long.parseLong(r.s("date"));
        return date == 0 ? mk().current(calendar("true".equals(r.s("isNorth")))) : Market.dateOf(date);
    }

    /** Stocks by their connect net buys on the day: sortField 1 volume, 2 amount, 3 net buys over the stock's turnover (percent); largest first unless ascending. */
    private static Object rankByFlow(Req r) {
        LocalDate d = day(r);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Stock s : side(r)) {
            double[] t = trades(s, d);
            rows.add(m("market", s.market, "code", s.code, "name", s.name, "volume", Math.round((t[2] - t[3]) * 100),
                    "amount", Math.round((t[0] - t[1]) * 100), "ratio", t[0] + t[1] == 0 ? 0 : Math.round((t[0] - t[1]) / ((t[0] + t[1]) / SHARE) * 100 * 100)));
        }
        String key = new String[]{"volume", "amount", "ratio"}[Math.max(1, Math.min(3, r.i("sortField", 1))) - 1];
        rows.sort(StubServer.order(Comparator.comparingDouble(x -> ((Number) x.get(key)).doubleValue()), !"true".equals(r.s("ascending"))));
        return m("priceBase", 2, "records", StubServer.page(rows, r.i("offset", 0), r.i("count", 20)));
    }

    /** Stocks by their connect turnover (buys and sells) on the day, largest first. */
    private static Object rankByTurnover(Req r) {
        LocalDate d = day(r);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Stock s : side(r)) {
            double[] t = trades(s, d);
            rows.add(m("market", s.market, "code", s.code, "name", s.name, "bid", Math.round(t[0] * 100), "ask", Math.round(t[1] * 100),
                    "total", Math.round((t[0] + t[1]) * 100), "netFlow", Math.round((t[0] - t[1]) * 100)));
        }
        rows.sort(Comparator.comparingDouble(x -> -((Number) x.get("total")).doubleValue()));
        return m("priceBase", 2, "records", StubServer.page(rows, r.i("offset", 0), r.i("count", 15)));
    }

    /**
     * Northbound holdings of the market's stocks at the last settled day (the one before the current):
     * each day's connect buys are held for 60 trading days; ordered by the part of the shares held,
     * largest (nearest the foreign limit) first.
     */
    private static Object holdings(Req r) {
        List<Object[]> found = new ArrayList<>();
        for (Stock s : stocks(r.s("market"))) {
            LocalDate settled = Market.previous(s.market, mk().current(s.market)), d = settled;
            double held = 0;
            for (int i = 0; i < 60; i++, d = Market.previous(s.market, d)) held += trades(s, d)[2];
            found.add(new Object[]{held / s.shares, m("market", s.market, "code", s.code, "name", s.name, "tradeDay", settled.toString(),
                    "holdVolume", Math.round(held * 100), "ratio", Math.round(held / s.shares * 100 * 100))});
        }
        found.sort(Comparator.comparingDouble(f -> -(double) f[0]));
        List<Object> rows = new ArrayList<>();
        found.forEach(f -> rows.add(f[1]));
        return m("priceBase", 2, "records", StubServer.page(rows, r.i("offset", 0), r.i("count", 15)));
    }
}
