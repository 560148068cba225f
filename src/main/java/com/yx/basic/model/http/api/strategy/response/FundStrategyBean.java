package com.yx.basic.model.http.api.strategy.response;

import xgl.ApiFieldName;

/**
 * Fund strategy payload. The class declares no accessors, so its fields can only be filled or read
 * by code that reaches private fields directly.
 */
public class FundStrategyBean extends BaseStrategy {
	@ApiFieldName("strategy_start")
	private String strategyStart;
	@ApiFieldName("average_rate_year")
	private int averageRateYear;
	@ApiFieldName("return_rate_N")
	private String returnRateN;
	@ApiFieldName("strategy_pay")
	private StrategyPayInfo strategyPay;
	@ApiFieldName("follow")
	private FollowInfo follow;
	@ApiFieldName("start_follow_money")
	private long startFollowMoney;
	@ApiFieldName("money_type")
	private int moneyType;
	/**
	 * Declared as Object, so the shape of this value is not fixed here. Readers must check its
	 * runtime type before using it.
	 */
	@ApiFieldName("accureturn_rate")
	private Object accuReturnRate;
	@ApiFieldName("return_rate_N_days")
	private String returnRateNDays;

	public static class StrategyPayInfo {
		@ApiFieldName("item_id")
		private int itemId;
		@ApiFieldName("product_type")
		private int productType;
	}

	public static class FollowInfo {
		@ApiFieldName("money_type")
		private int moneyType;
		@ApiFieldName("people_count")
		private int peopleCount;
		/**
		 * Boxed Double, so it can hold null where a primitive field would hold 0.
		 */
		@ApiFieldName("profit")
		private Double profit;
		@ApiFieldName("follow_money")
		private Double followMoney;
	}
}
