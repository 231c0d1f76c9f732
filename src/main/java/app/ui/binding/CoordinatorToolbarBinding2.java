/*
 * Wraps a CoordinatorLayout screen section that holds two buttons, a left and a right LinearLayout
 * container, and a MaterialToolbar. There is no inflate method, so the caller must inflate the
 * layout and pass its root to bind. bind looks up the five children in declaration order and stops
 * at the first one missing. It reports that child's resource name in a NullPointerException; when
 * all five are found it casts the root and builds the binding. The fields are final, so a binding
 * always reflects the views present when bind ran.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class CoordinatorToolbarBinding2 implements ViewBinding {
  private final CoordinatorLayout root;
  public final Button primaryButton;
  public final Button secondaryButton;
  public final LinearLayout leftContainer;
  public final LinearLayout rightContainer;
  public final MaterialToolbar toolbar;
  private CoordinatorToolbarBinding2(final CoordinatorLayout root, final Button primaryButton,
      final Button secondaryButton, final LinearLayout leftContainer,
      final LinearLayout rightContainer, final MaterialToolbar toolbar) {
    this.root = root;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static CoordinatorToolbarBinding2 bind(@NonNull final View rootView) {
    // Reassigned before each lookup so the failure path can tell which child was absent.
    int id;
    missingId: {
      // The buttons are checked before the containers and the toolbar. If several are missing,
      // only the first in this order is reported.
      id = R.id.coordinator_toolbar2_primary_button;
      final Button primaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }
      id = R.id.coordinator_toolbar2_secondary_button;
      final Button secondaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }
      id = R.id.coordinator_toolbar2_left_container;
      final LinearLayout leftContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (leftContainer == null) {
        break missingId;
      }
      id = R.id.coordinator_toolbar2_right_container;
      final LinearLayout rightContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }
      // The toolbar uses the plain R.id.toolbar id rather than a layout-prefixed one.
      // ScreenWithToolbarBinding looks up the same id, and each lookup searches only under the
      // rootView it was given.
      id = R.id.toolbar;
      final MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The root cast comes only after all five children are found. A wrong root type therefore
      // surfaces as ClassCastException only when no child is missing.
      return new CoordinatorToolbarBinding2((CoordinatorLayout) rootView, primaryButton, secondaryButton, leftContainer, rightContainer, toolbar);
    }
    // Only reached through a break, when id is the id whose lookup returned null.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
