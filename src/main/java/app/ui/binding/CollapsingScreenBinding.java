/*
 * Binds the collapsing screen, rooted at a CoordinatorLayout, to its views and to two nested
 * bindings for included layouts. bind looks up each id in turn. For the two included views it
 * passes the found view to RecyclerListBinding18.bind or HeaderBinding3.bind, and keeps the
 * binding that comes back rather than the raw view. The first id not found ends bind with a
 * NullPointerException naming that resource. Instances come only from bind, so the caller supplies
 * an already inflated tree, and the fields are fixed from then on.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.dd.ShadowLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * View binding for the collapsing screen layout.
 */
public final class CollapsingScreenBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to CoordinatorLayout; the same object is also stored in
   * coordinatorContent.
   */
  private final CoordinatorLayout root;

  public final ImageView imageTop;

  public final ImageView imageBottom;

  public final AppBarLayout appBar;

  public final FrameLayout frameContent;

  public final LinearLayout linearTop;

  public final NestedScrollView scrollContent;

  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Binding built from the view with id header_binding; the included layout's children are reached
   * through it, not through fields of this class.
   */
  public final RecyclerListBinding18 headerBinding;

  /**
   * Not looked up: bind assigns the root view itself here, so this field and root are the same
   * object.
   */
  public final CoordinatorLayout coordinatorContent;

  public final LinearLayout linearBottom;

  /**
   * Built by HeaderBinding3.bind from the view with id footer_binding; only that binding is
   * stored, not the view.
   */
  public final HeaderBinding3 footerBinding;

  public final ShadowLayout shadowLayout;

  public final RecyclerView recyclerFirst;

  public final RecyclerView recyclerSecond;

  public final RecyclerView recyclerThird;

  public final RecyclerView recyclerFourth;

  public final TextView textSummary;

  public final TextView titleView;

  public final MaterialToolbar toolbar;

  public final View dividerView;

  /**
   * Parameter order differs from field order (titleView comes second here), and many parameters
   * share a type, so the positional call in bind must follow this list exactly.
   */
  private CollapsingScreenBinding(CoordinatorLayout root, TextView titleView,
      ImageView imageTop, ImageView imageBottom, AppBarLayout appBar,
      FrameLayout frameContent, LinearLayout linearTop,
      NestedScrollView scrollContent, CollapsingToolbarLayout collapsingToolbar,
      RecyclerListBinding18 headerBinding, CoordinatorLayout coordinatorContent,
      LinearLayout linearBottom, HeaderBinding3 footerBinding,
      ShadowLayout shadowLayout, RecyclerView recyclerFirst,
      RecyclerView recyclerSecond, RecyclerView recyclerThird,
      RecyclerView recyclerFourth, TextView textSummary,
      MaterialToolbar toolbar, View dividerView) {
    this.root = root;
    this.titleView = titleView;
    this.imageTop = imageTop;
    this.imageBottom = imageBottom;
    this.appBar = appBar;
    this.frameContent = frameContent;
    this.linearTop = linearTop;
    this.scrollContent = scrollContent;
    this.collapsingToolbar = collapsingToolbar;
    this.headerBinding = headerBinding;
    this.coordinatorContent = coordinatorContent;
    this.linearBottom = linearBottom;
    this.footerBinding = footerBinding;
    this.shadowLayout = shadowLayout;
    this.recyclerFirst = recyclerFirst;
    this.recyclerSecond = recyclerSecond;
    this.recyclerThird = recyclerThird;
    this.recyclerFourth = recyclerFourth;
    this.textSummary = textSummary;
    this.toolbar = toolbar;
    this.dividerView = dividerView;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return root;
  }

  /**
   * Views are resolved in the order written below. The id variable is updated before every lookup,
   * so the exception names the first id in this sequence that is missing.
   */
  public static CollapsingScreenBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.collapsing_detail2_title_text;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.image_top;
      ImageView imageTop = ViewBindings.findChildViewById(rootView, id);
      if (imageTop == null) {
        break missingId;
      }

      id = R.id.image_bottom;
      ImageView imageBottom = ViewBindings.findChildViewById(rootView, id);
      if (imageBottom == null) {
        break missingId;
      }

      id = R.id.collapsing_detail2_app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.frame_content;
      FrameLayout frameContent = ViewBindings.findChildViewById(rootView, id);
      if (frameContent == null) {
        break missingId;
      }

      id = R.id.linear_top;
      LinearLayout linearTop = ViewBindings.findChildViewById(rootView, id);
      if (linearTop == null) {
        break missingId;
      }

      id = R.id.collapsing_screen_scroll_content;
      NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      // Only the included layout's root is found here; its own children are resolved by the nested
      // bind on the next step.
      id = R.id.header_binding;
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      // The nested bind runs right after the lookup and before the remaining ids are checked, so
      // anything it throws surfaces before a later missing view could be reported.
      RecyclerListBinding18 binding_headerBinding = RecyclerListBinding18.bind(headerBinding);

      // Taken by cast rather than by findChildViewById, which searches only beneath the root. A
      // root of another type throws ClassCastException here, before the lookups that follow.
      CoordinatorLayout coordinatorContent = (CoordinatorLayout) rootView;

      id = R.id.linear_bottom;
      LinearLayout linearBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearBottom == null) {
        break missingId;
      }

      id = R.id.footer_binding;
      View footerBinding = ViewBindings.findChildViewById(rootView, id);
      if (footerBinding == null) {
        break missingId;
      }
      // Same pattern as the header: the found view is wrapped by HeaderBinding3.bind, and the raw
      // footer view is not kept.
      HeaderBinding3 binding_footerBinding = HeaderBinding3.bind(footerBinding);

      id = R.id.shadow_layout;
      ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.recycler_first;
      RecyclerView recyclerFirst = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFirst == null) {
        break missingId;
      }

      id = R.id.recycler_second;
      RecyclerView recyclerSecond = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSecond == null) {
        break missingId;
      }

      id = R.id.recycler_third;
      RecyclerView recyclerThird = ViewBindings.findChildViewById(rootView, id);
      if (recyclerThird == null) {
        break missingId;
      }

      id = R.id.recycler_fourth;
      RecyclerView recyclerFourth = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFourth == null) {
        break missingId;
      }

      id = R.id.text_summary;
      TextView textSummary = ViewBindings.findChildViewById(rootView, id);
      if (textSummary == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.collapsing_detail2_divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // Twenty-one arguments in constructor order; the root view goes in both as root and as
      // coordinatorContent.
      return new CollapsingScreenBinding((CoordinatorLayout) rootView, titleView, imageTop,
          imageBottom, appBar, frameContent, linearTop, scrollContent, collapsingToolbar,
          binding_headerBinding, coordinatorContent, linearBottom, binding_footerBinding,
          shadowLayout, recyclerFirst, recyclerSecond, recyclerThird, recyclerFourth, textSummary,
          toolbar, dividerView);
    }
    // Example: if recycler_third were absent, every earlier lookup and both nested binds succeed,
    // id holds R.id.recycler_third at the break, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
