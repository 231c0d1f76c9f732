/*
 * Gives callers typed, named access to the views of one inflated
 * R.layout.fragment_street_parking_receipt tree under a ConstraintLayout root. The inflate
 * overloads build the tree and pass it to bind, which can also take a tree inflated elsewhere.
 * bind looks up every id in a fixed order and throws on the first one missing. A returned binding
 * therefore always holds all ten views, in final fields set once by the private constructor.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the views of layout/fragment_street_parking_receipt.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentStreetParkingReceiptBinding implements ViewBinding {
    /**
     * The view handed to bind, cast to ConstraintLayout; getRoot returns this same object on each
     * call.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonResendTransactionDetail;

    @NonNull
    public final Button buttonSubmitRating;

    @NonNull
    public final EditText editTextComment;

    @NonNull
    public final LinearLayout layoutRating;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final TextView textLocation;

    @NonNull
    public final TextView textReferenceId;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Private, so instances come only from bind after all lookups pass; the arguments are stored
     * without checks.
     */
    private FragmentStreetParkingReceiptBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonResendTransactionDetail, @NonNull Button buttonSubmitRating, @NonNull EditText editTextComment, @NonNull LinearLayout layoutRating, @NonNull RecyclerView listView, @NonNull Button primaryButton, @NonNull SeekBar seekBar, @NonNull TextView textLocation, @NonNull TextView textReferenceId, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.buttonResendTransactionDetail = buttonResendTransactionDetail;
        this.buttonSubmitRating = buttonSubmitRating;
        this.editTextComment = editTextComment;
        this.layoutRating = layoutRating;
        this.listView = listView;
        this.primaryButton = primaryButton;
        this.seekBar = seekBar;
        this.textLocation = textLocation;
        this.textReferenceId = textReferenceId;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and no attach, so the root gets no layout params from its layout_
     * attributes until a container adds it.
     */
    @NonNull
    public static FragmentStreetParkingReceiptBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false so the new root, not parent, is returned. A non-null
     * parent still lets LayoutInflater build the root's layout params from the layout_ attributes.
     */
    @NonNull
    public static FragmentStreetParkingReceiptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_street_parking_receipt, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each id goes through ViewBindings.findChildViewById, which returns null when rootView is not
     * a ViewGroup or has no descendant with the id. A null breaks out of the labeled block with id
     * still holding the failing id, so only the first missing view is reported. For example, with
     * both seek_bar and toolbar absent, the message names seek_bar.
     */
    @NonNull
    public static FragmentStreetParkingReceiptBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            id = R.id.button_resend_transaction_detail;
            Button buttonResendTransactionDetail = ViewBindings.findChildViewById(rootView, id);
            if (buttonResendTransactionDetail == null) {
                break missingId;
            }

            id = R.id.button_submit_rating;
            Button buttonSubmitRating = ViewBindings.findChildViewById(rootView, id);
            if (buttonSubmitRating == null) {
                break missingId;
            }

            id = R.id.edit_text_comment;
            EditText editTextComment = ViewBindings.findChildViewById(rootView, id);
            if (editTextComment == null) {
                break missingId;
            }

            id = R.id.layout_rating;
            LinearLayout layoutRating = ViewBindings.findChildViewById(rootView, id);
            if (layoutRating == null) {
                break missingId;
            }

            id = R.id.list_view;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            // The lookup is confined to rootView's subtree, so only a primary_button inside this
            // tree can match, even if other layouts use the same id name.
            id = R.id.primary_button;
            Button primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.seek_bar;
            SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.text_location;
            TextView textLocation = ViewBindings.findChildViewById(rootView, id);
            if (textLocation == null) {
                break missingId;
            }

            id = R.id.text_reference_id;
            TextView textReferenceId = ViewBindings.findChildViewById(rootView, id);
            if (textReferenceId == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only when every lookup returned a view; the cast fails unless rootView is a
            // ConstraintLayout.
            return new FragmentStreetParkingReceiptBinding((ConstraintLayout) rootView, buttonResendTransactionDetail, buttonSubmitRating, editTextComment, layoutRating, listView, primaryButton, seekBar, textLocation, textReferenceId, toolbar);
        }
        // getResourceName turns the failing id into its package:type/entry name from rootView's
        // resources, so the message names the view by its layout id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
