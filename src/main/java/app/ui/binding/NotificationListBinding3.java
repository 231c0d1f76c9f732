/*
 * Binds an inflated linear-layout root to five descendants: an app bar, a custom notification
 * view, a list, a search view and a toolbar. Callers pass an existing view to bind, since there is
 * no inflate here. bind looks the children up in a fixed order and returns a binding only when all
 * five are present; otherwise it throws naming the first one not found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alsaria.zap.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.alsaria.zap.ui.view.NotificationComponentView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding for the given layout.
 */
public final class NotificationListBinding3 implements ViewBinding {
  /**
   * The root view of the binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final NotificationComponentView notificationView;

  @NonNull
  public final RecyclerView notificationList;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final MaterialToolbar toolbar;

  private NotificationListBinding3(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull NotificationComponentView notificationView,
      @NonNull RecyclerView notificationList, @NonNull SearchView searchView,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.notificationView = notificationView;
    this.notificationList = notificationList;
    this.searchView = searchView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationListBinding3 bind(@NonNull View rootView) {
    // Updated before each lookup so the exception message reports the exact view that failed. For
    // example, a layout lacking only search_view passes the first three checks, then throws with
    // search_view in the message and never checks toolbar.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.notification_list3_notification_view;
      // findChildViewById returns a plain View, so this cast throws ClassCastException if the view
      // with this ID is of another type. A null result passes the cast and is handled by the check
      // below.
      NotificationComponentView notificationView = (NotificationComponentView) ViewBindings.findChildViewById(rootView, id);
      if (notificationView == null) {
        break missingId;
      }

      id = R.id.notification_list;
      RecyclerView notificationList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (notificationList == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = (SearchView) ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new NotificationListBinding3((LinearLayout) rootView, appBar, notificationView,
          notificationList, searchView, toolbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

}
