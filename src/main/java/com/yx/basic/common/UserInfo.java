/*
 * Holds one user's profile, account flags and quote-permission data, persisted as JSON through the
 * Gson field names given in @SerializedName. A LoginResponse fills a new instance through the
 * package-private constructor, and each later UserInfoResponse goes through saveUserInfo. That
 * method copies only the fields that differ and, when any did, posts a UserInfoChangedEvent on the
 * RxBus, calls the one registered update listener and re-serializes the response into mSourceJson.
 * Several int fields are bit sets tested against the mask constants declared here. The
 * parse*QuotePermission methods turn server product codes into small permission levels, which
 * isPermissionKickOut compares between the current and the highest quotation lists. Most accessors
 * are synchronized on the instance, so a refresh and a read on different threads do not interleave
 * inside one method.
 */
package com.yx.basic.common;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.yx.basic.base.BaseApplication;
import com.yx.basic.model.http.api.user.QuotePermission;
import com.yx.basic.model.http.api.user.response.LoginResponse;
import com.yx.basic.model.http.api.user.response.UserInfoResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;
import app.feature.FeatureType;
import model.secutype.UserInfoChangedEvent;
import app.util2.AppUtils2;
import app.util2.GsonHolder;
import app.util2.SharedPrefsHolder;
import app.util2.ValueUtils;

@Keep
public final class UserInfo {

    /**
     * Business type codes are matched as strings against each FundAccount through
     * containBusinessType, in findFundAccountByBusinessType and getAvailableFundAccountList.
     */
    public static final String BUSINESS_TYPE_HK = "100";
    public static final String BUSINESS_TYPE_US = "101";
    public static final String BUSINESS_TYPE_CN = "102";
    public static final String BUSINESS_TYPE_HKOP = "300";
    public static final String BUSINESS_TYPE_USOP = "301";
    public static final String BUSINESS_TYPE_CRYPTOS_OSL = "500";
    public static final String BUSINESS_TYPE_FUTURE = "400";

    /**
     * Masks for mLoginBind, each a distinct bit so several bindings fit in one int; for example a
     * loginBind of 10 (binary 1010) sets BIND_WECHAT (2) and BIND_GOOGLE (8), so isBindWeChat and
     * isBindGoogle are true and isBindWeiBo (4) is false.
     */
    public static final int BIND_PHONE = 1;
    public static final int BIND_WECHAT = 1 << 1;
    public static final int BIND_WEIBO = 1 << 2;
    public static final int BIND_GOOGLE = 1 << 3;
    public static final int BIND_FACEBOOK = 1 << 5;
    public static final int BIND_ALIPAY = 1 << 9;

    /**
     * Masks tested against mExtendStatus; that same int also carries QUOTE_PERMISSION_STATEMENT
     * (2), GREY_TRADE_RISK (32) and BCAN_CODE_STATEMENT (2048), so every extend-status flag must
     * use its own bit.
     */
    public static final int LOGIN_PASSWORD = 1;
    public static final int DERIVATIVE = 1 << 2;
    public static final int BOND_RISK_PERMIT = 1 << 3;

    /**
     * These fields are Java-transient, which Gson's default configuration leaves out of
     * serialization, so after a round trip through JSON they fall back to false or null.
     */
    private transient boolean mIsVisitor;
    private transient boolean mIsFirstLogin;
    private transient boolean mIsNotCheckToken;
    private transient boolean guideAccountFlag;
    private transient UserManager.UserUpdateListener mOnUserUpdateListener;
    private transient boolean mIsTradeLogin;

    /**
     * Starts as the empty string; clearUserInfo sets it to null, and getToken maps null back to ""
     * so callers never see null.
     */
    @SerializedName("token")
    private String mToken = "";

    /**
     * Zero means no id; for a visitor getXUid fills this lazily from shared preferences.
     */
    @SerializedName("uuid")
    private long mUuid;

    @SerializedName("areaCode")
    private String mAreaCode;

    @SerializedName("phoneNumber")
    private String mPhoneNumber;

    @SerializedName("email")
    private String mEmail;

    @SerializedName("nickname")
    private String mNickname;

    @SerializedName("avatar")
    private String mAvatar;

    @SerializedName("profile")
    private String mProfile;

    @SerializedName("loginBind")
    private int mLoginBind;

    @SerializedName("thirdBindBit")
    private int mThirdBindBit;

    @SerializedName("tradePassword")
    private boolean mTradePassword;

    @SerializedName("openedAccount")
    private boolean mOpenedAccount;

    /**
     * Only 1 and 2 are accepted by setLineColorHk; getLineColorHk replaces any other stored value
     * with the preference value, whose default is 2.
     */
    @SerializedName("lineColorHk")
    private int mLineColorHk = 2;

    @SerializedName("languageCn")
    private int mLanguageCn = 1;

    /**
     * Taken from GlobalConfig.getEnvironmentType() each time an instance is built, including by
     * Gson through the private no-arg constructor, before any JSON value overwrites it.
     */
    @SerializedName("languageHk")
    private int mLanguageHk = GlobalConfig.getEnvironmentType();

    @SerializedName("quotationInfos")
    private LoginResponse.UserQuotationVOList mUserQuotationVOList;

    @SerializedName("highestQuotationInfos")
    private LoginResponse.UserQuotationVOList mHighestUserQuotationVOList;

    @SerializedName("finishedAmount")
    private boolean mFinishedAmount;

    @SerializedName("firstLoginDevice")
    private boolean mFirstLoginDevice;

    @SerializedName("extendStatus")
    private int mExtendStatus;

    /**
     * Bit in mExtendStatus read by isConfirmQuoteStatement.
     */
    public static final int QUOTE_PERMISSION_STATEMENT = 2;
    public static final int QUOTE_PERMISSION_JUMP = 1 << 10;

    /**
     * 是否确认灰度声明的标志
     */
    public static final int GREY_TRADE_RISK = 1 << 5;

    /**
     * Bit set tested against the *_ACCESS_PERMIT masks that follow.
     */
    @SerializedName("grayStatus")
    private int mGrayStatus;
    /**
     * Masks for mGrayStatus; for example a grayStatus of 65 holds FUND_ACCESS_PERMIT (1) and
     * MARGIN_ACCESS_PERMIT (64). BCAN_CODE_STATEMENT is listed here but isBCANStatementAgreed
     * tests it against mExtendStatus.
     */
    public static final int FUND_ACCESS_PERMIT = 1;
    public static final int GREY_ACCESS_PERMIT = 1 << 1;
    public static final int BOND_ACCESS_PERMIT = 1 << 2;
    public static final int MARGIN_ACCESS_PERMIT = 1 << 6;
    public static final int PRE_AFTER_ACCESS_PERMIT = 1 << 10;
    public static final int MARGIN_ACCESS_PERMIT_HS = 1 << 16;
    public static final int GRID_TRADING_ACCESS_PERMIT = 1 << 27;
    public static final int ALL_US_QUOTE_ACCESS_PERMIT = 1 << 30;
    public static final int BCAN_CODE_STATEMENT = 1 << 11;

    @SerializedName("identifyType")
    private int mIdentifyType;

    @SerializedName("identifyCountryCode")
    private int mIdentifyCountryCode;

    @SerializedName("invitationCode")
    private String mInvitationCode;

    @SerializedName("expiration")
    private long mExpiration;

    @SerializedName("userAutograph") // 个人签名
    private String mUserAutograph;

    @SerializedName("marketBit")
    private int mMarketBit;

    @SerializedName("majorStatus")
    private int mMajorStatus;

    @SerializedName("userRoleType")
    private int mUserRoleType;

    /**
     * Boxed so an absent value stays null; saveUserInfo compares these with Objects.equals, which
     * treats null against null as unchanged.
     */
    @SerializedName("cnAccountType")
    private Integer mCnAccountType;

    @SerializedName("hkAccountType")
    private Integer mHkAccountType;

    @SerializedName("usAccountType")
    private Integer mUsAccountType;

