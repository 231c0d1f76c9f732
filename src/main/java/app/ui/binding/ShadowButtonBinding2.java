/*
 * Exposes the views of a fare summary panel whose root is a ShadowLayout: a ButtonComponent, a
 * divider, four LinearLayouts and nine text views. Only bind is offered, so the caller must
 * inflate the layout and pass its root. bind finds each view under the root in a fixed order and
 * stores the root cast to ShadowLayout twice, as rootView and as shadowLayout. It throws
 * NullPointerException naming the first missing id, so a returned holder has all sixteen public
 * fields set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alsaria.zap.R;
import com.dd.ShadowLayout;
import com.alsaria.zap.ui.view.ButtonComponent;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShadowButtonBinding2 implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final ButtonComponent addPaymentCardBtnComponent;

  /**
   * Same object as rootView; bind assigns the cast root here, not a looked-up child.
   */
  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final View summaryFareItemDetailDivider;

  @NonNull
  public final LinearLayout summaryFareItemLinearLayout;

  @NonNull
  public final LinearLayout summaryFareItemLinearLayout2;

  @NonNull
  public final LinearLayout summaryFareItemLinearLayout3;

  @NonNull
  public final LinearLayout summaryFareItemLinearLayout4;

  @NonNull
  public final TextView summaryFareItemTv0;

  @NonNull
  public final TextView summaryFareItemTv01;

  @NonNull
  public final TextView summaryFareItemTv1;

  @NonNull
  public final TextView summaryFareItemTv2;

  @NonNull
  public final TextView summaryFareItemTv3;

  @NonNull
  public final TextView summaryFareItemTv4;

  @NonNull
  public final TextView summaryFareItemTv5;

  @NonNull
  public final TextView summaryFareItemTv6;

  @NonNull
  public final TextView summaryFareItemTv7;

  /**
   * After the root come a button, the ShadowLayout, a View, four LinearLayouts and nine TextViews.
   * Since same-typed arguments can be swapped without a compile error, bind must pass them in
   * exactly this order.
   */
  private ShadowButtonBinding2(@NonNull ShadowLayout rootView,
      @NonNull ButtonComponent addPaymentCardBtnComponent, @NonNull ShadowLayout shadowLayout,
      @NonNull View summaryFareItemDetailDivider,
      @NonNull LinearLayout summaryFareItemLinearLayout,
      @NonNull LinearLayout summaryFareItemLinearLayout2,
      @NonNull LinearLayout summaryFareItemLinearLayout3,
      @NonNull LinearLayout summaryFareItemLinearLayout4, @NonNull TextView summaryFareItemTv0,
      @NonNull TextView summaryFareItemTv01, @NonNull TextView summaryFareItemTv1,
      @NonNull TextView summaryFareItemTv2, @NonNull TextView summaryFareItemTv3,
      @NonNull TextView summaryFareItemTv4, @NonNull TextView summaryFareItemTv5,
      @NonNull TextView summaryFareItemTv6, @NonNull TextView summaryFareItemTv7) {
    this.rootView = rootView;
    this.addPaymentCardBtnComponent = addPaymentCardBtnComponent;
    this.shadowLayout = shadowLayout;
    this.summaryFareItemDetailDivider = summaryFareItemDetailDivider;
    this.summaryFareItemLinearLayout = summaryFareItemLinearLayout;
    this.summaryFareItemLinearLayout2 = summaryFareItemLinearLayout2;
    this.summaryFareItemLinearLayout3 = summaryFareItemLinearLayout3;
    this.summaryFareItemLinearLayout4 = summaryFareItemLinearLayout4;
    this.summaryFareItemTv0 = summaryFareItemTv0;
    this.summaryFareItemTv01 = summaryFareItemTv01;
    this.summaryFareItemTv1 = summaryFareItemTv1;
    this.summaryFareItemTv2 = summaryFareItemTv2;
    this.summaryFareItemTv3 = summaryFareItemTv3;
    this.summaryFareItemTv4 = summaryFareItemTv4;
    this.summaryFareItemTv5 = summaryFareItemTv5;
    this.summaryFareItemTv6 = summaryFareItemTv6;
    this.summaryFareItemTv7 = summaryFareItemTv7;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShadowButtonBinding2 bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so breaking out of this block leaves id naming the
    // view that could not be found.
    missingId: {
      id = R.id.add_payment_card_btn_component;
      ButtonComponent addPaymentCardBtnComponent = (ButtonComponent) ViewBindings.findChildViewById(rootView, id);
      if (addPaymentCardBtnComponent == null) {
        break missingId;
      }

      // The root is cast here, after the button lookup. A root that is not a ShadowLayout throws
      // ClassCastException before the other ids are checked.
      ShadowLayout shadowLayout = (ShadowLayout) rootView;

      id = R.id.checkout_form_divider;
      // The divider is found by checkout_form_divider and kept as a plain View, so any view type
      // with that id is accepted.
      View summaryFareItemDetailDivider = ViewBindings.findChildViewById(rootView, id);
      if (summaryFareItemDetailDivider == null) {
        break missingId;
      }

      id = R.id.summary_fare_item_linear_layout;
      LinearLayout summaryFareItemLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (summaryFareItemLinearLayout == null) {
        break missingId;
      }

      id = R.id.footer_container;
      // LinearLayouts 2 to 4 come from footer_container, included_section and footer_layout, so
      // the numbered field names do not follow the ids. Each view must still be a LinearLayout, or
      // its cast throws ClassCastException.
      LinearLayout summaryFareItemLinearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (summaryFareItemLinearLayout2 == null) {
        break missingId;
      }

      id = R.id.included_section;
      LinearLayout summaryFareItemLinearLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (summaryFareItemLinearLayout3 == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      LinearLayout summaryFareItemLinearLayout4 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (summaryFareItemLinearLayout4 == null) {
        break missingId;
      }

      id = R.id.summary_fare_item_tv0;
      TextView summaryFareItemTv0 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (summaryFareItemTv0 == null) {
        break missingId;
      }

      // summaryFareItemTv01 is a separate view from summaryFareItemTv0 and summaryFareItemTv1; all
      // three ids must be present.
      id = R.id.summary_fare_item_tv01;
      TextView summaryFareItemTv01 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (summaryFareItemTv01 == null) {
        break missingId;
      }

      id = R.id.summary_fare_item_tv1;
      TextView summaryFareItemTv1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (summaryFareItemTv1 == null) {
        break missingId;
      }

      id = R.id.summary_fare_item_tv2;
      TextView summaryFareItemTv2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (summaryFareItemTv2 == null) {
        break missingId;
      }

      id = R.id.summary_fare_item_tv3;
      TextView summaryFareItemTv3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (summaryFareItemTv3 == null) {
        break missingId;
      }

      id = R.id.text_two;
      // Fields Tv4, Tv5 and Tv7 are resolved through text_two, detail_text10 and text_seven, not
      // through summary_fare_item ids. A rename of those ids in the layout must be matched here.
      TextView summaryFareItemTv4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (summaryFareItemTv4 == null) {
        break missingId;
      }

      id = R.id.detail_text10;
      TextView summaryFareItemTv5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (summaryFareItemTv5 == null) {
        break missingId;
      }

      id = R.id.summary_fare_item_tv6;
      TextView summaryFareItemTv6 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (summaryFareItemTv6 == null) {
        break missingId;
      }

      id = R.id.text_seven;
      TextView summaryFareItemTv7 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (summaryFareItemTv7 == null) {
        break missingId;
      }

      // All fifteen lookups have passed by this point, so the constructor receives no null
      // argument.
      return new ShadowButtonBinding2((ShadowLayout) rootView, addPaymentCardBtnComponent,
          shadowLayout, summaryFareItemDetailDivider, summaryFareItemLinearLayout,
          summaryFareItemLinearLayout2, summaryFareItemLinearLayout3, summaryFareItemLinearLayout4,
          summaryFareItemTv0, summaryFareItemTv01, summaryFareItemTv1, summaryFareItemTv2,
          summaryFareItemTv3, summaryFareItemTv4, summaryFareItemTv5, summaryFareItemTv6,
          summaryFareItemTv7);
    }
    // Example: if footer_layout is missing, id still holds it here, and the message ends in the
    // full resource name of footer_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
