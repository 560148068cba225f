// Part of the stand-in for the app's servers (see StubServer): accounts (login, captcha, user info
// and settings, messages) and trading (orders, holdings and assets that follow from the fills).
package server.stub;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.stub.Market.Stock;
import server.stub.Store.Account;
import server.stub.Store.Order;
import server.stub.StubServer.ApiError;
import server.stub.StubServer.Req;

import static server.stub.Api.mk;
import static server.stub.Api.st;
import static server.stub.Json.m;
import static server.stub.StubServer.on;

final class TradeApi {

    static void register() {
        on(TradeApi::passwordLogin, "/intel-trade/api/user/password/login/v2", "/intel-trade/api/user/login/v1");
        on(r -> {
            String phone = st().decrypt(r.s("phoneNumber")), area = String.valueOf(r.s("areaCode")).replace("+", "");
            return m("captcha", st().newCaptcha(area, phone));
        }, "/intel-trade/api/user/send-phone-captcha/v1");
        on(r -> captchaLogin(r, false), "/intel-trade/api/user/phone-captcha-login/v1", "/aggregation-server/api/captcha-login-aggregation/v1");
        on(r -> captchaLogin(r, true), "/intel-trade/api/user/phone-captcha-register-login/v1", "/intel-trade/api/user/captcha/login/v1");
        on(r -> m("registered", st().byPhone(r.s("areaCode"), st().decrypt(r.s("phoneNumber"))) != null), "/intel-trade/api/user/check-phone/v1");
        on(r -> user(r.need(), r.token), "/intel-trade/api/user/get-current-user/v1");
        on(r -> {
            r.need();
            st().sessions.remove(r.token);
            return null;
        }, "/intel-trade/api/user/logout/v1");
        on(r -> {
            Account a = r.need();
            synchronized (a) {
                r.p.entrySet().forEach(e -> {
                    if (e.getValue().isJsonPrimitive()) a.config.put(e.getKey(), e.getValue().getAsNumber());
                });
            }
            return null;
        }, "/intel-trade/api/user/modify-user-config/v1");
        on(r -> {
            Account a = r.need();
            if (r.s("nickname") != null) a.nickname = r.s("nickname");
            if (r.s("avatar") != null) a.avatar = r.s("avatar");
            return null;
        }, "/intel-trade/api/user/update-base-user-info/v1");
        on(r -> tradePassword(r, true), "/intel-trade/api/account/trade-login/v1");
        on(r -> tradePassword(r, false), "/intel-trade/api/account/verify-trade-password/v1");
        on(r -> {
            r.need().tradeLogin = false;
            return null;
        }, "/intel-trade/api/user/trade-logout/v1");
        on(r -> m("status", r.need().tradeLogin ? 1 : 0), "/intel-trade/api/user/get-trade-status/v1");

        on(r -> {
            Account a = r.need();
            long before = (long) r.d("time", 0);
            List<Object> list = new ArrayList<>();
            synchronized (a) {
                for (Map<String, Object> msg : a.messages) {
                    if (before <= 0 || Long.parseLong((String) msg.get("createTime")) < before) list.add(msg);
                }
            }
            return m("list", StubServer.page(list, 0, r.i("count", 20)));
        }, "/message-center/api/v1/getmsg");
        on(r -> {
            Account a = r.need();
            Map<String, Object> latest = m();
            synchronized (a) {
                for (Map<String, Object> msg : a.messages) {
                    String c = (String) msg.get("category");
                    if (latest.containsKey(c)) continue;
                    Map<String, Object> copy = new java.util.LinkedHashMap<>(msg);
                    copy.put("newFlag", a.messages.stream().anyMatch(x -> c.equals(x.get("category")) && !(Boolean) x.get("read")) ? 1 : 0);
                    latest.put(c, copy);
                }
            }
            return latest;
        }, "/intel-trade/api/message/v2/getmsg");
        on(r -> {
            Account a = r.need();
            synchronized (a) {
                for (Map<String, Object> msg : a.messages) if (msg.get("msgId").equals(r.s("msgid"))) msg.put("read", true);
            }
            return null;
        }, "/message-center/api/v1/closemsg");

        on(TradeApi::maxQty, "/intel-trade/api/order/stock-order-max-qty/v1");
        on(TradeApi::create, "/intel-trade/api/order/stock-order-create/v1");
        on(r -> {
            Account a = trader(r);
            synchronized (a) {
                Order o = order(a, r);
                if (!o.pending()) throw new ApiError(407010, "Only queued orders can be cancelled");
                o.status = 40;
                o.updated = now(o.stock);
            }
            return null;
        }, "/intel-trade/api/order/stock-order-cancel/v1");
        on(TradeApi::modify, "/intel-trade/api/order/stock-order-replace/v1");
        on(r -> {
            Account a = trader(r);
            synchronized (a) {
                Order o = order(a, r);
                double price = r.d("entrustPrice", o.price), upper = o.qty;
                if ("B".equals(o.side)) {
                    double cost = price * (1 + 0.001);
                    upper = Math.floor((available(a, o.stock.currency(), o) / cost) / o.stock.lot) * o.stock.lot;
                } else {
                    upper = enable(a, o.stock, o);
                }
                return m("entrustQty", o.qty, "modifiedUpperQty", upper, "modifiedLowerQty", o.stock.lot);
            }
        }, "/intel-trade/api/order/stock-order-replace-max/v1");
        on(r -> {
            Account a = r.need();
            settle(a);
            List<Object> list = new ArrayList<>();
            synchronized (a) {
                for (int i = a.orders.size() - 1; i >= 0; i--) {
                    Order o = a.orders.get(i);
                    if (inMarket(o.stock, r.s("market")) && o.day.equals(mk().current(o.stock.market).toString())) list.add(json(o, false));
                }
            }
            return list;
        }, "/intel-trade/api/order/stock-order-today-list/v1");
        on(r -> {
            Account a = r.need();
            settle(a);
            JsonObject q = r.obj("query");
            String market = Json.str(q, "market") != null ? Json.str(q, "market") : r.s("market");
            List<Object> list = new ArrayList<>();
            synchronized (a) {
                for (int i = a.orders.size() - 1; i >= 0; i--) if (inMarket(a.orders.get(i).stock, market)) list.add(json(a.orders.get(i), false));
            }
            int num = Math.max(1, (int) Json.num(q, "pageNum", r.d("pageNum", 1))), size = Math.max(1, (int) Json.num(q, "pageSize", r.d("pageSize", 20)));
            return m("total", list.size(), "list", StubServer.page(list, (num - 1) * size, size), "pageNum", num, "pageSize", size,
                    "pages", (list.size() + size - 1) / size, "nowDate", mk().now("hk").toLocalDate().toString());
        }, "/intel-trade/api/order/query-all-order");
        on(r -> {
            Account a = r.need();
            settle(a);
            synchronized (a) {
                return json(order(a, r), true);
            }
        }, "/intel-trade/api/order/query-order-detail/v1");
        on(TradeApi::assets, "/intel-trade/api/app-stockHoldAsset/v2");
        on(TradeApi::marketAssets, "/intel-trade/api/app-bizAssetAndHolInfo/v1");
        on(r -> {
            Account a = r.need();
            settle(a);
            List<Object> list = new ArrayList<>();
            synchronized (a) {
                for (String id : a.holdings.keySet()) list.add(hold(a, mk().byId.get(id), "HKD"));
            }
            return list;
        }, "/stock-order-server/api/stock-holding/v1");
        on(r -> {
            Account a = r.need();
            settle(a);
            Stock s = stock(r.s("market"), r.s("symbol") != null ? r.s("symbol") : r.s("stockCode"));
            synchronized (a) {
                Map<String, Object> h = hold(a, s, s.currency());
                return m("stockCode", s.code, "stockName", s.name, "currentAmount", str(h.get("currentAmount")),
                        "marketValue", str(h.get("marketValue")), "lastPrice", str(h.get("latestPrice")), "costPrice", str(h.get("costPrice")),
                        "holdingBalance", str(h.get("holdingBalance")), "holdingBalancePercent", str(h.get("holdingBalancePercent")),
                        "dailyBalance", str(h.get("todayProfitVar")), "dailyBalancePercent", str(h.get("todayProfitPercentLocal")),
                        "exchangeType", 0, "sessionType", 0);
            }
        }, "/stock-order-server/api/stock-holding-single/v1");
    }

