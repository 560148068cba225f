/*
 * Read-only snapshot of the signed-in user's profile, account and setting values, with one getter
 * per field and no setters anywhere in the class. Its lists and maps reuse LoginResponse's nested
 * types (FundAccount, FundAccountMap, UserQuotationVOList), so a change to those types changes
 * this answer too. The opening state for fractional shares, intraday, options and short selling is
 * held in the nested AccountOpenState, which has one Hong Kong flag and one US flag. Boxed fields
 * (Integer, Boolean) can be null, while primitive fields fall back to 0 or false.
 */
package com.yx.basic.model.http.api.user.response;

import androidx.annotation.Keep;
import java.util.List;

/**
 * The signed-in user as the user-info endpoints return it; the fields mirror LoginResponse without the session data.
 */
@Keep
public class UserInfoResponse {
    /**
     * Typed as LoginResponse.FundAccount, so both answers share one account-entry shape.
     */
    private List<LoginResponse.FundAccount> accountStatusInfoList;
    private int accountType;
    private String areaCode;
    private String authMode;
    private String avatar;
    private int bindLoginToken;
    private String clientId;
    /**
     * Boxed, unlike accountType, so null can be told apart from 0; unboxing it into an int while
     * it is null throws NullPointerException.
     */
    private Integer cnAccountType;
    private int cnValid;
    private String dolphinNo;
    private String email;
    /**
     * Held whole as one int; the getter returns it as is, so any bit tests are done by the caller.
     */
    private int extendStatusBit;
    /**
     * A reference that stays null unless filled, so check it before calling isHK or isUS.
     */
    private AccountOpenState fractionalSharesMarket;
    private String fundAccount;
    private LoginResponse.FundAccountMap fundAccountMap;
    private int grayStatusBit;
    /**
     * Same type as userQuotationVOList, but it is a separate field with its own value.
     */
    private LoginResponse.UserQuotationVOList highestUserQuotationVOList;
    /**
     * Boxed like cnAccountType; check for null before unboxing.
     */
    private Integer hkAccountType;
    private int identifyCountryCode;
    private int identifyType;
    private AccountOpenState intradayMarket;
    private String invitationCode;
    private int languageCn;
    private int languageHk;
    private int lineColorHk;
    private String loginUserId;
    private int majorStatus;
    private int marketBit;
    private String nickname;
    /**
     * Boxed Boolean: using the getter directly in an if-test throws NullPointerException when the
     * value is null.
     */
    private Boolean openUpPurchasePower;
    private AccountOpenState optionMarket;
    private String phoneNumber;
    private String profile;
    private int resetTradePasswordNotice;
    private AccountOpenState shortSellingMarket;
    private int thirdBindBit;
    private String token;
    private int tradeUnlockTime;
    private int unlockTradePasswordNotice;
    /**
     * Boxed like cnAccountType; check for null before unboxing.
     */
    private Integer usAccountType;
    private String userAutograph;
    private String userQuotaInfo;
    private LoginResponse.UserQuotationVOList userQuotationVOList;
    private int userRoleType;
    private int userType;
    /**
     * A long, matching GuestLoginResponse's uuid; narrowing it to int would drop its high bits.
     */
    private long uuid;
    private String yingLiNo;
    /**
     * These primitive flags are false until filled, because Java zeroes boolean fields.
     */
    private boolean authStatus;
    private boolean finishedAmount;
    private boolean firstLoginDevice;
    private boolean guideAccountFlag;
    private boolean hasBindFundAccount;
    private boolean openedAccount;
    private boolean tradePassword;

    public List<LoginResponse.FundAccount> getAccountStatusInfoList() {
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

    public Integer getCnAccountType() {
        return cnAccountType;
    }

    public int getCnValid() {
        return cnValid;
    }

    public String getDolphinNo() {
        return dolphinNo;
    }

    public String getEmail() {
        return email;
    }

    public int getExtendStatusBit() {
        return extendStatusBit;
    }

    public AccountOpenState getFractionalSharesMarket() {
        return fractionalSharesMarket;
    }

    public String getFundAccount() {
        return fundAccount;
    }

    public LoginResponse.FundAccountMap getFundAccountMap() {
        return fundAccountMap;
    }

    public int getGrayStatusBit() {
        return grayStatusBit;
    }

    public LoginResponse.UserQuotationVOList getHighestUserQuotationVOList() {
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

    public AccountOpenState getIntradayMarket() {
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

    public Boolean getOpenUpPurchasePower() {
        return openUpPurchasePower;
    }

    public AccountOpenState getOptionMarket() {
        return optionMarket;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getProfile() {
        return profile;
    }

    public int getResetTradePasswordNotice() {
        return resetTradePasswordNotice;
    }

    public AccountOpenState getShortSellingMarket() {
        return shortSellingMarket;
    }

    public int getThirdBindBit() {
        return thirdBindBit;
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

    public String getUserQuotaInfo() {
        return userQuotaInfo;
    }

    public LoginResponse.UserQuotationVOList getUserQuotationVOList() {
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
     * Whether an account for one market feature is open in Hong Kong and in the US.
     */
    @Keep
    public static class AccountOpenState {
        private boolean hk;
        private boolean us;

        public boolean isHK() {
            return hk;
        }

        public boolean isUS() {
            return us;
        }
    }
}
