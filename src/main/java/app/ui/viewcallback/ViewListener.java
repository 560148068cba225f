package app.ui.viewcallback;

import android.view.View;

/**
 * ViewPresent View监听
 */
public interface ViewListener {

    /**
     * 展示事件监听
     *
     * @param view {@link View}
     */
    void onItemShown(View view);

    /**
     * 消失事件监听
     *
     * @param view {@link View}
     */
    void onItemHidden(View view);
}
