package com.fentalor.stock.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fentalor.stock.R;
import com.fentalor.stock.enter.MainActivity;
import com.fentalor.stock.module.quote.api.IPOLoader;
import com.fentalor.stock.module.quote.api.bean.IPO;
import com.fentalor.stock.module.quote.api.request.IPOListRequest;
import com.fentalor.stock.module.quote.market.NewStockCenterActivity;
import com.fentalor.stock.module.quote.market.NewStockSubscribeActivity;
import com.fentalor.stock.module.quote.market.NewStockSubscribeRecordActivity;
import com.fentalor.stock.module.quote.market.NewStockSubscribeRecordDetailActivity;
import com.fentalor.stock.module.quote.market.UsSubscribeConfirmActivity;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.views.DialogAuthInputView;
import com.google.gson.Gson;
import com.yx.basic.common.SingleManager;
import com.yx.basic.model.http.api.user.UserLoader;
import com.yx.basic.model.optstock.api.OptGetResponse;
import com.yx.basic.model.optstock.api.OptLoader;
import com.yx.quote.domainmodel.model.Stock;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.misavex.GotoIntentResolver;
import app.quote.optional.OptStockManager;
import app.quote.optional.OptionalStockHolder;

/**
 * The IPO centre on the stand-in's IPOs, dated in trading days from its clock (Monday 2024-05-06,
 * 10:30 in Hong Kong): each IPO shows in the tab that its dates put it in.
 */
@RunWith(RobolectricTestRunner.class)
public class IpoJobsTest {
    @BeforeClass
    public static void startServer() throws Exception {
        Jobs.startServer();
    }

    private MainActivity main;

    /** MainActivity is singleTask: a second route is opened from the one already open. */
    private NewStockCenterActivity center(String route) {
        if (main == null) main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(GotoIntentResolver.canOpen(main, "fentaLor-goto://" + route));
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(NewStockCenterActivity.class, intent).setup().get();
    }

    /** The page's list once the page shown has at least count rows. */
    private static RecyclerView rows(Activity screen, int page, int count) {
        ViewPager pager = screen.findViewById(R.id.view_pager);
        pager.setCurrentItem(page);
        RecyclerView list = ((FragmentPagerAdapter) pager.getAdapter()).getItem(page).requireView().findViewById(R.id.recycler_view);
        Jobs.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= count);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    private static List<String> codes(String market, int status) {
        List<String> codes = new ArrayList<>();
        for (IPO ipo : Jobs.await(new IPOLoader().getIPOList(new IPOListRequest(market, status))).getData()) codes.add(ipo.getStockCode());
        return codes;
    }

    @Test
    public void centreListsTheIposInTheTabsTheirDatesPutThemIn() {
        // Subscribing, closing soonest first: the one closing at noon today counts hours, the other days.
        NewStockCenterActivity center = center("ipo_center");
        RecyclerView subscribing = rows(center, 1, 2);
        assertEquals(2, subscribing.getAdapter().getItemCount());
        assertEquals("Tai O Textiles", text(subscribing, 0, R.id.stock_name_tv));
        assertEquals("02377.HK", text(subscribing, 0, R.id.stock_code_tv));
        assertEquals("3.100-3.500", text(subscribing, 0, R.id.issue_price_tv));
        assertEquals("1000", text(subscribing, 0, R.id.hand_amount_tv));
        assertEquals("2024-05-06 12:00", text(subscribing, 0, R.id.new_stock_stop_time_tv));
        assertEquals("1 hours left", text(subscribing, 0, R.id.new_stock_time_limited_tv));
        assertEquals("Closing today", text(subscribing, 0, R.id.stock_subscribe_status_tv));
        assertEquals("Lantau Cloud Services", text(subscribing, 1, R.id.stock_name_tv));
        assertEquals("12.800-15.600", text(subscribing, 1, R.id.issue_price_tv));
        assertEquals("2024-05-08 12:00", text(subscribing, 1, R.id.new_stock_stop_time_tv));
        assertEquals("2 days left", text(subscribing, 1, R.id.new_stock_time_limited_tv));
        // Waiting to list: the final offer price alone, its listing day, the grey market on the day before.
        RecyclerView waiting = rows(center("ipo_waiting"), 2, 1);
        assertEquals(1, waiting.getAdapter().getItemCount());
        assertEquals("Sai Kung Foods", text(waiting, 0, R.id.stock_name_tv));
        assertEquals("06990.HK", text(waiting, 0, R.id.stock_code_tv));
        assertEquals("5.80", text(waiting, 0, R.id.new_stock_price_limited_tv));
        assertEquals("2024-05-07", text(waiting, 0, R.id.new_stock_stop_time_tv));
        assertEquals(View.VISIBLE, waiting.getChildAt(0).findViewById(R.id.grey_flag_tv).getVisibility());
        // Listed: the newest listing first, with its listing date and offer price.
        RecyclerView listed = rows(center, 3, 2);
        assertEquals("03906.HK", text(listed, 0, R.id.stock_code_tv));
        assertEquals("2024-04-26", text(listed, 0, R.id.now_tv));
        assertEquals("6.800", text(listed, 0, R.id.roc_tv));
        assertEquals("02288.HK", text(listed, 1, R.id.stock_code_tv));
        assertEquals("2024-04-01", text(listed, 1, R.id.now_tv));
    }

