/*
 * Binds a form screen whose root is a CoordinatorLayout holding a header view, two text input
 * fields and a button. bind resolves the four children by id in a fixed order. It throws a
 * NullPointerException carrying the resource name of the first one it cannot find, and casts the
 * argument to CoordinatorLayout only after all four are found. The fields are final and public, so
 * callers reach the views directly through them.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;
import com.alsaria.zap.ui.view.SetelHeaderView;

public final class FormBinding2 implements ViewBinding {
    /**
     * The bind argument after its cast, returned by getRoot.
     */
    private final CoordinatorLayout rootView;

    /**
     * Filled from R.id.formButton.
     */
    public final ButtonComponent buttonView;

    public final TextInputEditText firstInput;

    public final TextInputEditText secondInput;

    public final SetelHeaderView headerView;

    private FormBinding2(
            final CoordinatorLayout rootView,
            final ButtonComponent buttonView,
            final TextInputEditText firstInput,
            final TextInputEditText secondInput,
            final SetelHeaderView headerView
    ) {
        this.rootView = rootView;
        this.buttonView = buttonView;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.headerView = headerView;
    }

    @NonNull
    public static FormBinding2 bind(@NonNull final View view) {

        final int id_buttonView = R.id.formButton;
        // A null result means the id is absent beneath the argument; the exception below stops
        // bind before the inputs are searched for.
        final ButtonComponent buttonView = ViewBindings.findChildViewById(view, id_buttonView);
        if (buttonView == null) {
            // The integer id is resolved to its resource name only on this failure path, to build
            // a readable message.
            final String resId = (view.getResources().getResourceName(id_buttonView) );
            throw new NullPointerException("Missing required view with ID: ".concat(resId));
        }

        final int id_firstInput = R.id.firstInput;
        final TextInputEditText firstInput = ViewBindings.findChildViewById(view, id_firstInput);
        if (firstInput == null) {
            final String resId = (view.getResources().getResourceName(id_firstInput) );
            throw new NullPointerException("Missing required view with ID: ".concat(resId));
        }

        final int id_secondInput = R.id.secondInput;
        // Both inputs are required; bind fails on the first of them that is missing and never
        // reaches the header lookup.
        final TextInputEditText secondInput = ViewBindings.findChildViewById(view, id_secondInput);
        if (secondInput == null) {
            final String resId = (view.getResources().getResourceName(id_secondInput) );
            throw new NullPointerException("Missing required view with ID: ".concat(resId));
        }

        final int id_headerView = R.id.headerView;
        final SetelHeaderView headerView = ViewBindings.findChildViewById(view, id_headerView);
        if (headerView == null) {
            final String resId = (view.getResources().getResourceName(id_headerView) );
            throw new NullPointerException("Missing required view with ID: ".concat(resId));
        }

        // If the argument is not a CoordinatorLayout, this cast throws ClassCastException even
        // though all four children were found.
        return new FormBinding2(
                (CoordinatorLayout) view,
                buttonView,
                firstInput,
                secondInput,
                headerView
        );
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

}
