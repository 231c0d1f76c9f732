/*
 * Binds a coordinator-rooted list screen: an app bar with a toolbar, a search field with icons,
 * two button components, two containers, a RecyclerView and several text views. bind must be given
 * a root that is already inflated. It finds eighteen children one by one in a fixed order and
 * builds the holder only when every lookup succeeds. The first missing id stops the sequence and
 * is named in a NullPointerException, so later ids are not checked. Several fields take ids whose
 * names differ from the field name, so the id used in bind decides which view each field holds.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;
import com.alsaria.zap.ui.view.MiniButtonComponent;

/**
 * List screen with toolbar, search field and multiple container types.
 * 
 * <p>This binding combines:
 * <ul>
 *   <li>{@link AppBarLayout} with {@link MaterialToolbar}</li>
 *   <li>Search field with icons</li>
 *   <li>{@link RecyclerView} for list content display</li>
 *   <li>Multiple container types (LinearLayout, ConstraintLayout)</li>
 *   <li>Custom components:
 *     <ul>
 *       <li>{@link ButtonComponent}</li>
 *       <li>{@link MiniButtonComponent}</li>
 *     </ul>
 *   </li>
 * </ul>
 * 
 * @see com.google.android.material.appbar.AppBarLayout
 * @see androidx.recyclerview.widget.RecyclerView
 * @see com.alsaria.zap.ui.view.ButtonComponent
 * @see com.alsaria.zap.ui.view.MiniButtonComponent
 * @see ViewBinding
 */
public final class SearchListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ButtonComponent button;

  @NonNull
  public final MiniButtonComponent miniButton;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout constraintContainer;

  @NonNull
  public final ImageView endIcon;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView leadingIcon;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchField;

  @NonNull
  public final ImageView startIcon;

  @NonNull
  public final TextView textFive;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textThree;

  /**
   * Filled from the id text_three, while textThree comes from search_list_text_three.
   */
  @NonNull
  public final TextView textTwo;

  /**
   * Filled from the id mini_button2_text_first.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * bind passes views by position in this order, which differs from the order of the field
   * declarations. Neighbouring parameters of the same type, such as startIcon and endIcon or the
   * five TextViews, would swap silently if they were reordered.
   */
  private SearchListBinding(@NonNull CoordinatorLayout rootView, @NonNull ButtonComponent button,
      @NonNull MiniButtonComponent miniButton, @NonNull ImageView leadingIcon,
      @NonNull View divider, @NonNull EditText searchField, @NonNull ImageView startIcon,
      @NonNull ImageView endIcon, @NonNull TextView titleText, @NonNull AppBarLayout appBar,
      @NonNull LinearLayout linearContainer, @NonNull ConstraintLayout constraintContainer,
      @NonNull RecyclerView recyclerView, @NonNull TextView textOne, @NonNull TextView textTwo,
      @NonNull TextView textThree, @NonNull TextView textFour, @NonNull TextView textFive,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.button = button;
    this.miniButton = miniButton;
    this.leadingIcon = leadingIcon;
    this.divider = divider;
    this.searchField = searchField;
    this.startIcon = startIcon;
    this.endIcon = endIcon;
    this.titleText = titleText;
    this.appBar = appBar;
    this.linearContainer = linearContainer;
    this.constraintContainer = constraintContainer;
    this.recyclerView = recyclerView;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order. If both button and toolbar are missing, only the button id is
      // reported.
      id = R.id.button;
      ButtonComponent button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.mini_button;
      MiniButtonComponent miniButton = ViewBindings.findChildViewById(rootView, id);
      if (miniButton == null) {
        break missingId;
      }

      id = R.id.leading_icon;
      ImageView leadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (leadingIcon == null) {
        break missingId;
      }

      // The local is declared as a plain View, so any widget with the divider id satisfies this
      // lookup.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.search_field;
      EditText searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      id = R.id.start_icon;
      ImageView startIcon = ViewBindings.findChildViewById(rootView, id);
      if (startIcon == null) {
        break missingId;
      }

      id = R.id.end_icon;
      ImageView endIcon = ViewBindings.findChildViewById(rootView, id);
      if (endIcon == null) {
        break missingId;
      }

      // This TextView is stored as titleText.
      id = R.id.mini_button2_text_first;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.linear_container;
      LinearLayout linearContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearContainer == null) {
        break missingId;
      }

      id = R.id.constraint_container;
      ConstraintLayout constraintContainer = ViewBindings.findChildViewById(rootView, id);
      if (constraintContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text_first;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      // The id text_three fills textTwo, so the field numbering does not follow the id names.
      id = R.id.text_three;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.search_list_text_three;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.search_list_text_four;
      TextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = R.id.search_list_text_five;
      TextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      // toolbar is resolved last, after app_bar, and it only has to sit somewhere under the root.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after all eighteen lookups pass. A root of any other type throws
      // ClassCastException here.
      return new SearchListBinding((CoordinatorLayout) rootView, button, miniButton, leadingIcon,
          divider, searchField, startIcon, endIcon, titleText, appBar, linearContainer,
          constraintContainer, recyclerView, textOne, textTwo, textThree, textFour,
          textFive, toolbar);
    }
    // Reached only through a break, with id holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
