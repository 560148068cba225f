package com.fentalor.stock.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.enter.MainActivity;
import com.fentalor.stock.module.quote.stockquote.EconomicActivity;
import com.fentalor.stock.module.quote.stockquote.EconomicDetailActivity;
import com.fentalor.stock.module.quote.stockquote.api.NewsHttpLoader;
import com.fentalor.stock.module.quote.stockquote.api.response.EconomicResponse;
import com.yx.quote.domainmodel.model.Stock;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.quote.calc.BrokerManager;

/** The broker seats, the option analysis and the other quote extras, on the stand-in's store. */
@RunWith(RobolectricTestRunner.class)
public class QuoteExtrasJobsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Jobs.startServer();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static View laidOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 6000);
        return view;
    }

    @Test
    public void holdersTabListsTheBrokerSeats() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Jobs.waitUntil(() -> !BrokerManager.getInstance().queryBrokerAbbName("1001").isEmpty());
        EconomicActivity.start(main, Stock.newStock("hk", "00801"), 0);
        Activity seats = Robolectric.buildActivity(EconomicActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        seats.findViewById(R.id.radio_percent).performClick();
        List<EconomicResponse.Economic> held = Jobs.await(new NewsHttpLoader().getStockBrokerList("hk", "00801", 5)).getData().getbList();
        Jobs.waitUntil(() -> list(seats) != null && list(seats).getChildCount() == held.size());
        View top = list(seats).getChildAt(0);
        assertEquals(BrokerManager.getInstance().queryBrokerAbbName(held.get(0).getBrokerCode()), text(top, R.id.name_tv));
        assertEquals(String.format("%.2f%%", held.get(0).getHoldRatio() / 100f), text(top, R.id.count_tv));
        // a seat opens its broker's holdings day by day
        top.performClick();
        Activity days = Robolectric.buildActivity(EconomicDetailActivity.class, shadowOf(seats).getNextStartedActivity()).setup().get();
        RecyclerView history = days.findViewById(R.id.economic_recycler_view);
        Jobs.waitUntil(() -> ((RecyclerView) laidOut(history)).getChildCount() > 1);
        assertEquals(text(top, R.id.name_tv), text(days.getWindow().getDecorView(), R.id.economic_tv));
    }

    /** The holders tab's list of broker rows, once it shows. */
    private static RecyclerView list(Activity seats) {
        RecyclerView found = null;
        for (RecyclerView r : all(laidOut(seats.getWindow().getDecorView()), new java.util.ArrayList<>()))
            if (r.isShown() && r.getChildCount() > 0 && r.getChildAt(0).findViewById(R.id.name_tv) != null) found = r;
        return found;
    }

    private static List<RecyclerView> all(View v, List<RecyclerView> into) {
        if (v instanceof RecyclerView) into.add((RecyclerView) v);
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) all(((android.view.ViewGroup) v).getChildAt(i), into);
        return into;
    }
}
