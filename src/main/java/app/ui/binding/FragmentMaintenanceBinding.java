/*
 * Turns the maintenance layout into one object holding its help button, submit receipt container
 * and button, and four title and description texts. Both inflate overloads end in bind, which can
 * also be called on a root inflated elsewhere. bind finds the seven views in a fixed order and
 * builds the object only if all are present. Otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/fragment_maintenance.xml that its callers read,
 * found by id under a FrameLayout root.
 */
public final class FragmentMaintenanceBinding implements ViewBinding {
    /**
     * Cast from the view given to bind once every lookup has passed, so a root that is not a
     * FrameLayout fails with a ClassCastException only at that last step.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button buttonHelp;

    /**
     * Typed as TextView even though its id names a button, so clicks and text are set through the
     * TextView API.
     */
    @NonNull
    public final TextView buttonSubmitReceipt;

    @NonNull
    public final View layoutSubmitReceipt;

    @NonNull
    public final TextView textMaintenanceDescription;

    @NonNull
    public final TextView textMaintenanceTitle;

    @NonNull
    public final TextView textSubmitReceiptDescription;

    @NonNull
    public final TextView textSubmitReceiptTitle;

    /**
     * Private, so bind is the only way to build one, and it passes only views it has already
     * checked for null.
     */
    private FragmentMaintenanceBinding(@NonNull FrameLayout rootView, @NonNull Button buttonHelp, @NonNull TextView buttonSubmitReceipt, @NonNull View layoutSubmitReceipt, @NonNull TextView textMaintenanceDescription, @NonNull TextView textMaintenanceTitle, @NonNull TextView textSubmitReceiptDescription, @NonNull TextView textSubmitReceiptTitle) {
        this.rootView = rootView;
        this.buttonHelp = buttonHelp;
        this.buttonSubmitReceipt = buttonSubmitReceipt;
        this.layoutSubmitReceipt = layoutSubmitReceipt;
        this.textMaintenanceDescription = textMaintenanceDescription;
        this.textMaintenanceTitle = textMaintenanceTitle;
        this.textSubmitReceiptDescription = textSubmitReceiptDescription;
        this.textSubmitReceiptTitle = textSubmitReceiptTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is used only for layout params, since LayoutInflater always gets false. addView then
     * attaches by hand, so bind receives the inflated root. A true attachToParent needs a non-null
     * parent.
     */
    @NonNull
    public static FragmentMaintenanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_maintenance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Before each lookup, id is set to the view being sought, so any break out of missingId leaves
     * it naming the missing view. findChildViewById returns a generic type, so the cast to each
     * declared local happens on assignment. A view of another class under an id therefore fails
     * with a ClassCastException, not as missing.
     */
    @NonNull
    public static FragmentMaintenanceBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            id = R.id.button_help;
            Button buttonHelp = ViewBindings.findChildViewById(rootView, id);
            if (buttonHelp == null) {
                break missingId;
            }

            id = R.id.button_submit_receipt;
            TextView buttonSubmitReceipt = ViewBindings.findChildViewById(rootView, id);
            if (buttonSubmitReceipt == null) {
                break missingId;
            }

            id = R.id.layout_submit_receipt;
            View layoutSubmitReceipt = ViewBindings.findChildViewById(rootView, id);
            if (layoutSubmitReceipt == null) {
                break missingId;
            }

            id = R.id.text_maintenance_description;
            TextView textMaintenanceDescription = ViewBindings.findChildViewById(rootView, id);
            if (textMaintenanceDescription == null) {
                break missingId;
            }

            id = R.id.text_maintenance_title;
            TextView textMaintenanceTitle = ViewBindings.findChildViewById(rootView, id);
            if (textMaintenanceTitle == null) {
                break missingId;
            }

            id = R.id.text_submit_receipt_description;
            TextView textSubmitReceiptDescription = ViewBindings.findChildViewById(rootView, id);
            if (textSubmitReceiptDescription == null) {
                break missingId;
            }

            id = R.id.text_submit_receipt_title;
            TextView textSubmitReceiptTitle = ViewBindings.findChildViewById(rootView, id);
            if (textSubmitReceiptTitle == null) {
                break missingId;
            }

            // Reached only when all seven views were found.
            return new FragmentMaintenanceBinding((FrameLayout) rootView, buttonHelp, buttonSubmitReceipt, layoutSubmitReceipt, textMaintenanceDescription, textMaintenanceTitle, textSubmitReceiptDescription, textSubmitReceiptTitle);
        }
        // Resolves the numeric id to its resource name so the exception message names the view,
        // for example ending in id/text_submit_receipt_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
