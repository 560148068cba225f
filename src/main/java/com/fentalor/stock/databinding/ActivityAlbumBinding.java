/*
 * Binds the activity_album layout, whose root is a LinearLayout, to typed fields for a bottom
 * frame, a confirm row, a list, a title bar and a count label. Both inflate methods inflate the
 * layout and hand its root to bind, which callers may also use directly on a root they inflated
 * themselves. bind reuses one variable i for each id just before its lookup, so i always holds the
 * last id it tried. If any lookup returns null, the nested checks fall through to a single
 * exception that names that id.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.TitleBar;

public final class ActivityAlbumBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout layoutBottom;

    @NonNull
    public final LinearLayout layoutConfirm;

    @NonNull
    public final RecyclerView layoutList;

    /**
     * Looked up under the id layout_title in bind, not under a name matching the field.
     */
    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView tvCount;

    private ActivityAlbumBinding(@NonNull LinearLayout root, @NonNull FrameLayout frameLayout, @NonNull LinearLayout linearLayout, @NonNull RecyclerView recyclerView, @NonNull TitleBar titleBar2, @NonNull TextView textView) {
        this.rootView = root;
        this.layoutBottom = frameLayout;
        this.layoutConfirm = linearLayout;
        this.layoutList = recyclerView;
        this.titleBar = titleBar2;
        this.tvCount = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityAlbumBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Same as the three-argument form with a null parent and z false, so the root is returned
        // detached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityAlbumBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false and attaching happens by hand below; z true therefore needs a
        // non-null parent, or addView throws.
        View inflate = layoutInflater.inflate(R.layout.activity_album, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ActivityAlbumBinding bind(@NonNull View view) {
        // i is overwritten before each lookup, so when, say, layout_list returns null, the checks
        // after it never run and i still holds layout_list for the message below.
        int i = R.id.layout_bottom;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
        if (frameLayout != null) {
            i = R.id.layout_confirm;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
            if (linearLayout != null) {
                i = R.id.layout_list;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                if (recyclerView != null) {
                    i = R.id.layout_title;
                    TitleBar titleBar2 = (TitleBar) ViewBindings.findChildViewById(view, i);
                    if (titleBar2 != null) {
                        i = R.id.tv_count;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView != null) {
                            // All five children were found; the root is cast to LinearLayout,
                            // which the layout is expected to have as its top view.
                            return new ActivityAlbumBinding((LinearLayout) view, frameLayout, linearLayout, recyclerView, titleBar2, textView);
                        }
                    }
                }
            }
        }
        // The single failure exit for all five checks; getResourceName turns the id held in i into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
