/*
 * Wraps the user, login, device, trading-password, messaging and configuration HTTP endpoints
 * behind one loader. Each public method of UserLoader builds any request object, map, form field
 * or multipart part it needs. It then calls the matching UserApi method on the inherited
 * mBaseServices and hands the returned Observable to the inherited observe method. UserApi holds
 * the Retrofit annotations: verb, relative path, a static Domain-Name header (trade_center,
 * trade_center_inner or quote_info_center) and a Content-Type header. Apart from queryCouponInfo,
 * which reads the current user id, the loader keeps and reads no state of its own. Several methods
 * share an endpoint, or are overloads that choose between an older form-encoded version and a
 * newer JSON one.
 */
package com.yx.basic.model.http.api.user;

import com.google.gson.Gson;
import com.yx.basic.common.SingleManager;
import com.yx.basic.model.http.api.user.request.AlipayRequestBody;
import com.yx.basic.model.http.api.user.request.BindPhoneRequestBody;
import com.yx.basic.model.http.api.user.request.CaptchaActivateLoginRequestBody;
import com.yx.basic.model.http.api.user.request.CaptchaLoginRequestBody;
import com.yx.basic.model.http.api.user.request.CaptchaRequestBody;
import com.yx.basic.model.http.api.user.request.ChangeEmailRequest;
import com.yx.basic.model.http.api.user.request.CountryAreaRequest;
import com.yx.basic.model.http.api.user.request.FeedbackRequestBody;
import com.yx.basic.model.http.api.user.request.FundAccountLoginRequest;
import com.yx.basic.model.http.api.user.request.FundBindRequestBody;
import com.yx.basic.model.http.api.user.request.GuestRequestBody;
import com.yx.basic.model.http.api.user.request.LoginCounterRequest;
import com.yx.basic.model.http.api.user.request.LoginRequestBody;
import com.yx.basic.model.http.api.user.request.OneKeyLoginRequestBody;
import com.yx.basic.model.http.api.user.request.OrgUserVerifyBody;
import com.yx.basic.model.http.api.user.request.PhotoToStockRequest;
import com.yx.basic.model.http.api.user.request.QQWxRequestBody;
import com.yx.basic.model.http.api.user.request.QuoteCouponRequestBody;
import com.yx.basic.model.http.api.user.request.QuoteSkipRequestBody;
import com.yx.basic.model.http.api.user.request.RegisterRequestBody;
import com.yx.basic.model.http.api.user.request.ReplaceEmailRequestBody;
import com.yx.basic.model.http.api.user.request.ReplacePhoneRequestBody;
import com.yx.basic.model.http.api.user.request.ResetLoginPwdRequestBody;
import com.yx.basic.model.http.api.user.request.ResetTradePwdRequestBody;
import com.yx.basic.model.http.api.user.request.SaveUsQuoteStatementRequest;
import com.yx.basic.model.http.api.user.request.SelectModuleRequest;
import com.yx.basic.model.http.api.user.request.SetLoginPasswordRequestBody;
import com.yx.basic.model.http.api.user.request.SetTradePwdRequestBody;
import com.yx.basic.model.http.api.user.request.SigntureRequest;
import com.yx.basic.model.http.api.user.request.SinaWeiboRequestBody;
import com.yx.basic.model.http.api.user.request.SwitchClientIdReq;
import com.yx.basic.model.http.api.user.request.SwitchTradeAccountRequestBody;
import com.yx.basic.model.http.api.user.request.SwitchTraderStatusRequestBody;
import com.yx.basic.model.http.api.user.request.TradeLoginRequest;
import com.yx.basic.model.http.api.user.request.UpdateBaseUserInfoRequestBody;
import com.yx.basic.model.http.api.user.request.UpdateLoginPwdRequestBody;
import com.yx.basic.model.http.api.user.request.UpdateTradePwdRequestBody;
import com.yx.basic.model.http.api.user.request.UserBindRequestBody;
import com.yx.basic.model.http.api.user.request.UserConfigRequest;
import com.yx.basic.model.http.api.user.request.UserLoginInfoRequest;
import com.yx.basic.model.http.api.user.request.VerifyFundAccountWithPswRequest;
import com.yx.basic.model.http.api.user.request.VerifyLoginPasswordRequestBody;
import com.yx.basic.model.http.api.user.request.VerifyReplaceRequestBody;
import com.yx.basic.model.http.api.user.response.AdvertisingPopResponse;
import com.yx.basic.model.http.api.user.response.UserUIConfigResponse;
import com.yx.basic.model.http.api.user.response.AlipaySignResponse;
import com.yx.basic.model.http.api.user.response.BMPTokenResp;
import com.yx.basic.model.http.api.user.response.CaptchaResponse;
import com.yx.basic.model.http.api.user.response.CosTokenResponse;
import com.yx.basic.model.http.api.user.response.CountryAreaResponse;
import com.yx.basic.model.http.api.user.response.CouponAdResponse;
import com.yx.basic.model.http.api.user.response.DeviceLoginBlogResponse;
import com.yx.basic.model.http.api.user.response.GuestLoginResponse;
import com.yx.basic.model.http.api.user.response.IPAddressResponse;
import com.yx.basic.model.http.api.user.response.IdentifyTypeResponse;
import com.yx.basic.model.http.api.user.response.IpIdentifyRes;
import com.yx.basic.model.http.api.user.response.LoginDeviceInfoResponse;
import com.yx.basic.model.http.api.user.response.LoginResponse;
import com.yx.basic.model.http.api.user.response.MessageCenterResponse;
import com.yx.basic.model.http.api.user.response.MessageResponse;
import com.yx.basic.model.http.api.user.response.NavigationResponse;
import com.yx.basic.model.http.api.user.response.OpenAccountJobStatusResponse;
import com.yx.basic.model.http.api.user.response.PhotoToStockResponse;
import com.yx.basic.model.http.api.user.response.ProAutoUpgradeResponse;
import com.yx.basic.model.http.api.user.response.PublicIPResponse;
import com.yx.basic.model.http.api.user.response.QueryFundAccountPhoneResponse;
import com.yx.basic.model.http.api.user.response.QuoteCouponResponse;
import com.yx.basic.model.http.api.user.response.SelectModuleResponse;
import com.yx.basic.model.http.api.user.response.SelectProtocolInfoResponse;
import com.yx.basic.model.http.api.user.response.SpacInfoResp;
import com.yx.basic.model.http.api.user.response.TradeStatusResponse;
import com.yx.basic.model.http.api.user.response.TradeTokenResponse;
import com.yx.basic.model.http.api.user.response.TraderInfoResponse;
import com.yx.basic.model.http.api.user.response.UserInfoResponse;
import com.yx.basic.model.http.api.user.response.NavigationResponse;
import com.yx.basic.model.http.api.user.response.ValidatePhoneResponse;
import com.yx.basic.model.http.engine.base.BaseLoader;
import com.yx.basic.model.http.engine.base.BaseResponse;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import io.reactivex.rxjava3.core.Observable;

/**
 * Binding BaseLoader to UserApi is what lets every method here call UserApi methods on
 * mBaseServices and pass their Observable<BaseResponse<T>> results to observe. No method stores
 * anything between calls; each builds a fresh request object or map. Nothing in this class imposes
 * an order on the calls. Renaming a UserApi method means changing the one wrapper here that
 * delegates to it.
 */
public class UserLoader extends BaseLoader<UserLoader.UserApi> {

    //opt after or before
    public Observable<BaseResponse<MessageResponse>> getMessageList(int count, long time,
                                                                        boolean history) {
        // The history flag becomes the opt query value of the message-center GET on
        // trade_center_inner, with time as the reference point. true sends opt=before and false
        // sends opt=after. For example, getMessageList(20, 5000L, true) yields
        // count=20&time=5000&opt=before. No other opt value can be produced through this method.
        return observe(mBaseServices.getMessageList(count, time, history ? "before" : "after"));
    }

    //获取消息中心消息
    public Observable<BaseResponse<MessageCenterResponse>> getMessageLatestList() {
        // Reads from /intel-trade/api/message/v2/getmsg with no parameters. Unlike getMessageList,
        // it uses the trade_center key and parses into MessageCenterResponse.
        return observe(mBaseServices.getMessageLatestList());
    }



    //获取登录设备列表
    public Observable<BaseResponse<LoginDeviceInfoResponse>> getAllLoginDevice() {
        // POST with no body to getOnlineTokens/v1, answered with LoginDeviceInfoResponse. The
        // three methods below name a device only through the deviceId string they place in a
        // UserLoginInfoRequest.
        return observe(mBaseServices.getAllLoginDevice());
    }

    //踢人
    public Observable<BaseResponse<Object>> kickoutToken(String deviceId) {
        // Only deviceId is set; other UserLoginInfoRequest fields keep whatever the no-arg
        // constructor gives them. The same request type is posted by getListLoginLog and
        // modifyDeviceName to different endpoints, so the endpoint, not the type, decides what
        // happens.
        UserLoginInfoRequest request = new UserLoginInfoRequest();
        request.setDeviceId(deviceId);
        return observe(mBaseServices.kickout(request));
    }

    //获取设备登录日志
    public Observable<BaseResponse<DeviceLoginBlogResponse>> getListLoginLog(String deviceId) {
        // Same one-field body as kickoutToken, posted to listLoginLog/v1, which answers with
        // DeviceLoginBlogResponse.
        UserLoginInfoRequest request = new UserLoginInfoRequest();
        request.setDeviceId(deviceId);
        return observe(mBaseServices.getListLoginLog(request));
    }

    //修改设备名称
    public Observable<BaseResponse<Object>> modifyDeviceName(String deviceId, String deviceName) {
        // deviceId and deviceName are both set on one UserLoginInfoRequest and posted to
        // modifyDeviceName/v1. A null deviceName is forwarded unchanged because nothing here
        // checks it.
        UserLoginInfoRequest request = new UserLoginInfoRequest();
        request.setDeviceId(deviceId);
        request.setDeviceName(deviceName);
        return observe(mBaseServices.modifyDeviceName(request));
    }

