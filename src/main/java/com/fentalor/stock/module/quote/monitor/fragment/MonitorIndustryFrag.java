/*
 * Shows the industry monitor page for one market, keeping a per-market, per-language industry list
 * cached in NewsCache and refreshing each market's part only when the server's version is newer.
 * loadPushSettings drives the flow. It reads the cached versions and requests the list.
 * fetchIndustries merges and saves the list, turns the current language's industries for market
 * into items with a pinyin initial index, and then requests push settings. onNext copies their
 * statuses onto the items, picks or restores the selected industry and starts loading. The
 * selected item lives as the tag of the key text view, and the push switch reflects that item's
 * type.
 */
package com.fentalor.stock.module.quote.monitor.fragment;

import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.fentalor.stock.R;
import com.fentalor.stock.model.storage.sharedpreferences.NewsCache;
import com.fentalor.stock.module.quote.monitor.api.bean.CodeNameDetailItem;
import com.fentalor.stock.module.quote.monitor.api.bean.Industry;
import com.fentalor.stock.module.quote.monitor.api.bean.IndustryLang;
import com.fentalor.stock.module.quote.monitor.api.response.IndusTryListResponse;
import com.fentalor.stock.module.quote.monitor.api.response.PushSettingListResponse;
import com.fentalor.stock.utils.ResUtils;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.GlobalConfig;
import com.yx.basic.model.http.engine.base.BaseResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import app.quote.popup.DropDownPopup;
import app.quote.popup.MonitorDropDown;

import app.ui.util.DialogHelper;

import com.jakewharton.rxbinding4.view.RxView;

import com.yx.basic.common.rx.NextObserver;

import kotlin.Unit;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observable;

import app.util2.UIUtil;

public class MonitorIndustryFrag extends MonitorSubBaseFrag {

    /**
     * 行业列表
     */
    private IndusTryListResponse industryResponse;
    /**
     * Pinyin initials in the order they first appear in the item list; rebuilt by toIndustryItems
     * and passed to the drop-down together with pinyinPositions.
     */
    private List<String> pinyinIndexes = new ArrayList<>();
    /**
     * Maps each pinyin initial to the index of the first item in indicatorItems that carries it.
     */
    private Map<String, Integer> pinyinPositions = new HashMap<>();

    /**
     * 合并当前请求与上次请求的行业数据
     *
     * @param response 当前请求
     */
    private void mergeIndustryResponse(IndusTryListResponse response, int localHsVersion, int localUsVersion, int localHkVersion) {
        // No cached list exists, so the whole server response is adopted as is.
        if (industryResponse == null) {
            industryResponse = response;
        } else {
            // Each market is replaced in all three language entries at once, so the languages stay
            // in step; a market whose version is not newer keeps its cached data. The parameter
            // order here is Hs, Us, Hk, unlike the Hs, Hk, Us order of fetchIndustries.
            if (response.getCn().getHs().getVersion() > localHsVersion) {
                industryResponse.getCn().setHs(response.getCn().getHs());
                industryResponse.getEn().setHs(response.getEn().getHs());
                industryResponse.getTc().setHs(response.getTc().getHs());
            }
            if (response.getCn().getUs().getVersion() > localUsVersion) {
                industryResponse.getCn().setUs(response.getCn().getUs());
                industryResponse.getEn().setUs(response.getEn().getUs());
                industryResponse.getTc().setUs(response.getTc().getUs());
            }
            if (response.getCn().getHk().getVersion() > localHkVersion) {
                industryResponse.getCn().setHk(response.getCn().getHk());
                industryResponse.getEn().setHk(response.getEn().getHk());
                industryResponse.getTc().setHk(response.getTc().getHk());
            }
        }
    }

