// Part of the stand-in for the app's servers (see StubServer): the account's security, that is
// registering, resetting and setting the login password, changing the phone and e-mail, the trading
// password (set, change, forgotten through the identity and phone; a forgotten fund account password), and the other login forms
// (identity activation, the organisation's captcha login). A captcha sent by text or e-mail (Store.captchas)
// is checked where the screen checks it and used up by the change that it allows.
package server.stub;

import java.util.UUID;

import server.stub.StubServer.ApiError;
import server.stub.StubServer.Handler;
import server.stub.StubServer.Req;

import static server.stub.Api.st;
import static server.stub.Json.m;
import static server.stub.StubServer.on;

final class Account {

    private Account() {
    }

    static String key(String areaCode, String phone) {
        return String.valueOf(areaCode).replace("+", "") + "-" + phone;
    }

    /** The captcha last sent to key (a phone's key() or "email-" and the address) is the one given; take uses it up. */
    static void captcha(String key, String given, boolean take, int code) throws ApiError {
        String sent = st().captchas.get(key);
        if (sent == null || !sent.equals(given)) throw new ApiError(code, "Incorrect or expired verification code");
        if (take) st().captchas.remove(key);
    }

    static void password(Store.Account a, String given) throws ApiError {
        if (a.password == null || !a.password.equals(st().decrypt(given))) throw new ApiError(300702, "Incorrect password");
    }

    static void identity(Store.Account a, String given) throws ApiError {
        if (a.identifyId == null || !a.identifyId.equalsIgnoreCase(String.valueOf(given).trim())) throw new ApiError(300708, "The ID number does not match");
    }

    /** Files the message when the account's notice setting (modify-user-config) is on. */
    private static void notice(Store.Account a, String setting, String title, String content) {
        Object on;
        synchronized (a) {
            on = a.config.get(setting);
        }
        if (on instanceof Number && ((Number) on).intValue() == 1) st().message(a, "business", 1, title, content);
    }

    /** Replaces the trading password when the old one (both as the app encrypts them) is right. */
    private static Object changeTradePassword(Store.Account a, String old, String neu) throws ApiError {
        if (a.tradePassword == null || !a.tradePassword.equals(st().decrypt(old))) throw new ApiError(600003, "Incorrect trade password");
        a.tradePassword = st().decrypt(neu);
        return null;
    }

    private static Object newFundPassword(Store.Account a) {
        a.tradePassword = String.format("%06d", (int) (Math.random() * 1000000));
        st().message(a, "business", 1, "Fund account password reset", "The new password of fund account " + a.fundAccount + " is " + a.tradePassword);
        return null;
    }

    static Store.Account byFundAccount(String fundAccount) throws ApiError {
        synchronized (st()) {
            for (Store.Account a : st().accounts) if (a.fundAccount.equals(fundAccount)) return a;
        }
        throw new ApiError(300710, "No such fund account");
    }

    /** The phone asked for (RSA-encrypted by the app), refused when an account holds it. */
    private static String freePhone(Req r) throws ApiError {
        String phone = st().decrypt(r.s("phoneNumber"));
        if (st().byPhone(r.s("areaCode"), phone) != null) throw new ApiError(300700, "This phone number is already registered");
        return phone;
    }

    private static Object signIn(Req r) throws ApiError {
        String area = String.valueOf(r.s("areaCode")).replace("+", ""), phone = freePhone(r);
        captcha(key(area, phone), r.s("captcha"), true, 300305);
        Store.Account a = st().register(area, phone);
        a.password = st().decrypt(r.s("password"));
        if (r.i("userType", 0) == 1) a.config.put("userType", 1);
        return TradeApi.user(a, st().login(a, r));
    }

