/*
 * Crypto realtime quotes, using the quote list and accessors of RealtimeResponse unchanged.
 */
package com.yx.quote.conduct.http.api.response;

public class CryptosRealtimeResponse extends RealtimeResponse {
}
