/*
 * Exposes the views of a FrameLayout-rooted layout: back and message icons, a pull-to-refresh
 * layout, a theme frame, a title bar and its title text. inflate creates the root unattached and
 * passes it to bind, which looks up five children by id in order and fails on the first one that
 * is absent. The root fills both rootView and rootFrame, so those two fields always point to one
 * object.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentMineBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView backIv;

    /**
     * The same object as getRoot(). bind passes the cast root for both, so no id lookup backs this
     * field.
     */
    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final ImageView messageIv;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final FrameLayout themeView;

    @NonNull
    public final LinearLayout titleBar;

    @NonNull
    public final TextView tvTitle;

    private FragmentMineBinding(@NonNull FrameLayout rootView, @NonNull ImageView backIv,
            @NonNull FrameLayout rootFrame, @NonNull ImageView messageIv,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull FrameLayout themeView,
            @NonNull LinearLayout titleBar, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.backIv = backIv;
        this.rootFrame = rootFrame;
        this.messageIv = messageIv;
        this.refreshLayout = refreshLayout;
        this.themeView = themeView;
        this.titleBar = titleBar;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach, so it returns the root for bind. The addView that follows
        // needs parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_mine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMineBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first and breaks out on null, which leaves that id for the error. A
        // missing title text, for instance, throws naming id/tv_title.
        missingId:
        {
            id = R.id.back_iv;
            ImageView backIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (backIv == null) {
                break missingId;
            }
            // Because the cast happens here and not at construction, a root that is not a
            // FrameLayout throws ClassCastException after back_iv has been found.
            FrameLayout rootFrame = (FrameLayout) rootView;
            id = R.id.message_iv;
            ImageView messageIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (messageIv == null) {
                break missingId;
            }
            // Uses the refresh_layout id, not the refreshLayout id that the other bindings in this
            // package look up.
            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }
            id = R.id.theme_view;
            FrameLayout themeView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (themeView == null) {
                break missingId;
            }
            id = R.id.title_bar;
            LinearLayout titleBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle != null) {
                // rootFrame is passed as both the root and the rootFrame argument, so rootView is
                // not cast a second time.
                return new FragmentMineBinding(rootFrame, backIv, rootFrame, messageIv,
                        refreshLayout, themeView, titleBar, tvTitle);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
