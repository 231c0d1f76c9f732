/*
 * Binds an already inflated CoordinatorLayout root to its four required children: a description
 * text, an extra notice text, a title text and a toolbar. There is no inflate method here, so
 * callers inflate the layout themselves and pass the root to bind. bind walks the ids in a fixed
 * order and throws for the first one that is absent, so the binding is never built with a missing
 * child.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class CoordinatorScreenBinding2 implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView extraNoticeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final MaterialToolbar toolbar;

  private CoordinatorScreenBinding2(@NonNull CoordinatorLayout rootView,
      @NonNull TextView descriptionText, @NonNull TextView extraNoticeText,
      @NonNull TextView titleText, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.extraNoticeText = extraNoticeText;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoordinatorScreenBinding2 bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.coordinator_screen2_description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.extra_notice_text;
      TextView extraNoticeText = ViewBindings.findChildViewById(rootView, id);
      if (extraNoticeText == null) {
        break missingId;
      }

      // The generic title id, not a screen-specific one, fills titleText.
      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast runs only after all four children were found, so a root of another class
      // fails here with ClassCastException instead of the missing-view exception.
      return new CoordinatorScreenBinding2((CoordinatorLayout) rootView, descriptionText,
          extraNoticeText, titleText, toolbar);
    }
    // Reached only through a break, with id still set to the lookup that failed. For example, a
    // layout without a toolbar puts the resource name of toolbar in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
