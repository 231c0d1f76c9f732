package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.dd.ShadowLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.alsaria.zap.ui.view.ButtonComponent;
import com.alsaria.zap.ui.view.CurrentWalletBottomView;
import com.alsaria.zap.ui.view.ShortcutTopicCard;

/**
 * Binding for the main layout with a CoordinatorLayout root; it holds thirty-one required
 * children, including two nested bindings for included layouts.
 */
public final class MainScreenBinding5 implements ViewBinding {
    private final CoordinatorLayout root;
    public final AppBarLayout appBar;
    public final TextView titleView;
    public final ButtonComponent actionButton;
    public final CurrentWalletBottomView walletView;
    public final LinearLayout topSection;
    public final ShadowLayout topCard;
    public final LinearLayout middleSection;
    public final LinearLayout middleRow;
    public final ShadowLayout middleCard;
    public final ComposeView composeView;
    public final ShadowLayout bottomCard;
    public final LinearLayout bottomSection;
    /**
     * Typed as a nested binding rather than a View, so its children are reached through this
     * object instead of by ID.
     */
    public final ToggleRowBinding includedRow;
    public final ShadowLayout cardOne;
    public final ShadowLayout cardTwo;
    public final LinearLayout sectionFour;
    public final ShadowLayout cardThree;
    /**
     * Also a nested binding; it is created only after its included root view has been found.
     */
    public final SwitchSettingsBinding includedBanner;
    public final LottieAnimationView animationOne;
    public final LottieAnimationView animationTwo;
    public final ViewPager2 pager;
    public final RecyclerView recyclerView;
    public final NestedScrollView scrollView;
    public final View dividerView;
    public final ShortcutTopicCard shortcutCard;
    public final View dividerTwo;
    public final TabLayout tabLayout;
    public final TextView titleOne;
    public final TextView titleTwo;
    public final TextView titleThree;
    public final MaterialToolbar toolbarView;

