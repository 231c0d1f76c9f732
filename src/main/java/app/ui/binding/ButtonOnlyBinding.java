/*
 * Gives typed access to a layout whose only required child is an action button. inflate creates
 * the tree and defers to bind, which checks that one child and wraps the root. With a single
 * lookup there is no labeled block, so the failure path throws directly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;

public final class ButtonOnlyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonComponent actionButton;

  private ButtonOnlyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonComponent actionButton) {
    this.rootView = rootView;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout root. The optional addView below attaches
    // it, and it needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.button_only, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonOnlyBinding bind(@NonNull View rootView) {
    String missingId;
    int id = R.id.button_only_action_button;
    // The lookup searches the root's children, not the root itself, so the button must be a
    // descendant. A null result means no child carries that id.
    ButtonComponent actionButton = ViewBindings.findChildViewById(rootView, id);
    if (actionButton == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Throws ClassCastException if the root view is not a ConstraintLayout.
    return new ButtonOnlyBinding((ConstraintLayout) rootView, actionButton);
  }
}
