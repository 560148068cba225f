/*
 * Holds typed references to three key/value text pairs (high, low, vol), plus a toggle frame with
 * an expand-status icon, all under a LinearLayout root. The inflate methods build
 * R.layout.pankou_static_view and pass the root to bind. bind looks up each child by ID in a fixed
 * order and either returns a binding holding all of them or throws, naming the first ID it could
 * not find.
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

public final class PankouStaticViewBinding implements ViewBinding {
    /**
     * The layout root returned by getRoot. bind casts the supplied view to LinearLayout, so a root
     * of another type fails there with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout toggleLayout;

    @NonNull
    public final ImageView expandStatusIcon;

    @NonNull
    public final TextView highKeyText;

    @NonNull
    public final TextView highValueText;

    @NonNull
    public final TextView lowKeyText;

    @NonNull
    public final TextView lowValueText;

    @NonNull
    public final TextView volKeyText;

    @NonNull
    public final TextView volValueText;

    /**
     * Only bind calls this, and only after every child lookup has succeeded, so no field is ever
     * null.
     */
    private PankouStaticViewBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout toggleLayout,
            @NonNull ImageView expandStatusIcon, @NonNull TextView highKeyText,
            @NonNull TextView highValueText, @NonNull TextView lowKeyText,
            @NonNull TextView lowValueText, @NonNull TextView volKeyText,
            @NonNull TextView volValueText) {
        this.rootView = rootView;
        this.toggleLayout = toggleLayout;
        this.expandStatusIcon = expandStatusIcon;
        this.highKeyText = highKeyText;
        this.highValueText = highValueText;
        this.lowKeyText = lowKeyText;
        this.lowValueText = lowValueText;
        this.volKeyText = volKeyText;
        this.volValueText = volValueText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PankouStaticViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PankouStaticViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always passed as false because LayoutInflater would otherwise return the
        // parent instead of the inflated root, and bind needs the root. Passing parent still lets
        // the root's layout params be built for that parent.
        View root = inflater.inflate(R.layout.pankou_static_view, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, since addView is called on
            // it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PankouStaticViewBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out to report its ID.
        int id;
        // Each lookup stores its ID in id before searching, so a break leaves id naming the
        // missing view. Lookups stop at the first failure. Example: if fl_toggle is found but
        // iv_expand_status is not, id holds R.id.iv_expand_status when control reaches the message
        // below.
        missingId: {
            id = R.id.fl_toggle;
            FrameLayout toggleLayout = ViewBindings.findChildViewById(rootView, id);
            if (toggleLayout == null) {
                break missingId;
            }

            id = R.id.iv_expand_status;
            ImageView expandStatusIcon = ViewBindings.findChildViewById(rootView, id);
            if (expandStatusIcon == null) {
                break missingId;
            }

            id = R.id.tv_high_key;
            TextView highKeyText = ViewBindings.findChildViewById(rootView, id);
            if (highKeyText == null) {
                break missingId;
            }

            id = R.id.tv_high_value;
            TextView highValueText = ViewBindings.findChildViewById(rootView, id);
            if (highValueText == null) {
                break missingId;
            }

            id = R.id.tv_low_key;
            TextView lowKeyText = ViewBindings.findChildViewById(rootView, id);
            if (lowKeyText == null) {
                break missingId;
            }

            id = R.id.tv_low_value;
            TextView lowValueText = ViewBindings.findChildViewById(rootView, id);
            if (lowValueText == null) {
                break missingId;
            }

            id = R.id.tv_vol_key;
            TextView volKeyText = ViewBindings.findChildViewById(rootView, id);
            if (volKeyText == null) {
                break missingId;
            }

            id = R.id.tv_vol_value;
            TextView volValueText = ViewBindings.findChildViewById(rootView, id);
            if (volValueText == null) {
                break missingId;
            }

            return new PankouStaticViewBinding((LinearLayout) rootView, toggleLayout,
                    expandStatusIcon, highKeyText, highValueText, lowKeyText, lowValueText,
                    volKeyText, volValueText);
        }
        // Turns the numeric ID into its full package:type/entry resource name for the exception
        // text, so the message ends in id/tv_low_value when that view is the one absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
