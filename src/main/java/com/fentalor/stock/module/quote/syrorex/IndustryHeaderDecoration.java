/*
 * Draws letter section headers for a list of industries grouped by the upper-cased first pinyin
 * letter. getItemOffsets reserves a header-height gap above the first item of each section, and
 * onDraw paints the background and letter in that gap. onDrawOver paints a sticky header for the
 * section of the top visible item; when the next item starts a new section, that sticky header is
 * pushed up as the top item scrolls away. All three steps rely on isHeaderPosition and on the
 * shared industries list matching the adapter's positions.
 */
package com.fentalor.stock.module.quote.syrorex;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.monitor.api.bean.Industry;
import com.fentalor.stock.utils.ResUtils;

import java.util.List;

import app.util2.UIUtil;

public class IndustryHeaderDecoration extends RecyclerView.ItemDecoration {
    /**
     * Held by reference and not copied; positions from the RecyclerView index straight into it, so
     * it must be the very list the adapter shows, in the same order.
     */
    private List<Industry> industries;
    private Paint backgroundPaint;
    private Paint textPaint;
    private int headerHeight;
    private int textPadding;
    private Rect textBounds;

    public IndustryHeaderDecoration(Context context, List<Industry> industries) {
        this.industries = industries;
        headerHeight = UIUtil.dpToPx(57.0F); // 设置头部高度
        textPadding = UIUtil.dpToPx(18.0F); // 设置文本的padding

        textBounds = new Rect();
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(ResUtils.getColor(R.color.backgroundSecond)); // 设置背景颜色
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(UIUtil.spToPx(12.0F)); // 设置文本大小
        textPaint.setColor(context.getResources().getColor(R.color.textColorPrimary)); // 设置文本颜色
    }

    /**
     * A position starts a section when it is 0 or when its key differs from the previous item's
     * key; for keys A, A, B, positions 0 and 2 are headers. Position size (one past the end, which
     * onDrawOver asks about) and any other out-of-range position return false. Items that share a
     * key but are not next to each other get separate headers.
     */
    private boolean isHeaderPosition(int position) {
        if (position == 0) {
            return true;  // 第一个位置总是头部位置
        }

        if (position == industries.size()) {
            return false; // 超出列表范围，不是头部位置
        }

        if (position > 0 && position < industries.size()) {
            Industry prev = industries.get(position - 1);
            Industry current = industries.get(position);
            return !getSectionKey(prev).equals(getSectionKey(current));
        }

        return false;
    }


    /**
     * Upper-casing makes "a" and "A" fall into the same section.
     */
    private String getSectionKey(Industry industry) {
        return industry.getPinyinFirst().toUpperCase(); // 拼音首字母作为分组键
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only header rows get the extra top offset; every other row keeps zero offsets.
        int position = parent.getChildLayoutPosition(view);
        if (isHeaderPosition(position)) {
            outRect.top = headerHeight; // 添加偏移量给头部项目
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildLayoutPosition(child);
            // Children with no layout position (NO_POSITION, -1) are skipped, because they cannot
            // index the list.
            if (position < 0) {
                continue;
            }
            Industry industry = industries.get(position);
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();

            // The background fills exactly the gap reserved by getItemOffsets, from headerHeight
            // above the child's top down to the child's top.
            if (isHeaderPosition(position)) {
                // 绘制分组头部背景
                c.drawRect(left, child.getTop() - headerHeight, right, child.getTop(), backgroundPaint);

                // 绘制分组头部文本
                textPaint.getTextBounds(getSectionKey(industry), 0, getSectionKey(industry).length(), textBounds);
                // The baseline sits at the header top plus half the header height plus half the
                // text height, which centres the letter; for a 150 px header and 30 px text
                // bounds, that is 90 px below the header top.
                c.drawText(
                        getSectionKey(industry),
                        left + textPadding,
                        child.getTop() - headerHeight + headerHeight / 2 + textBounds.height() / 2,
                        textPaint
                );
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Assumes a LinearLayoutManager; any other layout manager would fail this cast.
        int topPosition = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        if (topPosition < 0) {
            return;
        }

        RecyclerView.ViewHolder topHolder = parent.findViewHolderForAdapterPosition(topPosition);
        if (topHolder == null) {
            return;
        }
        View topChildView = topHolder.itemView;
        Industry industry = industries.get(topPosition);

        int top = parent.getPaddingTop();
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        // When the item after the top one starts a new section, the current sticky header has to
        // give way to the next one.
        int childInContact = topPosition + 1;
        if (isHeaderPosition(childInContact)) {
            // The header's bottom is clamped to the top child's bottom, and the text is lifted by
            // headerHeight - bottom. For example, with a 150 px header and the top child's bottom
            // at 90 px, the text moves 60 px up.
            int bottom = Math.min(headerHeight, topChildView.getBottom());
            c.drawRect(left, top + topChildView.getTop() - headerHeight, right, top + bottom, backgroundPaint);

            textPaint.getTextBounds(getSectionKey(industry), 0, getSectionKey(industry).length(), textBounds);
            c.drawText(
                    getSectionKey(industry),
                    left + textPadding,
                    top + headerHeight / 2 + textBounds.height() / 2 - (headerHeight - bottom),
                    textPaint
            );
        } else {
            // Otherwise a full-height header is pinned at the list's top padding.
            c.drawRect(left, top, right, top + headerHeight, backgroundPaint);

            textPaint.getTextBounds(getSectionKey(industry), 0, getSectionKey(industry).length(), textBounds);
            c.drawText(
                    getSectionKey(industry),
                    left + textPadding,
                    top + headerHeight / 2 + textBounds.height() / 2,
                    textPaint
            );
        }
    }
}
