/*
 * Exercises the custom views, each built in code inside one BaseActivity whose content is a
 * vertical LinearLayout. It covers the in-app keyboard bound to edit fields and the HV, CV and
 * link scrollers whose title and rows share offsets. It also covers the trend and net-flow charts,
 * whose drawn paths are read back through Robolectric's legacy canvas shadows, plus a money text
 * row and the skin tab layouts' colour attributes. Helpers build wide children, attribute sets,
 * touches and canvases. idle runs the main looper so posted layout, dialog and click work is done
 * before each assertion.
 */
package com.fentalor.stock.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.text.InputType;
import android.text.Selection;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.api.response.WarrantInflowTimeLine;
import com.fentalor.stock.module.quote.market.view.WarrantNetFlowLayout;
import com.fentalor.stock.utils.ResUtils;
import com.fentalor.stock.utils.StockUtils;
import com.fentalor.stock.views.hvscroll.HVSRecyclerAdapter;
import com.fentalor.stock.views.hvscroll.HVSRecyclerView;
import com.fentalor.stock.views.hvscroll.HVSRecyclerViewHolder;
import com.fentalor.stock.views.hvscroll.HVScrollLayout;
import com.fentalor.stock.views.hvscroll.HVScrolllView;
import com.fentalor.stock.views.keyboard.Keyboard;
import com.fentalor.stock.views.keyboard.KeyboardLayout;
import com.fentalor.stock.views.keyboard.KeyboardManager;
import com.fentalor.stock.views.linkscroll.LinkHorizontalScrollView;
import com.fentalor.stock.views.svscroll.CVRecyclerAdapter;
import com.fentalor.stock.views.svscroll.CVRecyclerView;
import com.fentalor.stock.views.svscroll.CVRecyclerViewHolder;
import com.fentalor.stock.views.svscroll.CVScrollLayout;
import com.fentalor.stock.views.svscroll.CVScrollView;
import com.fentalor.stock.views.linkscroll.LinkRecyclerAdapter;
import com.fentalor.stock.views.linkscroll.LinkRecyclerView;
import com.fentalor.stock.views.skin.SkinPageSlidingTabLayout;
import com.fentalor.stock.views.skin.SkinSlidingTabLayout;
import com.fentalor.stock.views.trend.TrendView;
import com.yx.quote.domainmodel.model.quote.data.SeltaLixData;
import com.yx.quote.domainmodel.model.quote.data.TrendData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.shadows.ShadowPath;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The views with logic of their own, used as the app's screens and layouts use them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class ViewJobsTest {
    /**
     * JUnit makes a new instance for each test method, so every test gets a fresh activity and
     * screen.
     */
    private final Activity act = Robolectric.buildActivity(com.yx.basic.base.BaseActivity.class).setup().get();
    /**
     * The initializer block right after this makes the screen the activity's content, so views
     * added to it get measured and laid out.
     */
    private final LinearLayout screen = new LinearLayout(act);

    { screen.setOrientation(LinearLayout.VERTICAL); act.setContentView(screen); }

    @After
    public void dismiss() {
        // Closes any keyboard a test left open.
        Keyboard.dismissCurrent();
    }

    @Test
    public void keyboardKeysReachTheBoundFields() {
        // The text field is expected to get a panel with a decimal point and the number field a
        // whole-number panel, as the checks below rely on.
        EditText price = field(InputType.TYPE_CLASS_TEXT), qty = field(InputType.TYPE_CLASS_NUMBER);
        List<String> events = new ArrayList<>();
        // The listener records the callback order; the later assertion checks only the first three
        // events.
        Keyboard.bind(price, qty).setListener(new KeyboardManager.KeyboardListener() {
            public void onAttach(KeyboardLayout v) { events.add("attach"); }
            public void onShow() { events.add("show"); }
            public void onClose() { events.add("close"); }
            public void onHide() { events.add("hide"); }
        });
        // Clicking the bound field opens the keyboard as a dialog; idle lets it show before
        // getLatestDialog is read.
        price.performClick();
        idle();
        Dialog keyboard = ShadowDialog.getLatestDialog();
        assertTrue(keyboard.isShowing());
        for (String k : new String[] {"1", "2", ".", "5"}) key(keyboard, k).performClick();
        assertEquals("12.5", price.getText().toString());
        // Delete is driven by separate down and up touches, with the looper run between them,
        // rather than by a click. One character goes, so 12.5 becomes 12.
        View delete = key(keyboard, "\u232B");
        delete.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 0));
        idle();
        delete.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 0));
        assertEquals("12.", price.getText().toString());
        // the side key goes on to the next field, whose whole-number panel has no point
        statusKey(keyboard).performClick();
        idle();
        assertTrue(qty.hasFocus());
        // key returns null when no key carries the label, so null here shows the whole-number
        // panel has no point key.
        assertEquals(null, key(keyboard, "."));
        key(keyboard, "7").performClick();
        assertEquals("7", qty.getText().toString());
        // On the last bound field the status key closes the keyboard instead of moving on.
        statusKey(keyboard).performClick();
        idle();
        assertFalse(keyboard.isShowing());
        // (the dialog's own detach dismisses it once more, so close may come twice)
        assertEquals(Arrays.asList("attach", "hide", "close"), events.subList(0, 3));
        // a number password field gets its digits in a shuffled order: each key types its label
        EditText pwd = field(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        Keyboard.bind(pwd);
        pwd.performClick();
        idle();
        keyboard = ShadowDialog.getLatestDialog();
        // Keys are found by label, not by position, so pressing 0 to 9 in order types 0123456789
        // however the panel arranges them.
        for (int d = 0; d < 10; d++) key(keyboard, String.valueOf(d)).performClick();
        assertEquals("0123456789", pwd.getText().toString());
    }

    @Test
    public void keyboardKeyReplacesASelectionMadeBackwards() {
        EditText price = field(InputType.TYPE_CLASS_TEXT);
        Keyboard.bind(price);
        price.setText("12.5");
        price.performClick();
        idle();
        // the caret put after the "2", then the selection extended left over it (as shift + left does):
        // the selection starts after it ends
        price.setSelection(2);
        Selection.extendSelection(price.getText(), 1);
        key(ShadowDialog.getLatestDialog(), "7").performClick();
        assertEquals("17.5", price.getText().toString());
    }

    @Test
    public void hvScrollRowsFollowTheTitle() {
        // The title finds its scroll view through the id in hvs_scrollView, and the list finds the
        // title through hvr_titleView, so the ids set below must match those values.
        HVScrollLayout title = new HVScrollLayout(act, attrs(R.attr.hvs_scrollView, "@id/hvs_title_scrollview"));
        title.setId(R.id.recycler_view_title);
        HVScrolllView titleScroll = new HVScrolllView(act, null);
        titleScroll.setId(R.id.hvs_title_scrollview);
        titleScroll.addView(wide());
        title.addView(titleScroll);
        screen.addView(title);
        HVSRecyclerView list = new HVSRecyclerView(act, attrs(R.attr.hvr_titleView, "@id/recycler_view_title"));
        screen.addView(list, new LinearLayout.LayoutParams(-1, 300));
        // Each row inflates a layout holding a scroll view with the title's scroll id. Each row is
        // given a 1000 px child so it can scroll as far as the title.
        list.setAdapter(new HVSRecyclerAdapter<String>(act, Arrays.asList("a", "b", "c"), R.layout.layout_net_flow_title, R.id.hvs_title_scrollview) {
            @Override
            protected HVSRecyclerViewHolder createViewHolder(View v, int viewType) {
                ((ViewGroup) v.findViewById(R.id.title_container)).addView(wide());
                return super.createViewHolder(v, viewType);
            }
        });
        idle();
        // The title's child is at least 1000 px wide, so its largest offset is 1000 minus the
        // visible width.
        int max = 1000 - titleScroll.getWidth();
        assertEquals(max, title.getScrollXOffsetMax());
        // a drag to the left across a row moves the title and every row by the same distance
        list.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 250));
        // Down at 250 and a move to 50 drag 200 px to the left, so the title and all three rows
        // sit at 200.
        list.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 50));
        assertEquals(200, titleScroll.getScrollX());
        assertEquals("[200, 200, 200]", rowOffsets(list, R.id.hvs_title_scrollview).toString());
        list.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 50));
        // An offset far beyond the range clamps every row to max, after which the list can still
        // scroll left but not right.
        title.setScrollXOffset(5000);
        assertEquals("[" + max + ", " + max + ", " + max + "]", rowOffsets(list, R.id.hvs_title_scrollview).toString());
        assertFalse(list.canScrollHorizontally(1));
        assertTrue(list.canScrollHorizontally(-1));
        // a drag to the right past the start stops at 0
        title.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10));
        // Moving right by 290 + max from x 10 is more than the current offset of max, so the
        // offset clamps at 0.
        title.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 300 + max));
        assertEquals("[0, 0, 0]", rowOffsets(list, R.id.hvs_title_scrollview).toString());
        assertEquals(0, titleScroll.getScrollX());
    }

    @Test
    public void cvScrollColumnsMoveMirrored() {
        // The layout finds its two columns by the ids given in cvs_scrollView1 and
        // cvs_scrollView2; the list finds the layout by cvr_scrollLayout.
        CVScrollLayout columns = new CVScrollLayout(act, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.cvs_scrollView1, "@id/left_scroll_view").addAttribute(R.attr.cvs_scrollView2, "@id/right_scroll_view").build());
        columns.setId(R.id.scroll_layout);
        columns.setOrientation(LinearLayout.VERTICAL);
        CVScrollView left = new CVScrollView(act, null), right = new CVScrollView(act, null);
        left.setId(R.id.left_scroll_view);
        right.setId(R.id.right_scroll_view);
        // 600 px and 1000 px of content in 150 px viewports give ranges of 450 and 850.
        left.addView(wide(600));
        right.addView(wide(1000));
        columns.addView(left, new LinearLayout.LayoutParams(150, -2));
        columns.addView(right, new LinearLayout.LayoutParams(150, -2));
        CVRecyclerView list = new CVRecyclerView(act, attrs(R.attr.cvr_scrollLayout, "@id/scroll_layout"));
        columns.addView(list, new LinearLayout.LayoutParams(-1, 200));
        screen.addView(columns);
        // Each of the three rows inflates the option chain item, whose left_view and right_view
        // are the columns being scrolled.
        list.setAdapter(new CVRecyclerAdapter<String, CVRecyclerViewHolder<String>>(act, R.layout.item_option_tchain, new int[] {R.id.left_view, R.id.right_view}) {
            public int getItemCount() { return 3; }
        });
        idle();
        // the left (call) column starts at its end, 600 - 150
        assertEquals(450, same(rowOffsets(list, R.id.left_view)));
        // a drag to the right in the left half: the left column goes back to 0 and stops there,
        // the right (put) column goes on with the finger
        list.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 20));
        // Down at 20, then moves to 520 and 720, make 700 px to the right in all: the left column,
        // starting at 450, reaches 0 and clamps there, while the right one goes from 0 to 700.
        list.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 520));
        list.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 720));
        assertEquals(0, same(rowOffsets(list, R.id.left_view)));
        assertEquals(700, same(rowOffsets(list, R.id.right_view)));
        assertEquals(700, right.getScrollX());
        // Another 300 px would take the right column to 1000, past its range, so it stops at 850
        // (1000 - 150).
        list.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 1020));
        assertEquals(850, right.getScrollX());
    }

    @Test
    public void linkScrollRowsMirrorEachOther() {
        LinkHorizontalScrollView title = new LinkHorizontalScrollView(act, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.lhs_scrollToEnd, "1").addAttribute(R.attr.lhs_cacheKey, "viewJobs").build());
        title.addView(wide());
        screen.addView(title);
        LinkRecyclerView list = new LinkRecyclerView(act);
        list.setLayoutManager(new LinearLayoutManager(act));
        // attachScrollView links the title with the rows, so a row's scroll reaches it too.
        list.attachScrollView(title);
        screen.addView(list, new LinearLayout.LayoutParams(-1, 300));
        // Each row is itself the LinkHorizontalScrollView that the holder's getScrollView returns,
        // so rowOffsets reads the row directly through its id check.
        list.setAdapter(new LinkRecyclerAdapter<LinkRecyclerAdapter.LinkViewHolder>(list) {
            public int getItemCount() { return 3; }
            public void bindItem(LinkRecyclerAdapter.LinkViewHolder holder, int position) { }
            public LinkRecyclerAdapter.LinkViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                LinkHorizontalScrollView row = new LinkHorizontalScrollView(act);
                row.setId(R.id.scroll_layout);
                row.addView(wide());
                return new LinkRecyclerAdapter.LinkViewHolder(row) {
                    public LinkHorizontalScrollView getScrollView() { return row; }
                };
            }
        });
        idle();
        // scroll-to-end runs on the first layout for its cache key only
        int range = 1000 - title.getWidth();
        assertEquals(range, title.getScrollX());
        LinkHorizontalScrollView again = new LinkHorizontalScrollView(act, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.lhs_scrollToEnd, "1").addAttribute(R.attr.lhs_cacheKey, "viewJobs").build());
        again.addView(wide());
        // Added at index 0 and laid out after the title, with the same cache key, this view is
        // expected to stay at 0.
        screen.addView(again, 0);
        idle();
        assertEquals(0, again.getScrollX());
        // a drag in one row: the others and the title follow, and refresh waits for the touch to end
        LinkHorizontalScrollView row = (LinkHorizontalScrollView) list.getChildAt(1);
        row.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10));
        // With the finger down on one row, scrollTo 150 is enough for the other two rows and the
        // title to reach 150. getRefreshEnable stays false until the up event.
        row.scrollTo(150, 0);
        assertEquals("[150, 150, 150]", rowOffsets(list, R.id.scroll_layout).toString());
        assertEquals(150, title.getScrollX());
        assertFalse(list.getRefreshEnable());
        row.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 10));
        assertTrue(list.getRefreshEnable());
    }

    @Test
    public void trendViewScalesItsPointsToTheData() {
        // The line width attribute becomes the stroke width checked below; canTouch enables the
        // long press at the end.
        TrendView trend = new TrendView(act, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.trv_lineWidth, "3px").addAttribute(R.attr.trv_canTouch, "true").build());
        screen.addView(trend, new LinearLayout.LayoutParams(200, 100));
        // as the watchlist sets a fund's net values: previous close 10, then 10, 11, 9, 10.5
        trend.setData(TrendData.buildPoints(null, Arrays.asList(SeltaLixData.point(10, 10), SeltaLixData.point(11, 10),
                SeltaLixData.point(9, 10), SeltaLixData.point(10.5, 10))));
        idle();
        ShadowLegacyCanvas drawn = draw(trend);
        // In a 200 by 100 view the four points step 50 px apart in x, and y maps the range 9 to 11
        // onto 100 to 0: 10 is 50, 11 is 0, 9 is 100 and 10.5 is 25.
        assertEquals("0,50 50,0 100,100 150,25", points(drawn.getDrawnPath(0)));
        // Path 0 is the line itself. This series ends at 10.5, above the close of 10, and is drawn
        // in getPriceColor(1); the two-point series below ends at 9 and is drawn in
        // getPriceColor(-1).
        assertEquals(StockUtils.getPriceColor(1), drawn.getDrawnPathPaint(0).getColor());
        assertEquals(3f, drawn.getDrawnPathPaint(0).getStrokeWidth(), 0f);
        // the dashed baseline at the previous close
        assertEquals("0,50 200,50", points(drawn.getDrawnPath(2)));
        trend.setData(TrendData.buildPoints(null, Arrays.asList(SeltaLixData.point(10, 10), SeltaLixData.point(9, 10))));
        assertEquals(StockUtils.getPriceColor(-1), draw(trend).getDrawnPathPaint(0).getColor());
        assertNotEquals(StockUtils.getPriceColor(1), StockUtils.getPriceColor(-1));
        // a long press shows the point under the finger
        trend.setData(TrendData.buildPoints(null, Arrays.asList(SeltaLixData.point(10, 10), SeltaLixData.point(11, 10),
                SeltaLixData.point(9, 10), SeltaLixData.point(10.5, 10))));
        List<Double> pressed = new ArrayList<>();
        trend.setLongPressListener((state, data) -> { if (data != null) pressed.add(data.getPrice()); });
        // Down at x 100 falls on the third point (x 100, value 9). Holding for one second of
        // looper time triggers the long press, and the next draw reports that point's price to the
        // listener.
        trend.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(trend.isActive());
        draw(trend);
        assertEquals(Arrays.asList(9.0), pressed);
    }

    @Test
    public void netFlowChartSplitsLongAndShort() {
        WarrantNetFlowLayout layout = new WarrantNetFlowLayout(act);
        screen.addView(layout);
        // the centre of the time axis is the lunch break: morning close and afternoon open (12-hour, as this build shows times)
        assertEquals("12:00 PM/01:00 PM", ((TextView) layout.findViewById(R.id.tv_time_center)).getText().toString());
        WarrantInflowTimeLine line = new WarrantInflowTimeLine();
        line.getLongPos().setPriceBase(2);
        line.getLongPos().setData(Arrays.asList(0L, 300L, 100L));
        line.getShortPos().setData(Arrays.asList(0L, -100L, -200L));
        layout.setData(line);
        View chart = layout.findViewById(R.id.v_net_flow);
        // The chart is measured and laid out by hand at 331 by 100, so the drawn y values map the
        // value range onto 0 to 100.
        chart.measure(View.MeasureSpec.makeMeasureSpec(331, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 331, 100);
        // long inflow 0, 3, 1 and short 0, -1, -2 on one scale from 3 (top) to -2 (bottom)
        ShadowLegacyCanvas drawn = draw(chart);
        // The scale runs from 3 to -2 over 100 px, 20 px a unit, so 3 is y 0, 1 is y 40 and 0 is y
        // 60; the points land at x 0, 1 and 2.
        assertEquals("0,60 1,0 2,40", points(drawn.getDrawnPath(0)));
        assertEquals(ResUtils.getColor(act, R.color.rise), drawn.getDrawnPathPaint(0).getColor());
        // Path 2 is the short series: 0, -1 and -2 land at y 60, 80 and 100.
        assertEquals("0,60 1,80 2,100", points(drawn.getDrawnPath(2)));
        assertEquals(ResUtils.getColor(act, R.color.fall), drawn.getDrawnPathPaint(2).getColor());
        assertEquals(View.VISIBLE, layout.findViewById(R.id.tv_zero).getVisibility());
        assertEquals(View.VISIBLE, layout.findViewById(R.id.tv_max).getVisibility());
        // inflow only one way: the zero line is the chart's edge and has no label of its own
        line.getShortPos().setData(Arrays.asList(0L, 100L, 200L));
        layout.setData(line);
        assertEquals(View.GONE, layout.findViewById(R.id.tv_zero).getVisibility());
        // Null data hides the max label and leaves the chart with no path to draw.
        layout.setData(null);
        assertEquals(View.GONE, layout.findViewById(R.id.tv_max).getVisibility());
        assertFalse(draw(chart).hasDrawnPath());
    }

    @Test
    public void netFlowChartCurvesThroughFourPoints() {
        WarrantNetFlowLayout layout = new WarrantNetFlowLayout(act);
        screen.addView(layout);
        WarrantInflowTimeLine line = new WarrantInflowTimeLine();
        line.getLongPos().setPriceBase(2);
        line.getLongPos().setData(Arrays.asList(0L, 300L, 100L, 200L));
        line.getShortPos().setData(Arrays.asList(0L, -100L, -200L, -100L));
        layout.setData(line);
        View chart = layout.findViewById(R.id.v_net_flow);
        chart.measure(View.MeasureSpec.makeMeasureSpec(331, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 331, 100);
        // as curves (the warrant screen's mode) from the first point to the midpoint of the last two:
        // long 0, 3, 1, 2 up to the top (3), short 0, -1, -2, -1 down to the bottom (-2)
        ShadowLegacyCanvas drawn = draw(chart);
        RectF rise = new RectF(), fall = new RectF();
        drawn.getDrawnPath(0).computeBounds(rise, true);
        drawn.getDrawnPath(2).computeBounds(fall, true);
        // The long curve spans x 0 to 2.5, midway between the last two x positions 2 and 3, and y
        // from the top at 0 down to zero at 60. The short curve spans y 60 to the bottom at 100.
        assertEquals(new RectF(0, 0, 2.5f, 60), rise);
        assertEquals(new RectF(0, 60, 2.5f, 100), fall);
    }

    @Test
    public void moneyTextShowsTheZeroBeforeThePoint() {
        // the account list's currency row, given the asset the stand-in serves for a currency without cash
        View row = LayoutInflater.from(act).inflate(R.layout.cash_account, screen, false);
        screen.addView(row);
        // The text read back must equal the text set, leading zero included, after the row has
        // been laid out.
        MoneyTextView total = row.findViewById(R.id.total_asset_tv);
        total.setText("0.00");
        idle();
        assertEquals("0.00", total.getText().toString());
    }

    @Test
    public void skinTabLayoutsPutEachColourOnItsOwnField() {
        // Each of the five colour attributes names a different colour, so a value landing on the
        // wrong field shows up as a mismatch.
        AttributeSet set = Robolectric.buildAttributeSet().addAttribute(R.attr.tl_indicator_color, "@color/rise")
                .addAttribute(R.attr.tl_textSelectColor, "@color/fall").addAttribute(R.attr.tl_divider_color, "@color/colorPrimary")
                .addAttribute(R.attr.tl_underline_color, "@color/flat").addAttribute(R.attr.tl_bar_color, "@color/white").build();
        List<Integer> want = new ArrayList<>();
        for (int c : new int[] {R.color.rise, R.color.fall, R.color.colorPrimary, R.color.flat, R.color.white}) want.add(ResUtils.getColor(act, c));
        for (YxSlidingTabLayout tabs : new YxSlidingTabLayout[] {new SkinSlidingTabLayout(act, set), new SkinPageSlidingTabLayout(act, set)}) {
            // The simple class name is the failure message, telling which of the two layouts went
            // wrong.
            assertEquals(tabs.getClass().getSimpleName(), want,
                    Arrays.asList(tabs.indicatorColor, tabs.textColor, tabs.dividerColor, tabs.underlineColor, tabs.tabBarColor));
        }
    }

    /**
     * Fields join the laid-out screen so they can take focus and clicks, as the keyboard tests
     * need.
     */
    private EditText field(int inputType) {
        EditText e = new EditText(act);
        e.setId(View.generateViewId());
        e.setInputType(inputType);
        screen.addView(e);
        return e;
    }

    private static View key(Dialog keyboard, String label) {
        // Matches a KeyboardButton whose first child is a TextView showing exactly the label;
        // returns null when no key matches.
        return find(keyboard.getWindow().getDecorView(), v -> v instanceof app.view.KeyboardButton
                && ((ViewGroup) v).getChildAt(0) instanceof TextView
                && label.contentEquals(((TextView) ((ViewGroup) v).getChildAt(0)).getText()));
    }

    private static View statusKey(Dialog keyboard) {
        // The first StatusButton found depth-first in the dialog's views.
        return find(keyboard.getWindow().getDecorView(), v -> v instanceof app.view.StatusButton);
    }

    private static View find(View v, java.util.function.Predicate<View> match) {
        // Depth-first, pre-order: a view is tested before its children, and the first match wins.
        if (match.test(v)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), match);
            if (found != null) return found;
        }
        return null;
    }

    private View wide() {
        return wide(1000);
    }

    private View wide(int width) {
        // The minimum width is what gives the scrollers their range; the 20 px height gives each
        // row some size.
        View v = new View(act);
        v.setMinimumWidth(width);
        v.setMinimumHeight(20);
        return v;
    }

    private static AttributeSet attrs(int attr, String value) {
        return Robolectric.buildAttributeSet().addAttribute(attr, value).build();
    }

    private static List<Integer> rowOffsets(RecyclerView list, int scrollId) {
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // A link row carries the scroll id itself, while HV and CV rows hold the scrolled view
            // inside.
            offsets.add((row.getId() == scrollId ? row : row.findViewById(scrollId)).getScrollX());
        }
        return offsets;
    }

    /** The offset all rows share, or -1 when they differ. */
    private static int same(List<Integer> offsets) {
        // For example, [450, 450, 450] gives 450 and [0, 450, 450] gives -1. An empty list also
        // gives -1, since it has zero distinct values.
        return offsets.stream().distinct().count() == 1 ? offsets.get(0) : -1;
    }

    private static MotionEvent touch(int action, float x) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, x, 10, 0);
    }

    private static ShadowLegacyCanvas draw(View view) {
        // Bitmap.createBitmap rejects zero sizes, so each side is at least 1 and a view that is
        // not laid out can still be drawn.
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        // Under the legacy graphics mode the canvas shadow records each drawn path and its paint
        // in order, which the chart checks read by index.
        return Shadow.extract(canvas);
    }

    private static String points(Path path) {
        StringBuilder out = new StringBuilder();
        for (ShadowPath.Point p : ((ShadowPath) Shadow.extract(path)).getPoints()) {
            // Coordinates are rounded to whole pixels and joined as x,y pairs, so sub-pixel
            // drawing still compares as plain text.
            out.append(out.length() > 0 ? " " : "").append(Math.round(p.getX())).append(',').append(Math.round(p.getY()));
        }
        return out.toString();
    }

    private static void idle() {
        // Runs every task already due on the main looper without moving the clock, so posted
        // layout, dialog and click work finishes.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
