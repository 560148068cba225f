// Part of the stand-in for the app's quote servers (see StubServer): kinds of stock. ETFs (type3
// 20102) by category, each category a group of its market's ETFs; A/H and ADR pairs (market.json
// "pair", an ADR's "ratio" of shares), each quote carrying its pair's figures; the ranks that list
// each kind. Also the bond linked to a stock (the store holds none) and the picture search (text in
// a picture is not recognised here, so it finds no stocks).
package server.stub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.stub.Market.Stock;

import static server.stub.Api.mk;
import static server.stub.Json.m;
import static server.stub.StubServer.on;

final class Kinds {
    static final int ETF = 20102;
    private static final List<Stock> CATEGORIES = new ArrayList<>();

    static void register() {
        on(r -> m("bondInfo", null), "/finance-info-server/api/get-stock-bond/v1");
        on(r -> m("arr_list", List.of()), "/news-imagetranslator/api/v1/query/translation");
    }

    /** Groups the ETFs by market (Shanghai and Shenzhen together as hs) and category, as Store groups plates. */
    static void categories(Market market) {
        Map<String, Stock> groups = new LinkedHashMap<>();
        for (Stock s : market.stocks) {
            if (s.type3 != ETF || s.category == null) continue;
            String mkt = s.market.equals("hk") || s.market.equals("us") ? s.market : "hs";
            Stock c = groups.computeIfAbsent(mkt + s.category, k -> new Stock());
            c.market = mkt;
            c.code = s.category.toUpperCase();
            c.name = s.category + " ETFs";
            c.type1 = 9;
            c.base = 1000;
            if (c.members == null) c.members = new ArrayList<>();
            c.members.add(s.id());
        }
        CATEGORIES.clear();
        for (Stock c : groups.values()) {
            market.compose(c);
            market.byId.remove(c.id()); // listed by the ETF ranks only, not quoted or taken as an index
            CATEGORIES.add(c);
        }
    }

    /**
     * The stocks of a rank code in the market: HOTETFFIRST the ETF categories; a code naming ETF (in any case: IndexEtf_) its
     * ETFs, by the code's last part (a category, SH / SZ, POS / NEG for long or inverse, else all);
     * AH_ and ADR_ the stocks paired that way; any other code every stock of the market.
     */
    static List<Stock> ranked(String code, String market) {
        List<Stock> list = new ArrayList<>();
        if (code.startsWith("HOTETFFIRST")) {
            for (Stock c : CATEGORIES) if (c.market.equalsIgnoreCase(String.valueOf(market))) list.add(c);
            return list;
        }
        String part = code.substring(code.lastIndexOf('_') + 1);
        boolean category = CATEGORIES.stream().anyMatch(c -> c.code.equals(part));
        for (Stock s : Api.inMarket(market)) {
            boolean inverse = "Inverse".equals(s.category);
            boolean etf = s.type3 == ETF && (category ? part.equalsIgnoreCase(s.category) : part.equals("SH") || part.equals("SZ")
                    ? s.market.equalsIgnoreCase(part) : part.equals("POS") ? !inverse : !part.equals("NEG") || inverse);
            if (code.toUpperCase().contains("ETF") ? etf : code.startsWith("AH_") ? s.pair != null && !adr(s) : !code.startsWith("ADR_") || s.pair != null && adr(s)) list.add(s);
        }
        return list;
    }

    static boolean adr(Stock s) {
        return s.market.equals("us") || mk().byId.get(s.pair).market.equals("us");
    }

    /**
     * The pair's line as QuoteData's AHStockData or ADRHStockData: its quote, and its price in this
     * line's currency and units (conv_price), above or below this line's price (premium, rela_*).
     */
    static Map<String, Object> paired(Stock s) {
        Stock p = mk().byId.get(s.pair);
        Market.Snap a = mk().snap(s), b = mk().snap(p);
        double conv = b.now * Store.rate(p.currency(), s.currency()) * (s.ratio > 0 ? s.ratio : 1) / (p.ratio > 0 ? p.ratio : 1);
        Map<String, Object> d = m("stock", Market.stockJson(p), "price_base", p.digits(), "time", b.time, "now", b.now,
                "change", Market.round(p, b.now - b.day.pclose), "roc", Market.pct(b.now, b.day.pclose), "trading_status", 0,
                "conv_price", Market.round(s, conv), "premium", Market.pct(conv, a.now), "rela_netchng", Market.round(s, conv - a.now),
                "rela_pctchng", Market.pct(conv, a.now));
        if (adr(s)) d.put("conv_ratio", Math.max(s.ratio, p.ratio));
        return m(adr(s) ? "ADRHStockData" : "AHStockData", d);
    }
}
