/*
 * Turns raw touches on a RecyclerView of stock rows into item clicks, long presses, taps on
 * sub-areas and a drag notice for the given listener. Each event passes through
 * onInterceptTouchEvent, which records the down point, reports moves past the system touch slop,
 * then feeds a GestureDetector. The detector's callbacks find the row under the finger and ask the
 * adapter, which must be an OptStockAdapter, whether it is the add row, choosing the callback from
 * that and from which child view holds the tap. If the listener is null no detector is built, so
 * no clicks are reported.
 */
package com.fentalor.stock.module.quote.optional.util;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.optional.adapter.OptStockAdapter;

public class RecyclerClickListener implements RecyclerView.OnItemTouchListener {

    private GestureDetector gestureDetector;
    private RecyclerClickListener.OnItemActionListener listener;
    /**
     * Raw screen coordinates of the last ACTION_DOWN, used as the origin for the slop test on
     * later moves.
     */
    private float downX, downY;
    /**
     * Scaled touch slop in pixels for this context's display.
     */
    private double touchSlop;

    public interface OnItemActionListener {
        /**
         * 单击事件
         */
        void onItemClick(View view, int position);

        /**
         * 长按事件
         */
        void onItemLongPress(View view, int position);

        /**
         * 触摸事件
         */
        void onTouchSlopExceeded();

        /**
         * Index点击事件
         */
        void onIndexClick();

        /**
         * 添加view + 点击事件
         */
        void onAddStockClick();

        /**
         * 添加图片 + 点击事件
         */
        void onAddPicClick();
    }


    public RecyclerClickListener(Context context, final RecyclerView recyclerView, RecyclerClickListener.OnItemActionListener onItemActionListener) {
        this.listener = onItemActionListener;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        if (listener != null) {
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public void onLongPress(MotionEvent e) {
                    View childViewUnder = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (childViewUnder != null) {
                        // Adapter position, not layout position, is used here and is checked
                        // against NO_POSITION and the item count before the adapter is asked about
                        // it.
                        int childAdapterPosition = recyclerView.getChildAdapterPosition(childViewUnder);
                        if (childAdapterPosition != RecyclerView.NO_POSITION) {
                            int adapterCount = recyclerView.getAdapter().getItemCount();
                            if (childAdapterPosition < adapterCount) {
                                //如果不是 添加的条目
                                if (!((OptStockAdapter) recyclerView.getAdapter()).isAddItem(childAdapterPosition)) {
                                    if (listener != null) {
                                        listener.onItemLongPress(childViewUnder, childAdapterPosition);
                                    }
                                }
                            }
                        }
                    }
                }

                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    View childViewUnder = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (childViewUnder != null && listener != null) {
                        // Unlike the long-press path, this uses the layout position and skips the
                        // NO_POSITION and count checks before calling isAddItem.
                        int childLayoutPosition = recyclerView.getChildLayoutPosition(childViewUnder);
                        //如果不是 添加的条目
                        if (!((OptStockAdapter) recyclerView.getAdapter()).isAddItem(childLayoutPosition)) {
                            View indexView = childViewUnder.findViewById(R.id.tv_index);
                            // A tap inside tv_index wins over the whole-row click, so a row with
                            // an index view reports only onIndexClick for taps on it.
                            if (indexView != null && isInsideView(childViewUnder, indexView, e)) {
                                listener.onIndexClick();
                            } else {
                                listener.onItemClick(childViewUnder, childLayoutPosition);
                            }
                            return true;
                        } else {
                            //是添加的条目
                            //添加自选股票
                            View layout_add_stock = childViewUnder.findViewById(R.id.layout_add_stock);
                            if (layout_add_stock != null && isInsideView(childViewUnder, layout_add_stock, e)) {
                                //判断是否再layout_add_stock的区域
                                listener.onAddStockClick();
                                return true;
                            } else {
                                //添加用户上传的图片
                                View layout_add_pic = childViewUnder.findViewById(R.id.layout_add_pic);
                                if (layout_add_pic != null && isInsideView(childViewUnder, layout_add_pic, e)) {
                                    listener.onAddPicClick();
                                    return true;
                                }
                                // A tap on the add row outside both add areas is not consumed.
                                return false;
                            }

                        }
                    }
                    return false;
                }
            });
        }
    }


    /**
     * Walks from the child up to root, summing each view's top and left offsets, then adds root's
     * own offset, giving the child's box in the coordinates of the event, which here are relative
     * to the RecyclerView. Example: child top 10 in a parent at top 20 inside a root at top 100
     * gives rx 130, so the vertical range is 130 to 130 plus the child's height. Despite their
     * names, x holds vertical and y horizontal offsets.
     */
    private boolean isInsideView(View root, View view, MotionEvent event) {
        int x = view.getTop();
        int y = view.getLeft();
        View parent = view;
        while (parent.getParent() != null && parent.getParent() != root) {
            parent = (View) parent.getParent();
            x += parent.getTop();
            y += parent.getLeft();
        }
        int rx = x + root.getTop();
        int ry = y + root.getLeft();
        return isPointInRect(rx, rx + view.getHeight(), ry, ry + view.getWidth(), event.getX(), event.getY());
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

        int action = e.getAction();
        // An event whose action equals this constant is rewritten to ACTION_CANCEL before the
        // switch and before it reaches the detector.
        if (e.getAction() == 150994943) {
            action = MotionEvent.ACTION_CANCEL;
            e.setAction(action);
        }
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downX = e.getRawX();
                downY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Squaring both sides is the same as comparing each axis distance with the slop;
                // with slop 8, a move of 9 pixels gives 81 against 64 and fires. It fires again on
                // every later move past the slop.
                if (Math.pow(Math.abs(e.getRawX() - downX), 2) >= (touchSlop * touchSlop) || Math.pow(Math.abs(e.getRawY() - downY), 2) >= (touchSlop * touchSlop)) {
                    if (listener != null) {
                        listener.onTouchSlopExceeded();
                    }
                }
                break;
        }
        // Returning true intercepts the rest of the gesture, which then goes to the empty
        // onTouchEvent instead of the child views.
        return gestureDetector != null && gestureDetector.onTouchEvent(e);
    }


    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    /**
     * Edges are inclusive, so a point exactly on the border counts as inside.
     */
    private boolean isPointInRect(int top, int bottom, int left, int right, float x, float y) {
        return y <= bottom && y >= top && x >= left && x <= right;
    }
}
