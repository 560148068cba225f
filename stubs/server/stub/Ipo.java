// Part of the stand-in for the app's servers (see StubServer): the IPO centre. Its IPOs ("ipos" in
// market.json) are dated in trading days from the market's current day, so the market clock puts each
// in a stage: upcoming, subscribing (09:00 of "open" to 12:00 of "close"), waiting to list, listed.
// Answers the IPO lists by stage, the upcoming ones for the calendar, the listing figures that the
// rank of new stocks (NEW_ALL, in Api) shows, an offer's subscribe and placing terms, the risk statement
// signed for it, the cash free for applying, and an account's placing and Hong Kong public offer applications
// (placed, modified, cancelled) and their records, also as the Hong Kong records web page, which lists the offers
// open for application too.
package server.stub;

import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDate;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import server.stub.Market.Stock;

import static server.stub.Api.mk;
import static server.stub.Json.m;
import static server.stub.StubServer.on;

final class Ipo {
    private static final Map<Store.Account, List<Object[]>> APPLIED = new java.util.WeakHashMap<>();
    private static final Map<Store.Account, Map<String, String>> SIGNED = new java.util.WeakHashMap<>();
    private static final String[] CCY = {"CNY", "USD", "HKD"}; // by the app's moneyType
    private static int applySeq = 5000;

    static String id(JsonObject e) {
        return Json.str(e, "market") + Json.str(e, "code");
    }

    static JsonObject entry(String id) {
        for (JsonObject e : ipos()) if (id(e).equals(id)) return e;
        return null;
    }

    static boolean us(JsonObject e) {
        return Json.str(e, "market").equals("us");
    }

    /** What an application of the amount holds: with Hong Kong's brokerage and levies (1.0085 %) on it. */
    static double held(JsonObject e, double amount) {
        return Math.round(amount * (us(e) ? 1 : 1.010085) * 100) / 100.0;
    }

    /** The cash free for applying: what queued buys leave free, less what the account's applications (but `except`) hold. */
    static double balance(Store.Account a, String ccy, Object[] except) {
        double free = TradeApi.available(a, ccy, null);
        for (Object[] x : mine(a)) if (x != except && x[5] == null && CCY[us((JsonObject) x[1]) ? 1 : 2].equals(ccy)) free -= held((JsonObject) x[1], (Double) x[3]);
        return Math.round(free * 100) / 100.0;
    }

    static List<Object[]> mine(Store.Account a) {
        synchronized (APPLIED) {
            return new ArrayList<>(APPLIED.getOrDefault(a, List.of()));
        }
    }

    static Object[] mine(Store.Account a, String applyId) throws StubServer.ApiError {
        for (Object[] x : mine(a)) if (x[0].equals(applyId)) return x;
        throw new StubServer.ApiError(407003, "No such application");
    }

    /** The account's application for the offer that is still standing (not cancelled). */
    static Object[] standing(Store.Account a, JsonObject e) {
        for (Object[] x : mine(a)) if (x[1] == e && x[5] == null) return x;
        return null;
    }

    static List<JsonObject> ipos() {
        return Api.st().ipos;
    }

    private static int n(JsonObject e, String k) {
        return (int) Json.num(e, k, 0);
    }

    /** The trading day that lies the entry's k trading days from its market's current day. */
    static LocalDate day(JsonObject e, String k) {
        String market = Json.str(e, "market");
        LocalDate d = mk().current(market);
        for (int i = n(e, k); i != 0; i -= Integer.signum(i)) d = i > 0 ? Market.next(market, d) : Market.previous(market, d);
        return d;
    }

    static ZonedDateTime at(JsonObject e, String k, int hour) {
        return day(e, k).atTime(hour, 0).atZone(Market.zone(Json.str(e, "market")));
    }

    /** 0 upcoming, 1 subscribing, 2 waiting to list, 3 listed. */
    static int stage(JsonObject e) {
        ZonedDateTime now = mk().now(Json.str(e, "market"));
        return now.isBefore(at(e, "open", 9)) ? 0 : now.isBefore(at(e, "close", 12)) ? 1 : now.toLocalDate().isBefore(day(e, "listing")) ? 2 : 3;
    }

