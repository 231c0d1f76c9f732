/*
 * Wraps an already inflated linear-layout root and exposes three of its descendants as typed final
 * fields, found by resource ID. There is no inflate method, so callers pass a view built elsewhere
 * into bind. bind checks the children in a fixed order and either builds the binding or throws
 * naming the first absent view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding for the given layout.
 */
public final class ButtonListBinding3 implements ViewBinding {
  /**
   * The root view of the binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View separator;

  @NonNull
  public final ButtonComponent actionButton;

  @NonNull
  public final RecyclerView list;

  private ButtonListBinding3(@NonNull LinearLayout rootView, @NonNull View separator,
      @NonNull ButtonComponent actionButton, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.separator = separator;
    this.actionButton = actionButton;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonListBinding3 bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it still names the view that was not found.
    // For example, if the separator exists but the action button does not, the message names
    // button_list3_action_button.
    int id;
    missingId: {
      id = R.id.button_list3_separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.button_list3_action_button;
      ButtonComponent actionButton = (ButtonComponent) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      return new ButtonListBinding3((LinearLayout) rootView, separator, actionButton, list);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

}
