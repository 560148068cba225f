// Part of the stand-in for the app's servers (see StubServer): the news paths besides Api's lists, that is the
// news tabs of a market, the user's collected news and the feedback on a recommended item; the exchange rates.
package server.stub;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import server.stub.Market.Stock;

import static server.stub.Json.m;
import static server.stub.StubServer.on;

final class News {

    /** The news tabs by the tab id that the app's news screen gives them: 1002 US, 1003 Shanghai and Shenzhen. */
    private static final Map<Integer, String> TABS = Map.of(1002, "us", 1003, "cn");

    static void register() {
        // The stock screens' exchange rates from the store's: CNY per 100 units, as bought, sold, middle and booked.
        on(r -> {
            List<Object> list = new ArrayList<>();
            for (String c : String.valueOf(r.s("currencys")).split(",")) {
                if (!Store.HKD_RATE.containsKey(c)) continue;
                double v = Math.round(Store.rate(c, "CNY") * 10000) / 100.0;
                list.add(m("currency", c, "rate", Json.GSON.toJson(m("pj" + c, List.of(v, v, v, v)))));
            }
            return m("list", list);
        }, "/news-basicinfo/api/v1/currency");
        // A tab's news: about the tab's market, older than the last row shown (release_time, 0 for the newest).
        on(r -> {
            Set<String> ids = new HashSet<>();
            for (Stock s : Api.mk().stocks) if (TABS.getOrDefault(r.i("tab_id", 0), "").equals(tabMarket(s))) ids.add(s.id());
            long before = (long) r.d("release_time", 0);
            return m("newsBeanList", Api.news(ids, before <= 0 ? Long.MAX_VALUE : before, 20));
        }, "/news-recommend/api/v1/tabnews");
        // The user's collection, newest collected first, paged by offset and pagesize.
        on(r -> {
            Store.Account a = r.need();
            List<Object> list = new ArrayList<>();
            synchronized (a) {
                for (String id : a.collected) {
                    JsonObject n = find(id);
                    if (n != null) list.add(0, m("newsid", id, "title", Json.str(n, "title"), "source", Json.str(n, "source"),
                            "release_time", Api.publishTime(n), "image_url", List.of(), "skip_type", 1));
                }
            }
            return m("list", StubServer.page(list, r.i("offset", 0), r.i("pagesize", 30)));
        }, "/news-msgdisplay/api/v1/collectlist");
        // Collects (collectflag true) or removes the news ids, joined by '|'.
        on(r -> {
            Store.Account a = r.need();
            synchronized (a) {
                for (String id : String.valueOf(r.s("newsids")).split("\\|")) {
                    if (!Boolean.parseBoolean(r.s("collectflag"))) a.collected.remove(id);
                    else if (find(id) != null) a.collected.add(id);
                }
            }
            return null;
        }, "/news-msgdisplay/api/v1/collect");
        on(r -> {
            if (r.user == null) return m("collectflag", false);
            synchronized (r.user) {
                return m("collectflag", r.user.collected.contains(r.s("newsid")));
            }
        }, "/news-msgdisplay/api/v1/judgecollect");
        // "Not interested": the item leaves the user's recommendations (recommendnewsbylang).
        on(r -> {
            if (find(r.s("newsId")) == null) throw new StubServer.ApiError(400404, "No such news");
            synchronized (Api.st().disliked) {
                Api.st().disliked.add(r.s("newsId"));
            }
            return null;
        }, "/news-msgdisplay/api/v1/feedback");
    }

    /** The news tab's market of a stock: us, or cn for Shanghai and Shenzhen; null for the others. */
    static String tabMarket(Stock s) {
        return s.market.equals("us") ? "us" : s.market.equals("sh") || s.market.equals("sz") ? "cn" : null;
    }

    static JsonObject find(String id) {
        for (JsonObject n : Api.st().news) if (Json.str(n, "newsId").equals(id)) return n;
        return null;
    }
}
