/*
 * Holdings monitor tab of type 4 with a single "all" push switch. Turning the switch on needs a
 * confirmation dialog but turning it off does not, and each real change of the checked state sends
 * updatePushSetting with push type 5. loadPushSettings creates the single item once, then fetches
 * the server list and syncs the item and switch to the type 5 entry. It starts the signal load at
 * once, without waiting for that reply.
 */
package com.fentalor.stock.module.quote.monitor.fragment;

import android.view.View;
import android.widget.CompoundButton;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.monitor.api.bean.CodeNameDetailItem;
import com.fentalor.stock.module.quote.monitor.api.response.PushSettingListResponse;
import com.fentalor.stock.module.quote.monitor.view.IndicatorSwitchView;
import com.fentalor.stock.utils.ResUtils;
import com.yx.basic.model.http.engine.base.BaseResponse;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import app.ui.util.DialogHelper;

import com.yx.basic.common.rx.NextObserver;
import com.jakewharton.rxbinding4.view.RxView;

/**
 * 市港-持股
 */
public class MonitorHoldFrag extends MonitorSubBaseFrag {

    @Override
    public int getMonitorType() {
        return 4;
    }

    @Override
    protected void bindViewListeners() {
        groupSwitchView.setListener(this::showPushTips);
        //设置为不可点击
        groupSwitchView.getSwitch().setClickable(false);
        //组切换时需要确认
        RxView.clicks(groupSwitchView.getSwitchLayout())
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(new NextObserver<Unit>() {
                    @Override
                    public void onNext(Unit click) {
                        super.onNext(click);
                        // Layout clicks are throttled to one per 500 ms. An open switch closes
                        // straight away, a closed one opens only when the dialog's confirm action
                        // calls openSwitch, and cancelling changes nothing.
                        if (groupSwitchView.isOpen()) {
                            groupSwitchView.setOpen(false);
                        } else {
                            DialogHelper.showTitleDialog(mActivity,
                                    ResUtils.getString(R.string.monitor_industry_push_open_tips),
                                    this::openSwitch,
                                    () -> {
                                    });
                        }
                    }

                    private void openSwitch(){
                        groupSwitchView.setOpen(true);
                    }
                });
        groupSwitchView.setOnCheckedChangeListener(new IndicatorSwitchView.CheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Object tag = groupSwitchView.getKeyTv().getTag();
                if (tag instanceof CodeNameDetailItem) {
                    CodeNameDetailItem item = (CodeNameDetailItem) tag;
                    // Maps checked to type 1 and unchecked to 0. When the item already holds that
                    // type nothing is sent; for example, a checked switch on an item of type 1
                    // returns here.
                    int newType = isChecked ? 1 : 0;
                    if (item.getType() == newType) {
                        return;
                    }
                    // Push type 5 is the holding type, the same value loadPushSettings looks for
                    // in the server list.
                    updatePushSetting(isChecked, item, 5);
                }
            }
        });
    }

    private void showPushTips(View view) {
        DialogHelper.showInfoDialog(mActivity, ResUtils.getString(R.string.monitor_hold_push_tips));
    }

    @Override
    public void loadPushSettings() {
        // The single all item is built only on the first call; later calls reuse it and only
        // refresh its type from the server.
        if (indicatorItems == null) {
            indicatorItems = new ArrayList<>();
            indicatorItems.add(new CodeNameDetailItem(getResources().getString(R.string.all), "", 5, 0));
            groupSwitchView.setOpen(indicatorItems.get(0).getType() == 1);
            groupSwitchView.getKeyTv().setTag(indicatorItems.get(0));
            groupSwitchView.setIndicatorText(indicatorItems.get(0).getCode());
        }
        //重新获取设置
        loader.getPushSettingList()
                .compose(bindToLifecycle())
                .subscribe(new NextObserver<BaseResponse<PushSettingListResponse>>() {
                    @Override
                    public void onNext(BaseResponse<PushSettingListResponse> response) {
                        super.onNext(response);
                        if (response == null || !response.isSuccess())
                            return;
                        // Scans for the first type 5 entry, and with several sub-entries the last
                        // status wins. The item's type is set before the switch, so if setOpen
                        // triggers the checked-change listener, that listener finds the types
                        // equal and sends no update.
                        for (PushSettingListResponse.ListBean bean : response.getData().getList()) {
                            //持股 5
                            if (bean.getType() == 5) {
                                for (PushSettingListResponse.ListBean.ListSubBean subBean : bean.getList()) {
                                    indicatorItems.get(0).setType(subBean.getStatus());
                                    groupSwitchView.setOpen(subBean.getStatus() == 1);
                                }
                                return;
                            }
                        }
                        //没有持股设置时默认关闭
                        indicatorItems.get(0).setType(0);
                        groupSwitchView.setOpen(false);
                    }
                });
        // Runs right after the request starts, not in its callback, so the signal load does not
        // wait for the settings reply.
        scheduleLoad();
    }
}