    static String str(Object o) {
        return String.valueOf(o);
    }

    // ---- accounts ------------------------------------------------------------------------------

    static Map<String, Object> user(Account a, String token) {
        Map<String, Object> u = m("token", token, "userQuotaInfo", token, "uuid", a.uuid, "areaCode", a.areaCode,
                "phoneNumber", a.phone, "nickname", a.nickname, "email", a.email, "avatar", a.avatar, "userType", 0,
                "fundAccount", a.fundAccount, "clientId", a.fundAccount, "hasBindFundAccount", true, "openedAccount", true,
                "tradePassword", a.tradePassword != null, "existPassword", a.password != null,
                "expiration", System.currentTimeMillis() + 7 * 86400000L,
                "accountStatusInfoList", List.of(m("fundAccount", a.fundAccount, "accountType", "1", "clientId", a.fundAccount, "authStatus", true)));
        synchronized (a) {
            u.putAll(a.config);
        }
        return u;
    }

    private static Object passwordLogin(Req r) throws ApiError {
        String phone = st().decrypt(r.s("phoneNumber")), password = st().decrypt(r.s("password"));
        Account a = st().byPhone(r.s("areaCode"), phone);
        if (a == null) throw new ApiError(300701, "This phone number is not registered");
        if (a.password == null || !a.password.equals(password)) throw new ApiError(300702, "Incorrect phone number or password");
        return user(a, st().login(a));
    }

