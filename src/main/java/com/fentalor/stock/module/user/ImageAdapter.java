/*
 * Feeds a RecyclerView grid with the selected image paths followed by one add tile, up to five
 * cells in all. The list is the caller's own object, so removing an image here changes the
 * caller's data too, and the caller must notify the adapter after it adds paths. Tapping an image
 * opens PhotoViewActivity at that position, the delete icon removes that image, and the add tile
 * forwards to the listener set with setOnAddImageListener.
 */
package com.fentalor.stock.module.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.ImageLoadUtil;
import com.fentalor.stock.utils.ResUtils;
import com.fentalor.stock.views.SquareImgView;
import com.yx.basic.base.BaseApplication;

import java.util.ArrayList;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {

    private ArrayList<String> imagePaths;
    private Context context;
    private OnAddImageListener addListener;

    public ImageAdapter(Context context, ArrayList<String> imagePaths) {
        this.context = context;
        this.imagePaths = imagePaths;
    }

    private void onAddClick(View v) {
        // With no listener set, the add tile does nothing.
        if (addListener != null) {
            addListener.onAddImage();
        }
    }

    private void onDeleteClick(int position, View v) {
        // notifyDataSetChanged rebinds every cell, so the positions captured by the click lambdas
        // are refreshed after the removal.
        imagePaths.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, final int position) {
        // Positions below the list size are images; the one after them is the add tile.
        if (position < imagePaths.size()) {
            holder.deleteView.setVisibility(View.VISIBLE);
            ImageLoadUtil.loadSimple(BaseApplication.getInstance(), imagePaths.get(position), holder.imageView);
            holder.imageView.setOnClickListener(
                    (View v) -> PhotoViewActivity.start(BaseApplication.getCurrentActivity(), imagePaths, position));
            holder.deleteView.setOnClickListener(
                    (View v) -> onDeleteClick(position, v));
        } else {
            // Each add-tile bind resets the drawable and the click listener, since the holder may
            // have shown an image before.
            holder.imageView.setImageDrawable(ResUtils.getDrawable(context, R.drawable.icon_add_pic));
            holder.deleteView.setVisibility(View.INVISIBLE);
            holder.imageView.setOnClickListener(
                    (View v) -> onAddClick(v));
        }
    }

    public void setOnAddImageListener(OnAddImageListener addListener) {
        this.addListener = addListener;
    }

    @Override
    public int getItemCount() {
        // One extra cell for the add tile, capped at five: 3 images give 4 cells with the add tile
        // last, and 5 images give 5 cells with no add tile.
        return Math.min(imagePaths.size() + 1, 5);
    }

    @NonNull
    @Override
    public ImageAdapter.ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.delete_image, parent, false);
        ImageViewHolder imageViewHolder = new ImageViewHolder(view);
        return imageViewHolder;
    }

    public interface OnAddImageListener {

        void onAddImage();

    }

    class ImageViewHolder extends RecyclerView.ViewHolder {

        SquareImgView imageView;
        ImageView deleteView;

        ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.pic_iv);
            deleteView = itemView.findViewById(R.id.delete_iv);
        }
    }
}
