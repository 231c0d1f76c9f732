/*
 * Gathers twenty-nine views of a main screen rooted in a CoordinatorLayout, among them an app bar,
 * a toolbar, scroll content, cards, a pager, tabs, animations and a Compose host, so screen code
 * can reach them without repeated lookups. Two further entries are nested bindings rather than
 * views, built by handing an included layout's root to ToggleRowBinding.bind and
 * SwitchSettingsBinding.bind. inflate builds the tree from R.layout.main_screen5 and passes it to
 * bind, and bind can also be called on a tree inflated elsewhere. Every lookup must succeed before
 * the private constructor runs, and the first failure becomes a NullPointerException naming that
 * id.
 */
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
import com.alsaria.zap.R;
import com.dd.ShadowLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.alsaria.zap.ui.view.ButtonComponent;
import com.alsaria.zap.ui.view.CurrentWalletBottomView;
import com.alsaria.zap.ui.view.ShortcutTopicCard;

public final class MainScreenBinding5 implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, whose covariant return type spares callers a
     * cast.
     */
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
     * Holds the binding produced from the included row's root view, not the view itself; that
     * layout's children are reached through this object's own fields.
     */
    public final ToggleRowBinding includedRow;
    public final ShadowLayout cardOne;
    public final ShadowLayout cardTwo;
    public final LinearLayout sectionFour;
    public final ShadowLayout cardThree;
    /**
     * Like includedRow, this is a nested binding built from the included banner's root view.
     */
    public final SwitchSettingsBinding includedBanner;
    public final LottieAnimationView animationOne;
    public final LottieAnimationView animationTwo;
    public final ViewPager2 pager;
    public final RecyclerView recyclerView;
    public final NestedScrollView scrollView;
    /**
     * Typed as plain View, so bind casts nothing for it and any widget type carrying the id is
     * accepted; the same holds for dividerTwo.
     */
    public final View dividerView;
    public final ShortcutTopicCard shortcutCard;
    public final View dividerTwo;
    public final TabLayout tabLayout;
    public final TextView titleOne;
    public final TextView titleTwo;
    public final TextView titleThree;
    public final MaterialToolbar toolbarView;

    /**
     * The 32 parameters are matched purely by position, so the argument list in bind must follow
     * exactly this order. Swapping two arguments of the same type, such as two ShadowLayouts,
     * compiles and silently mislabels the fields.
     */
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
     * The layout is inflated detached, with parent supplying only layout params, and is attached
     * by addView when attachToParent is true; a null parent in that case throws
     * NullPointerException. Calling bind last means an inflated tree lacking any required id fails
     * before the caller sees it.
     */
    public static MainScreenBinding5 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.main_screen5, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Each step sets id, searches the root's descendants with ViewBindings.findChildViewById, and
     * breaks out of the labelled block on null, leaving id on the failing lookup. Order therefore
     * decides what gets reported: with both the app bar and the toolbar absent, only
     * main_screen5_app_bar is named. When two descendants share an id, the lookup returns the
     * first one found while walking the root's children in order, so the binding holds that one.
     */
    public static MainScreenBinding5 bind(View view) {
        int id;
        missing_block: {
            id = R.id.main_screen5_app_bar;
            AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(view, id);
            if (appBar == null) {
                break missing_block;
            }
            id = R.id.button_text3_title_text;
            TextView titleView = (TextView) ViewBindings.findChildViewById(view, id);
            if (titleView == null) {
                break missing_block;
            }
            id = R.id.submit_button;
            ButtonComponent actionButton = (ButtonComponent) ViewBindings.findChildViewById(view, id);
            if (actionButton == null) {
                break missing_block;
            }
            id = R.id.wallet_bottom_view;
            CurrentWalletBottomView walletView = (CurrentWalletBottomView) ViewBindings.findChildViewById(view, id);
            if (walletView == null) {
                break missing_block;
            }
            id = R.id.frame_content;
            LinearLayout topSection = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (topSection == null) {
                break missing_block;
            }
            id = R.id.top_card;
            ShadowLayout topCard = (ShadowLayout) ViewBindings.findChildViewById(view, id);
            if (topCard == null) {
                break missing_block;
            }
            id = R.id.middle_section;
            LinearLayout middleSection = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (middleSection == null) {
                break missing_block;
            }
            id = R.id.middle_row;
            LinearLayout middleRow = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (middleRow == null) {
                break missing_block;
            }
            id = R.id.middle_card;
            ShadowLayout middleCard = (ShadowLayout) ViewBindings.findChildViewById(view, id);
            if (middleCard == null) {
                break missing_block;
            }
            id = R.id.main_screen5_compose_view;
            ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(view, id);
            if (composeView == null) {
                break missing_block;
            }
            id = R.id.bottom_card;
            ShadowLayout bottomCard = (ShadowLayout) ViewBindings.findChildViewById(view, id);
            if (bottomCard == null) {
                break missing_block;
            }
            id = R.id.bottom_section;
            LinearLayout bottomSection = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (bottomSection == null) {
                break missing_block;
            }
            id = R.id.included_row;
            // An include's root is looked up as a plain View because its concrete type belongs to
            // the included layout; it is checked for null here before being passed on.
            View includedRow = ViewBindings.findChildViewById(view, id);
            if (includedRow == null) {
                break missing_block;
            }
            // The nested bind handles the included layout's own children. Any exception it throws
            // leaves this method directly, without the missing-view message built below. id, a
            // local, cannot be altered by that call, so failure tracking here stays correct.
            ToggleRowBinding includedRowBinding = ToggleRowBinding.bind(includedRow);
            id = R.id.main_screen5_card_one;
            ShadowLayout cardOne = (ShadowLayout) ViewBindings.findChildViewById(view, id);
            if (cardOne == null) {
                break missing_block;
            }
            id = R.id.main_screen5_card_two;
            ShadowLayout cardTwo = (ShadowLayout) ViewBindings.findChildViewById(view, id);
            if (cardTwo == null) {
                break missing_block;
            }
            id = R.id.section_four;
            LinearLayout sectionFour = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (sectionFour == null) {
                break missing_block;
            }
            id = R.id.card_three;
            ShadowLayout cardThree = (ShadowLayout) ViewBindings.findChildViewById(view, id);
            if (cardThree == null) {
                break missing_block;
            }
            id = R.id.included_banner;
            View includedBanner = ViewBindings.findChildViewById(view, id);
            if (includedBanner == null) {
                break missing_block;
            }
            // Same pattern as the included row: the banner's root is verified above, then its
            // contents are bound by SwitchSettingsBinding.bind.
            SwitchSettingsBinding includedBannerBinding = SwitchSettingsBinding.bind(includedBanner);
            id = R.id.animation_one;
            LottieAnimationView animationOne = (LottieAnimationView) ViewBindings.findChildViewById(view, id);
            if (animationOne == null) {
                break missing_block;
            }
            id = R.id.animation_two;
            LottieAnimationView animationTwo = (LottieAnimationView) ViewBindings.findChildViewById(view, id);
            if (animationTwo == null) {
                break missing_block;
            }
            id = R.id.main_screen5_pager;
            ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(view, id);
            if (pager == null) {
                break missing_block;
            }
            id = R.id.main_screen5_recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (recyclerView == null) {
                break missing_block;
            }
            id = R.id.coordinator_screen3_scroll_view;
            NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(view, id);
            if (scrollView == null) {
                break missing_block;
            }
            id = R.id.divider_view;
            // No cast here, so this lookup fails only when the id is absent, never because of the
            // view's type.
            View dividerView = ViewBindings.findChildViewById(view, id);
            if (dividerView == null) {
                break missing_block;
            }
            id = R.id.shortcut_card;
            ShortcutTopicCard shortcutCard = (ShortcutTopicCard) ViewBindings.findChildViewById(view, id);
            if (shortcutCard == null) {
                break missing_block;
            }
            id = R.id.spacer_view;
            View dividerTwo = ViewBindings.findChildViewById(view, id);
            if (dividerTwo == null) {
                break missing_block;
            }
            id = R.id.tab_layout;
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, id);
            if (tabLayout == null) {
                break missing_block;
            }
            id = R.id.title_one;
            TextView titleOne = (TextView) ViewBindings.findChildViewById(view, id);
            if (titleOne == null) {
                break missing_block;
            }
            id = R.id.title_two;
            TextView titleTwo = (TextView) ViewBindings.findChildViewById(view, id);
            if (titleTwo == null) {
                break missing_block;
            }
            id = R.id.label_three;
            TextView titleThree = (TextView) ViewBindings.findChildViewById(view, id);
            if (titleThree == null) {
                break missing_block;
            }
            // The toolbar is the last lookup, so its id is reported only if every earlier child
            // was found.
            id = R.id.toolbar;
            MaterialToolbar toolbarView = (MaterialToolbar) ViewBindings.findChildViewById(view, id);
            if (toolbarView == null) {
                break missing_block;
            }
            // The root cast to CoordinatorLayout comes last, so a root of another type throws
            // ClassCastException even though every child was present. The nested bindings, not the
            // raw include views, fill their two slots.
            return new MainScreenBinding5((CoordinatorLayout) view, appBar, titleView, actionButton, walletView, topSection, topCard, middleSection, middleRow, middleCard, composeView, bottomCard, bottomSection, includedRowBinding, cardOne, cardTwo, sectionFour, cardThree, includedBannerBinding, animationOne, animationTwo, pager, recyclerView, scrollView, dividerView, shortcutCard, dividerTwo, tabLayout, titleOne, titleTwo, titleThree, toolbarView);
        }
        // The resource name of the id held at the break becomes part of the exception message; if
        // the banner include is absent, for example, the name for included_banner is reported.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
