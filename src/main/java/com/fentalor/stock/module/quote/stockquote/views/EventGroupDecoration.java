/*
 * Draws an uppercase group title above the first item of each group in a RecyclerView. A
 * GroupProvider maps each adapter position to a group id and a title. getItemOffsets reserves a
 * 20dp gap above any item whose group id differs from the previous position's, and onDraw writes
 * the title into that gap for each visible item of that kind. Items with a negative group id get
 * neither a gap nor a title.
 */
package com.fentalor.stock.module.quote.stockquote.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.DensityUtils;
import com.fentalor.stock.utils.ResUtils;

public class EventGroupDecoration extends RecyclerView.ItemDecoration {

    private TextPaint textPaint;
    private int headerHeight;
    private int textPaddingLeft;

    private GroupProvider provider;

    /**
     * Text is 14sp and left aligned. When drawn, it is indented 16dp beyond the list's left
     * padding.
     */
    public EventGroupDecoration(Context context,  GroupProvider groupProvider) {
        context.getResources();
        this.provider = groupProvider;
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(DensityUtils.spToPx(14));
        textPaint.setColor(ResUtils.getColor(R.color.dark_default_text_color));
        textPaint.setTextAlign(Paint.Align.LEFT);

        headerHeight = DensityUtils.dpToPx(20);

        textPaddingLeft = DensityUtils.dpToPx(16);
    }

    /**
     * 是否是组中第一个位置的数据
     *
     */
    private boolean isFirstInGroup(int pos) {
        // Position 0 has no previous item, so it always starts a group.
        if (pos == 0) {
            return true;
        } else {
            // 上一个条目id
            long prevGroupId = provider.getGroupId(pos - 1);
            // 获取当前条目id
            long groupId = provider.getGroupId(pos);
            return prevGroupId != groupId;
        }
    }

    /**
     * 为每个Item设置偏移量
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int pos = parent.getChildAdapterPosition(view);
        Log.i("SectionDecoration", "getItemOffsets：" + pos);
        //分组 id < 0 时跳过
        if (provider.getGroupId(pos) < 0) {
            // A negative id keeps the offsets the default call set, so no header gap is reserved
            // for this item.
            return;
        }

        if (pos == 0 || isFirstInGroup(pos)) {
            //这部分是重点：如果是某一组的第一个Item，则将偏移量设置为分类栏的高度，从而确保该Item顶部的空白区域用于绘制分类栏
            outRect.top = headerHeight;
        } else {
            outRect.top = 0;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // 分类栏分级标题的x坐标
        int dx = parent.getPaddingLeft() + textPaddingLeft;


        for (int i = 0, size = parent.getChildCount(); i < size; i++) {
            View child = parent.getChildAt(i);
            // 当前子View对应的数据位置
            int pos = parent.getChildAdapterPosition(child);
            long groupId = provider.getGroupId(pos);
            //分组 id < 0 时跳过
            if (groupId < 0) {
                continue;
            }

            // 分组标题
            String textLine = provider.getGroupTitle(pos).toUpperCase();

            if (pos == 0 || isFirstInGroup(pos)) {
                /**
                 * 在上边判断如果是同一组的，则不绘制 避免重复绘制
                 */
                // 分组标题的y坐标 就是该条目的顶部
                int diyY = child.getTop();
                c.drawText(textLine,dx,diyY,textPaint);
            }

        }

    }

    /**
     * Supplies group data by adapter position. Both methods are called for each visible item on
     * layout and draw passes, and equal ids on neighbouring positions put those positions in one
     * group.
     */
    public interface GroupProvider{
        /**
         * 获取当前item对应的 分组 id
         * @param pos item position
         * @return group id. id < 0, means skip draw
         */
        long getGroupId(int pos);

        String getGroupTitle(int pos);

    }
}
