/*
 * Exposes the twenty-four required child views of the transfer layout as final typed fields. These
 * are buttons, seven EditText fields, seven TextInputLayout fields, two RecyclerViews, two
 * LinearLayout containers, a label and a toolbar. Both inflate overloads build the tree and call
 * bind, which finds each id in a fixed order. bind then either constructs the binding or throws a
 * NullPointerException naming the first id it could not find. Every EditText and every
 * TextInputLayout is looked up by its own id, so nothing here ties an input field to the layout
 * around it.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views of layout/fragment_proxy_cash_transfer.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentProxyCashTransferBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonHelp;

    @NonNull
    public final Button buttonSeeAll;

    @NonNull
    public final EditText editAccountNumber;

    @NonNull
    public final EditText editArmyId;

    @NonNull
    public final EditText editBusiness;

    @NonNull
    public final EditText editNric;

    @NonNull
    public final EditText editPassport;

    @NonNull
    public final EditText editSelectBank;

    @NonNull
    public final EditText editSelectCountry;

    /**
     * Typed as TextView despite its name, so callers cannot use EditText-specific methods on it
     * without a cast.
     */
    @NonNull
    public final TextView editTextMobileNumber;

    /**
     * firstList and secondList are separate RecyclerViews known only by their ids; each needs its
     * own adapter from the caller.
     */
    @NonNull
    public final RecyclerView firstList;

    @NonNull
    public final LinearLayout layoutMostFrequent;

    /**
     * Found by its own id; bind does not check that editSelectBank sits inside this layout.
     */
    @NonNull
    public final TextInputLayout layoutSelectBank;

    @NonNull
    public final TextInputLayout layoutSelectCountry;

    @NonNull
    public final TextInputLayout layoutTextInputAccountNumber;

    @NonNull
    public final TextInputLayout layoutTextInputArmyId;

    @NonNull
    public final TextInputLayout layoutTextInputBusiness;

    @NonNull
    public final TextInputLayout layoutTextInputNric;

    @NonNull
    public final TextInputLayout layoutTextInputPassport;

    @NonNull
    public final LinearLayout layoutTransferType;

    @NonNull
    public final RecyclerView secondList;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final TextView textSelectedProxyTypeTitle;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Parameter order matches the lookup order in bind, which is alphabetical by id. Adding a view
     * means updating the field list, this signature and the bind call together.
     */
    private FragmentProxyCashTransferBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonHelp, @NonNull Button buttonSeeAll, @NonNull EditText editAccountNumber, @NonNull EditText editArmyId, @NonNull EditText editBusiness, @NonNull EditText editNric, @NonNull EditText editPassport, @NonNull EditText editSelectBank, @NonNull EditText editSelectCountry, @NonNull TextView editTextMobileNumber, @NonNull RecyclerView firstList, @NonNull LinearLayout layoutMostFrequent, @NonNull TextInputLayout layoutSelectBank, @NonNull TextInputLayout layoutSelectCountry, @NonNull TextInputLayout layoutTextInputAccountNumber, @NonNull TextInputLayout layoutTextInputArmyId, @NonNull TextInputLayout layoutTextInputBusiness, @NonNull TextInputLayout layoutTextInputNric, @NonNull TextInputLayout layoutTextInputPassport, @NonNull LinearLayout layoutTransferType, @NonNull RecyclerView secondList, @NonNull Button submitButton, @NonNull TextView textSelectedProxyTypeTitle, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.buttonHelp = buttonHelp;
        this.buttonSeeAll = buttonSeeAll;
        this.editAccountNumber = editAccountNumber;
        this.editArmyId = editArmyId;
        this.editBusiness = editBusiness;
        this.editNric = editNric;
        this.editPassport = editPassport;
        this.editSelectBank = editSelectBank;
        this.editSelectCountry = editSelectCountry;
        this.editTextMobileNumber = editTextMobileNumber;
        this.firstList = firstList;
        this.layoutMostFrequent = layoutMostFrequent;
        this.layoutSelectBank = layoutSelectBank;
        this.layoutSelectCountry = layoutSelectCountry;
        this.layoutTextInputAccountNumber = layoutTextInputAccountNumber;
        this.layoutTextInputArmyId = layoutTextInputArmyId;
        this.layoutTextInputBusiness = layoutTextInputBusiness;
        this.layoutTextInputNric = layoutTextInputNric;
        this.layoutTextInputPassport = layoutTextInputPassport;
        this.layoutTransferType = layoutTransferType;
        this.secondList = secondList;
        this.submitButton = submitButton;
        this.textSelectedProxyTypeTitle = textSelectedProxyTypeTitle;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProxyCashTransferBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent, so the root's layout_ attributes are not resolved against
        // a container and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProxyCashTransferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached with the parent supplying layout params; attaching is then done
        // explicitly, so bind always sees an unattached root.
        View root = inflater.inflate(R.layout.fragment_proxy_cash_transfer, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProxyCashTransferBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // id is set before every search, so when a step breaks out it still holds the failing
        // view's id. Later views are never searched after a miss.
        missingId: {
            id = R.id.button_help;
            Button buttonHelp = ViewBindings.findChildViewById(rootView, id);
            if (buttonHelp == null) {
                break missingId;
            }

            id = R.id.button_see_all;
            Button buttonSeeAll = ViewBindings.findChildViewById(rootView, id);
            if (buttonSeeAll == null) {
                break missingId;
            }

            id = R.id.edit_account_number;
            EditText editAccountNumber = ViewBindings.findChildViewById(rootView, id);
            if (editAccountNumber == null) {
                break missingId;
            }

            id = R.id.edit_army_id;
            EditText editArmyId = ViewBindings.findChildViewById(rootView, id);
            if (editArmyId == null) {
                break missingId;
            }

            id = R.id.edit_business;
            EditText editBusiness = ViewBindings.findChildViewById(rootView, id);
            if (editBusiness == null) {
                break missingId;
            }

            id = R.id.edit_nric;
            EditText editNric = ViewBindings.findChildViewById(rootView, id);
            if (editNric == null) {
                break missingId;
            }

            id = R.id.edit_passport;
            EditText editPassport = ViewBindings.findChildViewById(rootView, id);
            if (editPassport == null) {
                break missingId;
            }

            id = R.id.edit_select_bank;
            EditText editSelectBank = ViewBindings.findChildViewById(rootView, id);
            if (editSelectBank == null) {
                break missingId;
            }

            id = R.id.edit_select_country;
            EditText editSelectCountry = ViewBindings.findChildViewById(rootView, id);
            if (editSelectCountry == null) {
                break missingId;
            }

            id = R.id.edit_text_mobile_number;
            // Fetched as TextView, so any TextView subclass under this id, EditText included,
            // passes the cast.
            TextView editTextMobileNumber = ViewBindings.findChildViewById(rootView, id);
            if (editTextMobileNumber == null) {
                break missingId;
            }

            id = R.id.first_list;
            RecyclerView firstList = ViewBindings.findChildViewById(rootView, id);
            if (firstList == null) {
                break missingId;
            }

            id = R.id.layout_most_frequent;
            LinearLayout layoutMostFrequent = ViewBindings.findChildViewById(rootView, id);
            if (layoutMostFrequent == null) {
                break missingId;
            }

            id = R.id.layout_select_bank;
            // TextInputLayout comes from the Material Components library; a plain LinearLayout
            // under this id would fail the cast here.
            TextInputLayout layoutSelectBank = ViewBindings.findChildViewById(rootView, id);
            if (layoutSelectBank == null) {
                break missingId;
            }

            id = R.id.layout_select_country;
            TextInputLayout layoutSelectCountry = ViewBindings.findChildViewById(rootView, id);
            if (layoutSelectCountry == null) {
                break missingId;
            }

            id = R.id.layout_text_input_account_number;
            TextInputLayout layoutTextInputAccountNumber = ViewBindings.findChildViewById(rootView, id);
            if (layoutTextInputAccountNumber == null) {
                break missingId;
            }

            id = R.id.layout_text_input_army_id;
            TextInputLayout layoutTextInputArmyId = ViewBindings.findChildViewById(rootView, id);
            if (layoutTextInputArmyId == null) {
                break missingId;
            }

            id = R.id.layout_text_input_business;
            TextInputLayout layoutTextInputBusiness = ViewBindings.findChildViewById(rootView, id);
            if (layoutTextInputBusiness == null) {
                break missingId;
            }

            id = R.id.layout_text_input_nric;
            TextInputLayout layoutTextInputNric = ViewBindings.findChildViewById(rootView, id);
            if (layoutTextInputNric == null) {
                break missingId;
            }

            id = R.id.layout_text_input_passport;
            TextInputLayout layoutTextInputPassport = ViewBindings.findChildViewById(rootView, id);
            if (layoutTextInputPassport == null) {
                break missingId;
            }

            id = R.id.layout_transfer_type;
            LinearLayout layoutTransferType = ViewBindings.findChildViewById(rootView, id);
            if (layoutTransferType == null) {
                break missingId;
            }

            id = R.id.second_list;
            RecyclerView secondList = ViewBindings.findChildViewById(rootView, id);
            if (secondList == null) {
                break missingId;
            }

            id = R.id.submit_button;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.text_selected_proxy_type_title;
            TextView textSelectedProxyTypeTitle = ViewBindings.findChildViewById(rootView, id);
            if (textSelectedProxyTypeTitle == null) {
                break missingId;
            }

            // The last lookup, so a missing toolbar is reported only when all twenty-three earlier
            // views were found.
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Throws ClassCastException when the root is not a ConstraintLayout.
            return new FragmentProxyCashTransferBinding((ConstraintLayout) rootView, buttonHelp, buttonSeeAll, editAccountNumber, editArmyId, editBusiness, editNric, editPassport, editSelectBank, editSelectCountry, editTextMobileNumber, firstList, layoutMostFrequent, layoutSelectBank, layoutSelectCountry, layoutTextInputAccountNumber, layoutTextInputArmyId, layoutTextInputBusiness, layoutTextInputNric, layoutTextInputPassport, layoutTransferType, secondList, submitButton, textSelectedProxyTypeTitle, toolbar);
        }
        // Builds a readable package:id/entry name from the failing id for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
