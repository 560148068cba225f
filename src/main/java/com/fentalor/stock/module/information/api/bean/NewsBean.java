/*
 * Carries one news item as read from the news list answers: its ids, title, source, images,
 * publish time, score and the stock data shown beside it. Only historyLine has a setter, so every
 * other field is filled without this class's methods and read through its getters. RelationStock
 * describes each stock a news item mentions; NewsFlash holds the same type, and a RelationStock's
 * chg and name can be changed in place.
 */
package com.fentalor.stock.module.information.api.bean;

import androidx.annotation.Keep;
import com.fentalor.stock.bean.NewsStatus;
import com.yx.quote.domainmodel.model.Stock;
import java.util.List;

/**
 * One news item of the lists; chg of a related stock is its change in percent * 100.
 */
@Keep
public class NewsBean extends NewsStatus {
    public String ResUtils;
    private String algorithm;
    private String ETFSinId;
    private List<String> imgList;
    private List<String> inverseList;
    private String newsId;
    private int newsType;
    private long publishTime;
    private List<NewsBean.RelationStock> relationStocks;
    /**
     * A boxed Long, so it can be null when no score came with the item.
     */
    private Long score;
    private String source;
    private Stock stock;
    private String stockChg;
    private double stockChgValue;
    private String stockName;
    private String tag;
    private String title;
    private boolean historyLine;
    private boolean otcEtfStock;

    public String getAlgorithm() {
        return algorithm;
    }

    public String getETFSinId() {
        return ETFSinId;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public List<String> getInverseList() {
        return inverseList;
    }

    public String getNewsId() {
        return newsId;
    }

    public int getNewsType() {
        return newsType;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public List<NewsBean.RelationStock> getRelationStocks() {
        return relationStocks;
    }

    public Long getScore() {
        return score;
    }

    public String getSource() {
        return source;
    }

    public Stock getStock() {
        return stock;
    }

    public String getStockChg() {
        return stockChg;
    }

    public double getStockChgValue() {
        return stockChgValue;
    }

    public String getStockName() {
        return stockName;
    }

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public boolean isHistoryLine() {
        return historyLine;
    }

    public boolean isOtcEtfStock() {
        return otcEtfStock;
    }

    public void setHistoryLine(boolean historyLine) {
        this.historyLine = historyLine;
    }

    @Keep
    public static class RelationStock {
        /**
         * Change in percent times 100: a chg of 125 stands for 1.25%, and -50 for -0.5%.
         */
        private int chg;
        private String code;
        private String market;
        private String name;
        private String stockId;

        public int getChg() {
            return chg;
        }

        public String getCode() {
            return code;
        }

        public String getMarket() {
            return market;
        }

        public String getName() {
            return name;
        }

        public String getStockId() {
            return stockId;
        }

        /**
         * Case-insensitive, and calling equalsIgnoreCase on the literal means a null market gives
         * false rather than throwing: "HK" and "hk" give true, "us" gives false.
         */
        public boolean isHKStock() {
            return "hk".equalsIgnoreCase(market);
        }

        /**
         * chg and name are the only RelationStock fields with setters, so a list's entries can be
         * updated in place without rebuilding them.
         */
        public void setChg(int chg) {
            this.chg = chg;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
