/*
 * Search results in eight section fields, each a generic Section holding a list of one row type.
 * Every row type extends StickBase and returns a string resource from getStickTitle, so a
 * sticky-header list can group mixed rows by that string. Symbol and fund rows build a Stock and
 * an id from market and symbol. News, post and live rows return their time as a boxed Long.
 */
package com.fentalor.stock.module.quote.search.api;

import androidx.annotation.Keep;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.ResUtils;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.secu.SecuID;

import java.util.List;

import sticker.StickBase;

/**
 * Search results, one section per kind. Each row reports its section title as its sticky title.
 */
@Keep
public class SearchResponse {
    /**
     * Each section field and its list start out null; check both before reading rows.
     */
    public Section<SymbolBean> symbol;
    public Section<OtcFundBean> otcFund;
    public Section<StrategyBean> strategy;
    public Section<NewsBean> news;
    public Section<PostBean> post;
    public Section<LiveBean> live;
    public Section<UserBean> user;
    public Section<HelpBean> help;

    @Keep
    public static class Section<T> {
        /**
         * T is erased at run time, so the row type is known only from the declared field type,
         * such as Section<NewsBean>.
         */
        public List<T> list;
    }

    @Keep
    public static class SymbolBean extends StickBase {
        public String market;
        public String symbol;
        public String name;
        public boolean isOpt;

        public String getOptId() {
            // Built from market and symbol by SecuID.buildId, just as in OtcFundBean, so the same
            // security yields the same id from either section.
            return SecuID.buildId(market, symbol);
        }

        public Stock stock() {
            return Stock.newStock(market, symbol, name);
        }

        public boolean isUSStockOpt() {
            // Exact, case-sensitive match on "usoption". A null market gives false rather than
            // throwing.
            return "usoption".equals(market);
        }

        @Override
        public String getStickTitle() {
            // Looked up on every call, not cached. All rows of one section return the same string,
            // and that string is what groups them.
            return ResUtils.getString(R.string.search_tab_symbol);
        }
    }

    @Keep
    public static class OtcFundBean extends StickBase {
        public String market;
        public String symbol;
        public String name;
        /**
         * Held in addition to name; stock() uses name only.
         */
        public String otcFundName;
        public boolean isOpt;

        public String getOptId() {
            return SecuID.buildId(market, symbol);
        }

        public Stock stock() {
            return Stock.newStock(market, symbol, name);
        }

        @Override
        public String getStickTitle() {
            return ResUtils.getString(R.string.search_tab_etf);
        }
    }

    @Keep
    public static class StrategyBean extends StickBase {
        public int strategyId;
        public int type;
        public String name;
        public String brief;
        public boolean isEtfStrategy;
        public boolean isOpt;

        @Override
        public String getStickTitle() {
            return ResUtils.getString(R.string.search_tab_strategy);
        }
    }

    @Keep
    public static class NewsBean extends StickBase {
        public String newsId;
        public String title;
        public String source;
        public Long time;

        /**
         * Boxed, so this returns null when time was never set, and unboxing that into a long
         * throws NullPointerException.
         */
        public Long getTimestamp() {
            return time;
        }

        @Override
        public String getStickTitle() {
            return ResUtils.getString(R.string.search_tab_news);
        }
    }

    @Keep
    public static class PostBean extends StickBase {
        public int postType;
        public String title;
        public String content;
        public String creatorNick;
        public String creatorAvatar;
        public Long createTime;

        /**
         * Despite its name, this returns the raw createTime Long, not a string, and null if it is
         * unset.
         */
        public Long getDataStr() {
            return createTime;
        }

        @Override
        public String getStickTitle() {
            return ResUtils.getString(R.string.search_tab_post);
        }
    }

    @Keep
    public static class LiveBean extends StickBase {
        public String title;
        public String speakerName;
        public String speakerAvatar;
        public String coverImg;
        public boolean authUser;
        /** 1 preview, 2 and 3 playing, 4 finished, 5 playback */
        public int liveStatus;
        public Long startTime;
        /** seconds */
        public long duration;

        /**
         * Despite its name, this returns the raw startTime Long, which may be null.
         */
        public Long getDataStr() {
            return startTime;
        }

        /** e.g. 3725 seconds gives "01:02:05", 125 gives "02:05" */
        public String getDurationText() {
            // %02d sets only a minimum width, so 360000 seconds (100 hours) prints "100:00:00".
            long h = duration / 3600, m = duration % 3600 / 60, s = duration % 60;
            // Under one hour the hour part is dropped, so 59 seconds gives "00:59".
            return h > 0 ? String.format("%02d:%02d:%02d", h, m, s) : String.format("%02d:%02d", m, s);
        }

        @Override
        public String getStickTitle() {
            return ResUtils.getString(R.string.search_tab_live);
        }
    }

    @Keep
    public static class UserBean extends StickBase {
        public String nickname;
        public String avatar;

        @Override
        public String getStickTitle() {
            return ResUtils.getString(R.string.search_tab_user);
        }
    }

    @Keep
    public static class HelpBean extends StickBase {
        public String id;
        public String title;
        public String content;

        @Override
        public String getStickTitle() {
            return ResUtils.getString(R.string.search_tab_help);
        }
    }
}
