// Part of the stand-in for the app's servers (see StubServer): a stock's company pages on its detail screen,
// that is the company profile with its top shareholders, the dividends, the announcements (each one's document a
// PDF or web page of the stand-in) and the main business;
// and the names of the broker seats. The facts come from the store's profiles (market.json); the day's change,
// the holdings' share of the issue, the dividend per share and the revenue follow the stock's quote, issued
// shares and EPS.
package server.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import server.stub.Market.Stock;
import server.stub.StubServer.ApiError;
import server.stub.StubServer.Req;

import static server.stub.Api.mk;
import static server.stub.Json.m;
import static server.stub.StubServer.on;

final class StockInfo {

    static void register() {
        // The profile tab: the company's facts, its industry plate, the day's change (in hundredths of a percent)
        // and the holders by held shares with their share of the issued shares.
        on(r -> {
            Stock s = stock(r);
            JsonObject p = profile(s);
            Market.Snap q = mk().snap(s);
            Stock plate = plate(s);
            String listed = Json.str(p, "listed");
            List<Object> holders = new ArrayList<>();
            for (JsonElement e : list(p, "holders")) {
                JsonObject h = e.getAsJsonObject();
                double shares = Json.num(h, "shares", 0);
                holders.add(m("investor", Json.str(h, "investor"), "held_shares_volume", shares,
                        "proportion", Math.round(shares / s.shares * 10000) / 100.0, "shareholding_change", Json.num(h, "change", 0)));
            }
            return m("profile", m("secu_code", s.code, "pctchng", Market.pct(q.now, q.day.pclose) * 100,
                            "company_name", s.name, "company_eng_name", s.name, "company_brief_text", Json.str(p, "brief"),
                            "main_business", Json.str(p, "brief"), "industry", s.industry, "industry_desc", s.industry,
                            "industry_code_yx", plate == null ? null : plate.code, "chairman", Json.str(p, "chairman"), "list_date", listed,
                            "is_sub_new", listed != null && LocalDate.parse(listed).plusYears(1).isAfter(mk().current(s.market)) ? 1 : 0),
                    "toptenshareholders", holders, "maincompbus", List.of(), "maincomparea", List.of());
        }, "/news-basicinfo/api/v1/companyprofile");
        // The profile tab's dividends: the payout ratio of the stored ones applied to the stock's EPS.
        on(r -> {
            Stock s = stock(r);
            List<Object> dividends = new ArrayList<>();
            for (JsonElement e : list(profile(s), "dividends")) {
                JsonObject d = e.getAsJsonObject();
                dividends.add(m("exdate", Json.str(d, "exdate"), "divPayableDate", Json.str(d, "paid"), "statements", perShare(s, d)));
            }
            return m("dividendBeans", dividends, "buybackBeans", List.of(), "splitShareBeans", List.of());
        }, "/news-basicinfo/api/v1/stockdetail");
        // The announcements tab: the stock's notices of the chosen type (0 all), newest first, num from index.
        on(r -> {
            Stock s = stock(r);
            List<Object> rows = new ArrayList<>();
            for (JsonObject n : notices(s, r)) {
                rows.add(m("symbol", s.id(), "secu_code", s.code, "chs_name", s.name, "info_title", Json.str(n, "title"),
                        "info_type", (int) Json.num(n, "type", 0), "info_pub_date", Json.str(n, "date"), "media", Json.str(n, "media"), "website", link(r, s, n)));
            }
            return m("list", rows);
        }, "/news-basicinfo/api/v1/announcementinfo");
        on(r -> Statements.pdf(document(r)), "/news-basicinfo/notice/announcement.pdf");
        // The finance tab's main business for last year's report, by classification: the stored share of each
        // part applied to the revenue that the stock's earnings (EPS times issued shares) and its margin give.
        on(r -> {
            Stock s = stock(r);
            JsonObject p = profile(s);
            double revenue = s.eps * s.shares / Json.num(p, "margin", 1);
            String report = (mk().current(s.market).getYear() - 1) + "-12-31";
            List<Object> list = new ArrayList<>();
            JsonObject business = p.has("business") ? p.getAsJsonObject("business") : new JsonObject();
            for (String type : business.keySet()) {
                List<Object> parts = new ArrayList<>();
                for (JsonElement e : business.getAsJsonArray(type)) {
                    double share = e.getAsJsonArray().get(1).getAsDouble();
                    parts.add(m("mainbusiness", e.getAsJsonArray().get(0).getAsString(), "income", Math.round(revenue * share),
                            "rate", share * 100, "curr_name", s.currency()));
                }
                list.add(m("classification", type, "lst_report", List.of(report), "lst_mainbusiness", List.of(m("list", parts))));
            }
            return m("list", list);
        }, "/financial-service/api/v2/main_business");
        // The broker names of the broker seats (the warrant issuers, see MarketLists.seats): the whole list when the
        // app's stored version is older than the store's (its number of brokers), else none.
        on(r -> {
            List<Warrants.Issuer> issuers = Api.st().issuers;
            List<Object> list = new ArrayList<>();
            if (r.i("version", 0) < issuers.size()) {
                for (Warrants.Issuer i : issuers) {
                    String code = MarketLists.brokerCode(i);
                    list.add(m("id", i.id, "broker_code", code, "participant_id", code, "participant_id_settle", code,
                            "traditional_full_name", i.name, "english_full_name", i.name, "traditional_abb_name", i.name,
                            "simplified_abb_name", i.name, "english_abb_name", i.name, "participant_name_settle", i.name));
                }
            }
            return m("version", issuers.size(), "brokerList", list);
        }, "/news-configserver/api/v1/query/broker_release_list");
    }

