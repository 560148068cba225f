package com.fentalor.stock.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.base.PdfActivity;
import com.fentalor.stock.common.secure.SecureManager;
import com.fentalor.stock.module.config.bean.NavigationConfigResponse;
import com.fentalor.stock.module.trade.BaseTradeOrderFragment;
import com.fentalor.stock.module.trade.api.TradeLoader;
import com.fentalor.stock.module.trade.api.request.EntrustOrderRequest;
import com.fentalor.stock.module.trade.api.request.UpdateTradeFundPwdRequest;
import com.fentalor.stock.module.trade.hold.AccountActivity;
import com.fentalor.stock.module.trade.hold.EndOrderActivity;
import com.fentalor.stock.module.trade.hold.MoreActivity;
import com.fentalor.stock.module.trade.order.OrderDetailActivity;
import com.fentalor.stock.module.user.FundAccountLoginActivity;
import com.fentalor.stock.module.user.ResetTradePwdActivity;
import com.fentalor.stock.module.user.SetTradePwdActivity;
import com.fentalor.stock.module.user.TradeSettingsActivity;
import com.fentalor.stock.module.user.fund.ModifyFundPasswordActivity;
import com.fentalor.stock.utils.LoginUtils;
import com.fentalor.stock.utils.StringTransformUtil;
import com.fentalor.stock.utils.TradeConfigManager;
import com.fentalor.stock.views.AuthInputView;
import com.fentalor.stock.views.DialogAuthInputView;
import com.fentalor.stock.views.YxSlidingTabLayout;
import com.yx.basic.common.SingleManager;
import com.yx.basic.model.http.api.user.UserLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import app.misavex.GotoIntentResolver;
import app.setting.GlobalSettingManager;
import app.ui.dialog2.InputDialog;
import app.ui.util.DialogHelper;

