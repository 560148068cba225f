package scroll;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class ScrollUtils {

    /**
     * The largest horizontal room (content width minus view width) among the views with id
     * viewId in the list's rows, 0 when there are none.
     */
    public static int computeMaxOffset(RecyclerView recyclerView, int viewId) {
        int max = 0;
        for (int i = 0; recyclerView != null && i < recyclerView.getChildCount(); i++) {
            View view = recyclerView.getChildAt(i).findViewById(viewId);
            if (view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0) {
                max = Math.max(max, ((ViewGroup) view).getChildAt(0).getWidth() - view.getWidth());
            }
        }
        return max;
    }
}
