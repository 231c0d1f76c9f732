/*
 * Binds the guideline_labels layout, a ConstraintLayout with two guidelines and five labels, to
 * typed fields. inflate builds the tree and calls bind. bind reads the guidelines and then labels
 * one to five by ID, and stops at the first one absent, throwing with that ID's resource name. A
 * returned binding therefore has all seven children non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsaria.zap.R;

public final class GuidelineLabelsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Read from R.id.guideline_top, while endGuideline below is read from R.id.guideline_bottom.
   */
  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelFive;

  private GuidelineLabelsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline startGuideline, @NonNull Guideline endGuideline,
      @NonNull TextView labelOne, @NonNull TextView labelTwo, @NonNull TextView labelThree,
      @NonNull TextView labelFour, @NonNull TextView labelFive) {
    this.root = rootView;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static GuidelineLabelsBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run guidelines first, then labels one to five. If several are missing, only the
    // earliest in this order is reported.
    missingId: {
      id = R.id.guideline_top;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.guideline_bottom;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.guideline_labels_label_one;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.guideline_labels_label_two;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.guideline_labels_label_three;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.guideline_labels_label_four;
      TextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = R.id.guideline_labels_label_five;
      TextView labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise ClassCastException is thrown here once
      // every lookup has passed.
      return new GuidelineLabelsBinding((ConstraintLayout) rootView, startGuideline, endGuideline,
          labelOne, labelTwo, labelThree, labelFour, labelFive);
    }
    // getResourceName gives the "package:type/name" form of the failed ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GuidelineLabelsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with the parent's layout params but not attached, and attached by
    // hand only on request, so bind always gets the layout's own root.
    View root = inflater.inflate(R.layout.guideline_labels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
