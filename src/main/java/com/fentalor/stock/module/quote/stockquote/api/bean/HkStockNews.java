/*
 * News item that adds a picture display mode and a picture URL list to StockNews; Gson fills both
 * from picture_showmode and picture_url, and @Keep keeps the class through shrinking.
 */
package com.fentalor.stock.module.quote.stockquote.api.bean;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * 港股新闻
 */
@Keep
public class HkStockNews extends StockNews {

    @SerializedName("picture_showmode")
    private int pictureShowmode;//图片展示方式
    /**
     * Stays null when the picture_url key is absent.
     */
    @SerializedName("picture_url")
    private List<String> pictureUrls;

    public int getPictureShowmode() {
        return pictureShowmode;
    }

    public List<String> getPictureUrls() {
        return pictureUrls;
    }

    public void setPictureShowmode(int pictureShowmode) {
        this.pictureShowmode = pictureShowmode;
    }

    public void setPictureUrls(List<String> pictureUrls) {
        this.pictureUrls = pictureUrls;
    }
}
