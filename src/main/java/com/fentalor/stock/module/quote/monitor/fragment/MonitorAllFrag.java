/*
 * Monitor tab of type 0 that hides the group switch and, with no push settings to fetch, goes
 * straight to scheduleLoad.
 */
package com.fentalor.stock.module.quote.monitor.fragment;

import android.view.View;

public class MonitorAllFrag extends MonitorSubBaseFrag {


    @Override
    protected void bindViewListeners() {
        groupSwitchView.setVisibility(View.GONE);
    }

    @Override
    public void loadPushSettings() {
        //直接让上层load
        scheduleLoad();
    }

    @Override
    public int getMonitorType() {
        return 0;
    }
}
