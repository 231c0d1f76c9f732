/*
 * Inflates or binds a ConstraintLayout-rooted layout with seven required children: a Barrier, an
 * image, a progress bar, a divider and three text views. inflate creates the view from
 * R.layout.progress3 and hands it to bind. bind checks each id in order and throws a
 * NullPointerException naming the first absent one. When every child is found it casts the root
 * and returns the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsaria.zap.R;

public final class ProgressBinding3 implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Barrier barrier;

  public final TextView captionText;

  public final View divider;

  public final ImageView imageView;

  public final ProgressBar progressBar;

  public final TextView subtitleText;

  public final TextView titleText;

  private ProgressBinding3(ConstraintLayout rootView, Barrier barrier, ImageView imageView,
      ProgressBar progressBar, View divider, TextView titleText, TextView subtitleText,
      TextView captionText) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.divider = divider;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ProgressBinding3 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the layout root is returned and bound. It is added to
    // parent manually when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.progress3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProgressBinding3 bind(View rootView) {
    // On the first missing view, id holds its resource id.
    int id;
    missingId: {
      // A Barrier is still a View with an id, so it is required like the others. A layout without
      // end_barrier fails binding even though nothing else here depends on it.
      id = R.id.end_barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.progress3_image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.coordinator_screen4_progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.divider_view;
      // divider is typed as plain View, so any view with divider_view is accepted and this lookup
      // can fail only by being absent.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.first_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.second_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // captionText comes from options_subtitle, the same id ToolbarLayoutBinding2 uses for
      // descriptionText. Renaming that id affects both bindings.
      id = R.id.options_subtitle;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs last, so a wrong root type with all children present throws
      // ClassCastException, not the missing-view message.
      return new ProgressBinding3((ConstraintLayout) rootView, barrier, imageView, progressBar,
          divider, titleText, subtitleText, captionText);
    }
    // For example, if only first_text is absent, the first four lookups pass, id holds first_text,
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
