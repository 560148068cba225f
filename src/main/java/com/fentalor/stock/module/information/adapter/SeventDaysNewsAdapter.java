/*
 * Binds a list of NewsFlash items into timeline rows of a RecyclerView, one card per item, with
 * the card background picked from the row's place in the list. Each row shows an optional title
 * and content cut to three lines that expands on tap. It also shows the publish time in HH:mm and
 * a flow of related-stock tags that open the stock detail screen. NewsStatusCache read state
 * decides the text colours. After layout, a vertical line view is resized so it spans the title,
 * the content and the stock block. The adapter holds the caller's list by reference and reads it
 * on every bind.
 */
package com.fentalor.stock.module.information.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import stock.cache.NewsStatusCache;

import com.fentalor.stock.R;
import com.fentalor.stock.module.information.api.bean.NewsBean;
import com.fentalor.stock.module.information.api.bean.NewsFlash;
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity;
import com.fentalor.stock.utils.StockUtils;
import com.fentalor.stock.utils.ResUtils;
import com.fentalor.stock.views.TagFlowLayout;
import com.fentalor.stock.views.adapter.SelectableListAdapter;
import com.fentalor.stock.views.ItemViewHolder;
import com.yx.basic.utils.log.AppLogger;

import java.util.ArrayList;
import java.util.List;

import app.ui.util.DialogHelper;

import app.util2.AppUtils2;
import app.util2.UIUtil;
import util.DateUtils;

public class SeventDaysNewsAdapter extends RecyclerView.Adapter<SeventDaysNewsAdapter.ViewHolder> {

    private Context context;

    private LayoutInflater inflater;

    /**
     * May be null, in which case getItemCount reports 0; bindItem indexes it directly by position.
     */
    private ArrayList<NewsFlash> newsList;