    @SerializedName("intradayMarket")
    private UserInfoResponse.AccountOpenState mIntradayMarket;

    @SerializedName("optionMarket")
    private UserInfoResponse.AccountOpenState mOptionMarket;

    @SerializedName("shortSellingMarket")
    private UserInfoResponse.AccountOpenState mShortSellingMarket;

    @SerializedName("fractionalSharesMarket")
    private UserInfoResponse.AccountOpenState mFractionalSharesMarket;

    /**
     * saveUserInfo only replaces this map when the response carries a non-null one, so a refresh
     * with no map keeps the stored map; isEntrustAccount is its only reader here.
     */
    @SerializedName("fundAccountMap")
    @Nullable
    private LoginResponse.FundAccountMap mFundAccountMap;

    @SerializedName("yingLiNo")
    private String zaldaVexCode;

    /**
     * Cached JSON text. The constructor and saveUserInfo store the serialized response here,
     * setToken and setExpiration reset it to null, and getSourceJson then rebuilds it from this
     * object.
     */
    @SerializedName("sourceJson")
    private String mSourceJson;

    private Boolean mIsOpenUpPurchasePower;//是否开通升级杠杆炒股力
    private Boolean mIsFinancialProfessional;//是否为专业投资者

    private String dolphinNo;//海豚号

    /**
     * Same test as parseUSNasdaqQuotePermission returning 2: a login, a current quotation list and
     * a US entry with product code 1.
     */
    public synchronized boolean hasUsNasdaqPermission() {
        return isLogin() && mUserQuotationVOList != null && mUserQuotationVOList.getUsQuotePermission() != null && mUserQuotationVOList.getUsQuotePermission().getProductCode() == 1;
    }

    /**
     * Mirrors parseUSNationalQuotePermission returning 5: a login, a current list and a national
     * entry with product code 17.
     */
    public synchronized boolean hasUsNationPermission() {
        return isLogin() && mUserQuotationVOList != null && mUserQuotationVOList.getUsaNationQuotePermission() != null && mUserQuotationVOList.getUsaNationQuotePermission().getProductCode() == 17;
    }


    /**
     * saveUserInfo overwrites this only with a non-empty value, and a change here alone does not
     * make saveUserInfo report a change or notify anyone.
     */
    private String userQuotaInfo;//用户通行证,行情相关
    /**
     * 是否已绑定券商
     */
    private boolean hasBindFundAccount;

    /**
     * 资金账号ID(入金使用参数)
     */
    private String clientId;

    /**
     * 资金账号（券商提供）
     */
    private String fundAccount;

    /**
     * 账户类型
     */
    private int accountType;

    /**
     * 开户状态用户列表首选资金账号操作状态,true:成功, false:失败
     */
    private boolean authStatus;

    /**
     * 客户开户时的认证方式: client:客户端拉起认证
     */
    private String authMode;

    /**
     * 交易码解锁过期时间
     */
    private int tradeUnlockTime;

    /**
     * 重置交易码推送开关
     */
    private int resetTradePasswordNotice;

    /**
     * 解锁交易码推送开关
     */
    private int unlockTradePasswordNotice;

    /**
     * 登入用户id
     */
    private String loginUserId;

    /**
     * Read only by the deprecated isOpenedHSAccount, where a value of 1 means opened.
     */
    @Deprecated
    private int cnValid;

    /**
     * 用户账户信息列表：资金账号，资金账号状态
     */
    @SerializedName("accountStatusInfoList")
    @Nullable
    private List<LoginResponse.FundAccount> accountStatusInfoList;

    /**
     * isOrg treats a value of 1 as an organisation user.
     */
    @SerializedName(value = "userType")
    private int userType;

    @SerializedName(value = "bindLoginToken")
    private int bindLoginToken;

    /**
     * Gson can call this no-arg constructor, so field initializers such as mToken = "" and
     * mLineColorHk = 2 also run for deserialized instances.
     */
    private UserInfo() {
    }

    /**
     * Builds an instance with only the visitor flag set; a visitor instance always fails isLogin,
     * and getXUid loads its id from preferences on first use.
     */
    UserInfo(boolean isVisitor) {
        mIsVisitor = isVisitor;
    }

    /**
     * On a first login this pushes the object's local display settings into the response before
     * copying, so they overwrite the server values and end up in mSourceJson. At this point the
     * fields still hold their initializers, so the response receives line color 2, chart type 3
     * and the environment-type language.
     */
    UserInfo(LoginResponse response, boolean isFirstLogin) {
        if (isFirstLogin) {
            response.setLanguageHk(getLanguageHk());
            response.setLineColorHk(getLineColorHk());
            response.setQuoteChartHk(getChartType());
        }
        mToken = response.getToken();
        mUuid = response.getUuid();
        mIsFirstLogin = response.isAppfirstLogin();
        mAreaCode = response.getAreaCode();
        mPhoneNumber = response.getPhoneNumber();
        mEmail = response.getEmail();
        mNickname = response.getNickname();
        mAvatar = response.getAvatar();
        mProfile = response.getProfile();
        mLoginBind = response.getThirdBindBit();
        mThirdBindBit = response.getThirdBindBit();
        mTradePassword = response.isTradePassword();
        mOpenedAccount = response.isOpenedAccount();
        mUserQuotationVOList = response.getUserQuotationVOList();
        mHighestUserQuotationVOList = response.getHighestUserQuotationVOList();
        mFinishedAmount = response.isFinishedAmount();
        mFirstLoginDevice = response.isFirstLoginDevice();
        mLineColorHk = response.getLineColorHk();
        mLanguageCn = response.getLanguageCn();
        mLanguageHk = response.getLanguageHk();
        mExtendStatus = response.getExtendStatusBit();
        mGrayStatus = response.getGrayStatusBit();
        mIdentifyType = response.getIdentifyType();
        mIdentifyCountryCode = response.getIdentifyCountryCode();
        mInvitationCode = response.getInvitationCode();
        mExpiration = response.getExpiration();
        mUserAutograph = response.getUserAutograph();
        mMarketBit = response.getMarketBit();
        mMajorStatus = response.getMajorStatus();
        mUserRoleType = response.getUserRoleType();
        mCnAccountType = response.getCnAccountType();
        mHkAccountType = response.getHkAccountType();
        mUsAccountType = response.getUsAccountType();
        mIntradayMarket = response.getIntradayMarket();
        mOptionMarket = response.getOptionMarket();
        mShortSellingMarket = response.getShortSellingMarket();
        mFractionalSharesMarket = response.getFractionalSharesMarket();
        mFundAccountMap = response.getFundAccountMap();
        mIsOpenUpPurchasePower = response.getOpenUpPurchasePower();
        mIsFinancialProfessional = response.getFinancialProfessional();
        dolphinNo = response.getDolphinNo();

        zaldaVexCode = response.getYingLiNo();
        guideAccountFlag = response.isGuideAccountFlag();

        userQuotaInfo = response.getUserQuotaInfo();
        hasBindFundAccount = response.isHasBindFundAccount();
        clientId = response.getClientId();
        fundAccount = response.getFundAccount();
        accountType = response.getAccountType();
        authStatus = response.isAuthStatus();
        authMode = response.getAuthMode();
        tradeUnlockTime = response.getTradeUnlockTime();
        resetTradePasswordNotice = response.getResetTradePasswordNotice();
        unlockTradePasswordNotice = response.getUnlockTradePasswordNotice();
        loginUserId = response.getLoginUserId();
        cnValid = response.getCnValid();
        accountStatusInfoList = response.getAccountStatusInfoList();
        userType = response.getUserType();
        bindLoginToken = response.getBindLoginToken();

        // Serializes the response rather than this object, so the cached JSON keeps the server's
        // shape, including any first-login overrides written above.
        mSourceJson = GsonHolder.getGson().toJson(response);
        // Building an instance also has an app-wide side effect: it passes the first-login flag to
        // BaseApplication.onAppForegroundChanged.
        BaseApplication.getInstance().onAppForegroundChanged(mIsFirstLogin);
    }

