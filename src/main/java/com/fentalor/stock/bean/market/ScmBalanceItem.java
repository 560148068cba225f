/*
 * Parses the ScmResponse entries coded HKSCSH and HKSCSZ into scaled doubles and binds them into a
 * header view, so parseResponse must run before bindViews. HKSCSH fills the sh balance, the sh
 * ratio and totalNetBuy; HKSCSZ fills the sz balance, the sz ratio and totalNetSell; other codes
 * are ignored. bindViews writes labels, values and ratio percentages under the layout_sh,
 * layout_sz and layout_all containers.
 */
package com.fentalor.stock.bean.market;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.api.response.ScmResponse;
import com.fentalor.stock.utils.ResUtils;
import com.yx.basic.common.GlobalConfig;
import com.yx.basic.utils.log.AppLogger;

import java.util.List;

import app.quote.calc.QuoteTextFormatter;
import app.util2.AppUtils2;
import app.util2.GsonHolder;

public class ScmBalanceItem extends TitledTag {
    private final String shCode = "HKSCSH";
    private final String szCode = "HKSCSZ";
    private double shBalance;
    private double szBalance;
    private double totalNetBuy;
    private double totalNetSell;
    private double shRatio;
    private double szRatio;

    public ScmBalanceItem() {
    }

    /**
     * Skips a null response, a null list and null entries. A code that is absent leaves that side
     * at its previous value (0 for a new item), and if a code repeats, the later entry wins.
     */
    public void parseResponse(ScmResponse response) {
        if (response == null) {
            return;
        }
       List<ScmResponse.ListBean> list = response.list;
        if (list==null){
            return;
        }
        for (ScmResponse.ListBean scmResponseListData : list) {
            if (scmResponseListData==null){
                continue;
            }
            if (TextUtils.equals(scmResponseListData.code, shCode)) {
                // Amounts are scaled by 10^priceBase, so posAmt 123456 with priceBase 2 gives
                // 1234.56. The ratio is posAmt as a percent of thresholdAmount, so 250 of 1000
                // gives 25.0, and it stays 0 when the threshold is 0.
                shBalance = scmResponseListData.posAmt / (Math.pow(10, scmResponseListData.priceBase));
                shRatio = scmResponseListData.thresholdAmount == 0 ? 0 : ((scmResponseListData.posAmt * 100.0) / scmResponseListData.thresholdAmount);
                totalNetBuy = scmResponseListData.netTurnover / (Math.pow(10, scmResponseListData.priceBase));
            } else if (TextUtils.equals(scmResponseListData.code, szCode)) {
                szBalance = scmResponseListData.posAmt / (Math.pow(10, scmResponseListData.priceBase));
                szRatio = scmResponseListData.thresholdAmount == 0 ? 0 : ((scmResponseListData.posAmt * 100.0) / scmResponseListData.thresholdAmount);
                totalNetSell = scmResponseListData.netTurnover / (Math.pow(10, scmResponseListData.priceBase));
            }
        }
    }

    /**
     * header must contain each container and child id looked up here; otherwise the chained
     * findViewById call throws. The item is logged as JSON first.
     */
    public void bindViews( View header) {
        AppLogger.logError("SCMDATA", GsonHolder.getGson().toJson(this));
        final TextView shLabel = (header.findViewById(R.id.layout_sh)).findViewById(R.id.tv_title);
        shLabel.setText(R.string.sh_stock_all_balance);
        final TextView szLabel = (header.findViewById(R.id.layout_sz)).findViewById(R.id.tv_title);
        szLabel.setText(R.string.sz_stock_all_balance);

        final TextView totalLabel = (header.findViewById(R.id.layout_all)).findViewById(R.id.title_first);
        totalLabel.setText(R.string.sh_shares_all);

        final TextView totalLabel2 = (header.findViewById(R.id.layout_all)).findViewById(R.id.title_second);
        totalLabel2.setText(R.string.sz_shares_all);

        final TextView shValue = (header.findViewById(R.id.layout_sh)).findViewById(R.id.tv_value_first);

        final TextView shRatio = (header.findViewById(R.id.layout_sh)).findViewById(R.id.tv_value_second);
        // A ratio of exactly 0, including the zero-threshold case, displays as "--"; any other
        // ratio goes through formatFixed with 2 and gets a percent sign.
        shRatio.setText(this.shRatio == 0 ? "--" : AppUtils2.formatFixed(2, this.shRatio) + "%");

        final TextView szValue = (header.findViewById(R.id.layout_sz)).findViewById(R.id.tv_value_first);
        // The branch below writes this cell again, so that branch decides what the sz value
        // finally shows.
        szValue.setText(ResUtils.getFormattedString(R.string.prefix_yi, AppUtils2.formatStorageMb(szBalance)));

        final TextView szRatio = (header.findViewById(R.id.layout_sz)).findViewById(R.id.tv_value_second);
        szRatio.setText(this.szRatio == 0 ? "--" : AppUtils2.formatFixed(2, this.szRatio) + "%");

        // 3 is the environment type that shows raw amounts
        if (GlobalConfig.getEnvironmentType() == 3) {
            shValue.setText(QuoteTextFormatter.formatAmount(shBalance));
            szValue.setText(QuoteTextFormatter.formatAmount(szBalance));
            ((TextView) (header.findViewById(R.id.layout_all)).findViewById(R.id.tv_value_first)).setText(QuoteTextFormatter.formatAmount(totalNetBuy));
            ((TextView) (header.findViewById(R.id.layout_all)).findViewById(R.id.tv_value_second)).setText(QuoteTextFormatter.formatAmount(totalNetSell));
        } else {
            // Only the totals get an explicit "-" prefix when negative, placed before the
            // formatStorageMb output.
            shValue.setText(ResUtils.getFormattedString(R.string.prefix_yi, AppUtils2.formatStorageMb(shBalance)));
            szValue.setText(ResUtils.getFormattedString(R.string.prefix_yi, AppUtils2.formatStorageMb(szBalance)));
            ((TextView) (header.findViewById(R.id.layout_all)).findViewById(R.id.tv_value_first)).setText(ResUtils.getFormattedString(R.string.prefix_yi, (totalNetBuy < 0 ? "-" : "") + AppUtils2.formatStorageMb(totalNetBuy)));
            ((TextView) (header.findViewById(R.id.layout_all)).findViewById(R.id.tv_value_second)).setText(ResUtils.getFormattedString(R.string.prefix_yi, (!(totalNetSell < 0) ? "" : "-") + AppUtils2.formatStorageMb(totalNetSell)));
        }
        ((TextView) (header.findViewById(R.id.layout_all)).findViewById(R.id.tv_value_first)).setTextColor(QuoteTextFormatter.getSignColor(totalNetBuy));
        ((TextView) (header.findViewById(R.id.layout_all)).findViewById(R.id.tv_value_second)).setTextColor(QuoteTextFormatter.getSignColor(totalNetSell));
    }
}
