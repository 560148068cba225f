/*
 * Binds layout_chart_tech_port, a LinearLayout that holds a radio group, a divider, a horizontal
 * scroll view and five CheckBox toggles. inflate creates the view and hands it to bind. bind
 * treats the root itself as container, looks up the eight children in order and throws on the
 * first one that is absent. The resulting fields are final references into that one view tree.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.views.MyRadioGroup;

public final class LayoutChartTechPortBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This is the same object as rootView, because bind passes the root for both arguments.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final CheckBox bollCheck;

    @NonNull
    public final CheckBox emaCheck;

    @NonNull
    public final View dividerTech;

    @NonNull
    public final CheckBox maCheck;

    @NonNull
    public final MyRadioGroup radioGroup;

    @NonNull
    public final CheckBox sarCheck;

    @NonNull
    public final HorizontalScrollView targetScroll;

    @NonNull
    public final CheckBox zaldavexChannelCheck;

    /**
     * Parameters run container, divider, radio group, the five checks and then the scroll view,
     * which is not field order; bind passes them in exactly this order.
     */
    private LayoutChartTechPortBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout container, @NonNull View dividerTech,
            @NonNull MyRadioGroup radioGroup, @NonNull CheckBox bollCheck, @NonNull CheckBox emaCheck,
            @NonNull CheckBox maCheck, @NonNull CheckBox sarCheck,
            @NonNull CheckBox zaldavexChannelCheck, @NonNull HorizontalScrollView targetScroll) {
        this.rootView = rootView;
        this.container = container;
        this.bollCheck = bollCheck;
        this.emaCheck = emaCheck;
        this.dividerTech = dividerTech;
        this.maCheck = maCheck;
        this.radioGroup = radioGroup;
        this.sarCheck = sarCheck;
        this.targetScroll = targetScroll;
        this.zaldavexChannelCheck = zaldavexChannelCheck;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutChartTechPortBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is created detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutChartTechPortBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the inflater returns the new root, not parent; the manual addView
        // then attaches it while bind still gets the root.
        View root = inflater.inflate(R.layout.layout_chart_tech_port, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutChartTechPortBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each lookup, so after a break it names the first missing view;
        // with divider_tech present and rg2 absent, the message names rg2.
        missingId: {
            // The root is cast before any lookup, so a root that is not a LinearLayout throws
            // ClassCastException instead of the missing-view exception.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.divider_tech;
            View dividerTech = ViewBindings.findChildViewById(rootView, id);
            if (dividerTech == null) {
                break missingId;
            }

            id = R.id.rg2;
            MyRadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }

            id = R.id.t_boll;
            CheckBox bollCheck = ViewBindings.findChildViewById(rootView, id);
            if (bollCheck == null) {
                break missingId;
            }

            id = R.id.t_ema;
            CheckBox emaCheck = ViewBindings.findChildViewById(rootView, id);
            if (emaCheck == null) {
                break missingId;
            }

            id = R.id.t_ma;
            CheckBox maCheck = ViewBindings.findChildViewById(rootView, id);
            if (maCheck == null) {
                break missingId;
            }

            id = R.id.t_sar;
            CheckBox sarCheck = ViewBindings.findChildViewById(rootView, id);
            if (sarCheck == null) {
                break missingId;
            }

            id = R.id.t_zaldavex_channel;
            CheckBox zaldavexChannelCheck = ViewBindings.findChildViewById(rootView, id);
            if (zaldavexChannelCheck == null) {
                break missingId;
            }

            id = R.id.target_scroll;
            HorizontalScrollView targetScroll = ViewBindings.findChildViewById(rootView, id);
            if (targetScroll == null) {
                break missingId;
            }

            return new LayoutChartTechPortBinding(container, container, dividerTech, radioGroup,
                    bollCheck, emaCheck, maCheck, sarCheck, zaldavexChannelCheck, targetScroll);
        }
        // getResourceName turns the int id into its readable package:type/entry name, and it needs
        // the id to exist in rootView's resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
