/*
 * Builds a full-width sheet with one centred row per QtyAndCharge option of the IPO. Each row
 * shows the shares, the amount to two decimals and the currency, and the rows sit in a ScrollView
 * so a long list scrolls. A row that fails the payment check is disabled, and the row that is the
 * same object as current is marked selected. Tapping a row reports its option to the listener and
 * closes the popup.
 */
package ui.tradeday;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.api.bean.CaptitalAccountInfo;
import com.fentalor.stock.module.quote.api.bean.IpoInfo;
import com.fentalor.stock.utils.StockUtils;

import java.util.Locale;

import app.util2.AppUtils2;

/**
 * Bottom sheet of the lots an IPO can be applied for. With cash payment ("1") a lot is offered
 * only while its amount plus the booking fee fits the available cash; with financing ("2") every
 * selectable lot is offered.
 */
public class ChargePickerPopup extends PopupWindow {

    public interface OnChargeSelected {
        void onChargeSelected(IpoInfo.QtyAndCharge option);
    }

    /**
     * Read when a row is tapped, not when rows are built, so it may be set after construction;
     * while it is null a tap only dismisses.
     */
    private OnChargeSelected onChargeSelected;

    public ChargePickerPopup(Context context, IpoInfo ipoInfo, CaptitalAccountInfo accountInfo,
                             IpoInfo.QtyAndCharge current, double availableCash, String payMode) {
        super(context);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        String currency = StockUtils.getCurrencyName(context, ipoInfo.getMoneyType());
        // 16 dp in pixels, cut down to an int: density 2.0 gives 32, density 1.5 gives 24.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        // A null option list leaves the sheet empty.
        if (ipoInfo.getQtyAndCharges() != null) {
            for (IpoInfo.QtyAndCharge option : ipoInfo.getQtyAndCharges()) {
                TextView item = new TextView(context);
                item.setPadding(padding, padding, padding, padding);
                item.setGravity(Gravity.CENTER);
                item.setText(String.format(Locale.ENGLISH, context.getString(R.string.subscribe_money_text),
                        option.getShared_applied(), AppUtils2.formatFixed(2, option.getApplied_amount()), currency));
                // Any payMode other than "2" needs amount plus fee within the cash: amount 5000
                // and fee 100 pass with 5100 available and fail with 5099.
                boolean enabled = option.isSelectable()
                        && ("2".equals(payMode) || option.getApplied_amount() + ipoInfo.getBookingFee() <= availableCash);
                item.setEnabled(enabled);
                // Compares references, so an equal copy of the current option is not highlighted.
                item.setSelected(option == current);
                item.setOnClickListener(v -> {
                    if (onChargeSelected != null) {
                        onChargeSelected.onChargeSelected(option);
                    }
                    dismiss();
                });
                list.addView(item);
            }
        }
        ScrollView content = new ScrollView(context);
        content.addView(list);
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    public void setOnChargeSelected(OnChargeSelected onChargeSelected) {
        this.onChargeSelected = onChargeSelected;
    }
}
