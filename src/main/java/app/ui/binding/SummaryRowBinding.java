/*
 * Binds the summary_row layout, a ConstraintLayout root, to a Barrier, two ImageViews and six
 * TextViews. inflate creates the row and hands it to bind. bind checks the nine ids one by one and
 * builds the binding only if all are present. The lookup order differs from the constructor's
 * parameter order, and the lookup order is what decides which id is reported when several are
 * missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsaria.zap.R;

public final class SummaryRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the start_barrier id; like every other field, it must be present for bind to
   * succeed.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final TextView caption;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  @NonNull
  public final TextView textRewardInfoItemAction;

  /**
   * Typed TextView, so the view under buttonRewardInfoItemAction must be a TextView or a subclass
   * of it such as Button.
   */
  @NonNull
  public final TextView buttonRewardInfoItemAction;

  private SummaryRowBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ImageView badge, @NonNull TextView caption, @NonNull ImageView icon,
      @NonNull TextView subtitle, @NonNull TextView title, @NonNull TextView value,
      @NonNull TextView textRewardInfoItemAction, @NonNull TextView buttonRewardInfoItemAction) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.badge = badge;
    this.caption = caption;
    this.icon = icon;
    this.subtitle = subtitle;
    this.title = title;
    this.value = value;
    this.textRewardInfoItemAction = textRewardInfoItemAction;
    this.buttonRewardInfoItemAction = buttonRewardInfoItemAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SummaryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a parent only supplies layout parameters. Passing attachToParent
    // true requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.summary_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SummaryRowBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.start_barrier;
      // Held in local bar, then passed as the barrier argument.
      Barrier bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      // caption is checked before badge, the reverse of the constructor order, so with both
      // missing the exception names summary_row_caption.
      id = R.id.summary_row_caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.summary_row_badge;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.summary_row_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.summary_row_subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.summary_row_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.summary_row_value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      id = R.id.textRewardInfoItemAction;
      TextView textRewardInfoItemAction = ViewBindings.findChildViewById(rootView, id);
      if (textRewardInfoItemAction == null) {
        break missingId;
      }

      id = R.id.buttonRewardInfoItemAction;
      TextView buttonRewardInfoItemAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonRewardInfoItemAction == null) {
        break missingId;
      }

      // Arguments are put back into constructor order (barrier, badge, caption, icon, ...).
      // Swapping two same-typed arguments such as title and value would still compile, so check
      // each position against the parameter list.
      return new SummaryRowBinding((ConstraintLayout) rootView, bar, badge, caption, icon,
          subtitle, title, value, textRewardInfoItemAction, buttonRewardInfoItemAction);
    }
    // Reached only by break; the message names the id assigned last, for example summary_row_value
    // when that is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
