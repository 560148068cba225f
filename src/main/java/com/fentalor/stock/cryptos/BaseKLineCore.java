package com.fentalor.stock.cryptos;

import java.util.ArrayList;
import java.util.List;

import app.kline.KLinePoint;

/**
 * The lines of one indicator, worked out from the K-line nodes. A line is null when it is turned
 * off in the settings; line i has no value before mStarts[i].
 */
public class BaseKLineCore {
    protected String mTitle;
    protected String[] mNames;
    protected double[][] mLines;
    protected int[] mStarts;

    protected BaseKLineCore() {
    }

    public BaseKLineCore(String title, String[] names, double[][] lines, int[] starts) {
        mTitle = title;
        mNames = names;
        mLines = lines;
        mStarts = starts;
    }

    public int getLineCount() {
        int count = 0;
        if (mLines != null) {
            for (double[] line : mLines) {
                if (line != null) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Whether line i has a value at index.
     */
    public boolean hasValue(int i, int index) {
        return mLines[i] != null && index >= mStarts[i] && index < mLines[i].length;
    }

    /**
     * The nodes in the form the indicators in app.indicator take.
     */
    public static List<KLinePoint> toPoints(List<KLineNode> nodes) {
        List<KLinePoint> points = new ArrayList<>(nodes == null ? 0 : nodes.size());
        if (nodes != null) {
            for (KLineNode node : nodes) {
                points.add(new KLinePoint(node));
            }
        }
        return points;
    }

    /**
     * Turns a list of settings cycles into a title such as "MA(5,10,20)", leaving out the lines
     * that are off (cycle 0).
     */
    public static String title(String name, int... cycles) {
        StringBuilder sb = new StringBuilder(name).append('(');
        boolean first = true;
        for (int cycle : cycles) {
            if (cycle > 0) {
                sb.append(first ? "" : ",").append(cycle);
                first = false;
            }
        }
        return sb.append(')').toString();
    }
}
