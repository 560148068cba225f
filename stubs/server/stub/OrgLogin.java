// Part of the stand-in for the app's servers (see StubServer): the organisation (institutional investor)
// login. The app's login requests carry userType (1 organisation, else 0); an account is an organisation's
// when its user info (config in market.json) says userType 1. A login is taken only for an account of the
// type asked; the password or captcha check and the answer are then the login's own (TradeApi).
package server.stub;

import server.stub.StubServer.ApiError;
import server.stub.StubServer.Handler;

import static server.stub.Api.st;
import static server.stub.StubServer.on;

final class OrgLogin {

    static boolean org(Store.Account a) {
        return ((Number) a.config.getOrDefault("userType", 0)).intValue() == 1;
    }

    /** Runs after TradeApi.register(): wraps its login paths. */
    static void register() {
        for (String path : new String[]{"/intel-trade/api/user/password/login/v2", "/intel-trade/api/user/login/v1",
                "/intel-trade/api/user/captcha/login/v1", "/intel-trade/api/user/phone-captcha-register-login/v1",
                "/intel-trade/api/user/phone-captcha-login/v1", "/aggregation-server/api/captcha-login-aggregation/v1"}) {
            Handler login = StubServer.ROUTES.get(path);
            on(r -> {
                Store.Account a = st().byPhone(r.s("areaCode"), st().decrypt(r.s("phoneNumber")));
                if ((a != null && org(a) ? 1 : 0) != r.i("userType", 0)) throw new ApiError(300701, "This phone number is not registered");
                return login.handle(r);
            }, path);
        }
    }
}
