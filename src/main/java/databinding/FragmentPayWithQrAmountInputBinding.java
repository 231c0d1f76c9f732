/*
 * Inflates or wraps the fragment_pay_with_qr_amount_input view tree and exposes a pay button and
 * an amount field. The inflate methods pass the new root to bind, which looks up both views in
 * order. It builds the instance only when both exist and otherwise throws naming the first missing
 * id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/fragment_pay_with_qr_amount_input.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentPayWithQrAmountInputBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonPay;

    /**
     * Typed as EditText, so the view under edit_amount must be an EditText or a subclass, or the
     * lookup's cast in bind throws ClassCastException.
     */
    @NonNull
    public final EditText editAmount;

    private FragmentPayWithQrAmountInputBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonPay,
            @NonNull EditText editAmount) {
        this.rootView = rootView;
        this.buttonPay = buttonPay;
        this.editAmount = editAmount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPayWithQrAmountInputBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, leaving the root for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPayWithQrAmountInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attach is always false; parent is used only for the root's layout params.
        View root = inflater.inflate(R.layout.fragment_pay_with_qr_amount_input, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPayWithQrAmountInputBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // If button_pay exists but edit_amount does not, id holds R.id.edit_amount at the break
        // and the message names it. If button_pay is absent, edit_amount is never looked up.
        missingId: {
            id = R.id.button_pay;
            Button buttonPay = ViewBindings.findChildViewById(rootView, id);
            if (buttonPay == null) {
                break missingId;
            }

            id = R.id.edit_amount;
            EditText editAmount = ViewBindings.findChildViewById(rootView, id);
            if (editAmount == null) {
                break missingId;
            }

            // Reached only when both views were found. The root cast fails with ClassCastException
            // for a non-ConstraintLayout root.
            return new FragmentPayWithQrAmountInputBinding((ConstraintLayout) rootView, buttonPay, editAmount);
        }
        // Converts the failing id into its package:type/entry name for the message below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
