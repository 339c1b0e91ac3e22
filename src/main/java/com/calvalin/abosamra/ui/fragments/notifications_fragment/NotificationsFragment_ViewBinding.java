/*
 * Connects NotificationsFragment's annotated fields to the views of its inflated layout and
 * forwards back-button clicks to onViewClicked. The constructor binds everything at once, and
 * unbind clears the fields and the click listener again.
 */
package com.calvalin.abosamra.ui.fragments.notifications_fragment;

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

public class NotificationsFragment_ViewBinding implements Unbinder {
    private NotificationsFragment target;

    /**
     * The back button is kept so that unbind can remove the listener it set.
     */
    private View view7f0a0128;

    @UiThread
    public NotificationsFragment_ViewBinding(final NotificationsFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // quoted field name is used in the error message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
        target.noDataView = Utils.findRequiredViewAsType(source, R.id.noDataView, "field 'noDataView'", LinearLayout.class);
        target.rvNotifications = Utils.findRequiredViewAsType(source, R.id.rvNotifications, "field 'rvNotifications'", RecyclerView.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f0a0128 = view;
        // Clicks that arrive before the previous one has been handled are ignored, so a double tap
        // goes back only once.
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
        NotificationsFragment target = this.target;
        // Unbinding is allowed once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvNoData = null;
        target.noDataView = null;
        target.rvNotifications = null;
        target.swipeRefresh = null;

        // Removing the listener drops its reference to the fragment held through target.
        view7f0a0128.setOnClickListener(null);
        view7f0a0128 = null;
    }
}
