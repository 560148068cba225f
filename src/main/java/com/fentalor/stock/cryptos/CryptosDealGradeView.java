/*
 * One row of a depth view, with a level number, two amounts and two prices taken from a
 * PositionItemData. setColor sets the two side backgrounds, and setData fills the texts, falling
 * back to dashes when data is null.
 */
package com.fentalor.stock.cryptos;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentalor.stock.databinding.ViewCryptosDealGradeBinding;
import com.fentalor.stock.utils.DensityUtils;

import app.quote.PositionDataFormat;
import app.quote.PositionItemData;

public class CryptosDealGradeView extends ConstraintLayout {
    private final ViewCryptosDealGradeBinding binding;

    public CryptosDealGradeView(Context context) {
        this(context, null);
    }

    public CryptosDealGradeView(Context context, @Nullable AttributeSet attr) {
        super(context, attr);
        binding = ViewCryptosDealGradeBinding.inflate(LayoutInflater.from(getContext()), this);
    }

    public void setColor(@ColorInt int bidColor, @ColorInt int askColor) {
        binding.bidLayout.setBackgroundColor(bidColor);
        binding.askLayout.setBackgroundColor(askColor);
    }

    public void setData(int index, PositionItemData data, double base, double baseZhangdie,
                        int risePriceColor, int fallPriceColor) {
        // The root height is forced to 24dp on every call.
        binding.getRoot().getLayoutParams().height = DensityUtils.dpToPx(24.0F);
        // The level shown is 1-based; for example, index 0 displays 1.
        binding.stallPosTv.setText(String.valueOf(index + 1));
        // Null data shows dashes, and both prices get the colour for a zero change.
        if (data == null) {
            binding.bidAmountTv.setText("--");
            binding.askAmountTv.setText("--");
            binding.askPriceTv.setText("--");
            binding.bidPriceTv.setText("--");
            binding.bidPriceTv.setTextColor(QuoteUtil.getQuoteTextColor(0.0));
            binding.askPriceTv.setTextColor(QuoteUtil.getQuoteTextColor(0.0));
            return;
        }
        binding.bidAmountTv.setText(PositionDataFormat.getAskName(data));
        binding.askAmountTv.setText(PositionDataFormat.getBidSymbol(data));
        binding.askPriceTv.setText(PositionDataFormat.getBidName(data));
        binding.bidPriceTv.setText(PositionDataFormat.getAskSymbol(data));
        // Price colours come from PositionDataFormat, with baseZhangdie passed as the reference
        // value.
        binding.bidPriceTv.setTextColor(PositionDataFormat.getBidTickOffset(data, baseZhangdie));
        binding.askPriceTv.setTextColor(PositionDataFormat.getAskTickOffset(data, baseZhangdie));
    }
}
