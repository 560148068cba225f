/*
 * Checks chart indicators by building them on short hand-made bar lists and comparing results at
 * given bar indices with values worked out by hand. Before constructing an indicator, each test
 * sets periods on the settings objects shared through KLineSettingsRegistry, and resets them at
 * the end so later tests see the defaults. Several tests then replace the last bar with List.set
 * and pass the replaced bar to onBarAdded, checking that the update in place matches a hand
 * recomputation. Indices earlier than a window can fill are expected to hold 0.
 */
package com.fentalor.stock.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.gson.Gson;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.data.KLineData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.indicator.BollingerBands;
import app.indicator.BollingerBands2;
import app.indicator.CciIndicator;
import app.indicator.KdjIndicator;
import app.indicator.MovingAverageIndicator;
import app.indicator.MovingAverages;
import app.indicator.MultiEma;
import app.indicator.ParabolicSar;
import app.indicator.RsiIndicator;
import app.indicator.RsiIndicator2;
import app.indicator.SmoothedIndex;
import app.indicator.SmoothedOscillator;
import app.indicator.UpDownRatio;
import app.kline.KLinePoint;
import kline.settings.KLineSettingsRegistry;

/** Chart indicators computed from K-line points as the chart classes build them (settings set as the settings screen does). */
@RunWith(RobolectricTestRunner.class)
public class IndicatorJobsTest {
    /**
     * This is the tolerance for every double comparison, since the expected values come from
     * floating-point division.
     */
    private static final double E = 1e-9;

    /** Rows of {open, high, low, close, preClose, volume} (amount = 10 * volume), read as the K-line loader reads JSON. */
    private static List<KLinePoint> bars(double... v) {
        List<KLinePoint> list = new ArrayList<>();
        // Every six values make one bar; if the list length is not a multiple of six, copyOfRange
        // pads the last row with zeros.
        for (int i = 0; i < v.length; i += 6) list.add(bar(Arrays.copyOfRange(v, i, i + 6)));
        return list;
    }

    private static KLinePoint bar(double... r) {
        // The volume is cast to long so it prints as a whole number, and the amount is ten times
        // the volume; index averages are checked on the amount.
        return new KLinePoint(new Gson().fromJson("{open:" + r[0] + ",high:" + r[1] + ",low:" + r[2] + ",close:" + r[3]
                + ",pclose:" + r[4] + ",volume:" + (long) r[5] + ",amount:" + r[5] * 10 + "}", KLineData.class));
    }

    private static double sd(double mean, double... c) {
        double s = 0;
        for (double v : c) s += (v - mean) * (v - mean);
        return Math.sqrt(s / c.length);
    }

    @Test
    public void averagesOfCloseAndVolumeFollowTheLastBar() {
        // MA slot 0 gets a period of 3, EMA slot 0 a cycle of 3, and the volume average slot 0 a
        // period of 2.
        KLineSettingsRegistry.getMaSettings().setItem(0, true, 3);
        KLineSettingsRegistry.getEmaSettings().setCycle(0, 3);
        KLineSettingsRegistry.getMavolSettings().setEntry(0, true, 2);
        List<KLinePoint> k = bars(10, 10, 10, 10, 10, 100, 11, 11, 11, 11, 10, 300,
                13, 13, 13, 13, 11, 200, 12, 12, 12, 12, 13, 600);
        MovingAverageIndicator ma = new MovingAverageIndicator(k);
        MultiEma ema = new MultiEma(k);
        MovingAverages vol = new MovingAverages(null, k), hsi = new MovingAverages(new Stock("hk", "HSI"), k); // an index: amount
        // At bar 1 only two closes exist for a 3-bar window, so the value is 0.
        assertEquals(0, ma.valueAt(0, 1), E);
        assertEquals(34 / 3.0, ma.valueAt(0, 2), E);
        // (11 + 13 + 12) / 3 = 12.
        assertEquals(12, ma.valueAt(0, 3), E);
        assertEquals(0, ma.valueAt(4, 3), E); // the 250 line is off by default
        assertEquals(11.75, ema.valueAt(0, 2), E); // 10 -> 10.5 -> (10.5*2+13*2)/4
        // A cycle of 3 weighs the new close by 2/(3+1) = 0.5, so 11.75 * 0.5 + 12 * 0.5 = 11.875.
        assertEquals(11.875, ema.valueAt(0, 3), E);
        assertEquals(200, vol.getAverage(0, 1), E);
        assertEquals(400, vol.getAverage(0, 3), E);
        assertEquals(4000, hsi.getAverage(0, 3), E);
        // List.set returns the bar it replaced, and each indicator is handed that bar to update
        // its last value.
        KLinePoint old = k.set(3, bar(12, 15, 12, 15, 13, 900));
        ma.onBarAdded(k, old);
        ema.onBarAdded(k, old);
        vol.onBarAdded(k, old);
        hsi.onBarAdded(k, old);
        assertEquals(13, ma.valueAt(0, 3), E);
        // 11.75 * 0.5 + 15 * 0.5 = 13.375, and the volume average becomes (200 + 900) / 2 = 550.
        assertEquals(13.375, ema.valueAt(0, 3), E);
        assertEquals(550, vol.getAverage(0, 3), E);
        assertEquals(5500, hsi.getAverage(0, 3), E);
        KLineSettingsRegistry.getMaSettings().reset();
        KLineSettingsRegistry.getEmaSettings().reset();
        KLineSettingsRegistry.getMavolSettings().reset();
    }