    private static Object captchaLogin(Req r, boolean register) throws ApiError {
        String phone = st().decrypt(r.s("phoneNumber")), area = String.valueOf(r.s("areaCode")).replace("+", "");
        String sent = st().captchas.get(area + "-" + phone);
        if (sent == null || !sent.equals(r.s("captcha"))) throw new ApiError(300301, "Incorrect or expired verification code");
        st().captchas.remove(area + "-" + phone);
        Account a = st().byPhone(area, phone);
        if (a == null && !register) throw new ApiError(300701, "This phone number is not registered");
        if (a == null) a = st().register(area, phone);
        return user(a, st().login(a));
    }

    private static Object tradePassword(Req r, boolean login) throws ApiError {
        Account a = r.need();
        String password = st().decrypt(r.s("password") != null ? r.s("password") : r.s("appTraderPwd"));
        if (a.tradePassword == null || !a.tradePassword.equals(password)) throw new ApiError(600003, "Incorrect trade password");
        if (login) a.tradeLogin = true;
        return null;
    }

    // ---- trading -----------------------------------------------------------------------------

    static String display(Stock s) {
        return s.market.equals("sh") ? "HGT" : s.market.equals("sz") ? "SGT" : s.market.toUpperCase();
    }

    static boolean inMarket(Stock s, String market) {
        if (market == null || market.isEmpty()) return true;
        for (String m : market.split(",")) if (m.trim().equalsIgnoreCase(display(s)) || m.trim().equalsIgnoreCase(s.market)) return true;
        return false;
    }

    static Stock stock(String market, String symbol) throws ApiError {
        for (Stock s : mk().stocks) if (s.code.equalsIgnoreCase(String.valueOf(symbol)) && inMarket(s, market)) return s;
        throw new ApiError(407001, "Unknown security " + market + " " + symbol);
    }

    static long now(Stock s) {
        return Market.stamp(mk().now(s.market).toLocalDateTime());
    }

    static Account trader(Req r) throws ApiError {
        Account a = r.need();
        if (!a.tradeLogin) throw new ApiError(100058, "Please unlock trading with your trade password");
        return a;
    }

    static Order order(Account a, Req r) throws ApiError {
        String id = r.s("orderId") != null ? r.s("orderId") : r.s("orderNo");
        for (Order o : a.orders) if (o.orderId.equals(id)) return o;
        throw new ApiError(407011, "No such order " + id);
    }

    /** Cash in ccy less what queued buys (other than `except`) have reserved. */
    static double available(Account a, String ccy, Order except) {
        double free = a.cash.getOrDefault(ccy, 0.0);
        for (Order o : a.orders) {
            if (o != except && o.pending() && "B".equals(o.side) && o.stock.currency().equals(ccy)) {
                free -= o.price * o.qty + Store.fee(o.price * o.qty);
            }
        }
        return free;
    }

    /** Shares held less what queued sells (other than `except`) have reserved. */
    static double enable(Account a, Stock s, Order except) {
        double[] h = a.holdings.get(s.id());
        double qty = h == null ? 0 : h[0];
        for (Order o : a.orders) if (o != except && o.pending() && "S".equals(o.side) && o.stock == s) qty -= o.qty;
        return qty;
    }

