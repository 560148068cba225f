/*
 * Hot currency answer using RealtimeResponse's quote list and accessors unchanged.
 */
package com.yx.quote.conduct.http.api.response;

public class HotCurrencyResponse extends RealtimeResponse {
}
