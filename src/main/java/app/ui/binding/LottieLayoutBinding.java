/*
 * Holds typed references to the views of one layout whose root is a ConstraintLayout, so callers
 * reach child views through fields instead of repeated ID lookups. The static inflate creates the
 * layout from its resource and hands the new root to bind. bind can also wrap a tree that was
 * inflated elsewhere. bind resolves each child by resource ID in a fixed order and stops at the
 * first one that is absent. It calls the private constructor only after every lookup has
 * succeeded, so each field is set from a view that was found or from the root itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.alsaria.zap.R;

/**
 * Final, with final fields and only bind as a way in, so an instance reflects one view tree as it
 * was at bind time; views added or removed later are not picked up.
 */
public final class LottieLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationLoading;

  /**
   * Same object as the root: bind fills it from a cast of rootView rather than from an ID lookup,
   * so layout changes made through it apply to the whole layout.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Filled from the view with ID firstImage, and imageTier from secondImage; the IDs, not the
   * field names, decide which view each field gets.
   */
  @NonNull
  public final ImageView imageLoadingFailed;

  @NonNull
  public final ImageView imageTier;

  /**
   * The three panels come from the IDs leftPanel, middlePanel and rightPanel, in that order.
   */
  @NonNull
  public final LinearLayout layoutLoadingInfo;

  @NonNull
  public final LinearLayout layoutMembershipInfo;

  @NonNull
  public final LinearLayout layoutMesraInfo;

  /**
   * Filled from ID lottieSubtitle, while textLoadingInfo comes from lottieTitle and
   * textPaymentCompleted from lottieValue.
   */
  @NonNull
  public final TextView textLoadingFailed;

  @NonNull
  public final AppCompatTextView primaryLabel;

  @NonNull
  public final AppCompatTextView secondaryLabel;

  @NonNull
  public final TextView textLoadingInfo;

  @NonNull
  public final TextView textPaymentCompleted;

  @NonNull
  public final AppCompatTextView actionLabel;

  /**
   * Private, so instances come only from bind, which has already checked each argument; it only
   * stores references and does no lookups of its own.
   */
  private LottieLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationLoading, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView imageLoadingFailed, @NonNull ImageView imageTier,
      @NonNull LinearLayout layoutLoadingInfo, @NonNull LinearLayout layoutMembershipInfo,
      @NonNull LinearLayout layoutMesraInfo, @NonNull TextView textLoadingFailed,
      @NonNull AppCompatTextView primaryLabel, @NonNull AppCompatTextView secondaryLabel,
      @NonNull TextView textLoadingInfo, @NonNull TextView textPaymentCompleted,
      @NonNull AppCompatTextView actionLabel) {
    this.rootView = rootView;
    this.animationLoading = animationLoading;
    this.contentLayout = contentLayout;
    this.imageLoadingFailed = imageLoadingFailed;
    this.imageTier = imageTier;
    this.layoutLoadingInfo = layoutLoadingInfo;
    this.layoutMembershipInfo = layoutMembershipInfo;
    this.layoutMesraInfo = layoutMesraInfo;
    this.textLoadingFailed = textLoadingFailed;
    this.primaryLabel = primaryLabel;
    this.secondaryLabel = secondaryLabel;
    this.textLoadingInfo = textLoadingInfo;
    this.textPaymentCompleted = textPaymentCompleted;
    this.actionLabel = actionLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false so that the returned View is the layout's own root (passing
   * true would return parent instead), while a non-null parent still supplies layout params for
   * that root.
   */
  @NonNull
  public static LottieLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lottie_layout, parent, false);
    // parent is dereferenced on this path, so attachToParent true needs a non-null parent; addView
    // appends the root after parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if an ID is missing the exception is thrown with the view
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static LottieLayoutBinding bind(@NonNull View rootView) {
    // Look up each required view in turn and report the first one that is missing.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the ID just tried, so
    // control skips the constructor and lands on the exception at the end.
    missingId: {
      id = R.id.animationView;
      // findChildViewById is generic, so its result is cast to the declared type on assignment; a
      // view with the right ID but another class throws ClassCastException rather than taking the
      // missing-view path.
      LottieAnimationView animationLoading = ViewBindings.findChildViewById(rootView, id);
      if (animationLoading == null) {
        break missingId;
      }

      id = R.id.firstImage;
      ImageView imageLoadingFailed = ViewBindings.findChildViewById(rootView, id);
      if (imageLoadingFailed == null) {
        break missingId;
      }

      id = R.id.secondImage;
      ImageView imageTier = ViewBindings.findChildViewById(rootView, id);
      if (imageTier == null) {
        break missingId;
      }

      id = R.id.leftPanel;
      LinearLayout layoutLoadingInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadingInfo == null) {
        break missingId;
      }

      id = R.id.middlePanel;
      LinearLayout layoutMembershipInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutMembershipInfo == null) {
        break missingId;
      }

      id = R.id.rightPanel;
      LinearLayout layoutMesraInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutMesraInfo == null) {
        break missingId;
      }

      // The root itself is cast here, so a root that is not a ConstraintLayout throws
      // ClassCastException before the four text lookups below run.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.lottieSubtitle;
      TextView textLoadingFailed = ViewBindings.findChildViewById(rootView, id);
      if (textLoadingFailed == null) {
        break missingId;
      }

      id = R.id.lottieTitle;
      TextView textLoadingInfo = ViewBindings.findChildViewById(rootView, id);
      if (textLoadingInfo == null) {
        break missingId;
      }

      id = R.id.primaryLabel;
      AppCompatTextView primaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (primaryLabel == null) {
        break missingId;
      }

      id = R.id.secondaryLabel;
      AppCompatTextView secondaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondaryLabel == null) {
        break missingId;
      }

      id = R.id.lottieValue;
      TextView textPaymentCompleted = ViewBindings.findChildViewById(rootView, id);
      if (textPaymentCompleted == null) {
        break missingId;
      }

      id = R.id.actionLabel;
      AppCompatTextView actionLabel = ViewBindings.findChildViewById(rootView, id);
      if (actionLabel == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field, so rootView and contentLayout end
      // up as one object.
      return new LottieLayoutBinding((ConstraintLayout) rootView, animationLoading, contentLayout,
          imageLoadingFailed, imageTier, layoutLoadingInfo, layoutMembershipInfo, layoutMesraInfo, textLoadingFailed, primaryLabel,
          secondaryLabel, textLoadingInfo, textPaymentCompleted, actionLabel);
    }
    // getResourceName turns the failed numeric ID into its full package:type/entry name, so the
    // message ends in something like id/lottieTitle when that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID is reported; later IDs are never checked, so adding one view back
    // may reveal the next missing one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
