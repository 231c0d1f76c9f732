/*
 * Binds a receipt screen rooted at a LinearLayout: two action buttons, a content container, two
 * nested blocks, a notification view, three text views, a Material toolbar and a receipt view.
 * bind walks ten ids in a fixed order, keeping the current id in a local. The first null lookup
 * breaks out of the labeled block, and that id's resource name is put into a NullPointerException.
 * header_block and footer_block are wrapped by FeeRowBinding.bind and ShadowRecyclerBinding.bind,
 * so the screen exposes those bindings rather than raw views. The root is cast and the constructor
 * called only after every lookup succeeds.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;
import com.alsaria.zap.ui.view.MesraReceiptView;
import com.alsaria.zap.ui.view.NotificationComponentView;

public final class ReceiptScreenBinding implements ViewBinding {
    private final LinearLayout root;

    public final ButtonComponent primaryButton;

    public final ButtonComponent secondaryButton;

    public final LinearLayout container;

    public final FeeRowBinding headerBlock;

    public final ShadowRecyclerBinding footerBlock;

    public final NotificationComponentView notification;

    public final TextView amountText;

    /**
     * Read from the view with id value_text, the same id ButtonRowBinding, ImageTextRowBinding and
     * SetelHeaderScreenBinding use for their own text fields.
     */
    public final TextView dateText;

    public final TextView statusText;

    public final MaterialToolbar toolbar;

    public final MesraReceiptView receiptView;

    private ReceiptScreenBinding(LinearLayout root, ButtonComponent primaryButton,
            ButtonComponent secondaryButton, LinearLayout container, FeeRowBinding headerBlock,
            ShadowRecyclerBinding footerBlock, NotificationComponentView notification,
            TextView amountText, TextView dateText, TextView statusText, MaterialToolbar toolbar,
            MesraReceiptView receiptView) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.container = container;
        this.headerBlock = headerBlock;
        this.footerBlock = footerBlock;
        this.notification = notification;
        this.amountText = amountText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.toolbar = toolbar;
        this.receiptView = receiptView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ReceiptScreenBinding bind(View rootView) {
        int id;
        // Only the first absent view is reported. If status_text and toolbar are both missing, id
        // is status_text when the break happens and toolbar is never looked up.
        missingId: {
            id = R.id.primary_button;
            ButtonComponent primaryButton = ViewBindings.findChildViewById(rootView, R.id.primary_button);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.secondary_button;
            ButtonComponent secondaryButton = ViewBindings.findChildViewById(rootView, R.id.secondary_button);
            if (secondaryButton == null) {
                break missingId;
            }

            id = R.id.content_container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, R.id.content_container);
            if (container == null) {
                break missingId;
            }

            id = R.id.header_block;
            View headerBlock = ViewBindings.findChildViewById(rootView, R.id.header_block);
            if (headerBlock == null) {
                break missingId;
            }
            // Called only after the null check and before the remaining lookups. An exception from
            // it propagates directly and skips the missingId handling.
            FeeRowBinding binding_headerBlock = FeeRowBinding.bind(headerBlock);

            id = R.id.footer_block;
            View footerBlock = ViewBindings.findChildViewById(rootView, R.id.footer_block);
            if (footerBlock == null) {
                break missingId;
            }
            // Same nesting as the header block, with the footer wrapped by ShadowRecyclerBinding.
            ShadowRecyclerBinding binding_footerBlock = ShadowRecyclerBinding.bind(footerBlock);

            id = R.id.notification;
            NotificationComponentView notification = ViewBindings.findChildViewById(rootView, R.id.notification);
            if (notification == null) {
                break missingId;
            }

            id = R.id.amount_text;
            TextView amountText = ViewBindings.findChildViewById(rootView, R.id.amount_text);
            if (amountText == null) {
                break missingId;
            }

            id = R.id.value_text;
            TextView dateText = ViewBindings.findChildViewById(rootView, R.id.value_text);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.status_text;
            TextView statusText = ViewBindings.findChildViewById(rootView, R.id.status_text);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.receipt_view;
            MesraReceiptView receiptView = ViewBindings.findChildViewById(rootView, R.id.receipt_view);
            if (receiptView == null) {
                break missingId;
            }

            // Arguments follow the constructor's twelve parameters by position. primaryButton and
            // secondaryButton share a type, as do the three TextViews, so swapping any of them
            // would still compile.
            return new ReceiptScreenBinding((LinearLayout) rootView, primaryButton, secondaryButton,
                    container, binding_headerBlock, binding_footerBlock, notification, amountText,
                    dateText, statusText, toolbar, receiptView);
        }
        // Resolves the int id through the root's Resources, so the message shows a readable name
        // rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
