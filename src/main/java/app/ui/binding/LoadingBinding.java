/*
 * Binds a loading layout whose root is a ConstraintLayout to six typed children: an icon, a title,
 * a button, a content LinearLayout, a circular progress indicator and a message text. bind looks
 * the children up by id one after another and creates the instance through the private constructor
 * only if all six are present. Otherwise it throws a NullPointerException naming the first missing
 * id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;
import com.alsaria.zap.ui.view.CircularProgressIndicator;

public final class LoadingBinding implements ViewBinding {
    private final ConstraintLayout root;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView titleText;

    /**
     * Bound to the btnDone id rather than an id matching this field's name, so a rename on either
     * side must be made on both.
     */
    @NonNull
    public final ButtonComponent button;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final CircularProgressIndicator progressIndicator;

    /**
     * Bound to the main_text id.
     */
    @NonNull
    public final TextView messageText;

    private LoadingBinding(
            @NonNull ConstraintLayout root,
            @NonNull ImageView icon,
            @NonNull TextView titleText,
            @NonNull ButtonComponent button,
            @NonNull LinearLayout contentLayout,
            @NonNull CircularProgressIndicator progressIndicator,
            @NonNull TextView messageText
    ) {
        this.root = root;
        this.icon = icon;
        this.titleText = titleText;
        this.button = button;
        this.contentLayout = contentLayout;
        this.progressIndicator = progressIndicator;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static LoadingBinding bind(@NonNull View view) {
        // id is set before each lookup so that the error below names the view that was not found.
        int id = R.id.icon;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(view, R.id.icon);
    if (icon != null) {
        id = R.id.title_text;
        TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.title_text);
    if (titleText != null) {
        id = R.id.btnDone;
        ButtonComponent button = (ButtonComponent) ViewBindings.findChildViewById(view, R.id.btnDone);
    if (button != null) {
        id = R.id.loading_content_layout;
        LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.loading_content_layout);
    if (contentLayout != null) {
        id = R.id.progressIndicator;
        CircularProgressIndicator progressIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(view, R.id.progressIndicator);
    if (progressIndicator != null) {
        id = R.id.main_text;
        TextView messageText = (TextView) ViewBindings.findChildViewById(view, R.id.main_text);
    if (messageText != null) {
            // Casting the root to ConstraintLayout throws ClassCastException if the layout root
            // has another type.
            return new LoadingBinding(
            (ConstraintLayout) view,
            icon,
            titleText,
            button,
            contentLayout,
            progressIndicator,
            messageText
            );
    }
    }
    }
    }
    }
    }

    // Reached only when a lookup returned null. If the progress indicator is missing, for example,
    // icon, title, button and content layout were found, and the message ends in the resource name
    // of R.id.progressIndicator.
    String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
