/*
 * Holds commodity categories, each with a code, a name, a pair of background image URLs and a
 * stock list. The stock figures are nullable Double values.
 */
package com.yx.basic.model.optstock.api.response;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import java.util.List;

import app.util2.AppUtils;

@Keep
public class CommodityResponse {


    public List<CommodityCategory> list;

    @Keep
    public static class CommodityCategory {
        public String code;
        public String name;
        public BgImage bgImage;
        public List<CommodityStock> stocks;
    }

    @Keep
    public static class BgImage {
        public String white;
        public String black;

        /**
         * Checks AppUtils.isWhiteSkin() on every call and returns white or black, so one object
         * follows a skin switch. Either URL may be null.
         */
        public String getImageUrl() {
            if (AppUtils.isWhiteSkin()) {
                return white;
            } else {
                return black;
            }
        }
    }

    @Keep
    public static class CommodityStock {
        public String symbol;
        public String market;
        public String showName;

        @Nullable
        public Double roc;
        @Nullable
        public Double rorRatio;
        @Nullable
        public Double price;
        /**
         * Starts at 3 and keeps that value unless the data overwrites it.
         */
        @Nullable
        public int priceBase = 3;
    }
}
