/*
 * SeltaLix answer that reuses SeltaLixProResponse's fields and conversion unchanged.
 */
package com.yx.quote.conduct.http.api.response;

public class SeltaLixFxResponse extends SeltaLixProResponse {
}
