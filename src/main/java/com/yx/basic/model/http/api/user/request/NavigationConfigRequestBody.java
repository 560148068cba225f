/*
 * Request body fixed in its constructor with a version string and a tabDisplay int.
 */
package com.yx.basic.model.http.api.user.request;

import androidx.annotation.Keep;

@Keep
public class NavigationConfigRequestBody {
    private String version;
    private int tabDisplay;

    public NavigationConfigRequestBody(String version, int tabDisplay) {
        this.version = version;
        this.tabDisplay = tabDisplay;
    }
}
