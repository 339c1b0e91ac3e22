/*
 * Connects MyOrdersFragment's annotated fields to the views of its inflated layout and forwards
 * back-button clicks to onViewClicked. The constructor does all the binding, and unbind reverses
 * it by clearing the fields and the click listener.
 */
package com.calvalin.abosamra.ui.fragments.my_orders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvalin.abosamra.R;

public class MyOrdersFragment_ViewBinding implements Unbinder {
    private MyOrdersFragment target;

    /**
     * The back button is kept so that unbind can remove the listener it set.
     */
    private View view7f0a0128;

    @UiThread
    public MyOrdersFragment_ViewBinding(final MyOrdersFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has a different type, and
        // the quoted field name appears in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rvMyOrders = Utils.findRequiredViewAsType(source, R.id.rvMyOrders, "field 'rvMyOrders'", RecyclerView.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        target.noDataView = Utils.findRequiredViewAsType(source, R.id.noDataView, "field 'noDataView'", LinearLayout.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f0a0128 = view;
        // The debouncing listener ignores clicks that arrive before the previous one has been
        // handled, so a double tap goes back only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyOrdersFragment target = this.target;
        // Unbinding is allowed once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the old views.
        target.tvTitle = null;
        target.rvMyOrders = null;
        target.swipeRefresh = null;
        target.noDataView = null;
        target.tvNoData = null;

        view7f0a0128.setOnClickListener(null);
        view7f0a0128 = null;
    }
}
