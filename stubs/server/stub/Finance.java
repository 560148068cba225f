// Part of the stand-in for the app's servers (see StubServer): a stock's financial figures on its detail screen's
// finance tab, that is the income, balance sheet and cash flow charts (several periods) and lists (one period
// with its change on the same period a year before), the key indicators per period, and for Shanghai and Shenzhen
// stocks their own list shapes, company profile, announcements and dividends. The figures come from the reports
// of the store's profiles (market.json: revenue, gross profit, EBITDA, net profit, current and total assets and
// liabilities, operating, investing and financing cash of each period end); equity, the ratios and the per-share
// figures follow from them and the stock's issued shares, the price ratios from its close at each period end.
package server.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

import server.stub.Market.Stock;
import server.stub.StubServer.Req;

import static server.stub.Api.mk;
import static server.stub.Json.m;
import static server.stub.StubServer.on;

final class Finance {

    // The figures of each statement, in the names of the other markets' list beans and of the A-share list beans
    // (null: not in that shape).
    private static final String[][] INCOME = {{"totalRevenues", "grossProfit", "grossMargin", "ebitda", "ebitdaMargin",
            "netIncome", "netIncomeMargin", "roa", "roe", "eps"}, {"total_revenues", "total_profit", "total_profit_rate", null,
            null, "retained_profits", "retained_profits_rate", "roa", "roe", "eps"}};
    private static final String[][] BALANCE = {{"totalCurrentAssets", "totalCurrentLiabilities", "currentRatio", "totalAssets",
            "totalLiabilities", "totalLiabilitiesRatio", "totalEquity"}, {"total_current_assets", "total_current_liabilities",
            "current_rate", "total_assets", "total_liabilities", "total_liabilities_rate", "total_equity"}};
    private static final String[][] CASH = {{"cashFromOperations", "cashFromInvesting", "cashFromFinancing", "netChangeInCash"},
            {"operations_cash", "investing_cash", "financing_cash", "total_cash"}};

