/*
 * Gives typed access to the detail_demand_item layout: a ConstraintLayout root with a poster image
 * and five text views. bind looks for each child in turn and throws with the name of the first id
 * it cannot find. inflate creates the tree and routes it through bind, so both entry points apply
 * the same checks. Every field is final, so a holder cannot be repointed once built.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class DetailDemandItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView liveTitleTv;
    @NonNull
    public final ImageView posterIv;
    @NonNull
    public final TextView tvHotFlag;
    @NonNull
    public final TextView tvTimes;
    @NonNull
    public final TextView tvVideoDuration;
    @NonNull
    public final TextView tvVideoTime;

    private DetailDemandItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView liveTitleTv, @NonNull ImageView posterIv, @NonNull TextView tvHotFlag, @NonNull TextView tvTimes, @NonNull TextView tvVideoDuration, @NonNull TextView tvVideoTime) {
        this.rootView = rootView;
        this.liveTitleTv = liveTitleTv;
        this.posterIv = posterIv;
        this.tvHotFlag = tvHotFlag;
        this.tvTimes = tvTimes;
        this.tvVideoDuration = tvVideoDuration;
        this.tvVideoTime = tvVideoTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * The six lookups are nested, so a later id is searched only when every earlier one was found;
     * the first absent view decides the exception.
     */
    @NonNull
    public static DetailDemandItemBinding bind(@NonNull View view) {
        // Example: if live_title_tv is found but poster_iv is not, missingId is still poster_iv at
        // the throw, and the four ids after it are never searched.
        int missingId = R.id.live_title_tv;
        TextView liveTitleTv = (TextView) ViewBindings.findChildViewById(view, R.id.live_title_tv);
        if (liveTitleTv != null) {
            missingId = R.id.poster_iv;
            // The result is cast to ImageView, so a view with this id of another class throws
            // ClassCastException rather than yielding null.
            ImageView posterIv = (ImageView) ViewBindings.findChildViewById(view, R.id.poster_iv);
            if (posterIv != null) {
                missingId = R.id.tv_hot_flag;
                TextView tvHotFlag = (TextView) ViewBindings.findChildViewById(view, R.id.tv_hot_flag);
                if (tvHotFlag != null) {
                    missingId = R.id.tv_times;
                    TextView tvTimes = (TextView) ViewBindings.findChildViewById(view, R.id.tv_times);
                    if (tvTimes != null) {
                        missingId = R.id.tv_video_duration;
                        TextView tvVideoDuration = (TextView) ViewBindings.findChildViewById(view, R.id.tv_video_duration);
                        if (tvVideoDuration != null) {
                            missingId = R.id.tv_video_time;
                            TextView tvVideoTime = (TextView) ViewBindings.findChildViewById(view, R.id.tv_video_time);
                            if (tvVideoTime != null) {
                                // The root cast comes last, so a root that is not a
                                // ConstraintLayout fails only after all children have been found.
                                return new DetailDemandItemBinding((ConstraintLayout) view, liveTitleTv, posterIv, tvHotFlag, tvTimes, tvVideoDuration, tvVideoTime);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static DetailDemandItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DetailDemandItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is fixed at false. The parent only supplies layout parameters for the root,
        // and attaching happens below when requested.
        View view = layoutInflater.inflate(R.layout.detail_demand_item, viewGroup, false);
        if (attachToParent) {
            // Requires a non-null viewGroup whenever attachToParent is true.
            viewGroup.addView(view);
        }
        return bind(view);
    }
}
