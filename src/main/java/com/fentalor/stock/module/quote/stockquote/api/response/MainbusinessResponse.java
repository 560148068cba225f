/*
 * Main business breakdown grouped by classification. Each group holds report labels, a checked
 * index and a list of part lists; every part row is also a MajorBusinessItem.
 */
package com.fentalor.stock.module.quote.stockquote.api.response;

import androidx.annotation.Keep;
import com.yx.basic.model.http.api.ashare.response.MajorBusinessItem;
import java.util.List;

@Keep
public class MainbusinessResponse {
    public List<MainbusinessResponse.ListBean> list;

    @Keep
    public static class ListBean {
        /**
         * checkedIndex is a public, writable int that reads as 0 when the payload leaves it out.
         */
        public int checkedIndex;
        public String classification;
        public List<MainbusinessResponse.ListBean.LstMainbusinessBean> lst_mainbusiness;
        public List<String> lst_report;

        @Keep
        public static class LstMainbusinessBean {
            public List<MainbusinessResponse.ListBean.LstMainbusinessBean.PartBean> list;

            /** A part is a row of the major-business list, which reads it as a MajorBusinessItem. */
            @Keep
            public static class PartBean extends MajorBusinessItem {
                public String curr_name;
                public double income;
                public String mainbusiness;
                public double rate;

                /**
                 * These overrides send the MajorBusinessItem accessors to the parsed fields, so
                 * setting a value under either name changes the same field.
                 */
                @Override
                public void setMajorBusiness(String majorBusiness) {
                    mainbusiness = majorBusiness;
                }

                @Override
                public String getMajorBusiness() {
                    return mainbusiness;
                }

                @Override
                public void setBusinessIncome(double businessIncome) {
                    income = businessIncome;
                }

                @Override
                public double getBusinessIncome() {
                    return income;
                }

                /**
                 * The float proportion widens to a double when stored, and getProportion narrows
                 * rate back to a float, so a rate of 0.123456789 reads as about 0.12345679.
                 */
                @Override
                public void setProportion(float proportion) {
                    rate = proportion;
                }

                @Override
                public float getProportion() {
                    return (float) rate;
                }
            }
        }
    }
}
