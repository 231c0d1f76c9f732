/*
 * Binds the loading_button layout, a FrameLayout root with an action button, a progress container
 * holding a circular indicator, message text and a divider. inflate builds the layout and passes
 * the root to bind. bind requires all five children and fails on the first missing one with a
 * NullPointerException naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.alsaria.zap.R;

public final class LoadingButtonBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final Button actionButton;

    /**
     * Declared as a plain View, so any view type with the divider id satisfies the lookup.
     */
    public final View divider;

    public final TextView messageText;

    public final LinearLayout progressContainer;

    public final CircularProgressIndicator progressIndicator;

    private LoadingButtonBinding(FrameLayout rootView, Button actionButton, LinearLayout progressContainer,
            CircularProgressIndicator progressIndicator, TextView messageText, View divider) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.progressContainer = progressContainer;
        this.progressIndicator = progressIndicator;
        this.messageText = messageText;
        this.divider = divider;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static LoadingButtonBinding bind(View rootView) {
        int id;
        missingId: {
            // Checks run button, progress container, indicator, message, divider; id tracks the
            // current check so the error names the first view not found.
            id = R.id.action_button;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton != null) {
                id = R.id.progress_container;
                LinearLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
                if (progressContainer != null) {
                    id = R.id.progress_indicator;
                    // The indicator is searched from the root, not from progressContainer, so it
                    // only needs to sit somewhere below the root.
                    CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
                    if (progressIndicator != null) {
                        id = R.id.message_text;
                        TextView messageText = ViewBindings.findChildViewById(rootView, id);
                        if (messageText != null) {
                            id = R.id.divider;
                            View divider = ViewBindings.findChildViewById(rootView, id);
                            if (divider != null) {
                                // Runs only when all five lookups succeeded; a root that is not a
                                // FrameLayout throws ClassCastException here.
                                return new LoadingButtonBinding((FrameLayout) rootView, actionButton, progressContainer, progressIndicator, messageText, divider);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Builds the message from the resource name of the failing id; getResourceName throws
        // Resources.NotFoundException if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static LoadingButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so parent only supplies layout params; with attachToParent
        // true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.loading_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