    /**
     * flatMap step between the industry-list request and the push-settings request. Returning
     * Observable.empty() ends the chain with no onNext, so neither the success path nor
     * showErrorState runs. That happens when there is no list at all, no entry for the current
     * language, or no industries for this market.
     */
    private ObservableSource<BaseResponse<PushSettingListResponse>> fetchIndustries(
            int localHsVersion, int localHkVersion, int localUsVersion,
            BaseResponse<IndusTryListResponse> indusTryListResponse
    ) throws Throwable {
        // A failed or empty response does not stop the flow: the cached industryResponse, if any,
        // is still used below.
        if (indusTryListResponse != null && indusTryListResponse.isSuccess()) {
            IndusTryListResponse response = indusTryListResponse.getData();
            // Versions are compared through the getCn entry. For example, a local hk version of 3
            // against a server hk version of 4 triggers a merge and a fresh save to NewsCache,
            // while equal versions leave the cache untouched.
            if (response != null &&
                    (response.getCn().getHs().getVersion() > localHsVersion
                            || response.getCn().getHk().getVersion() > localHkVersion
                            || response.getCn().getUs().getVersion() > localUsVersion)
            ) {
                mergeIndustryResponse(response, localHsVersion, localUsVersion, localHkVersion);
                NewsCache.saveIndustryListResponse(industryResponse);
            }
        }
        if (industryResponse == null) return Observable.empty();
        IndustryLang industryLang = industryResponse.getIndustryLangByLangType(GlobalConfig.getEnvironmentType());
        if (industryLang == null) return Observable.empty();
        List<Industry> industries = industryLang.getIndustriesByMarket(market);
        Log.d(TAG, "Industries = " + SingleManager.getGson().toJson(industries));
        List<CodeNameDetailItem> industryItems = toIndustryItems(industries);
        if (industryItems == null) return Observable.empty();
        // indicatorItems is replaced only once a non-empty list exists, so the push-settings
        // handlers and selectDefaultIndustry can rely on at least one item.
        indicatorItems = industryItems;
        return loader.getPushSettingList();
    }

    /**
     * Finds the default industry: the first item whose code contains the localized insurance
     * string for hk and hs, or the insurance-broker string for us. Any other market, or an empty
     * list, gives null, and the caller falls back to the first item.
     */
    private CodeNameDetailItem findInsuranceIndustry(String market) {
        CodeNameDetailItem item = null;
        if (indicatorItems == null || indicatorItems.isEmpty()) return item;
        if ("hk".equals(market) || "hs".equals(market)) {
            for (CodeNameDetailItem it : indicatorItems) {
                if (it.getCode().contains(getResources().getString(R.string.industry_insurance))) {
                    item = it;
                    break;
                }
            }
        } else if ("us".equals(market)) {
            for (CodeNameDetailItem it : indicatorItems) {
                if (it.getCode().contains(getResources().getString(R.string.industry_insurance_broker))) {
                    item = it;
                    break;
                }
            }
        }
        return item;
    }

    /**
     * Returns null instead of an empty list for null or empty input, which fetchIndustries treats
     * as nothing to show; in that case the pinyin index from the previous load stays as it was.
     * Otherwise both index collections are cleared and rebuilt. For initials A, A, B, A the result
     * is pinyinPositions {A=0, B=2} and pinyinIndexes [A, B].
     */
    private List<CodeNameDetailItem> toIndustryItems(List<Industry> industries) {
        if (industries == null || industries.size() <= 0) return null;
        List<CodeNameDetailItem> items = new ArrayList<>();
        pinyinIndexes.clear();
        pinyinPositions.clear();
        for (int i = 0; i < industries.size(); i++) {
            items.add(new CodeNameDetailItem(industries.get(i).getName(), industries.get(i).getCode(),
                    1, 0, industries.get(i).getNum(), industries.get(i).getPinyinFirst()));
            if (!pinyinPositions.containsKey(industries.get(i).getPinyinFirst())) {
                pinyinPositions.put(industries.get(i).getPinyinFirst(), i);
                if (!pinyinIndexes.contains(industries.get(i).getPinyinFirst())) {
                    pinyinIndexes.add(industries.get(i).getPinyinFirst());
                }
            }
        }
        return items;
    }

