/*
 * Recycler adapter for a news feed shown as one stacked card. onBindView sets each row's
 * background, margins and divider from its position, then passes the item to the holder's
 * bindData. bindData picks the image layout from the image count, colours the title by read state,
 * and sets the stock row, label, source and time. Tapping a row marks it read and opens the news
 * detail. Tapping the stock row opens a stock detail or fund web page. The feedback popup's
 * callback removes the item from the shared mDataList by news id.
 */
package com.fentalor.stock.module.information.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import stock.cache.NewsStatusCache;

import com.fentalor.stock.R;
import com.fentalor.stock.module.information.api.bean.NewsBean;
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.module.web.InfoDetailActivity;
import com.fentalor.stock.utils.ImageLoadUtil;
import com.fentalor.stock.utils.ResUtils;
import com.fentalor.stock.utils.StockUtils;
import com.fentalor.stock.views.adapter.SimpleRecyclerAdapter;
import com.yx.basic.common.UrlUtils;
import com.yx.basic.common.rx.NextObserver;

import kotlin.Unit;

import ui.feedback.FeedbackPopup;

import java.util.List;
import java.util.concurrent.TimeUnit;

import util.DateUtils;
import app.util2.UIUtil;

import com.jakewharton.rxbinding4.view.RxView;

public class NewsAdapter extends SimpleRecyclerAdapter<NewsAdapter.NewsViewHolder, NewsBean> {


    public NewsAdapter(Context context) {
        super(context);
    }

