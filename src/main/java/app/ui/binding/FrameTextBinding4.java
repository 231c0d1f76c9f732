/*
 * Binds a FrameLayout root that contains a linear content block and three texts. inflate creates
 * and optionally attaches the tree, and bind resolves the children. One field is the root itself
 * rather than a looked-up child. A missing child ends binding with an exception naming the first
 * absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsaria.zap.R;

public final class FrameTextBinding4 implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * This is the same object that getRoot() returns, exposed under a second name.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView footerView;

  private FrameTextBinding4(@NonNull FrameLayout rootView, @NonNull LinearLayout contentLayout,
      @NonNull FrameLayout frameLayout, @NonNull TextView titleView,
      @NonNull TextView subtitleView, @NonNull TextView footerView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.frameLayout = frameLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.footerView = footerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameTextBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the frame root. When the flag is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.frame_text4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameTextBinding4 bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // Each id is stored before its search, so a break leaves the failing id behind. For example,
    // with the content layout found but no title, the title id is reported.
    missingId: {
      id = R.id.constraint_toolbar_content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The root is cast rather than searched, because findChildViewById looks only below the
      // root. A root that is not a FrameLayout throws ClassCastException here, after the content
      // layout check but before the text lookups.
      FrameLayout frameLayout = (FrameLayout) rootView;

      id = R.id.coordinator_toolbar3_title_text;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.frame_text4_subtitle_view;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.frame_text4_footer_view;
      TextView footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      // The first and third arguments are the same root view.
      return new FrameTextBinding4((FrameLayout) rootView, contentLayout, frameLayout, titleView,
          subtitleView, footerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
