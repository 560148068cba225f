/*
 * Compact variant of MonitorAllFrag for embedding. After the parent sets up its views, it turns
 * off pull-to-refresh and load-more, sets a page size of 4, makes the state layout background
 * transparent and hides the list title. The parent's notification list is shown with
 * MonitorOptAdapter rows.
 */
package com.fentalor.stock.module.quote.optional;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.monitor.api.bean.SignalNotification;
import com.fentalor.stock.module.quote.monitor.fragment.MonitorAllFrag;
import com.fentalor.stock.module.quote.optional.adapter.MonitorOptAdapter;
import com.fentalor.stock.utils.ResUtils;

import java.util.List;

public class MonitorSmallAllFragment extends MonitorAllFrag {

    @Override
    protected void initBaseView(View view) {
        super.initBaseView(view);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        setPageSize(4);
        stateLayout.setBackgroundColor(ResUtils.getColor(R.color.transparent));
        view.findViewById(R.id.recycler_view_title).setVisibility(View.GONE);
    }

    @Override
    protected RecyclerView.Adapter createAdapter(Context mContext, List<SignalNotification> list) {
        return new MonitorOptAdapter(mContext, list);
    }
}
