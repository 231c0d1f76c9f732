/*
 * Binds two button components and a text view under a linear-layout root, with bind as the only
 * way to create the binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TwoButtonBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ButtonComponent buttonFirst;
    public final ButtonComponent buttonSecond;
    public final TextView textView;

    private TwoButtonBinding(LinearLayout rootView, ButtonComponent buttonFirst,
                           ButtonComponent buttonSecond, TextView textView) {
        this.rootView = rootView;
        this.buttonFirst = buttonFirst;
        this.buttonSecond = buttonSecond;
        this.textView = textView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Searches shadow_card_button, button_text2_action_button and name_text in that order. The id
     * of the first one not found is turned into its resource name for the NullPointerException
     * message.
     */
    public static TwoButtonBinding bind(View rootView) {
        int id = R.id.shadow_card_button;
        // Both buttons are cast to the same component type, so swapping the two ids would still
        // compile while reversing buttonFirst and buttonSecond.
        ButtonComponent buttonFirst = (ButtonComponent) ViewBindings.findChildViewById(rootView, id);
        if (buttonFirst != null) {
            id = R.id.button_text2_action_button;
            ButtonComponent buttonSecond = (ButtonComponent) ViewBindings.findChildViewById(rootView, id);
            if (buttonSecond != null) {
                id = R.id.name_text;
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (textView != null) {
                    // The root cast happens last, after all three children are found.
                    return new TwoButtonBinding((LinearLayout) rootView, buttonFirst, buttonSecond, textView);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
