package com.yx.basic.model.optstock.api;

/**
 * Body of the holding query; a null exchange type asks for the holdings of every market.
 */
public class HoldingRequest {
    private final Integer exchangeType;

    public HoldingRequest(Integer exchangeType) {
        this.exchangeType = exchangeType;
    }
}
