/*
 * RecyclerView decoration that groups country areas by the upper-case first letter of each index
 * name's pinyin. It leaves a gap above the first item of each group and paints the letter there.
 * It also pins the letter of the first visible item's group at the top and pushes it up as the
 * next group's header arrives. Adapter positions index countryAreas directly, and onDrawOver needs
 * a LinearLayoutManager.
 */
package com.fentalor.stock.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.ResUtils;
import com.yx.basic.model.http.api.user.response.CountryAreaResponse.CountryArea;

import java.util.List;

import helpers.PinyinUtils;
import app.util2.UIUtil;

public class StickHeaderDecoration extends RecyclerView.ItemDecoration {
    private int headerHeight;
    private int textPadding;
    private Rect textBounds;
    private Paint textPaint;
    private Paint backgroundPaint;
    private List<CountryArea> countryAreas;

    public StickHeaderDecoration(Context context, List<CountryArea> countryAreas) {
        this.countryAreas = countryAreas;
        headerHeight = UIUtil.dpToPx(57);
        this.textPadding = UIUtil.dpToPx(18);
        this.textBounds = new Rect();
        this.backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.backgroundPaint.setColor(ResUtils.getColor(R.color.mainBackground));
        this.textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.textPaint.setTextSize(UIUtil.spToPx(12));
        this.textPaint.setColor(context.getResources().getColor(R.color.textColorPrimary));
    }

    /**
     * Position 0 always starts a group, and a later position starts one when its letter differs
     * from the previous one's, so letters A, A, B make headers at 0 and 2. Position size, reached
     * when onDrawOver looks past the last item, returns false, as do negative positions.
     */
    private boolean isHeaderPosition(int position){
        if (position == 0){
            return true;
        }
        if(position == countryAreas.size()){
            return false;
        }

        if(position>0 && position<countryAreas.size()){
            return !indexLetter(countryAreas.get(position - 1)).equals(indexLetter(countryAreas.get(position)));
        }else{
            return false;
        }
    }
    private String indexLetter(CountryArea area){
        return PinyinUtils.toPinyin(area.getIndexName()).substring(0, 1).toUpperCase();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Reserves headerHeight above each header item for onDraw to fill.
        int position = parent.getChildLayoutPosition(view);
        if (isHeaderPosition(position)) {
            outRect.top = headerHeight;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = parent.getChildAt(i);
            int position = parent.getChildLayoutPosition(view);
            if (isHeaderPosition(position)){
                CountryArea area = countryAreas.get(position);
                int left = parent.getPaddingLeft();
                int right = parent.getWidth() - parent.getPaddingRight();
                c.drawRect(left, view.getTop() - headerHeight, right, view.getTop(), backgroundPaint);
                textPaint.getTextBounds(indexLetter(area), 0, indexLetter(area).length(), textBounds);
                // The baseline sits at the gap's midpoint plus half the text height. A 171 px gap
                // above a child at 300 starts at 129, so with 24 px text the baseline is 129 + 85
                // + 12 = 226.
                c.drawText(indexLetter(area), left + textPadding, view.getTop() - headerHeight + headerHeight / 2 + textBounds.height() / 2, textPaint);
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        int position = layoutManager.findFirstVisibleItemPosition();
        if (position < 0){
            return;
        }
        RecyclerView.ViewHolder holder = parent.findViewHolderForAdapterPosition(position);
        if (holder == null){
            return;
        }
        View view = holder.itemView;
        CountryArea area = countryAreas.get(position);
        int top = parent.getPaddingTop();
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        // When the next item starts a new group, the pinned header is pushed up once the first
        // item's bottom rises above headerHeight. With headerHeight 171 and bottom 100,
        // shownHeight is 100 and the text moves up 71 px. Otherwise the full header stays at the
        // top padding.
        if (isHeaderPosition(position + 1)) {
            int shownHeight = Math.min(headerHeight, view.getBottom());
            c.drawRect(left, top + view.getTop() - headerHeight, right,top + shownHeight, backgroundPaint);
            textPaint.getTextBounds(indexLetter(area), 0, indexLetter(area).length(), textBounds);
            c.drawText(indexLetter(area), left + textPadding, headerHeight / 2 + textBounds.height() / 2 - (headerHeight - shownHeight) + top, textPaint);
        }else{
            c.drawRect(left, top, right, headerHeight + top, backgroundPaint);
            textPaint.getTextBounds(indexLetter(area), 0, indexLetter(area).length(), textBounds);
            c.drawText(indexLetter(area), left + textPadding, headerHeight / 2 + textBounds.height() / 2 + top, textPaint);
        }
    }
}
