/*
 * Binds a web-view screen rooted at a ConstraintLayout: an app bar, a NestedWebView, a progress
 * indicator, an overlay, two text views, an image and two included sub-layouts. Each included
 * sub-layout is itself bound by its own binding class. bind looks up each child in order, binds
 * each include as soon as its root is found, and builds the object only when every lookup
 * succeeds; otherwise it throws, naming the first missing ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.alsaria.zap.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.alsaria.zap.miniapp.widget.NestedWebView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Holds the nested binding for the include rather than the included view itself.
   */
  @NonNull
  public final BottomBarBinding bottomBarInclude;

  @NonNull
  public final IconGridBinding toolbarInclude;

  @NonNull
  public final LinearProgressIndicator progressBar;

  /**
   * Filled from R.id.coordinator_screen2_description_text, which HeaderListBinding2 reads into its
   * detailText1.
   */
  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View overlayView;

  @NonNull
  public final NestedWebView webView;

  private WebViewBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageView backImage, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull BottomBarBinding bottomBarInclude,
      @NonNull IconGridBinding toolbarInclude, @NonNull LinearProgressIndicator progressBar,
      @NonNull TextView statusText, @NonNull TextView titleText, @NonNull View overlayView,
      @NonNull NestedWebView webView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.backImage = backImage;
    this.coordinatorLayout = coordinatorLayout;
    this.contentLayout = contentLayout;
    this.bottomBarInclude = bottomBarInclude;
    this.toolbarInclude = toolbarInclude;
    this.progressBar = progressBar;
    this.statusText = statusText;
    this.titleText = titleText;
    this.overlayView = overlayView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out here to the throw, with id holding the ID that was not found.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.coordinator_screen2_description_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.bottom_bar_include;
      // The include is found by its own ID first, so a missing include is reported under
      // R.id.bottom_bar_include.
      View bottomBarInclude = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarInclude == null) {
        break missingId;
      }
      // The nested bind runs before the later lookups. Any exception it throws propagates from
      // this point, is not caught here, and does not become this method's missing-ID message.
      BottomBarBinding bottomBarBinding = BottomBarBinding.bind(bottomBarInclude);

      id = R.id.inner_coordinator_layout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.web_view_content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.web_view_toolbar_include;
      View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInclude == null) {
        break missingId;
      }
      // Same pattern as the bottom bar: once its root is found, the toolbar include's children are
      // bound immediately by IconGridBinding.
      IconGridBinding iconGridBinding = IconGridBinding.bind(toolbarInclude);

      id = R.id.progress_bar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Filled from R.id.value_text, shared with the other bindings here.
      id = R.id.value_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.web_view_overlay_view;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.web_view;
      NestedWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, and the nested bindings are stored in place of
      // the include views they were created from.
      return new WebViewBinding((ConstraintLayout) rootView, appBar, backImage, coordinatorLayout,
          contentLayout, bottomBarBinding, iconGridBinding, progressBar, statusText, titleText,
          overlayView, webView);
    }
    // Expands the failing ID into its package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
