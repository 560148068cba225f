/*
 * A bubble list popup whose items each carry a code and a display name. Each row shows the name
 * and is highlighted when its code equals selectedCode. Tapping a row passes the item to the
 * callback only if its code differs from the selection, then refreshes the list and closes the
 * popup. The only constructor is protected and passes null to the base popup.
 */
package com.fentalor.stock.module.trade.hold.view;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.views.BubbleListPopup;
import com.fentalor.stock.utils.ResUtils;

import java.io.Serializable;

public class StopWinTypePopup  extends BubbleListPopup<StopWinTypePopup.StopWinTypeItem> {
    private String selectedCode;

    protected StopWinTypePopup() {
        super(null);
    }

    /**
     * Items are Serializable so they can be passed in a Bundle or Intent. The fields are
     * package-private, so only code in this package can fill them.
     */
    public static class StopWinTypeItem implements Serializable {
        String code;
        String name;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }

    public class AccountTypeAdapter extends RecyclerView.Adapter<ViewHolder> {

        @Override
        public int getItemCount() {
            return mData.size();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notice_pop, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
            // selectedCode is compared with the code. A null selectedCode matches no non-null code.
            holder.nameText.setTextColor(ResUtils.getColor(
                    TextUtils.equals(selectedCode, mData.get(position).getCode()) ? R.color.colorPrimary : R.color.dark_second_text_color));
            holder.nameText.setText(mData.get(position).getName());
            holder.itemView.setOnClickListener(v-> {
                // TextUtils.equals treats two nulls as equal. With a null selection, a null-coded
                // item therefore counts as already selected and does not reach the callback.
                if (mCallback != null && !TextUtils.equals(selectedCode, mData.get(position).getCode())) {
                    mCallback.onItemSelected(position, mData.get(position));
                }
                // Refreshes the rows before closing, so the highlight is current if the popup is
                // shown again.
                notifyDataSetChanged();
                dismiss();
            });
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView nameText;

        public ViewHolder(@NonNull View view) {
            super(view);
            nameText = view.findViewById(R.id.notice_name_tv);
        }
    }
}
