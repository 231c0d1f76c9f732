/*
 * Wraps a row layout with a button and two text views, giving typed, non-null references to each
 * child. Callers either call inflate, which builds the layout and then hands it to bind, or pass
 * an existing root view straight to bind. bind looks up the children by resource ID in a fixed
 * order. It returns an instance only when all three are found; otherwise it throws, naming the
 * first ID that was not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsaria.zap.R;

public final class ButtonLabelRowBinding implements ViewBinding {
   /**
    * Returned unchanged by getRoot; this is the same view that was passed to bind.
    */
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final Button actionButton;

   @NonNull
   public final TextView titleText;

   @NonNull
   public final TextView valueText;

   /**
    * Private, so every instance comes from bind. The arguments are positional: swapping the two
    * TextView arguments would still compile but would put the title view in the value field.
    */
   private ButtonLabelRowBinding(@NonNull final ConstraintLayout rootView,
       @NonNull final Button actionButton, @NonNull final TextView titleText,
       @NonNull final TextView valueText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonLabelRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout parameters for the root. Attaching
    // is done below instead, so when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.button_label_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonLabelRowBinding bind(@NonNull View rootView) {
    // A missing view breaks out of this block to the error below.
    int id;
    // id is set before each lookup, so after a break it holds the ID that was not found. If title
    // and value are both missing, the message names the title ID, because it is checked first.
    missingId: {
      id = R.id.button_label_row_action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.button_label_row_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the bound root is not a ConstraintLayout.
      return new ButtonLabelRowBinding((ConstraintLayout) rootView, actionButton, titleText,
          valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
