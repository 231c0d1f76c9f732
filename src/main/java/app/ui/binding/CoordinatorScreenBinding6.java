/*
 * Binds a screen whose root is a CoordinatorLayout, exposing its toolbar, scroll view, text views,
 * a points view, a Lottie animation and three included cards. There is no inflate, so callers pass
 * an already built view tree to bind, which looks up each child in a fixed order. For an included
 * card, bind finds the card's root view and passes it to that card's own binding class, which then
 * resolves the card's children. The root is stored twice, as root and as coordinatorLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.airbnb.lottie.LottieAnimationView;
import com.alsaria.zap.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.alsaria.zap.ui.view.MesraPointsView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CoordinatorScreenBinding6 implements ViewBinding {
    private final CoordinatorLayout root;

    /**
     * Same object as root; bind sets both from the one rootView.
     */
    public final CoordinatorLayout coordinatorLayout;

    public final LinearLayout bodySection;

    public final ConstraintLayout contentLayout;

    public final AmountRowBinding footerCard;

    public final LinearLayout headerSection;

    public final LottieAnimationView loadingAnimation;

    public final ItemHeaderBinding profileCard;

    public final MesraPointsView pointsView;

    public final NestedScrollView scrollView;

    public final LottieCardBinding2 summaryCard;

    public final TextView subtitleText;

    public final TextView titleText;

    public final MaterialToolbar toolbar;

    private CoordinatorScreenBinding6(CoordinatorLayout root, LottieAnimationView loadingAnimation,
            LinearLayout headerSection, LottieCardBinding2 summaryCard, LinearLayout bodySection,
            ItemHeaderBinding profileCard, AmountRowBinding footerCard,
            CoordinatorLayout coordinatorLayout, NestedScrollView scrollView,
            ConstraintLayout contentLayout, TextView titleText, TextView subtitleText,
            MaterialToolbar toolbar, MesraPointsView pointsView) {
        this.root = root;
        this.loadingAnimation = loadingAnimation;
        this.headerSection = headerSection;
        this.summaryCard = summaryCard;
        this.bodySection = bodySection;
        this.profileCard = profileCard;
        this.footerCard = footerCard;
        this.coordinatorLayout = coordinatorLayout;
        this.scrollView = scrollView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.toolbar = toolbar;
        this.pointsView = pointsView;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    public static CoordinatorScreenBinding6 bind(View rootView) {
        int id;
        // Lookups run in constructor-argument order. The first one that comes back null breaks out
        // with id still set to its ID, and the message below names that resource.
        // findChildViewById only searches the children of rootView, so a root that is not a
        // ViewGroup fails on the first lookup.
        missingId: {
            id = R.id.coordinator_screen3_animation_view;
            LottieAnimationView loadingAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (loadingAnimation == null) {
                break missingId;
            }

            id = R.id.button_screen_content_layout;
            LinearLayout headerSection = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (headerSection == null) {
                break missingId;
            }

            id = R.id.summary_card;
            // Kept as a plain View: this step only checks that the card is present, and its typed
            // children are resolved by LottieCardBinding2.bind in the next step.
            View summaryCard = ViewBindings.findChildViewById(rootView, id);
            if (summaryCard == null) {
                break missingId;
            }
            // An exception thrown by the nested bind propagates from here, before the remaining
            // lookups for this screen run.
            LottieCardBinding2 summaryCardBinding = LottieCardBinding2.bind(summaryCard);

            id = R.id.frame;
            LinearLayout bodySection = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (bodySection == null) {
                break missingId;
            }

            id = R.id.profile_card;
            View profileCard = ViewBindings.findChildViewById(rootView, id);
            if (profileCard == null) {
                break missingId;
            }
            ItemHeaderBinding profileCardBinding = ItemHeaderBinding.bind(profileCard);

            id = R.id.footer_card;
            View footerCard = ViewBindings.findChildViewById(rootView, id);
            if (footerCard == null) {
                break missingId;
            }
            AmountRowBinding footerCardBinding = AmountRowBinding.bind(footerCard);

            // findChildViewById does not match the root itself, so the coordinator reference comes
            // from casting rootView directly; a root of another type throws ClassCastException
            // here.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

            id = R.id.coordinator_screen6_scroll_view;
            NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.constraint_layout;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // titleText comes from R.id.subtitle_text, while subtitleText comes from
            // R.id.coordinator_screen6_subtitle_text; keep this pairing in mind when editing
            // either text.
            id = R.id.subtitle_text;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.coordinator_screen6_subtitle_text;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.points_view;
            MesraPointsView pointsView = (MesraPointsView) ViewBindings.findChildViewById(rootView, id);
            if (pointsView == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeed, so every field of the binding is
            // non-null.
            return new CoordinatorScreenBinding6((CoordinatorLayout) rootView, loadingAnimation,
                    headerSection, summaryCardBinding, bodySection, profileCardBinding,
                    footerCardBinding, coordinatorLayout, scrollView, contentLayout, titleText,
                    subtitleText, toolbar, pointsView);
        }
        // getResourceName yields a package:type/entry string, so the message gives the full
        // resource name of the missing view's ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
