/*
 * Inflates or wraps the button_row6 layout and holds typed references to its six named child views
 * plus the LinearLayout root. inflate creates the view tree and passes it to bind. bind looks up
 * each child by id and builds the object through the private constructor, so each public field is
 * set once and is never null. A layout lacking any of the six ids makes bind throw instead of
 * returning a partial object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;

public final class ButtonRowBinding6 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ButtonComponent primaryButton;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView subtitle;

  private ButtonRowBinding6(@NonNull final LinearLayout rootView,
      @NonNull final Button actionButton, @NonNull final ImageView icon,
      @NonNull final ButtonComponent primaryButton, @NonNull final ImageView badge,
      @NonNull final AppCompatTextView title, @NonNull final AppCompatTextView subtitle) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.icon = icon;
    this.primaryButton = primaryButton;
    this.badge = badge;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonRowBinding6 inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup parent, final boolean attachToParent) {
    // Passing false stops the inflater from attaching the root, while parent still supplies its
    // layout parameters; the explicit addView below does the attaching, so the root is added at
    // most once.
    final View root = inflater.inflate(R.layout.button_row6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonRowBinding6 bind(@NonNull final View rootView) {
    int id;
    // Lookups run in a fixed order and id always holds the id being tried, so a break leaves it
    // naming the first missing view; with icon and badge both absent, the break happens at icon
    // and the message names icon.
    missingId: {
      id = R.id.actionButton;
      final Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.icon;
      final ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      final ButtonComponent primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.badge;
      final ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.title;
      final AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The subtitle field is read from the buttonRowSubtitle id, not from an id named subtitle.
      id = R.id.buttonRowSubtitle;
      final AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      return new ButtonRowBinding6((LinearLayout) rootView, actionButton, icon, primaryButton,
          badge, title, subtitle);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
