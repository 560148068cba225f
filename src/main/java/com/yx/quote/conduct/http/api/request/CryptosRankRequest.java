/*
 * Immutable parameters of a crypto ranking request: the page and the rankSort value, both stored
 * as given.
 */
package com.yx.quote.conduct.http.api.request;

public class CryptosRankRequest {

    private final int page;
    private final int rankSort;

    public CryptosRankRequest(int page, int rankSort) {
        this.page = page;
        this.rankSort = rankSort;
    }
}
