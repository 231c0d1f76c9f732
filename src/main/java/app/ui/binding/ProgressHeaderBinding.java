/*
 * Binds the progress header screen, a CoordinatorLayout root that holds a header bar with its own
 * header view, a scrolling content area with images and texts, a recycler list and a circular
 * progress indicator. Only bind is offered, so the caller inflates or finds the root first. bind
 * resolves the twelve children by ID in a fixed order and throws NullPointerException naming the
 * first one it cannot find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.CircularProgressIndicator;
import com.alsaria.zap.ui.view.SetelHeaderView;

public final class ProgressHeaderBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final SetelHeaderView headerView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView logoImage;

  /**
   * This indicator class comes from the app's own view package rather than Material's. The view
   * under progress_bar must be of that class.
   */
  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  private ProgressHeaderBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView arrowImage,
      @NonNull ConstraintLayout contentLayout,
      @NonNull TextView footerText, @NonNull LinearLayout headerLayout,
      @NonNull SetelHeaderView headerView, @NonNull ImageView iconImage,
      @NonNull ImageView logoImage, @NonNull CircularProgressIndicator progressIndicator,
      @NonNull RecyclerView recyclerView, @NonNull ScrollView scrollView,
      @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.contentLayout = contentLayout;
    this.footerText = footerText;
    this.headerLayout = headerLayout;
    this.headerView = headerView;
    this.iconImage = iconImage;
    this.logoImage = logoImage;
    this.progressIndicator = progressIndicator;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressHeaderBinding bind(@NonNull View rootView) {
    // Lookups run in this order and stop at the first null, and id then names that view. The
    // constructor call below takes the references in a different order.
    int id;
    missingId: {
      id = R.id.progress_header_header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.arrow_image;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.content_list_header;
      SetelHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.progress_header_icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.addon_image;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.progress_header_content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.progress_header_scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // A view of a different class under progress_bar fails the implicit cast with
      // ClassCastException instead of reaching the missing-ID message.
      id = R.id.progress_bar;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      // RecyclerListBinding2 uses the same ID for its only child. Each binding resolves it only
      // within its own root.
      id = R.id.manage_cards_saved_cards_rv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.main_screen3_subtitle_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.progress_header_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.image_text3_label_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only after all lookups succeed, so a missing child
      // is reported before a wrong root type.
      return new ProgressHeaderBinding((CoordinatorLayout) rootView, arrowImage,
          contentLayout, footerText, headerLayout, headerView, iconImage, logoImage,
          progressIndicator, recyclerView, scrollView, subtitleText, titleText);
    }
    // For example, with both the header layout and the title text missing, only
    // progress_header_header_layout is named, since the first break skips every later lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
