package callback;

import com.fentalor.stock.views.linkscroll.LinkHorizontalScrollView;

/**
 * Touch and scroll of one linked horizontal scroll view.
 */
public interface ScrollCallback {
    void onTouchDown(LinkHorizontalScrollView scrollView);

    void onTouchEnd();

    void onScroll(LinkHorizontalScrollView scrollView, int dx);
}
