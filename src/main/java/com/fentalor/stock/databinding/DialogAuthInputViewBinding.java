/*
 * Holds the views of the dialog_auth_input_view layout: a LinearLayout root with an inner
 * LinearLayout border, three image views, a SupportEditText and a title text view. bind searches
 * the six children in a fixed order and returns the holder only when all are present; otherwise it
 * throws naming the first absent id. Both inflate overloads end in bind, and every field is final.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.brirotix.support.app.widget.SupportEditText;

public final class DialogAuthInputViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * A child found by id, distinct from rootView even though both are LinearLayouts.
     */
    @NonNull
    public final LinearLayout border;
    @NonNull
    public final ImageView clearIv;
    @NonNull
    public final SupportEditText edit;
    @NonNull
    public final ImageView hiddenIv;
    @NonNull
    public final ImageView searchIv;
    @NonNull
    public final TextView titleTv;

    private DialogAuthInputViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout border, @NonNull ImageView clearIv, @NonNull SupportEditText edit, @NonNull ImageView hiddenIv, @NonNull ImageView searchIv, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.border = border;
        this.clearIv = clearIv;
        this.edit = edit;
        this.hiddenIv = hiddenIv;
        this.searchIv = searchIv;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Lookups run border, clear_iv, edit, hidden_iv, search_iv, title_tv, each nested inside the
     * previous success, so one missing view stops all later searches.
     */
    @NonNull
    public static DialogAuthInputViewBinding bind(@NonNull View view) {
        int missingId = R.id.border;
        LinearLayout border = (LinearLayout) ViewBindings.findChildViewById(view, R.id.border);
        if (border != null) {
            missingId = R.id.clear_iv;
            ImageView clearIv = (ImageView) ViewBindings.findChildViewById(view, R.id.clear_iv);
            if (clearIv != null) {
                // For example, with border and clear_iv found but edit absent, missingId stays
                // edit and the message names it.
                missingId = R.id.edit;
                // The cast needs the view with this id to be a SupportEditText or a subclass of
                // it; any other widget class here throws ClassCastException.
                SupportEditText edit = (SupportEditText) ViewBindings.findChildViewById(view, R.id.edit);
                if (edit != null) {
                    missingId = R.id.hidden_iv;
                    ImageView hiddenIv = (ImageView) ViewBindings.findChildViewById(view, R.id.hidden_iv);
                    if (hiddenIv != null) {
                        missingId = R.id.search_iv;
                        ImageView searchIv = (ImageView) ViewBindings.findChildViewById(view, R.id.search_iv);
                        if (searchIv != null) {
                            missingId = R.id.title_tv;
                            TextView titleTv = (TextView) ViewBindings.findChildViewById(view, R.id.title_tv);
                            if (titleTv != null) {
                                return new DialogAuthInputViewBinding((LinearLayout) view, border, clearIv, edit, hiddenIv, searchIv, titleTv);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static DialogAuthInputViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the root is left unattached and gets no parent-derived layout
        // parameters.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogAuthInputViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent only provides layout parameters. Attaching is done next and needs viewGroup
        // to be non-null when attachToParent is true.
        View view = layoutInflater.inflate(R.layout.dialog_auth_input_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }
}
