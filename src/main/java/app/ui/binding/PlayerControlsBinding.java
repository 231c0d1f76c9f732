/*
 * Binds a ConstraintLayout view tree holding ten required children: three FrameLayouts, three
 * image views, a button and three text views. bind is its only factory, so the caller inflates the
 * layout itself and passes in the root. bind checks the ten ids one after another and stops at the
 * first that has no matching descendant. Otherwise it passes all ten views, together with the cast
 * root, to the private constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

public final class PlayerControlsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView label;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final FrameLayout leftPanel;

  @NonNull
  public final FrameLayout rightPanel;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  private PlayerControlsBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final FrameLayout container, @NonNull final TextView label,
      @NonNull final Button actionButton, @NonNull final ImageView iconOne,
      @NonNull final ImageView iconTwo, @NonNull final ImageView iconThree,
      @NonNull final FrameLayout leftPanel, @NonNull final FrameLayout rightPanel,
      @NonNull final TextView titleText, @NonNull final TextView subtitleText) {
    this.rootView = rootView;
    this.container = container;
    this.label = label;
    this.actionButton = actionButton;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerControlsBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // id is reassigned before every lookup, so on a break it still holds the failing id, which
      // the code after the block turns into the exception message. For example, if only rightPanel
      // is absent, the seven lookups before it succeed, the eighth breaks, and the message names
      // rightPanel.
      id = R.id.container;
      final FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // label and actionButton are read from the controlsLabel and controlsActionButton ids rather
      // than from ids matching their field names.
      id = R.id.controlsLabel;
      final TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.controlsActionButton;
      final Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.iconOne;
      final ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = R.id.iconTwo;
      final ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = R.id.iconThree;
      final ImageView iconThree = ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      id = R.id.leftPanel;
      final FrameLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
      if (leftPanel == null) {
        break missingId;
      }

      id = R.id.rightPanel;
      final FrameLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
      if (rightPanel == null) {
        break missingId;
      }

      id = R.id.titleText;
      final TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      final TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // When the root view is not a ConstraintLayout, this cast throws ClassCastException, not the
      // NullPointerException below.
      return new PlayerControlsBinding((ConstraintLayout) rootView, container, label, actionButton,
          iconOne, iconTwo, iconThree, leftPanel, rightPanel, titleText, subtitleText);
    }
    // Resolving the name needs the root's Resources; getResourceName throws
    // Resources.NotFoundException if the id has no entry.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
