/*
 * Shows CodeNameDetailItem entries in a drop-down popup grouped under sticky headers, with a
 * letter index that scrolls the list to a section. The caller supplies the items, the index
 * letters and positionMap, which maps each section letter to an adapter position to scroll to.
 * Binding and clicks work as in the bubble list: the selected item is highlighted, and a click on
 * another item moves the highlight, updates selected, dismisses and notifies the listener. The
 * lists and views used here are fields inherited from DropDownPopup.
 */
package app.quote.popup;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gamma.sec.hk.R;
import com.fentalor.stock.module.quote.monitor.api.bean.CodeNameDetailItem;
import com.fentalor.stock.module.quote.monitor.view.stickyRecyclerHeader.StickyRecyclerHeadersDecoration;
import com.fentalor.stock.utils.ResUtils;
import com.yx.basic.base.BaseApplication;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.util2.UIUtil;
import bubble.ArrowDirection;

import zic.HeaderAdapterSource;

public class MonitorDropDown extends DropDownPopup<CodeNameDetailItem> {

    private CodeNameDetailItem selected;

    private MonitorAdapter adapter;

    public MonitorDropDown(Context context, @NonNull CodeNameDetailItem selected, List<CodeNameDetailItem> dataList, List<String> characterList, Map<String, Integer> positionMap, ItemSelectListener<CodeNameDetailItem> listener) {
        super(context, listener);
        this.selected = selected;
        this.dataList = dataList;
        this.positionMap = positionMap;
        letterIndex.setLetters(characterList);
        adapter = new MonitorAdapter();
        recyclerView.setAdapter(adapter);
        bubbleLayout.setArrowDirection(ArrowDirection.TOP);
        bubbleLayout.setArrowHeight(UIUtil.dpToPx(5f));
        // The decoration takes the adapter as its source of header ids and header views.
        StickyRecyclerHeadersDecoration decoration = new StickyRecyclerHeadersDecoration(adapter);
        recyclerView.addItemDecoration(decoration);
    }

    @Override
    public void onLetterChanged(String section, int position, float offset) {
        sectionBar.showTips(section, position, offset);
        // Letters missing from positionMap only show the tip. With positionMap {A=0, B=4},
        // touching B scrolls to position 4.
        if (positionMap.containsKey(section)) {
            recyclerView.scrollToPosition(positionMap.get(section));
        }
    }

    public void setSpacing(float spacing) {
        // The spacing value is used as the bubble arrow's position.
        bubbleLayout.setArrowPosition(spacing);
    }

    @Override
    public void showAsDropDown(View anchor) {
        if (dimBackground) {
            UIUtil.setDimAlpha((Activity) getContentView().getContext(), 0.6f);
        }
        super.showAsDropDown(anchor, 0, 0);
    }

    @Override
    public void setTipsVisible(boolean visible) {
        // INVISIBLE rather than GONE keeps the section bar's space in the layout.
        sectionBar.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    class MonitorAdapter extends RecyclerView.Adapter<MonitorAdapter.ItemHolder> implements HeaderAdapterSource<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
            // onBindHeaderViewHolder casts this root to TextView, so the h9g layout's root must be
            // a TextView.
            View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.h9g, parent, false);
            return new RecyclerView.ViewHolder(rootView) {
            };
        }

        @NonNull
        @Override
        public MonitorAdapter.ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView tv = new TextView(parent.getContext());
            // The id lets ItemHolder find the label inside the LinearLayout wrapper.
            tv.setId(R.id.lo0);
            tv.setTextColor(ResUtils.getColor(R.color.xr));
            tv.getPaint().setTextSize(parent.getContext().getResources().getDimension(R.dimen.pk));
            tv.setPadding(UIUtil.dpToPx(20f), UIUtil.dpToPx(10f), UIUtil.dpToPx(20f), UIUtil.dpToPx(10f));
            LinearLayout linearLayout = new LinearLayout(parent.getContext());
            // The wrapper fills the row width, and the click listener is set on the wrapper rather
            // than the label, so the whole row is clickable.
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            linearLayout.setLayoutParams(layoutParams);
            linearLayout.addView(tv);
            return new ItemHolder(linearLayout);
        }

        @Override
        public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Only the header at adapter position 0 gets a 20 dp top margin. Other headers reset
            // the margin to 0, so a view bound earlier at position 0 does not keep it.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            if (position == 0) {
                layoutParams.setMargins(0, UIUtil.dpToPx(20f), 0, 0);
            } else {
                layoutParams.setMargins(0, 0, 0, 0);
            }
            ((TextView) holder.itemView).setText(getItem(position).getRemark());
        }

        public CodeNameDetailItem getItem(int position) {
            return dataList.get(position);
        }

        @Override
        public void onBindViewHolder(@NonNull MonitorAdapter.ItemHolder holder, int position) {
            // The old tag marks the highlighted label so that a click can find and reset it with
            // findViewWithTag. Highlighting is recomputed from selected on every bind.
            if (dataList.get(position).equals(selected)) {
                holder.label.setTag("old");
                holder.label.setTextColor(ResUtils.getColor(BaseApplication.getInstance(), R.color.xv));
            } else {
                holder.label.setTag(null);
                holder.label.setTextColor(ResUtils.getColor(BaseApplication.getInstance(), R.color.xr));
            }
            holder.label.setText(String.format(Locale.ENGLISH, "%s (%d)", dataList.get(position).getCode(), dataList.get(position).getCount()));
            holder.itemView.setOnClickListener(view -> {
                if (dataList.get(position).equals(selected)) {
                    dismiss();
                    return;
                }
                // Only attached views are searched. A previously highlighted row that is off
                // screen is recoloured by the equality check when it is next bound.
                TextView oldTv = recyclerView.findViewWithTag("old");
                if (null != oldTv) {
                    oldTv.setTag(null);
                    oldTv.setTextColor(ResUtils.getColor(BaseApplication.getInstance(), R.color.xr));
                }
                holder.label.setTag("old");
                holder.label.setTextColor(ResUtils.getColor(BaseApplication.getInstance(), R.color.xv));
                selected = dataList.get(position);
                dismiss();
                if (null != listener) {
                    listener.onItemSelected(position, dataList.get(position));
                }
            });
        }

        @Override
        public long getHeaderId(int position) {
            // Rows whose remark starts with the same character share a header; a remark of Apple
            // gives id 65. The remark must be non-null and non-empty.
            return getItem(position).getRemark().charAt(0);
        }

        class ItemHolder extends RecyclerView.ViewHolder {

            private TextView label;

            ItemHolder(@NonNull View itemView) {
                super(itemView);
                label = itemView.findViewById(R.id.lo0);
            }
        }
    }
}
