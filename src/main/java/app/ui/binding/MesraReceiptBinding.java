/*
 * Collects typed references to a receipt screen under a LinearLayout root: two buttons, a content
 * container, three included sections, a notification view, a scroll view, three text views, a
 * toolbar and a receipt view. Only bind is offered, so the caller must inflate the layout itself
 * and pass its root in. bind checks each child in declaration order and throws a
 * NullPointerException naming the first missing ID. Each included section is not kept as a plain
 * view; its found root is handed to its own binding's bind, and that nested binding is stored
 * instead.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;
import com.alsaria.zap.ui.view.MesraReceiptView;
import com.alsaria.zap.ui.view.NotificationComponentView;

public final class MesraReceiptBinding implements ViewBinding {
    /**
     * Private, so the root is reached only through getRoot, which returns it as a LinearLayout.
     */
    private final LinearLayout root;
    public final ButtonComponent primaryButton;
    public final ButtonComponent secondaryButton;
    public final LinearLayout contentLayout;
    /**
     * These are nested bindings rather than views. Fields inside an included section are reached
     * through headerBinding, summaryBinding or footerBinding, then through that binding's own
     * fields.
     */
    public final ItemHeaderBinding headerBinding;
    public final ReceiptSummaryBinding summaryBinding;
    public final FeeRowBinding footerBinding;
    public final NotificationComponentView notificationView;
    public final NestedScrollView scrollView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView amountText;
    public final MaterialToolbar toolbar;
    public final MesraReceiptView receiptView;

    private MesraReceiptBinding(
            LinearLayout root,
            ButtonComponent primaryButton,
            ButtonComponent secondaryButton,
            LinearLayout contentLayout,
            ItemHeaderBinding headerBinding,
            ReceiptSummaryBinding summaryBinding,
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
        this.headerBinding = headerBinding;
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

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Requires view to be the LinearLayout root of the receipt layout. The root is cast at the end
     * and never looked up.
     */
    public static MesraReceiptBinding bind(View view) {
        int id;
        id = R.id.buttonReceiptSave;
        ButtonComponent primaryButton = ViewBindings.findChildViewById(view, id);
        if (primaryButton == null) {
            throw new NullPointerException(missingId(view, id));
        }

        id = R.id.buttonReceiptShare;
        ButtonComponent secondaryButton = ViewBindings.findChildViewById(view, id);
        if (secondaryButton == null) {
            throw new NullPointerException(missingId(view, id));
        }

        id = R.id.containerContent;
        LinearLayout contentLayout = ViewBindings.findChildViewById(view, id);
        if (contentLayout == null) {
            throw new NullPointerException(missingId(view, id));
        }

        id = R.id.includeReceiptHeaderSection;
        View headerView = ViewBindings.findChildViewById(view, id);
        if (headerView == null) {
            throw new NullPointerException(missingId(view, id));
        }
        // The nested bind runs before the later lookups. Any exception it throws ends this call
        // before the summary, the footer and the remaining views are checked.
        ItemHeaderBinding headerBinding = ItemHeaderBinding.bind(headerView);

        id = R.id.includeReceiptSummarySection;
        View summaryView = ViewBindings.findChildViewById(view, id);
        if (summaryView == null) {
            throw new NullPointerException(missingId(view, id));
        }
        // Follows the same pattern as the header. The section's root must exist here, and what it
        // must contain is decided by ReceiptSummaryBinding.bind.
        ReceiptSummaryBinding summaryBinding = ReceiptSummaryBinding.bind(summaryView);

        id = R.id.includeReceiptFooterSection;
        View footerView = ViewBindings.findChildViewById(view, id);
        if (footerView == null) {
            throw new NullPointerException(missingId(view, id));
        }
        // The footer section is bound with FeeRowBinding, so its included layout has to satisfy
        // that binding's lookups.
        FeeRowBinding footerBinding = FeeRowBinding.bind(footerView);

        id = R.id.notificationReceiptMessage;
        NotificationComponentView notificationView = ViewBindings.findChildViewById(view, id);
        if (notificationView == null) {
            throw new NullPointerException(missingId(view, id));
        }

        id = R.id.paddingContent;
        NestedScrollView scrollView = ViewBindings.findChildViewById(view, id);
        if (scrollView == null) {
            throw new NullPointerException(missingId(view, id));
        }

        id = R.id.textReceiptTitle;
        TextView titleText = ViewBindings.findChildViewById(view, id);
        if (titleText == null) {
            throw new NullPointerException(missingId(view, id));
        }

        id = R.id.textSubscription_planType;
        TextView subtitleText = ViewBindings.findChildViewById(view, id);
        if (subtitleText == null) {
            throw new NullPointerException(missingId(view, id));
        }

        id = R.id.textReceiptTotal;
        TextView amountText = ViewBindings.findChildViewById(view, id);
        if (amountText == null) {
            throw new NullPointerException(missingId(view, id));
        }

        id = R.id.toolbarReceipt;
        MaterialToolbar toolbar = ViewBindings.findChildViewById(view, id);
        if (toolbar == null) {
            throw new NullPointerException(missingId(view, id));
        }

        id = R.id.viewMesraReceipt;
        MesraReceiptView receiptView = ViewBindings.findChildViewById(view, id);
        if (receiptView == null) {
            throw new NullPointerException(missingId(view, id));
        }

        // Reached only when every lookup, including the three nested binds, has succeeded.
        // Arguments must match the constructor's parameter order: several share a type, so a swap
        // would still compile.
        return new MesraReceiptBinding(
                (LinearLayout) view,
                primaryButton,
                secondaryButton,
                contentLayout,
                headerBinding,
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

    /**
     * Used for every missing-view error above, including the include IDs. A missing section is
     * reported by its include ID, not by a view inside the section.
     */
    private static String missingId(View view, int id) {
        return "Missing required view with ID: " + view.getResources().getResourceName(id);
    }
}
