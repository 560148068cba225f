/*
 * Pages through album files full-screen, creating one zoomable PhotoView per page and loading the
 * original image into it. The view itself is the page key, so isViewFromObject is a plain identity
 * check and destroyItem removes that same view. Each view raises its own zoom limit once, the
 * first time it reports a usable image rectangle.
 */
package com.fentalor.stock.module.quote.search.adpter;

import android.content.Context;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.fentalor.stock.utils.ImageLoadUtil;
import com.yx.basic.common.album.data.AlbumFile;

import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;

public class GalleryAdapter extends PagerAdapter {

    private ArrayList<AlbumFile> files;
    private Context context;

    private LayoutInflater inflater;



    public GalleryAdapter(ArrayList<AlbumFile> files, Context context) {
        this.files = files;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        if (files != null) {
            return files.size();
        }
        return 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(context);
        photoView.setAdjustViewBounds(true);
        // Fires on matrix changes, including the first layout after the image loads; scaleToFit
        // removes the listener once it has a result.
        photoView.setOnMatrixChangeListener(rect -> {
            scaleToFit(photoView,rect);
        });
        container.addView(photoView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageLoadUtil.loadOriginal(context,files.get(position).getPath(), photoView);
        return photoView;
    }

    /**
     * Computes the zoom needed for the displayed image to cover the view in both directions.
     * Example: a 1000x2000 view showing a 1000x500 image gives max(1, 4) = 4; if 4 exceeds the
     * current maximum, the maximum becomes 4 and the medium becomes (4 - 1) / 2 = 1.5.
     */
    private static void scaleToFit(PhotoView photoView, RectF rect) {
        float scale = Math.max(photoView.getWidth() / rect.width(), photoView.getHeight() / rect.height());
        // A zero scale means the view has no size yet, so the listener stays until a later matrix
        // change.
        if (scale > 0) {
            if (scale > photoView.getMaximumScale()) {
                // Raise the max/medium scale if needed
                photoView.setMaximumScale(scale);
                photoView.setMediumScale((scale - 1) / 2);
            }

            photoView.setOnMatrixChangeListener(null); // scale set, remove listener
        }

    }
}
