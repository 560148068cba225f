/*
 * Title-bar item fixed to the NEW_ALL tag that carries an IPO list, recommended new stocks and
 * three counts. No method assigns these fields, so a new instance returns null lists and zero
 * counts.
 */
package com.fentalor.stock.bean.market;

import com.fentalor.stock.module.quote.api.bean.RecommendNewStock;
import com.yx.basic.model.optstock.api.response.IPOCenterResponse;

import java.util.List;

public class NewStockItem extends TitledTag {
    private List<IPOCenterResponse.IpoListBean> ipoList;
    private int newCount;

    private int listedCount;
    private int recommendCount;

    private List<RecommendNewStock> recommendList;

    public NewStockItem() {
        setTag("NEW_ALL");
    }

    /**
     * Returns the listedCount field, while getListedCount below returns newCount.
     */
    public int getNewCount() {
        return listedCount;
    }

    public List<IPOCenterResponse.IpoListBean> getIpoList() {
        return ipoList;
    }

    public int getListedCount() {
        return newCount;
    }

    public int getRecommendCount() {
        return recommendCount;
    }

    public List<RecommendNewStock> getRecommendList() {
        return recommendList;
    }
}
