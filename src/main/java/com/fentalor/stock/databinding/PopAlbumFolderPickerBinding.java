/*
 * Binds a popup folder picker made of a RecyclerView list and a top line view inside a
 * RelativeLayout root. inflate produces R.layout.pop_album_folder_picker and passes it to bind.
 * bind finds layout_list and then top_line, and throws a NullPointerException naming the first one
 * absent.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class PopAlbumFolderPickerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView listView;

    /**
     * Typed as a plain View, so any view type carrying the top_line ID is accepted.
     */
    @NonNull
    public final View topLine;

    private PopAlbumFolderPickerBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView listView, @NonNull View topLine) {
        this.rootView = rootView;
        this.listView = listView;
        this.topLine = topLine;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopAlbumFolderPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopAlbumFolderPickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflated root is returned rather than the parent because attach is false. Attaching,
        // when asked for, is done by addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.pop_album_folder_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopAlbumFolderPickerBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out to report its ID.
        int id;
        // If layout_list is missing, the break happens with id still set to R.id.layout_list, and
        // top_line is never searched.
        missingId: {
            id = R.id.layout_list;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.top_line;
            View topLine = ViewBindings.findChildViewById(rootView, id);
            if (topLine == null) {
                break missingId;
            }

            return new PopAlbumFolderPickerBinding((RelativeLayout) rootView, listView, topLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
