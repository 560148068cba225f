/*
 * Builds a half-screen popup that holds a vertical RecyclerView inside a bubble, next to a letter
 * side bar whose touches come back to this popup as its SideBarTouchListener. Subclasses fill
 * dataList and positionMap and report picks through the ItemSelectListener given at construction.
 * Closing the popup restores full window alpha when dimBackground is on and the popup's context is
 * an Activity.
 */
package app.quote.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.databinding.LayoutPopQuickSidebarRecyclerViewBinding;
import com.fentalor.stock.module.quote.monitor.view.QuickSideBarTipsView;
import com.fentalor.stock.module.quote.monitor.view.QuickSideBarView;
import com.fentalor.stock.views.bubble.BubbleLayout;

import java.util.List;
import java.util.Map;

import app.util2.UIUtil;
import sidebar.SideBarTouchListener;

/**
 * A drop-down list in a bubble with a letter bar at its side. The letter bar reports to the
 * subclass, which scrolls the list to positionMap's position of the touched letter and shows the
 * letter in sectionBar.
 */
public abstract class DropDownPopup<T> extends PopupWindow implements SideBarTouchListener {

    protected BubbleLayout bubbleLayout;
    protected RecyclerView recyclerView;
    protected QuickSideBarView letterIndex;
    protected QuickSideBarTipsView sectionBar;
    protected List<T> dataList;
    protected Map<String, Integer> positionMap;
    protected ItemSelectListener<T> listener;
    // Dims the window behind while shown
    protected boolean dimBackground = true;

    public DropDownPopup(Context context, ItemSelectListener<T> listener) {
        super(context);
        this.listener = listener;
        LayoutPopQuickSidebarRecyclerViewBinding binding = LayoutPopQuickSidebarRecyclerViewBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        bubbleLayout = binding.bubbleLayout;
        recyclerView = binding.recyclerView;
        letterIndex = binding.quickSideBarView;
        sectionBar = binding.quickSideBarTipsView;
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The letter bar's touch callbacks land on this popup; handling them is left to
        // subclasses.
        letterIndex.setOnQuickSideBarTouchListener(this);
        // Stays hidden until the letter bar is touched; INVISIBLE keeps its space in the layout.
        sectionBar.setVisibility(View.INVISIBLE);
        // Colour 0 is fully transparent, so only the bubble draws.
        setBackgroundDrawable(new ColorDrawable(0));
        // Focusable plus outside-touchable lets a touch outside the popup or the back key close
        // it.
        setFocusable(true);
        setOutsideTouchable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Half the screen height in pixels, e.g. 1920 gives 960.
        setHeight(UIUtil.getScreenHeight(context) / 2);
    }

    @Override
    public void dismiss() {
        // Resets the window alpha to 1.0 (undimmed). The Activity check is there because
        // setDimAlpha takes an Activity, and the content view's context may be some other Context.
        if (dimBackground && getContentView().getContext() instanceof Activity) {
            UIUtil.setDimAlpha((Activity) getContentView().getContext(), 1.0f);
        }
        super.dismiss();
    }

    public interface ItemSelectListener<T> {
        void onItemSelected(int position, T item);
    }
}
