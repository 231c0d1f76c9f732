/*
 * Binds a promotion screen rooted at a CoordinatorLayout to sixteen children: a banner, a button,
 * two info cards, an image, layouts, a refreshable scroll area, two lists, a divider, an
 * empty-state text and a toolbar. One child, the included content, is kept as its own
 * ImageTextItemBinding rather than as a View. bind resolves the children in order, binds the
 * included view as soon as it is found, and throws naming the first missing ID. Only when every
 * child is present is the root cast and the binding built.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;
import com.alsaria.zap.ui.view.InfoCardView;
import com.alsaria.zap.ui.view.PromotionBannerView;

public final class PromotionScreenBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final PromotionBannerView promotionBanner;

  @NonNull
  public final ButtonComponent promotionButton;

  @NonNull
  public final InfoCardView firstInfoCard;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final InfoCardView secondInfoCard;

  @NonNull
  public final ConstraintLayout topContentLayout;

  /**
   * Holds the nested binding built from the included view, not the view itself. The included
   * children are reached through this object.
   */
  @NonNull
  public final ImageTextItemBinding includedContent;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final NestedScrollView contentScrollView;

  /**
   * SwipeRefreshLayout, NestedScrollView and FrameLayout here are ordinary required children found
   * by ID. None of them is the root.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final RecyclerView primaryList;

  @NonNull
  public final RecyclerView secondaryList;

  /**
   * Declared as plain View, so any view class with this ID passes the lookup.
   */
  @NonNull
  public final View listDivider;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so instances only come from bind after every child has been found and the included
   * view has been bound.
   */
  private PromotionScreenBinding(@NonNull CoordinatorLayout root,
      @NonNull PromotionBannerView promotionBanner, @NonNull ButtonComponent promotionButton,
      @NonNull InfoCardView firstInfoCard, @NonNull ImageView bannerImage,
      @NonNull InfoCardView secondInfoCard, @NonNull ConstraintLayout topContentLayout,
      @NonNull ImageTextItemBinding includedContent, @NonNull LinearLayout listLayout,
      @NonNull NestedScrollView contentScrollView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull FrameLayout containerLayout, @NonNull RecyclerView primaryList,
      @NonNull RecyclerView secondaryList, @NonNull View listDivider,
      @NonNull TextView emptyText, @NonNull MaterialToolbar toolbar) {
    this.root = root;
    this.promotionBanner = promotionBanner;
    this.promotionButton = promotionButton;
    this.firstInfoCard = firstInfoCard;
    this.bannerImage = bannerImage;
    this.secondInfoCard = secondInfoCard;
    this.topContentLayout = topContentLayout;
    this.includedContent = includedContent;
    this.listLayout = listLayout;
    this.contentScrollView = contentScrollView;
    this.refreshLayout = refreshLayout;
    this.containerLayout = containerLayout;
    this.primaryList = primaryList;
    this.secondaryList = secondaryList;
    this.listDivider = listDivider;
    this.emptyText = emptyText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  /**
   * Checks the children in field order. If toolbar is missing, all fifteen earlier lookups and the
   * nested bind still run first, and only then does the exception name toolbar. If promotionBanner
   * is missing, nothing after it is searched for.
   */
  @NonNull
  public static PromotionScreenBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a failure can name the missing one.
    int id;
    missingId: {
      id = R.id.promotionBanner;
      // The type argument is inferred from the variable, so a view of another class under this ID
      // throws ClassCastException here rather than the missing-view error.
      PromotionBannerView promotionBanner = ViewBindings.findChildViewById(rootView, id);
      if (promotionBanner == null) {
        break missingId;
      }

      id = R.id.promotionButton;
      ButtonComponent promotionButton = ViewBindings.findChildViewById(rootView, id);
      if (promotionButton == null) {
        break missingId;
      }

      id = R.id.firstInfoCard;
      InfoCardView firstInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (firstInfoCard == null) {
        break missingId;
      }

      id = R.id.bannerImage;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.secondInfoCard;
      InfoCardView secondInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (secondInfoCard == null) {
        break missingId;
      }

      id = R.id.topContentLayout;
      ConstraintLayout topContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (topContentLayout == null) {
        break missingId;
      }

      id = R.id.includedContent;
      // Fetched as a plain View because the nested binding, not this method, works with its
      // contents.
      View includedContent = ViewBindings.findChildViewById(rootView, id);
      if (includedContent == null) {
        break missingId;
      }
      // Runs in the middle of the lookups. If ImageTextItemBinding.bind throws, the lookups after
      // this point never run, and that exception propagates in place of this method's missing-view
      // message.
      ImageTextItemBinding includedContentBinding = ImageTextItemBinding.bind(includedContent);

      id = R.id.listLayout;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.contentScrollView;
      NestedScrollView contentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.containerLayout;
      FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.primaryList;
      RecyclerView primaryList = ViewBindings.findChildViewById(rootView, id);
      if (primaryList == null) {
        break missingId;
      }

      id = R.id.secondaryList;
      RecyclerView secondaryList = ViewBindings.findChildViewById(rootView, id);
      if (secondaryList == null) {
        break missingId;
      }

      id = R.id.listDivider;
      View listDivider = ViewBindings.findChildViewById(rootView, id);
      if (listDivider == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a
      // CoordinatorLayout fails here with ClassCastException.
      return new PromotionScreenBinding((CoordinatorLayout) rootView, promotionBanner,
          promotionButton, firstInfoCard, bannerImage, secondInfoCard, topContentLayout,
          includedContentBinding, listLayout, contentScrollView, refreshLayout, containerLayout,
          primaryList, secondaryList, listDivider, emptyText, toolbar);
    }
    // Reached only through a break. The id then holds the first ID that was not found, and its
    // resource name goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
