/*
 * Binds the fragment_stock_quote layout, whose FrameLayout root holds two ViewStub placeholders
 * under stub_index and stub_stock. Both inflate methods end in bind, which finds both stubs and
 * reports the first absent one by resource name in a NullPointerException. Only after both lookups
 * succeed does bind build the binding.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class FragmentStockQuoteBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * The field keeps pointing at the ViewStub even after ViewStub.inflate replaces the stub in
     * the tree. Code should therefore use the view that inflate returns rather than this field.
     */
    @NonNull
    public final ViewStub indexStub;

    @NonNull
    public final ViewStub stockStub;

    private FragmentStockQuoteBinding(@NonNull FrameLayout rootView, @NonNull ViewStub indexStub,
                                      @NonNull ViewStub stockStub) {
        this.rootView = rootView;
        this.indexStub = indexStub;
        this.stockStub = stockStub;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStockQuoteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStockQuoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is the FrameLayout root itself.
        // Passing attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_stock_quote, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStockQuoteBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // stub_index is checked before stub_stock, so when both are missing the error names
        // stub_index.
        missingId: {
            id = R.id.stub_index;
            ViewStub indexStub = ViewBindings.findChildViewById(rootView, id);
            if (indexStub == null) {
                break missingId;
            }

            id = R.id.stub_stock;
            ViewStub stockStub = ViewBindings.findChildViewById(rootView, id);
            if (stockStub == null) {
                break missingId;
            }

            // The cast of rootView to FrameLayout happens only after both stubs are found, so a
            // root of another class fails with ClassCastException.
            return new FragmentStockQuoteBinding((FrameLayout) rootView, indexStub, stockStub);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
