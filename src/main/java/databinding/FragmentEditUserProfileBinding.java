/*
 * Binds the profile-editing layout and exposes sixteen views. These are two buttons, three
 * text-input layouts, several text fields, a notification component, a toolbar and three plain
 * anchor views. bind resolves the ids in a fixed order from button_delete_account to
 * view_anchor_phone, stopping at the first absent one and throwing with its resource name. Only
 * when all sixteen are found does it cast the root to ConstraintLayout and call the private
 * constructor, so every field of a returned holder is non-null. inflate creates the tree,
 * optionally attaches it, and delegates to bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.NotificationComponentView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views of layout/fragment_edit_user_profile.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentEditUserProfileBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonDeleteAccount;

    @NonNull
    public final Button buttonHelp;

    /**
     * A TextInputLayout is a container; the text field inside it is reached through getEditText(),
     * not through a separate field here.
     */
    @NonNull
    public final TextInputLayout confirmPasswordLayout;

    @NonNull
    public final TextView editEmail;

    @NonNull
    public final TextView editFullName;

    /**
     * The only field typed EditText. The other edit_* views are bound as TextView, so only this
     * one exposes EditText methods without a cast.
     */
    @NonNull
    public final EditText editIcNumber;

    @NonNull
    public final TextView editPhone;

    @NonNull
    public final TextInputLayout emailLayout;

    @NonNull
    public final NotificationComponentView notificationUpdateNameIc;

    @NonNull
    public final TextInputLayout passwordLayout;

    @NonNull
    public final TextView textVerified;

    @NonNull
    public final TextView textVerifyEmail;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Typed as plain View, so any view class under this id is accepted and only View methods are
     * available without a cast.
     */
    @NonNull
    public final View viewAnchorFullName;

    @NonNull
    public final View viewAnchorIdType;

    @NonNull
    public final View viewAnchorPhone;

    /**
     * Takes sixteen views plus the root, in the same order as the lookups in bind. Adding a view
     * means extending this list, the fields and that sequence together.
     */
    private FragmentEditUserProfileBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonDeleteAccount, @NonNull Button buttonHelp, @NonNull TextInputLayout confirmPasswordLayout, @NonNull TextView editEmail, @NonNull TextView editFullName, @NonNull EditText editIcNumber, @NonNull TextView editPhone, @NonNull TextInputLayout emailLayout, @NonNull NotificationComponentView notificationUpdateNameIc, @NonNull TextInputLayout passwordLayout, @NonNull TextView textVerified, @NonNull TextView textVerifyEmail, @NonNull MaterialToolbar toolbar, @NonNull View viewAnchorFullName, @NonNull View viewAnchorIdType, @NonNull View viewAnchorPhone) {
        this.rootView = rootView;
        this.buttonDeleteAccount = buttonDeleteAccount;
        this.buttonHelp = buttonHelp;
        this.confirmPasswordLayout = confirmPasswordLayout;
        this.editEmail = editEmail;
        this.editFullName = editFullName;
        this.editIcNumber = editIcNumber;
        this.editPhone = editPhone;
        this.emailLayout = emailLayout;
        this.notificationUpdateNameIc = notificationUpdateNameIc;
        this.passwordLayout = passwordLayout;
        this.textVerified = textVerified;
        this.textVerifyEmail = textVerifyEmail;
        this.toolbar = toolbar;
        this.viewAnchorFullName = viewAnchorFullName;
        this.viewAnchorIdType = viewAnchorIdType;
        this.viewAnchorPhone = viewAnchorPhone;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEditUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Both extra arguments are fixed, so the result is never attached; callers must add
        // getRoot() to a hierarchy themselves if needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEditUserProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached even when a parent is given; addView then requires that parent to be
        // non-null.
        View root = inflater.inflate(R.layout.fragment_edit_user_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEditUserProfileBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            id = R.id.button_delete_account;
            Button buttonDeleteAccount = ViewBindings.findChildViewById(rootView, id);
            if (buttonDeleteAccount == null) {
                break missingId;
            }

            id = R.id.button_help;
            Button buttonHelp = ViewBindings.findChildViewById(rootView, id);
            if (buttonHelp == null) {
                break missingId;
            }

            id = R.id.confirm_password_layout;
            // The cast to TextInputLayout happens at this assignment. A different class under
            // confirm_password_layout throws ClassCastException instead of breaking to the error
            // path.
            TextInputLayout confirmPasswordLayout = ViewBindings.findChildViewById(rootView, id);
            if (confirmPasswordLayout == null) {
                break missingId;
            }

            id = R.id.edit_email;
            TextView editEmail = ViewBindings.findChildViewById(rootView, id);
            if (editEmail == null) {
                break missingId;
            }

            id = R.id.edit_full_name;
            TextView editFullName = ViewBindings.findChildViewById(rootView, id);
            if (editFullName == null) {
                break missingId;
            }

            id = R.id.edit_ic_number;
            // A plain TextView under edit_ic_number would fail here, whereas the same view under
            // edit_email or edit_phone would pass.
            EditText editIcNumber = ViewBindings.findChildViewById(rootView, id);
            if (editIcNumber == null) {
                break missingId;
            }

            id = R.id.edit_phone;
            TextView editPhone = ViewBindings.findChildViewById(rootView, id);
            if (editPhone == null) {
                break missingId;
            }

            id = R.id.email_layout;
            TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
            if (emailLayout == null) {
                break missingId;
            }

            id = R.id.notification_update_name_ic;
            // The lookup only requires the found view to be a NotificationComponentView or a
            // subclass of it.
            NotificationComponentView notificationUpdateNameIc = ViewBindings.findChildViewById(rootView, id);
            if (notificationUpdateNameIc == null) {
                break missingId;
            }

            id = R.id.password_layout;
            TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
            if (passwordLayout == null) {
                break missingId;
            }

            id = R.id.text_verified;
            TextView textVerified = ViewBindings.findChildViewById(rootView, id);
            if (textVerified == null) {
                break missingId;
            }

            id = R.id.text_verify_email;
            TextView textVerifyEmail = ViewBindings.findChildViewById(rootView, id);
            if (textVerifyEmail == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // If this id also appears deeper in the tree, whichever occurrence comes first in
            // child order under the root is the one matched.
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.view_anchor_full_name;
            View viewAnchorFullName = ViewBindings.findChildViewById(rootView, id);
            if (viewAnchorFullName == null) {
                break missingId;
            }

            id = R.id.view_anchor_id_type;
            View viewAnchorIdType = ViewBindings.findChildViewById(rootView, id);
            if (viewAnchorIdType == null) {
                break missingId;
            }

            id = R.id.view_anchor_phone;
            // The anchor views, like this one, are checked after the toolbar, so a missing anchor
            // is reported only if every earlier view was present.
            View viewAnchorPhone = ViewBindings.findChildViewById(rootView, id);
            if (viewAnchorPhone == null) {
                break missingId;
            }

            // Reached only after all sixteen lookups succeed; the root cast happens here, after
            // every id check.
            return new FragmentEditUserProfileBinding((ConstraintLayout) rootView, buttonDeleteAccount, buttonHelp, confirmPasswordLayout, editEmail, editFullName, editIcNumber, editPhone, emailLayout, notificationUpdateNameIc, passwordLayout, textVerified, textVerifyEmail, toolbar, viewAnchorFullName, viewAnchorIdType, viewAnchorPhone);
        }
        // If, say, text_verified (eleventh) and view_anchor_phone (last) were both missing, the
        // message would name only text_verified.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
