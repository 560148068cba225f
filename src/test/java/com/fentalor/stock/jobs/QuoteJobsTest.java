package com.fentalor.stock.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.yx.basic.model.quote.QuoteModelHelper;
import com.yx.quote.domainmodel.base.DomainModelStream;
import com.yx.quote.domainmodel.manager.QuoteManager;
import com.yx.quote.domainmodel.model.quote.data.KLineData;
import com.yx.quote.domainmodel.model.secu.SecuID;
import com.yx.quote.domainmodel.stream.RealtimeStream;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.indicator.MacdIndicator;
import app.kline.KLinePoint;
import app.util2.AppUtils2;
import indicator.settings.MacdConfig;
import kline.settings.KlineCoreSettings;

/** Quote data: K-line to indicator, the push reaching a subscriber, price rounding and sign. */
@RunWith(RobolectricTestRunner.class)
public class QuoteJobsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Jobs.startServer();
    }

    @Test
    public void macdFromServedKLine() {
        List<KLineData> bars = QuoteModelHelper.getQuoteHttpLoader()
                .queryKLineDatas(new SecuID("hk", "00801"), "7", "0", "0", "60", 0).blockingFirst().getData().toKLineDatas();
        List<KLinePoint> points = new ArrayList<>();
        for (KLineData d : bars) points.add(new KLinePoint(d));
        assertTrue(points.size() > 30);
        MacdIndicator macd = new MacdIndicator(points);
        int f = macd.fastPeriod, s = macd.slowPeriod, g = macd.signalPeriod;
        double fast = points.get(0).close, slow = fast, signal = 0;
        for (int i = 1; i < points.size(); i++) {
            double c = points.get(i).close;
            fast = (fast * (f - 1) + c * 2) / (f + 1);
            slow = (slow * (s - 1) + c * 2) / (s + 1);
            signal = (signal * (g - 1) + (fast - slow) * 2) / (g + 1);
        }
        int last = points.size() - 1;
        assertEquals(fast - slow, macd.diff[last], 1e-9);
        assertEquals(signal, macd.signal[last], 1e-9);
        assertEquals(2 * (fast - slow - signal), macd.histogram[last], 1e-9);
        assertEquals(3, macd.countLines());
    }

    @Test
    public void storedMacdPeriodsAreClamped() {
        KlineCoreSettings.setCoreParams("macd", "{\"short\":1,\"long\":300}");
        MacdConfig config = new MacdConfig();
        assertEquals(2, config.getShortPeriod());
        assertEquals(250, config.getLongPeriod());
        config.reset();
    }

    @Test
    public void pushedQuoteReachesSubscriber() {
        RealtimeStream stream = QuoteManager.buildRealtimeStream(new SecuID("hk", "00801"), 1);
        AtomicReference<RealtimeStream> pushed = new AtomicReference<>();
        QuoteModelHelper.getQuoteManager().beginWatchStream(stream)
                .filter(DomainModelStream::isPushSource).subscribe(pushed::set);
        Jobs.waitUntil(() -> pushed.get() != null);
        assertEquals("00801", pushed.get().getSingleInfo().getStock().getCode());
        assertTrue(pushed.get().getSingleInfo().getQuote_data().getNow() > 0);
    }

    @Test
    public void formatsRoundAndSign() {
        assertEquals("2.68", AppUtils2.formatFixed(2, 2.675));
        assertEquals("1.23", AppUtils2.formatTruncated(2, 1.239));
        assertEquals("0", AppUtils2.formatTruncated(0, -0.5));
        assertEquals("--", AppUtils2.formatOrDash(2, 0));
        assertEquals("+1.50", AppUtils2.formatSignedFixed(2, 1.5));
        assertEquals("-1.50", AppUtils2.formatSignedFixed(2, -1.5));
        assertEquals("0.00", AppUtils2.formatSignedFixed(2, 0));
    }
}