    @Override
    protected NewsViewHolder onCreateView(@NonNull ViewGroup viewGroup) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_news, viewGroup, false);
        return new NewsViewHolder(view);
    }

    @Override
    protected void onBindView(NewsViewHolder newsViewHolder, int i) {
        // Cast to RecyclerView.LayoutParams; the margins are changed in place on the params the
        // row already holds.
        ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) newsViewHolder.itemView.getLayoutParams();
        // The position picks the card piece. With three items, row 0 is top, row 1 mid and row 2
        // bottom. With one item, row 0 is both first and last, but this branch wins, so it gets
        // the single background and the 2dp top margin, not the 18dp bottom margin.
        if (i == 0) {
            if (mDataList.size() == 1) {
                newsViewHolder.itemView.setBackgroundResource(R.drawable.bg_news_item_single);
            } else {
                newsViewHolder.itemView.setBackgroundResource(R.drawable.bg_news_item_top);
            }

            params.setMargins(0, UIUtil.dpToPx(2.0F), 0, 0);
        } else if (i == mDataList.size() - 1) {
            newsViewHolder.itemView.setBackgroundResource(R.drawable.bg_news_item_bottom);
            params.setMargins(0, 0, 0, UIUtil.dpToPx(18.0F));
        } else {
            newsViewHolder.itemView.setBackgroundResource(R.drawable.bg_news_item_mid);
            params.setMargins(0, 0, 0, 0);
        }

        // The divider is hidden only under the last row, so no line sits at the card's bottom
        // edge.
        if (i == mDataList.size() - 1) {
            newsViewHolder.lineView.setVisibility(View.GONE);
        } else {
            newsViewHolder.lineView.setVisibility(View.VISIBLE);
        }

        NewsBean bean = mDataList.get(i);
        // The refresh row is always hidden in this adapter.
        newsViewHolder.refreshLayout.setVisibility(View.GONE);
        newsViewHolder.bindData(bean);
    }

    @Override
    public void addDataList(List<NewsBean> dataList) {
        if (dataList != null && dataList.size() > 0) {
            mDataList.addAll(dataList);
        }
    }

    @Override
    public void setDataList(List<NewsBean> dataList) {
        mDataList.clear();
        if (dataList != null && dataList.size() > 0) {
            mDataList.addAll(dataList);
        }
    }

    class NewsViewHolder extends RecyclerView.ViewHolder {
        TextView titleTv;
        ImageView smallImage;
        View stockInfoLayout;
        TextView stockNameTv;
        TextView stockChgTv;
        ImageView bigImage;
        TextView labelTv;
        TextView sourceTv;
        TextView timesTv;
        TextView algorithmTv;
        View closeView;
        View lineView;

        View midLayout;
        ImageView mid1Image;
        ImageView mid2Image;
        ImageView mid3Image;

        View refreshLayout;
        TextView refreshTv;

        /**
         * One popup per holder, reused across binds; showPopupMenu resets its id and reasons each
         * time.
         */
        FeedbackPopup menuPopup = new FeedbackPopup(mContext);

        public NewsViewHolder(View itemView) {
            super(itemView);
            titleTv = (TextView) itemView.findViewById(R.id.news_title_tv);
            smallImage = (ImageView) itemView.findViewById(R.id.news_small_iv);
            stockInfoLayout = itemView.findViewById(R.id.stock_info_ll);
            stockNameTv = (TextView) itemView.findViewById(R.id.stock_name_tv);
            stockChgTv = (TextView) itemView.findViewById(R.id.stock_chg_tv);
            bigImage = (ImageView) itemView.findViewById(R.id.news_big_iv);
            midLayout = itemView.findViewById(R.id.news_mid_ll);
            mid1Image = (ImageView) itemView.findViewById(R.id.news_mid_1_iv);
            mid2Image = (ImageView) itemView.findViewById(R.id.news_mid_2_iv);
            mid3Image = (ImageView) itemView.findViewById(R.id.news_mid_3_iv);
            labelTv = (TextView) itemView.findViewById(R.id.news_label_tv);
            sourceTv = (TextView) itemView.findViewById(R.id.news_source_tv);
            timesTv = (TextView) itemView.findViewById(R.id.news_times_tv);
            algorithmTv = (TextView) itemView.findViewById(R.id.news_algorithm_tv);
            closeView = itemView.findViewById(R.id.news_close_view);
            lineView = itemView.findViewById(R.id.news_line_view);

            refreshLayout = itemView.findViewById(R.id.ll_news_refresh);
            refreshTv = itemView.findViewById(R.id.tv_refresh);

            // Hidden when the holder is created; bindData sets its click listener but never
            // changes its visibility.
            closeView.setVisibility(View.GONE);
        }

        public void bindData(NewsBean bean) {
            // Listeners are set again on every bind so they capture the bean now shown in this
            // recycled holder.
            closeView.setOnClickListener(v -> showPopupMenu(bean, v));

            // Clicks on the stock row are throttled to one per 500 ms.
            RxView.clicks(stockInfoLayout).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(
                    new NextObserver<Unit>() {
                        @Override
                        public void onNext(Unit unit) {
                            super.onNext(unit);

                            // An OTC ETF item opens the fund page, built as a main URL with its
                            // ETF id appended; any other item opens stock detail for its stock.
                            if (bean.isOtcEtfStock()) {
                                CommonWebViewActivity.startWithTitleAndUrl(mContext, "", UrlUtils.buildMainUrl
                                        ("/hqzx/market/fund.html#/detail/" + bean.getETFSinId()));
                            } else {
                                StockDetailActivity.startActivity(mContext, bean.getStock());
                            }
                        }
                    });

            // The read state returned by the cache picks the colour: the dimmer third-text colour
            // for read items, the default colour otherwise.
            if (NewsStatusCache.getInstance().markAsRead(bean).isRead()) {
                titleTv.setTextColor(ResUtils.getColor(mContext, R.color.dark_third_text_color));
            } else {
                titleTv.setTextColor(ResUtils.getColor(mContext, R.color.dark_default_text_color));
            }

            itemView.setOnClickListener(v -> onItemClick(bean, v));
            // The image count picks the layout. Three or more images show the first three in the
            // middle row with a two-line title. One or two images show the first as a small image,
            // with a three-line title when there is no stock name and two lines otherwise. No
            // images gives a two-line title.
            if (!(bean.getImgList() == null || bean.getImgList().isEmpty())) {
                if (bean.getImgList().size() >= 3) {
                    titleTv.setMaxLines(2);
                    smallImage.setVisibility(View.GONE);
                    midLayout.setVisibility(View.VISIBLE);
                    mid2Image.setVisibility(View.GONE);
                    mid3Image.setVisibility(View.GONE);

                    ImageLoadUtil.loadWithCornerRadius(itemView.getContext(), bean.getImgList().get(0), 5,
                            mid1Image);

                    mid2Image.setVisibility(View.VISIBLE);
                    ImageLoadUtil.loadWithCornerRadius(itemView.getContext(), bean.getImgList().get(1), 5,
                            mid2Image);

                    mid3Image.setVisibility(View.VISIBLE);
                    ImageLoadUtil.loadWithCornerRadius(itemView.getContext(), bean.getImgList().get(2), 5,
                            mid3Image);
                } else {
                    smallImage.setVisibility(View.VISIBLE);
                    ImageLoadUtil.loadWithCornerRadius(itemView.getContext(), bean.getImgList().get(0), 5,
                            smallImage);

                    midLayout.setVisibility(View.GONE);
                    if (TextUtils.isEmpty(bean.getStockName())){
                        titleTv.setMaxLines(3);
                    }else{
                        titleTv.setMaxLines(2);
                    }
                }
            } else {
                smallImage.setVisibility(View.GONE);
                midLayout.setVisibility(View.GONE);
                titleTv.setMaxLines(2);
            }

            // The big image is always hidden, whatever the image count.
            bigImage.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(bean.getStockName())) {
                stockInfoLayout.setVisibility(View.VISIBLE);
            } else {
                stockInfoLayout.setVisibility(View.GONE);
            }

            // Both stock texts take the same price colour, which StockUtils derives from the
            // change value.
            stockNameTv.setTextColor(StockUtils.getPriceColor(bean.getStockChgValue()));
            stockChgTv.setTextColor(StockUtils.getPriceColor(bean.getStockChgValue()));

            // News type 3 shows the place_top string as its label. Otherwise a non-empty tag is
            // shown, and if there is none the label is hidden.
            if (bean.getNewsType() == 3) {
                labelTv.setText(mContext.getResources().getString(R.string.place_top));
                labelTv.setVisibility(View.VISIBLE);
            } else if (!TextUtils.isEmpty(bean.getTag())) {
                labelTv.setVisibility(View.VISIBLE);
                labelTv.setText(bean.getTag());
            } else {
                labelTv.setVisibility(View.GONE);
            }

            if (TextUtils.isEmpty(bean.getSource())) {
                sourceTv.setVisibility(View.GONE);
            } else {
                sourceTv.setVisibility(View.VISIBLE);
            }

            titleTv.setText(bean.getTitle());
            stockNameTv.setText(bean.getStockName());
            stockChgTv.setText(bean.getStockChg());
            sourceTv.setText(bean.getSource());
            // The publish time is shown as relative time through DateUtils.
            timesTv.setText(DateUtils.formatRelativeTime(bean.getPublishTime()));
            algorithmTv.setVisibility(View.GONE);
        }

        private void onItemClick(NewsBean bean, View v) {
            // Saves the read state and dims the title at once, without waiting for a rebind, then
            // opens the detail with the news id and algorithm.
            NewsStatusCache.getInstance().saveIfAbsent(bean);
            titleTv.setTextColor(ResUtils.getColor(mContext, R.color.dark_third_text_color));

            InfoDetailActivity.startInfoDetail(mContext, "", 1, bean.getNewsId(), bean
                    .getAlgorithm());
        }

        private void showPopupMenu(NewsBean bean, View v) {
            menuPopup.setFeedbackId(bean.getNewsId());
            menuPopup.setReasons(bean.getInverseList());
            menuPopup.showAsDropDown(closeView);

            // The listener is set after the popup is shown, and it is replaced on each call.
            menuPopup.setFeedbackListener(feedbackId -> removeNews(feedbackId));
        }

        private void removeNews(String feedbackId) {
            // Removes the first item whose news id matches and notifies that position;
            // TextUtils.equals treats two nulls as equal. The loop stops after one removal, so
            // later duplicates remain.
            for (int i = 0; i < mDataList.size(); i++) {
                NewsBean bean = mDataList.get(i);
                if (TextUtils.equals(bean.getNewsId(), feedbackId)) {
                    mDataList.remove(bean);
                    notifyItemRemoved(i);
                    break;
                }
            }
        }
    }

}
