/*
 * Draws one stock's intraday price line, with its average line, shaded area and trade marks, onto
 * an Android Canvas inside a display rectangle. Prices are mapped to Y through a band kept as rise
 * amounts from the previous close (mMiniRisePrice to mMaxRisePrice) and a pixels-per-price factor,
 * mPriceHeightScale. getYPositionWithPrice maps a price to Y, and getFractionRisePrice maps a Y
 * back to a rise. Data arrives through the addData and addOrderData Singles, which merge into
 * mSeltaLix and rerun calculateMaxPrice on a pool thread while holding the chart's monitor; onDraw
 * takes the same monitor before reading nodes. The constructor must set the type, then the stock,
 * then mSeltaLix, and only then the display rect, because setDisplayRect divides by the node count
 * and recomputes the band.
 */
package com.fentalor.stock.cryptos;

import quote.QuoteUtils;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;

import com.yx.basic.common.SingleManager;
import com.yx.basic.utils.log.AppLogger;
import com.yx.quote.conduct.http.api.response.QuoteEventsResponseV2;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.stream.SeltaLixProStream;
import com.yx.quote.domainmodel.stream.SeltaLixStream;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.ArrayList;
import java.util.List;

import app.kline.ChartRenderUtils;
import io.reactivex.rxjava3.core.Single;
import com.yx.basic.base.SchedulerProvider;
import app.util2.UIUtil;
import app.util2.ValueUtils;

public class SeltaLixChart {
    private static final String TAG ="SeltaLixChart";
    protected Context mContext;
    protected Stock mStock;
    /**
     * Chart session type passed to SeltaLix; the values 4, 5, 6, 7 and 71 skip the external
     * high/low in the constructor and take the separate path in updateFixMaxRisePrice.
     */
    protected int mType;
    /**
     * Set to the full display width in setDisplayRect, and used as the width of one day when
     * converting X to a day index.
     */
    protected float mDayWidth;
    /**
     * Horizontal pixels between two adjacent time nodes; it keeps this default of 1 until
     * setDisplayRect divides the width by the node count.
     */
    protected float mNodeWidth = 1;
    protected CornerPathEffect mCornerPathEffect;
    protected int mFontSize;
    protected Paint mPaint;
    protected Paint.FontMetrics mFontMetrics;
    /**
     * Top and bottom of the visible band as offsets from the previous close; volatile because the
     * pool thread writes them and drawing reads them.
     */
    protected volatile double mMaxRisePrice = 0;
    protected volatile double mMiniRisePrice = 0;
    /**
     * Band derived from an external high/low in updateFixMaxRisePrice, which updateFixMaxPrice
     * merges into the live band only when it is wider.
     */
    protected volatile double mFixMaxRisePrice;
    protected volatile double mFixMiniRisePrice;
    /**
     * Absolute external high/low; 0 means unknown, and calculateMaxPrice seeds its search with
     * them only when they are non-zero.
     */
    protected volatile double mHighestPrice;
    protected volatile double mLowestPrice;

    protected volatile double mPClosePrice = 0;
    private float mCrossDotRadius = UIUtil.dpToPx(3);
    /**
     * Pixels per unit of price; it stays 0 from the start of calculateMaxPrice until a band has
     * been found.
     */
    protected double mPriceHeightScale;
    protected Rect mDisplayRect;
    /**
     * Decimal places of the price; it sets the minimum band of plus or minus 2·10^-mPriceBase, for
     * example ±0.02 when it is 2.
     */
    protected int mPriceBase = 2;
    /**
     * HS_TYPE makes the band symmetric around the previous close; HK_TYPE lets the top and bottom
     * differ.
     */
    protected int mSeltaLixType = SeltaLixType.HS_TYPE;
    private boolean mIscalculate = false;
    protected float mKlineOrderWidth = UIUtil.dpToPx(12);
    protected float mKlineOrderHeight = UIUtil.dpToPx(12);
    /**
     * Controls both drawing the trade marks and shrinking the scale in updateHeightScale to make
     * room for them.
     */
    protected boolean mIsShowOrderTrade;
    /**
     * Vertical gap between a node's price point and the bottom edge of its trade-mark bitmap.
     */
    protected float mDashLineLength = UIUtil.dpToPx(7);
    protected Rect mOrderRect = new Rect();
    protected boolean mIsShowPriceLine;
    /**
     * Highest-priced node that carries event data; on equal prices the later node wins, because of
     * the >= comparison.
     */
    protected volatile SeltaLixNode mMaxNode = null;
    protected int mTopLabelMargin;
    //均价线显示
    protected boolean mAvgLineEnable = true;
    /**
     * Holds the node grid mNodes (one row per day); it is read and replaced under this object's
     * monitor.
     */
    protected SeltaLix mSeltaLix;
    protected SeltaLixView mSeltaLixView;