    @Test
    public void kdjAndWilliamsRangeOverHighLowWindows() {
        // The RSV period is 2; the long WR window is 3 (cycle 0) and the short one is 2 (cycle 1).
        KLineSettingsRegistry.getKdjSettings().setRsvPeriod(2);
        KLineSettingsRegistry.getWrSettings().setCycle(0, 3);
        KLineSettingsRegistry.getWrSettings().setCycle(1, 2);
        List<KLinePoint> k = bars(10, 12, 8, 10, 10, 1, 10, 11, 9, 10, 10, 1,
                10, 13, 10, 12, 10, 1, 12, 12, 11, 11.5, 12, 1, 12, 12.5, 11, 12, 11.5, 1);
        KdjIndicator kdj = new KdjIndicator(k);
        assertEquals(80, kdj.kLine[0], E);
        // K moves a third of the way toward RSV: (2 * 80 + 50) / 3 = 70.
        assertEquals(70, kdj.kLine[1], E); // RSV (10-8)/(12-8) = 50
        // D = (2 * 80 + 70) / 3, and on the next line J = 3K - 2D.
        assertEquals(230 / 3.0, kdj.dLine[1], E);
        assertEquals(210 - 460 / 3.0, kdj.jLine[1], E);
        assertEquals(215 / 3.0, kdj.kLine[2], E); // RSV over bars 1..2: (12-9)/(13-9) = 75
        // (2 * 230/3 + 215/3) / 3 = 75, and J = 215 - 150 = 65.
        assertEquals(75, kdj.dLine[2], E);
        assertEquals(65, kdj.jLine[2], E);
        CciIndicator wr = new CciIndicator(k); // WR: (highest - close) / (highest - lowest)
        // Over bars 0..2 the high is 13, the low 8 and the close 12, so (13 - 12) / 5 = 20%.
        assertEquals(20, wr.shortCci[2], E);
        assertEquals(37.5, wr.shortCci[3], E); // bar 0's low 8 has left the window
        // Over bars 2..4 the high is 13, the low 10 and the close 12, so 1/3.
        assertEquals(100 / 3.0, wr.shortCci[4], E);
        // The 2-bar window over bars 0..1 gives (12 - 10) / (12 - 8) = 50; over bars 3..4 it gives
        // 0.5 / 1.5.
        assertEquals(50, wr.longCci[1], E);
        assertEquals(25, wr.longCci[2], E);
        assertEquals(100 / 3.0, wr.longCci[4], E);
        KLineSettingsRegistry.getKdjSettings().reset();
        KLineSettingsRegistry.getWrSettings().reset();
    }

