/*
 * Exposes the views of a CoordinatorLayout screen with an app bar, a collapsing toolbar layout, a
 * header image, a toolbar, a RecyclerView and five TextViews. Only bind is provided, so the caller
 * inflates the layout and passes in its root. bind looks up each required child in a fixed order,
 * throws a NullPointerException naming the first id it cannot find, and otherwise builds the
 * binding. The root appears twice in the result: as the private rootView and as the public
 * coordinator field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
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
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.alsaria.zap.R;

public final class CollapsingDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final LinearLayout infoContainer;

  /**
   * Same instance as the root returned by getRoot(); it is never looked up by id.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ConstraintLayout content;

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

  /**
   * Filled from R.id.title_text rather than from a collapsing_-prefixed id like the other four
   * texts.
   */
  @NonNull
  public final TextView fifthText;

  @NonNull
  public final MaterialToolbar toolbar;

  private CollapsingDetailBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull Button actionButton, @NonNull ImageView headerImage,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull LinearLayout infoContainer,
      @NonNull CoordinatorLayout coordinator, @NonNull ConstraintLayout content,
      @NonNull RecyclerView itemList, @NonNull TextView firstText, @NonNull TextView secondText,
      @NonNull TextView thirdText, @NonNull TextView fourthText, @NonNull TextView fifthText,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.actionButton = actionButton;
    this.headerImage = headerImage;
    this.collapsingToolbar = collapsingToolbar;
    this.infoContainer = infoContainer;
    this.coordinator = coordinator;
    this.content = content;
    this.itemList = itemList;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollapsingDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.collapsing_action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.collapsing_header_image;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.info_container;
      LinearLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      // The cast happens partway through: if the root is not a CoordinatorLayout,
      // ClassCastException is thrown here after five successful lookups and before
      // collapsing_content is checked.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      // Unlike coordinator, content is a separate child found by id, and it must be a
      // ConstraintLayout.
      id = R.id.collapsing_content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.collapsing_list;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.collapsing_first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.collapsing_second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.collapsing_third_text;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.collapsing_fourth_text;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      // R.id.toolbar is looked up last, so a layout that lacks both the toolbar and an earlier
      // view reports the earlier one.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // coordinator is passed twice, once as the root and once for the public field, so the
      // constructor's two CoordinatorLayout parameters end up holding the same object.
      return new CollapsingDetailBinding(coordinator, appBar, actionButton, headerImage,
          collapsingToolbar, infoContainer, coordinator, content, itemList, firstText, secondText,
          thirdText, fourthText, fifthText, toolbar);
    }
    // Example: if every view up to collapsing_list is found but collapsing_first_text is absent,
    // id still equals R.id.collapsing_first_text and the message carries that resource name; only
    // this first gap is reported, even when later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
