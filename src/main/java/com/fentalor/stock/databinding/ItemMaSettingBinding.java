/*
 * Binds the item_ma_setting layout, a RelativeLayout root with two TextViews, an EditText and a
 * CheckBox, into final typed fields. inflate creates the tree and passes it to bind, which finds
 * each child by id in order and throws a NullPointerException naming the first one missing.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ItemMaSettingBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final TextView addTv;
    /**
     * The view under ma_circle_et must be an EditText, or the cast in bind throws
     * ClassCastException.
     */
    @NonNull
    public final EditText circleEt;
    @NonNull
    public final CheckBox indexCb;
    @NonNull
    public final TextView reduceTv;

    private ItemMaSettingBinding(@NonNull RelativeLayout rootView, @NonNull TextView addTv2, @NonNull EditText circleEt2, @NonNull CheckBox indexCb2, @NonNull TextView reduceTv2) {
        this.rootLayout = rootView;
        this.addTv = addTv2;
        this.circleEt = circleEt2;
        this.indexCb = indexCb2;
        this.reduceTv = reduceTv2;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static ItemMaSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMaSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind sees the inflated RelativeLayout; attachToParent true with
        // a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_ma_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMaSettingBinding bind(@NonNull View rootView) {
        // id names the lookup in progress. Example: if ma_add_tv resolves but ma_circle_et is
        // missing, the exception names ma_circle_et.
        int id = R.id.ma_add_tv;
        TextView addTv2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.ma_add_tv);
        if (addTv2 != null) {
            id = R.id.ma_circle_et;
            EditText circleEt2 = (EditText) ViewBindings.findChildViewById(rootView, R.id.ma_circle_et);
            if (circleEt2 != null) {
                id = R.id.ma_index_cb;
                CheckBox indexCb2 = (CheckBox) ViewBindings.findChildViewById(rootView, R.id.ma_index_cb);
                if (indexCb2 != null) {
                    id = R.id.ma_reduce_tv;
                    TextView reduceTv2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.ma_reduce_tv);
                    if (reduceTv2 != null) {
                        // rootView is cast to RelativeLayout only here, after all four lookups
                        // succeed.
                        return new ItemMaSettingBinding((RelativeLayout) rootView, addTv2, circleEt2, indexCb2, reduceTv2);
                    }
                }
            }
        }
        // getResourceName turns the int id into its resource name, so the message identifies the
        // missing child.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
