/*
 * Holds direct references to the views of the warrant net-flow layout, so callers can use them
 * without looking them up again. inflate adds the layout's content to a given parent, then passes
 * that parent to bind, which collects the views from it. The parent therefore becomes the
 * binding's root. bind needs all eleven child views to be present. The first one it cannot find
 * ends the lookup with a NullPointerException that names its ID.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.netflow.NetFlowView;

/**
 * Each view reference is final and set once by the private constructor, so a binding never points
 * at a different view later.
 */
public final class LayoutWarrantNetFlowBinding implements ViewBinding {

    @NonNull
    public final View bottomLine;

    @NonNull
    public final TextView longMark;

    @NonNull
    public final TextView max;

    @NonNull
    public final TextView min;

    /**
     * bind casts the view found under v_net_flow to NetFlowView, so a view of another type with
     * that ID fails with a ClassCastException instead of a NullPointerException.
     */
    @NonNull
    public final NetFlowView netFlow;

    /**
     * This is the view given to bind. When the binding is built through inflate, it is the
     * caller's parent group, not a view created from the layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView shortMark;

    @NonNull
    public final TextView timeCenter;

    @NonNull
    public final TextView timeEnd;

    @NonNull
    public final TextView timeStart;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView zero;

    /**
     * Private, so the only way to build an instance is bind, which has already checked that every
     * argument is non-null.
     */
    private LayoutWarrantNetFlowBinding(@NonNull View rootView, @NonNull View bottomLine, @NonNull TextView longMark, @NonNull TextView max, @NonNull TextView min, @NonNull TextView shortMark, @NonNull TextView timeCenter, @NonNull TextView timeEnd, @NonNull TextView timeStart, @NonNull TextView title, @NonNull TextView zero, @NonNull NetFlowView netFlow) {
        this.rootView = rootView;
        this.bottomLine = bottomLine;
        this.longMark = longMark;
        this.max = max;
        this.min = min;
        this.shortMark = shortMark;
        this.timeCenter = timeCenter;
        this.timeEnd = timeEnd;
        this.timeStart = timeStart;
        this.title = title;
        this.zero = zero;
        this.netFlow = netFlow;
    }

    @NonNull
    public static LayoutWarrantNetFlowBinding bind(@NonNull View view) {
        // i is set to each ID just before that ID is looked up, so when a lookup fails the
        // exception at the end names the ID that failed. For example, if bottom_line is found but
        // tv_long_mark is not, i holds R.id.tv_long_mark when the nested ifs fall through.
        int i = R.id.bottom_line;
        View bottomLine = ViewBindings.findChildViewById(view, R.id.bottom_line);
        if (bottomLine != null) {
            i = R.id.tv_long_mark;
            TextView longMark = (TextView) ViewBindings.findChildViewById(view, R.id.tv_long_mark);
            if (longMark != null) {
                i = R.id.tv_max;
                TextView max = (TextView) ViewBindings.findChildViewById(view, R.id.tv_max);
                if (max != null) {
                    i = R.id.tv_min;
                    TextView min = (TextView) ViewBindings.findChildViewById(view, R.id.tv_min);
                    if (min != null) {
                        i = R.id.tv_short_mark;
                        TextView shortMark = (TextView) ViewBindings.findChildViewById(view, R.id.tv_short_mark);
                        if (shortMark != null) {
                            i = R.id.tv_time_center;
                            TextView timeCenter = (TextView) ViewBindings.findChildViewById(view, R.id.tv_time_center);
                            if (timeCenter != null) {
                                i = R.id.tv_time_end;
                                TextView timeEnd = (TextView) ViewBindings.findChildViewById(view, R.id.tv_time_end);
                                if (timeEnd != null) {
                                    i = R.id.tv_time_start;
                                    TextView timeStart = (TextView) ViewBindings.findChildViewById(view, R.id.tv_time_start);
                                    if (timeStart != null) {
                                        i = R.id.tv_title;
                                        TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                                        if (title != null) {
                                            i = R.id.tv_zero;
                                            TextView zero = (TextView) ViewBindings.findChildViewById(view, R.id.tv_zero);
                                            if (zero != null) {
                                                i = R.id.v_net_flow;
                                                NetFlowView netFlow = (NetFlowView) ViewBindings.findChildViewById(view, R.id.v_net_flow);
                                                if (netFlow != null) {
                                                    // Reached only when all eleven lookups returned a
                                                    // view. The searched view itself is stored as the
                                                    // root.
                                                    return new LayoutWarrantNetFlowBinding(view, bottomLine, longMark, max, min, shortMark, timeCenter, timeEnd, timeStart, title, zero, netFlow);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID in i into its resource name, so the message shows
        // which view is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static LayoutWarrantNetFlowBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // A parent is required because the layout is inflated straight into it and bind then
        // searches that same parent.
        if (viewGroup == null) {
            throw new NullPointerException("parent");
        }
        // This two-argument form attaches the inflated content to viewGroup. Its return value is
        // not kept because the lookups run against the parent, so the IDs need to be findable from
        // viewGroup.
        layoutInflater.inflate(R.layout.layout_warrant_net_flow, viewGroup);
        return bind(viewGroup);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        // Returns the parent passed to inflate, or whatever view was passed to bind.
        return this.rootView;
    }
}
