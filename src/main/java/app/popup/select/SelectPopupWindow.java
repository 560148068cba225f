/*
 * Shows a full-width popup listing option strings, colors the one equal to the current selection,
 * and reports a tapped option to the listener. The options are either every key of the map or only
 * the list stored under topKey. While the popup is open it dims the host activity's window with
 * alpha 0.7 and FLAG_DIM_BEHIND, and the dismiss listener sets alpha back to 1. The highlighted
 * row carries the view tag "old", and bindItem and onItemClicked move that tag so the previous
 * highlight can be found and cleared.
 */
package app.popup.select;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gamma.sec.hk.R;
import com.fentalor.stock.utils.ResUtils;
import com.fentalor.stock.views.itemdivider.CommonItemDivider;
import com.fentalor.stock.views.recycler.SlimAdapter;
import com.yx.basic.base.BaseApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.currency.CurrencyDictionary;
import app.util2.UIUtil;
import com.fentalor.stock.views.recycler.SlimViewHolder;

public class SelectPopupWindow extends PopupWindow  {

    private List<String> options;

    private View contentView;

    private String selected;

    private RecyclerView recyclerView;


    private TextView cancelButton;

    private OnItemSelectedListener listener;

    public SelectPopupWindow(final Context context, String selected, Map<String, List<String>> options, String topKey, boolean isAll) {

        this.selected = selected;

        this.options = new ArrayList<>();
        if (isAll){
            // The options follow the iteration order of the map's keySet.
            this.options.addAll(options.keySet());
        }else {
            List<String> singleValues =  options.get(topKey);
            // If topKey has no entry, the list stays empty and the popup shows no rows.
            if (singleValues != null)
                this.options.addAll(singleValues);
        }

        // Throws ClassCastException unless the context is an Activity; the Activity's window is
        // needed for the dimming and its undoing.
        Activity activity = (Activity) context;
        contentView = LayoutInflater.from(context).inflate(R.layout.bg, null);
        recyclerView = contentView.findViewById(R.id.l47);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new CommonItemDivider(context,1,UIUtil.dpToPx(1.0F), ResUtils.getColor(R.color.qx)));
        cancelButton = contentView.findViewById(com.zaldavex.draw.R.id.tv_cancel);

        // 设置PopupWindow的View
        this.setContentView(contentView);

        // 设置弹出窗体的宽
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        this.setAnimationStyle(R.style.yj);
        // 调暗背景
        final WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        // This dim lasts until restoreWindowAlpha or onContentTouch sets alpha back to 1.
        params.alpha = 0.7f;
        activity.getWindow().setAttributes(params);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        this.bindListeners(activity);

        this.setupAdapter();

    }

    private void setupAdapter() {

        // Each row uses the nx layout and is filled by bindItem with its option string.
        SlimAdapter.create()
                .register(R.layout.nx, String.class, (item, injector) -> {
                    this.bindItem(item, injector);
                })
                .attachTo(this.recyclerView)
                .updateData(this.options);
    }

    private void bindItem(String item, SlimViewHolder injector) {

        TextView textView = (TextView)injector.findViewById(R.id.f15);

        // Recycled rows must also clear the tag and color in the else branch; otherwise a reused
        // view would keep "old" and a second row would look selected.
        if (item.equals(selected)) {
            textView.setTag("old");
            textView.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.lt));
        }else {
            textView.setTag(null);
            textView.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.w8));
        }

        // The row shows the localized name, but the raw option key is what gets compared and
        // reported.
        textView.setText(localize(item));

        // The lambda captures this row's TextView and item, so the click restyles the right view.
        injector.getItemView().setOnClickListener(view -> onItemClicked(textView, item, view));
    }


    private boolean onContentTouch(Activity activity, View view, MotionEvent event) {

        // Only the end of a gesture dismisses the popup. Returning true for every action consumes
        // ACTION_DOWN, so the same view goes on to receive ACTION_UP.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            dismiss();
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            params.alpha = 1f;
            activity.getWindow().setAttributes(params);
        }

        return true;
    }

    private void onCancelClicked(View view) {
        dismiss();
    }


    private String localize(String value) {

        // Maps an option key to its display name through the shared CurrencyDictionary.
        return CurrencyDictionary.INSTANCE.nameForKey(value);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void bindListeners(Activity activity) {

        this.contentView.setOnTouchListener((view, event) -> onContentTouch(activity,view,event));
        // Dismissing by any route (cancel, outside touch, back, selection) runs this, so the
        // window's alpha is always restored.
        this.setOnDismissListener(() -> restoreWindowAlpha(activity));
        this.cancelButton.setOnClickListener(this::onCancelClicked);
        
    }

    private void onItemClicked(TextView textView, String item, View view) {
        // findViewWithTag only searches views currently attached to the list. Rows that are off
        // screen are restyled when they are rebound, because selected is updated below.
        TextView old = this.recyclerView.findViewWithTag("old");
        if (old != null) {
            old.setTag(null);
            old.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.w8));
        }
        textView.setTag("old");
        textView.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.lt));
        this.selected = item;
        // The popup closes only when a listener is set; without one, the new highlight stays
        // visible and the popup stays open.
        if (this.listener != null) {
            this.listener.onSelected(item);
            dismiss();
        }
    }



    /**
     * Static and given the activity, so it depends only on the window it restores.
     */
    private static void restoreWindowAlpha(Activity activity) {

        final WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = 1f;
        activity.getWindow().setAttributes(params);
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnItemSelectedListener {
        /**
         * Receives the raw option key, not its localized display text.
         */
        void onSelected(String currency);
    }
}
