package com.fentalor.stock.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.common.secure.SecureManager;
import com.fentalor.stock.enter.MainActivity;
import com.fentalor.stock.module.config.bean.NavigationConfigResponse;
import com.fentalor.stock.module.trade.BaseTradeOrderFragment;
import com.fentalor.stock.module.trade.FundAllocationActivity;
import com.fentalor.stock.module.trade.api.TradeLoader;
import com.fentalor.stock.module.trade.api.response.TodayOrderListBean;
import com.fentalor.stock.module.trade.hold.HoldRecordFragment;
import com.fentalor.stock.module.trade.views.PriceOptionPopup;
import com.fentalor.stock.utils.LoginUtils;
import com.fentalor.stock.utils.TradeConfigManager;
import com.fentalor.stock.views.DialogAuthInputView;
import com.fentalor.stock.views.YxSlidingTabLayout;
import com.yx.basic.common.SingleManager;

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

import java.time.Duration;
import java.util.List;

import app.misavex.GotoIntentResolver;
import app.setting.GlobalSettingManager;
import app.ui.dialog2.InputDialog;

/** Trading: the order form's quantity check, an order from the form filled and held with its profit, A-share orders, the trade screens' routes. */
@RunWith(RobolectricTestRunner.class)
public class TradeJobsTest {
    private BaseTradeOrderFragment<?> form;

    @BeforeClass
    public static void startServer() throws Exception {
        Jobs.startServer();
    }

    private static Activity open(Intent intent) throws Exception {
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    private org.robolectric.android.controller.ActivityController<MainActivity> main;

    /** MainActivity is singleTask: a route to it while it is open reaches the open one as a new intent. */
    private Activity openSingleTask(Intent intent) throws Exception {
        if (!MainActivity.class.getName().equals(intent.getComponent().getClassName())) return open(intent);
        if (main == null) main = Robolectric.buildActivity(MainActivity.class, intent).setup();
        else main.newIntent(intent);
        return main.get();
    }

    private static Intent route(String route) {
        return GotoIntentResolver.buildIntent(RuntimeEnvironment.getApplication(), "fentaLor-goto://" + route);
    }

    @Before
    public void openOrderForm() throws Exception {
        Jobs.login();
        Activity activity = open(route("stock_trade?market=hk&code=00801"));
        form = form(activity);
        InputDialog unlock = LoginUtils.showTradeLoginDialog(activity, false, null);
        ((DialogAuthInputView) unlock.findViewById(R.id.password_et)).getEditText().setText("135790");
        unlock.findViewById(R.id.tv_confirm).performClick();
        Jobs.waitUntil(() -> !SecureManager.INSTANCE.isTradeUnlockRequired());
        form.getBinding().priceInput.setText("312.4");
    }

    private static BaseTradeOrderFragment<?> form(Activity activity) {
        for (Fragment f : ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f instanceof BaseTradeOrderFragment && f.isVisible()) return (BaseTradeOrderFragment<?>) f;
        }
        return null;
    }

    @Test
    public void emptyOrZeroQuantityIsRefused() {
        String tip = RuntimeEnvironment.getApplication().getString(R.string.trade_quantity_empty_tip);
        for (String quantity : new String[]{"", "0"}) {
            ShadowToast.reset();
            form.getBinding().countInput.setText(quantity);
            form.submitBuy();
            assertEquals(tip, ShadowToast.getTextOfLatestToast());
        }
    }

    /** A buy of the quantity from the form, confirmed; the form clears once the stand-in has taken it. */
    private static void buy(BaseTradeOrderFragment<?> form, String quantity) {
        form.getBinding().countInput.setText(quantity);
        form.getBinding().btBuy.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        Jobs.waitUntil(() -> form.getBinding().countInput.getText().isEmpty());
    }