    /**
     * If the first matching account has a null account number, find returns null and this reports
     * false even though the type is present.
     */
    public boolean containBusinessTypeInList(String businessType) {
        return findFundAccountByBusinessType(businessType) != null;
    }

    /**
     * Scans accountStatusInfoList in order and returns the account number of the first entry that
     * covers the type, so list order decides between duplicates; a null list or no match yields
     * null.
     */
    @Nullable
    public String findFundAccountByBusinessType(String businessType) {
        if (accountStatusInfoList != null) {
            for (LoginResponse.FundAccount fundAccount : accountStatusInfoList) {
                if (fundAccount.containBusinessType(businessType)) {
                    return fundAccount.getFundAccount();
                }
            }
        }
        return null;
    }

    /**
     * 可用的港股、美股、A股现金或融资账户
     */
    public List<LoginResponse.FundAccount> getAvailableFundAccountList() {
        // Reads the list from the instance SingleManager.getUserInfo() returns, not from this
        // object's field.
        List<LoginResponse.FundAccount> list = new ArrayList<>();
        List<LoginResponse.FundAccount> accountList = SingleManager.getUserInfo().getAccountStatusInfoList();
        if (accountList != null) {
            for (LoginResponse.FundAccount fundAccount : accountList) {
                // Because && binds tighter than ||, an account is skipped when it is neither
                // margin nor cash, or when it covers none of HK, US and CN; for example a cash
                // account whose only type is "500" is skipped.
                if (!fundAccount.isMargin() && !fundAccount.isCash()
                        || !fundAccount.containBusinessType(BUSINESS_TYPE_HK)
                        && !fundAccount.containBusinessType(BUSINESS_TYPE_US)
                        && !fundAccount.containBusinessType(BUSINESS_TYPE_CN)) {
                    continue;
                }
                list.add(fundAccount);
            }
        }
        return list;
    }

    /**
     * Null when no account covers BUSINESS_TYPE_CRYPTOS_OSL.
     */
    public String getCryptosFundAccount() {
        return findFundAccountByBusinessType(BUSINESS_TYPE_CRYPTOS_OSL);
    }

    /**
     * Backed by the transient guideAccountFlag, which saveUserInfo overwrites on every accepted
     * refresh.
     */
    public boolean isJumpOpenAccount() {
        return guideAccountFlag;
    }

    public boolean isVisitor() {
        return mIsVisitor;
    }

    public boolean isFirstLogin() {
        return mIsFirstLogin;
    }

    public void setFirstLogin(boolean firstLogin) {
        mIsFirstLogin = firstLogin;
    }

    /**
     * Short-circuit order matters: a visitor fails at the first test, so the preference read
     * inside getUuid never runs for a visitor here.
     */
    public synchronized boolean isLogin() {
        return !mIsVisitor && getUuid() != 0L && !TextUtils.isEmpty(getToken());
    }

    /**
     * Derived from the binding and auth fields, not from mOpenedAccount. When the 2FA feature is
     * supported only authStatus counts; otherwise an authMode of "client" (any case) also passes.
     * For example, bound with authStatus false and authMode "CLIENT" gives true without 2FA and
     * false with it.
     */
    public synchronized boolean isOpenedAccount() {
        boolean is2FA = SingleManager.getFeatureStrategy().supportsFeature(FeatureType.SETTING_2FA);
        boolean is2FA_clientSign = "client".equalsIgnoreCase(authMode);
        boolean isAuthStatus = is2FA ? authStatus : (authStatus || is2FA_clientSign);
        return isHasBindFundAccount() && isAuthStatus;
    }

    /**
     * Stores the flag only when it differs and notifies nobody; isOpenedAccount does not read this
     * field.
     */
    public synchronized void setOpenedAccount(boolean openedAccount) {
        if (openedAccount == mOpenedAccount) {
            return;
        }
        mOpenedAccount = openedAccount;
    }


    public boolean isHasBindFundAccount() {
        return hasBindFundAccount;
    }

    public void setHasBindFundAccount(boolean hasBindFundAccount) {
        this.hasBindFundAccount = hasBindFundAccount;
    }

    /**
     * 区号
     */
    public synchronized String getAreaCode() {
        return mAreaCode;
    }

    public synchronized void setAreaCode(String areaCode) {
        mAreaCode = areaCode;
    }

    /**
     * 手机号
     */
    public synchronized String getPhoneNumber() {
        return mPhoneNumber;
    }

    public synchronized void setPhoneNumber(String phoneNumber) {
        mPhoneNumber = phoneNumber;
    }

    /**
     * 获取隐藏的手机号
     *
     * @return 隐藏后的手机号
     */
    public synchronized String getEncryptPhoneNumber() {
        getPhoneNumber();
        // Masking is left entirely to AppUtils2.maskPhone.
        return AppUtils2.maskPhone(mPhoneNumber);
    }

    /**
     * 邮箱
     */
    public synchronized String getEmail() {
        return mEmail;
    }

    public synchronized void setEmail(String email) {
        mEmail = email;
    }

    /**
     * 获取隐藏的邮箱
     *
     * @return 隐藏后的邮箱
     */

    public synchronized String getEncryptEmail() {
        if (TextUtils.isEmpty(getEmail())) {
            return "";
        } else {
            StringBuilder sb = new StringBuilder();
            int pos = mEmail.indexOf('@');
            if (pos <= 1) {
                return mEmail;
            } else if (pos <= 4) {
                sb.append(mEmail.substring(0, 1));
                sb.append("****".substring(0, pos - 1));
            } else {
                sb.append(mEmail.substring(0, Math.min(pos - 4, 3)));
                sb.append("****");
            }
            sb.append(mEmail.substring(pos));
            return sb.toString();
        }
    }

    /**
     * 昵称
     */
    public synchronized String getNickname() {
        return mNickname;
    }

    public synchronized void setNickname(String nickname) {
        mNickname = nickname;
    }

    /**
     * 头像
     */
    public synchronized String getAvatar() {
        return mAvatar;
    }

    public synchronized void setAvatar(String avatar) {
        mAvatar = avatar;
    }

    public String getProfile() {
        return mProfile;
    }

    public void setProfile(String profile) {
        this.mProfile = profile;
    }

    /**
     * Reads the listener into a local first, so a concurrent setOnUserUpdateListener(null) cannot
     * null it between the check and the call; callers that are synchronized run the listener while
     * holding this object's lock.
     */
    public void notifyChange() {
        UserManager.UserUpdateListener listener = mOnUserUpdateListener;
        if (listener != null) {
            listener.onUserUpdate(this);
        }
    }

    public synchronized int getLoginBind() {
        return mLoginBind;
    }

    public synchronized void setLoginBind(int loginBind) {
        mLoginBind = loginBind;
    }

    //是否绑定谷歌
    public synchronized boolean isBindGoogle() {
        // For example, with loginBind 8 this tests 8 & 8 and returns true; with loginBind 2 the
        // result is 0 and it returns false.
        return (getLoginBind() & BIND_GOOGLE) != 0;
    }

    //是否绑定微信
    public synchronized boolean isBindWeChat() {
        return (getLoginBind() & BIND_WECHAT) != 0;
    }

    //是否绑定Facebook
    public synchronized boolean isBindFacebook() {
        return (getLoginBind() & BIND_FACEBOOK) != 0;
    }

    //是否绑定手机
    @SuppressWarnings("unused")
    public synchronized boolean isBindPhone() {
        return true;
    }

    //是否绑定支付
    public synchronized boolean isBindAlipay() {
        return (getLoginBind() & BIND_ALIPAY) != 0;
    }

    //是否绑定微博
    public synchronized boolean isBindWeiBo() {
        return (getLoginBind() & BIND_WEIBO) != 0;
    }


