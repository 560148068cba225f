/*
 * Shows a stock's event notices and announcements in a refreshable list inside a stock detail
 * page. It takes the stock from a StockDetailViewModel shared with an enclosing
 * StockDetailFragment and hands it to StockNoticeViewModel. Whatever combined list that view model
 * publishes is rendered through one multi-type adapter: event items grouped by year, an event
 * title row, a notice header row with a type drop-down, and article rows. Loading more and picking
 * a notice type both call into the notice view model, and its load-state updates stop the footer
 * spinner and mark the end of the data. Taps on items open PDF or web pages.
 */
package com.fentalor.stock.module.quote.stockquote.port.fragment;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.base.PdfActivity;
import com.fentalor.stock.module.quote.stockquote.StockDetailFragment;
import com.fentalor.stock.cryptos.StockDetailViewModel;
import com.fentalor.stock.module.quote.stockquote.StockNoticeViewModel;
import com.fentalor.stock.module.quote.stockquote.views.EventGroupDecoration;
import com.fentalor.stock.module.quote.stockquote.views.NoticeTypePopup;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.utils.ResUtils;
import com.fentalor.stock.views.ExpandableTextView;
import com.fentalor.stock.views.recycler.SlimAdapter;
import com.fentalor.stock.views.recycler.SlimInjector;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yx.basic.common.GlobalConfig;
import com.yx.basic.common.UrlUtils;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.model.http.api.ashare.response.ArticleSummary;
import com.yx.basic.model.http.api.event.response.EventNoticeResponse;

import app.ui.util.DialogHelper;
import app.model.EventTitle;
import model.NoticeTitle;
import util.DateUtils;
import app.util2.UIUtil;
import com.jakewharton.rxbinding4.view.RxView;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import kotlin.Unit;

public class NoticeFragment extends BaseStockTabFragment {

