// Part of the stand-in for the app's servers (see StubServer): the market lists. Money flowing into
// the warrants and CBBCs of each underlying (list, top five, net inflow by underlying and through the
// day), the underlyings and their coming financial reports; a stock's chip distribution (position
// cost) from its daily K-line, its deals summed by price and the days they can be asked for; the hot
// stocks offered to a new user; and the broker seats of a stock, held by the store's warrant
// issuers. Every figure follows from the store's quotes, minute series and warrants.
package server.stub;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.stub.Market.Stock;
import server.stub.StubServer.Req;
import server.stub.Warrants.W;

import static server.stub.Api.mk;
import static server.stub.Json.m;
import static server.stub.StubServer.on;

final class MarketLists {

    static void register() {
        on(r -> page(capFlows(r), r.i("nextPageRef", 0), r.i("size", 30)), "/quotes-derivative-app/api/v1/capflow/list");
        on(r -> m("list", StubServer.page(capFlows(r), 0, 5)), "/quotes-derivative-app/api/v1/capflow/top");
        on(MarketLists::financeTop, "/quotes-derivative-app/api/v1/finance/top");
        on(MarketLists::assetList, "/quotes-derivative-app/api/v1/asset/list");
        on(MarketLists::netInflowRank, "/quotes-derivative-app/api/v1/warrantcbbc/netinflowrank");
        on(MarketLists::netInflowTimeline, "/quotes-derivative-app/api/v1/warrantcbbc/netinflowtimeline");
        on(r -> {
            double[] net = new double[2];
            inflows(Warrants.rows()).forEach((w, f) -> net[(w.type + 1) % 2] += last(f));
            return m("long", Math.round(net[0]), "short", Math.round(net[1]));
        }, "/quotes-derivative-app/api/v1/warrantcbbc/caplfow");
        on(MarketLists::amounts, "/quotes-derivative-app/api/v1/warrantcbbc/amount");
        on(r -> {
            Stock s = byId(r.s("id"));
            double[] f = new double[6];
            for (Object o : mk().ticks(s, mk().day(s, mk().current(s.market)), 0, Integer.MAX_VALUE)) flow((Map<?, ?>) o, average(s), f);
            return m("days", 1, "price_base", s.digits(), "data", m("in", Math.round(f[0] + f[2] + f[4]), "out", Math.round(f[1] + f[3] + f[5]),
                    "netin", Math.round(f[0] + f[2] + f[4] - f[1] - f[3] - f[5]), "bin", Math.round(f[0]), "bout", Math.round(f[1]),
                    "min", Math.round(f[2]), "mout", Math.round(f[3]), "sin", Math.round(f[4]), "sout", Math.round(f[5])));
        }, "/quotes-dataservice-app/api/v2-2/mincapflow");
        on(MarketLists::capNet, "/quotes-dataservice-app/api/v2-2/capflow");
        on(MarketLists::chips, "/quotes-dataservice-app/api/v1/positioncost");
        on(MarketLists::dealStatistic, "/quotes-dataservice-app/api/v1/statistic");
        on(MarketLists::dealExchanges, "/quotes-dataservice-app/api/v1/statisticexchange");
        on(r -> {
            String market = String.valueOf(r.s("market")).toLowerCase();
            List<Long> days = new ArrayList<>();
            LocalDate d = mk().current(market);
            for (int i = 0; i < 5; i++, d = Market.previous(market, d)) days.add(Market.stamp(d.atStartOfDay()));
            return m("list", days);
        }, "/quotes-dataservice-app/api/v1/statisticdays");
        on(MarketLists::hotStocks, "/news-configserver/api/v1/query/self_selected_stock_front");
        on(MarketLists::brokerList, "/quotes-analysis-app/api/v1/broker/list");
        on(MarketLists::brokerHistory, "/quotes-analysis-app/api/v1/broker/history");
    }

    /** The kinds of a derivative type: "cbbc" bull and bear, else warrant call and put. */
    private static int[] kinds(String type) {
        return "cbbc".equals(type) ? new int[]{3, 4} : new int[]{1, 2};
    }