    /** The app's order rules; returns the price the order takes (the last price for market orders). */
    static double check(Account a, Stock s, String side, String prop, double price, double qty, boolean force, Order except) throws ApiError {
        Market.Snap q = mk().snap(s);
        if (!"B".equals(side) && !"S".equals(side)) throw new ApiError(407002, "Unknown order side " + side);
        boolean market = "MKT".equalsIgnoreCase(prop);
        if (market) price = q.now;
        if (qty <= 0 || qty % s.lot != 0) throw new ApiError(407003, "Quantity must be a positive multiple of the lot size " + s.lot);
        if (price <= 0) throw new ApiError(407004, "Enter a valid price");
        double tick = Market.tick(s, price);
        if (!market && Math.abs(price / tick - Math.rint(price / tick)) > 1e-6) throw new ApiError(407004, "Price must be a multiple of " + tick);
        if (!force && !market && Math.abs(price - q.now) > q.now * 0.1) {
            throw new ApiError(407295, "The price is more than 10% away from the last price " + q.now + ". Place the order anyway?");
        }
        if ("B".equals(side)) {
            double need = price * qty + Store.fee(price * qty), free = available(a, s.currency(), except);
            if (need > free + 1e-9) {
                throw new ApiError(407005, String.format("Insufficient buying power: %.2f %s needed, %.2f available", need, s.currency(), free));
            }
        } else if (qty > enable(a, s, except)) {
            throw new ApiError(407006, "Insufficient sellable quantity: " + (long) enable(a, s, except) + " available");
        }
        return price;
    }

    private static Object create(Req r) throws ApiError {
        Account a = trader(r);
        Stock s = stock(r.s("market"), r.s("symbol"));
        Order o = new Order();
        synchronized (a) {
            for (Order x : a.orders) if (r.requestId != null && String.valueOf(x.requestId).equals(r.requestId)) return m("orderId", x.orderId);
            o.stock = s;
            o.side = r.s("entrustSide");
            o.prop = r.s("entrustProp") == null ? "LMT" : r.s("entrustProp");
            o.qty = r.d("entrustQty", 0);
            o.price = check(a, s, o.side, o.prop, r.d("entrustPrice", 0), o.qty, Boolean.parseBoolean(r.s("forceEntrustFlag")), null);
            o.validity = r.s("orderValidity");
            o.period = r.s("tradePeriod");
            o.orderId = st().nextOrderId();
            o.requestId = r.requestId == null ? 0 : Long.parseLong(r.requestId);
            o.status = 10;
            o.created = o.updated = now(s);
            o.day = mk().current(s.market).toString();
            a.orders.add(o);
        }
        settle(a);
        return m("orderId", o.orderId);
    }

    private static Object modify(Req r) throws ApiError {
        Account a = trader(r);
        synchronized (a) {
            Order o = order(a, r);
            if (!o.pending()) throw new ApiError(407010, "Only queued orders can be changed");
            double qty = r.d("entrustQty", o.qty);
            o.price = check(a, o.stock, o.side, o.prop, r.d("entrustPrice", o.price), qty, Boolean.parseBoolean(r.s("forceEntrustFlag")), o);
            o.qty = qty;
            o.updated = now(o.stock);
        }
        settle(a);
        return null;
    }

    private static Object maxQty(Req r) throws ApiError {
        Account a = r.need();
        Stock s = stock(r.s("market"), r.s("symbol"));
        settle(a);
        synchronized (a) {
            double price = r.d("entrustPrice", 0);
            if (price <= 0 || "MKT".equalsIgnoreCase(r.s("entrustProp"))) price = mk().snap(s).now;
            double free = available(a, s.currency(), null);
            double buy = Math.max(0, Math.floor(free / (price * 1.001) / s.lot) * s.lot);
            return m("maxBuyQty", buy, "cashBuyQty", buy, "maxSellQty", Math.max(0, enable(a, s, null)), "purchasePower", free,
                    "currency", s.currency(), "entrustPrice", price);
        }
    }

    /** Fills queued orders the market has reached (only while the market trades); expires those of past days. */
    static void settle(Account a) {
        List<Order> filled = new ArrayList<>();
        synchronized (a) {
            for (Order o : a.orders) {
                if (!o.pending()) continue;
                Market.Snap q = mk().snap(o.stock);
                if (!q.day.date.toString().equals(o.day)) {
                    o.status = 40;
                    o.failReason = "Expired at the end of the trading day";
                    o.updated = now(o.stock);
                } else if (mk().status(o.stock.market) == 1
                        && ("MKT".equalsIgnoreCase(o.prop) || ("B".equals(o.side) ? q.now <= o.price : q.now >= o.price))) {
                    fill(a, o, q.now);
                    filled.add(o);
                }
            }
        }
        for (Order o : filled) {
            String text = ("B".equals(o.side) ? "Bought " : "Sold ") + (long) o.qty + " " + o.stock.name + " at " + o.avg;
            st().message(a, "business", 1, "Order " + o.orderId + " filled", text);
            st().notify(a, m("msgId", "A" + o.orderId, "msgType", 17, "pushType", 0, "title", "", "content",
                    Json.GSON.toJson(m("subAccount", 0, "apiType", List.of(1, 2)))));
        }
    }

