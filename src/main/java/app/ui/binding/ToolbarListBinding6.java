/*
 * Binds a ConstraintLayout-rooted layout holding a toolbar, a RecyclerView, a NestedScrollView and
 * several buttons, images and texts. bind looks up the children one after another and exits a
 * labeled block at the first missing one, so the thrown message names it. On success the private
 * constructor keeps every reference in a final field, and getRoot returns the root. Unlike the
 * other fields, layout is not searched for: it is the root view itself.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.alsaria.zap.ui.view.ButtonComponent;

public final class ToolbarListBinding6 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ButtonComponent actionButton;

  @NonNull
  public final Button button;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  /**
   * Same object as rootView, so changes made through layout and through getRoot affect one view.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final MaterialToolbar toolbar;

  private ToolbarListBinding6(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ButtonComponent actionButton,
      @NonNull Button button, @NonNull ImageView firstImage, @NonNull ImageView secondImage,
      @NonNull ConstraintLayout layout, @NonNull LinearLayout linearLayout,
      @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scrollView,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.actionButton = actionButton;
    this.button = button;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.layout = layout;
    this.linearLayout = linearLayout;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  // Looks up every required child view; throws naming the first one that is missing.
  @NonNull
  public static ToolbarListBinding6 bind(@NonNull View rootView) {
    // Holds the id being resolved; it is not updated for layout, which involves no lookup.
    int id;
    missingId: {
      id = R.id.app_bar;
      // The view with the app_bar id must be a ConstraintLayout, or the cast implied by the
      // generic lookup throws ClassCastException.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.frame_text5_text;
      ButtonComponent actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.button_item2_action_button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.button_row3_icon_image;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      // The root view itself serves as this layout.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      // The root has already been cast to ConstraintLayout by this point, so a root of another
      // type fails before the remaining lookups run, unlike the other bind methods here, which
      // cast only at the end.
      id = R.id.toolbar_list6_linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_list6_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.header_list_scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // value_text and toolbar are searched only under rootView, so they resolve to this layout's
      // views whatever other layouts use those names.
      id = R.id.value_text;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This second cast of rootView yields the object already held in layout, so two constructor
      // arguments point to one view.
      return new ToolbarListBinding6((ConstraintLayout) rootView, contentLayout, actionButton,
          button, firstImage, secondImage, layout, linearLayout, recyclerView, scrollView,
          firstText, secondText, thirdText, toolbar);
    }
    // There are twelve lookups; for example, if only the toolbar is missing, the first eleven pass
    // and id is R.id.toolbar when its name is read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
