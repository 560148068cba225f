/*
 * Binds the views of the activity_committed_table layout to typed public fields, so callers can
 * reach them without repeated lookups. Both inflate methods build the layout and pass its root to
 * bind. bind finds ten required children by id in a fixed order. Only when all ten are found does
 * it call the private constructor that stores them, so a returned binding never holds a null view.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.optional.views.LandTitleContainer;
import com.fentalor.stock.views.TitleBar;
import com.fentalor.stock.views.hvscroll.HVScrolllView;
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityCommittedTableBinding implements ViewBinding {
    /**
     * The layout's root view, kept private and exposed only through getRoot as the ViewBinding
     * interface requires.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HVScrolllView hvsTitleScrollview;

    @NonNull
    public final StateLayout layoutState;

    @NonNull
    public final RecyclerView mRecyclerView;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final TextView nowTv;

    @NonNull
    public final LinearLayout recyclerViewTitle;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView rocTv;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final LandTitleContainer titleContainer;

    /**
     * Arguments are positional and several share a type, so reordering the call in bind without
     * reordering these parameters would still compile but bind the wrong views.
     */
    private ActivityCommittedTableBinding(@NonNull LinearLayout rootView, @NonNull HVScrolllView hvsTitleScrollview,
            @NonNull StateLayout layoutState, @NonNull RecyclerView mRecyclerView, @NonNull TextView nameTv,
            @NonNull TextView nowTv, @NonNull LinearLayout recyclerViewTitle, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull TextView rocTv, @NonNull TitleBar titleBar, @NonNull LandTitleContainer titleContainer) {
        this.rootView = rootView;
        this.hvsTitleScrollview = hvsTitleScrollview;
        this.layoutState = layoutState;
        this.mRecyclerView = mRecyclerView;
        this.nameTv = nameTv;
        this.nowTv = nowTv;
        this.recyclerViewTitle = recyclerViewTitle;
        this.refreshLayout = refreshLayout;
        this.rocTv = rocTv;
        this.titleBar = titleBar;
        this.titleContainer = titleContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCommittedTableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent lets the inflater build layout parameters suited to it. parent must be
     * non-null whenever attachToParent is true, because addView is called on it.
     */
    @NonNull
    public static ActivityCommittedTableBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag is always false here because inflating with attach set to true returns
        // the parent rather than the layout root, and bind needs the root.
        View root = inflater.inflate(R.layout.activity_committed_table, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Expects rootView to be a LinearLayout whose descendants carry all ten ids; a root of another
     * type fails with a ClassCastException at the constructor call.
     */
    @NonNull
    public static ActivityCommittedTableBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, after a break, it still holds the id of the first view
        // that was not found.
        int id;
        // Each failed lookup breaks out of this labeled block and falls through to the exception
        // below; only a complete set of views reaches the return inside it.
        missingId: {
            id = R.id.hvs_title_scrollview;
            HVScrolllView hvsTitleScrollview = ViewBindings.findChildViewById(rootView, id);
            if (hvsTitleScrollview == null) {
                break missingId;
            }

            id = R.id.layout_state;
            StateLayout layoutState = ViewBindings.findChildViewById(rootView, id);
            if (layoutState == null) {
                break missingId;
            }

            id = R.id.mRecyclerView;
            RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (mRecyclerView == null) {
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

            id = R.id.recycler_view_title;
            LinearLayout recyclerViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewTitle == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.roc_tv;
            TextView rocTv = ViewBindings.findChildViewById(rootView, id);
            if (rocTv == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.title_container;
            LandTitleContainer titleContainer = ViewBindings.findChildViewById(rootView, id);
            if (titleContainer == null) {
                break missingId;
            }

            return new ActivityCommittedTableBinding((LinearLayout) rootView, hvsTitleScrollview,
                    layoutState, mRecyclerView, nameTv, nowTv, recyclerViewTitle, refreshLayout,
                    rocTv, titleBar, titleContainer);
        }
        // getResourceName turns the numeric id into its full resource name for a readable message.
        // For example, if now_tv is missing, the first four lookups succeed, id still holds
        // R.id.now_tv when the block is left, and the message ends with that view's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