    /**
     * After a reload the tag still holds the item from the earlier list. If an equal item exists
     * in the new list, the tag is switched to that instance, because applyPushSettings set the
     * type on the new instances; the text and switch are then redrawn from it. With no equal item,
     * the old tag and display stay.
     */
    private void restoreSelectedIndustry() {
        CodeNameDetailItem storedItem = (CodeNameDetailItem) groupSwitchView.getKeyTv().getTag();
        if (indicatorItems.contains(storedItem)) {
            int index = indicatorItems.indexOf(storedItem);
            CodeNameDetailItem sameObject = indicatorItems.get(index);
            groupSwitchView.getKeyTv().setTag(sameObject);
            groupSwitchView.setIndicatorText(sameObject.getCode());
            groupSwitchView.setOpen(sameObject.getType() == 1);
        }
    }

    /**
     * Only the first group with type 1 is applied, which is the value getMonitorType returns, and
     * then the loop stops. Every item whose name equals a sub-item identifier takes that
     * sub-item's status as its type, and a type of 1 later shows the switch as open.
     */
    private void applyPushSettings(PushSettingListResponse response) {
        for (PushSettingListResponse.ListBean item : response.getList()) {
            if (item.getType() != 1) continue;
            for (PushSettingListResponse.ListBean.ListSubBean subItem : item.getList()) {
                for (CodeNameDetailItem detail : indicatorItems) {
                    if (detail.getName().equals(subItem.getIdentifier())) {
                        detail.setType(subItem.getStatus());
                    }
                }
            }
            break;
        }
    }

    /**
     * Sends nothing before an industry is selected, or when the new state already equals the
     * item's type (1 for on, 0 for off). Otherwise the change is posted under push group type 1.
     */
    private void onPushSwitchChecked(CompoundButton buttonView, boolean isChecked) {
        Object tag = groupSwitchView.getKeyTv().getTag();
        if (!(tag instanceof CodeNameDetailItem)) {
            return;
        }
        CodeNameDetailItem currentIndustry = (CodeNameDetailItem) tag;
        if (currentIndustry.getType() == (isChecked ? 1 : 0)) return;
        updatePushSetting(isChecked, currentIndustry, 1);
    }

    /**
     * indicatorItems is non-empty here because fetchIndustries only continues with a non-empty
     * list, so the get(0) fallback stays in range.
     */
    private void selectDefaultIndustry() {
        CodeNameDetailItem finalIndustry = findInsuranceIndustry(market);
        if (finalIndustry == null) finalIndustry = indicatorItems.get(0);
        groupSwitchView.getKeyTv().setTag(finalIndustry);
        groupSwitchView.setIndicatorText(finalIndustry.getCode());
        groupSwitchView.setOpen(finalIndustry.getType() == 1);
    }

    private void showPushTips(View v) {
        DialogHelper.showInfoDialog(mActivity, ResUtils.getString(R.string.monitor_industry_push_tips));
    }

    @Override
    public void loadPushSettings() {
        // Local versions come from the cached entry for the current environment language. With no
        // cache all three are 0, so any server version above 0 counts as newer and the full list
        // is taken.
        industryResponse = NewsCache.getIndustryListResponse();
        int localHsVersion;
        int localHkVersion;
        int localUsVersion;
        if (industryResponse != null) {
            localHsVersion = industryResponse.getIndustryLangByLangType(GlobalConfig.getEnvironmentType()).getHs().getVersion();
            localHkVersion = industryResponse.getIndustryLangByLangType(GlobalConfig.getEnvironmentType()).getHk().getVersion();
            localUsVersion = industryResponse.getIndustryLangByLangType(GlobalConfig.getEnvironmentType()).getUs().getVersion();
        } else {
            localHsVersion = 0;
            localHkVersion = 0;
            localUsVersion = 0;
        }
        // bindToLifecycle ties the chain to the fragment's lifecycle, and flatMap swaps the
        // industry-list result for the push-settings request.
        loader.getIndusTryList(localHsVersion, localHkVersion, localUsVersion)
                .compose(bindToLifecycle())
                .flatMap(response ->
                        fetchIndustries(localHsVersion, localHkVersion, localUsVersion, response))
                .subscribe(new NextObserver<BaseResponse<PushSettingListResponse>>() {
                    @Override
                    public void onNext(BaseResponse<PushSettingListResponse> response) {
                        super.onNext(response);
                        if (response != null && response.isSuccess()) {
                            PushSettingListResponse pushSettingListResponse = response.getData();
                            applyPushSettings(pushSettingListResponse);
                            // A null tag means no industry has been chosen yet, so the default is
                            // picked; otherwise the earlier choice is carried over to the fresh
                            // item list.
                            if (groupSwitchView.getKeyTv().getTag() == null) {
                                selectDefaultIndustry();
                            } else {
                                restoreSelectedIndustry();
                            }
                            // Data loading starts only after the items and the selection are in
                            // place; a failed push-settings response shows the error state
                            // instead.
                            scheduleLoad();
                        } else {
                            showErrorState();
                        }
                    }
                });
    }

