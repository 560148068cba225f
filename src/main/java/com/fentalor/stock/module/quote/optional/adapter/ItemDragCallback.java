package com.fentalor.stock.module.quote.optional.adapter;

import android.graphics.Canvas;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.fentalor.stock.R;
import com.yx.basic.common.SingleManager;
import com.yx.basic.utils.log.AppLogger;

public class ItemDragCallback extends ItemTouchHelper.Callback {
    private boolean hasMoved;
    private boolean dragEnded;
    private OptStockAdapter adapter;
    private DragListener dragListener;

    public ItemDragCallback(DragListener dragListener) {
        this.dragListener = dragListener;
    }

    /**
     * 是否同市场
     */
    private boolean isSameMarket(String market1, String market2) {
        // Shenzhen ("sz") and Shanghai ("sh") count as one market, so an item can be dragged
        // across them; any other pair must match exactly, and two nulls also match.
        boolean isShenzhenShanghaiPair = ("sz".equals(market1) && "sh".equals(market2)) || ("sh".equals(market1) && "sz".equals(market2));
        if (isShenzhenShanghaiPair) {
            return true;
        }
        return TextUtils.equals(market1, market2);
    }

    /**
     * Called when the ViewHolder swiped or dragged by the ItemTouchHelper is
     * changed.
     * <p>
     * If you override this method, you should call super.
     *
     * @param viewHolder  The ViewHolder that is being dragged.
     * @param actionState One of {@link ItemTouchHelper#ACTION_STATE_SWIPE} or
     *                    {@link ItemTouchHelper#ACTION_STATE_DRAG}.
     */
    @Override
    public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // Any non-idle state (drag or swipe) highlights the card and scales it to 102%; clearView
        // restores the plain background and 100% scale.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            if (viewHolder instanceof OptStockAdapter.StockViewHolder) {
                ((OptStockAdapter.StockViewHolder) viewHolder).cardView.setBackgroundResource(R.drawable.bg_opt_stock_pressed);
                viewHolder.itemView.animate().scaleX(1.02f).scaleY(1.02f).setDuration(100).start();
            }
        } else {
            if (dragListener != null) {
                dragListener.onDragIdle();
            }
        }
    }

    /**
     * Called by the ItemTouchHelper when the user interaction with an element is over and it
     * also completed its animation.
     * <p>
     * This is a good place to clear all changes on the View that was done in
     * {@link #onSelectedChanged(RecyclerView.ViewHolder, int)},
     * {@link #onChildDraw(Canvas, RecyclerView, RecyclerView.ViewHolder, float, float, int, boolean)} or
     * {@link #onChildDrawOver(Canvas, RecyclerView, ViewHolder, float, float, int, boolean)}.
     *
     * @param recyclerView The RecyclerView which is controlled by the ItemTouchHelper.
     * @param viewHolder   The View that was interacted by the user.
     */
    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        AppLogger.logDebug("dragCallBack", "clearView");
        // Set before the listener call so that the onChildDrawOver frame that follows the drag's
        // end does not report "dragging" again.
        dragEnded = true;
        if (dragListener != null) {
            // Sends 2 instead of 1 when at least one onMove reordered rows during this drag.
            dragListener.onDragStateChanged(hasMoved ? 2 : 1);
        }
        // Reset after notifying, so the next drag starts as unmoved.
        hasMoved = false;
        if (viewHolder instanceof OptStockAdapter.StockViewHolder) {
            ((OptStockAdapter.StockViewHolder) viewHolder).cardView.setBackgroundResource(R.drawable.bg_opt_stock);
            viewHolder.itemView.animate().scaleX(1f).scaleY(1f).setDuration(100).start();
        }
    }

    /**
     * 选中进入拖拽状态
     */
    @Override
    public void onChildDrawOver(@NonNull Canvas c, @NonNull RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDrawOver(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        AppLogger.logDebug("dragCallBack", "onChildDrawOver " + actionState);
        // Runs on every drawn frame, so listeners get state 0 repeatedly during a drag. It is
        // skipped once, on the first frame after clearView.
        if (dragListener != null && !dragEnded) {
            dragListener.onDragStateChanged(0);
        }
        dragEnded = false;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        // Rows of different view types never swap places.
        if (viewHolder.getItemViewType() != target.getItemViewType()) {
            return false;
        }
        int fromPosition = viewHolder.getAdapterPosition();
        int toPosition = target.getAdapterPosition();
        RecyclerView.Adapter recyclerAdapter = recyclerView.getAdapter();
        if (recyclerAdapter instanceof OptStockAdapter) {
            adapter = (OptStockAdapter) recyclerAdapter;
            // When the list is grouped by market, a drop onto another market's row is rejected and
            // the listener is told. Otherwise an accepted target also reports idle.
            if (SingleManager.getOptStockManager().isSortEnabled()) {
                String flag1 = adapter.getStock(fromPosition).getMarket();
                String flag2 = adapter.getStock(toPosition).getMarket();
                if (!isSameMarket(flag1, flag2)) {
                    if (dragListener != null) {
                        dragListener.onDragRejected();
                    }
                    return false;
                }
            }
            if (dragListener != null) {
                dragListener.onDragIdle();
            }
        }
        // Hovering over the row's own position is not a move and does not set hasMoved.
        if (fromPosition != toPosition) {
            hasMoved = true;
            this.adapter.moveItem(fromPosition, toPosition);
            return true;
        }
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

    }

    /**
     * Should return a composite flag which defines the enabled move directions in each state
     * (idle, swiping, dragging).
     * <p>
     * Instead of composing this flag manually, you can use {@link #makeMovementFlags(int, int)}
     * or {@link #makeFlag(int, int)}.
     * <p>
     * This flag is composed of 3 sets of 8 bits, where first 8 bits are for IDLE state, next
     * 8 bits are for SWIPE state and third 8 bits are for DRAG state.
     * Each 8 bit sections can be constructed by simply OR'ing direction flags defined in
     * {@link ItemTouchHelper}.
     * <p>
     * For example, if you want it to allow swiping LEFT and RIGHT but only allow starting to swipe
     * by swiping RIGHT, you can return:
     * <pre>
     *      makeFlag(ACTION_STATE_IDLE, RIGHT) | makeFlag(ACTION_STATE_SWIPE, LEFT | RIGHT);
     * </pre>
     * This means, allow right movement while IDLE and allow right and left movement while swiping.
     *
     * @param recyclerView The RecyclerView to which ItemTouchHelper is attached to.
     * @param viewHolder   The ViewHolder for which the movement information is necessary.
     * @return flags specifying which movements are allowed on this ViewHolder.
     * @see #makeMovementFlags(int, int)
     * @see #makeFlag(int, int)
     */
    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // View type 1 rows can never be dragged.
        if (viewHolder.getItemViewType() == 1) {
            return 0;
        }
        if (dragListener != null && !dragListener.canDrag()) {
            return 0;
        }
        // Lists drag vertically only. Grid layouts also allow horizontal drags. Swipe flags are 0,
        // so onSwiped is never reached.
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager || manager instanceof StaggeredGridLayoutManager) {
            dragFlags |= ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        }
        return makeMovementFlags(dragFlags, 0);
    }

    public interface DragListener {
        void onDragStateChanged(int state);//0 拖动中，1拖动结束 2 数据更新

        void onDragIdle();

        void onDragRejected();

        boolean canDrag();
    }
}
