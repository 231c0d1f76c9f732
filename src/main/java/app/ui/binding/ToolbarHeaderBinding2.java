/*
 * Binds the toolbar_header2 layout, whose root is a MaterialToolbar, to typed fields for a logo
 * image and two TextViews. inflate builds the hierarchy and hands the root to bind, which looks up
 * the three children in order and throws at the first one that is absent. The public toolbar field
 * is the root itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.alsaria.zap.R;

public final class ToolbarHeaderBinding2 implements ViewBinding {
  @NonNull
  private final MaterialToolbar rootView;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * bind passes the same instance as rootView and toolbar, so getRoot() and toolbar are
   * interchangeable.
   */
  private ToolbarHeaderBinding2(@NonNull MaterialToolbar rootView, @NonNull ImageView logoImage,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.logoImage = logoImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public MaterialToolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarHeaderBinding2 inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the toolbar itself instead of the parent, with layout parameters
    // still taken from the parent; addView attaches it only on request.
    View root = inflater.inflate(R.layout.toolbar_header2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarHeaderBinding2 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      id = R.id.logo_image;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.toolbar_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Obtained by casting the root after the three lookups; a root that is not a MaterialToolbar
      // throws ClassCastException here.
      MaterialToolbar toolbar = (MaterialToolbar) rootView;

      return new ToolbarHeaderBinding2((MaterialToolbar) rootView, logoImage, titleText,
          subtitleText, toolbar);
    }
    // Example: if logo_image is found but toolbar_title_text is not, id holds
    // R.id.toolbar_title_text, and the subtitle lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