    private static void fill(Account a, Order o, double price) {
        double amount = price * o.qty, fee = Store.fee(amount), cash = a.cash.getOrDefault(o.stock.currency(), 0.0);
        double[] h = a.holdings.computeIfAbsent(o.stock.id(), k -> new double[2]);
        if ("B".equals(o.side)) {
            a.cash.put(o.stock.currency(), cash - amount - fee);
            h[0] += o.qty;
            h[1] += amount + fee;
        } else {
            a.cash.put(o.stock.currency(), cash + amount - fee);
            h[1] -= h[1] * o.qty / h[0];
            h[0] -= o.qty;
            if (h[0] <= 0) a.holdings.remove(o.stock.id());
        }
        o.filled = o.qty;
        o.avg = price;
        o.fee = fee;
        o.status = 30;
        o.updated = now(o.stock);
    }

    static String time(long stamp) {
        String s = String.valueOf(stamp);
        return s.substring(0, 4) + "-" + s.substring(4, 6) + "-" + s.substring(6, 8) + " " + s.substring(8, 10) + ":" + s.substring(10, 12) + ":" + s.substring(12, 14);
    }

    static Map<String, Object> json(Order o, boolean detail) {
        Map<String, Object> j = m("orderId", o.orderId, "symbol", o.stock.code, "symbolName", o.stock.name, "market", display(o.stock),
                "currency", o.stock.currency(), "entrustSide", o.side, "entrustProp", o.prop, "entrustPropName", o.prop,
                "entrustPrice", o.price, "entrustQty", o.qty, "businessQty", o.filled, "businessAvgPrice", o.avg,
                "status", o.status, "statusName", o.pending() ? "Queued" : o.status == 30 ? "Filled" : "Cancelled", "finalStateFlag", o.pending() ? "0" : "1",
                "cancelFlag", o.pending() ? 1 : 0, "modifyFlag", o.pending() ? 1 : 0, "createTime", time(o.created),
                "failReason", o.failReason, "tradePeriod", o.period, "orderValidity", o.validity, "shortSell", "");
        if (detail) {
            j.put("lastUpdateTime", time(o.updated));
            j.put("businessAmount", o.filled * o.avg);
            j.put("entrustBalance", o.price * o.qty);
            j.put("entrustFee", String.valueOf(o.fee));
            j.put("detailList", o.filled == 0 ? List.of() : List.of(m("entrustId", o.orderId, "businessQty", o.filled,
                    "businessPrice", o.avg, "businessBalance", o.filled * o.avg, "createTime", time(o.updated), "entrustFee", String.valueOf(o.fee))));
            j.put("chargeList", List.of(m("name", "Commission", "amt", o.fee)));
        }
        return j;
    }

    // ---- holdings and assets -----------------------------------------------------------------

    static double r2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** A holding as HoldInfo, its local amounts in `local`. */
    static Map<String, Object> hold(Account a, Stock s, String local) {
        double[] h = a.holdings.getOrDefault(s.id(), new double[2]);
        Market.Snap q = mk().snap(s);
        double mv = h[0] * q.now, pre = h[0] * q.day.pclose, rate = Store.rate(s.currency(), local);
        return m("symbol", s.code, "symbolName", s.name, "market", s.market, "currency", s.currency(), "currentAmount", h[0],
                "enableAmount", enable(a, s, null), "preAmount", h[0], "costPrice", h[0] > 0 ? Market.round(s, h[1] / h[0]) : 0.0,
                "latestPrice", String.valueOf(q.now), "marketValue", r2(mv), "marketValueRaw", r2(mv), "preMarketValue", r2(pre),
                "holdingBalance", r2(mv - h[1]), "holdingBalancePercent", h[1] > 0 ? Market.pct(mv, h[1]) : 0.0,
                "holdProfitVar", r2(mv - h[1]), "todayProfitVar", r2(mv - pre), "todayProfitLocal", r2((mv - pre) * rate),
                "todayProfitPercentLocal", Market.pct(mv, pre), "absMarketValueLocal", r2(mv * rate),
                "preMarketValueLocal", r2(pre * rate), "holdingBalanceExchangeLocal", r2((mv - h[1]) * rate), "multiplier", "1");
    }

