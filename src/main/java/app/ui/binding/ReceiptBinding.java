/*
 * Binds a receipt screen whose root is a LinearLayout. It holds two buttons, a content container,
 * a scroll view, a toolbar, three text views, a notification view, a receipt view, and two
 * included sub-layouts that get their own binding objects. bind walks the ids in a fixed order.
 * When it finds each included view, it builds the nested binding through SummaryHeaderBinding.bind
 * or FeeRowBinding.bind before moving on. A missing child ends the walk with a
 * NullPointerException naming the id. There is no inflate method, so the caller supplies an
 * inflated view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.alsaria.zap.ui.view.ButtonComponent;
import com.alsaria.zap.ui.view.MesraReceiptView;
import com.alsaria.zap.ui.view.NotificationComponentView;
import com.alsaria.zap.R;

public final class ReceiptBinding implements ViewBinding {
    private final LinearLayout root;
    public final ButtonComponent primaryButton;
    public final ButtonComponent secondaryButton;
    public final LinearLayout contentLayout;
    /**
     * These two fields hold nested bindings rather than views. Each was created from the included
     * child found under id summaryBinding or footerBinding, so its own fields reach the views
     * inside that include.
     */
    public final SummaryHeaderBinding summaryBinding;
    public final FeeRowBinding footerBinding;
    public final NotificationComponentView notificationView;
    public final NestedScrollView scrollView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView amountText;
    public final MaterialToolbar toolbar;
    /**
     * Holds the child with id receiptView, which is the last lookup in bind.
     */
    public final MesraReceiptView receiptView;

    private ReceiptBinding(LinearLayout root,
                           ButtonComponent primaryButton,
                           ButtonComponent secondaryButton,
                           LinearLayout contentLayout,
                           SummaryHeaderBinding summaryBinding,
                           FeeRowBinding footerBinding,
                           NotificationComponentView notificationView,
                           NestedScrollView scrollView,
                           TextView titleText,
                           TextView subtitleText,
                           TextView amountText,
                           MaterialToolbar toolbar,
                           MesraReceiptView receiptView) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.contentLayout = contentLayout;
        this.summaryBinding = summaryBinding;
        this.footerBinding = footerBinding;
        this.notificationView = notificationView;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
        this.toolbar = toolbar;
        this.receiptView = receiptView;
    }

    /**
     * Returns the root as LinearLayout rather than the plain View declared by ViewBinding.
     */
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Every lookup uses findChildViewById, including those for the two included sub-layouts. Each
     * of those two returns a plain View that is passed unchanged to the nested bind.
     */
    public static ReceiptBinding bind(View rootView) {
        int id = R.id.primaryButton;
        ButtonComponent primaryButton = (ButtonComponent) ViewBindings.findChildViewById(rootView, id);
        if (primaryButton != null) {
            id = R.id.secondaryButton;
            ButtonComponent secondaryButton = (ButtonComponent) ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton != null) {
                id = R.id.contentLayout;
                LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (contentLayout != null) {
                    // id is set to summaryBinding before the included view is searched, so a
                    // missing include is reported by that id.
                    id = R.id.summaryBinding;
                    View summaryView = ViewBindings.findChildViewById(rootView, id);
                    if (summaryView != null) {
                        // The nested binding is built as soon as the include is found and before
                        // footerBinding is searched. Anything SummaryHeaderBinding.bind throws
                        // leaves this method at once. That call does not update id, so a problem
                        // inside the include is not reported through this method's own message.
                        SummaryHeaderBinding summaryBinding = SummaryHeaderBinding.bind(summaryView);
                        id = R.id.footerBinding;
                        View footerView = ViewBindings.findChildViewById(rootView, id);
                        if (footerView != null) {
                            // Same pattern for the footer include: FeeRowBinding.bind runs only
                            // after the summary include and its binding succeeded.
                            FeeRowBinding footerBinding = FeeRowBinding.bind(footerView);
                            id = R.id.notificationView;
                            NotificationComponentView notificationView =
                                    (NotificationComponentView) ViewBindings.findChildViewById(rootView, id);
                            if (notificationView != null) {
                                // scrollView is a child found by id, separate from the
                                // LinearLayout root returned by getRoot.
                                id = R.id.scrollView;
                                NestedScrollView scrollView =
                                        (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
                                if (scrollView != null) {
                                    // titleText, subtitleText and amountText each map to the id of
                                    // the same name, searched in that order.
                                    id = R.id.titleText;
                                    TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (titleText != null) {
                                        id = R.id.subtitleText;
                                        TextView subtitleText =
                                                (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (subtitleText != null) {
                                            id = R.id.amountText;
                                            TextView amountText =
                                                    (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (amountText != null) {
                                                id = R.id.toolbar;
                                                MaterialToolbar toolbar =
                                                        (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
                                                if (toolbar != null) {
                                                    id = R.id.receiptView;
                                                    MesraReceiptView receiptView =
                                                            (MesraReceiptView) ViewBindings.findChildViewById(rootView, id);
                                                    if (receiptView != null) {
                                                        // The LinearLayout cast on rootView is the last
                                                        // step; until here nothing confirms the root type.
                                                        return new ReceiptBinding((LinearLayout) rootView,
                                                                primaryButton,
                                                                secondaryButton,
                                                                contentLayout,
                                                                summaryBinding,
                                                                footerBinding,
                                                                notificationView,
                                                                scrollView,
                                                                titleText,
                                                                subtitleText,
                                                                amountText,
                                                                toolbar,
                                                                receiptView);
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
        // id names the last attempted lookup, for example R.id.toolbar when the three text views
        // were found but the toolbar was not.
        String resName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

}
