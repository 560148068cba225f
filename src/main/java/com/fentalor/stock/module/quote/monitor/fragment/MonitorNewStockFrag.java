/*
 * Monitors one market through a single "all" item whose push settings are read and written under
 * group type 3. loadPushSettings builds that item once and binds it to the key text view's tag. It
 * then requests push settings to update the item's type and the switch, and starts the data load
 * without waiting for that reply. The switch layout is hidden, and checked-state changes are sent
 * through updatePushSetting.
 */
package com.fentalor.stock.module.quote.monitor.fragment;

import android.view.View;
import android.widget.CompoundButton;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.monitor.api.bean.CodeNameDetailItem;
import com.fentalor.stock.module.quote.monitor.api.response.PushSettingListResponse;
import com.fentalor.stock.module.quote.monitor.view.IndicatorSwitchView;
import com.fentalor.stock.utils.ResUtils;
import com.yx.basic.common.SingleManager;
import com.yx.basic.model.http.engine.base.BaseResponse;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import kotlin.Unit;

import app.ui.util.DialogHelper;

import com.jakewharton.rxbinding4.view.RxView;

import com.yx.basic.common.rx.NextObserver;

public class MonitorNewStockFrag extends MonitorSubBaseFrag {

    private void showHoldPushTips(View v) {
        DialogHelper.showInfoDialog(mActivity, ResUtils.getString(R.string.monitor_hold_push_tips));
    }

    @Override
    public void loadPushSettings() {
        // Built only on the first call, so later calls keep the same item instance the tag points
        // to.
        if (indicatorItems == null) {
            indicatorItems = new ArrayList<>();
            indicatorItems.add(new CodeNameDetailItem(getResources().getString(R.string.all), market, 3, 0));
            groupSwitchView.setOpen(indicatorItems.get(0).getType() == 1);
            groupSwitchView.getKeyTv().setTag(indicatorItems.get(0));
            groupSwitchView.setIndicatorText(indicatorItems.get(0).getCode());
        }
        loader.getPushSettingList().compose(bindToLifecycle()).subscribe(new NextObserver<BaseResponse<PushSettingListResponse>>() {
            @Override
            public void onNext(BaseResponse<PushSettingListResponse> response) {
                super.onNext(response);
                if (response != null && response.isSuccess()) {
                    PushSettingListResponse pushSettingListResponse = response.getData();
                    // Only the first group with type 3 is examined. Within it, the sub-item whose
                    // identifier equals the market sets both the item's type and the switch state,
                    // and the search stops there.
                    for (PushSettingListResponse.ListBean item : pushSettingListResponse.getList()) {
                        if (item.getType() != 3) continue;
                        for (PushSettingListResponse.ListBean.ListSubBean subItem : item.getList()) {
                            if (subItem.getIdentifier().equals(market)) {
                                indicatorItems.get(0).setType(subItem.getStatus());
                                groupSwitchView.setOpen(subItem.getStatus() == 1);
                                break;
                            }
                        }
                        break;
                    }
                }
            }
        });
        // Called outside the callback, so loading starts at once whatever the push-settings reply
        // turns out to be.
        scheduleLoad();
    }

    @Override
    protected void bindViewListeners() {
        // The switch layout is hidden on this page, and the listener shows the hold-push tips
        // dialog.
        groupSwitchView.setSwitchLayoutVisibility(View.GONE);
        groupSwitchView.setListener(this::showHoldPushTips);
        groupSwitchView.getSwitch().setClickable(false);
        RxView.clicks(groupSwitchView.getSwitchLayout()).debounce(500L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(new NextObserver<Unit>() {
            @Override
            public void onNext(Unit unit) {
                super.onNext(unit);
                // A quote permission level below 2 for this market blocks the toggle and only
                // shows an explanation.
                if (SingleManager.getUserInfo().getQuotePermission(market) < 2) {
                    DialogHelper.showInfoDialog(mActivity, getResources().getString(R.string.monitor_quote_permission_describe_tips));
                    return;
                }
                // Unlike the industry page, turning the switch on needs no confirmation here.
                if (groupSwitchView.isOpen()) {
                    groupSwitchView.setOpen(false);
                } else {
                    groupSwitchView.setOpen(true);
                }
            }
        });
        groupSwitchView.setOnCheckedChangeListener(new IndicatorSwitchView.CheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Object tag = groupSwitchView.getKeyTv().getTag();
                if (!(tag instanceof CodeNameDetailItem)) {
                    return;
                }
                CodeNameDetailItem currentItem = (CodeNameDetailItem) tag;
                // Skips when the new checked state already equals the item's type, so only real
                // changes post an update under group type 3.
                if (currentItem.getType() == (isChecked ? 1 : 0)) return;
                updatePushSetting(isChecked, currentItem, 3);
            }
        });
    }

    @Override
    public int getMonitorType() {
        // Monitor type 2 is kept apart from the push group type 3 used on this page.
        return 2;
    }
}
