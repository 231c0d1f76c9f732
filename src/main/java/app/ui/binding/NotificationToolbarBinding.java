/*
 * Binds a toolbar screen under a CoordinatorLayout root: an action button, four labels, a
 * notification view and a MaterialToolbar. bind is the only factory, so the caller must supply a
 * tree that is already inflated. It looks up the seven ids in order and throws for the first one
 * that is absent, naming it by resource name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.alsaria.zap.ui.view.NotificationComponentView;

public final class NotificationToolbarBinding implements ViewBinding {

    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView labelFour;
    @NonNull
    public final NotificationComponentView notificationView;
    @NonNull
    public final TextView labelOne;
    @NonNull
    public final TextView labelThree;
    @NonNull
    public final TextView labelTwo;
    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    private final CoordinatorLayout root;

    /**
     * labelOne through labelFour share a type and are passed by position. bind passes them in
     * matching order; a mismatch would still compile but bind the wrong labels.
     */
    private NotificationToolbarBinding(@NonNull CoordinatorLayout root, @NonNull Button actionButton,
            @NonNull TextView labelOne, @NonNull TextView labelTwo, @NonNull TextView labelThree,
            @NonNull TextView labelFour, @NonNull NotificationComponentView notificationView,
            @NonNull MaterialToolbar toolbar) {
        this.root = root;
        this.actionButton = actionButton;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.notificationView = notificationView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    /**
     * Fails in one of three ways. It throws NullPointerException naming the first absent id, or
     * ClassCastException when a found view has another type. It also throws ClassCastException at
     * the final root cast when the root is not a CoordinatorLayout, which can happen only once all
     * seven views are found.
     */
    @NonNull
    public static NotificationToolbarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.notification_toolbar_action_button;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.notification_toolbar_label_one;
            TextView labelOne = ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId;
            }

            id = R.id.notification_toolbar_label_two;
            TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) {
                break missingId;
            }

            id = R.id.notification_toolbar_label_three;
            TextView labelThree = ViewBindings.findChildViewById(rootView, id);
            if (labelThree == null) {
                break missingId;
            }

            id = R.id.notification_toolbar_label_four;
            TextView labelFour = ViewBindings.findChildViewById(rootView, id);
            if (labelFour == null) {
                break missingId;
            }

            id = R.id.notification;
            NotificationComponentView notificationView = ViewBindings.findChildViewById(rootView, id);
            if (notificationView == null) {
                break missingId;
            }

            // R.id.toolbar is looked up the same way by RefreshToolbarBinding,
            // ScrollableDetailBinding and WalletBinding, each within its own root.
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new NotificationToolbarBinding((CoordinatorLayout) rootView, actionButton, labelOne, labelTwo,
                    labelThree, labelFour, notificationView, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
