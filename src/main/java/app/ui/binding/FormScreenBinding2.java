/*
 * Binds a form screen rooted in a CoordinatorLayout with a title, two text input fields with their
 * input layouts, a nested scroll view and a toolbar. bind checks the seven children in order and
 * throws, naming the first missing one. The root cast happens only in the final constructor call.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.alsaria.zap.ui.view.SetelTextInputLayout;

public final class FormScreenBinding2 implements ViewBinding {

    public static FormScreenBinding2 bind(View root) {
        int id = R.id.form_screen2_title_view;
        TextView titleTextView = ViewBindings.findChildViewById(root, R.id.form_screen2_title_view);
        if (titleTextView != null) {
            // The edit text with id cvv becomes emailField, and its wrapper cvv_layout becomes
            // emailLayout; code that reads or validates the first field reaches it through these
            // names.
            id = R.id.cvv;
            TextInputEditText emailEditText = ViewBindings.findChildViewById(root, R.id.cvv);
            if (emailEditText != null) {
                id = R.id.password_field;
                TextInputEditText passwordEditText = ViewBindings.findChildViewById(root, R.id.password_field);
                if (passwordEditText != null) {
                    // voucher_selection_scroll_view is looked up as a NestedScrollView, so the
                    // layout must use that class or a subclass, or the implicit cast throws
                    // ClassCastException.
                    id = R.id.voucher_selection_scroll_view;
                    NestedScrollView scrollView = ViewBindings.findChildViewById(root, R.id.voucher_selection_scroll_view);
                    if (scrollView != null) {
                        id = R.id.cvv_layout;
                        SetelTextInputLayout emailLayout = ViewBindings.findChildViewById(root, R.id.cvv_layout);
                        if (emailLayout != null) {
                            id = R.id.password_layout;
                            SetelTextInputLayout passwordLayout = ViewBindings.findChildViewById(root, R.id.password_layout);
                            if (passwordLayout != null) {
                                // ToolbarScreenBinding4 also binds toolbar as a MaterialToolbar.
                                id = R.id.toolbar;
                                MaterialToolbar toolbar = ViewBindings.findChildViewById(root, R.id.toolbar);
                                if (toolbar != null) {
                                    // If the root is not a CoordinatorLayout, this cast throws
                                    // ClassCastException, but only after all seven children were
                                    // found.
                                    return new FormScreenBinding2((CoordinatorLayout) root, titleTextView, emailEditText, passwordEditText, scrollView, emailLayout, passwordLayout, toolbar);
                                }
                            }
                        }
                    }
                }
            }
        }
        // id names the lookup that returned null. For example, it is password_field when the title
        // and cvv fields exist but the password field does not.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    private final CoordinatorLayout root;

    public final TextView titleView;

    public final TextInputEditText emailField;

    public final TextInputEditText passwordField;

    public final NestedScrollView scrollView;

    public final SetelTextInputLayout emailLayout;

    public final SetelTextInputLayout passwordLayout;

    public final MaterialToolbar toolbar;

    private FormScreenBinding2(CoordinatorLayout root, TextView titleView, TextInputEditText emailField,
            TextInputEditText passwordField, NestedScrollView scrollView, SetelTextInputLayout emailLayout,
            SetelTextInputLayout passwordLayout, MaterialToolbar toolbar) {
        this.root = root;
        this.titleView = titleView;
        this.emailField = emailField;
        this.passwordField = passwordField;
        this.scrollView = scrollView;
        this.emailLayout = emailLayout;
        this.passwordLayout = passwordLayout;
        this.toolbar = toolbar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }
}
