/*
 * Draws one depth row with a buy half and a sell half, each showing a price, a quantity, a
 * bracketed count and a position label, plus a background bar sized against a maximum. Callers
 * push data through setData. setData fills the text views, records the item in mOldData so the
 * next call can skip fields that have not changed, and registers click handlers again. The
 * five-argument overload also sets the 1-based position labels and the bar weights. A tap on
 * either half vibrates and passes the price text then shown on that half to the listener set
 * through setOnStallItemClick; the other setters only change colours, text size, visibility and
 * minimum widths.
 */
package com.fentalor.stock.cryptos;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentalor.stock.R;
import com.fentalor.stock.databinding.ViewDealGradeCryptosBinding;
import com.fentalor.stock.utils.ResUtils;
import com.fentalor.stock.views.ChangeAnimLayout;

import app.quote.PositionItemData;
import app.quote.PositionDataFormat;

import app.util2.UIUtil;

public class DealGradeView extends androidx.constraintlayout.widget.ConstraintLayout {


    /**
     * Item from the previous setData call; each PositionDataFormat comparison checks the new item
     * against it to decide whether a text view is rewritten.
     */
    private PositionItemData mOldData;

    private final ViewDealGradeCryptosBinding binding;
    private DealGradeViewClickListener mCallback;

    // 买入，卖出点击事件
    public interface DealGradeViewClickListener {
        // 点击卖出仓位
        void onFillSellPriceText(String sellPriceText);

        // 点击买入仓位
        void onFillBuyPriceText(String buyPriceText);
    }

    public DealGradeView(@NonNull Context context) {
        this(context, null);
    }