    /**
     * The order form's side tabs show their words and take room on the screen; tapping Sell turns the form into a sell
     * (only the sell button left), and the sell of the shares just bought is placed.
     */
    @Test
    public void sellTabTurnsTheFormIntoASellThatIsPlaced() {
        buy(form, "100");
        TextView sell = form.requireView().findViewById(R.id.tv_sell), buyTab = form.requireView().findViewById(R.id.tv_buy);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.sale), sell.getText().toString());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.buy), buyTab.getText().toString());
        assertTrue(sell.isShown() && sell.getWidth() > 0 && sell.getHeight() > 0);
        sell.performClick();
        assertTrue(sell.isSelected() && !buyTab.isSelected());
        assertEquals(View.GONE, form.getBinding().btBuy.getVisibility());
        form.getBinding().priceInput.setText("300");
        form.getBinding().countInput.setText("100");
        form.getBinding().btSell.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        Jobs.waitUntil(() -> form.getBinding().countInput.getText().isEmpty());
        List<TodayOrderListBean> orders = Jobs.await(TradeLoader.get().queryTodayOrderRecord("HK")).getData();
        assertTrue(orders.stream().anyMatch(o -> "00801".equals(o.symbol) && "S".equals(o.entrustSide)));
    }

    /**
     * The order form's order book (its first tab) lists the US stock's bid and ask in rows with size; a tap on a bid row
     * writes its price into the form (the row's price was not inside the tapped side, so the tap threw).
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h1400dp")
    public void orderBookBidTapFillsThePrice() throws Exception {
        BaseTradeOrderFragment<?> us = form(open(route("stock_trade?market=us&code=NRTH")));
        us.viewPager.setCurrentItem(0);
        RecyclerView[] book = new RecyclerView[1];
        Jobs.waitUntil(() -> {
            for (Fragment f : us.getChildFragmentManager().getFragments())
                if (f instanceof com.fentalor.stock.module.trade.order.StallFragment && f.getView() != null) book[0] = f.requireView().findViewById(R.id.recycler_view);
            if (book[0] == null) return false;
            for (int i = 0; i < book[0].getChildCount(); i++) {
                TextView bid = book[0].getChildAt(i).findViewById(R.id.buy_price_tv);
                if (bid != null && bid.getText().toString().matches("[\\d.]+")) return true;
            }
            return false;
        });
        View row = null;
        for (int i = 0; row == null; i++) if (book[0].getChildAt(i).findViewById(R.id.buy_price_tv) != null) row = book[0].getChildAt(i);
        TextView bid = row.findViewById(R.id.buy_price_tv);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(bid.isShown() && bid.getWidth() > 0 && bid.getHeight() > 0);
        us.getBinding().priceInput.setText("1");
        row.findViewById(R.id.left_layout).performClick();
        assertEquals(bid.getText().toString(), us.getBinding().priceInput.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, row.findViewById(R.id.buy_triangle).getVisibility()); // the tapped row is marked as the form's price
    }

    /** The order form comes back when its screen is re-created (a rotation): the framework rebuilds it (its constructor was private: the screen crashed). */
    @Test
    public void orderFormIsRestoredWhenTheScreenIsRecreated() throws Exception {
        Intent intent = route("stock_trade?market=hk&code=00801");
        org.robolectric.android.controller.ActivityController<? extends Activity> screen =
                Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        screen.recreate();
        assertTrue(form(screen.get()) instanceof com.fentalor.stock.module.trade.TradeOrderSimpleFragment);
    }

    /** Tapping the form's stock opens its search (the popup had no list to show results in); a result opens that stock in the form. */
    @Test
    public void stockSearchOpensAnotherStockInTheForm() {
        Activity activity = form.requireActivity();
        form.requireView().findViewById(R.id.layout_stock).performClick();
        View search = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((android.widget.EditText) search.findViewById(R.id.search_key_et)).setText("02288");
        RecyclerView results = search.findViewById(R.id.recycler_view);
        Jobs.waitUntil(() -> results.getChildCount() > 0);
        results.getChildAt(0).performClick();
        Jobs.waitUntil(() -> form(activity) != null && "02288".equals(form(activity).stock.getCode()));
    }

    /** After the restart that takes up the served function list, the HK form starts on its limit order, which is placed. */
    @Test
    public void hkLimitOrderIsPlacedAfterTheRestart() throws Exception {
        TradeConfigManager.INSTANCE.refreshConfig(); // as MainActivity starts
        Jobs.restartOnServedFeatures();
        BaseTradeOrderFragment<?> hk = form(open(route("stock_trade?market=hk&code=02288")));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.enhance_limit_price_order), hk.getBinding().tvOrderType.getText().toString());
        hk.getBinding().priceInput.setText("42.10");
        buy(hk, "500");
    }

    /** The texts under a view, joined. */
    private static String texts(View v) {
        StringBuilder out = new StringBuilder(v instanceof TextView ? ((TextView) v).getText() + "|" : "");
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) out.append(texts(((android.view.ViewGroup) v).getChildAt(i)));
        return out.toString();
    }

    /**
     * A-share orders go through Stock Connect (the form sends HGT or SGT): the form shows the maximum, a buy at the best ask
     * is placed, listed in the form's today's orders and held.
     */
    @Test
    public void aShareOrdersArePlacedListedAndHeld() throws Exception {
        TradeConfigManager.INSTANCE.refreshConfig(); // as MainActivity starts
        Jobs.restartOnServedFeatures();
        for (String[] stock : new String[][]{{"sh", "600918"}, {"sz", "000655"}}) {
            BaseTradeOrderFragment<?> cn = form(open(route("stock_trade?market=" + stock[0] + "&code=" + stock[1])));
            Jobs.waitUntil(() -> cn.getQuote() != null);
            cn.applyPriceType(PriceOptionPopup.PriceOption.fromCode("3"));
            Jobs.waitUntil(() -> cn.getBinding().layoutTradeMaxInfo.maxBuyInfo.getText().toString().matches("[\\d,]+"));
            buy(cn, "200");
            for (int tab = 1; tab <= 2; tab++) { // today's orders, holdings
                cn.viewPager.setCurrentItem(tab);
                View list = ((Fragment) cn.viewPager.getAdapter().instantiateItem(cn.viewPager, tab)).requireView();
                Jobs.waitUntil(() -> texts(list).contains(stock[1]));
            }
        }
    }

    @After
    public void forgetFeatures() throws Exception {
        Jobs.restart(new NavigationConfigResponse());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString().replace(",", "").replace("%", "");
    }

    /** A limit buy at or above the market fills at the market price; the holding's profit is (last - cost) x quantity. */
    @Test
    public void orderIsFilledAndHeldWithProfit() {
        buy(form, "100");
        form.viewPager.setCurrentItem(2);
        RecyclerView list = null;
        for (Fragment f : form.getChildFragmentManager().getFragments()) {
            if (f instanceof HoldRecordFragment) list = f.requireView().findViewById(R.id.recycler_view);
        }
        // Without real-time permission the holdings' quotes are first asked after the delayed-quote interval.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(GlobalSettingManager.getInstance().getDelayQuoteRealtimeFreq()));
        RecyclerView rows = list;
        // The 00801 row (beside any other holding of the account) shows the quote's price once applyQuote has run (three decimals).
        View[] found = new View[1];
        Jobs.waitUntil(() -> {
            for (int i = 0; i < rows.getChildCount(); i++) if ("00801.HK".equals(text(rows.getChildAt(i), R.id.tv_code))) found[0] = rows.getChildAt(i);
            return found[0] != null && text(found[0], R.id.tv_now).matches("\\d+\\.\\d{3}");
        });
        View row = found[0];
        double last = Double.parseDouble(text(row, R.id.tv_now)), cost = Double.parseDouble(text(row, R.id.tv_buy));
        assertEquals("100", text(row, R.id.tv_amount));
        assertEquals((last - cost) * 100, Double.parseDouble(text(row, R.id.tv_hold_profit_v)), 0.005);
        // the rate is kept as a fraction to 5 places (AssetCalc), then shown to 2: off by up to 0.0055 at the prices the stand-in's
        // market moves to between the fill and the quote (e.g. cost 309.309, last 309.2: -0.03524, shown -0.03)
        assertEquals((last - cost) / cost * 100, Double.parseDouble(text(row, R.id.tv_hold_profit_rate)), 0.0055);
    }

    /**
     * A US option holding is valued per contract (multiplier 100), as the holdings' quote update (AssetsModel) applies the
     * option's quote: its value and today's profit are the quote's prices x quantity x 100. The stand-in's holdings all
     * have multiplier 1, so the holding is set up here.
     */
    @Test
    public void optionHoldingIsValuedPerContract() {
        String code = "NRTH240510C00185000";
        com.yx.quote.domainmodel.model.quote.QuoteInfo quote = com.yx.basic.model.quote.QuoteModelHelper.getQuoteHttpLoader()
                .queryRealtimes(List.of(new com.yx.quote.conduct.http.api.StockID("usoption", code)), "usoption", 0).blockingFirst().getData().getList().get(0);
        com.fentalor.stock.module.trade.api.response.HoldInfo hold = new com.fentalor.stock.module.trade.api.response.HoldInfo();
        hold.setMarket("usoption");
        hold.setSymbol(code);
        hold.setMultiplier("100");
        hold.setCurrentAmount(2.0);
        hold.setPreAmount(2.0);
        hold.setTodayProfitVar(1.0);
        trade.asset.AssetCalcKt.applyQuote(hold, quote);
        trade.asset.AssetCalcKt.computeTodayProfit(hold);
        double now = Double.parseDouble(hold.getLatestPrice()), pclose = quote.getQuote_data().getPclose();
        assertEquals(now * 200, hold.getMarketValueRaw(), 1e-6);
        assertEquals((now - pclose) * 200, hold.getTodayProfitLocal(), 1e-6);
    }

    /**
     * Each trade screen from the route (or launch call) the app opens it with, on the broker's features, showing what the
     * stand-in serves: the asset screen on the tab its route names (of the market's account card), the order placed here
     * in the order record.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h1400dp") // the account card stays laid out above the holdings of the market's tab
    public void tradeScreensOpenFromRoutes() throws Exception {
        buy(form, "100");
        TradeConfigManager.INSTANCE.refreshConfig(); // as MainActivity starts
        Jobs.restartOnServedFeatures();
        FundAllocationActivity.Launcher.startActivity(form.requireActivity(), "cryptoosl");
        Object[][] screens = {
                {"currency_exchange?market=hk", R.id.tv_exchange_rate, "= 1282.0500", -1}, // 10000 HKD at 7.8 HKD a dollar
                {"today_order?market=hk", R.id.fund_account_tv, "(F80001)", 1},
                {"hold_position?market=hk", R.id.fund_account_tv, "(F80001)", 0},
                {shadowOf(form.requireActivity()).getNextStartedActivity(), R.id.tv_from_account, "F80001G", -1},
                {"order_record?market=hk", R.id.tv_market, "00801", -1}};
        for (Object[] s : screens) {
            Activity a = openSingleTask(s[0] instanceof String ? route((String) s[0]) : (Intent) s[0]);
            Jobs.waitUntil(() -> a.findViewById((Integer) s[1]) != null && ((TextView) a.findViewById((Integer) s[1])).getText().toString().contains((String) s[2]));
            if (a instanceof FundAllocationActivity) { // an amount with a zero decimal digit can be typed
                EditText amount = a.findViewById(R.id.et_input);
                amount.append("1");
                amount.append(".");
                amount.append("0");
                assertEquals("1.0", amount.getText().toString());
                amount.append("5");
                assertEquals("1.05", amount.getText().toString());
            }
            if ((Integer) s[3] < 0) continue;
            // the tab is switched once the account's assets are (re)loaded
            Jobs.waitUntil(() -> a.findViewById(R.id.layout_hold_today) != null && a.findViewById(R.id.layout_hold_today).isShown()
                    && s[3].equals(((YxSlidingTabLayout) a.findViewById(R.id.layout_hold_today).findViewById(R.id.tab_layout)).getCurrentTab()));
        }
    }
}
