// Part of the stand-in for the app's servers (see StubServer): the quote, search, rank, watchlist,
// price warning, news and configuration paths.
package server.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.MessageDigest;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.ToDoubleFunction;

import server.stub.Market.Stock;
import server.stub.StubServer.ApiError;
import server.stub.StubServer.Req;

import static server.stub.Json.m;
import static server.stub.StubServer.on;

final class Api {

    /**
     * Reads the static StubServer.store on every call rather than keeping a copy, so a store
     * swapped in later is seen at once.
     */
    static Store st() {
        return StubServer.store;
    }

    static Market mk() {
        return st().market;
    }

    /**
     * Tries the market's own list first and warrants second; when neither knows the pair, ApiError
     * 100404 names market and symbol run together.
     */
    static Stock stock(String market, String symbol) throws ApiError {
        Stock s = mk().find(market, symbol);
        if (s == null) s = Warrants.stock(market, symbol);
        if (s == null) throw new ApiError(100404, "Unknown security " + market + symbol);
        return s;
    }

    static Stock stock(JsonElement id) throws ApiError {
        // A null or non-object id is read as an empty object, so the lookup runs with a null
        // market and symbol.
        JsonObject o = id != null && id.isJsonObject() ? id.getAsJsonObject() : new JsonObject();
        return stock(Json.str(o, "market"), Json.str(o, "symbol"));
    }

