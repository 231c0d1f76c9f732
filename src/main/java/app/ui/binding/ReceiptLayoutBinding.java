/*
 * Binds the receipt screen, a LinearLayout root with a toolbar, a scrolling content area, a
 * receipt view, a notification view, two buttons, three texts and two included sections. Callers
 * pass an existing root to bind. bind resolves each child by ID, wraps the two included sections
 * in their own bindings, and throws NullPointerException naming the first ID it cannot find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.alsaria.zap.ui.view.ButtonComponent;
import com.alsaria.zap.ui.view.MesraReceiptView;
import com.alsaria.zap.ui.view.NotificationComponentView;

public final class ReceiptLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView dateText;

  /**
   * Nested binding for the included status section; its children are reached through this object.
   */
  @NonNull
  public final ShadowLayoutBinding2 includedStatus;

  /**
   * Nested binding for the footer section found under extra_info_binding.
   */
  @NonNull
  public final ShadowListBinding includedFooter;

  @NonNull
  public final MesraReceiptView receiptView;

  @NonNull
  public final NotificationComponentView notificationView;

  @NonNull
  public final ButtonComponent primaryButton;

  @NonNull
  public final ButtonComponent secondaryButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final MaterialToolbar toolbar;

  private ReceiptLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView amountText,
      @NonNull NestedScrollView scrollView, @NonNull LinearLayout contentLayout,
      @NonNull TextView dateText, @NonNull ShadowLayoutBinding2 includedStatus,
      @NonNull ShadowListBinding includedFooter, @NonNull MesraReceiptView receiptView,
      @NonNull NotificationComponentView notificationView, @NonNull ButtonComponent primaryButton,
      @NonNull ButtonComponent secondaryButton, @NonNull TextView titleText,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.scrollView = scrollView;
    this.contentLayout = contentLayout;
    this.dateText = dateText;
    this.includedStatus = includedStatus;
    this.includedFooter = includedFooter;
    this.receiptView = receiptView;
    this.notificationView = notificationView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceiptLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup searches below rootView and stops at the first null. Once one view is missing,
      // no later view is examined.
      id = R.id.main_screen2_first_button;
      ButtonComponent primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.main_screen2_second_button;
      ButtonComponent secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.button_screen_content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The include is first looked up as a plain View, so its absence is reported here under this
      // ID. The nested bind then receives that view as its root.
      id = R.id.included_status;
      View includedStatusRoot = ViewBindings.findChildViewById(rootView, id);
      if (includedStatusRoot == null) {
        break missingId;
      }
      // This method does not check the children inside the section; that is left to
      // ShadowLayoutBinding2.bind.
      ShadowLayoutBinding2 includedStatus = ShadowLayoutBinding2.bind(includedStatusRoot);

      id = R.id.extra_info_binding;
      View includedFooterRoot = ViewBindings.findChildViewById(rootView, id);
      if (includedFooterRoot == null) {
        break missingId;
      }
      ShadowListBinding includedFooter = ShadowListBinding.bind(includedFooterRoot);

      id = R.id.receipt2_notification_view;
      NotificationComponentView notificationView = ViewBindings.findChildViewById(rootView, id);
      if (notificationView == null) {
        break missingId;
      }

      id = R.id.coordinator_screen3_scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      // InputFormBinding reads the same value_text ID as its errorText. Each binding resolves it
      // only within its own root.
      id = R.id.value_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.detail_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.receipt_view;
      MesraReceiptView receiptView = ViewBindings.findChildViewById(rootView, id);
      if (receiptView == null) {
        break missingId;
      }

      // The root cast comes last, after every lookup and both nested binds. A root that is not a
      // LinearLayout throws ClassCastException here.
      return new ReceiptLayoutBinding((LinearLayout) rootView, amountText, scrollView, contentLayout,
          dateText, includedStatus, includedFooter, receiptView, notificationView, primaryButton,
          secondaryButton, titleText, toolbar);
    }
    // id holds the failed ID. For an absent include this is the include's own ID, such as
    // included_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