    /**
     * 高风险&灰名单风险测评提示
     */
    public Observable<BaseResponse<Object>> updateGreyRiskStatus() {
        // POST with no body to hidden-risk-autograph/v1. The request carries nothing beyond its
        // static headers, so no argument here selects which status is changed.
        return observe(mBaseServices.updateGreyRiskStatus());
    }

    /**
     * 更新期权风险状态值
     */
    public Observable<BaseResponse<Object>> updateDerivativesStatus() {
        // POST with no body to /user-account-server/api/update-cust-derivatives-status/v1 on the
        // trade_center key.
        return observe(mBaseServices.updateDerivativesStatus());
    }

    /**
     * Posts the QQWxRequestBody as JSON to /aggregation-server/api/wechat-login-aggregation/v1.
     * hkWxAuthorizeAggregation declares the same path, verb and headers, so for the same body the
     * two methods send identical requests.
     */
    public Observable<BaseResponse<LoginResponse>> wxAuthorizeAggregation(QQWxRequestBody body) {
        return observe(mBaseServices.wxAuthorizeAggregation(body));
    }

    //微博登录
    public Observable<BaseResponse<LoginResponse>> sinaWeiboAuthorizeAggregation(SinaWeiboRequestBody body ) {
        // JSON POST of the SinaWeiboRequestBody to weibo-login-aggregation/v1 on the aggregation
        // server; it returns LoginResponse like the other login calls.
        return observe(mBaseServices.sinaWeiboAuthorizeAggregation(body));
    }

    //支付宝授权登录
    public Observable<BaseResponse<LoginResponse>> alipayAuthorizeAggregation(AlipayRequestBody requestBody) {
        // JSON POST to alipay-login-aggregation/v1. The body comes from the caller; this loader
        // does not fill it from getAlipaySign.
        return observe(mBaseServices.alipayAuthorizeAggregation(requestBody));
    }

    //获取支付宝授权签名
    public Observable<BaseResponse<AlipaySignResponse>> getAlipaySign() {
        // GET get-alipay-auth-sign/v1 with no arguments. The AlipaySignResponse is returned to the
        // caller and is not passed into alipayAuthorizeAggregation by any code here.
        return observe(mBaseServices.getAlipaySign());
    }

    /**
     * Produces exactly the same HTTP request as wxAuthorizeAggregation, because both UserApi
     * methods declare the same path and headers.
     */
    public Observable<BaseResponse<LoginResponse>> hkWxAuthorizeAggregation(QQWxRequestBody body) {
        return observe(mBaseServices.hkWxAuthorizeAggregation(body));
    }

    // 验证绑定邮件
    public Observable<BaseResponse<Object>> orgUserBindEmail(BindPhoneRequestBody body) {
        // Reuses BindPhoneRequestBody for an email binding, posted to bind-user-email/v1.
        // orgUserBindPhone posts the same type to bind-user-phone/v1, so which fields matter is
        // decided by the endpoint.
        return observe(mBaseServices.orgUserBindEmail(body));
    }

    /**
     * 机构绑定手机
     */
    public Observable<BaseResponse<Object>> orgUserBindPhone(BindPhoneRequestBody body) {
        // JSON POST of the same BindPhoneRequestBody type to
        // /intel-trade/api/user/bind-user-phone/v1.
        return observe(mBaseServices.orgUserBindPhone(body));
    }

    //邮箱登录
    public Observable<BaseResponse<LoginResponse>> orgEmailLogin(LoginRequestBody requestBody) {
        // JSON POST to org-user-email-password-login-aggregation/v1. orgPhonePwdLogin shares
        // LoginRequestBody but targets the phone/password aggregation path.
        return observe(mBaseServices.orgEmailLogin(requestBody));
    }

    //激活登录
    public Observable<BaseResponse<LoginResponse>> orgEmailActivateLogin(CaptchaLoginRequestBody requestBody) {
        // Posts a CaptchaLoginRequestBody to org-user-login-activate-aggregation/v1 and returns
        // LoginResponse.
        return observe(mBaseServices.orgEmailActivateLogin(requestBody));
    }

    //手机号密码登录
    public Observable<BaseResponse<LoginResponse>> orgPhonePwdLogin(LoginRequestBody requestBody) {
        // Same body type as orgEmailLogin, posted to org-user-phone-password-login-aggregation/v1.
        return observe(mBaseServices.orgPhonePwdLogin(requestBody));
    }

    //验证验证码登录
    public Observable<BaseResponse<LoginResponse>> orgCaptchaLogin(CaptchaLoginRequestBody requestBody) {
        // Posts the captcha body to org-user-phone-captcha-login-aggregation/v1.
        // orgDeviceCaptchaLoginAggregation sends the same type to the device-captcha path.
        return observe(mBaseServices.orgCaptchaLogin(requestBody));
    }

    //机构邮箱验证登录
    public Observable<BaseResponse<Object>> orgEmailVerify(String loginEmail) {
        Map map = new HashMap();
        map.put("loginEmail", loginEmail);
        // The media type names charset=utf-8, so okhttp encodes the JSON string as UTF-8 bytes
        // under that content type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        return  observe(mBaseServices.orgEmailVerify(body));
    }

    //机构管理员用户
    public Observable<BaseResponse<LoginResponse>> orgUserVerify(OrgUserVerifyBody requestBody) {
        // JSON POST to org-user-verify-login/v1; although it is a verification step, the response
        // type is LoginResponse.
        return observe(mBaseServices.orgUserVerify(requestBody));
    }

    //校验信息并绑定客户端和token
    public Observable<BaseResponse<LoginResponse>> tokenCodeLogin(String account, String areaCode, String code, int loginType, int userType) {
        // Collects the login fields into a string map that is the whole JSON body of
        // loginToken/v1. The int arguments go through String.valueOf, so they travel as JSON
        // strings rather than numbers.
        Map<String, String> map = new HashMap<>();
        map.put("account", account);
        map.put("areaCode", areaCode);
        map.put("code", code);
        map.put("loginType", String.valueOf(loginType));
        // loginType 为 2 时不传 userType
        if (loginType != 2) {
            // Example: loginType 1 with userType 0 sends account, areaCode, code, loginType "1"
            // and userType "0". loginType 2 sends only the first four keys, whatever userType
            // holds.
            map.put("userType", String.valueOf(userType));
        }
        return observe(mBaseServices.tokenCodeLogin(map));
    }

    //绑定客户端token
    public Observable<BaseResponse<Object>> bindTokenApp(String code) {
        Map<String, String> map = new HashMap<>();
        map.put("code", code);
        // The body is the single-entry map {"code": code}, posted as JSON to bindLoginToken/v1.
        return observe(mBaseServices.bindTokenApp(map));
    }

    //解绑客户端id
    public Observable<BaseResponse<Object>> unbindTokenApp(int checkWay,String verifyValue) {
        Map<String, String> map = new HashMap<>();
        map.put("checkWay",String.valueOf(checkWay));
        map.put("code", verifyValue);
        // checkWay goes under the key "checkWay" as text. verifyValue goes under "code", the same
        // key bindTokenApp uses. Both are posted to unbindLoginToken/v1. For checkWay 2 and
        // verifyValue "x", the body is {"checkWay":"2","code":"x"}.
        return observe(mBaseServices.unbindTokenApp(map));
    }

    //获取二级密码token
    public Observable<BaseResponse<TradeTokenResponse>> getTradeToken(String password) {
        // The password goes out as a form-encoded field named password, because the UserApi method
        // is @FormUrlEncoded. It is posted to get-trade-password-token/v1 and not sent as JSON.
        return observe(mBaseServices.getTradeToken(password));
    }

    //切换交易账号
    public Observable<BaseResponse<UserInfoResponse>> switchTradeAccount(String accountNo, String deviceId) {
        // accountNo and deviceId are passed through the SwitchTradeAccountRequestBody constructor
        // in that order and posted to /intel-trade/api/account/switch-fundAccount/v1. Like
        // switchClientId, it answers with a full UserInfoResponse.
        SwitchTradeAccountRequestBody requestBody = new SwitchTradeAccountRequestBody(accountNo, deviceId);
        return observe(mBaseServices.switchTradeAccount(requestBody));
    }

    public Observable<BaseResponse<UserInfoResponse>> switchClientId(SwitchClientIdReq requestBody) {
        // Posts the caller's SwitchClientIdReq to switchClientId/v1 and returns a
        // UserInfoResponse.
        return observe(mBaseServices.switchClientId(requestBody));
    }

    //修改登录密码
    public Observable<BaseResponse<Object>> updateLoginPwd(UpdateLoginPwdRequestBody requestBody) {
        // Uses PUT rather than POST against update-login-password/v1, with the caller's body as
        // JSON.
        return observe(mBaseServices.updateLoginPwd(requestBody));
    }

    //绑定手机号
    public  Observable<BaseResponse<Object>>  bindPhone(BindPhoneRequestBody requestBody) {
        // JSON overload that posts BindPhoneRequestBody to bind-phone/v2. The four-string overload
        // below targets bind-phone/v1 with form fields, so choosing an overload also chooses the
        // endpoint version.
        return observe(mBaseServices.bindPhone(requestBody));
    }

    //绑定手机号
    public Observable<BaseResponse<Object>> bindPhone(String areaCode, String captcha, String password, String phoneNumber) {
        // Form-encoded overload: areaCode, captcha, password and phoneNumber each become a @Field
        // of a POST to bind-phone/v1. The UserApi parameter for areaCode is named code, but the
        // field key is still areaCode.
        return observe(mBaseServices.bindPhone(areaCode, captcha, password, phoneNumber));
    }

    //绑定或更换邮箱
    public Observable<BaseResponse<Object>> changeEmail(String email, String captcha, String password) {
        // ChangeEmailRequest is built from email, captcha and password in that constructor order
        // and posted to bindOrChangeEmail/v1.
        ChangeEmailRequest request = new ChangeEmailRequest(email, captcha, password);
        return observe(mBaseServices.changeEmail(request));
    }

