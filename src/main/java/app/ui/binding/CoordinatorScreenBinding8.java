/*
 * Binds an existing screen whose root is a CoordinatorLayout. It gives typed access to a custom
 * button component and two Buttons, three linear sections, a shadow wrapper, a nested scroll view,
 * a notification view and a list. Only bind is offered, so the hierarchy must already be inflated.
 * bind looks up the ten children in a fixed order and throws, naming the first absent id.
 * Otherwise it casts the root and builds the binding, whose fields then stay fixed references for
 * its whole lifetime.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dd.ShadowLayout;
import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;
import com.alsaria.zap.ui.view.NotificationComponentView;

public final class CoordinatorScreenBinding8 implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Typed as ButtonComponent rather than Button. The generic lookup in bind infers the target
   * type, so a view with this id of some other class fails with ClassCastException, not with the
   * missing-view message.
   */
  @NonNull
  public final ButtonComponent primaryButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ShadowLayout shadowContainer;

  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final NotificationComponentView notificationView;

  /**
   * bind sets nothing on this list; adapter and layout manager are left to whoever uses the
   * binding.
   */
  @NonNull
  public final RecyclerView itemList;

  /**
   * Stores the ten references plus the root. The binding keeps strong references to these views,
   * so holding it longer than the screen also keeps the views reachable.
   */
  private CoordinatorScreenBinding8(@NonNull CoordinatorLayout rootView,
      @NonNull ButtonComponent primaryButton, @NonNull Button cancelButton,
      @NonNull Button confirmButton, @NonNull LinearLayout headerLayout,
      @NonNull ShadowLayout shadowContainer, @NonNull LinearLayout bodyLayout,
      @NonNull LinearLayout footerLayout, @NonNull NestedScrollView scrollView,
      @NonNull NotificationComponentView notificationView, @NonNull RecyclerView itemList) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.headerLayout = headerLayout;
    this.shadowContainer = shadowContainer;
    this.bodyLayout = bodyLayout;
    this.footerLayout = footerLayout;
    this.scrollView = scrollView;
    this.notificationView = notificationView;
    this.itemList = itemList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a CoordinatorLayout. That cast runs only after all ten lookups pass.
   */
  @NonNull
  public static CoordinatorScreenBinding8 bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported below.
    int id;
    // For example, if the layout has no shadow_container, the break leaves id on
    // R.id.shadow_container, and the five lookups after it are skipped.
    missingId: {
      id = R.id.primaryButton;
      ButtonComponent primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.shadow_container;
      ShadowLayout shadowContainer = ViewBindings.findChildViewById(rootView, id);
      if (shadowContainer == null) {
        break missingId;
      }

      id = R.id.bodyLayout;
      LinearLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.notificationView;
      NotificationComponentView notificationView = ViewBindings.findChildViewById(rootView, id);
      if (notificationView == null) {
        break missingId;
      }

      id = R.id.itemList;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      return new CoordinatorScreenBinding8((CoordinatorLayout) rootView, primaryButton, cancelButton,
          confirmButton, headerLayout, shadowContainer, bodyLayout, footerLayout, scrollView,
          notificationView, itemList);
    }
    // The resource name of the failed id, such as its package:id/entry form, is what appears in
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
