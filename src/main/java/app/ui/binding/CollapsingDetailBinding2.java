/*
 * Holds typed references to the views of a collapsing-toolbar detail screen whose root is a
 * CoordinatorLayout, so callers can use them without looking each one up again. An instance can
 * only be built through the static bind method. That method searches beneath an already inflated
 * root for each required child in a fixed order and wraps the two included sections in their own
 * binding types. It then hands everything to the private constructor. If any lookup comes back
 * null, construction stops and an exception naming the first missing ID is thrown, so a returned
 * binding never has a null field.
 */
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
import com.alsaria.zap.R;
import com.dd.ShadowLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Every field is final and set once by the constructor, so a binding stays tied to the view tree
 * it was built from; a newly inflated tree needs a new bind call.
 */
@SuppressWarnings({
    "unused",
    "RedundantSuppression"
})
public final class CollapsingDetailBinding2 implements ViewBinding {
    // The view passed to bind and returned by getRoot; bind also stores this same object in
    // rootCoordinator.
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

    // Binding for the included section found under the header_section ID, built by calling
    // ImageItemBinding.bind on that found view.
    @NonNull
    public final ImageItemBinding headerSection;

    @NonNull
    public final ConstraintLayout bodyLayout;

    @NonNull
    public final LinearLayout footerContainer;

    // Not filled by a child lookup: bind casts the root view itself, so this field and root always
    // refer to the same CoordinatorLayout.
    @NonNull
    public final CoordinatorLayout rootCoordinator;

    // Binding for the included section found under the detail_section ID, built by
    // FrameTextBinding6.bind on that view.
    @NonNull
    public final FrameTextBinding6 detailSection;

    @NonNull
    public final ShadowLayout shadowCard;

    @NonNull
    public final RecyclerView itemsList;

    @NonNull
    public final TextView labelOne;

    // Filled from the view with the title_view ID, and labelFour from value_text; labelOne,
    // labelThree and labelFive use IDs that match their names.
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

    // Private so that only bind can create an instance, after it has checked that every view
    // exists; each argument is stored as given in the matching field.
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

    // Part of the ViewBinding contract, so code that only knows the interface can still reach the
    // root view.
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    // Looks up every required view in a fixed order and returns a binding holding them all. Any
    // failed lookup breaks out of the labeled block missingId, skipping the return and reaching
    // the throw below. Because id is set just before each search, it always names the view that
    // was not found. Example: if the fab_button lookup returns null, the animation view and title
    // text were already found, id holds the fab_button ID, and no later view is searched. rootView
    // must be a CoordinatorLayout, or the casts throw ClassCastException.
    @NonNull
    public static CollapsingDetailBinding2 bind(@NonNull View rootView) {
        // Declared outside the labeled block so the failure path after it can read the last ID
        // that was tried.
        int id;
        missingId: {
            id = R.id.collapsing_detail2_animation_view;
            // findChildViewById searches the children of rootView, not rootView itself, and
            // returns null when nothing matches or when rootView is not a ViewGroup. If two
            // descendants share an ID, the first one found in child order is used. The result is
            // cast to the declared type, so a view of another class under this ID throws
            // ClassCastException instead of reaching the null check.
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, R.id.collapsing_detail2_animation_view);
            if (animationView == null) {
                break missingId;
            }
            id = R.id.collapsing_detail2_title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, R.id.collapsing_detail2_title_text);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.fab_button;
            FloatingActionButton fabButton = ViewBindings.findChildViewById(rootView, R.id.fab_button);
            if (fabButton == null) {
                break missingId;
            }
            id = R.id.collapsing_detail2_app_bar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, R.id.collapsing_detail2_app_bar);
            if (appBar == null) {
                break missingId;
            }
            id = R.id.collapsing_detail2_content_layout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, R.id.collapsing_detail2_content_layout);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.collapsing_detail2_scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, R.id.collapsing_detail2_scroll_view);
            if (scrollView == null) {
                break missingId;
            }
            id = R.id.collapsing_toolbar;
            CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, R.id.collapsing_toolbar);
            if (collapsingToolbar == null) {
                break missingId;
            }
            id = R.id.header_section;
            View headerSectionView = ViewBindings.findChildViewById(rootView, R.id.header_section);
            if (headerSectionView == null) {
                break missingId;
            }
            // Runs only after the null check above, so ImageItemBinding.bind is never handed null.
            ImageItemBinding headerSection = ImageItemBinding.bind(headerSectionView);
            id = R.id.body_layout;
            ConstraintLayout bodyLayout = ViewBindings.findChildViewById(rootView, R.id.body_layout);
            if (bodyLayout == null) {
                break missingId;
            }
            id = R.id.footer_container;
            LinearLayout footerContainer = ViewBindings.findChildViewById(rootView, R.id.footer_container);
            if (footerContainer == null) {
                break missingId;
            }
            // The root view itself is the coordinator
            CoordinatorLayout rootCoordinator = (CoordinatorLayout) rootView;
            // The cast just above happens before this lookup, so a root of the wrong type fails
            // with ClassCastException even when all earlier views were found.
            id = R.id.detail_section;
            View detailSectionView = ViewBindings.findChildViewById(rootView, R.id.detail_section);
            if (detailSectionView == null) {
                break missingId;
            }
            // Same nesting as the header: FrameTextBinding6.bind runs only on a non-null view.
            FrameTextBinding6 detailSection = FrameTextBinding6.bind(detailSectionView);
            id = R.id.shadow_card;
            ShadowLayout shadowCard = ViewBindings.findChildViewById(rootView, R.id.shadow_card);
            if (shadowCard == null) {
                break missingId;
            }
            id = R.id.items_list;
            RecyclerView itemsList = ViewBindings.findChildViewById(rootView, R.id.items_list);
            if (itemsList == null) {
                break missingId;
            }
            id = R.id.label_one;
            TextView labelOne = ViewBindings.findChildViewById(rootView, R.id.label_one);
            if (labelOne == null) {
                break missingId;
            }
            id = R.id.title_view;
            TextView labelTwo = ViewBindings.findChildViewById(rootView, R.id.title_view);
            if (labelTwo == null) {
                break missingId;
            }
            id = R.id.label_three;
            TextView labelThree = ViewBindings.findChildViewById(rootView, R.id.label_three);
            if (labelThree == null) {
                break missingId;
            }
            id = R.id.value_text;
            TextView labelFour = ViewBindings.findChildViewById(rootView, R.id.value_text);
            if (labelFour == null) {
                break missingId;
            }
            id = R.id.label_five;
            TextView labelFive = ViewBindings.findChildViewById(rootView, R.id.label_five);
            if (labelFive == null) {
                break missingId;
            }
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.collapsing_detail2_divider_view;
            // Looked up as a plain View, so a view of any class carrying this ID is accepted.
            View dividerView = ViewBindings.findChildViewById(rootView, R.id.collapsing_detail2_divider_view);
            if (dividerView == null) {
                break missingId;
            }
            // Reached only when every lookup succeeded; rootView is cast again and passed both as
            // root and, through rootCoordinator, as the twelfth argument.
            return new CollapsingDetailBinding2((CoordinatorLayout) rootView, animationView, titleText, fabButton, appBar, contentLayout, scrollView, collapsingToolbar, headerSection, bodyLayout, footerContainer, rootCoordinator, detailSection, shadowCard, itemsList, labelOne, labelTwo, labelThree, labelFour, labelFive, toolbar, dividerView);
        }
        // Reached only through a break, with id holding the ID whose lookup returned null;
        // getResourceName turns that integer into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
