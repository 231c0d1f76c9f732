/*
 * Binds the single_text layout, a ConstraintLayout with one required message text view, and can
 * inflate it first. inflate creates the view with the parent's layout params, adds it to parent
 * only when attachToParent is true, then returns bind's result. bind throws a NullPointerException
 * naming message_text if that child is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsaria.zap.R;

public final class SingleTextBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final TextView messageText;

    private SingleTextBinding(ConstraintLayout root, TextView messageText) {
        this.root = root;
        this.messageText = messageText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static SingleTextBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.message_text;
            TextView messageText = ViewBindings.findChildViewById(rootView, R.id.message_text);
            if (messageText == null) {
                break missingId;
            }

            return new SingleTextBinding((ConstraintLayout) rootView, messageText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static SingleTextBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.single_text, parent, false);
        // The view is added before bind runs, so it stays in parent even when bind then throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
