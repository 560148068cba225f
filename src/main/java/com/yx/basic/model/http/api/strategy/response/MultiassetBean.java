package com.yx.basic.model.http.api.strategy.response;

/**
 * One entry of the home page's "multiasset" list.
 */
public class MultiassetBean {
}
