/*
 * Binds an already inflated view tree rooted at a LinearLayout, exposing two ButtonComponents, a
 * nested LinearLayout, a RecyclerView, a NestedScrollView, three TextViews and a SetelHeaderView.
 * bind looks up all nine children in field order and builds the instance only when every one is
 * present. Otherwise it throws NullPointerException naming the first ID that was missing. There is
 * no inflate method, so the caller supplies a root it has inflated.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;
import com.alsaria.zap.ui.view.SetelHeaderView;

public final class ScrollableListBinding implements ViewBinding {
  /**
   * The outer LinearLayout passed to bind; contentLayout is a separate LinearLayout found inside
   * it under R.id.listContentLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonComponent primaryButton;

  @NonNull
  public final ButtonComponent secondaryButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView footerView;

  @NonNull
  public final SetelHeaderView headerView;

  private ScrollableListBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonComponent primaryButton, @NonNull ButtonComponent secondaryButton,
      @NonNull LinearLayout contentLayout, @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView scrollView, @NonNull TextView titleView,
      @NonNull TextView subtitleView, @NonNull TextView footerView,
      @NonNull SetelHeaderView headerView) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.footerView = footerView;
    this.headerView = headerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollableListBinding bind(@NonNull View view) {
    // Assigned just before each lookup so the throw after the block reports the failed one; if
    // only footerView is absent, the first seven checks pass and id is left at R.id.footerView.
    int id;
    missingId: {
      id = R.id.primaryButton;
      ButtonComponent primaryButton = ViewBindings.findChildViewById(view, R.id.primaryButton);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      ButtonComponent secondaryButton = ViewBindings.findChildViewById(view, R.id.secondaryButton);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.listContentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(view, R.id.listContentLayout);
      if (contentLayout == null) {
        break missingId;
      }

      // The IDs here mix plain names with list-prefixed ones, so each lookup must match the
      // layout's ID exactly, not the field name.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(view, R.id.scrollView);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.listTitleView;
      TextView titleView = ViewBindings.findChildViewById(view, R.id.listTitleView);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.listSubtitleView;
      TextView subtitleView = ViewBindings.findChildViewById(view, R.id.listSubtitleView);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.footerView;
      TextView footerView = ViewBindings.findChildViewById(view, R.id.footerView);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.headerView;
      SetelHeaderView headerView = ViewBindings.findChildViewById(view, R.id.headerView);
      if (headerView == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, throwing ClassCastException if the layout's root is any
      // other type.
      return new ScrollableListBinding((LinearLayout) view, primaryButton, secondaryButton,
          contentLayout, recyclerView, scrollView, titleView, subtitleView, footerView, headerView);
    }
    // Converts the failing ID to its resource name for the exception text.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
