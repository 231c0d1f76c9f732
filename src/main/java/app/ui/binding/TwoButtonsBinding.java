package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.ui.view.ButtonComponent;

/**
 * Binds two buttons and a message under a LinearLayout root. There is no inflate method, so the
 * caller supplies an inflated root.
 */
public final class TwoButtonsBinding implements ViewBinding {
    public final ButtonComponent firstButton;
    public final TextView message;
    private final LinearLayout root;
    public final ButtonComponent secondButton;

    private TwoButtonsBinding(LinearLayout linearLayout, ButtonComponent buttonComponent, ButtonComponent buttonComponent2, TextView textView) {
        this.root = linearLayout;
        this.firstButton = buttonComponent;
        this.secondButton = buttonComponent2;
        this.message = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.root;
    }

    public static TwoButtonsBinding bind(View view) {
        // i follows each lookup so the exception names the first missing child.
        int i = 2131362326;
        ButtonComponent buttonComponent = (ButtonComponent) ViewBindings.findChildViewById(view, 2131362326);
        if (buttonComponent != null) {
            i = 2131362376;
            ButtonComponent buttonComponent2 = (ButtonComponent) ViewBindings.findChildViewById(view, 2131362376);
            if (buttonComponent2 != null) {
                i = 2131365453;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131365453);
                if (textView != null) {
                    // firstButton and secondButton share a type, so only their order here tells
                    // them apart. view must be a LinearLayout or the cast throws.
                    return new TwoButtonsBinding((LinearLayout) view, buttonComponent, buttonComponent2, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
