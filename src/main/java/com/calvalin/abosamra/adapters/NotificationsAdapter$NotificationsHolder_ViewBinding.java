/*
 * Connects a NotificationsHolder to the title, time and date text views of its row. Each view is
 * looked up by id in source and cast to TextView, and unbind releases them by setting the fields
 * to null.
 */
package com.calvalin.abosamra.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvalin.abosamra.R;

public class NotificationsAdapter$NotificationsHolder_ViewBinding implements Unbinder {
  private NotificationsAdapter.NotificationsHolder target;

  @UiThread
  public NotificationsAdapter$NotificationsHolder_ViewBinding(
      NotificationsAdapter.NotificationsHolder target, View source) {
    this.target = target;

    target.tvNotificationTitle = Utils.findRequiredViewAsType(source, R.id.tv_notification_title, "field 'tvNotificationTitle'", TextView.class);
    // A missing id, or a view of another class, makes the lookup throw while the holder is
    // created.
    target.tvNotificationTime = Utils.findRequiredViewAsType(source, R.id.tv_notification_time, "field 'tvNotificationTime'", TextView.class);
    target.tvNotificationDate = Utils.findRequiredViewAsType(source, R.id.tv_notification_date, "field 'tvNotificationDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationsAdapter.NotificationsHolder target = this.target;
    // Calling unbind twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNotificationTitle = null;
    target.tvNotificationTime = null;
    target.tvNotificationDate = null;
  }
}
