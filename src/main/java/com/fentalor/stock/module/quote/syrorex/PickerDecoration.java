/*
 * Spaces picker elements laid out in a grid and separates group rows. getItemOffsets gives
 * elements a 12dp outer margin on the span-0 column's left and the span-2 column's right, 6dp on
 * each side for any other span, and 12dp below every element. Group rows get a 6dp gap above them
 * unless they are first. onDraw fills the gaps above group rows with backgroundMain. The items
 * list is held by reference, and adapter positions index it directly.
 */
package com.fentalor.stock.module.quote.syrorex;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.ResUtils;

import java.util.List;

import picker.PickerGroupBean;
import picker.PickerElementBean;

import app.util2.UIUtil;

public class PickerDecoration extends RecyclerView.ItemDecoration {
    private final Rect bounds = new Rect();
    /**
     * Height of the gap above each group row, both as an offset and as the painted band.
     */
    private final int spacing = UIUtil.dpToPx(6.0F);
    private final Paint backgroundPaint = new Paint();
    private List<Object> items;

    public PickerDecoration(List<Object> items) {
        this.items = items;
        backgroundPaint.setColor(ResUtils.getColor(R.color.backgroundMain));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // 获取当前项的位置
        int position = parent.getChildAdapterPosition(view);

        // 验证 position 的有效性
        if (position < 0 || position >= items.size()) {
            return;
        }

        if (items.get(position) instanceof PickerElementBean) {
            // 如果当前项是 PickerElementBean 类型的元素
            GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();
            int spanIndex = layoutParams.getSpanIndex();

            // With three spans, for example, span 0 gets 12dp on the left, span 2 gets 12dp on the
            // right and span 1 gets 6dp on each side.
            if (spanIndex == 2) {
                // 这是一个右侧的元素
                outRect.set(0, 0, UIUtil.dpToPx(12.0F), UIUtil.dpToPx(12.0F));
            } else if (spanIndex == 0) {
                // 这是一个左侧的元素
                outRect.set(UIUtil.dpToPx(12.0F), 0, 0, UIUtil.dpToPx(12.0F));
            } else {
                // 中间的项
                outRect.set(UIUtil.dpToPx(6.0F), 0, UIUtil.dpToPx(6.0F), UIUtil.dpToPx(12.0F));
            }
        } else if (items.get(position) instanceof PickerGroupBean) {
            // 如果当前项是 PickerGroupBean 类型的元素
            outRect.set(0, position == 0 ? 0 : spacing, 0, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // 保存 Canvas 状态
        c.save();

        // 获取父布局的宽度
        int width = parent.getWidth();

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // Position 0 is skipped, matching getItemOffsets, which gives the first row no top
            // gap.
            if (position > 0 && position < items.size()) {
                if (!(items.get(position) instanceof PickerElementBean)) {
                    // 获取子项的边界并考虑到 translation 值
                    parent.getDecoratedBoundsWithMargins(child, bounds);
                    int top = bounds.top + Math.round(child.getTranslationY());

                    // 绘制分组间距背景
                    c.drawRect(0, top + spacing, width, top, backgroundPaint);
                }
            }
        }

        // 恢复 Canvas 状态
        c.restore();
    }

}