    static void register() {
        // The charts: every stored period of the asked quarter (4 the year, 2 the half year, 1 and 3 the first
        // quarter and nine months), newest first, with the fields of both the A-share and the other markets' beans.
        on(r -> chart(r, (s, p) -> m("operating_income", n(p, "revenue"), "net_income", n(p, "net"),
                "totalRevenues", n(p, "revenue"), "retainedProfits", n(p, "net"), "retainedProfitsRate", n(p, "net") * 100 / n(p, "revenue"))),
                "/financial-service/api/v2/incomestatementchart");
        on(r -> chart(r, (s, p) -> m("total_assets", n(p, "assets"), "total_liabilities", n(p, "liabilities"),
                "totalLiabilitiesRate", n(p, "liabilities") * 100 / n(p, "assets"))), "/financial-service/api/v2/balancesheetchart");
        on(r -> chart(r, (s, p) -> m("cash_from_operations", n(p, "op"), "cash_from_investing", n(p, "inv"), "cash_from_financing", n(p, "fin"),
                "operationsCash", n(p, "op"), "investingCash", n(p, "inv"), "financingCash", n(p, "fin"))), "/financial-service/api/v2/cashflowchart");
        // The key indicators of each period; the change on a year before as a fraction.
        on(r -> {
            Stock s = StockInfo.stock(r);
            List<JsonObject> periods = periods(s, r.s("quarter"));
            List<Object> list = new ArrayList<>();
            for (JsonObject p : periods) {
                Map<String, Object> bean = indicators(s, p);
                JsonObject before = yearBefore(periods, p);
                if (before != null) {
                    Map<String, Object> earlier = indicators(s, before);
                    for (String k : List.copyOf(bean.keySet())) bean.put(k + "Yoy", change((double) bean.get(k), (double) earlier.get(k)) / 100);
                }
                bean.put("year", end(p).substring(0, 4));
                bean.put("currType", currencyType(s));
                list.add(bean);
            }
            return m("indicatorBeans", list);
        }, "/financial-service/api/v1/financeindicatorchart");
        // The lists: the newest period of the asked quarter (its periodtype says the same) and its change on a year before.
        on(r -> listed(r, INCOME, Finance::income, "incomeBean"), "/financial-service/api/v1/incomestatement");
        on(r -> listed(r, BALANCE, Finance::balance, "liabilityBean"), "/financial-service/api/v1/balancesheet");
        on(r -> listed(r, CASH, Finance::cash, "cashBean"), "/financial-service/api/v1/cashflow");
        on(r -> listed(r, INCOME, Finance::income, null), "/financial-service/api/v1/a/incomestatementbrief");
        on(r -> listed(r, BALANCE, Finance::balance, null), "/financial-service/api/v1/a/balancesheetbrief");
        on(r -> listed(r, CASH, Finance::cash, null), "/financial-service/api/v1/a/cashflowbrief");
        // An A-share's profile: the company's facts, its industry plate's day change (hundredths of a percent) and
        // the holders: their count, the largest, and the listed holders' and institutions' part of the issued shares.
        on(r -> {
            Stock s = StockInfo.stock(r);
            JsonObject p = StockInfo.profile(s);
            Stock plate = StockInfo.plate(s);
            Market.Snap q = plate == null ? null : mk().snap(plate);
            String listed = Json.str(p, "listed");
            double count = Json.num(p, "holderCount", 0), held = 0, organ = 0;
            JsonObject top = null;
            for (JsonElement e : StockInfo.list(p, "holders")) {
                JsonObject h = e.getAsJsonObject();
                held += Json.num(h, "shares", 0);
                if (h.has("organ") && h.get("organ").getAsBoolean()) organ += Json.num(h, "shares", 0);
                if (top == null || Json.num(h, "shares", 0) > Json.num(top, "shares", 0)) top = h;
            }
            return m("profile", m("comp_name", s.name, "comp_sname", s.name, "comp_brief", Json.str(p, "brief"),
                            "main_business", Json.str(p, "brief"), "crncy_code", s.currency(), "secu_code", s.code, "chairman", Json.str(p, "chairman"),
                            "listed_date", listed == null ? null : listed.replace("-", ""), "industry_name", s.industry,
                            "industry_code", plate == null ? null : plate.code, "industry_code_yx", plate == null ? null : plate.code,
                            "industry_pctchng", q == null ? 0 : Market.pct(q.now, q.day.pclose) * 100),
                    "holder", top == null ? null : m("holder_num", (long) count, "holding_each", count > 0 ? Math.round(s.shares / count) : 0,
                            "top_share_holder_name", Json.str(top, "investor"), "top_share_holding_rate", Json.num(top, "shares", 0) * 100 / s.shares,
                            "share_holding_count", (long) held, "share_holding_rate", held * 100 / s.shares,
                            "organ_holding_count", (long) organ, "organ_holding_rate", organ * 100 / s.shares),
                    "maincompbus", List.of(), "maincomparea", List.of(), "conception", List.of());
        }, "/news-basicinfo/api/v1/a/companyprofile");
        // An A-share's dividends: the payout ratio of the stored ones applied to the stock's EPS.
        on(r -> {
            Stock s = StockInfo.stock(r);
            List<Object> list = new ArrayList<>();
            for (JsonElement e : StockInfo.list(StockInfo.profile(s), "dividends")) {
                JsonObject d = e.getAsJsonObject();
                list.add(m("secu_code", s.code, "unique_secu_code", s.id(), "ex_date", Json.str(d, "exdate"),
                        "div_payout_date", Json.str(d, "paid"), "ex_desc", StockInfo.perShare(s, d)));
            }
            return m("list", list);
        }, "/news-basicinfo/api/v1/a/dividendrecord");
        // An A-share's announcements of the chosen type (0 all), newest first, num from index.
        on(r -> {
            Stock s = StockInfo.stock(r);
            List<Object> list = new ArrayList<>();
            for (JsonObject n : StockInfo.notices(s, r)) {
                list.add(m("title_txt", Json.str(n, "title"), "ann_link", StockInfo.link(r, s, n),
                        "ann_dt", Json.str(n, "date").substring(0, 10).replace("-", ""), "collect_dt", Json.str(n, "date")));
            }
            return m("list", list);
        }, "/news-basicinfo/api/v1/a/announcement");
    }

    private static Object chart(Req r, BiFunction<Stock, JsonObject, Map<String, Object>> row) throws Exception {
        Stock s = StockInfo.stock(r);
        List<Object> list = new ArrayList<>();
        for (JsonObject p : periods(s, r.s("quarter"))) {
            Map<String, Object> bean = row.apply(s, p);
            bean.putAll(m("end_date", end(p) + " 00:00:00", "fiscal_year", Integer.parseInt(end(p).substring(0, 4)), "curr_unit", "0",
                    "curr_name", s.currency(), "curr_type", currencyType(s), "reportPeriod", end(p).replace("-", ""), "year", end(p).substring(0, 4)));
            list.add(bean);
        }
        return m("list", list);
    }