    static void register() {
        // The global config points every service URL at the base of the request it answers, and
        // the push connection at localhost on the push port.
        on(r -> m("version", 1, "server_urls", urls(r.base), "tcp_connect_ips", List.of(m("ip", "127.0.0.1:" + StubServer.pushPort())),
                "parameter", null), "/news-configserver/api/v1/query/globalcfg");
        // Removes the scheme and any trailing port from the base and appends the push port, so a
        // base with host h and port 8080 gives h and the push port.
        on(r -> m("masterAddr", r.base.replaceFirst("^http://", "").replaceFirst(":\\d+$", "") + ":" + StubServer.pushPort()),
                "/quotes-tcpslb/api/v1/tcpnodes");

        // Quotes each listed security at the requested level. A pair the market does not know is
        // tried as an option, then as a warrant. Ids that none of them price are left out of the
        // list instead of failing the request.
        on(r -> {
            List<Object> list = new ArrayList<>();
            for (JsonElement e : r.arr("list")) {
                String market = Json.str(e.getAsJsonObject(), "market"), symbol = Json.str(e.getAsJsonObject(), "symbol");
                Stock s = mk().find(market, symbol);
                Map<String, Object> q = s != null ? mk().quote(s, r.i("level", 0)) : Options.quote(symbol, r.i("level", 0));
                if (q == null) q = Warrants.quote(market, symbol, r.i("level", 0));
                if (q != null) list.add(q);
            }
            return m("list", list);
        }, "/quotes-dataservice-app/api/v3/detail");
        // Only the first of the comma-separated codes is looked up, trimmed; an unknown one fails
        // the request with 100404.
        on(r -> m("stock", Market.stockJson(stock(r.s("market"), r.s("codes").split(",")[0].trim()))),
                "/quotes-dataservice-app/api/v2-2/info");
        // Status is looked up by Stock.id(). Unknown ids are skipped, and each known one reports
        // trading status 0 with its snapshot's time.
        on(r -> {
            List<Object> list = new ArrayList<>();
            for (JsonElement e : r.arr("list")) {
                String id = e.getAsString();
                Stock s = mk().byId.get(id);
                if (s != null) list.add(m("stock", Market.stockJson(s), "trading_status", 0, "time", mk().snap(s).time));
            }
            return m("list", list);
        }, "/quotes-dataservice-app/api/v2-1/status");
        // count defaults to 200 and is capped at 1000. type defaults to 7, and start and direction
        // default to 0.
        on(r -> {
            Stock s = stock(r.s("market"), r.s("symbol"));
            return m("priceBase", s.digits(), "market", s.market, "code", s.code, "list", mk().kline(s, r.i("type", 7), (long) r.d("start", 0), r.i("direction", 0),
                    Math.min(1000, r.i("count", 200))));
        }, "/quotes-dataservice-app/api/v3/kline");
        on(r -> {
            Stock s = stock(r.s("market"), r.s("symbol"));
            List<Object> list = new ArrayList<>();
            // Each recent day is cut at the minutes done so far (doneIn), and the days are joined
            // into one flat list.
            for (Market.Day d : mk().recentDays(s, r.i("days", 1))) list.addAll(mk().timeshare(s, d, mk().doneIn(s, d), 100000));
            return m("days", r.i("days", 1), "priceBase", s.digits(), "type", r.i("type", 0), "list", list);
        }, "/quotes-dataservice-app/api/v3/seltalix");
        on(r -> {
            Stock s = stock(r.s("market"), r.s("symbol"));
            List<Object> list = new ArrayList<>();
            for (Market.Day d : mk().recentDays(s, r.i("days", 1))) {
                // Same series as the route above, but one entry per day, keyed by the requested
                // session number as text.
                list.add(m(String.valueOf(r.i("session", 0)), mk().timeshare(s, d, mk().doneIn(s, d), 100000)));
            }
            return m("days", r.i("days", 1), "priceBase", s.digits(), "session", r.i("session", 0), "list", list);
        }, "/quotes-dataservice-app/api/v3-1/seltalix");
        // Unknown securities are dropped. The outer priceBase is fixed at 3, while each entry
        // carries its own stock's digits.
        on(r -> {
            List<Object> list = new ArrayList<>();
            for (JsonElement e : r.arr("list")) {
                Stock s = mk().find(Json.str(e.getAsJsonObject(), "market"), Json.str(e.getAsJsonObject(), "symbol"));
                if (s == null) continue;
                List<Object> points = new ArrayList<>();
                for (Market.Day d : mk().recentDays(s, r.i("days", 1))) points.addAll(mk().timeshare(s, d, mk().doneIn(s, d), 1));
                list.add(m("id", s.id(), "priceBase", s.digits(), "list", points));
            }
            return m("days", r.i("days", 1), "priceBase", 3, "list", list);
        }, "/quotes-dataservice-app/api/v3/batchtimesharing");
        on(r -> {
            Stock s = stock(r.s("market"), r.s("symbol"));
            long start = (long) r.d("start", 0);
            // Returns up to 500 ticks from the start sequence, 50 when count is absent.
            List<Object> list = mk().ticks(s, start, Math.min(500, r.i("count", 50)));
            // The start asked for comes back: the app drops an answer to another request.
            return m("startSeqId", start, "priceBase", s.digits(), "list", list);
        }, "/quotes-dataservice-app/api/v3/tick");
        on(r -> {
            Stock s = stock(r.p.get("id"));
            JsonObject ctx = r.obj("pageCtx");
            // Paging state travels in pageCtx. The next context carries the first returned tick's
            // seqId, hasMore holds while that id is above 1, and an empty page gives seq 0 and no
            // more.
            List<Object> list = mk().ticks(s, (long) Json.num(ctx, "seq", 0), Math.min(500, r.i("count", 50)));
            // The tick maps must hold seqId as a Long for this cast.
            long first = list.isEmpty() ? 0 : (Long) ((Map<?, ?>) list.get(0)).get("seqId");
            return m("priceBase", s.digits(), "hasMore", first > 1, "pageCtx", m("seq", first, "from", 0, "session", r.i("session", 0)), "list", list);
        }, "/quotes-dataservice-app/api/v3-1/tick");
        // Shared by the order-book and depth-chart routes. Depth defaults to 10 levels for hk and
        // 20 elsewhere, and is clamped to 1..40, so 0 gives 1 and 100 gives 40.
        StubServer.Handler book = r -> {
            Stock s = stock(r.s("market"), r.s("symbol"));
            Market.Snap q = mk().snap(s);
            int levels = Math.max(1, Math.min(40, r.i("depth", s.market.equals("hk") ? 10 : 20)));
            return m("type", r.i("type", 0), "priceBase", s.digits(), "time", q.time, "list", mk().book(s, q, levels).get("position_list"));
        };
        on(book, "/quotes-dataservice-app/api/v1/depthorderbook", "/quotes-dataservice-app/api/v1/depthchart");

        // The crypto quote service: quotes (QuoteInfo with cryptos_quote_data) by id and as a rank,
        // ticks, K-lines of one pair or several, and the minute series of the last 24 hours.
        on(r -> {
            List<Object> list = new ArrayList<>();
            for (JsonElement e : r.arr("list")) {
                Stock s = mk().find(Json.str(e.getAsJsonObject(), "market"), Json.str(e.getAsJsonObject(), "symbol"));
                // Only ids naming a crypto pair are quoted; the rest are skipped silently.
                if (s != null && s.crypto()) list.add(mk().cryptoQuote(s));
            }
            return m("list", list);
        }, "/quotes-bt-qtservice/api/v1/realtime");
        on(Api::cryptoRank, "/quotes-bt-qtservice/api/v1/rank");
        on(r -> {
            Stock s = stock(r.p.get("id"));
            long start = (long) r.d("start", 0);
            List<Object> list = mk().ticks(s, start, Math.min(500, r.i("count", 50)));
            // Adds text copies to each tick map in place: price formatted to the pair's decimals
            // by Market.dec, and volume as it is.
            for (Object o : list) {
                @SuppressWarnings("unchecked") Map<String, Object> t = (Map<String, Object>) o;
                t.put("price_str", Market.dec(s, (Double) t.get("price")));
                t.put("volume_str", String.valueOf(t.get("volume")));
            }
            // The start asked for comes back as statrtId: the app drops an answer to another request.
            return m("statrtId", start, "priceBase", s.digits(), "list", list);
        }, "/quotes-bt-qtservice/api/v1/tick");
        on(r -> {
            Stock s = stock(r.p.get("id"));
            return m("priceBase", s.digits(), "market", s.market, "code", s.code, "list", cryptoKline(s, r.p));
        }, "/quotes-bt-qtservice/api/v1/kline");
        on(r -> {
            // Bars are keyed by pair id. A repeated id keeps only its last params, and any unknown
            // id fails the whole batch.
            Map<String, Object> bars = m();
            for (JsonElement e : r.arr("params")) {
                Stock s = stock(e.getAsJsonObject().get("id"));
                bars.put(s.id(), cryptoKline(s, e.getAsJsonObject()));
            }
            return m("list", bars);
        }, "/quotes-bt-qtservice/api/v1/batchkline");
        on(r -> {
            // Type 5 asks for 288 bars of kline type 2; any other type asks for 1440 bars of type
            // 1, both from the latest. 288 five-minute or 1440 one-minute bars each span 24 hours.
            boolean five = r.i("type", 1) == 5;
            List<Object> list = new ArrayList<>();
            for (JsonElement e : r.arr("list")) {
                Stock s = stock(e);
                list.add(m("priceBase", s.digits(), "market", s.market, "code", s.code,
                        "list", mk().kline(s, five ? 2 : 1, 0, 0, five ? 288 : 1440)));
            }
            return m("list", list);
        }, "/quotes-bt-qtservice/api/v1/batchtimeseries");
        on(Api::rank, "/quotes-dataservice-app/api/v2-2/rank");
        on(Api::search, "/quotes-search/api/v4-2/stocks");
        on(Api::searchAll, "/quotes-search/api/v1/search");
        on(r -> {
            // The ten most searched securities, ties broken by the snapshot's turnover amount.
            // reversed() applies to the combined comparator, so both keys sort descending.
            // search() raises the counts.
            List<Stock> all = new ArrayList<>(mk().stocks);
            all.sort(Comparator.comparingInt((Stock s) -> s.searches).thenComparingDouble(s -> mk().snap(s).amount).reversed());
            List<Object> list = new ArrayList<>();
            for (Stock s : all.subList(0, Math.min(10, all.size()))) list.add(Market.stockJson(s));
            return m("list", list);
        }, "/quotes-search/api/v2-3/top", "/quotes-search/api/v2-2/top", "/quotes-marketing/api/v2/search/top");

        on(Api::getGroups, "/quotes-selfstock/api/v2/getgroup");
        on(Api::setGroups, "/quotes-selfstock/api/v2/setgroup");

        // A plain rule needs a condition and a value; a form rule needs only its show type.
        on(r -> addRule(r, false), "/quotes-stock-alerts-front/api/v1/create/stockntfrule");
        on(r -> addRule(r, true), "/quotes-stock-alerts-front/api/v1/create/stockformrule");
        on(Api::updateRule, "/quotes-stock-alerts-front/api/v1/update/stockntfrule", "/quotes-stock-alerts-front/api/v1/update/stockformrule");
        on(Api::deleteRules, "/quotes-stock-alerts-front/api/v1/del/rules");
        on(r -> warnings(r.need(), stock(r.s("stockMarket"), r.s("stockCode"))), "/quotes-stock-alerts-front/api/v1/get/rules");
        on(r -> {
            Store.Account a = r.need();
            List<Object> list = new ArrayList<>();
            synchronized (a) {
                // Only stocks that still hold at least one rule are listed; deleting every rule of
                // a stock keeps its key with an empty list.
                for (String id : a.rules.keySet()) if (!a.rules.get(id).isEmpty()) list.add(warnings(a, mk().byId.get(id)));
            }
            return m("stocklist", list);
        }, "/quotes-stock-alerts-front/api/v1/getall/rules");

        on(r -> {
            int from = r.i("offset", 0), size = r.i("pagesize", 20);
            String market = r.s("market"); // the flash tab's market: hk, us or a (Shanghai and Shenzhen)
            Set<String> ids = market == null ? null : new HashSet<>();
            // For tab a, a stock counts when News.tabMarket gives cn, besides any stock whose
            // market is literally a.
            if (ids != null) for (Stock s : mk().stocks) if (market.equals(s.market) || market.equals("a") && "cn".equals(News.tabMarket(s))) ids.add(s.id());
            // Fetches the first offset+size items and pages from offset. Offset 20 with size 20
            // asks news() for 40 and returns items 20 to 39, and the next offset is capped at the
            // list's length.
            List<Object> list = news(ids, Long.MAX_VALUE, from + size);
            return m("newsFlashList", StubServer.page(list, from, size), "offset", Math.min(list.size(), from + size));
        }, "/news-msgdisplay/api/v1/7x24list");
        on(r -> {
            // last_score is a publish time in ms, since news() sets score to it; 0 or less starts
            // from the newest.
            long last = (long) r.d("last_score", 0);
            List<Object> list = news(null, last <= 0 ? Long.MAX_VALUE : last, Integer.MAX_VALUE);
            synchronized (st().disliked) {
                // Disliked items are removed before the first 10 are taken, so a page can still
                // hold 10.
                list.removeIf(n -> st().disliked.contains(((Map<?, ?>) n).get("newsId")));
            }
            return m("newsBeanList", StubServer.page(list, 0, 10));
        }, "/news-recommend/api/v1/recommendnewsbylang");
        on(r -> {
            long last = (long) r.d("lastTime", 0);
            // lastTime of 0 or less starts from the newest, and only news about this one stock id
            // is kept.
            List<Object> list = news(Set.of(r.s("stock")), last <= 0 ? Long.MAX_VALUE : last, r.i("pageSize", 20));
            for (Object o : list) { // a stock's news as StockNews reads it
                @SuppressWarnings("unchecked") Map<String, Object> n = (Map<String, Object>) o;
                // The same item also goes out under the key names newsid and release_time.
                n.put("newsid", n.get("newsId"));
                n.put("release_time", n.get("publishTime"));
            }
            return m("list", list);
        }, "/news-relatedwithstock/api/v1/query/individualbylang");
        on(r -> {
            List<Object> list = new ArrayList<>();
            // Titles only, up to limit (5 by default), each under news_id.
            for (Object o : news(Set.of(String.valueOf(r.s("stock"))), Long.MAX_VALUE, r.i("limit", 5))) {
                Map<?, ?> n = (Map<?, ?>) o;
                list.add(m("news_id", n.get("newsId"), "title", n.get("title"), "publishTime", n.get("publishTime")));
            }
            return m("list", list);
        }, "/news-relatedwithstock/api/v1/query/selected");
        on(r -> {
            Set<String> ids = new HashSet<>();
            Store.Account a = r.need();
            synchronized (a) {
                // Ids are built as market plus symbol from every stock of every watchlist group.
                // An account without groups gets only news with no filter match, that is none.
                if (a.groups != null) for (JsonElement g : a.groups) {
                    for (JsonElement s : g.getAsJsonObject().getAsJsonArray("list")) {
                        ids.add(Json.str(s.getAsJsonObject(), "market") + Json.str(s.getAsJsonObject(), "symbol"));
                    }
                }
            }
            JsonObject last = News.find(r.s("articleId")); // the page after the last row shown
            // The given article is looked up, and only items published before it follow; an
            // unknown or absent id starts from the newest.
            return m("newsBeanList", news(ids, last == null ? Long.MAX_VALUE : publishTime(last), r.i("pageSize", 20)));
        }, "/news-relatedwithstock/api/v1/query/selfselectnewsbylang");

        on(r -> {
            Store.Account a = r.need();
            synchronized (a) {
                // The old password is checked only when one is set, so an account without a
                // password sets its first here.
                if (a.password != null && !a.password.equals(st().decrypt(r.s("oldPassword")))) throw new ApiError(300702, "Incorrect password");
                a.password = st().decrypt(r.s("password"));
            }
            // Every session of the account is dropped, the caller's included, so each device must
            // log in again.
            st().sessions.values().removeIf(x -> x == a);
            return null;
        }, "/intel-trade/api/user/update-login-password/v1");
        on(r -> m("uuid", st().guestUuid(), "ip", "127.0.0.1"), "/intel-trade/api/user/guests/v1");
        on(r -> {
            // The broker's functions follow from what it holds: the markets it quotes, the currencies its accounts trade.
            Map<String, Boolean> function = new java.util.TreeMap<>();
            // Translates the store's market codes and currencies into the names the function keys
            // use; any other market code is used as it stands.
            Map<String, String> names = Map.of("sh", "zht", "sz", "zht", "cryptoosl", "cryptos_osl", "HKD", "hk", "USD", "us", "CNY", "cn");
            for (Stock s : mk().stocks) {
                function.put("market_" + names.getOrDefault(s.market, s.market), true);
                function.put("optional_" + names.getOrDefault(s.market, s.market), true);
            }
            if (function.containsKey("market_zht") && function.containsKey("market_hk")) function.put("market_hkgt", true); // southbound Stock Connect (StockConnect): it quotes both sides
            for (JsonObject n : st().news) for (JsonElement e : n.getAsJsonArray("stocks")) { // flash news (7x24list) in the markets its news is about
                Stock s = mk().byId.get(e.getAsString());
                if (s != null) function.put("news_fast_" + names.getOrDefault(s.market, s.market), true);
            }
            // Trading functions come from the currencies any account holds cash in. CNY gets no
            // market-order entry.
            for (Store.Account a : st().accounts) for (String c : a.cash.keySet()) {
                function.put("trade_account_" + names.get(c), true);
                function.put("condition_" + names.get(c) + "mkt", true); // condition orders (TradeApi.createCond) in every market it trades
                function.put("order_limit_" + names.get(c), true); // the plain orders TradeApi.create takes: limit, and market where the form offers it
                if (!c.equals("CNY")) function.put("order_market_" + names.get(c), true);
            }
            if (function.containsKey("market_cryptos_osl")) for (String t : new String[]{"limit", "market"}) function.put("order_" + t + "_cryptos_osl", true);
            if (st().accounts.stream().anyMatch(OrgLogin::org)) function.put("login_investor", true); // the login screen's organisation entry
            if (!Warrants.rows().isEmpty()) { // the warrant page and the issuers' scores, where it prices warrants
                function.put("market_warrant", true);
                function.put("market_warrant_score", true);
            }
            // the condition types TradeApi.createCond takes: 3x and 4x, each rises to / falls to a trigger price, stop loss, two-way limit
            for (String p : new String[]{"ayers", "hs"})
                for (String t : new String[]{"rises_to_trigger_price", "falls_to_trigger_price", "stop_loss_call", "twoway_limit_order"}) function.put(p + "_condition_" + t, true);
            // Config.offer receives the map before the version is taken, so any entry it adds or
            // changes counts in the version.
            Config.offer(function);
            // The version is the map's hashCode masked to 16 bits, giving 0..65535. It moves with
            // the set of keys, barring collisions.
            return m("appType", 54, "function", function, "version", function.hashCode() & 0xffff);
        }, "/broker/api/list-broker-function");
        on(r -> {
            // Works on a deep copy so the per-request URLs are not written into the stored broker
            // object.
            JsonObject info = st().broker.deepCopy();
            info.addProperty("officialSite", r.base);
            info.addProperty("onlineServiceUrl", r.base + "/service.html");
            return info;
        }, "/intel-trade/api/config/get-broker-info/v1");
        // An update only when the release held is newer than the version code that the app sends (header X-Type).
        on(r -> {
            JsonObject out = st().release.deepCopy();
            String sent = r.header("X-Type");
            // update is true only when versionCode exceeds the header's number. versionCode 12
            // against X-Type 11 gives true, against 12 false. Without the header, any positive
            // versionCode counts as newer.
            out.addProperty("update", Json.num(out, "versionCode", 0) > (sent == null ? 0 : Integer.parseInt(sent.trim())));
            out.addProperty("filePath", r.base + "/" + Json.str(out, "file")); // where the app downloads it from
            // systemTime comes from the market's clock, not from System time.
            out.addProperty("systemTime", mk().clock.millis());
            return out;
        }, "/config-manager/api/check-app-update/v1");

        // Login devices: each login through the stand-in, the latest per device whose session is still open, under the name given.
        on(r -> {
            Store.Account a = r.need();
            Map<String, Object> latest = new java.util.LinkedHashMap<>();
            synchronized (a) {
                // Logins whose token no longer maps to this account are skipped. A later login of
                // the same device replaces the earlier one's value but keeps the position the
                // device first took in the LinkedHashMap.
                for (Map<String, Object> l : a.logins) if (st().sessions.get(l.get("token")) == a) latest.put((String) l.get("deviceID"), device(a, l));
            }
            // A broker without maxLoginDevices reports 0.
            return m("tokenRespVOList", latest.values(), "maxLoginCount", (int) Json.num(st().broker, "maxLoginDevices", 0));
        }, "/intel-trade/api/user/getOnlineTokens/v1");
        on(r -> {
            Store.Account a = r.need();
            List<Object> list = new ArrayList<>();
            synchronized (a) {
                // Inserting each match at index 0 reverses the stored order of logins. A missing
                // or empty deviceId lists every device.
                for (Map<String, Object> l : a.logins) if (r.s("deviceId") == null || r.s("deviceId").isEmpty() || r.s("deviceId").equals(l.get("deviceID"))) list.add(0, device(a, l));
            }
            return m("list", list);
        }, "/intel-trade/api/user/listLoginLog/v1");
        on(r -> {
            Store.Account a = r.need();
            // A missing or blank name fails with 400001. The name is stored trimmed, keyed by the
            // deviceId as sent.
            if (r.s("deviceName") == null || r.s("deviceName").trim().isEmpty()) throw new ApiError(400001, "A device name is required");
            synchronized (a) {
                a.deviceNames.put(r.s("deviceId"), r.s("deviceName").trim());
            }
            return null;
        }, "/intel-trade/api/user/modifyDeviceName/v1");
        on(r -> {
            Store.Account a = r.need();
            synchronized (a) {
                // Ends every session opened from that device by removing its tokens. The login
                // records stay, so the log still lists them.
                for (Map<String, Object> l : a.logins) if (java.util.Objects.equals(l.get("deviceID"), r.s("deviceId"))) st().sessions.remove(l.get("token"));
            }
            return null;
        }, "/intel-trade/api/user/kickout/v1");

        TradeApi.register();
        Warrants.register();
        Screener.register();
        Monitor.register();
        OrgLogin.register();
        Ipo.register();
    }