    public SeltaLixChart(SeltaLixView seltaLixView,Stock stock, int type, Rect displayRect,
            double pClosePrice, double highestPrice, double lowestPrice,boolean avgLineEnable) {
        this.mSeltaLixView = seltaLixView;
        mContext = seltaLixView.getContext();

        mPClosePrice = pClosePrice;
        // For these session types the given high/low are ignored, so the band comes only from node
        // data and from the copy path in updateFixMaxRisePrice.
        if(type != 4 && type != 5 && type != 6 && type != 7 && type != 71){
            mHighestPrice = highestPrice;
            mLowestPrice = lowestPrice;
        }

        mAvgLineEnable = avgLineEnable;
        // The band mode depends on the stock's market, so it is set before any band calculation
        // runs.
        setSeltaLixType(stock);
        // mType must be set before setStock, which builds SeltaLix with it.
        mType = type;
        setStock( stock);

        // setStock builds nothing when stock is null or already current, so this guarantees
        // mSeltaLix exists before setDisplayRect uses it.
        if(mSeltaLix == null){
            mSeltaLix = buildSeltaLix(stock);
        }

        mCornerPathEffect = new CornerPathEffect(ChartRenderUtils.dip2px(2));

        mFontSize = ChartRenderUtils.dip2px((float) 10);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setTextSize(mFontSize);
        mFontMetrics = mPaint.getFontMetrics();

        // This must be the last step: it needs mSeltaLix for the node count and runs
        // calculateMaxPrice, which reads mDisplayRect.
        setDisplayRect(displayRect);

    }

    /**
     * Factory hook called from setStock and the constructor; mType is already set at both call
     * sites, so an override can read it.
     */
    protected SeltaLix buildSeltaLix(Stock stock){
        return new SeltaLix(stock, mType);
    }

    public float getDayWidth() {
        return mDayWidth;
    }

    /**
     * 获取时间节点宽度
     */
    public float getNodeWidth() {
        return mNodeWidth;
    }

    /**
     * 获取时间节点宽度
     */
    public float getNodeWidth(int dayIndex) {
        return getNodeWidth();
    }

    /**
     * fraction is the pixel distance up from the bottom and max is the full height; the result is
     * an absolute price, the previous close plus the rise. A zero max returns 0 rather than the
     * close.
     */
    public double getFractionPrice(float fraction, float max) {
        if (max == 0) {
            return 0.0d;
        }
        return getPClosePrice() + getFractionRisePrice(fraction, max);
    }

    /**
     * Draws one trade-mark bitmap for a node: T when the trade events hold both buys and sells, S
     * for sells only, B for buys only, and nothing when both are empty.
     */
    private void drawOrder(Canvas canvas, SeltaLixNode node, float lX,
            float y) {
        if (mSeltaLix.mNodes.length != 0) {
            if (node.mEventListBean != null && node.mEventListBean.getOrderEvent() != null && mIsShowOrderTrade) {
                List<QuoteEventsResponseV2.EventBean> eventBeans = node.mEventListBean.getEventBeans();
                if (ValueUtils.isEmpty(eventBeans)) {
                    return;
                }
                List<QuoteEventsResponseV2.OrderBean> sellList = new ArrayList<>();
                List<QuoteEventsResponseV2.OrderBean> buyList = new ArrayList<>();
                // 只统计交易事件
                for (QuoteEventsResponseV2.EventBean eventBean : eventBeans) {
                    // Only events of type 0 count as trades; buys and sells from every such event
                    // are pooled before the bitmap is chosen.
                    if (eventBean.getType() != 0) {
                        continue;
                    }
                    List<QuoteEventsResponseV2.OrderBean> eventBuyList = eventBean.getContent().getBoughtBeans();
                    List<QuoteEventsResponseV2.OrderBean> eventSellList = eventBean.getContent().getSoldBeans();
                    if (eventBuyList != null) {
                        buyList.addAll(eventBuyList);
                    }
                    if (eventSellList != null) {
                        sellList.addAll(eventSellList);
                    }
                }
                Bitmap bitmap = null;
                if (ValueUtils.isNotEmpty(sellList) && ValueUtils
                        .isNotEmpty(buyList)) {// 两个都有
                    bitmap = ChartRenderUtils
                            .getTradeMarkT((int) this.mKlineOrderWidth, (int) this.mKlineOrderHeight);
                } else if (ValueUtils.isNotEmpty(sellList)) {//卖单
                    bitmap = ChartRenderUtils
                            .getTradeMarkS((int) this.mKlineOrderWidth, (int) this.mKlineOrderHeight);
                } else if (ValueUtils.isNotEmpty(buyList)) {//买单
                    bitmap = ChartRenderUtils
                            .getTradeMarkB((int) this.mKlineOrderWidth, (int) this.mKlineOrderHeight);

                }

                if (bitmap != null) {
                    // The bitmap is centred on the node's X, and its top is set so that its bottom
                    // edge sits mDashLineLength pixels above the price point.
                    canvas.drawBitmap(bitmap, (int) (lX - bitmap.getWidth() / 2),
                            y - this.mDashLineLength - bitmap.getHeight(), this.mPaint);
                }
            }

        }
    }

