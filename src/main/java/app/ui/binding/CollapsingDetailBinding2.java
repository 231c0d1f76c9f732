package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dd.ShadowLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binding for a detail screen with a collapsing toolbar and a CoordinatorLayout root; two children
 * are nested bindings for included layouts.
 */
@SuppressWarnings({
    "unused",
    "RedundantSuppression"
})
public final class CollapsingDetailBinding2 implements ViewBinding {
    @NonNull
    private final CoordinatorLayout root;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final FloatingActionButton fabButton;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final ImageItemBinding headerSection;

    @NonNull
    public final ConstraintLayout bodyLayout;

    @NonNull
    public final LinearLayout footerContainer;

    @NonNull
    public final CoordinatorLayout rootCoordinator;

    @NonNull
    public final FrameTextBinding6 detailSection;

    @NonNull
    public final ShadowLayout shadowCard;

    @NonNull
    public final RecyclerView itemsList;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final TextView labelFour;

    @NonNull
    public final TextView labelFive;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    @NonNull
    public final View dividerView;

    // Private; bind supplies every argument, and the root is passed twice, as root and as
    // rootCoordinator.
    private CollapsingDetailBinding2(@NonNull CoordinatorLayout root,
                                       @NonNull LottieAnimationView animationView,
                                       @NonNull TextView titleText,
                                       @NonNull FloatingActionButton fabButton,
                                       @NonNull AppBarLayout appBar,
                                       @NonNull ConstraintLayout contentLayout,
                                       @NonNull NestedScrollView scrollView,
                                       @NonNull CollapsingToolbarLayout collapsingToolbar,
                                       @NonNull ImageItemBinding headerSection,
                                       @NonNull ConstraintLayout bodyLayout,
                                       @NonNull LinearLayout footerContainer,
                                       @NonNull CoordinatorLayout rootCoordinator,
                                       @NonNull FrameTextBinding6 detailSection,
                                       @NonNull ShadowLayout shadowCard,
                                       @NonNull RecyclerView itemsList, @NonNull TextView labelOne,
                                       @NonNull TextView labelTwo, @NonNull TextView labelThree,
                                       @NonNull TextView labelFour, @NonNull TextView labelFive,
                                       @NonNull MaterialToolbar toolbar, @NonNull View dividerView) {
        this.root = root;
        this.animationView = animationView;
        this.titleText = titleText;
        this.fabButton = fabButton;
        this.appBar = appBar;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.collapsingToolbar = collapsingToolbar;
        this.headerSection = headerSection;
        this.bodyLayout = bodyLayout;
        this.footerContainer = footerContainer;
        this.rootCoordinator = rootCoordinator;
        this.detailSection = detailSection;
        this.shadowCard = shadowCard;
        this.itemsList = itemsList;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.toolbar = toolbar;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    // Looks up every child in order and throws at the first one missing. rootView must be a
    // CoordinatorLayout for both casts.
    @NonNull
    public static CollapsingDetailBinding2 bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block means the view with the current id was not found.
        missingId: {
            id = 2131362156;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, 2131362156);
            if (animationView == null) {
                break missingId;
            }
            id = 2131362470;
            TextView titleText = ViewBindings.findChildViewById(rootView, 2131362470);
            if (titleText == null) {
                break missingId;
            }
            id = 2131363091;
            FloatingActionButton fabButton = ViewBindings.findChildViewById(rootView, 2131363091);
            if (fabButton == null) {
                break missingId;
            }
            id = 2131363743;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, 2131363743);
            if (appBar == null) {
                break missingId;
            }
            id = 2131363784;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, 2131363784);
            if (contentLayout == null) {
                break missingId;
            }
            id = 2131363794;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, 2131363794);
            if (scrollView == null) {
                break missingId;
            }
            id = 2131363808;
            CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, 2131363808);
            if (collapsingToolbar == null) {
                break missingId;
            }
            id = 2131363815;
            View headerSectionView = ViewBindings.findChildViewById(rootView, 2131363815);
            if (headerSectionView == null) {
                break missingId;
            }
            // The nested bind checks the included layout's own views and can throw before the
            // remaining lookups run.
            ImageItemBinding headerSection = ImageItemBinding.bind(headerSectionView);
            id = 2131363894;
            ConstraintLayout bodyLayout = ViewBindings.findChildViewById(rootView, 2131363894);
            if (bodyLayout == null) {
                break missingId;
            }
            id = 2131363947;
            LinearLayout footerContainer = ViewBindings.findChildViewById(rootView, 2131363947);
            if (footerContainer == null) {
                break missingId;
            }
            // The root view itself is the coordinator
            CoordinatorLayout rootCoordinator = (CoordinatorLayout) rootView;
            // rootCoordinator needs no lookup, so id is next set here for the detail section.
            id = 2131364142;
            View detailSectionView = ViewBindings.findChildViewById(rootView, 2131364142);
            if (detailSectionView == null) {
                break missingId;
            }
            // May throw for a view missing inside the included layout.
            FrameTextBinding6 detailSection = FrameTextBinding6.bind(detailSectionView);
            id = 2131364143;
            ShadowLayout shadowCard = ViewBindings.findChildViewById(rootView, 2131364143);
            if (shadowCard == null) {
                break missingId;
            }
            id = 2131364851;
            RecyclerView itemsList = ViewBindings.findChildViewById(rootView, 2131364851);
            if (itemsList == null) {
                break missingId;
            }
            id = 2131365344;
            TextView labelOne = ViewBindings.findChildViewById(rootView, 2131365344);
            if (labelOne == null) {
                break missingId;
            }
            id = 2131365453;
            TextView labelTwo = ViewBindings.findChildViewById(rootView, 2131365453);
            if (labelTwo == null) {
                break missingId;
            }
            id = 2131366041;
            TextView labelThree = ViewBindings.findChildViewById(rootView, 2131366041);
            if (labelThree == null) {
                break missingId;
            }
            // This numeric id also appears in ReceiptDetailBinding2 as subtitleText; each binding
            // looks it up only inside its own rootView.
            id = 2131366123;
            TextView labelFour = ViewBindings.findChildViewById(rootView, 2131366123);
            if (labelFour == null) {
                break missingId;
            }
            id = 2131366196;
            TextView labelFive = ViewBindings.findChildViewById(rootView, 2131366196);
            if (labelFive == null) {
                break missingId;
            }
            id = 2131366341;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, 2131366341);
            if (toolbar == null) {
                break missingId;
            }
            id = 2131366479;
            View dividerView = ViewBindings.findChildViewById(rootView, 2131366479);
            if (dividerView == null) {
                break missingId;
            }
            // Reached only when all lookups and both nested binds succeeded; rootView is passed
            // both as root and as rootCoordinator.
            return new CollapsingDetailBinding2((CoordinatorLayout) rootView, animationView, titleText, fabButton, appBar, contentLayout, scrollView, collapsingToolbar, headerSection, bodyLayout, footerContainer, rootCoordinator, detailSection, shadowCard, itemsList, labelOne, labelTwo, labelThree, labelFour, labelFive, toolbar, dividerView);
        }
        // id holds the value of the failed lookup, so the message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
