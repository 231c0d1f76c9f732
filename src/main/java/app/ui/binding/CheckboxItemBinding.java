/*
 * Holds references to a checkbox row whose root is a ConstraintLayout: a checkbox, an icon, an
 * inner container and four text views. You can create one with inflate, which inflates
 * item_selectable_default_checkbox and may add it to a parent, or with bind on a view that is
 * already inflated. Both routes end in bind. bind resolves the seven children in a fixed order and
 * throws, naming the first absent id, before any binding object exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

public final class CheckboxItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final ImageView iconImage;

  /**
   * Found by searching for the id named root, whereas rootView is the view handed to bind. Do not
   * assume the two refer to the same object.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView textChargerAvailability;

  /**
   * Stores the references without checks; bind guarantees that none of them is null.
   */
  private CheckboxItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox checkBox, @NonNull ImageView iconImage,
      @NonNull ConstraintLayout container, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView valueText, @NonNull TextView textChargerAvailability) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.iconImage = iconImage;
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.textChargerAvailability = textChargerAvailability;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false, so parent only supplies layout parameters, then adds the
   * view by hand when attachToParent is true. That path needs a non-null parent, because addView
   * is called on it directly. The result always comes from bind, so a missing child throws before
   * the caller receives a binding.
   */
  @NonNull
  public static CheckboxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_selectable_default_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout. The cast in the constructor call runs only after all
   * seven lookups pass.
   */
  @NonNull
  public static CheckboxItemBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported below.
    int id;
    // id tracks the lookup in progress. For example, a missing valueText breaks out with id equal
    // to R.id.valueText, so textChargerAvailability is never searched and the message names
    // valueText.
    missingId: {
      id = R.id.checkbox;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.root;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.itemTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.valueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.textChargerAvailability;
      TextView textChargerAvailability = ViewBindings.findChildViewById(rootView, id);
      if (textChargerAvailability == null) {
        break missingId;
      }

      return new CheckboxItemBinding((ConstraintLayout) rootView, checkBox, iconImage, container,
          titleText, subtitleText, valueText, textChargerAvailability);
    }
    // Turns the numeric id into its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