    static List<JsonObject> inStage(String market, int stage, String by) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject e : ipos()) if (Json.str(e, "market").equalsIgnoreCase(market) && stage(e) == stage) list.add(e);
        list.sort(Comparator.comparingInt(e -> n(e, by)));
        return list;
    }

    /** A row of the IPO list: the offer range until the subscription closes, the final price after. */
    static Map<String, Object> row(JsonObject e) {
        String market = Json.str(e, "market");
        boolean us = market.equals("us"), priced = stage(e) > 1;
        ZonedDateTime now = mk().now(market), close = at(e, "close", 12);
        LocalDate listing = day(e, "listing");
        double lot = n(e, "lot"), max = Json.num(e, priced ? "price" : "priceMax", 0);
        double least = held(e, max * lot); // one lot at the top of the range
        boolean last = priced ? listing.equals(Market.next(market, now.toLocalDate())) : close.toLocalDate().equals(now.toLocalDate());
        return m("stockCode", Json.str(e, "code"), "stockName", Json.str(e, "name"), "exchangeType", market,
                "listExchanges", Json.str(e, "exchanges"), "labelStatus", last ? 1 : 0,
                "labelStatusName", priced ? (last ? "Listing tomorrow" : "Awaiting listing") : last ? "Closing today" : "Subscribing",
                "greyFlag", !us && priced && last ? 1 : 0, "openApplyInfo", 1, "handAmount", (int) lot,
                "remainingTime", Math.max(0, Duration.between(now, close).getSeconds()), "leastAmount", least,
                "ecmLeastAmount", us ? least : least * n(e, "ecmLots"), "priceMin", Json.num(e, priced ? "price" : "priceMin", 0), "priceMax", max,
                "latestEndtime", close.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")), "listingTime", listing.toString(),
                "marginTimes", priced ? Json.str(e, "times") : null, "isSupportPublicSubscribe", !us, "isSupportEcmSubscribe", us || n(e, "ecmLots") > 0);
    }

    /** The market's stocks that have listed through the IPO centre. */
    static List<Stock> listed(String market) {
        List<Stock> list = new ArrayList<>();
        for (JsonObject e : inStage(String.valueOf(market), 3, "listing")) list.add(mk().find(market, Json.str(e, "code")));
        return list;
    }

    /** A listed IPO's quote also carries its listing: offer price, date, days listed, first day, grey market and allotment. */
    static Map<String, Object> listing(Stock s, Map<String, Object> quote) {
        for (JsonObject e : ipos()) {
            if (!s.id().equals(id(e)) || stage(e) != 3) continue;
            @SuppressWarnings("unchecked") Map<String, Object> data = (Map<String, Object>) quote.get("quote_data");
            double price = Json.num(e, "price", 0), first = Market.round(s, Market.onTick(s, mk().rawClose(s, day(e, "listing"))));
            data.putAll(m("ipo_issue_price", price, "ipo_list_date", Long.parseLong(day(e, "listing").toString().replace("-", "")),
                    "ipo_list_days", 1 - n(e, "listing"), "ipo_firstday_close", first, "ipo_firstday_roc", Market.pct(first, price),
                    "ipo_accu_roc", Market.pct(((Number) data.get("now")).doubleValue(), price),
                    "greyRoc", Json.num(e, "greyRoc", 0), "winningRate", Json.num(e, "winningRate", 0)));
        }
        return quote;
    }

    private static String now(JsonObject e) {
        return mk().now(Json.str(e, "market")).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /**
     * Applies for a subscribing IPO (or modifies the standing application, by its id) in whole lots, out of the cash
     * free; one per offer. A placing (ecm-*) takes at least its least lots and the amount the app sends (it adds a
     * fifth for price moves); a Hong Kong public offer (apply-ipo, modify-ipo) in cash from one lot at the top of the range.
     */
    static Object apply(StubServer.Req r) throws StubServer.ApiError {
        Store.Account a = TradeApi.trader(r);
        boolean placing = r.path.contains("ecm");
        Object[] x = r.path.contains("modify") ? mine(a, r.s("applyId")) : null;
        JsonObject e = x != null ? (JsonObject) x[1] : entry(r.s(placing ? "ecmId" : "ipoId"));
        if (e == null || stage(e) != 1 || x != null && x[5] != null || !placing && us(e)) throw new StubServer.ApiError(407001, "This offer is not open for subscription");
        double qty = r.d("applyQuantity", 0), lot = n(e, "lot"), amount = placing ? r.d("applyAmount", 0) : qty * Json.num(e, "priceMax", 0);
        if (qty < lot * (placing ? Math.max(1, n(e, "ecmLots")) : 1) || qty % lot != 0) throw new StubServer.ApiError(407002, "Apply for whole lots of " + (int) lot + " shares");
        if (x == null && standing(a, e) != null) throw new StubServer.ApiError(407004, "You have applied for this offer: modify the application instead");
        if (held(e, amount) > balance(a, CCY[us(e) ? 1 : 2], x)) throw new StubServer.ApiError(409919, "Insufficient funds");
        synchronized (APPLIED) {
            if (x == null) APPLIED.computeIfAbsent(a, k -> new ArrayList<>()).add(0, new Object[]{"A" + ++applySeq, e, qty, amount, now(e), null, placing ? 3 : 1});
            else {
                x[2] = qty;
                x[3] = amount;
            }
        }
        return placing ? m() : m("status", 1);
    }

    static Object cancel(StubServer.Req r) throws StubServer.ApiError {
        Object[] x = mine(TradeApi.trader(r), r.s("applyId"));
        if (x[5] != null || stage((JsonObject) x[1]) != 1) throw new StubServer.ApiError(407005, "This application can no longer be cancelled");
        x[5] = now((JsonObject) x[1]);
        return m();
    }

    /** An application as the records list and the placing and public offer details read it: applied while the offer is open, then awaiting allotment; or cancelled. */
    static Map<String, Object> record(Object[] x) {
        JsonObject e = (JsonObject) x[1];
        String market = Json.str(e, "market");
        boolean gone = x[5] != null, open = stage(e) == 1 && !gone;
        int status = gone ? 4 : open ? 1 : 6;
        double total = held(e, (Double) x[3]);
        String end = at(e, "close", 12).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        boolean placing = x[6].equals(3); // a public offer's applyAmount is its total with the fee (handlingFee)
        return m("applyId", x[0], "ipoId", id(e), "stockCode", Json.str(e, "code"), "stockName", Json.str(e, "name"),
                "listExchanges", Json.str(e, "exchanges"), "applyType", x[6], "applyTypeName", placing ? "International placing" : "Cash subscription",
                "applyTime", x[4], "orderTime", x[4], "createTime", x[4], "applyQuantity", ((Double) x[2]).intValue(), "applyAmount", placing ? x[3] : total,
                "totalAmount", total, "ecmFee", total - (Double) x[3], "handlingFee", total - (Double) x[3], "cash", total, "ipoStatus", open ? 1 : 0,
                "deductStatusName", gone ? "Released" : "Held", "endTime", end,
                "moneyType", us(e) ? 1 : 2, "labelCode", status, "status", status, "ecmStatus", open ? 1 : 0, "capitalStatusName", gone ? "Released" : "Held",
                "statusName", gone ? "Cancelled" : open ? "Applied" : "Awaiting allotment",
                "ecmEndTime", end, "isAccountCanCancel", open, "isAccountCanModify", open,
                "publishTime", Market.previous(market, day(e, "listing")).toString());
    }

    /**
     * The Hong Kong records web page's list (plain HTML): the Hong Kong applications of the account whose fund account the web
     * view's user agent names (fundAccount/...), newest first, each a link to the app's record route in the mode that the
     * records list opens it in (its applyType).
     */
    static String records(StubServer.Req r) {
        java.util.regex.Matcher agent = java.util.regex.Pattern.compile("fundAccount/(\\S+)").matcher(String.valueOf(r.header("User-Agent")));
        String fund = agent.find() ? agent.group(1) : "";
        List<Object[]> applications;
        try {
            applications = mine(Account.byFundAccount(fund));
        } catch (StubServer.ApiError none) {
            applications = List.of();
        }
        StringBuilder list = new StringBuilder("<ul>");
        for (Object[] x : applications) {
            if (us((JsonObject) x[1])) continue;
            Map<String, Object> rec = record(x);
            list.append("<li><a href='fentaLor-goto://purchase_record_detail?applyId=").append(x[0]).append("&amp;applyMode=").append(x[6]).append("'>")
                    .append(Web.esc(rec.get("stockName") + " (" + rec.get("stockCode") + ") " + rec.get("applyQuantity") + " shares, " + rec.get("statusName")))
                    .append("</a></li>");
        }
        return list.append("</ul>").toString();
    }

    /**
     * The offers open for application (plain HTML, Hong Kong's first, each closing soonest first), each a link to the app's
     * route that opens its application: the risk statement, then the subscribe screen, which takes the offer's market from
     * its terms. The route opens them only with exchangeType 5; any other value loads this page again. The page's address
     * asks for a market after its # (which the browser keeps to itself): the page's script shows only the offers of its
     * exchangeType (hk or 0, us or 5, in any case, as the app's IPO requests take them).
     */
    static String offers() {
        StringBuilder list = new StringBuilder("<h2>Open for application</h2><ul id='offers'>");
        for (String market : new String[]{"hk", "us"}) {
            for (JsonObject e : inStage(market, 1, "close")) {
                Map<String, Object> row = row(e);
                list.append("<li data-market='").append(market).append("'><a href='fentaLor-goto://ipo_purchase_order?exchangeType=5&amp;stockCode=").append(Json.str(e, "code"))
                        .append("&amp;ipoId=").append(id(e)).append("'>")
                        .append(Web.esc(row.get("stockName") + " (" + row.get("stockCode") + ") " + row.get("priceMin") + "-" + row.get("priceMax")
                                + ", " + row.get("handAmount") + " shares a lot, closes " + row.get("latestEndtime")))
                        .append("</a></li>");
            }
        }
        return list.append("</ul><script>(function(){var t=(location.hash.match(/exchangeType=([^&]*)/)||[])[1],"
                + "m=/^(hk|0)$/i.test(t)?'hk':/^(us|5)$/i.test(t)?'us':null,l=document.querySelectorAll('#offers li');"
                + "for(var i=0;m&&i<l.length;i++)l[i].hidden=l[i].dataset.market!==m;})();</script>").toString();
    }

    static JsonObject offer(StubServer.Req r, String key) throws StubServer.ApiError {
        JsonObject e = entry(r.s(key));
        if (e == null) throw new StubServer.ApiError(407001, "No such offer");
        return e;
    }

    static void register() {
        on(Ipo::apply, "/jy-ipo-server/api/ecm-apply/v1", "/jy-ipo-server/api/ecm-modify/v1", "/jy-ipo-server/api/apply-ipo/v1");
        on(Ipo::cancel, "/jy-ipo-server/api/ecm-cancel/v1");
        on(r -> r.i("actionType", 0) == 1 ? cancel(r) : apply(r), "/jy-ipo-server/api/modify-ipo/v1"); // actionType 0 modifies, 1 cancels
        // Outside services: the ad banners, the group buying of applications and the placing's compensation coupons hold nothing here.
        on(r -> m("bannerList", List.of()), "/news-configserver/api/v1/query/banner_advertisement");
        on(r -> m("order_list", List.of()), "/zt-group-apiserver/api/v1/group/batchGet-user-group-info");
        on(r -> m(), "/customer-relationship-server/api/ecm-compensation-reward/v1");
        // An offer's terms for the subscribe screen: the row's, with the lots to pick from and whether the account has applied.
        on(r -> {
            JsonObject e = offer(r, "ipoId");
            Map<String, Object> info = row(e);
            List<Object> lots = new ArrayList<>();
            for (int k = 1, lot = n(e, "lot"); k <= 10; k++) {
                double amount = held(e, k * lot * Json.num(e, "priceMax", 0));
                lots.add(m("shared_applied", k * lot, "applied_amount", amount, "leastCash", amount));
            }
            info.putAll(m("ipoId", id(e), "market", Json.str(e, "market"), "moneyType", us(e) ? 1 : 2, "status", stage(e),
                    "applied", r.user != null && standing(r.user, e) != null, "isSupportCash", !us(e) && stage(e) == 1,
                    "ipoRemainingTime", info.get("remainingTime"), "ipoFinancingRatios", List.of(), "serverTime", now(e), "endTime", info.get("latestEndtime"), "qtyAndCharges", lots));
            return info;
        }, "/intel-trade/api/ipo-info/v1");
        // The placing's terms: whole lots at the top of the range with the fifth the app adds, from the least lots on.
        on(r -> {
            JsonObject e = offer(r, "ipoId");
            if (stage(e) != 1 || !us(e) && n(e, "ecmLots") == 0) throw new StubServer.ApiError(407001, "This offer is not open for placing");
            double lot = n(e, "lot"), max = Json.num(e, "priceMax", 0), step = Math.round(lot * max * 120) / 100.0, least = Math.max(1, n(e, "ecmLots"));
            return m("ecmId", id(e), "defineName", SIGNED.getOrDefault(r.need(), Map.of()).get(id(e)), "stockCode", Json.str(e, "code"), "stockName", Json.str(e, "name"),
                    "listExchanges", Json.str(e, "exchanges"), "exchangeType", us(e) ? 5 : 0, "moneyType", us(e) ? 1 : 2, "priceMax", max,
                    "leastQuantity", lot * least, "incrementalQuantity", lot, "leastAmount", step * least, "incrementalAmount", step, "ecmFee", us(e) ? 0 : 0.010085);
        }, "/jy-ipo-server/api/ecm-order-info/v1");
        on(r -> m("yxIpoBalance", String.valueOf(balance(r.need(), CCY[r.i("moneyType", 2)], null))), "/stock-capital-server/api/hs-account-info/v1");
        // The risk statement of an offer, signed with the name the user's info shows.
        on(r -> {
            Store.Account a = r.need();
            JsonObject e = offer(r, "stockId");
            Object name = a.config.get("userAutograph");
            if (name == null || !name.equals(String.valueOf(r.s("autograph")).trim())) throw new StubServer.ApiError(300801, "Please sign your name as shown");
            synchronized (SIGNED) {
                SIGNED.computeIfAbsent(a, k -> new java.util.HashMap<>()).put(id(e), (String) name);
            }
            return m();
        }, "/intel-trade/api/user/new-stock-risk-autograph/v1");
        // The account's applications in one market (exchangeType 5 the US), newest first, paged; one by its id.
        on(r -> {
            List<Object> list = new ArrayList<>();
            String market = r.i("exchangeType", 0) == 5 ? "us" : "hk";
            for (Object[] x : mine(r.need())) if (Json.str((JsonObject) x[1], "market").equals(market)) list.add(record(x));
            int size = r.i("pageSize", 30);
            return m("total", list.size(), "list", StubServer.page(list, (r.i("pageNum", 1) - 1) * size, size));
        }, "/jy-ipo-server/api/iporecord-list/v2");
        on(r -> record(mine(r.need(), r.s("applyId"))), "/jy-ipo-server/api/ecm-detail/v1", "/jy-ipo-server/api/ipo-list/v2");
        on(r -> {
            List<Object> rows = new ArrayList<>();
            int status = r.i("status", 0);
            for (JsonObject e : inStage(String.valueOf(r.s("exchangeType")), status + 1, status == 0 ? "close" : "listing")) rows.add(row(e));
            return rows;
        }, "/intel-trade/api/ipo-list/v1");
        on(r -> {
            List<Object> rows = new ArrayList<>();
            for (JsonObject e : inStage(String.valueOf(r.s("market")), 0, "open")) {
                rows.add(m("companyName", Json.str(e, "name"), "pubDate", day(e, "open").toString(), "statusDesc", "Opens for subscription"));
            }
            return rows;
        }, "/quotes-basic-service/api/v1/ipo/ready-offering-list");
    }
}