    @Test
    public void rsiAndCrFromMoves() {
        KLineSettingsRegistry.getRsiSettings().setCycle(0, 2);
        KLineSettingsRegistry.getCrSettings().setPeriod(2);
        KLineSettingsRegistry.getCrSettings().setCycle(0, 2); // shown 2/2.5+1 = 1 bar later
        List<KLinePoint> k = bars(10, 12, 8, 10, 10, 1, 10, 13, 10, 9, 10, 1,
                10, 12, 9, 11, 9, 1, 10, 14, 11, 12, 11, 1);
        RsiIndicator rsi = new RsiIndicator(k);
        // Up to bar 1 there has only been a fall (close 9 after 10), so the smoothed up move is 0.
        assertEquals(0, rsi.rsiValues[0][1], E);
        assertEquals(80, rsi.rsiValues[0][2], E); // up 1 / abs 1.25
        // With period 12, bar 1 leaves up 0 and abs 1/12; bar 2's rise of 2 then gives up 2/12 and
        // abs (2 + 11/12)/12.
        assertEquals(2 / (2 + 11 / 12.0) * 100, rsi.rsiValues[1][2], E); // period 12
        // Bar 3 rises 1: up (1 + 1)/2 = 1 and abs (1 + 1.25)/2 = 1.125; after the revision, up (0
        // + 1)/2 = 0.5 and abs (0.5 + 1.25)/2.
        assertEquals(1 / 1.125 * 100, rsi.rsiValues[0][3], E);
        rsi.onBarAdded(k, k.set(3, bar(10, 14, 11, 10.5, 11, 1))); // the last bar now falls 0.5
        assertEquals(0.5 / 0.875 * 100, rsi.rsiValues[0][3], E);
        RsiIndicator2 cr = new RsiIndicator2(k); // CR: sum(high - previous median) / sum(previous median - low)
        // Bar 0 has no previous bar, yet comes out at 100: (12 - 10)/(10 - 8).
        assertEquals(100, cr.rsi[0], E);
        // With medians of 10, 11.5 and 10.5 for bars 0..2, bar 1 adds 3 up and 0 down, so (2 +
        // 3)/(2 + 0) = 250.
        assertEquals(250, cr.rsi[1], E);
        assertEquals(140, cr.rsi[2], E);
        // Bar 3's down part, 10.5 - 11, is counted as 0, so (0.5 + 3.5)/(2.5 + 0) = 160.
        assertEquals(160, cr.rsi[3], E);
        assertEquals(0, cr.rsiValues[0][1], E);
        // This is the 2-bar mean of the CR at bars 0..1, (100 + 250)/2, shown one bar later; (250
        // + 140)/2 = 195 follows at bar 3.
        assertEquals(175, cr.rsiValues[0][2], E);
        assertEquals(195, cr.rsiValues[0][3], E);
        KLineSettingsRegistry.getRsiSettings().reset();
        KLineSettingsRegistry.getCrSettings().reset();
    }

    /** A revised last bar gives the CR and its smoothed line of a chart that loads the bars again. */
    @Test
    public void crOfARevisedLastBarIsAReloads() {
        KLineSettingsRegistry.getCrSettings().setPeriod(2);
        KLineSettingsRegistry.getCrSettings().setCycle(0, 2);
        List<KLinePoint> k = bars(10, 12, 8, 10, 10, 1, 10, 13, 10, 9, 10, 1,
                10, 12, 9, 11, 9, 1, 10, 14, 11, 12, 11, 1);
        RsiIndicator2 cr = new RsiIndicator2(k);
        cr.onBarAdded(k, k.set(3, bar(10, 13, 10, 11, 11, 1)));
        // The reload computes from scratch over the list that already holds the revised bar, so it
        // is the reference for the update in place.
        RsiIndicator2 reload = new RsiIndicator2(k);
        assertEquals(reload.rsi[3], cr.rsi[3], E);
        assertEquals(reload.rsiValues[0][3], cr.rsiValues[0][3], E);
        KLineSettingsRegistry.getCrSettings().reset();
    }

    /** The CR settings saved (as the settings screen saves them) are those of the chart after the app starts again. */
    @Test
    public void crSettingsAreKeptOverARestart() throws Exception {
        KLineSettingsRegistry.getCrSettings().setPeriod(2);
        KLineSettingsRegistry.getCrSettings().setCycle(0, 2);
        KLineSettingsRegistry.getCrSettings().setEnabled(1, false);
        // Only a save persists the settings; until then they live only in the shared settings
        // object.
        KLineSettingsRegistry.getCrSettings().saveIfDirty();
        java.lang.reflect.Field registry = KLineSettingsRegistry.class.getDeclaredField("instance"); // a new start reads them from storage
        registry.setAccessible(true);
        // Clearing the static instance makes the next getCrSettings build the registry anew.
        registry.set(null, null);
        RsiIndicator2 cr = new RsiIndicator2(bars(10, 12, 8, 10, 10, 1, 10, 13, 10, 9, 10, 1,
                10, 12, 9, 11, 9, 1, 10, 14, 11, 12, 11, 1));
        assertEquals(195, cr.rsiValues[0][3], E);
        assertFalse(cr.smoothEnabled[1]);
        KLineSettingsRegistry.getCrSettings().reset();
    }

