/*
 * Time-sharing answer for several cryptos, held as a list of single crypto k-line responses.
 */
package com.yx.quote.conduct.http.api.response;

import java.util.List;

public class CryptosMultiTSResponse {
    private List<CryptosKLineResponse> list;

    public List<CryptosKLineResponse> getList() {
        return list;
    }
}
