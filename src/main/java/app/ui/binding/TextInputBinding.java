/*
 * Binds the text_input layout, whose root is a text input layout holding one required edit text.
 * inflate builds the view and passes its root to bind, which returns the binding or throws naming
 * the missing edit text ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.google.android.material.textfield.TextInputEditText;
import com.alsaria.zap.ui.view.SetelTextInputLayout;

public final class TextInputBinding implements ViewBinding {
    private final SetelTextInputLayout rootView;

    /**
     * Same object as rootView; bind passes the one cast root twice.
     */
    public final SetelTextInputLayout inputLayout;

    public final TextInputEditText inputEditText;

    private TextInputBinding(
            SetelTextInputLayout rootView,
            SetelTextInputLayout inputLayout,
            TextInputEditText inputEditText
    ) {
        this.rootView = rootView;
        this.inputLayout = inputLayout;
        this.inputEditText = inputEditText;
    }

    public static TextInputBinding bind(final View rootView) {
        // The root is cast before the child lookup, so a wrong root type throws ClassCastException
        // before a missing edit text can be reported.
        final SetelTextInputLayout inputLayout = (SetelTextInputLayout) rootView;
        final TextInputEditText inputEditText = ViewBindings.findChildViewById(rootView, R.id.input_edit_text);
        if (inputEditText == null) {
            final int id = R.id.input_edit_text;
            final String resourceName = rootView.getResources().getResourceName(id);
            final String missingId = "Missing required view with ID: ".concat(resourceName);
            throw new NullPointerException(missingId);
        }
        return new TextInputBinding(inputLayout, inputLayout, inputEditText);
    }

    public static TextInputBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
            final boolean attachToParent) {
        // attachToRoot false keeps the returned view as the layout root, which bind then casts.
        final View view = inflater.inflate(R.layout.text_input, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public SetelTextInputLayout getRoot() {
        return rootView;
    }
}
