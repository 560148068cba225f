/*
 * Shows and edits the user's stock-monitor push settings. On start it asks the server for the
 * industry name lists, sending the versions held in the local cache. It merges any newer market
 * lists into that cache and saves it, and only then fetches the push settings, because industry
 * entries are named from that list. The settings fill the fixed holding and watchlist switches and
 * build one section each for industry and new-stock entries. Each switch carries a CodeNameItem
 * tag whose type holds the last state the server accepted (1 on, 0 off); a toggle posts a change,
 * and on failure the switch is put back to that state.
 */
package com.fentalor.stock.module.quote.monitor;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.fentalor.stock.R;
import com.fentalor.stock.model.storage.sharedpreferences.NewsCache;
import com.fentalor.stock.module.quote.monitor.api.MonitorLoader;
import com.fentalor.stock.module.quote.monitor.api.bean.CodeNameItem;
import com.fentalor.stock.module.quote.monitor.api.bean.Industry;
import com.fentalor.stock.module.quote.monitor.api.bean.IndustryLang;
import com.fentalor.stock.module.quote.monitor.api.request.MonitorPushSettingRequestBody;
import com.fentalor.stock.module.quote.monitor.api.response.IndusTryListResponse;
import com.fentalor.stock.module.quote.monitor.api.response.PushSettingListResponse;
import com.fentalor.stock.module.quote.monitor.view.IndicatorSwitchView;
import com.fentalor.stock.utils.ResUtils;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.common.GlobalConfig;
import com.yx.basic.model.http.engine.base.BaseResponse;

import com.yx.basic.common.rx.NextObserver;

import app.ui.util.DialogHelper;

import app.util2.UIUtil;

import java.util.ArrayList;
import java.util.List;

public class MyMonitorPushActivity extends BaseActivity {
    /**
     * Header row whose own switch is hidden in initBaseView, so it only shows a label.
     */
    private IndicatorSwitchView holdOptSwitchView;
    private IndicatorSwitchView holdSwitchView;
    private IndicatorSwitchView optSwitchView;
    /**
     * One loader serves all three requests: the industry list, the push setting list and setting
     * updates.
     */
    private MonitorLoader monitorLoader = new MonitorLoader();
    /**
     * Assigned in buildPushSettingViews; the group sections are appended to it.
     */
    private LinearLayout switchContainerLayout;
    /**
     * Industry names by language and market, read first from NewsCache and then merged with newer
     * server data. It is null when nothing is cached and the server returned none;
     * loadPushSettingList reads it to name industry entries.
     */
    private IndusTryListResponse industryTryList;

    @Override
    protected void initBaseView() {
        super.initBaseView();
        holdOptSwitchView = (IndicatorSwitchView) findViewById(R.id.hold_opt_switch_view);
        // Only the label of this row is shown.
        holdOptSwitchView.getSwitchLayout().setVisibility(View.GONE);
        //持仓
        holdSwitchView = (IndicatorSwitchView) findViewById(R.id.hold_switch_view);
        //自选
        optSwitchView = (IndicatorSwitchView) findViewById(R.id.opt_switch_view);

        // The tags start with only a name; their type is filled from the server's status in
        // loadPushSettingList, before any listener is bound.
        CodeNameItem holdCodeNameItem = new CodeNameItem();
        holdCodeNameItem.setName("hold");
        holdSwitchView.setTag(holdCodeNameItem);
        CodeNameItem optCodeNameItem = new CodeNameItem();
        optCodeNameItem.setName("opt");
        optSwitchView.setTag(optCodeNameItem);
        // Starts the load chain: industry list first, push settings after it.
        loadIndustryVersionsFromCache();

    }

    /**
     * Called only after loadPushSettingList has set the initial states, so setting them does not
     * post a change. The numbers 5 and 0 are the group types that the settings list uses for
     * holding and watchlist.
     */
    private void bindSwitchListeners() {
        //持仓
        holdSwitchView.setOnCheckedChangeListener((buttonView, isChecked) -> {
            Object tag = holdSwitchView.getTag();
            if (tag instanceof CodeNameItem) {
                CodeNameItem codeNameItem = (CodeNameItem) tag;
                // Skips when the requested state equals the state recorded in the tag, so putting
                // the switch back to the recorded state after a failed update sends nothing.
                if (codeNameItem.getType() == (isChecked ? 1 : 0)) {
                    return;
                }
                updateGroupSetting(isChecked, codeNameItem, 5, holdSwitchView);
            }

        });
        //自选
        optSwitchView.setOnCheckedChangeListener((buttonView, isChecked) -> {
            Object tag = optSwitchView.getTag();
            if (tag instanceof CodeNameItem) {
                CodeNameItem codeNameItem = (CodeNameItem) tag;
                // Same guard as for the holding switch.
                if (codeNameItem.getType() == (isChecked ? 1 : 0)) {
                    return;
                }
                updateGroupSetting(isChecked, codeNameItem, 0, optSwitchView);
            }

        });
    }

