/*
 * Binds the credit card top-up confirmation sheet: inflate parses the layout without attaching,
 * optionally adds the root to a parent, then bind resolves the eight child views in field order.
 * The private constructor is called only when every lookup succeeds, so callers can read each
 * public field without null checks. A missing view ends binding at once with a
 * NullPointerException that names its resource id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.alsaria.zap.ui.view.ButtonComponent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/bottom_sheet_confirm_credit_card_topup.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class BottomSheetConfirmCreditCardTopupBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the inflated root to this type, so the layout's root must
     * stay a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView noteText;

    /**
     * Both buttons are ButtonComponent views; a different view type under primary_button or
     * secondary_button fails the assignment from findChildViewById with ClassCastException.
     */
    @NonNull
    public final ButtonComponent primaryButton;

    @NonNull
    public final ButtonComponent secondaryButton;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * Private, so instances exist only after bind has found all eight views.
     */
    private BottomSheetConfirmCreditCardTopupBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amountText, @NonNull TextView detailText, @NonNull ImageView iconImage, @NonNull TextView noteText, @NonNull ButtonComponent primaryButton, @NonNull ButtonComponent secondaryButton, @NonNull TextView subtitleText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.amountText = amountText;
        this.detailText = detailText;
        this.iconImage = iconImage;
        this.noteText = noteText;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetConfirmCreditCardTopupBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated standalone and its layout_ attributes are not
        // turned into LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetConfirmCreditCardTopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates unattached so the returned view is the layout root that bind expects.
        View root = inflater.inflate(R.layout.bottom_sheet_confirm_credit_card_topup, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetConfirmCreditCardTopupBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // The labelled block gives one shared failure path: any break lands at the throw, with id
        // still holding the id that was just looked up.
        missingId: {
            id = R.id.amount_text;
            TextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            id = R.id.detail_text;
            TextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            id = R.id.icon_image;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.note_text;
            TextView noteText = ViewBindings.findChildViewById(rootView, id);
            if (noteText == null) {
                break missingId;
            }

            id = R.id.primary_button;
            // Resolved under this root only, so a view with the same id elsewhere in the window is
            // not picked up.
            ButtonComponent primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.secondary_button;
            ButtonComponent secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new BottomSheetConfirmCreditCardTopupBinding((ConstraintLayout) rootView, amountText, detailText, iconImage, noteText, primaryButton, secondaryButton, subtitleText, titleText);
        }
        // For example, if note_text is absent, lookups stop after icon_image and the message ends
        // with id/note_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
