/*
 * Wraps an already-inflated LinearLayout so callers get typed references to its button and text
 * field without repeated lookups. The static bind method is the only entry point: it searches the
 * given view for both children, throws if either is absent, and hands the found views to the
 * private constructor, so every instance holds non-null references.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import com.alsaria.zap.R;

public final class ButtonInputBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final AppCompatButton submitButton;

    @NonNull
    public final EditText inputField;

    private ButtonInputBinding(
            @NonNull final LinearLayout rootLayout,
            @NonNull final AppCompatButton submitButton,
            @NonNull final EditText inputField
    ) {
        this.rootLayout = rootLayout;
        this.submitButton = submitButton;
        this.inputField = inputField;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * The view passed in must itself be a LinearLayout, since it is cast at the end to become the
     * root; any other type fails with a ClassCastException, but only after both child lookups have
     * succeeded.
     */
    @NonNull
    public static ButtonInputBinding bind(@NonNull View view) {
        AppCompatButton submitButton = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.submit_button);
        // Checks run in order, so when both children are missing the error names submit_button.
        if (submitButton == null) {
            int viewId = R.id.submit_button;
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
        }

        EditText inputField = (EditText) ViewBindings.findChildViewById(view, R.id.input_field);
        if (inputField == null) {
            int viewId = R.id.input_field;
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
        }

        return new ButtonInputBinding((LinearLayout) view, submitButton, inputField);
    }
}
