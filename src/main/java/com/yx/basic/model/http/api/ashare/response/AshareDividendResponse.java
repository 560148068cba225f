/*
 * Gson-bound list of dividend and ex-right events for one A-share security. Each entry extends
 * DividendRecord and answers that type's overridden getters from its own fields, so it can be
 * handled through the DividendRecord type. Both dates leave the bean only after a
 * DateUtils.reformatDate call, while the text fields and codes are returned as stored.
 */
package com.yx.basic.model.http.api.ashare.response;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;
import util.DateUtils;

@Keep
public class AshareDividendResponse {

    /**
     * 分红列表
     */
    @SerializedName("list")
    private List<DividendBean> mList;

    /**
     * Null, not an empty list, when the reply has no list key, so callers must check before
     * iterating.
     */
    public List<DividendBean> getList() {
        return mList;
    }

    public void setList(List<DividendBean> list) {
        this.mList = list;
    }

    /**
     * Only the payout and ex dates are reformatted on the way out; the raw ex_date value has no
     * getter of its own.
     */
    @Keep
    public static class DividendBean extends DividendRecord {
        /**
         * 派息日
         */
        @SerializedName("div_payout_date")
        private String mDivPayoutDate;
        /**
         * 除权日
         */
        @SerializedName("ex_date")
        private String mExDate;
        /**
         * 除权说明
         */
        @SerializedName("ex_desc")
        private String mExDesc;
        /**
         * 除权类型
         */
        @SerializedName("ex_type")
        private String mExType;
        /**
         * 证券代码
         */
        @SerializedName("secu_code")
        private String mSecuCode;
        /**
         * 主品种主键
         */
        @SerializedName("unique_secu_code")
        private String mUniqueSecuCode;

        /**
         * Passes the stored string through DateUtils.reformatDate with the same pattern in and out.
         * Callers get that helper's result for this input, not the raw field.
         */
        public String getDivPayoutDate() {
            return DateUtils.reformatDate(mDivPayoutDate, "yyyy-MM-dd", "yyyy-MM-dd");
        }

        public String getExDesc() {
            return mExDesc;
        }

        public String getExType() {
            return mExType;
        }

        /**
         * Returns the stored ex_date passed through the same DateUtils.reformatDate call that
         * getDivPayoutDate uses, not the raw field.
         */
        @Override
        public String getExdate() {
            return DateUtils.reformatDate(mExDate, "yyyy-MM-dd", "yyyy-MM-dd");
        }
        public void setDivPayoutDate(String divPayoutDate) {
            this.mDivPayoutDate = divPayoutDate;
        }

        public void setExDate(String exDate) {
            this.mExDate = exDate;
        }

        public void setExDesc(String exDesc) {
            this.mExDesc = exDesc;
        }

        public void setExType(String exType) {
            this.mExType = exType;
        }

        public String getSecuCode() {
            return mSecuCode;
        }

        public void setSecuCode(String securCode) {
            this.mSecuCode = securCode;
        }

        /**
         * Supplies the superclass's statement text from the ex_desc field, so the two can never
         * differ.
         */
        @Override
        public String getStatements() {
            return getExDesc();
        }
        /**
         * Delegates to getDivPayoutDate, so the superclass view gets the reformatted payout date
         * and never the raw field.
         */
        @Override
        public String getDivPayableDate() {
            return getDivPayoutDate();
        }

        public String getUniqueSecuCode() {
            return mUniqueSecuCode;
        }

        public void setUniqueSecuCode(String uniqueSecuCode) {
            this.mUniqueSecuCode = uniqueSecuCode;
        }
    }
}
