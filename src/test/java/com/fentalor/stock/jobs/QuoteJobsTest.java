/*
 * Checks quote data paths against the local server and a test-owned push socket: MACD recomputed
 * from served K-line bars, a pushed quote reaching a watched stream, the push client's frame
 * decoding, and the number formatters. macdFromServedKLine rebuilds the exponential averages
 * itself and compares them with MacdIndicator's arrays at the last bar.
 * pushFramesDecodeQuotesAndMessages builds its own ConductRepository around the adapter taken by
 * reflection from QuoteModelHelper's repository, so frames are decoded by the app's adapter.
 */
package com.fentalor.stock.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;

import com.yx.basic.common.SingleManager;
import com.yx.basic.model.quote.QuoteModelHelper;
import com.yx.quote.conduct.ConductRepository;
import com.yx.quote.conduct.packet.PushMessageInPacket;
import com.yx.quote.domainmodel.base.DomainModelStream;
import com.yx.quote.domainmodel.manager.QuoteManager;
import com.yx.quote.domainmodel.model.quote.data.KLineData;
import com.yx.quote.domainmodel.model.quote.data.QuoteData;
import com.yx.quote.domainmodel.model.secu.SecuID;
import com.yx.quote.domainmodel.stream.RealtimeStream;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.DataOutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.indicator.MacdIndicator;
import app.push.AcAuthResponse;
import app.push.ErrorInfo2;
import app.push.TopicPush;
import app.push.UnSubRsp;
import app.kline.KLinePoint;
import app.util2.AppUtils2;
import indicator.settings.MacdConfig;
import kline.settings.KlineCoreSettings;
import okio.ByteString;
import quote.Quote;