    /** A login as the device lists show it: the name given to the device, else the one it sent. */
    private static Map<String, Object> device(Store.Account a, Map<String, Object> login) {
        // Copies the login without its token, leaving the token out of both device lists. A name
        // set through modifyDeviceName wins over the one sent at login, and ipDetails is also
        // given under the key ippDetails.
        Map<String, Object> d = new java.util.LinkedHashMap<>(login);
        d.remove("token");
        d.put("deviceName", a.deviceNames.getOrDefault(login.get("deviceID"), (String) login.get("name")));
        d.put("name", d.get("deviceName"));
        d.put("ippDetails", login.get("ipDetails"));
        return d;
    }

    private static Map<String, Object> urls(String base) {
        Map<String, Object> urls = m();
        // Every service centre, inner or not, points at the same base with no extra IPs.
        for (String k : new String[]{"jy_center", "jy_center_inner", "quote_info_center", "wj_center", "static_page", "static_page_inner"}) {
            urls.put(k, m("url", base, "ips", List.of()));
        }
        return urls;
    }

    // ---- rank and search ----------------------------------------------------------------------

    /** Sort keys of the rank requests, by sort type; unknown types sort by change rate. */
    private static final Map<Integer, String> SORT_FIELDS = new HashMap<>();

    static {
        // A flat list read two at a time: a sort type, then the quote_data field it sorts on.
        String[] pairs = {"1", "roc", "2", "now", "4", "change", "5", "turnover_rate", "10", "amp", "11", "volume_ratio",
                "12", "volume", "14", "pe", "15", "amount", "16", "market_value", "20", "pctChg5day", "21", "pctChg1year",
                "40", "high", "61", "netInflow", "62", "mainInflow", "22", "ipo_list_date", "23", "ipo_issue_price", "24", "ipo_firstday_close",
                "25", "ipo_accu_roc", "26", "ipo_firstday_roc", "27", "ipo_list_days", "28", "greyRoc", "29", "winningRate"};
        for (int i = 0; i < pairs.length; i += 2) SORT_FIELDS.put(Integer.parseInt(pairs[i]), pairs[i + 1]);
    }

