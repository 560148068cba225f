/*
 * Lists the order types a market offers, price types first and then condition orders, each gated
 * by a feature flag from SingleManager's strategy, and shows them in a bubble popup anchored to a
 * view. updateItems refills the shared mData list through the static buildItems when its key
 * changes. defaultOrderType reuses buildItems to pick a starting entry without a popup instance.
 * OrderTypeItem carries a price code, an optional condition code and a label, and ExpiryDatePopup
 * reads its code, condition code and isCondition to choose expiries. Showing dims the host
 * activity, dismissing restores it, and a row tap reports the item to mCallback before closing.
 */
package com.fentalor.stock.module.trade.views;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import bubble.ArrowDirection;
import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.views.BubbleListPopup;
import com.fentalor.stock.utils.MarketUtils;
import com.fentalor.stock.utils.ResUtils;
import com.yx.basic.common.SingleManager;
import app.feature.FeatureConfig;
import app.feature.FeatureType;
import app.util2.UIUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Bubble list of order types, meaning price types followed by condition orders. The list is
 * rebuilt only when the market, the order side or the enhanced HK flag changes.
 */
public class OrderTypePopup extends BubbleListPopup<OrderTypePopup.OrderTypeItem> {

	private OrderTypeAdapter adapter;
	private Context context;
	/**
	 * Holds market, an underscore, side and enhanced flag from the last rebuild, for example
	 * us_1false. It is null until the first call, so that call always rebuilds.
	 */
	private String lastKey;

	public OrderTypePopup(Context context) {
		super(context);
		this.context = context;
		adapter = new OrderTypeAdapter();
		mRecyclerView.setAdapter(adapter);


		setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.leftMargin = UIUtil.dpToPx(18.0F);
		layoutParams.rightMargin = UIUtil.dpToPx(18.0F);
		mBubbleLayout.setLayoutParams(layoutParams);
	}

	@Override
	protected int getItemHeight(Context context) {
		return UIUtil.dpToPx(40.0F);
	}

	@Override
	protected int getItemWidth(Context context) {
		return UIUtil.dpToPx(100.0F);
	}

	/**
	 * orderSide is part of the key, so changing only the side rebuilds the list and includes or
	 * excludes the two-way items for the new side.
	 */
	public boolean updateItems(String market, int orderSide, boolean isEnhancedHk) {
		// lastKey must be built exactly as isKeyChanged builds its key, marketSide followed by the
		// flag, or every call would look changed. For hk, side 0 and the flag on, both paths give
		// hk_0true.
		String marketSide = market + "_" + orderSide;
		if (!isKeyChanged(marketSide, isEnhancedHk)) {
			return false;
		}
		lastKey = marketSide + isEnhancedHk;
		mData.clear();
		mData.addAll(buildItems(market, orderSide, isEnhancedHk));
		return true;
	}

	/**
	 * Its first argument is the market-and-side string from updateItems, not a bare market.
	 */
	private boolean isKeyChanged(String market, boolean isEnhancedHk) {
		String key = market + isEnhancedHk;
		return !TextUtils.equals(lastKey, key);
	}

