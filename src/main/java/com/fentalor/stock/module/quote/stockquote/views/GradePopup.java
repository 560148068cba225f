/*
 * Shows a bubble dropdown of quote levels as integers (1, 5 or 10) and reports the tapped level.
 * updateGrades chooses which levels a quote may use from its market, its instrument type, the
 * user's Hong Kong quote permission and the admin flag. It then preselects either 1 or a level
 * saved per market. GradeAdapter renders mData and marks the entry equal to selectedGrade as
 * selected. On a tap it stores that entry, dismisses the popup and then calls the callback.
 * showAsDropDown centers the bubble horizontally on the anchor and puts it below or above,
 * depending on the space left.
 */
package com.fentalor.stock.module.quote.stockquote.views;

import bubble.ArrowDirection;
import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.yx.basic.common.SingleManager;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;

import app.quote.calc.QuoteTextFormatter;

import app.util2.SharedPrefsHolder;

import java.util.Arrays;
import java.util.List;

import app.util2.UIUtil;

/**
 * 级别弹窗
 */
public class GradePopup extends BubbleListPopup<Integer> {

    private final GradeAdapter gradeAdapter = new GradeAdapter();
    private int selectedGrade;

    public GradePopup(Context context, int grade) {
        super(context);
        mRecyclerView.setAdapter(gradeAdapter);
        mBubbleLayout.setArrowDirection(ArrowDirection.TOP_CENTER);
        selectedGrade = grade;
    }

    /**
     * True only for a Hong Kong stock when the user's Hong Kong quote permission equals 2. Such
     * quotes are limited to level 1, as US ones are.
     */
    private boolean isHkLevel1Quote(QuoteInfo quoteInfo) {
        return QuoteTextFormatter.isHKStock(quoteInfo)
                && SingleManager.getUserInfo().getHKQuotePermission() == 2;
    }

    /**
     * Branch order matters. US stocks, US options and level-1 Hong Kong quotes get only [1], even
     * when admin is true. Hong Kong level-2 or depth quotes get [1, 5]. Only the remaining quotes
     * consult admin, getting [5, 10] or [1, 5, 10]. admin is unboxed only on that branch, so a
     * null admin there throws NullPointerException.
     */
    public void updateGrades(QuoteInfo quoteInfo, Boolean admin) {
        if (QuoteTextFormatter.isUSStock(quoteInfo)
                || QuoteTextFormatter.isUSOption(quoteInfo)
                || isHkLevel1Quote(quoteInfo)) {
            // 美股一档，美股做市商，港股1档
            setData(Arrays.asList(1));
        } else if (QuoteTextFormatter.isHkLevel2Quote(quoteInfo) || QuoteTextFormatter.isHkDepthQuote(quoteInfo)) {
            // 港股2档
            setData(Arrays.asList(1, 5));
        } else if (admin) {
            setData(Arrays.asList(5, 10));
        } else {
            setData(Arrays.asList(1, 5, 10));
        }

        int grade5 = 5;
        // 美股不记忆，港股一档不记忆，因为这两者都是只能选1档
        boolean needMemory = !QuoteTextFormatter.isUSStock(quoteInfo) && !QuoteTextFormatter.isUSOption(quoteInfo) && !isHkLevel1Quote(quoteInfo);
        if (needMemory) {
            grade5 = SharedPrefsHolder.getPrefs().getInt("key_stall_grade_" + quoteInfo.getStock().getMarket(), 5);
        } else {
            grade5 = 1;
        }
        // setSelectValue only stores the value. The selected marks follow it when rows are next
        // bound.
        setSelectValue(grade5);
    }

    @Override
    protected int getItemHeight(Context context) {
        return UIUtil.dpToPx(40f);
    }

    @Override
    protected int getItemWidth(Context context) {
        return UIUtil.dpToPx(44f);
    }

    public void initGrades(QuoteInfo quoteInfo) {
        updateGrades(quoteInfo, false);
    }

    @Override
    protected void initItemData(Context context) {
        // Arrays.asList returns a fixed-size list, so mData cannot grow in place.
        mData = Arrays.asList(1, 5, 10);
    }

    @Override
    public void setData(List<Integer> list) {
        super.setData(list);
        gradeAdapter.notifyDataSetChanged();
    }

    public void setSelectValue(int value) {
        selectedGrade = value;
    }

    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void showAsDropDown(View anchor) {
        if (mIsAlphaBack) {
            UIUtil.setDimAlpha((Activity) getContentView().getContext(), 0.8f);
        }
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // Opens below only when the space under the anchor, after the navigation bar, exceeds the
        // popup's real height. Otherwise it opens above with a bottom-centered arrow.
        if (UIUtil.getScreenHeight(anchor.getContext()) - UIUtil.getNavigationBarHeight((Activity) anchor.getContext()) - anchor.getHeight() - location[1] > getRealHeight(anchor.getContext())) {
            mBubbleLayout.setArrowDirection(ArrowDirection.TOP_CENTER);
            // The x offset centers the popup under the anchor, counting the popup's width as item
            // width plus shadow on both sides. For example, a 200px anchor, a 132px item and a 9px
            // shadow give (200 - 150) / 2 = 25px. The bubble drops 2dp below the anchor.
            super.showAsDropDown(anchor, (anchor.getWidth() - (getItemWidth(anchor.getContext()) + mBubbleLayout.getShadowSize() * 2)) / 2, UIUtil.dpToPx(2f));
        } else {
            mBubbleLayout.setArrowDirection(ArrowDirection.BOTTOM_CENTER);
            // Uses the same centering, added to the anchor's screen x, and ends the bubble 5dp
            // above the anchor's top.
            super.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] + (anchor.getWidth() - (getItemWidth(anchor.getContext()) + mBubbleLayout.getShadowSize() * 2)) / 2, location[1] - UIUtil.dpToPx(5f) - getRealHeight(anchor.getContext()));
        }
    }

    public GradePopup(Context context, int grade, ItemSelectCallback<Integer> callback) {
        this(context, grade);
        mCallback = callback;
    }

    class GradeAdapter extends RecyclerView.Adapter<GradeAdapter.GradeViewHolder> {

        @Override
        public int getItemCount() {
            return mData.size();
        }

        @NonNull
        @Override
        public GradeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_buysell_pop, parent, false);
            return new GradeViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull GradeViewHolder holder, final int position) {
            // The int operand forces unboxing, so the comparison is by value.
            holder.label.setSelected(selectedGrade == mData.get(position));
            holder.label.setText(String.valueOf(mData.get(position)));
            // The listener sits on the label rather than the whole row, and dismiss runs before
            // the callback.
            holder.label.setOnClickListener(v -> {
                selectedGrade = mData.get(position);
                gradeAdapter.notifyDataSetChanged();
                dismiss();
                if (mCallback != null) {
                    mCallback.onItemSelected(position, mData.get(position));
                }
            });
        }

        class GradeViewHolder extends RecyclerView.ViewHolder {
            TextView label;
            public GradeViewHolder(View itemView) {
                super(itemView);
                label = itemView.findViewById(R.id.buysell_number_tv);
            }
        }
    }
}