    /**
     * A null or empty market gives every stock. hs or cn give every stock outside hk, us and the
     * crypto pairs, since && binds tighter than ||. Other names match the market
     * case-insensitively.
     */
    static List<Stock> inMarket(String market) {
        List<Stock> list = new ArrayList<>();
        for (Stock s : mk().stocks) {
            if (market == null || market.isEmpty() || s.market.equalsIgnoreCase(market)
                    || (market.equalsIgnoreCase("hs") || market.equalsIgnoreCase("cn")) && !s.market.equals("hk") && !s.market.equals("us") && !s.crypto()) {
                list.add(s);
            }
        }
        return list;
    }

    static List<Stock> plates(String market) {
        List<Stock> list = new ArrayList<>();
        // A null market is compared as the text null instead of throwing.
        for (Stock p : mk().plates) if (p.market.equalsIgnoreCase(String.valueOf(market))) list.add(p);
        return list;
    }

    private static Object rank(Req r) {
        List<Object> out = new ArrayList<>();
        for (JsonElement e : r.arr("codelist")) {
            JsonObject q = e.getAsJsonObject();
            String code = String.valueOf(Json.str(q, "code"));
            // sorttype defaults to 1 (roc). sortdirection 1 passes true to StubServer.order, the
            // same flag cryptoRank uses for descending.
            int sort = (int) Json.num(q, "sorttype", 1), dir = (int) Json.num(q, "sortdirection", 1);
            int from = (int) Json.num(q, "from", 0), count = (int) Json.num(q, "count", 20), level = (int) Json.num(q, "level", 0);
            // INDUSTRY_ALL lists the market's plates, a plate's code its members, an index's (<code>_ALL, a US one's
            // IndexComp_<code>) its members; concepts have none.
            Stock plate = mk().find(Json.str(q, "market"), code.replaceFirst("^IndexComp_|_ALL$", ""));
            // Chosen in this order: NEW_ALL gives Ipo's listed stocks, INDUSTRY_ALL the market's
            // plates, a found plate with members its parts, any other code containing CONCEPT
            // nothing, and the rest Kinds.ranked.
            List<Stock> stocks = code.equals("NEW_ALL") ? Ipo.listed(Json.str(q, "market")) : code.equals("INDUSTRY_ALL") ? plates(Json.str(q, "market")) : plate != null && plate.members != null ? mk().parts(plate)
                    : code.contains("CONCEPT") ? new ArrayList<>() : Kinds.ranked(code, Json.str(q, "market"));
            Map<String, Map<String, Object>> quotes = new HashMap<>();
            // Each quote is built once and passed through Ipo.listing. The sort, the page and the
            // breadth counts all read it from this map.
            for (Stock s : stocks) quotes.put(s.id(), Ipo.listing(s, mk().quote(s, level)));
            String field = SORT_FIELDS.getOrDefault(sort, "roc");
            // The sort key is the chosen field of the quote's quote_data map, read as a Number.
            ToDoubleFunction<Stock> key = s -> ((Number) ((Map<?, ?>) quotes.get(s.id()).get("quote_data")).get(field)).doubleValue();
            stocks.sort(StubServer.order(Comparator.comparingDouble(key), dir == 1));
            List<Object> datas = new ArrayList<>();
            for (Stock s : StubServer.page(stocks, from, count)) datas.add(quotes.get(s.id()));
            // The list's breadth: rising, falling and unchanged counts, and 20 change buckets whose groups the app
            // labels <-7, -7~-5, -5~-2, -2~0 (0-9) and 0~2, 2~5, 5~7, >7 % (10-19); each stock goes to its group's first.
            int[] n = new int[5];
            // Boxed so that List.of(details) gives a list of 20 counts, not a one-element list
            // holding an array.
            Integer[] details = new Integer[20];
            java.util.Arrays.fill(details, 0);
            double[] edges = {-7, -5, -2, 0, 2, 5, 7};
            int[] first = {0, 3, 5, 7, 10, 13, 15, 17};
            for (Stock s : stocks) {
                double roc = ((Number) ((Map<?, ?>) quotes.get(s.id()).get("quote_data")).get("roc")).doubleValue();
                // n holds the rising, falling and unchanged counts, then those at +9.95 % or more
                // and at -9.95 % or less.
                n[roc > 0 ? 0 : roc < 0 ? 1 : 2]++;
                if (roc >= 9.95) n[3]++;
                if (roc <= -9.95) n[4]++;
                if (roc == 0) continue;
                // g counts the edges at or below roc. roc 3 passes -7, -5, -2, 0 and 2 and stops
                // at 5, so g is 5 and the stock goes to bucket first[5] = 13. roc -8 goes to
                // bucket 0, roc -1 to 7 and roc 8 to 17, while unchanged stocks were skipped
                // above.
                int g = 0;
                while (g < edges.length && roc >= edges[g]) g++;
                details[first[g]]++;
            }
            // total is the whole list before paging, while count is the page's size.
            out.add(m("market", Json.str(q, "market"), "code", code, "sort_type", sort, "sort_direct", dir, "from", from,
                    "count", datas.size(), "page_direct", (int) Json.num(q, "pagedirection", 0), "quoteLevel", level,
                    "total", stocks.size(), "datas", datas, "rise_num", n[0], "fall_num", n[1], "draw_num", n[2],
                    "limit_up_num", n[3], "limit_down_num", n[4], "details", List.of(details)));
        }
        return m("list", out);
    }

