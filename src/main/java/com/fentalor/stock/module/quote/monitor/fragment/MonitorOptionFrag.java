/*
 * Monitor sub-page of type 5 that lists signals for the user's optional stocks and offers one
 * group push switch. loadPushSettings seeds a single "all" item and tags it on the switch's key
 * view. It then fetches server settings, syncs that item's type and the switch from the type-0
 * entry, and starts polling through reload. getStockIds drops Hong Kong stocks when the "hk" quote
 * permission is 1 or less. Switch taps are debounced: closing takes effect at once, opening waits
 * for dialog confirmation, and the check-change listener posts a new state only when it differs
 * from the item's stored type.
 */
package com.fentalor.stock.module.quote.monitor.fragment;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.monitor.api.bean.CodeNameDetailItem;
import com.fentalor.stock.module.quote.monitor.api.response.PushSettingListResponse;
import com.fentalor.stock.module.quote.monitor.view.IndicatorSwitchView;
import com.fentalor.stock.utils.ResUtils;
import com.yx.basic.common.SingleManager;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.quote.domainmodel.model.Stock;

import com.jakewharton.rxbinding4.view.RxView;

import app.ui.util.DialogHelper;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import com.yx.basic.common.rx.NextObserver;

public class MonitorOptionFrag extends MonitorSubBaseFrag {

    /**
     * Registered as the switch view's listener; shows the push tip text in an info dialog.
     */
    private void onPushTipClick(View v) {
        DialogHelper.showInfoDialog(mActivity, ResUtils.getString(R.string.monitor_hold_push_tips));
    }

    @Override
    public int getMonitorType() {
        // Type 5 is the one case where loadSignals sends stock ids with the request.
        return 5;
    }

    @Override
    public void loadPushSettings() {
        //先给个默认的
        if (indicatorItems == null) {
            // Built only on the first call, so later calls reuse the same item and the tag on the
            // key view stays valid; the item starts with type 0, so the switch starts closed.
            indicatorItems = new ArrayList<>();
            indicatorItems.add(new CodeNameDetailItem(getResources().getString(R.string.all), "", 0, 0));
            groupSwitchView.setOpen(indicatorItems.get(0).getType() == 1);
            groupSwitchView.getKeyTv().setTag(indicatorItems.get(0));
            groupSwitchView.setIndicatorText(indicatorItems.get(0).getCode());
        }

        loader.getPushSettingList().compose(bindToLifecycle()).subscribe(new NextObserver<BaseResponse<PushSettingListResponse>>() {
            @Override
            public void onNext(BaseResponse<PushSettingListResponse> t) {
                super.onNext(t);
                if (t != null && t.isSuccess()) {
                    // Applies only the first entry of type 0, and its sub-entries overwrite in
                    // order, so the last status wins: statuses [1, 0] leave the item at 0 and the
                    // switch closed.
                    for (PushSettingListResponse.ListBean bean : t.getData().getList()) {
                        if (bean.getType() == 0) {
                            List<PushSettingListResponse.ListBean.ListSubBean> listSubBeans = bean.getList();
                            for (PushSettingListResponse.ListBean.ListSubBean subBean : listSubBeans) {
                                //本地设置
                                indicatorItems.get(0).setType(subBean.getStatus());
                                //接口返回
                                groupSwitchView.setOpen(subBean.getStatus() == 1);
                            }
                            // Returning here skips the reset below, which applies only when no
                            // type-0 entry exists.
                            return;
                        }
                    }
                    indicatorItems.get(0).setType(0);
                    groupSwitchView.setOpen(false);
                }
            }
        });
        // Called right away, without waiting for the settings response.
        reload();
    }

    @NonNull
    @Override
    protected ArrayList<String> getStockIds() {
        // With an "hk" permission of 1 or less, Hong Kong stocks are left out of the ids.
        boolean notUsHk = SingleManager.getUserInfo().getQuotePermission("hk") <= 1;
        List<Stock> optStocks = SingleManager.getOptStockManager().getStocks(0);
        ArrayList<String> optStockIds = new ArrayList<>();
        for (Stock s : optStocks) {
            if (notUsHk && s.isHKStock())
                continue;
            optStockIds.add(s.getId());
        }
        return optStockIds;
    }

    @Override
    protected void bindViewListeners() {
        groupSwitchView.setListener(this::onPushTipClick);
        // The switch itself ignores taps, so state changes only come through the debounced clicks
        // on its layout.
        groupSwitchView.getSwitch().setClickable(false);
        RxView.clicks(groupSwitchView.getSwitchLayout()).
                debounce(500L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(new NextObserver<Unit>() {
            @Override
            public void onNext(final Unit t) {
                super.onNext(t);
                // Closing needs no confirmation; opening sets the switch only from the dialog's
                // confirm action, and cancel leaves it closed.
                if (groupSwitchView.isOpen()) {
                    groupSwitchView.setOpen(false);
                } else {
                    DialogHelper.showTitleDialog(mActivity, ResUtils.getString(R.string.monitor_industry_push_open_tips), () -> {
                        openSwitch();
                    }, () -> {
                    });
                }
            }

            private void openSwitch() {
                groupSwitchView.setOpen(true);
            }
        });
        groupSwitchView.setOnCheckedChangeListener(new IndicatorSwitchView.CheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // The tag is the item set in loadPushSettings; without it no request is sent.
                Object object = groupSwitchView.getKeyTv().getTag();
                if (object instanceof CodeNameDetailItem) {
                    CodeNameDetailItem item = (CodeNameDetailItem) object;
                    // Because loadPushSettings sets the item's type before calling setOpen, a
                    // server sync finds them equal and posts nothing; only user changes reach
                    // updatePushSetting.
                    if (item.getType() == (isChecked ? 1 : 0))
                        return;
                    updatePushSetting(isChecked, item, 0);
                }
            }
        });
    }
}
