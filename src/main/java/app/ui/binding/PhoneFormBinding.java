/*
 * Binds a form layout whose root is a CoordinatorLayout, holding two AutoCompleteTextView inputs,
 * a phone input, three input layouts, a title and a header. bind looks up the eight children in a
 * fixed order under the given view and throws with the name of the first id it cannot find.
 * Otherwise it passes them all to the private constructor, which keeps them in public final
 * fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.PhoneEditText;
import com.alsaria.zap.ui.view.SetelHeaderView;
import com.alsaria.zap.ui.view.TextInputLayout;

public final class PhoneFormBinding implements ViewBinding {

    private final CoordinatorLayout root;

    /**
     * titleText is read from R.id.button_edit_text_button; the field type only requires a
     * TextView, so any TextView subclass under that id is accepted.
     */
    public final TextView titleText;
    /**
     * firstInput is read from R.id.city_input and secondInput from R.id.cvv. Both must be
     * AutoCompleteTextView or a subclass, or the assignment in bind throws ClassCastException.
     */
    public final AutoCompleteTextView firstInput;
    public final AutoCompleteTextView secondInput;
    public final PhoneEditText phoneInput;
    /**
     * The three layouts are the TextInputLayout class from the project's ui.view package, not the
     * Material component; secondInputLayout is read from R.id.cvv_layout.
     */
    public final TextInputLayout firstInputLayout;
    public final TextInputLayout secondInputLayout;
    public final TextInputLayout thirdInputLayout;
    /**
     * Read from R.id.header, an id HeaderActionsBinding also looks up under its own root.
     */
    public final SetelHeaderView headerView;

    private PhoneFormBinding(CoordinatorLayout root,
                             TextView titleText,
                             AutoCompleteTextView firstInput,
                             AutoCompleteTextView secondInput,
                             PhoneEditText phoneInput,
                             TextInputLayout firstInputLayout,
                             TextInputLayout secondInputLayout,
                             TextInputLayout thirdInputLayout,
                             SetelHeaderView headerView) {
        this.root = root;
        this.titleText = titleText;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.phoneInput = phoneInput;
        this.firstInputLayout = firstInputLayout;
        this.secondInputLayout = secondInputLayout;
        this.thirdInputLayout = thirdInputLayout;
        this.headerView = headerView;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    public static PhoneFormBinding bind(View view) {
        // viewId keeps the id being searched, so the exception below can name it.
        int viewId = R.id.button_edit_text_button;
        // The first lookup: when the root has no child with this id, viewId is still
        // R.id.button_edit_text_button and the message names it.
        TextView titleText = ViewBindings.findChildViewById(view, R.id.button_edit_text_button);
        if (titleText != null) {
            viewId = R.id.city_input;
            AutoCompleteTextView firstInput = ViewBindings.findChildViewById(view, R.id.city_input);
            if (firstInput != null) {
                viewId = R.id.cvv;
                AutoCompleteTextView secondInput = ViewBindings.findChildViewById(view, R.id.cvv);
                if (secondInput != null) {
                    viewId = R.id.phone_form_phone_input;
                    PhoneEditText phoneInput = ViewBindings.findChildViewById(view, R.id.phone_form_phone_input);
                    if (phoneInput != null) {
                        viewId = R.id.phone_form_first_input_layout;
                        TextInputLayout firstInputLayout = ViewBindings.findChildViewById(view, R.id.phone_form_first_input_layout);
                        if (firstInputLayout != null) {
                            viewId = R.id.cvv_layout;
                            TextInputLayout secondInputLayout = ViewBindings.findChildViewById(view, R.id.cvv_layout);
                            if (secondInputLayout != null) {
                                viewId = R.id.phone_form_third_input_layout;
                                TextInputLayout thirdInputLayout = ViewBindings.findChildViewById(view, R.id.phone_form_third_input_layout);
                                if (thirdInputLayout != null) {
                                    viewId = R.id.header;
                                    SetelHeaderView headerView = ViewBindings.findChildViewById(view, R.id.header);
                                    if (headerView != null) {
                                        // The CoordinatorLayout cast comes after all eight
                                        // lookups, so a root of another type fails with
                                        // ClassCastException only when every child was found.
                                        return new PhoneFormBinding((CoordinatorLayout) view, titleText, firstInput, secondInput, phoneInput, firstInputLayout, secondInputLayout, thirdInputLayout, headerView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }
}
