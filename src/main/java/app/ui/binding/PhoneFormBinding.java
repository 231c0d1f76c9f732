package app.ui.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.ui.view.PhoneEditText;
import com.alsaria.zap.ui.view.SetelHeaderView;
import com.alsaria.zap.ui.view.TextInputLayout;

/**
 * Binds a phone entry form: a title, two auto-complete inputs, a phone field, three input layouts
 * and a header. The root is a CoordinatorLayout, and every child is required.
 */
public final class PhoneFormBinding implements ViewBinding {

    private final CoordinatorLayout root;

    public final TextView titleText;
    public final AutoCompleteTextView firstInput;
    public final AutoCompleteTextView secondInput;
    public final PhoneEditText phoneInput;
    public final TextInputLayout firstInputLayout;
    public final TextInputLayout secondInputLayout;
    public final TextInputLayout thirdInputLayout;
    public final SetelHeaderView headerView;

    /**
     * Parameter order must match the positional call in bind. The three input layouts are passed
     * in ascending id order, not paired with the inputs.
     */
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

    /**
     * Each lookup runs only after the previous one succeeded. A missing view therefore stops the
     * process before any later view is looked up.
     */
    public static PhoneFormBinding bind(View view) {
        // i keeps the id being searched, so the exception below can name it.
        int i = 2131362355;
        TextView textView = ViewBindings.findChildViewById(view, 2131362355);
        if (textView != null) {
            i = 2131362974;
            AutoCompleteTextView autoCompleteTextView = ViewBindings.findChildViewById(view, 2131362974);
            if (autoCompleteTextView != null) {
                i = 2131362977;
                AutoCompleteTextView autoCompleteTextView2 = ViewBindings.findChildViewById(view, 2131362977);
                if (autoCompleteTextView2 != null) {
                    i = 2131362992;
                    // The phone field has to be found as a PhoneEditText. A view of a different
                    // class under this id would fail the cast rather than return null.
                    PhoneEditText phoneEditText = ViewBindings.findChildViewById(view, 2131362992);
                    if (phoneEditText != null) {
                        i = 2131366303;
                        TextInputLayout textInputLayout = ViewBindings.findChildViewById(view, 2131366303);
                        if (textInputLayout != null) {
                            i = 2131366305;
                            TextInputLayout textInputLayout2 = ViewBindings.findChildViewById(view, 2131366305);
                            if (textInputLayout2 != null) {
                                i = 2131366318;
                                TextInputLayout textInputLayout3 = ViewBindings.findChildViewById(view, 2131366318);
                                if (textInputLayout3 != null) {
                                    i = 2131366500;
                                    SetelHeaderView headerView = ViewBindings.findChildViewById(view, 2131366500);
                                    if (headerView != null) {
                                        return new PhoneFormBinding((CoordinatorLayout) view, textView, autoCompleteTextView, autoCompleteTextView2, phoneEditText, textInputLayout, textInputLayout2, textInputLayout3, headerView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. The message gives the resource name of that
        // id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
