/*
 * Binds a card-payment form whose root is a FrameLayout. bind walks twelve required child views:
 * the submit button, the card number, name and expiry inputs, brand and help icons, a notification
 * view, error text, three text-input layouts and a header. It returns them as public final fields.
 * Lookups run in a fixed order from the submit button to the header and stop at the first one
 * missing. Callers must pass a root that has already been inflated.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;
import com.alsaria.zap.ui.view.CardExpiryEditText;
import com.alsaria.zap.ui.view.CreditCardEditText;
import com.alsaria.zap.ui.view.NotificationComponentView;
import com.alsaria.zap.ui.view.SetelHeaderView;
import com.alsaria.zap.ui.view.SetelTextInputLayout;

public final class CardPaymentFormBinding implements ViewBinding {
    /**
     * Root passed to bind, cast to FrameLayout and returned unchanged by getRoot.
     */
    private final FrameLayout rootView;

    public final SetelHeaderView headerView;

    public final CreditCardEditText cardNumberInput;

    public final SetelTextInputLayout cardNumberLayout;

    public final CardExpiryEditText expiryInput;

    public final SetelTextInputLayout expiryLayout;

    public final TextInputEditText nameInput;

    public final SetelTextInputLayout cvvLayout;

    public final ImageView helpIcon;

    public final ImageView brandIcon;

    public final ButtonComponent submitButton;

    public final TextView errorText;

    public final NotificationComponentView notificationView;

    /**
     * Parameter order follows the lookup order in bind, not the field order above. Any change to
     * either must keep the constructor call at the end of bind in step, because several parameters
     * share a type and a swap would still compile.
     */
    private CardPaymentFormBinding(FrameLayout rootView, ButtonComponent submitButton,
            CreditCardEditText cardNumberInput, TextInputEditText nameInput, CardExpiryEditText expiryInput,
            ImageView brandIcon, ImageView helpIcon, NotificationComponentView notificationView, TextView errorText,
            SetelTextInputLayout cardNumberLayout, SetelTextInputLayout expiryLayout, SetelTextInputLayout cvvLayout,
            SetelHeaderView headerView) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.cardNumberInput = cardNumberInput;
        this.nameInput = nameInput;
        this.expiryInput = expiryInput;
        this.brandIcon = brandIcon;
        this.helpIcon = helpIcon;
        this.notificationView = notificationView;
        this.errorText = errorText;
        this.cardNumberLayout = cardNumberLayout;
        this.expiryLayout = expiryLayout;
        this.cvvLayout = cvvLayout;
        this.headerView = headerView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static CardPaymentFormBinding bind(View rootView) {
        int id;
        // The nested checks plus the break implement a stop-at-first-failure chain. Suppose both
        // the card number input and the error text are absent: id is R.id.cardNumberInput when its
        // check fails. The remaining ifs are skipped, control reaches the break, and only that
        // first id ends up in the exception.
        missingId: {
            id = R.id.submit_button;
            // findChildViewById is generic and the result is cast to the declared type. A view
            // with the right id but the wrong class therefore throws ClassCastException here
            // rather than the missing-view error.
            ButtonComponent submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton != null) {
                id = R.id.cardNumberInput;
                CreditCardEditText cardNumberInput = ViewBindings.findChildViewById(rootView, id);
                if (cardNumberInput != null) {
                    id = R.id.nameInput;
                    TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
                    if (nameInput != null) {
                        id = R.id.expiryInput;
                        CardExpiryEditText expiryInput = ViewBindings.findChildViewById(rootView, id);
                        if (expiryInput != null) {
                            id = R.id.brand_icon;
                            ImageView brandIcon = ViewBindings.findChildViewById(rootView, id);
                            if (brandIcon != null) {
                                id = R.id.help_icon;
                                ImageView helpIcon = ViewBindings.findChildViewById(rootView, id);
                                if (helpIcon != null) {
                                    id = R.id.notification_view;
                                    NotificationComponentView notificationView = ViewBindings.findChildViewById(rootView, id);
                                    if (notificationView != null) {
                                        id = R.id.error_text;
                                        TextView errorText = ViewBindings.findChildViewById(rootView, id);
                                        if (errorText != null) {
                                            id = R.id.cardNumberLayout;
                                            SetelTextInputLayout cardNumberLayout = ViewBindings.findChildViewById(rootView, id);
                                            if (cardNumberLayout != null) {
                                                id = R.id.expiryLayout;
                                                SetelTextInputLayout expiryLayout = ViewBindings.findChildViewById(rootView, id);
                                                if (expiryLayout != null) {
                                                    id = R.id.cvvLayout;
                                                    SetelTextInputLayout cvvLayout = ViewBindings.findChildViewById(rootView, id);
                                                    if (cvvLayout != null) {
                                                        // The header view is looked up under R.id.card_view,
                                                        // so the layout must give the header that id for
                                                        // binding to succeed.
                                                        id = R.id.card_view;
                                                        SetelHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
                                                        if (headerView != null) {
                                                            // Reached only when all twelve lookups returned
                                                            // non-null. The root cast throws ClassCastException
                                                            // if the layout's root is not a FrameLayout.
                                                            return new CardPaymentFormBinding((FrameLayout) rootView, submitButton, cardNumberInput, nameInput, expiryInput, brandIcon, helpIcon, notificationView, errorText, cardNumberLayout, expiryLayout, cvvLayout, headerView);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Converts the failing numeric id into its resource name so the message points at the
        // layout entry; an unknown id makes getResourceName throw Resources.NotFoundException
        // instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing with an exception instead of returning null means callers never receive a partly
        // filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
