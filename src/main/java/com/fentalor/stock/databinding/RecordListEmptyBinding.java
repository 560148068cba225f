/*
 * Binds a LinearLayout root that contains a Button and two TextViews. inflate builds it from
 * record_list_empty and passes its root to bind. bind finds btn_operate, tv_empty_name and
 * tv_operate by ID in that order and throws, naming the first one that is absent. The layout field
 * is the root view itself, so root and layout always refer to the same object.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class RecordListEmptyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final Button btnOperate;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final TextView tvEmptyName;

    @NonNull
    public final TextView tvOperate;

    private RecordListEmptyBinding(@NonNull LinearLayout root,
            @NonNull Button btnOperate,
            @NonNull LinearLayout layout,
            @NonNull TextView tvEmptyName,
            @NonNull TextView tvOperate) {
        this.root = root;
        this.btnOperate = btnOperate;
        this.layout = layout;
        this.tvEmptyName = tvEmptyName;
        this.tvOperate = tvOperate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static RecordListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecordListEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here makes inflate return the record_list_empty root instead of parent;
        // the root is attached below only on request, which requires a non-null parent.
        View root = inflater.inflate(R.layout.record_list_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecordListEmptyBinding bind(@NonNull View rootView) {
        // Resolve each child by ID; the first missing one is reported below.
        int id;
        missingId: {
            id = R.id.btn_operate;
            Button btnOperate = ViewBindings.findChildViewById(rootView, id);
            if (btnOperate == null) {
                break missingId;
            }

            // No lookup is made for layout: it is rootView cast to LinearLayout, so it cannot be
            // missing, and the cast fails only if the root is another view type.
            LinearLayout view = (LinearLayout) rootView;

            LinearLayout layout = view;

            id = R.id.tv_empty_name;
            TextView tvEmptyName = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyName == null) {
                break missingId;
            }

            id = R.id.tv_operate;
            TextView tvOperate = ViewBindings.findChildViewById(rootView, id);
            if (tvOperate == null) {
                break missingId;
            }

            // rootView is passed both as root and through layout, so getRoot() and the layout
            // field return the same LinearLayout.
            return new RecordListEmptyBinding((LinearLayout) rootView, btnOperate, layout, tvEmptyName, tvOperate);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
