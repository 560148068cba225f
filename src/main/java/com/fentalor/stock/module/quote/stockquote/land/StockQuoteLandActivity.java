/*
 * Shows a landscape quote screen for one stock from an ordered list, with header price fields, a
 * chart area with drawing tools, and an overlay for US index quote permission. initBaseData works
 * out the list and current stock from intent extras, and initBaseView wires the views and
 * listeners. onResume starts a realtime stream through subscribeRealtime; its items pass the
 * acceptStream and checkStreamError filters on the way to onNext, which feeds the charts and
 * updateQuoteViews. The previous and next buttons wrap around the list, release and rebind the
 * charts, and resubscribe. finish posts the chart tab, and optionally the list position, on the
 * RxBus.
 */
package com.fentalor.stock.module.quote.stockquote.land;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.OrientationEventListener;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentalor.stock.R;
import com.fentalor.stock.model.storage.sharedpreferences.SettingsCache;
import com.fentalor.stock.module.quote.stockquote.views.BaseQuoteView;
import com.fentalor.stock.module.quote.stockquote.views.DrawToolsLayout;
import com.fentalor.stock.module.user.LoginActivity;
import com.fentalor.stock.module.user.UsQuoteStatementActivity;
import com.fentalor.stock.utils.LoginUtils;
import com.fentalor.stock.utils.ResUtils;
import com.fentalor.stock.utils.StockUtils;
import com.zaldavex.draw.DrawConfig;
import com.zaldavex.draw.shape.Shape;
import com.zaldavex.draw.views.DragViewGroup;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.model.quote.QuoteModelHelper;
import com.yx.basic.utils.log.AppLogger;
import com.yx.quote.conduct.http.api.StockID;
import com.yx.quote.domainmodel.manager.QuoteManager;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.constant.GreyType;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;
import com.yx.quote.domainmodel.model.quote.data.QuoteData;
import com.yx.quote.domainmodel.stream.RealtimeStream;

import app.resource.ResourceLoader;

import event.ChartTabEvent;
import event.StockIndexEvent;

import app.quote.calc.QuoteTextFormatter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.setting.GlobalSettingManager;

import lantedor.DrawStatus;
import lantedor.DrawStatusListener;

import com.yx.basic.model.http.engine.base.RxSchedulers;

import app.quote.format.QuoteTextUtil;

import kline.settings.KLineSettingsRegistry;

import app.ui.util.DialogHelper;

import app.util2.AppUtils2;
import util.DateUtils;
import util.NetworkUtils;
import app.util2.UIUtil;

import io.reactivex.rxjava3.disposables.Disposable;

import quote.QuotePoint;

import app.kline.KLinePoint;

import app.misavex.GotoIntentResolver;

/**
 * 行情横屏页面
 */
public class StockQuoteLandActivity extends BaseActivity {
    /**
     * Starts at 1 and is overwritten from "key_grey_type" only when a stock list extra is present;
     * onCreate hands it to chartsLayout, and each request-sourced quote replaces the chart's value
     * with quoteInfo.getGreyMarket().
     */
    @GreyType
    private int greyType = 1;

    /**
     * Read from "key_us_gear_type" only alongside a stock list extra, otherwise stays -1; onCreate
     * passes it to setChartType together with the saved chart type.
     */
    private int usGearType = -1;

    private int pendingIndex = -1;

    /**
     * 股票ID
     */
    private String stockId;
    /**
     * 结束时是否回传当前位置
     */
    private boolean isQuotePort;

    /**
     * 数据bean
     */
    private QuoteInfo quoteInfo;
    /**
     * 股票集合
     */
    private List<Stock> stockList;
    /**
     * 当前股票
     */
    private Stock currentStock;
    /**
     * Its text is chosen by updateGreyMarketBanner from the quote's grey market value.
     */
    private TextView greyMarketTv;

    /**
     * 当前股票在列表中的位置
     */
    protected int stockPosition;
    /**
     * 是否显示股票切换提示
     */
    private boolean showSwitchToast;
    /**
     * 行情数据
     */

    private TextView stockNameTv, statusTv, nowTv, changeTv, changeRateTv, openTv, closeTv,
            highTv, lowTv, volumeTv, amountTv, lastLabelTv, labelTopTv;
    /**
     * 时间文字显示
     */
    private String quoteTime;


    /**
     * 行情权限布局
     */
    private View noPermissionLayout;
    /**
     * updatePermissionTip fills both texts for the current account state, and a tap on btnTv goes
     * to onTradeClick.
     */
    private TextView tipsTv, btnTv;

    /**
     * K线行情图布局
     */
    private CrossSuspendLandLayout crossLayout;
    /**
     * Holds the charts and the drawing surface; most drawing and tool events are forwarded to it,
     * and it must be bound before onCreate's calls after super.onCreate.
     */
    private ChartsLandLayout chartsLayout;

    /**
     * 涂鸦提示布局
     */
    private LinearLayout drawTipLayout, preNextLayout;
    /**
     * Top line of the drawing tip, set through setDrawTip.
     */
    private TextView shapeNameTv;
    /**
     * Second line of the drawing tip; the handler makes it visible again after a delayed message.
     */
    private TextView stepTv;
    /**
     * 涂鸦工具栏
     */
    private DrawToolsLayout drawToolsLayout;
    /**
     * Its drag listener is attached to the toolbar's drag handle so the toolbar can be moved.
     */
    private DragViewGroup dragLayout;
    /**
     * Shows the text passed to outside() for 2000 ms, after which msgOutsideTip hides it again.
     */
    private TextView outsideTipTv;
    /**
     * Background of the permission overlay; its no-op click listener makes it clickable, so taps
     * on the overlay are consumed.
     */
    private ImageView bgImage;

    /**
     * 实时订阅
     */
    private Disposable realtimeSubscription;
    /**
     * Disposed together with realtimeSubscription in clearStreams.
     */
    private Disposable secondarySubscription;

    /**
     * 行情权限
     */
    private int quotePermission;