    /** The stock's notices of the request's type (0 all), newest first, num from index. */
    static List<JsonObject> notices(Stock s, Req r) {
        int type = r.i("type", 0);
        List<JsonObject> notices = new ArrayList<>();
        for (JsonElement e : list(profile(s), "notices")) {
            JsonObject n = e.getAsJsonObject();
            if (type == 0 || Json.num(n, "type", 0) == type) notices.add(n);
        }
        notices.sort(Comparator.comparing((JsonObject n) -> Json.str(n, "date")).reversed());
        return StubServer.page(notices, r.i("index", 0), r.i("num", 30));
    }

    /** The notice's document at the stand-in, found again by its stock and date: a PDF where the store says so, else a web page. */
    static String link(Req r, Stock s, JsonObject n) {
        return r.base + "/news-basicinfo/notice/announcement." + (n.has("pdf") ? "pdf" : "html") + "?stock=" + s.id()
                + "&date=" + URLEncoder.encode(Json.str(n, "date"), StandardCharsets.UTF_8);
    }

    /** The lines of the notice that the request's stock and date name: its title, the company, its source and time. */
    static List<String> document(Req r) throws ApiError {
        Stock s = stock(r);
        for (JsonElement e : list(profile(s), "notices")) {
            JsonObject n = e.getAsJsonObject();
            if (Json.str(n, "date").equals(r.s("date"))) return List.of(Json.str(n, "title"), s.name + " (" + s.code + ")", Json.str(n, "media") + " " + Json.str(n, "date"));
        }
        throw new ApiError(100404, "No such announcement");
    }

    /** A stored dividend: its payout ratio applied to the stock's EPS. */
    static String perShare(Stock s, JsonObject d) {
        return String.format(Locale.ROOT, "%s %.2f per share", s.currency(), s.eps * Json.num(d, "payout", 0));
    }

    /** The stock that the request's stock id (market and code, e.g. hk00801) names. */
    static Stock stock(Req r) throws ApiError {
        return stock(r.s("stock"));
    }

    /** The stock that a stock id names. */
    static Stock stock(String id) throws ApiError {
        Stock s = mk().byId.get(String.valueOf(id));
        if (s == null) throw new ApiError(100404, "Unknown security " + id);
        return s;
    }

    /** The industry plate of the store that holds the stock; null if none. */
    static Stock plate(Stock s) {
        Stock plate = null;
        for (Stock c : mk().plates) if (c.members.contains(s.id())) plate = c;
        return plate;
    }

    static JsonObject profile(Stock s) {
        JsonObject all = Api.st().profiles;
        return all != null && all.has(s.id()) ? all.getAsJsonObject(s.id()) : new JsonObject();
    }

    static Iterable<JsonElement> list(JsonObject o, String key) {
        return o.has(key) ? o.getAsJsonArray(key) : List.of();
    }
}
