/*
 * Lays out label/value cells in a fixed number of equal-width columns. An optional divider line
 * sits on top, and a vertical container below the grid holds two-sided rows. Cells are added by
 * position in order; position p goes to row p / columnCount and column p % columnCount. Setters
 * address a cell by position, or by row and column turned into row * columnCount + col. Positions
 * inside the grid update a HandicapItemView, and positions past the grid's capacity reach the row
 * views in rowContainer. Styling read from XML attributes is applied to each cell when it is
 * created.
 */
package com.fentalor.stock.module.quote.stockquote.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.FontRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.ResUtils;

import app.util2.UIUtil;

public class HandicapView extends LinearLayout {

    static final String TAG = HandicapView.class.getSimpleName();

    private GridLayout gridLayout;
    private LinearLayout rowContainer;
    private int columnCount;
    private int itemHeight;
    private int marginTop;
    private int marginLeft;
    private boolean showDivider;
    private int labelTextSize;
    private int valueTextSize;
    private int labelGravity;
    private int valueGravity;
    private int labelColor;
    private int labelPadding;
    private int valuePadding;
    private int quoteType;
    @FontRes
    private int fontRes;
    private int titleTextSize;

    public HandicapView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HandicapView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        // Attributes are read by index from the HandicapView styleable, each with a default. The
        // array is recycled in finally, so it is released even if a read throws.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HandicapView, defStyleAttr, 0);
        try {
            columnCount = a.getInteger(0, 3);
            marginTop = a.getDimensionPixelSize(10, UIUtil.dpToPx(8));
            marginLeft = a.getDimensionPixelSize(9, UIUtil.dpToPx(16));
            showDivider = a.getBoolean(1, true);
            itemHeight = a.getLayoutDimension(2, UIUtil.dpToPx(18));
            labelTextSize = a.getDimensionPixelSize(8, ViewGroup.LayoutParams.WRAP_CONTENT);
            valueTextSize = a.getDimensionPixelSize(3, UIUtil.dpToPx(2));
            labelGravity = a.getInt(7, Gravity.START | Gravity.CENTER_VERTICAL);
            valueGravity = a.getInt(11, Gravity.END | Gravity.CENTER_VERTICAL);
            labelColor = ResUtils.getColor(getContext(), a.getResourceId(5, R.color.dark_second_text_color));
            labelPadding = a.getDimensionPixelSize(6, UIUtil.spToPx(12));
            valuePadding = a.getDimensionPixelOffset(4, -1);
            fontRes = a.getResourceId(13, 0);
            titleTextSize = a.getDimensionPixelSize(15, UIUtil.spToPx(14));
        } finally {
            a.recycle();
        }
        // Child views are built only after every attribute field is set, since the divider depends
        // on showDivider.
        initViews(context);
    }


    private void initViews(Context context) {
        // The divider is a full-width line one divider_height tall, added first so it sits above
        // the grid.
        if (showDivider) {
            View view = new View(context);
            view.setBackgroundColor(ContextCompat.getColor(context, R.color.dark_default_text_color));
            addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    context.getResources().getDimensionPixelSize(R.dimen.divider_height)));
        }
        gridLayout = new GridLayout(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(gridLayout, lp);

        rowContainer = new LinearLayout(context);
        rowContainer.setOrientation(VERTICAL);
        addView(rowContainer, lp);
    }

    /**
     * Capacity of both containers: grid rows times grid columns, plus
     * DualLabelValueView.getItemCount() cells for each row view in rowContainer.
     * setCellTextAndColor only writes positions below this bound.
     */
    private int getMaxItemCount() {
        return gridLayout.getColumnCount() * gridLayout.getRowCount() +
                DualLabelValueView.getItemCount() * rowContainer.getChildCount();
    }

    /**
     * A count of zero or less is ignored. Otherwise all cells and rows are removed, because
     * existing cells keep row and column specs computed from the old count.
     */
    public void setColumnCount(int columnCount) {
        if (columnCount > 0) {
            gridLayout.removeAllViews();
            rowContainer.removeAllViews();
            this.columnCount = columnCount;
            gridLayout.setColumnCount(columnCount);
        }
    }

    /**
     * 返回列数
     */
    public int getColumnCount() {
        return columnCount;
    }

    /**
     * 添加Item
     *
     * @param label item标签
     */
    public void addCell(@NonNull String label) {
        addClickableCell(label, null);
    }

    public void addCellRes(@StringRes int labelRes) {
        String label = getContext().getString(labelRes);
        addCell(label);
    }

    /**
     * 添加可以点击的item
     */
    public void addClickableCell(@NonNull String label, View.OnClickListener listener) {
        // The next free grid position is the current child count, so cells fill row by row in call
        // order; with 3 columns the fifth cell goes to row 1, column 1.
        addCellView(label, gridLayout.getChildCount(), false, listener);
    }

    public void addCheckableCell(@NonNull String label, boolean checkable, View.OnClickListener listener) {
        addCellView(label, gridLayout.getChildCount(), checkable, listener);
    }

    /**
     * 添加空白的cell
     */
    public void addEmptyCell() {
        // A blank cell is created at the next free position and its value is then set to an empty
        // string.
        int pos = gridLayout.getChildCount();
        addLabelCell("", pos);
        setCellText(pos, null, "");
    }

    /**
     * Unlike getMaxItemCount, this counts the grid cells actually added rather than the grid's
     * capacity.
     */
    public int getItemCount() {
        return gridLayout.getChildCount() +
                (DualLabelValueView.getItemCount() * rowContainer.getChildCount());
    }

    private void addLabelCell(@NonNull String label, int pos) {
        addCellView(label, pos, false, null);
    }


    private void addCellView(@NonNull String label, int pos, boolean checkable, View.OnClickListener listener) {
        HandicapItemView cv = new HandicapItemView(getContext());
        // Row weight 0 and column weight 1, together with width 0 and FILL_HORIZONTAL, split the
        // row width evenly across columns while each row keeps itemHeight.
        GridLayout.Spec rowSpec = GridLayout.spec(pos / columnCount, 0f);
        GridLayout.Spec columnSpec = GridLayout.spec(pos % columnCount, 1f);
        GridLayout.LayoutParams lpv = new GridLayout.LayoutParams(rowSpec, columnSpec);
        lpv.height = itemHeight;
        lpv.width = 0;
        lpv.setGravity(Gravity.FILL_HORIZONTAL);
        lpv.topMargin = marginTop;
        // Only cells in the first column lack a left margin, so the gap appears between columns
        // but not at the left edge.
        if (pos % columnCount != 0) lpv.leftMargin = marginLeft;
        cv.setLabelClickListener(label, checkable, listener);
        cv.setLabelStyle(labelColor, labelPadding, valuePadding);
        cv.setLabelLayout(labelTextSize, itemHeight, labelGravity);
        cv.setValueLayout(itemHeight, valueTextSize, valueGravity);
        cv.setValueTextSize(titleTextSize, fontRes);
        gridLayout.addView(cv, lpv);
    }

    public void setCellLabelRes(int row, int col, @StringRes int labelRes) {
        String label = getContext().getString(labelRes);
        setCellLabel(row, col, label);
    }

    public void setCellLabel(int row, int col, String label) {
        setCellLabelAndValue(row, col, label, null, 0);
    }

    private void setCellText(int pos, String label, String value) {
        setCellTextAndColor(pos, label, value, 0);
    }

    public void setCellVisibilityAt(int row, int col, int visibility) {
        setCellVisibility(row * columnCount + col, visibility);
    }

    private void setCellVisibility(int pos, int visibility) {
        // Positions beyond the grid's children are ignored, so visibility changes never reach
        // rowContainer rows.
        if (pos < gridLayout.getChildCount()) {
            HandicapItemView cv = (HandicapItemView) gridLayout.getChildAt(pos);
            cv.setVisibility(visibility);
        }
    }

    /**
     * 根据行、列来设置文本
     */
    public void setCellValue(int row, int col, String value) {
        // Example: with 3 columns, row 2 column 1 is position 7.
        int pos = row * columnCount + col;
        setCellValueAtPos(pos, value);
    }

    public void setCellValueAtPos(int pos, String value) {
        setCellValueAt(pos, value, 0);
    }

    public void setCellValueAt(int pos, String value, @ColorInt int color) {
        setCellTextAndColor(pos, null, value, color);
    }

    public void setCellValueWithColor(int row, int col, String value, @ColorInt int color) {
        setCellLabelAndValue(row, col, null, value, color);
    }

    /**
     * 根据位置设置文本
     *
     * @param color 字体颜色
     */
    private void setCellTextAndColor(int pos, String label, String value, @ColorInt int color) {
        /**
         * 由于预放置一些固定位置，所以先处理有位置的，再处理没有位置的
         * 优先顺序：GridLayout > RowContainer
         */
        if (pos < gridLayout.getChildCount()) { // from grid layout
            HandicapItemView cv = (HandicapItemView) gridLayout.getChildAt(pos);
            cv.setLabel(label);
            cv.setValueWithColor(value, color);
        } else if (pos >= gridLayout.getRowCount() * gridLayout.getColumnCount()
                && pos < getMaxItemCount()) { // from row container
            // The offset past the grid capacity picks the row view and the side. Example: with a
            // grid of 2 rows by 2 columns, pos 6 gives i = 2, row 1, col 0, which sets the left
            // texts of the second row view. Positions at or beyond the grid's child count but
            // below its capacity match neither branch and change nothing.
            int i = pos - gridLayout.getRowCount() * gridLayout.getColumnCount();
            int row = i / gridLayout.getColumnCount();
            DualLabelValueView lvv = (DualLabelValueView) rowContainer.getChildAt(row);
            int col = i % columnCount;
            // Column 0 writes the left label and value; any other column writes the right pair.
            // This branch sets only the texts.
            if (col == 0) {
                lvv.setLabelLeftText(label);
                lvv.setValueLeftText(value);
            } else {
                lvv.setLabelRightText(label);
                lvv.setValueRightText(value);
            }
        }
    }


    /**
     * 根据行、列设置标签和值
     */
    public void setCellLabelAndValue(int row, int col, String label, String value, @ColorInt int color) {
        int pos = row * columnCount + col;
        setCellTextAndColor(pos, label, value, color);
    }

    /**
     * 获取quoteType
     */
    public int getQuoteType() {
        return quoteType;
    }

    public void setQuoteType(int quoteType) {
        this.quoteType = quoteType;
    }


    public void setItemSpacing(int itemHeight, int topMargin) {
        // Nothing changes when both values match the current ones. Otherwise each existing grid
        // cell gets the new height and top margin, and cells added later use them too.
        if (this.itemHeight == itemHeight && this.marginTop == topMargin) return;
        this.itemHeight = itemHeight;
        this.marginTop = topMargin;
        for (int i = 0, size = gridLayout.getChildCount(); i < size; i++) {
            View child = gridLayout.getChildAt(i);
            GridLayout.LayoutParams lp = (GridLayout.LayoutParams) child.getLayoutParams();
            lp.height = this.itemHeight;
            lp.topMargin = this.marginTop;
            child.setLayoutParams(lp);
        }
    }

    /**
     * Unlike setItemSpacing, this only affects cells added afterwards, because existing layout
     * params are left as they are.
     */
    public void setItemHeight(int itemHeight) {
        this.itemHeight = itemHeight;
    }

    /**
     * Like setItemHeight, this applies only to cells added after the call.
     */
    public void setMarginTop(int marginTop) {
        this.marginTop = marginTop;
    }
}
