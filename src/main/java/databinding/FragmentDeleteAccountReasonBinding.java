/*
 * Binds the delete-account reason layout: a button, a reason text view and a custom header view.
 * inflate produces the view tree and passes it to bind. bind resolves the ids in the order button,
 * edit_reason, header, and builds the holder only if all three are found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.SetelHeaderView;

/**
 * Holds the views of layout/fragment_delete_account_reason.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentDeleteAccountReasonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button button;

    /**
     * Declared as TextView, so code using it sees only TextView methods, even if the layout places
     * an editable field under edit_reason.
     */
    @NonNull
    public final TextView editReason;

    @NonNull
    public final SetelHeaderView header;

    private FragmentDeleteAccountReasonBinding(@NonNull ConstraintLayout rootView, @NonNull Button button, @NonNull TextView editReason, @NonNull SetelHeaderView header) {
        this.rootView = rootView;
        this.button = button;
        this.editReason = editReason;
        this.header = header;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDeleteAccountReasonBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and no attachment, so the root gets no
        // LayoutParams until it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDeleteAccountReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_delete_account_reason, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDeleteAccountReasonBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            id = R.id.button;
            // ViewBindings.findChildViewById searches the root's children and their subtrees, so
            // an id set on the root itself is never matched.
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.edit_reason;
            TextView editReason = ViewBindings.findChildViewById(rootView, id);
            if (editReason == null) {
                break missingId;
            }

            id = R.id.header;
            SetelHeaderView header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            // The cast to ConstraintLayout comes last, so a root of another type is rejected only
            // after all three ids have been found.
            return new FragmentDeleteAccountReasonBinding((ConstraintLayout) rootView, button, editReason, header);
        }
        // getResourceName turns the numeric id into its package:type/entry form, for instance
        // ending in id/edit_reason when that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
