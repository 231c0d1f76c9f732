/*
 * Gives typed access to the guideline_table layout: two Guidelines, a LinearLayout and six
 * TextViews under a ConstraintLayout root. inflate creates the tree and passes its root to bind.
 * bind checks the nine ids in order and throws a NullPointerException naming the first absent one;
 * otherwise it builds the binding with every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsaria.zap.R;

/**
 * View binding for a table layout laid out between two guidelines.
 */
public final class GuidelineTableBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final Guideline guidelineStart;

  public final Guideline guidelineEnd;

  public final LinearLayout linearContent;

  /**
   * The valueN fields are numbered by lookup order, not by id: valueOne, valueFour and valueSix
   * come from guideline_labels ids, the other three from guideline_table ids. A renamed id in the
   * layout must be matched in bind.
   */
  public final TextView valueOne;

  public final TextView valueTwo;

  public final TextView valueThree;

  public final TextView valueFour;

  public final TextView valueFive;

  public final TextView valueSix;

  /**
   * All six TextViews are positional, so the call in bind must pass them in this order.
   */
  private GuidelineTableBinding(ConstraintLayout root, Guideline guidelineStart,
      Guideline guidelineEnd, LinearLayout linearContent,
      TextView valueOne, TextView valueTwo, TextView valueThree,
      TextView valueFour, TextView valueFive, TextView valueSix) {
    this.root = root;
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.linearContent = linearContent;
    this.valueOne = valueOne;
    this.valueTwo = valueTwo;
    this.valueThree = valueThree;
    this.valueFour = valueFour;
    this.valueFive = valueFive;
    this.valueSix = valueSix;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Lookups run top to bottom. If two views are missing, only the first in this order is reported,
   * because the first break ends the block.
   */
  public static GuidelineTableBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.guideline_top;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guideline_bottom;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.linear_content;
      LinearLayout linearContent = ViewBindings.findChildViewById(rootView, id);
      if (linearContent == null) {
        break missingId;
      }

      id = R.id.guideline_labels_label_one;
      TextView valueOne = ViewBindings.findChildViewById(rootView, id);
      if (valueOne == null) {
        break missingId;
      }

      id = R.id.guideline_table_value_two;
      TextView valueTwo = ViewBindings.findChildViewById(rootView, id);
      if (valueTwo == null) {
        break missingId;
      }

      id = R.id.guideline_table_value_three;
      TextView valueThree = ViewBindings.findChildViewById(rootView, id);
      if (valueThree == null) {
        break missingId;
      }

      id = R.id.guideline_labels_label_two;
      TextView valueFour = ViewBindings.findChildViewById(rootView, id);
      if (valueFour == null) {
        break missingId;
      }

      id = R.id.guideline_table_value_five;
      TextView valueFive = ViewBindings.findChildViewById(rootView, id);
      if (valueFive == null) {
        break missingId;
      }

      id = R.id.guideline_labels_label_four;
      TextView valueSix = ViewBindings.findChildViewById(rootView, id);
      if (valueSix == null) {
        break missingId;
      }

      // Runs only after all nine lookups succeed; a rootView that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new GuidelineTableBinding((ConstraintLayout) rootView, guidelineStart, guidelineEnd,
          linearContent, valueOne, valueTwo, valueThree, valueFour, valueFive, valueSix);
    }
    // getResourceName turns the stored int id into the resource's full name, so the message reads
    // as a name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static GuidelineTableBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build layout params from parent; parent
    // may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.guideline_table, parent, false);
    // The view is added to parent before bind runs, so if bind throws, the inflated view stays
    // attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