    /**
     * The stored flag only counts when the 2FA feature is supported; without it every user is
     * treated as having a trade password.
     */
    public synchronized boolean isTradePassword() {
        if (SingleManager.getFeatureStrategy().supportsFeature(FeatureType.SETTING_2FA)) {
            return mTradePassword;
        }
        return true;
    }

    public synchronized void setTradePassword(boolean tradePassword) {
        mTradePassword = tradePassword;
    }


    public boolean compareSetting(LoginResponse response) {
        return true;
    }

    /**
     * Fixed chart type that the login constructor writes into the response on a first login.
     */
    public int getChartType() {
        return 3;
    }

    @Deprecated
    public synchronized boolean isOpenedHSAccount() {
        return cnValid == 1;
    }

    /**
     * Depends on accountStatusInfoList holding an entry of type "500" with a non-null account
     * number.
     */
    public synchronized boolean isOpenedCryptosAccount() {
        return containBusinessTypeInList(BUSINESS_TYPE_CRYPTOS_OSL);
    }

    /**
     * Market keys are matched case-sensitively against "hk" and "us"; any other key, or no
     * short-selling state, gives false.
     */
    public synchronized boolean isShortSellAccount(String market) {
        if (mShortSellingMarket == null) return false;
        if ("hk".equals(market)) {
            return mShortSellingMarket.isHK();
        } else if ("us".equals(market)) {
            return mShortSellingMarket.isUS();
        }
        return false;
    }

    public synchronized boolean isOpenedUSOption() {
        return isOptionAccount("us");
    }

    /**
     * Also accepts "usoption", the key getQuotePermission uses for US options, and treats it like
     * "us".
     */
    public synchronized boolean isOptionAccount(String market) {
        if (mOptionMarket == null) return false;
        if ("hk".equals(market)) {
            return mOptionMarket.isHK();
        } else if ("us".equals(market)) {
            return mOptionMarket.isUS();
        }
        if ("usoption".equals(market)) {
            return mOptionMarket.isUS();
        }
        return false;
    }

    public synchronized boolean isIntradayAccount(String market) {
        if (mIntradayMarket == null) return false;
        if ("hk".equals(market)) {
            return mIntradayMarket.isHK();
        } else if ("us".equals(market)) {
            return mIntradayMarket.isUS();
        }
        return false;
    }

    public synchronized boolean isFractionalAccountOpened() {
        if (mFractionalSharesMarket == null) return false;
        return mFractionalSharesMarket.isUS();
    }

    public synchronized boolean isMarginAccount(String type) {
        return accountType == 2;
    }


    /**
     * Private overload chosen by argument type; two states count as equal when both are null or
     * both HK and US flags match, and one null against a non-null is unequal.
     */
    private boolean equals(UserInfoResponse.AccountOpenState thiz, UserInfoResponse.AccountOpenState other) {
        if (thiz == other) return true;
        if (thiz == null || other == null) return false;
        return thiz.isHK() == other.isHK() && thiz.isUS() == other.isUS();
    }

    /**
     * Compares each permission entry with Objects.equals, so the result depends on
     * QuotePermission's own equals, then the attribution, real attribution and location values;
     * the first difference returns false.
     */
    private boolean equals(LoginResponse.UserQuotationVOList thiz,
                           LoginResponse.UserQuotationVOList other) {
        if (thiz == other) return true;
        if (thiz == null || other == null) return false;
        if (!Objects.equals(thiz.getHkQuotePermission(), other.getHkQuotePermission())) {
            return false;
        }
        if (!Objects.equals(thiz.getHsQuotePermission(), other.getHsQuotePermission())) {
            return false;
        }
        if (!Objects.equals(thiz.getSgQuotePermission(), other.getSgQuotePermission())) {
            return false;
        }
        if (!Objects.equals(thiz.getUsQuotePermission(), other.getUsQuotePermission())) {
            return false;
        }
        if (!Objects.equals(thiz.getUsThreeQuotePermission(),
                other.getUsThreeQuotePermission())) {
            return false;
        }
        if (!Objects.equals(thiz.getUsoQuotePermission(), other.getUsoQuotePermission())) {
            return false;
        }
        if (!Objects.equals(thiz.getUsdaQuotePermission(), other.getUsdaQuotePermission())) {
            return false;
        }
        if (!Objects.equals(thiz.getUsaNationQuotePermission(), other.getUsaNationQuotePermission())) {
            return false;
        }
        if (thiz.getAttribution() != other.getAttribution()
                || thiz.getRealAttribution() != other.getRealAttribution()
                || thiz.getLocation() != other.getLocation()) {
            return false;
        }
        return true;
    }

