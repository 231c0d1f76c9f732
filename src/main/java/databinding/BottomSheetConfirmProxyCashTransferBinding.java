/*
 * Binds the proxy cash transfer confirmation sheet: inflate parses the layout without attaching,
 * optionally adds the root to a parent, and hands it to bind. bind resolves ten views in a fixed
 * order, which is not the numeric order of the text field names, and builds the binding only if
 * all are present. The first absent id aborts binding with a NullPointerException naming it, so a
 * layout that drops any listed view fails at bind time rather than later.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;

/**
 * Holds the views of layout/bottom_sheet_confirm_proxy_cash_transfer.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class BottomSheetConfirmProxyCashTransferBinding implements ViewBinding {
    /**
     * Cast from the inflated root in bind; a root other than a ConstraintLayout throws
     * ClassCastException there.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout layoutTerms;

    @NonNull
    public final ButtonComponent submitButton;

    /**
     * Typed CheckBox, so the view under terms_check_box must be a CheckBox or a subclass of it.
     */
    @NonNull
    public final CheckBox termsCheckBox;

    @NonNull
    public final TextView textError;

    @NonNull
    public final TextView textRecipientReferenceLabel;

    @NonNull
    public final TextView textSeven;

    @NonNull
    public final TextView textFive;

    @NonNull
    public final TextView textSix;

    @NonNull
    public final TextView textThree;

    @NonNull
    public final TextView textTwo;

    private BottomSheetConfirmProxyCashTransferBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout layoutTerms, @NonNull ButtonComponent submitButton, @NonNull CheckBox termsCheckBox, @NonNull TextView textError, @NonNull TextView textRecipientReferenceLabel, @NonNull TextView textSeven, @NonNull TextView textFive, @NonNull TextView textSix, @NonNull TextView textThree, @NonNull TextView textTwo) {
        this.rootView = rootView;
        this.layoutTerms = layoutTerms;
        this.submitButton = submitButton;
        this.termsCheckBox = termsCheckBox;
        this.textError = textError;
        this.textRecipientReferenceLabel = textRecipientReferenceLabel;
        this.textSeven = textSeven;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textThree = textThree;
        this.textTwo = textTwo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetConfirmProxyCashTransferBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching; the root then has no LayoutParams from its
        // XML until it is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetConfirmProxyCashTransferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the call returns the layout root; with true it would return the
        // parent, and bind would search the wrong view.
        View root = inflater.inflate(R.layout.bottom_sheet_confirm_proxy_cash_transfer, parent, false);
        if (attachToParent) {
            // Reached only with attachToParent true, when parent must be non-null or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetConfirmProxyCashTransferBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Every break jumps past the return to the throw, and id always holds the id of the lookup
        // that failed.
        missingId: {
            id = R.id.layout_terms;
            LinearLayout layoutTerms = ViewBindings.findChildViewById(rootView, id);
            if (layoutTerms == null) {
                break missingId;
            }

            id = R.id.submit_button;
            ButtonComponent submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.terms_check_box;
            CheckBox termsCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (termsCheckBox == null) {
                break missingId;
            }

            id = R.id.text_error;
            TextView textError = ViewBindings.findChildViewById(rootView, id);
            if (textError == null) {
                break missingId;
            }

            id = R.id.text_recipient_reference_label;
            TextView textRecipientReferenceLabel = ViewBindings.findChildViewById(rootView, id);
            if (textRecipientReferenceLabel == null) {
                break missingId;
            }

            // Lookup order is seven, five, six, three, two; if text_five and text_two are both
            // missing, text_five is the one reported.
            id = R.id.text_seven;
            TextView textSeven = ViewBindings.findChildViewById(rootView, id);
            if (textSeven == null) {
                break missingId;
            }

            id = R.id.text_five;
            TextView textFive = ViewBindings.findChildViewById(rootView, id);
            if (textFive == null) {
                break missingId;
            }

            id = R.id.text_six;
            TextView textSix = ViewBindings.findChildViewById(rootView, id);
            if (textSix == null) {
                break missingId;
            }

            id = R.id.text_three;
            TextView textThree = ViewBindings.findChildViewById(rootView, id);
            if (textThree == null) {
                break missingId;
            }

            id = R.id.text_two;
            TextView textTwo = ViewBindings.findChildViewById(rootView, id);
            if (textTwo == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded.
            return new BottomSheetConfirmProxyCashTransferBinding((ConstraintLayout) rootView, layoutTerms, submitButton, termsCheckBox, textError, textRecipientReferenceLabel, textSeven, textFive, textSix, textThree, textTwo);
        }
        // getResourceName turns the int id into its package:type/entry name, for example
        // <package>:id/text_error.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