    /** Bars of a crypto K-line request: type, and the count bars before start (the latest when start is 0). */
    private static List<Object> cryptoKline(Stock s, JsonObject q) {
        // type defaults to 7, start 0 means from the latest, direction is fixed at 0, and count is
        // 200 by default and capped at 1000.
        return mk().kline(s, (int) Json.num(q, "type", 7), (long) Json.num(q, "start", 0), 0, Math.min(1000, (int) Json.num(q, "count", 200)));
    }

    /** Every crypto pair; "page" carries the sort column (2 price, 3 change rate, else turnover), rankSort 1 descending. */
    private static Object cryptoRank(Req r) {
        int sort = r.i("page", 1);
        // page 1, the default, and any value other than 2 or 3 sort by turnover amount.
        String field = sort == 2 ? "now" : sort == 3 ? "roc" : "amount";
        List<Map<String, Object>> quotes = new ArrayList<>();
        for (Stock s : mk().stocks) if (s.crypto()) quotes.add(mk().cryptoQuote(s));
        // The crypto quote fields are text, so each is parsed as a double to compare.
        quotes.sort(StubServer.order(Comparator.comparingDouble(
                q -> Double.parseDouble((String) ((Map<?, ?>) q.get("cryptos_quote_data")).get(field))), r.i("rankSort", 1) == 1));
        return m("list", quotes);
    }

