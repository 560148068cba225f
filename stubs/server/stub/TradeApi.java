// Part of the stand-in for the app's servers (see StubServer): accounts (login, captcha, user info
// and settings, messages) and trading (orders, holdings and assets that follow from the fills; condition
// orders, currency exchange and transfers to the crypto account, whose cash crypto pairs trade from).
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
import static server.stub.Api.stock;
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
        on(TradeApi::fundAccountLogin, "/intel-trade/api/user/security-account/login/v1");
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

        on(TradeApi::maxQty, "/intel-trade/api/order/stock-order-max-qty/v1", "/intel-trade/api/crypto/crypto-order-max-qty/v1");
        on(TradeApi::create, "/intel-trade/api/order/stock-order-create/v1", "/intel-trade/api/crypto/crypto-order-create/v1");
        on(r -> {
            Account a = trader(r);
            synchronized (a) {
                Order o = order(a, r);
                if (!o.pending()) throw new ApiError(407010, "Only queued orders can be cancelled");
                o.status = 40;
                o.updated = now(o.stock);
            }
            return null;
        }, "/intel-trade/api/order/stock-order-cancel/v1", "/intel-trade/api/crypto/crypto-order-cancel/v1");
        on(TradeApi::modify, "/intel-trade/api/order/stock-order-replace/v1", "/intel-trade/api/crypto/crypto-order-replace/v1");
        on(r -> {
            Account a = trader(r);
            synchronized (a) {
                Order o = order(a, r);
                double price = r.d("entrustPrice", o.price), upper = o.qty;
                if ("B".equals(o.side)) {
                    double cost = price * (1 + 0.001);
                    upper = Math.floor((available(a, o.stock.currency(), o, o.stock.crypto()) / cost) / o.stock.lot) * o.stock.lot;
                } else {
                    upper = enable(a, o.stock, o);
                }
                return m("entrustQty", o.qty, "modifiedUpperQty", upper, "modifiedLowerQty", o.stock.lot);
            }
        }, "/intel-trade/api/order/stock-order-replace-max/v1", "/intel-trade/api/crypto/crypto-order-replace-max/v1");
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
        }, "/intel-trade/api/order/stock-order-today-list/v1", "/intel-trade/api/crypto/crypto-order-today-list/v1");
        on(r -> {
            Account a = r.need();
            settle(a);
            JsonObject q = r.obj("query");
            String market = Json.str(q, "market") != null ? Json.str(q, "market") : r.s("market");
            List<Object> list = new ArrayList<>();
            synchronized (a) {
                for (int i = a.orders.size() - 1; i >= 0; i--) if (inMarket(a.orders.get(i).stock, market) && asked(a.orders.get(i), q)) list.add(json(a.orders.get(i), false));
            }
            return paged(list, (int) Json.num(q, "pageNum", r.d("pageNum", 1)), (int) Json.num(q, "pageSize", r.d("pageSize", 20)));
        }, "/intel-trade/api/order/query-all-order", "/intel-trade/api/crypto/crypto-query-all-order");
        on(r -> {
            Account a = r.need();
            settle(a);
            synchronized (a) {
                return json(order(a, r), true);
            }
        }, "/intel-trade/api/order/query-order-detail/v1", "/intel-trade/api/crypto/crypto-query-order-detail/v1");
        on(r -> assets(r, false), "/intel-trade/api/app-stockHoldAsset/v2");
        on(r -> assets(r, true), "/intel-trade/api/crypto/app-cryptoHoldAsset/v1");
        on(r -> marketAssets(r, false), "/intel-trade/api/app-bizAssetAndHolInfo/v1");
        on(r -> marketAssets(r, true), "/intel-trade/api/crypto/app-bizAssetAndHolInfo/v1");
        on(r -> {
            Account a = r.need();
            settle(a);
            List<Object> list = new ArrayList<>();
            synchronized (a) {
                for (String id : a.holdings.keySet()) if (!mk().byId.get(id).crypto()) list.add(hold(a, mk().byId.get(id), "HKD"));
            }
            return list;
        }, "/stock-order-server/api/stock-holding/v1");
        on(r -> {
            Account a = r.need();
            settle(a);
            Stock s = stock(r.s("market") != null ? r.s("market") : r.i("exchangeType", 0) == 5 ? "us" : "hk", r.s("symbol") != null ? r.s("symbol") : r.s("stockCode"));
            synchronized (a) {
                Map<String, Object> h = hold(a, s, s.currency());
                return m("stockCode", s.code, "stockName", s.name, "currentAmount", str(h.get("currentAmount")),
                        "marketValue", money((Double) h.get("marketValue")), "lastPrice", str(h.get("latestPrice")), "costPrice", str(h.get("costPrice")),
                        "holdingBalance", money((Double) h.get("holdingBalance")), "holdingBalancePercent", str(h.get("holdingBalancePercent")),
                        "dailyBalance", money((Double) h.get("marketValue") - (Double) h.get("preMarketValue")), "dailyBalancePercent", str(h.get("todayProfitPercentLocal")),
                        "exchangeType", 0, "sessionType", 0);
            }
        }, "/stock-order-server/api/stock-holding-single/v1");
        on(TradeApi::exchangePage, "/intel-trade/api/exchange-apply/init-currency-exchange-page/v2");
        on(TradeApi::exchange, "/intel-trade/api/exchange-apply/apply/v2");
        on(r -> {
            List<Object> pairs = new ArrayList<>();
            for (String f : Store.HKD_RATE.keySet()) for (String t : Store.HKD_RATE.keySet()) if (!f.equals(t)) pairs.add(m("sourceCurrency", f, "targetCurrency", t));
            return pairs;
        }, "/intel-trade/api/exchangeRate/query-exchange-rate/v1");
        on(TradeApi::spreadTable, "/quotes-dataservice-app/api/v2-1/spreadtable");
        on(r -> {
            Stock s = exchangeStock(r.s("exchangeType"), r.s("stockCode"));
            double cap = mk().snap(s).now * s.shares * Store.rate(s.currency(), "HKD");
            // The margin (mortgage) ratio by the stock's capitalisation in HKD: 70% from 100 billion, 50% from 10 billion, else 30%.
            return m("exchangeType", display(s), "stockCode", s.code, "mortgageRate", cap >= 1e11 ? 0.7 : cap >= 1e10 ? 0.5 : 0.3);
        }, "/asset-center-sg/api/app-config-configMortgageRate/v1");
        on(r -> m("supportMuslim", !NON_COMPLIANT.contains(String.valueOf(stock(r.s("market"), r.s("stockCode")).industry))),
                "/order-center-sg/api/order/get-stock-mark-bit/v1");
        on(r -> {
            Account a = trader(r);
            synchronized (a) {
                for (com.google.gson.JsonElement id : r.p.has("orderIds") ? r.p.getAsJsonArray("orderIds") : new com.google.gson.JsonArray()) {
                    for (Order o : a.orders) {
                        if (o.orderId.equals(id.getAsString()) && o.pending()) {
                            o.status = 40;
                            o.updated = now(o.stock);
                        }
                    }
                }
            }
            return null;
        }, "/intel-trade/api/order/stock-order-batchCancel/v1");
        on(TradeApi::createCond, "/intel-trade/api/order/smart-order-create/v1");
        on(r -> {
            Account a = trader(r);
            synchronized (a) {
                for (Cond c : conds(a)) {
                    if (!c.id.equals(r.s("orderId"))) continue;
                    if (c.status != 0) throw new ApiError(407010, "Only waiting condition orders can be cancelled");
                    c.status = 2;
                    c.updated = now(c.stock);
                    return null;
                }
            }
            throw new ApiError(407011, "No such order " + r.s("orderId"));
        }, "/intel-trade/api/order/smart-order-cancel/v1");
        on(r -> {
            Account a = r.need();
            settle(a);
            List<Object> list = new ArrayList<>();
            synchronized (a) {
                for (Cond c : conds(a)) if (c.status == 0 && inMarket(c.stock, r.s("market"))) list.add(json(c));
            }
            return list;
        }, "/intel-trade/api/order/in-effect-smart-order-list/v1");
        on(TradeApi::condList, "/intel-trade/api/order/smart-order-list/v1");
        on(r -> m("languageStatement", r.need().config.getOrDefault("languageStatement", 1)), "/intel-trade/api/user/get-user-config/v1");
        on(r -> {
            int language = r.i("language", 1);
            if (language < 1 || language > 3) throw new ApiError(408005, "Unknown statement language " + language);
            Account a = r.need();
            synchronized (a) {
                a.config.put("languageStatement", language);
            }
            return null;
        }, "/intel-trade/api/user/modify-statement-config/v1");
        on(TradeApi::fundAccounts, "/intel-trade/api/cash-transfer/init-cash-transfer-page/v1");
        on(TradeApi::allocate, "/intel-trade/api/cash-transfer/apply/v1");
        on(r -> m("showTips", !mk().now("hk").toLocalDate().toString().equals(TIPS_OFF.get(r.need()))), "/statement-server/api/query-need-show-tips/v1");
        on(r -> {
            Account a = r.need();
            if (Boolean.parseBoolean(r.s("tips"))) TIPS_OFF.put(a, mk().now("hk").toLocalDate().toString());
            else TIPS_OFF.remove(a);
            return null;
        }, "/statement-server/api/check-risk-tips/v1");
        on(r -> m("list", List.of(m("dictKey", "HKD", "nameEng", "HKD", "nameGb", "港币", "nameBig5", "港幣"),
                m("dictKey", "USD", "nameEng", "USD", "nameGb", "美元", "nameBig5", "美元"),
                m("dictKey", "CNY", "nameEng", "CNY", "nameGb", "人民币", "nameBig5", "人民幣"))), "/intel-trade/api/config/get-enum-currency/v1");
    }

    // ---- fund allocation: cash moves between the securities account (a.cash) and the crypto account

    static final String[] MONEY_TYPES = {"CNY", "USD", "HKD"};
    static final Map<Account, Map<String, Double>> CRYPTO_CASH = new java.util.concurrent.ConcurrentHashMap<>();

    static Map<String, Double> cryptoCash(Account a) {
        return CRYPTO_CASH.computeIfAbsent(a, k -> new java.util.LinkedHashMap<>());
    }

    private static Object fundAccounts(Req r) throws ApiError {
        Account a = r.need();
        settle(a);
        int type = r.i("moneyType", 2);
        if (type < 0 || type > 2) throw new ApiError(408001, "Unsupported currency");
        String ccy = MONEY_TYPES[type];
        synchronized (a) {
            return m("list", List.of(m("assetProp", "0", "fundAccount", a.fundAccount, "moneyType", type, "accountType", "0",
                            "withdrawBalance", money(Math.max(0, Math.floor(available(a, ccy, null) * 100) / 100))),
                    m("assetProp", "G", "fundAccount", a.fundAccount + "G", "moneyType", type, "accountType", "G",
                            "withdrawBalance", money(Math.max(0, Math.floor(available(a, ccy, null, true) * 100) / 100)))));
        }
    }

    private static Object allocate(Req r) throws ApiError {
        Account a = trader(r);
        settle(a);
        int type = r.i("moneyType", 2);
        double amount = r.d("amount", 0);
        String out = String.valueOf(r.s("outAccountType")), in = String.valueOf(r.s("inAccountType"));
        if (type < 0 || type > 2) throw new ApiError(408001, "Unsupported currency");
        if (amount <= 0) throw new ApiError(408002, "Enter a valid amount");
        if (out.equals(in) || !(out + in).matches("0G|G0")) throw new ApiError(408004, "Choose two different accounts");
        String ccy = MONEY_TYPES[type];
        synchronized (a) {
            Map<String, Double> crypto = cryptoCash(a);
            double free = available(a, ccy, null, "G".equals(out));
            if (amount > free + 1e-9) throw new ApiError(408003, "Insufficient " + ccy + " balance");
            int sign = "0".equals(out) ? 1 : -1;
            a.cash.put(ccy, r2(a.cash.getOrDefault(ccy, 0.0) - sign * amount));
            crypto.put(ccy, r2(crypto.getOrDefault(ccy, 0.0) + sign * amount));
        }
        return m("amount", money(amount), "feeAmount", "0", "moneyType", String.valueOf(type), "id", st().nextOrderId(),
                "inAccountNo", java.util.Objects.toString(r.s("inAccountNo"), ""), "inAccountType", in, "outAccountNo", java.util.Objects.toString(r.s("outAccountNo"), ""), "outAccountType", out,
                "partnerTradeNo", "", "remark", java.util.Objects.toString(r.s("remark"), ""), "transferStatus", 1, "errorMsg", "",
                "chineseName", "", "englishName", a.nickname, "createUser", String.valueOf(a.uuid), "updateUser", String.valueOf(a.uuid),
                "userId", String.valueOf(a.uuid), "zaldavexId", String.valueOf(a.uuid));
    }

    /** The day each account opted out of the order risk tips. */
    static final Map<Account, String> TIPS_OFF = new java.util.concurrent.ConcurrentHashMap<>();

    // ---- condition orders: a limit order placed when the last price reaches the condition -----

    static final class Cond {
        String id, type, side, validity, expiry, result = "";
        Stock stock;
        double cond, price, stop, qty;
        int status; // 0 waiting, 1 triggered, 2 cancelled, 3 expired, 4 failed
        long created, updated, triggered;
    }

    static final Map<Account, List<Cond>> CONDS = new java.util.concurrent.ConcurrentHashMap<>();

    static List<Cond> conds(Account a) {
        return CONDS.computeIfAbsent(a, k -> new ArrayList<>());
    }

    private static Object createCond(Req r) throws ApiError {
        Account a = trader(r);
        Stock s = exchangeStock(r.s("market"), r.s("symbol"));
        Cond c = new Cond();
        c.type = String.valueOf(r.s("conditionType"));
        if (!c.type.matches("[34][0-3]")) throw new ApiError(407012, "Unknown condition type " + c.type);
        c.stock = s;
        c.side = r.s("entrustSide");
        c.cond = r.d("conditionPrice", 0);
        c.price = r.d("entrustPrice", 0);
        c.stop = r.d("stopPrice", 0);
        c.qty = r.d("entrustQty", 0);
        c.validity = r.s("orderValidity");
        c.expiry = r.s("orderExpiryDate") == null ? "" : r.s("orderExpiryDate");
        if (c.cond <= 0) throw new ApiError(407004, "Enter a valid trigger price");
        synchronized (a) {
            check(a, s, c.side, "LMT", c.price, c.qty, true, null);
            c.id = "C" + st().nextOrderId();
            c.created = c.updated = now(s);
            conds(a).add(c);
        }
        return m("orderId", c.id);
    }

    /** Whether the last price meets the condition; the price the order then takes, else 0. */
    static double reached(Cond c, double now) {
        switch (c.type.charAt(1)) {
            case '0':
                return now >= c.cond ? c.price : 0;
            case '3':
                return now >= c.price ? c.price : now <= c.cond ? c.cond : 0;
            default:
                return now <= c.cond ? c.price : 0;
        }
    }

    /** Expires or triggers waiting condition orders; a triggered one becomes a queued limit order. */
    static void trigger(Account a) {
        synchronized (a) {
            for (Cond c : conds(a)) {
                if (c.status != 0) continue;
                Market.Snap q = mk().snap(c.stock);
                String today = q.day.date.toString().replace("-", ""), expiry = c.expiry.replaceAll("\\D", "");
                double price = reached(c, q.now);
                if (!expiry.isEmpty() && expiry.compareTo(today) < 0) {
                    c.status = 3;
                } else if (mk().status(c.stock.market) == 1 && price > 0) {
                    c.triggered = now(c.stock);
                    try {
                        Order o = new Order();
                        o.stock = c.stock;
                        o.side = c.side;
                        o.prop = "LMT";
                        o.qty = c.qty;
                        o.price = check(a, c.stock, c.side, "LMT", price, c.qty, true, null);
                        o.validity = c.validity;
                        o.orderId = st().nextOrderId();
                        o.status = 10;
                        o.created = o.updated = c.triggered;
                        o.day = mk().current(c.stock.market).toString();
                        a.orders.add(o);
                        c.result = o.orderId;
                        c.status = 1;
                    } catch (ApiError e) {
                        c.result = e.getMessage();
                        c.status = 4;
                    }
                } else {
                    continue;
                }
                c.updated = now(c.stock);
            }
        }
    }

    static final String[] COND_STATUS = {"Waiting", "Triggered", "Cancelled", "Expired", "Failed"};
    static final String[] COND_DESC = {"Rises to trigger price", "Falls to trigger price", "Stop loss", "Two-way limit"};

    static Map<String, Object> json(Cond c) {
        return m("orderId", c.id, "accountCode", "", "symbol", c.stock.code, "symbolName", c.stock.name, "market", display(c.stock),
                "currency", c.stock.currency(), "conditionType", c.type, "conditionTypeDesc", COND_DESC[c.type.charAt(1) - '0'],
                "conditionValueType", 1, "conditionPrice", c.cond, "entrustPrice", c.price, "stopPrice", c.stop,
                "entrustProp", "LMT", "entrustPropName", "LMT", "entrustQty", (long) c.qty, "entrustAmount", r2(c.price * c.qty),
                "entrustSide", c.side, "orderValidity", c.validity, "orderExpiryDate", c.expiry, "statusName", COND_STATUS[c.status],
                "finalStateFlag", c.status == 0 ? "0" : "1", "cancelFlag", c.status == 0 ? 1 : 0, "modifyFlag", 0,
                "createTime", time(c.created), "updateTime", time(c.updated), "triggerTime", c.triggered == 0 ? "" : time(c.triggered));
    }

    private static Object condList(Req r) throws ApiError {
        Account a = r.need();
        settle(a);
        JsonObject q = r.obj("query");
        String type = Json.str(q, "conditionType"), status = Json.str(q, "status"), symbol = Json.str(q, "symbol");
        String from = String.valueOf(Json.str(q, "entrustBeginDate")).replaceAll("\\D", ""), to = String.valueOf(Json.str(q, "entrustEndDate")).replaceAll("\\D", "");
        List<Object> list = new ArrayList<>();
        synchronized (a) {
            List<Cond> all = conds(a);
            for (int i = all.size() - 1; i >= 0; i--) {
                Cond c = all.get(i);
                String day = String.valueOf(c.created).substring(0, 8);
                if (!inMarket(c.stock, Json.str(q, "market")) || (type != null && !type.isEmpty() && !type.equals(c.type))
                        || (status != null && !status.isEmpty() && !status.equals(String.valueOf(c.status)))
                        || (symbol != null && !symbol.isEmpty() && !symbol.equalsIgnoreCase(c.stock.code))
                        || (!from.isEmpty() && day.compareTo(from) < 0) || (!to.isEmpty() && day.compareTo(to) > 0)) continue;
                list.add(json(c));
            }
        }
        return paged(list, r.i("pageNum", 1), r.i("pageSize", 20));
    }

    /** The order record's filters: symbol, status (0 filled, 2 queued, 6 cancelled) and dateFlag (0 today, 1 a week, 2 a month, 3 three months, 4 a year, 5 this year, 6 entrustBeginDate..entrustEndDate). */
    static boolean asked(Order o, JsonObject q) {
        String symbol = Json.str(q, "symbol"), status = Json.str(q, "status"), flag = String.valueOf(Json.str(q, "dateFlag"));
        if (symbol != null && !symbol.isEmpty() && !symbol.equalsIgnoreCase(o.stock.code)) return false;
        if (status != null && !status.isEmpty() && !status.equals(o.status == 30 ? "0" : o.status == 10 ? "2" : "6")) return false;
        java.time.LocalDate day = java.time.LocalDate.parse(o.day), today = mk().current(o.stock.market);
        String from = String.valueOf(Json.str(q, "entrustBeginDate")).replaceAll("\\D", ""), to = String.valueOf(Json.str(q, "entrustEndDate")).replaceAll("\\D", "");
        switch (flag) {
            case "0": return day.equals(today);
            case "1": return !day.isBefore(today.minusWeeks(1));
            case "2": return !day.isBefore(today.minusMonths(1));
            case "3": return !day.isBefore(today.minusMonths(3));
            case "4": return !day.isBefore(today.minusYears(1));
            case "5": return day.getYear() == today.getYear();
            case "6": return (from.isEmpty() || o.day.replace("-", "").compareTo(from) >= 0) && (to.isEmpty() || o.day.replace("-", "").compareTo(to) <= 0);
            default: return true;
        }
    }

    /** Page num (from 1) of size rows, as the order record lists take it. */
    static Map<String, Object> paged(List<Object> list, int num, int size) {
        num = Math.max(1, num);
        size = Math.max(1, size);
        return m("total", list.size(), "list", StubServer.page(list, (num - 1) * size, size), "pageNum", num, "pageSize", size,
                "pages", (list.size() + size - 1) / size, "nowDate", mk().now("hk").toLocalDate().toString());
    }

    /** The HK tick bands that check() enforces (Market.tick), in thousandths: stc 1 stocks and stc 4 share them. */
    private static Object spreadTable(Req r) throws ApiError {
        Stock hk = null;
        for (Stock s : mk().byId.values()) if (s.market.equals("hk") && !s.crypto() && s.members == null) hk = s;
        if (hk == null || (r.s("market") != null && !r.s("market").equalsIgnoreCase("hk"))) throw new ApiError(407001, "No tick table for " + r.s("market"));
        List<Object> bands = new ArrayList<>();
        long from = 10, p = from, step = Math.round(Market.tick(hk, 0.01) * 1000);
        while (p < 9995000) {
            long next = Math.round(Market.tick(hk, (p + step) / 1000.0) * 1000);
            p += step;
            if (next != step) {
                bands.add(m("from", from, "to", p, "value", step));
                from = p;
                step = next;
            }
        }
        bands.add(m("from", from, "to", 9995000L, "value", step));
        return m("price_base", 3, "spread_table", List.of(m("stc", 1, "data", bands), m("stc", 4, "data", bands)));
    }

    // ---- currency exchange: cash moves between currencies at Store.rate ----------------------

    /** Exchanges of at least this many HKD (in the target currency) go to review. */
    static final double EXCHANGE_REVIEW_HKD = 500000, EXCHANGE_MIN_HKD = 100;

    private static Object exchangePage(Req r) throws ApiError {
        Account a = r.need();
        settle(a);
        String src = r.s("sourceCurrency"), tgt = r.s("targetCurrency");
        if (!Store.HKD_RATE.containsKey(src) || !Store.HKD_RATE.containsKey(tgt) || src.equals(tgt)) throw new ApiError(408001, "Unsupported currency pair");
        List<Object> balances = new ArrayList<>();
        synchronized (a) {
            for (String c : Store.HKD_RATE.keySet()) balances.add(m("moneyType", c, "withdrawBalance", money(Math.max(0, available(a, c, null)))));
            double free = Math.max(0, Math.floor(available(a, src, null) * 100) / 100), rate = Store.rate(src, tgt);
            return m("withdrawBalance", money(free), "minApplyAmount", money(EXCHANGE_MIN_HKD * Store.rate("HKD", tgt)),
                    "sourceAmount", "10000", "targetAmount", money(10000 * rate), "approveAmount", money(EXCHANGE_REVIEW_HKD * Store.rate("HKD", tgt)),
                    "canApplyAmount", money(free * rate), "withdrawBalanceList", balances, "userStatus", 0, "accountStatus", 0,
                    "canApplyExchangeFlag", true, "canApplyExchangeDateFlag", true, "canTradeInUS", true, "canTradeInHK", true);
        }
    }

    private static Object exchange(Req r) throws ApiError {
        Account a = trader(r);
        settle(a);
        String src = r.s("sourceMoneyType"), tgt = r.s("targetMoneyType");
        double amount = r.d("sourceAmount", 0);
        if (!Store.HKD_RATE.containsKey(src) || !Store.HKD_RATE.containsKey(tgt) || src.equals(tgt)) throw new ApiError(408001, "Unsupported currency pair");
        if (amount <= 0) throw new ApiError(408002, "Enter a valid amount");
        synchronized (a) {
            if (amount > available(a, src, null) + 1e-9) throw new ApiError(408003, "Insufficient " + src + " balance");
            a.cash.put(src, a.cash.getOrDefault(src, 0.0) - amount);
            a.cash.put(tgt, r2(a.cash.getOrDefault(tgt, 0.0) + amount * Store.rate(src, tgt)));
        }
        return null;
    }

    static String str(Object o) {
        return String.valueOf(o);
    }

    /** An amount as the app's servers send it: a plain decimal string with two places. */
    static String money(double v) {
        return String.format(java.util.Locale.ROOT, "%.2f", v);
    }

    /** A quantity as a whole number where it is one (crypto quantities keep their decimals). */
    static Object qty(double v) {
        return v == Math.rint(v) ? (Object) (long) v : v;
    }

    // ---- accounts ------------------------------------------------------------------------------

    static Map<String, Object> user(Account a, String token) {
        Map<String, Object> u = m("token", token, "userQuotaInfo", token, "uuid", a.uuid, "areaCode", a.areaCode,
                "phoneNumber", a.phone, "nickname", a.nickname, "email", a.email, "avatar", a.avatar, "userType", 0,
                "fundAccount", a.fundAccount, "clientId", a.fundAccount, "hasBindFundAccount", true, "openedAccount", true,
                "tradePassword", a.tradePassword != null, "existPassword", a.password != null,
                "expiration", System.currentTimeMillis() + 7 * 86400000L, "authStatus", a.fundAccount != null, // its fund account is bound to this login (the 2FA mode asks no more)
                "accountStatusInfoList", List.of(m("fundAccount", a.fundAccount, "accountType", "1", "clientId", a.fundAccount, "authStatus", a.fundAccount != null)));
        synchronized (a) {
            u.putAll(a.config);
        }
        u.put("userQuotationVOList", u.get("quotationInfos")); // the user-info answer's name for the quote permissions
        u.put("highestUserQuotationVOList", u.get("highestQuotationInfos")); // and for the highest, whose short names the Me tab's rows show
        u.put("extendStatusBit", ((Number) u.getOrDefault("extendStatusBit", 0)).intValue() | (a.password != null ? 1 : 0)); // bit 0: a login password is set
        return u;
    }

    private static Object passwordLogin(Req r) throws ApiError {
        String phone = st().decrypt(r.s("phoneNumber")), password = st().decrypt(r.s("password"));
        Account a = st().byPhone(r.s("areaCode"), phone);
        if (a == null) throw new ApiError(300701, "This phone number is not registered");
        if (a.password == null || !a.password.equals(password)) throw new ApiError(300702, "Incorrect phone number or password");
        return user(a, st().login(a, r));
    }

    private static Object captchaLogin(Req r, boolean register) throws ApiError {
        String phone = st().decrypt(r.s("phoneNumber")), area = String.valueOf(r.s("areaCode")).replace("+", "");
        String sent = st().captchas.get(area + "-" + phone);
        if (sent == null || !sent.equals(r.s("captcha"))) throw new ApiError(300301, "Incorrect or expired verification code");
        st().captchas.remove(area + "-" + phone);
        Account a = st().byPhone(area, phone);
        if (a == null && !register) throw new ApiError(300701, "This phone number is not registered");
        if (a == null) a = st().register(area, phone);
        return user(a, st().login(a, r));
    }

    /** A login by fund account and its fund (trade) password, as the phone login answers. */
    private static Object fundAccountLogin(Req r) throws ApiError {
        String account = String.valueOf(r.s("account")), password = st().decrypt(r.s("password"));
        Account a = null;
        synchronized (st()) {
            for (Account x : st().accounts) if (account.equalsIgnoreCase(x.fundAccount)) a = x;
        }
        if (a == null || a.tradePassword == null || !a.tradePassword.equals(password)) throw new ApiError(300702, "Incorrect fund account or password");
        return user(a, st().login(a, r));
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

    /** Industries whose stocks the Islamic account does not trade. */
    static final java.util.Set<String> NON_COMPLIANT = java.util.Set.of("Banking", "Finance", "Insurance", "Gaming", "Alcohol", "Tobacco");

    /** A stock by the exchange type that display() gives (HGT, SGT, HK, US) and its code. */
    static Stock exchangeStock(String exchangeType, String code) throws ApiError {
        String type = String.valueOf(exchangeType).toLowerCase();
        return stock(type.equals("hgt") ? "sh" : type.equals("sgt") ? "sz" : type, code);
    }

    static boolean inMarket(Stock s, String market) {
        var markets = Api.split(market);
        return markets.isEmpty() || markets.contains(display(s).toLowerCase()) || markets.contains(s.market);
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
        return available(a, ccy, except, false);
    }

    /** The securities account's cash (a.cash) or the crypto account's (cryptoCash), the crypto account holding crypto pairs. */
    static Map<String, Double> wallet(Account a, boolean crypto) {
        return crypto ? cryptoCash(a) : a.cash;
    }

    static double available(Account a, String ccy, Order except, boolean crypto) {
        double free = wallet(a, crypto).getOrDefault(ccy, 0.0);
        for (Order o : a.orders) {
            if (o != except && o.pending() && "B".equals(o.side) && o.stock.crypto() == crypto && o.stock.currency().equals(ccy)) {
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
            double need = price * qty + Store.fee(price * qty), free = available(a, s.currency(), except, s.crypto());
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
        Stock s = exchangeStock(r.s("market"), r.s("symbol"));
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
        Stock s = exchangeStock(r.s("market"), r.s("symbol"));
        settle(a);
        synchronized (a) {
            double price = r.d("entrustPrice", 0);
            if (price <= 0 || "MKT".equalsIgnoreCase(r.s("entrustProp"))) price = mk().snap(s).now;
            double free = available(a, s.currency(), null, s.crypto());
            double buy = Math.max(0, Math.floor(free / (price * 1.001) / s.lot) * s.lot);
            return m("maxBuyQty", buy, "cashBuyQty", buy, "maxSellQty", Math.max(0, enable(a, s, null)), "purchasePower", money(free),
                    "currency", s.currency(), "entrustPrice", price);
        }
    }

    /** Fills queued orders the market has reached (only while the market trades); expires those of past days. */
    static void settle(Account a) {
        trigger(a);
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
            Messages.file(a, "business", 1, "Order " + o.orderId + " filled", text, null);
            st().notify(a, m("msgId", "A" + o.orderId, "msgType", 17, "pushType", 0, "title", "", "content",
                    Json.GSON.toJson(m("subAccount", 0, "apiType", List.of(1, 2)))));
        }
    }

    private static void fill(Account a, Order o, double price) {
        Map<String, Double> wallet = wallet(a, o.stock.crypto());
        double amount = price * o.qty, fee = Store.fee(amount), cash = wallet.getOrDefault(o.stock.currency(), 0.0);
        double[] h = a.holdings.computeIfAbsent(o.stock.id(), k -> new double[2]);
        if ("B".equals(o.side)) {
            wallet.put(o.stock.currency(), cash - amount - fee);
            h[0] += o.qty;
            h[1] += amount + fee;
        } else {
            wallet.put(o.stock.currency(), cash + amount - fee);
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
                "entrustPrice", o.price, "entrustQty", qty(o.qty), "businessQty", qty(o.filled), "businessAvgPrice", o.avg,
                "status", o.status, "statusName", o.pending() ? "Queued" : o.status == 30 ? "Filled" : "Cancelled", "finalStateFlag", o.pending() ? "0" : "1",
                "cancelFlag", o.pending() ? 1 : 0, "modifyFlag", o.pending() ? 1 : 0, "createTime", time(o.created),
                "failReason", o.failReason, "tradePeriod", o.period, "orderValidity", o.validity, "shortSell", "");
        if (detail) {
            j.put("lastUpdateTime", time(o.updated));
            j.put("businessAmount", o.filled * o.avg);
            j.put("entrustBalance", o.price * o.qty);
            j.put("entrustFee", String.valueOf(o.fee));
            j.put("detailList", o.filled == 0 ? List.of() : List.of(m("entrustId", o.orderId, "businessQty", qty(o.filled),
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
        // todayProfitVar and holdProfitVar weigh the day's change and the holding profit in today's profit (HoldInfo.computeTodayProfit).
        return m("symbol", s.code, "symbolName", s.name, "market", s.market, "currency", s.currency(), "currentAmount", h[0],
                "enableAmount", enable(a, s, null), "preAmount", h[0], "costPrice", h[0] > 0 ? Market.round(s, h[1] / h[0]) : 0.0,
                "latestPrice", String.valueOf(q.now), "marketValue", r2(mv), "marketValueRaw", r2(mv), "preMarketValue", r2(pre),
                "holdingBalance", r2(mv - h[1]), "holdingBalancePercent", h[1] > 0 ? (mv - h[1]) / h[1] : 0.0,
                "holdProfitVar", 0, "todayProfitVar", 1, "todayProfitLocal", r2((mv - pre) * rate),
                "todayProfitPercentLocal", Market.pct(mv, pre), "absMarketValueLocal", r2(mv * rate),
                "preMarketValueLocal", r2(pre * rate), "holdingBalanceExchangeLocal", r2((mv - h[1]) * rate), "multiplier", "1");
    }

    /** The holdings in ccy (crypto pairs or the others) as HoldInfo; sum gets their market value, today's and holding profit. */
    static List<Object> holds(Account a, String ccy, boolean crypto, String local, double[] sum) {
        List<Object> holds = new ArrayList<>();
        for (String id : a.holdings.keySet()) {
            Stock s = mk().byId.get(id);
            if (!s.currency().equals(ccy) || s.crypto() != crypto) continue;
            Map<String, Object> h = hold(a, s, local);
            holds.add(h);
            sum[0] += (Double) h.get("marketValue");
            sum[1] += r2((Double) h.get("marketValue") - (Double) h.get("preMarketValue"));
            sum[2] += (Double) h.get("holdingBalance");
        }
        return holds;
    }

    private static Object assets(Req r, boolean crypto) throws ApiError {
        Account a = r.need();
        settle(a);
        String local = r.s("currency") == null ? "HKD" : r.s("currency");
        Map<String, Object> rates = m();
        for (String f : Store.HKD_RATE.keySet()) for (String t : Store.HKD_RATE.keySet()) if (!f.equals(t)) rates.put(f + t, Store.rate(f, t));
        List<Object> cards = new ArrayList<>(), kinds = new ArrayList<>();
        double total = 0, cashTotal = 0, freeTotal = 0, mvTotal = 0;
        synchronized (a) {
            for (String ccy : Store.HKD_RATE.keySet()) {
                double[] sum = new double[3];
                List<Object> holds = holds(a, ccy, crypto, local, sum), today = new ArrayList<>();
                double mv = sum[0], profit = sum[1], pnl = sum[2], rate = Store.rate(ccy, local), cash = wallet(a, crypto).getOrDefault(ccy, 0.0);
                for (Order o : a.orders) if (o.stock.currency().equals(ccy) && o.stock.crypto() == crypto && o.day.equals(mk().current(o.stock.market).toString())) today.add(json(o, false));
                // The account card's type as the app codes it (MoneyTypes): HKD 30, USD 10, CNY 40, the crypto account 50.
                cards.add(m("appCardType", crypto ? ("USD".equals(ccy) ? 50 : 0) : Map.of("HKD", 30, "USD", 10, "CNY", 40).get(ccy), "currency", ccy, "asset", money(cash + mv), "assetLocal", money((cash + mv) * rate),
                        "cashBalance", money(cash), "marketValue", money(mv), "todayProfit", money(profit),
                        "totalHoldingBalance", money(pnl), "totalHoldingBalanceLocal", money(pnl * rate),
                        "totalTodayProfitLocal", money(profit * rate), "holdInfos", holds, "todayOrders", today));
                kinds.add(m("assetKind", 1, "currency", ccy, "originValue", money(cash + mv), "exchangeValue", money((cash + mv) * rate),
                        "assetLocal", money((cash + mv) * rate)));
                total += (cash + mv) * rate;
                cashTotal += cash * rate;
                freeTotal += available(a, ccy, null, crypto) * rate;
                mvTotal += mv * rate;
            }
        }
        return m("currency", local, "fundAccount", a.fundAccount, "exchangeRateMap", rates, "assetKindDetailList", kinds,
                "holdAssetRespVOS", cards, "totalData", m("asset", money(total), "cashBalance", money(cashTotal),
                        "availableBalance", money(freeTotal), "totalAssetLocal", money(total), "totalStockMarketValueLocal", money(mvTotal)));
    }

    private static Object marketAssets(Req r, boolean crypto) throws ApiError {
        Account a = r.need();
        settle(a);
        String market = r.s("market");
        String ccy = crypto ? "USD" : market == null || market.equalsIgnoreCase("HK") ? "HKD" : market.equalsIgnoreCase("US") ? "USD" : "CNY";
        double[] sum = new double[3];
        synchronized (a) {
            List<Object> holds = holds(a, ccy, crypto, ccy, sum);
            double mv = sum[0], profit = sum[1], pnl = sum[2], cash = wallet(a, crypto).getOrDefault(ccy, 0.0), free = available(a, ccy, null, crypto);
            return m("currency", ccy, "asset", r2(cash + mv), "cashBalance", r2(cash), "availableBalance", r2(free),
                    "purchasePower", r2(free), "marketValue", r2(mv), "todayProfit", r2(profit),
                    "holdingBalance", r2(pnl), "holdInfos", holds);
        }
    }
}
