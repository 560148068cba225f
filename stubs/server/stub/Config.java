// Part of the stand-in for the app's servers (see StubServer): the features of the broker's function list
// that follow from the store besides its markets and accounts (Api counts those), and the release file that
// the update answer names; the broker's configured texts.
package server.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import server.stub.Market.Stock;

import static server.stub.Json.m;
import static server.stub.StubServer.on;

final class Config {

    static void register() {
        // The broker's configured texts by service id (broker.systemConfig): one, or a page of several.
        on(r -> m("serviceId", r.s("serviceId"), "content", content(r, r.s("serviceId"))), "/intel-trade/api/config/get-app-system-info/v2");
        on(r -> {
            List<Object> list = new ArrayList<>();
            for (JsonElement e : r.arr("serviceIdList")) {
                String content = content(r, e.getAsString());
                if (content != null) list.add(m("serviceId", e.getAsString(), "content", content, "defaultValue", "", "orderSwitch", ""));
            }
            return StubServer.page(list, (r.i("pageNum", 1) - 1) * r.i("pageSize", 10), r.i("pageSize", 10));
        }, "/intel-trade/api/config/get-app-system/v1");
    }

    /** A configured text; a section of links is sent as its JSON, each link on this server. */
    private static String content(StubServer.Req r, String serviceId) {
        JsonElement c = Api.st().broker.getAsJsonObject("systemConfig").get(String.valueOf(serviceId));
        if (c == null || c.isJsonPrimitive()) return c == null ? null : c.getAsString();
        JsonObject section = c.getAsJsonObject().deepCopy();
        for (JsonElement l : section.getAsJsonArray("linkList")) l.getAsJsonObject().addProperty("link", r.base + Json.str(l.getAsJsonObject(), "link"));
        return section.toString();
    }

    /**
     * Adds to the function list what the app has and the store can serve: the Shanghai and Shenzhen market and
     * watchlist where it holds A-shares, a news tab per market its news is about (the tab's list is News's tabnews),
     * the fund tab and the skin, classic quote and landscape watchlist settings, which the app serves itself, and the
     * two-factor mode (the trading password asked after the login, its notices: Account's 2FA paths), a stock's
     * analysis parts (broker seats: MarketLists; short selling and Stock Connect holdings: Analysis), the HK index strip
     * where it holds HK indices and the HK IPO entrance where it holds HK offers (Ipo's public offers in cash).
     */
    static void offer(Map<String, Boolean> function) {
        for (Stock s : Api.mk().stocks) {
            if (s.market.equals("sh") || s.market.equals("sz")) {
                function.put("market_cn", true);
                function.put("optional_cn", true);
            }
        }
        for (JsonObject n : Api.st().news) {
            for (JsonElement e : n.getAsJsonArray("stocks")) {
                Stock s = Api.mk().byId.get(e.getAsString());
                String market = s == null ? null : News.tabMarket(s);
                if (market == null) continue;
                function.put("news_" + market, true);
                function.put("news_fast_" + market, true);
            }
        }
        for (Stock s : Api.mk().byId.values()) if (s.type1 == 6 && s.market.equals("hk")) function.put("market_hk_index", true);
        for (JsonObject e : Ipo.ipos()) if (!Ipo.us(e)) function.put("ipo_hk_cash", true);
        for (String f : new String[]{"trade_fund", "setting_theme", "stock_classics_quote", "optional_landscape", "setting_2FA",
                "stock_broker_hold", "stock_sell_ratio", "stock_daily_sell_num", "stock_hkgt_ratio"}) function.put(f, true);
    }

    /** The release file: a zip (as an apk is) holding the release's description from the store. */
    static byte[] release() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("release.json"));
            zip.write(Json.GSON.toJson(Api.st().release).getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return out.toByteArray();
    }
}
