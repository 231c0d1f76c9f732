/*
 * Binds the detail_card layout, a ConstraintLayout root, to twenty-one public view fields, mostly
 * TextViews and ImageViews. inflate creates the tree and delegates to bind. bind resolves twenty
 * child ids in sequence and constructs the binding only when all of them succeed. The card field
 * is not looked up but set to the root itself, so card, getRoot and the private root field all
 * refer to one view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

public final class DetailCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a child lookup: bind assigns the root view here, so card and getRoot return the same
   * object.
   */
  @NonNull
  public final ConstraintLayout card;

  /**
   * Filled from the badge_layout id and typed as ConstraintLayout, so that id must name a
   * ConstraintLayout in the layout or the assignment throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout cardStatus;

  @NonNull
  public final ImageView cbtnCancel;

  @NonNull
  public final ImageView expandCollapseIcon;

  @NonNull
  public final ImageView statusChevron;

  @NonNull
  public final TextView tvBookingDateTitle;

  @NonNull
  public final TextView tvBookingRefTitle;

  @NonNull
  public final TextView tvBookingValue;

  @NonNull
  public final TextView tvStation;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final TextView textInCartCount;

  @NonNull
  public final ImageView buttonRemove;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelFive;

  @NonNull
  public final TextView textVariationName;

  @NonNull
  public final TextView textEditItem;

  @NonNull
  public final LinearLayout layoutText;

  @NonNull
  public final TextView textDiscountAdded;

  private DetailCardBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout card,
      @NonNull ConstraintLayout cardStatus, @NonNull ImageView cbtnCancel,
      @NonNull ImageView expandCollapseIcon, @NonNull ImageView statusChevron,
      @NonNull TextView tvBookingDateTitle, @NonNull TextView tvBookingRefTitle,
      @NonNull TextView tvBookingValue, @NonNull TextView tvStation, @NonNull TextView tvStatus,
      @NonNull TextView tvTime,
      @NonNull ImageView iconOne,
      @NonNull TextView textInCartCount,
      @NonNull ImageView buttonRemove,
      @NonNull ImageView icon3,
      @NonNull TextView labelFour,
      @NonNull TextView labelFive,
      @NonNull TextView textVariationName,
      @NonNull TextView textEditItem,
      @NonNull LinearLayout layoutText,
      @NonNull TextView textDiscountAdded) {
    this.rootView = rootView;
    this.card = card;
    this.cardStatus = cardStatus;
    this.cbtnCancel = cbtnCancel;
    this.expandCollapseIcon = expandCollapseIcon;
    this.statusChevron = statusChevron;
    this.tvBookingDateTitle = tvBookingDateTitle;
    this.tvBookingRefTitle = tvBookingRefTitle;
    this.tvBookingValue = tvBookingValue;
    this.tvStation = tvStation;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.iconOne = iconOne;
    this.textInCartCount = textInCartCount;
    this.buttonRemove = buttonRemove;
    this.icon3 = icon3;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.textVariationName = textVariationName;
    this.textEditItem = textEditItem;
    this.layoutText = layoutText;
    this.textDiscountAdded = textDiscountAdded;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only lends layout parameters. When attachToParent is
    // true, the view is added to a parent that must not be null, and bind then runs on the
    // attached root.
    View root = inflater.inflate(R.layout.detail_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailCardBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // image_start fills cbtnCancel and image_end below fills expandCollapseIcon. The fields are
      // named differently from their ids, so match by id when editing the layout.
      id = R.id.image_start;
      ImageView cbtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (cbtnCancel == null) {
        break missingId;
      }

      id = R.id.image_end;
      ImageView expandCollapseIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandCollapseIcon == null) {
        break missingId;
      }

      id = R.id.status_chevron;
      ImageView statusChevron = ViewBindings.findChildViewById(rootView, id);
      if (statusChevron == null) {
        break missingId;
      }

      // The root cast sits after three successful lookups. With a root that is not a
      // ConstraintLayout and those three children present, a ClassCastException is thrown here
      // instead of the missing-view exception.
      ConstraintLayout card = (ConstraintLayout) rootView;

      // badge_layout fills cardStatus.
      id = R.id.badge_layout;
      ConstraintLayout cardStatus = ViewBindings.findChildViewById(rootView, id);
      if (cardStatus == null) {
        break missingId;
      }

      id = R.id.tv_booking_date_title;
      TextView tvBookingDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingDateTitle == null) {
        break missingId;
      }

      // The three constraint_content2 ids feed tvBookingRefTitle, tvBookingValue and, further
      // down, tvTime.
      id = R.id.constraint_content2_title_text;
      TextView tvBookingRefTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingRefTitle == null) {
        break missingId;
      }

      id = R.id.constraint_content2_subtitle_text;
      TextView tvBookingValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingValue == null) {
        break missingId;
      }

      id = R.id.tv_station;
      TextView tvStation = ViewBindings.findChildViewById(rootView, id);
      if (tvStation == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.constraint_content2_amount_text;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.icon_one;
      ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = R.id.text_in_cart_count;
      TextView textInCartCount = ViewBindings.findChildViewById(rootView, id);
      if (textInCartCount == null) {
        break missingId;
      }

      id = R.id.button_remove;
      ImageView buttonRemove = ViewBindings.findChildViewById(rootView, id);
      if (buttonRemove == null) {
        break missingId;
      }

      id = R.id.icon3;
      ImageView icon3 = ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = R.id.label_four;
      TextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = R.id.label_five;
      TextView labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      id = R.id.text_variation_name;
      TextView textVariationName = ViewBindings.findChildViewById(rootView, id);
      if (textVariationName == null) {
        break missingId;
      }

      id = R.id.text_edit_item;
      TextView textEditItem = ViewBindings.findChildViewById(rootView, id);
      if (textEditItem == null) {
        break missingId;
      }

      id = R.id.layout_text;
      // layout_text must be a LinearLayout; any other view class under this id fails the implicit
      // cast on assignment.
      LinearLayout layoutText = ViewBindings.findChildViewById(rootView, id);
      if (layoutText == null) {
        break missingId;
      }

      id = R.id.text_discount_added;
      TextView textDiscountAdded = ViewBindings.findChildViewById(rootView, id);
      if (textDiscountAdded == null) {
        break missingId;
      }

      // The root is cast a second time here; it is the same object already stored in card, so both
      // constructor arguments point at one view.
      return new DetailCardBinding((ConstraintLayout) rootView, card, cardStatus, cbtnCancel,
          expandCollapseIcon, statusChevron, tvBookingDateTitle, tvBookingRefTitle, tvBookingValue,
          tvStation, tvStatus, tvTime, iconOne, textInCartCount, buttonRemove, icon3, labelFour, labelFive, textVariationName, textEditItem, layoutText, textDiscountAdded);
    }
    // id keeps the value set just before the failing lookup. With every view present except
    // text_edit_item, the exception names text_edit_item even if later ids such as
    // text_discount_added are also missing, since those are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
