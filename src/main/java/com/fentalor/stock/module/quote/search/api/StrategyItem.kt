package com.fentalor.stock.module.quote.search.api

/**
 * One page of the recommendation card: a list of ETFs, funds or strategies.
 */
class StrategyItem(
    var etfList: List<RecommendResponse.EtfBean>? = null,
    var fundList: List<RecommendResponse.FundBean>? = null,
    var strategyList: List<RecommendResponse.StrategyBean>? = null,
)
