/*
 * Renders a navigation menu from one flat list that mixes section headers and link labels.
 * getItemViewType picks type 0 for NavigationType entries and 1 for everything else, and view
 * creation and binding follow that choice, so every non-header entry must be a Label. Headers show
 * a title and an icon loaded through Glide. Labels show a title and a red dot driven by
 * NavigationRedStore, and a tap opens their target through StockUtils.jumpBySetting.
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
import com.fentalor.stock.enter.MainActivity;
import com.fentalor.stock.model.storage.sharedpreferences.NavigationRedStore;
import com.fentalor.stock.utils.AppGlideRequestManager;
import com.fentalor.stock.utils.GlideApp;
import com.fentalor.stock.utils.StockUtils;
import com.yx.basic.model.http.api.user.response.NavigationResponse;

import java.util.List;

import com.bumptech.glide.request.RequestOptions;

public class NavigationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Object> items;
    private Context context;
    /**
     * Glide request manager tied to the constructor context; the single empty RequestOptions is
     * shared by every icon load.
     */
    private AppGlideRequestManager imageLoader;
    private RequestOptions imageOptions;

    public NavigationAdapter(Context context, List<Object> items) {
        this.context = context;
        this.items = items;
        this.imageLoader = GlideApp.with(context);
        this.imageOptions = new RequestOptions();
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty rather than failing.
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: a list of header, label, label gives types 0, 1, 1.
        return items.get(position) instanceof NavigationResponse.NavigationType ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class, which matches the type chosen in getItemViewType; the casts
        // throw if an entry's class does not match its type.
        if (holder instanceof NavigationTitleViewHolder) {
            ((NavigationTitleViewHolder) holder).bindType((NavigationResponse.NavigationType) (items.get(position)));
        } else if (holder instanceof ElementViewHolder) {
            ((ElementViewHolder) holder).bindLabel((NavigationResponse.Label) (items.get(position)));
        }
    }

    @Override
    public @NonNull RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return viewType == 0 ? new NavigationTitleViewHolder(LayoutInflater.from(context).inflate(R.layout.navigation_title, parent, false)) :
                new ElementViewHolder(LayoutInflater.from(context).inflate(R.layout.navigation_item, parent, false));
    }

    class NavigationTitleViewHolder extends RecyclerView.ViewHolder {

        private ImageView iconView;
        private TextView titleView;

        NavigationTitleViewHolder(@NonNull View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.title_tv);
            iconView = itemView.findViewById(R.id.icon_iv);
        }

        public void bindType(NavigationResponse.NavigationType item) {
            titleView.setText(item.getText());
            // Loading into iconView again replaces any earlier request for that view, so a
            // recycled header does not keep an old icon.
            imageLoader.asDrawable().load(item.getIcon()).apply(imageOptions).into(iconView);
        }
    }

    public class ElementViewHolder extends RecyclerView.ViewHolder {

        public View dividerView;
        public TextView titleView;
        private final View dotView;

        ElementViewHolder(@NonNull View itemView) {
            super(itemView);

            dividerView = itemView.findViewById(R.id.divider_view);
            titleView = itemView.findViewById(R.id.title_tv);
            dotView = itemView.findViewById(R.id.view_dot);
        }

        private void jumpToLabel(NavigationResponse.Label item) {
            StockUtils.jumpBySetting(context, item.getJumpMethod(), item.getJumpAddress(), false);
        }

        private void onLabelClicked(NavigationResponse.Label item, View view) {
            // Only a visible dot is hidden and recorded in NavigationRedStore; tapping a row
            // without a dot just navigates.
            if (dotView.getVisibility() == View.VISIBLE) {
                dotView.setVisibility(View.GONE);
                NavigationRedStore.saveRedPoint(item);
            }

            // Inside MainActivity the jump is posted on titleView and runs 250 ms later; in any
            // other context it runs at once with the same arguments, false included.
            if (context instanceof MainActivity) {
                titleView.postDelayed(() -> jumpToLabel(item), 250L);
            } else {
                StockUtils.jumpBySetting(context, item.getJumpMethod(), item.getJumpAddress(), false);
            }
        }

        public void bindLabel(NavigationResponse.Label item) {
            titleView.setText(item.getText());
            dotView.setVisibility(NavigationRedStore.isRedPointUpdated(item) ? View.VISIBLE : View.GONE);
            // The listener is replaced on every bind, so it captures the label now shown and not
            // one from a recycled row.
            titleView.setOnClickListener(view -> onLabelClicked(item, view));
        }
    }
}