    /**
     * Accepts a refresh only for the logged-in user with the same uuid; otherwise it returns false
     * and changes nothing. Each field is copied only when it differs, and hasChange records
     * whether anything did, which decides the event, the listener call and the JSON rebuild at the
     * end.
     */
    public synchronized boolean saveUserInfo(UserInfoResponse response) {
        if (!isLogin() || response.getUuid() != mUuid) {
            return false;
        }
        boolean hasChange = false;
        // The first accepted refresh after login always counts as a change, because it clears
        // mIsFirstLogin.
        if (mIsFirstLogin) {
            mIsFirstLogin = false;
            hasChange = true;
        }

        if (!TextUtils.equals(mAreaCode, response.getAreaCode())) {
            mAreaCode = response.getAreaCode();
            hasChange = true;
        }
        if (!TextUtils.equals(mPhoneNumber, response.getPhoneNumber())) {
            mPhoneNumber = response.getPhoneNumber();
            hasChange = true;
        }
        if (!TextUtils.equals(mEmail, response.getEmail())) {
            mEmail = response.getEmail();
            hasChange = true;
        }
        if (!TextUtils.equals(mNickname, response.getNickname())) {
            mNickname = response.getNickname();
            hasChange = true;
        }
        if (!TextUtils.equals(mAvatar, response.getAvatar())) {
            mAvatar = response.getAvatar();
            hasChange = true;
        }
        if (!TextUtils.equals(mProfile, response.getProfile())) {
            mProfile = response.getProfile();
            hasChange = true;
        }
        if (!TextUtils.equals(mInvitationCode, response.getInvitationCode())) {
            mInvitationCode = response.getInvitationCode();
            hasChange = true;
        }
        if (!TextUtils.equals(mUserAutograph, response.getUserAutograph())) {
            mUserAutograph = response.getUserAutograph();
            hasChange = true;
        }
        if (mLoginBind != response.getThirdBindBit()) {
            mLoginBind = response.getThirdBindBit();
            hasChange = true;
        }
        if (mThirdBindBit != response.getThirdBindBit()) {
            mThirdBindBit = response.getThirdBindBit();
            hasChange = true;
        }
        if (mTradePassword != response.isTradePassword()) {
            mTradePassword = response.isTradePassword();
            hasChange = true;
        }
        if (mOpenedAccount != response.isOpenedAccount()) {
            mOpenedAccount = response.isOpenedAccount();
            hasChange = true;
        }
        if (mLineColorHk != response.getLineColorHk()) {
            mLineColorHk = response.getLineColorHk();
            hasChange = true;
        }
        if (mLanguageCn != response.getLanguageCn()) {
            mLanguageCn = response.getLanguageCn();
            hasChange = true;
        }
        if (mLanguageHk != response.getLanguageHk()) {
            mLanguageHk = response.getLanguageHk();
            hasChange = true;
        }
        if (mExtendStatus != response.getExtendStatusBit()) {
            mExtendStatus = response.getExtendStatusBit();
            hasChange = true;
        }
        if (mGrayStatus != response.getGrayStatusBit()) {
            mGrayStatus = response.getGrayStatusBit();
            hasChange = true;
        }
        if (mIdentifyType != response.getIdentifyType()) {
            mIdentifyType = response.getIdentifyType();
            hasChange = true;
        }
        if (mIdentifyCountryCode != response.getIdentifyCountryCode()) {
            mIdentifyCountryCode = response.getIdentifyCountryCode();
            hasChange = true;
        }
        if (mMarketBit != response.getMarketBit()) {
            mMarketBit = response.getMarketBit();
            hasChange = true;
        }
        if (mMajorStatus != response.getMajorStatus()) {
            mMajorStatus = response.getMajorStatus();
            hasChange = true;
        }
        if (mUserRoleType != response.getUserRoleType()) {
            mUserRoleType = response.getUserRoleType();
            hasChange = true;
        }
        if (!Objects.equals(mCnAccountType, response.getCnAccountType())) {
            mCnAccountType = response.getCnAccountType();
            hasChange = true;
        }
        if (!Objects.equals(mHkAccountType, response.getHkAccountType())) {
            mHkAccountType = response.getHkAccountType();
            hasChange = true;
        }
        if (!Objects.equals(mUsAccountType, response.getUsAccountType())) {
            mUsAccountType = response.getUsAccountType();
            hasChange = true;
        }
        if (!Objects.equals(mIsOpenUpPurchasePower, response.getOpenUpPurchasePower())) {
            mIsOpenUpPurchasePower = response.getOpenUpPurchasePower();
            hasChange = true;
        }
        if (!equals(mUserQuotationVOList, response.getUserQuotationVOList())) {
            mUserQuotationVOList = response.getUserQuotationVOList();
            hasChange = true;
        }
        if (!equals(mHighestUserQuotationVOList, response.getHighestUserQuotationVOList())) {
            mHighestUserQuotationVOList = response.getHighestUserQuotationVOList();
            hasChange = true;
        }
        if (!equals(mIntradayMarket, response.getIntradayMarket())) {
            mIntradayMarket = response.getIntradayMarket();
            hasChange = true;
        }
        if (!equals(mOptionMarket, response.getOptionMarket())) {
            mOptionMarket = response.getOptionMarket();
            hasChange = true;
        }
        if (!equals(mShortSellingMarket, response.getShortSellingMarket())) {
            mShortSellingMarket = response.getShortSellingMarket();
            hasChange = true;
        }
        if (!equals(mFractionalSharesMarket, response.getFractionalSharesMarket())) {
            mFractionalSharesMarket = response.getFractionalSharesMarket();
            hasChange = true;
        }

        // A null map from the server is ignored rather than clearing the stored one; the equals
        // call runs on the response's map, so a null stored map is handled.
        if (response.getFundAccountMap() != null && !response.getFundAccountMap().equals(mFundAccountMap)) {
            mFundAccountMap = response.getFundAccountMap();
            hasChange = true;
        }

        if (!TextUtils.equals(dolphinNo, response.getDolphinNo())) {
            dolphinNo = response.getDolphinNo();
            hasChange = true;
        }

        // finishedAmount 只会从 false 变为 true
        if (!mFinishedAmount && response.isFinishedAmount()) {
            mFinishedAmount = true;
            hasChange = true;
        }

        if (mFirstLoginDevice != response.isFirstLoginDevice()) {
            mFirstLoginDevice = response.isFirstLoginDevice();
            hasChange = true;
        }

        if (!TextUtils.equals(zaldaVexCode, response.getYingLiNo())) {
            zaldaVexCode = response.getYingLiNo();
            hasChange = true;
        }


        //token
        if (ValueUtils.isNotEmpty(response.getToken()) && !ValueUtils.equalsSafe(mToken, response.getToken())) {
            mToken = response.getToken();
            hasChange = true;
        }

        //userQuotaInfo
        if (ValueUtils.isNotEmpty(response.getUserQuotaInfo()) && !ValueUtils.equalsSafe(userQuotaInfo, response.getUserQuotaInfo())) {
            // Updated silently: hasChange is left untouched here.
            userQuotaInfo = response.getUserQuotaInfo();
        }

        if (hasBindFundAccount != response.isHasBindFundAccount()) {
            hasBindFundAccount = response.isHasBindFundAccount();
            hasChange = true;
        }

        if (ValueUtils.isNotEmpty(response.getClientId()) && !ValueUtils.equalsSafe(clientId, response.getClientId())) {
            clientId = response.getClientId();
            hasChange = true;
        }

        if (ValueUtils.isNotEmpty(response.getFundAccount()) && !ValueUtils.equalsSafe(fundAccount, response.getFundAccount())) {
            fundAccount = response.getFundAccount();
            hasChange = true;
        }

        if (accountType != response.getAccountType()) {
            accountType = response.getAccountType();
            hasChange = true;
        }

        if (authStatus != response.isAuthStatus()) {
            authStatus = response.isAuthStatus();
            hasChange = true;
        }

        if (!TextUtils.equals(authMode, response.getAuthMode())) {
            authMode = response.getAuthMode();
            hasChange = true;
        }
        if (tradeUnlockTime != response.getTradeUnlockTime()) {
            tradeUnlockTime = response.getTradeUnlockTime();
            hasChange = true;
        }

        if (resetTradePasswordNotice != response.getResetTradePasswordNotice()) {
            resetTradePasswordNotice = response.getResetTradePasswordNotice();
            hasChange = true;
        }

        if (unlockTradePasswordNotice != response.getUnlockTradePasswordNotice()) {
            unlockTradePasswordNotice = response.getUnlockTradePasswordNotice();
            hasChange = true;
        }

        if (ValueUtils.isNotEmpty(response.getLoginUserId()) && !ValueUtils.equalsSafe(loginUserId, response.getLoginUserId())) {
            loginUserId = response.getLoginUserId();
            hasChange = true;
        }

        if (cnValid != response.getCnValid()) {
            cnValid = response.getCnValid();
            hasChange = true;
        }

        // Uses the list overload below, which compares only selected account fields.
        if (!equals(accountStatusInfoList, response.getAccountStatusInfoList())) {
            accountStatusInfoList = response.getAccountStatusInfoList();
            hasChange = true;
        }

        if (userType != response.getUserType()) {
            userType = response.getUserType();
            hasChange = true;
        }

        if (bindLoginToken != response.getBindLoginToken()) {
            bindLoginToken = response.getBindLoginToken();
            hasChange = true;
        }
        // Overwritten on every accepted refresh and never counted in hasChange.
        guideAccountFlag = response.isGuideAccountFlag();

        // The bus event is posted before the direct listener runs, and the cache is rebuilt from
        // the response, so any setter changes since login are not reflected in mSourceJson.
        if (hasChange) {
            SingleManager.getRxBus().post(new UserInfoChangedEvent());
            notifyChange();
            //重新生成json
            mSourceJson = GsonHolder.getGson().toJson(response);
        }
        return hasChange;
    }

    /**
     * Both null counts as equal and one null as unequal. Otherwise entries are compared by index
     * on asset prop, account number, auth status, client id and business type, so the same
     * accounts in another order count as changed.
     */
    private boolean equals(@Nullable List<LoginResponse.FundAccount> list1, @Nullable List<LoginResponse.FundAccount> list2) {
        if (list1 == null || list2 == null) {
            return list1 == list2;
        }

        if (list1.size() != list2.size()) {
            return false;
        }

        for (int i = 0, size = list1.size(); i < size; i++) {
            LoginResponse.FundAccount account1 = list1.get(i);
            LoginResponse.FundAccount account2 = list2.get(i);
            if (!TextUtils.equals(account1.getAssetProp(), account2.getAssetProp())) {
                return false;
            }
            if (!TextUtils.equals(account1.getFundAccount(), account2.getFundAccount())) {
                return false;
            }
            if (account1.isAuthStatus() != account2.isAuthStatus()) {
                return false;
            }
            if (!TextUtils.equals(account1.getClientId(), account2.getClientId())) {
                return false;
            }
            if (!TextUtils.equals(account1.getAccountBusinessType(), account2.getAccountBusinessType())) {
                return false;
            }
        }

        return true;
    }

    /**
     * 邀请码
     */
    public synchronized String getInvitationCode() {
        return mInvitationCode;
    }

    public synchronized void setInvitationCode(String invitationCode) {
        mInvitationCode = invitationCode;
    }

    /**
     * 过期时间
     */
    public synchronized long getExpiration() {
        return mExpiration;
    }

