/*
 * Loads a stock's notices page by page and merges them with an event-notice response into one list
 * for display. refresh restarts from offset 0 and bumps a sequence number so that responses to
 * earlier requests are dropped; loadMore asks for the next 30 items after those already held.
 * Stocks for which isHSStock is true are fetched through ashareLoader and all others through
 * newsLoader. A successful accepted response updates the state value and the notices LiveData,
 * which rebuilds the combined list.
 */
package com.fentalor.stock.module.quote.stockquote;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.api.NewsHttpLoader;
import com.fentalor.stock.module.quote.stockquote.api.bean.StockNotice;
import com.fentalor.stock.module.quote.stockquote.api.response.StockNoticeResponse;
import com.fentalor.stock.utils.ResUtils;
import com.yx.basic.model.http.api.ashare.AshareHttpLoader;
import com.yx.basic.model.http.api.ashare.response.ArticleSummary;
import com.yx.basic.model.http.api.ashare.response.AshareNoticeResponse;
import com.yx.basic.model.http.api.event.EventLoader;
import com.yx.basic.model.http.api.event.response.EventNoticeResponse;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.quote.domainmodel.model.Stock;

import java.util.ArrayList;
import java.util.List;

import app.model.EventTitle;
import model.NoticeTitle;

import com.yx.basic.common.rx.NextObserver;

import app.util2.ValueUtils;

public class StockNoticeViewModel extends ViewModel {

    public Stock stock;
    /**
     * Passed unchanged to every request; nothing here advances it.
     */
    public int pageIndex;

    private MutableLiveData<List<ArticleSummary>> noticesLiveData = new MutableLiveData<>();
    private MutableLiveData<EventNoticeResponse> eventLiveData = new MutableLiveData<>();
    /**
     * State codes: 1 after items were appended, 2 when a response added nothing and the list is
     * empty, 4 when it added nothing to a non-empty list, 3 on a failed or unsuccessful request.
     */
    private MutableLiveData<Integer> stateLiveData = new MutableLiveData<>();
    private MediatorLiveData<List<Object>> combinedLiveData = new MediatorLiveData<>();

    /**
     * refreshing marks that the next accepted response replaces the list instead of extending it.
     */
    private boolean refreshing;
    /**
     * refreshSeq identifies the latest refresh; each request captures it so a later refresh can
     * invalidate the response.
     */
    private int refreshSeq;

    private NewsHttpLoader newsLoader = new NewsHttpLoader();
    private EventLoader eventLoader = new EventLoader();
    private AshareHttpLoader ashareLoader = new AshareHttpLoader();

    public MediatorLiveData<List<Object>> getCombinedLiveData() {
        return combinedLiveData;
    }

    public StockNoticeViewModel() {
        // A change in either source rebuilds the whole combined list from both current values.
        combinedLiveData.addSource(eventLiveData, this::onEventChanged);
        combinedLiveData.addSource(noticesLiveData, this::onNoticesChanged);
    }

    private void onEventChanged(EventNoticeResponse eventResponse) {
        buildCombinedList();
    }

    private void onNoticesChanged(List<ArticleSummary> notices) {
        buildCombinedList();

    }

    /**
     * Layout: an EventTitle and the event notes, only when the response carries a note list. Then
     * exactly one NoticeTitle: empty when there are no notices, or false followed by the
     * notices. For example, 2 events and 3 notices give [title, e1, e2, empty(false), n1, n2, n3].
     */
    private void buildCombinedList() {
        ArrayList<Object> list = new ArrayList<>();
        if (eventLiveData.getValue() != null && eventLiveData.getValue().getNoteList() != null) {
            list.add(new EventTitle(ResUtils.getString(R.string.stock_event_title)));
            list.addAll(eventLiveData.getValue().getNoteList());
        }
        if (ValueUtils.isEmpty(noticesLiveData.getValue())) {
            list.add(new NoticeTitle(true));
        } else {
            list.add(new NoticeTitle(false));
            list.addAll(noticesLiveData.getValue());
        }
        combinedLiveData.setValue(list);
    }

    public void refresh() {
        refreshing = true;
        // Bumping the sequence makes responses to requests started before this call fail the seq
        // check.
        refreshSeq++;
        fetchNotices(stock, pageIndex);
    }

    public void loadMore() {
        // Keeps the current sequence, so this response is dropped if a refresh starts before it
        // arrives.
        fetchNotices(stock, pageIndex);
    }

    private void fetchNotices(Stock stock, int pageIndex) {
        int offset = 0;
        final int seq = refreshSeq;
        // The offset is the count already held, so with 30 items the next request starts at item
        // 30; during a refresh it stays 0.
        if (!refreshing && noticesLiveData.getValue() != null) {
            offset = noticesLiveData.getValue().size();
        }
        if (stock.isHSStock()) {
            ashareLoader.getStockNotice(stock.getId(), pageIndex, offset, 30)
                        .retry(3L)
                        .subscribe(new NextObserver<BaseResponse<AshareNoticeResponse>>() {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                stateLiveData.setValue(3);
                            }

                            @Override
                            public void onNext(BaseResponse<AshareNoticeResponse> response) {
                                super.onNext(response);
                                // Responses that belong to an older refresh cycle are ignored.
                                if (seq != refreshSeq) {
                                    return;
                                }
                                if (response.isSuccess() && response.getData() != null) {
                                    List<AshareNoticeResponse.AshareNotice> list = response.getData().getList();
                                    appendNotices(list);
                                } else {
                                    stateLiveData.setValue(3);
                                }
                            }
                        });
        } else {
            newsLoader.getStockNotice(stock.getId(), pageIndex, offset, 30)
                      .retry(3L)
                      .subscribe(new NextObserver<BaseResponse<StockNoticeResponse>>() {
                          @Override
                          public void onError(Throwable e) {
                              super.onError(e);
                              stateLiveData.setValue(3);
                          }

                          @Override
                          public void onNext(BaseResponse<StockNoticeResponse> response) {
                              super.onNext(response);
                              if (seq != refreshSeq) {
                                  return;
                              }
                              if (response.isSuccess() && response.getData() != null) {
                                  List<StockNotice> list = response.getData().getList();
                                  appendNotices(list);
                              } else {
                                  stateLiveData.setValue(3);
                              }
                          }
                      });
        }
    }

    public LiveData<Integer> getStateLiveData() {
        return stateLiveData;
    }

    private void appendNotices(List<? extends ArticleSummary> data) {
        List<ArticleSummary> mList = noticesLiveData.getValue();
        if (mList == null) {
            mList = new ArrayList<>();
        }
        // The first accepted response after a refresh clears the old items and resets the flag, so
        // later loadMore calls use a nonzero offset.
        if (refreshing) {
            refreshing = false;
            mList.clear();
        }
        if (ValueUtils.isEmpty(data)) {
            stateLiveData.setValue(mList.isEmpty() ? 2 : 4);
        } else {
            // The same list instance is extended and set again: 30 held plus 12 received gives 42
            // and state 1, and an empty page after that gives state 4.
            mList.addAll(data);
            stateLiveData.setValue(1);
        }
        // Setting the value triggers onNoticesChanged, which rebuilds the combined list.
        noticesLiveData.setValue(mList);
    }
}
