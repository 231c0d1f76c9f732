/*
 * Wraps the delete-account submission status layout, exposing one button and one title text view.
 * Instances come from inflate or bind. bind resolves button then title and returns a holder only
 * when both exist; otherwise it throws with the missing id.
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

/**
 * Holds the views of layout/fragment_delete_account_submission_status.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentDeleteAccountSubmissionStatusBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final TextView title;

    /**
     * Assigns the final fields once. The holder offers no setters, so a new view tree needs a new
     * bind call.
     */
    private FragmentDeleteAccountSubmissionStatusBinding(@NonNull ConstraintLayout rootView, @NonNull Button button, @NonNull TextView title) {
        this.rootView = rootView;
        this.button = button;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDeleteAccountSubmissionStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDeleteAccountSubmissionStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches here; when requested, addView below puts the root at the end of
        // the parent's children.
        View root = inflater.inflate(R.layout.fragment_delete_account_submission_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDeleteAccountSubmissionStatusBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            id = R.id.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.title;
            // Reached only if the button was found; a layout lacking both views reports the
            // button's id, not the title's.
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new FragmentDeleteAccountSubmissionStatusBinding((ConstraintLayout) rootView, button, title);
        }
        // Throws NullPointerException rather than returning null, so callers never receive a
        // holder with an absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
