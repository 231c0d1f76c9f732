/*
 * Binds a loading layout. bind finds the ProgressBar under pbLoader and the TextView under
 * tvMessage, casts the root to ConstraintLayout and stores all three. It throws a
 * NullPointerException naming the first id that is missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

public final class ProgressBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final TextView messageText;
    public final ProgressBar progressBar;

    /**
     * The progress bar comes before the message text, matching the order bind finds and passes
     * them, though the fields are declared the other way round.
     */
    private ProgressBinding(ConstraintLayout root, ProgressBar progressBar, TextView messageText) {
        this.root = root;
        this.progressBar = progressBar;
        this.messageText = messageText;
    }

    @NonNull
    public static ProgressBinding bind(@NonNull View rootView) {
        int id = R.id.pbLoader;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.pbLoader);
        if (progressBar != null) {
            id = R.id.tvMessage;
            TextView messageText = ViewBindings.findChildViewById(rootView, R.id.tvMessage);
            if (messageText != null) {
                return new ProgressBinding((ConstraintLayout) rootView, progressBar, messageText);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
