/*
 * Finds a button and two text views under a LinearLayout root and keeps them as fields, so callers
 * reach them without looking them up again. Only bind builds an instance. It checks each id in
 * turn, stops at the first view that is absent, and throws with that id's resource name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsaria.zap.R;

public final class ButtonTwoLabelsBinding implements ViewBinding {

    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    @NonNull
    private final LinearLayout root;

    private ButtonTwoLabelsBinding(@NonNull LinearLayout root, @NonNull Button actionButton,
            @NonNull TextView titleText, @NonNull TextView subtitleText) {
        this.root = root;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Lookups run in a fixed order and stop at the first null, so only the earliest absent view is
     * reported. The root is cast, not looked up by id. A root that is not a LinearLayout fails
     * with ClassCastException, but only once all three views are found.
     */
    @NonNull
    public static ButtonTwoLabelsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.button_two_labels_action_button;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.button_two_labels_title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.value_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            return new ButtonTwoLabelsBinding((LinearLayout) rootView, actionButton, titleText, subtitleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
