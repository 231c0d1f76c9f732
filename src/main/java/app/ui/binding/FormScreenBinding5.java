package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;
import com.alsaria.zap.ui.view.NotificationComponentView;
import com.alsaria.zap.ui.view.SetelTextInputLayout;

/**
 * Holds typed references to the form screen's child views, looked up once in bind() so callers
 * avoid repeated findViewById calls. Every field is non-null after construction because bind()
 * throws before constructing if any view is absent.
 */
public final class FormScreenBinding5 implements ViewBinding {
    /**
     * The layout's top-level view, returned by getRoot(); bind() casts the passed view to
     * CoordinatorLayout, so a layout with a different root type fails with ClassCastException.
     */
    private final CoordinatorLayout rootView;

    public final ButtonComponent submitButton;
    public final TextView titleText;
    public final TextInputEditText emailInput;
    public final TextInputEditText passwordInput;
    public final TextInputEditText confirmPasswordInput;
    public final TextInputEditText nameInput;
    public final LinearLayout leftContainer;
    public final LinearLayout rightContainer;
    public final NotificationComponentView noticeView;
    public final TextView subtitleText;
    public final TextView footerText;
    public final SetelTextInputLayout emailLayout;
    public final SetelTextInputLayout passwordLayout;
    public final SetelTextInputLayout confirmPasswordLayout;
    public final MaterialToolbar toolbar;
    public final View separatorTop;
    public final View separatorMiddle;
    public final View separatorBottom;
    public final View separatorEnd;

    /**
     * Private so that instances come only from bind(), which guarantees every argument was found.
     */
    private FormScreenBinding5(
        @NonNull CoordinatorLayout rootView,
        @NonNull ButtonComponent submitButton,
        @NonNull TextView titleText,
        @NonNull TextInputEditText emailInput,
        @NonNull TextInputEditText passwordInput,
        @NonNull TextInputEditText confirmPasswordInput,
        @NonNull TextInputEditText nameInput,
        @NonNull LinearLayout leftContainer,
        @NonNull LinearLayout rightContainer,
        @NonNull NotificationComponentView noticeView,
        @NonNull TextView subtitleText,
        @NonNull TextView footerText,
        @NonNull SetelTextInputLayout emailLayout,
        @NonNull SetelTextInputLayout passwordLayout,
        @NonNull SetelTextInputLayout confirmPasswordLayout,
        @NonNull MaterialToolbar toolbar,
        @NonNull View separatorTop,
        @NonNull View separatorMiddle,
        @NonNull View separatorBottom,
        @NonNull View separatorEnd
    ) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.titleText = titleText;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.confirmPasswordInput = confirmPasswordInput;
        this.nameInput = nameInput;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.noticeView = noticeView;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.emailLayout = emailLayout;
        this.passwordLayout = passwordLayout;
        this.confirmPasswordLayout = confirmPasswordLayout;
        this.toolbar = toolbar;
        this.separatorTop = separatorTop;
        this.separatorMiddle = separatorMiddle;
        this.separatorBottom = separatorBottom;
        this.separatorEnd = separatorEnd;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Resolves each required child by ID under rootView and fails fast on the first one missing,
     * so a partial binding is never returned. The lookups run in field order, which only affects
     * which missing ID is reported first.
     */
    @NonNull
    public static FormScreenBinding5 bind(@NonNull View rootView) {
        // Reused for each lookup; it holds the ID currently being resolved.
        int id;
        id = R.id.submit_button;
        // The result is assigned without a cast check, so an ID that points at a view of another
        // type fails here with ClassCastException rather than through missingId.
        ButtonComponent submitButton = ViewBindings.findChildViewById(rootView, id);
        if (submitButton == null) {
            throw missingId(rootView, R.id.submit_button);
        }

        id = R.id.title_text;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            throw missingId(rootView, R.id.title_text);
        }

        id = R.id.email_input;
        TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
        if (emailInput == null) {
            throw missingId(rootView, R.id.email_input);
        }