    private MainScreenBinding5(CoordinatorLayout root, AppBarLayout appBar, TextView titleView, ButtonComponent actionButton, CurrentWalletBottomView walletView, LinearLayout topSection, ShadowLayout topCard, LinearLayout middleSection, LinearLayout middleRow, ShadowLayout middleCard, ComposeView composeView, ShadowLayout bottomCard, LinearLayout bottomSection, ToggleRowBinding includedRow, ShadowLayout cardOne, ShadowLayout cardTwo, LinearLayout sectionFour, ShadowLayout cardThree, SwitchSettingsBinding includedBanner, LottieAnimationView animationOne, LottieAnimationView animationTwo, ViewPager2 pager, RecyclerView recyclerView, NestedScrollView scrollView, View dividerView, ShortcutTopicCard shortcutCard, View dividerTwo, TabLayout tabLayout, TextView titleOne, TextView titleTwo, TextView titleThree, MaterialToolbar toolbarView) {
        this.root = root;
        this.appBar = appBar;
        this.titleView = titleView;
        this.actionButton = actionButton;
        this.walletView = walletView;
        this.topSection = topSection;
        this.topCard = topCard;
        this.middleSection = middleSection;
        this.middleRow = middleRow;
        this.middleCard = middleCard;
        this.composeView = composeView;
        this.bottomCard = bottomCard;
        this.bottomSection = bottomSection;
        this.includedRow = includedRow;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.sectionFour = sectionFour;
        this.cardThree = cardThree;
        this.includedBanner = includedBanner;
        this.animationOne = animationOne;
        this.animationTwo = animationTwo;
        this.pager = pager;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.dividerView = dividerView;
        this.shortcutCard = shortcutCard;
        this.dividerTwo = dividerTwo;
        this.tabLayout = tabLayout;
        this.titleOne = titleOne;
        this.titleTwo = titleTwo;
        this.titleThree = titleThree;
        this.toolbarView = toolbarView;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    /**
     * The view is always inflated with attachToParent false and added afterwards, so the parent
     * still supplies layout parameters while the binding decides on attaching; parent must be
     * non-null when attachToParent is true.
     */
    public static MainScreenBinding5 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(2131558850, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // bind runs after any addView, so a missing child throws only after the view was already
        // placed in parent.
        return bind(view);
    }

    /**
     * Looks up all children in a fixed order and throws at the first one absent; a layout change
     * that drops any of these IDs makes this method fail at runtime.
     */
    public static MainScreenBinding5 bind(View view) {
        int id;
        // Every lookup first writes its ID into id, so the code after the block always reports the
        // view that broke out.
        missing_block: {
            id = 2131362168;
            AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(view, id);
            if (appBar == null) {
                break missing_block;
            }
            id = 2131362387;
            TextView titleView = (TextView) ViewBindings.findChildViewById(view, id);
            if (titleView == null) {
                break missing_block;
            }
            id = 2131362423;
            ButtonComponent actionButton = (ButtonComponent) ViewBindings.findChildViewById(view, id);
            if (actionButton == null) {
                break missing_block;
            }
            id = 2131362847;
            CurrentWalletBottomView walletView = (CurrentWalletBottomView) ViewBindings.findChildViewById(view, id);
            if (walletView == null) {
                break missing_block;
            }
            id = 2131363764;
            LinearLayout topSection = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (topSection == null) {
                break missing_block;
            }
            id = 2131363878;
            ShadowLayout topCard = (ShadowLayout) ViewBindings.findChildViewById(view, id);
            if (topCard == null) {
                break missing_block;
            }
            id = 2131363879;
            LinearLayout middleSection = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (middleSection == null) {
                break missing_block;
            }
            id = 2131363881;
            LinearLayout middleRow = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (middleRow == null) {
                break missing_block;
            }
            id = 2131363889;
            ShadowLayout middleCard = (ShadowLayout) ViewBindings.findChildViewById(view, id);
            if (middleCard == null) {
                break missing_block;
            }
            id = 2131363890;
            ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(view, id);
            if (composeView == null) {
                break missing_block;
            }
            id = 2131363983;
            ShadowLayout bottomCard = (ShadowLayout) ViewBindings.findChildViewById(view, id);
            if (bottomCard == null) {
                break missing_block;
            }
            id = 2131364012;
            LinearLayout bottomSection = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (bottomSection == null) {
                break missing_block;
            }
            id = 2131364079;
            // Found as a plain View because it is the root of an included layout; the typed access
            // comes from the nested binding built from it.
            View includedRow = ViewBindings.findChildViewById(view, id);
            if (includedRow == null) {
                break missing_block;
            }
            // The nested bind checks the included layout's own children and throws its own
            // exception if one is missing, before the remaining lookups here run.
            ToggleRowBinding includedRowBinding = ToggleRowBinding.bind(includedRow);
            id = 2131364080;
            ShadowLayout cardOne = (ShadowLayout) ViewBindings.findChildViewById(view, id);
            if (cardOne == null) {
                break missing_block;
            }
            id = 2131364100;
            ShadowLayout cardTwo = (ShadowLayout) ViewBindings.findChildViewById(view, id);
            if (cardTwo == null) {
                break missing_block;
            }
            id = 2131364116;
            LinearLayout sectionFour = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (sectionFour == null) {
                break missing_block;
            }
            id = 2131364127;
            ShadowLayout cardThree = (ShadowLayout) ViewBindings.findChildViewById(view, id);
            if (cardThree == null) {
                break missing_block;
            }
            id = 2131364162;
            // Same pattern as the earlier include: locate its root first, then bind it.
            View includedBanner = ViewBindings.findChildViewById(view, id);
            if (includedBanner == null) {
                break missing_block;
            }
            // Builds the nested binding before the outer object exists; a failure here aborts the
            // whole bind.
            SwitchSettingsBinding includedBannerBinding = SwitchSettingsBinding.bind(includedBanner);
            id = 2131364337;
            LottieAnimationView animationOne = (LottieAnimationView) ViewBindings.findChildViewById(view, id);
            if (animationOne == null) {
                break missing_block;
            }
            id = 2131364342;
            LottieAnimationView animationTwo = (LottieAnimationView) ViewBindings.findChildViewById(view, id);
            if (animationTwo == null) {
                break missing_block;
            }
            id = 2131364605;
            ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(view, id);
            if (pager == null) {
                break missing_block;
            }
            id = 2131364822;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (recyclerView == null) {
                break missing_block;
            }
            id = 2131365040;
            NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(view, id);
            if (scrollView == null) {
                break missing_block;
            }
            id = 2131365085;
            // Kept as a plain View since only its presence and generic view properties are needed,
            // so no cast is made.
            View dividerView = ViewBindings.findChildViewById(view, id);
            if (dividerView == null) {
                break missing_block;
            }
            id = 2131365112;
            ShortcutTopicCard shortcutCard = (ShortcutTopicCard) ViewBindings.findChildViewById(view, id);
            if (shortcutCard == null) {
                break missing_block;
            }
            id = 2131365136;
            View dividerTwo = ViewBindings.findChildViewById(view, id);
            if (dividerTwo == null) {
                break missing_block;
            }
            id = 2131365220;
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, id);
            if (tabLayout == null) {
                break missing_block;
            }
            id = 2131365859;
            TextView titleOne = (TextView) ViewBindings.findChildViewById(view, id);
            if (titleOne == null) {
                break missing_block;
            }
            id = 2131365983;
            TextView titleTwo = (TextView) ViewBindings.findChildViewById(view, id);
            if (titleTwo == null) {
                break missing_block;
            }
            id = 2131366041;
            TextView titleThree = (TextView) ViewBindings.findChildViewById(view, id);
            if (titleThree == null) {
                break missing_block;
            }
            // This ID is the same value used for the toolbar in FormScreenBinding3, so both
            // layouts share one toolbar resource ID.
            id = 2131366341;
            MaterialToolbar toolbarView = (MaterialToolbar) ViewBindings.findChildViewById(view, id);
            if (toolbarView == null) {
                break missing_block;
            }
            // Passes the nested bindings, not their root views, matching the field types; the root
            // cast requires the given view to be a CoordinatorLayout.
            return new MainScreenBinding5((CoordinatorLayout) view, appBar, titleView, actionButton, walletView, topSection, topCard, middleSection, middleRow, middleCard, composeView, bottomCard, bottomSection, includedRowBinding, cardOne, cardTwo, sectionFour, cardThree, includedBannerBinding, animationOne, animationTwo, pager, recyclerView, scrollView, dividerView, shortcutCard, dividerTwo, tabLayout, titleOne, titleTwo, titleThree, toolbarView);
        }
        // Only reached by a break, so id always holds a value that was looked up and not found.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