    private static List<Stock> underlyings(int... kinds) {
        List<Stock> list = new ArrayList<>();
        for (W w : Api.st().warrants) {
            Stock u = mk().byId.get(w.underlying);
            if (!list.contains(u) && java.util.stream.IntStream.of(kinds).anyMatch(k -> k == w.type)) list.add(u);
        }
        return list;
    }

    private static Map<String, Object> page(List<?> all, int from, int size) {
        List<?> rows = StubServer.page(all, from, size);
        return m("list", rows, "nextPageRef", from + rows.size(), "hasMore", from + rows.size() < all.size());
    }

    /**
     * The underlying's signed volume up to each elapsed minute of the day, over all its volume so
     * far: a minute's volume counts up when its price rose, down when it fell.
     */
    private static double[] pressure(Stock s) {
        Market.Snap q = mk().snap(s);
        double[] net = new double[q.done];
        double prev = q.day.open, sum = 0, all = 0;
        for (int i = 0; i < q.done; i++) {
            sum += Math.signum(q.day.price[i] - prev) * q.day.vol[i];
            all += q.day.vol[i];
            net[i] = sum;
            prev = q.day.price[i];
        }
        for (int i = 0; i < net.length; i++) net[i] /= all;
        return net;
    }

    /**
     * Each warrant's net inflow up to each elapsed minute (HKD): its turnover so far spread over the
     * underlying's minutes, bought when its price follows the underlying up, sold when down.
     */
    private static Map<W, double[]> inflows(Map<W, Map<String, Object>> rows) {
        Map<String, double[]> pressure = new HashMap<>();
        Map<W, double[]> out = new LinkedHashMap<>();
        rows.forEach((w, q) -> {
            double[] p = pressure.computeIfAbsent(w.underlying, id -> pressure(mk().byId.get(id))), f = new double[p.length];
            for (int i = 0; i < p.length; i++) f[i] = Warrants.num(q, "turnover") / 1e4 * Warrants.dir(w) * p[i];
            out.put(w, f);
        });
        return out;
    }

    private static double last(double[] series) {
        return series.length == 0 ? 0 : series[series.length - 1];
    }

    /** Net inflow today into an underlying's derivatives of one kind. */
    private static double inflow(Map<W, double[]> flows, String id, int kind) {
        double sum = 0;
        for (Map.Entry<W, double[]> e : flows.entrySet()) if (e.getKey().underlying.equals(id) && e.getKey().type == kind) sum += last(e.getValue());
        return sum;
    }

    /** Underlyings by the net inflow into one kind of their derivatives, largest in first ("inflow") or largest out first. */
    private static List<Object> capFlows(Req r) throws Exception {
        boolean in = "inflow".equals(r.s("capflowType"));
        Map<W, Map<String, Object>> rows = Warrants.rows();
        Map<W, double[]> flows = inflows(rows);
        List<Object[]> found = new ArrayList<>();
        for (int kind : kinds(r.s("derivativeType"))) {
            for (Stock u : underlyings(kind)) {
                double net = Math.round(inflow(flows, u.id(), kind));
                W top = Warrants.best(rows, u.id(), kind);
                if (in ? net > 0 : net < 0) found.add(new Object[]{net, m("asset", m("market", u.market, "symbol", u.code, "name", u.name,
                        "type", kind, "netInflow", net), "top", Warrants.terms(top, rows.get(top)))});
            }
        }
        found.sort(Comparator.comparingDouble(f -> in ? -(double) f[0] : (double) f[0]));
        List<Object> out = new ArrayList<>();
        found.forEach(f -> out.add(f[1]));
        return out;
    }

    /**
     * The underlyings' next results: each stock reports a set number of days (30 to 60, by its code)
     * after a quarter's end, the first such day from today on; an index reports none.
     */
    static LocalDate reportDay(Stock s, LocalDate today) {
        int after = 45 + (int) Math.round(15 * Market.noise(s.id() + "report"));
        for (LocalDate end = today.minusMonths(3).withDayOfMonth(1); ; end = end.plusMonths(1)) {
            LocalDate quarter = end.withDayOfMonth(end.lengthOfMonth());
            if (quarter.getMonthValue() % 3 == 0 && !quarter.plusDays(after).isBefore(today)) return quarter.plusDays(after);
        }
    }

