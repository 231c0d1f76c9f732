/*
 * Binds an existing CoordinatorLayout screen and has no inflate method, so the caller supplies a
 * tree that already holds the scroll content, bottom layout, included section, shadow container,
 * list, header view and divider. bind resolves them in a fixed order and passes the included
 * section to HeaderBinding3.bind. It throws on the first missing ID. The root is exposed twice,
 * through getRoot and as coordinator.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.dd.ShadowLayout;
import com.alsaria.zap.ui.view.SetelHeaderView;

public final class CoordinatorScreenBinding11 implements ViewBinding {
  private final CoordinatorLayout root;

  public final View bottomView;

  /**
   * A nested binding for the included section, built by HeaderBinding3.bind from the view found
   * under footer_binding rather than kept as a raw View.
   */
  public final HeaderBinding3 includedBinding;

  public final CoordinatorLayout coordinator;

  public final NestedScrollView scrollView;

  public final LinearLayout headerLayout;

  public final RecyclerView recyclerView;

  public final ShadowLayout shadowLayout;

  public final SetelHeaderView setelHeader;

  private CoordinatorScreenBinding11(@NonNull CoordinatorLayout rootView,
      @NonNull NestedScrollView scrollView, @NonNull CoordinatorLayout coordinator,
      @NonNull LinearLayout headerLayout, @NonNull HeaderBinding3 includedBinding,
      @NonNull ShadowLayout shadowLayout, @NonNull RecyclerView recyclerView,
      @NonNull SetelHeaderView setelHeader, @NonNull View bottomView) {
    this.root = rootView;
    this.scrollView = scrollView;
    this.coordinator = coordinator;
    this.headerLayout = headerLayout;
    this.includedBinding = includedBinding;
    this.shadowLayout = shadowLayout;
    this.recyclerView = recyclerView;
    this.setelHeader = setelHeader;
    this.bottomView = bottomView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static CoordinatorScreenBinding11 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.collapsing_screen_scroll_content;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root is cast rather than looked up because findChildViewById searches only the root's
      // descendants, never the root itself; since this cast follows the first lookup, a root that
      // is not a CoordinatorLayout throws ClassCastException only after the scroll content was
      // found.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.linear_bottom;
      LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.footer_binding;
      // Only presence is checked here; any failure inside HeaderBinding3.bind propagates from this
      // point before the remaining lookups run.
      View includedBinding = ViewBindings.findChildViewById(rootView, id);
      if (includedBinding == null) {
        break missingId;
      }
      HeaderBinding3 binding_included_binding = HeaderBinding3.bind(includedBinding);

      id = R.id.shadow_layout;
      ShadowLayout shadowLayout = (ShadowLayout) ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.coordinator_screen11_recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.setel_header;
      SetelHeaderView setelHeader = (SetelHeaderView) ViewBindings.findChildViewById(rootView, id);
      if (setelHeader == null) {
        break missingId;
      }

      id = R.id.collapsing_detail2_divider_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      return new CoordinatorScreenBinding11((CoordinatorLayout) rootView, scrollView, coordinator,
          headerLayout, binding_included_binding, shadowLayout, recyclerView, setelHeader,
          bottomView);
    }
    // Resources.getResourceName gives the package:type/entry form of the ID recorded last, so the
    // message names exactly the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