    public SeventDaysNewsAdapter(Context context, ArrayList<NewsFlash> list) {
        this.context = context;
        this.newsList = list;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Casts the tapped tag's adapter item to RelationStock and passes its market and code to the
     * detail screen. Any exception, such as a failed cast, is logged and swallowed. It returns
     * true in every case.
     */
    private boolean jumpToStockDetail(TagFlowLayout tagFlowLayout, View v, int position,
        ItemViewHolder itemViewHolder) {
        try {
            StockDetailActivity.startActivity(context,
                ((NewsBean.RelationStock) tagFlowLayout.getAdapter().getItem(position)).getMarket(),
                ((NewsBean.RelationStock) tagFlowLayout.getAdapter().getItem(position)).getCode());
        } catch (Exception e) {
            AppLogger.logException("SeventDaysNewsAdapter", e);
        }
        return true;
    }

    /**
     * Copies the content text to the system clipboard as plain text with no label, then shows a
     * success toast. Returning true consumes the long press, so the content's tap handler does not
     * also toggle expansion.
     */
    private static boolean copyNewsText(ViewHolder holder, View v) {
        ClipboardManager cm = (ClipboardManager) holder.itemView.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText(null, holder.contentView.getText().toString());
        cm.setPrimaryClip(mClipData);
        DialogHelper.showSuccessToast(R.string.copied_clipboard);
        return true;
    }

    // Stretches the timeline line to cover title, content and the related stocks block
    private static void updateLineHeight(android.view.ViewGroup.LayoutParams layoutParams, ViewHolder holder) {
        // The title height counts only when the title is visible, plus the content height and a
        // 25dp gap, plus the stock block height when that block is visible. Example at a density
        // where 25dp is 50px, with title 40px, content 120px and stock block 60px: 40 + 120 + 60 +
        // 50 = 270px. With the title and stocks hidden it is 120 + 50 = 170px.
        layoutParams.height =
            (holder.titleView.getVisibility() == View.VISIBLE ? holder.titleView.getHeight() : 0) + holder.contentView.getHeight()
                + (holder.stockInfoLayout.getVisibility() == View.VISIBLE ? holder.stockInfoLayout.getHeight() + UIUtil.dpToPx(25.0F) : UIUtil.dpToPx(25.0F));
        // Setting the params again is what makes the new height take effect on the next layout.
        holder.lineView.setLayoutParams(layoutParams);
    }

    /**
     * Compares the title, ignoring case, with each entry of news_titles_gone; a match hides the
     * title view. A null title never matches, so it is shown.
     */
    private boolean isHiddenTitle(String title) {
        String[] titleArray = ResUtils.getStringArray(R.array.news_titles_gone);
        for (String s : titleArray) {
            if (s.equalsIgnoreCase(title)) {
                return true;
            }
        }
        return false;
    }

    private void toggleExpand(ViewHolder holder, NewsFlash item, View v) {
        // MAX_VALUE means the row is expanded and this tap collapses it. At that point the item is
        // marked read, stored in the status cache, and both texts switch to the read colour.
        if (holder.contentView.getMaxLines() == Integer.MAX_VALUE) {
            item.setRead(true);
            NewsStatusCache.getInstance().saveIfAbsent(item);
            holder.contentView.setTextColor(ResUtils.getColor(context, R.color.dark_third_text_color));
            holder.titleView.setTextColor(ResUtils.getColor(context, R.color.dark_third_text_color));
        }
        // Flips between three lines and no limit; any value other than 3 ends up as unlimited.
        holder.contentView.setMaxLines(holder.contentView.getMaxLines() == 3 ? Integer.MAX_VALUE : 3);
        ViewGroup.LayoutParams layoutParams = holder.lineView.getLayoutParams();
        // Posted so the heights are read after the text has been laid out again with the new line
        // limit; read right away they would still match the old limit.
        holder.contentView.post(() -> updateLineHeight(layoutParams, holder));
    }

    /**
     * Same height sum as updateLineHeight, run from the delayed post at the end of bindItem.
     */
    private static void updateLineHeightLater(android.view.ViewGroup.LayoutParams layoutParams, ViewHolder holder) {
        layoutParams.height =
            (holder.titleView.getVisibility() == View.VISIBLE ? holder.titleView.getHeight() : 0) + holder.contentView.getHeight()
                + (holder.stockInfoLayout.getVisibility() == View.VISIBLE ? holder.stockInfoLayout.getHeight() + UIUtil.dpToPx(25.0F)
                : UIUtil.dpToPx(25.0F));
        holder.lineView.setLayoutParams(layoutParams);
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent still
        // supplies the layout params.
        return new ViewHolder(inflater.inflate(R.layout.item_week_news, parent, false));
    }

    @Override
    public int getItemCount() {
        return newsList == null ? 0 : newsList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        bindItem(newsList.get(position), holder, position);
    }

    /**
     * Public, but position must be a valid index into newsList: the first/last checks and the
     * publish time read the list, not newsFlash.
     */
    public void bindItem(NewsFlash newsFlash, ViewHolder holder, int position) {
        // The RecyclerView.LayoutParams are changed in place, so the cast assumes the row sits in
        // a RecyclerView.
        RecyclerView.LayoutParams layoutParams =
            (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // The first row gets the single background if it is the only row, otherwise the top one,
        // and zero margins. The last row gets the bottom background and an 18dp bottom margin; the
        // rest get the mid background. A lone row goes through the position 0 branch and so gets
        // no bottom margin.
        if (position == 0) {
            if (newsList.size() == 1) {
                holder.itemView.setBackgroundResource(R.drawable.bg_news_item_single);
            } else {
                holder.itemView.setBackgroundResource(R.drawable.bg_news_item_top);
            }
            layoutParams.setMargins(0, UIUtil.dpToPx(0.0F), 0, 0);
        } else if (position == newsList.size() - 1) {
            holder.itemView.setBackgroundResource(R.drawable.bg_news_item_bottom);
            layoutParams.setMargins(0, 0, 0, UIUtil.dpToPx(18.0F));
        } else {
            holder.itemView.setBackgroundResource(R.drawable.bg_news_item_mid);
            layoutParams.setMargins(0, 0, 0, 0);
        }

        // This chain tests the last row before the first. A lone row therefore gets the last-row
        // padding (18dp on the sides and bottom, no 6dp top). Every row gets 18dp side padding.
        if (position == newsList.size() - 1) {
            holder.itemView.setPadding(UIUtil.dpToPx(18.0F), 0, UIUtil.dpToPx(18.0F), UIUtil.dpToPx(18.0F));
        } else if (position == 0) {
            holder.itemView.setPadding(UIUtil.dpToPx(18.0F), UIUtil.dpToPx(6.0F), UIUtil.dpToPx(18.0F), 0);
        } else {
            holder.itemView.setPadding(UIUtil.dpToPx(18.0F), 0, UIUtil.dpToPx(18.0F), 0);
        }
        if (isHiddenTitle(newsFlash.getTitle())) {
            holder.titleView.setVisibility(View.GONE);
        } else {
            holder.titleView.setVisibility(View.VISIBLE);
            holder.titleView.setText(newsFlash.getTitle());
        }
        // Reset on every bind because a recycled holder may still hold an expanded row's unlimited
        // line count.
        holder.contentView.setMaxLines(3);
        holder.contentView.setText(newsFlash.getContent());
        holder.timeView.setText(
            DateUtils.formatTimeWithPattern(newsList.get(position).getPublishTime(),
                "HH:mm"));

        // Listeners are set again on each bind so a recycled holder drops the previous item's
        // handlers.
        holder.contentView.setOnLongClickListener(v -> copyNewsText(holder, v));

        // Read rows use the third text colour for both views. Unread rows related to the user use
        // the default colour for both. Other unread rows keep a default-coloured title with
        // third-colour content.
        if (NewsStatusCache.getInstance().markAsRead(newsFlash).isRead()) {
            holder.contentView.setTextColor(ResUtils.getColor(context, R.color.dark_third_text_color));
            holder.titleView.setTextColor(ResUtils.getColor(context, R.color.dark_third_text_color));
        } else {
            if (newsFlash.isRelationUser()) {
                holder.contentView.setTextColor(ResUtils.getColor(context, R.color.dark_default_text_color));
                holder.titleView.setTextColor(ResUtils.getColor(context, R.color.dark_default_text_color));
            } else {
                holder.contentView.setTextColor(ResUtils.getColor(context, R.color.dark_third_text_color));
                holder.titleView.setTextColor(ResUtils.getColor(context, R.color.dark_default_text_color));
            }
        }
        // The lambda captures this newsFlash, so collapsing after an expand marks this item read.
        holder.contentView.setOnClickListener(v -> toggleExpand(holder, newsFlash, v));
        // Visibility follows the raw related-stocks string and the parsed list. If either is
        // missing, the block is hidden and the delayed line update below still runs.
        if (TextUtils.isEmpty(newsFlash.getRelatedStocks()) || newsFlash.getRelationStocks() == null) {
            holder.stockInfoLayout.setVisibility(View.GONE);
        } else {
            holder.stockInfoLayout.setVisibility(View.VISIBLE);
            List<NewsBean.RelationStock> list = newsFlash.getRelationStocks();
            if (list == null) {
                return;
            }
            // A fresh tag adapter is built on each bind from the item's RelationStock list,
            // replacing the one left from a recycled row.
            TagFlowLayout tagFlowLayout =
                (TagFlowLayout) holder.stockInfoLayout.findViewById(R.id.mFlowLayout);
            tagFlowLayout.setAdapter(new SelectableListAdapter<NewsBean.RelationStock>(list) {

                // onSelected and onUnselected only pass through to the superclass.
                @Override
                public void onSelected(int position, View child) {
                    super.onSelected(position, child);
                }

                @Override
                public void onUnselected(int position, View child) {
                    super.onUnselected(position, child);
                }

                @Override
                public View createItemView(ItemViewHolder itemViewHolder, int index, NewsBean.RelationStock getRelationStock) {
                    // Each tag inflates rela_stock_item with attachToRoot false and fills in the
                    // name, code and change. Its background and text colours are taken from the
                    // change value via StockUtils.
                    LinearLayout tv = (LinearLayout) LayoutInflater.from(context)
                        .inflate(R.layout.rela_stock_item, tagFlowLayout, false);
                    TextView nameTv = (TextView) tv.findViewById(R.id.stock_name_tv);
                    TextView codeTv = (TextView) tv.findViewById(R.id.stock_code_tv);
                    TextView chgTv = (TextView) tv.findViewById(R.id.stock_chg_tv);
                    nameTv.setText(getRelationStock.getName());
                    // The change is divided by 100 before it is formatted to 2 places with a %
                    // appended, so 1234 becomes 12.34 before formatting.
                    chgTv.setText(
                        AppUtils2.formatSignedFixed(2, getRelationStock.getChg() / 100d) + "%");
                    tv.setBackgroundResource(StockUtils.getPriceBackgroundRes(
                        getRelationStock.getChg()));
                    chgTv.setTextColor(StockUtils.getPriceColor(getRelationStock.getChg()));
                    nameTv.setTextColor(StockUtils.getPriceColor(getRelationStock.getChg()));
                    // Tagged with the news item's position, not the stock's index
                    tv.setTag(getRelationStock.getMarket() + getRelationStock.getCode() + position);
                    // The code is inserted into the conmon_code_string format resource.
                    codeTv.setText(String.format(SeventDaysNewsAdapter.this.context.getResources()
                        .getString(R.string.conmon_code_string), getRelationStock.getCode()));
                    codeTv.setTextColor(StockUtils.getPriceColor(getRelationStock.getChg()));
                    return tv;
                }
            });

            // tagPosition is the tag's index inside the flow layout, not the row position.
            tagFlowLayout.setOnTagClickListener((view, tagPosition, parent) -> jumpToStockDetail(tagFlowLayout, view, tagPosition, parent));
        }
        // Heights are 0 until views are laid out. Waiting 50ms after binding lets the row and its
        // stock tags be measured before the line height is summed.
        ViewGroup.LayoutParams lineParams = holder.lineView.getLayoutParams();
        holder.contentView.postDelayed(() -> updateLineHeightLater(lineParams, holder), 50);
    }

    /**
     * Finds each child view once per inflated row so binds do not repeat the lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView contentView;

        View lineView;

        TextView timeView;

        TextView titleView;

        LinearLayout stockInfoLayout;

        View sourceView;

        public ViewHolder(View view) {
            super(view);
            contentView = view.findViewById(R.id.news_name_tv);
            lineView = view.findViewById(R.id.news_line_view);
            timeView = view.findViewById(R.id.news_time_tv);
            titleView = view.findViewById(R.id.news_title_tv);
            stockInfoLayout = view.findViewById(R.id.stock_info_ll);
            sourceView = view.findViewById(R.id.news_source_tv);
        }

    }

}