/** The trade screens that issue 22 and 20 name: each opens with its content and shows figures that follow from the orders. */
@RunWith(RobolectricTestRunner.class)
public class TradeScreensJobsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Jobs.startServer();
    }

    @Before
    public void login() {
        Jobs.login();
    }

    /** Forgets the served function list, and closes the loading dialogs a screen left open (LoadingDialog keeps them in a static list). */
    @After
    public void tearDown() throws Exception {
        Jobs.restart(new NavigationConfigResponse());
        DialogHelper.dismissLoading();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static String texts(View v) {
        StringBuilder out = new StringBuilder();
        if (v instanceof TextView && v.isShown()) out.append(((TextView) v).getText()).append('|');
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) out.append(texts(((ViewGroup) v).getChildAt(i)));
        return out.toString();
    }

    private static String texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    private static Activity open(Intent intent) throws Exception {
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    private static Intent route(String route) {
        return GotoIntentResolver.buildIntent(app(), "fentaLor-goto://" + route);
    }

    private static double number(View row, int id) {
        return Double.parseDouble(((TextView) row.findViewById(id)).getText().toString().replace(",", "").replace("%", ""));
    }

    /** A market order through the app's trade loader, trading unlocked with the trade password first. */
    private static void order(String side, String code, int qty) {
        Jobs.await(new UserLoader().tradeLogin(StringTransformUtil.transform("135790")));
        EntrustOrderRequest req = new EntrustOrderRequest();
        req.setMarket("hk");
        req.setSymbol(code);
        req.setEntrustSide(side);
        req.setEntrustProp("MKT");
        req.setEntrustQty(String.valueOf(qty));
        Jobs.await(TradeLoader.get().entrustOrder(System.nanoTime(), req));
    }

    /** MoreActivity.launch opens the function grid (its config call no longer crashes Retrofit). */
    @Test
    public void moreFunctionsOpen() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MoreActivity.Launcher.launch(host, "hk");
        Activity more = open(shadowOf(host).getNextStartedActivity());
        Jobs.waitUntil(() -> texts(more).contains(app().getString(R.string.trade) + "|"));
        assertTrue(texts(more).contains(app().getString(R.string.all_functions)));
    }

    /** The order record lists the orders placed (newest first) on the served function list (the HK account); a row opens its detail. */
    @Test
    public void orderRecordListsOrdersAndOpensDetail() throws Exception {
        order("B", "03906", 2000);
        TradeConfigManager.INSTANCE.refreshConfig(); // as MainActivity starts; the app takes the list up at its next start
        Jobs.restartOnServedFeatures();
        Activity all = open(route("order_record?market=hk"));
        RecyclerView list = all.findViewById(R.id.recycler_view);
        Jobs.waitUntil(() -> list.getChildCount() > 0 && texts(list.getChildAt(0)).contains("03906"));
        list.getChildAt(0).performClick();
        Intent detail = shadowOf(all).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        Activity d = open(detail);
        Jobs.waitUntil(() -> texts(d).contains("Kowloon Ferry Energy"));
    }

    /**
     * The order record's status filter (its rows had none of the ids it fills) narrows the list to the pending order,
     * and its date filter opens (its popup had no container for its dim layer).
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h1400dp") // both orders' rows laid out
    public void orderRecordFiltersByStatusAndOpensTheDateFilter() throws Exception {
        order("B", "03906", 2000);
        EntrustOrderRequest pending = new EntrustOrderRequest(); // a limit buy below the market stays queued
        pending.setMarket("hk");
        pending.setSymbol("02288");
        pending.setEntrustSide("B");
        pending.setEntrustProp("LMT");
        pending.setEntrustPrice(39);
        pending.setEntrustQty("500");
        Jobs.await(TradeLoader.get().entrustOrder(System.nanoTime(), pending));
        TradeConfigManager.INSTANCE.refreshConfig(); // as MainActivity starts; the app takes the list up at its next start
        Jobs.restartOnServedFeatures();
        Activity all = open(route("order_record?market=hk"));
        RecyclerView list = all.findViewById(R.id.recycler_view);
        Jobs.waitUntil(() -> texts(list).contains("03906") && texts(list).contains("02288"));
        all.findViewById(R.id.status_layout).performClick();
        View filter = shadowOf(app()).getLatestPopupWindow().getContentView();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView statuses = filter.findViewById(R.id.recycler_view);
        for (int i = 0; i < statuses.getChildCount(); i++)
            if (texts(statuses.getChildAt(i)).equals(app().getString(R.string.waiting_traded) + "|")) statuses.getChildAt(i).performClick();
        filter.findViewById(R.id.confirm_tv).performClick();
        Jobs.waitUntil(() -> texts(list).contains("02288") && !texts(list).contains("03906"));
        all.findViewById(R.id.tv_date).performClick();
        Jobs.waitUntil(() -> shadowOf(app()).getLatestPopupWindow() instanceof com.fentalor.stock.module.trade.views.DateFilterPopup);
        assertTrue(shadowOf(app()).getLatestPopupWindow().isShowing());
    }

    /** The app's link to the options' order record: with condition orders on but no condition account for options, it titles only its one page (it titled two). */
    @Test
    public void orderRecordOfOptionsHasOneTabPerPage() throws Exception {
        com.fentalor.stock.enter.MainActivity main = Robolectric.buildActivity(com.fentalor.stock.enter.MainActivity.class).setup().get();
        Jobs.restartOnServedFeatures(); // the app takes up the function list its start asked for
        shadowOf(main).clearNextStartedActivities();
        app.common.SchemeRouter.handleUri(main, android.net.Uri.parse(app.common.SchemeRouter.baseUri() + "/order_record?market=usoption"));
        Activity all = open(shadowOf(main).getNextStartedActivity());
        androidx.viewpager.widget.ViewPager pager = all.findViewById(R.id.viewpager);
        assertEquals(pager.getAdapter().getCount(), ((YxSlidingTabLayout) all.findViewById(R.id.stl)).getTabCount());
    }

    /** On the order record's condition order page, one tap on the date filter opens it (only every second tap did). */
    @Test
    public void conditionOrderRecordDateFilterOpensOnOneTap() throws Exception {
        TradeConfigManager.INSTANCE.refreshConfig(); // as MainActivity starts; the app takes the list up at its next start
        Jobs.restartOnServedFeatures();
        Activity all = open(route("order_record?market=hk"));
        androidx.viewpager.widget.ViewPager pager = all.findViewById(R.id.viewpager);
        pager.setCurrentItem(1);
        androidx.fragment.app.Fragment conditions = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(1);
        Jobs.waitUntil(() -> conditions.getView() != null && conditions.requireView().findViewById(R.id.tv_date) != null);
        conditions.requireView().findViewById(R.id.tv_date).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(app()).getLatestPopupWindow() instanceof com.fentalor.stock.module.trade.views.DateFilterPopup);
        assertTrue(shadowOf(app()).getLatestPopupWindow().isShowing());
    }

    /**
     * After buying, selling part and buying another stock, each holding has a row; its profit is (last - cost) x quantity
     * and today's profit is the change from the previous close (value - value / (1 + today's %)).
     */
    @Test
    public void holdingsRowsShowTheirProfit() throws Exception {
        order("B", "02288", 1000);
        order("S", "02288", 500);
        order("B", "03906", 2000);
        Activity account = open(new Intent(app(), AccountActivity.class).putExtra("market", "hk"));
        // Without real-time permission the holdings' quotes are first asked after the delayed-quote interval.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(GlobalSettingManager.getInstance().getDelayQuoteRealtimeFreq()));
        RecyclerView rows = account.findViewById(R.id.recycler_view);
        Jobs.waitUntil(() -> rows.getChildCount() == 2 && ((TextView) rows.getChildAt(1).findViewById(R.id.tv_now)).getText().toString().matches("\\d+\\.\\d{3}"));
        assertEquals(2, rows.getAdapter().getItemCount());
        for (int i = 0; i < 2; i++) {
            View row = rows.getChildAt(i);
            double qty = number(row, R.id.tv_amount), value = number(row, R.id.tv_market_valut), today = number(row, R.id.tv_profit_percent);
            assertEquals((number(row, R.id.tv_now) - number(row, R.id.tv_buy)) * qty, number(row, R.id.tv_hold_profit_v), 0.01);
            assertEquals(value - value / (1 + today / 100), number(row, R.id.tv_profit), 1.5);
        }
    }

    /**
     * The order form shows the buying power as the server's amount (two places), its confirmation names the stock
     * opened by code alone, and today's orders show whole quantities.
     */
    @Test
    public void orderFormFiguresAndConfirmation() throws Exception {
        order("B", "02288", 500);
        FragmentActivity activity = (FragmentActivity) open(route("stock_trade?market=hk&code=02288"));
        BaseTradeOrderFragment<?> form = (BaseTradeOrderFragment<?>) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof BaseTradeOrderFragment && f.isVisible()).findFirst().get();
        TextView power = form.getBinding().layoutTradeMaxInfo.maxPowerInfo;
        Jobs.waitUntil(() -> power.getText().toString().matches("\\d+\\.\\d{2}") && texts(activity).contains("|500|500|"));
        InputDialog unlock = LoginUtils.showTradeLoginDialog(activity, false, null);
        ((DialogAuthInputView) unlock.findViewById(R.id.password_et)).getEditText().setText("135790");
        unlock.findViewById(R.id.tv_confirm).performClick();
        Jobs.waitUntil(() -> !SecureManager.INSTANCE.isTradeUnlockRequired() && form.getQuote() != null);
        form.getBinding().priceInput.setText("42");
        form.getBinding().countInput.setText("500");
        assertEquals(app().getString(R.string.buy) + "|" + app().getString(R.string.sale), form.getBinding().btBuy.getText() + "|" + form.getBinding().btSell.getText());
        form.getBinding().btBuy.performClick();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Peak Tram Properties (02288.HK)"));
    }

    /**
     * A waiting conditional order is listed on the account's conditional order tab; a tap on its row shows the row's actions, whose
     * Quotes opens the stock's detail and Cancel order cancels it after the confirmation (the ids that the row's binder taps were in
     * no layout: every row threw).
     */
    @Test
    public void conditionalOrderRowOpensDetailAndCancels() throws Exception {
        Jobs.await(new UserLoader().tradeLogin(StringTransformUtil.transform("135790")));
        EntrustOrderRequest req = new EntrustOrderRequest(); // a buy when 02288 rises to 90: it stays waiting
        req.setMarket("hk");
        req.setSymbol("02288");
        req.setEntrustSide("B");
        req.setConditionType("30");
        req.setConditionPrice(90);
        req.setEntrustPrice(90);
        req.setEntrustQty("500");
        req.setOrderValidity("DAY");
        assertEquals(0, Jobs.await(TradeLoader.get().entrustConditionOrder(System.nanoTime(), req)).getCode());
        TradeConfigManager.INSTANCE.refreshConfig(); // as MainActivity starts; the conditional order tab follows the served function list
        Jobs.restartOnServedFeatures();
        Activity account = open(new Intent(app(), AccountActivity.class).putExtra("market", "hk"));
        androidx.viewpager.widget.ViewPager pager = account.findViewById(R.id.view_pager);
        pager.setCurrentItem(2);
        Jobs.waitUntil(() -> ((androidx.fragment.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(2).getView() != null);
        RecyclerView rows = ((androidx.fragment.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(2).getView().findViewById(R.id.rv);
        Jobs.waitUntil(() -> rows.getChildCount() > 0 && texts(rows.getChildAt(0)).contains("(02288.HK)"));
        rows.getChildAt(0).findViewById(R.id.layout_item).performClick();
        Jobs.waitUntil(() -> rows.getChildAt(0).findViewById(R.id.f73).isShown());
        rows.getChildAt(0).findViewById(R.id.f73).performClick();
        assertEquals(com.fentalor.stock.module.quote.stockquote.StockDetailActivity.class.getName(), shadowOf(account).getNextStartedActivity().getComponent().getClassName());
        rows.getChildAt(0).findViewById(R.id.f87).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick(); // the cancel's confirmation (its own layout, no message view)
        Jobs.waitUntil(() -> rows.getAdapter().getItemCount() == 0);
    }

    /** The currency exchange's confirmation shows each row's key and the values the screen fills in (100 HKD to USD), and its buttons' words. */
    @Test
    public void exchangeConfirmShowsKeysAndValues() throws Exception {
        Activity exchange = open(route("currency_exchange?market=hk"));
        Jobs.waitUntil(() -> ((TextView) exchange.findViewById(R.id.tv_exchange_rate)).getText().toString().contains("="));
        ((TextView) exchange.findViewById(R.id.input_money)).setText("100");
        exchange.findViewById(R.id.exchange_btn).performClick();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).matches("Currency\\|USD\\|HKD\\|Amount\\|12\\.82 USD\\|100\\.00 HKD\\|"
                + "Available after exchange \\(HKD\\)\\|[\\d,.]+ HKD\\|Available after exchange \\(USD\\)\\|[\\d,.]+ USD\\|Cancel\\|Confirm\\|"));
    }

    /** The fund password login (its fragment, the account prefilled for the client auth mode) and the trade password and settings screens show their content. */
    @Test
    public void tradePasswordScreensShowContent() throws Exception {
        Activity fund = open(route("funds_account_login"));
        assertTrue(texts(fund).contains("F80001|") && texts(fund).contains(app().getString(R.string.login)));
        assertTrue(texts(open(new Intent(app(), SetTradePwdActivity.class))).contains(app().getString(R.string.set_trade_password)));
        assertTrue(texts(open(new Intent(app(), ResetTradePwdActivity.class))).contains(app().getString(R.string.new_trade_password)));
        assertTrue(texts(open(new Intent(app(), TradeSettingsActivity.class))).contains(app().getString(R.string.trade_settings_order_check)));
    }

    /** A fund account login with a wrong password is refused; the right one logs in. */
    @Test
    public void fundAccountLoginRefusesWrongPassword() throws Exception {
        SingleManager.getUserInfo().clearUserInfo();
        Activity login = open(new Intent(app(), FundAccountLoginActivity.class));
        ((CheckBox) login.findViewById(R.id.cb_agreement)).setChecked(true);
        ((AuthInputView) login.findViewById(R.id.account_input)).getEditText().setText("F80001");
        ((AuthInputView) login.findViewById(R.id.password_input)).getEditText().setText("000000");
        login.findViewById(R.id.login_btn).performClick();
        Jobs.waitUntil(() -> "Incorrect fund account or password".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(SingleManager.getUserInfo().isLogin());
        ((AuthInputView) login.findViewById(R.id.password_input)).getEditText().setText("135790");
        Thread.sleep(600); // the login button takes one tap in 500 ms
        login.findViewById(R.id.login_btn).performClick();
        Jobs.waitUntil(() -> SingleManager.getUserInfo().isLogin());
    }

    /** The trade password changed in ModifyFundPasswordActivity unlocks trading; the old one no longer does. */
    @Test
    public void changedFundPasswordUnlocksTrading() throws Exception {
        Activity modify = open(new Intent(app(), ModifyFundPasswordActivity.class));
        ((AuthInputView) modify.findViewById(R.id.old_password_edit)).getEditText().setText("135790");
        ((AuthInputView) modify.findViewById(R.id.new_password_edit1)).getEditText().setText("802468");
        ((AuthInputView) modify.findViewById(R.id.new_password_edit2)).getEditText().setText("802468");
        modify.findViewById(R.id.submit_btn).performClick();
        Jobs.waitUntil(modify::isFinishing);
        assertEquals(600003, Jobs.await(new UserLoader().tradeLogin(StringTransformUtil.transform("135790"))).getCode());
        assertEquals(0, Jobs.await(new UserLoader().tradeLogin(StringTransformUtil.transform("802468"))).getCode());
        UpdateTradeFundPwdRequest back = new UpdateTradeFundPwdRequest();
        back.setOldPassword(StringTransformUtil.transform("802468"));
        back.setPassword(StringTransformUtil.transform("135790"));
        Jobs.await(TradeLoader.get().updateTradeFundPwd(back));
    }

    /** The statements of the account's orders are listed; a tap downloads the statement and opens it in PdfActivity. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h1400dp") // the list takes the room below the filters: both statements laid out
    public void statementsListedAndOpened() throws Exception {
        order("B", "03906", 2000);
        Activity end = open(new Intent(app(), EndOrderActivity.class));
        RecyclerView list = end.findViewById(R.id.mRecyclerView);
        Jobs.waitUntil(() -> list.getChildCount() > 0 && texts(end).contains(app().getString(R.string.daily_settlement_text)));
        list.getChildAt(list.getChildCount() - 1).findViewById(R.id.layout_content).performClick();
        Jobs.waitUntil(() -> shadowOf(end).peekNextStartedActivity() != null);
        Intent pdf = shadowOf(end).getNextStartedActivity();
        assertEquals(PdfActivity.class.getName(), pdf.getComponent().getClassName());
        String text = Files.readString(new File(pdf.getStringExtra("key_url")).toPath(), java.nio.charset.StandardCharsets.ISO_8859_1);
        assertTrue(text.startsWith("%PDF") && text.contains("03906 Kowloon Ferry Energy"));
    }
}