    public DealGradeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflates the binding's layout into this view as parent before initViews reads the
        // binding's children.
        binding = ViewDealGradeCryptosBinding.inflate(LayoutInflater.from(getContext()), this);
        initViews();
    }


    public ChangeAnimLayout mBuyAnim;
    public ChangeAnimLayout mSellAnim;

    private void initViews() {
        mBuyAnim = binding.dealBuyAnim;
        mSellAnim = binding.dealSellAnim;
        // Starting bar colours from resources; setColor replaces them.
        binding.buyBgView.setBackgroundColor(ResUtils.getColor(R.color.stall_sell_second));
        binding.sellBgView.setBackgroundColor(ResUtils.getColor(R.color.stall_buy_second));
    }


    public void setColor(@ColorInt int colorBuy, @ColorInt int colorSell) {
        binding.buyBgView.setBackgroundColor(colorBuy);
        binding.sellBgView.setBackgroundColor(colorSell);
    }


    public void setTextSize(int size) {
        // TextView.setTextSize(float) reads the value in sp.
        binding.tvBuyPrice.setTextSize(size);
        binding.tvBuyNum.setTextSize(size);
        binding.tvSellPrice.setTextSize(size);
        binding.tvSellNum.setTextSize(size);
        binding.tvBuyBrokerCount.setTextSize(size);
        binding.tvSellBrokerCount.setTextSize(size);
    }

    /**
     * @param depth             当前档位，从0开始，显示时加1
     * @param positionItemData  委托
     * @param maxVolumePrice    用于计算宽度比例的最大值
     * @param tickSize          用于计算价格颜色
     * @param originalPrecision 价格精度
     */
    @SuppressLint("SetTextI18n")
    public void setData(int depth,
                        PositionItemData positionItemData,
                        double maxVolumePrice,
                        double tickSize,
                        int originalPrecision) {
        setData(positionItemData, tickSize, originalPrecision);
        // depth is 0-based, so depth 0 shows "1".
        binding.tvBuyOrder.setText(depth + 1 + "");
        binding.tvSellOrder.setText(depth + 1 + "");
        // Runs after the texts are filled; the bar weights depend only on positionItemData and
        // maxVolumePrice.
        setBgWeight(positionItemData, maxVolumePrice);

    }


    /**
     * @param offer3Data   委托
     * @param tickSize     用于计算价格颜色
     * @param stallDigital 价格精度
     */
    public void setData(
            PositionItemData offer3Data,
            double tickSize,
            int stallDigital) {

        // Price colours are set on every call, while the texts below are rewritten only when their
        // paired comparison reports a change.
        binding.tvBuyPrice.setTextColor(PositionDataFormat.getBidTickOffset(offer3Data, tickSize));
        binding.tvSellPrice.setTextColor(PositionDataFormat.getAskTickOffset(offer3Data,
                tickSize));

        // 买入仓位报价。
        if (!PositionDataFormat.isSameAskVolume(offer3Data, mOldData)) {
            binding.tvBuyPrice.setText(PositionDataFormat.formatAskPrice(offer3Data,
                    stallDigital));
        }

        if (!PositionDataFormat.isSameBidAmount(offer3Data, mOldData)) {

            binding.tvSellPrice.setText(PositionDataFormat.formatBidPrice(offer3Data, stallDigital));

        }

        // 数量
        if (!PositionDataFormat.isSameAskAmount(offer3Data, mOldData)) {

            binding.tvBuyNum.setText(PositionDataFormat.formatAskUnit(offer3Data));
        }

        if (!PositionDataFormat.isSameBidVolume(offer3Data, mOldData)) {

            binding.tvSellNum.setText(PositionDataFormat.formatBidUnit(offer3Data));
        }

        // 经纪商数量
        if (!PositionDataFormat.isSameAskPrice(offer3Data, mOldData)) {

            // %3s left-pads to at least three characters, so a text of "5" becomes "(  5)" and
            // short counts keep one width.
            String brokerCount = String.format("(%3s)", PositionDataFormat.getAskVolumeText(offer3Data));
            binding.tvBuyBrokerCount.setText(brokerCount);
        }

        if (!PositionDataFormat.isSameBidPrice(offer3Data, mOldData)) {
            String brokerCount = String.format("(%3s)", PositionDataFormat.getBidVolumeText(offer3Data));
            binding.tvSellBrokerCount.setText(brokerCount);
        }
        // Stored only after all comparisons, so each comparison above sees the previous item.
        mOldData = offer3Data;
        // Listeners are set again on each call and read the price view at tap time, so they pass
        // the price shown then; with no listener a tap does nothing, not even vibrate.
        binding.layoutBuy.setOnClickListener((view) -> {
            if (mCallback != null) {
                Vibrator vibrator = (Vibrator) getContext().getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
                // 震动50毫秒
                vibrator.vibrate(50);
                mCallback.onFillBuyPriceText(binding.tvBuyPrice.getText().toString());
            }
        });

        binding.layoutSell.setOnClickListener((view) -> {
            if (mCallback != null) {
                Vibrator vibrator = (Vibrator) getContext().getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
                // 震动50毫秒
                vibrator.vibrate(50);
                mCallback.onFillSellPriceText(binding.tvSellPrice.getText().toString());
            }
        });
    }


    /**
     * With show false the name views become GONE and keep their old text.
     */
    public void showStallName(boolean show, String name) {
        if (show) {
            binding.tvUsBidName.setVisibility(VISIBLE);
            binding.tvUsSellName.setVisibility(VISIBLE);
            binding.tvUsBidName.setText(name);
            binding.tvUsSellName.setText(name);
        } else {
            binding.tvUsBidName.setVisibility(GONE);
            binding.tvUsSellName.setVisibility(GONE);
        }
    }

    public void setBrokerMinWidth(int dp) {
        // dp is converted to pixels because TextView.setMinWidth takes pixels.
        binding.tvBuyBrokerCount.setMinWidth(UIUtil.dpToPx(dp));
        binding.tvSellBrokerCount.setMinWidth(UIUtil.dpToPx(dp));
    }

    /**
     * 设置宽度比例
     *
     * @param bidAsk           深度
     * @param maxVolumePrice   最大值，不大于0时不显示背景
     */
    private void setBgWeight(PositionItemData bidAsk, double maxVolumePrice) {

        ConstraintLayout.LayoutParams buyParms = (LayoutParams) binding.viewBuyWeight.getLayoutParams();
        ConstraintLayout.LayoutParams sellParms = (LayoutParams) binding.viewSellWeight.getLayoutParams();

        buyParms.horizontalWeight = 0f;
        sellParms.horizontalWeight = 0f;

        ConstraintLayout.LayoutParams buyBgParms = (LayoutParams) binding.buyBgView.getLayoutParams();
        ConstraintLayout.LayoutParams sellBgParms = (LayoutParams) binding.sellBgView.getLayoutParams();
        buyBgParms.horizontalWeight = 1.0f;
        sellBgParms.horizontalWeight = 1.0f;
        // With max M and price p > 0 the spacer gets M / p - 1 and the bar 1, so the bar holds p /
        // M of the two weights; M = 200 and p = 50 give spacer 3 and bar 1, a quarter, and p = M
        // gives the bar all of it.
        if (maxVolumePrice > 0 && bidAsk != null) {
            if (bidAsk.getAskData().getPrice() > 0) {
                buyParms.horizontalWeight = (float) (maxVolumePrice / bidAsk.getAskData().getPrice() - 1);
            } else {
                // A non-positive price hides this side's bar by giving it weight 0 and the spacer
                // weight 1.
                buyParms.horizontalWeight = 1.0f;
                buyBgParms.horizontalWeight = 0.0f;
            }
            if (bidAsk.getBidData().getPrice() > 0) {
                sellParms.horizontalWeight = (float) (maxVolumePrice / bidAsk.getBidData().getPrice() - 1);
            } else {
                sellParms.horizontalWeight = 1.0f;
                sellBgParms.horizontalWeight = 0.0f;
            }

        } else {
            // No positive maximum or no data: both bars get weight 0 and both spacers weight 1.
            buyParms.horizontalWeight = 1.0f;
            sellParms.horizontalWeight = 1.0f;

            buyBgParms.horizontalWeight = 0.0f;
            sellBgParms.horizontalWeight = 0.0f;
        }
        // setLayoutParams is needed so the weights changed in place take effect in the next layout
        // pass.
        binding.viewBuyWeight.setLayoutParams(buyParms);
        binding.viewSellWeight.setLayoutParams(sellParms);
        binding.buyBgView.setLayoutParams(buyBgParms);
        binding.sellBgView.setLayoutParams(sellBgParms);
    }



    public void setOnStallItemClick(DealGradeViewClickListener callback) {
        mCallback = callback;
    }

    public void setShowBroker(boolean showBroker) {
        if (showBroker) {
            binding.tvBuyBrokerCount.setVisibility(VISIBLE);
            binding.tvSellBrokerCount.setVisibility(VISIBLE);
        } else {
            binding.tvBuyBrokerCount.setVisibility(GONE);
            binding.tvSellBrokerCount.setVisibility(GONE);
        }
    }

    /**
     * Shows or hides the 1-based position labels filled in setData.
     */
    public void setShowGrade(boolean showGrade) {
        if (showGrade) {
            binding.tvBuyOrder.setVisibility(VISIBLE);
            binding.tvSellOrder.setVisibility(VISIBLE);
        } else {
            binding.tvBuyOrder.setVisibility(GONE);
            binding.tvSellOrder.setVisibility(GONE);
        }
    }


}
