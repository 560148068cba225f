/*
 * Shows a full-width dropdown that lists album folders with each folder's file count, and reports
 * the folder the user taps. The constructor inflates the content and then configures the window.
 * The content puts a dimmed, tap-to-dismiss view behind the list. The list is driven by
 * FolderAdapter, which keeps the highlighted folder (the first one at start) and forwards taps to
 * the caller's OnFolderSelectListener. Tapping a row only moves the highlight and notifies the
 * listener; it does not dismiss the popup.
 */
package com.fentalor.stock.module.quote.search.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.ResUtils;
import com.yx.basic.common.album.data.AlbumFolder;

import java.util.ArrayList;

import app.util2.ValueUtils;

public class AlbumFolderPop extends PopupWindow {

    private ArrayList<AlbumFolder> folders = new ArrayList<>();

    private Context context;
    private RelativeLayout contentLayout;
    private RecyclerView recyclerView;
    private OnFolderSelectListener listener;

    /**
     * The folders list is kept by reference and handed to the adapter unchanged. initContent
     * builds the adapter and sets the content view, then initPopup sizes and configures the
     * window.
     */
    public AlbumFolderPop(Context context, ArrayList<AlbumFolder> folders, OnFolderSelectListener listener) {
        super(context);
        this.context = context;
        this.folders = folders;
        this.listener = listener;

        initContent();
        initPopup();
    }

    private void initContent() {
        // Inflated with no parent, so the layout root's own layout_* attributes are ignored; the
        // window size set in initPopup decides the popup's size.
        contentLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.pop_album_folder_picker, null);

        // Dimmed background behind the list; tapping it dismisses the popup
        View backgroundView = new View(context);
        backgroundView.setBackgroundResource(R.color.half_transparent_dark);
        backgroundView.setOnClickListener(view -> onBackgroundClick(view));
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Inserted at index 0 so it is drawn beneath every child of the inflated layout, filling
        // whatever area the list leaves uncovered.
        contentLayout.addView(backgroundView, 0, lp);

        recyclerView = (RecyclerView) contentLayout.findViewById(R.id.layout_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        folderAdapter = new FolderAdapter(folders, context, listener);
        recyclerView.setAdapter(folderAdapter);

        setContentView(contentLayout);
    }

    private void initPopup() {
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // Being focusable and having a non-null background drawable lets the popup close on back
        // press and on touches outside its window.
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.half_transparent_dark)));
    }

    private void onBackgroundClick(View view) {
        dismiss();
    }

    private FolderAdapter folderAdapter;
    /**
     * Binds one row per folder: the name, the file count, and a divider under every row but the
     * last. The selected folder's name is drawn in colorSure and the others in
     * textColorDefault_light.
     */
    public static class FolderAdapter extends RecyclerView.Adapter<FolderAdapter.FolderHolder> {

        private ArrayList<AlbumFolder> folders = new ArrayList<>();
        private Context context;
        private LayoutInflater inflater;
        private OnFolderSelectListener listener;

        /**
         * Highlighted folder. It starts as the first folder when ValueUtils.isNotEmpty accepts the
         * list; otherwise it stays null and no row is highlighted.
         */
        private AlbumFolder selectedFolder;

        public FolderAdapter(ArrayList<AlbumFolder> folders, Context context, OnFolderSelectListener listener) {
            this.folders = folders;
            if (ValueUtils.isNotEmpty(this.folders))
                selectedFolder = this.folders.get(0);
            this.context = context;
            this.listener = listener;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows.
            return folders == null ? 0 : folders.size();
        }

        @NonNull
        @Override
        public FolderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new FolderHolder(inflater.inflate(R.layout.item_album_folder, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull FolderHolder holder, int position) {
            holder.nameView.setText(folders.get(position).getName());
            holder.nameView.setTextColor(ResUtils.getColor(context,
                    ValueUtils.equalsSafe(folders.get(position), selectedFolder) ?
                            R.color.colorSure :
                            R.color.textColorDefault_light
            ));
            // The count is the size of the folder's file list, turned into text; for example, a
            // folder holding 12 files shows "12".
            holder.countView.setText(folders.get(position).getAlbumFiles().size() + "");
            // Only the last row hides its divider; with 4 folders, only position 3 gets GONE.
            holder.divider.setVisibility(position == folders.size() - 1 ? View.GONE : View.VISIBLE);
            // The click records the folder and rebinds every row, so the old row goes back to the
            // default colour and the new one turns colorSure. Only then is the listener called, if
            // one was given.
            holder.itemView.setOnClickListener(view -> {
                selectedFolder = folders.get(position);
                notifyDataSetChanged();
                if (FolderAdapter.this.listener != null)
                    FolderAdapter.this.listener.onFolderSelected(selectedFolder);
            });
        }

        /**
         * Caches the name, count and divider views of one row layout.
         */
        public static class FolderHolder extends RecyclerView.ViewHolder {
            public TextView nameView;
            public TextView countView;
            public View divider;

            public FolderHolder(@NonNull View itemView) {
                super(itemView);
                nameView = itemView.findViewById(R.id.tv_name);
                countView = itemView.findViewById(R.id.tv_count);
                divider = itemView.findViewById(R.id.divider);
            }
        }
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
    }

    public interface OnFolderSelectListener {
        void onFolderSelected(AlbumFolder folder);
    }
}
