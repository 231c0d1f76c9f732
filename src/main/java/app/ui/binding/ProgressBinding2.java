/*
 * Binds a ConstraintLayout-rooted progress layout with an icon, a title, a container, a circular
 * progress indicator and a message text. bind looks up the five children in order and throws,
 * naming the first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.CircularProgressIndicator;

public final class ProgressBinding2 implements ViewBinding {

    public static ProgressBinding2 bind(View root) {
        int id = R.id.icon_start;
        ImageView iconView = ViewBindings.findChildViewById(root, R.id.icon_start);
        if (iconView != null) {
            id = R.id.button_text3_title_text;
            // button_text3_title_text is held in messageTextView but passed as the titleView
            // argument, so the titleView field is this view. DetailScreenBinding3 binds the same
            // id as a ButtonComponent.
            TextView messageTextView = ViewBindings.findChildViewById(root, R.id.button_text3_title_text);
            if (messageTextView != null) {
                id = R.id.progress_container;
                LinearLayout progressBarContainer = ViewBindings.findChildViewById(root, R.id.progress_container);
                if (progressBarContainer != null) {
                    id = R.id.progress_circular;
                    CircularProgressIndicator progressBar = ViewBindings.findChildViewById(root, R.id.progress_circular);
                    if (progressBar != null) {
                        id = R.id.value_text;
                        // value_text is held in subtitleTextView and ends up in messageView.
                        // ButtonScreenBinding and SummaryCardBinding2 bind the same id.
                        TextView subtitleTextView = ViewBindings.findChildViewById(root, R.id.value_text);
                        if (subtitleTextView != null) {
                            // Arguments follow the constructor's order: iconView, titleView,
                            // progressContainer, progressIndicator, messageView. The
                            // ConstraintLayout cast here runs only after all five lookups succeed.
                            return new ProgressBinding2((ConstraintLayout) root, iconView, messageTextView, progressBarContainer, progressBar, subtitleTextView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    private final ConstraintLayout root;

    public final ImageView iconView;

    public final TextView titleView;

    public final LinearLayout progressContainer;

    public final CircularProgressIndicator progressIndicator;

    public final TextView messageView;

    private ProgressBinding2(ConstraintLayout root, ImageView iconView, TextView titleView,
            LinearLayout progressContainer, CircularProgressIndicator progressIndicator,
            TextView messageView) {
        this.root = root;
        this.iconView = iconView;
        this.titleView = titleView;
        this.progressContainer = progressContainer;
        this.progressIndicator = progressIndicator;
        this.messageView = messageView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
