/*
 * Keeps typed references to the children of the notification options layout, whose root is a
 * ConstraintLayout. inflate builds the layout from its resource, optionally attaches it to a
 * parent, and hands the root to bind. bind finds each required child by resource id in a fixed
 * order and stores them through the private constructor. If a child is not found, bind throws a
 * NullPointerException naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;
import com.alsaria.zap.ui.view.NotificationComponentView;

public final class NotificationOptionsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final NotificationComponentView notification;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ButtonComponent button;

    @NonNull
    public final LinearLayout optionsContainer;

    @NonNull
    public final RadioButton firstOption;

    @NonNull
    public final RadioButton secondOption;

    /**
     * Typed as plain View, so any widget class under this id is accepted without a cast failure.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView descriptionText;

    /**
     * Only stores references; arguments are positional and must match the call at the end of bind.
     */
    private NotificationOptionsBinding(@NonNull ConstraintLayout rootView,
            @NonNull NotificationComponentView notification, @NonNull ImageView icon,
            @NonNull ButtonComponent button, @NonNull LinearLayout optionsContainer,
            @NonNull RadioButton firstOption, @NonNull RadioButton secondOption,
            @NonNull View divider, @NonNull TextView titleText,
            @NonNull TextView descriptionText) {
        this.rootLayout = rootView;
        this.notification = notification;
        this.icon = icon;
        this.button = button;
        this.optionsContainer = optionsContainer;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.divider = divider;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * parent may be null only when attachToParent is false; with true and a null parent, addView
     * is called on null and throws NullPointerException.
     */
    @NonNull
    public static NotificationOptionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params from the parent without
        // attaching; attachment is done below instead, so the view is added only once.
        View root = inflater.inflate(R.layout.notification_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attachment, so if a child is absent the view is already in parent
        // when bind throws.
        return bind(root);
    }

    /**
     * rootView must have a ConstraintLayout root; the cast happens only in the final return, after
     * all child lookups succeed.
     */
    @NonNull
    public static NotificationOptionsBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup so the message after a break names the first child
        // not found.
        int id;
        missingId: {
            id = R.id.notification;
            // Returns null when no view below rootView has this id; a match of another class fails
            // the implicit cast with ClassCastException.
            NotificationComponentView notification = ViewBindings.findChildViewById(rootView, id);
            if (notification == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.button;
            ButtonComponent button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.options_container;
            LinearLayout optionsContainer = ViewBindings.findChildViewById(rootView, id);
            if (optionsContainer == null) {
                break missingId;
            }

            id = R.id.first_option;
            RadioButton firstOption = ViewBindings.findChildViewById(rootView, id);
            if (firstOption == null) {
                break missingId;
            }

            id = R.id.second_option;
            RadioButton secondOption = ViewBindings.findChildViewById(rootView, id);
            if (secondOption == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.description_text;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; a root of the wrong class fails this cast
            // with ClassCastException instead of the missing-view message.
            return new NotificationOptionsBinding((ConstraintLayout) rootView, notification, icon,
                    button, optionsContainer, firstOption, secondOption, divider, titleText,
                    descriptionText);
        }
        // Reached only when a required child view is missing
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
