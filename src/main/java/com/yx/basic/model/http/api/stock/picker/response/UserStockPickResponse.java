/*
 * Public-field response whose ListBeanX entries each carry an id, a name, a market and their
 * condition groups.
 */
package com.yx.basic.model.http.api.stock.picker.response;

import androidx.annotation.Keep;

import java.util.List;

/**
 * The user's saved stock picker strategies.
 */
@Keep
public class UserStockPickResponse {
    public List<ListBeanX> list;

    @Keep
    public static class ListBeanX {
        /**
         * Capitalised, so a mapping by field name expects the key Id.
         */
        public int Id;
        public String name;
        public String market;
        public List<GroupsBean> group;
    }
}
