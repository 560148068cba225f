/*
 * Binds the layout_port_charts layout, whose root is a LinearLayout, to fourteen final child
 * fields, two of which are ViewStubs. An inflate call builds the tree and passes the root to bind.
 * bind checks fourteen ids in order and throws a NullPointerException naming the first one that is
 * absent; otherwise it hands every view to the private constructor. The object keeps no state
 * beyond these references.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.views.ChartTabLayout;
import com.fentalor.stock.module.quote.view.MinTabText;
import com.fentalor.stock.module.quote.view.ts_chart.SeltaLixView;
import com.fentalor.stock.views.state.StateLayout;

/**
 * Binding for layout_port_charts. ChartTabLayout, MinTabText, SeltaLixView and StateLayout are
 * built by the inflater from the XML; this class only looks them up, and all of them are required.
 */
public final class LayoutPortChartsBinding implements ViewBinding {
    /**
     * Holds the root from bind after a LinearLayout cast; getRoot returns this same view.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds the stub as it was found when bind ran; ViewStub.inflate removes the stub from its
     * parent and puts the inflated layout in its place, so views inside it must be reached through
     * the View that inflate returns.
     */
    @NonNull
    public final ViewStub buysellTradeView;

    @NonNull
    public final FrameLayout chartViewContainer;

    /**
     * Found under R.id.chats_tab, an id spelled differently from this field; search for that id
     * when tracing the view in XML.
     */
    @NonNull
    public final ChartTabLayout chartsTab;

    @NonNull
    public final ConstraintLayout containerChart;

    @NonNull
    public final ConstraintLayout containerTab;

    @NonNull
    public final FrameLayout flSetting;

    @NonNull
    public final MinTabText klineMiniTv;

    @NonNull
    public final ImageView klineSetTv;

    @NonNull
    public final StateLayout stateLayout;

    /**
     * bind looks this up as a ViewStub, so the tree given to bind must still hold the stub and not
     * its inflated layout; otherwise the lookup misses or fails the ViewStub cast.
     */
    @NonNull
    public final ViewStub stubTech;

    @NonNull
    public final ImageView tickCloseIv;

    /**
     * Found under R.id.time_sharing_view; the field name and the id differ, so search by the id
     * when tracing the view.
     */
    @NonNull
    public final SeltaLixView seltaLixView;

    @NonNull
    public final MinTabText usGearTv;

    /**
     * Typed as plain View, so any view class at view_shape_guide satisfies bind; only its presence
     * is checked.
     */
    @NonNull
    public final View viewShapeGuide;

    /**
     * Pairs of parameters share a type (two ViewStubs, FrameLayouts, ConstraintLayouts,
     * MinTabTexts and ImageViews), so the order in bind's call must match this list or views land
     * in the wrong fields.
     */
    private LayoutPortChartsBinding(@NonNull LinearLayout rootView,
            @NonNull ViewStub buysellTradeView, @NonNull FrameLayout chartViewContainer,
            @NonNull ChartTabLayout chartsTab, @NonNull ConstraintLayout containerChart,
            @NonNull ConstraintLayout containerTab, @NonNull FrameLayout flSetting,
            @NonNull MinTabText klineMiniTv, @NonNull ImageView klineSetTv,
            @NonNull StateLayout stateLayout, @NonNull ViewStub stubTech,
            @NonNull ImageView tickCloseIv, @NonNull SeltaLixView seltaLixView,
            @NonNull MinTabText usGearTv, @NonNull View viewShapeGuide) {
        this.rootView = rootView;
        this.buysellTradeView = buysellTradeView;
        this.chartViewContainer = chartViewContainer;
        this.chartsTab = chartsTab;
        this.containerChart = containerChart;
        this.containerTab = containerTab;
        this.flSetting = flSetting;
        this.klineMiniTv = klineMiniTv;
        this.klineSetTv = klineSetTv;
        this.stateLayout = stateLayout;
        this.stubTech = stubTech;
        this.tickCloseIv = tickCloseIv;
        this.seltaLixView = seltaLixView;
        this.usGearTv = usGearTv;
        this.viewShapeGuide = viewShapeGuide;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPortChartsBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent, so the root gets no parent layout params and the caller attaches
        // getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPortChartsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; the root is attached by hand when asked, and parent
        // must then be non-null.
        View root = inflater.inflate(R.layout.layout_port_charts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPortChartsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.buysell_trade_view;
            // Lookups run in a fixed order starting here, and only the earliest absent id is
            // reported; for example, with both chart_view_container and fl_setting missing, the
            // message names chart_view_container.
            ViewStub buysellTradeView = ViewBindings.findChildViewById(rootView, id);
            if (buysellTradeView == null) {
                break missingId;
            }

            id = R.id.chart_view_container;
            FrameLayout chartViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (chartViewContainer == null) {
                break missingId;
            }

            id = R.id.chats_tab;
            ChartTabLayout chartsTab = ViewBindings.findChildViewById(rootView, id);
            if (chartsTab == null) {
                break missingId;
            }

            id = R.id.container_chart;
            ConstraintLayout containerChart = ViewBindings.findChildViewById(rootView, id);
            if (containerChart == null) {
                break missingId;
            }

            id = R.id.container_tab;
            ConstraintLayout containerTab = ViewBindings.findChildViewById(rootView, id);
            if (containerTab == null) {
                break missingId;
            }

            id = R.id.fl_setting;
            FrameLayout flSetting = ViewBindings.findChildViewById(rootView, id);
            if (flSetting == null) {
                break missingId;
            }

            id = R.id.kline_mini_tv;
            MinTabText klineMiniTv = ViewBindings.findChildViewById(rootView, id);
            if (klineMiniTv == null) {
                break missingId;
            }

            id = R.id.kline_set_tv;
            ImageView klineSetTv = ViewBindings.findChildViewById(rootView, id);
            if (klineSetTv == null) {
                break missingId;
            }

            id = R.id.state_layout;
            // StateLayout, like the other custom view types here, is cast at this assignment, so a
            // different view class at state_layout throws ClassCastException instead of the
            // missing-view error.
            StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
            if (stateLayout == null) {
                break missingId;
            }

            id = R.id.stub_tech;
            ViewStub stubTech = ViewBindings.findChildViewById(rootView, id);
            if (stubTech == null) {
                break missingId;
            }

            id = R.id.tick_close_iv;
            ImageView tickCloseIv = ViewBindings.findChildViewById(rootView, id);
            if (tickCloseIv == null) {
                break missingId;
            }

            id = R.id.time_sharing_view;
            SeltaLixView seltaLixView = ViewBindings.findChildViewById(rootView, id);
            if (seltaLixView == null) {
                break missingId;
            }

            id = R.id.us_gear_tv;
            MinTabText usGearTv = ViewBindings.findChildViewById(rootView, id);
            if (usGearTv == null) {
                break missingId;
            }

            id = R.id.view_shape_guide;
            View viewShapeGuide = ViewBindings.findChildViewById(rootView, id);
            if (viewShapeGuide == null) {
                break missingId;
            }

            // The LinearLayout cast runs last, so a root of another type passes all fourteen
            // lookups before it fails with ClassCastException.
            return new LayoutPortChartsBinding((LinearLayout) rootView, buysellTradeView,
                    chartViewContainer, chartsTab, containerChart, containerTab, flSetting,
                    klineMiniTv, klineSetTv, stateLayout, stubTech, tickCloseIv, seltaLixView,
                    usGearTv, viewShapeGuide);
        }
        // getResourceName turns the failing id into its full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