    /** The newest period's figures and their change on the year before; in the A-share shape when bean is null. */
    private static Object listed(Req r, String[][] names, BiFunction<Stock, JsonObject, double[]> figures, String bean) throws Exception {
        Stock s = StockInfo.stock(r);
        List<JsonObject> periods = periods(s, r.s("quarter"));
        if (periods.isEmpty()) return null;
        JsonObject p = periods.get(0), before = yearBefore(periods, p);
        String[] keys = names[bean == null ? 1 : 0];
        double[] now = figures.apply(s, p), then = before == null ? null : figures.apply(s, before);
        Map<String, Object> list = new LinkedHashMap<>(), yoy = new LinkedHashMap<>();
        for (int i = 0; i < keys.length; i++) {
            if (keys[i] == null) continue;
            list.put(keys[i], now[i]);
            if (then != null) yoy.put(keys[i] + (bean == null ? "_yoy" : "Yoy"), change(now[i], then[i]));
        }
        if (bean == null) {
            return m("compinfo", m("crncy_code", s.currency(), "report_period", end(p).replace("-", ""), "secu_abbr", s.name,
                    "unique_secu_code", s.id()), "list", list, "yoy", then == null ? null : yoy);
        }
        list.putAll(m("endDate", end(p) + " 00:00:00", "currencyName", s.currency(), "currencyType", currencyType(s)));
        return m(bean, list, "yearOnYear", then == null ? null : yoy);
    }

    private static double[] income(Stock s, JsonObject p) {
        double rev = n(p, "revenue"), net = n(p, "net");
        return new double[]{rev, n(p, "gross"), n(p, "gross") * 100 / rev, n(p, "ebitda"), n(p, "ebitda") * 100 / rev,
                net, net * 100 / rev, net * 100 / n(p, "assets"), net * 100 / equity(p), net / s.shares};
    }

    private static double[] balance(Stock s, JsonObject p) {
        return new double[]{n(p, "ca"), n(p, "cl"), n(p, "ca") * 100 / n(p, "cl"), n(p, "assets"), n(p, "liabilities"),
                n(p, "liabilities") * 100 / n(p, "assets"), equity(p)};
    }

    private static double[] cash(Stock s, JsonObject p) {
        return new double[]{n(p, "op"), n(p, "inv"), n(p, "fin"), n(p, "op") + n(p, "inv") + n(p, "fin")};
    }

    /** ROE and ROA in percent, the per-share figures, and PE and PB at the close of the period's end (its EPS for a year). */
    private static Map<String, Object> indicators(Stock s, JsonObject p) {
        double eps = n(p, "net") / s.shares, bps = equity(p) / s.shares;
        double close = mk().pclose(s, LocalDate.parse(end(p)).plusDays(1));
        return new LinkedHashMap<>(m("roeAnnual", n(p, "net") * 100 / equity(p), "roaAnnual", n(p, "net") * 100 / n(p, "assets"),
                "peAnnual", close / (eps * 12 / LocalDate.parse(end(p)).getMonthValue()), "pbAnnual", close / bps, "epsAnnual", eps,
                "bpsAnnual", bps, "ocfpsAnnual", n(p, "op") / s.shares, "grpsAnnual", n(p, "revenue") / s.shares));
    }

    /** The stock's stored periods that end in the quarter's last month (any other value: the year's), newest first. */
    private static List<JsonObject> periods(Stock s, String quarter) {
        int month = quarter != null && quarter.matches("[1-3]") ? Integer.parseInt(quarter) * 3 : 12;
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : StockInfo.list(StockInfo.profile(s), "reports")) {
            if (LocalDate.parse(end(e.getAsJsonObject())).getMonthValue() == month) list.add(e.getAsJsonObject());
        }
        list.sort((a, b) -> end(b).compareTo(end(a)));
        return list;
    }

    private static JsonObject yearBefore(List<JsonObject> periods, JsonObject p) {
        String before = LocalDate.parse(end(p)).minusYears(1).toString();
        for (JsonObject o : periods) if (end(o).equals(before)) return o;
        return null;
    }

    /** The change of now on then, in percent of then's size. */
    private static double change(double now, double then) {
        return then == 0 ? 0 : (now - then) * 100 / Math.abs(then);
    }

    static double equity(JsonObject p) {
        return n(p, "assets") - n(p, "liabilities");
    }

    private static String end(JsonObject p) {
        return Json.str(p, "end");
    }

    static double n(JsonObject p, String k) {
        return Json.num(p, k, 0);
    }

    /** The app's currency code (Currency): 3 HKD, 2 USD, 1 CNY. */
    static int currencyType(Stock s) {
        return s.currency().equals("HKD") ? 3 : s.currency().equals("USD") ? 2 : 1;
    }
}