    protected SmartRefreshLayout refreshLayout;
    protected RecyclerView recyclerView;
    private SlimAdapter adapter;
    /**
     * Owns paging, the chosen notice type and the combined row list. Its stock is copied from
     * detailViewModel once, in initViewModel.
     */
    private StockNoticeViewModel noticeViewModel;
    /**
     * Scoped to the nearest StockDetailFragment ancestor when one exists, so this tab reads the
     * same stock instance as the detail page.
     */
    private StockDetailViewModel detailViewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_stock_notice;
    }

    @Override
    public int getTabId() {
        return 200;
    }

    @Override
    protected void initBaseView(View root) {
        super.initBaseView(root);
        // Share the detail view model of the enclosing StockDetailFragment, if any
        Fragment fragment = this;
        // The loop stops at the first StockDetailFragment ancestor, or at null after passing the
        // topmost parent. In the null case the view model is scoped to this fragment instead.
        while (fragment != null) {
            fragment = fragment.getParentFragment();
            if (fragment instanceof StockDetailFragment) {
                break;
            }
        }
        detailViewModel = new ViewModelProvider(fragment == null ? this : fragment).get(StockDetailViewModel.class);
        recyclerView = root.findViewById(R.id.recycler_view);
        refreshLayout = root.findViewById(R.id.refresh_layout);
        // The order matters. initViewModel reads detailViewModel.stock, and the group provider and
        // injectors built in initRecyclerView read noticeViewModel, so each must exist before the
        // step that uses it.
        initViewModel();
        initRecyclerView();
        // Only the load-more gesture is wired here. It asks the view model for the next page.
        refreshLayout.setOnLoadMoreListener(this::onRefresh);
    }

    private void onRefresh(RefreshLayout it) {
        noticeViewModel.loadMore();
    }

    private void initViewModel() {
        noticeViewModel = new ViewModelProvider(this).get(StockNoticeViewModel.class);
        // Only the reference is copied, so a later reassignment of detailViewModel.stock is not
        // seen by the notice view model.
        noticeViewModel.stock = detailViewModel.stock;
        // Both observers use this fragment as lifecycle owner, so updates arrive only while it is
        // started and stop when it is destroyed.
        noticeViewModel.getCombinedLiveData().observe(this, this::onEventListChanged);
        noticeViewModel.getStateLiveData().observe(this, this::onLoadStateChanged);
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // Events are grouped by the year of their event date
        recyclerView.addItemDecoration(new EventGroupDecoration(mActivity, new EventGroupDecoration.GroupProvider() {
            @Override
            public long getGroupId(int position) {
                // Reads the view model's current list, the same list onEventListChanged hands to
                // the adapter, so adapter positions index it directly.
                List<Object> data = noticeViewModel.getCombinedLiveData().getValue();
                if (data != null && position >= 0 && position < data.size() && data.get(position) instanceof EventNoticeResponse.ListBean) {
                    String date = ((EventNoticeResponse.ListBean) data.get(position)).getEventDate();
                    if (date != null && date.length() >= 4) {
                        // The group key is the number formed by the first four characters of the
                        // event date. Non-event rows, and events with shorter or null dates, get
                        // -1.
                        return Long.parseLong(date.substring(0, 4));
                    }
                }
                return -1;
            }

            @Override
            public String getGroupTitle(int position) {
                List<Object> data = noticeViewModel.getCombinedLiveData().getValue();
                if (data != null && position >= 0 && position < data.size() && data.get(position) instanceof EventNoticeResponse.ListBean) {
                    String date = ((EventNoticeResponse.ListBean) data.get(position)).getEventDate();
                    if (date != null && date.length() >= 4) {
                        // The title is those same four characters plus the localized year suffix,
                        // and empty for rows without a group.
                        return date.substring(0, 4) + ResUtils.getString(R.string.stock_finance_year);
                    }
                }
                return "";
            }
        }));
        adapter = SlimAdapter.create()
                .register(R.layout.item_event_notice, new SlimInjector<EventNoticeResponse.ListBean>() {
                    @Override
                    public void onInject(EventNoticeResponse.ListBean data, com.fentalor.stock.views.recycler.SlimViewHolder<? extends com.fentalor.stock.views.recycler.SlimViewHolder> holder) {
                        holder.text(R.id.event_notice_date, DateUtils.formatDateWithPattern(DateUtils.parseDateWithPattern(data.getEventDate(), "yyyy-MM-dd"), "MM-dd"));
                        holder.text(R.id.notice_event_title, data.getEventTitle());
                        ExpandableTextView eventTv = (ExpandableTextView) holder.findViewById(R.id.event_notice_desc);
                        // Both branches set every hint, clip count, text and listener, because
                        // holders are recycled. Without the resets, a row without a detail URL
                        // could keep the clickable label of an earlier row.
                        if (TextUtils.isEmpty(data.getDetailUrl())) {
                            eventTv.setToExpandHint("");
                            eventTv.setToShrinkHint("");
                            eventTv.setExpandClipCount(0);
                            eventTv.setText(data.getEventContent());
                            eventTv.setSpanClickListener(null);
                        } else {
                            String plain = "[" + ResUtils.getString(R.string.smart_detail) + "]";
                            String text = String.format("%s %s", data.getEventContent(), plain);
                            SpannableStringBuilder builder = new SpannableStringBuilder(text);
                            // For content of 10 characters and a 4-character label, text is 15
                            // long and keywordIndex is 15 - 1 - 4 = 10. That is the space before
                            // the label, so both spans cover the space plus the bracketed label.
                            int keywordIndex = text.length() - 1 - plain.length();
                            ForegroundColorSpan span = new ForegroundColorSpan(ResUtils.getColor(R.color.colorPrimary));
                            builder.setSpan(span, keywordIndex, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            // The touchable span over the same range makes the label clickable.
                            // The click reaches openEventPdf through the listener set below.
                            builder.setSpan(eventTv.getTouchableSpan(), keywordIndex, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            // Both hints use the same bracketed label with a leading space,
                            // matching what was appended to the content.
                            eventTv.setToExpandHint(String.format(" [%s]", ResUtils.getString(R.string.smart_detail)));
                            eventTv.setToShrinkHint(String.format(" [%s]", ResUtils.getString(R.string.smart_detail)));
                            eventTv.setExpandClipCount(plain.length());
                            eventTv.setText(builder);
                            eventTv.setSpanClickListener(v -> openEventPdf(data, v));
                        }
                    }

                    private void openEventPdf(EventNoticeResponse.ListBean data, View v) {
                        PdfActivity.startWithTitleAndUrl(mActivity, data.getEventTitle(), data.getDetailUrl());
                    }
                })
                .register(R.layout.item_event_notice_title, new SlimInjector<EventTitle>() {
                    @Override
                    public void onInject(EventTitle data, com.fentalor.stock.views.recycler.SlimViewHolder<? extends com.fentalor.stock.views.recycler.SlimViewHolder> holder) {
                        // The EventTitle value is not read. Every title row opens the same
                        // reminder page for the current stock.
                        holder.getItemView().setOnClickListener(this::openEventReminder);
                    }

                    private void openEventReminder(View v) {
                        // The path carries the stock id from detailViewModel and an empty eventId,
                        // and UrlUtils turns it into the full page URL.
                        String url = String.format("/hqzx/news/event-reminder.html?stock=%s&eventId=%s",
                                detailViewModel.stock.getId(), "");
                        CommonWebViewActivity.startWithTitleAndUrl(mActivity, "",
                                UrlUtils.buildMainUrl(url));
                    }
                })
                .register(R.layout.item_stock_notice_title, new SlimInjector<NoticeTitle>() {
                    @Override
                    public void onInject(NoticeTitle data, com.fentalor.stock.views.recycler.SlimViewHolder<? extends com.fentalor.stock.views.recycler.SlimViewHolder> holder) {
                        // The header row is always bound. Its empty-notice placeholder is shown
                        // only when the NoticeTitle reports no notices.
                        holder.visibility(R.id.view_stub_empty_notice, data.isEmpty() ? View.VISIBLE : View.GONE);
                        // The drop-down popup is rebuilt on every bind of this row.
                        initDropDown(holder);
                    }
                }).register(R.layout.item_stock_notice, new SlimInjector<ArticleSummary>() {
                    @Override
                    public void onInject(ArticleSummary articleSummary, com.fentalor.stock.views.recycler.SlimViewHolder holder) {
                        if (articleSummary == null) return;
                        holder.text(R.id.notice_title_tv, articleSummary.getTitle());
                        holder.text(R.id.notice_source_tv, articleSummary.getSource());
                        // The publish timestamp is reformatted to show only its date part.
                        holder.text(R.id.notice_times_tv, DateUtils.reformatDate(
                                articleSummary.getPublishTime(),
                                "yyyy-MM-dd HH:mm:ss",
                                "yyyy-MM-dd"));
                        // throttleFirst lets only the first tap in each 500 ms window through, so
                        // a double tap opens one page. Articles without a web URL ignore taps.
                        RxView.clicks(holder.getItemView())
                                .throttleFirst(500, TimeUnit.MILLISECONDS)
                                .subscribe(new NextObserver<Unit>() {
                                    @Override
                                    public void onNext(Unit unit) {
                                        super.onNext(unit);
                                        if (TextUtils.isEmpty(articleSummary.getWebUrl())) {
                                            return;
                                        }
                                        PdfActivity.startWithTitleAndUrl(mActivity, articleSummary.getTitle(), articleSummary.getWebUrl());
                                    }
                                });
                    }
                })
                .attachTo(recyclerView);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads the first page only while the list has never been published. Later resumes keep
        // what is already loaded.
        if (noticeViewModel.getCombinedLiveData().getValue() == null) {
            noticeViewModel.loadMore();
        }
    }

    private NoticeTypePopup dropDownMenu;
    /**
     * The last chosen type, passed into each popup built in initDropDown. It starts at 0.
     */
    private int selectedType;

    private void setDropDownArrowDown(TextView v) {
        v.setCompoundDrawablesWithIntrinsicBounds(null, null,
                ContextCompat.getDrawable(mActivity, R.drawable.ic_arrow_drop_down), null);
        v.setCompoundDrawablePadding(UIUtil.dpToPx(8f));
    }

    private void onEventListChanged(List list) {
        adapter.updateData(list);
    }

    private void initDropDown(com.fentalor.stock.views.recycler.SlimViewHolder<? extends com.fentalor.stock.views.recycler.SlimViewHolder> holder) {
        // Without a stock, no popup is built and no row click is set, so the header row stays
        // inert.
        if (noticeViewModel.stock == null) return;
        TextView dropDownTv = (TextView) holder.findViewById(R.id.tv_drop_down);
        // Each bind replaces the previous popup. showDropDown and the callbacks always use the
        // latest one.
        dropDownMenu = new NoticeTypePopup(mActivity, selectedType);
        dropDownMenu.setCallback((type, content) -> onTypeSelected(dropDownTv, type, content));
        dropDownMenu.setOnDismissListener(() -> setDropDownArrowDown(dropDownTv));
        // The drop-down label is shown only outside environment type 3 and only for stocks that
        // report isStandStock.
        if (GlobalConfig.getEnvironmentType() != 3 &&
        noticeViewModel.stock.isStandStock()) {
            dropDownTv.setVisibility(View.VISIBLE);
        } else {
            dropDownTv.setVisibility(View.GONE);
        }
        if (noticeViewModel.stock.isUSStock()) {
            // The ids, not the list positions, are what onTypeSelected sends to the view model.
            // The US list uses 0–4 and 9, the HS list 0–6, and the fallback list 0–4 and 9.
            dropDownMenu.setData(Arrays.asList(
                    new NoticeTypePopup.TypeItem(0, getString(R.string.stock_notice_title)),
                    new NoticeTypePopup.TypeItem(1, getString(R.string.stock_prospectus_supplement)),
                    new NoticeTypePopup.TypeItem(2, getString(R.string.stock_financial_report)),
                    new NoticeTypePopup.TypeItem(3, getString(R.string.stock_important_event)),
                    new NoticeTypePopup.TypeItem(4, getString(R.string.stock_interim_report)),
                    new NoticeTypePopup.TypeItem(9, getString(R.string.stock_other)))
            );
        } else if (noticeViewModel.stock.isHSStock()) {
            dropDownMenu.setData(Arrays.asList(
                    new NoticeTypePopup.TypeItem(0, getString(R.string.stock_notice_title)),
                    new NoticeTypePopup.TypeItem(1, getString(R.string.stock_prospectus_supplement)),
                    new NoticeTypePopup.TypeItem(2, getString(R.string.periodic_reports)),
                    new NoticeTypePopup.TypeItem(3, getString(R.string.performance_report)),
                    new NoticeTypePopup.TypeItem(4, getString(R.string.stock_holders_meeting)),
                    new NoticeTypePopup.TypeItem(5, getString(R.string.deividend)),
                    new NoticeTypePopup.TypeItem(6, getString(R.string.stock_other)))
            );
        } else {
            dropDownMenu.setData(Arrays.asList(
                    new NoticeTypePopup.TypeItem(0, getString(R.string.stock_notice_title)),
                    new NoticeTypePopup.TypeItem(1, getString(R.string.stock_prospectus_supplement)),
                    new NoticeTypePopup.TypeItem(2, getString(R.string.stock_financial_report)),
                    new NoticeTypePopup.TypeItem(3, getString(R.string.performance_report)),
                    new NoticeTypePopup.TypeItem(4, getString(R.string.stock_holders_meeting)),
                    new NoticeTypePopup.TypeItem(9, getString(R.string.stock_other)))
            );
        }
        // The whole header row opens the drop-down, but showDropDown does nothing while the label
        // is hidden.
        holder.getItemView().setOnClickListener(v -> showDropDown(dropDownTv, v));
    }

    private void onLoadStateChanged(Integer state) {
        // Called before any check, so the footer spinner stops on every state change, including
        // null.
        refreshLayout.finishLoadMore();
        if (state == null) {
            return;
        }
        // 4: no more data to load
        if (state == 4) {
            DialogHelper.showSuccessToast(R.string.has_no_more);
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    private void onTypeSelected(TextView v, int type, NoticeTypePopup.TypeItem item) {
        selectedType = type;
        v.setText(item.getName());
        // The chosen item's id is written into the view model's pageIndex before refresh, so the
        // reload uses the new type.
        noticeViewModel.pageIndex = item.getId();
        noticeViewModel.refresh();
        // Clears the no-more-data mark that state 4 may have set, so load-more works again for the
        // newly chosen type.
        refreshLayout.setNoMoreData(false);
    }

    private void showDropDown(TextView v, View dv) {
        // A hidden label means the drop-down is disabled for this stock or environment, so a row
        // tap is ignored.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        dropDownMenu.showAsDropDown(v);
        // Turns the arrow up while the popup is open. The dismiss listener from initDropDown turns
        // it back down.
        v.setCompoundDrawablesWithIntrinsicBounds(null, null,
                ContextCompat.getDrawable(mActivity, R.drawable.ic_arrow_drop_up), null);
        v.setCompoundDrawablePadding(UIUtil.dpToPx(8f));
    }
}
