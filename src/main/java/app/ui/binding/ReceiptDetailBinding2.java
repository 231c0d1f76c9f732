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

import com.alsaria.zap.ui.view.MesraReceiptView;
import com.alsaria.zap.ui.view.NotificationComponentView;

/**
 * Binding for a receipt detail screen with a LinearLayout root; two of its children are nested
 * bindings for included layouts.
 */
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

    @NonNull
    public final ShadowDetailsBinding headerSection;

    @NonNull
    public final ShadowListBinding footerSection;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final NotificationComponentView notificationView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final com.alsaria.zap.ui.view.MesraReceiptView receiptView;

    // Private; bind is the only path in, and it supplies non-null views and nested bindings.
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

    // Looks up each child in order and throws on the first one missing. rootView must be a
    // LinearLayout for the final cast.
    @NonNull
    public static ReceiptDetailBinding2 bind(@NonNull View rootView) {
        int id;
        // Any break from this block means the view with the id held in id was not found.
        missingId: {
            id = 2131362367;
            Button primaryButton = ViewBindings.findChildViewById(rootView, 2131362367);
            if (primaryButton == null) {
                break missingId;
            }
            id = 2131362443;
            Button secondaryButton = ViewBindings.findChildViewById(rootView, 2131362443);
            if (secondaryButton == null) {
                break missingId;
            }
            id = 2131363367;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, 2131363367);
            if (iconImage == null) {
                break missingId;
            }
            id = 2131363814;
            LinearLayout actionsContainer = ViewBindings.findChildViewById(rootView, 2131363814);
            if (actionsContainer == null) {
                break missingId;
            }
            id = 2131364061;
            // The included layout is fetched as a plain View first so its absence is reported with
            // this id before the nested binding is built.
            View headerSectionView = ViewBindings.findChildViewById(rootView, 2131364061);
            if (headerSectionView == null) {
                break missingId;
            }
            // The nested bind checks the views inside the included layout and throws its own
            // exception if one is missing, before the remaining lookups here run.
            ShadowDetailsBinding headerSection = ShadowDetailsBinding.bind(headerSectionView);
            id = 2131364071;
            View footerSectionView = ViewBindings.findChildViewById(rootView, 2131364071);
            if (footerSectionView == null) {
                break missingId;
            }
            // As with headerSection, this nested bind may throw for views inside the included
            // layout.
            ShadowListBinding footerSection = ShadowListBinding.bind(footerSectionView);
            id = 2131364488;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, 2131364488);
            if (scrollView == null) {
                break missingId;
            }
            id = 2131364522;
            NotificationComponentView notificationView = ViewBindings.findChildViewById(rootView, 2131364522);
            if (notificationView == null) {
                break missingId;
            }
            id = 2131365591;
            TextView titleText = ViewBindings.findChildViewById(rootView, 2131365591);
            if (titleText == null) {
                break missingId;
            }
            id = 2131366123;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, 2131366123);
            if (subtitleText == null) {
                break missingId;
            }
            id = 2131366182;
            TextView amountText = ViewBindings.findChildViewById(rootView, 2131366182);
            if (amountText == null) {
                break missingId;
            }
            id = 2131366518;
            MesraReceiptView receiptView = ViewBindings.findChildViewById(rootView, 2131366518);
            if (receiptView == null) {
                break missingId;
            }
            // Reached only when every lookup and both nested binds succeeded.
            return new ReceiptDetailBinding2((LinearLayout) rootView, primaryButton, secondaryButton, iconImage, actionsContainer, headerSection, footerSection, scrollView, notificationView, titleText, subtitleText, amountText, receiptView);
        }
        // id holds the value of the lookup that failed, which names it in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