        id = R.id.password_input;
        TextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
        if (passwordInput == null) {
            throw missingId(rootView, R.id.password_input);
        }

        id = R.id.confirm_password_input;
        TextInputEditText confirmPasswordInput = ViewBindings.findChildViewById(rootView, id);
        if (confirmPasswordInput == null) {
            throw missingId(rootView, R.id.confirm_password_input);
        }

        id = R.id.name_input;
        TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
        if (nameInput == null) {
            throw missingId(rootView, R.id.name_input);
        }

        id = R.id.left_container;
        LinearLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
        if (leftContainer == null) {
            throw missingId(rootView, R.id.left_container);
        }

        id = R.id.right_container;
        LinearLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
        if (rightContainer == null) {
            throw missingId(rootView, R.id.right_container);
        }

        id = R.id.notice_view;
        NotificationComponentView noticeView = ViewBindings.findChildViewById(rootView, id);
        if (noticeView == null) {
            throw missingId(rootView, R.id.notice_view);
        }

        id = R.id.subtitle_text;
        TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
        if (subtitleText == null) {
            throw missingId(rootView, R.id.subtitle_text);
        }

        id = R.id.footer_text;
        TextView footerText = ViewBindings.findChildViewById(rootView, id);
        if (footerText == null) {
            throw missingId(rootView, R.id.footer_text);
        }

        id = R.id.email_layout;
        SetelTextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
        if (emailLayout == null) {
            throw missingId(rootView, R.id.email_layout);
        }

        id = R.id.password_layout;
        SetelTextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
        if (passwordLayout == null) {
            throw missingId(rootView, R.id.password_layout);
        }

        id = R.id.confirm_password_layout;
        SetelTextInputLayout confirmPasswordLayout = ViewBindings.findChildViewById(rootView, id);
        if (confirmPasswordLayout == null) {
            throw missingId(rootView, R.id.confirm_password_layout);
        }

        // The toolbar ID is shared with the other screens' layouts; lookup is scoped to this
        // rootView, so the same ID elsewhere does not interfere.
        id = R.id.toolbar;
        MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            throw missingId(rootView, R.id.toolbar);
        }

        id = R.id.separator_top;
        View separatorTop = ViewBindings.findChildViewById(rootView, id);
        if (separatorTop == null) {
            throw missingId(rootView, R.id.separator_top);
        }

        id = R.id.separator_middle;
        View separatorMiddle = ViewBindings.findChildViewById(rootView, id);
        if (separatorMiddle == null) {
            throw missingId(rootView, R.id.separator_middle);
        }

        id = R.id.separator_bottom;
        View separatorBottom = ViewBindings.findChildViewById(rootView, id);
        if (separatorBottom == null) {
            throw missingId(rootView, R.id.separator_bottom);
        }

        id = R.id.separator_end;
        View separatorEnd = ViewBindings.findChildViewById(rootView, id);
        if (separatorEnd == null) {
            throw missingId(rootView, R.id.separator_end);
        }

        // The cast comes last, after all children were found, so a missing child is reported in
        // preference to a wrong root type.
        return new FormScreenBinding5(
            (CoordinatorLayout) rootView, submitButton, titleText, emailInput, passwordInput, confirmPasswordInput,
            nameInput, leftContainer, rightContainer, noticeView, subtitleText, footerText,
            emailLayout, passwordLayout, confirmPasswordLayout, toolbar, separatorTop,
            separatorMiddle, separatorBottom, separatorEnd);
    }

    // Builds the error for a required child view that the layout lacks.
    private static NullPointerException missingId(View rootView, int id) {
        // getResourceName throws Resources.NotFoundException if the ID is unknown to these
        // resources, which would replace the intended message.
        String resourceName = rootView.getResources().getResourceName(id);
        // NullPointerException is used so callers see the same exception type as a null view would
        // give, with the resource name added for diagnosis.
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
