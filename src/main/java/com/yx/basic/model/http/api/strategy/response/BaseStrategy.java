package com.yx.basic.model.http.api.strategy.response;

/**
 * Common type of the strategy objects that StrategyBean holds, one per strategy_type.
 */
public abstract class BaseStrategy {
}