    @Test
    public void listsFollowTheMarketAskedAndTheDates() {
        assertEquals(List.of("HRBR"), codes("US", 0));
        assertEquals(List.of("MESA"), codes("US", 1));
        // Sha Tin Labs opens in three trading days: on the calendar page, in no list yet.
        assertEquals(List.of("02377", "09881"), codes("HK", 0));
        RecyclerView calendar = rows(center("ipo_center"), 0, 1);
        assertEquals("Sha Tin Labs", text(calendar, 0, R.id.tv_company_name));
        assertEquals("2024-05-09", text(calendar, 0, R.id.tv_apply_date));
    }

    /** The cash free for applying, in USD (1) or HKD (2). */
    private static double ipoCash(int moneyType) {
        return Double.parseDouble(Jobs.await(new IPOLoader().fetchCapitalAccountInfo(Map.of("moneyType", "" + moneyType))).getData().getYxIpoBalance());
    }

    /** Logged in, the watchlist settled on the account's (applying adds the offer's stock to it), trading locked. */
    private static MainActivity loggedIn() {
        Jobs.login();
        AtomicBoolean settled = new AtomicBoolean();
        SingleManager.getRxBus().toObservable(OptionalStockHolder.class).subscribe(e -> settled.set(true));
        Jobs.waitUntil(settled::get);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Jobs.await(new UserLoader().tradeLogout());
        return main;
    }

    /** The trade password, in the dialog the app opens for it (the restart the app asks for after MainActivity's start may show over it). */
    private static void unlock() {
        Jobs.waitUntil(() -> passwordDialog() != null);
        Dialog unlock = passwordDialog();
        ((DialogAuthInputView) unlock.findViewById(R.id.password_et)).getEditText().setText("135790");
        unlock.findViewById(R.id.tv_confirm).performClick();
    }

