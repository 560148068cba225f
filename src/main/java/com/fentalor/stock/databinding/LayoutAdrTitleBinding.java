/*
 * Gives typed access to the views of the layout_adr_title resource. Either inflate method builds
 * the view tree and passes its root to bind. bind can also be called on a tree inflated elsewhere,
 * and it looks up seven child views by id in a fixed order. The result is a binding with every
 * field set, or an exception, so callers never see a null field.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.optional.views.LandTitleContainer;
import com.fentalor.stock.views.hvscroll.HVScrollLayout;
import com.fentalor.stock.views.hvscroll.HVScrolllView;

public final class LayoutAdrTitleBinding implements ViewBinding {
    @NonNull
    private final HVScrollLayout rootLayout;
    @NonNull
    public final TextView changeTv;
    @NonNull
    public final HVScrolllView hvsTitleScrollview;
    @NonNull
    public final TextView nameTv;
    @NonNull
    public final TextView nowTv;
    @NonNull
    public final TextView rocTv;
    @NonNull
    public final TextView speedChangeTv;
    @NonNull
    public final LandTitleContainer titleContainer;

    private LayoutAdrTitleBinding(@NonNull HVScrollLayout rootLayout, @NonNull TextView changeTv,
            @NonNull HVScrolllView hvsTitleScrollview, @NonNull TextView nameTv,
            @NonNull TextView nowTv, @NonNull TextView rocTv, @NonNull TextView speedChangeTv,
            @NonNull LandTitleContainer titleContainer) {
        this.rootLayout = rootLayout;
        this.changeTv = changeTv;
        this.hvsTitleScrollview = hvsTitleScrollview;
        this.nameTv = nameTv;
        this.nowTv = nowTv;
        this.rocTv = rocTv;
        this.speedChangeTv = speedChangeTv;
        this.titleContainer = titleContainer;
    }

    @Override
    @NonNull
    public HVScrollLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutAdrTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attaching, the caller receives a detached tree and must add
        // getRoot to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAdrTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The tree is never attached here, even when attachToParent is true. With attach set to
        // true the inflater would return the parent, so bind would get the wrong root. Passing
        // parent still lets the root's layout attributes resolve against it.
        View root = inflater.inflate(R.layout.layout_adr_title, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAdrTitleBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        missingId: {
            id = R.id.change_tv;
            TextView changeTv = ViewBindings.findChildViewById(rootView, id);
            if (changeTv == null) {
                break missingId;
            }

            id = R.id.hvs_title_scrollview;
            HVScrolllView hvsTitleScrollview = ViewBindings.findChildViewById(rootView, id);
            if (hvsTitleScrollview == null) {
                break missingId;
            }

            id = R.id.name_tv;
            TextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.now_tv;
            TextView nowTv = ViewBindings.findChildViewById(rootView, id);
            if (nowTv == null) {
                break missingId;
            }

            id = R.id.roc_tv;
            TextView rocTv = ViewBindings.findChildViewById(rootView, id);
            if (rocTv == null) {
                break missingId;
            }

            id = R.id.speed_change_tv;
            TextView speedChangeTv = ViewBindings.findChildViewById(rootView, id);
            if (speedChangeTv == null) {
                break missingId;
            }

            id = R.id.title_container;
            LandTitleContainer titleContainer = ViewBindings.findChildViewById(rootView, id);
            if (titleContainer == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be an HVScrollLayout. Any other root
            // type makes bind throw a ClassCastException after every lookup has passed.
            return new LayoutAdrTitleBinding((HVScrollLayout) rootView, changeTv,
                    hvsTitleScrollview, nameTv, nowTv, rocTv, speedChangeTv, titleContainer);
        }
        // The id still holds the lookup that failed, and getResourceName turns it into a readable
        // name for the message. For example, a tree that lacks name_tv passes change_tv and
        // hvs_title_scrollview, and the error then names name_tv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
