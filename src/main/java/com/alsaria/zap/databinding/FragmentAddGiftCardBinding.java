/*
 * Binds the add gift card layout to thirteen child views under a ConstraintLayout root, including
 * a header view, a notification view and a button component that are the app's own classes.
 * inflate builds the tree and bind looks up each id in order. All thirteen views go to the private
 * constructor. Any absent id stops bind with a NullPointerException naming it. The app-specific
 * views must be declared with those classes in the layout, or the typed lookups fail with
 * ClassCastException.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;
import com.alsaria.zap.ui.view.NotificationComponentView;
import com.alsaria.zap.ui.view.SetelHeaderView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views of layout/fragment_add_gift_card.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentAddGiftCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as TextView, not EditText, so callers get only TextView methods; an EditText at this
     * id still satisfies the lookup because it extends TextView.
     */
    @NonNull
    public final TextView editExpirationDate;

    @NonNull
    public final EditText editPinCode;

    @NonNull
    public final TextInputLayout firstInputLayout;

    @NonNull
    public final LinearLayout firstLayout;

    @NonNull
    public final TextView firstText;

    /**
     * Also typed as TextView, so reading its text works directly, but EditText-only methods need a
     * cast.
     */
    @NonNull
    public final TextView giftCardInput;

    @NonNull
    public final SetelHeaderView headerView;

    @NonNull
    public final ImageView imageScan;

    /**
     * An app-specific notification view; bind only requires that it exist and leaves its
     * visibility as the layout declares it.
     */
    @NonNull
    public final NotificationComponentView notificationVerifyEmail;

    @NonNull
    public final TextInputLayout secondInputLayout;

    @NonNull
    public final TextView secondText;

    /**
     * ButtonComponent rather than Button: a plain Button at submit_button fails the typed lookup
     * with ClassCastException.
     */
    @NonNull
    public final ButtonComponent submitButton;

    @NonNull
    public final TextInputLayout thirdInputLayout;

    /**
     * Private, so instances come only from bind, which passes views it has already checked for
     * null.
     */
    private FragmentAddGiftCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView editExpirationDate, @NonNull EditText editPinCode, @NonNull TextInputLayout firstInputLayout, @NonNull LinearLayout firstLayout, @NonNull TextView firstText, @NonNull TextView giftCardInput, @NonNull SetelHeaderView headerView, @NonNull ImageView imageScan, @NonNull NotificationComponentView notificationVerifyEmail, @NonNull TextInputLayout secondInputLayout, @NonNull TextView secondText, @NonNull ButtonComponent submitButton, @NonNull TextInputLayout thirdInputLayout) {
        this.rootView = rootView;
        this.editExpirationDate = editExpirationDate;
        this.editPinCode = editPinCode;
        this.firstInputLayout = firstInputLayout;
        this.firstLayout = firstLayout;
        this.firstText = firstText;
        this.giftCardInput = giftCardInput;
        this.headerView = headerView;
        this.imageScan = imageScan;
        this.notificationVerifyEmail = notificationVerifyEmail;
        this.secondInputLayout = secondInputLayout;
        this.secondText = secondText;
        this.submitButton = submitButton;
        this.thirdInputLayout = thirdInputLayout;
    }

    /**
     * Returns the root bind received, narrowed to ConstraintLayout so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAddGiftCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAddGiftCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false so the inflater returns the layout root; attaching, when
        // asked, happens by hand with addView.
        View root = inflater.inflate(R.layout.fragment_add_gift_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the layout's top view, since it is cast to ConstraintLayout and every id is
     * searched below it.
     */
    @NonNull
    public static FragmentAddGiftCardBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            // Lookups go alphabetically by id name, starting with edit_expiration_date; for
            // example, with both first_text and second_text missing, only first_text is reported.
            id = R.id.edit_expiration_date;
            TextView editExpirationDate = ViewBindings.findChildViewById(rootView, id);
            if (editExpirationDate == null) {
                break missingId;
            }

            id = R.id.edit_pin_code;
            EditText editPinCode = ViewBindings.findChildViewById(rootView, id);
            if (editPinCode == null) {
                break missingId;
            }

            id = R.id.first_input_layout;
            TextInputLayout firstInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstInputLayout == null) {
                break missingId;
            }

            id = R.id.first_layout;
            LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstLayout == null) {
                break missingId;
            }

            id = R.id.first_text;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.gift_card_input;
            TextView giftCardInput = ViewBindings.findChildViewById(rootView, id);
            if (giftCardInput == null) {
                break missingId;
            }

            id = R.id.header_view;
            SetelHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }

            id = R.id.image_scan;
            ImageView imageScan = ViewBindings.findChildViewById(rootView, id);
            if (imageScan == null) {
                break missingId;
            }

            id = R.id.notification_verify_email;
            NotificationComponentView notificationVerifyEmail = ViewBindings.findChildViewById(rootView, id);
            if (notificationVerifyEmail == null) {
                break missingId;
            }

            id = R.id.second_input_layout;
            TextInputLayout secondInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondInputLayout == null) {
                break missingId;
            }

            id = R.id.second_text;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = R.id.submit_button;
            ButtonComponent submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.third_input_layout;
            TextInputLayout thirdInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (thirdInputLayout == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups found a view; the root cast comes last, so a
            // wrong root type raises ClassCastException.
            return new FragmentAddGiftCardBinding((ConstraintLayout) rootView, editExpirationDate, editPinCode, firstInputLayout, firstLayout, firstText, giftCardInput, headerView, imageScan, notificationVerifyEmail, secondInputLayout, secondText, submitButton, thirdInputLayout);
        }
        // id still holds the value set before the failed lookup, so the message names the first
        // absent view in lookup order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