    static void register() {
        on(r -> {
            captcha(key(r.s("areaCode"), st().decrypt(r.s("phoneNumber"))), r.s("captcha"), false, 300301);
            return m("captcha", r.s("captcha"));
        }, "/intel-trade/api/user/check-captcha-with-phone/v1");
        on(r -> {
            Store.Account a = r.need();
            return m("captcha", st().newCaptcha(a.areaCode, a.phone));
        }, "/intel-trade/api/user/token-send-phone-captcha/v1");
        on(r -> {
            Store.Account a = r.need();
            captcha(key(a.areaCode, a.phone), r.s("captcha"), false, 300301);
            return m("captcha", r.s("captcha"));
        }, "/intel-trade/api/user/check-phone-captcha/v1");
        on(r -> m("captcha", st().newCaptcha("email", r.s("email"))), "/intel-trade/api/user/send-email-captcha/v1");

        // A new phone registers with the captcha it was sent (third-party sign-in gets the same, its id not kept).
        on(Account::signIn, "/aggregation-server/api/sign-aggregation/v1", "/aggregation-server/api/third-sign-aggregation/v1");
        on(r -> {
            Store.Account a = st().byPhone(r.s("areaCode"), st().decrypt(r.s("phoneNumber")));
            if (a == null) throw new ApiError(300701, "This phone number is not registered");
            captcha(key(a.areaCode, a.phone), r.s("phoneCaptcha"), true, 300305);
            a.password = st().decrypt(r.s("password"));
            st().sessions.values().removeIf(x -> x == a);
            return null;
        }, "/intel-trade/api/user/reset-login-password/v1");
        on(r -> {
            Store.Account a = r.need();
            // Without a captcha only a first password is set (right after a captcha registration).
            if (Boolean.parseBoolean(r.s("needCaptcha"))) captcha(key(a.areaCode, a.phone), r.s("phoneCaptcha"), true, 300305);
            else if (a.password != null) throw new ApiError(300703, "A login password is already set");
            a.password = st().decrypt(r.s("password"));
            return null;
        }, "/intel-trade/api/user/set-login-password/v1");
        on(r -> {
            Store.Account a = st().byPhone(r.s("areaCode"), st().decrypt(r.s("phoneNumber")));
            if (a == null) throw new ApiError(300701, "This phone number is not registered");
            password(a, r.s("password"));
            return null;
        }, "/intel-trade/api/user/password/check/v1");

        // Changing the phone: the present phone's captcha and the password first, then the new phone's captcha.
        on(r -> {
            Store.Account a = r.need();
            captcha(key(a.areaCode, a.phone), r.s("captcha"), false, 300305);
            password(a, r.s("password"));
            st().captchas.remove(key(a.areaCode, a.phone));
            a.replacing = true;
            return null;
        }, "/intel-trade/api/user/verify-replace-phone/v1");
        on(r -> {
            Store.Account a = r.need();
            if (!a.replacing) throw new ApiError(300202, "Please verify your present phone again");
            String area = String.valueOf(r.s("areaCode")).replace("+", ""), phone = freePhone(r);
            captcha(key(area, phone), r.s("captcha"), true, 300301);
            a.areaCode = area;
            a.phone = phone;
            a.replacing = false;
            return null;
        }, "/intel-trade/api/user/replace-phone/v1");
        on(r -> {
            Store.Account a = r.need();
            String area = String.valueOf(r.s("areaCode")).replace("+", ""), phone = freePhone(r);
            captcha(key(area, phone), r.s("captcha"), true, 300301);
            a.areaCode = area;
            a.phone = phone;
            a.password = st().decrypt(r.s("password"));
            return null;
        }, "/intel-trade/api/user/bind-phone/v1");
        on(r -> {
            Store.Account a = r.need();
            password(a, r.s("password"));
            captcha("email-" + r.s("newEmail"), r.s("code"), true, 300301);
            a.email = r.s("newEmail");
            return null;
        }, "/intel-trade/api/user/bindOrChangeEmail/v1");

        // The trading password with two-factor screens: verify and unlock as the plain paths do; an unlock is filed
        // in the account's messages while its unlock notice is on (the 2FA settings row's screen).
        on(StubServer.ROUTES.get("/intel-trade/api/account/verify-trade-password/v1"), "/intel-trade/api/account/app-verify-trade-pwd-2fa/v1");
        Handler tradeLogin = StubServer.ROUTES.get("/intel-trade/api/account/trade-login/v1");
        on(r -> {
            tradeLogin.handle(r);
            notice(r.need(), "unlockTradePasswordNotice", "Trading unlocked", "Trading of fund account " + r.need().fundAccount + " was unlocked with its trading password");
            return null;
        }, "/intel-trade/api/account/app-trade-login-2fa/v1");
        on(r -> {
            Store.Account a = r.need();
            if (a.tradePassword != null) throw new ApiError(600010, "A trade password is already set");
            a.tradePassword = st().decrypt(r.s("appTraderPwd"));
            return null;
        }, "/intel-trade/api/account/app-set-trade-pwd-2fa/v1");
        on(r -> changeTradePassword(r.need(), r.s("traderPwd"), r.s("newTraderPwd")), "/intel-trade/api/account/app-modify-trade-pwd-2fa/v1");
        on(r -> changeTradePassword(r.need(), r.s("oldPassword"), r.s("password")), "/intel-trade/api/account/update-trade-password/v1");
        on(r -> m("identifyType", r.need().identifyType), "/intel-trade/api/account/get-customer-identify-type/v1");
        on(r -> {
            identity(r.need(), r.s("identifyId"));
            return null;
        }, "/intel-trade/api/account/verify-identify-id/v1");
        on(r -> {
            Store.Account a = r.need();
            captcha(key(a.areaCode, a.phone), r.s("phoneCaptcha"), true, 300202);
            a.tradePassword = st().decrypt(r.s("newTraderPwd"));
            notice(a, "resetTradePasswordNotice", "Trading password reset", "The trading password of fund account " + a.fundAccount + " was reset");
            return null;
        }, "/intel-trade/api/account/app-forget-trade-pwd-2fa/v1");
        Handler verifyTrade = StubServer.ROUTES.get("/intel-trade/api/account/verify-trade-password/v1");
        on(r -> {
            verifyTrade.handle(r);
            return m("token", UUID.randomUUID().toString().replace("-", ""));
        }, "/intel-trade/api/user/get-trade-password-token/v1");
        on(r -> {
            Store.Account a = r.need();
            if (!String.valueOf(r.s("fundAccount")).startsWith(a.fundAccount)) throw new ApiError(300709, "Not your fund account");
            return verifyTrade.handle(r);
        }, "/intel-trade/api/account/check-counter-pwd/v1");
        on(r -> {
            Store.Account a = r.need();
            if (!a.fundAccount.equals(r.s("accountNo"))) throw new ApiError(300709, "Not your fund account");
            return TradeApi.user(a, r.token);
        }, "/intel-trade/api/account/switch-fundAccount/v1");

        // A forgotten fund account password: from the fund login (the logged-in account) or by a captcha to the
        // account's phone; the new password comes in its messages (for the e-mail).
        on(r -> {
            Store.Account a = byFundAccount(r.s("account"));
            st().newCaptcha(a.areaCode, a.phone);
            return m("areaCode", a.areaCode, "phoneNumber", a.phone);
        }, "/intel-trade/api/user/send-account-reset-phone-captcha/v1");
        on(r -> {
            Store.Account a = byFundAccount(r.s("account"));
            captcha(key(a.areaCode, a.phone), r.s("captcha"), true, 300301);
            return newFundPassword(a);
        }, "/intel-trade/api/user/account-password-reset/v1");
        on(r -> newFundPassword(r.need()), "/intel-trade/api/user/forget-trade-password/v1");

        // Other login forms: identity activation with the phone's captcha, the organisation's captcha login.
        on(r -> {
            Store.Account a = st().byPhone(r.s("areaCode"), st().decrypt(r.s("phoneNumber")));
            if (a == null) throw new ApiError(300701, "This phone number is not registered");
            captcha(key(a.areaCode, a.phone), r.s("captcha"), false, 300305);
            identity(a, r.s("identifyCode"));
            st().captchas.remove(key(a.areaCode, a.phone));
            return TradeApi.user(a, st().login(a, r));
        }, "/aggregation-server/api/captcha-activate-login-aggregation/v1");
        Handler captchaLogin = StubServer.ROUTES.get("/aggregation-server/api/captcha-login-aggregation/v1");
        on(r -> {
            r.p.addProperty("userType", 1);
            return captchaLogin.handle(r);
        }, "/aggregation-server/api/org-user-phone-captcha-login-aggregation/v1");

        on(r -> TradeApi.user(r.need(), r.token), "/intel-trade/api/user/refreshToken/v1");
        on(r -> {
            Store.Account a = r.need();
            synchronized (a) {
                a.config.put("extendStatusBit", ((Number) a.config.getOrDefault("extendStatusBit", 0)).intValue() | 32); // the grey-list risk notice was read
            }
            return null;
        }, "/intel-trade/api/user/hidden-risk-autograph/v1");
        on(r -> {
            Store.Account a = r.need();
            synchronized (st()) {
                st().accounts.remove(a);
            }
            st().sessions.values().removeIf(x -> x == a);
            return null;
        }, "/intel-trade/api/user/cancel/v1");
    }
}
