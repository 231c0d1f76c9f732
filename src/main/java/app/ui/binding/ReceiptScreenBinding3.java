package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;
import com.alsaria.zap.ui.view.MesraReceiptView;
import com.alsaria.zap.ui.view.NotificationComponentView;

/**
 * Holds typed references to the receipt screen's views, including four nested bindings for
 * included sections. Construction goes only through bind(), so no field is ever null.
 */
public final class ReceiptScreenBinding3 implements ViewBinding {
    /**
     * This screen's root is a LinearLayout, unlike the other screens; bind() casts to it and fails
     * with ClassCastException otherwise.
     */
    private final LinearLayout rootView;

    public final ButtonComponent primaryButton;
    public final Button secondaryButton;
    public final ButtonComponent shareButton;
    public final ButtonComponent printButton;
    public final ButtonComponent doneButton;
    public final LinearLayout detailsContainer;
    /**
     * Nested binding for an included layout; its own bind() resolves that section's children and
     * can itself throw if they are missing.
     */
    public final ShadowStatusBinding headerSection;
    public final ShadowButtonBinding itemsSection;
    public final ShadowListBinding footerSection;
    public final ShadowDetailsBinding detailsSection;
    public final NestedScrollView scrollView;
    public final NotificationComponentView noticeView;
    public final NotificationComponentView warningView;
    public final TextView amountText;
    public final TextView dateText;
    public final TextView referenceText;
    public final MaterialToolbar toolbar;
    public final MesraReceiptView receiptView;

