/*
 * Holds typed references to the six widgets of a form screen whose root is a
 * WindowInsetsFrameLayout. Callers pass an already-inflated root to bind, which looks up each
 * child by id in a fixed order. It either returns a fully populated instance or throws a
 * NullPointerException naming the first id it could not find. The instance keeps nothing but these
 * view references, all set once in the private constructor, so every public field is non-null for
 * the object's lifetime.
 */
package app.ui.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.alsaria.zap.ui.view.TextInputLayout;
import com.alsaria.zap.ui.view.WindowInsetsFrameLayout;

public final class FormScreenBinding3 implements ViewBinding {
    private final WindowInsetsFrameLayout root;
    public final TextView titleView;
    public final AutoCompleteTextView dropdownView;
    public final AppCompatEditText inputField;
    public final TextInputLayout firstInputLayout;
    public final TextInputLayout secondInputLayout;
    public final MaterialToolbar toolbar;

    private FormScreenBinding3(WindowInsetsFrameLayout root, TextView titleView, AutoCompleteTextView dropdownView, AppCompatEditText inputField, TextInputLayout firstInputLayout, TextInputLayout secondInputLayout, MaterialToolbar toolbar) {
        this.root = root;
        this.titleView = titleView;
        this.dropdownView = dropdownView;
        this.inputField = inputField;
        this.firstInputLayout = firstInputLayout;
        this.secondInputLayout = secondInputLayout;
        this.toolbar = toolbar;
    }

    @Override
    public WindowInsetsFrameLayout getRoot() {
        return root;
    }

    /**
     * ViewBindings.findChildViewById searches the root's descendants and yields null when none
     * carries the id. Any failed lookup jumps straight to the error path through the labelled
     * block. Because id is reassigned before each lookup, it still holds the failing id when the
     * block is left. If both the title and the toolbar are absent, only the title's id is
     * reported, since the search stops at the first gap.
     */
    public static FormScreenBinding3 bind(View view) {
        int id;
        missing_block: {
            id = R.id.form_screen3_title_view;
            TextView titleView = (TextView) ViewBindings.findChildViewById(view, id);
            if (titleView == null) {
                break missing_block;
            }
            id = R.id.auto_complete_text;
            AutoCompleteTextView dropdownView = (AutoCompleteTextView) ViewBindings.findChildViewById(view, id);
            if (dropdownView == null) {
                break missing_block;
            }
            id = R.id.form_screen3_input_field;
            AppCompatEditText inputField = (AppCompatEditText) ViewBindings.findChildViewById(view, id);
            if (inputField == null) {
                break missing_block;
            }
            id = R.id.first_input_layout;
            TextInputLayout firstInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
            if (firstInputLayout == null) {
                break missing_block;
            }
            id = R.id.input_layout;
            TextInputLayout secondInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
            if (secondInputLayout == null) {
                break missing_block;
            }
            id = R.id.toolbar;
            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, id);
            if (toolbar == null) {
                break missing_block;
            }
            // The root cast runs only after all six children are found, so a root of another type
            // fails here with ClassCastException rather than with the missing-view message.
            return new FormScreenBinding3((WindowInsetsFrameLayout) view, titleView, dropdownView, inputField, firstInputLayout, secondInputLayout, toolbar);
        }
        // getResourceName turns the numeric id into its readable resource name for the exception
        // text.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