    /**
     * 根据位置比例获取涨幅百分比
     */
    public String getPercentRise(float fraction, float max) {
        if (getPClosePrice() == 0) {
            return "0.00%";
        }
        double finalPrice = getFractionRisePrice(fraction, max) / getPClosePrice() * 100;
        return ChartRenderUtils.reBuildNum(2, finalPrice) + "%";
    }

    /**
     * 根据位置比例获取涨跌额
     */
    public double getFractionRisePrice(float fraction, float max) {
        if (max == 0) {
            return 0.0d;
        }
        if (mPriceHeightScale == 0) {
            return getMiniRisePrice() + fraction * (getMaxRisePrice() - getMiniRisePrice()) / max;
        }
        // Inverse of getYPositionWithPrice, so a scale shrunk by updateHeightScale is followed.
        return getMiniRisePrice() + (double) fraction * mDisplayRect.height() / (max * mPriceHeightScale);
    }

    /**
     * 获取昨日收盘价
     */
    public double getPClosePrice() {
        return mPClosePrice;
    }

    /**
     * 获取昨日收盘Y轴位置
     */
    public float getYPositionPClosePrice() {
        return getYPositionWithPrice(getPClosePrice());
    }

    public SeltaLix getSeltaLix() {
        return mSeltaLix;
    }

    /**
     * 获取最高价
     */
    public double getHighestPrice() {
        // This is the top of the drawn band as an absolute price, which can exceed the traded
        // high, for example when the HS band is mirrored.
        return getPClosePrice() + getMaxRisePrice();
    }

    /**
     * 获取最低价
     */
    public double getLowestPrice() {
        return getPClosePrice() + getMiniRisePrice();
    }

    /**
     * 获取最大涨幅金额
     */
    public double getMaxRisePrice() {
        return mMaxRisePrice;
    }

    /**
     * 获取最小涨幅金额
     */
    public double getMiniRisePrice() {
        return mMiniRisePrice;
    }

    /**
     * 根据金额获取Y位置
     */
    public float getYPositionWithPrice(double price) {
        return (float) (mDisplayRect.bottom - mPriceHeightScale
                * (price - mPClosePrice - mMiniRisePrice));

    }

    /**
     * Y positions of a node's average price and last price on the current band.
     */
    private float getAvgPriceScale(SeltaLixNode node){
        return getYPositionWithPrice(node.mAvg);
    }
    private float getRisePriceScale(SeltaLixNode node){
        return getYPositionWithPrice(node.mPrice);
    }

    /**
     * 根据Y轴位置获取价格
     *
     * @param y y轴位置（比如手指触摸位置）
     */
    public double getPriceWithYPosition(float y) {
        // The Y is clamped into the display rect, so touches above or below it report the top or
        // bottom of the band.
        float fraction = mDisplayRect.bottom - y;
        if (fraction > mDisplayRect.height()) {
            fraction = mDisplayRect.height();
        } else if (fraction < 0) {
            fraction = 0;
        }
        return getFractionPrice(fraction, mDisplayRect.height());
    }
    public int getDayIndexWidhXPosition(float x){
        // For example, with left 0 and day width 390, x = 400 gives day 1, while x = 390 sits on
        // the boundary (remainder under 0.1) and drops to day 0. The result is clamped to the last
        // row.
        int seltaLixIndex = (int) ((x - mDisplayRect.left) / mDayWidth);
        //恰好落在日分界线上时归入前一天
        if (x - mDisplayRect.left - (mDayWidth * seltaLixIndex) < 1.0E-1) {
            seltaLixIndex -= 1;
        }
        if (seltaLixIndex >= mSeltaLix.mNodes.length) {
            seltaLixIndex = mSeltaLix.mNodes.length - 1;
        } else if (seltaLixIndex < 0) {
            seltaLixIndex = 0;
        }
        return seltaLixIndex;
    }

    /**
     * 获取当前Y位置所在的涨幅数值
     *
     * @param y
     */
    public double getRiseWithYPosition(float y) {
        float fraction = mDisplayRect.bottom - y;
        if (fraction > mDisplayRect.height()) {
            fraction = mDisplayRect.height();
        } else if (fraction < 0) {
            fraction = 0;
        }
        return getFractionRisePrice(fraction, mDisplayRect.height()) / getPClosePrice() * 100;
    }

