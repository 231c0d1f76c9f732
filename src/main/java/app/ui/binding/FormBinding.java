/*
 * Binds an inflated form layout rooted at a ConstraintLayout: an action button, a text input
 * field, an input layout and a text view. bind is the only factory. It searches the four child ids
 * in a fixed order, casts each to its declared type, and throws a NullPointerException naming the
 * first id that is absent. No inflate method exists, so the caller has to inflate the layout
 * first.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.alsaria.zap.ui.view.ButtonComponent;
import com.alsaria.zap.ui.view.SetelTextInputLayout;
import com.alsaria.zap.R;

public final class FormBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final ButtonComponent actionButton;
    public final TextInputEditText inputEdit;
    /**
     * Filled from the child with id subtitleText, not an id named textView.
     */
    public final TextView textView;
    public final SetelTextInputLayout inputLayout;

    private FormBinding(ConstraintLayout root,
            ButtonComponent actionButton,
            TextInputEditText inputEdit,
            TextView textView,
            SetelTextInputLayout inputLayout) {
        this.root = root;
        this.actionButton = actionButton;
        this.inputEdit = inputEdit;
        this.textView = textView;
        this.inputLayout = inputLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static FormBinding bind(View rootView) {
        int id = R.id.actionButton;
        ButtonComponent actionButton = (ButtonComponent) ViewBindings.findChildViewById(rootView, id);
        if (actionButton != null) {
            id = R.id.inputEdit;
            TextInputEditText inputEdit =
                    (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (inputEdit != null) {
                id = R.id.subtitleText;
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (textView != null) {
                    // inputLayout is resolved from id formInputLayout and is the last check, so a
                    // missing input layout is reported only after the other three views were
                    // found.
                    id = R.id.formInputLayout;
                    SetelTextInputLayout inputLayout =
                            (SetelTextInputLayout) ViewBindings.findChildViewById(rootView, id);
                    if (inputLayout != null) {
                        // The ConstraintLayout cast on rootView happens only after all four
                        // children were found, so a wrong root type surfaces as ClassCastException
                        // at this point.
                        return new FormBinding((ConstraintLayout) rootView,
                                actionButton,
                                inputEdit,
                                textView,
                                inputLayout);
                    }
                }
            }
        }
        String resName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

}