/** Quote data: K-line to indicator, the push reaching a subscriber, price rounding and sign. */
@RunWith(RobolectricTestRunner.class)
public class QuoteJobsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Jobs.startServer();
    }

    @Test
    public void macdFromServedKLine() {
        // blockingFirst waits for the first emission of the loader's Rx stream.
        List<KLineData> bars = QuoteModelHelper.getQuoteHttpLoader()
                .queryKLineDatas(new SecuID("hk", "00801"), "7", "0", "0", "60", 0).blockingFirst().getData().toKLineDatas();
        List<KLinePoint> points = new ArrayList<>();
        for (KLineData d : bars) points.add(new KLinePoint(d));
        // More than 30 bars are required, so the last values rest on a long run of closes.
        assertTrue(points.size() > 30);
        MacdIndicator macd = new MacdIndicator(points);
        int f = macd.fastPeriod, s = macd.slowPeriod, g = macd.signalPeriod;
        // Both averages start at the first close, and the signal starts at 0.
        double fast = points.get(0).close, slow = fast, signal = 0;
        for (int i = 1; i < points.size(); i++) {
            double c = points.get(i).close;
            // Each step is an EMA that puts weight 2/(period+1) on the new close: with f = 12, a
            // close of 13 after an average of 10 gives (10·11 + 13·2)/13 ≈ 10.46.
            fast = (fast * (f - 1) + c * 2) / (f + 1);
            slow = (slow * (s - 1) + c * 2) / (s + 1);
            signal = (signal * (g - 1) + (fast - slow) * 2) / (g + 1);
        }
        int last = points.size() - 1;
        assertEquals(fast - slow, macd.diff[last], 1e-9);
        assertEquals(signal, macd.signal[last], 1e-9);
        // The histogram is twice diff minus signal. The 1e-9 tolerance checks that the indicator
        // follows this same recurrence, not merely a close one.
        assertEquals(2 * (fast - slow - signal), macd.histogram[last], 1e-9);
        assertEquals(3, macd.countLines());
    }

    @Test
    public void storedMacdPeriodsAreClamped() {
        // MacdConfig raises a short period of 1 to 2 and lowers a long period of 300 to 250.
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

    /**
     * A frame is a big-endian int length that counts the code byte plus the body, then the code
     * byte, then the body. A 10-byte body is written as 11, the code and the 10 bytes.
     */
    private static void frame(DataOutputStream out, int code, byte[] body) throws Exception {
        out.writeInt(body.length + 1);
        out.writeByte(code);
        out.write(body);
    }

    /** Frames from a push server of the test's own, read by a push client with the app's adapter. */
    @Test
    public void pushFramesDecodeQuotesAndMessages() throws Exception {
        // The adapter is read from QuoteModelHelper's own repository, so this second repository
        // decodes frames the same way the app does.
        Field f = QuoteModelHelper.class.getDeclaredField("conductRepository"), a = ConductRepository.class.getDeclaredField("adapter");
        f.setAccessible(true);
        a.setAccessible(true);
        ConductRepository repo = new ConductRepository(null, new Handler(Looper.getMainLooper()), null, () -> { },
                (ConductRepository.ConductAdapter) a.get(f.get(QuoteModelHelper.getInstance())));
        RealtimeStream stream = QuoteManager.buildRealtimeStream(new SecuID("hk", "00801"), 1);
        List<RealtimeStream> quotes = new ArrayList<>();
        repo.subscribe(stream, s -> quotes.add((RealtimeStream) s));
        AtomicReference<String> text = new AtomicReference<>();
        SingleManager.getRxBus().toObservable(PushMessageInPacket.class).subscribe(p -> text.set(p.getMessageStr()));
        ByteString e = ByteString.EMPTY;
        // Port 0 takes a free loopback port with a backlog of one. accept returns once
        // connectServer has dialed in.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            repo.connectServer("tcp://127.0.0.1:" + server.getLocalPort(), "test");
            Socket socket = server.accept();
            DataOutputStream out = new DataOutputStream(socket.getOutputStream());
            // Codes 1, 3, 5 and 4 carry an auth reply with an error, an unsubscribe reply, a JSON
            // message and a topic push. The wait below needs the quotes and the message even after
            // the error reply.
            frame(out, 1, AcAuthResponse.ADAPTER.encode(new AcAuthResponse(new ErrorInfo2(7, "expired", e), 1, false, e)));
            frame(out, 3, UnSubRsp.ADAPTER.encode(new UnSubRsp(new ErrorInfo2(0, "", e), e)));
            frame(out, 5, "{\"title\":\"价格提醒\"}".getBytes(StandardCharsets.UTF_8));
            // The topic is "rt." plus the key of the stream's first id, which addresses the push
            // to the subscribed stream.
            frame(out, 4, TopicPush.ADAPTER.encode(new TopicPush("rt." + stream.getIdMap().values().iterator().next().getKey(),
                    List.of(new Quote(3, 7L, 12345L, 12000L, 12100L, 12400L, 11900L, 500L, 6000L, e),
                            new Quote(2, 8L, 1250L, 1200L, 1210L, 1260L, 1190L, 900L, 11000L, e)), e)));
            Jobs.waitUntil(() -> quotes.size() == 2 && text.get() != null);
            // The repository is stopped before the socket closes, and the server socket closes
            // with the try block.
            repo.stop();
            socket.close();
        }
        assertEquals("{\"title\":\"价格提醒\"}", text.get());
        // The first Quote field sets the decimal places: 12345 at 3 places is 12.345, and 1250 at
        // 2 places is 12.5.
        assertEquals(12.345, quotes.get(0).getSingleInfo().getQuote_data().getNow(), 1e-9);
        QuoteData q = quotes.get(1).getSingleInfo().getQuote_data();
        assertEquals(12.5, q.getNow(), 1e-9);
        // The change is now minus 1200/100, so 12.5 − 12.0 = 0.5. Volume and amount are not
        // scaled.
        assertEquals(0.5, q.getChange(), 1e-9);
        assertEquals(12.1, q.getOpen(), 1e-9);
        assertEquals(11.9, q.getLow(), 1e-9);
        assertEquals(900, q.getVolume());
        assertEquals(11000, q.getAmount(), 1e-9);
        assertEquals(8, q.getTime());
    }

    @Test
    public void formatsRoundAndSign() {
        // As a double, 2.675 is stored a little below 2.675, so "2.68" shows that the rounding
        // works on the decimal form.
        assertEquals("2.68", AppUtils2.formatFixed(2, 2.675));
        assertEquals("1.23", AppUtils2.formatTruncated(2, 1.239));
        // Truncating −0.5 to no places gives "0", with no minus sign.
        assertEquals("0", AppUtils2.formatTruncated(0, -0.5));
        // Zero formats as "--" rather than as a number.
        assertEquals("--", AppUtils2.formatOrDash(2, 0));
        assertEquals("+1.50", AppUtils2.formatSignedFixed(2, 1.5));
        assertEquals("-1.50", AppUtils2.formatSignedFixed(2, -1.5));
        // Positives get "+", negatives "-", and zero carries no sign.
        assertEquals("0.00", AppUtils2.formatSignedFixed(2, 0));
    }
}
