/*
 * Holds a login reply bound from JSON by Gson: session data such as the token and expiration, the
 * user's profile, account type codes, market and quote permission blocks, and lists of clients and
 * fund accounts. The outer class is a flat bean whose getters and setters only read and write
 * fields, with no checks or derived values. Nested types carry the structured parts: Client
 * entries with a selection flag, FundAccount with predicates that classify an account from its
 * string codes, UserQuotationVOList for two quote blocks of one shape, and FundAccountMap for one
 * keyed account with value equality. With Gson's default naming, a field without @SerializedName
 * binds to the JSON key of the same name, so renaming such a field changes the key it reads.
 */
package com.yx.basic.model.http.api.user.response;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.yx.basic.model.http.api.user.QuotePermission;

import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

/**
 * 登录
 */
@Keep
public class LoginResponse {

    /**
     * Top-level client id; each Client and each FundAccount carries its own clientId, and nothing
     * in this class keeps them in step.
     */
    private String clientId;
    /**
     * Stored exactly as received; nothing here checks it against expiration.
     */
    private String token;
    /**
     * Primitive long, so a missing key leaves 0, not null.
     */
    private long uuid;
    private int userType;
    /**
     * hkAccountType, usAccountType and cnAccountType are boxed Integer so an absent key stays null
     * and can be told apart from 0, unlike the primitive accountType.
     */
    private Integer hkAccountType;
    private Integer usAccountType;
    private Integer cnAccountType;
    /**
     * Primitive boolean, so an absent key reads as false, the same as an explicit false.
     */
    private boolean guideAccountFlag;
    private String userAutograph;
    private String invitationCode;
    private String phoneNumber;
    private String areaCode;
    private String email;
    private String avatar;
    private String nickname;
    private String profile;
    private boolean hasBindFundAccount;
    /**
     * Null when the key is absent; when present it may hold several accounts, each classified on
     * its own by the FundAccount predicates.
     */
    private List<FundAccount> accountStatusInfoList;
    private String loginUserId;
    private String fundAccount;
    /**
     * These int codes get no meaning in this class; whatever integer arrives is stored, and 0 when
     * the key is missing.
     */
    private int languageCn;
    private int lineColorHk;
    /**
     * Kept as a raw int; no bit of it is tested in this class, so any masking is done by the
     * reader.
     */
    private int marketBit;
    private int userRoleType;
    private int languageHk;
    private int accountType;
    /**
     * Each entry carries its own selection flag; nothing here limits how many entries are selected
     * at once.
     */
    private List<Client> userClientInfolist;
    /**
     * A long, so values beyond the int range fit; this class fixes no unit for it.
     */
    private long expiration;
    /**
     * 扩展标记位
     */
    private int extendStatusBit;
    private int majorStatus;
    private int quoteChartHk;
    /**
     * 分时行情权限
     */
    private UserInfoResponse.AccountOpenState intradayMarket;
    private String thirdPartyId;
    /**
     * Bound from the key quotationInfos rather than the field name; highestQuotationInfos below
     * binds to the same nested type.
     */
    @SerializedName("quotationInfos")
    private UserQuotationVOList userQuotationVOList;
    /**
     * 期权行情
     */
    private UserInfoResponse.AccountOpenState optionMarket;
    /**
     * 碎股行情
     */
    private UserInfoResponse.AccountOpenState fractionalSharesMarket;
    /**
     * 空卖行情
     */
    private UserInfoResponse.AccountOpenState shortSellingMarket;
    /**
     * Plain int with no unit fixed here; 0 when absent.
     */
    private int tradeUnlockTime;
    /**
     * 交易密码修改通知
     */
    private int resetTradePasswordNotice;
    /**
     * 交易密码解锁通知
     */
    private int unlockTradePasswordNotice;
    @Deprecated
    private int cnValid;
    /**
     * Bound from highestQuotationInfos; a second, independent instance of the same type as
     * userQuotationVOList.
     */
    @SerializedName("highestQuotationInfos")
    private UserQuotationVOList highestUserQuotationVOList;
    /**
     * Stored as an int code; no values are checked here.
     */
    private int signInSource;
    private int grayStatusBit;
    private boolean openedAccount;
    private int thirdBindBit;
    private boolean tradePassword;
    /**
     * Kept as an unparsed string; any structure inside it is read elsewhere.
     */
    private String userQuotaInfo;
    /**
     * existPassword and openUpPurchasePower are boxed Boolean and so have three states; unboxing a
     * null one in a condition throws NullPointerException.
     */
    private Boolean existPassword;
    private Boolean openUpPurchasePower;
    /**
     * Separate from appfirstLogin; the two flags are stored independently and neither is derived
     * from the other.
     */
    private boolean firstLoginDevice;
    /**
     * 开户证件类型
     */
    private int identifyType;
    /**
     * 开户证件所在国家
     */
    private int identifyCountryCode;
    /**
     * Distinct from FundAccount.authStatus; a login-level flag and a per-account flag can differ.
     */
    private boolean authStatus;
    private boolean appfirstLogin;
    /**
     * dolphinNo and yingLiNo are strings stored as given, null when absent.
     */
    private String dolphinNo;

