package com.fentalor.stock.module.quote.api.bean;

import androidx.annotation.Keep;

/**
 * One banner: picture, title and tag, and where a tap leads (newsJumpType with stepUrl or newsId).
 */
@Keep
public class BannerData {
    private String newsId;
    private int newsJumpType;
    private String stepUrl;
    private String pictureUrl;
    private String bannerTitle;
    private String tag;

    public String getNewsId() {
        return newsId;
    }

    public int getNewsJumpType() {
        return newsJumpType;
    }

    public String getStepUrl() {
        return stepUrl;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getBannerTitle() {
        return bannerTitle;
    }

    public String getTag() {
        return tag;
    }
}