	/**
	 * Static so that defaultOrderType can call it without an instance; it reads the feature
	 * strategy on every call. Only plain hk, us and A-share markets can set supportCondition.
	 * usoption and cryptoosl get price types alone, and any other market gets an empty list.
	 */
	private static List<OrderTypeItem> buildItems(String market, int orderSide, boolean isEnhancedHk) {
		List<OrderTypeItem> result = new ArrayList<>();

		FeatureConfig featureStrategy = SingleManager.getFeatureStrategy();
		boolean supportCondition = false;

		// Enhanced HK is tested before plain HK and gets one LMT entry, with no flag check and no
		// conditions.
		if ("hk".equalsIgnoreCase(market) && isEnhancedHk) {
			result.add(OrderTypeItem.ofPriceType("LMT"));
		} else if ("hk".equalsIgnoreCase(market)) {
			// HK entries keep this order, so the first enabled one, ELMT when its flag is on,
			// becomes the default in defaultOrderType.
			if (featureStrategy.supportsFeature(FeatureType.ORDER_LIMIT_HK)) {
				result.add(OrderTypeItem.ofPriceType("ELMT"));
			}
			if (featureStrategy.supportsFeature(FeatureType.ORDER_MARKET_HK)) {
				result.add(OrderTypeItem.ofPriceType("MKT"));
			}
			if (featureStrategy.supportsFeature(FeatureType.ORDER_BIDDING_HK)) {
				result.add(OrderTypeItem.ofPriceType("AM"));
			}
			if (featureStrategy.supportsFeature(FeatureType.ORDER_BIDDING_LIMIT_HK)) {
				result.add(OrderTypeItem.ofPriceType("AL"));
			}
			if (featureStrategy.supportsFeature(FeatureType.ORDER_NORMAL_LIMIT_HK)) {
				result.add(OrderTypeItem.ofPriceType("LMT"));
			}
			if (featureStrategy.supportsFeature(FeatureType.ORDER_SPECIAL_LIMIT_HK)) {
				result.add(OrderTypeItem.ofPriceType("SP"));
			}
			supportCondition = featureStrategy.supportsFeature(FeatureType.CONDITION_HKMKT);
		} else if ("us".equalsIgnoreCase(market)) {
			if (featureStrategy.supportsFeature(FeatureType.ORDER_LIMIT_US)) {
				result.add(OrderTypeItem.ofPriceType("LMT"));
			}
			if (featureStrategy.supportsFeature(FeatureType.ORDER_MARKET_US)) {
				result.add(OrderTypeItem.ofPriceType("MKT"));
			}
			supportCondition = featureStrategy.supportsFeature(FeatureType.CONDITION_USMKT);
		} else if ("usoption".equalsIgnoreCase(market)) {
			if (featureStrategy.supportsFeature(FeatureType.OPTION_ORDER_LIMIT)) {
				result.add(OrderTypeItem.ofPriceType("LMT"));
			}
			if (featureStrategy.supportsFeature(FeatureType.OPTION_ORDER_MARKET)) {
				result.add(OrderTypeItem.ofPriceType("MKT"));
			}
		} else if (MarketUtils.INSTANCE.isAShareMarket(market)) {
			if (featureStrategy.supportsFeature(FeatureType.ORDER_LIMIT_CN)) {
				result.add(OrderTypeItem.ofPriceType("LMT"));
			}
			supportCondition = featureStrategy.supportsFeature(FeatureType.CONDITION_CNMKT);
		} else if ("cryptoosl".equalsIgnoreCase(market)) {
			if (featureStrategy.supportsFeature(FeatureType.ORDER_LIMIT_CRYPTOS_OSL)) {
				result.add(OrderTypeItem.ofPriceType("LMT"));
			}
			if (featureStrategy.supportsFeature(FeatureType.ORDER_MARKET_CRYPTOS_OSL)) {
				result.add(OrderTypeItem.ofPriceType("MKT"));
			}
		}
		// Condition entries always follow the price types: codes 30 to 33, then 40 to 43, each
		// behind its own flag. The enhanced flag hides them for every market, not only HK.
		if (supportCondition && !isEnhancedHk) {
			if (featureStrategy.supportsFeature(FeatureType.AYERS_CONDITION_RISES_TO_TRIGGER_PRICE)) {
				result.add(OrderTypeItem.ofCondition("30"));
			}
			if (featureStrategy.supportsFeature(FeatureType.AYERS_CONDITION_FALLS_TO_TRIGGER_PRICE)) {
				result.add(OrderTypeItem.ofCondition("31"));
			}
			if (featureStrategy.supportsFeature(FeatureType.AYERS_CONDITION_STOP_LOSS_CALL)) {
				result.add(OrderTypeItem.ofCondition("32"));
			}
			// Two-way items 33 and 43 are left out when orderSide is 1. With every flag on, side 0
			// gets eight condition entries and side 1 gets six.
			if (featureStrategy.supportsFeature(FeatureType.AYERS_CONDITION_TWOWAY_LIMIT_ORDER) && orderSide != 1) {
				result.add(OrderTypeItem.ofCondition("33"));
			}
			if (featureStrategy.supportsFeature(FeatureType.HS_CONDITION_RISES_TO_TRIGGER_PRICE)) {
				result.add(OrderTypeItem.ofCondition("40"));
			}
			if (featureStrategy.supportsFeature(FeatureType.HS_CONDITION_FALLS_TO_TRIGGER_PRICE)) {
				result.add(OrderTypeItem.ofCondition("41"));
			}
			if (featureStrategy.supportsFeature(FeatureType.HS_CONDITION_STOP_LOSS_CALL)) {
				result.add(OrderTypeItem.ofCondition("42"));
			}
			if (featureStrategy.supportsFeature(FeatureType.HS_CONDITION_TWOWAY_LIMIT_ORDER) && orderSide != 1) {
				result.add(OrderTypeItem.ofCondition("43"));
			}
		}
		return result;
	}

