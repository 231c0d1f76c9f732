/*
 * Gives typed access to a wallet home layout whose root is a CoordinatorLayout. It holds a
 * barrier, a title, a custom bottom view, two icons, a details LinearLayout, a main
 * ConstraintLayout, a notification view, a custom header view and nine labels. bind resolves these
 * eighteen children by id in declaration order and returns a binding only when every one is found.
 * The first missing id stops the chain, and its resource name is reported in a
 * NullPointerException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.CurrentWalletBottomView;
import com.alsaria.zap.ui.view.NotificationComponentView;
import com.alsaria.zap.ui.view.SetelHeaderView;

/**
 * The constructor is private, so instances come only from bind.
 */
public final class WalletHomeBinding implements ViewBinding {
    /**
     * The view given to bind, cast to CoordinatorLayout and returned by getRoot.
     */
    private final CoordinatorLayout root;

    /**
     * A ConstraintLayout barrier bound by the barrier_1 id. It must exist in the layout even if no
     * code reads it.
     */
    @NonNull
    public final Barrier barrier;

    /**
     * Bound to the wallet_title id.
     */
    @NonNull
    public final TextView titleText;

    /**
     * Bound to the bottom_view id.
     */
    @NonNull
    public final CurrentWalletBottomView walletBottomView;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final LinearLayout detailsLayout;

    /**
     * A ConstraintLayout child bound by main_layout, separate from the CoordinatorLayout root.
     */
    @NonNull
    public final ConstraintLayout mainLayout;

    @NonNull
    public final NotificationComponentView notification;

    /**
     * Looked up right after the notification view and before any label, so its absence is reported
     * before the label ids are searched.
     */
    @NonNull
    public final SetelHeaderView header;

    /**
     * The nine labels map to label_1 through label_9 in order. They are looked up last, so a
     * missing label is reported only once every other child was found.
     */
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
    public final TextView labelSix;

    @NonNull
    public final TextView labelSeven;

    @NonNull
    public final TextView labelEight;

    @NonNull
    public final TextView labelNine;

    /**
     * Stores the arguments as given, with no checks here; bind passes only views whose lookups
     * returned non-null.
     */
    private WalletHomeBinding(
            @NonNull CoordinatorLayout root,
            @NonNull Barrier barrier,
            @NonNull TextView titleText,
            @NonNull CurrentWalletBottomView walletBottomView,
            @NonNull ImageView leftIcon,
            @NonNull ImageView rightIcon,
            @NonNull LinearLayout detailsLayout,
            @NonNull ConstraintLayout mainLayout,
            @NonNull NotificationComponentView notification,
            @NonNull SetelHeaderView header,
            @NonNull TextView labelOne,
            @NonNull TextView labelTwo,
            @NonNull TextView labelThree,
            @NonNull TextView labelFour,
            @NonNull TextView labelFive,
            @NonNull TextView labelSix,
            @NonNull TextView labelSeven,
            @NonNull TextView labelEight,
            @NonNull TextView labelNine
    ) {
        this.root = root;
        this.barrier = barrier;
        this.titleText = titleText;
        this.walletBottomView = walletBottomView;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.detailsLayout = detailsLayout;
        this.mainLayout = mainLayout;
        this.notification = notification;
        this.header = header;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.labelEight = labelEight;
        this.labelNine = labelNine;
    }

    /**
     * Returns the same view that bind received, not a child such as mainLayout.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static WalletHomeBinding bind(@NonNull View view) {
        // id is reassigned before every lookup. When a lookup returns null, control falls through
        // to the throw with id still naming that lookup.
        int id = R.id.barrier_1;
        Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, R.id.barrier_1);
    if (barrier != null) {
        id = R.id.wallet_title;
        TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.wallet_title);
    if (titleText != null) {
        id = R.id.bottom_view;
        // A view found under bottom_view but of another class fails with ClassCastException here,
        // not with the missing-view message.
        CurrentWalletBottomView walletBottomView = (CurrentWalletBottomView) ViewBindings.findChildViewById(view, R.id.bottom_view);
    if (walletBottomView != null) {
        id = R.id.left_icon;
        ImageView leftIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.left_icon);
    if (leftIcon != null) {
        id = R.id.right_icon;
        ImageView rightIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.right_icon);
    if (rightIcon != null) {
        id = R.id.details_layout;
        LinearLayout detailsLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.details_layout);
    if (detailsLayout != null) {
        id = R.id.main_layout;
        ConstraintLayout mainLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.main_layout);
    if (mainLayout != null) {
        id = R.id.notification;
        NotificationComponentView notification = (NotificationComponentView) ViewBindings.findChildViewById(view, R.id.notification);
    if (notification != null) {
        id = R.id.setel_header;
        SetelHeaderView header = (SetelHeaderView) ViewBindings.findChildViewById(view, R.id.setel_header);
    if (header != null) {
        id = R.id.label_1;
        TextView labelOne = (TextView) ViewBindings.findChildViewById(view, R.id.label_1);
    if (labelOne != null) {
        id = R.id.label_2;
        TextView labelTwo = (TextView) ViewBindings.findChildViewById(view, R.id.label_2);
    if (labelTwo != null) {
        id = R.id.label_3;
        TextView labelThree = (TextView) ViewBindings.findChildViewById(view, R.id.label_3);
    if (labelThree != null) {
        id = R.id.label_4;
        TextView labelFour = (TextView) ViewBindings.findChildViewById(view, R.id.label_4);
    if (labelFour != null) {
        id = R.id.label_5;
        TextView labelFive = (TextView) ViewBindings.findChildViewById(view, R.id.label_5);
    if (labelFive != null) {
        id = R.id.label_6;
        TextView labelSix = (TextView) ViewBindings.findChildViewById(view, R.id.label_6);
    if (labelSix != null) {
        id = R.id.label_7;
        TextView labelSeven = (TextView) ViewBindings.findChildViewById(view, R.id.label_7);
    if (labelSeven != null) {
        id = R.id.label_8;
        TextView labelEight = (TextView) ViewBindings.findChildViewById(view, R.id.label_8);
    if (labelEight != null) {
        id = R.id.label_9;
        TextView labelNine = (TextView) ViewBindings.findChildViewById(view, R.id.label_9);
    if (labelNine != null) {
            // The root is cast only once all eighteen children have been found.
            return new WalletHomeBinding(
            (CoordinatorLayout) view,
            barrier,
            titleText,
            walletBottomView,
            leftIcon,
            rightIcon,
            detailsLayout,
            mainLayout,
            notification,
            header,
            labelOne,
            labelTwo,
            labelThree,
            labelFour,
            labelFive,
            labelSix,
            labelSeven,
            labelEight,
            labelNine
            );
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

    // For example, if label_5 is missing, labels one to four were found and id equals
    // R.id.label_5, so labels six to nine are never searched.
    String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
