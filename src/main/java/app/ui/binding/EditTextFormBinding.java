/*
 * Binds an already inflated view tree to typed fields for a button, an input field, a linear
 * layout and two labels. Only bind is offered, so the caller inflates the layout elsewhere and
 * passes its root. That root must be a ConstraintLayout holding all five IDs; bind resolves them
 * in order and throws for the first one it cannot find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

public final class EditTextFormBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final EditText inputField;

    @NonNull
    public final LinearLayout formLayout;

    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final TextView secondLabel;

    private EditTextFormBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final Button submitButton, @NonNull final EditText inputField,
            @NonNull final LinearLayout formLayout, @NonNull final TextView firstLabel,
            @NonNull final TextView secondLabel) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.inputField = inputField;
        this.formLayout = formLayout;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Callers get either a holder with every field non-null or an exception, so a null field is
     * never stored.
     */
    @NonNull
    public static EditTextFormBinding bind(@NonNull final View rootView) {
        // id always holds the view being looked up, so a failed lookup can report its name.
        int id;
        // The labeled block stands in for nested ifs. Any break skips the return and falls through
        // to building the error message from the current id.
        missingId: {
            id = R.id.submitButton;
            final Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.inputField;
            final EditText inputField = ViewBindings.findChildViewById(rootView, id);
            if (inputField == null) {
                break missingId;
            }

            id = R.id.formLayout;
            // formLayout is only looked up among the root's descendants and is not used as the
            // search root, so the labels are found whether or not they sit inside it.
            final LinearLayout formLayout = ViewBindings.findChildViewById(rootView, id);
            if (formLayout == null) {
                break missingId;
            }

            id = R.id.firstLabel;
            final TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
            if (firstLabel == null) {
                break missingId;
            }

            id = R.id.secondLabel;
            final TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
            if (secondLabel == null) {
                break missingId;
            }

            // The cast is the last step, so a wrong root type fails only after all five IDs were
            // found.
            return new EditTextFormBinding((ConstraintLayout) rootView, submitButton, inputField,
                    formLayout, firstLabel, secondLabel);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