	/**
	 * Builds with side 0, so two-way items count, and returns the first entry. Example: HK with
	 * the ELMT flag off and the MKT flag on gives MKT. With every HK price flag off but the
	 * conditions on, the first entry is condition 30, whose code is LMT. The fallbacks run only
	 * for an empty list and give ELMT for plain HK and LMT for every other market.
	 */
	public static OrderTypeItem defaultOrderType(String market, boolean isEnhancedHk) {
		List<OrderTypeItem> items = buildItems(market, 0, isEnhancedHk);
		if (items.size() > 0) {
			return items.get(0);
		} else {
			if ("hk".equalsIgnoreCase(market) && isEnhancedHk) {
				return OrderTypeItem.ofPriceType("LMT");
			} else if ("hk".equalsIgnoreCase(market)) {
				return OrderTypeItem.ofPriceType("ELMT");
			} else if ("us".equalsIgnoreCase(market)) {
				return OrderTypeItem.ofPriceType("LMT");
			} else if ("usoption".equalsIgnoreCase(market)) {
				return OrderTypeItem.ofPriceType("LMT");
			} else if (MarketUtils.INSTANCE.isAShareMarket(market)) {
				return OrderTypeItem.ofPriceType("LMT");
			} else if (MarketUtils.INSTANCE.isCryptoMarket(market)) {
				return OrderTypeItem.ofPriceType("LMT");
			} else {
				return OrderTypeItem.ofPriceType("LMT");
			}
		}
	}

	@Override
	protected void initItemData(Context context) {
		mData = new ArrayList<>();
	}

	@Override
	public void setData(List<OrderTypeItem> data) {
		// Sets the window height from getRealHeight before redrawing the rows.
		super.setData(data);
		setHeight(getRealHeight(getContentView().getContext()));
		adapter.notifyDataSetChanged();
	}

	@Override
	public void dismiss() {
		// Returns the activity to full alpha; the cast requires an Activity context.
		UIUtil.setDimAlpha((Activity) getContentView().getContext(), 1.0f);
		super.dismiss();
	}