    public synchronized void setExpiration(long expiration) {
        mExpiration = expiration;
        // Resetting the cache makes the next getSourceJson serialize this object, so the new
        // expiration is included.
        mSourceJson = null;
    }

    /**
     * 用户token
     */
    public synchronized String getToken() {
        // Maps the null that clearUserInfo leaves into "", which keeps isLogin's emptiness test
        // and callers free of null.
        if (mToken == null) return "";
        return mToken;
    }

    public synchronized void setToken(String token) {
        mToken = token;
        mSourceJson = null;
    }

    /**
     * 用户id
     */
    public synchronized long getXUid() {
        // For a visitor with no id yet, the id is read from preferences and cached in mUuid;
        // getLongOrZero yields 0 when nothing is stored, so the read repeats on the next call. A
        // non-visitor with id 0 keeps 0.
        if (mIsVisitor) {
            //游客身份x_uid从sp中读取
            if (mUuid == 0) {
                mUuid = SharedPrefsHolder.getPrefs().getLongOrZero("key_user_x_uid");
            }
        }
        return mUuid;
    }

    /**
     * Plain alias of getXUid, so it shares the visitor preference lookup.
     */
    public synchronized long getUuid() {
        return getXUid();
    }


    public synchronized void setUuid(long uuid) {
        mUuid = uuid;
    }

    /**
     * 行情颜色
     */
    public synchronized int getLineColorHk() {
        // A logged-in user keeps the field if it is 1 or 2, and any other value such as 0 from the
        // server is replaced by the preference value (default 2). A visitor always reads the
        // preference and overwrites the field.
        if (!isVisitor()) {
            if (mLineColorHk != 2 && mLineColorHk != 1) {
                mLineColorHk = SharedPrefsHolder.getPrefs().getInt("key_user_line_color_hk", 2);
            }
        } else {
            mLineColorHk = SharedPrefsHolder.getPrefs().getInt("key_user_line_color_hk", 2);
        }
        return mLineColorHk;
    }

    public synchronized void setLineColorHk(int lineColorHk) {
        // Values other than 1 and 2, or an unchanged value, are ignored; the listener is notified
        // before the new value is written to preferences.
        if (lineColorHk != mLineColorHk && (lineColorHk == 2 || lineColorHk == 1)) {
            mLineColorHk = lineColorHk;
            notifyChange();
            //行情颜色
            SharedPrefsHolder.getPrefs().putInt("key_user_line_color_hk", mLineColorHk);
        }
    }

    /**
     * 中文语言
     */
    public synchronized int getLanguageCn() {
        return mLanguageCn;
    }

    /**
     * Notifies only on an actual change; this language value is kept in memory and in the JSON
     * cache, not in preferences.
     */
    public synchronized void setLanguageCn(int languageCn) {
        if (languageCn == mLanguageCn) {
            return;
        }
        mLanguageCn = languageCn;
        notifyChange();
    }

    /**
     * 港股语言
     */
    public synchronized int getLanguageHk() {
        return mLanguageHk;
    }

    public synchronized void setLanguageHk(int languageHk) {
        if (languageHk == mLanguageHk) {
            return;
        }
        mLanguageHk = languageHk;
        notifyChange();
    }


    /**
     * 港股行情权限
     */
    public synchronized int parseHKQuotePermission(LoginResponse.UserQuotationVOList userQuotationVOList) {
        // When logged out, when there is no list or when it has no HK entry, this returns 1 if the
        // BMP_QUOTE_HK feature is supported and 0 otherwise. Product code 16 maps to 2, codes 4
        // and 5 map to 3, code 3 maps to 1 and any other code maps to 0.
        if (!isLogin() || userQuotationVOList == null) {
            return SingleManager.getFeatureStrategy().supportsFeature(FeatureType.BMP_QUOTE_HK) ? 1 : 0;
        }
        QuotePermission quotePermission = userQuotationVOList.getHkQuotePermission();
        if (quotePermission == null) return SingleManager.getFeatureStrategy().supportsFeature(FeatureType.BMP_QUOTE_HK) ? 1 : 0;

        switch (quotePermission.getProductCode()) {
            case 16:
                return 2;
            case 4:
            case 5:
                return 3;
            case 3:
                return 1;
            default:
                return 0;
        }
    }



    /**
     * 沪深行情权限
     */
    public synchronized int parseHSQuotePermission(LoginResponse.UserQuotationVOList userQuotationVOList) {
        // Defaults to 2 whenever there is no login, list or HS entry; only product code 6 lowers
        // it to 0.
        if (!isLogin() || userQuotationVOList == null) {
            return 2;
        }

        QuotePermission quotePermission = userQuotationVOList.getHsQuotePermission();
        if (quotePermission == null) return 2;

        switch (quotePermission.getProductCode()) {
            case 6:
                return 0;
            default:
                return 2;
        }
    }

    /**
     * 新加坡行情权限
     */
    public synchronized int parseSGQuotePermission(LoginResponse.UserQuotationVOList userQuotationVOList) {
        // Starts at 0 and is raised only for a logged-in user with an SG entry: codes 19 and 21
        // give 2, codes 20 and 22 give 3, and any other code leaves 0.
        int quotePermission = 0;
        if (isLogin()) {
            if (userQuotationVOList != null) {
                QuotePermission sgq = userQuotationVOList.getSgQuotePermission();
                if (sgq != null) {
                    switch (sgq.getProductCode()) {
                        case 19:
                        case 21:
                            quotePermission = 2;
                            break;
                        case 20:
                        case 22:
                            quotePermission = 3;
                            break;
                    }
                }
            }
        }

        return quotePermission;
    }

    /**
     * 获取美国指数的行情权限
     */
    public synchronized int parseUSIndexQuotePermission(LoginResponse.UserQuotationVOList userQuotationVOList) {
        // Returns 2 only for a US three-index entry with product code 15; anything else gives 0.
        if (isLogin() && userQuotationVOList != null) {
            QuotePermission index = userQuotationVOList.getUsThreeQuotePermission();
            if (index != null && index.getProductCode() == 15) {
                return 2;
            }
        }
        return 0;
    }

    /**
     * Returns 2 for a US entry with product code 1, otherwise 0.
     */
    public synchronized int parseUSNasdaqQuotePermission(LoginResponse.UserQuotationVOList userQuotationVOList) {
        int permission = 0;
        if (isLogin() && userQuotationVOList != null) {
            QuotePermission usq = userQuotationVOList.getUsQuotePermission();
            if (usq != null && usq.getProductCode() == 1) {
                permission = 2;
            }
        }
        return permission;
    }

    /**
     * Returns 5 for a national entry with product code 17, otherwise 0.
     */
    public synchronized int parseUSNationalQuotePermission(LoginResponse.UserQuotationVOList userQuotationVOList) {
        int permission = 0;
        if (isLogin() && userQuotationVOList != null) {
            QuotePermission usan = userQuotationVOList.getUsaNationQuotePermission();
            if (usan != null && usan.getProductCode() == 17) {
                permission = 5;
            }
        }
        return permission;
    }

    /**
     * 美股期权权限
     */
    public synchronized int parseUSOQuotePermission(LoginResponse.UserQuotationVOList userQuotationVOList) {
        // Returns 2 for a US options entry with product code 11, otherwise 0.
        if (isLogin() && userQuotationVOList != null) {
            QuotePermission quotePermission = userQuotationVOList.getUsoQuotePermission();
            if (quotePermission != null && quotePermission.getProductCode() == 11) {
                return 2;
            }
        }
        return 0;
    }

