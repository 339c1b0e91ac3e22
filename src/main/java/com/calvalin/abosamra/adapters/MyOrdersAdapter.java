/*
 * Lists a user's orders, binding each MyOrdersModel to an item_order row that shows its number,
 * date and status text. Button taps go to an OrdersClicks listener set through setOrdersClicks. A
 * cancel tap passes the row's position and a details tap passes the order id. The constructor
 * keeps the list by reference, so the adapter and its caller share one list.
 */
package com.calvalin.abosamra.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calvalin.abosamra.R;
import com.calvalin.abosamra.models.my_orders.MyOrdersModel;

import java.util.List;

public class MyOrdersAdapter extends RecyclerView.Adapter<MyOrdersAdapter.MyOrdersHolder> {

    /**
     * cancelOrder receives an adapter position, while orderDetails receives the order's id taken
     * from the model.
     */
    public interface OrdersClicks {
        void cancelOrder(int position);
        void orderDetails(int id);
    }

    /**
     * Clears the shared list itself, so the caller's list is left empty as well.
     */
    public void clearData() {
        ordersModels.clear();
        notifyDataSetChanged();
    }

    private Context context;
    private List<MyOrdersModel> ordersModels;
    private OrdersClicks ordersClicks;

    public MyOrdersAdapter(Context context, List<MyOrdersModel> ordersModels) {
        this.context = context;
        this.ordersModels = ordersModels;
    }

    public void setOrdersClicks(OrdersClicks ordersClicks) {
        this.ordersClicks = ordersClicks;
    }

    @NonNull
    @Override
    public MyOrdersHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyOrdersHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyOrdersHolder holder, int position) {
        final MyOrdersModel model = ordersModels.get(position);
        holder.tvOrderNumber.setText(String.valueOf(model.getOrderNo()));
        holder.tv_date.setText(String.valueOf(model.getHumanDate()));
        holder.tv_status.setText(String.valueOf(model.getStatusDisplay()));

        // The listener keeps the position this bind received and reports exactly that value on a
        // cancel tap.
        holder.btnCancelOrder.setOnClickListener(v -> ordersClicks.cancelOrder(position));

        holder.btnOrderDetails.setOnClickListener(v -> ordersClicks.orderDetails(model.getId()));


        // Status 1 or 4 shows the cancel button with yellow status text, and any other status
        // hides the button and uses green. Both branches set the visibility and the colour, so a
        // recycled row never keeps the previous order's look.
        if (model.getStatus() == 1 || model.getStatus() == 4) {
            holder.btnCancelOrder.setVisibility(View.VISIBLE);
            holder.tv_status.setTextColor(context.getColor(R.color.yellow));
        } else {
            holder.tv_status.setTextColor(context.getColor(R.color.colorGreen));
            holder.btnCancelOrder.setVisibility(View.GONE);
        }


    }

    @Override
    public int getItemCount() {
        return ordersModels != null ? ordersModels.size() : 0;
    }

    static class MyOrdersHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_order_number)
        TextView tvOrderNumber;
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.tv_status)
        TextView tv_status;

        @BindView(R.id.btn_order_details)
        RelativeLayout btnOrderDetails;

        @BindView(R.id.btnCancelOrder)
        RelativeLayout btnCancelOrder;


        MyOrdersHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
