/*
 * Binds three views of the item_button_item layout (a button, an icon and a message label) under a
 * ConstraintLayout root. inflate builds the view tree and passes it to bind, which checks each id
 * in turn and throws on the first one absent. Callers then reach the views through the public
 * final fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/item_button_item.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class ItemButtonItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonHowItWorks;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView messageText;

    /**
     * Private; every field is set once here from views that bind has already checked are non-null.
     */
    private ItemButtonItemBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonHowItWorks, @NonNull ImageView iconImage, @NonNull TextView messageText) {
        this.rootView = rootView;
        this.buttonHowItWorks = buttonHowItWorks;
        this.iconImage = iconImage;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemButtonItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemButtonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Layout params come from parent while attaching stays a separate step, taken only when
        // attachToParent is true; in that case parent must not be null.
        View root = inflater.inflate(R.layout.item_button_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemButtonItemBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Order matters for the message: if both icon_image and message_text are missing, the
        // break happens at icon_image, so that is the id reported. A view with the right id but
        // the wrong class fails its typed assignment with ClassCastException instead.
        missingId: {
            id = R.id.button_how_it_works;
            Button buttonHowItWorks = ViewBindings.findChildViewById(rootView, id);
            if (buttonHowItWorks == null) {
                break missingId;
            }

            id = R.id.icon_image;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.message_text;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            return new ItemButtonItemBinding((ConstraintLayout) rootView, buttonHowItWorks, iconImage, messageText);
        }
        // Resolves the last assigned id to its full resource name, such as one ending in
        // id/icon_image.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