	@Override
	public void showAsDropDown(View anchor) {
		if (!anchor.isAttachedToWindow()) {
			return;
		}

		UIUtil.setDimAlpha((Activity) getContentView().getContext(), 0.6f);
		int[] location = new int[2];
		anchor.getLocationOnScreen(location);

		// space left below the anchor
		int minimizeInterval = UIUtil.dpToPx(5.0F);
		// Space below is screen height minus the navigation bar, anchor height and anchor top. The
		// list opens below only when that space is strictly larger, so 300px free for a 300px list
		// opens above.
		int heightOfYCoord = UIUtil.getScreenHeight(anchor.getContext()) - UIUtil.getNavigationBarHeight((Activity) anchor.getContext()) - anchor.getHeight() - location[1];
		int adaptHeight = getRealHeight(anchor.getContext());
		if (heightOfYCoord > adaptHeight) {
			mBubbleLayout.setArrowDirection(ArrowDirection.TOP_CENTER);
			super.showAsDropDown(anchor, (anchor.getWidth() - (getItemWidth(anchor.getContext()) + 2 * mBubbleLayout.getShadowSize())) / 2, -minimizeInterval);
		} else {//show list popup on the top.
			mBubbleLayout.setArrowDirection(ArrowDirection.BOTTOM_CENTER);
			super.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] + ((anchor.getWidth() - (getItemWidth(anchor.getContext()) + 2 * mBubbleLayout.getShadowSize())) / 2), location[1] + minimizeInterval - getRealHeight(anchor.getContext()));
		}


		// Matching is exact and case-sensitive on labels, so an anchor showing any other text
		// clears every mark.
		if (anchor instanceof TextView) {
			//show check on  selected item.
			String status = ((TextView) anchor).getText().toString();
			for (OrderTypeItem item : mData) {
				if (item.label.equals(status)) {
					item.setSelected(true);
				} else {
					item.setSelected(false);
				}
			}
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * A condition item has code LMT like a plain limit order, so isLimit is true for both and only
	 * conditionCode tells them apart. conditionCode stays null for price types.
	 */
	public static class OrderTypeItem implements Serializable {

		public OrderTypeItem(String code, String label) {
			this.code = code;
			this.label = label;
		}

		/**
		 * Unknown price codes get the market-order label but keep their own code, so isMarket
		 * stays false for them.
		 */
		public static OrderTypeItem ofPriceType(String priceType) {
			int priceLabel;
			switch (priceType) {
				case "AL":
					priceLabel = R.string.compete_limit_price_order;
					break;
				case "AM":
					priceLabel = R.string.compete_price_order;
					break;
				case "LMT":
					priceLabel = R.string.limit_price_order;
					break;
				case "SP":
					priceLabel = R.string.special_limit_price_order;
					break;
				case "ELMT":
					priceLabel = R.string.enhance_limit_price_order;
					break;
				case "MKT":
				default:
					priceLabel = R.string.market_price_order;
					break;
			}
			return new OrderTypeItem(priceType, ResUtils.getString(priceLabel));
		}

		/**
		 * Unknown condition codes get the label of 30 but keep their own code, so isCondition,
		 * isTwoWayLimit and getUrl treat them as a plain order.
		 */
		public static OrderTypeItem ofCondition(String conditionCode) {
			int priceLabel;
			switch (conditionCode) {
				case "31":
					priceLabel = R.string.condition_falls_to_trigger_price_ayers;
					break;
				case "32":
					priceLabel = R.string.condition_stop_loss_call_ayers;
					break;
				case "33":
					priceLabel = R.string.condition_twoway_limit_order_ayers;
					break;
				case "40":
					priceLabel = R.string.condition_rises_to_trigger_price_hs;
					break;
				case "41":
					priceLabel = R.string.condition_falls_to_trigger_price_hs;
					break;
				case "42":
					priceLabel = R.string.condition_stop_loss_call_hs;
					break;
				case "43":
					priceLabel = R.string.condition_twoway_limit_order_hs;
					break;
				case "30":
				default:
					priceLabel = R.string.condition_rises_to_trigger_price_ayers;
					break;
			}
			OrderTypeItem ret = new OrderTypeItem("LMT", ResUtils.getString(priceLabel));
			ret.setConditionCode(conditionCode);
			return ret;
		}

		public String getConditionCode() {
			return conditionCode;
		}

		/**
		 * True only for 33 and 43, the codes buildItems drops when orderSide is 1.
		 */
		public boolean isTwoWayLimit() {
			return Objects.equals(conditionCode, "33") || Objects.equals(conditionCode, "43");
		}

		public String getLabel() {
			return label;
		}

		public boolean isLimit() {
			return "LMT".equals(code);
		}

		public void setSelected(boolean selected) {
			this.selected = selected;
		}

		public boolean isMarket() {
			return "MKT".equals(code);
		}

		public String getCode() {
			return code;
		}

		/**
		 * True for exactly the eight codes buildItems can add; the null code of a price-type item
		 * gives false.
		 */
		public boolean isCondition() {
			return "30".equals(conditionCode) || "31".equals(conditionCode) || "32".equals(conditionCode) || "33".equals(conditionCode) ||
					"40".equals(conditionCode) || "41".equals(conditionCode) || "42".equals(conditionCode) || "43".equals(conditionCode);
		}

		public void setConditionCode(String conditionCode) {
			this.conditionCode = conditionCode;
		}

		/**
		 * Codes 30 to 33 and codes 40 to 43 each map to their own page key, and every other item,
		 * price types included, maps to the plain order key. All three paths are relative.
		 */
		public String getUrl() {
			if ("30".equals(conditionCode) || "31".equals(conditionCode) || "32".equals(conditionCode) || "33".equals(conditionCode)) {
				return "/webapp/market/generator.html?key=AyersConOrder&intel_source=1";
			} else if ("40".equals(conditionCode) || "41".equals(conditionCode) || "42".equals(conditionCode) || "43".equals(conditionCode)) {
				return "/webapp/market/generator.html?key=HSConOrder&intel_source=1";
			} else {
				return "/webapp/market/generator.html?key=Order&intel_source=1";
			}
		}

		public boolean isSelected() {
			return selected;
		}

		String code;
		String conditionCode;
		String label;
		boolean selected;
	}


	class OrderTypeAdapter extends RecyclerView.Adapter<OrderTypeAdapter.OrderTypeViewHolder> {
		@Override
		public int getItemCount() {
			return mData.size();
		}

		@NonNull
		@Override
		public OrderTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
			View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_type_pop, parent, false);
			return new OrderTypeViewHolder(itemView);
		}

		@Override
		public void onBindViewHolder(@NonNull OrderTypeViewHolder holder, int position) {
			holder.nameView.setSelected(mData.get(position).isSelected());
			holder.nameView.setText(mData.get(position).getLabel());
			// The tap reports the item and closes the popup only when a callback is set; otherwise
			// the popup stays open.
			holder.itemView.setOnClickListener(v -> {
				if (mCallback != null) {
					mCallback.onItemSelected(position, mData.get(position));
					dismiss();
				}
			});
		}

		class OrderTypeViewHolder extends RecyclerView.ViewHolder {
			TextView nameView;


			public OrderTypeViewHolder(View itemView) {
				super(itemView);
				nameView = itemView.findViewById(R.id.notice_name_tv);
			}
		}
	}
}