    /**
     * 一天中时间节点数量
     */
    public int getTradeTimeNodeCountOfDay() {
        // Node count per day comes from SeltaLix for the current session type.
        return mSeltaLix.getTimeNodeCount(mType);
    }

    public boolean isCalculate() {
        // A grid with exactly one day row counts as calculated even before calculateMaxPrice has
        // run, which lets updateFixMaxRisePrice proceed for single-day charts.
        return mSeltaLix.mNodes.length == 1 || mIscalculate;
    }

    public boolean isHSSeltaLix() {
        return mSeltaLixType == SeltaLixType.HS_TYPE;
    }
    public Paint getPaint() {
        return mPaint;
    }
    public void onDraw(Canvas canvas,int startDayIndex,int endDayIndex,float dayWidth) {
        // Skips drawing while the rect has a zero right edge or there is no data. It draws under
        // the monitor so a pool-thread addData cannot replace nodes mid-draw.
        ChartRenderUtils.logOut(TAG,"SeltaLixChart onDraw start");
        if(mDisplayRect.right == 0) {
            return;
        }
        synchronized (this) {
            if(mSeltaLix == null || !mSeltaLix.mIsHaveData){
                return;
            }

            drawSeltaLixLine(canvas);
        }
        ChartRenderUtils.logOut(TAG,"SeltaLixChart onDraw end");
    }
    /**
     * Draws only the first day row, starting at the left edge; the 2.5 passed as rightSpace
     * becomes the stroke width of the shadow, the price line and the average line.
     */
    protected void drawSeltaLixLine(Canvas canvas) {
        if(mSeltaLix != null && mSeltaLix.mNodes != null) {
            float rightSpace = 2.5F;
            drawSeltaLixLine(canvas, mSeltaLix.mNodes[0], mDisplayRect.left, rightSpace, UIUtil.dpToPx(1));
        }
    }

