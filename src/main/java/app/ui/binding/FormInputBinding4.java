/*
 * Gives typed access to the views of the fragment_invite layout: a SetelHeaderView, a title text,
 * a submit ButtonComponent, and email, first name and last name inputs. Callers either use
 * inflate, which inflates the layout and then calls bind, or call bind on a view they already
 * inflated. bind resolves all nine children before constructing the binding, so a returned
 * instance never holds a null field; any missing ID aborts with NullPointerException instead. Each
 * of the three inputs has both a SetelTextInputLayout field and a TextInputEditText field, found
 * under separate IDs.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;
import com.alsaria.zap.ui.view.SetelHeaderView;
import com.alsaria.zap.ui.view.SetelTextInputLayout;

public final class FormInputBinding4 implements ViewBinding {
    public final ButtonComponent submitButton;

    public final TextInputEditText emailInput;

    public final TextInputEditText firstnameInput;

    public final TextInputEditText lastnameInput;

    /**
     * Root view returned by getRoot; bind requires it to be a ConstraintLayout.
     */
    private final ConstraintLayout root;

    public final SetelHeaderView header;

    public final TextView titleText;

    public final SetelTextInputLayout emailLayout;

    public final SetelTextInputLayout firstnameLayout;

    public final SetelTextInputLayout lastnameLayout;

    /**
     * Private so that instances come only from bind, which has checked every argument for null
     * before calling it.
     */
    private FormInputBinding4(ConstraintLayout root, ButtonComponent submitButton, TextInputEditText emailInput,
            TextInputEditText firstnameInput, TextInputEditText lastnameInput, SetelHeaderView header,
            TextView titleText, SetelTextInputLayout emailLayout, SetelTextInputLayout firstnameLayout,
            SetelTextInputLayout lastnameLayout) {
        this.root = root;
        this.submitButton = submitButton;
        this.emailInput = emailInput;
        this.firstnameInput = firstnameInput;
        this.lastnameInput = lastnameInput;
        this.header = header;
        this.titleText = titleText;
        this.emailLayout = emailLayout;
        this.firstnameLayout = firstnameLayout;
        this.lastnameLayout = lastnameLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Looks up children in a fixed order: submit button, the three edit texts, header, title, then
     * the three input layouts. The first null result stops binding. getResourceName turns the
     * numeric ID into its resource name for the message, so a missing email_layout reports that
     * name rather than an integer. The root is cast only at the end.
     */
    public static FormInputBinding4 bind(View rootView) {
        ButtonComponent submitButton = (ButtonComponent) ViewBindings.findChildViewById(rootView, R.id.submit_button);
        if (submitButton == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.submit_button);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        TextInputEditText emailInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.email_input);
        if (emailInput == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.email_input);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        TextInputEditText firstnameInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.firstname_input);
        if (firstnameInput == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.firstname_input);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        TextInputEditText lastnameInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.lastname_input);
        if (lastnameInput == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.lastname_input);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        SetelHeaderView header = (SetelHeaderView) ViewBindings.findChildViewById(rootView, R.id.header);
        if (header == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.header);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The title field is bound to form_title_text, not to an ID matching the field name, so
        // renaming the field does not change the lookup.
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.form_title_text);
        if (titleText == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.form_title_text);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        SetelTextInputLayout emailLayout = (SetelTextInputLayout) ViewBindings.findChildViewById(rootView, R.id.email_layout);
        if (emailLayout == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.email_layout);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        SetelTextInputLayout firstnameLayout = (SetelTextInputLayout) ViewBindings.findChildViewById(rootView, R.id.firstname_layout);
        if (firstnameLayout == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.firstname_layout);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        SetelTextInputLayout lastnameLayout = (SetelTextInputLayout) ViewBindings.findChildViewById(rootView, R.id.lastname_layout);
        if (lastnameLayout == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.lastname_layout);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new FormInputBinding4((ConstraintLayout) rootView, submitButton, emailInput, firstnameInput,
                lastnameInput, header, titleText, emailLayout, firstnameLayout, lastnameLayout);
    }

    /**
     * Inflates fragment_invite with attachToRoot false so the parent still supplies layout
     * parameters, then adds the view itself when attachToParent is true. Parent must be non-null
     * in that case, because addView is called on it directly. Either way the new view goes through
     * bind, so the same missing-view checks apply to freshly inflated layouts.
     */
    public static FormInputBinding4 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_invite, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
