/*
 * Offers the order expiry codes DAY, GTD, GTC, FOK and FAK for a market and an order type picked
 * in OrderTypePopup, and shows them as a bubble list anchored to a view. updateItems refills the
 * shared mData list, and returns true, only when the market, order code, condition code or
 * enhanced flag differ from the last call. setData resizes the window and redraws the rows.
 * showAsDropDown dims the host activity, places the bubble and marks the row matching the anchor's
 * text. A row tap hands its ExpiryItem to mCallback and closes the popup.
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

public class ExpiryDatePopup extends BubbleListPopup<ExpiryDatePopup.ExpiryItem> {

	/**
	 * Key from the last call that rebuilt the list; null at first, and since the built key is
	 * never null, the first call always rebuilds.
	 */
	private String lastKey;

	private ExpiryDateAdapter adapter;
	private Context context;

	public ExpiryDatePopup(Context context) {
		super(context);
		this.context = context;
		adapter = new ExpiryDateAdapter();
		mRecyclerView.setAdapter(adapter);


		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams.leftMargin = UIUtil.dpToPx(18.0F);
		layoutParams.rightMargin = UIUtil.dpToPx(18.0F);
		mBubbleLayout.setLayoutParams(layoutParams);
	}

	/**
	 * Returns GTC for any crypto market and DAY for every other market.
	 */
	public static ExpiryItem defaultExpiry(String market, OrderTypePopup.OrderTypeItem orderType, boolean isEnhancedHk) {
		if (MarketUtils.INSTANCE.isCryptoMarket(market)) {
			return ExpiryItem.of("GTC");
		} else {
			return ExpiryItem.of("DAY");
		}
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
	 * Returns false and leaves mData as it was when the key matches the last call. Otherwise it
	 * clears and refills mData and returns true, even when nothing was added, as for an HK MKT
	 * order. The adapter is not notified here.
	 */
	public boolean updateItems(String market, OrderTypePopup.OrderTypeItem orderType, boolean isEnhancedHk) {
		String orderCode = orderType.getCode();
		// A null condition code joins as the text null, so a plain HK limit order gives
		// hkLMTnullfalse and the same order with the enhanced flag gives hkLMTnulltrue.
		String key = market + orderCode + orderType.getConditionCode()+isEnhancedHk;
		if (!isKeyChanged(key)) {
			return false;
		}
		lastKey = key;
		mData.clear();
		// Enhanced HK trading offers only DAY, before any feature flag or order type is checked.
		if ("hk".equalsIgnoreCase(market) && isEnhancedHk) {
			mData.add(ExpiryItem.of("DAY"));
			return true;
		}

		FeatureConfig featureStrategy = SingleManager.getFeatureStrategy();
		// Condition orders get DAY regardless of flags, plus GTD when the condition GTD feature is
		// on.
		if (orderType.isCondition()) {
			mData.add(ExpiryItem.of("DAY"));
			if (featureStrategy.supportsFeature(FeatureType.CONDITION_GTDORDER)) {
				mData.add(ExpiryItem.of("GTD"));
			}
		} else {
			boolean day = featureStrategy.supportsFeature(FeatureType.ORDER_TIME_DAY);
			boolean fok = featureStrategy.supportsFeature(FeatureType.ORDER_TIME_FOK);
			boolean fak = featureStrategy.supportsFeature(FeatureType.ORDER_TIME_FAK);
			boolean gtd = featureStrategy.supportsFeature(FeatureType.ORDER_TIME_GTD);
			boolean gtc = featureStrategy.supportsFeature(FeatureType.ORDER_TIME_GTC);

			// In HK only ELMT, LMT and SP get expiries, added in the order DAY, FOK, FAK, GTD,
			// GTC; AM, AL and MKT leave the list empty.
			if ("hk".equalsIgnoreCase(market) && ("ELMT".equalsIgnoreCase(orderCode) || "LMT".equalsIgnoreCase(orderCode) || "SP".equalsIgnoreCase(orderCode))) {
				if (day) {
					mData.add(ExpiryItem.of("DAY"));
				}
				if (fok) {
					mData.add(ExpiryItem.of("FOK"));
				}
				if (fak) {
					mData.add(ExpiryItem.of("FAK"));
				}
				if (gtd) {
					mData.add(ExpiryItem.of("GTD"));
				}
				if (gtc) {
					mData.add(ExpiryItem.of("GTC"));
				}
			}
			// US and A-share markets list expiries only for LMT, with the same flag checks and
			// order as HK.
			if ("us".equalsIgnoreCase(market) && "LMT".equalsIgnoreCase(orderCode)) {
				if (day) {
					mData.add(ExpiryItem.of("DAY"));
				}
				if (fok) {
					mData.add(ExpiryItem.of("FOK"));
				}
				if (fak) {
					mData.add(ExpiryItem.of("FAK"));
				}
				if (gtd) {
					mData.add(ExpiryItem.of("GTD"));
				}
				if (gtc) {
					mData.add(ExpiryItem.of("GTC"));
				}
			}
			if (MarketUtils.INSTANCE.isAShareMarket(market) && "LMT".equalsIgnoreCase(orderCode)) {
				if (day) {
					mData.add(ExpiryItem.of("DAY"));
				}
				if (fok) {
					mData.add(ExpiryItem.of("FOK"));
				}
				if (fak) {
					mData.add(ExpiryItem.of("FAK"));
				}
				if (gtd) {
					mData.add(ExpiryItem.of("GTD"));
				}
				if (gtc) {
					mData.add(ExpiryItem.of("GTC"));
				}
			}

			// Crypto choices ignore the feature flags: LMT gets GTC then FAK, and MKT gets GTC
			// alone.
			if (MarketUtils.INSTANCE.isCryptoMarket(market)) {
				if ("LMT".equalsIgnoreCase(orderCode)) {
					mData.add(ExpiryItem.of("GTC"));
					mData.add(ExpiryItem.of("FAK"));
				}
				if ("MKT".equalsIgnoreCase(orderCode)) {
					mData.add(ExpiryItem.of("GTC"));
				}
			}
		}
		return true;
	}
	private boolean isKeyChanged(String fullCode) {
		return !TextUtils.equals(lastKey, fullCode);
	}

	@Override
	protected void initItemData(Context context) {
		mData = new ArrayList<>();
	}

	@Override
	public void setData(List<ExpiryItem> data) {
		// After the base class takes the list, the window height is set from getRealHeight and the
		// rows are redrawn.
		super.setData(data);
		setHeight(getRealHeight(getContentView().getContext()));
		adapter.notifyDataSetChanged();
	}

	@Override
	public void dismiss() {
		// Undoes the 0.6 dim applied on show; the cast needs the content view to carry an Activity
		// context.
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
		// Example: a 2000px screen, a 100px navigation bar and a 50px anchor with its top at
		// 1500px leave 350px below. A 400px list then opens above, and a 300px list opens below.
		int heightOfYCoord = UIUtil.getScreenHeight(anchor.getContext()) - UIUtil.getNavigationBarHeight((Activity) anchor.getContext()) - anchor.getHeight() - location[1];
		int adaptHeight = getRealHeight(anchor.getContext());

		if (heightOfYCoord > adaptHeight) {
			mBubbleLayout.setArrowDirection(ArrowDirection.TOP_CENTER);
			// The x offset centers a bubble of item width plus both shadows under the anchor. With
			// a 300px anchor, a 300px item width and a 10px shadow it is (300 - 320) / 2 = -10.
			// The y offset lifts the bubble 5dp toward the anchor.
			super.showAsDropDown(anchor, (anchor.getWidth() - (getItemWidth(anchor.getContext()) + 2 * mBubbleLayout.getShadowSize())) / 2, -minimizeInterval);
		} else {//show list popup on the top.
			mBubbleLayout.setArrowDirection(ArrowDirection.BOTTOM_CENTER);
			// Here y is the anchor top plus 5dp minus the list height, so the bubble's bottom
			// overlaps the anchor by 5dp. x adds the same centering offset to the anchor's left
			// edge.
			super.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] + ((anchor.getWidth() - (getItemWidth(anchor.getContext()) + 2 * mBubbleLayout.getShadowSize())) / 2), location[1] + minimizeInterval - getRealHeight(anchor.getContext()));
		}

		// The item whose label equals the anchor text exactly is marked and every other one is
		// cleared, so with no match nothing is marked.
		if (anchor instanceof TextView) {
			//show check on selected item.
			String status = ((TextView) anchor).getText().toString();
			for (ExpiryItem item : mData) {
				if (item.label.equals(status)) {
					item.setSelected(true);
				} else {
					item.setSelected(false);
				}
			}
			adapter.notifyDataSetChanged();
		}
	}

	public static class ExpiryItem implements Serializable {

		public ExpiryItem(String code, String label) {
			this.code = code;
			this.label = label;
		}

		/**
		 * Unknown codes fall back to the DAY label but keep their own code, so of("XYZ") has code
		 * XYZ and the day label.
		 */
		public static ExpiryItem of(String expiryCode) {
			int label;
			switch (expiryCode) {
				case "GTD":
					label = R.string.good_till_date;
					break;
				case "GTC":
					label = R.string.good_till_cancelled;
					break;
				case "FOK":
					label = R.string.good_fok;
					break;
				case "FAK":
					label = R.string.good_fak;
					break;
				case "DAY":
				default:
					label = R.string.good_for_the_day;
					break;
			}
			return new ExpiryItem(expiryCode, ResUtils.getString(label));
		}

		public String getCode() {
			return code;
		}

		public String getLabel() {
			return label;
		}

		public void setSelected(boolean selected) {
			this.selected = selected;
		}

		public boolean isSelected() {
			return selected;
		}

		String code;
		String label;
		boolean selected;
	}


	private class ExpiryDateAdapter extends RecyclerView.Adapter<ExpiryDateAdapter.ExpiryDateViewHolder> {
		@Override
		public int getItemCount() {
			return mData.size();
		}

		@NonNull
		@Override
		public ExpiryDateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
			View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_expiry_date_pop, parent, false);
			return new ExpiryDateViewHolder(itemView);
		}

		@Override
		public void onBindViewHolder(@NonNull ExpiryDateViewHolder holder, int position) {
			holder.nameView.setSelected(mData.get(position).isSelected());
			holder.nameView.setText(mData.get(position).getLabel());
			// Without a callback a tap does nothing and the popup stays open; with one, the item
			// is reported and then dismiss restores the dim.
			holder.itemView.setOnClickListener(v -> {
				if (mCallback != null) {
					mCallback.onItemSelected(position, mData.get(position));
					dismiss();
				}
			});
		}

		class ExpiryDateViewHolder extends RecyclerView.ViewHolder {
			TextView nameView;

			public ExpiryDateViewHolder(View itemView) {
				super(itemView);
				nameView = itemView.findViewById(R.id.notice_name_tv);
			}
		}
	}

}