    protected void drawSeltaLixLine(Canvas canvas,SeltaLixNode[] nodes,float startX,float rightSpace,float strokeWidth){
        drawSeltaLixLine(canvas,nodes,startX,rightSpace,strokeWidth,mNodeWidth);
    }
    /**
     * Walks the nodes left to right, building the price line, a shadow polygon that follows it,
     * and the average line. It then draws the optional dashed last-price line, the live dot, the
     * filled shadow, the price line and the average line, clipped to the display rect.
     */
    protected void drawSeltaLixLine(Canvas canvas,SeltaLixNode[] nodes,float startX,float rightSpace,float strokeWidth,float nodeWidth){
        if(nodes == null || nodeWidth == 0){
            return;
        }
        int startIndex = 0;
        int endIndex = nodes.length;

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(strokeWidth);
        mPaint.setShader(null);

        int index = startIndex;
        float lX = startX;
        float preLX = lX;
        float firstLX = lX;

        SeltaLixNode seltaLixNode = null;
        SeltaLixNode preSeltaLixNode = null;

        int effectNodesCount = 0;
        Path pricePath = null;
        Path priceShadowPath = null;
        Path avgPricePath = null;

        while (index < endIndex){
            seltaLixNode = nodes[index];
            //空节点只向后移动一个节点宽度
            if(seltaLixNode == null){
                lX += nodeWidth;
                index = index + 1;
                continue;
            }
            // Counts non-null nodes only; a null node adds width but no point, so the path bridges
            // the gap with one straight segment.
            effectNodesCount++;

            // Trade marks are drawn straight away, before the shadow and lines, so those paint
            // over a mark where they overlap.
            drawOrder(canvas, seltaLixNode, lX, getRisePriceScale(seltaLixNode));

            // The first non-null node opens both price paths with moveTo and records firstLX,
            // where the shadow polygon later closes.
            if(pricePath == null){
                pricePath = new Path();
                priceShadowPath = new Path();
                firstLX = lX;
                pricePath.moveTo(lX, getRisePriceScale(seltaLixNode));

                priceShadowPath.moveTo(lX, getRisePriceScale(seltaLixNode));;
            } else {
                pricePath.lineTo(lX, getRisePriceScale(seltaLixNode));
                priceShadowPath.lineTo(lX, getRisePriceScale(seltaLixNode));
            }

            if(avgPricePath == null){
                avgPricePath = new Path();
                avgPricePath.moveTo(lX, getAvgPriceScale(seltaLixNode));
            } else {
                avgPricePath.lineTo(lX, getAvgPriceScale(seltaLixNode));
            }

            preLX = lX;
            preSeltaLixNode  = seltaLixNode;

            lX += nodeWidth;
            index = index + 1;
        }

        // A single point would draw nothing, so it is extended one node width to the right as a
        // flat segment.
        if(effectNodesCount == 1 && preSeltaLixNode != null){
            pricePath.lineTo(preLX + nodeWidth, getRisePriceScale(preSeltaLixNode));
            priceShadowPath.lineTo(preLX + nodeWidth, getRisePriceScale(preSeltaLixNode));
            avgPricePath.lineTo(preLX + nodeWidth, getAvgPriceScale(preSeltaLixNode));
        }

        //最新价格分时线--------------
        SeltaLixNode lastSeltaLixNode = mSeltaLix.getLastSeltaLixNode();

        // Drawn only when the row starts at the left edge and the price line is enabled; the dash
        // effect is removed afterwards so the later paths are drawn solid.
        if(lastSeltaLixNode != null && startX == mDisplayRect.left && mIsShowPriceLine){
            mPaint.setColor(ChartRenderUtils.getPriceDashLineColor());
            mPaint.setPathEffect(ChartRenderUtils.getDashPathEffect());
            mPaint.setStrokeWidth(2.5f);
            float priceY = getRisePriceScale(lastSeltaLixNode);
            canvas.drawLine(mDisplayRect.left, priceY, mDisplayRect.right, priceY, mPaint);
            mPaint.setPathEffect(null);
        }

        //分时线最后一个点绘制圆点------------
        if(preSeltaLixNode != null && mSeltaLix.mNodes.length == 1){

            String closeStr = String.valueOf(preSeltaLixNode.mTime);
            float priceY = getRisePriceScale(preSeltaLixNode);
            long nColseTime = 1600L;//收盘
            if(mStock.isStmStock() || mStock.isGemStock()){
                nColseTime=1530;
            }else if(mStock.isHSStock()){
                nColseTime = 1500;
            } else if(mStock.getGrey_flag() == 1){
                nColseTime = 1830L;
            } else if(mStock.getGrey_flag() == 2){
                nColseTime = 1630L;
            } else {
                if(mType == 4) {
                    nColseTime = 930L;
                } else if(mType == 5 || mType == 7) {
                    nColseTime = 2000L;
                } else if(mType == 6 || mType == 71) {
                    nColseTime = 1700L;
                } else {
                    nColseTime = 1600L;
                }
            }
            // The last four digits of mTime are read as an HHmm number; for example, an HS stock
            // at 1435 is below 1500, so the dot is drawn. A string shorter than four characters
            // makes substring throw.
            int hourMin = Integer.parseInt(closeStr.substring(closeStr.length() - 4));

            if(hourMin < nColseTime){//只有当前股票不是闭市时才显示小红点
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(QuoteExtKt.getPriceLineColor(mSeltaLixView.getQuoteInfo()));
                canvas.drawCircle(preLX, priceY, mCrossDotRadius, mPaint);
            }
        }

        // Clipping keeps the shadow and the stroked lines inside the display rect; restore at the
        // end undoes it.
        canvas.save();
        canvas.clipRect(mDisplayRect);
        //画线下阴影
        if (priceShadowPath != null) {
            // Closes the shadow down to the bottom edge, under the last drawn point and then under
            // the first, forming a filled area beneath the line.
            priceShadowPath.lineTo(preLX, mDisplayRect.bottom);
            priceShadowPath.lineTo(firstLX, mDisplayRect.bottom);
            priceShadowPath.close();
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setStrokeWidth(rightSpace);
            int[] colors = QuoteExtKt.getPriceLineShadowColors(mSeltaLixView.getQuoteInfo());
            if(colors != null){
                // Vertical gradient running from y = display height up to y = 0; when no colours
                // are returned, a flat shadow colour is used instead.
                Shader linearGradient = new LinearGradient(0, mDisplayRect.height(), 0, 0,
                        colors, null, Shader.TileMode.MIRROR);
                mPaint.setShader(linearGradient);
            }else {
                mPaint.setColor(QuoteUtils.getPriceLineShadowColor());
            }

            canvas.drawPath(priceShadowPath, mPaint);
        }//end if
        // The shader is cleared so the stroked lines do not inherit the gradient.
        mPaint.setShader(null);

        //画线------------------
        if(pricePath != null){
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(rightSpace);
            mPaint.setColor(QuoteExtKt.getPriceLineColor(mSeltaLixView.getQuoteInfo()));
            canvas.drawPath(pricePath, mPaint);
        }

        //画均线
        if(mAvgLineEnable && QuoteUtils.isAvgLineAvailable(mStock) && avgPricePath != null){
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(rightSpace);
            mPaint.setColor(QuoteUtils.getAvgLineColor());
            canvas.drawPath(avgPricePath, mPaint);
        }
        canvas.restore();
    }

