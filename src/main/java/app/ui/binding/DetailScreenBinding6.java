/*
 * Binds a screen rooted at a CoordinatorLayout to seven required children, covering buttons, a
 * footer row, an image, a list, a scroll container and a header view. bind is the only way to
 * build an instance. It searches for the children in a fixed order, and the first one absent
 * aborts the whole bind with a NullPointerException carrying its resource name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;
import com.alsaria.zap.ui.view.SetelHeaderView;

public final class DetailScreenBinding6 implements ViewBinding {
  private final CoordinatorLayout rootLayout;

  public final ButtonComponent primaryButton;

  public final ButtonComponent secondaryButton;

  public final LinearLayout footerLayout;

  public final ImageView heroImage;

  public final RecyclerView contentList;

  public final NestedScrollView scrollContainer;

  public final SetelHeaderView headerView;

  /**
   * Private and reached only from bind, so every field is non-null in any instance.
   */
  private DetailScreenBinding6(@NonNull CoordinatorLayout rootLayout,
      @NonNull ButtonComponent primaryButton, @NonNull ButtonComponent secondaryButton,
      @NonNull LinearLayout footerLayout, @NonNull ImageView heroImage,
      @NonNull RecyclerView contentList, @NonNull NestedScrollView scrollContainer,
      @NonNull SetelHeaderView headerView) {
    this.rootLayout = rootLayout;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.footerLayout = footerLayout;
    this.heroImage = heroImage;
    this.contentList = contentList;
    this.scrollContainer = scrollContainer;
    this.headerView = headerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DetailScreenBinding6 bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. A layout missing both footerLayout and headerView reports
    // footerLayout, because the block is left at the first null.
    missingId: {
      id = R.id.primaryButton;
      ButtonComponent primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      ButtonComponent secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.hero_image;
      ImageView heroImage = ViewBindings.findChildViewById(rootView, id);
      if (heroImage == null) {
        break missingId;
      }

      id = R.id.content_list;
      RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.headerView;
      SetelHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass. A non-CoordinatorLayout root therefore
      // throws ClassCastException instead of the missing-view exception.
      return new DetailScreenBinding6((CoordinatorLayout) rootView, primaryButton, secondaryButton,
          footerLayout, heroImage, contentList, scrollContainer, headerView);
    }
    // id holds whichever lookup failed, turned into a readable name such as
    // <package>:id/hero_image for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
