/*
 * Binds an already inflated ConstraintLayout root to twenty-nine view references, including a
 * nested OrderBreakdownBinding, a RecyclerView, a NestedScrollView, a ProgressBar and a header
 * view. There is no inflate here, so bind receives a finished root. bind resolves twenty-eight ids
 * in a fixed order and wraps one child in its own binding. It builds the instance only once every
 * lookup has returned a view; the first absent id ends in an exception naming it. The root is
 * stored twice, as the private root and as tapToPayReceiptConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;
import com.alsaria.zap.ui.view.SetelHeaderView;

public final class DetailScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout detailCash;

  @NonNull
  public final TextView caption;

  @NonNull
  public final ButtonComponent primaryButton;

  @NonNull
  public final Button actionButton;

  /**
   * Not a child: bind stores the root view here, so this field and getRoot return the same object.
   */
  @NonNull
  public final ConstraintLayout tapToPayReceiptConstraintLayout;

  /**
   * A nested binding, not a view; the children inside it are resolved by
   * OrderBreakdownBinding.bind when this binding is built.
   */
  @NonNull
  public final OrderBreakdownBinding orderBreakdown;

  @NonNull
  public final LinearLayout paymentWayCheckcard;

  @NonNull
  public final LinearLayout detailSingleLastFour;

  @NonNull
  public final LinearLayout detailSingleStartDateTime;

  @NonNull
  public final LinearLayout detailSingleStatus;

  @NonNull
  public final LinearLayout detailsContainer;

  @NonNull
  public final LinearLayout paymentContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout paymentWayEwallet;

  @NonNull
  public final FrameLayout overlayContainer;

  /**
   * Typed as plain View, so any view class under detail_screen_divider is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ButtonComponent secondaryButton;

  @NonNull
  public final LinearLayout summaryContainer;

  @NonNull
  public final TextView paymentMethod;

  @NonNull
  public final TextView tapToPayReceiptDateTime;

  @NonNull
  public final TextView tapToPayReceiptStationName;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final SetelHeaderView header;

  /**
   * Private, so instances come only from bind, which passes a found, non-null view for every
   * argument.
   */
  private DetailScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout detailCash, @NonNull TextView caption,
      @NonNull ButtonComponent primaryButton, @NonNull Button actionButton,
      @NonNull ConstraintLayout tapToPayReceiptConstraintLayout,
      @NonNull OrderBreakdownBinding orderBreakdown, @NonNull LinearLayout paymentWayCheckcard,
      @NonNull LinearLayout detailSingleLastFour, @NonNull LinearLayout detailSingleStartDateTime,
      @NonNull LinearLayout detailSingleStatus, @NonNull LinearLayout detailsContainer,
      @NonNull LinearLayout paymentContainer, @NonNull RecyclerView recyclerView,
      @NonNull FrameLayout paymentWayEwallet, @NonNull FrameLayout overlayContainer,
      @NonNull View divider, @NonNull NestedScrollView scrollView, @NonNull TextView messageText,
      @NonNull ProgressBar progressBar, @NonNull ButtonComponent secondaryButton,
      @NonNull LinearLayout summaryContainer, @NonNull TextView paymentMethod,
      @NonNull TextView tapToPayReceiptDateTime, @NonNull TextView tapToPayReceiptStationName,
      @NonNull TextView amountText, @NonNull TextView statusText, @NonNull TextView titleText,
      @NonNull TextView totalText, @NonNull SetelHeaderView header) {
    this.rootView = rootView;
    this.detailCash = detailCash;
    this.caption = caption;
    this.primaryButton = primaryButton;
    this.actionButton = actionButton;
    this.tapToPayReceiptConstraintLayout = tapToPayReceiptConstraintLayout;
    this.orderBreakdown = orderBreakdown;
    this.paymentWayCheckcard = paymentWayCheckcard;
    this.detailSingleLastFour = detailSingleLastFour;
    this.detailSingleStartDateTime = detailSingleStartDateTime;
    this.detailSingleStatus = detailSingleStatus;
    this.detailsContainer = detailsContainer;
    this.paymentContainer = paymentContainer;
    this.recyclerView = recyclerView;
    this.paymentWayEwallet = paymentWayEwallet;
    this.overlayContainer = overlayContainer;
    this.divider = divider;
    this.scrollView = scrollView;
    this.messageText = messageText;
    this.progressBar = progressBar;
    this.secondaryButton = secondaryButton;
    this.summaryContainer = summaryContainer;
    this.paymentMethod = paymentMethod;
    this.tapToPayReceiptDateTime = tapToPayReceiptDateTime;
    this.tapToPayReceiptStationName = tapToPayReceiptStationName;
    this.amountText = amountText;
    this.statusText = statusText;
    this.titleText = titleText;
    this.totalText = totalText;
    this.header = header;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailScreenBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.detail_cash;
      LinearLayout detailCash = ViewBindings.findChildViewById(rootView, id);
      if (detailCash == null) {
        break missingId;
      }

      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.detail_screen_primary_button;
      ButtonComponent primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The root cast comes after four lookups. A root that is not a ConstraintLayout, with those
      // four children present, throws ClassCastException here rather than the missing-view
      // exception.
      ConstraintLayout tapToPayReceiptConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.order_breakdown;
      // Fetched as a plain View because only its presence is checked here; the typed children come
      // from the nested binding below.
      View orderBreakdownView = ViewBindings.findChildViewById(rootView, id);
      if (orderBreakdownView == null) {
        break missingId;
      }
      // The result is not null-checked, and anything this call throws propagates unchanged to the
      // caller of this bind.
      OrderBreakdownBinding orderBreakdown = OrderBreakdownBinding.bind(orderBreakdownView);

      id = R.id.payment_way_checkcard;
      LinearLayout paymentWayCheckcard = ViewBindings.findChildViewById(rootView, id);
      if (paymentWayCheckcard == null) {
        break missingId;
      }

      id = R.id.detail_single_last_four;
      LinearLayout detailSingleLastFour = ViewBindings.findChildViewById(rootView, id);
      if (detailSingleLastFour == null) {
        break missingId;
      }

      id = R.id.detail_single_start_date_time;
      LinearLayout detailSingleStartDateTime = ViewBindings.findChildViewById(rootView, id);
      if (detailSingleStartDateTime == null) {
        break missingId;
      }

      // sixth_row fills detailSingleStatus. Field names and ids differ in several places below
      // too, so match by id when editing the layout.
      id = R.id.sixth_row;
      LinearLayout detailSingleStatus = ViewBindings.findChildViewById(rootView, id);
      if (detailSingleStatus == null) {
        break missingId;
      }

      id = R.id.details_container;
      LinearLayout detailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailsContainer == null) {
        break missingId;
      }

      id = R.id.payment_container;
      LinearLayout paymentContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentContainer == null) {
        break missingId;
      }

      // Only presence and type are checked; this binding sets no adapter or layout manager on the
      // RecyclerView.
      id = R.id.detail_screen_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.payment_way_ewallet;
      FrameLayout paymentWayEwallet = ViewBindings.findChildViewById(rootView, id);
      if (paymentWayEwallet == null) {
        break missingId;
      }

      id = R.id.overlay_container;
      FrameLayout overlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (overlayContainer == null) {
        break missingId;
      }

      id = R.id.detail_screen_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The id must name an androidx NestedScrollView; a platform ScrollView under it fails the
      // implicit cast with ClassCastException.
      id = R.id.detail_screen_scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.detail_screen_message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.detail_screen_progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.detail_screen_secondary_button;
      // Same ButtonComponent type as primaryButton, so both ids must hold that class or a subclass
      // of it.
      ButtonComponent secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.summary_container;
      LinearLayout summaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (summaryContainer == null) {
        break missingId;
      }

      id = R.id.payment_method;
      TextView paymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethod == null) {
        break missingId;
      }

      // title_text fills tapToPayReceiptDateTime, while label_three further down fills titleText.
      id = R.id.title_text;
      TextView tapToPayReceiptDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tapToPayReceiptDateTime == null) {
        break missingId;
      }

      id = R.id.tap_to_pay_receipt_station_name;
      TextView tapToPayReceiptStationName = ViewBindings.findChildViewById(rootView, id);
      if (tapToPayReceiptStationName == null) {
        break missingId;
      }

      id = R.id.detail_screen_amount_text;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.detail_screen_status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.label_three;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.total_text;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      // header is checked last, so a layout lacking both header and caption reports caption.
      id = R.id.header;
      SetelHeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The cast root is passed twice, as the private root and as tapToPayReceiptConstraintLayout.
      // The remaining arguments follow the constructor's parameter order, which matches the field
      // declarations.
      return new DetailScreenBinding(tapToPayReceiptConstraintLayout, detailCash, caption,
          primaryButton, actionButton, tapToPayReceiptConstraintLayout, orderBreakdown,
          paymentWayCheckcard, detailSingleLastFour, detailSingleStartDateTime, detailSingleStatus,
          detailsContainer, paymentContainer, recyclerView, paymentWayEwallet, overlayContainer,
          divider, scrollView, messageText, progressBar, secondaryButton, summaryContainer,
          paymentMethod, tapToPayReceiptDateTime, tapToPayReceiptStationName, amountText,
          statusText, titleText, totalText, header);
    }
    // id holds the last id assigned before the break. For example, a missing
    // detail_screen_progress_bar gives its resource name in the message, and the lookups after it
    // never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
