/*
 * Binds a screen layout rooted in WindowInsetsFrameLayout that holds an app bar, a toolbar, a
 * search field, a text input, a notification view, a list, a title text, six amount views, a
 * bottom panel and an action button. Only bind is offered here, so the layout is inflated
 * elsewhere and its root is passed in. bind finds each child by ID and hands the header container
 * to CoordinatorToolbarBinding3.bind. It keeps that nested binding rather than the container view,
 * and constructs the binding once every lookup has succeeded.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;
import com.alsaria.zap.ui.view.NotificationComponentView;
import com.alsaria.zap.ui.view.TextInputLayout;
import com.alsaria.zap.ui.view.TopupAmountView;
import com.alsaria.zap.ui.view.WindowInsetsFrameLayout;

public final class TopupAmountBinding implements ViewBinding {
  @NonNull
  private final WindowInsetsFrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ButtonComponent actionButton;

  /**
   * Same object as rootView, because bind casts the root instead of looking up an ID.
   */
  @NonNull
  public final WindowInsetsFrameLayout frameLayout;

  @NonNull
  public final LinearLayout bottomPanel;

  /**
   * Built from the view with ID headerContainer; the container itself is not stored here, so code
   * reaches it only through this nested binding.
   */
  @NonNull
  public final CoordinatorToolbarBinding3 headerBinding;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatEditText searchInput;

  @NonNull
  public final NotificationComponentView notificationView;

  /**
   * Filled from the view with ID topupTitle.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextInputLayout inputLayout;

  /**
   * The six amount views are separate fields bound to IDs topupView1 through topupView6, so a
   * seventh would need a field, a constructor parameter, a lookup and a constructor argument.
   */
  @NonNull
  public final TopupAmountView topupView1;

  @NonNull
  public final TopupAmountView topupView2;

  @NonNull
  public final TopupAmountView topupView3;

  @NonNull
  public final TopupAmountView topupView4;

  @NonNull
  public final TopupAmountView topupView5;

  @NonNull
  public final TopupAmountView topupView6;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Arguments are positional, and six of them are TopupAmountView, so swapping two in the call
   * from bind would compile and silently bind the wrong views.
   */
  private TopupAmountBinding(@NonNull WindowInsetsFrameLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ButtonComponent actionButton,
      @NonNull WindowInsetsFrameLayout frameLayout, @NonNull LinearLayout bottomPanel,
      @NonNull CoordinatorToolbarBinding3 headerBinding, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatEditText searchInput, @NonNull NotificationComponentView notificationView,
      @NonNull TextView titleText, @NonNull TextInputLayout inputLayout,
      @NonNull TopupAmountView topupView1, @NonNull TopupAmountView topupView2,
      @NonNull TopupAmountView topupView3, @NonNull TopupAmountView topupView4,
      @NonNull TopupAmountView topupView5, @NonNull TopupAmountView topupView6,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.actionButton = actionButton;
    this.frameLayout = frameLayout;
    this.bottomPanel = bottomPanel;
    this.headerBinding = headerBinding;
    this.recyclerView = recyclerView;
    this.searchInput = searchInput;
    this.notificationView = notificationView;
    this.titleText = titleText;
    this.inputLayout = inputLayout;
    this.topupView1 = topupView1;
    this.topupView2 = topupView2;
    this.topupView3 = topupView3;
    this.topupView4 = topupView4;
    this.topupView5 = topupView5;
    this.topupView6 = topupView6;
    this.toolbar = toolbar;
  }

  /**
   * The return type narrows to WindowInsetsFrameLayout, so callers get the subtype without
   * casting.
   */
  @Override
  @NonNull
  public WindowInsetsFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopupAmountBinding bind(@NonNull View rootView) {
    // Look up each required view in turn and report the first one that is missing.
    int id;
    // appBar, actionButton and searchInput are tried first and the six amount views last, so the
    // first missing ID in this sequence is the one reported.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.actionButton;
      ButtonComponent actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.searchInput;
      AppCompatEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.headerContainer;
      // Typed as plain View because only its presence is checked here; its children are resolved
      // by the nested bind call below.
      View headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }
      // Runs only after headerContainer was found, and any exception from this nested bind
      // propagates straight out of this method, skipping the missing-view message below.
      CoordinatorToolbarBinding3 headerBinding = CoordinatorToolbarBinding3.bind(headerContainer);

      // The cast sits mid-sequence, so a root that is not a WindowInsetsFrameLayout throws
      // ClassCastException after the header is bound but before the remaining lookups.
      WindowInsetsFrameLayout frameLayout = (WindowInsetsFrameLayout) rootView;

      id = R.id.bottomPanel;
      LinearLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.notificationView;
      NotificationComponentView notificationView = ViewBindings.findChildViewById(rootView, id);
      if (notificationView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.topupTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Checked in order 1 to 6; with topupView3 and topupView5 both absent, the message names
      // only topupView3.
      id = R.id.topupView1;
      TopupAmountView topupView1 = ViewBindings.findChildViewById(rootView, id);
      if (topupView1 == null) {
        break missingId;
      }

      id = R.id.topupView2;
      TopupAmountView topupView2 = ViewBindings.findChildViewById(rootView, id);
      if (topupView2 == null) {
        break missingId;
      }

      id = R.id.topupView3;
      TopupAmountView topupView3 = ViewBindings.findChildViewById(rootView, id);
      if (topupView3 == null) {
        break missingId;
      }

      id = R.id.topupView4;
      TopupAmountView topupView4 = ViewBindings.findChildViewById(rootView, id);
      if (topupView4 == null) {
        break missingId;
      }

      id = R.id.topupView5;
      TopupAmountView topupView5 = ViewBindings.findChildViewById(rootView, id);
      if (topupView5 == null) {
        break missingId;
      }

      id = R.id.topupView6;
      TopupAmountView topupView6 = ViewBindings.findChildViewById(rootView, id);
      if (topupView6 == null) {
        break missingId;
      }

      // rootView is cast again for the rootView field, so frameLayout and rootView refer to the
      // same object.
      return new TopupAmountBinding((WindowInsetsFrameLayout) rootView, appBar, actionButton,
          frameLayout, bottomPanel, headerBinding, recyclerView, searchInput, notificationView,
          titleText, inputLayout, topupView1, topupView2, topupView3, topupView4, topupView5,
          topupView6, toolbar);
    }
    // id holds the last ID tried, which is the missing one, and getResourceName turns it into the
    // readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