    /**
     * 美股行情权限
     */
    public synchronized int parseUSQuotePermission(LoginResponse.UserQuotationVOList userQuotationVOList) {
        // The national entry is checked first and wins: code 17 gives 5 even when the US entry
        // holds code 23, which alone would give 6. Without it, US code 1 gives 2, code 23 gives 6,
        // and anything else gives 0.
        if (isLogin() && userQuotationVOList != null) {
            QuotePermission usan = userQuotationVOList.getUsaNationQuotePermission();
            if (usan != null && usan.getProductCode() == 17) {
                return 5;
            }

            QuotePermission usq = userQuotationVOList.getUsQuotePermission();
            if (usq != null) {
                switch (usq.getProductCode()) {
                    case 1:
                        return 2;
                    case 23:
                        return 6;
                }
            }
        }
        return 0;
    }

    /**
     * 美股USDA行情权限
     */
    public synchronized int parseUSDAQuotePermission(LoginResponse.UserQuotationVOList userQuotationVOList) {
        // Returns 3 for a USDA entry with product code 14, otherwise 0.
        if (isLogin() && userQuotationVOList != null) {
            QuotePermission quotePermission = userQuotationVOList.getUsdaQuotePermission();
            if (quotePermission != null && quotePermission.getProductCode() == 14) {
                return 3;
            }
        }
        return 0;
    }


    /**
     * 美股行情权限
     */
    public synchronized int getUSQuotePermission() {
        LoginResponse.UserQuotationVOList userQuotationVOList = mUserQuotationVOList;
        return parseUSQuotePermission(userQuotationVOList);
    }

    /**
     * NASDAQ-权限接口
     */
    public synchronized int getUSNasdaqQuotePermission() {
        return parseUSNasdaqQuotePermission(mUserQuotationVOList);
    }

    /**
     * 美股National-权限接口
     */
    public synchronized int getUSNationalQuotePermission() {
        return parseUSNationalQuotePermission(mUserQuotationVOList);
    }

    /**
     * 美股USDA行情权限
     */
    public synchronized int getUSDAQuotePermission() {
        return parseUSDAQuotePermission(mUserQuotationVOList);
    }


    /**
     * 美股期权行情权限
     */
    public synchronized int getUSOQuotePermission() {
        return parseUSOQuotePermission(mUserQuotationVOList);
    }


    /**
     * 获取指定市场的行情权限
     * market:hk:港股;
     * us:美股;
     * sh:沪股;
     * sz:深股
     */
    public synchronized int getQuotePermission(String market) {
        // Dispatches on exact lowercase keys against the current list; "hs", "sh" and "sz" share
        // the HS rule, "cryptoosl" returns the fixed crypto value without reading any list, and an
        // empty or unknown key gives 0.
        if (TextUtils.isEmpty(market)) return 0;
        switch (market) {
            case "hk": // 港股
                return parseHKQuotePermission(mUserQuotationVOList);
            case "hs":
            case "sh":
            case "sz":// 沪、深
                return parseHSQuotePermission(mUserQuotationVOList);
            case "us":// 美股
                return parseUSQuotePermission(mUserQuotationVOList);
            case "usoption":// 美股期权
                return parseUSOQuotePermission(mUserQuotationVOList);
            case "sg":
                return parseSGQuotePermission(mUserQuotationVOList);
            case "cryptoosl":
                return getCryptosQuotePermission();
        }
        return 0;
    }

    public String getDolphinNo() {
        return dolphinNo;
    }

    public void setDolphinNo(String dolphinNo) {
        this.dolphinNo = dolphinNo;
    }

    /**
     * 获取最优的指定市场的各个行情权限
     * market:hk:港股;
     * us:美股;
     * sh:沪股;
     * sz:深股
     *
     * @param market 市场
     * @return 行情权限
     */
    public synchronized int getHighestQuotePermission(String market) {
        // Same key dispatch as getQuotePermission, applied to the highest list, so the two results
        // can be compared level for level.
        if (TextUtils.isEmpty(market)) return 0;
        switch (market) {
            case "hk": // 港股
                return parseHKQuotePermission(mHighestUserQuotationVOList);
            case "hs":
            case "sh":
            case "sz":// 沪、深
                return parseHSQuotePermission(mHighestUserQuotationVOList);
            case "us":// 美股
                return parseUSQuotePermission(mHighestUserQuotationVOList);
            case "usoption":// 美股期权
                return parseUSOQuotePermission(mHighestUserQuotationVOList);
            case "sg":
                return parseSGQuotePermission(mHighestUserQuotationVOList);
            case "cryptoosl":
                return getCryptosQuotePermission();
        }
        return 0;
    }

    public synchronized int getUSIndexQuotePermission() {
        return parseUSIndexQuotePermission(mUserQuotationVOList);
    }

    /**
     * 获取最优的指数行情权限
     *
     * @return 权限
     */
    public synchronized int getHighestUSIndexQuotePermission() {
        return parseUSIndexQuotePermission(mHighestUserQuotationVOList);
    }

    public synchronized int getHKQuotePermission() {
        return parseHKQuotePermission(mUserQuotationVOList);
    }

    /**
     * Fixed at 2 whatever the login state or lists are.
     */
    public synchronized int getCryptosQuotePermission() {
        return 2;
    }

    public synchronized int getHSQuotePermission() {
        return parseHSQuotePermission(mUserQuotationVOList);
    }

    public synchronized int getSGQuotePermission() {
        return parseSGQuotePermission(mUserQuotationVOList);
    }


    /**
     * True only when majorStatus is exactly 4.
     */
    public synchronized boolean isMajors() {
        return getMajorStatus() == 4;
    }

    /**
     * 当前行情权限低于最优行情权限时被踢
     */
    public boolean isPermissionKickOut(String market) {
        // True when the current level is below the highest and the highest is at least 2. For
        // example, HK current 1 and highest 2 gives true, and current 0 with highest 1 gives
        // false. Each getter locks separately, so a refresh between calls can mix old and new
        // values.
        return !(TextUtils.isEmpty(market))
                && getQuotePermission(market) < getHighestQuotePermission(market)
                && getHighestQuotePermission(market) >= 2;

    }


    /**
     * Same rule as isPermissionKickOut for the US index levels, which are only ever 0 or 2, so it
     * is true exactly when the highest is 2 and the current is 0.
     */
    public boolean isUsIndexPermissionKickOut() {
        return getUSIndexQuotePermission() < getHighestUSIndexQuotePermission()
                && getHighestUSIndexQuotePermission() >= 2;

    }

    /**
     * 用户等级
     */
    public synchronized int getMajorStatus() {
        return mMajorStatus;
    }

    public synchronized void setMajorStatus(int majorStatus) {
        mMajorStatus = majorStatus;
    }

    public synchronized int getMarketBit() {
        return mMarketBit;
    }

    public synchronized void setMarketBit(int marketBit) {
        mMarketBit = marketBit;
    }

    public synchronized String getUserAutograph() {
        return mUserAutograph;
    }

    public synchronized void setUserAutograph(String autograph) {
        mUserAutograph = autograph;
    }

    public synchronized int getIdentifyType() {
        return mIdentifyType;
    }

    public synchronized void setIdentifyType(int identifyType) {
        mIdentifyType = identifyType;
    }

    /**
     * 是否确认行情声明
     */
    public synchronized boolean isConfirmQuoteStatement() {
        // Tests bit 2 of mExtendStatus.
        return (getExtendStatus() & QUOTE_PERMISSION_STATEMENT) != 0;
    }


    /**
     * 是否确认灰度交易风险提示
     */
    public synchronized boolean isConfirmGrey() {
        return (getExtendStatus() & GREY_TRADE_RISK) != 0;
    }


    /**
     * 是否签署债券风险协议
     */
    public synchronized boolean isBondSigned() {
        return (getExtendStatus() & BOND_RISK_PERMIT) != 0;
    }

    /**
     * 是否有基金权限
     *
     * @return true表示有权限
     */
    public synchronized boolean isFundAccess() {
        return (getGrayStatus() & FUND_ACCESS_PERMIT) != 0;
    }


    /**
     * //是否允许申购债券
     *
     * @return true表示可以申购
     */
    public synchronized boolean isBondAccess() {
        return (getGrayStatus() & BOND_ACCESS_PERMIT) != 0;
    }