    /**
     * 用最高最低价修正价格带
     */
    public synchronized void updateFixMaxPrice(double highPrice,double lowPrice) {

        if (updateFixMaxRisePrice(highPrice,lowPrice)) {
            if(mFixMaxRisePrice > mMaxRisePrice || mFixMiniRisePrice < mMiniRisePrice){
                if (mFixMaxRisePrice > mMaxRisePrice) {
                    mMaxRisePrice =  mFixMaxRisePrice;
                }
                if (mFixMiniRisePrice < mMiniRisePrice) {
                    mMiniRisePrice = mFixMiniRisePrice;
                }
                // A band narrower than 0.00001 would make the scale huge or infinite, so it is
                // replaced by ±2·10^-mPriceBase, for example ±0.02 with two decimals.
                if (mMaxRisePrice - mMiniRisePrice < 0.00001d) {
                    mMaxRisePrice = 2 * Math.pow(10, -mPriceBase);
                    mMiniRisePrice = -mMaxRisePrice;
                }
                mPriceHeightScale = mDisplayRect.height() / (mMaxRisePrice - mMiniRisePrice);
                updateHeightScale();

                mSeltaLixView.postInvalidate();
            }
        }
    }

    /**
     * 根据最高最低价计算固定价格带
     * @return 是否有改变
     */
    public boolean updateFixMaxRisePrice(double highPrice,double lowPrice) {
        boolean isUSMarket = mType == 4 || mType == 5
                || mType == 6 || mType == 7 || mType == 71;
        if(isUSMarket){
            if((isCalculate() && mFixMaxRisePrice != mMaxRisePrice)  || mFixMiniRisePrice != mMiniRisePrice){
                mFixMaxRisePrice = mMaxRisePrice;
                mFixMiniRisePrice = mMiniRisePrice;
                if (mMaxRisePrice - mMiniRisePrice < 0.00001d) {
                    mMaxRisePrice = 2 * Math.pow(10, -mPriceBase);
                    mMiniRisePrice = -mMaxRisePrice;
                }
                mPriceHeightScale = mDisplayRect.height() / (mMaxRisePrice - mMiniRisePrice);
                updateHeightScale();
                mSeltaLixView.postInvalidate();
            }
            return false;
        }
        // The external high/low is stored even when the method returns false, so the next
        // calculateMaxPrice seeds its search with it.
        mHighestPrice = highPrice;
        mLowestPrice = lowPrice;

        if (!isCalculate() || mHighestPrice == 0 || mLowestPrice == 0) {
            return false;
        }

        // For example, close 10, high 10.3 and low 9.8 give an HS band of ±max(0.3, 0.2) = ±0.3;
        // otherwise the band is 0.3 above and 0.2 below.
        if (isHSSeltaLix()) {
            mFixMaxRisePrice = Math.max(Math.abs(mHighestPrice - mPClosePrice),
                    Math.abs(mLowestPrice - mPClosePrice));
            mFixMiniRisePrice = -mFixMaxRisePrice;
        } else {
            mFixMaxRisePrice = mHighestPrice - mPClosePrice;
            mFixMiniRisePrice = mLowestPrice - mPClosePrice;
        }
        return true;
    }

    /**
     *  最高价节点有交易标记时，缩小价格比例为标记留出空间
     */
    private void updateHeightScale() {
        if (mMaxNode != null && mSeltaLix.mNodes.length != 0 && mMaxNode.mEventListBean != null
                && mMaxNode.mEventListBean.getOrderEvent() != null
                && mMaxNode.mEventListBean.getOrderEvent().getContent() != null && mIsShowOrderTrade) {
            QuoteEventsResponseV2.ContentBean contentBean = mMaxNode.mEventListBean.getOrderEvent().getContent();
            List<QuoteEventsResponseV2.OrderBean> buyList = contentBean.getBoughtBeans();
            List<QuoteEventsResponseV2.OrderBean> sellList = contentBean.getSoldBeans();
            //判断当前检测到的最高价是否有交易事件，如果有价格带调整
            if ((buyList != null && !buyList.isEmpty()) || (sellList != null && !sellList
                    .isEmpty())) {
                // The mark's top sits the mark height plus the dash length above the highest node.
                // If that lands 20 px above the top, the scale becomes (height - 20) / band,
                // pulling points down. The scale only ever shrinks here.
                float priceLineDisY = getRisePriceScale(mMaxNode);
                float tradeMarkDisY = priceLineDisY - mKlineOrderHeight - mDashLineLength;
                int absHeight = (int) (tradeMarkDisY - mDisplayRect.top);
                if (absHeight < 0) {
                    mPriceHeightScale = (mDisplayRect.height() + absHeight) / (mMaxRisePrice
                            - mMiniRisePrice);
                }
            }
        }
    }

    public void setShowPriceLine(boolean isShowPriceLine) {
        if (mIsShowPriceLine != isShowPriceLine) {
            mIsShowPriceLine = isShowPriceLine;
        }
    }