    //普通(个人)用户注册
    public Observable<BaseResponse<LoginResponse>> register(RegisterRequestBody requestBody) {
        // Posts to /intel-trade/api/user/sign-in/v1. registerAggregation sends the same
        // RegisterRequestBody type to the aggregation server's sign-aggregation/v1, and
        // thirtyPartRegisterAggregation sends it to third-sign-aggregation/v1.
        return observe(mBaseServices.register(requestBody));
    }

    //注销账号
    public Observable<BaseResponse<Object>> unRegister() {
        // POST with no body to cancel/v1. Nothing in the request names an account, so no argument
        // here selects which account is cancelled.
        return observe(mBaseServices.unRegister());
    }

    //注册的聚合接口
    public Observable<BaseResponse<LoginResponse>> registerAggregation(RegisterRequestBody requestBody) {
        // Same body type as register, but the path is /aggregation-server/api/sign-aggregation/v1.
        return observe(mBaseServices.registerAggregation(requestBody));
    }

    //获取手机验证码
    public Observable<BaseResponse<CaptchaResponse>> getCaptcha(CaptchaRequestBody requestBody) {
        // JSON POST of CaptchaRequestBody to send-phone-captcha/v1. getEmailCaptcha sends the same
        // type to send-email-captcha/v1.
        return observe(mBaseServices.getCaptcha(requestBody));
    }

    //验证手机验证码
    public Observable<BaseResponse<CaptchaResponse>> verifyCaptcha(String captcha, int type) {
        // GET check-phone-captcha/v1 with captcha and type as query parameters; the int type is
        // written as decimal text.
        return observe(mBaseServices.verifyCaptcha(captcha,type));
    }

    //校验手机号与验证码
    public Observable<BaseResponse<CaptchaResponse>> verifyCaptchaWithPhone(String areaCode, String captcha, String phoneNumber, int type, int userType) {
        // All five arguments become query parameters of check-captcha-with-phone/v1. Unlike
        // verifyCaptcha, the area code, phone number and user type are named in the request.
        return observe(mBaseServices.verifyCaptchaWithPhone(areaCode, captcha, phoneNumber, type, userType));
    }

    //获取邮箱验证码
    public Observable<BaseResponse<CaptchaResponse>> getEmailCaptcha(CaptchaRequestBody requestBody) {
        // Same CaptchaRequestBody type as getCaptcha, posted to send-email-captcha/v1.
        return observe(mBaseServices.getEmailCaptcha(requestBody));
    }

    //验证邮箱验证码
    public Observable<BaseResponse<CaptchaResponse>> checkEmailCaptcha(String captcha, int type) {
        // Mirrors verifyCaptcha against check-email-captcha/v1, with the same captcha and type
        // query keys.
        return observe(mBaseServices.checkEmailCaptcha(captcha,type));
    }

    //获取登录和操作需要的验证码
    public Observable<BaseResponse<CaptchaResponse>> getCaptchaWithToken(int captchaType) {
        // GET token-send-phone-captcha/v1 with only the type query value. No phone number is
        // supplied, unlike getCaptcha, whose body type is built by the caller.
        return observe(mBaseServices.getCaptchaWithToken(captchaType));
    }

    //验证手机号\邮箱是否存在(true：存在；false：不存在 )
    public Observable<BaseResponse<ValidatePhoneResponse>> validatePhone(String areaCode,String phone,boolean isEmail) {
        // The email flag travels in the userType query parameter of check-phone/v1: true sends
        // userType=1 and false sends userType=0. For areaCode "86", phone "123" and isEmail false,
        // the query is areaCode=86&phoneNumber=123&userType=0. An email address passed as phone
        // still goes out under phoneNumber.
        return observe(mBaseServices.validatePhone(areaCode,phone,isEmail?1:0));
    }

    //手机号密码登录
    public Observable<BaseResponse<LoginResponse>> login(LoginRequestBody requestBody) {
        // Posts LoginRequestBody to /intel-trade/api/user/login/v1. loginAggregation sends the
        // same type to password/login/v2.
        return observe(mBaseServices.login(requestBody));
    }

    //退出登录
    public Observable<BaseResponse<Object>> logout() {
        // GET logout/v1 with no parameters. tradeLogout is a separate GET to trade-logout/v1, and
        // neither calls the other.
        return observe(mBaseServices.logout());
    }

    //验证手机验证码成功后，绑定手机验证码登录的控制器
    public Observable<BaseResponse<LoginResponse>> bindLoginCounter(CaptchaLoginRequestBody requestBody) {
        // Posts the captcha login body to phoneNumberBind/login/v1.
        return observe(mBaseServices.bindLoginCounter(requestBody));
    }

    //验证手机验证码成功后，手机验证码登录的控制器
    public Observable<BaseResponse<LoginResponse>> phoneCaptchaLogin(CaptchaLoginRequestBody requestBody) {
        // Posts to /intel-trade/api/user/phone-captcha-login/v1. phoneCaptchaLoginAggregation
        // sends the same body type to the aggregation server instead.
        return observe(mBaseServices.phoneCaptchaLogin(requestBody));
    }

    //验证码注册登录
    public Observable<BaseResponse<LoginResponse>> captchaRegisterLoginAggregation(CaptchaLoginRequestBody body) {
        // Despite the Aggregation suffix, this posts to /intel-trade/api/user/captcha/login/v1,
        // not to an aggregation-server path.
        return observe(mBaseServices.captchaRegisterLoginAggregation(body));
    }

    /**
     * 快速登录
     */

    public Observable<BaseResponse<LoginResponse>> oneKeyLoginAggregation(OneKeyLoginRequestBody requestBody) {
        // Posts OneKeyLoginRequestBody to
        // /aggregation-server/api/one-click-register-aggregation/v1.
        return observe(mBaseServices.oneKeyLoginAggregation(requestBody));
    }

    //一键注册&&登录
    public Observable<BaseResponse<LoginResponse>> phoneCaptchaRegisterLogin(CaptchaLoginRequestBody requestBody) {
        // Posts CaptchaLoginRequestBody to phone-captcha-register-login/v1 on the intel-trade
        // service.
        return observe(mBaseServices.phoneCaptchaRegisterLogin(requestBody));
    }

    //游客登录实现
    public Observable<BaseResponse<GuestLoginResponse>> guestLogin(GuestRequestBody body) {
        // POST to guests/v1. This login variant is parsed into GuestLoginResponse rather than
        // LoginResponse.
        return observe(mBaseServices.guestLogin(body));
    }


    //验证码登录聚合接口
    public Observable<BaseResponse<LoginResponse>> phoneCaptchaLoginAggregation(CaptchaLoginRequestBody captchaLoginRequestBody) {
        // Posts the captcha body to /aggregation-server/api/captcha-login-aggregation/v1.
        return observe(mBaseServices.phoneCaptchaLoginAggregation(captchaLoginRequestBody));
    }

    //验证码激活登录聚合接口
    public Observable<BaseResponse<LoginResponse>> phoneCaptchaActivateLoginAggregation(CaptchaActivateLoginRequestBody requestBody) {
        // Posts CaptchaActivateLoginRequestBody to captcha-activate-login-aggregation/v1.
        return observe(mBaseServices.phoneCaptchaActivateLoginAggregation(requestBody));
    }

    public Observable<BaseResponse<LoginResponse>> orgDeviceCaptchaLoginAggregation(CaptchaLoginRequestBody body) {
        // Posts CaptchaLoginRequestBody to org-user-device-captcha-login-aggregation/v1.
        return observe(mBaseServices.orgDeviceCaptchaLoginAggregation(body));
    }

    public Observable<BaseResponse<LoginResponse>> phoneCaptchaActivateLogin(CaptchaActivateLoginRequestBody body) {
        // Counterpart of phoneCaptchaActivateLoginAggregation with the same body type, posted to
        // /intel-trade/api/user/phone-captcha-activate-login/v1 rather than the aggregation
        // server.
        return observe(mBaseServices.phoneCaptchaActivateLogin(body));
    }

    //第三方注册聚合接口
    public Observable<BaseResponse<LoginResponse>> thirtyPartRegisterAggregation(RegisterRequestBody requestBody) {
        // Posts the registration body to /aggregation-server/api/third-sign-aggregation/v1.
        return observe(mBaseServices.thirtyPartRegisterAggregation(requestBody));
    }

    //请求的是用户基本信息、个户信息
    public Observable<BaseResponse<UserInfoResponse>> getUserInfoAggregation() {
        // Fixed to activateToken=false. Both overloads and getUserInfo read the same
        // get-current-user/v1 path. They differ only in whether the activateToken query parameter
        // is present and what it holds.
        return observe(mBaseServices.getUserInfoAggregation(false));
    }

    public Observable<BaseResponse<UserInfoResponse>> getUserInfoAggregation(boolean activateToken) {
        // Retrofit writes the boolean query value as the text "true" or "false".
        return observe(mBaseServices.getUserInfoAggregation(activateToken));
    }

    //获取用户信息
    public Observable<BaseResponse<UserInfoResponse>> getUserInfo() {
        // Same GET path as getUserInfoAggregation, but with no activateToken parameter at all.
        return observe(mBaseServices.getUserInfo());
    }

    public Observable<BaseResponse<PublicIPResponse>> queryPublicIP() {
        // POST with no body to /broker/api/get-public-network on the trade_center_inner key.
        return observe(mBaseServices.queryPublicIP());
    }

    public Observable<BaseResponse<IPAddressResponse>> checkIpAddress() {
        // Always passes the string "0" as the device query value of
        // get-user-quotation-info-new/v2; callers have no way to send another value.
        return observe(mBaseServices.checkIpAddress("0"));
    }

    public Observable<BaseResponse<AdvertisingPopResponse>> queryAdvertisingPop(int type) {
        // type is forwarded as the showPage query parameter of get-advertising-pop/v1.
        return observe(mBaseServices.queryAdvertisingPop(type));
    }

    public Observable<BaseResponse<ProAutoUpgradeResponse>> queryProAutoUpgradePopup() {
        // GET /product-server/api/query-pro-auto-upgrade-popup-info/v1 with no parameters.
        return observe(mBaseServices.queryProAutoUpgradePopup());
    }

