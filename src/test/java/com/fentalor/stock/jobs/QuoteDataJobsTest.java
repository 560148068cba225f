/*
 * Checks quote data on the crypto detail screen built by CryptosJobsTest.detail. One test waits
 * until the first deal-grade row matches the first level of the book the screen holds. The other
 * turns re-requests off through a private config field, reads the time of the quote the server now
 * gives, and waits for a newer quote that the price view shows. The config field is restored in
 * finally.
 */
package com.fentalor.stock.jobs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentalor.stock.R;
import com.fentalor.stock.cryptos.CryptoDetailActivity;
import com.yx.basic.model.quote.QuoteModelHelper;
import com.yx.basic.model.setting.api.entity.GlobalSetting;
import com.yx.basic.model.setting.api.entity.ParamConfig;
import com.yx.quote.conduct.http.api.StockID;
import com.yx.quote.domainmodel.model.quote.data.CryptosPositionQuoteData;
import com.yx.quote.domainmodel.model.quote.data.CryptosQuoteData;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;

import app.setting.GlobalSettingManager;

/** Quote data on the crypto detail: the stock info that brings the deal-grade book, and pushed quotes. */
@RunWith(RobolectricTestRunner.class)
public class QuoteDataJobsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Jobs.startServer();
    }

    @Test
    public void dealGradeShowsServedBook() throws Exception {
        CryptoDetailActivity a = CryptosJobsTest.detail();
        ViewGroup rows = CryptosJobsTest.view(a, R.id.ll_deal_item);
        // the first level: ask on the buy-price column, bid on the sell-price column, as the rows lay them out
        Jobs.waitUntil(() -> {
            // The quote the screen holds is read again on each try, since it can change while
            // waiting.
            CryptosPositionQuoteData.CryptosPositionItem l = CryptosJobsTest.shownQuote(a, rows).getCryptos_position_quote().getPosition_list().get(0);
            View row = rows.getChildAt(0);
            // Values are compared exactly, so they must parse back to the same doubles.
            return row != null && CryptosJobsTest.num(row, R.id.tv_buy_price) == l.getAsk_price() && CryptosJobsTest.num(row, R.id.tv_buy_num) == l.getAsk_size()
                    && CryptosJobsTest.num(row, R.id.tv_sell_price) == l.getBid_price() && CryptosJobsTest.num(row, R.id.tv_sell_num) == l.getBid_size();
        });
    }

    /** With re-requests off (quotes_resend_freq 0), a quote newer than the one served after the screen opened comes only by push. */
    @Test
    public void pushedQuoteUpdatesCryptoPrice() throws Exception {
        // Both fields are private and are reached by reflection on the shared settings instance.
        Field freq = ParamConfig.class.getDeclaredField("quotes_resend_freq"), setting = GlobalSettingManager.class.getDeclaredField("setting");
        freq.setAccessible(true);
        setting.setAccessible(true);
        ParamConfig config = ((GlobalSetting) setting.get(GlobalSettingManager.getInstance())).getParamConfig();
        int was = freq.getInt(config);
        // With a frequency of 0 the screen makes no re-requests.
        freq.setInt(config, 0);
        try {
            CryptoDetailActivity a = CryptosJobsTest.detail();
            TextView price = CryptosJobsTest.view(a, R.id.tv_price_now);
            Jobs.waitUntil(() -> price.length() > 0);
            // The time of the quote served after the screen opened; only a push can bring a later
            // one.
            long served = Jobs.await(QuoteModelHelper.getQuoteHttpLoader().queryCryptosRealtimes(List.of(new StockID("cryptoosl", "BTCUSDT"))))
                    .getData().getList().get(0).getCryptos_quote_data().getTime();
            Jobs.waitUntil(() -> {
                CryptosQuoteData q = CryptosJobsTest.shownQuote(a, price).getCryptos_quote_data();
                // Passes once a later quote is held and the price view shows its now value.
                return q.getTime() > served && Double.parseDouble(q.getNow()) == Double.parseDouble(price.getText().toString());
            });
        } finally {
            // Restored even on failure, as the config is shared by later tests.
            freq.setInt(config, was);
        }
    }
}
