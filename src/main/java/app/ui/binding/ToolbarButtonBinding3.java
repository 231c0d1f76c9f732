/*
 * Binds a ConstraintLayout with a toolbar, an action button, an icon and three texts. inflate
 * creates and optionally attaches the tree. bind resolves six children in order and builds the
 * binding, or stops at the first missing id and throws with its resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.alsaria.zap.ui.view.ButtonComponent;

public final class ToolbarButtonBinding3 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ButtonComponent actionButton;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final MaterialToolbar toolbar;

  private ToolbarButtonBinding3(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleView, @NonNull ButtonComponent actionButton,
      @NonNull ImageView iconView, @NonNull TextView subtitleView, @NonNull TextView priceView,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.actionButton = actionButton;
    this.iconView = iconView;
    this.subtitleView = subtitleView;
    this.priceView = priceView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarButtonBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout root. When the flag is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.toolbar_button3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarButtonBinding3 bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // id is updated before every search. For example, with the title, button and icon found but
    // nothing under title_view, the exception names title_view.
    missingId: {
      id = R.id.button_text3_title_text;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.options_button;
      ButtonComponent actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.options_image;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.title_view;
      // The subtitle field reads title_view and the price field reads options_subtitle, so the
      // field names do not match the ids they come from.
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.options_subtitle;
      TextView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is looked up as a child here, unlike the toolbar image binding, where the
      // toolbar is the root.
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, after all six children
      // were found.
      return new ToolbarButtonBinding3((ConstraintLayout) rootView, titleView, actionButton,
          iconView, subtitleView, priceView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
