/*
 * Wraps a summary row with a ConstraintLayout root holding an image and six text views, each
 * exposed as a final field named by position. inflate creates the layout, optionally adds it to a
 * parent, then calls bind. bind can also wrap an existing view directly. bind resolves the seven
 * children one after another and builds the binding only when all are present. Otherwise it throws
 * a NullPointerException naming the first missing ID. The numbered label fields are filled in the
 * same order in which their IDs are checked.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsaria.zap.R;

public final class SummaryRowBinding2 implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   /**
    * Checked first in bind, so a missing icon hides any later missing labels from the error.
    */
   @NonNull
   public final ImageView iconImage;

   @NonNull
   public final TextView firstLabel;

   @NonNull
   public final TextView secondLabel;

   @NonNull
   public final TextView thirdLabel;

   @NonNull
   public final TextView fourthLabel;

   @NonNull
   public final TextView fifthLabel;

   @NonNull
   public final TextView sixthLabel;

   /**
    * The six TextView parameters share a type and are matched only by position. Keeping the order
    * firstLabel through sixthLabel is what ties each field to its intended ID.
    */
   private SummaryRowBinding2(@NonNull final ConstraintLayout rootView,
       @NonNull final ImageView iconImage, @NonNull final TextView firstLabel,
       @NonNull final TextView secondLabel, @NonNull final TextView thirdLabel,
       @NonNull final TextView fourthLabel, @NonNull final TextView fifthLabel,
       @NonNull final TextView sixthLabel) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
    this.fifthLabel = fifthLabel;
    this.sixthLabel = sixthLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SummaryRowBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters at this point. When attachToParent is true, it
    // must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.summary_row2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SummaryRowBinding2 bind(@NonNull View rootView) {
    // A missing view breaks out of this block to the error below.
    int id;
    // id tracks the lookup in progress. For example, if only the fourth and sixth labels are
    // missing, the break happens at the fourth, and the message names the ID assigned just before
    // that check.
    missingId: {
      id = R.id.status_chevron;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // Labels one through six are checked in field order. The failing check is always the
      // lowest-numbered missing label, provided the icon was found.
      id = R.id.tv_booking_date_title;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.amount_view;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.tv_station;
      TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = R.id.secondary_value_text;
      TextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView fifthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fifthLabel == null) {
        break missingId;
      }

      id = R.id.footnote_text;
      TextView sixthLabel = ViewBindings.findChildViewById(rootView, id);
      if (sixthLabel == null) {
        break missingId;
      }

      // The root is cast after all seven checks pass. A root that is not a ConstraintLayout throws
      // ClassCastException here, not the missing-view error.
      return new SummaryRowBinding2((ConstraintLayout) rootView, iconImage, firstLabel,
          secondLabel, thirdLabel, fourthLabel, fifthLabel, sixthLabel);
    }
    // Only reached by a break. The resource name of the last assigned id becomes part of the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
