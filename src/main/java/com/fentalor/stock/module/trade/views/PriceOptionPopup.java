/*
 * Shows a bubble popup that lists price-type choices for a trade form and marks the one picked.
 * Each builder method refills the shared mData list, which the inner adapter reads directly. Each
 * builder picks entries by flags, by market and, for loadOptions, by quote permission. A row click
 * reports the option through mCallback, marks it selected by code and dismisses. showAsDropDown
 * places the bubble below the anchor when it fits and above it otherwise.
 */
package com.fentalor.stock.module.trade.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.views.BubbleListPopup;
import com.fentalor.stock.utils.ResUtils;
import com.yx.basic.common.SingleManager;

import app.quote.calc.QuoteTextFormatter;
import app.util2.UIUtil;

import bubble.ArrowDirection;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Rows are PriceOption values; mRecyclerView, mBubbleLayout, mData and mCallback come from the
 * base popup.
 */
public class PriceOptionPopup extends BubbleListPopup<PriceOptionPopup.PriceOption> {
    private Context context;
    private OptionAdapter2 adapter;

    /**
     * The arrow starts at TOP_CENTER, and the list is first built for the market with every
     * optional flag false.
     */
    public PriceOptionPopup(Context context, String market) {
        super(context);
        this.context = context;
        adapter = new OptionAdapter2();
        mRecyclerView.setAdapter(adapter);
        mBubbleLayout.setArrowDirection(ArrowDirection.TOP_CENTER);
        initOptions(market);
    }

    /**
     * Stop-loss, profit-straight and contract are passed as false, so only the regular branch of
     * buildItems runs.
     */
    public void showOptions(String market, boolean isStallInstruction, boolean listedInHKD) {
        buildItems(market, isStallInstruction, false, false, listedInHKD, false);
    }

    @Override
    public void dismiss() {
        // Restores the window dim alpha to 1.0; the content view's context is cast to Activity, so
        // any other context throws ClassCastException.
        UIUtil.setDimAlpha((Activity) getContentView().getContext(), 1.0f);
        super.dismiss();
    }

    @Override
    protected int getItemHeight(Context context) {
        // This fixed width is also used to centre the bubble over the anchor in showAsDropDown.
        return UIUtil.dpToPx(40);
    }

    @Override
    protected int getItemWidth(Context context) {
        return UIUtil.dpToPx(56);
    }