    private static Object search(Req r) {
        // Lower-cases the query, so codes and names match regardless of case. Ids are compared as
        // they are.
        String q = String.valueOf(r.s("q")).trim().toLowerCase();
        Set<String> markets = split(r.s("mkts")), excluded = split(r.s("excludeMkts")), types = split(r.s("type1"));
        List<Object> list = new ArrayList<>();
        List<Stock> hits = new ArrayList<>();
        for (Stock s : mk().stocks) {
            // A hit is a code starting with the query, an id starting with it, or a name
            // containing it. An empty query matches nothing.
            boolean match = !q.isEmpty() && (s.code.toLowerCase().startsWith(q) || s.id().startsWith(q) || s.name.toLowerCase().contains(q));
            // mkts keeps only the listed markets and excludeMkts removes its own. type1 compares
            // the security's type1 as text, and an empty set means no filter.
            if (match && (markets.isEmpty() || markets.contains(s.market)) && !excluded.contains(s.market)
                    && (types.isEmpty() || types.contains(String.valueOf(s.type1)))) hits.add(s);
        }
        // A stable sort on a boolean key puts code-prefix hits first (false sorts before true) and
        // keeps the store's order within each group.
        hits.sort(Comparator.comparing((Stock s) -> !s.code.toLowerCase().startsWith(q)));
        for (Stock s : StubServer.page(hits, r.i("from", 0), r.i("size", 20))) {
            // Only securities returned on this page count a search, incremented under the stock's
            // own monitor.
            synchronized (s) {
                s.searches++;
            }
            list.add(Market.stockJson(s));
        }
        return m("list", list, "total", hits.size());
    }

    /** The search page: a section per wanted type (1 securities by code or name, 4 news by title), paged by offset and size. */
    private static Object searchAll(Req r) {
        String q = String.valueOf(r.s("keyword")).trim().toLowerCase();
        Set<Integer> types = new HashSet<>();
        // Both sections share the same offset and size.
        for (JsonElement e : r.arr("types")) types.add(e.getAsInt());
        int from = r.i("offset", 0), size = r.i("size", 20);
        Map<String, Object> out = m();
        // An empty keyword returns an empty map with no sections.
        if (q.isEmpty()) return out;
        if (types.contains(1)) {
            List<Stock> hits = new ArrayList<>();
            for (Stock s : mk().stocks) {
                if (s.code.toLowerCase().startsWith(q) || s.id().startsWith(q) || s.name.toLowerCase().contains(q)) hits.add(s);
            }
            hits.sort(Comparator.comparing((Stock s) -> !s.code.toLowerCase().startsWith(q)));
            List<Object> list = new ArrayList<>();
            for (Stock s : StubServer.page(hits, from, size)) list.add(m("market", s.market, "symbol", s.code, "name", s.name));
            out.put("symbol", m("list", list));
        }
        if (types.contains(4)) {
            List<Object> hits = new ArrayList<>();
            for (JsonObject n : st().news) {
                // A news item matches when its title contains the query, case folded.
                if (!String.valueOf(Json.str(n, "title")).toLowerCase().contains(q)) continue;
                hits.add(m("newsId", Json.str(n, "newsId"), "title", Json.str(n, "title"), "source", Json.str(n, "source"),
                        "time", publishTime(n)));
            }
            out.put("news", m("list", StubServer.page(hits, from, size)));
        }
        return out;
    }