    public void setStock(Stock stock) {
        // Reference comparison: the same instance keeps its loaded nodes, while a new stock
        // discards them by rebuilding SeltaLix.
        if (mStock != stock) {
            mStock = stock;
            // Initial decimal places from the stock; each addData later overwrites them with the
            // stream's own price_base.
            mPriceBase = QuoteUtils.getPriceBaseWithStock(stock);
            mSeltaLix = buildSeltaLix(mStock);
        }
    }

    /**
     * 设置当前图表类型
     */
    public void setSeltaLixType(int type) {
        mSeltaLixType = type;
    }

    private void setSeltaLixType(Stock stock) {
        // HK, US, US option, SG and FX stocks get the asymmetric HK_TYPE band (0); all others,
        // including a null stock, get the symmetric HS_TYPE band (1).
        if (stock != null && (stock.isHKStock() || stock.isUSStock() ||stock.isUSStockOpt() || stock.isSGStock() || stock.isFXStock())) {
            setSeltaLixType(0);
        } else {
            setSeltaLixType(1);
        }
    }

    public Single<Boolean> addData(SeltaLixStream data) {
        // Runs on the shared thread pool. FALSE means nothing to add. TRUE is emitted even when
        // mSeltaLix is null.
        return Single.<Boolean>create(emitter -> {
            if (data == null || data.getDatas() == null) {
                emitter.onSuccess(Boolean.FALSE);
            } else {
                AppLogger.logDebug(TAG,  "addData size = " + data.getDatas().size());
                // The price base is assigned before the monitor is taken, and calculateMaxPrice
                // then uses it for the minimum band.
                mPriceBase = data.getPrice_base();
                synchronized (SeltaLixChart.this) {
                    AppLogger.logDebug(TAG,"real run addData size = " + data.getDatas().size());
                    if (mSeltaLix != null) {
                        mSeltaLix.addData(data);
                    }
                    calculateMaxPrice();
                }
                emitter.onSuccess(Boolean.TRUE);
            }
        })
                .subscribeOn(SchedulerProvider.from(SingleManager.getThreadPool().getExecutor()));
    }
    /**
     * Same flow as the other addData, but "nothing to add" means zero days of data.
     */
    public Single<Boolean> addData(SeltaLixProStream data) {
        return Single.<Boolean>create(emitter -> {
            if (data == null || data.getDataOfDays() == 0) {
                emitter.onSuccess(Boolean.FALSE);
            } else {
                AppLogger.logDebug(TAG,  "addData size = " + data.getDataOfDays());
                mPriceBase = data.getPrice_base();
                synchronized (SeltaLixChart.this) {
                    AppLogger.logDebug(TAG,"real run addData size = " + data.getDataOfDays());
                    if (mSeltaLix != null) {
                        mSeltaLix.addData(data);
                    }
                    calculateMaxPrice();
                }
                emitter.onSuccess(Boolean.TRUE);
            }
        })
                .subscribeOn(SchedulerProvider.from(SingleManager.getThreadPool().getExecutor()));
    }

    /**
     * Merges trade events into the nodes, then recomputes the band, since mMaxNode and the
     * trade-mark scale shrink depend on which nodes carry events.
     */
    public Single<Boolean> addOrderData(QuoteEventsResponseV2 data) {
        return Single.<Boolean>create(emitter -> {

                    if (data == null || data.getListBeans() == null || data.getListBeans().isEmpty()) {
                        emitter.onSuccess(Boolean.FALSE);
                    } else {
                        AppLogger.logDebug(TAG,  "addOrderData size = " + data.getListBeans().size());

                        synchronized (SeltaLixChart.this) {
                            AppLogger.logDebug(TAG,"real run addOrderData size = " + data.getListBeans()
                                    .size());
                            if (mSeltaLix != null) {
                                mSeltaLix.addOrder(data);
                            }
                            calculateMaxPrice();
                        }
                        emitter.onSuccess(Boolean.TRUE);
                    }
                })
                .subscribeOn(SchedulerProvider.from(SingleManager.getThreadPool().getExecutor()));
    }

