/*
 * Gson response holding a list of copy-writing entries, each with a copy id, a position id and a
 * description.
 */
package com.fentalor.stock.module.information.api.bean;

import androidx.annotation.Keep;

import java.util.List;

import app.util2.ValueUtils;

@Keep
public class CopyWritingResponse {

    public List<DataListBean> data_list;

    /**
     * Scans the list and returns copy_desc of the first entry whose position_id matches, so later
     * duplicates are never reached. It returns null when the list check fails or nothing matches.
     */
    public String getDescById(int positionId) {
        if (ValueUtils.isNotEmpty(data_list)) {
            for (DataListBean bean : data_list) {
                if (bean.position_id == positionId) {
                    return bean.copy_desc;
                }
            }
        }
        return null;
    }

    @Keep
    public static class DataListBean {
        public int copy_id;
        public int position_id;
        public String copy_desc;
    }

}