    static Set<String> split(String csv) {
        Set<String> set = new HashSet<>();
        // Values are trimmed and lower-cased, and blanks are dropped. null gives an empty set,
        // which the callers read as no filter.
        if (csv != null) for (String v : csv.split(",")) if (!v.trim().isEmpty()) set.add(v.trim().toLowerCase());
        return set;
    }

    // ---- watchlist ---------------------------------------------------------------------------

    private static Object getGroups(Req r) throws Exception {
        Store.Account a = r.need();
        synchronized (a) {
            // Nothing stored, or nothing newer than the app's version: the app uploads its local changes on this code.
            if (a.groups == null || r.i("version", -1) == a.groupVersion) throw new ApiError(806916, "No newer watchlist stored, upload local changes");
            // The md5 is taken over the groups' JSON text as Gson prints it, written as two
            // lowercase hex digits per byte.
            byte[] md5 = MessageDigest.getInstance("MD5").digest(a.groups.toString().getBytes());
            StringBuilder hex = new StringBuilder();
            for (byte b : md5) hex.append(String.format("%02x", b));
            return m("version", a.groupVersion, "sortflag", a.sortflag, "md5", hex.toString(), "group", a.groups);
        }
    }

    private static Object setGroups(Req r) throws Exception {
        Store.Account a = r.need();
        synchronized (a) {
            // An upload based on an older version must fetch the current groups first.
            if (a.groups != null && r.i("version", -1) != a.groupVersion) {
                throw new ApiError(806901, "Watchlist changed elsewhere, refresh first");
            }
            JsonArray groups = new JsonArray();
            for (JsonElement g : r.arr("group")) {
                JsonObject in = g.getAsJsonObject(), out = new JsonObject();
                out.addProperty("gid", (int) Json.num(in, "gid", 0));
                out.addProperty("gname", Json.str(in, "gname"));
                JsonArray list = new JsonArray();
                JsonElement stocks = in.get("list");
                if (stocks != null && stocks.isJsonArray()) for (JsonElement s : stocks.getAsJsonArray()) {
                    JsonObject so = s.getAsJsonObject(), item = new JsonObject();
                    // Each stock is rebuilt from symbol, or else code, plus market, sort as a
                    // number and the three type fields as ints (0 when absent). Any other field is
                    // dropped.
                    item.addProperty("symbol", Json.str(so, so.has("symbol") ? "symbol" : "code"));
                    item.addProperty("market", Json.str(so, "market"));
                    item.addProperty("sort", Json.num(so, "sort", 0));
                    for (String k : new String[]{"type1", "type2", "type3"}) item.addProperty(k, (int) Json.num(so, k, 0));
                    list.add(item);
                }
                out.add("list", list);
                groups.add(out);
            }
            a.groups = groups;
            // A missing sortflag keeps the stored one.
            a.sortflag = r.i("sortflag", a.sortflag);
            a.groupVersion++;
            return m("version", a.groupVersion);
        }
    }

    // ---- price warnings ----------------------------------------------------------------------

    private static Object addRule(Req r, boolean form) throws Exception {
        Store.Account a = r.need();
        Stock s = stock(r.s("stockMarket"), r.s("stockCode"));
        JsonArray items = r.arr("stockNtfs");
        // Rules come in the stockNtfs array; an empty array makes the request itself the single
        // rule.
        if (items.size() == 0) items.add(r.p);
        synchronized (a) {
            List<Map<String, Object>> rules = a.rules.computeIfAbsent(s.id(), k -> new ArrayList<>());
            for (JsonElement e : items) {
                JsonObject o = e.getAsJsonObject();
                // The id is R plus System.nanoTime, which updateRule and deleteRules match on.
                // status defaults to 2, which checkWarnings reads as off, and notifyType to 1.
                Map<String, Object> rule = m("id", "R" + System.nanoTime(), "form", form, "notifyType", (int) Json.num(o, "notifyType", 1),
                        "status", (int) Json.num(o, "status", 2));
                if (form) {
                    rule.put("formShowType", (int) Json.num(o, "formShowType", 0));
                } else {
                    // For a plain rule, condition and value must both be present. A failure here
                    // ends the request, but rules already added from earlier items of the same
                    // request stay.
                    if (Json.str(o, "ntfType") == null || Json.str(o, "ntfValue") == null) throw new ApiError(400001, "Condition and value are required");
                    rule.put("ntfType", (int) Json.num(o, "ntfType", 0));
                    rule.put("ntfValue", Json.num(o, "ntfValue", 0));
                }
                rules.add(rule);
            }
        }
        return null;
    }

    private static Object updateRule(Req r) throws Exception {
        Store.Account a = r.need();
        synchronized (a) {
            for (List<Map<String, Object>> rules : a.rules.values()) {
                for (Map<String, Object> rule : rules) {
                    // Searches every stock's rules for the id.
                    if (!rule.get("id").equals(r.s("id"))) continue;
                    // Only fields present in the request change; each is read as an int.
                    for (String k : new String[]{"notifyType", "status", "formShowType", "ntfType"}) if (r.s(k) != null) rule.put(k, r.i(k, 0));
                    if (r.s("ntfValue") != null) rule.put("ntfValue", r.d("ntfValue", 0));
                    // Clearing fired lets the edited rule fire again on the current trading day.
                    rule.remove("fired");
                    return null;
                }
            }
        }
        throw new ApiError(400404, "No such warning");
    }

