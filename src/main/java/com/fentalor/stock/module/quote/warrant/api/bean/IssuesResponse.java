/*
 * Holds a list of id and name pairs; @Keep keeps the names for parsing.
 */
package com.fentalor.stock.module.quote.warrant.api.bean;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class IssuesResponse {
    public List<IssuesBean> list;

    @Keep
    public static class IssuesBean {
        public int id;
        public String name;
    }
}
