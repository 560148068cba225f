/*
 * SeltaLix answer that reuses SeltaLixResponse's fields and accessors unchanged.
 */
package com.yx.quote.conduct.http.api.response;

public class USSeltaLixResponse extends SeltaLixResponse {
}