    /**
     * Maps a two-letter market prefix to a label for industry names; sh, sz and hs share one
     * label, and any other prefix gives null.
     */
    private String getMarketTitle(String market) {
        String market_title = null;
        if ("sh".equals(market) || "sz".equals(market) || "hs".equals(market)) {
            market_title = ResUtils.getString(R.string.hs_stock);
        } else if ("hk".equals(market)) {
            market_title = ResUtils.getString(R.string.hk_stock);
        } else if ("us".equals(market)) {
            market_title = ResUtils.getString(R.string.us_stock);
        }
        return market_title;
    }

    /**
     * Label for a new-stock entry: the market label plus the new-stock text, keyed by the entry's
     * whole identifier. Only hs, hk and us match; other values give null.
     */
    private String getMarketName(String market) {
        String market_title = null;
        if ("hs".equals(market)) {
            market_title = ResUtils.getString(R.string.hs_stock) + ResUtils.getString(R.string.new_stock);
        } else if ("hk".equals(market)) {
            market_title = ResUtils.getString(R.string.hk_stock) + ResUtils.getString(R.string.new_stock);
        } else if ("us".equals(market)) {
            market_title = ResUtils.getString(R.string.us_stock) + ResUtils.getString(R.string.new_stock);
        }
        return market_title;
    }

