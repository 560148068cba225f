/*
 * Holds a list of NewsFlash items; RoundSowingResponse extends this class, so the flash strip's
 * items are read through getList.
 */
package com.fentalor.stock.module.information.bean;

import androidx.annotation.Keep;
import com.fentalor.stock.module.information.api.bean.NewsFlash;
import java.util.List;

@Keep
public class FlashNewsBean {
    private List<NewsFlash> list;

    public List<NewsFlash> getList() {
        return list;
    }

    public void setList(List<NewsFlash> list) {
        this.list = list;
    }
}
