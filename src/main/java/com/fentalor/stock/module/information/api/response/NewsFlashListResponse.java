/*
 * One answer of flash news: the NewsFlash items and an int offset. Unlike StarListResponse, the
 * getter hands back null when no list came.
 */
package com.fentalor.stock.module.information.api.response;

import androidx.annotation.Keep;
import com.fentalor.stock.module.information.api.bean.NewsBean;
import com.fentalor.stock.module.information.api.bean.NewsFlash;
import java.util.List;

@Keep
public class NewsFlashListResponse {
    private List<NewsFlash> newsFlashList;
    private int offset;

    public List<NewsFlash> getNewsFlashList() {
        return newsFlashList;
    }

    public int getOffset() {
        return offset;
    }
}
