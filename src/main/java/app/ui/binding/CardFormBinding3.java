/*
 * Binds an already inflated card entry form. bind looks up eleven child views by resource id, one
 * after another. Only when every one is found does it pass them, with the root FrameLayout, to the
 * private constructor. The result holds public final fields that give typed access to the inputs,
 * their layouts, the header, the notification view and the submit button, and getRoot returns the
 * root itself. A missing child ends binding with a NullPointerException instead of a partly filled
 * object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.google.android.material.textfield.TextInputEditText;
import com.alsaria.zap.ui.view.ButtonComponent;
import com.alsaria.zap.ui.view.CardExpiryEditText;
import com.alsaria.zap.ui.view.CreditCardEditText;
import com.alsaria.zap.ui.view.NotificationComponentView;
import com.alsaria.zap.ui.view.SetelHeaderView;
import com.alsaria.zap.ui.view.SetelTextInputLayout;

/**
 * Instances come only from bind, since the constructor is private, and every field is final, so a
 * binding stays tied to the one view tree it was made from.
 */
public final class CardFormBinding3 implements ViewBinding {
    /**
     * Field declaration order differs from the constructor's parameter order; only the assignments
     * in the constructor decide which found view lands in which field.
     */
    public final TextInputEditText cardName;
    public final CreditCardEditText cardNumber;
    public final SetelHeaderView header;
    public final TextInputEditText cvv;
    public final SetelTextInputLayout cvvLayout;
    public final SetelTextInputLayout expiryLayout;
    public final CardExpiryEditText expiry;
    public final SetelTextInputLayout nameLayout;
    public final NotificationComponentView notification;
    public final SetelTextInputLayout numberLayout;
    private final FrameLayout root;
    public final ButtonComponent submitButton;

    /**
     * Parameters come in the same order as the lookups in bind, so a new child needs a parameter
     * here, an assignment, and a matching argument in the return inside bind.
     */
    private CardFormBinding3(FrameLayout root, ButtonComponent submitButton, CreditCardEditText cardNumber, TextInputEditText cardName, CardExpiryEditText expiry, TextInputEditText cvv, NotificationComponentView notification, SetelTextInputLayout numberLayout, SetelTextInputLayout nameLayout, SetelTextInputLayout expiryLayout, SetelTextInputLayout cvvLayout, SetelHeaderView header) {
        this.root = root;
        this.submitButton = submitButton;
        this.cardNumber = cardNumber;
        this.cardName = cardName;
        this.expiry = expiry;
        this.cvv = cvv;
        this.notification = notification;
        this.numberLayout = numberLayout;
        this.nameLayout = nameLayout;
        this.expiryLayout = expiryLayout;
        this.cvvLayout = cvvLayout;
        this.header = header;
    }

    /**
     * Overrides with the narrower FrameLayout return type, which Java's covariant returns allow,
     * so callers get the root without casting.
     */
    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.root;
    }

    public static CardFormBinding3 bind(View view) {
        // Lookups run in a fixed order with viewId tracking the current id. The first absent view stops
        // binding and is named in the exception.
        int viewId = R.id.card_form3_submit_button;
        // findChildViewById returns null when no child carries the id, and casting null succeeds,
        // so the null check below detects absence; a child with this id but of another class
        // throws ClassCastException here instead.
        ButtonComponent submitButton = (ButtonComponent) ViewBindings.findChildViewById(view, R.id.card_form3_submit_button);
        if (submitButton != null) {
            viewId = R.id.card_number;
            CreditCardEditText cardNumber = (CreditCardEditText) ViewBindings.findChildViewById(view, R.id.card_number);
            if (cardNumber != null) {
                viewId = R.id.card_name;
                TextInputEditText cardName = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.card_name);
                if (cardName != null) {
                    viewId = R.id.expiry;
                    CardExpiryEditText expiry = (CardExpiryEditText) ViewBindings.findChildViewById(view, R.id.expiry);
                    if (expiry != null) {
                        viewId = R.id.cvv;
                        TextInputEditText cvv = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.cvv);
                        if (cvv != null) {
                            viewId = R.id.notification;
                            NotificationComponentView notification = (NotificationComponentView) ViewBindings.findChildViewById(view, R.id.notification);
                            if (notification != null) {
                                viewId = R.id.number_layout;
                                SetelTextInputLayout numberLayout = (SetelTextInputLayout) ViewBindings.findChildViewById(view, R.id.number_layout);
                                if (numberLayout != null) {
                                    viewId = R.id.name_layout;
                                    SetelTextInputLayout nameLayout = (SetelTextInputLayout) ViewBindings.findChildViewById(view, R.id.name_layout);
                                    if (nameLayout != null) {
                                        viewId = R.id.expiry_layout;
                                        SetelTextInputLayout expiryLayout = (SetelTextInputLayout) ViewBindings.findChildViewById(view, R.id.expiry_layout);
                                        if (expiryLayout != null) {
                                            viewId = R.id.cvv_layout;
                                            SetelTextInputLayout cvvLayout = (SetelTextInputLayout) ViewBindings.findChildViewById(view, R.id.cvv_layout);
                                            if (cvvLayout != null) {
                                                viewId = R.id.header;
                                                SetelHeaderView header = (SetelHeaderView) ViewBindings.findChildViewById(view, R.id.header);
                                                if (header != null) {
                                                    // Reached only when all eleven lookups returned
                                                    // non-null; the root is cast to FrameLayout, so
                                                    // binding a view of any other type throws
                                                    // ClassCastException here even after every child was
                                                    // found.
                                                    return new CardFormBinding3((FrameLayout) view, submitButton, cardNumber, cardName, expiry, cvv, notification, numberLayout, nameLayout, expiryLayout, cvvLayout, header);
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
        // Every failed branch falls through to here with viewId still holding the id whose lookup
        // returned null; for example, if cardName is absent, viewId is R.id.card_name and the
        // message carries that id's full resource name from getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }
}
