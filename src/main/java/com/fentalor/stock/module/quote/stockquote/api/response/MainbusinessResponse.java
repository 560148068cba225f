package com.fentalor.stock.module.quote.stockquote.api.response;

import androidx.annotation.Keep;
import java.util.List;

@Keep
public class MainbusinessResponse {
    public List<MainbusinessResponse.ListBean> list;

    @Keep
    public static class ListBean {
        public int checkedIndex;
        public String classification;
        public List<MainbusinessResponse.ListBean.LstMainbusinessBean> lst_mainbusiness;
        public List<String> lst_report;

        @Keep
        public static class LstMainbusinessBean {
            public List<MainbusinessResponse.ListBean.LstMainbusinessBean.PartBean> list;

            @Keep
            public static class PartBean {
                public String curr_name;
                public double income;
                public String mainbusiness;
                public double rate;
            }
        }
    }
}
