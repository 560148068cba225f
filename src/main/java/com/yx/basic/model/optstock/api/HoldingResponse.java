package com.yx.basic.model.optstock.api;

/**
 * One holding of the holding query.
 */
public class HoldingResponse {
}
