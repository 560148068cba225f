/*
 * Binds a floating playback panel's views to fields. It holds a TextureView for video, cover,
 * background, back, play/pause and close images, play and sound containers, and a loading spinner.
 * The only inflate overload needs a parent and inflates the layout straight into it, then runs
 * bind on that parent, so the held root is the parent ViewGroup itself. bind checks nine child IDs
 * in a fixed order and throws, naming the first one missing.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class LayoutDemandFloatBinding implements ViewBinding {

    /**
     * The view bind was given, which through inflate is the parent. It is stored without a cast.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView viewLiveBg;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivPlayPause;

    @NonNull
    public final ImageView ivPlayClose;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final ConstraintLayout playLayout;

    @NonNull
    public final TextureView audienceVideoView;

    @NonNull
    public final ConstraintLayout soundLayout;

    @NonNull
    public final ProgressBar progressLoading;

    /**
     * Parameters follow bind's lookup order, which differs from the order the fields are declared,
     * so a changed view must be matched by position.
     */
    private LayoutDemandFloatBinding(@NonNull View view, @NonNull TextureView textureView, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull ConstraintLayout constraintLayout, @NonNull ProgressBar progressBar, @NonNull ConstraintLayout constraintLayout2, @NonNull ImageView imageView5) {
        this.rootView = view;
        this.audienceVideoView = textureView;
        this.ivBack = imageView;
        this.ivCover = imageView2;
        this.ivPlayClose = imageView3;
        this.ivPlayPause = imageView4;
        this.playLayout = constraintLayout;
        this.progressLoading = progressBar;
        this.soundLayout = constraintLayout2;
        this.viewLiveBg = imageView5;
    }

    @NonNull
    public static LayoutDemandFloatBinding bind(@NonNull View view) {
        // i tracks the ID of the current lookup so the final exception can name the first missing
        // view.
        int i = R.id.audience_video_view;
        // A view with this ID of a type other than TextureView makes the cast throw
        // ClassCastException instead of reaching the missing-view error.
        TextureView textureView = (TextureView) ViewBindings.findChildViewById(view, R.id.audience_video_view);
        if (textureView != null) {
            i = R.id.iv_back;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_back);
            if (imageView != null) {
                i = R.id.iv_cover;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_cover);
                if (imageView2 != null) {
                    i = R.id.iv_play_close;
                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_play_close);
                    if (imageView3 != null) {
                        i = R.id.iv_play_pause;
                        ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_play_pause);
                        if (imageView4 != null) {
                            i = R.id.play_layout;
                            // play_layout and sound_layout are both ConstraintLayout, so only
                            // their IDs, not their types, decide which field each one fills.
                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.play_layout);
                            if (constraintLayout != null) {
                                i = R.id.progress_loading;
                                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progress_loading);
                                if (progressBar != null) {
                                    i = R.id.sound_layout;
                                    ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.sound_layout);
                                    if (constraintLayout2 != null) {
                                        i = R.id.view_live_bg;
                                        ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(view, R.id.view_live_bg);
                                        if (imageView5 != null) {
                                            // Reached only when all nine lookups return non-null
                                            // views.
                                            return new LayoutDemandFloatBinding(view, textureView, imageView, imageView2, imageView3, imageView4, constraintLayout, progressBar, constraintLayout2, imageView5);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if iv_play_close is missing, the first three lookups pass and i holds
        // R.id.iv_play_close, so the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static LayoutDemandFloatBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // The parent is both inflation target and root, so null is rejected up front with the
        // message "parent".
        if (viewGroup == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the new views to viewGroup. bind then searches every
        // child of the parent, not only the views just added.
        layoutInflater.inflate(R.layout.layout_demand_float, viewGroup);
        return bind(viewGroup);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
