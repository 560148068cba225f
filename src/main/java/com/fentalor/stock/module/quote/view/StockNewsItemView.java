/*
 * Binds one news item to a title, an optional tag, the source, a relative publish time and an
 * optional picture. A null item shows "--" texts and hides the tag and picture. The child views
 * are public fields that setData dereferences, so they must be assigned before it is called.
 */
package com.fentalor.stock.module.quote.view;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentalor.stock.module.quote.stockquote.api.bean.HkStockNews;
import com.fentalor.stock.utils.ImageLoadUtil;

import java.util.List;

import app.util2.ValueUtils;
import util.DateUtils;

public class StockNewsItemView extends ConstraintLayout {

    public TextView titleView;
    public TextView tagView;
    public TextView sourceView;
    public TextView timeView;
    public ImageView pictureView;

    /**
     * Last bound item, stored even when it is null.
     */
    private HkStockNews news;

    public void setData(HkStockNews news) {
        this.news = news;
        if (news == null) {
            titleView.setText("--");
            tagView.setVisibility(GONE);
            sourceView.setText("--");
            timeView.setText("--");
            pictureView.setVisibility(GONE);
            return;
        }
        titleView.setText(news.getTitle());
        String tag = news.getTag();
        // A null or empty tag hides the tag view instead of showing a blank label.
        if (TextUtils.isEmpty(tag)) {
            tagView.setVisibility(GONE);
        } else {
            tagView.setVisibility(VISIBLE);
            tagView.setText(tag);
        }
        sourceView.setText(news.getSource());
        timeView.setText(DateUtils.formatRelativeTime(news.getPublishTime()));
        // The grey background sits behind the picture, so it shows through until the image loads.
        pictureView.setBackgroundColor(Color.GRAY);
        List<String> pictureUrls = news.getPictureUrls();
        // Only the first URL is used, and the picture is hidden if the list is empty or its first
        // entry is empty.
        if (ValueUtils.isEmpty(pictureUrls) || TextUtils.isEmpty(pictureUrls.get(0))) {
            pictureView.setVisibility(GONE);
        } else {
            pictureView.setVisibility(VISIBLE);
            ImageLoadUtil.loadSimple(getContext(), pictureUrls.get(0), pictureView);
        }
    }

    protected StockNewsItemView() {
        super(null);
    }
}