    private static Object financeTop(Req r) throws Exception {
        int[] kinds = kinds(r.s("type"));
        Map<W, Map<String, Object>> rows = Warrants.rows();
        List<Object[]> found = new ArrayList<>();
        for (Stock u : underlyings(kinds)) {
            if (u.members != null) continue;
            LocalDate day = reportDay(u, mk().current(u.market));
            W rise = Warrants.best(rows, u.id(), kinds[0]), fall = Warrants.best(rows, u.id(), kinds[1]);
            found.add(new Object[]{day, m("finance", m("market", u.market, "symbol", u.code, "name", u.name,
                    "publishDate", String.valueOf(Market.stamp(day.atStartOfDay()))), "rise", base(rise), "fall", base(fall))});
        }
        found.sort(Comparator.comparing(f -> (LocalDate) f[0]));
        List<Object> out = new ArrayList<>();
        found.forEach(f -> out.add(f[1]));
        return page(out, r.i("nextPageRef", 0), r.i("size", 30));
    }

    private static Map<String, Object> base(W w) {
        return w == null ? null : m("market", "hk", "symbol", w.code, "name", w.name);
    }

    /** The underlyings of the type, by change (sortType 1) or price, ascending when sortDirection is 1. */
    private static Object assetList(Req r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Stock u : underlyings(kinds(r.s("type")))) list.add(Warrants.asset(u));
        String key = r.i("sortType", 1) == 1 ? "pctchng" : "latestPrice";
        list.sort(StubServer.order(Comparator.comparingDouble(a -> Warrants.num(a, key)), r.i("sortDirection", 0) == 0));
        return m("list", list);
    }

    /** Net inflow by underlying (long = call + bull, short = put + bear), sorted by the column sortRule (1 long, 2 call, 3 bull, 4 short, 5 put, 6 bear). */
    private static Object netInflowRank(Req r) throws Exception {
        Map<W, Map<String, Object>> rows = Warrants.rows();
        Map<W, double[]> flows = inflows(rows);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Stock u : underlyings(1, 2, 3, 4)) {
            long call = Math.round(inflow(flows, u.id(), 1)), put = Math.round(inflow(flows, u.id(), 2)),
                    bull = Math.round(inflow(flows, u.id(), 3)), bear = Math.round(inflow(flows, u.id(), 4));
            W top = Warrants.best(rows, u.id(), 1, 2, 3, 4);
            list.add(m("asset", m("market", u.market, "secuCode", u.code, "name", u.name, "priceBase", 0, "longPosNetIn", call + bull,
                    "subNetIn", call, "bullNetIn", bull, "shortPosNetIn", put + bear, "putNetIn", put, "bearNetIn", bear),
                    "derivative", top == null ? null : m("market", "hk", "symbol", top.code, "name", top.name)));
        }
        String[] keys = {"longPosNetIn", "subNetIn", "bullNetIn", "shortPosNetIn", "putNetIn", "bearNetIn"};
        String key = keys[Math.max(1, Math.min(6, r.i("sortRule", 1))) - 1];
        list.sort(StubServer.order(Comparator.comparingDouble(x -> Warrants.num((Map<String, Object>) x.get("asset"), key)), r.i("sortDirection", 1) == 1));
        return m("total", list.size(), "data", StubServer.page(list, r.i("from", 0), r.i("count", 30)));
    }

    /** The day's net inflow into all long (call, bull) and short (put, bear) derivatives, summed up to each elapsed minute. */
    private static Object netInflowTimeline(Req r) throws Exception {
        double[][] sums = new double[2][(int) Math.floor(Math.min(Market.minutes("hk"), mk().elapsed("hk")))];
        inflows(Warrants.rows()).forEach((w, f) -> {
            for (int i = 0; i < f.length && i < sums[0].length; i++) sums[(w.type + 1) % 2][i] += f[i];
        });
        List<List<Long>> series = List.of(new ArrayList<>(), new ArrayList<>());
        for (int k = 0; k < 2; k++) for (double v : sums[k]) series.get(k).add(Math.round(v));
        return m("longPos", m("priceBase", 0, "data", series.get(0)), "shortPos", m("priceBase", 0, "data", series.get(1)));
    }

    /** Today's turnover of the warrants, the CBBCs and the HK stocks, each with its share of the three. */
    private static Object amounts(Req r) throws Exception {
        double[] amount = new double[3];
        Warrants.rows().forEach((w, q) -> amount[w.type < 3 ? 0 : 1] += Warrants.num(q, "turnover") / 1e4);
        for (Stock s : mk().stocks) if (s.market.equals("hk")) amount[2] += mk().snap(s).amount;
        double all = Math.max(1, amount[0] + amount[1] + amount[2]);
        List<Object> parts = new ArrayList<>();
        for (double a : amount) parts.add(m("amount", Math.round(a), "ratio", Math.round(a / all * 10000) / 100.0));
        return m("priceBase", 0, "warrant", parts.get(0), "cbbc", parts.get(1), "other", parts.get(2));
    }

    /** A stock's usual deal amount: its usual daily turnover over four deals a minute. */
    private static double average(Stock s) {
        return s.volume * mk().day(s, mk().current(s.market)).pclose / Market.minutes(s.market) / 4;
    }

    /**
     * Adds a deal to {big in, big out, medium in, medium out, small in, small out}: bought when its
     * price rose, sold when it fell; big from twice the usual deal amount, small below half of it.
     */
    private static void flow(Map<?, ?> deal, double usual, double[] f) {
        int side = (Integer) deal.get("direct");
        if (side == 0) return;
        double amount = ((Number) deal.get("volume")).doubleValue() * (Double) deal.get("price");
        f[(amount >= 2 * usual ? 0 : amount >= usual / 2 ? 2 : 4) + side - 1] += amount;
    }

    /** Net inflow of the current day summed up to each minute (type "0"), or of each of the last five days. */
    private static Object capNet(Req r) throws Exception {
        Stock s = byId(r.s("id"));
        boolean today = !"1".equals(r.s("type"));
        List<Object> list = new ArrayList<>();
        double usual = average(s);
        for (Market.Day d : mk().recentDays(s, today ? 1 : 5)) {
            double[] f = new double[6];
            long minute = 0;
            for (Object o : mk().ticks(s, d, 0, Integer.MAX_VALUE)) {
                Map<?, ?> deal = (Map<?, ?>) o;
                long time = ((Number) deal.get("time")).longValue() / 100000 * 100000;
                if (today && minute != 0 && time != minute) list.add(m("time", minute, "netin", Math.round(f[0] + f[2] + f[4] - f[1] - f[3] - f[5])));
                minute = time;
                flow(deal, usual, f);
            }
            list.add(m("time", today ? minute : Market.stamp(d.date.atStartOfDay()), "netin", Math.round(f[0] + f[2] + f[4] - f[1] - f[3] - f[5])));
        }
        return m("days", today ? 1 : 5, "priceBase", s.digits(), "list", list);
    }

    private static Stock byId(String id) throws StubServer.ApiError {
        for (Stock s : mk().byId.values()) if (s.id().equalsIgnoreCase(String.valueOf(id))) return s;
        throw new StubServer.ApiError(100404, "Unknown security " + id);
    }

    /**
     * Chip distribution at the close of each of the `count` trading days up to nextPageRef (oldest
     * first): from 120 days before, each day's volume is spread evenly over its range on a grid of
     * 100 prices, and the chips already held fall by the day's turnover (volume over shares).
     */
    private static Object chips(Req r) throws Exception {
        Stock s = byId(r.s("id"));
        int count = Math.max(1, Math.min(250, r.i("count", 1))), window = 120;
        long end = (long) r.d("nextPageRef", 0);
        List<Map<String, Object>> bars = new ArrayList<>();
        for (Object o : mk().kline(s, 7, 0, 0, count + window + 260)) {
            @SuppressWarnings("unchecked") Map<String, Object> b = (Map<String, Object>) o;
            if (end <= 0 || !Market.dateOf((Long) b.get("time")).isAfter(Market.dateOf(end))) bars.add(b);
        }
        int first = Math.max(0, bars.size() - count), from = Math.max(0, first - window);
        double lo = Double.MAX_VALUE, hi = 0;
        for (Map<String, Object> b : bars.subList(from, bars.size())) {
            lo = Math.min(lo, Warrants.num(b, "low"));
            hi = Math.max(hi, Warrants.num(b, "high"));
        }
        int n = 100;
        double step = Math.max((hi - lo) / n, Market.tick(s, lo));
        double[] chips = new double[n + 1];
        List<Object> list = new ArrayList<>();
        for (int d = from; d < bars.size(); d++) {
            Map<String, Object> b = bars.get(d);
            double vol = Warrants.num(b, "volume"), keep = Math.max(0, 1 - vol / s.shares);
            int a = (int) ((Warrants.num(b, "low") - lo) / step), z = Math.min(n, (int) ((Warrants.num(b, "high") - lo) / step));
            for (int i = 0; i <= n; i++) chips[i] = chips[i] * keep + (i >= a && i <= z ? vol / (z - a + 1) : 0);
            if (d >= first) list.add(distribution(s, b, chips, lo, step));
        }
        return m("list", list);
    }

    private static Map<String, Object> distribution(Stock s, Map<String, Object> bar, double[] chips, double lo, double step) {
        double close = Warrants.num(bar, "close"), all = 0, cost = 0, won = 0, press = 0, sup = 0, pressVol = -1, supVol = -1;
        long most = 0, least = Long.MAX_VALUE;
        List<Object> column = new ArrayList<>();
        for (int i = chips.length - 1; i >= 0; i--) {
            long v = Math.round(chips[i]);
            if (v <= 0) continue;
            double p = Market.round(s, lo + i * step);
            column.add(m("price", p, "vol", v));
            all += v;
            cost += v * p;
            most = Math.max(most, v);
            least = Math.min(least, v);
            if (p <= close) {
                won += v;
                if (v > supVol) { supVol = v; sup = p; }
            } else if (v > pressVol) {
                pressVol = v;
                press = p;
            }
        }
        double[] ninety = band(s, chips, lo, step, 0.05), seventy = band(s, chips, lo, step, 0.15);
        return m("tradeDay", bar.get("time"), "priceBase", s.digits(), "close", close, "avgCost", Market.round(s, cost / all),
                "maxPrice", ((Map<?, ?>) column.get(0)).get("price"), "minPrice", ((Map<?, ?>) column.get(column.size() - 1)).get("price"),
                "maxVol", most, "minVol", least, "pressPosition", pressVol < 0 ? close : press, "supPosition", supVol < 0 ? close : sup,
                "winnerRate", Math.round(won / all * 10000) / 100.0,
                "chipCoincidence", Math.round((ninety[1] - ninety[0]) / (ninety[1] + ninety[0]) * 10000) / 100.0,
                "ninetyPer", m("beginPrice", ninety[0], "endPrice", ninety[1]), "seventyPer", m("beginPrice", seventy[0], "endPrice", seventy[1]),
                "column", column);
    }

    /** The prices below which the share `cut` of the chips, and above which the same share, lie. */
    private static double[] band(Stock s, double[] chips, double lo, double step, double cut) {
        double all = 0, sum = 0;
        for (double c : chips) all += c;
        double[] out = {-1, -1};
        for (int i = 0; i < chips.length; i++) {
            sum += chips[i];
            if (out[0] < 0 && sum >= all * cut) out[0] = Market.round(s, lo + i * step);
            if (out[1] < 0 && sum >= all * (1 - cut)) out[1] = Market.round(s, lo + i * step);
        }
        return out;
    }

    /** The deals of the day asked (tradeDay yyyyMMddHHmmssSSS, or the current day). */
    private static List<Object> deals(Req r, Stock s) {
        long day = (long) r.d("tradeDay", 0);
        Market.Day d = mk().day(s, day > 0 ? Market.dateOf(day) : mk().current(s.market));
        return mk().ticks(s, d, 0, Integer.MAX_VALUE);
    }

    /**
     * A day's deals summed by price and in all: volume bought (price up), sold (down) and neither; each price's
     * share of the volume; sorted by price (sortMode 0 falling, 1 rising) or volume (2 falling, 3 rising).
     */
    private static Object dealStatistic(Req r) throws Exception {
        Stock s = Api.stock(r.s("market"), r.s("symbol"));
        Map<Double, long[]> byPrice = new HashMap<>();
        long[] count = new long[4]; // each side's volume (shares), then the number of deals
        double vol = 0, amount = 0;
        for (Object o : deals(r, s)) {
            Map<?, ?> t = (Map<?, ?>) o;
            double p = (Double) t.get("price");
            long v = ((Number) t.get("volume")).longValue();
            int side = (Integer) t.get("direct");
            byPrice.computeIfAbsent(p, k -> new long[4])[side] += v;
            byPrice.get(p)[3] += v;
            count[side] += v;
            count[3]++;
            vol += v;
            amount += v * p;
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map.Entry<Double, long[]> e : byPrice.entrySet()) {
            long[] v = e.getValue();
            rows.add(m("tradePrice", e.getKey(), "volume", v[3], "bidSize", v[1], "askSize", v[2], "bothSize", v[0],
                    "rate", Math.round(v[3] / vol * 10000) / 100.0, "priceBase", s.digits()));
        }
        int mode = r.i("sortMode", 0);
        String key = mode == 2 || mode == 3 ? "volume" : "tradePrice";
        rows.sort(StubServer.order(Comparator.comparingDouble(x -> Warrants.num(x, key)), mode == 0 || mode == 2));
        return m("totalTradeVol", (long) vol, "totalBidCount", count[1], "totalAskCount", count[2], "totalBothCount", count[0],
                "totalTradeCount", count[3], "avgTradePrice", vol > 0 ? Market.round(s, amount / vol) : 0.0,
                "priceBase", s.digits(), "priceData", rows);
    }

    /** A day's deals by exchange: the store's deals all take place on the stock's own exchange (0). */
    private static Object dealExchanges(Req r) throws Exception {
        Stock s = Api.stock(r.s("market"), r.s("symbol"));
        long[] side = new long[3];
        double vol = 0, amount = 0, time = 0;
        for (Object o : deals(r, s)) {
            Map<?, ?> t = (Map<?, ?>) o;
            long v = ((Number) t.get("volume")).longValue();
            side[(Integer) t.get("direct")] += v;
            vol += v;
            amount += v * (Double) t.get("price");
            time = ((Number) t.get("time")).doubleValue();
        }
        List<Object> rows = new ArrayList<>();
        if (vol > 0) rows.add(m("exchange", 0, "priceBase", s.digits(), "volume", (long) vol, "volRate", 100.0, "amount", Math.round(amount),
                "amtRate", 100.0, "bidSize", side[1], "askSize", side[2], "bothSize", side[0]));
        return m("exchangeData", rows, "latestTime", (long) time);
    }

    /** One category of stocks per market, the most searched and traded first, the first two picked. */
    private static Object hotStocks(Req r) {
        Map<String, List<Stock>> markets = new LinkedHashMap<>();
        for (Stock s : mk().stocks) markets.computeIfAbsent(s.crypto() ? "Crypto" : s.market.equals("hk") ? "Hong Kong" : s.market.equals("us") ? "US" : "China A", k -> new ArrayList<>()).add(s);
        List<Object> categories = new ArrayList<>();
        markets.forEach((name, stocks) -> {
            stocks.sort(Comparator.comparingInt((Stock s) -> s.searches).thenComparingDouble(s -> mk().snap(s).amount).reversed());
            List<Object> content = new ArrayList<>();
            for (int i = 0; i < stocks.size(); i++) content.add(m("code", stocks.get(i).id(), "name", stocks.get(i).name, "selected", i < 2 ? 1 : 0));
            categories.add(m("category_type", 1, "category_title", name, "category_subtitle", "Most active today", "content_list", content));
        });
        return m("self_stock_category_list", categories);
    }

    /**
     * The broker seats of a stock at a day's close: each issuer of warrants (a broker too) holds a
     * share of the stock's shares (2% to 6%, by stock and broker) that moves by up to 5% a day.
     */
    private static Map<Warrants.Issuer, Long> seats(Stock s, LocalDate d) {
        Map<Warrants.Issuer, Long> held = new LinkedHashMap<>();
        for (Warrants.Issuer i : Api.st().issuers) {
            double share = 0.04 * (1 + 0.5 * Market.noise(s.id() + brokerCode(i))) * (1 + 0.05 * Market.noise(s.id() + brokerCode(i) + d));
            held.put(i, Math.round(s.shares * share / s.lot) * s.lot);
        }
        return held;
    }

    static String brokerCode(Warrants.Issuer i) {
        return String.format("%04d", 1000 + i.id);
    }

    /** Holdings (type 5, ratio of shares x100 x100) or the change over 1 (types 0, 1), 5, 20 or 60 trading days: buyers and sellers. */
    private static Object brokerList(Req r) throws Exception {
        Stock s = Api.stock(r.s("market"), r.s("symbol"));
        int type = r.i("type", 1);
        LocalDate today = mk().current(s.market), before = today;
        for (int i = 0; i < new int[]{1, 1, 5, 20, 60, 0}[Math.max(0, Math.min(5, type))]; i++) before = Market.previous(s.market, before);
        Map<Warrants.Issuer, Long> now = seats(s, today), then = seats(s, before);
        List<Map<String, Object>> buy = new ArrayList<>(), sell = new ArrayList<>();
        long total = 0;
        for (Map.Entry<Warrants.Issuer, Long> e : now.entrySet()) {
            long change = type == 5 ? e.getValue() : e.getValue() - then.getOrDefault(e.getKey(), 0L);
            long ratio = Math.round((type == 5 ? e.getValue() : Math.abs(change)) * 1e4 / s.shares);
            total += Math.round(e.getValue() * 1e4 / s.shares);
            if (change != 0) (change > 0 ? buy : sell).add(m("brokerCode", brokerCode(e.getKey()), "holdRatio", ratio, "holdVolume", change));
        }
        buy.sort(Comparator.comparingDouble(x -> -Warrants.num(x, "holdVolume")));
        sell.sort(Comparator.comparingDouble(x -> Warrants.num(x, "holdVolume")));
        return m("brokerCount", String.valueOf(now.size()), "latestTime", String.valueOf(mk().snap(s).time), "totalHoldRatio", total,
                "bList", buy, "sList", sell);
    }

    /** One broker's holdings at each trading day's close, newest first, 60 a page from nextPageRef (a date yyyyMMdd). */
    private static Object brokerHistory(Req r) throws Exception {
        Stock s = Api.stock(r.s("market"), r.s("symbol"));
        Warrants.Issuer broker = null;
        for (Warrants.Issuer i : Api.st().issuers) if (brokerCode(i).equals(r.s("brokerCode"))) broker = i;
        if (broker == null) throw new StubServer.ApiError(100404, "Unknown broker " + r.s("brokerCode"));
        String ref = r.s("nextPageRef");
        LocalDate d = ref == null || ref.isEmpty() ? Market.previous(s.market, mk().current(s.market)) : Market.dateOf(Long.parseLong(ref) * 1000000000L);
        List<Object> list = new ArrayList<>();
        int size = r.i("size", 60);
        long held = seats(s, d).getOrDefault(broker, 0L);
        for (int i = 0; i < size && held > 0; i++, d = Market.previous(s.market, d)) {
            long before = seats(s, Market.previous(s.market, d)).getOrDefault(broker, 0L);
            list.add(m("date", String.valueOf(Market.stamp(d.atStartOfDay())), "holdVolume", held, "holdRatio", Math.round(held * 1e6 / s.shares) / 100.0,
                    "changeVolume", held - before, "changeRatio", Math.round((held - before) * 1e6 / s.shares) / 100.0));
            held = before;
        }
        return m("list", list, "priceBase", s.digits(), "nextPageRef", String.valueOf(d.getYear() * 10000 + d.getMonthValue() * 100 + d.getDayOfMonth()),
                "hasMore", held > 0, "latestTime", mk().snap(s).time);
    }
}