    /**
     * @return true表示可以进行融资融券交易
     */
    public synchronized boolean isMarginAccess() {
        return (getGrayStatus() & MARGIN_ACCESS_PERMIT) != 0;
    }

    /**
     * hs-融资融券权限
     * @return true表示可以进行融资融券交易
     */
    public synchronized boolean isHsMarginAccess() {
        return (getGrayStatus() & MARGIN_ACCESS_PERMIT_HS) != 0;
    }

    /**
     * 是否有网格交易权限
     */
    public synchronized boolean isGridTradingAccess() {
        return (getGrayStatus() & GRID_TRADING_ACCESS_PERMIT) != 0;
    }

    /**
     * 盘前盘后
     *
     * @return 用户是否具备盘前和盘后的权限
     */
    public synchronized boolean isPreAfterAccess() {
        return (getGrayStatus() & PRE_AFTER_ACCESS_PERMIT) != 0;
    }

    /**
     * 是否是灰度权限
     *
     * @return true表示有灰度权限
     */
    public synchronized boolean isGrayAccess() {
        return (getGrayStatus() & GREY_ACCESS_PERMIT) != 0;
    }

    /**
     * 是否有全部美股行情权限
     */
    public synchronized boolean isAllUSQuoteAccess() {
        return (getGrayStatus() & ALL_US_QUOTE_ACCESS_PERMIT) != 0;
    }

    /**
     * 是否已同意BCAN声明
     */
    public synchronized boolean isBCANStatementAgreed() {
        // Reads the field directly instead of through getExtendStatus; both give the same value.
        return (mExtendStatus & BCAN_CODE_STATEMENT) != 0;
    }


    // 以下 角色权限类型

    public synchronized boolean isProUser() {
        // Any role type above 1 counts as pro, so 0 and 1 do not.
        return getUserRoleType() > 1;
    }

    /**
     * 是否设置登录密码
     */
    public synchronized boolean isSetLoginPwd() {
        return (getExtendStatus() & LOGIN_PASSWORD) != 0;
    }

    /**
     * 是否签署衍生品协议
     */
    public synchronized boolean isDerivative() {
        return (getExtendStatus() & DERIVATIVE) != 0;
    }

    /**
     * 当前用户角色
     */
    public synchronized int getUserRoleType() {
        return mUserRoleType;
    }

    public synchronized void setUserRoleType(int userRoleType) {
        mUserRoleType = userRoleType;
    }

    public synchronized int getExtendStatus() {
        return mExtendStatus;
    }

    public synchronized void setExtendStatus(int extendStatus) {
        mExtendStatus = extendStatus;
    }

    public synchronized int getGrayStatus() {
        return mGrayStatus;
    }

    public synchronized void setGrayStatus(int grayStatus) {
        mGrayStatus = grayStatus;
    }

    /**
     * Only the token is cleared, which makes isLogin false; the other fields stay in place, and
     * the listener is notified.
     */
    public synchronized void clearUserInfo() {
        mToken = null;
        notifyChange();
    }

    public synchronized boolean isFinishedAmount() {
        return mFinishedAmount;
    }

    /**
     * One-way latch: once true it cannot be reset through this setter, matching the rule in
     * saveUserInfo.
     */
    public synchronized void setFinishedAmount(boolean finishedAmount) {
        if (!mFinishedAmount && finishedAmount) {
            mFinishedAmount = true;
            notifyChange();
        }
    }

    public synchronized boolean isFirstLoginDevice() {
        return mFirstLoginDevice;
    }


    public String getUserQuotaInfo() {
        return userQuotaInfo;
    }

    public void setUserQuotaInfo(String userQuotaInfo) {
        this.userQuotaInfo = userQuotaInfo;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getFundAccount() {
        return fundAccount;
    }

    public void setFundAccount(String fundAccount) {
        this.fundAccount = fundAccount;
    }

    public int getAccountType() {
        return accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public boolean isAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(boolean authStatus) {
        this.authStatus = authStatus;
    }

    public String getAuthMode() {
        return authMode;
    }

    public void setAuthMode(String authMode) {
        this.authMode = authMode;
    }

    public int getTradeUnlockTime() {
        return tradeUnlockTime;
    }

    public void setTradeUnlockTime(int tradeUnlockTime) {
        this.tradeUnlockTime = tradeUnlockTime;
    }

    public int getResetTradePasswordNotice() {
        return resetTradePasswordNotice;
    }

    public void setResetTradePasswordNotice(int resetTradePasswordNotice) {
        this.resetTradePasswordNotice = resetTradePasswordNotice;
    }

    public int getUnlockTradePasswordNotice() {
        return unlockTradePasswordNotice;
    }

    public void setUnlockTradePasswordNotice(int unlockTradePasswordNotice) {
        this.unlockTradePasswordNotice = unlockTradePasswordNotice;
    }

    public String getLoginUserId() {
        return loginUserId;
    }

    /**
     * 获取用户账户信息列表
     */
    @Nullable
    public List<LoginResponse.FundAccount> getAccountStatusInfoList() {
        return accountStatusInfoList;
    }

    public synchronized String getZaldaVexCode() {
        return zaldaVexCode;
    }

    public synchronized void setZaldaVexCode(String zaldaVexCode) {
        this.zaldaVexCode = zaldaVexCode;
    }

    public LoginResponse.UserQuotationVOList getHighestUserQuotationVOList() {
        return mHighestUserQuotationVOList;
    }

    public void setHighestUserQuotationVOList(LoginResponse.UserQuotationVOList quotationVOS) {
        mHighestUserQuotationVOList = quotationVOS;
    }

    public synchronized LoginResponse.UserQuotationVOList getUserQuotationVOList() {
        return mUserQuotationVOList;
    }

    public synchronized void setUserQuotationVOList(LoginResponse.UserQuotationVOList quotationVOS) {
        mUserQuotationVOList = quotationVOS;
    }

    /**
     * Holds a single listener, so a new registration replaces the old one; the field is transient
     * and is lost after deserialization.
     */
    public void setOnUserUpdateListener(UserManager.UserUpdateListener onUserUpdateListener) {
        mOnUserUpdateListener = onUserUpdateListener;
    }

    /**
     * Rebuilds lazily from this object whenever the cache was reset, for example after setToken;
     * otherwise it returns the text stored at login or at the last changed refresh.
     */
    public synchronized String getSourceJson() {
        if (mSourceJson == null) {
            mSourceJson = GsonHolder.getGson().toJson(this);
        }
        return mSourceJson;
    }

    /**
     * True when a fund account map exists and its follow-investment account is non-empty.
     */
    public synchronized boolean isEntrustAccount() {
        return mFundAccountMap != null && !TextUtils.isEmpty(mFundAccountMap.getFollowInvestmentAccount());
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public boolean isOrg() {
        return userType == 1;
    }

    public int getBindLoginToken() {
        return bindLoginToken;
    }

    public void setBindLoginToken(int bindLoginToken) {
        this.bindLoginToken = bindLoginToken;
    }

    /**
     * A null value, meaning the server sent none, reads as false.
     */
    public synchronized boolean isIsOpenUpPurchasePower() {
        return mIsOpenUpPurchasePower != null && mIsOpenUpPurchasePower;
    }

    /**
     * A null value reads as false.
     */
    public synchronized boolean isFinancialProfessional() {
        return mIsFinancialProfessional != null && mIsFinancialProfessional;
    }

    /**
     * Transient and not synchronized, unlike most accessors here; it is never saved and resets
     * after deserialization.
     */
    public boolean isTradeLogin() {
        return mIsTradeLogin;
    }

    public void setTradeLogin(boolean tradeLogin) {
        mIsTradeLogin = tradeLogin;
    }

    /**
     * Transient, so it is not kept in the JSON cache and reverts to false after deserialization.
     */
    public synchronized boolean isNotCheckToken() {
        return mIsNotCheckToken;
    }

    public synchronized void setNotCheckToken(boolean notCheckToken) {
        mIsNotCheckToken = notCheckToken;
    }
}
