/*
 * Wraps the guest payment method selection bottom sheet, pairing an add button with bindings for
 * two included sections. bind finds each section's root view by id and passes it to that section's
 * own bind. The sheet holds those nested bindings rather than raw views, so their inner views are
 * reached through detailsSection and footerSection.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/bottom_sheet_guest_select_payment_method.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class BottomSheetGuestSelectPaymentMethodBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonAdd;

    /**
     * Holds a binding for an included layout, not a view. Its root is the view found under
     * details_section.
     */
    @NonNull
    public final GuestPaymentMethodDetailsBinding detailsSection;

    @NonNull
    public final GuestPaymentMethodFooterBinding footerSection;

    /**
     * Private, so the nested bindings are always ones that bind has built from views found under
     * this root.
     */
    private BottomSheetGuestSelectPaymentMethodBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonAdd, @NonNull GuestPaymentMethodDetailsBinding detailsSection, @NonNull GuestPaymentMethodFooterBinding footerSection) {
        this.rootView = rootView;
        this.buttonAdd = buttonAdd;
        this.detailsSection = detailsSection;
        this.footerSection = footerSection;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetGuestSelectPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetGuestSelectPaymentMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is false so that inflate returns the sheet root; attaching, if requested, happens
        // by addView and requires a parent.
        View root = inflater.inflate(R.layout.bottom_sheet_guest_select_payment_method, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetGuestSelectPaymentMethodBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            id = R.id.button_add;
            Button buttonAdd = ViewBindings.findChildViewById(rootView, id);
            if (buttonAdd == null) {
                break missingId;
            }

            id = R.id.details_section;
            // Looked up as a plain View, because only its subtree matters: the nested binding does
            // its own lookups inside it.
            View detailsSection = ViewBindings.findChildViewById(rootView, id);
            if (detailsSection == null) {
                break missingId;
            }
            // Runs before footer_section is searched, so a failure in the nested bind shows up
            // before the footer is checked. This method's id is used only by its own throw below.
            GuestPaymentMethodDetailsBinding binding_detailsSection = GuestPaymentMethodDetailsBinding.bind(detailsSection);

            id = R.id.footer_section;
            View footerSection = ViewBindings.findChildViewById(rootView, id);
            if (footerSection == null) {
                break missingId;
            }
            // Same pattern for the footer: find the included root under footer_section, then build
            // its binding from that root.
            GuestPaymentMethodFooterBinding binding_footerSection = GuestPaymentMethodFooterBinding.bind(footerSection);

            // The cast requires the outer root to be a ConstraintLayout; the nested bindings have
            // already been built by this point.
            return new BottomSheetGuestSelectPaymentMethodBinding((ConstraintLayout) rootView, buttonAdd, binding_detailsSection, binding_footerSection);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
