/*
 * Decides whether a touch point allows scrolling by walking down the view tree. isPointInChild
 * maps a point into a child's coordinates, and the two recursive checks shift the shared PointF
 * into the hit child, recurse, then shift it back. canScrollDown and canScrollUp wrap
 * View.canScrollVertically(1) and (-1).
 */
package app.ui.scroll;

import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

public class ScrollChecker {




    public static boolean canScrollDown(@NonNull View view) {
        return view.canScrollVertically(1);
    }

    public static boolean canScrollAtPoint(@NonNull View v, PointF point) {
        // A visible view on the path that can still scroll up ends the walk with false.
        if (ScrollChecker.canScrollUp(v) && v.getVisibility()==View.VISIBLE) {
            return false;
        }

        if (v instanceof ViewGroup && point != null) {
            ViewGroup vg = (ViewGroup) v;
            int childCount = vg.getChildCount();

            PointF offset = new PointF();
            // Scanning from the last child down lets the child drawn on top win where children
            // overlap.
            for (int i = childCount; i > 0; i--) {
                View child = vg.getChildAt(i - 1);
                boolean inRange = isPointInChild(vg, child, point.x, point.y, offset);
                if (inRange) {
                    // point belongs to the caller, so the offset added here is undone after the
                    // recursion.
                    point.offset(offset.x, offset.y);

                    boolean res = canScrollAtPoint(child, point);

                    point.offset(-offset.x, -offset.y);
                    return res;
                }
            }
        }


        return true;
    }
    public static boolean isPointInChild(@NonNull View parent, @NonNull View child, float x, float y, PointF offset) {
        if (child.getVisibility() != View.VISIBLE) {
            return false;
        }

        float[] point = new float[] {x, y};

        // Adds the parent's scroll and subtracts the child's position: x 150, scrollX 0 and child
        // left 100 give a local x of 50, so offset.x becomes -100.
        point[0] += parent.getScrollX() - child.getLeft();
        point[1] += parent.getScrollY() - child.getTop();

        boolean inChild = point[0] >= 0 &&
                point[1] >= 0 &&
                point[0] < child.getWidth() &&
                point[1] < child.getHeight();

        if (inChild && offset != null) {
            offset.set(point[0] - x, point[1] - y);
        }

        return inChild;
    }


    public static boolean canScrollAtPointInclusive(@NonNull View v, PointF point, boolean inclusive) {
        if (ScrollChecker.canScrollDown(v) && v.getVisibility()==View.VISIBLE) {
            return false;
        }

        if (v instanceof ViewGroup && point != null && !ScrollViewUtil.isScrollableView(v)) {
            ViewGroup vg = (ViewGroup) v;
            int childCount = vg.getChildCount();
            PointF offset = new PointF();
            for (int i = 0; i < childCount; i++) {
                View child = vg.getChildAt(i);
                boolean inRange = isPointInChild(vg, child, point.x, point.y, offset);
                if (inRange) {
                    point.offset(offset.x, offset.y);

                    boolean res = canScrollAtPointInclusive(child, point, inclusive);

                    point.offset(-offset.x, -offset.y);
                    return res;
                }
            }
        }


        // With inclusive true, any path that reaches here succeeds; otherwise the deepest view
        // reached must be able to scroll up.
        return inclusive || canScrollUp(v);
    }


    public static boolean canScrollUp(@NonNull View view) {
        return view.canScrollVertically(-1);
    }

}
