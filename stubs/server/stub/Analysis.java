// Part of the stand-in for the app's servers (see StubServer): the analysis part of a stock's detail screen. Its
// daily short selling (HK and US): a fixed part of the volume traded in the minutes the price fell; its southbound
// Stock Connect holdings (StockConnect's connect buys, each held 60 trading days) and their change; its valuation
// (PE by its EPS, PS by its year's revenue, PB by its equity, from its reports) over a year with the mean and one
// standard deviation either side. Each day's figures follow from the store's minute series, settled days only.
package server.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.stub.Market.Stock;
import server.stub.StubServer.Req;

import static server.stub.Api.mk;
import static server.stub.Json.m;
import static server.stub.StubServer.on;

final class Analysis {

    /** The part of the volume traded in a falling minute that is sold short. */
    private static final double SHORT = 0.3;
    /** Days a page, days served, days a connect buy is held. */
    private static final int PAGE = 60, DAYS = 250, HELD = 60;

    static void register() {
        on(r -> days(r, Analysis::shortSelling), "/quotes-analysis-app/api/v1/sellingratio", "/quotes-analysis-app/api/v1/ussellingratio");
        on(r -> days(r, (s, d) -> {
            long held = held(s, d), before = held(s, Market.previous(s.market, d));
            return m("holdVolume", held, "holdRatio", Math.round(held * 1e6 / s.shares) / 100.0, "changeVolume", held - before);
        }), "/quotes-analysis-app/api/v1/hshkconnratio/list");
        on(Analysis::holdingChange, "/quotes-analysis-app/api/v1/hshkconnratio/change");
        on(Analysis::valuation, "/quotes-basic-service/api/v1/value-data");
    }

    interface Row {
        Map<String, Object> of(Stock s, LocalDate d);
    }

    /** A page of settled trading days, newest first, from nextPageRef (days back), each with its prices. */
    private static Object days(Req r, Row row) throws Exception {
        Stock s = Api.stock(r.s("market"), r.s("symbol"));
        int from = r.i("nextPageRef", 0), to = Math.min(DAYS, from + PAGE);
        LocalDate d = mk().current(s.market);
        for (int i = 0; i <= from; i++) d = Market.previous(s.market, d);
        List<Object> list = new ArrayList<>();
        double base = Math.pow(10, s.digits());
        for (int i = from; i < to; i++, d = Market.previous(s.market, d)) {
            Market.Day day = mk().day(s, d);
            double close = day.price[mk().doneIn(s, day) - 1];
            Map<String, Object> bean = row.of(s, d);
            bean.putAll(m("date", String.valueOf(Market.stamp(d.atStartOfDay())), "open", Math.round(day.open * base),
                    "close", Math.round(close * base), "preClose", Math.round(day.pclose * base), "roc", Math.round(Market.pct(close, day.pclose) * 100)));
            list.add(bean);
        }
        return m("list", list, "priceBase", s.digits(), "hasMore", to < DAYS, "nextPageRef", String.valueOf(to));
    }

    /** The day's short sales and all its trades: volumes, amounts, and the sold part of the amount (percent * 100). */
    private static Map<String, Object> shortSelling(Stock s, LocalDate date) {
        Market.Day d = mk().day(s, date);
        double vol = 0, amount = 0, shortVol = 0, shortAmount = 0, prev = d.open;
        for (int i = 0; i < mk().doneIn(s, d); i++) {
            vol += d.vol[i];
            amount += d.vol[i] * d.price[i];
            if (d.price[i] < prev) {
                shortVol += d.vol[i] * SHORT;
                shortAmount += d.vol[i] * d.price[i] * SHORT;
            }
            prev = d.price[i];
        }
        return m("sellingVolume", Math.round(shortVol), "sellingAmount", Math.round(shortAmount), "totalVolume", Math.round(vol),
                "totalAmount", Math.round(amount), "ratio", amount == 0 ? 0 : Math.round(shortAmount / amount * 1e4));
    }

    /** The shares held through the connect at day d's close: the connect buys of the HELD days up to d. */
    private static long held(Stock s, LocalDate d) {
        double held = 0;
        for (int i = 0; i < HELD; i++, d = Market.previous(s.market, d)) held += StockConnect.trades(s, d)[2];
        return Math.round(held);
    }

    /** The change of the holdings over the last 1, 5, 20 and 60 days: shares, their value at the close (2 decimals), percent * 100 of the shares. */
    private static Object holdingChange(Req r) throws Exception {
        Stock s = Api.stock(r.s("market"), r.s("symbol"));
        LocalDate last = Market.previous(s.market, mk().current(s.market)), d = last;
        long now = held(s, last);
        double close = mk().pclose(s, Market.next(s.market, last));
        List<Object> list = new ArrayList<>();
        for (int i = 1; i <= 60; i++) {
            d = Market.previous(s.market, d);
            if (i != 1 && i != 5 && i != 20 && i != 60) continue;
            long change = now - held(s, d);
            list.add(m("dateType", i, "changeVolume", change, "changeAmount", Math.round(change * close * 100), "changeRatio", Math.round(change * 1e6 / s.shares) / 100.0));
        }
        return m("list", list, "priceBase", 2);
    }

    /** The year's daily PE, PS or PB (item), newest first, each with the year's mean and one standard deviation either side. */
    private static Object valuation(Req r) throws Exception {
        Stock s = Api.stock(r.s("market"), r.s("code"));
        String item = r.s("item");
        List<Map<String, Object>> list = new ArrayList<>();
        double sum = 0, squares = 0;
        LocalDate d = mk().current(s.market);
        for (int i = 0; i < DAYS; i++) {
            d = Market.previous(s.market, d);
            JsonObject p = report(s, d, "ps".equals(item));
            double perShare = "pe".equals(item) ? s.eps : p == null ? 0 : ("ps".equals(item) ? Finance.n(p, "revenue") : Finance.equity(p)) / s.shares;
            if (perShare <= 0) break;
            double v = mk().pclose(s, Market.next(s.market, d)) / perShare;
            sum += v;
            squares += v * v;
            list.add(m("date", Market.stamp(d.atStartOfDay()), "value", Math.round(v * 100) / 100.0));
        }
        double mean = list.isEmpty() ? 0 : sum / list.size(), sd = list.isEmpty() ? 0 : Math.sqrt(Math.max(0, squares / list.size() - mean * mean));
        for (Map<String, Object> p : list) p.putAll(m("mean", mean, "std_low", mean - sd, "std_up", mean + sd));
        return m("updateTime", Market.stamp(mk().now(s.market).toLocalDateTime()), "item", item, "list", list);
    }

    /** The stock's newest report (a year's when year) that ended before d; null when none. */
    private static JsonObject report(Stock s, LocalDate d, boolean year) {
        JsonObject found = null;
        for (JsonElement e : StockInfo.list(StockInfo.profile(s), "reports")) {
            JsonObject p = e.getAsJsonObject();
            LocalDate end = LocalDate.parse(Json.str(p, "end"));
            if (end.isBefore(d) && (!year || end.getMonthValue() == 12) && (found == null || end.isAfter(LocalDate.parse(Json.str(found, "end"))))) found = p;
        }
        return found;
    }
}
