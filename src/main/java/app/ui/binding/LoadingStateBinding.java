/*
 * Binds the loading_state layout, a ConstraintLayout root with a title, an icon, a progress bar
 * and a subtitle. inflate builds the tree, and bind finds each child in order. bind returns the
 * binding only when all four exist; otherwise it throws with the name of the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsaria.zap.R;

public final class LoadingStateBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final ImageView iconImage;

  /**
   * Typed as ProgressBar, so bind throws ClassCastException if loading_state_progress_bar names a
   * different view class.
   */
  public final ProgressBar progressBar;

  public final TextView subtitleText;

  public final TextView titleText;

  private LoadingStateBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull ImageView iconImage, @NonNull ProgressBar progressBar,
      @NonNull TextView subtitleText) {
    this.root = rootView;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.progressBar = progressBar;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LoadingStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, so bind always receives the inflated layout's own root
    // and not the parent, which inflate returns when it attaches.
    View root = inflater.inflate(R.layout.loading_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingStateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loading_state_title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.card_progress_image_view;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.loading_state_progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The subtitle field is filled from the view under the ID title, while titleText comes from
      // loading_state_title_text.
      id = R.id.title;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new LoadingStateBinding((ConstraintLayout) rootView, titleText, iconImage, progressBar,
          subtitleText);
    }
    // If the progress bar is missing, the title and icon lookups have passed, id holds
    // loading_state_progress_bar, and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