    private static Dialog passwordDialog() {
        Dialog found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(R.id.password_et) != null) found = d;
        return found;
    }

    @Test
    public void aPlacingAppliedForOnItsScreenIsListedInTheRecordsAndCancelledFromThere() {
        MainActivity main = loggedIn();
        OptStockManager watchlist = SingleManager.getOptStockManager();
        double cash = ipoCash(1);
        // The subscribing US offer's route (its row's page links it): the risk statement, signed with the user's name.
        assertTrue(GotoIntentResolver.canOpen(main, "fentaLor-goto://ipo_purchase_order?exchangeType=5&stockCode=HRBR&ipoId=usHRBR"));
        Activity confirm = Robolectric.buildActivity(UsSubscribeConfirmActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ((EditText) confirm.findViewById(R.id.mSignatureEt)).setText("Demo Investor");
        confirm.findViewById(R.id.tv_subscribe_now).performClick();
        // the started list holds the route's intent too: wait for the subscribe screen, started once the signature is stored
        Jobs.waitUntil(() -> shadowOf(confirm).peekNextStartedActivityForResult() != null
                && NewStockSubscribeActivity.class.getName().equals(shadowOf(confirm).peekNextStartedActivityForResult().intent.getComponent().getClassName()));
        Activity subscribe = Robolectric.buildActivity(NewStockSubscribeActivity.class, shadowOf(confirm).getNextStartedActivityForResult().intent).setup().get();
        View placing = subscribe.findViewById(R.id.mInternationalModeLayout);
        Jobs.waitUntil(() -> ((TextView) placing.findViewById(R.id.stock_code_tv)).getText().toString().equals("(HRBR NASDAQ)"));
        assertEquals(String.format(Locale.US, "Available: %,.2f USD", cash), ((TextView) placing.findViewById(R.id.tv_avail_value)).getText().toString());
        // 4,320 USD: 200 shares at the top of the range with the fifth the app adds for price moves.
        ((EditText) placing.findViewById(R.id.ecm_sub_money)).setText("4320");
        assertEquals("200 shares", ((TextView) placing.findViewById(R.id.mReferenceValueTv)).getText().toString());
        subscribe.findViewById(R.id.tv_subscribe_now).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // Trading is locked: refused, the app asks for the trade password and applies again.
        unlock();
        Jobs.waitUntil(subscribe::isFinishing);
        assertEquals(cash - 4320, ipoCash(1), 0.001);
        assertTrue(watchlist.containsStock(Stock.newStock("us", "HRBR")));
        // Refused: another application for it, one for part of a lot, one for an offer that has closed.
        IPOLoader loader = new IPOLoader();
        assertEquals(407004, Jobs.await(loader.postEcmApply("4320.0", "200.0", "usHRBR", "", "3", true, 1)).getCode());
        assertEquals(407002, Jobs.await(loader.postEcmApply("1080.0", "50.0", "usHRBR", "", "3", true, 1)).getCode());
        assertEquals(407001, Jobs.await(loader.postEcmApply("2520.0", "200.0", "usMESA", "", "3", true, 1)).getCode());
        NewStockSubscribeRecordActivity.start(main, 1);
        Activity records = Robolectric.buildActivity(NewStockSubscribeRecordActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // the HK tab beside it loads the records page of the HK market (0, as the subscribe screen names it)
        WebView hk = SkinAndDocsJobsTest.first(((FragmentPagerAdapter) ((ViewPager) records.findViewById(R.id.view_pager)).getAdapter()).getItem(0).requireView(), WebView.class);
        assertTrue(shadowOf(hk).getLastLoadedUrl().endsWith("/acct/ecm/index.html#/subscription-record?exchangeType=0"));
        RecyclerView us = rows(records, 1, 1);
        assertEquals("Harbor Robotics", text(us, 0, R.id.stock_name_tv));
        assertEquals("(HRBR NASDAQ)", text(us, 0, R.id.stock_code_tv));
        assertEquals("Applied", text(us, 0, R.id.tv_status_name));
        // Its detail cancels it (after the trade password): the cash is free again.
        us.getChildAt(0).performClick();
        Activity detail = Robolectric.buildActivity(NewStockSubscribeRecordDetailActivity.class, shadowOf(records).getNextStartedActivity()).setup().get();
        TextView status = detail.findViewById(R.id.tv_status_name);
        Jobs.waitUntil(() -> status.getText().toString().equals("Applied"));
        // Changed to more than the cash free (its own 4,320 counted back in): refused, the dialog shows what it needs and what is free.
        detail.findViewById(R.id.tv_subscribe_change).performClick();
        // the subscribe screen as the confirmation screen opens it, with the change's extras
        Activity change = Robolectric.buildActivity(NewStockSubscribeActivity.class,
                new Intent(main, NewStockSubscribeActivity.class).putExtras(shadowOf(detail).getNextStartedActivity())).setup().get();
        Jobs.waitUntil(() -> change.findViewById(R.id.tv_subscribe_now).hasOnClickListeners());
        double over = 2160 * Math.ceil((cash + 1) / 2160); // whole steps of 2,160 USD (100 shares at 18 with the fifth)
        ((EditText) change.findViewById(R.id.mInternationalModeLayout).findViewById(R.id.ecm_sub_money)).setText(String.format(Locale.US, "%.0f", over));
        change.findViewById(R.id.tv_subscribe_now).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        Jobs.waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.gap_available_money) != null);
        Dialog refused = ShadowDialog.getLatestDialog();
        assertEquals(String.format(Locale.US, "%.2fUSD", over), ((TextView) refused.findViewById(R.id.gap_subscribe_total_money).findViewById(R.id.gap_value1)).getText().toString());
        assertEquals(String.format(Locale.US, "%.2fUSD", cash), ((TextView) refused.findViewById(R.id.gap_available_money).findViewById(R.id.gap_value1)).getText().toString());
        refused.findViewById(R.id.cancel_btn).performClick();
        detail.findViewById(R.id.tv_subscribe_revocation).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        unlock();
        Jobs.waitUntil(() -> status.getText().toString().equals("Cancelled"));
        assertEquals(View.GONE, detail.findViewById(R.id.ll_subscribe_change_and_revocation).getVisibility());
        assertEquals(cash, ipoCash(1), 0.001);
        // removed once the stand-in holds the stock and no sync runs: a change made during one is not uploaded
        Jobs.waitUntil(() -> { try { return MonitorJobsTest.served(watchlist, Stock.newStock("us", "HRBR").getId()); } catch (Exception e) { throw new AssertionError(e); } });
        watchlist.removeStockFromGroup(0, Stock.newStock("us", "HRBR"));
        Jobs.waitUntil(() -> {
            OptGetResponse served = Jobs.await(new OptLoader().getStocksFromNet(-1)).getData();
            return served != null && served.version == watchlist.getVersion() && !new Gson().toJson(served).contains("HRBR");
        });
    }

    /**
     * An HK offer's row in the IPO centre opens the offer page, served as plain HTML: it links each offer open for application
     * to the app's route, which opens the risk statement and then the subscribe screen, where the offer is applied for in cash.
     */
    @Test
    public void anHkOfferIsAppliedForFromTheIpoCentre() throws Exception {
        loggedIn();
        double cash = ipoCash(2);
        NewStockCenterActivity center = center("ipo_center");
        rows(center, 1, 2).getChildAt(0).performClick(); // Tai O Textiles, closing today
        Activity page = Robolectric.buildActivity(CommonWebViewActivity.class, shadowOf(center).getNextStartedActivity()).setup().get();
        WebView web = SkinAndDocsJobsTest.first(page.getWindow().getDecorView(), WebView.class);
        Matcher link = Pattern.compile("href='([^']+)'>Tai O Textiles \\(02377\\)").matcher(
                new String(new URL(shadowOf(web).getLastLoadedUrl()).openStream().readAllBytes(), StandardCharsets.UTF_8));
        assertTrue(link.find());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link.group(1).replace("&amp;", "&"));
        Activity confirm = Robolectric.buildActivity(UsSubscribeConfirmActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        ((EditText) confirm.findViewById(R.id.mSignatureEt)).setText("Demo Investor");
        confirm.findViewById(R.id.tv_subscribe_now).performClick();
        Jobs.waitUntil(() -> shadowOf(confirm).peekNextStartedActivityForResult() != null
                && NewStockSubscribeActivity.class.getName().equals(shadowOf(confirm).peekNextStartedActivityForResult().intent.getComponent().getClassName()));
        Activity subscribe = Robolectric.buildActivity(NewStockSubscribeActivity.class, shadowOf(confirm).getNextStartedActivityForResult().intent).setup().get();
        TextView amount = subscribe.findViewById(R.id.mPublicModeLayout).findViewById(R.id.tv_subscribe_money_value);
        // one lot at the top of the range, with the fee: 1000 x 3.50 x 1.010085
        Jobs.waitUntil(() -> amount.getText().toString().equals("1000 shares, 3535.30 HKD") && subscribe.findViewById(R.id.tv_subscribe_now).hasOnClickListeners());
        subscribe.findViewById(R.id.tv_subscribe_now).performClick();
        unlock();
        Jobs.waitUntil(subscribe::isFinishing);
        assertEquals(cash - 3535.30, ipoCash(2), 0.001);
    }

    @Test
    public void aPublicOfferAppliedForInCashHoldsItsCashAndIsChangedAndCancelledFromItsRecord() throws Exception {
        MainActivity main = loggedIn();
        double cash = ipoCash(2);
        // The subscribe screen of a Hong Kong offer (as the confirmation screen opens it): one lot at the top of the range first.
        Activity subscribe = Robolectric.buildActivity(NewStockSubscribeActivity.class, new Intent(main, NewStockSubscribeActivity.class).putExtra("ipoID", "hk09881")).setup().get();
        View form = subscribe.findViewById(R.id.mPublicModeLayout);
        TextView amount = form.findViewById(R.id.tv_subscribe_money_value);
        // the submit button takes taps once the account's cash is loaded, a request apart from the offer's
        Jobs.waitUntil(() -> amount.getText().toString().equals("200 shares, 3151.47 HKD") && subscribe.findViewById(R.id.tv_subscribe_now).hasOnClickListeners());
        subscribe.findViewById(R.id.tv_subscribe_now).performClick();
        unlock();
        Jobs.waitUntil(subscribe::isFinishing);
        assertEquals(cash - 3151.47, ipoCash(2), 0.001);
        // Its record: the Hong Kong records page that the app opens then (served to the web view, as its user agent names the account) links it.
        Activity page = Robolectric.buildActivity(CommonWebViewActivity.class, shadowOf(subscribe).getNextStartedActivity()).setup().get();
        WebView web = SkinAndDocsJobsTest.first(page.getWindow().getDecorView(), WebView.class);
        URLConnection served = new URL(shadowOf(web).getLastLoadedUrl()).openConnection();
        served.setRequestProperty("User-Agent", web.getSettings().getUserAgentString());
        Matcher link = Pattern.compile("href='([^']+)'>[^<]*\\(09881\\) 200 shares, Applied<").matcher(new String(served.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
        assertTrue(link.find());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link.group(1).replace("&amp;", "&"));
        ActivityController<NewStockSubscribeRecordDetailActivity> record = Robolectric.buildActivity(NewStockSubscribeRecordDetailActivity.class, shadowOf(page).getNextStartedActivity()).setup();
        Activity detail = record.get();
        TextView status = detail.findViewById(R.id.tv_status_name), shares = detail.findViewById(R.id.gap_subscribe_stock_num).findViewById(R.id.gap_value1);
        Jobs.waitUntil(() -> status.getText().toString().equals("Applied"));
        assertEquals("200 shs", shares.getText().toString());
        // Changed to two lots on the subscribe screen that its change button opens (the lots picker): it holds twice the cash.
        detail.findViewById(R.id.tv_subscribe_change).performClick();
        Activity change = Robolectric.buildActivity(NewStockSubscribeActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        Jobs.waitUntil(() -> change.findViewById(R.id.tv_subscribe_now).hasOnClickListeners());
        TextView lots = change.findViewById(R.id.mPublicModeLayout).findViewById(R.id.tv_subscribe_money_value);
        lots.performClick();
        ((ViewGroup) ((ViewGroup) shadowOf(change.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(0)).getChildAt(1).performClick();
        assertEquals("400 shares, 6302.93 HKD", lots.getText().toString());
        change.findViewById(R.id.tv_subscribe_now).performClick();
        Jobs.waitUntil(change::isFinishing);
        record.pause().stop().restart().resume();
        Jobs.waitUntil(() -> shares.getText().toString().equals("400 shs"));
        assertEquals(cash - 6302.93, ipoCash(2), 0.001);
        // Cancelled there: the cash is free again.
        detail.findViewById(R.id.tv_subscribe_revocation).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        Jobs.waitUntil(() -> status.getText().toString().equals("Cancelled"));
        assertEquals(cash, ipoCash(2), 0.001);
    }
}
