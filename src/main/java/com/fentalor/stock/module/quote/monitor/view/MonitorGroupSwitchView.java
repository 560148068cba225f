/*
 * Extends the indicator switch row with an "about" icon and a push-notice text, both placed at the
 * front of the switch_layout container. They are built in code inside initAttrs after the parent
 * has inflated its layout. Clicks on the icon are throttled and then reported to an
 * AboutClickListener. setSwitchLayoutVisibility shows or hides the icon, the text and the switch
 * together, leaving the key label alone.
 */
package com.fentalor.stock.module.quote.monitor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.ResUtils;

import com.jakewharton.rxbinding4.view.RxView;

import com.yx.basic.common.rx.NextObserver;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import app.util2.UIUtil;

public class MonitorGroupSwitchView extends IndicatorSwitchView {

    private ImageView aboutIv;
    private TextView aboutTv;
    private AboutClickListener listener;

    /**
     * Only the XML-inflation constructor exists, so this view is created from layouts.
     */
    public MonitorGroupSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The icon is wrap-content with a 2dp end margin; its params are RelativeLayout ones even
     * though it is added to a LinearLayout below.
     */
    private ImageView createAboutIcon(Context context, TextView textView) {
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(R.drawable.discovery_notice_slices);
        RelativeLayout.LayoutParams imgParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        imgParam.setMarginEnd(UIUtil.dpToPx(2));
        imageView.setLayoutParams(imgParam);
        return imageView;
    }

    private TextView createAboutText(Context context) {
        TextView textView = new TextView(context);
        textView.setText(ResUtils.getString(R.string.receive_push));
        // The id R.id.about lets other code find this text by id.
        textView.setId(R.id.about);
        textView.setTextColor(ResUtils.getColor(R.color.monitor_second_text_Color));
        RelativeLayout.LayoutParams tvParam = new RelativeLayout.LayoutParams
                (RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        tvParam.setMarginEnd(UIUtil.dpToPx(10));
        textView.setLayoutParams(tvParam);
        return textView;
    }

    @Override
    protected void initAttrs(Context context, AttributeSet attrs) {
        // Calling super first inflates the layout, so switch_layout exists before it is looked up.
        super.initAttrs(context, attrs);
        LinearLayout layout = findViewById(R.id.switch_layout);
        aboutTv = createAboutText(context);
        aboutIv = createAboutIcon(context, aboutTv);
        // throttleFirst passes the first click in each 500 ms window and drops the rest; taps at
        // 0, 200 and 600 ms yield events at 0 and 600.
        RxView.clicks(aboutIv)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new NextObserver<Unit>() {
                    @Override
                    public void onNext(Unit aVoid) {
                        super.onNext(aVoid);
                        // The listener is read at click time, so setListener may be called after
                        // construction; with no listener the click is ignored.
                        if (listener != null)
                            listener.onAboutClick(aboutIv);
                    }
                });
        // Inserted at indices 0 and 1, so the icon comes first, then the text, then the children
        // the inflated layout already had.
        layout.addView(aboutIv, 0);
        layout.addView(aboutTv, 1);
    }

    public ImageView getAboutIv() {
        return aboutIv;
    }

    public void setListener(AboutClickListener listener) {
        this.listener = listener;
    }

    /**
     * Any value other than VISIBLE or GONE, INVISIBLE included, hides the three views but keeps
     * their space in the layout.
     */
    public void setSwitchLayoutVisibility(int visibility) {

        if (visibility == View.VISIBLE) {
            aboutIv.setVisibility(View.VISIBLE);
            aboutTv.setVisibility(View.VISIBLE);
            getSwitch().setVisibility(View.VISIBLE);
        } else if (visibility == View.GONE) {
            aboutIv.setVisibility(View.GONE);
            aboutTv.setVisibility(View.GONE);
            getSwitch().setVisibility(View.GONE);
        } else {
            aboutIv.setVisibility(View.INVISIBLE);
            aboutTv.setVisibility(View.INVISIBLE);
            getSwitch().setVisibility(View.INVISIBLE);
        }
    }

    public interface AboutClickListener {
        void onAboutClick(View view);
    }
}
