// Part of the stand-in for the app's quote servers (see StubServer): the quote extras that the stock
// detail and market pages ask for. A paired stock's other line (its A/H or ADR pair, as Kinds
// computes it); an HK stock's temporary counter (the store holds none: no notice); the hot ETF
// categories of the US market page, the most risen first; the reset of the quote rights that a
// refreshed user info asks for (the stand-in keeps no rights apart from the user); the channel
// signals' right, a paid entitlement, which the stand-in answers unpaid.
package server.stub;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import server.stub.Market.Stock;

import static server.stub.Api.mk;
import static server.stub.Json.m;
import static server.stub.StubServer.on;

final class QuoteExtras {
    static void register() {
        on(r -> {
            Stock s = Api.stock(Json.str(r.obj("main"), "market"), Json.str(r.obj("main"), "symbol"));
            Map<String, Object> pair = s.pair == null ? Map.of() : Kinds.paired(s);
            return m("ah", pair.get("AHStockData"), "adrh", pair.get("ADRHStockData"));
        }, "/quotes-dataservice-app/api/v2-2/extquote");
        on(r -> {
            Stock s = Api.stock("hk", r.s("code"));
            return m("originCode", s.code, "tempCode", null, "tradeType", 0, "eventType", 0, "text", "");
        }, "/quotes-basic-service/api/v1/hk/temp-code");
        on(r -> {
            List<Stock> categories = Kinds.ranked("HOTETFFIRST", "us");
            categories.sort(Comparator.comparingDouble((Stock c) -> Market.pct(mk().snap(c).now, mk().snap(c).day.pclose)).reversed());
            List<Object> list = new ArrayList<>();
            for (Stock c : categories)
                list.add(m("id_level_one", c.code, "level_one_name", c.name, "id_level_two_push", c.code, "level_two_name_push", c.name));
            return m("list", list);
        }, "/quotes-basic-service/api/hot-etf-push");
        on(r -> {
            r.need();
            return null;
        }, "/quotes-authcheck/api/v1/reset");
        on(r -> m("has_right", false), "/zt-channel-apiserver/api/v1/check-right");
    }
}
