/*
 * Inflates or wraps the input layout and resolves its close button, continue button, custom edit
 * text and title into final fields, so callers reach those views without repeated id lookups. Both
 * inflate overloads produce a root view and hand it to bind, which is also the entry point when
 * the view tree already exists. bind either returns an instance with every child found or throws,
 * so a constructed binding holds no null field and keeps no other state.
 */
package app.ui.binding;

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
import com.alsaria.zap.ui.view.ImeEventEditText;

/**
 * Holds the views of layout/ime_input.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class ImeInputBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonClose;

    @NonNull
    public final Button buttonContinue;

    @NonNull
    public final ImeEventEditText input;

    @NonNull
    public final TextView titleText;

    /**
     * Private, so bind is the only way to build an instance, and it calls this only after every
     * lookup has succeeded.
     */
    private ImeInputBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonClose, @NonNull Button buttonContinue, @NonNull ImeEventEditText input, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.buttonClose = buttonClose;
        this.buttonContinue = buttonContinue;
        this.input = input;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImeInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImeInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent while attachToRoot is false lets the inflater build layout params for
        // the root from that parent without adding it; attaching is done separately below.
        View root = inflater.inflate(R.layout.ime_input, parent, false);
        // With attachToParent true the parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImeInputBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Lookups run in a fixed order, and the first that returns null breaks out past the return
        // with id still set to that view's id; for example, a missing button_continue leaves id
        // equal to R.id.button_continue, and the message names it.
        missingId: {
            id = R.id.button_close;
            Button buttonClose = ViewBindings.findChildViewById(rootView, id);
            if (buttonClose == null) {
                break missingId;
            }

            id = R.id.button_continue;
            Button buttonContinue = ViewBindings.findChildViewById(rootView, id);
            if (buttonContinue == null) {
                break missingId;
            }

            id = R.id.input;
            ImeEventEditText input = ViewBindings.findChildViewById(rootView, id);
            if (input == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout; any other root type fails here
            // with ClassCastException instead of the missing-view exception.
            return new ImeInputBinding((ConstraintLayout) rootView, buttonClose, buttonContinue, input, titleText);
        }
        // Reached only through a break; getResourceName turns the numeric id into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
