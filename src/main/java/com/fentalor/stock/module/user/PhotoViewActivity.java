/*
 * Shows a list of image locations as full-screen, pinch-zoomable pages that the user swipes
 * through, with the title bar showing the current position as index/total. start refuses to launch
 * with a null or empty list, and onCreate finishes again if the extra is missing, so the adapter
 * only ever sees a non-empty photoPaths. onCreate computes pageTitle before initViews, which shows
 * it before any page change; later titles come from the page change listener.
 */
package com.fentalor.stock.module.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.ResUtils;
import com.fentalor.stock.views.PinchImageView;
import com.fentalor.stock.views.TitleBar;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.utils.log.AppLogger;

import com.bumptech.glide.request.target.CustomViewTarget;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import com.bumptech.glide.Glide;

import com.bumptech.glide.request.transition.Transition;

public class PhotoViewActivity extends BaseActivity {

    private List<String> photoPaths;
    private ViewPager viewPager;
    private TitleBar titleBar;
    private String pageTitle;

    private void initViews() {
        titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle(pageTitle);
        viewPager = findViewById(R.id.photo_vp);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return photoPaths.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
                // instantiateItem returns the page view itself as its key, so an identity
                // comparison is enough.
                return view == o;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Inflated without a parent and added to the container by hand; the progress bar
                // stays visible until Glide reports the image ready or the load failed.
                View view = LayoutInflater.from(PhotoViewActivity.this).inflate(R.layout.photo_view_item, null);
                ProgressBar progressBar = view.findViewById(R.id.progress_bar);
                progressBar.setVisibility(View.VISIBLE);
                PinchImageView photoView = view.findViewById(R.id.photo_iv);
                container.addView(view);
                // Glide.with(photoView) ties each page's request to the lifecycle of the screen
                // holding that view.
                Glide.with(photoView).load(photoPaths.get(position)).into(new CustomViewTarget<ImageView, Drawable>(photoView) {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        photoView.setImageDrawable(resource);
                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    protected void onResourceCleared(@Nullable Drawable placeholder) {

                    }

                    @Override
                    protected void onResourceLoading(@Nullable Drawable errorDrawable) {
                        photoView.setImageDrawable(errorDrawable);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable placeholder) {
                        progressBar.setVisibility(View.GONE);
                    }
                });
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Pages leaving the kept range are removed from the container; instantiateItem
                // builds them again and reloads the image.
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                // POSITION_NONE makes the pager treat every page as stale and recreate all of them
                // whenever notifyDataSetChanged is called.
                return POSITION_NONE;
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Converts the 0-based position to a 1-based label, e.g. position 2 of 5 photos
                // gives 3/5.
                pageTitle = String.format(Locale.CHINA, "%d%s%d", position + 1, "/", photoPaths.size());
                titleBar.setTitle(pageTitle);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Jumps to the requested page; a missing index extra falls back to 1, the second photo.
        viewPager.setCurrentItem(getIntent().getIntExtra(PhotoViewActivity.KEY_PATH_INDEX, 1));
    }

    private static final String KEY_PATHS = "key_paths";
    private static final String KEY_PATH_INDEX = "key_path_index";

    public static void start(Context context, ArrayList<String> photoPaths, int index) {
        // A null or empty list is logged and no screen is opened.
        if (photoPaths == null || photoPaths.isEmpty()) {
            AppLogger.logError("PhotoViewActivity", ResUtils.getString(R.string.no_paras));
            return;
        }
        Intent intent = new Intent(context, PhotoViewActivity.class);
        intent.putExtra(KEY_PATHS, photoPaths);
        intent.putExtra(KEY_PATH_INDEX, index);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_view);
        Intent intent = getIntent();
        photoPaths = intent.getStringArrayListExtra(KEY_PATHS);
        if (photoPaths == null || photoPaths.size() == 0) {
            finish();
            return;
        }
        // The 0-based index extra becomes the 1-based first title, e.g. index 0 with 4 photos
        // gives 1/4.
        pageTitle = String.format(Locale.CANADA, "%d%s%d", intent.getIntExtra(KEY_PATH_INDEX, 1) + 1, "/", photoPaths.size());

        initViews();
    }
}
