/*
 * Shows a user's login history as a RecyclerView list, one row per login record. Each row is the
 * history row layout with the shared device_item layout added into its padding_layer frame, and
 * the holder finds its views by id across both. Binding fills name, device info, raw creation time
 * and location, and marks the row whose device id matches this device. It hides the arrow on every
 * row and shows a day heading, the creation time cut to its date, only on records flagged for it.
 * setDevices swaps the list but does not notify the view.
 */
package com.fentalor.stock.module.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.yx.basic.model.http.api.user.response.DeviceLoginBlogResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import app.util2.AppUtils;

public class LoginDeviceHistoryAdapter extends RecyclerView.Adapter<LoginDeviceHistoryAdapter.ViewHolder> {

    private Context context;
    /**
     * Backing list, used as given; getItemCount reads its size, so it must not be null.
     */
    private List<DeviceLoginBlogResponse.DeviceLoginDetailModel> devices;

    public LoginDeviceHistoryAdapter(Context context, List<DeviceLoginBlogResponse.DeviceLoginDetailModel> devices) {
        this.devices = devices;
        this.context = context;
    }

    /**
     * Turns "yyyy-MM-dd HH:mm:ss" into "yyyy/MM/dd", dropping the time. Input that does not match
     * is returned unchanged, and so is null. Only ParseException is caught. Both formatters use the
     * default locale and time zone.
     */
    public String formatDate(String inputDate) {
        if (inputDate == null) {
            return null;
        }
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = inputFormat.parse(inputDate);
            SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy/MM/dd");
            String formattedDate = outputFormat.format(date);
            return formattedDate;

        } catch (ParseException e) {
            e.printStackTrace();
            return inputDate;
        }
    }
    @Override
    public int getItemCount() {
        return devices.size();
    }

    /**
     * Replaces the backing list only; the rows on screen change once the caller notifies the
     * adapter.
     */
    public void setDevices(List<DeviceLoginBlogResponse.DeviceLoginDetailModel> devices) {
        this.devices = devices;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DeviceLoginBlogResponse.DeviceLoginDetailModel model = devices.get(position);
        holder.getDeviceName().setText(model.getName());
        holder.getModel().setText(model.getDeviceInfo());
        holder.getDate().setText(model.getCreateTime());
        // The marker shows only on the row for the device running the app; see
        // getCurrentDeviceVisibility.
        holder.getThisDevice().setVisibility(getCurrentDeviceVisibility(model.getDeviceID()));
        // No click handling is set in this adapter, and the arrow is hidden on every row.
        holder.getArrow().setVisibility(View.GONE);
        holder.getPlace().setText(model.getIpDetails());
        // Visibility is set in both branches because holders are reused; a holder recycled from a
        // headed record would otherwise keep its heading.
        if (model.getShowDateTitle()) {
            holder.getDateTitle().setText(formatDate(model.getCreateTime()));
            holder.getDateTitle().setVisibility(View.VISIBLE);
        } else {
            holder.getDateTitle().setVisibility(View.GONE);
        }
    }

    /**
     * Compares this device's id with the record's id and returns a View visibility constant that
     * goes straight into setVisibility. A null deviceID makes equals return false, so such a
     * record gets GONE.
     */
    public int getCurrentDeviceVisibility(String deviceID) {
        if (AppUtils.getDeviceId(context).equals(deviceID)) {
            return View.VISIBLE;
        }
        return View.GONE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.login_device_history_item, parent, false);
        FrameLayout layerPadding = itemView.findViewById(R.id.padding_layer);
        // device_item is inflated with no parent, so its root layout attributes are not applied
        // before it becomes a child of padding_layer.
        View container = LayoutInflater.from(parent.getContext()).inflate(R.layout.device_item, null);
        layerPadding.addView(container);
        return new ViewHolder(itemView);
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Field initializers run after super(itemView), so itemView is already set. The ids are
         * searched across the row and the inserted device_item, and an id that is not found leaves
         * its field null.
         */
        private TextView deviceNameView = itemView.findViewById(R.id.device_name);
        private TextView modelView = itemView.findViewById(R.id.model);
        private TextView dateView = itemView.findViewById(R.id.date);
        private TextView placeView = itemView.findViewById(R.id.place);
        private TextView thisDeviceView = itemView.findViewById(R.id.is_this_device);
        private ImageView arrowView = itemView.findViewById(R.id.arrow_iv);
        private TextView dateTitleView = itemView.findViewById(R.id.date_title);

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public TextView getPlace() {
            return placeView;
        }

        public TextView getDate() {
            return dateView;
        }

        public TextView getDeviceName() {
            return deviceNameView;
        }

        public ImageView getArrow() {
            return arrowView;
        }

        public TextView getDateTitle() {
            return dateTitleView;
        }

        public TextView getModel() {
            return modelView;
        }

        public TextView getThisDevice() {
            return thisDeviceView;
        }
    }
}
