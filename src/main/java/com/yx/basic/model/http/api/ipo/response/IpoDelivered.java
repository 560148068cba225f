/*
 * Read-only @Keep model holding company name, publish date and status text; with no setters, only
 * reflection-based parsing can fill these fields.
 */
package com.yx.basic.model.http.api.ipo.response;

import androidx.annotation.Keep;

@Keep
public class IpoDelivered {
    private String companyName;
    private String pubDate;
    private String statusDesc;

    public String getCompanyName() {
        return companyName;
    }

    public String getPubDate() {
        return pubDate;
    }

    public String getStatusDesc() {
        return statusDesc;
    }
}
