/*
 * Binds a wallet screen rooted at a constraint layout. It holds an app bar and toolbar, a
 * notification view, text views, an action button, a CurrentWalletBottomView, two panels, a shadow
 * card, a scroll view with a recycler list and two separator views. bind performs nineteen lookups
 * in a fixed order, each only after the previous one succeeded, and builds the binding once all
 * are present. The first absent ID ends the chain and is named in a NullPointerException. After
 * that, callers use the public fields directly and getRoot for the screen root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.dd.ShadowLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.alsaria.zap.ui.view.ButtonComponent;
import com.alsaria.zap.ui.view.CurrentWalletBottomView;
import com.alsaria.zap.ui.view.NotificationComponentView;

public final class WalletScreenBinding implements ViewBinding {
    /**
     * Private root. Unlike the nineteen public fields, it is not looked up but taken from the view
     * passed to bind.
     */
    private final ConstraintLayout rootLayout;
    public final AppBarLayout appBar;
    public final NotificationComponentView notificationView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ButtonComponent actionButton;
    public final CurrentWalletBottomView walletView;
    public final ConstraintLayout contentLayout;
    /**
     * leftPanel and rightPanel are the LinearLayouts found under R.id.frame_content and
     * R.id.bottom_section respectively.
     */
    public final LinearLayout leftPanel;
    public final LinearLayout rightPanel;
    public final ShadowLayout shadowCard;
    public final RecyclerView recyclerList;
    public final NestedScrollView scrollContainer;
    /**
     * The four labels map to R.id.title_view, R.id.wallet_screen_label_two,
     * R.id.detail_screen_amount_text and R.id.label_three, in that order.
     */
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final TextView labelFour;
    public final MaterialToolbar toolbar;
    /**
     * Both separators are kept as plain View with no cast, so any view type under their IDs passes
     * the check.
     */
    public final View separatorOne;
    public final View separatorTwo;

    /**
     * Private, so instances come only from bind, which reaches this call only with every argument
     * non-null.
     */
    private WalletScreenBinding(ConstraintLayout rootLayout, AppBarLayout appBar,
                                NotificationComponentView notificationView, TextView titleText,
                                TextView subtitleText, ButtonComponent actionButton,
                                CurrentWalletBottomView walletView, ConstraintLayout contentLayout,
                                LinearLayout leftPanel, LinearLayout rightPanel,
                                ShadowLayout shadowCard, RecyclerView recyclerList,
                                NestedScrollView scrollContainer, TextView labelOne,
                                TextView labelTwo, TextView labelThree, TextView labelFour,
                                MaterialToolbar toolbar, View separatorOne,
                                View separatorTwo) {
        this.rootLayout = rootLayout;
        this.appBar = appBar;
        this.notificationView = notificationView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;
        this.walletView = walletView;
        this.contentLayout = contentLayout;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.shadowCard = shadowCard;
        this.recyclerList = recyclerList;
        this.scrollContainer = scrollContainer;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.toolbar = toolbar;
        this.separatorOne = separatorOne;
        this.separatorTwo = separatorTwo;
    }

    /**
     * id is reassigned right before each lookup and never after a successful one, so when the
     * chain breaks it still holds the ID that returned null. Example: if the app bar through the
     * scroll view are found but R.id.title_view is absent, the twelve earlier views are discarded,
     * the remaining six lookups never run and the message names title_view.
     */
    public static WalletScreenBinding bind(View view) {
        int id = R.id.app_bar;
        // Each cast assumes the found view has the declared type. A view of another type under an
        // ID throws ClassCastException instead of the missing-view exception.
        AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(view, id);
        if (appBar != null) {
            id = R.id.wallet_screen_notification_view;
            NotificationComponentView notificationView = (NotificationComponentView) ViewBindings.findChildViewById(view, id);
            if (notificationView != null) {
                id = R.id.wallet_screen_title_text;
                TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
                if (titleText != null) {
                    id = R.id.button_text3_title_text;
                    TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
                    if (subtitleText != null) {
                        id = R.id.submit_button;
                        ButtonComponent actionButton = (ButtonComponent) ViewBindings.findChildViewById(view, id);
                        if (actionButton != null) {
                            id = R.id.wallet_bottom_view;
                            CurrentWalletBottomView walletView = (CurrentWalletBottomView) ViewBindings.findChildViewById(view, id);
                            if (walletView != null) {
                                id = R.id.wallet_screen_content_layout;
                                ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                if (contentLayout != null) {
                                    id = R.id.frame_content;
                                    LinearLayout leftPanel = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                    if (leftPanel != null) {
                                        id = R.id.bottom_section;
                                        LinearLayout rightPanel = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                        if (rightPanel != null) {
                                            id = R.id.wallet_screen_shadow_card;
                                            ShadowLayout shadowCard = (ShadowLayout) ViewBindings.findChildViewById(view, id);
                                            if (shadowCard != null) {
                                                id = R.id.wallet_screen_recycler_list;
                                                RecyclerView recyclerList = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                                if (recyclerList != null) {
                                                    // R.id.scroll_view is the same ID that
                                                    // LottieListBinding looks up for its scroll
                                                    // container.
                                                    id = R.id.scroll_view;
                                                    NestedScrollView scrollContainer = (NestedScrollView) ViewBindings.findChildViewById(view, id);
                                                    if (scrollContainer != null) {
                                                        id = R.id.title_view;
                                                        TextView labelOne = (TextView) ViewBindings.findChildViewById(view, id);
                                                        if (labelOne != null) {
                                                            id = R.id.wallet_screen_label_two;
                                                            TextView labelTwo = (TextView) ViewBindings.findChildViewById(view, id);
                                                            if (labelTwo != null) {
                                                                id = R.id.detail_screen_amount_text;
                                                                TextView labelThree = (TextView) ViewBindings.findChildViewById(view, id);
                                                                if (labelThree != null) {
                                                                    id = R.id.label_three;
                                                                    TextView labelFour = (TextView) ViewBindings.findChildViewById(view, id);
                                                                    if (labelFour != null) {
                                                                        // R.id.toolbar is also the ID that
                                                                        // AnimatedToolbarBinding expects for its
                                                                        // MaterialToolbar.
                                                                        id = R.id.toolbar;
                                                                        MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, id);
                                                                        if (toolbar != null) {
                                                                            id = R.id.extra_view;
                                                                            View separatorOne = ViewBindings.findChildViewById(view, id);
                                                                            if (separatorOne != null) {
                                                                                id = R.id.wallet_screen_separator_two;
                                                                                View separatorTwo = ViewBindings.findChildViewById(view, id);
                                                                                if (separatorTwo != null) {
                                                                                    // The root is cast to ConstraintLayout only after
                                                                                    // all nineteen children are found, so a wrong root
                                                                                    // type surfaces here, not before any lookup.
                                                                                    return new WalletScreenBinding((ConstraintLayout) view, appBar, notificationView, titleText, subtitleText, actionButton, walletView, contentLayout, leftPanel, rightPanel, shadowCard, recyclerList, scrollContainer, labelOne, labelTwo, labelThree, labelFour, toolbar, separatorOne, separatorTwo);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName resolves the stored ID to
        // its full name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
