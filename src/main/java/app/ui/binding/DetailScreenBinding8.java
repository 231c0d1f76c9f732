/*
 * Maps the detail_screen8 layout, rooted in a CoordinatorLayout, to typed fields for an action
 * button, two check boxes, a header image and a header view, a scroll container, a RecyclerView
 * and four TextViews. inflate builds the hierarchy and passes its root to bind. bind looks up
 * twelve children in a fixed order and either throws at the first absent one or wraps them all.
 * Every field except the root comes from a lookup by id, and the root cast happens only at the
 * very end.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;
import com.alsaria.zap.ui.view.SetelHeaderView;

public final class DetailScreenBinding8 implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ButtonComponent actionButton;

  @NonNull
  public final CheckBox firstCheckBox;

  @NonNull
  public final CheckBox secondCheckBox;

  @NonNull
  public final ImageView headerImage;

  /**
   * Looked up under R.id.content, so it is a child of the root, not the root itself.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final SetelHeaderView headerView;

  /**
   * Takes thirteen views, the root plus one for each lookup in bind, in the same order that bind
   * resolves them.
   */
  private DetailScreenBinding8(@NonNull CoordinatorLayout rootView,
      @NonNull ButtonComponent actionButton, @NonNull CheckBox firstCheckBox,
      @NonNull CheckBox secondCheckBox, @NonNull ImageView headerImage,
      @NonNull ConstraintLayout content, @NonNull NestedScrollView scrollContainer,
      @NonNull RecyclerView itemList, @NonNull TextView firstText, @NonNull TextView secondText,
      @NonNull TextView thirdText, @NonNull TextView fourthText,
      @NonNull SetelHeaderView headerView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.firstCheckBox = firstCheckBox;
    this.secondCheckBox = secondCheckBox;
    this.headerImage = headerImage;
    this.content = content;
    this.scrollContainer = scrollContainer;
    this.itemList = itemList;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.headerView = headerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailScreenBinding8 inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing false returns the screen's own CoordinatorLayout instead of the parent, with the
    // parent still used for layout parameters; addView attaches it only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.detail_screen8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailScreenBinding8 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      id = R.id.detail_action_button;
      ButtonComponent actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.first_check_box;
      CheckBox firstCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (firstCheckBox == null) {
        break missingId;
      }

      id = R.id.second_check_box;
      CheckBox secondCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (secondCheckBox == null) {
        break missingId;
      }

      id = R.id.header_image;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.detail_scroll;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.detail_list;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.detail_first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.detail_second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.detail_third_text;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.detail_fourth_text;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      // header_view is checked last, so if it and any earlier view are both absent, the message
      // names the earlier one.
      id = R.id.header_view;
      SetelHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout runs only after all twelve lookups succeed, so a missing
      // child is always reported before a wrong root type raises ClassCastException.
      return new DetailScreenBinding8((CoordinatorLayout) rootView, actionButton, firstCheckBox,
          secondCheckBox, headerImage, content, scrollContainer, itemList, firstText, secondText,
          thirdText, fourthText, headerView);
    }
    // Example: with the button and first_check_box present but second_check_box absent, the block
    // exits with id equal to R.id.second_check_box, and getResourceName turns it into the name
    // placed after the fixed prefix of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
