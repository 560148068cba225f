/*
 * Gson-mapped fund strategy entry that adds fund fields to BaseStrategy, with two nested objects
 * for payment and follow data.
 */
package com.yx.basic.model.http.api.strategy.response;

import com.google.gson.annotations.SerializedName;

public class FundStrategyBean extends BaseStrategy {
	@SerializedName("strategy_start")
	private String strategyStart;
	@SerializedName("average_rate_year")
	private int averageRateYear;
	@SerializedName("return_rate_N")
	private String returnRateN;
	@SerializedName("strategy_pay")
	private StrategyPayInfo strategyPay;
	@SerializedName("follow")
	private FollowInfo follow;
	@SerializedName("start_follow_money")
	private long startFollowMoney;
	@SerializedName("money_type")
	private int moneyType;
	/**
	 * Declared as Object, so Gson fills it with whatever JSON type arrives and callers must check
	 * its runtime type.
	 */
	@SerializedName("accureturn_rate")
	private Object accuReturnRate;
	@SerializedName("return_rate_N_days")
	private String returnRateNDays;

	public static class StrategyPayInfo {
		@SerializedName("item_id")
		private int itemId;
		@SerializedName("product_type")
		private int productType;
	}

	public static class FollowInfo {
		@SerializedName("money_type")
		private int moneyType;
		@SerializedName("people_count")
		private int peopleCount;
		/**
		 * Boxed Double, so it stays null when the key is absent rather than defaulting to 0 like
		 * the int fields.
		 */
		@SerializedName("profit")
		private Double profit;
		@SerializedName("follow_money")
		private Double followMoney;
	}
}
