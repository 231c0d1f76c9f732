/*
 * Binds an already inflated receipt screen whose root is a CoordinatorLayout. It exposes 33 child
 * references: plain views, fifteen text labels, a toolbar, a receipt view and three nested
 * bindings. There is no inflate, so the caller supplies the root to bind. bind looks up every
 * child by ID in a fixed order and stops at the first one missing, throwing a NullPointerException
 * with that ID's resource name. Three children are passed on to their own binding classes, whose
 * bind is called with the found subview. Those nested bindings are built in the middle of the
 * sequence, before the later lookups run.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.alsaria.zap.R;
import com.dd.ShadowLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.alsaria.zap.ui.view.MesraReceiptView;

public final class ReceiptScreenBinding2 implements ViewBinding {
   /**
    * The same object as scrollCoordinator, since bind passes the cast root in both positions.
    */
   @NonNull
   private final CoordinatorLayout rootView;

   @NonNull
   public final LottieAnimationView animationView;

   @NonNull
   public final Button actionButton;

   @NonNull
   public final View separator;

   @NonNull
   public final ImageView iconImage;

   @NonNull
   public final LinearLayout firstLayout;

   @NonNull
   public final LinearLayout secondLayout;

   @NonNull
   public final LinearLayout thirdLayout;

   @NonNull
   public final ShadowLayout shadowLayout;

   /**
    * Found by its own ID below the root, unlike scrollCoordinator, which is the root itself.
    */
   @NonNull
   public final CoordinatorLayout coordinatorLayout;

   @NonNull
   public final FrameLayout frameLayout;

   /**
    * Holds a nested binding built by FormBinding3.bind from the view found under its ID, not the
    * raw view.
    */
   @NonNull
   public final FormBinding3 headerBinding;

   @NonNull
   public final LinearLayout contentLayout;

   /**
    * Built by ShadowCardBinding2.bind from the subview found under the panel ID.
    */
   @NonNull
   public final ShadowCardBinding2 panelBinding;

   /**
    * Built by ShadowLayoutBinding3.bind from the subview found under its ID.
    */
   @NonNull
   public final ShadowLayoutBinding3 footerBinding;

   @NonNull
   public final ConstraintLayout constraintLayout;

   /**
    * Taken directly from the root through a cast, so it always equals what getRoot returns.
    */
   @NonNull
   public final CoordinatorLayout scrollCoordinator;

   @NonNull
   public final NestedScrollView scrollView;

   @NonNull
   public final TextView firstLabel;

   @NonNull
   public final TextView secondLabel;

   @NonNull
   public final TextView thirdLabel;

   @NonNull
   public final TextView fourthLabel;

   @NonNull
   public final TextView fifthLabel;

   @NonNull
   public final TextView sixthLabel;

   @NonNull
   public final TextView seventhLabel;

   @NonNull
   public final TextView eighthLabel;

   @NonNull
   public final TextView ninthLabel;

   @NonNull
   public final TextView tenthLabel;

   @NonNull
   public final TextView eleventhLabel;

   @NonNull
   public final TextView twelfthLabel;

   @NonNull
   public final TextView thirteenthLabel;

   @NonNull
   public final TextView fourteenthLabel;

   @NonNull
   public final TextView fifteenthLabel;

   @NonNull
   public final MaterialToolbar toolbar;

   @NonNull
   public final MesraReceiptView receiptView;

   /**
    * All parameters are positional and many share a type. For example, passing thirteenthLabel and
    * fourteenthLabel in swapped order would compile but would bind each field to the other's view.
    * The order must match the call at the end of bind.
    */
   private ReceiptScreenBinding2(@NonNull final CoordinatorLayout rootView,
       @NonNull final LottieAnimationView animationView, @NonNull final Button actionButton,
       @NonNull final View separator, @NonNull final ImageView iconImage,
       @NonNull final LinearLayout firstLayout, @NonNull final LinearLayout secondLayout,
       @NonNull final LinearLayout thirdLayout, @NonNull final ShadowLayout shadowLayout,
       @NonNull final CoordinatorLayout coordinatorLayout, @NonNull final FrameLayout frameLayout,
       @NonNull final FormBinding3 headerBinding, @NonNull final LinearLayout contentLayout,
       @NonNull final ShadowCardBinding2 panelBinding,
       @NonNull final ShadowLayoutBinding3 footerBinding,
       @NonNull final ConstraintLayout constraintLayout,
       @NonNull final CoordinatorLayout scrollCoordinator, @NonNull final NestedScrollView scrollView,
       @NonNull final TextView firstLabel, @NonNull final TextView secondLabel,
       @NonNull final TextView thirdLabel, @NonNull final TextView fourthLabel,
       @NonNull final TextView fifthLabel, @NonNull final TextView sixthLabel,
       @NonNull final TextView seventhLabel, @NonNull final TextView eighthLabel,
       @NonNull final TextView ninthLabel, @NonNull final TextView tenthLabel,
       @NonNull final TextView eleventhLabel, @NonNull final TextView twelfthLabel,
       @NonNull final TextView thirteenthLabel, @NonNull final TextView fourteenthLabel,
       @NonNull final TextView fifteenthLabel, @NonNull final MaterialToolbar toolbar,
       @NonNull final MesraReceiptView receiptView) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.actionButton = actionButton;
    this.separator = separator;
    this.iconImage = iconImage;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.shadowLayout = shadowLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.frameLayout = frameLayout;
    this.headerBinding = headerBinding;
    this.contentLayout = contentLayout;
    this.panelBinding = panelBinding;
    this.footerBinding = footerBinding;
    this.constraintLayout = constraintLayout;
    this.scrollCoordinator = scrollCoordinator;
    this.scrollView = scrollView;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
    this.fifthLabel = fifthLabel;
    this.sixthLabel = sixthLabel;
    this.seventhLabel = seventhLabel;
    this.eighthLabel = eighthLabel;
    this.ninthLabel = ninthLabel;
    this.tenthLabel = tenthLabel;
    this.eleventhLabel = eleventhLabel;
    this.twelfthLabel = twelfthLabel;
    this.thirteenthLabel = thirteenthLabel;
    this.fourteenthLabel = fourteenthLabel;
    this.fifteenthLabel = fifteenthLabel;
    this.toolbar = toolbar;
    this.receiptView = receiptView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Walks the children in the same order as the fields. A failure anywhere stops the walk, so at
   * most one missing ID is ever reported per call.
   */
  @NonNull
  public static ReceiptScreenBinding2 bind(@NonNull View rootView) {
    // A missing view breaks out of this block to the error below.
    int id;
    // id is rewritten before every lookup, so when a check breaks out, id is the one that failed.
    // If the animation view and toolbar are both missing, only the animation view's ID is
    // reported.
    missingId: {
      // The first check. A root missing every child fails here, naming this ID.
      id = R.id.coordinator_screen3_animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.coordinator_screen3_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.checkout_form_divider;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.coordinator_screen3_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // The three LinearLayouts are checked in sequence. A missing second layout is reported only
      // if the first one was found.
      id = R.id.receipt_screen2_first_layout;
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.receipt_screen2_second_layout;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.receipt_screen2_third_layout;
      LinearLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      // ShadowLayout is a view type from an external library. It is looked up just like the
      // platform views.
      id = R.id.receipt_screen2_shadow_layout;
      ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.inner_coordinator_layout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // The raw view is null-checked first, so the nested bind below is never called with null.
      id = R.id.coordinator_screen3_footer_binding;
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      // Runs in the middle of the sequence. Anything FormBinding3.bind throws leaves this method
      // unchanged, before any later lookup.
      FormBinding3 binding_headerBinding = FormBinding3.bind(headerBinding);

      id = R.id.coordinator_screen3_linear_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The same pattern as the header: check the raw view, then build the nested binding from it.
      id = R.id.panel_binding;
      View panelBinding = ViewBindings.findChildViewById(rootView, id);
      if (panelBinding == null) {
        break missingId;
      }
      ShadowCardBinding2 binding_panelBinding = ShadowCardBinding2.bind(panelBinding);

      // The third nested binding. After it, the remaining lookups are plain views.
      id = R.id.receipt_screen2_footer_binding;
      View footerBinding = ViewBindings.findChildViewById(rootView, id);
      if (footerBinding == null) {
        break missingId;
      }
      ShadowLayoutBinding3 binding_footerBinding = ShadowLayoutBinding3.bind(footerBinding);

      // The last lookup before the root cast. If any check up to here fails, the method reports
      // that missing ID without ever attempting the cast.
      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      // The root is cast here, not looked up. If every earlier view is present but the root is not
      // a CoordinatorLayout, this throws ClassCastException even when later labels are also
      // missing.
      CoordinatorLayout scrollCoordinator = (CoordinatorLayout) rootView;

      // Lookups resume after the cast, so the scroll view and everything after it are checked only
      // for a root of the right type.
      id = R.id.coordinator_screen3_scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The fifteen labels are checked in field order, from firstLabel to fifteenthLabel. The
      // first one missing is the one named in the error.
      id = R.id.first_label;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.second_label;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.third_label;
      TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = R.id.fourth_label;
      TextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }

      id = R.id.fifth_label;
      TextView fifthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fifthLabel == null) {
        break missingId;
      }

      id = R.id.sixth_label;
      TextView sixthLabel = ViewBindings.findChildViewById(rootView, id);
      if (sixthLabel == null) {
        break missingId;
      }

      id = R.id.seventh_label;
      TextView seventhLabel = ViewBindings.findChildViewById(rootView, id);
      if (seventhLabel == null) {
        break missingId;
      }

      id = R.id.eighth_label;
      TextView eighthLabel = ViewBindings.findChildViewById(rootView, id);
      if (eighthLabel == null) {
        break missingId;
      }

      id = R.id.ninth_label;
      TextView ninthLabel = ViewBindings.findChildViewById(rootView, id);
      if (ninthLabel == null) {
        break missingId;
      }

      id = R.id.tenth_label;
      TextView tenthLabel = ViewBindings.findChildViewById(rootView, id);
      if (tenthLabel == null) {
        break missingId;
      }

      id = R.id.eleventh_label;
      TextView eleventhLabel = ViewBindings.findChildViewById(rootView, id);
      if (eleventhLabel == null) {
        break missingId;
      }

      id = R.id.twelfth_label;
      TextView twelfthLabel = ViewBindings.findChildViewById(rootView, id);
      if (twelfthLabel == null) {
        break missingId;
      }

      id = R.id.thirteenth_label;
      TextView thirteenthLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirteenthLabel == null) {
        break missingId;
      }

      id = R.id.fourteenth_label;
      TextView fourteenthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourteenthLabel == null) {
        break missingId;
      }

      // The last label is bound from this ID. It follows the same null rule as the fourteen before
      // it.
      id = R.id.subtitle_text;
      TextView fifteenthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fifteenthLabel == null) {
        break missingId;
      }

      // The toolbar and receipt view are the final two checks. A missing receipt view is reported
      // only when every other child, including the nested bindings, was found.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.receipt_view;
      MesraReceiptView receiptView = ViewBindings.findChildViewById(rootView, id);
      if (receiptView == null) {
        break missingId;
      }

      // scrollCoordinator fills both the root and the scrollCoordinator position, and each nested
      // binding object replaces its raw view. The argument order mirrors the constructor exactly.
      return new ReceiptScreenBinding2(scrollCoordinator, animationView, actionButton, separator,
          iconImage, firstLayout, secondLayout, thirdLayout, shadowLayout, coordinatorLayout,
          frameLayout, binding_headerBinding, contentLayout, binding_panelBinding, binding_footerBinding,
          constraintLayout, scrollCoordinator, scrollView, firstLabel, secondLabel, thirdLabel,
          fourthLabel, fifthLabel, sixthLabel, seventhLabel, eighthLabel, ninthLabel, tenthLabel,
          eleventhLabel, twelfthLabel, thirteenthLabel, fourteenthLabel, fifteenthLabel, toolbar,
          receiptView);
    }
    // Reached only through a break. getResourceName turns the stored numeric id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
