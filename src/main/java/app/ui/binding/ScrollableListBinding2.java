/*
 * Binds a list screen to typed final fields; the screen is rooted in a ConstraintLayout and holds
 * a NestedScrollView, two RecyclerViews and an included sub-layout. bind resolves each child by ID
 * in order and throws naming the first missing one. The included layout is not stored as a View:
 * once found, it is passed to RecyclerListBinding9.bind and the resulting binding is kept in
 * includeLayout. Its children are therefore reached through that nested object. Callers inflate
 * the layout themselves before calling bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;

public final class ScrollableListBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ButtonComponent actionButton;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Holds the binding built from the included view, not the view itself.
   */
  @NonNull
  public final RecyclerListBinding9 includeLayout;

  @NonNull
  public final ImageView logoIcon;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final RecyclerView secondList;

  /**
   * The argument list in bind must follow this parameter order. Adjacent parameters of the same
   * type, such as the three ImageViews, the two RecyclerViews or the three TextViews, would
   * compile if swapped and bind the wrong views.
   */
  private ScrollableListBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backIcon, @NonNull ButtonComponent actionButton,
      @NonNull ImageView logoIcon, @NonNull ImageView emptyIcon,
      @NonNull ConstraintLayout contentLayout, @NonNull LinearLayout footerLayout,
      @NonNull NestedScrollView scrollView, @NonNull RecyclerListBinding9 includeLayout,
      @NonNull RecyclerView firstList, @NonNull RecyclerView secondList,
      @NonNull TextView captionText, @NonNull TextView subtitleText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.actionButton = actionButton;
    this.logoIcon = logoIcon;
    this.emptyIcon = emptyIcon;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.scrollView = scrollView;
    this.includeLayout = includeLayout;
    this.firstList = firstList;
    this.secondList = secondList;
    this.captionText = captionText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollableListBinding2 bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first absent view. Example: if back_icon, action_button and logo_icon
    // resolve but empty_icon does not, the fourth step breaks with id = R.id.empty_icon, and the
    // later IDs, including include_layout, are never checked.
    missingId: {
      id = R.id.back_icon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.action_button;
      ButtonComponent actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.logo_icon;
      ImageView logoIcon = ViewBindings.findChildViewById(rootView, id);
      if (logoIcon == null) {
        break missingId;
      }

      id = R.id.empty_icon;
      ImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      // The IDs carry a list_ prefix that the field names drop: contentLayout reads
      // list_content_layout, footerLayout reads list_footer_layout, and the three texts read
      // list_caption_text, list_subtitle_text and list_title_text.
      id = R.id.list_content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.list_footer_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.include_layout;
      // Looked up as a plain View because only its presence is checked here; its type and contents
      // are left to the nested bind call.
      View includeLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLayout == null) {
        break missingId;
      }
      // Runs as soon as the included view is found, before first_list and the remaining IDs are
      // checked. It receives the included view rather than rootView, and its result is what the
      // constructor stores.
      RecyclerListBinding9 binding_includeLayout = RecyclerListBinding9.bind(includeLayout);

      id = R.id.first_list;
      RecyclerView firstList = ViewBindings.findChildViewById(rootView, id);
      if (firstList == null) {
        break missingId;
      }

      id = R.id.second_list;
      RecyclerView secondList = ViewBindings.findChildViewById(rootView, id);
      if (secondList == null) {
        break missingId;
      }

      id = R.id.list_caption_text;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.list_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.list_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after every lookup, so a root of another class fails
      // here with ClassCastException, not with the missing-ID message.
      return new ScrollableListBinding2((ConstraintLayout) rootView, backIcon, actionButton,
          logoIcon, emptyIcon, contentLayout, footerLayout, scrollView, binding_includeLayout,
          firstList, secondList, captionText, subtitleText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