    /**
     * Private; bind() supplies arguments only after confirming every view and nested section is
     * present.
     */
    private ReceiptScreenBinding3(
        @NonNull LinearLayout rootView,
        @NonNull ButtonComponent primaryButton,
        @NonNull Button secondaryButton,
        @NonNull ButtonComponent shareButton,
        @NonNull ButtonComponent printButton,
        @NonNull ButtonComponent doneButton,
        @NonNull LinearLayout detailsContainer,
        @NonNull ShadowStatusBinding headerSection,
        @NonNull ShadowButtonBinding itemsSection,
        @NonNull ShadowListBinding footerSection,
        @NonNull ShadowDetailsBinding detailsSection,
        @NonNull NestedScrollView scrollView,
        @NonNull NotificationComponentView noticeView,
        @NonNull NotificationComponentView warningView,
        @NonNull TextView amountText,
        @NonNull TextView dateText,
        @NonNull TextView referenceText,
        @NonNull MaterialToolbar toolbar,
        @NonNull MesraReceiptView receiptView
    ) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.shareButton = shareButton;
        this.printButton = printButton;
        this.doneButton = doneButton;
        this.detailsContainer = detailsContainer;
        this.headerSection = headerSection;
        this.itemsSection = itemsSection;
        this.footerSection = footerSection;
        this.detailsSection = detailsSection;
        this.scrollView = scrollView;
        this.noticeView = noticeView;
        this.warningView = warningView;
        this.amountText = amountText;
        this.dateText = dateText;
        this.referenceText = referenceText;
        this.toolbar = toolbar;
        this.receiptView = receiptView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Resolves each child by ID and throws on the first missing one. Included sections are found
     * as plain Views, then handed to their own binding classes, so failures inside a section come
     * from that class's bind().
     */
    @NonNull
    public static ReceiptScreenBinding3 bind(@NonNull View rootView) {
        int id;
        id = R.id.primary_button;
        ButtonComponent primaryButton = ViewBindings.findChildViewById(rootView, id);
        if (primaryButton == null) {
            throw missingId(rootView, R.id.primary_button);
        }

        id = R.id.secondary_button;
        Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
        if (secondaryButton == null) {
            throw missingId(rootView, R.id.secondary_button);
        }

        id = R.id.share_button;
        ButtonComponent shareButton = ViewBindings.findChildViewById(rootView, id);
        if (shareButton == null) {
            throw missingId(rootView, R.id.share_button);
        }

        id = R.id.print_button;
        ButtonComponent printButton = ViewBindings.findChildViewById(rootView, id);
        if (printButton == null) {
            throw missingId(rootView, R.id.print_button);
        }

        id = R.id.done_button;
        ButtonComponent doneButton = ViewBindings.findChildViewById(rootView, id);
        if (doneButton == null) {
            throw missingId(rootView, R.id.done_button);
        }

        id = R.id.details_container;
        LinearLayout detailsContainer = ViewBindings.findChildViewById(rootView, id);
        if (detailsContainer == null) {
            throw missingId(rootView, R.id.details_container);
        }

        id = R.id.header_section;
        // Looked up as a plain View because the section's inner views are bound by
        // ShadowStatusBinding, not here.
        View headerSectionView = ViewBindings.findChildViewById(rootView, id);
        if (headerSectionView == null) {
            throw missingId(rootView, R.id.header_section);
        }
        // Runs only after the section view is confirmed present, so any exception here concerns
        // the section's own children.
        ShadowStatusBinding headerSection = ShadowStatusBinding.bind(headerSectionView);

        id = R.id.items_section;
        View itemsSectionView = ViewBindings.findChildViewById(rootView, id);
        if (itemsSectionView == null) {
            throw missingId(rootView, R.id.items_section);
        }
        ShadowButtonBinding itemsSection = ShadowButtonBinding.bind(itemsSectionView);

        id = R.id.footer_section;
        View footerSectionView = ViewBindings.findChildViewById(rootView, id);
        if (footerSectionView == null) {
            throw missingId(rootView, R.id.footer_section);
        }
        ShadowListBinding footerSection = ShadowListBinding.bind(footerSectionView);

        id = R.id.details_section;
        View detailsSectionView = ViewBindings.findChildViewById(rootView, id);
        if (detailsSectionView == null) {
            throw missingId(rootView, R.id.details_section);
        }
        ShadowDetailsBinding detailsSection = ShadowDetailsBinding.bind(detailsSectionView);

        // This ID and the notice view's differ from the equivalents in the other screens; the
        // error call must use the same ID as the lookup.
        id = R.id.receipt_scroll_view;
        NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
        if (scrollView == null) {
            throw missingId(rootView, R.id.receipt_scroll_view);
        }

        id = R.id.receipt_notice_view;
        NotificationComponentView noticeView = ViewBindings.findChildViewById(rootView, id);
        if (noticeView == null) {
            throw missingId(rootView, R.id.receipt_notice_view);
        }

        id = R.id.warning_view;
        NotificationComponentView warningView = ViewBindings.findChildViewById(rootView, id);
        if (warningView == null) {
            throw missingId(rootView, R.id.warning_view);
        }

        id = R.id.amount_text;
        TextView amountText = ViewBindings.findChildViewById(rootView, id);
        if (amountText == null) {
            throw missingId(rootView, R.id.amount_text);
        }

        id = R.id.date_text;
        TextView dateText = ViewBindings.findChildViewById(rootView, id);
        if (dateText == null) {
            throw missingId(rootView, R.id.date_text);
        }

        id = R.id.reference_text;
        TextView referenceText = ViewBindings.findChildViewById(rootView, id);
        if (referenceText == null) {
            throw missingId(rootView, R.id.reference_text);
        }

        // Shares the toolbar ID name with the other screens; lookup is limited to this rootView.
        id = R.id.toolbar;
        MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            throw missingId(rootView, R.id.toolbar);
        }

        id = R.id.receipt_view;
        MesraReceiptView receiptView = ViewBindings.findChildViewById(rootView, id);
        if (receiptView == null) {
            throw missingId(rootView, R.id.receipt_view);
        }

        // The root cast comes last, after every child and nested section is bound, so missing
        // views are reported before a wrong root type.
        return new ReceiptScreenBinding3(
            (LinearLayout) rootView, primaryButton, secondaryButton, shareButton, printButton,
            doneButton, detailsContainer, headerSection, itemsSection, footerSection,
            detailsSection, scrollView, noticeView, warningView, amountText, dateText,
            referenceText, toolbar, receiptView);
    }

    // Builds the error for a required child view that the layout lacks.
    private static NullPointerException missingId(View rootView, int id) {
        // An ID with no name in these resources makes getResourceName throw
        // Resources.NotFoundException, replacing the intended message.
        String resourceName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