    @Test
    public void bollingerAndRangeChannel() {
        // With a period of 3, the bands start at bar 2 and use the population deviation of the
        // closes around their mean.
        KLineSettingsRegistry.getBollSettings().setMaPeriod(3);
        List<KLinePoint> k = bars(10, 10, 10, 10, 10, 1, 12, 12, 12, 12, 10, 1,
                14, 14, 14, 14, 12, 1, 17, 17, 17, 17, 14, 1);
        BollingerBands boll = new BollingerBands(k);
        assertEquals(0, boll.middleBand[1], E);
        assertEquals(12 + 2 * Math.sqrt(8 / 3.0), boll.upperBand[2], E);
        assertEquals(12 - 2 * Math.sqrt(8 / 3.0), boll.lowerBand[2], E);
        // The mean of closes 12, 14 and 17 is 43/3.
        assertEquals(43 / 3.0 + 2 * sd(43 / 3.0, 12, 14, 17), boll.upperBand[3], E);
        KLinePoint old = k.set(3, bar(20, 20, 20, 20, 14, 1));
        boll.onBarAdded(k, old);
        // After the revision the closes are 12, 14 and 20, with a mean of 46/3.
        assertEquals(46 / 3.0, boll.middleBand[3], E);
        assertEquals(46 / 3.0 - 2 * sd(46 / 3.0, 12, 14, 20), boll.lowerBand[3], E);
        KLineSettingsRegistry.getBollSettings().reset();

        List<KLinePoint> c = new ArrayList<>();
        for (int i = 0; i < 20; i++) c.add(bar(50, 51, 49, 50, 50, 1));
        c.add(bar(70, 72, 70, 71, 50, 1)); // true range 72-50 = 22
        BollingerBands2 channel = new BollingerBands2(c);
        // Each flat bar's true range is 51 - 49 = 2, and the band is the mean close times (1 ±
        // mean true range / close).
        assertEquals(52, channel.upper[19], E); // mean close 50 +- mean true range 2
        assertEquals(48, channel.lower[19], E);
        // Over bars 1..20 the mean close is (19 * 50 + 71)/20 = 51.05 and the mean true range is
        // (19 * 2 + 22)/20 = 3, against a close of 71.
        assertEquals(51.05 + 51.05 * 3 / 71, channel.upper[20], E);
        old = c.set(20, bar(60, 61, 59, 60, 50, 1));
        channel.onBarAdded(c, old);
        // The revised bar's true range is 61 - 50 = 11, giving a mean true range of (38 + 11)/20 =
        // 2.45 and a mean close of (950 + 60)/20 = 50.5.
        assertEquals(50.5 - 50.5 * 2.45 / 60, channel.lower[20], E);
    }

    @Test
    public void easeOfMovementAveragesAndSmooths() {
        KLineSettingsRegistry.getEmvSettings().setEmvPeriod(2);
        KLineSettingsRegistry.getEmvSettings().setMaEmvPeriod(2);
        List<KLinePoint> k = bars(9, 10, 8, 9, 9, 100, 10, 11, 9, 10, 9, 100,
                10, 12, 9, 11, 10, 300, 11, 12, 10, 11, 11, 100);
        SmoothedIndex emv = new SmoothedIndex(k);
        // per bar: (high+low change %) * (mean volume / volume) * (range / mean range)
        double e1 = 10, e2 = 100 / 21.0 * (200 / 300.0) * 3 / 2.5, e3 = 100 / 22.0 * 2 * 2 / 2.5;
        // Bar 0 has no earlier bar to compare with, so bar 1 holds the first value and a 2-bar
        // mean first appears at bar 2.
        assertEquals(0, emv.averaged[1], E);
        assertEquals((e1 + e2) / 2, emv.averaged[2], E);
        assertEquals((e2 + e3) / 2, emv.averaged[3], E);
        // Smoothing is the 2-bar mean of the averaged line: ((e1 + e2)/2 + (e2 + e3)/2)/2.
        assertEquals((e1 + 2 * e2 + e3) / 4, emv.smoothed[3], E);
        emv.onBarAdded(k, k.set(3, bar(11, 12, 10, 11, 11, 200)));
        // The revised volume of 200 gives a mean volume of (300 + 200)/2 = 250 and a range of 2,
        // against a mean range of (3 + 2)/2.
        e3 = 100 / 22.0 * (500 / 2.0 / 200) * 2 / 2.5;
        assertEquals((e2 + e3) / 2, emv.averaged[3], E);
        assertEquals((e1 + 2 * e2 + e3) / 4, emv.smoothed[3], E);
        KLineSettingsRegistry.getEmvSettings().reset();
    }