    /**
     * Matching is by code rather than identity, so an option from fromCode selects the list entry
     * with the same code; option must be non-null.
     */
    public void selectOption(PriceOption option) {
        for (PriceOption item : mData) {
            item.setSelected(item.code.equals(option.code));
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Like buildItems, this replaces mData without notifying the adapter, so rows refresh only on
     * a later notify such as selectOption or setData.
     */
    public void loadOptions(String market) {
        mData.clear();
        mData.add(new PriceOption("5", ResUtils.getString(R.string.latest_price)));
        mData.add(new PriceOption("", ResUtils.getString(R.string.custom_price)));
        if (QuoteTextFormatter.isUnknownCode(SingleManager.getUserInfo().getQuotePermission(market))) {
            mData.add(new PriceOption("1", ResUtils.getString(R.string.follow_stall_buy_1)));
            mData.add(new PriceOption("3", ResUtils.getString(R.string.follow_stall_sell_1)));
        }
    }

    @Override
    protected void initItemData(Context context) {
        mData = new ArrayList<>();
    }

    @Override
    public void setData(List<PriceOption> data) {
        // The height is recomputed from getRealHeight after the base stores the new data, so the
        // popup is resized to the new list.
        super.setData(data);
        setHeight(getRealHeight(getContentView().getContext()));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showAsDropDown(View anchor) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // Space below equals screen height minus navigation bar, anchor height and anchor top;
        // e.g. 2000 − 100 − 100 − 1500 = 300 px, so a 320 px popup opens above instead.
        if (UIUtil.getScreenHeight(anchor.getContext()) - UIUtil.getNavigationBarHeight((Activity) anchor.getContext()) - anchor.getHeight() - location[1] > getRealHeight(anchor.getContext())) {
            mBubbleLayout.setArrowDirection(ArrowDirection.TOP_CENTER);
            // The x offset centres the bubble, whose width is the item width plus two shadows;
            // e.g. (300 − (168 + 2·9)) / 2 = 57 px.
            super.showAsDropDown(anchor, (anchor.getWidth() - (getItemWidth(anchor.getContext()) + 2 * mBubbleLayout.getShadowSize())) / 2, UIUtil.dpToPx(5));
        } else {
            mBubbleLayout.setArrowDirection(ArrowDirection.BOTTOM_CENTER);
            // Uses absolute screen coordinates; y is the anchor top plus 5dp minus the popup
            // height, so the bubble sits over the anchor.
            super.showAtLocation(anchor, 0,
                    location[0] + (anchor.getWidth() - (getItemWidth(anchor.getContext()) + 2 * mBubbleLayout.getShadowSize())) / 2,
                    location[1] + UIUtil.dpToPx(5) - getRealHeight(anchor.getContext()));
        }
        // Colour and shadow are applied on every show.
        mBubbleLayout.setBubbleColor(ResUtils.getColor(R.color.backgroundSecond));
        mBubbleLayout.setShadowSize(UIUtil.dpToPx(3));
        mBubbleLayout.setShadowColor(Color.parseColor("#3B000000"));
    }

    /**
     * Regular example: market "hk" with every flag false gives codes "2", "1", "0", "5", "3", "4";
     * market "us" gives "1", "0", "5", "3".
     */
    public void buildItems(String market, boolean isStallInstruction, boolean isStopLoss, boolean isProfitStraight, boolean listedInHKD, boolean isContract) {
        mData.clear();

        // The profit-straight branch adds the "" entry only when neither stop-loss nor
        // stall-instruction is set, then "0".
        if (isProfitStraight) {
            if (!isStopLoss && !isStallInstruction) {
                mData.add(new PriceOption("", ResUtils.getString(R.string.price)));
            }
            mData.add(new PriceOption("0", ResUtils.getString(R.string.latest_price)));
        } else {
            // The literal is compared first, so a null market counts as not "us".
            if (!"us".equals(market)) {
                mData.add(new PriceOption("2", ResUtils.getString(R.string.stock_detail_buy_five)));
            }
            mData.add(new PriceOption("1", ResUtils.getString(R.string.stock_detail_buy_one)));
            if (listedInHKD) {
                mData.add(new PriceOption("", ResUtils.getString(R.string.price)));
            }
            mData.add(new PriceOption("0", ResUtils.getString(R.string.latest_price)));
            if (!isStallInstruction && !isContract && ("hk".equals(market) || "us".equals(market))) {
                mData.add(new PriceOption("5", ResUtils.getString(R.string.market_price)));
            }
            mData.add(new PriceOption("3", ResUtils.getString(R.string.stock_detail_sell_one)));
            if (!"us".equals(market)) {
                mData.add(new PriceOption("4", ResUtils.getString(R.string.stock_detail_sell_five)));
            }
        }
    }

    public void initOptions(String market) {
        showOptions(market, false, false);
    }

    /**
     * Serializable so an option can travel with the object; code is what selection and fromCode
     * compare.
     */
    public static class PriceOption implements Serializable {
        String code;
        String title;
        boolean selected;

        public PriceOption(String code, String title) {
            this.code = code;
            this.title = title;
        }

        /**
         * Switching on a null code throws NullPointerException; any code other than "1", "3" or
         * "5" maps to the entry with code "".
         */
        public static PriceOption fromCode(String code) {
            switch (code) {
                case "1":
                    return new PriceOption("1", ResUtils.getString(R.string.follow_stall_buy_1));
                case "3":
                    return new PriceOption("3", ResUtils.getString(R.string.follow_stall_sell_1));
                case "5":
                    return new PriceOption("5", ResUtils.getString(R.string.latest_price));
                default:
                    return new PriceOption("", ResUtils.getString(R.string.custom_price));
            }
        }

        public String getCode() {
            return code;
        }

        public String getTitle() {
            return title;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        /**
         * Gives the label for a chosen option, which differs from title for "1", "3" and the
         * default case.
         */
        public String getDisplayTitle() {
            switch (code) {
                case "1":
                    return ResUtils.getString(R.string.title_stall_buy_1);
                case "3":
                    return ResUtils.getString(R.string.title_stall_sell_1);
                case "5":
                    return ResUtils.getString(R.string.latest_price);
                default:
                    return ResUtils.getString(R.string.price);
            }
        }
    }

    /**
     * Reads the outer mData directly, so it must be notified after every change to that list.
     */
    class OptionAdapter2 extends RecyclerView.Adapter<OptionAdapter2.OptionViewHolder> {

        @Override
        public int getItemCount() {
            return mData.size();
        }

        @NonNull
        @Override
        public OptionAdapter2.OptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stall_condtion_pop_v2, parent, false);
            return new OptionViewHolder(convertView);
        }

        @Override
        public void onBindViewHolder(@NonNull OptionViewHolder holder, int position) {
            holder.nameView.setSelected(mData.get(position).isSelected());
            String itemContent = mData.get(position).getTitle();
            holder.nameView.setText(itemContent);

            // The callback runs first, then selection and dismissal; without a callback the click
            // does nothing.
            holder.itemView.setOnClickListener(v -> {
                if (mCallback != null) {
                    mCallback.onItemSelected(position, mData.get(position));
                    selectOption(mData.get(position));
                    dismiss();
                }
            });
        }

        class OptionViewHolder extends RecyclerView.ViewHolder {
            TextView nameView;

            public OptionViewHolder(View view) {
                super(view);
                nameView = view.findViewById(R.id.notice_name_tv);
            }
        }
    }
}
