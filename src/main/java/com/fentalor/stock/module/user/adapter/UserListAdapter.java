/*
 * Shows the stored user accounts, treating position 0 as the current account and every later
 * position as an added account. In multi-select mode the added rows show a checkbox, and a tap
 * toggles that row's position in selectedPositions; selectAll and clearSelection rewrite the whole
 * set. Every change ends in notifyDataSetChanged, so all rows are rebound. The caller learns of
 * taps through OnItemClickListener and reads the chosen rows with getSelectedPositions.
 */
package com.fentalor.stock.module.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.ResUtils;
import com.yx.basic.common.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class UserListAdapter extends RecyclerView.Adapter<UserListAdapter.UserViewHolder> {

    private List<UserInfo> users = new ArrayList<>();
    /**
     * Selected rows are stored as decimal strings of adapter positions, so row 3 is kept as "3";
     * this adapter never adds position 0.
     */
    private List<String> selectedPositions = new ArrayList<>();
    private boolean multiSelect;
    private OnItemClickListener listener;
    private Context context;

    public UserListAdapter(Context context, boolean multiSelect) {
        this.context = context;
        this.multiSelect = multiSelect;
    }

    public void clearSelection() {
        selectedPositions.clear();
        notifyDataSetChanged();
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return users != null ? users.size() : 0;
    }

    /**
     * Selects every row except the current account. With 4 users it stores "1", "2", "3"; with 0
     * or 1 user the set ends empty.
     */
    public void selectAll() {
        selectedPositions.clear();
        if (users != null && users.size() > 1) {
            for (int i = 1; i < users.size(); i++) {
                selectedPositions.add(String.valueOf(i));
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull UserViewHolder holder, int position) {
        UserInfo user = users.get(position);
        holder.phoneView.setText(user.getEncryptPhoneNumber());
        // Row 0 never gets a checkbox, whatever the mode.
        if (position == 0) {
            holder.checkBox.setVisibility(View.GONE);
            holder.userIcon.setImageDrawable(ResUtils.getDrawable(R.drawable.current_user_icon));
            holder.currentAccountView.setVisibility(View.VISIBLE);
        } else {
            holder.userIcon.setImageDrawable(ResUtils.getDrawable(R.drawable.added_account_icon));
            holder.currentAccountView.setVisibility(View.GONE);
            if (multiSelect) {
                holder.checkBox.setVisibility(View.VISIBLE);
                // The checkbox image's selected state drives how it looks; membership is tested by
                // string equality.
                holder.checkBox.setSelected(selectedPositions.contains(String.valueOf(position)));
            } else {
                holder.checkBox.setVisibility(View.GONE);
            }
        }
        // With no listener set, a tap does nothing, and the selection is not toggled either. The
        // lambda uses the position captured when the row was bound.
        holder.itemView.setOnClickListener(view -> {
            if (listener != null) {
                if (multiSelect && position != 0) {
                    if (selectedPositions.contains(String.valueOf(position))) {
                        // Because the argument is a String, List.remove(Object) runs, so it
                        // removes the value "3" and not the entry at index 3.
                        selectedPositions.remove(String.valueOf(position));
                    } else {
                        selectedPositions.add(String.valueOf(position));
                    }
                }
                // The listener runs after the toggle, so it sees the updated selection; then every
                // row rebinds.
                listener.onItemClick(position);
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Returns the adapter's own list, not a copy; changes made through it alter what the rows show
     * on the next bind.
     */
    public List<String> getSelectedPositions() {
        return selectedPositions;
    }

    @NonNull
    @Override
    public UserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new UserViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_user_list, parent, false));
    }

    /**
     * The selection is not cleared here, so stored positions keep pointing at the same indices in
     * the new list.
     */
    public void setUsers(List<UserInfo> users) {
        this.users = users;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    class UserViewHolder extends RecyclerView.ViewHolder {

        ImageView checkBox, userIcon;
        TextView phoneView, currentAccountView;

        public UserViewHolder(@NonNull View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.iv_check_box);
            userIcon = itemView.findViewById(R.id.iv_user_icon);
            phoneView = itemView.findViewById(R.id.tv_user_phone);
            currentAccountView = itemView.findViewById(R.id.tv_current_account);
        }
    }
}