    private static Object deleteRules(Req r) throws Exception {
        Store.Account a = r.need();
        Stock s = stock(r.s("stockMarket"), r.s("stockCode"));
        Set<String> ids = new HashSet<>();
        // Ids from both lists are pooled into one set and matched whichever list named them.
        for (String k : new String[]{"delStockNtfs", "delStockForms"}) for (JsonElement e : r.arr(k)) ids.add(e.getAsString());
        synchronized (a) {
            List<Map<String, Object>> rules = a.rules.get(s.id());
            if (rules != null) rules.removeIf(rule -> ids.isEmpty() || ids.contains(rule.get("id"))); // no ids listed: the stock's warnings
        }
        return null;
    }

    static Map<String, Object> warnings(Store.Account a, Stock s) {
        List<Object> ntfs = new ArrayList<>(), forms = new ArrayList<>();
        synchronized (a) {
            for (Map<String, Object> rule : a.rules.getOrDefault(s.id(), List.of())) {
                // Works on copies without the internal fired date, so the stored rules stay
                // untouched.
                Map<String, Object> copy = new java.util.LinkedHashMap<>(rule);
                // The form flag is removed from the copy and decides whether it goes to stockForms
                // or stockNtfs.
                copy.remove("fired");
                ((Boolean) copy.remove("form") ? forms : ntfs).add(copy);
            }
        }
        return m("stockCode", s.code, "stockMarket", s.market, "stockName", s.name, "uuid", a.uuid, "stockNtfs", ntfs, "stockForms", forms);
    }

    /** Checks the active price rules (1 price at or above, 2 at or below, 3 rise %, 4 fall %); each fires once a day. */
    static void checkWarnings(Store.Account a, List<String[]> fired) {
        synchronized (a) {
            for (Map.Entry<String, List<Map<String, Object>>> e : a.rules.entrySet()) {
                Stock s = mk().byId.get(e.getKey());
                // The snapshot is fetched lazily, once per stock, and only when it has an active
                // plain rule.
                Market.Snap q = null;
                for (Map<String, Object> rule : e.getValue()) {
                    if ((Boolean) rule.get("form") || !Integer.valueOf(1).equals(rule.get("status"))) continue; // 1 on, 2 off
                    if (q == null) q = mk().snap(s);
                    // A day with no volume yet, or a rule already fired on this trading day (fired
                    // holds the date as text), is skipped.
                    if (q.volume == 0 || String.valueOf(q.day.date).equals(rule.get("fired"))) continue;
                    // Fall rules compare roc with minus the value. With pclose 10 and now 9.4, roc
                    // is -6, which fires a type 4 rule with value 5 but not one with value 8.
                    double v = (Double) rule.get("ntfValue"), roc = Market.pct(q.now, q.day.pclose);
                    int type = (Integer) rule.get("ntfType");
                    if (type == 1 && q.now >= v || type == 2 && q.now <= v || type == 3 && roc >= v || type == 4 && roc <= -v) {
                        rule.put("fired", String.valueOf(q.day.date));
                        // Marks the rule with the day before adding the title, message and stock
                        // deep link to the caller's fired list.
                        fired.add(new String[]{s.name + " " + s.code, "Price " + q.now + " (" + roc + "%) reached your warning",
                                "fentaLor-goto://stock_quote?market=" + s.market + "&symbol=" + s.code});
                    }
                }
            }
        }
    }

    // ---- news --------------------------------------------------------------------------------

    /** News items, newest first, published before `before` (epoch ms) and about one of `ids` if given. */
    static List<Object> news(Set<String> ids, long before, int limit) {
        // Builds every matching item, sorts them newest first and keeps the first limit. The
        // related stocks' changes come from their current snapshots.
        List<Object> list = new ArrayList<>();
        for (JsonObject n : st().news) {
            long time = publishTime(n);
            List<Object> related = new ArrayList<>();
            // ids null means no filter. Otherwise an item is kept when one of its stocks is known
            // to the market and is in ids, so items about unknown stocks alone never match.
            boolean about = ids == null;
            for (JsonElement e : n.getAsJsonArray("stocks")) {
                Stock s = mk().byId.get(e.getAsString());
                if (s == null) continue;
                if (ids != null && ids.contains(s.id())) about = true;
                Market.Snap q = mk().snap(s);
                double roc = Market.pct(q.now, q.day.pclose);
                // chg is the change in percent times 100, truncated to an int, so 1.237 % gives
                // 123.
                related.add(m("market", s.market, "code", s.code, "name", s.name, "stockId", s.id(), "chg", (int) (roc * 100)));
            }
            if (!about || time >= before) continue;
            Map<String, Object> item = m("newsId", Json.str(n, "newsId"), "newsid", Json.str(n, "newsId"), "title", Json.str(n, "title"), "content", Json.str(n, "content"),
                    "source", Json.str(n, "source"), "publishTime", time, "release_time", time, "score", time, "newsType", 1, "news_type", 1, "tag", "",
                    "algorithm", "", "imgList", List.of(), "pictureUrls", List.of(), "relationStocks", related);
            if (!related.isEmpty()) { // the row's stock: the first it is about, with its change
                Map<?, ?> first = (Map<?, ?>) related.get(0);
                // The percent is rebuilt from that int, so 1.237 % shows as +1.23%.
                double roc = ((Integer) first.get("chg")) / 100.0;
                item.putAll(m("stock", Market.stockJson(mk().byId.get((String) first.get("stockId"))), "stockName", first.get("name"),
                        "stockChg", String.format("%+.2f%%", roc), "stockChgValue", roc));
            }
            list.add(item);
        }
        // A comparator on the negated publish time puts the newest first.
        list.sort(Comparator.comparingLong(o -> -(Long) ((Map<?, ?>) o).get("publishTime")));
        return StubServer.page(list, 0, limit);
    }

    /**
     * The time text is read as Hong Kong local time in yyyy-MM-dd HH:mm form, so the same text
     * gives the same epoch ms whatever the server's zone.
     */
    static long publishTime(JsonObject n) {
        return LocalDateTime.parse(Json.str(n, "time"), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"))
                .atZone(ZoneId.of("Asia/Hong_Kong")).toInstant().toEpochMilli();
    }
}
