/*
 * Binds the top-up screen layout to a holder with twelve child view fields: an amount input, a
 * list of preset amounts, several tappable text views, a panel with an account text and copy
 * action, and two material buttons. The inflate overloads inflate the layout and end in bind. bind
 * looks each id up in the order the fields are declared and either returns a full instance or
 * throws naming the first absent id. Every field is final and non-null once constructed.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.CustomAmountEditText;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of layout/fragment_topup_v2.xml that TopupV2Fragment reads,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentTopupV2Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as the app's CustomAmountEditText, so bind only accepts a view of that class under
     * input_amount.
     */
    @NonNull
    public final CustomAmountEditText inputAmount;

    /**
     * The list widget for preset amounts; this binding only finds it and sets no adapter.
     */
    @NonNull
    public final RecyclerView recyclerPresetAmounts;

    @NonNull
    public final TextView textPaymentMethod;

    /**
     * Although named like buttons, this field and the next three are typed TextView, so the layout
     * may use any TextView subclass under these ids.
     */
    @NonNull
    public final TextView buttonVoucher;

    @NonNull
    public final TextView buttonAutoTopup;

    @NonNull
    public final TextView buttonRedeemPoints;

    @NonNull
    public final TextView buttonManageCards;

    /**
     * Container for the account text and copy action below; it is held as its own field, apart
     * from those children.
     */
    @NonNull
    public final LinearLayout layoutDuitnow;

    @NonNull
    public final TextView textDuitnowAccount;

    @NonNull
    public final TextView buttonCopyAccount;

    /**
     * Unlike the button-named text views above, this one and buttonTopup must be MaterialButton
     * instances.
     */
    @NonNull
    public final MaterialButton buttonDuitnowPay;

    @NonNull
    public final MaterialButton buttonTopup;

    /**
     * Private; only bind calls it, with arguments in the same order as its lookups.
     */
    private FragmentTopupV2Binding(@NonNull ConstraintLayout rootView, @NonNull CustomAmountEditText inputAmount, @NonNull RecyclerView recyclerPresetAmounts, @NonNull TextView textPaymentMethod, @NonNull TextView buttonVoucher, @NonNull TextView buttonAutoTopup, @NonNull TextView buttonRedeemPoints, @NonNull TextView buttonManageCards, @NonNull LinearLayout layoutDuitnow, @NonNull TextView textDuitnowAccount, @NonNull TextView buttonCopyAccount, @NonNull MaterialButton buttonDuitnowPay, @NonNull MaterialButton buttonTopup) {
        this.rootView = rootView;
        this.inputAmount = inputAmount;
        this.recyclerPresetAmounts = recyclerPresetAmounts;
        this.textPaymentMethod = textPaymentMethod;
        this.buttonVoucher = buttonVoucher;
        this.buttonAutoTopup = buttonAutoTopup;
        this.buttonRedeemPoints = buttonRedeemPoints;
        this.buttonManageCards = buttonManageCards;
        this.layoutDuitnow = layoutDuitnow;
        this.textDuitnowAccount = textDuitnowAccount;
        this.buttonCopyAccount = buttonCopyAccount;
        this.buttonDuitnowPay = buttonDuitnowPay;
        this.buttonTopup = buttonTopup;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTopupV2Binding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): no parent, no layout params from a container, no
        // attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTopupV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so that bind gets the inflated root; a non-null parent still
        // provides its layout params.
        View root = inflater.inflate(R.layout.fragment_topup_v2, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTopupV2Binding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Each lookup sets id before searching and breaks out of this block on null. The code
        // after the block therefore runs only on a failure, with id naming the missing view.
        missingId: {
            id = R.id.input_amount;
            // ViewBindings.findChildViewById searches the descendants of rootView, not rootView
            // itself.
            CustomAmountEditText inputAmount = ViewBindings.findChildViewById(rootView, id);
            if (inputAmount == null) {
                break missingId;
            }

            id = R.id.recycler_preset_amounts;
            RecyclerView recyclerPresetAmounts = ViewBindings.findChildViewById(rootView, id);
            if (recyclerPresetAmounts == null) {
                break missingId;
            }

            // The lookup order follows the fields rather than the id names. If both input_amount
            // and button_topup are absent, input_amount is reported because it is checked first.
            id = R.id.text_payment_method;
            TextView textPaymentMethod = ViewBindings.findChildViewById(rootView, id);
            if (textPaymentMethod == null) {
                break missingId;
            }

            id = R.id.button_voucher;
            TextView buttonVoucher = ViewBindings.findChildViewById(rootView, id);
            if (buttonVoucher == null) {
                break missingId;
            }

            id = R.id.button_auto_topup;
            TextView buttonAutoTopup = ViewBindings.findChildViewById(rootView, id);
            if (buttonAutoTopup == null) {
                break missingId;
            }

            id = R.id.button_redeem_points;
            TextView buttonRedeemPoints = ViewBindings.findChildViewById(rootView, id);
            if (buttonRedeemPoints == null) {
                break missingId;
            }

            id = R.id.button_manage_cards;
            TextView buttonManageCards = ViewBindings.findChildViewById(rootView, id);
            if (buttonManageCards == null) {
                break missingId;
            }

            id = R.id.layout_duitnow;
            LinearLayout layoutDuitnow = ViewBindings.findChildViewById(rootView, id);
            if (layoutDuitnow == null) {
                break missingId;
            }

            id = R.id.text_duitnow_account;
            TextView textDuitnowAccount = ViewBindings.findChildViewById(rootView, id);
            if (textDuitnowAccount == null) {
                break missingId;
            }

            id = R.id.button_copy_account;
            TextView buttonCopyAccount = ViewBindings.findChildViewById(rootView, id);
            if (buttonCopyAccount == null) {
                break missingId;
            }

            id = R.id.button_duitnow_pay;
            MaterialButton buttonDuitnowPay = ViewBindings.findChildViewById(rootView, id);
            if (buttonDuitnowPay == null) {
                break missingId;
            }

            id = R.id.button_topup;
            MaterialButton buttonTopup = ViewBindings.findChildViewById(rootView, id);
            if (buttonTopup == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeeded; the cast to ConstraintLayout throws
            // ClassCastException for any other root type.
            return new FragmentTopupV2Binding((ConstraintLayout) rootView, inputAmount, recyclerPresetAmounts, textPaymentMethod, buttonVoucher, buttonAutoTopup, buttonRedeemPoints, buttonManageCards, layoutDuitnow, textDuitnowAccount, buttonCopyAccount, buttonDuitnowPay, buttonTopup);
        }
        // Converts the numeric id into a name such as one ending in id/button_topup, so the
        // message points at the layout entry that is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // The NullPointerException makes binding fail at once for a layout missing any of the
        // twelve ids, instead of handing out a partial holder.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