    /**
     * Posts one setting change. Group switches (holding, watchlist) pass no sub bean, so the item
     * carries only a status; entries from the server's list also carry their identifier. The type
     * argument is the group type of the setting.
     */
    protected void sendPushSetting(boolean checked, final CodeNameItem codeNameItem, PushSettingListResponse.ListBean.ListSubBean listSubBean, int type, final IndicatorSwitchView indicatorSwitchView) {
        List<MonitorPushSettingRequestBody.PushSettingListBean> list = new ArrayList<>();
        MonitorPushSettingRequestBody.PushSettingListBean pushSettingListBean = new MonitorPushSettingRequestBody.PushSettingListBean();
        if (listSubBean != null) {
            pushSettingListBean.setIdentifier(listSubBean.getIdentifier());
        }
        // 1 turns the push on and 0 turns it off, the same coding as the tag's type.
        pushSettingListBean.setStatus(checked ? 1 : 0);
        list.add(pushSettingListBean);
        MonitorPushSettingRequestBody body = new MonitorPushSettingRequestBody(type, list);
        monitorLoader.postPushSetting(body).compose(bindToLifecycle()).subscribe(new NextObserver<BaseResponse>() {
            @Override
            public void onNext(BaseResponse baseResponse) {
                super.onNext(baseResponse);
                if (baseResponse.isSuccess()) {
                    // The tag changes only after the server accepts, so it tracks the last state
                    // the server accepted.
                    codeNameItem.setType(checked ? 1 : 0);
                    if (checked) {
                        DialogHelper.showErrorToastNow(getResources().getString(R.string.monitor_push_open_success));
                    } else {
                        DialogHelper.showErrorToastNow(getResources().getString(R.string.monitor_push_close_success));
                    }
                } else {
                    // Puts the switch back to the last accepted state; since that equals the tag's
                    // type, the listener guard makes this send no new request.
                    indicatorSwitchView.setOpen(codeNameItem.getType() == 1 ? true : false);
                    // The format string is filled with the server's error code.
                    DialogHelper.showErrorToastNow(String.format(getResources().getString(R.string.operation_fail_whith_error_code), baseResponse.getCode()));
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // Request error: same rollback as a rejected request, with a generic message.
                indicatorSwitchView.setOpen(codeNameItem.getType() == 1 ? true : false);
                DialogHelper.showErrorToastNow(getResources().getString(R.string.operation_fail));
            }
        });
    }

    /**
     * hold 持仓 opt 自选 ipo 新股 industry 行业
     */
    protected void updateGroupSetting(boolean checked, final CodeNameItem codeNameItem, int type, final IndicatorSwitchView indicatorSwitchView) {
        // No sub bean is passed, so no identifier is sent.
        sendPushSetting(checked, codeNameItem, null, type, indicatorSwitchView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_monitor_my_push_layout;
    }

    /**
     * Versions default to 0 when nothing is cached, so any server version above 0 counts as newer
     * in loadIndustryTryList. Cached versions are taken from the language entry for the current
     * environment type.
     */
    private void loadIndustryVersionsFromCache() {
        int hs_industryVersion = 0;
        int hk_industryVersion = 0;
        int us_industryVersion = 0;
        industryTryList = NewsCache.getIndustryListResponse();
        if (industryTryList != null) {
            hs_industryVersion = industryTryList.getIndustryLangByLangType(GlobalConfig.getEnvironmentType()).getHs().getVersion();
            hk_industryVersion = industryTryList.getIndustryLangByLangType(GlobalConfig.getEnvironmentType()).getHk().getVersion();
            us_industryVersion = industryTryList.getIndustryLangByLangType(GlobalConfig.getEnvironmentType()).getUs().getVersion();
        }
        loadIndustryTryList(hs_industryVersion, hk_industryVersion, us_industryVersion);
    }

    /**
     * Push settings load after a successful response, or after a failed one only when a cached
     * list exists. On failure with an empty cache, the page stays without settings.
     */
    private void loadIndustryTryList(int hs_industryVersion, int hk_industryVersion, int us_industryVersion) {
        monitorLoader.getIndusTryList(hs_industryVersion, hk_industryVersion, us_industryVersion).compose(bindToLifecycle()).subscribe(new NextObserver<BaseResponse<IndusTryListResponse>>() {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // Falls back to the cached list; without one, nothing more is loaded.
                if (industryTryList != null) {
                    loadPushSettingList();
                }
            }

            @Override
            public void onNext(BaseResponse<IndusTryListResponse> baseResponse) {
                super.onNext(baseResponse);
                if (baseResponse != null && baseResponse.isSuccess()) {
                    IndusTryListResponse response = baseResponse.getData();
                    // A market counts as updated when its version in the cn language entry is
                    // above the version that was sent; only then is anything merged or saved.
                    if (response != null) {
                        //判断是否更新了
                        if (response.getCn().getHs().getVersion() > hs_industryVersion || response.getCn().getHk().getVersion() > hk_industryVersion || response.getCn().getUs().getVersion() > us_industryVersion) {
                            //更新了
                            if (industryTryList == null) {

                                // No cache: the whole response becomes the list.
                                industryTryList = response;
                            } else {
                                // With a cache, each updated market is replaced in all three
                                // languages (cn, en, tc), and markets that were not updated keep
                                // their cached entries. Example: sent versions hs 3, hk 2, us 5
                                // and response cn versions 4, 2, 5 → only the hs entries are
                                // replaced.
                                if (response.getCn().getHs().getVersion() > hs_industryVersion) {

                                    industryTryList.getCn().setHs(response.getCn().getHs());
                                    industryTryList.getEn().setHs(response.getEn().getHs());
                                    industryTryList.getTc().setHs(response.getTc().getHs());
                                }
                                if (response.getCn().getUs().getVersion() > us_industryVersion) {

                                    industryTryList.getCn().setUs(response.getCn().getUs());
                                    industryTryList.getEn().setUs(response.getEn().getUs());
                                    industryTryList.getTc().setUs(response.getTc().getUs());
                                }
                                if (response.getCn().getHk().getVersion() > hk_industryVersion) {

                                    industryTryList.getCn().setHk(response.getCn().getHk());
                                    industryTryList.getEn().setHk(response.getEn().getHk());
                                    industryTryList.getTc().setHk(response.getTc().getHk());
                                }
                            }
                            // The saved versions are the ones sent on the next start.
                            NewsCache.saveIndustryListResponse(industryTryList);
                        }
                    }
                    // Runs after any successful response, even one with no data or no update.
                    loadPushSettingList();
                } else {
                    // Rejected response: settings load only when a cached list exists.
                    if (industryTryList != null) {
                        loadPushSettingList();
                    }
                }
            }
        });
    }

    /**
     * Builds one section per industry (type 1) or new-stock (type 3) group. Other types are served
     * by the fixed switches and skipped. Each section is a header followed by one switch row per
     * entry, in server order, appended to whatever the container already holds.
     */
    private void buildPushSettingViews(List<PushSettingListResponse.ListBean> list) {
        switchContainerLayout = (LinearLayout) findViewById(R.id.mSwitchContainerLayout);
        for (int i = 0; i < list.size(); i++) {
            PushSettingListResponse.ListBean listBean = list.get(i);
            if (listBean.getType() == 1 || listBean.getType() == 3) {
                LinearLayout linearLayout = createGroupLayout();
                switchContainerLayout.addView(linearLayout);
                IndicatorSwitchView indicatorSwitchView = createGroupHeader(listBean);
                linearLayout.addView(indicatorSwitchView);
                List<PushSettingListResponse.ListBean.ListSubBean> listSubBeans = listBean.getList();
                for (PushSettingListResponse.ListBean.ListSubBean listSubBean : listSubBeans) {
                    IndicatorSwitchView childSwitchView = new IndicatorSwitchView(MyMonitorPushActivity.this);
                    // The initial state is set before the listener is attached, so it posts
                    // nothing.
                    childSwitchView.setOpen(listSubBean.getStatus() == 1);
                    // Uses the name prepared in loadPushSettingList; entries not matched there
                    // keep the name from the server.
                    childSwitchView.setIndicatorText(listSubBean.getName());
                    childSwitchView.setIndicatorTextColor(R.color.monitor_second_text_Color);
                    childSwitchView.setIndicatorTextSize(R.dimen.sp_14);
                    childSwitchView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    childSwitchView.setIndicatorSwitchLayoutHeight(UIUtil.dpToPx(50.0F));
                    CodeNameItem childCodeNameItem = new CodeNameItem();
                    childCodeNameItem.setName(listSubBean.getName());
                    // The tag type starts as the server's status, matching the switch.
                    childCodeNameItem.setType(listSubBean.getStatus());
                    childSwitchView.setTag(childCodeNameItem);
                    childSwitchView.setOnCheckedChangeListener((buttonView, isChecked) -> {
                        Object tag = childSwitchView.getTag();
                        if (tag instanceof CodeNameItem) {
                            CodeNameItem codeNameItem = (CodeNameItem) tag;
                            if (codeNameItem.getType() == (isChecked ? 1 : 0)) {
                                return;
                            }
                            // Passes the entry so its identifier is sent, together with the
                            // group's type.
                            sendPushSetting(isChecked, codeNameItem, listSubBean, listBean.getType(), childSwitchView);

                        }

                    });
                    linearLayout.addView(childSwitchView);

                }
            }
        }
    }

    /**
     * The header's switch is hidden and only the label shows; types other than 1 and 3 would get
     * no label text.
     */
    private IndicatorSwitchView createGroupHeader(PushSettingListResponse.ListBean listBean) {
        IndicatorSwitchView indicatorSwitchView = new IndicatorSwitchView(MyMonitorPushActivity.this);
        indicatorSwitchView.getSwitchLayout().setVisibility(View.GONE);
        if (listBean.getType() == 1)//industry
        {
            indicatorSwitchView.setIndicatorText(ResUtils.getString(R.string.industry));

        } else if (listBean.getType() == 3)//ipo
        {
            indicatorSwitchView.setIndicatorText(ResUtils.getString(R.string.new_stock));

        }


        indicatorSwitchView.setIndicatorTextColor(R.color.monitor_default_text_Color);
        indicatorSwitchView.setIndicatorTextSize(R.dimen.sp_14);
        indicatorSwitchView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        indicatorSwitchView.setIndicatorSwitchLayoutHeight(UIUtil.dpToPx(50.0F));
        return indicatorSwitchView;
    }

    /**
     * Vertical, full-width, wrap-height container for one group's header and rows.
     */
    private LinearLayout createGroupLayout() {

        LinearLayout layout = new LinearLayout(MyMonitorPushActivity.this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(layoutParams);

        return layout;
    }

    /**
     * Fetches the push settings and prepares them before any view or listener is set up. It
     * returns silently on a null or rejected response, leaving the switches without listeners.
     */
    private void loadPushSettingList() {
        monitorLoader.getPushSettingList().compose(bindToLifecycle()).subscribe(new NextObserver<BaseResponse<PushSettingListResponse>>() {
            @Override
            public void onNext(BaseResponse<PushSettingListResponse> baseResponse) {
                super.onNext(baseResponse);
                if (baseResponse == null || !baseResponse.isSuccess()) {
                    return;
                }
                List<PushSettingListResponse.ListBean> list = baseResponse.getData().getList();
                for (PushSettingListResponse.ListBean listBean : list) {
                    // For the holding and watchlist groups, each entry sets the fixed switch; with
                    // several entries, the last one wins.
                    if (listBean.getType() == 5)//hold
                    {
                        List<PushSettingListResponse.ListBean.ListSubBean> listSubBeans = listBean.getList();
                        for (PushSettingListResponse.ListBean.ListSubBean listSubBean : listSubBeans) {
                            holdSwitchView.setOpen(listSubBean.getStatus() == 1 ? true : false);
                            // Keeps the tag equal to the shown state, so later toggles compare
                            // against the server's state.
                            if (holdSwitchView.getTag() instanceof CodeNameItem) {
                                ((CodeNameItem) holdSwitchView.getTag()).setType(listSubBean.getStatus());
                            }
                        }

                    } else if (listBean.getType() == 0)//opt
                    {
                        List<PushSettingListResponse.ListBean.ListSubBean> listSubBeans = listBean.getList();
                        for (PushSettingListResponse.ListBean.ListSubBean listSubBean : listSubBeans) {
                            optSwitchView.setOpen(listSubBean.getStatus() == 1 ? true : false);
                            // Same tag sync as for holding.
                            if (optSwitchView.getTag() instanceof CodeNameItem) {
                                ((CodeNameItem) optSwitchView.getTag()).setType(listSubBean.getStatus());
                            }
                        }

                    } else if (listBean.getType() == 3)//ipo
                    {
                        List<PushSettingListResponse.ListBean.ListSubBean> listSubBeans = listBean.getList();
                        for (PushSettingListResponse.ListBean.ListSubBean listSubBean : listSubBeans) {
                            // New-stock entries get a label from their identifier through
                            // getMarketName; it replaces the server name even when it is null.
                            String name = getMarketName(listSubBean.getIdentifier());
                            listSubBean.setName(name);
                        }

                    } else if (listBean.getType() == 1)//industry
                    {
                        List<PushSettingListResponse.ListBean.ListSubBean> listSubBeans = listBean.getList();
                        for (PushSettingListResponse.ListBean.ListSubBean listSubBean : listSubBeans) {
                            // Without an industry list or a language entry, the remaining entries
                            // keep their server names.
                            if (industryTryList == null) {
                                break;
                            }
                            IndustryLang industryLang = industryTryList.getIndustryLangByLangType(GlobalConfig.getEnvironmentType());
                            if (industryLang == null) break;
                            // The identifier's first two letters pick the market, and sh is looked
                            // up in the hs list. Example: identifier "shABC" is searched in the hs
                            // list; a matching industry named N gets the hs_stock label, then
                            // "-N".
                            if (listSubBean.getIdentifier() != null && listSubBean.getIdentifier().length() >= 2) {
                                String market = listSubBean.getIdentifier().substring(0, 2);
                                if ("sh".equals(market)) {
                                    market = "hs";
                                }
                                List<Industry> industries = industryLang.getIndustriesByMarket(market);
                                // Skips an entry whose market has no list.
                                if (industries == null) {
                                    continue;
                                }
                                for (Industry industry : industries) {
                                    if (industry.getCode().equals(listSubBean.getIdentifier())) {
                                        // A code longer than two letters is needed so that a
                                        // market prefix can be cut; otherwise the name is left
                                        // unchanged.
                                        if (industry.getCode().length() > 2) {
                                            String market_name = getMarketTitle(industry.getCode().substring(0, 2));
                                            String name = String.format("%s-%s", market_name, industry.getName());
                                            listSubBean.setName(name);
                                        }
                                        break;
                                    }
                                }

                            }


                        }
                    }
                }
                // Listeners are bound after the states are set, and views are built after the
                // names are resolved.
                bindSwitchListeners();
                buildPushSettingViews(list);
            }
        });
    }
}
