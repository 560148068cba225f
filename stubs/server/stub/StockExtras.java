// Part of the stand-in for the app's servers (see StubServer): an ETF's profile tab on its detail screen (the fund's
// facts, its returns beside its target index's, its holdings and their changes), the screens of all its holdings and
// of their changes, and a stock's wiki summary. The facts come from the store's profiles (market.json: issuer, target
// index, listing, fee, brief); the net value, fund size, returns, weights and held shares follow the daily closes of
// the ETF and of its index's members.
package server.stub;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import server.stub.Market.Stock;

import static server.stub.Api.mk;
import static server.stub.Json.m;
import static server.stub.StubServer.on;

final class StockExtras {

    /** Trading days of holding changes that the changes screen pages through. */
    private static final int CHANGE_DAYS = 10;

    static void register() {
        // The ETF tab (HK and US read the same path): the facts, the net value per unit at the last close and the
        // fund size (units times it); the returns of the ETF and of its index; the holdings and the last day's changes.
        on(r -> {
            Stock s = StockInfo.stock(r.s("code"));
            JsonObject p = StockInfo.profile(s);
            Stock index = index(s);
            LocalDate last = last(s);
            double nav = close(s, last);
            int currency = Finance.currencyType(s);
            String listed = Json.str(p, "listed");
            Map<String, Object> basic = m("uniqueSecuCode", s.id(), "name", s.name, "publisher", Json.str(p, "publisher"),
                    "targetIndex", index == null ? null : index.name, "listedDate", listed == null ? null : listed + " 00:00:00",
                    "issueDate", listed == null ? null : listed.replace('-', '/'), "unitNv", nav, "unitNvCurr", currency,
                    "totalAssetnv", Math.round(nav * s.shares), "totalAssetnvCurrency", currency, "totalFeeRatio", Json.num(p, "fee", 0),
                    "dividendPolicy", Json.str(p, "dividendPolicy"), "investTarget", Json.str(p, "brief"), "introduction", Json.str(p, "brief"),
                    "custodian", Json.str(p, "custodian"), "endOfFiscalYear", Json.str(p, "fiscalEnd"),
                    "rateFrequency", Json.str(p, "rateFrequency"), "leverage", Json.num(p, "leverage", 0));
            List<Object> returns = new ArrayList<>();
            if (index != null) for (Stock x : List.of(s, index)) returns.add(returns(x, last));
            List<Map<String, Object>> changes = changes(s, index, last);
            return m("basicInfo", basic, "returnsInfo", returns, "elementInfo", elements(s, index, last),
                    "elementChangeInfo", StubServer.page(changes, 0, index == null ? 0 : index.members.size()));
        }, "/quotes-basic-service/api/v1/company-profile");
        // All holdings, by weight, count from start.
        on(r -> {
            Stock s = StockInfo.stock(r.s("uniqueSecuCode"));
            List<Map<String, Object>> list = elements(s, index(s), last(s));
            return m("list", StubServer.page(list, r.i("start", 0), r.i("count", 20)));
        }, "/quotes-basic-service/api/v1/getelement");
        // The holdings' changes, newest day first, count from start.
        on(r -> {
            Stock s = StockInfo.stock(r.s("uniqueSecuCode"));
            List<Map<String, Object>> list = changes(s, index(s), last(s));
            return m("list", StubServer.page(list, r.i("start", 0), r.i("count", 20)));
        }, "/quotes-basic-service/api/v1/getelementchange");
        // The wiki entry: the stock's brief as its summary (none: the app hides the entry).
        on(r -> {
            Stock s = StockInfo.stock(r.s("unique_secu_code"));
            String brief = Json.str(StockInfo.profile(s), "brief");
            return m("name", s.name, "icon", null, "summary", brief, "intro", brief, "state", "");
        }, "/quotes-basic-service/api/v2/stock-wiki");
    }

    private static Stock index(Stock etf) {
        return mk().byId.get(String.valueOf(Json.str(StockInfo.profile(etf), "index")));
    }

    /** The last closed trading day of the stock's market. */
    private static LocalDate last(Stock s) {
        return Market.previous(s.market, mk().current(s.market));
    }

    /** The close of the last trading day on or before d. */
    private static double close(Stock s, LocalDate d) {
        return Market.onTick(s, mk().rawClose(s, Market.previous(s.market, d.plusDays(1))));
    }

    /** The returns (percent) to the last close over a week, 30, 60 and 120 days and a year, and since the year began. */
    private static Map<String, Object> returns(Stock s, LocalDate last) {
        double now = close(s, last);
        java.util.function.Function<LocalDate, String> since = d -> String.format(Locale.ROOT, "%.2f", (now / close(s, d) - 1) * 100);
        return m("uniqueSecuCode", s.id(), "rrinSingleWeek", since.apply(last.minusDays(7)), "rrinSingleMonth", since.apply(last.minusDays(30)),
                "rrinThreeMonth", since.apply(last.minusDays(60)), "rrinSixMonth", since.apply(last.minusDays(120)),
                "rrinSingleYear", since.apply(last.minusYears(1)), "rrSinceThisYear", since.apply(last.withDayOfYear(1).minusDays(1)));
    }

    /** The index's members as the ETF holds them on day d: their share (percent) of the members' capitalisation, largest first. */
    private static List<Map<String, Object>> elements(Stock etf, Stock index, LocalDate d) {
        List<Map<String, Object>> list = new ArrayList<>();
        if (index == null) return list;
        double cap = cap(index, d);
        for (Stock x : mk().parts(index)) {
            list.add(m("uniqueSecuCode", etf.id(), "secuCodeElement", x.code, "uniqueSecuCodeElement", x.id(), "secuElement", x.name,
                    "investmentRationElement", Math.round(close(x, d) * x.shares / cap * 10000) / 100.0, "isExist", 1));
        }
        list.sort(Comparator.comparingDouble((Map<String, Object> e) -> (double) e.get("investmentRationElement")).reversed());
        return list;
    }

    /** Each member's held shares on each of the last trading days (newest first) and their change from the day before. */
    private static List<Map<String, Object>> changes(Stock etf, Stock index, LocalDate last) {
        List<Map<String, Object>> list = new ArrayList<>();
        if (index == null) return list;
        LocalDate d = last;
        for (int i = 0; i < CHANGE_DAYS; i++, d = Market.previous(etf.market, d)) {
            LocalDate before = Market.previous(etf.market, d);
            double cap = cap(index, d), capBefore = cap(index, before);
            for (Map<String, Object> e : elements(etf, index, d)) {
                Stock x = mk().byId.get((String) e.get("uniqueSecuCodeElement"));
                long held = held(etf, x, d, cap);
                list.add(m("uniqueSecuCode", etf.id(), "secuCodeElement", x.code, "uniqueSecuCodeElement", x.id(),
                        "dateChanged", d + " 00:00:00", "holder", held, "holderChanged", held - held(etf, x, before, capBefore)));
            }
        }
        return list;
    }

    /** The shares of x that the ETF's assets (units times the net value) buy at x's weight in the index (of capitalisation cap) on day d. */
    private static long held(Stock etf, Stock x, LocalDate d, double cap) {
        return Math.round(close(etf, d) * etf.shares * x.shares / cap);
    }

    private static double cap(Stock index, LocalDate d) {
        double cap = 0;
        for (Stock x : mk().parts(index)) cap += close(x, d) * x.shares;
        return cap;
    }
}
