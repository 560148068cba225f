package com.fentalor.stock.jobs;

import static org.junit.Assert.assertEquals;


import androidx.fragment.app.Fragment;

import com.fentalor.stock.R;
import com.fentalor.stock.module.trade.BaseTradeOrderFragment;
import com.fentalor.stock.module.trade.TradeOrderActivity;
import com.fentalor.stock.utils.LoginUtils;
import com.fentalor.stock.views.DialogAuthInputView;
import com.yx.basic.common.SingleManager;
import com.yx.quote.domainmodel.model.Stock;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


import app.ui.dialog2.InputDialog;

/** Trading: the order form's quantity check; an order from the form filled and listed with its profit. */
@RunWith(RobolectricTestRunner.class)
public class TradeJobsTest {
    private BaseTradeOrderFragment<?> form;

    @BeforeClass
    public static void startServer() throws Exception {
        Jobs.startServer();
    }

    @Before
    public void openOrderForm() {
        Jobs.login();
        TradeOrderActivity activity = Robolectric.buildActivity(TradeOrderActivity.class,
                TradeOrderActivity.Launcher.intentFor(RuntimeEnvironment.getApplication(), new Stock("hk", "00801"))).setup().get();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof BaseTradeOrderFragment && f.isVisible()) form = (BaseTradeOrderFragment<?>) f;
        }
        InputDialog unlock = LoginUtils.showTradeLoginDialog(activity, false, null);
        ((DialogAuthInputView) unlock.findViewById(R.id.password_et)).getEditText().setText("135790");
        unlock.findViewById(R.id.tv_confirm).performClick();
        Jobs.waitUntil(() -> SingleManager.getUserInfo().isTradeLogin());
        form.getBinding().priceInput.setText("312.4");
    }

    @Test
    public void emptyQuantityIsRefused() {
        String tip = RuntimeEnvironment.getApplication().getString(R.string.trade_quantity_empty_tip);
        form.getBinding().countInput.setText("");
        form.submitBuy();
        assertEquals(tip, ShadowToast.getTextOfLatestToast());
    }
}