    @Test
    public void parabolicSarTracksTrendAndTurns() {
        KLineSettingsRegistry.getSarSettings().setPeriodA(2);
        List<KLinePoint> k = bars(9, 10, 9, 10, 9, 1, 10, 11, 9.5, 11, 10, 1,
                11, 12, 10.5, 12, 11, 1, 12, 12.5, 11, 12, 12, 1,
                12, 12, 9, 9.5, 12, 1, 9, 11, 8.5, 9, 9.5, 1);
        double[] sar = new ParabolicSar(k).sar;
        assertEquals(0, sar[0], E);
        assertEquals(9, sar[1], E); // lowest low of the first 2 bars
        // 3 is the new high 12 minus the SAR of 9.
        assertEquals(9 + 3 * 0.04, sar[2], E); // new high 12: af 0.02 -> 0.04
        // Bar 3's high of 12.5 is a new extreme, so the factor rises to 0.06.
        assertEquals(9.12 + (12.5 - 9.12) * 0.06, sar[3], E);
        assertEquals(12.5, sar[4], E); // low 9 breaks it: turns down, not below the last two highs
        assertEquals(12.5 - 4 * 0.04, sar[5], E);
        KLineSettingsRegistry.getSarSettings().reset();
    }

    @Test
    public void dmaAndArbrOverShortWindows() {
        KLineSettingsRegistry.getDmaSettings().setShortPeriod(2);
        KLineSettingsRegistry.getDmaSettings().setLongPeriod(3);
        KLineSettingsRegistry.getDmaSettings().setAmaPeriod(2);
        KLineSettingsRegistry.getArbrSettings().setPeriod(2);
        List<KLinePoint> k = bars(10, 12, 9, 10, 10, 1, 11, 12, 10, 11, 10, 1,
                11, 13, 9.5, 13, 11, 1, 12, 12.5, 11, 12, 13, 1, 12, 15, 12, 15, 12, 1);
        SmoothedOscillator dma = new SmoothedOscillator(k);
        // Bar 2: (11 + 13)/2 = 12 minus (10 + 11 + 13)/3.
        assertEquals(12 - 34 / 3.0, dma.raw[2], E);
        // (13 + 12)/2 = 12.5 minus (11 + 13 + 12)/3 = 12.
        assertEquals(0.5, dma.raw[3], E);
        assertEquals((12 - 34 / 3.0 + 0.5) / 2, dma.smoothed[3], E);
        KLinePoint old = k.set(4, bar(12, 18, 12, 18, 12, 1));
        dma.onBarAdded(k, old);
        // With a close of 18: (12 + 18)/2 = 15 minus (13 + 12 + 18)/3.
        assertEquals(15 - 43 / 3.0, dma.raw[4], E);
        assertEquals((0.5 + 15 - 43 / 3.0) / 2, dma.smoothed[4], E);
        // This is built on the list with the revised bar 4, but the indices checked below use only
        // bars 0..2.
        UpDownRatio arbr = new UpDownRatio(k);
        assertEquals(150, arbr.upRatio[1], E); // AR: sum(high-open)/sum(open-low) = (2+1)/(1+1)
        assertEquals(400, arbr.downRatio[1], E); // BR: (12-10 + 12-10)/(10-9 + 0)
        assertEquals(120, arbr.upRatio[2], E); // (1+2)/(1+1.5)
        assertEquals(400 / 1.5, arbr.downRatio[2], E); // (2+2)/(0+1.5)
        KLineSettingsRegistry.getDmaSettings().reset();
        KLineSettingsRegistry.getArbrSettings().reset();
    }
}
