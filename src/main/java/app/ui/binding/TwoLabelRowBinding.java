/*
 * Wraps a row with a ConstraintLayout root holding a title text view and a value text view.
 * inflate creates the layout from resources and calls bind. bind can also take a view inflated
 * elsewhere. bind finds both children by ID, title first, and either builds the binding or throws
 * a NullPointerException naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsaria.zap.R;

public final class TwoLabelRowBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final TextView titleText;

   @NonNull
   public final TextView valueText;

   /**
    * The two TextView parameters are positional. Passing them in swapped order compiles but would
    * expose the value view as titleText.
    */
   private TwoLabelRowBinding(@NonNull final ConstraintLayout rootView,
       @NonNull final TextView titleText, @NonNull final TextView valueText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoLabelRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching it, then added below only on request. That step
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.two_label_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoLabelRowBinding bind(@NonNull View rootView) {
    // A missing view breaks out of this block to the error below.
    int id;
    // id is updated before each of the two lookups. If both views are missing, the title's ID is
    // reported because it is checked first.
    missingId: {
      id = R.id.checkable_item10_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout root and throws ClassCastException for any other type.
      return new TwoLabelRowBinding((ConstraintLayout) rootView, titleText, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
