/*
 * A paged response of statement records: a list of items plus pageNum, pageSize, pages and total.
 * Each item maps its server fields through @SerializedName. It also has an isTitleBar flag with no
 * annotation, which starts false and is changed only through setTitleBar.
 */
package com.fentalor.stock.module.trade.api.response;

import androidx.annotation.Keep;

import java.util.List;
import com.google.gson.annotations.SerializedName;

@Keep
public class EndOrderRecordResp {

    @Keep
    public static class EndOrderRecordItem {
        /**
         * This is initialised to false, so an item is a normal record unless setTitleBar(true) is
         * called on it.
         */
        private boolean isTitleBar = false;
        @SerializedName("cosUrl")
        private String cosUrl;

        @SerializedName("id")
        private String id;

        @SerializedName("pathType")
        private String pathType;

        @SerializedName("statementDate")
        private String statementDate;

        /**
         * statementType is a boxed Integer and can be null. Assigning it straight to an int would
         * throw NullPointerException.
         */
        @SerializedName("statementType")
        private Integer statementType;


        public String getCosUrl() {
            return cosUrl;
        }

        public String getId() {
            return id;
        }

        public String getPathType() {
            return pathType;
        }

        public String getStatementDate() {
            return statementDate;
        }

        public Integer getStatementType() {
            return statementType;
        }

        /**
         * This returns the isTitleBar flag described on its field.
         */
        public boolean isTitleBar() {
            return isTitleBar;
        }

        public void setCosUrl(String cosUrl) {
            this.cosUrl = cosUrl;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPathType(String pathType) {
            this.pathType = pathType;
        }

        public void setStatementDate(String statementDate) {
            this.statementDate = statementDate;
        }

        public void setStatementType(Integer statementType) {
            this.statementType = statementType;
        }

        public void setTitleBar(boolean titleBar) {
            isTitleBar = titleBar;
        }
    }

    /**
     * Each serialized name equals its field name. Keeping the annotation keeps the key fixed even
     * if the field is renamed.
     */
    @SerializedName("list")
    private List<EndOrderRecordItem> list;

    /**
     * All paging counters are boxed Integers, so any of them can be null when the key is absent.
     */
    @SerializedName("pageNum")
    private Integer pageNum;

    @SerializedName("pageSize")
    private Integer pageSize;

    @SerializedName("pages")
    private Integer pages;

    @SerializedName("total")
    private Integer total;

    public List<EndOrderRecordItem> getList() {
        return list;
    }

    /**
     * This can return null; unbox it only after a null check.
     */
    public Integer getPageNum() {
        return pageNum;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public Integer getPages() {
        return pages;
    }

    public Integer getTotal() {
        return total;
    }

    public void setList(List<EndOrderRecordItem> list) {
        this.list = list;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setPages(Integer pages) {
        this.pages = pages;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }
}
