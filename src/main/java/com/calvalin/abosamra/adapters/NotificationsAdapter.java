/*
 * Shows notifications as item_notification rows, each with its message and with a date and a time,
 * both derived from the same created_at value through CustomMethods. When a notification is tied
 * to an order, tapping its row opens the order's details through ShowDetailsInterface. Other rows
 * are not clickable. The list and the callback are fixed at construction.
 */
package com.calvalin.abosamra.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calvalin.abosamra.R;
import com.calvalin.abosamra.models.notifications.NotificationModel;
import com.calvalin.abosamra.utils.CustomMethods;

import java.util.List;

public class NotificationsAdapter extends RecyclerView.Adapter<NotificationsAdapter.NotificationsHolder> {

    private List<NotificationModel> notificationsList;

    private ShowDetailsInterface detailsInterface;

    /**
     * Receives the order id of a tapped notification, and is never called for a notification whose
     * order id is 0.
     */
    public interface ShowDetailsInterface {
        void showDetails(int orderId);
    }

    /**
     * The list must not be null, because getItemCount reads its size without a check.
     */
    public NotificationsAdapter(List<NotificationModel> notificationsList, ShowDetailsInterface detailsInterface) {
        this.notificationsList = notificationsList;
        this.detailsInterface = detailsInterface;
    }

    @NonNull
    @Override
    public NotificationsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NotificationsHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull NotificationsHolder holder, int position) {

        // The listener below captures this model, so a tap reports the order id of the item bound
        // here.
        NotificationModel model = notificationsList.get(position);
        holder.tvNotificationTitle.setText(model.getMessage());
        holder.tvNotificationDate.setText(CustomMethods.date(model.getCreated_at()));
        holder.tvNotificationTime.setText(CustomMethods.time(model.getCreated_at()));
        // A notification whose order id is 0 gets no tap action, while any other id, say 57, makes
        // a tap call showDetails(57).
        if (model.getOrder_id() != 0) {
            holder.itemView.setOnClickListener(v ->
            {
                detailsInterface.showDetails(model.getOrder_id());
            });
        } else {
            // recycled views must not keep a previous item's listener
            holder.itemView.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return notificationsList.size();
    }



    static class NotificationsHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_notification_title)
        TextView tvNotificationTitle;
        @BindView(R.id.tv_notification_time)
        TextView tvNotificationTime;
        @BindView(R.id.tv_notification_date)
        TextView tvNotificationDate;

        NotificationsHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
