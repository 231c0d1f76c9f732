/*
 * Assembles the receipt screen layout into one holder. It holds two buttons, text and icon views,
 * a content LinearLayout, a ScrollView, a notification view, a MesraReceiptView, and three nested
 * bindings for the summary, info and extra info blocks. bind receives an already inflated root,
 * resolves each required child in declaration order and throws on the first absent ID. Each nested
 * block is found by its container ID and handed to that binding's own bind. The root must be a
 * LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.MesraReceiptView;
import com.alsaria.zap.ui.view.NotificationComponentView;

public final class ReceiptBinding2 implements ViewBinding {
    private final LinearLayout rootLayout;

    public final Button primaryButton;
    public final Button secondaryButton;
    public final TextView infoText;
    public final ImageView iconImage;
    public final LinearLayout contentLayout;
    /**
     * Nested holders that wrap the views found under summary_binding, info_binding and
     * extra_info_binding.
     */
    public final ReceiptDetailsBinding2 summaryBinding;
    public final ReceiptInfoBinding infoBinding;
    public final ReceiptExtraInfoBinding extraInfoBinding;
    public final NotificationComponentView notificationView;
    public final ScrollView scrollContainer;
    public final TextView subtitleText;
    public final TextView amountText;
    public final TextView dateText;
    public final MesraReceiptView receiptView;

    private ReceiptBinding2(LinearLayout rootLayout, Button primaryButton, Button secondaryButton, TextView infoText,
            ImageView iconImage, LinearLayout contentLayout, ReceiptDetailsBinding2 summaryBinding,
            ReceiptInfoBinding infoBinding, ReceiptExtraInfoBinding extraInfoBinding,
            NotificationComponentView notificationView, ScrollView scrollContainer, TextView subtitleText,
            TextView amountText, TextView dateText, MesraReceiptView receiptView) {
        this.rootLayout = rootLayout;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.infoText = infoText;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.summaryBinding = summaryBinding;
        this.infoBinding = infoBinding;
        this.extraInfoBinding = extraInfoBinding;
        this.notificationView = notificationView;
        this.scrollContainer = scrollContainer;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
        this.dateText = dateText;
        this.receiptView = receiptView;
    }

    /**
     * Callers pass the inflated root, since nothing here inflates it. Fourteen lookups run in
     * order from the first button to the receipt view. Each nested summary, info and extra info
     * holder is created right after its container is found, so it is built before later IDs are
     * checked.
     */
    public static ReceiptBinding2 bind(View view) {
        int id = R.id.main_screen2_first_button;
        Button primaryButton = ViewBindings.findChildViewById(view, id);
        if (primaryButton == null) {
            throw missingId(view, id);
        }
        id = R.id.receipt2_secondary_button;
        Button secondaryButton = ViewBindings.findChildViewById(view, id);
        if (secondaryButton == null) {
            throw missingId(view, id);
        }
        id = R.id.notification_list_subtitle_text;
        TextView infoText = ViewBindings.findChildViewById(view, id);
        if (infoText == null) {
            throw missingId(view, id);
        }
        id = R.id.icon;
        ImageView iconImage = ViewBindings.findChildViewById(view, id);
        if (iconImage == null) {
            throw missingId(view, id);
        }
        id = R.id.button_screen_content_layout;
        LinearLayout contentLayout = ViewBindings.findChildViewById(view, id);
        if (contentLayout == null) {
            throw missingId(view, id);
        }
        // Only the container's presence is checked here. The view is passed to
        // ReceiptDetailsBinding2.bind, whose result fills summaryBinding.
        id = R.id.summary_binding;
        View summaryView = ViewBindings.findChildViewById(view, id);
        if (summaryView == null) {
            throw missingId(view, id);
        }
        ReceiptDetailsBinding2 summaryBinding = ReceiptDetailsBinding2.bind(summaryView);
        id = R.id.info_binding;
        View infoView = ViewBindings.findChildViewById(view, id);
        if (infoView == null) {
            throw missingId(view, id);
        }
        ReceiptInfoBinding infoBinding = ReceiptInfoBinding.bind(infoView);
        id = R.id.extra_info_binding;
        View extraInfoView = ViewBindings.findChildViewById(view, id);
        if (extraInfoView == null) {
            throw missingId(view, id);
        }
        ReceiptExtraInfoBinding extraInfoBinding = ReceiptExtraInfoBinding.bind(extraInfoView);
        id = R.id.receipt2_notification_view;
        // Custom view types such as NotificationComponentView and MesraReceiptView come straight
        // from the generic lookup. The view under each ID must therefore be of that class, or the
        // assignment throws ClassCastException.
        NotificationComponentView notificationView = ViewBindings.findChildViewById(view, id);
        if (notificationView == null) {
            throw missingId(view, id);
        }
        id = R.id.coordinator_screen3_scroll_view;
        ScrollView scrollContainer = ViewBindings.findChildViewById(view, id);
        if (scrollContainer == null) {
            throw missingId(view, id);
        }
        id = R.id.subtitle_text;
        TextView subtitleText = ViewBindings.findChildViewById(view, id);
        if (subtitleText == null) {
            throw missingId(view, id);
        }
        // The view found under value_text is stored as amountText, and the one under detail_text
        // as dateText.
        id = R.id.value_text;
        TextView amountText = ViewBindings.findChildViewById(view, id);
        if (amountText == null) {
            throw missingId(view, id);
        }
        id = R.id.detail_text;
        TextView dateText = ViewBindings.findChildViewById(view, id);
        if (dateText == null) {
            throw missingId(view, id);
        }
        id = R.id.receipt_view;
        MesraReceiptView receiptView = ViewBindings.findChildViewById(view, id);
        if (receiptView == null) {
            throw missingId(view, id);
        }
        // Arguments map position by position onto the constructor's parameters, so any reordering
        // must match that list. Every argument is non-null by this point.
        return new ReceiptBinding2((LinearLayout) view, primaryButton, secondaryButton, infoText, iconImage,
                contentLayout, summaryBinding, infoBinding, extraInfoBinding, notificationView, scrollContainer,
                subtitleText, amountText, dateText, receiptView);
    }

    // Builds the exception for a required child view that is absent from the layout.
    private static NullPointerException missingId(View view, int id) {
        // resourceName has the full package:type/entry form, so the message identifies exactly
        // which child was absent.
        String resourceName = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override public LinearLayout getRoot() {
        return rootLayout;
    }
}
