/*
 * Holds typed references to a receipt detail screen with a LinearLayout root. These are two
 * buttons, an icon, an actions container, two included sections with their own bindings, a scroll
 * view, a notification view, three text views and a receipt view. bind looks each one up beneath
 * an already inflated root in a fixed order. It wraps each included section by calling that
 * section's own bind on the view it found, and throws, naming the first ID it cannot find.
 * Instances are created only through bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.MesraReceiptView;
import com.alsaria.zap.ui.view.NotificationComponentView;

@SuppressWarnings({
    "unused",
    "RedundantSuppression"
})
public final class ReceiptDetailBinding2 implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final Button secondaryButton;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final LinearLayout actionsContainer;

    // Built by ShadowDetailsBinding.bind from the view with the receipt_detail2_header_section ID.
    @NonNull
    public final ShadowDetailsBinding headerSection;

    // Built by ShadowListBinding.bind from the view with the extra_info_binding ID.
    @NonNull
    public final ShadowListBinding footerSection;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final NotificationComponentView notificationView;

    // The three text fields come from the subtitle_text, value_text and detail_text IDs, in that
    // order.
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final com.alsaria.zap.ui.view.MesraReceiptView receiptView;

    // Private so only bind can create an instance once every view has been found; the arguments
    // are stored as given.
    private ReceiptDetailBinding2(@NonNull LinearLayout root, @NonNull Button primaryButton,
                                    @NonNull Button secondaryButton, @NonNull ImageView iconImage,
                                    @NonNull LinearLayout actionsContainer,
                                    @NonNull ShadowDetailsBinding headerSection,
                                    @NonNull ShadowListBinding footerSection,
                                    @NonNull NestedScrollView scrollView,
                                    @NonNull NotificationComponentView notificationView,
                                    @NonNull TextView titleText, @NonNull TextView subtitleText,
                                    @NonNull TextView amountText,
                                    @NonNull MesraReceiptView receiptView) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.iconImage = iconImage;
        this.actionsContainer = actionsContainer;
        this.headerSection = headerSection;
        this.footerSection = footerSection;
        this.scrollView = scrollView;
        this.notificationView = notificationView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
        this.receiptView = receiptView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    // Searches in this order: both buttons, icon, actions container, the two includes, scroll
    // view, notification view, the three texts, then the receipt view. id is updated before each
    // search so the exception reports exactly the first view that is absent. Example: if the
    // header include is missing, the first four lookups succeed, ShadowDetailsBinding.bind is
    // never called, and the footer include is never searched. rootView must be a LinearLayout for
    // the final cast.
    @NonNull
    public static ReceiptDetailBinding2 bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.main_screen2_first_button;
            Button primaryButton = ViewBindings.findChildViewById(rootView, R.id.main_screen2_first_button);
            if (primaryButton == null) {
                break missingId;
            }
            id = R.id.main_screen2_second_button;
            Button secondaryButton = ViewBindings.findChildViewById(rootView, R.id.main_screen2_second_button);
            if (secondaryButton == null) {
                break missingId;
            }
            id = R.id.icon;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, R.id.icon);
            if (iconImage == null) {
                break missingId;
            }
            id = R.id.button_screen_content_layout;
            LinearLayout actionsContainer = ViewBindings.findChildViewById(rootView, R.id.button_screen_content_layout);
            if (actionsContainer == null) {
                break missingId;
            }
            id = R.id.receipt_detail2_header_section;
            View headerSectionView = ViewBindings.findChildViewById(rootView, R.id.receipt_detail2_header_section);
            if (headerSectionView == null) {
                break missingId;
            }
            // Called only after the null check, so the nested bind never receives null; the footer
            // lookup below waits until this call returns.
            ShadowDetailsBinding headerSection = ShadowDetailsBinding.bind(headerSectionView);
            id = R.id.extra_info_binding;
            View footerSectionView = ViewBindings.findChildViewById(rootView, R.id.extra_info_binding);
            if (footerSectionView == null) {
                break missingId;
            }
            // Same pattern for the second include: ShadowListBinding.bind runs only on a non-null
            // view.
            ShadowListBinding footerSection = ShadowListBinding.bind(footerSectionView);
            id = R.id.detail_screen_scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, R.id.detail_screen_scroll_view);
            if (scrollView == null) {
                break missingId;
            }
            id = R.id.receipt2_notification_view;
            NotificationComponentView notificationView = ViewBindings.findChildViewById(rootView, R.id.receipt2_notification_view);
            if (notificationView == null) {
                break missingId;
            }
            id = R.id.subtitle_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, R.id.subtitle_text);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.value_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.value_text);
            if (subtitleText == null) {
                break missingId;
            }
            id = R.id.detail_text;
            TextView amountText = ViewBindings.findChildViewById(rootView, R.id.detail_text);
            if (amountText == null) {
                break missingId;
            }
            id = R.id.receipt_view;
            // The receipt view is searched last, so the error names it only when every other view
            // is present.
            MesraReceiptView receiptView = ViewBindings.findChildViewById(rootView, R.id.receipt_view);
            if (receiptView == null) {
                break missingId;
            }
            return new ReceiptDetailBinding2((LinearLayout) rootView, primaryButton, secondaryButton, iconImage, actionsContainer, headerSection, footerSection, scrollView, notificationView, titleText, subtitleText, amountText, receiptView);
        }
        // Reached only through a break, with id holding the ID that was not found; getResourceName
        // turns it into a readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
