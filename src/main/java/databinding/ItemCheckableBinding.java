/*
 * Binds five views of the item_checkable_card layout (a check box, an icon, a mini button and two
 * text labels) under a CheckableFrameLayout root. inflate builds the tree and passes it to bind,
 * which looks up each child in a fixed order and throws, naming the first id that is absent. The
 * returned binding exposes each view as a non-null final field and the root through getRoot.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.CheckableFrameLayout;
import com.alsaria.zap.ui.view.MiniButtonComponent;

/**
 * Holds the views of layout/item_checkable_card.xml that its callers read,
 * found by id under a CheckableFrameLayout root.
 */
public final class ItemCheckableBinding implements ViewBinding {
    @NonNull
    private final CheckableFrameLayout rootView;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final MiniButtonComponent miniButton;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * Private, so a binding exists only after bind has found every view.
     */
    private ItemCheckableBinding(@NonNull CheckableFrameLayout rootView, @NonNull CheckBox checkBox, @NonNull ImageView icon, @NonNull MiniButtonComponent miniButton, @NonNull TextView subtitleText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.icon = icon;
        this.miniButton = miniButton;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public CheckableFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCheckableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCheckableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout inflated here is item_checkable_card; parent gives layout params, and
        // attaching happens below only when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_checkable_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCheckableBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // If several views are missing, the message names the earliest in this order; for example,
        // with mini_button and title_text absent, mini_button is reported.
        missingId: {
            id = R.id.check_box;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.mini_button;
            // The typed assignment throws ClassCastException if the view with this id is not a
            // MiniButtonComponent.
            MiniButtonComponent miniButton = ViewBindings.findChildViewById(rootView, id);
            if (miniButton == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root must be a CheckableFrameLayout, or this cast throws ClassCastException.
            return new ItemCheckableBinding((CheckableFrameLayout) rootView, checkBox, icon, miniButton, subtitleText, titleText);
        }
        // Resolves the id held at the break to its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
