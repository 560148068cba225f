/*
 * Shows album images in a grid-style list and lets the user pick some of them, keeping the picks
 * in one list that both the row badges and the listener read. In single mode a throttled tap
 * replaces the whole selection with the tapped file. In multi mode a tap toggles the file, bounded
 * by the maximum count. Every change redraws all rows, because each row's badge is derived from
 * the shared selection list rather than from per-row state.
 */
package com.fentalor.stock.module.quote.search.adpter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.ThrottleGate;
import com.fentalor.stock.utils.ImageLoadUtil;
import com.yx.basic.common.album.data.AlbumFile;

import java.util.ArrayList;

import app.ui.util.DialogHelper;

public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.MyHolder> {

    private ArrayList<AlbumFile> albums;
    private Context context;
    private boolean singleMode;

    private int maxCount;
    /**
     * Live selection list; getSelectedFiles and the listener both receive this same instance, so
     * callers see later changes and can alter it.
     */
    private ArrayList<AlbumFile> selectedFiles = new ArrayList<>();

    private SelectionListener listener;
    private LayoutInflater inflater;

    public interface SelectionListener {

        void onSelectionChanged(ArrayList<AlbumFile> selected);

    }

    public AlbumAdapter(ArrayList<AlbumFile> albums, Context context, boolean singleMode, int max_count, SelectionListener listener) {
        this.albums = albums;
        this.context = context;
        this.singleMode = singleMode;
        this.maxCount = max_count;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
    }

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        if (albums != null) {
            return albums.size();
        }
        return 0;
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        public ImageView image, stateView;

        @SuppressLint("CheckResult")
        public MyHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_image);
            stateView = itemView.findViewById(R.id.iv_state);
        }
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHolder(inflater.inflate(R.layout.item_album, parent, false));
    }

    /**
     * Returns the internal list itself, not a snapshot.
     */
    public ArrayList<AlbumFile> getSelectedFiles() {
        return selectedFiles;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        final AlbumFile file = albums.get(position);
        ImageLoadUtil.loadSimple(context, file.getPath(),holder.image);
        // The badge is recomputed from the selection list on each bind, which is why selection
        // changes call notifyDataSetChanged instead of updating one row.
        holder.stateView.setVisibility(selectedFiles.contains(file) ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> {
            // Single mode ignores taps arriving before the throttle interval has passed, and never
            // touches the checked flag; tapping the already-selected file leaves it selected.
            if (singleMode) {
                if (ThrottleGate.isIntervalElapsed()) {
                    selectedFiles.clear();
                    selectedFiles.add(file);
                    notifyDataSetChanged();
                    if (listener != null) {
                        listener.onSelectionChanged(selectedFiles);
                    }
                }
            } else {
                if (!selectedFiles.contains(file)) {

                    // Example: with maxCount 1 and [A] selected, tapping B unchecks A and leaves
                    // [B]; with maxCount 3 and three picked, a fourth tap only shows the toast,
                    // though the refresh and listener below still run.
                    if (selectedFiles.size() < maxCount) {
                        file.setChecked(true);
                        selectedFiles.add(file);
                    } else {
                        if (maxCount == 1) {
                            AlbumFile albumFile = selectedFiles.get(0);
                            albumFile.setChecked(false);
                            selectedFiles.clear();
                            file.setChecked(true);
                            selectedFiles.add(file);
                        } else {
                            DialogHelper.showErrorToast("不能再勾选了");
                        }
                    }
                } else {
                    file.setChecked(false);
                    selectedFiles.remove(file);
                }
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onSelectionChanged(selectedFiles);
                }
            }
        });
    }


    /**
     * New albums always start with an empty selection.
     */
    public void setAlbums(ArrayList<AlbumFile> albums) {
        this.albums = albums;
        selectedFiles.clear();
        notifyDataSetChanged();
    }
}
