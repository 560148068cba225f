/*
 * Turns the activity_tech_settings layout into a typed holder of its root LinearLayout and eight
 * child views: two LinearLayouts, four TextViews, a NestedScrollView and a TitleBar. Both inflate
 * variants end in bind, which resolves each id in a fixed order. It either returns an instance
 * with every field non-null or throws, naming the first absent id.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.TitleBar;

public final class ActivityTechSettingsBinding implements ViewBinding {
    /**
     * Private; reached through getRoot as a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final TextView descLabel;

    @NonNull
    public final LinearLayout llTechLine;

    @NonNull
    public final LinearLayout llTechSet;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final TextView techDescTv;

    @NonNull
    public final TextView techLineTv;

    @NonNull
    public final TextView techSetTv;

    @NonNull
    public final TitleBar titleBar;

    /**
     * Private, so every instance comes from bind with its arguments already null-checked; the
     * argument order matches the lookup order there.
     */
    private ActivityTechSettingsBinding(@NonNull LinearLayout rootLayout,
            @NonNull TextView descLabel, @NonNull LinearLayout llTechLine,
            @NonNull LinearLayout llTechSet, @NonNull NestedScrollView nestedScrollView,
            @NonNull TextView techDescTv, @NonNull TextView techLineTv,
            @NonNull TextView techSetTv, @NonNull TitleBar titleBar) {
        this.rootLayout = rootLayout;
        this.descLabel = descLabel;
        this.llTechLine = llTechLine;
        this.llTechSet = llTechSet;
        this.nestedScrollView = nestedScrollView;
        this.techDescTv = techDescTv;
        this.techLineTv = techLineTv;
        this.techSetTv = techSetTv;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityTechSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes have nothing to resolve
        // against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTechSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the layout root itself for bind; attaching
        // afterwards needs parent to be non-null.
        View root = inflater.inflate(R.layout.activity_tech_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTechSettingsBinding bind(@NonNull View rootView) {
        // Lives outside the labeled block so the id of the failed lookup survives the break.
        int id;
        missingId: {
            id = R.id.desc_label;
            TextView descLabel = ViewBindings.findChildViewById(rootView, id);
            if (descLabel == null) {
                break missingId;
            }

            id = R.id.ll_tech_line;
            LinearLayout llTechLine = ViewBindings.findChildViewById(rootView, id);
            if (llTechLine == null) {
                break missingId;
            }

            id = R.id.ll_tech_set;
            LinearLayout llTechSet = ViewBindings.findChildViewById(rootView, id);
            if (llTechSet == null) {
                break missingId;
            }

            // Lookups search the whole tree below rootView, so the remaining views are found
            // whether or not they sit inside this scroll view.
            id = R.id.nested_scroll_view;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.tech_desc_tv;
            TextView techDescTv = ViewBindings.findChildViewById(rootView, id);
            if (techDescTv == null) {
                break missingId;
            }

            id = R.id.tech_line_tv;
            TextView techLineTv = ViewBindings.findChildViewById(rootView, id);
            if (techLineTv == null) {
                break missingId;
            }

            id = R.id.tech_set_tv;
            TextView techSetTv = ViewBindings.findChildViewById(rootView, id);
            if (techSetTv == null) {
                break missingId;
            }

            // title_bar is also used by other layouts; searching only under this rootView keeps
            // the match to this layout's TitleBar.
            id = R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // Unchecked cast: a root that is not a LinearLayout throws ClassCastException here.
            return new ActivityTechSettingsBinding((LinearLayout) rootView, descLabel, llTechLine,
                    llTechSet, nestedScrollView, techDescTv, techLineTv, techSetTv, titleBar);
        }
        // If tech_desc_tv is the first id not found, the message ends with id/tech_desc_tv, taken
        // from getResourceName's package:id/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
