/*
 * Binds the message layout, a LinearLayout holding one text view. Both inflate overloads end in
 * bind, which returns a binding when message_message_text is found and throws naming that ID
 * otherwise.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsaria.zap.R;

public final class MessageBinding implements ViewBinding {
    public final TextView messageText;
    private final LinearLayout rootView;

    private MessageBinding(LinearLayout rootView, TextView messageText) {
        this.rootView = rootView;
        this.messageText = messageText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static MessageBinding inflate(LayoutInflater layoutInflater) {
        // The one-argument form creates the view with no parent and never attaches it, so the
        // caller must add getRoot to a hierarchy itself; with no parent at inflation, no parent
        // supplies layout parameters for the root.
        return inflate(layoutInflater, null, false);
    }

    /**
     * With attachToParent true, viewGroup must be non-null for addView to work.
     */
    public static MessageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.message, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static MessageBinding bind(View view) {
        TextView messageText = (TextView) ViewBindings.findChildViewById(view, R.id.message_message_text);
        if (messageText != null) {
            return new MessageBinding((LinearLayout) view, messageText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.message_message_text)));
    }
}