    @Override
    protected void bindViewListeners() {
        TextView keyTv = groupSwitchView.getKeyTv();
        keyTv.setCompoundDrawablePadding(UIUtil.dpToPx(4.0F));
        ResUtils.setRightDrawableRes(mActivity, keyTv, R.drawable.ic_pull_down_gray, UIUtil.dpToPx(12.0F), UIUtil.dpToPx(12.0F));
        // Taps on the industry name are debounced by 500 ms on the main thread, and the drop-down
        // opens only once items have loaded.
        RxView.clicks(keyTv)
                .debounce(500L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(new NextObserver<Unit>() {

                    @Override
                    public void onNext(Unit unit) {
                        super.onNext(unit);
                        if (indicatorItems != null && !indicatorItems.isEmpty()) {
                            MonitorDropDown dropDown = new MonitorDropDown(mActivity, (CodeNameDetailItem) keyTv.getTag(),
                                    indicatorItems, pinyinIndexes, pinyinPositions, new DropDownPopup.ItemSelectListener<CodeNameDetailItem>() {
                                @Override
                                public void onItemSelected(int pos, CodeNameDetailItem selectIndustry) {
                                    // Choosing an industry stores it as the tag, shows its code
                                    // and mirrors its push state on the switch. It then clears the
                                    // old signals and restarts the load.
                                    keyTv.setTag(selectIndustry);
                                    keyTv.setText(selectIndustry.getCode());
                                    groupSwitchView.setOpen(selectIndustry.getType() == 1);
                                    signalList.clear();
                                    stateLayout.showLoading();
                                    reload();
                                }
                            });
                            // The popup's horizontal spacing is the text view width minus 25 dp.
                            dropDown.setSpacing(keyTv.getWidth() - UIUtil.dpToPx(25.0F));
                            dropDown.showAsDropDown(keyTv);
                        }
                    }
                });
        groupSwitchView.setListener(this::showPushTips);
        // The switch itself ignores taps. All toggling goes through the debounced click on its
        // surrounding layout, which checks permission first.
        groupSwitchView.getSwitch().setClickable(false);
        RxView.clicks(groupSwitchView.getSwitchLayout())
                .debounce(500L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(new NextObserver<Unit>() {
                    @Override
                    public void onNext(Unit unit) {
                        super.onNext(unit);
                        // A quote permission level below 2 for this market blocks the change and
                        // only shows an explanation.
                        if (SingleManager.getUserInfo().getQuotePermission(market) < 2) {
                            DialogHelper.showInfoDialog(mActivity, getResources().getString(R.string.monitor_quote_permission_describe_tips));
                            return;
                        }
                        // Turning off happens at once, while turning on needs confirmation in a
                        // dialog whose cancel action does nothing. In both cases the request
                        // itself is sent by onPushSwitchChecked when the checked state changes.
                        if (groupSwitchView.isOpen()) {
                            groupSwitchView.setOpen(false);
                        } else {
                            DialogHelper.showTitleDialog(
                                    mActivity,
                                    ResUtils.getString(R.string.monitor_industry_push_open_tips),
                                    this::openSwitch,
                                    () -> { }
                            );
                        }
                    }

                    private void openSwitch() {
                        groupSwitchView.setOpen(true);
                    }
                });
        groupSwitchView.setOnCheckedChangeListener(this::onPushSwitchChecked);
    }

    /**
     * 行业
     */
    @Override
    public int getMonitorType() {
        // Same value as the push group type used in applyPushSettings and onPushSwitchChecked.
        return 1;
    }
}
