/*
 * Maps a FrameLayout-rooted container layout to typed fields: avatar, search and message icons, a
 * ConstraintLayout, a notification bar, a sliding tab strip and a ViewPager. inflate creates the
 * layout without attaching it, adds it to the parent if asked, and hands the root to bind. bind
 * finds the children one by one in a set order and builds the holder only when every lookup
 * succeeds; otherwise it throws with the resource name of the first missing id. The root is
 * exposed twice, through getRoot and through rootFrame.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.fentalor.stock.R;
import com.fentalor.stock.views.NotificationBar;
import com.fentalor.stock.views.skin.SkinSlidingTabLayout;

public final class FragmentMarketContainerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView avatarIv;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView ivSearch;

    /**
     * The same object as rootView. It is not looked up by id but taken from the root passed to
     * bind.
     */
    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final ImageView messageIv;

    @NonNull
    public final NotificationBar noticeBar;

    @NonNull
    public final SkinSlidingTabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    private FragmentMarketContainerBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView avatarIv, @NonNull ConstraintLayout container,
            @NonNull ImageView ivSearch, @NonNull FrameLayout rootFrame,
            @NonNull ImageView messageIv, @NonNull NotificationBar noticeBar,
            @NonNull SkinSlidingTabLayout tabLayout, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.avatarIv = avatarIv;
        this.container = container;
        this.ivSearch = ivSearch;
        this.rootFrame = rootFrame;
        this.messageIv = messageIv;
        this.noticeBar = noticeBar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentMarketContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static FragmentMarketContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attaching during inflation keeps the returned view as the layout root. When
        // attachToParent is true, the parent must be non-null for the manual addView.
        View root = inflater.inflate(R.layout.fragment_market_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMarketContainerBinding bind(@NonNull View rootView) {
        int id;
        // All lookups share this labeled block, so one exit builds the error. id is reassigned
        // before each search, so at the throw it holds the lookup that failed.
        missingId:
        {
            id = R.id.avatar_iv;
            ImageView avatarIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatarIv == null) {
                break missingId;
            }
            id = R.id.container;
            ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            id = R.id.iv_search;
            ImageView ivSearch = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivSearch == null) {
                break missingId;
            }
            // Cast without a lookup and without touching id, so it cannot trigger the missing-view
            // path. A root that is not a FrameLayout throws ClassCastException here instead.
            FrameLayout rootFrame = (FrameLayout) rootView;
            id = R.id.message_iv;
            ImageView messageIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (messageIv == null) {
                break missingId;
            }
            id = R.id.notice_bar;
            NotificationBar noticeBar = (NotificationBar) ViewBindings.findChildViewById(rootView, id);
            if (noticeBar == null) {
                break missingId;
            }
            id = R.id.tab_layout;
            SkinSlidingTabLayout tabLayout = (SkinSlidingTabLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }
            id = R.id.viewPager;
            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
            if (viewPager != null) {
                return new FragmentMarketContainerBinding((FrameLayout) rootView, avatarIv, container,
                        ivSearch, rootFrame, messageIv, noticeBar, tabLayout, viewPager);
            }
        }
        // getResourceName gives the package-qualified name; for example, a layout without the tab
        // strip produces a message ending in id/tab_layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
