/*
 * Binds the guideline_text layout: a ConstraintLayout root with two Guidelines and four TextViews.
 * inflate builds the tree and forwards it to bind. bind checks the guidelines first and then the
 * texts, and either returns a fully populated binding or throws naming the first ID not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsaria.zap.R;

public final class GuidelineTextBinding implements ViewBinding {
  private final ConstraintLayout root;

  /**
   * Filled from the view under guideline_bottom; startGuideline likewise comes from guideline_top.
   */
  public final Guideline endGuideline;

  public final TextView textFour;

  public final TextView textOne;

  public final TextView textThree;

  public final TextView textTwo;

  public final Guideline startGuideline;

  /**
   * The argument order differs from the field declaration order: bind passes the guidelines first,
   * then texts one to four.
   */
  private GuidelineTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline startGuideline, @NonNull Guideline endGuideline,
      @NonNull TextView textOne, @NonNull TextView textTwo, @NonNull TextView textThree,
      @NonNull TextView textFour) {
    this.root = rootView;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static GuidelineTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only shapes layout params; adding follows below
    // when requested, and the parent must not be null then.
    View root = inflater.inflate(R.layout.guideline_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuidelineTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.guideline_top;
      Guideline guidelineStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guideline_bottom;
      Guideline guidelineEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      // The texts come from mixed IDs: textOne from guideline_labels_label_one, textTwo from
      // guideline_text_text_two, textThree from guideline_labels_label_two and textFour from
      // guideline_labels_label_four. Renaming a layout ID means editing the matching line here.
      id = R.id.guideline_labels_label_one;
      TextView textOne = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.guideline_text_text_two;
      TextView textTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.guideline_labels_label_two;
      TextView textThree = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.guideline_labels_label_four;
      TextView textFour = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      return new GuidelineTextBinding((ConstraintLayout) rootView, guidelineStart, guidelineEnd,
          textOne, textTwo, textThree, textFour);
    }
    // Reached only by a break; for a tree lacking guideline_bottom, the top guideline is found, id
    // becomes guideline_bottom, that lookup returns null, and its name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