    private String yingLiNo;
    /**
     * An int, not a boolean, so values other than 0 and 1 are kept as they arrive.
     */
    private int bindLoginToken;
    private boolean finishedAmount;
    /**
     * Free-form string; no allowed values are checked here.
     */
    private String authMode;
    /**
     * 是否为金融专业人士
     */
    private Boolean financialProfessional;
    /**
     * An object with fixed keys, not a java.util.Map, so only the keys declared in FundAccountMap
     * are bound.
     */
    private FundAccountMap fundAccountMap;

    /**
     * Returns the stored list itself, so changes made through it show in this object.
     */
    public List<FundAccount> getAccountStatusInfoList() {
        return accountStatusInfoList;
    }

    public int getAccountType() {
        return accountType;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getAuthMode() {
        return authMode;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getBindLoginToken() {
        return bindLoginToken;
    }

    public String getClientId() {
        return clientId;
    }

    /**
     * May return null when the key was absent; unboxing to int without a check throws.
     */
    public Integer getCnAccountType() {
        return cnAccountType;
    }

    /**
     * Still returns whatever Gson bound, 0 if the key was missing.
     */
    @Deprecated
    public int getCnValid() {
        return cnValid;
    }

    public String getDolphinNo() {
        return dolphinNo;
    }

    public String getEmail() {
        return email;
    }

    /**
     * Null, true or false; compare with Boolean.TRUE.equals to avoid unboxing a null.
     */
    public Boolean getExistPassword() {
        return existPassword;
    }

    public long getExpiration() {
        return expiration;
    }

    public int getExtendStatusBit() {
        return extendStatusBit;
    }

    /**
     * Null when the key was absent, which is different from false.
     */
    public Boolean getFinancialProfessional() {
        return financialProfessional;
    }

    public UserInfoResponse.AccountOpenState getFractionalSharesMarket() {
        return fractionalSharesMarket;
    }

    public String getFundAccount() {
        return fundAccount;
    }

    /**
     * Null when the reply had no fundAccountMap object.
     */
    public FundAccountMap getFundAccountMap() {
        return fundAccountMap;
    }

    public int getGrayStatusBit() {
        return grayStatusBit;
    }

    /**
     * Null when highestQuotationInfos was absent, even if quotationInfos was present.
     */
    public UserQuotationVOList getHighestUserQuotationVOList() {
        return highestUserQuotationVOList;
    }

    public Integer getHkAccountType() {
        return hkAccountType;
    }

    public int getIdentifyCountryCode() {
        return identifyCountryCode;
    }

    public int getIdentifyType() {
        return identifyType;
    }

    public UserInfoResponse.AccountOpenState getIntradayMarket() {
        return intradayMarket;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public int getLanguageCn() {
        return languageCn;
    }

    public int getLanguageHk() {
        return languageHk;
    }

    public int getLineColorHk() {
        return lineColorHk;
    }

    public String getLoginUserId() {
        return loginUserId;
    }

    public int getMajorStatus() {
        return majorStatus;
    }

    public int getMarketBit() {
        return marketBit;
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * Boxed, so it may be null as well as true or false.
     */
    public Boolean getOpenUpPurchasePower() {
        return openUpPurchasePower;
    }

    public UserInfoResponse.AccountOpenState getOptionMarket() {
        return optionMarket;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getProfile() {
        return profile;
    }

    public int getQuoteChartHk() {
        return quoteChartHk;
    }

    public int getResetTradePasswordNotice() {
        return resetTradePasswordNotice;
    }

    public UserInfoResponse.AccountOpenState getShortSellingMarket() {
        return shortSellingMarket;
    }

    public int getSignInSource() {
        return signInSource;
    }

    public int getThirdBindBit() {
        return thirdBindBit;
    }

    public String getThirdPartyId() {
        return thirdPartyId;
    }

    public String getToken() {
        return token;
    }

    public int getTradeUnlockTime() {
        return tradeUnlockTime;
    }

    public int getUnlockTradePasswordNotice() {
        return unlockTradePasswordNotice;
    }

    public Integer getUsAccountType() {
        return usAccountType;
    }

    public String getUserAutograph() {
        return userAutograph;
    }

    /**
     * Returns the stored list itself, null when absent.
     */
    public List<Client> getUserClientInfolist() {
        return userClientInfolist;
    }

    public String getUserQuotaInfo() {
        return userQuotaInfo;
    }

    public UserQuotationVOList getUserQuotationVOList() {
        return userQuotationVOList;
    }

    public int getUserRoleType() {
        return userRoleType;
    }

    public int getUserType() {
        return userType;
    }

    public long getUuid() {
        return uuid;
    }

    public String getYingLiNo() {
        return yingLiNo;
    }

    /**
     * Reads appfirstLogin, not firstLoginDevice; the two are separate fields.
     */
    public boolean isAppfirstLogin() {
        return appfirstLogin;
    }

    public boolean isAuthStatus() {
        return authStatus;
    }

    public boolean isFinishedAmount() {
        return finishedAmount;
    }

    public boolean isFirstLoginDevice() {
        return firstLoginDevice;
    }

    public boolean isGuideAccountFlag() {
        return guideAccountFlag;
    }

    /**
     * Stored independently; it is not computed from accountStatusInfoList, so the two can
     * disagree.
     */
    public boolean isHasBindFundAccount() {
        return hasBindFundAccount;
    }

    public boolean isOpenedAccount() {
        return openedAccount;
    }

    public boolean isTradePassword() {
        return tradePassword;
    }

    /**
     * Keeps the given reference, not a copy; later changes to the caller's list show here.
     */
    public void setAccountStatusInfoList(final List<FundAccount> accountStatusInfoList) {
        this.accountStatusInfoList = accountStatusInfoList;
    }

    public void setAccountType(final int accountType) {
        this.accountType = accountType;
    }

    public void setAppfirstLogin(final boolean appfirstLogin) {
        this.appfirstLogin = appfirstLogin;
    }

    public void setAreaCode(final String areaCode) {
        this.areaCode = areaCode;
    }

    public void setAuthMode(final String authMode) {
        this.authMode = authMode;
    }

    public void setAuthStatus(final boolean authStatus) {
        this.authStatus = authStatus;
    }

    public void setAvatar(final String avatar) {
        this.avatar = avatar;
    }

    public void setClientId(final String clientId) {
        this.clientId = clientId;
    }

    /**
     * Accepts null, which restores the absent state.
     */
    public void setCnAccountType(final Integer cnAccountType) {
        this.cnAccountType = cnAccountType;
    }

    public void setCnValid(final int cnValid) {
        this.cnValid = cnValid;
    }

    public void setDolphinNo(final String dolphinNo) {
        this.dolphinNo = dolphinNo;
    }

    public void setEmail(final String email) {
        this.email = email;
    }

    public void setExistPassword(final Boolean existPassword) {
        this.existPassword = existPassword;
    }

    public void setExpiration(final long expiration) {
        this.expiration = expiration;
    }

    public void setExtendStatusBit(final int extendStatusBit) {
        this.extendStatusBit = extendStatusBit;
    }

    public void setFinancialProfessional(final Boolean financialProfessional) {
        this.financialProfessional = financialProfessional;
    }

    public void setFinishedAmount(final boolean finishedAmount) {
        this.finishedAmount = finishedAmount;
    }

    public void setFirstLoginDevice(final boolean firstLoginDevice) {
        this.firstLoginDevice = firstLoginDevice;
    }

    public void setFundAccount(final String fundAccount) {
        this.fundAccount = fundAccount;
    }

    public void setFundAccountMap(final FundAccountMap fundAccountMap) {
        this.fundAccountMap = fundAccountMap;
    }

    public void setGrayStatusBit(final int grayStatusBit) {
        this.grayStatusBit = grayStatusBit;
    }

    public void setGuideAccountFlag(final boolean guideAccountFlag) {
        this.guideAccountFlag = guideAccountFlag;
    }

    public void setHasBindFundAccount(final boolean hasBindFundAccount) {
        this.hasBindFundAccount = hasBindFundAccount;
    }

    /**
     * Replaces only the highest block; userQuotationVOList is left unchanged.
     */
    public void setHighestUserQuotationVOList(final UserQuotationVOList highestUserQuotationVOList) {
        this.highestUserQuotationVOList = highestUserQuotationVOList;
    }

    public void setHkAccountType(final Integer hkAccountType) {
        this.hkAccountType = hkAccountType;
    }

    public void setIdentifyCountryCode(final int identifyCountryCode) {
        this.identifyCountryCode = identifyCountryCode;
    }

    public void setIdentifyType(final int identifyType) {
        this.identifyType = identifyType;
    }

    public void setIntradayMarket(final UserInfoResponse.AccountOpenState intradayMarket) {
        this.intradayMarket = intradayMarket;
    }

    public void setInvitationCode(final String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public void setLanguageCn(final int languageCn) {
        this.languageCn = languageCn;
    }

    public void setLanguageHk(final int languageHk) {
        this.languageHk = languageHk;
    }

    public void setLineColorHk(final int lineColorHk) {
        this.lineColorHk = lineColorHk;
    }

    public void setLoginUserId(final String loginUserId) {
        this.loginUserId = loginUserId;
    }

    public void setMajorStatus(final int majorStatus) {
        this.majorStatus = majorStatus;
    }

    public void setMarketBit(final int marketBit) {
        this.marketBit = marketBit;
    }

    public void setNickname(final String nickname) {
        this.nickname = nickname;
    }

    public void setOpenUpPurchasePower(final Boolean openUpPurchasePower) {
        this.openUpPurchasePower = openUpPurchasePower;
    }

    public void setOpenedAccount(final boolean openedAccount) {
        this.openedAccount = openedAccount;
    }

    public void setOptionMarket(final UserInfoResponse.AccountOpenState optionMarket) {
        this.optionMarket = optionMarket;
    }

    public void setPhoneNumber(final String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setProfile(final String profile) {
        this.profile = profile;
    }

    public void setQuoteChartHk(final int quoteChartHk) {
        this.quoteChartHk = quoteChartHk;
    }

    public void setResetTradePasswordNotice(final int resetTradePasswordNotice) {
        this.resetTradePasswordNotice = resetTradePasswordNotice;
    }

    public void setShortSellingMarket(final UserInfoResponse.AccountOpenState shortSellingMarket) {
        this.shortSellingMarket = shortSellingMarket;
    }

    public void setSignInSource(final int signInSource) {
        this.signInSource = signInSource;
    }

    public void setThirdBindBit(final int thirdBindBit) {
        this.thirdBindBit = thirdBindBit;
    }

    public void setThirdPartyId(final String thirdPartyId) {
        this.thirdPartyId = thirdPartyId;
    }

    public void setToken(final String token) {
        this.token = token;
    }

    public void setTradePassword(final boolean tradePassword) {
        this.tradePassword = tradePassword;
    }

    public void setTradeUnlockTime(final int tradeUnlockTime) {
        this.tradeUnlockTime = tradeUnlockTime;
    }

    public void setUnlockTradePasswordNotice(final int unlockTradePasswordNotice) {
        this.unlockTradePasswordNotice = unlockTradePasswordNotice;
    }

    public void setUsAccountType(final Integer usAccountType) {
        this.usAccountType = usAccountType;
    }

    public void setUserAutograph(final String userAutograph) {
        this.userAutograph = userAutograph;
    }

    public void setUserClientInfolist(final List<Client> userClientInfolist) {
        this.userClientInfolist = userClientInfolist;
    }

    public void setUserQuotaInfo(final String userQuotaInfo) {
        this.userQuotaInfo = userQuotaInfo;
    }

    /**
     * Replaces only the quotationInfos block; the highest block is unaffected.
     */
    public void setUserQuotationVOList(final UserQuotationVOList userQuotationVOList) {
        this.userQuotationVOList = userQuotationVOList;
    }

    public void setUserRoleType(final int userRoleType) {
        this.userRoleType = userRoleType;
    }

    public void setUserType(final int userType) {
        this.userType = userType;
    }

    public void setUuid(final long uuid) {
        this.uuid = uuid;
    }

    /**
     * Stores the string as given, null included.
     */
    public void setYingLiNo(final String yingLiNo) {
        this.yingLiNo = yingLiNo;
    }

    @Keep
    public static class Client {
        private String clientId;
        private String clientName;
        /**
         * The binding name is isSelect while the accessors use select, so the JSON key for this
         * flag is isSelect; it starts false and stays false when the key is absent.
         */
        private boolean isSelect = false;

        public String getClientId() {
            return clientId;
        }

        public String getClientName() {
            return clientName;
        }

        /**
         * Reads the flag set by Gson or by setSelect; nothing here clears other entries.
         */
        public boolean isSelect() {
            return isSelect;
        }

        public void setClientId(final String clientId) {
            this.clientId = clientId;
        }

        public void setClientName(final String clientName) {
            this.clientName = clientName;
        }

        /**
         * Writes only this entry's flag.
         */
        public void setSelect(final boolean select) {
            isSelect = select;
        }
    }

    /**
     * One fund account; its predicates read string codes case by case and treat a null code as not
     * matching.
     */
    @Keep
    public static class FundAccount {
        /**
         * Searched by substring in containBusinessType; it has no setter, so only deserialization
         * fills it, as with accountType and clientId.
         */
        private String accountBusinessType;// 账户业务权限
        private String accountType;
        private String fundAccount;
        /**
         * 账户资产属性
         */
        private String assetProp;
        private boolean authStatus;
        private String clientId;

        /**
         * False when accountBusinessType is null; otherwise a substring test, e.g. "100,500"
         * contains "500" so it is true. A null argument throws NullPointerException when
         * accountBusinessType is not null.
         */
        public boolean containBusinessType(final String businessType) {
            return accountBusinessType != null && accountBusinessType.contains(businessType);
        }

        public String getAccountBusinessType() {
            return accountBusinessType;
        }

        public String getAccountType() {
            return accountType;
        }

        public String getAssetProp() {
            return assetProp;
        }

        public String getClientId() {
            return clientId;
        }

        public String getFundAccount() {
            return fundAccount;
        }

        public boolean isAuthStatus() {
            return authStatus;
        }

        /**
         * Exact, case-sensitive match on assetProp; null gives false because the constant is the
         * receiver.
         */
        public boolean isCash() {
            return "0".equals(assetProp);
        }

        /**
         * Delegates to containBusinessType, so it inherits the substring match and the null
         * handling.
         */
        public boolean isCrypto() {
            return containBusinessType("500");
        }

        /**
         * Case-insensitive, so "f" and "F" both count; null gives false.
         */
        public boolean isFuture() {
            return "F".equalsIgnoreCase(accountType);
        }

        /**
         * Case-sensitive, so "m" gives false; because it reads the same field as isCash, one
         * account cannot satisfy both.
         */
        public boolean isMargin() {
            return "M".equals(assetProp);
        }

        /**
         * Case-insensitive like isFuture and reads the same accountType, so an account cannot be
         * both.
         */
        public boolean isOption() {
            return "E".equalsIgnoreCase(accountType);
        }

        /**
         * The only setters are for assetProp, authStatus and fundAccount; the other codes come
         * only from JSON.
         */
        public void setAssetProp(final String assetProp) {
            this.assetProp = assetProp;
        }

        public void setAuthStatus(final boolean authStatus) {
            this.authStatus = authStatus;
        }

        public void setFundAccount(final String fundAccount) {
            this.fundAccount = fundAccount;
        }
    }

    /**
     * One quote permission block per market key, plus ints compared with the constants below.
     */
    @Keep
    public static class UserQuotationVOList {
        /**
         * Location代表的是行情的归属地
         */
        // 1:境内数据 2:境外数据
        public static final int LOCATION_TYPE_INLAND = 1;
        /**
         * The location constants share the values 1 and 2 with the attribution constants, so the
         * types cannot stop one set being compared with the wrong field.
         */
        public static final int LOCATION_TYPE_OVERSEAS = 2;
        /**
         * attribution代表的是权限的归属地
         */
        public static final int ATTRIBUTION_TYPE_MAINLAND = 1;
        /**
         * Compared with attribution, not with location or realAttribution.
         */
        public static final int ATTRIBUTION_TYPE_HK = 2;

        /**
         * Raw int, 0 when absent, which matches neither attribution constant.
         */
        private int attribution;
        @SerializedName("zht")
        private QuotePermission hsQuotePermission;
        @SerializedName("hk")
        private QuotePermission hkQuotePermission;
        @SerializedName("usa")
        private QuotePermission usQuotePermission;
        @SerializedName("usaThree")
        private QuotePermission usThreeQuotePermission;
        @SerializedName("usaArca")
        private QuotePermission usdaQuotePermission;
        @SerializedName("uso")
        private QuotePermission usoQuotePermission;
        @SerializedName("usaNation")
        private QuotePermission usaNationQuotePermission;
        @SerializedName("sg")
        private QuotePermission sgQuotePermission;
        /**
         * Raw int compared with the LOCATION_TYPE constants; 0 when absent.
         */
        private int location;
        /**
         * Independent of attribution; this class neither compares nor derives one from the other.
         */
        private int realAttribution; //真实数据源

        /**
         * Returns the raw code; callers compare it with the ATTRIBUTION_TYPE constants.
         */
        public int getAttribution() {
            return attribution;
        }

        public QuotePermission getHkQuotePermission() {
            return hkQuotePermission;
        }

        public QuotePermission getHsQuotePermission() {
            return hsQuotePermission;
        }

        public int getLocation() {
            return location;
        }

        public int getRealAttribution() {
            return realAttribution;
        }

        public QuotePermission getSgQuotePermission() {
            return sgQuotePermission;
        }

        public QuotePermission getUsQuotePermission() {
            return usQuotePermission;
        }

        public QuotePermission getUsThreeQuotePermission() {
            return usThreeQuotePermission;
        }

        public QuotePermission getUsaNationQuotePermission() {
            return usaNationQuotePermission;
        }

        public QuotePermission getUsdaQuotePermission() {
            return usdaQuotePermission;
        }

        public QuotePermission getUsoQuotePermission() {
            return usoQuotePermission;
        }

        /**
         * Stores any int; values outside the two constants are kept.
         */
        public void setAttribution(final int attribution) {
            this.attribution = attribution;
        }

        public void setHkQuotePermission(final QuotePermission hkQuotePermission) {
            this.hkQuotePermission = hkQuotePermission;
        }

        public void setHsQuotePermission(final QuotePermission hsQuotePermission) {
            this.hsQuotePermission = hsQuotePermission;
        }

        public void setLocation(final int location) {
            this.location = location;
        }

        public void setRealAttribution(final int realAttribution) {
            this.realAttribution = realAttribution;
        }

        public void setSgQuotePermission(final QuotePermission sgQuotePermission) {
            this.sgQuotePermission = sgQuotePermission;
        }

        public void setUsQuotePermission(final QuotePermission usQuotePermission) {
            this.usQuotePermission = usQuotePermission;
        }

        public void setUsThreeQuotePermission(final QuotePermission usThreeQuotePermission) {
            this.usThreeQuotePermission = usThreeQuotePermission;
        }

        public void setUsaNationQuotePermission(final QuotePermission usaNationQuotePermission) {
            this.usaNationQuotePermission = usaNationQuotePermission;
        }

        public void setUsdaQuotePermission(final QuotePermission usdaQuotePermission) {
            this.usdaQuotePermission = usdaQuotePermission;
        }

        public void setUsoQuotePermission(final QuotePermission usoQuotePermission) {
            this.usoQuotePermission = usoQuotePermission;
        }
    }

    /**
     * Wraps the JSON object under fundAccountMap; value equality rests on its one field.
     */
    @Keep
    public static class FundAccountMap {
        /**
         * Bound from the JSON key "4"; null when that key is absent.
         */
        @SerializedName("4")
        @Nullable
        private String followInvestmentAccount;

        /**
         * Equal when both hold the same string, and two instances with null are equal too.
         */
        @Override
        public boolean equals(final Object object) {
            if (this == object) {
                return true;
            }
            // The getClass comparison means an instance of a subclass is never equal to a
            // FundAccountMap.
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            final FundAccountMap that = (FundAccountMap) object;
            // Objects.equals handles null on either side without throwing.
            return Objects.equals(followInvestmentAccount, that.followInvestmentAccount);
        }

        public String getFollowInvestmentAccount() {
            return followInvestmentAccount;
        }

        /**
         * Uses the same field as equals, so equal objects have equal hashes.
         */
        @Override
        public int hashCode() {
            // Objects.hash wraps the value in an array, so null gives 31 and a string s gives 31 +
            // s.hashCode().
            return Objects.hash(followInvestmentAccount);
        }

        /**
         * Changing the field changes both equals and hashCode, so an instance used as a hash key
         * must not be changed.
         */
        public void setFollowInvestmentAccount(@Nullable final String followInvestmentAccount) {
            this.followInvestmentAccount = followInvestmentAccount;
        }
    }
}
