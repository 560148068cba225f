/*
 * Index monitor tab of type 3: the user picks one index of the current market from a drop-down,
 * and the signals reload for that pick. loadPushSettings fetches the index list, builds the choice
 * list and default selection on the first success, and afterwards only refreshes constituent
 * counts, then schedules the load. The chosen item is kept as the tag of the key text view, which
 * the drop-down reads as its current selection and overwrites on a new pick.
 */
package com.fentalor.stock.module.quote.monitor.fragment;

import android.view.View;
import android.widget.TextView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.monitor.api.bean.CodeNameItem;
import com.fentalor.stock.module.quote.monitor.api.bean.CodeNameDetailItem;
import com.fentalor.stock.module.quote.monitor.api.response.IndexListResponse;
import com.fentalor.stock.module.quote.monitor.api.response.MonitorIndexBean;
import com.fentalor.stock.module.quote.stockquote.views.BubbleListPopup;
import com.fentalor.stock.utils.ResUtils;
import com.yx.basic.model.http.engine.base.BaseResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.quote.popup.MonitorBubble;

import kotlin.Unit;

import app.util2.UIUtil;

import com.yx.basic.common.rx.NextObserver;
import com.jakewharton.rxbinding4.view.RxView;

public class MonitorIndexFrag extends MonitorSubBaseFrag {

    @Override
    public int getMonitorType() {
        return 3;
    }

    @Override
    protected void bindViewListeners() {
        // The push switch is hidden here, and the key text becomes a drop-down trigger with a 12
        // dp arrow and a 4 dp gap.
        groupSwitchView.setSwitchLayoutVisibility(View.GONE);
        TextView keyText = groupSwitchView.getKeyTv();
        keyText.setCompoundDrawablePadding(UIUtil.dpToPx(4.0F));
        ResUtils.setRightDrawableRes(mActivity, keyText,
                R.drawable.ic_pull_down_gray, UIUtil.dpToPx(12.0F), UIUtil.dpToPx(12.0F));
        RxView.clicks(keyText)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(new NextObserver<Unit>() {
                    @Override
                    public void onNext(Unit click) {
                        super.onNext(click);
                        // Clicks are throttled to one per 500 ms. The bubble gets the current tag
                        // as its selection and indicatorItems as its choices.
                        MonitorBubble bubble = new MonitorBubble(mActivity,
                                (CodeNameDetailItem) keyText.getTag(),
                                new BubbleListPopup.ItemSelectCallback<CodeNameDetailItem>() {
                                    @Override
                                    public void onItemSelected(int position, CodeNameDetailItem selectedItem) {
                                        keyText.setTag(selectedItem);
                                        keyText.setText(selectedItem.getCode());
                                        groupSwitchView.setOpen(selectedItem.getType() == 1);
                                        // Old signals are cleared and the loading state shown
                                        // before reload, so rows from the previous index are not
                                        // left on screen.
                                        signalList.clear();
                                        stateLayout.showLoading();
                                        reload();
                                    }
                                });
                        bubble.setAlphaBack(true);
                        bubble.setData(indicatorItems);
                        bubble.showAsDropDown(keyText);
                    }
                });
    }


    @Override
    public void loadPushSettings() {
        loader.getIndexList(0)
                .compose(bindToLifecycle())
                .subscribe(new NextObserver<BaseResponse<IndexListResponse>>() {
                    @Override
                    public void onNext(BaseResponse<IndexListResponse> response) {
                        super.onNext(response);
                        if(response.isSuccess()){
                            // Picks the list for the fragment's market. A missing or empty list
                            // returns before scheduleLoad, so nothing loads from this reply.
                            List<MonitorIndexBean> allIndexList = response.getData().getIndexBeansByMarket(market);
                            if(allIndexList == null || allIndexList.isEmpty())
                                return;
                            if (indicatorItems == null) {
                                indicatorItems = new ArrayList<>();
                                for(MonitorIndexBean indexBean : allIndexList){
                                    // Each index becomes a choice built from its getName text, its
                                    // code and its constituent count.
                                    indicatorItems.add(new CodeNameDetailItem(indexBean.getName(),
                                            indexBean.getCode(), 6, 0, indexBean.getNum()));
                                }
                                // Falls back to the first index when the market has no preferred
                                // default.
                                CodeNameItem selectedItem = findDefaultItem(market);
                                if(selectedItem == null)
                                    selectedItem = indicatorItems.get(0);
                                groupSwitchView.getKeyTv().setTag(selectedItem);
                                groupSwitchView.setIndicatorText(selectedItem.getCode());
                            }else{
                                //每次请求都刷新指数
                                for(MonitorIndexBean newIndexBean : allIndexList){
                                    for(CodeNameDetailItem item : indicatorItems){
                                        // Counts are updated in place on the existing items rather
                                        // than rebuilding the list, so the current selection is
                                        // kept. An item matches when its getName equals the fresh
                                        // bean's code.
                                        if(item.getName().equals(newIndexBean.getCode())){
                                            item.setCount(newIndexBean.getNum());
                                        }
                                    }
                                }
                            }
                            // Runs on every successful reply with a non-empty list, on the first
                            // load and on refreshes alike.
                            scheduleLoad();
                        }
                    }
                });
    }

    /**
     * Returns the first item whose code contains the market's default marker string: the hsi_index
     * text for hk, either usDJIA_1 or usDJIA_2 for us, and sh_index for hs. Any other market, or
     * no match, returns null.
     */
    private CodeNameDetailItem findDefaultItem(String market){
        if(indicatorItems == null || indicatorItems.isEmpty())
            return null;
        CodeNameDetailItem selectedItem = null;
        if("hk".equals(market)){
            for(CodeNameDetailItem indexItem : indicatorItems){
                if(indexItem.getCode().contains(getResources().getString(R.string.hsi_index))){
                    selectedItem = indexItem;
                    break;
                }
            }
        }else if("us".equals(market)){
            for(CodeNameDetailItem indexItem : indicatorItems){
                if(indexItem.getCode().contains(getResources().getString(R.string.usDJIA_1)) ||
                        indexItem.getCode().contains(getResources().getString(R.string.usDJIA_2))){
                    selectedItem = indexItem;
                    break;
                }
            }
        }else if("hs".equals(market)){
            for(CodeNameDetailItem indexItem : indicatorItems){
                if(indexItem.getCode().contains(getResources().getString(R.string.sh_index))){
                    selectedItem = indexItem;
                    break;
                }
            }
        }
        return selectedItem;
    }
}
