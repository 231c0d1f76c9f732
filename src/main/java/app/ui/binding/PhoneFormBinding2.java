/*
 * Holds typed references to the views of a form screen with a ConstraintLayout root. These are an
 * app bar and toolbar, four section views, three button components, an email field and a phone
 * field with their input layouts, a guideline, nested layouts, a scroll view and several labels.
 * bind is the only way to build an instance. It searches beneath an already inflated root for each
 * ID in a fixed order, stops at the first one not found, and throws an exception carrying that
 * resource name. Once bind returns, every public field is final and non-null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.alsaria.zap.ui.view.ButtonComponent;
import com.alsaria.zap.ui.view.PhoneEditText;
import com.alsaria.zap.ui.view.TextInputLayout;

/**
 * Every field is set once in the constructor, so the binding keeps pointing at the views that were
 * found when bind ran.
 */
@SuppressWarnings({
    "unused",
    "RedundantSuppression"
})
public final class PhoneFormBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final AppBarLayout appBar;

    // The four section fields are typed as plain View, so a view of any class with their IDs is
    // accepted.
    @NonNull
    public final View sectionOne;

    @NonNull
    public final View sectionTwo;

    @NonNull
    public final View sectionThree;

    @NonNull
    public final View sectionFour;

    // Filled from the view with the calendar_screen_icon_start ID.
    @NonNull
    public final ButtonComponent continueButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final com.alsaria.zap.ui.view.ButtonComponent buttonOne;

    @NonNull
    public final com.alsaria.zap.ui.view.ButtonComponent buttonTwo;

    @NonNull
    public final TextInputEditText emailInput;

    // A PhoneEditText found under the password_field ID; phoneLayout likewise comes from the
    // password_layout ID.
    @NonNull
    public final PhoneEditText phoneInput;

    // Filled from the view with the guideline19 ID.
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ConstraintLayout contentLayout;

    // Filled from the input_row ID; scrollView comes from the voucher_selection_scroll_view ID.
    @NonNull
    public final ConstraintLayout formLayout;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final TextView labelFour;

    // Filled from phone_entry_subtitle_text. The other five labels use IDs with the
    // phone_form2_label prefix.
    @NonNull
    public final TextView labelFive;

    @NonNull
    public final TextView labelSix;

    // Both input layouts use the TextInputLayout from the app's ui.view package, as the imports
    // show, not the Material class of the same simple name; emailInput, by contrast, is Material's
    // TextInputEditText.
    @NonNull
    public final com.alsaria.zap.ui.view.TextInputLayout emailLayout;

    @NonNull
    public final com.alsaria.zap.ui.view.TextInputLayout phoneLayout;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    // Private so that instances exist only after bind has confirmed every view; the arguments are
    // stored unchanged.
    private PhoneFormBinding2(@NonNull ConstraintLayout root, @NonNull AppBarLayout appBar,
                                @NonNull View sectionOne, @NonNull View sectionTwo,
                                @NonNull View sectionThree, @NonNull View sectionFour,
                                @NonNull ButtonComponent continueButton, @NonNull TextView titleText,
                                @NonNull ButtonComponent buttonOne,
                                @NonNull ButtonComponent buttonTwo,
                                @NonNull TextInputEditText emailInput,
                                @NonNull PhoneEditText phoneInput, @NonNull Guideline guideline,
                                @NonNull ConstraintLayout contentLayout,
                                @NonNull ConstraintLayout formLayout, @NonNull NestedScrollView scrollView,
                                @NonNull TextView labelOne, @NonNull TextView labelTwo,
                                @NonNull TextView labelThree, @NonNull TextView labelFour,
                                @NonNull TextView labelFive, @NonNull TextView labelSix,
                                @NonNull TextInputLayout emailLayout,
                                @NonNull TextInputLayout phoneLayout,
                                @NonNull MaterialToolbar toolbar) {
        this.root = root;
        this.appBar = appBar;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.sectionThree = sectionThree;
        this.sectionFour = sectionFour;
        this.continueButton = continueButton;
        this.titleText = titleText;
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.guideline = guideline;
        this.contentLayout = contentLayout;
        this.formLayout = formLayout;
        this.scrollView = scrollView;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.emailLayout = emailLayout;
        this.phoneLayout = phoneLayout;
        this.toolbar = toolbar;
    }

    // Returns the same ConstraintLayout that was passed to bind.
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    // Searches in field order, starting with the app bar and ending with the toolbar, and assigns
    // id before each lookup so the throw below reports the first missing view. Example: if the
    // root holds everything except button_two, the eight lookups before it succeed, id ends on the
    // button_two ID, and the email, phone and later lookups never run. rootView must be a
    // ConstraintLayout, and this is checked only by the cast at the final return.
    @NonNull
    public static PhoneFormBinding2 bind(@NonNull View rootView) {
        // Kept outside the labeled block so the failure path after it can read the last ID tried.
        int id;
        missingId: {
            id = R.id.phone_form2_app_bar;
            // findChildViewById returns null when no child of rootView carries the ID, or when
            // rootView is not a ViewGroup, in which case this first lookup already fails. With
            // duplicate IDs the first match in child order wins.
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, R.id.phone_form2_app_bar);
            if (appBar == null) {
                break missingId;
            }
            id = R.id.section_one;
            View sectionOne = ViewBindings.findChildViewById(rootView, R.id.section_one);
            if (sectionOne == null) {
                break missingId;
            }
            id = R.id.section_two;
            View sectionTwo = ViewBindings.findChildViewById(rootView, R.id.section_two);
            if (sectionTwo == null) {
                break missingId;
            }
            id = R.id.section_three;
            View sectionThree = ViewBindings.findChildViewById(rootView, R.id.section_three);
            if (sectionThree == null) {
                break missingId;
            }
            id = R.id.phone_form2_section_four;
            View sectionFour = ViewBindings.findChildViewById(rootView, R.id.phone_form2_section_four);
            if (sectionFour == null) {
                break missingId;
            }
            id = R.id.calendar_screen_icon_start;
            // The generic result is cast to ButtonComponent on assignment, so a view of a
            // different class under this ID throws ClassCastException rather than reaching the
            // null check.
            ButtonComponent continueButton = ViewBindings.findChildViewById(rootView, R.id.calendar_screen_icon_start);
            if (continueButton == null) {
                break missingId;
            }
            id = R.id.button_text3_title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, R.id.button_text3_title_text);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.button_one;
            ButtonComponent buttonOne = ViewBindings.findChildViewById(rootView, R.id.button_one);
            if (buttonOne == null) {
                break missingId;
            }
            id = R.id.button_two;
            ButtonComponent buttonTwo = ViewBindings.findChildViewById(rootView, R.id.button_two);
            if (buttonTwo == null) {
                break missingId;
            }
            id = R.id.phone_form2_email_input;
            TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, R.id.phone_form2_email_input);
            if (emailInput == null) {
                break missingId;
            }
            id = R.id.password_field;
            PhoneEditText phoneInput = ViewBindings.findChildViewById(rootView, R.id.password_field);
            if (phoneInput == null) {
                break missingId;
            }
            id = R.id.guideline19;
            // A Guideline is a View, so it is found the same way as the visible widgets and is
            // just as required.
            Guideline guideline = ViewBindings.findChildViewById(rootView, R.id.guideline19);
            if (guideline == null) {
                break missingId;
            }
            id = R.id.phone_form2_content_layout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, R.id.phone_form2_content_layout);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.input_row;
            ConstraintLayout formLayout = ViewBindings.findChildViewById(rootView, R.id.input_row);
            if (formLayout == null) {
                break missingId;
            }
            id = R.id.voucher_selection_scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, R.id.voucher_selection_scroll_view);
            if (scrollView == null) {
                break missingId;
            }
            id = R.id.phone_form2_label_one;
            TextView labelOne = ViewBindings.findChildViewById(rootView, R.id.phone_form2_label_one);
            if (labelOne == null) {
                break missingId;
            }
            id = R.id.phone_form2_label_two;
            TextView labelTwo = ViewBindings.findChildViewById(rootView, R.id.phone_form2_label_two);
            if (labelTwo == null) {
                break missingId;
            }
            id = R.id.phone_form2_label_three;
            TextView labelThree = ViewBindings.findChildViewById(rootView, R.id.phone_form2_label_three);
            if (labelThree == null) {
                break missingId;
            }
            id = R.id.phone_form2_label_four;
            TextView labelFour = ViewBindings.findChildViewById(rootView, R.id.phone_form2_label_four);
            if (labelFour == null) {
                break missingId;
            }
            id = R.id.phone_entry_subtitle_text;
            TextView labelFive = ViewBindings.findChildViewById(rootView, R.id.phone_entry_subtitle_text);
            if (labelFive == null) {
                break missingId;
            }
            id = R.id.phone_form2_label_six;
            TextView labelSix = ViewBindings.findChildViewById(rootView, R.id.phone_form2_label_six);
            if (labelSix == null) {
                break missingId;
            }
            id = R.id.email_layout;
            TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, R.id.email_layout);
            if (emailLayout == null) {
                break missingId;
            }
            id = R.id.password_layout;
            TextInputLayout phoneLayout = ViewBindings.findChildViewById(rootView, R.id.password_layout);
            if (phoneLayout == null) {
                break missingId;
            }
            id = R.id.toolbar;
            // The same toolbar ID is used by CollapsingDetailBinding2; each search is limited to
            // the root passed in, so the two screens do not pick up each other's toolbar.
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }
            // Reached only when all lookups succeeded.
            return new PhoneFormBinding2((ConstraintLayout) rootView, appBar, sectionOne, sectionTwo, sectionThree, sectionFour, continueButton, titleText, buttonOne, buttonTwo, emailInput, phoneInput, guideline, contentLayout, formLayout, scrollView, labelOne, labelTwo, labelThree, labelFour, labelFive, labelSix, emailLayout, phoneLayout, toolbar);
        }
        // Reached only through a break; getResourceName converts the integer ID into its resource
        // name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