    /**
     * 不在涂鸦范围提示处理
     */
    private final int msgCompleted = 0;
    /**
     * Together with msgCompleted, these are the message codes for the two delayed tip resets that
     * uiHandler performs.
     */
    private final int msgOutsideTip = 1;
    /**
     * Runs on the main looper, so the delayed resets can touch views directly; onDestroy removes
     * both message codes so no reset runs after the screen is gone.
     */
    private Handler uiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);

            // msgCompleted hides the whole tip layout after a finished shape; msgOutsideTip brings
            // back the shape name and step after an outside tip.
            switch (msg.what) {
                case msgCompleted:
                    drawTipLayout.setVisibility(View.GONE);
                    stepTv.setVisibility(View.VISIBLE);
                    break;
                case msgOutsideTip:
                    outsideTipTv.setVisibility(View.GONE);
                    shapeNameTv.setVisibility(View.VISIBLE);
                    stepTv.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };
    /**
     * Banner that is shown only for grey-flagged stocks.
     */
    private View greyMarketLayout;

    /**
     * 监控终端横竖屏切换
     */
    private OrientationEventListener orientationListener;
    /**
     * Starts at 0 and then holds 1 (portrait) or 2 (landscape) from the previous reading; the exit
     * check needs a previous 2, so the first reading can never finish the screen.
     */
    private int lastOrientation;

    @Override
    protected int getLayoutId() {
        // Applies the orientation passed in the "orientation" extra, defaulting to landscape,
        // before the layout is inflated.
        setRequestedOrientation(getIntent().getIntExtra("orientation", ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE));
        return R.layout.activity_stock_quote_land;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * The calls after super.onCreate need chartsLayout and currentStock to be set by then; the
     * chart type comes from the saved "key_chart_type" setting, default 0.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        chartsLayout.bindStock(currentStock);
        chartsLayout.setGreyType(greyType);
        chartsLayout.setChartType(SettingsCache.getSettings().getInt("key_chart_type", 0), usGearType);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void initBaseData() {
        super.initBaseData();
        // Each id is turned into a Stock and ids that give null are skipped, so the list can end
        // up empty even when the extra was not.
        List<String> stocks = getIntent().getStringArrayListExtra("key_stocks");

        if (stocks != null && !stocks.isEmpty()) {
            stockList = new ArrayList<>();
            for (String id : stocks) {
                Stock stock = Stock.newStock(id);
                if (stock == null) {
                    continue;
                }
                stockList.add(stock);
            }
            // The position, toast flag, grey type and gear type are read only when a list extra
            // exists; otherwise they keep their field defaults.
            stockPosition = getIntent().getIntExtra("key_position", 0);
            showSwitchToast = getIntent().getBooleanExtra("key_source", true);
            greyType = getIntent().getIntExtra("key_grey_type", 1);
            usGearType = getIntent().getIntExtra("key_us_gear_type", -1);
        }

        // With no usable list, the single "KEY_STOCK" parcelable becomes a one-element list;
        // otherwise an out-of-range position is reset, e.g. position 5 in a 3-stock list becomes
        // 0.
        if (stockList == null || stockList.isEmpty()) {
            if (getIntent().getParcelableExtra("KEY_STOCK") != null) {
                currentStock = getIntent().getParcelableExtra("KEY_STOCK");
            }
            stockList = Collections.singletonList(currentStock);
        } else {
            if (stockPosition < 0 || stockPosition >= stockList.size()) {
                stockPosition = 0;
            }
            currentStock = stockList.get(stockPosition);
        }
        // Last fallback, used when neither the list nor the parcelable produced a stock, so
        // stockId below is never read from null.
        if (currentStock == null) {
            currentStock = Stock.newStock("hk", "00700");
        }
        stockId = currentStock.getId();

        // When true, finish also posts the list position back through StockIndexEvent.
        isQuotePort = getIntent().getBooleanExtra("KEY_QUOTE_PORT", false);

        String chartConfig = KLineSettingsRegistry.getKlineSettings().getKlineChartType();
        // The MA indicator is added only when not opened from the portrait quote page and the
        // channel is "zaldavex_channel".
        if (!isQuotePort && "zaldavex_channel".equals(chartConfig)) {
            initMaIndicator();
        }
    }

    /**
     * 视图始化
     */
    @Override
    protected void initBaseView() {
        // Binds the header, permission overlay and grey banner views, then sets up the chart,
        // cross and orientation parts; initChartLayout must run before initCrossLayout because its
        // listeners use crossLayout once chart data arrives.
        super.initBaseView();

        stockNameTv = findViewById(R.id.tv_stock_name);

        statusTv = findViewById(R.id.tv_status);
        nowTv = findViewById(R.id.now_tv);
        changeTv = findViewById(R.id.change_tv);
        changeRateTv = findViewById(R.id.t_chg_rate);
        openTv = findViewById(R.id.t_open);
        closeTv = findViewById(R.id.t_close);
        highTv = findViewById(R.id.t_high);
        lowTv = findViewById(R.id.t_low);
        volumeTv = findViewById(R.id.volume_tv);
        amountTv = findViewById(R.id.amount_tv);
        lastLabelTv = findViewById(R.id.label_last_tv);
        labelTopTv = findViewById(R.id.label_top_tv);
        //行情权限相关布局
        noPermissionLayout = findViewById(R.id.no_permission_layout);
        bgImage = findViewById(R.id.bg_iv);
        tipsTv = findViewById(R.id.tips_tv);
        btnTv = findViewById(R.id.btn_tv);


        // grey market
        greyMarketLayout = findViewById(R.id.layout_grey_market);
        greyMarketTv = findViewById(R.id.tv_grey_market);

        // Goes through the overridden finish, so settings and events are posted on a back tap too.
        findViewById(R.id.iv_back).setOnClickListener(this::onBackClick);
        findViewById(R.id.bg_iv).setOnClickListener(StockQuoteLandActivity::noOpBgClick);
        btnTv.setOnClickListener(this::onTradeClick);

        TextView preView = findViewById(R.id.pre_tv);
        TextView nextView = findViewById(R.id.next_tv);
        //股票数量大于1才显示
        if (stockList == null || stockList.size() <= 1) {
            preView.setVisibility(View.GONE);
            nextView.setVisibility(View.GONE);
        }
        ResUtils.setRightDrawableRes(this, preView, R.drawable.ic_arrow_pre, UIUtil.dpToPx(20.0F), UIUtil.dpToPx(20.0F));
        preView.setOnClickListener(this::showPreviousStock);
        ResUtils.setLeftDrawableRes(this, nextView, R.drawable.ic_arrow_next, UIUtil.dpToPx(20.0F), UIUtil.dpToPx(20.0F));
        nextView.setOnClickListener(this::showNextStock);
        initChartLayout();
        initCrossLayout();
        initOrientationListener();
    }

    /**
     * 不使用沉浸式状态栏
     */
    @Override
    protected boolean isImmersiveStatusBar() {
        // Keeps the normal status bar rather than drawing under it.
        return false;
    }

    /**
     * 监听横竖屏切换
     */
    private void initOrientationListener() {
        // Maps sensor degrees to portrait or landscape and finishes the screen on a
        // landscape-to-portrait turn; it is only active between the delayed enable in onResume and
        // the disable in onPause.
        orientationListener = new OrientationEventListener(this) {
            @Override
            public void onOrientationChanged(int orientation) {
                if (orientation == OrientationEventListener.ORIENTATION_UNKNOWN) {
                    return;
                }
                // 1 竖屏，2 横屏
                int currentOrientation = (orientation <= 45 || (orientation > 135 && orientation <= 225) || orientation > 315) ? 1 : 2;
                // Defaults to true, so if the auto-rotate setting cannot be read, rotation is
                // still handled.
                boolean accelerometerEnable = true;
                try {
                    accelerometerEnable = Settings.System.getInt(
                            getContentResolver(), Settings.System.ACCELEROMETER_ROTATION) == 1;
                } catch (Settings.SettingNotFoundException e) {
                    AppLogger.logException(TAG, e);
                } finally {
                    //考虑手机设置锁定横竖屏的情况，当accelerometerEnable为true的时候，才做横竖屏切换
                    //满足是横屏-->竖屏横竖屏切换条件，退出。
                    if (accelerometerEnable && !isFinishing() && lastOrientation == 2 && currentOrientation == 1) {
                        AppLogger.logDebug(TAG, "\u6a2a\u5c4f\u5207\u7ad6\u5c4f:orientation=" + orientation);
                        // Disabling before finish stops further sensor readings from calling
                        // finish again while the screen closes.
                        orientationListener.disable();
                        finish();
                    }
                    // Updated on every known reading, including the one that finishes the screen.
                    lastOrientation = currentOrientation;
                }
            }
        };
    }

    /**
     * onResume中延迟启用横竖屏监听，onPause中取消
     */
    private Runnable enableOrientationRunnable = new Runnable() {
        @Override
        public void run() {
            // Posted 200 ms after resume through chartsLayout and removed again in onPause, so
            // orientation readings are only acted on while the screen is in front.
            orientationListener.enable();
        }
    };

    /**
     * 初始化图表及涂鸦布局
     */
    private void initChartLayout() {
        // The cross listener shows the floating cross layout and fills it for a non-null point,
        // and hides it when the point is null.
        chartsLayout = findViewById(R.id.chat_container);
        chartsLayout.setCrossCallBack(new BaseQuoteView.ChartListener() {

            @Override
            public void onKLineChanged(QuotePoint data, int index) {
                if (data != null) {
                    if (crossLayout.getVisibility() != View.VISIBLE) {
                        crossLayout.setVisibility(View.VISIBLE);
                    }
                    crossLayout.bindTradeData(data, index);
                } else {
                    crossLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSeltaLixChanged(KLinePoint data, int index) {
                if (data != null) {
                    if (crossLayout.getVisibility() != View.VISIBLE) {
                        crossLayout.setVisibility(View.VISIBLE);
                    }
                    crossLayout.bindQuoteState(data, index);
                } else {
                    crossLayout.setVisibility(View.GONE);
                }
            }
        });
        drawTipLayout = findViewById(R.id.draw_tip_layout);
        shapeNameTv = findViewById(R.id.shape_name_tv);
        stepTv = findViewById(R.id.step_tv);
        outsideTipTv = findViewById(R.id.outside_tip_tv);

        dragLayout = findViewById(R.id.drag_layout);
        preNextLayout = findViewById(R.id.pre_next_layout);
        drawToolsLayout = findViewById(R.id.draw_tools);
        chartsLayout.setDrawToolsLayout(drawToolsLayout);

        Intent intent = getIntent();
        // The "key_open_draw" extra opens the drawing tools at once, as set by the startActivity
        // overloads with openDraw.
        if (intent != null && intent.getBooleanExtra("key_open_draw", false)) {
            chartsLayout.showDrawTools();
        }

        chartsLayout.setOnSelectShapeListener(new ShapeSelectorLayout.SelectShapeListener() {
            @Override
            public void onSelectShape(@Nullable ShapeSelectorLayout.Shape shapeItem) {
                // Any pending delayed reset is removed first, so an older timer cannot hide the
                // tip for the newly chosen shape.
                if (shapeItem != null) {
                    uiHandler.removeMessages(msgCompleted);
                    uiHandler.removeMessages(msgOutsideTip);
                    setDrawLayoutVisibility(View.VISIBLE);
                    setDrawTip(ResUtils.getString(R.string.has_select)+shapeItem.getText(), shapeItem.getProgressText());
                    // The lock is cleared and the toolbar's current config is applied with the
                    // chosen shape type; the pre/next arrows and title clicks stay off while
                    // drawing.
                    drawToolsLayout.clearLock();
                    drawToolsLayout.applyConfig(drawToolsLayout.getDrawConfig(), shapeItem.getType());
                    setPreNextLayoutVisibility(View.GONE);
                    stockNameTv.setEnabled(false);
                }

            }

            @Override
            public void onExit() {
                // Leaving shape selection reverses onSelectShape: tips and toolbar hidden, arrows
                // and title clicks back.
                setDrawLayoutVisibility(View.GONE);
                setPreNextLayoutVisibility(View.VISIBLE);
                stockNameTv.setEnabled(true);
            }

            @Override
            public void onContinueDraw(boolean isContinue) {
            }

            @Override
            public void onDeleteAll() {
            }
        });
        chartsLayout.setOnDrawStatusChangeListener(new DrawStatusListener() {

            // Idle shows the toolbar for a shape and locks tabs, arrows and title; Active shows
            // step progress; Pending hides all drawing UI and unlocks tabs, arrows and title.
            @Override
            public void onDrawStatusChange(@NonNull DrawStatus drawStatus, @Nullable Shape shape) {
                if (drawStatus instanceof DrawStatus.IdleStatus) {
                    drawToolsLayout.setVisibility(View.VISIBLE);
                    if (shape != null) {
                        drawToolsLayout.applyConfig(shape.getDrawConfig(), shape.getDrawType());
                    }
                    chartsLayout.setTabLayoutEnable(false);
                    setPreNextLayoutVisibility(View.GONE);
                    stockNameTv.setEnabled(false);

                    // A shape that has just been drawn and added shows the completed text; 2000 ms
                    // later msgCompleted hides the tip layout, and any pending outside reset is
                    // dropped.
                    if (shape != null && shape.isDrawDone() && shape.isAdd()) {
                        stepTv.setVisibility(View.GONE);
                        shapeNameTv.setVisibility(View.VISIBLE);
                        outsideTipTv.setVisibility(View.GONE);
                        setDrawTip(ResUtils.getString(R.string.completed), "");
                        drawToolsLayout.setToolsEnabled(true);
                        uiHandler.sendEmptyMessageDelayed(msgCompleted, 2000);
                        uiHandler.removeMessages(msgOutsideTip);
                    }
                } else if (drawStatus instanceof DrawStatus.ActiveStatus) {
                    outsideTipTv.setVisibility(View.GONE);
                    shapeNameTv.setVisibility(View.VISIBLE);
                    stepTv.setVisibility(View.VISIBLE);
                    if (shape != null) {
                        // The step text gets the shape's point limit and a progress fraction, e.g.
                        // a 2-point shape with one point placed gives "1/2".
                        setDrawTip(shapeNameTv.getText().toString(), String.format(ResUtils.getString(R.string.click_point_to_draw), shape.maxPoint(), shape.getPoints().size() + "/" + shape.maxPoint()));
                    }
                } else if (drawStatus instanceof DrawStatus.PendingStatus) {
                    setDrawLayoutVisibility(View.GONE);
                    drawToolsLayout.setVisibility(View.GONE);
                    chartsLayout.setTabLayoutEnable(true);
                    setPreNextLayoutVisibility(View.VISIBLE);
                    stockNameTv.setEnabled(true);
                }
            }

            // Shows a tip for a touch outside the drawing area, swapping out the shape name and
            // step lines.
            @Override
            public void outside(@Nullable String tipText) {
                outsideTipTv.setText(tipText);
                outsideTipTv.setVisibility(View.VISIBLE);
                shapeNameTv.setVisibility(View.GONE);
                stepTv.setVisibility(View.GONE);

                // Removing before sending restarts the 2000 ms timer on each new outside touch
                // instead of stacking resets.
                uiHandler.removeMessages(msgOutsideTip);
                uiHandler.sendEmptyMessageDelayed(msgOutsideTip, 2000);
            }
        });


        // Each toolbar choice is passed on unchanged to chartsLayout, which applies it to the
        // drawing.
        drawToolsLayout.setOnToolsSelectListener(new DrawToolsLayout.OnToolsSelectListener() {

            @Override
            public void onColorSelect(@NonNull DrawConfig drawConfig) {
                chartsLayout.onColorSelect(drawConfig);
            }

            @Override
            public void onLineStyleSelect(@NonNull DrawConfig drawConfig) {
                chartsLayout.onLineStyleSelect(drawConfig);
            }

            @Override
            public void onDelete() {
                chartsLayout.onDelete();
            }

            @Override
            public void onEditText() {
                chartsLayout.onEditText();
            }


            @Override
            public void onMagnet(@NonNull DrawConfig drawConfig) {
                chartsLayout.onMagnet(drawConfig);

            }

            @Override
            public void onLock(@NonNull DrawConfig drawConfig) {
                chartsLayout.onLock(drawConfig);
            }
        });
        dragLayout.attachDragListener(drawToolsLayout.getDragIv());
    }

    /**
     * Toggles the row that holds the previous and next arrows.
     */
    public void setPreNextLayoutVisibility(int visibility) {
        preNextLayout.setVisibility(visibility);
    }

    /**
     * Sets the two tip lines in one call, as used by the selection and drawing listeners.
     */
    public void setDrawTip(String shapeName, String step) {
        shapeNameTv.setText(shapeName);
        stepTv.setText(step);
    }

    /**
     * The tip layout and the toolbar are always shown or hidden together here.
     */
    public void setDrawLayoutVisibility(int visibility) {
        drawTipLayout.setVisibility(visibility);
        drawToolsLayout.setVisibility(visibility);
    }

    private void initCrossLayout() {
        // The cross layout is shown and hidden by the chart listeners set in initChartLayout.
        crossLayout = findViewById(R.id.cross_container);
        //拦截所有的浮动布局里面的点击事件。
        crossLayout.setOnClickListener(StockQuoteLandActivity::noOpCrossClick);
    }

    /**
     * Empty on purpose, so clicks inside the floating cross layout are consumed and go nowhere
     * else.
     */
    private static void noOpCrossClick(View v) {
    }

    /**
     * Empty on purpose, so clicks on the permission overlay background are consumed.
     */
    private static void noOpBgClick(View v) {
    }

    private void initMaIndicator() {
        // After this write the chart type equals "ma", so the later equality checks against the
        // channel value no longer match and the call does not repeat.
        KLineSettingsRegistry.getKlineSettings().setKlineChartType("ma");
        KLineSettingsRegistry.getKlineSettings().flushIfChanged();
    }

    /**
     * 上一个
     *
     * @param view
     */
    private void showPreviousStock(View view) {
        // Example with three stocks: position 0 wraps to 2, and position 2 steps to 1; unlike
        // showNextStock, no toast is shown.
        if (stockList == null) {
            return;
        }

        int pos = stockPosition - 1;
        if (pos < 0) {
            pos = stockList.size() - 1;
        } else {
            pos = pos % stockList.size();
        }

        this.stockPosition = pos;
        //隐藏浮动布局
        crossLayout.setVisibility(View.GONE);
        currentStock = stockList.get(stockPosition);

        //清除所有点 资源
        chartsLayout.releaseCharts();
        // 添加默认指标，并选中
        String chartConfig = KLineSettingsRegistry.getKlineSettings().getKlineChartType();
        if ("zaldavex_channel".equals(chartConfig)) {
            initMaIndicator();
        }
        chartsLayout.getKLineView().postInvalidate();
        chartsLayout.bindStock(currentStock);
        chartsLayout.resetChartPosition();

        // subscribeRealtime disposes the old stock's subscription before building the new stream.
        subscribeRealtime();

        updatePermissionTip();
    }

    /**
     * 更新权限提示层
     */
    private void updatePermissionTip() {
        //美股指数才显示权限提示层
        int quotePermission = SingleManager.getUserInfo().getUSIndexQuotePermission();
        // The overlay appears only for a US index without permission level 2; any other stock
        // hides it.
        if (QuoteTextUtil.isUsIndex(currentStock) && quotePermission != 2) {
            boolean openedAccount = SingleManager.getUserInfo().isOpenedAccount();
            boolean declare = SingleManager.getUserInfo().isConfirmQuoteStatement();


            // Checks run in order: no account, then no quote statement, then permission below the
            // highest level; if none applies, both texts keep what they held before.
            if (!openedAccount) {
                //未开户
                tipsTv.setText(ResUtils.getString(R.string.us_index_quote_open_account_tip));
                btnTv.setText(ResUtils.getString(R.string.quote_open_account));
            } else {
                if (!declare) {
                    //券商声明
                    tipsTv.setText(ResUtils.getString(R.string.quote_declare_tips));
                    btnTv.setText(ResUtils.getString(R.string.quote_declare));
                } else {
                    //没有权限
                    if (SingleManager.getUserInfo().getUSIndexQuotePermission() <
                            SingleManager.getUserInfo().getHighestUSIndexQuotePermission()) {
                        tipsTv.setText(ResUtils.getString(R.string.permission_msg_short));
                        btnTv.setText(ResUtils.getString(R.string.get_permission));
                    }
                }
            }
            // When the resource loader is not using its defaults, the background image is swapped
            // for the plain foreground color.
            if (!ResourceLoader.getInstance().isUsingDefault()) {
                bgImage.setImageDrawable(null);
                bgImage.setBackgroundColor(ResUtils.getColor(R.color.colorForeground));
            }
            noPermissionLayout.setVisibility(View.VISIBLE);
        } else {
            noPermissionLayout.setVisibility(View.GONE);
        }
    }

    private void onBackClick(View view) {
        // Goes through the overridden finish below, which posts the chart state.
        finish();
    }

    /**
     * 下一个
     *
     * @param view
     */
    private void showNextStock(View view) {
        // Example with three stocks: position 2 wraps to 0 through the modulo, and position 0
        // steps to 1.
        if (stockList == null) {
            return;
        }

        int pos = stockPosition + 1;
        if (pos < 0) {
            pos = stockList.size() - 1;
        } else {
            pos = pos % stockList.size();
        }

        this.stockPosition = pos;
        //隐藏浮动布局
        crossLayout.setVisibility(View.GONE);
        currentStock = stockList.get(stockPosition);

        //清除所有点 资源
        chartsLayout.releaseCharts();

        // 添加默认指标，并选中
        String chartConfig = KLineSettingsRegistry.getKlineSettings().getKlineChartType();
        if ("zaldavex_channel".equals(chartConfig)) {
            initMaIndicator();
        }
        chartsLayout.getKLineView().postInvalidate();
        chartsLayout.bindStock(currentStock);
        chartsLayout.resetChartPosition();
        subscribeRealtime();
        updatePermissionTip();

        // The toast appears only when it was asked for at launch and the step lands on the last
        // index of a list with more than one stock.
        if (showSwitchToast && stockPosition > 0 && stockPosition == stockList.size() - 1) {
            DialogHelper.showErrorToastById(R.string.switched_last_stock);
        }
    }

    /**
     * 处理股票更新
     *
     * @param object
     */
    private void refreshQuote(Object object) {
        // Used as the callback after user info is refreshed, so the overlay and the stream
        // permission reflect the new account state.
        updatePermissionTip();
        subscribeRealtime();
    }

    private void onStatementResult(BaseActivity activity, int requestCode, int resultCode, Intent data) {
        // Request and result codes are ignored; every return from the statement screen refreshes
        // user info with a loading indicator and then calls refreshQuote.
        LoginUtils.refreshUserInfoWithLoading(this, true, bindToLifecycle(), this::refreshQuote);

    }

    @Override
    public void finish() {
        // Chart settings are applied before the events are posted, and all of this runs before
        // super.finish.
        chartsLayout.applySettings();
        SingleManager.getRxBus().post(new ChartTabEvent(chartsLayout.getCurrentTab(), chartsLayout.getTsIndex()));
        if (isQuotePort) {
            // stockPosition reflects the latest previous/next step, while stockId is the value set
            // in initBaseData.
            SingleManager.getRxBus().post(new StockIndexEvent(stockPosition, stockId));
        }
        ChartsLandLayout.chipOff = true;
        super.finish();
    }

    @Override
    protected void onPause() {
        // Streams are disposed and the chart paused; the pending delayed enable is removed before
        // the listener is disabled, so it cannot switch the listener back on.
        super.onPause();
        clearStreams();
        chartsLayout.pauseChart();

        chartsLayout.removeCallbacks(enableOrientationRunnable);
        //停止监听横竖屏切换横屏。
        orientationListener.disable();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resubscribes each time the screen returns to the front, because onPause disposed the
        // stream.
        subscribeRealtime();
        chartsLayout.resumeChart();

        chartsLayout.postDelayed(enableOrientationRunnable, 200);
        updatePermissionTip();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Drops pending tip resets so the handler does not touch views after destroy.
        uiHandler.removeMessages(msgCompleted);
        uiHandler.removeMessages(msgOutsideTip);
    }

    /**
     * 开启实时订阅
     */
    private void subscribeRealtime() {
        // Without a stock id there is nothing to subscribe, so the current subscription is left as
        // it is.
        if (currentStock == null || TextUtils.isEmpty(currentStock.getId())) {
            return;
        }

        if (realtimeSubscription != null && !realtimeSubscription.isDisposed()) {
            realtimeSubscription.dispose();
            realtimeSubscription = null;
        }
        StockID secuID = new StockID(currentStock);
        // Permission is 0 for a low ADR stock, the US index level for a US index, and the market's
        // level for anything else.
        if (currentStock.isLowAdr()) {//弱adr不需要权限
            quotePermission = 0;
        } else {
            if (QuoteTextUtil.isUsIndex(currentStock)) {
                quotePermission = SingleManager.getUserInfo().getUSIndexQuotePermission();
            } else {
                quotePermission = SingleManager.getUserInfo().getQuotePermission(currentStock.getMarket());
            }
        }

        RealtimeStream realtimeStream = QuoteManager.buildRealtimeStream(secuID,
                0, quotePermission);
        int emitTimeInterval = 0;
        // Level 2 or more: a grey stock is polled at the delay frequency without push, others keep
        // push and use the resend frequency. Level 1: no push, interval 0. Below 1: polled at the
        // delay frequency, except a US index, which gets interval 0.
        if (quotePermission >= 2) {
            if (currentStock.isGrey_flag()) {
                realtimeStream.setSubscribeEnable(false);
                emitTimeInterval = GlobalSettingManager.getInstance().getDelayQuoteRealtimeFreq();
            } else {
                emitTimeInterval = GlobalSettingManager.getInstance().getQuotesResendFreq();
            }
        } else if (quotePermission == 1) {
            realtimeStream.setSubscribeEnable(false);
        } else {
            //不拉行情机
            realtimeStream.setSubscribeEnable(false);
            emitTimeInterval = GlobalSettingManager.getInstance().getDelayQuoteRealtimeFreq();
            if (QuoteTextUtil.isUsIndex(currentStock)) {
                //美股指数没有权限时不轮询
                emitTimeInterval = 0;
            }
        }

        watchStream(realtimeStream, emitTimeInterval);
    }

    private void watchStream(RealtimeStream realtimeStream, int emitTimeInterval) {
        // Only data items pass acceptStream, they are moved to the main thread, and only
        // successful ones pass checkStreamError before onNext.
        QuoteModelHelper.getQuoteManager().beginWatchStream(realtimeStream, emitTimeInterval)
                .filter(this::acceptStream)
                .observeOn(RxSchedulers.mainThread())
                .filter(this::checkStreamError)
                .subscribe(new NextObserver<RealtimeStream>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Stored so the next subscribeRealtime or clearStreams can dispose this
                        // subscription.
                        realtimeSubscription = d;
                    }

                    @Override
                    public void onNext(RealtimeStream realtimeStream) {
                        super.onNext(realtimeStream);

                        AppLogger.logVerbose(TAG, "receive RealtimeStream:" + realtimeStream.toString());
                        //保存旧股票，用于判断是否切换
                        Stock oldStock = quoteInfo != null ? quoteInfo.getStock() : null;
                        if (realtimeStream.isRequestSource()) {
                            // A request response replaces currentStock with the stock the server
                            // returned.
                            quoteInfo = realtimeStream.getSingleInfo();
                            currentStock = quoteInfo.getStock();

                            AppLogger.logVerbose(TAG, "receive request RealtimeStream:" + quoteInfo);
                            int quoteGray = realtimeStream.getSingleSecuID().getGreyMarket();
                            // Bit check, e.g. supported markets 3 with quote market 2 gives 3 & 2
                            // = 2 and goes on, while quote market 4 gives 0, which differs, so it
                            // resubscribes and stops.
                            if (currentStock.isGrey_flag() && (currentStock.getSupportGreyMarkets() & quoteGray) != quoteGray) {
                                subscribeRealtime();
                                return;
                            }
                            crossLayout.setQuoteInfo(quoteInfo);
                            chartsLayout.setQuoteInfo(quoteInfo);
                            chartsLayout.setGreyType(quoteInfo.getGreyMarket());
                            chartsLayout.setMarketStatus(quoteInfo.getMarket_status_info() == null ? 0 :
                                    quoteInfo.getMarket_status_info().getStatus());
                            // Resubscribes after a first response for a grey stock that still has
                            // push, or a low ADR stock whose permission was not 0;
                            // subscribeRealtime works out the permission again.
                            if (currentStock.isGrey_flag() && realtimeStream.isSubscribe() ||
                                    (currentStock.isLowAdr() && quotePermission != 0)
                            ) {
                                subscribeRealtime();
                            }
                        } else if (realtimeStream.isPushSource()) {
                            AppLogger.logVerbose(TAG, "receive push RealtimeStream:" + realtimeStream.getSingleInfo());

                            // A push only refreshes quoteInfo and the chart; currentStock and the
                            // cross layout keep their request-time values.
                            quoteInfo = realtimeStream.getSingleInfo();
                            chartsLayout.setQuoteInfo(quoteInfo);
                        }
                        //盘中状态
                        String dealTime = QuoteTextFormatter.formatTradingStatus(quoteInfo);
                        //日期
                        String time = QuoteTextFormatter.formatMarketTime(quoteInfo);
                        String timeZone = (QuoteTextFormatter.isUSStock(quoteInfo) || QuoteTextFormatter.isUSOption(quoteInfo)) ? getString(R.string.stock_time_us) : "";
                        // Joins trading status, market time and time zone with spaces; the zone is
                        // empty for anything that is not a US stock or option.
                        statusTv.setText(String.format("%s %s %s", dealTime, time, timeZone));
                        updateQuoteViews(quoteInfo, oldStock);
                    }
                });
    }

    private void clearStreams() {
        if (realtimeSubscription != null && !realtimeSubscription.isDisposed()) {
            realtimeSubscription.dispose();
            realtimeSubscription = null;
        }
        if (secondarySubscription != null && !secondarySubscription.isDisposed()) {
            secondarySubscription.dispose();
            secondarySubscription = null;
        }
    }

    /**
     * 更新报价显示
     *
     * @param singleQuoteInfo
     */
    private void updateQuoteViews(QuoteInfo singleQuoteInfo, Stock oldStock) {
        // Nothing is drawn without quote data; the banner and title below are updated before the
        // US index early return.
        if (singleQuoteInfo == null || singleQuoteInfo.getQuote_data() == null) {
            return;
        }
        Stock stock = singleQuoteInfo.getStock();
        if (stock != null) {
            updateGreyMarketBanner(singleQuoteInfo);
            setStockTitle(stock, stockNameTv);
            if (QuoteTextUtil.isUsIndex(stock)) {
                //美股指数显示量比
                lastLabelTv.setText(R.string.stock_detail_vol_ratio);
            }
        }
        QuoteData quoteData = singleQuoteInfo.getQuote_data();

        quoteTime = DateUtils.formatDateOnly(quoteData.getTime());
        if (QuoteTextUtil.isUsIndex(stock)) {
            int permission = SingleManager.getUserInfo().getUSIndexQuotePermission();
            // Example: without level 2, a second update for the same index code returns here, so
            // the price fields keep their first values; a different code or no earlier stock goes
            // on.
            if (permission != 2 && oldStock != null && stock != null && oldStock.getCode().equals(stock.getCode())) {
                //无美股指数权限且股票未切换时不刷新报价
                return;
            }
        }
        //最新价
        nowTv.setText(QuoteTextFormatter.formatNow(singleQuoteInfo));
        nowTv.setTextColor(QuoteTextFormatter.getChangeSignColor(singleQuoteInfo));
        //涨跌
        if (QuoteTextUtil.isUsIndex(stock)) {
            int permission = SingleManager.getUserInfo().getUSIndexQuotePermission();
            if (permission == 2) {
                changeTv.setText(QuoteTextFormatter.formatChange(singleQuoteInfo));
                changeRateTv.setText(QuoteTextFormatter.formatRoc(singleQuoteInfo));
            } else {
                changeTv.setText("--");
                changeRateTv.setText("--");
            }
        } else {
            changeTv.setText(QuoteTextFormatter.formatChange(singleQuoteInfo));
            changeRateTv.setText(QuoteTextFormatter.formatRoc(singleQuoteInfo));
        }
        changeTv.setTextColor(QuoteTextFormatter.getChangeSignColor(singleQuoteInfo));
        changeRateTv.setTextColor(QuoteTextFormatter.getQuoteRocColor(singleQuoteInfo));


        //今开
        String open = AppUtils2.formatOrDash(singleQuoteInfo.getPrice_base(), quoteData.getOpen());
        openTv.setText(open);
        // Color comes from the price minus previous close, e.g. open 10.5 with close 10 gives 0.5;
        // a zero open passes 0.0 instead.
        StockUtils.setPriceTextColor(AppUtils2.isZero(quoteData.getOpen()) ?
                0.0 : quoteData.getOpen() - quoteData.getPclose(), openTv);

        //昨收
        String close = AppUtils2.formatOrDash(singleQuoteInfo.getPrice_base(), quoteData.getPclose());
        closeTv.setText(close);

        //最高
        String high = AppUtils2.formatOrDash(singleQuoteInfo.getPrice_base(), quoteData.getHigh());
        highTv.setText(high);
        StockUtils.setPriceTextColor(AppUtils2.isZero(quoteData.getHigh()) ?
                0.0 : quoteData.getHigh() - quoteData.getPclose(), highTv);

        //最低
        String low = AppUtils2.formatOrDash(singleQuoteInfo.getPrice_base(), quoteData.getLow());
        lowTv.setText(low);
        StockUtils.setPriceTextColor(AppUtils2.isZero(quoteData.getLow()) ?
                0.0 : quoteData.getLow() - quoteData.getPclose(), lowTv);
        //港股、沪股、深股成交量
        //美股成交量：
        if (stock != null) {
            // Labels and visibility are reset each time, because the Hong Kong index branch hides
            // the last label and amount.
            lastLabelTv.setVisibility(View.VISIBLE);
            amountTv.setVisibility(View.VISIBLE);
            lastLabelTv.setText(R.string.stock_detail_sum_trade);
            labelTopTv.setText(R.string.stock_detail_vol);
            // US stocks and options show the volume ratio for an index and the amount otherwise;
            // Hong Kong indexes show only the turnover in the volume slot; Hong Kong and HS stocks
            // show volume and amount.
            if (stock.isUSStock() || stock.isUSStockOpt()) {
                if (stock.isIndexStock()) {
                    lastLabelTv.setText(R.string.stock_detail_vol_ratio);
                    amountTv.setText(QuoteTextFormatter.formatVolumeRatio(singleQuoteInfo));
                } else {
                    amountTv.setText(QuoteTextFormatter.formatAmountValue(singleQuoteInfo));
                }
                if (QuoteTextUtil.isUsIndex(stock)) {
                    int permission = SingleManager.getUserInfo().getUSIndexQuotePermission();
                    if (permission == 2) {
                        //显示成交量
                        volumeTv.setText(QuoteTextFormatter.formatVolumeText(singleQuoteInfo));
                    } else {
                        volumeTv.setText("--");
                    }
                } else {
                    //显示成交量
                    volumeTv.setText(QuoteTextFormatter.formatVolumeText(singleQuoteInfo));
                }
            } else if (stock.isHKStock()) {
                if (stock.isIndexStock()) {
                    //港股指数只显示成交额
                    labelTopTv.setText(R.string.stock_detail_sum_trade);
                    volumeTv.setText(QuoteTextFormatter.formatAmountValue(singleQuoteInfo));
                    lastLabelTv.setVisibility(View.INVISIBLE);
                    amountTv.setVisibility(View.INVISIBLE);
                } else {
                    //显示成交额
                    volumeTv.setText(QuoteTextFormatter.formatVolumeText(singleQuoteInfo));
                    amountTv.setText(QuoteTextFormatter.formatAmountValue(singleQuoteInfo));
                }
            } else if (stock.isHSStock()) {
                //显示成交额
                volumeTv.setText(QuoteTextFormatter.formatVolumeText(singleQuoteInfo));
                amountTv.setText(QuoteTextFormatter.formatAmountValue(singleQuoteInfo));
            }
        }
    }

    private boolean acceptStream(RealtimeStream realtimeStream) throws Throwable {
        // Subscribe acknowledgements are only logged; only data items reach the rest of the chain.
        if (realtimeStream.isSubscribeSource()) {
            AppLogger.logVerbose(TAG, "RealtimeStream subscribe response");
        }
        return realtimeStream.isDataSource();
    }

    private boolean checkStreamError(RealtimeStream realtimeStream) throws Throwable {
        // Errors are logged, and a toast is shown only when the device has no network connection.
        if (realtimeStream.getError() != null) {
            AppLogger.logVerbose(TAG, "receive SeltaLixStream error:"
                    + realtimeStream.getError().toString());
            if (!NetworkUtils.isNetworkConnected(this)) {
                DialogHelper.showErrorToastNow(getString(R.string.network_error));
            }
        }
        // Only successful streams pass, so failed items never reach onNext.
        return realtimeStream.isSuccessed();
    }

    /**
     * 股票标题
     */
    private void setStockTitle(Stock stock, TextView stockNameTv) {
        // Empty parts become "--"; e.g. name "Foo", code "ABC", market "us" gives "Foo(ABC.US)",
        // while US options show only the name.
        String name = TextUtils.isEmpty(stock.getName()) ? "--" : stock.getName();
        String code = TextUtils.isEmpty(stock.getCode()) ? "--" : stock.getCode();
        String market = TextUtils.isEmpty(stock.getMarket()) ? "--" : stock.getMarket();
        if (stock.isUSStockOpt()) {
            stockNameTv.setText(name);
        } else {
            stockNameTv.setText(String.format("%s(%s.%s)", name, code, market.toUpperCase()));
        }
        //股票名点击
        stockNameTv.setOnClickListener(v -> showFullTitleOnClick(stockNameTv, v));
    }

    private void updateGreyMarketBanner(QuoteInfo singleQuoteInfo) {
        // A missing quote or stock hides the banner; a grey stock shows one label for grey market
        // 2 and the other label for any other value.
        if (singleQuoteInfo == null || singleQuoteInfo.getStock() == null) {
            greyMarketLayout.setVisibility(View.GONE);
            return;
        }
        boolean isGreyStock = singleQuoteInfo.getStock().isGrey_flag();
        if (isGreyStock) {
            greyMarketLayout.setVisibility(View.VISIBLE);
            greyMarketTv.setText(ResUtils.getString(singleQuoteInfo.getGreyMarket() == 2 ?
                    R.string.quote_futu : R.string.quote_pmp));
        } else {
            greyMarketLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 名称被省略时，点击弹出完整证券名称
     */
    private void showFullTitleOnClick(TextView tvTitle, View view) {
        // With no text layout yet, there is no ellipsis count to read; a dialog opens only when
        // the first line is cut short.
        if (tvTitle.getLayout() == null) {
            return;
        }
        int content = tvTitle.getLayout().getEllipsisCount(0);
        if (content != 0) {
            DialogHelper.showMessageWithCallback(StockQuoteLandActivity.this, tvTitle.getText(), null);
        }
    }


    /**
     * 以股票列表启动
     */
    public static void startActivity(Context context, ArrayList<String> list, int position) {
        // Passes false for the toast flag, while initBaseData uses true when the flag is absent.
        startActivity(context, list, position, false);
    }

    public static void startActivity(Context context, ArrayList<String> list, int position, boolean isToast) {
        // Packs the list, position and toast flag under the keys initBaseData reads.
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("key_stocks", list);
        bundle.putInt("key_position", position);
        bundle.putBoolean("key_source", isToast);
        startActivity(context, bundle);
    }

    public static void startActivity(Context context, Bundle bundle) {
        startActivity(context, bundle, false, false);
    }

    public static void startActivity(Context context, Bundle bundle, boolean isQuotePort, boolean openDraw) {
        // Both the portrait flag and the draw flag are always written, so the defaults in
        // initBaseData apply only to the other extras.
        Intent intent = new Intent(context, StockQuoteLandActivity.class);
        intent.putExtras(bundle);
        intent.putExtra("KEY_QUOTE_PORT", isQuotePort);
        intent.putExtra("key_open_draw", openDraw);
        context.startActivity(intent);
    }

    public static void startActivity(Context context, @Nullable Stock stock) {
        startActivity(context, stock, false, false);
    }

    public static void startActivity(Context context, @Nullable Stock stock, boolean isQuotePort, boolean openDraw) {
        // Nothing is launched for a null stock.
        if (stock == null) {
            return;
        }
        Intent intent = new Intent(context, StockQuoteLandActivity.class);
        intent.putExtra("KEY_STOCK", stock);
        intent.putExtra("KEY_QUOTE_PORT", isQuotePort);
        intent.putExtra("key_open_draw", openDraw);
        context.startActivity(intent);
    }

    /**
     * 开户/声明/权限
     *
     * @param view
     */
    private void onTradeClick(View view) {

        // Steps in order: login, then account opening, then the quote statement; with all three
        // done, user info is refreshed only when the US index permission was kicked out, otherwise
        // the tap does nothing.
        boolean declare = SingleManager.getUserInfo().isConfirmQuoteStatement();
        if (!SingleManager.getUserInfo().isLogin()) {
            LoginActivity.start(this);
        } else {
            if (!SingleManager.getUserInfo().isOpenedAccount()) {
                //去开户
                GotoIntentResolver.canOpen(this, "fentaLor-goto://main_trade");
            } else if (!declare) {
                //未声明
                UsQuoteStatementActivity.startForResult(this, this::onStatementResult);
            } else {
                if (SingleManager.getUserInfo().isUsIndexPermissionKickOut()) {
                    LoginUtils.refreshUserInfoWithLoading(StockQuoteLandActivity.this, true, StockQuoteLandActivity.this.bindToLifecycle(), this::refreshOnPermission);
                }
            }
        }
    }

    private void refreshOnPermission(Object object) {
        // Same effect as refreshQuote: the overlay is redrawn, then the stream is rebuilt with the
        // refreshed permission.
        updatePermissionTip();
        subscribeRealtime();
    }


}
