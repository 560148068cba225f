package com.fentalor.stock.module.quote.stockquote.api.response;

import androidx.annotation.Keep;
import java.util.List;
import java.util.ArrayList;

@Keep
public class EconomicResponse {
    private String brokerCount;
    private String latestTime;
    private double totalHoldRatio;
    private ArrayList<EconomicResponse.Economic> bList;
    private ArrayList<EconomicResponse.Economic> sList;

    public String getBrokerCount() {
        return brokerCount;
    }

    public String getLatestTime() {
        return latestTime;
    }

    public double getTotalHoldRatio() {
        return totalHoldRatio;
    }

    public ArrayList<EconomicResponse.Economic> getbList() {
        return bList;
    }

    public ArrayList<EconomicResponse.Economic> getsList() {
        return sList;
    }

    @Keep
    public static class Economic {
        private String brokerCode;
        private double holdRatio;
        private long holdVolume;

        public String getBrokerCode() {
            return brokerCode;
        }

        public double getHoldRatio() {
            return holdRatio;
        }

        public long getHoldVolume() {
            return holdVolume;
        }

        public void setBrokerCode(String brokerCode) {
            this.brokerCode = brokerCode;
        }
    }
}
