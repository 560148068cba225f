/*
 * Lists the account's logged-in devices, one row per token record, and opens a detail screen when
 * a row is tapped. Rows are built like the history list: the management row layout with
 * device_item added into its padding_layer frame. Binding fills name, device info, creation time
 * and location, marks the row for this device and always shows the arrow. The holder is an inner
 * class so its click handler can reach the adapter's context and current list.
 */
package com.fentalor.stock.module.user.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.user.LoginDeviceDetailActivity;
import com.yx.basic.model.http.api.user.response.LoginDeviceInfoResponse;

import java.util.ArrayList;
import java.util.List;

import app.util2.AppUtils;

public class LoginDeviceManagementAdapter extends RecyclerView.Adapter<LoginDeviceManagementAdapter.ViewHolder> {

    private Context context;
    /**
     * The initial empty list is replaced by the constructor argument; getItemCount needs whatever
     * is stored here to be non-null.
     */
    private List<LoginDeviceInfoResponse.TokenRespV0Model> devices = new ArrayList<>();

    public LoginDeviceManagementAdapter(List<LoginDeviceInfoResponse.TokenRespV0Model> model, Context context) {
        this.devices = model;
        this.context = context;
    }

    /**
     * Returns VISIBLE only when this device's id equals the record's id; a null record id gives
     * GONE.
     */
    private int getCurrentDeviceVisibility(String deviceID) {
        if (AppUtils.getDeviceId(context).equals(deviceID)) {
            return View.VISIBLE;
        }
        return View.GONE;
    }

    /**
     * Swaps the list without notifying; the rows update once the caller notifies the adapter.
     */
    public void setDevices(List<LoginDeviceInfoResponse.TokenRespV0Model> devices) {
        this.devices = devices;
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.login_device_management_item, parent, false);
        FrameLayout layerPadding = itemView.findViewById(R.id.padding_layer);
        // Inflated with no parent, so device_item's root layout attributes are dropped before it
        // is added to the frame.
        View container = LayoutInflater.from(parent.getContext()).inflate(R.layout.device_item, null);
        layerPadding.addView(container);
        return new ViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LoginDeviceInfoResponse.TokenRespV0Model model = devices.get(position);
        holder.getDeviceName().setText(model.getDeviceName());
        holder.getModel().setText(model.getDeviceInfo());
        holder.getDate().setText(model.getCreateTime());
        holder.getPlace().setText(model.getIppDetails());
        holder.getThisDevice().setVisibility(getCurrentDeviceVisibility(model.getDeviceID()));
        holder.getArrow().setVisibility(View.VISIBLE);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Looked up after super(itemView) has run, across the row and the inserted device_item.
         */
        private TextView deviceNameView = itemView.findViewById(R.id.device_name);
        private TextView modelView = itemView.findViewById(R.id.model);
        private TextView dateView = itemView.findViewById(R.id.date);
        private TextView placeView = itemView.findViewById(R.id.place);
        private TextView thisDeviceView = itemView.findViewById(R.id.is_this_device);
        private ImageView arrowView = itemView.findViewById(R.id.arrow_iv);

        public ViewHolder(View itemView) {
            super(itemView);
            // The listener is set once per holder. The row it acts on is found at click time, so a
            // recycled holder needs no new listener.
            itemView.setOnClickListener(this::openDeviceDetail);
        }

        private void openDeviceDetail(View view) {
            // NO_POSITION comes back when the holder's row has been removed or layout is pending;
            // the click is ignored in that case.
            int position = getAbsoluteAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            Intent intent = new Intent(context, LoginDeviceDetailActivity.class);
            // The record is passed under DEVICE_MODE; the cast throws ClassCastException unless
            // the model class implements Parcelable.
            intent.putExtra("DEVICE_MODE", (Parcelable) devices.get(position));
            context.startActivity(intent);
        }

        public TextView getThisDevice() {
            return thisDeviceView;
        }

        public TextView getModel() {
            return modelView;
        }

        public TextView getDeviceName() {
            return deviceNameView;
        }

        public ImageView getArrow() {
            return arrowView;
        }

        public TextView getDate() {
            return dateView;
        }

        public TextView getPlace() {
            return placeView;
        }
    }
}
