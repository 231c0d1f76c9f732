/*
 * Binds a LinearLayout holding two ButtonComponent views and a message TextView. bind looks them
 * up in order and builds the holder only when all three exist; otherwise it throws, naming the
 * first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;

public final class TwoButtonsBinding implements ViewBinding {
    public final ButtonComponent firstButton;
    public final TextView message;
    private final LinearLayout root;
    public final ButtonComponent secondButton;

    /**
     * Parameter order follows the lookups: first button, second button, then message.
     */
    private TwoButtonsBinding(LinearLayout root, ButtonComponent firstButton, ButtonComponent secondButton, TextView message) {
        this.root = root;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.message = message;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.root;
    }

    public static TwoButtonsBinding bind(View view) {
        // viewId follows each lookup so the exception names the first missing child.
        int viewId = R.id.two_buttons_first_button;
        // buttonComponent and buttonComponent2 are the locals that become firstButton and
        // secondButton, in that order.
        ButtonComponent buttonComponent = (ButtonComponent) ViewBindings.findChildViewById(view, R.id.two_buttons_first_button);
        if (buttonComponent != null) {
            viewId = R.id.two_buttons_second_button;
            ButtonComponent buttonComponent2 = (ButtonComponent) ViewBindings.findChildViewById(view, R.id.two_buttons_second_button);
            if (buttonComponent2 != null) {
                viewId = R.id.title_view;
                // The message is found by R.id.title_view.
                TextView message = (TextView) ViewBindings.findChildViewById(view, R.id.title_view);
                if (message != null) {
                    // The root must be a LinearLayout or this cast throws ClassCastException.
                    return new TwoButtonsBinding((LinearLayout) view, buttonComponent, buttonComponent2, message);
                }
            }
        }
        // If both buttons are found but the message is not, viewId is R.id.title_view when the
        // exception is built.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }
}
