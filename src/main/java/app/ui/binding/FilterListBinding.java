/*
 * Inflates or binds a filter row laid out in a ConstraintLayout and exposes thirteen child views:
 * a barrier, a check box, a nested content layout, two LinearLayouts, a RecyclerView and seven
 * TextViews. inflate creates the view tree and passes its root straight to bind. bind resolves
 * every child by resource ID in field order and throws NullPointerException naming the first one
 * that is absent. Several fields are looked up under IDs that differ from their names, such as
 * contentLayout under R.id.filterContentLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

public final class FilterListBinding implements ViewBinding {
  /**
   * The outer ConstraintLayout, distinct from contentLayout, which is a nested ConstraintLayout
   * found under R.id.filterContentLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final TextView footerView;

  @NonNull
  public final TextView textChargePointId;

  @NonNull
  public final TextView textChargerAvailability;

  private FilterListBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull AppCompatCheckBox checkBox, @NonNull ConstraintLayout contentLayout,
      @NonNull LinearLayout leftLayout, @NonNull LinearLayout rightLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleView,
      @NonNull TextView subtitleView, @NonNull TextView labelView, @NonNull TextView valueView,
      @NonNull TextView footerView, @NonNull TextView textChargePointId, @NonNull TextView textChargerAvailability) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.checkBox = checkBox;
    this.contentLayout = contentLayout;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.labelView = labelView;
    this.valueView = valueView;
    this.footerView = footerView;
    this.textChargePointId = textChargePointId;
    this.textChargerAvailability = textChargerAvailability;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a new row and returns its binding, adding the row to parent only when attachToParent is
   * true; either way the binding wraps the newly inflated root.
   */
  @NonNull
  public static FilterListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // With attach set to true the inflater would return parent instead of the new root, and bind
    // would search the wrong view. With false the result is the inflated row itself, and parent
    // still supplies its layout parameters.
    View root = inflater.inflate(R.layout.filter_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterListBinding bind(@NonNull View rootView) {
    // Tracks the ID under lookup; after a break it identifies the missing child, for example
    // R.id.labelView when the first eight lookups succeed and the ninth fails.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, R.id.barrier);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.checkBox;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, R.id.checkBox);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.filterContentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, R.id.filterContentLayout);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.leftLayout;
      LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, R.id.leftLayout);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.rightLayout;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, R.id.rightLayout);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.filterRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.filterRecyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.filterTitleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, R.id.filterTitleView);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.filterSubtitleView;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, R.id.filterSubtitleView);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.labelView;
      TextView labelView = ViewBindings.findChildViewById(rootView, R.id.labelView);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.valueView;
      TextView valueView = ViewBindings.findChildViewById(rootView, R.id.valueView);
      if (valueView == null) {
        break missingId;
      }

      id = R.id.filterFooterView;
      TextView footerView = ViewBindings.findChildViewById(rootView, R.id.filterFooterView);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.textChargePointId;
      // Passes the freshly assigned id rather than the constant; the two hold the same value, so
      // the lookup is unchanged.
      TextView textChargePointId = ViewBindings.findChildViewById(rootView, id);
      if (textChargePointId == null) {
        break missingId;
      }

      id = R.id.textChargerAvailability;
      TextView textChargerAvailability = ViewBindings.findChildViewById(rootView, id);
      if (textChargerAvailability == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // thirteen children have been found.
      return new FilterListBinding((ConstraintLayout) rootView, barrier, checkBox, contentLayout,
          leftLayout, rightLayout, recyclerView, titleView, subtitleView, labelView, valueView,
          footerView, textChargePointId, textChargerAvailability);
    }
    // Only reached by a break from the block; resolves the numeric ID to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
