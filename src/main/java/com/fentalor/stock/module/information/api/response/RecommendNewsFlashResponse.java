/*
 * Holds recommended items as a NewsBean list; the getter does no null check, so an absent list
 * reaches callers as null.
 */
package com.fentalor.stock.module.information.api.response;

import androidx.annotation.Keep;
import com.fentalor.stock.module.information.api.bean.NewsBean;
import com.fentalor.stock.module.information.api.bean.NewsFlash;
import java.util.List;

@Keep
public class RecommendNewsFlashResponse {
    private List<NewsBean> newsBeanList;

    public List<NewsBean> getNewsBeanList() {
        return newsBeanList;
    }
}
