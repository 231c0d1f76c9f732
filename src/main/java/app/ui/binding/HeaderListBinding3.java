/*
 * Turns an already inflated layout with a CoordinatorLayout root into typed references to six
 * required child views; callers inflate it themselves and pass the root to bind. bind looks up
 * each child by resource id in a fixed order. On the first one not found it stops and throws a
 * NullPointerException naming that id. When all six are found it casts the root and builds the
 * binding, whose public fields are then read directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.SetelHeaderView;

public final class HeaderListBinding3 implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final SetelHeaderView headerView;

  public final ImageView imageView;

  public final RecyclerView recyclerView;

  public final TextView footerText;

  public final TextView subtitleText;

  public final TextView titleText;

  private HeaderListBinding3(CoordinatorLayout rootView, ImageView imageView,
      RecyclerView recyclerView, TextView titleText, TextView subtitleText, TextView footerText,
      SetelHeaderView headerView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
    this.headerView = headerView;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static HeaderListBinding3 bind(View rootView) {
    // On the first missing view, id holds its resource id.
    int id;
    // Any break out of this labeled block skips the return and lands on the throw below. That is
    // why id is assigned before every lookup: it makes the message name the view that was actually
    // absent.
    missingId: {
      id = R.id.header_list2_avatar_image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.header_list2_list_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.header_list3_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Field names do not follow the ids here: subtitleText comes from title_view and footerText
      // from value_text. Changing either id in the layout changes what these fields point to.
      id = R.id.title_view;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.value_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.header;
      SetelHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A root that is not a CoordinatorLayout
      // but has all six children therefore fails with ClassCastException, not with the
      // missing-view message.
      return new HeaderListBinding3((CoordinatorLayout) rootView, imageView, recyclerView,
          titleText, subtitleText, footerText, headerView);
    }
    // For example, if the avatar image exists but header_list2_list_view is absent, id still holds
    // the list view's id when the break happens. The message then ends with that id's resource
    // name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
