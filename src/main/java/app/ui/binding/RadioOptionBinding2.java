/*
 * Gives typed access to the radio_option2 layout: a LinearLayout root, an inner LinearLayout, a
 * radio button and a text label. inflate creates the tree under parent without attaching it,
 * attaches it only when asked, and hands it to bind. bind returns the filled object or throws.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

public final class RadioOptionBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView label;

  private RadioOptionBinding2(@NonNull final LinearLayout rootView,
      @NonNull final LinearLayout container, @NonNull final RadioButton radioButton,
      @NonNull final TextView label) {
    this.rootView = rootView;
    this.container = container;
    this.radioButton = radioButton;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioOptionBinding2 inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.radio_option2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioOptionBinding2 bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // container is a separate LinearLayout found by the optionContainer id below the root, not
      // the root itself, so it and getRoot() are different views.
      id = R.id.optionContainer;
      final LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The order here decides which id the error names: with both radioButton and optionLabel
      // missing, the break comes at radioButton.
      id = R.id.radioButton;
      final RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.optionLabel;
      final TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type throws ClassCastException.
      return new RadioOptionBinding2((LinearLayout) rootView, container, radioButton, label);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