    private static Object assets(Req r) throws ApiError {
        Account a = r.need();
        settle(a);
        String local = r.s("currency") == null ? "HKD" : r.s("currency");
        Map<String, Object> rates = m();
        for (String f : Store.HKD_RATE.keySet()) for (String t : Store.HKD_RATE.keySet()) if (!f.equals(t)) rates.put(f + t, Store.rate(f, t));
        List<Object> cards = new ArrayList<>(), kinds = new ArrayList<>();
        double total = 0, cashTotal = 0, freeTotal = 0, mvTotal = 0;
        synchronized (a) {
            for (String ccy : Store.HKD_RATE.keySet()) {
                double mv = 0, profit = 0, pnl = 0, rate = Store.rate(ccy, local), cash = a.cash.getOrDefault(ccy, 0.0);
                List<Object> holds = new ArrayList<>(), today = new ArrayList<>();
                for (String id : a.holdings.keySet()) {
                    Stock s = mk().byId.get(id);
                    if (!s.currency().equals(ccy)) continue;
                    Map<String, Object> h = hold(a, s, local);
                    holds.add(h);
                    mv += (Double) h.get("marketValue");
                    profit += (Double) h.get("todayProfitVar");
                    pnl += (Double) h.get("holdingBalance");
                }
                for (Order o : a.orders) if (o.stock.currency().equals(ccy) && o.day.equals(mk().current(o.stock.market).toString())) today.add(json(o, false));
                cards.add(m("appCardType", 0, "currency", ccy, "asset", str(r2(cash + mv)), "assetLocal", str(r2((cash + mv) * rate)),
                        "cashBalance", str(r2(cash)), "marketValue", str(r2(mv)), "todayProfit", str(r2(profit)),
                        "totalHoldingBalance", str(r2(pnl)), "totalHoldingBalanceLocal", str(r2(pnl * rate)),
                        "totalTodayProfitLocal", str(r2(profit * rate)), "holdInfos", holds, "todayOrders", today));
                kinds.add(m("assetKind", 1, "currency", ccy, "originValue", str(r2(cash + mv)), "exchangeValue", str(r2((cash + mv) * rate)),
                        "assetLocal", str(r2((cash + mv) * rate))));
                total += (cash + mv) * rate;
                cashTotal += cash * rate;
                freeTotal += available(a, ccy, null) * rate;
                mvTotal += mv * rate;
            }
        }
        return m("currency", local, "fundAccount", a.fundAccount, "exchangeRateMap", rates, "assetKindDetailList", kinds,
                "holdAssetRespVOS", cards, "totalData", m("asset", str(r2(total)), "cashBalance", str(r2(cashTotal)),
                        "availableBalance", str(r2(freeTotal)), "totalAssetLocal", str(r2(total)), "totalStockMarketValueLocal", str(r2(mvTotal))));
    }

    private static Object marketAssets(Req r) throws ApiError {
        Account a = r.need();
        settle(a);
        String market = r.s("market");
        String ccy = market == null || market.equalsIgnoreCase("HK") ? "HKD" : market.equalsIgnoreCase("US") ? "USD" : "CNY";
        List<Object> holds = new ArrayList<>();
        double mv = 0, profit = 0, pnl = 0;
        synchronized (a) {
            for (String id : a.holdings.keySet()) {
                Stock s = mk().byId.get(id);
                if (!s.currency().equals(ccy)) continue;
                Map<String, Object> h = hold(a, s, ccy);
                holds.add(h);
                mv += (Double) h.get("marketValue");
                profit += (Double) h.get("todayProfitVar");
                pnl += (Double) h.get("holdingBalance");
            }
            double cash = a.cash.getOrDefault(ccy, 0.0);
            return m("currency", ccy, "asset", r2(cash + mv), "cashBalance", r2(cash), "availableBalance", r2(available(a, ccy, null)),
                    "purchasePower", r2(available(a, ccy, null)), "marketValue", r2(mv), "todayProfit", r2(profit),
                    "holdingBalance", r2(pnl), "holdInfos", holds);
        }
    }
}
