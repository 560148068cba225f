// Stands in for SmartRefreshLayout's ClassicsHeader (not served): a title that follows the
// refresh state and a line with the time of the last refresh, in the app's words (its srl_* strings).
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fentalor.stock.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalClassics;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import smartlayout.RefreshContent;
import smartlayout.RefreshHeader;

public class ClassicsHeader extends InternalClassics<ClassicsHeader> implements RefreshHeader {

    private final TextView timeText;
    private Date lastTime;

    public ClassicsHeader(Context context) {
        super(context);
        timeText = new TextView(context);
        timeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        timeText.setVisibility(View.GONE);
        textLayout.addView(timeText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        titleText.setText(R.string.srl_header_pulling);
    }

    public ClassicsHeader setTextSizeTime(float sp) {
        timeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return this;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        showProgress(newState);
        switch (newState) {
            case None:
            case PullDownToRefresh:
                titleText.setText(R.string.srl_header_pulling);
                break;
            case ReleaseToRefresh:
                titleText.setText(R.string.srl_header_release);
                break;
            case Refreshing:
                titleText.setText(R.string.srl_header_refreshing);
                break;
            default:
                break;
        }
    }

    @Override
    public int onFinish(@NonNull RefreshContent layout, boolean success) {
        titleText.setText(success ? R.string.srl_header_finish : R.string.srl_header_failed);
        if (success) {
            // Kept only in memory, so the time is lost with the view; the library's header saves
            // it in SharedPreferences and shows it from the start.
            lastTime = new Date();
            timeText.setText(getContext().getString(R.string.srl_header_update, new SimpleDateFormat("M-d HH:mm", Locale.getDefault()).format(lastTime)));
            timeText.setVisibility(View.VISIBLE);
        }
        // Fixed 500 ms here; the library takes it from setFinishDuration.
        return 500;
    }
}
