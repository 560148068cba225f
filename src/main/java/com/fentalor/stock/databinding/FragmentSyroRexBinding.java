/*
 * Binds the views of the fragment_stock_picker layout to typed fields; search for that layout
 * name, not the class name, when tracing it. The root is a StateLayout that is also exposed as the
 * stateLayout field. One child is wrapped in its own BottomPickerSelectedBinding rather than held
 * as a plain view. bind resolves the children in order, names the first missing id in a
 * NullPointerException, and builds the nested binding before the outer one.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.state.StateLayout;

public final class FragmentSyroRexBinding implements ViewBinding {
    @NonNull
    private final StateLayout rootView;

    @NonNull
    public final TextView pickerSearch;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final StateLayout stateLayout;

    @NonNull
    public final TextView summarySelect;

    /**
     * A nested binding rather than a View. It is built by passing the view found under
     * view_selected_list to BottomPickerSelectedBinding.bind, and its views are reached through
     * it.
     */
    @NonNull
    public final BottomPickerSelectedBinding viewSelectedList;

    private FragmentSyroRexBinding(@NonNull StateLayout rootView, @NonNull TextView pickerSearch,
                                       @NonNull RecyclerView recyclerView, @NonNull StateLayout stateLayout,
                                       @NonNull TextView summarySelect,
                                       @NonNull BottomPickerSelectedBinding viewSelectedList) {
        this.rootView = rootView;
        this.pickerSearch = pickerSearch;
        this.recyclerView = recyclerView;
        this.stateLayout = stateLayout;
        this.summarySelect = summarySelect;
        this.viewSelectedList = viewSelectedList;
    }

    @Override
    @NonNull
    public StateLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSyroRexBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSyroRexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // The layout inflated is R.layout.fragment_stock_picker. Inflating with attachToRoot false
        // keeps the StateLayout root as the return value, and attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_stock_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSyroRexBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.picker_search;
            TextView pickerSearch = ViewBindings.findChildViewById(rootView, id);
            if (pickerSearch == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root itself is the StateLayout. findChildViewById searches only below rootView,
            // so the root cannot be found by id and is cast instead. This cast runs before the
            // remaining lookups, so a root of another class fails with ClassCastException even if
            // a later view is also missing.
            StateLayout stateLayout = (StateLayout) rootView;

            id = R.id.summary_select;
            TextView summarySelect = ViewBindings.findChildViewById(rootView, id);
            if (summarySelect == null) {
                break missingId;
            }

            id = R.id.view_selected_list;
            // Found as a plain View because only its presence is checked here, then handed to
            // BottomPickerSelectedBinding.bind.
            View viewSelectedList = ViewBindings.findChildViewById(rootView, id);
            if (viewSelectedList == null) {
                break missingId;
            }
            BottomPickerSelectedBinding binding_viewSelectedList =
                    BottomPickerSelectedBinding.bind(viewSelectedList);

            // rootView is passed twice, once as the root and once as stateLayout, so getRoot() and
            // stateLayout return the same object.
            return new FragmentSyroRexBinding((StateLayout) rootView, pickerSearch, recyclerView, stateLayout,
                    summarySelect, binding_viewSelectedList);
        }
        // getResourceName gives the full package:id/entry name of the id left set by the break. A
        // missing summary_select, for example, gives a message ending in :id/summary_select.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