    /**
     * 计算当前屏幕数据对应的最大涨幅
     */
    protected synchronized void calculateMaxPrice() {
        // Everything is reset first, so an early return leaves a zero scale, which
        // getFractionRisePrice handles with its interpolation branch.
        mMaxRisePrice = 0;
        mMiniRisePrice = 0;
        mPriceHeightScale = 0;

        if (mSeltaLix == null ||mSeltaLix.mNodes == null || !mSeltaLix.mIsHaveData) {
            return;
        }

        // A zero external high/low is treated as unknown, so only node prices seed the search.
        Double highestPrice = mHighestPrice != 0 ? mHighestPrice : null;
        Double lowestPrice = mLowestPrice != 0 ? mLowestPrice : null;


        Double pClosePrice = null;
        mMaxNode = null;

        boolean isShowAvg = QuoteUtils.isAvgLineAvailable(mStock);

        SeltaLixNode[][] dayNodes = mSeltaLix.mNodes;
        for (SeltaLixNode[] nodes : dayNodes) {
            for (SeltaLixNode seltaLixNode : nodes) {
                if (seltaLixNode == null) {
                    continue;
                }
                // The previous close is taken from the first non-null node's mPClose, falling back
                // to that node's own price when mPClose is zero.
                if (pClosePrice == null) {
                    pClosePrice = seltaLixNode.mPClose;
                    if (ChartRenderUtils.doubleEqualsZero(pClosePrice)) {
                        pClosePrice = seltaLixNode.mPrice;
                    }
                }

                if (seltaLixNode.mEventListBean != null && (mMaxNode == null
                        || Double.compare(seltaLixNode.mPrice, mMaxNode.mPrice) >= 0)) {
                    mMaxNode = seltaLixNode;
                }

                if (highestPrice == null) {
                    highestPrice = seltaLixNode.mPrice;
                } else {
                    highestPrice = Math.max(seltaLixNode.mPrice, highestPrice);
                }

                if (lowestPrice == null) {
                    lowestPrice = seltaLixNode.mPrice;
                } else {
                    lowestPrice = Math.min(seltaLixNode.mPrice, lowestPrice);
                }

                // When average lines are shown, their values also widen the band so the average
                // line stays inside the rect.
                if(isShowAvg){
                    highestPrice = Math.max(seltaLixNode.mAvg, highestPrice);
                    lowestPrice = Math.min(seltaLixNode.mAvg, lowestPrice);
                }
            }
        }

        // With no non-null node, the previous close passed to the constructor is kept.
        if (pClosePrice != null) {
            mPClosePrice = pClosePrice;
        }

        if (highestPrice != null && lowestPrice != null) {
            // For example, close 10 with prices from 9.9 to 10.4 gives an HS band of ±0.4 and
            // otherwise -0.1 to 0.4; a height of 300 then gives an HS scale of 300 / 0.8 = 375.
            if (isHSSeltaLix()) {
                mMaxRisePrice = Math.max(Math.abs(highestPrice - mPClosePrice),
                        Math.abs(lowestPrice - mPClosePrice));
                mMiniRisePrice = -mMaxRisePrice;
            } else {
                mMaxRisePrice = highestPrice - mPClosePrice;
                mMiniRisePrice = lowestPrice - mPClosePrice;
            }
        }

        if (mMaxRisePrice - mMiniRisePrice < 0.00001d) {
            mMaxRisePrice = 2 * Math.pow(10, -mPriceBase);
            mMiniRisePrice = -mMaxRisePrice;
        }
        mPriceHeightScale = mDisplayRect.height() / (mMaxRisePrice - mMiniRisePrice);

        // Marks that a band has been computed from data, which updateFixMaxRisePrice checks
        // through isCalculate before fixing the band.
        mIscalculate = true;
        updateHeightScale();
    }

    public void setDisplayRect(Rect rect){
        mDisplayRect = rect;
        mDayWidth = mDisplayRect.width();
        // Nodes span the full width with the first at left and the last at right. For example,
        // width 390 with 391 nodes gives 1 px per node. This needs mSeltaLix, which the
        // constructor builds first.
        mNodeWidth = mDayWidth / (mSeltaLix.getTimeNodeCount(mType) - 1);
        //每次更换显示区域都重新计算最高价格划分
        calculateMaxPrice();
    }

    public void setTopLabelMargin(int topLabelMargin) {
        this.mTopLabelMargin = topLabelMargin;
    }

    public void setAvgLineEnable(boolean avgLineEnable) {
        mAvgLineEnable = avgLineEnable;
    }


    /**
     * The flag is read on the next draw and on the next scale calculation; setting it does not
     * recompute anything by itself.
     */
    public void setShowOrderTrade(boolean isShowOrderTrade) {
        if (mIsShowOrderTrade != isShowOrderTrade) {
            mIsShowOrderTrade = isShowOrderTrade;
        }
    }

    public int getPriceBase(){
        return mPriceBase;
    }
    /**
     * Source-only marker for the two band modes; its values 0 and 1 are the ones
     * setSeltaLixType(Stock) passes in.
     */
    @Retention(RetentionPolicy.SOURCE)
    @Target({ElementType.FIELD, ElementType.LOCAL_VARIABLE, ElementType.PARAMETER,
            ElementType.METHOD})
    @interface SeltaLixType {

        /**
         * 港美股
         */
        int HK_TYPE = 0;
        /**
         * A股
         */
        int HS_TYPE = 1;
    }
}
