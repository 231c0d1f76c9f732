/*
 * Wraps a row with a LinearLayout root holding a radio button and a divider view. inflate creates
 * the layout from resources and passes it to bind. bind can also be used on its own for a view
 * inflated elsewhere. bind returns a binding only when both children are found by ID; otherwise it
 * throws, naming the missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsaria.zap.R;

public final class RadioRowBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final RadioButton radioButton;

   /**
    * Kept as a plain View, so the layout can use any view type for it.
    */
   @NonNull
   public final View divider;

   private RadioRowBinding(@NonNull final LinearLayout rootView,
       @NonNull final RadioButton radioButton, @NonNull final View divider) {
    this.rootView = rootView;
    this.radioButton = radioButton;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not passed to the inflater, so the root is added explicitly
    // below. That addView call needs a non-null parent.
    View root = inflater.inflate(R.layout.radio_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioRowBinding bind(@NonNull View rootView) {
    // A missing view breaks out of this block to the error below.
    int id;
    // The radio button is checked before the divider. If both are missing, the error names the
    // radio button's ID.
    missingId: {
      id = R.id.radio_row_radio_button;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.card_item10_divider_view;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root and throws ClassCastException otherwise.
      return new RadioRowBinding((LinearLayout) rootView, radioButton, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
