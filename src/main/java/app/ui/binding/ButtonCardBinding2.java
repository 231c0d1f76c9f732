/*
 * Binds a card layout rooted in a ConstraintLayout, turning one inflated view tree into typed
 * references for a button, a divider, two icons and two text views. A caller passes the inflated
 * root to bind. bind resolves each child by resource ID in a fixed order and either returns a
 * fully populated instance or throws on the first ID it cannot find. All references are final, so
 * an instance stays tied to that one tree.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

public final class ButtonCardBinding2 implements ViewBinding {
    /**
     * Private and exposed through getRoot; the public contentLayout field below refers to this
     * same object.
     */
    @NonNull private final ConstraintLayout rootView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final View dividerView;

    @NonNull
    public final ImageView iconLeft;

    @NonNull
    public final ImageView iconRight;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    private ButtonCardBinding2(
            @NonNull ConstraintLayout rootView,
            @NonNull Button actionButton,
            @NonNull ConstraintLayout contentLayout,
            @NonNull View dividerView,
            @NonNull ImageView iconLeft,
            @NonNull ImageView iconRight,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.dividerView = dividerView;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonCardBinding2 bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so after a break it still names the view that
        // was missing.
        int id;
        // Each failed lookup breaks out of this labeled block and lands on the exception below;
        // only a pass that completes every lookup reaches the return.
        missingId:
        {
            id = R.id.cardActionButton;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            // Not looked up by ID: the root itself serves as the content layout, so a root that is
            // not a ConstraintLayout fails here with a ClassCastException rather than the
            // missing-view message.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.dividerView;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.iconLeft;
            ImageView iconLeft = ViewBindings.findChildViewById(rootView, id);
            if (iconLeft == null) {
                break missingId;
            }

            id = R.id.iconRight;
            ImageView iconRight = ViewBindings.findChildViewById(rootView, id);
            if (iconRight == null) {
                break missingId;
            }

            id = R.id.cardTitleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.captionText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            return new ButtonCardBinding2(
                    (ConstraintLayout) rootView,
                    actionButton,
                    contentLayout,
                    dividerView,
                    iconLeft,
                    iconRight,
                    titleText,
                    subtitleText);
        }
        // Reached only by a break; for example, if iconLeft is the first absent view, id still
        // holds R.id.iconLeft and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
