/*
 * Gives typed access to a LinearLayout holding a ButtonComponent and a TextView, resolved once
 * from an existing view. bind looks up both children by ID and stops with a NullPointerException
 * naming the first ID it cannot find. Otherwise it builds the binding through the private
 * constructor, so the fields are never null once an instance exists.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ButtonTextBinding2 implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final ButtonComponent actionButton;

    @NonNull
    public final TextView messageText;

    private ButtonTextBinding2(
            @NonNull final LinearLayout rootLayout,
            @NonNull final ButtonComponent actionButton,
            @NonNull final TextView messageText
    ) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.messageText = messageText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ButtonTextBinding2 bind(@NonNull View view) {
        ButtonComponent actionButton = (ButtonComponent) ViewBindings.findChildViewById(view, R.id.button_text2_action_button);
        if (actionButton == null) {
            int viewId = R.id.button_text2_action_button;
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
        }

        TextView messageText = (TextView) ViewBindings.findChildViewById(view, R.id.button_text2_message_text);
        if (messageText == null) {
            int viewId = R.id.button_text2_message_text;
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
        }

        // The root is cast last, so a root that is not a LinearLayout shows up as a
        // ClassCastException rather than a missing-view error, and only when both children were
        // found.
        return new ButtonTextBinding2((LinearLayout) view, actionButton, messageText);
    }
}
