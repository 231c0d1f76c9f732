/*
 * Inflates or binds a radio option row rooted in a ConstraintLayout, exposing a divider View, a
 * RadioButton, and title and subtitle TextViews. inflate creates the tree from
 * R.layout.radio_button and passes the root to bind. bind finds the four children in order and
 * throws naming the first one that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

public final class RadioButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View, so any view type carrying R.id.radioDividerView satisfies the lookup.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  private RadioButtonBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerView,
      @NonNull RadioButton radioButton, @NonNull TextView titleView, @NonNull TextView subtitleView) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.radioButton = radioButton;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the new row itself rather than parent; it
    // is added to parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.radio_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioButtonBinding bind(@NonNull View rootView) {
    // Records the ID being looked up; if radioButton is absent, the break leaves it at
    // R.id.radioButton and the message names that view.
    int id;
    missingId: {
      id = R.id.radioDividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, R.id.radioDividerView);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.radioButton;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, R.id.radioButton);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.radioTitleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, R.id.radioTitleView);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.radioSubtitleView;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, R.id.radioSubtitleView);
      if (subtitleView == null) {
        break missingId;
      }

      // Fails with ClassCastException if the row's root is not a ConstraintLayout.
      return new RadioButtonBinding((ConstraintLayout) rootView, dividerView, radioButton,
          titleView, subtitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
