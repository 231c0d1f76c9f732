/*
 * Binds a coordinator-layout root to nineteen descendants found by resource ID: a custom button,
 * four constraint sections, five image views, a nested scroll view, seven text views and a custom
 * header. inflate builds the layout from a resource and passes it to bind, and bind can also be
 * called on a view inflated elsewhere. bind checks the children in a fixed order, exits the
 * labeled block on the first one missing and throws with that view's resource name, so a returned
 * binding has every field set. Callers then reach the views through the public fields and the root
 * through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;
import com.alsaria.zap.ui.view.SetelHeaderView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding for the given layout.
 */
public final class ProfileDetailsBinding implements ViewBinding {
  /**
   * The root view of the binding.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ButtonComponent submitButton;

  @NonNull
  public final ConstraintLayout sectionOne;

  @NonNull
  public final ConstraintLayout sectionTwo;

  @NonNull
  public final ConstraintLayout sectionThree;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final ImageView iconFour;

  @NonNull
  public final ImageView iconFive;

  @NonNull
  public final ConstraintLayout sectionFour;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelFive;

  @NonNull
  public final TextView labelSix;

  @NonNull
  public final TextView labelSeven;

  @NonNull
  public final SetelHeaderView header;

  private ProfileDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ButtonComponent submitButton, @NonNull ConstraintLayout sectionOne,
      @NonNull ConstraintLayout sectionTwo, @NonNull ConstraintLayout sectionThree,
      @NonNull ImageView iconOne, @NonNull ImageView iconTwo, @NonNull ImageView iconThree,
      @NonNull ImageView iconFour, @NonNull ImageView iconFive,
      @NonNull ConstraintLayout sectionFour, @NonNull NestedScrollView scrollView,
      @NonNull TextView labelOne, @NonNull TextView labelTwo, @NonNull TextView labelThree,
      @NonNull TextView labelFour, @NonNull TextView labelFive, @NonNull TextView labelSix,
      @NonNull TextView labelSeven, @NonNull SetelHeaderView header) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.sectionOne = sectionOne;
    this.sectionTwo = sectionTwo;
    this.sectionThree = sectionThree;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.iconFive = iconFive;
    this.sectionFour = sectionFour;
    this.scrollView = scrollView;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.labelSeven = labelSeven;
    this.header = header;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the inflated view rather than the
    // parent, while the parent still shapes the layout parameters. When attachToParent is true the
    // view is added by hand, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.profile_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child makes bind throw, so inflate never returns a partly filled binding.
    return bind(root);
  }

  @NonNull
  public static ProfileDetailsBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, and because it is assigned before each search, the value left
    // after a break identifies the failing view. With nineteen checks in sequence, a layout
    // missing both icon_three and header reports only icon_three, because the search stops at the
    // first absence.
    int id;
    missingId: {
      id = R.id.cta_btn_component;
      // findChildViewById yields a View, so a view with this ID of another type raises
      // ClassCastException here instead of the missing-view message.
      ButtonComponent submitButton = (ButtonComponent) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.footer;
      ConstraintLayout sectionOne = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionOne == null) {
        break missingId;
      }

      id = R.id.detail_screen7_header;
      ConstraintLayout sectionTwo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionTwo == null) {
        break missingId;
      }

      id = R.id.header_content;
      ConstraintLayout sectionThree = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionThree == null) {
        break missingId;
      }

      id = R.id.profile_details_icon_one;
      ImageView iconOne = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = R.id.profile_details_icon_two;
      ImageView iconTwo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = R.id.icon_three;
      ImageView iconThree = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      id = R.id.profile_details_icon_four;
      ImageView iconFour = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconFour == null) {
        break missingId;
      }

      id = R.id.meta_data_row;
      // iconFive is looked up under meta_data_row and must be an ImageView, or the cast fails.
      ImageView iconFive = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconFive == null) {
        break missingId;
      }

      id = R.id.voucher_selection_layout;
      ConstraintLayout sectionFour = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionFour == null) {
        break missingId;
      }

      id = R.id.voucher_selection_scroll_view;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.profile_details_label_one;
      TextView labelOne = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.voucher_selection_title_txt1;
      TextView labelTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.profile_details_label_three;
      TextView labelThree = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.profile_details_label_four;
      TextView labelFour = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = R.id.profile_details_label_five;
      TextView labelFive = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      id = R.id.button_two_labels_title_text;
      TextView labelSix = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelSix == null) {
        break missingId;
      }

      id = R.id.value_text;
      TextView labelSeven = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelSeven == null) {
        break missingId;
      }

      id = R.id.header;
      // The header is the final lookup, so passing this check means all required views were found.
      SetelHeaderView header = (SetelHeaderView) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The root cast is done last, after all nineteen lookups, so a missing child is reported
      // before a root of the wrong type.
      return new ProfileDetailsBinding((CoordinatorLayout) rootView, submitButton, sectionOne,
          sectionTwo, sectionThree, iconOne, iconTwo, iconThree, iconFour, iconFive, sectionFour,
          scrollView, labelOne, labelTwo, labelThree, labelFour, labelFive, labelSix, labelSeven,
          header);
    }
    // getResourceName turns the stored ID into its package:type/entry form for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

}