    public Observable<BaseResponse<UserUIConfigResponse>> getUserUIConfig(String dataVersion) {
        // dataVersion becomes a query parameter of get-user-ui-config/v1. If it is null, Retrofit
        // leaves the parameter out of the URL.
        return observe(mBaseServices.getUserUIConfig(dataVersion));
    }

    /**
     * 拍照识股
     */
    public Observable<BaseResponse<PhotoToStockResponse>> getStockFromPhoto(File file, PhotoToStockRequest photoToStockRequest) {
        // Wraps the file in a part body with media type multipart/form-data;charset=UTF-8. okhttp
        // reads the file when the body is written, not here, so the file must still exist when the
        // request is sent.
        RequestBody rFile = RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), file);
        // The part is named "file" and uses the file's own name as its filename.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), rFile);
        // file_type is read from the request object's public field into a second form part. A null
        // photoToStockRequest therefore throws here, before any request is built.
        MultipartBody.Part typePart = MultipartBody.Part.createFormData("file_type", photoToStockRequest.file_type);
        // Both parts go to the @Multipart endpoint on quote_info_center. That UserApi method sets
        // no Content-Type header, so Retrofit supplies the multipart type and boundary.
        return observe(mBaseServices.getStockFromPhoto(part, typePart));
    }

    public Observable<BaseResponse<BMPTokenResp>> queryBMPQuoteToken() {
        // GET bmp-quo-token/v1 with no parameters, returning BMPTokenResp.
        return observe(mBaseServices.queryBMPQuoteToken());
    }


    public Observable<BaseResponse<CouponAdResponse>>  queryCouponInfo(){
        // Reads the current user's uuid from SingleManager at call time. If getUserInfo() returned
        // null this line would throw before any request is built. The market query value is fixed
        // to "HK".
        long userId = SingleManager.getUserInfo().getUuid();
        return observe(mBaseServices.queryCouponInfo("HK",userId));
    }

    // 获取临时token -- 已废弃
    @Deprecated
    public Observable<BaseResponse<CosTokenResponse>> getCosToken() {
        // Deprecated, like its UserApi counterpart, but it still posts with no body to
        // feedback-tokens/v1.
        return observe(mBaseServices.getCosToken());
    }

    public Observable<BaseResponse<String>> generateTokenSecret() {
        // POST with no body to getSecretKey/v1. The payload of the BaseResponse is typed as a
        // plain String.
        return observe(mBaseServices.generateTokenSecret());
    }

    public Observable<BaseResponse<IpIdentifyRes>> queryIpIdentifyInfo() {
        // GET get-customer-ip-identify-info/v1 with no parameters.
        return observe(mBaseServices.queryIpIdentifyInfo());
    }

    //查询某个用户中心消息
    public Observable<BaseResponse<MessageResponse>> getNoteMessage(String pageUrl) {
        // pageUrl is sent unchanged as the pageUrl query parameter of get-note-msg/v1.
        return observe(mBaseServices.getNoteMessage(pageUrl));
    }

    //获取弹窗消息
    public Observable<BaseResponse<MessageResponse>> getPopMessage(int showPage) {
        // showPage is sent under the snake_case key show_page to quote_info_center.
        // queryAdvertisingPop, by contrast, uses showPage on trade_center.
        return observe(mBaseServices.getPopMessage(showPage));
    }

    //已阅读弹窗消息
    public Observable<BaseResponse<Object>> readPopMessage(long msgId) {
        // GET read-pop-msg/v1 on trade_center_inner with msgId as a long query value. markMessage,
        // by contrast, takes its id as a String.
        return observe(mBaseServices.readPopMessage(msgId));
    }

    //向服务器标记消息
    public Observable<BaseResponse<Object>> markMessage(String msgId) {
        // PUT to closemsg on trade_center_inner. The id is the query parameter msgid and the
        // request has no body.
        return observe(mBaseServices.markMessage(msgId));
    }

    //添加用户扩展状态
    public Observable<BaseResponse<Object>> addExtendStatus(String status) {
        // The status string becomes the last path segment of add-extend-status/v1/{type}. Retrofit
        // percent-encodes it, so "a b" is sent as "a%20b".
        return observe(mBaseServices.addExtendStatus(status));
    }

    public Observable<BaseResponse<SelectModuleResponse>> getSelectModuleListConfig(SelectModuleRequest body) {
        // Posts SelectModuleRequest to config-manager/api/select-module-list/v1. That path has no
        // leading slash, so Retrofit resolves it against the base URL's path rather than the host
        // root.
        return observe(mBaseServices.getSelectModuleListConfig(body));
    }

    //绑定用户和设备id
    public Observable<BaseResponse<Object>> bindUserId(String userId, String deviceId) {
        // UserBindRequestBody takes userId then deviceId and is posted to
        // /intel-trade/api/account/user-auth-login/v1.
        UserBindRequestBody body = new UserBindRequestBody(userId, deviceId);
        return observe(mBaseServices.bindUserId(body));
    }

    //绑定用户和资金账号
    public Observable<BaseResponse<Object>> bindFundAccount(String accNo, String accPwd) {
        // accNo and accPwd are packed into FundBindRequestBody and posted to account-bind/v1.
        FundBindRequestBody requestBody = new FundBindRequestBody(accNo, accPwd);
        return observe(mBaseServices.bindFundAccount(requestBody));
    }

    //资金账号登录
    public Observable<BaseResponse<LoginResponse>> fundAccountLogin(String account, String password) {
        // fundAccountLogin and fundAccountLoginCounter take the same two strings but wrap them in
        // different request types. They post to security-account/login/v1 and fundAccount/login/v1
        // respectively.
        FundAccountLoginRequest request = new FundAccountLoginRequest(account, password);
        return observe(mBaseServices.fundAccountLogin(request));
    }

    //资金账号柜台登录
    public Observable<BaseResponse<LoginResponse>> fundAccountLoginCounter(String account, String password) {
        LoginCounterRequest request = new LoginCounterRequest(account, password);
        // LoginCounterRequest carries account and password to
        // /intel-trade/api/user/fundAccount/login/v1.
        return observe(mBaseServices.fundAccountLoginCounter(request));
    }

    //获取导航配置
    public Observable<BaseResponse<NavigationResponse>> getNavigationConfig(int version) {
        // The int version is sent as a query parameter of select-navigation-list/v1 on
        // trade_center_inner.
        return observe(mBaseServices.getNavigationConfig(version));
    }

    //系统配置-查询所有协议
    public Observable<BaseResponse<SelectProtocolInfoResponse>> selectProtocolInfo(String serviceCode) {
        // serviceCode is a URL query parameter on a POST to select-protocol-info/v1, so the
        // request body is empty.
        return observe(mBaseServices.selectProtocolInfo(serviceCode));
    }

    //刷新token
    public Observable<BaseResponse<LoginResponse>> refreshToken() {
        // Delegates to tokenRefresh, a POST with no body to refreshToken/v1. The result is parsed
        // as a LoginResponse.
        return observe(mBaseServices.tokenRefresh());
    }

    // 验证交易密码
    public Observable<BaseResponse<Object>> verifyTradePassword(String password) {
        TradeLoginRequest body = new TradeLoginRequest();
        body.setPassword(password);
        // verifyTradePassword and tradeLogin build the same TradeLoginRequest through setPassword.
        // They post it to verify-trade-password/v1 and trade-login/v1 respectively. tradeLogin2FA
        // sets appTraderPwd instead.
        return observe(mBaseServices.verifyTradePassword(body));
    }

    // 交易密码登录
    public Observable<BaseResponse<Object>> tradeLogin(String password) {
        TradeLoginRequest body = new TradeLoginRequest();
        body.setPassword(password);
        // Same body as verifyTradePassword, posted to /intel-trade/api/account/trade-login/v1.
        return observe(mBaseServices.tradeLogin(body));
    }

    // 交易密码登出
    public Observable<BaseResponse<Object>> tradeLogout() {
        // GET trade-logout/v1 with no parameters, separate from the login-level logout.
        return observe(mBaseServices.tradeLogout());
    }

    // 验证资金账号和密码
    public Observable<BaseResponse<Object>> verifyFundAccountWithPsw(String fundAccount, String password) {
        VerifyFundAccountWithPswRequest body = new VerifyFundAccountWithPswRequest(fundAccount, password);
        // VerifyFundAccountWithPswRequest is built from fundAccount and password and posted to
        // check-counter-pwd/v1.
        return observe(mBaseServices.verifyFundAccountWithPsw(body));
    }

    //新股风险签署
    public Observable<BaseResponse<Object>> postSignture(SigntureRequest body) {
        // Posts the caller's SigntureRequest to new-stock-risk-autograph/v1.
        return observe(mBaseServices.postSignture(body));
    }

    //获取资金账号绑定的手机
    public Observable<BaseResponse<QueryFundAccountPhoneResponse>> queryFundAccountPhone(String phone) {
        Map<String, String> map = new HashMap();
        map.put("account", phone);
        // The argument is stored under the key "account", not "phone". This one-entry map is the
        // whole JSON body of send-account-reset-phone-captcha/v1.
        return observe(mBaseServices.queryFundAccountPhone(map));
    }

    //校验基金账号与手机号码
    public Observable<BaseResponse<Object>> verifyFundAccountPhoneCaptcha(String account, String captcha) {
        Map<String, String> map = new HashMap();
        map.put("account", account);
        map.put("captcha", captcha);
        // account and captcha form a two-key JSON body posted to account-password-reset/v1.
        return observe(mBaseServices.verifyFundAccountPhoneCaptcha(map));
    }

    //重置交易密码（发送邮件）
    public Observable<BaseResponse<Object>> resetFundPasswordByEmail() {
        // POST with no body to forget-trade-password/v1; no account or address is supplied by this
        // call.
        return observe(mBaseServices.resetFundPasswordByEmail());
    }

    //  校验机构用户注册号
    public Observable<BaseResponse<Object>> verifyOrgRegisterNumber(String registNumber) {
        // GET verify-org-regist-number/v1 with registNumber as a query parameter.
        return observe(mBaseServices.verifyOrgRegisterNumber(registNumber));
    }

    //用户行为配置
    public Observable<BaseResponse<Object>> modifyUserConfig(UserConfigRequest request) {
        // Posts the caller's UserConfigRequest to modify-user-config/v1.
        return observe(mBaseServices.modifyUserConfig(request));
    }

    //校验交易密码
    public Observable<BaseResponse<Object>> checkTradePwd(String tradePwd) {
        // Non-2FA check that sends the password as form field password to check-trade-password/v1.
        // checkTradePwd2FA instead sets appTraderPwd on a SetTradePwdRequestBody and posts JSON to
        // app-verify-trade-pwd-2fa/v1.
        return observe(mBaseServices.checkTradePwd(tradePwd));
    }

    //校验交易密码(2FA)
    public Observable<BaseResponse<Object>> checkTradePwd2FA(String tradePwd) {
        SetTradePwdRequestBody body = new SetTradePwdRequestBody();
        body.setAppTraderPwd(tradePwd);
        // Only appTraderPwd is set on the body; its other fields keep their defaults.
        return observe(mBaseServices.checkTradePwd2FA(body));
    }

    //密码交易设置(2FA)
    public Observable<BaseResponse<Object>> setTradePwd2FA(SetTradePwdRequestBody body) {
        // Shares SetTradePwdRequestBody with setTradePwd, but posts to app-set-trade-pwd-2fa/v1.
        return observe(mBaseServices.setTradePwd2FA(body));
    }

    //改密码(2FA)
    public Observable<BaseResponse<Object>> updateTradePwd2FA(UpdateTradePwdRequestBody body) {
        // UpdateTradePwdRequestBody is shared by this POST to app-modify-trade-pwd-2fa/v1 and by
        // updateTradePwd's PUT to update-trade-password/v1.
        return observe(mBaseServices.updateTradePwd2FA(body));
    }

    //改密码
    public Observable<BaseResponse<Object>> updateTradePwd(UpdateTradePwdRequestBody body) {
        // PUT rather than POST, to /intel-trade/api/user/update-trade-password/v1.
        return observe(mBaseServices.updateTradePwd(body));
    }

    //重置交易密码
    public Observable<BaseResponse<Object>> resetTradePwd(ResetTradePwdRequestBody body) {
        // Although its name has no 2FA suffix, this posts to
        // /intel-trade/api/account/app-forget-trade-pwd-2fa/v1.
        return observe(mBaseServices.resetTradePwd(body));
    }

    //密码交易设置
    public Observable<BaseResponse<Object>> setTradePwd(SetTradePwdRequestBody body) {
        // Posts to set-trade-password/v1; setTradePwd2FA takes the same body type to a different
        // path.
        return observe(mBaseServices.setTradePwd(body));
    }

    //个人用户证件认证
    public Observable<BaseResponse<Object>> verifyIdentifyId(String id) {
        // id goes out as the identifyId query parameter of verify-identify-id/v1.
        return observe(mBaseServices.verifyIdentifyId(id));
    }

    public Observable<BaseResponse<IdentifyTypeResponse>> getIdentifyType() {
        // GET get-customer-identify-type/v1 with no parameters.
        return observe(mBaseServices.getIdentifyType());
    }

    //忘记密码
    public Observable<BaseResponse<Object>> resetLoginPwd(ResetLoginPwdRequestBody body) {
        // resetLoginPwd and resetOrgLoginPwd share ResetLoginPwdRequestBody. They post to
        // reset-login-password/v1 and org-user-reset-login-password/v1 respectively.
        return observe(mBaseServices.resetLoginPwd(body));
    }

    //机构忘记密码
    public Observable<BaseResponse<Object>> resetOrgLoginPwd(ResetLoginPwdRequestBody body) {
        return observe(mBaseServices.resetOrgLoginPwd(body));
    }

    //验证登录密码
    public Observable<BaseResponse<Object>> verifyLoginPassword(String areaCode, String phoneNumber, String password) {
        VerifyLoginPasswordRequestBody requestBody = new VerifyLoginPasswordRequestBody();
        requestBody.setAreaCode(areaCode);
        requestBody.setPhoneNumber(phoneNumber);
        requestBody.setPassword(password);
        // Sets the three fields through setters on a fresh VerifyLoginPasswordRequestBody, then
        // posts it to password/check/v1.
        return observe(mBaseServices.verifyLoginPassword(requestBody));
    }

    //验证替换手机号/邮箱
    public Observable<BaseResponse<Object>> verifyReplacePhone(VerifyReplaceRequestBody requestBody) {
        // PUT to verify-replace-phone/v1 with the caller's VerifyReplaceRequestBody as JSON.
        return observe(mBaseServices.verifyReplacePhone(requestBody));
    }

    //设置登录密码
    public Observable<BaseResponse<Object>> setLoginPassword(SetLoginPasswordRequestBody body) {
        // Posts the caller's body to set-login-password/v1.
        return observe(mBaseServices.setLoginPassword(body));
    }

    //获取交易状态
    public Observable<BaseResponse<TradeStatusResponse>> getTradeStatus() {
        // GET get-trade-status/v1 with no parameters, returning TradeStatusResponse.
        return observe(mBaseServices.getTradeStatus());
    }

    //意见反馈
    public Observable<BaseResponse<Object>> feedback(FeedbackRequestBody body) {
        // Posts the feedback body to /intel-trade/api/config/add-feedback/v1.
        return observe(mBaseServices.feedback(body));
    }

    //更新基本信息接口
    public Observable<BaseResponse<Object>> updateBaseUserInfo(UpdateBaseUserInfoRequestBody body) {
        // PUT to update-base-user-info/v1 with the caller's body as JSON.
        return observe(mBaseServices.updateBaseUserInfo(body));
    }

    // 机构账号查询接口
    public Observable<BaseResponse<TraderInfoResponse>> getUserOrgTraderInfo() {
        // POST with no body to get-user-org-trader-info/v1, returning TraderInfoResponse.
        return observe(mBaseServices.getUserOrgTraderInfo());
    }

    //机构账号切换或登录接口
    public Observable<BaseResponse<Object>> switchUserOrgTraderInfo(SwitchTraderStatusRequestBody body) {
        // Posts SwitchTraderStatusRequestBody to switch-user-org-trader-info/v1.
        return observe(mBaseServices.switchUserOrgTraderInfo(body));
    }


    // 获取spac绑定账号信息
    public Observable<BaseResponse<SpacInfoResp>> getUserSpacInfo(){
        // GET /user-account-server/api/get-customer-spac-info/v1 with no parameters.
        return observe(mBaseServices.getUserSpacInfo());
    }

    //行情服务协议授权
    public Observable<BaseResponse<Object>> updateQuoteAuthJump(boolean skip) {
        QuoteSkipRequestBody quoteSkipRequestBody = new QuoteSkipRequestBody();
        quoteSkipRequestBody.setSkip(skip);
        // Wraps the flag in a QuoteSkipRequestBody and posts it to
        // save-cust-us-stock-market-statement/v1. saveUsQuoteStatement posts to that same endpoint
        // with a SaveUsQuoteStatementRequest, so the two methods differ only in the JSON they
        // send.
        return observe(mBaseServices.updateQuoteAuthJump(quoteSkipRequestBody));
    }

    //保存海外服务协议、美股阅读状态
    public Observable<BaseResponse<Object>> saveUsQuoteStatement(SaveUsQuoteStatementRequest request) {
        // Same endpoint as updateQuoteAuthJump, with the caller's SaveUsQuoteStatementRequest as
        // the body.
        return observe(mBaseServices.saveUsQuoteStatement(request));
    }

    //查询开户状态接口
    public Observable<BaseResponse<OpenAccountJobStatusResponse>> getOpenAccountJobStatus() {
        // GET get-open-account-job-status/v1 on the user-account server.
        return observe(mBaseServices.getOpenAccountJobStatus());
    }

    //国家编码接口
    public Observable<BaseResponse<CountryAreaResponse>> getCountryArea(CountryAreaRequest requestBody) {
        // Posts CountryAreaRequest to get-country-area/v1 on trade_center_inner.
        return observe(mBaseServices.getCountryArea(requestBody));
    }

    public Observable<BaseResponse<Object>> replacePhone(ReplacePhoneRequestBody body) {
        // PUT to replace-phone/v1 with the caller's body.
        return observe(mBaseServices.replacePhone(body));
    }

    /**
     * Form-encoded PUT to replace-email/v1 with email and password fields and no captcha. It has
     * the same name as the three-argument overload below.
     */
    @Deprecated
    public Observable<BaseResponse<Object>> replaceEmail(String email, String password) {
        return observe(mBaseServices.replaceEmailWithPassword(email, password));
    }

    public Observable<BaseResponse<Object>> replaceEmail(String email, String captcha, String password) {
        // Builds ReplaceEmailRequestBody(email, captcha, password) and PUTs it as JSON to
        // replace-email/v2.
        return observe(mBaseServices.replaceEmail(new ReplaceEmailRequestBody(email,captcha,password)));
    }

    public Observable<BaseResponse<QuoteCouponResponse>> getUnusedQuoteCoupon(int uuid) {
        // The int uuid is wrapped in QuoteCouponRequestBody and posted to
        // unused-quotation-coupon-list/v1. queryCouponInfo, by contrast, reads a long uuid itself.
        return observe(mBaseServices.getUnusedQuoteCoupon(new QuoteCouponRequestBody(uuid)));
    }

    //密码登录
    public Observable<BaseResponse<LoginResponse>> loginAggregation(LoginRequestBody requestBody) {
        // Posts to intel-trade/api/user/password/login/v2. That path has no leading slash, so
        // Retrofit resolves it against the base URL's path, unlike login's
        // /intel-trade/api/user/login/v1.
        return observe(mBaseServices.loginAggregation(requestBody));
    }

    /**
     * 交易登录(2FA)
     * */
    public Observable<BaseResponse<Object>> tradeLogin2FA(String password) {
        TradeLoginRequest body = new TradeLoginRequest();
        body.setAppTraderPwd(password);
        // Sets appTraderPwd rather than password on the TradeLoginRequest and posts to
        // app-trade-login-2fa/v1.
        return observe(mBaseServices.tradeLogin2FA(body));
    }



    interface UserApi {

        /**
         * Intel-trade counterpart of the aggregation-server activate-login path, taking the same
         * body type.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/intel-trade/api/user/phone-captcha-activate-login/v1")
        Observable<BaseResponse<LoginResponse>> phoneCaptchaActivateLogin(@Body CaptchaActivateLoginRequestBody body);

        /**
         * v2 JSON replacement for the deprecated form-encoded replaceEmailWithPassword.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @PUT("/intel-trade/api/user/replace-email/v2")
        Observable<BaseResponse<Object>> replaceEmail(@Body ReplaceEmailRequestBody body);

        /**
         * registNumber travels as a query parameter; the GET carries no body.
         */
        @Headers({"Content-Type: application/x-www-form-urlencoded", "Domain-Name: trade_center"})
        @GET("/intel-trade/api/user/verify-org-regist-number/v1")
        Observable<BaseResponse<Object>> verifyOrgRegisterNumber(@Query("registNumber") String registNumber);

        /**
         * Same path and headers as wxAuthorizeAggregation.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/aggregation-server/api/wechat-login-aggregation/v1")
        Observable<BaseResponse<LoginResponse>> hkWxAuthorizeAggregation(@Body QQWxRequestBody body);

        /**
         * The map is serialized as the JSON body.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/intel-trade/api/user/account-password-reset/v1")
        Observable<BaseResponse<Object>> verifyFundAccountPhoneCaptcha(@Body Map<String, String> map);

        @Headers({"Content-Type: application/x-www-form-urlencoded", "Domain-Name: trade_center"})
        @GET("/intel-trade/api/user/get-alipay-auth-sign/v1")
        Observable<BaseResponse<AlipaySignResponse>> getAlipaySign();

        /**
         * captcha and type are both query parameters.
         */
        @Headers({"Content-Type: application/x-www-form-urlencoded", "Domain-Name: trade_center"})
        @GET("/intel-trade/api/user/check-email-captcha/v1")
        Observable<BaseResponse<CaptchaResponse>> checkEmailCaptcha(@Query("captcha") String captcha, @Query("type") int type);

        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/intel-trade/api/user/switchClientId/v1")
        Observable<BaseResponse<UserInfoResponse>> switchClientId(@Body SwitchClientIdReq body);

        /**
         * Shares this path with saveUsQuoteStatement; only the body type differs.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/user-account-server/api/save-cust-us-stock-market-statement/v1")
        Observable<BaseResponse<Object>> updateQuoteAuthJump(@Body QuoteSkipRequestBody body);

        /**
         * Takes an okhttp RequestBody, which Retrofit sends unchanged without the JSON converter.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/intel-trade/api/user/org-email-verify-login/v1")
        Observable<BaseResponse<Object>> orgEmailVerify(@Body RequestBody body);

        //获取用户详情
        @Headers({"Content-Type: application/x-www-form-urlencoded", "Domain-Name: trade_center"})
        @GET("/intel-trade/api/user/get-current-user/v1")
        Observable<BaseResponse<UserInfoResponse>> getUserInfo();

        /**
         * JSON POST on the account path for 2FA trade password setup.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/intel-trade/api/account/app-set-trade-pwd-2fa/v1")
        Observable<BaseResponse<Object>> setTradePwd2FA(@Body SetTradePwdRequestBody body);

        /**
         * POST to kickout/v1 with a UserLoginInfoRequest naming the device.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/intel-trade/api/user/kickout/v1")
        Observable<BaseResponse<Object>> kickout(@Body UserLoginInfoRequest requestBody);

        //更新登录密码
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @PUT("/intel-trade/api/user/update-login-password/v1")
        Observable<BaseResponse<Object>> updateLoginPwd(@Body UpdateLoginPwdRequestBody body);

        /**
         * Returns GuestLoginResponse instead of LoginResponse.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/intel-trade/api/user/guests/v1")
        Observable<BaseResponse<GuestLoginResponse>> guestLogin(@Body GuestRequestBody guestRequestBody);

        //注销账号
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/intel-trade/api/user/cancel/v1")
        Observable<BaseResponse<Object>> unRegister();

        /**
         * Aggregation-server login that takes a LoginRequestBody.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/aggregation-server/api/org-user-email-password-login-aggregation/v1")
        Observable<BaseResponse<LoginResponse>> orgEmailLogin(@Body LoginRequestBody requestBody);

        /**
         * POST with no body.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/intel-trade/api/user/get-user-org-trader-info/v1")
        Observable<BaseResponse<TraderInfoResponse>> getUserOrgTraderInfo();

        //上传拍照识股功能
        @Headers("Domain-Name: quote_info_center")
        @Multipart
        @POST("/news-imagetranslator/api/v1/query/translation")
        Observable<BaseResponse<PhotoToStockResponse>> getStockFromPhoto(@Part MultipartBody.Part image, @Part MultipartBody.Part type);

        /**
         * Takes the TradeLoginRequest whose appTraderPwd the loader fills.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/intel-trade/api/account/app-trade-login-2fa/v1")
        Observable<BaseResponse<Object>> tradeLogin2FA(@Body TradeLoginRequest body);

        /**
         * JSON POST for switching the org trader account.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/intel-trade/api/user/switch-user-org-trader-info/v1")
        Observable<BaseResponse<Object>> switchUserOrgTraderInfo(@Body SwitchTraderStatusRequestBody body);

        /**
         * The showPage query key is camelCase here.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @GET("/intel-trade/api/message-ad/get-advertising-pop/v1")
        Observable<BaseResponse<AdvertisingPopResponse>> queryAdvertisingPop(@Query("showPage") int showPage);

        /**
         * Takes the same body type as kickout.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/intel-trade/api/user/listLoginLog/v1")
        Observable<BaseResponse<DeviceLoginBlogResponse>> getListLoginLog(@Body UserLoginInfoRequest requestBody);

        /**
         * Query parameters captcha and type.
         */
        @Headers({"Content-Type: application/x-www-form-urlencoded", "Domain-Name: trade_center"})
        @GET("/intel-trade/api/user/check-phone-captcha/v1")
        Observable<BaseResponse<CaptchaResponse>> verifyCaptcha(@Query("captcha") String captcha, @Query("type") int type);

        /**
         * Product-server GET with no parameters.
         */
        @Headers({"Content-Type: application/x-www-form-urlencoded", "Domain-Name: trade_center"})
        @GET("/product-server/api/query-pro-auto-upgrade-popup-info/v1")
        Observable<BaseResponse<ProAutoUpgradeResponse>> queryProAutoUpgradePopup();

        /**
         * GET with no parameters.
         */
        @Headers({"Content-Type: application/x-www-form-urlencoded", "Domain-Name: trade_center"})
        @GET("/intel-trade/api/account/get-customer-identify-type/v1")
        Observable<BaseResponse<IdentifyTypeResponse>> getIdentifyType();

        /**
         * pageUrl is a query parameter.
         */
        @Headers({"Content-Type: application/x-www-form-urlencoded", "Domain-Name: trade_center"})
        @GET("/intel-trade/api/message-notify/get-note-msg/v1")
        Observable<BaseResponse<MessageResponse>> getNoteMessage(@Query("pageUrl") String pageUrl);

        //微博授权登录
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/aggregation-server/api/weibo-login-aggregation/v1")
        Observable<BaseResponse<LoginResponse>> sinaWeiboAuthorizeAggregation(@Body SinaWeiboRequestBody body);

        /**
         * Org captcha aggregation login.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/aggregation-server/api/org-user-phone-captcha-login-aggregation/v1")
        Observable<BaseResponse<LoginResponse>> orgCaptchaLogin(@Body CaptchaLoginRequestBody body);

        //一键注册&&登录
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/aggregation-server/api/one-click-register-aggregation/v1")
        Observable<BaseResponse<LoginResponse>> oneKeyLoginAggregation(@Body OneKeyLoginRequestBody requestBody);

        /**
         * Email binding that takes BindPhoneRequestBody.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/intel-trade/api/user/bind-user-email/v1")
        Observable<BaseResponse<Object>> orgUserBindEmail(@Body BindPhoneRequestBody body);

        /**
         * User-account-server GET.
         */
        @Headers({"Content-Type: application/x-www-form-urlencoded", "Domain-Name: trade_center"})
        @GET("/user-account-server/api/get-customer-spac-info/v1")
        Observable<BaseResponse<SpacInfoResp>> getUserSpacInfo();

        /**
         * opt is a free string here; the loader limits it to before or after.
         */
        @Headers({"Content-Type: application/x-www-form-urlencoded", "Domain-Name: trade_center_inner"})
        @GET("/message-center/api/v1/getmsg")
        Observable<BaseResponse<MessageResponse>> getMessageList(@Query("count") int count, @Query("time") long time,
                @Query("opt") String opt);

        /**
         * POST with no body on trade_center_inner.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center_inner"})
        @POST("/broker/api/get-public-network")
        Observable<BaseResponse<PublicIPResponse>> queryPublicIP();

        /**
         * POST with no body; the loader's refreshToken calls this.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/intel-trade/api/user/refreshToken/v1")
        Observable<BaseResponse<LoginResponse>> tokenRefresh();

        /**
         * Product-server POST that takes a QuoteCouponRequestBody.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/product-server/api/unused-quotation-coupon-list/v1")
        Observable<BaseResponse<QuoteCouponResponse>> getUnusedQuoteCoupon(@Body QuoteCouponRequestBody body);

        /**
         * Path without a leading slash, resolved relative to the base URL's path.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("intel-trade/api/user/password/login/v2")
        Observable<BaseResponse<LoginResponse>> loginAggregation(@Body LoginRequestBody requestBody);

        //查询机构管理员用户信息
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/intel-trade/api/user/org-user-verify-login/v1")
        Observable<BaseResponse<LoginResponse>> orgUserVerify(@Body OrgUserVerifyBody requestBody);

        /**
         * device is the only query parameter; the loader always passes "0".
         */
        @Headers({"Content-Type: application/x-www-form-urlencoded", "Domain-Name: trade_center"})
        @GET("/product-server/api/get-user-quotation-info-new/v2")
        Observable<BaseResponse<IPAddressResponse>> checkIpAddress(@Query("device") String device);

        //获取cos临时钥匙 废弃
        @Deprecated
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/intel-trade/api/user/feedback-tokens/v1")
        Observable<BaseResponse<CosTokenResponse>> getCosToken();

        /**
         * JSON body carrying appTraderPwd for the 2FA check.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/intel-trade/api/account/app-verify-trade-pwd-2fa/v1")
        Observable<BaseResponse<Object>> checkTradePwd2FA(@Body SetTradePwdRequestBody body);

        /**
         * The third query key is userType, which validatePhone fills from its isEmail flag.
         */
        @Headers({"Content-Type: application/x-www-form-urlencoded", "Domain-Name: trade_center"})
        @GET("/intel-trade/api/user/check-phone/v1")
        Observable<BaseResponse<ValidatePhoneResponse>> validatePhone(@Query("areaCode") String areaCode, @Query("phoneNumber") String phoneNumber,
                @Query("userType") int userType);

        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/intel-trade/api/user/add-extend-status/v1/{type}")
        Observable<BaseResponse<Object>> addExtendStatus(@Path("type") String type);

        /**
         * POST with no body listing online tokens.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/intel-trade/api/user/getOnlineTokens/v1")
        Observable<BaseResponse<LoginDeviceInfoResponse>> getAllLoginDevice();

        //切换交易账号
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/intel-trade/api/account/switch-fundAccount/v1")
        Observable<BaseResponse<UserInfoResponse>> switchTradeAccount(@Body SwitchTradeAccountRequestBody body);

        //获取tokenSecret
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/intel-trade/api/user/getSecretKey/v1")
        Observable<BaseResponse<String>> generateTokenSecret();

        //手机号密码登录
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/intel-trade/api/user/login/v1")
        Observable<BaseResponse<LoginResponse>> login(@Body LoginRequestBody requestBody);

        /**
         * Aggregation signup that takes RegisterRequestBody.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/aggregation-server/api/sign-aggregation/v1")
        Observable<BaseResponse<LoginResponse>> registerAggregation(@Body RegisterRequestBody registerRequestBody);

        //普通(个人)用户注册
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/intel-trade/api/user/sign-in/v1")
        Observable<BaseResponse<LoginResponse>> register(@Body RegisterRequestBody requestBody);

        /**
         * GET with no parameters.
         */
        @Headers({"Content-Type: application/x-www-form-urlencoded", "Domain-Name: trade_center"})
        @GET("/intel-trade/api/user/trade-logout/v1")
        Observable<BaseResponse<Object>> tradeLogout();

        /**
         * Same path as hkWxAuthorizeAggregation.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/aggregation-server/api/wechat-login-aggregation/v1")
        Observable<BaseResponse<LoginResponse>> wxAuthorizeAggregation(@Body QQWxRequestBody body);

        /**
         * Path without a leading slash on trade_center_inner.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center_inner"})
        @POST("config-manager/api/select-module-list/v1")
        Observable<BaseResponse<SelectModuleResponse>> getSelectModuleListConfig(@Body SelectModuleRequest body);

        //绑定手机号
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/intel-trade/api/user/bind-phone/v2")
        Observable<BaseResponse<Object>> bindPhone(@Body BindPhoneRequestBody requestBody);

        /**
         * POST for resetting the personal login password.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/intel-trade/api/user/reset-login-password/v1")
        Observable<BaseResponse<Object>> resetLoginPwd(@Body ResetLoginPwdRequestBody body);

        /**
         * Only the type query parameter is sent.
         */
        @Headers({"Content-Type: application/x-www-form-urlencoded", "Domain-Name: trade_center"})
        @GET("/intel-trade/api/user/token-send-phone-captcha/v1")
        Observable<BaseResponse<CaptchaResponse>> getCaptchaWithToken(@Query("type") int type);

        /**
         * JSON body from FundBindRequestBody.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/intel-trade/api/account/account-bind/v1")
        Observable<BaseResponse<Object>> bindFundAccount(@Body FundBindRequestBody requestBody);

        /**
         * Org device captcha aggregation path.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/aggregation-server/api/org-user-device-captcha-login-aggregation/v1")
        Observable<BaseResponse<LoginResponse>> orgDeviceCaptchaLoginAggregation(@Body CaptchaLoginRequestBody body);

        /**
         * PUT that takes ReplacePhoneRequestBody.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @PUT("/intel-trade/api/user/replace-phone/v1")
        Observable<BaseResponse<Object>> replacePhone(@Body ReplacePhoneRequestBody body);

        /**
         * Aggregation counterpart of phoneCaptchaActivateLogin.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/aggregation-server/api/captcha-activate-login-aggregation/v1")
        Observable<BaseResponse<LoginResponse>> phoneCaptchaActivateLoginAggregation(@Body CaptchaActivateLoginRequestBody requestBody);

        //绑定登录计数器
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/intel-trade/api/user/phoneNumberBind/login/v1")
        Observable<BaseResponse<LoginResponse>> bindLoginCounter(@Body CaptchaLoginRequestBody body);

        //忘记交易密码
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/intel-trade/api/account/app-forget-trade-pwd-2fa/v1")
        Observable<BaseResponse<Object>> resetTradePwd(@Body ResetTradePwdRequestBody body);

        //机构忘记密码
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/intel-trade/api/user/org-user-reset-login-password/v1")
        Observable<BaseResponse<Object>> resetOrgLoginPwd(@Body ResetLoginPwdRequestBody body);

        /**
         * v2 message path on trade_center.
         */
        @Headers({"Content-Type: application/x-www-form-urlencoded", "Domain-Name: trade_center"})
        @GET("/intel-trade/api/message/v2/getmsg")
        Observable<BaseResponse<MessageCenterResponse>> getMessageLatestList();

        /**
         * POST to account/user-auth-login/v1 with UserBindRequestBody.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/intel-trade/api/account/user-auth-login/v1")
        Observable<BaseResponse<Object>> bindUserId(@Body UserBindRequestBody body);

        /**
         * PUT, while the 2FA variant uses POST.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @PUT("/intel-trade/api/user/update-trade-password/v1")
        Observable<BaseResponse<Object>> updateTradePwd(@Body UpdateTradePwdRequestBody body);

        /**
         * GET with no parameters.
         */
        @Headers({"Content-Type: application/x-www-form-urlencoded", "Domain-Name: trade_center"})
        @GET("/intel-trade/api/user/bmp-quo-token/v1")
        Observable<BaseResponse<BMPTokenResp>> queryBMPQuoteToken();

        /**
         * Intel-trade path despite the aggregation-named loader method that calls it.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/intel-trade/api/user/captcha/login/v1")
        Observable<BaseResponse<LoginResponse>> captchaRegisterLoginAggregation(@Body CaptchaLoginRequestBody body);

        /**
         * Map body whose key is account.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/intel-trade/api/user/send-account-reset-phone-captcha/v1")
        Observable<BaseResponse<QueryFundAccountPhoneResponse>> queryFundAccountPhone(@Body Map<String, String> map);

        /**
         * Takes ChangeEmailRequest.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/intel-trade/api/user/bindOrChangeEmail/v1")
        Observable<BaseResponse<Object>> changeEmail(@Body ChangeEmailRequest request);

        /**
         * Keys present in the map are the only ones sent, so tokenCodeLogin controls the optional
         * userType.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/intel-trade/api/user/loginToken/v1")
        Observable<BaseResponse<LoginResponse>> tokenCodeLogin(@Body Map<String, String> map);

        /**
         * Takes UserConfigRequest as JSON.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/intel-trade/api/user/modify-user-config/v1")
        Observable<BaseResponse<Object>> modifyUserConfig(@Body UserConfigRequest request);

        /**
         * quote_info_center GET; uuid is declared long.
         */
        @Headers({"Content-Type: application/x-www-form-urlencoded", "Domain-Name: quote_info_center"})
        @GET("/news-configserver/api/v1/pro-kupon-release")
        Observable<BaseResponse<CouponAdResponse>> queryCouponInfo(@Query("market") String market,@Query("uuid") long userId);

        @Headers({"Content-Type: application/x-www-form-urlencoded", "Domain-Name: trade_center"})
        @FormUrlEncoded
        @POST("/intel-trade/api/user/check-trade-password/v1")
        Observable<BaseResponse<Object>> checkTradePwd(@Field("password") String password);

        //更新基本信息接口
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @PUT("/intel-trade/api/user/update-base-user-info/v1")
        Observable<BaseResponse<Object>> updateBaseUserInfo(@Body UpdateBaseUserInfoRequestBody body);

        /**
         * Map body with checkWay and code.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/intel-trade/api/user/unbindLoginToken/v1")
        Observable<BaseResponse<Object>> unbindTokenApp(@Body Map<String,String> map);

        /**
         * PUT with only a query parameter, so the request has no body.
         */
        @Headers({"Content-Type: application/x-www-form-urlencoded", "Domain-Name: trade_center_inner"})
        @PUT("/message-center/api/v1/closemsg")
        Observable<BaseResponse<Object>> markMessage(@Query("msgid") String msgId);

        /**
         * Non-2FA set-trade-password path.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/intel-trade/api/user/set-trade-password/v1")
        Observable<BaseResponse<Object>> setTradePwd(@Body SetTradePwdRequestBody body);

        /**
         * Third-party signup aggregation.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/aggregation-server/api/third-sign-aggregation/v1")
        Observable<BaseResponse<LoginResponse>> thirtyPartRegisterAggregation(@Body RegisterRequestBody registerRequest);

        /**
         * JSON body from CaptchaRequestBody.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/intel-trade/api/user/send-phone-captcha/v1")
        Observable<BaseResponse<CaptchaResponse>> getCaptcha(@Body CaptchaRequestBody body);

        //退出登录
        @Headers({"Content-Type: application/x-www-form-urlencoded", "Domain-Name: trade_center"})
        @GET("/intel-trade/api/user/logout/v1")
        Observable<BaseResponse<Object>> logout();

        /**
         * Takes SetLoginPasswordRequestBody.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/intel-trade/api/user/set-login-password/v1")
        Observable<BaseResponse<Object>> setLoginPassword(@Body SetLoginPasswordRequestBody body);

        /**
         * PUT that takes VerifyReplaceRequestBody.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @PUT("/intel-trade/api/user/verify-replace-phone/v1")
        Observable<BaseResponse<Object>> verifyReplacePhone(@Body VerifyReplaceRequestBody requestBody);

        /**
         * Takes the same body type as kickout.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/intel-trade/api/user/modifyDeviceName/v1")
        Observable<BaseResponse<Object>> modifyDeviceName(@Body UserLoginInfoRequest requestBody);

        /**
         * POST whose only data is the serviceCode query parameter.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center_inner"})
        @POST("/config-manager/api/select-protocol-info/v1")
        Observable<BaseResponse<SelectProtocolInfoResponse>> selectProtocolInfo(@Query("serviceCode") String serviceCode);

        //验证码登录
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/intel-trade/api/user/phone-captcha-login/v1")
        Observable<BaseResponse<LoginResponse>> phoneCaptchaLogin(@Body CaptchaLoginRequestBody requestBody);

        //验证二级密码
        @Headers({"Content-Type: application/x-www-form-urlencoded", "Domain-Name: trade_center"})
        @FormUrlEncoded
        @POST("/intel-trade/api/user/get-trade-password-token/v1")
        Observable<BaseResponse<TradeTokenResponse>> getTradeToken(@Field("password") String password);

        /**
         * Takes TradeLoginRequest with password set.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/intel-trade/api/account/verify-trade-password/v1")
        Observable<BaseResponse<Object>> verifyTradePassword(@Body TradeLoginRequest body);

        //获取用户基本信息、个户信息
        @Headers({"Content-Type: application/x-www-form-urlencoded", "Domain-Name: trade_center"})
        @GET("/intel-trade/api/user/get-current-user/v1")
        Observable<BaseResponse<UserInfoResponse>> getUserInfoAggregation(@Query("activateToken") boolean activateToken );

        /**
         * Org activate-login aggregation.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/aggregation-server/api/org-user-login-activate-aggregation/v1")
        Observable<BaseResponse<LoginResponse>> orgEmailActivateLogin(@Body CaptchaLoginRequestBody body);

        /**
         * Counter password check.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/intel-trade/api/account/check-counter-pwd/v1")
        Observable<BaseResponse<Object>> verifyFundAccountWithPsw(@Body VerifyFundAccountWithPswRequest body);

        //一键注册&&登录
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/intel-trade/api/user/phone-captcha-register-login/v1")
        Observable<BaseResponse<LoginResponse>> phoneCaptchaRegisterLogin(@Body CaptchaLoginRequestBody body);

        /**
         * Org phone/password aggregation.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/aggregation-server/api/org-user-phone-password-login-aggregation/v1")
        Observable<BaseResponse<LoginResponse>> orgPhonePwdLogin(@Body LoginRequestBody requestBody);

        /**
         * GET with no parameters.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @GET("/intel-trade/api/account/get-customer-ip-identify-info/v1")
        Observable<BaseResponse<IpIdentifyRes>> queryIpIdentifyInfo();

        //个人用户证件认证
        @Headers({"Content-Type: application/x-www-form-urlencoded", "Domain-Name: trade_center"})
        @GET("/intel-trade/api/account/verify-identify-id/v1")
        Observable<BaseResponse<Object>> verifyIdentifyId(@Query("identifyId") String id);

        /**
         * GET with no parameters.
         */
        @Headers({"Content-Type: application/x-www-form-urlencoded", "Domain-Name: trade_center"})
        @GET("/intel-trade/api/user/get-trade-status/v1")
        Observable<BaseResponse<TradeStatusResponse>> getTradeStatus();

        /**
         * POST with no body.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/user-account-server/api/update-cust-derivatives-status/v1")
        Observable<BaseResponse<Object>> updateDerivativesStatus();

        //验证登录密码
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/intel-trade/api/user/password/check/v1")
        Observable<BaseResponse<Object>> verifyLoginPassword(@Body VerifyLoginPasswordRequestBody requestBody);

        //校验手机号与验证码
        @Headers({"Content-Type: application/x-www-form-urlencoded", "Domain-Name: trade_center"})
        @GET("/intel-trade/api/user/check-captcha-with-phone/v1")
        Observable<BaseResponse<CaptchaResponse>> verifyCaptchaWithPhone(@Query("areaCode") String areaCode,@Query("captcha")  String captcha,
                                                                           @Query("phoneNumber") String phoneNumber,@Query("type") int type,
                                                                           @Query("userType") int userType);

        /**
         * POST variant of the trade password update.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/intel-trade/api/account/app-modify-trade-pwd-2fa/v1")
        Observable<BaseResponse<Object>> updateTradePwd2FA(@Body UpdateTradePwdRequestBody body);

        //更新风险测评提示状态
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/intel-trade/api/user/hidden-risk-autograph/v1")
        Observable<BaseResponse<Object>> updateGreyRiskStatus();

        /**
         * Takes BindPhoneRequestBody.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/intel-trade/api/user/bind-user-phone/v1")
        Observable<BaseResponse<Object>> orgUserBindPhone(@Body BindPhoneRequestBody body);

        /**
         * Aggregation captcha login.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/aggregation-server/api/captcha-login-aggregation/v1")
        Observable<BaseResponse<LoginResponse>> phoneCaptchaLoginAggregation(@Body CaptchaLoginRequestBody body);

        //绑定手机号
        @Headers({"Content-Type: application/x-www-form-urlencoded", "Domain-Name: trade_center"})
        @FormUrlEncoded
        @POST("/intel-trade/api/user/bind-phone/v1")
        Observable<BaseResponse<Object>> bindPhone(@Field("areaCode") String code, @Field("captcha") String captcha, @Field("password") String password,
                                                     @Field("phoneNumber") String phoneNumber);

        /**
         * Takes TradeLoginRequest with password set.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/intel-trade/api/account/trade-login/v1")
        Observable<BaseResponse<Object>> tradeLogin(@Body TradeLoginRequest body);

        /**
         * quote_info_center, with the query key show_page.
         */
        @Headers({"Content-Type: application/x-www-form-urlencoded", "Domain-Name: quote_info_center"})
        @GET("/news-configserver/api/v1/query/get-pop-msg")
        Observable<BaseResponse<MessageResponse>> getPopMessage(@Query("show_page") int showPage);

        //忘记交易密码
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/intel-trade/api/user/forget-trade-password/v1")
        Observable<BaseResponse<Object>> resetFundPasswordByEmail();

        /**
         * Takes FeedbackRequestBody.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/intel-trade/api/config/add-feedback/v1")
        Observable<BaseResponse<Object>> feedback(@Body FeedbackRequestBody body);

        /**
         * Takes FundAccountLoginRequest.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/intel-trade/api/user/security-account/login/v1")
        Observable<BaseResponse<LoginResponse>> fundAccountLogin(@Body FundAccountLoginRequest requestBody);

        /**
         * Email captcha send that takes the same body type as getCaptcha.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/intel-trade/api/user/send-email-captcha/v1")
        Observable<BaseResponse<CaptchaResponse>> getEmailCaptcha(@Body CaptchaRequestBody body);

        /**
         * Deprecated form-encoded PUT to replace-email/v1.
         */
        @Deprecated
        @Headers({"Content-Type: application/x-www-form-urlencoded", "Domain-Name: trade_center"})
        @FormUrlEncoded
        @PUT("/intel-trade/api/user/replace-email/v1")
        Observable<BaseResponse<Object>> replaceEmailWithPassword(@Field("email") String email,@Field("password") String password);

        /**
         * Integer version as a query parameter on trade_center_inner.
         */
        @Headers({"Content-Type: application/x-www-form-urlencoded", "Domain-Name: trade_center_inner"})
        @GET("/config-manager/api/select-navigation-list/v1")
        Observable<BaseResponse<NavigationResponse>> getNavigationConfig(@Query("version") int version);

        /**
         * Takes SigntureRequest.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/intel-trade/api/user/new-stock-risk-autograph/v1")
        Observable<BaseResponse<Object>> postSignture(@Body SigntureRequest body);

        /**
         * Takes LoginCounterRequest.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/intel-trade/api/user/fundAccount/login/v1")
        Observable<BaseResponse<LoginResponse>> fundAccountLoginCounter(@Body LoginCounterRequest requestBody);

        /**
         * dataVersion is a query parameter; Retrofit omits it when null.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @GET("/product-server/api/get-user-ui-config/v1")
        Observable<BaseResponse<UserUIConfigResponse>> getUserUIConfig(@Query("dataVersion") String dataVersion);

        /**
         * Map body with the single key code.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/intel-trade/api/user/bindLoginToken/v1")
        Observable<BaseResponse<Object>> bindTokenApp(@Body Map<String,String> map);

        /**
         * Same path as updateQuoteAuthJump.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/user-account-server/api/save-cust-us-stock-market-statement/v1")
        Observable<BaseResponse<Object>> saveUsQuoteStatement(@Body SaveUsQuoteStatementRequest request);

        /**
         * GET with no parameters.
         */
        @Headers({"Content-Type: application/x-www-form-urlencoded", "Domain-Name: trade_center"})
        @GET("/user-account-server/api/get-open-account-job-status/v1")
        Observable<BaseResponse<OpenAccountJobStatusResponse>> getOpenAccountJobStatus();

        /**
         * Takes CountryAreaRequest.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center_inner"})
        @POST("/config-manager/api/get-country-area/v1")
        Observable<BaseResponse<CountryAreaResponse>> getCountryArea(@Body CountryAreaRequest requestBody);

        /**
         * msgId is sent as a decimal long.
         */
        @Headers({"Content-Type: application/x-www-form-urlencoded", "Domain-Name: trade_center_inner"})
        @GET("/message-server/api/read-pop-msg/v1")
        Observable<BaseResponse<Object>> readPopMessage(@Query("msgId") long msgId);

        //支付宝授权登录
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/aggregation-server/api/alipay-login-aggregation/v1")
        Observable<BaseResponse<LoginResponse>> alipayAuthorizeAggregation(@Body AlipayRequestBody body);
    }
}
