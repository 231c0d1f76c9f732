/*
 * Gives typed access to the views of the item_checkable layout. inflate builds that layout and
 * hands its root to bind. bind looks up the check box, divider, icon and label by ID in a fixed
 * order. Only when all four are found does it wrap them, with the root, in a holder whose fields
 * never change; the first ID not found ends the search with an exception naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

public final class CheckableItemBinding12 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatCheckBox checkBox;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView labelText;

    private CheckableItemBinding12(@NonNull final ConstraintLayout rootView,
            @NonNull final AppCompatCheckBox checkBox, @NonNull final View divider,
            @NonNull final ImageView iconImage, @NonNull final TextView labelText) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.divider = divider;
        this.iconImage = iconImage;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachToParent forced to false, so the parent only supplies layout parameters,
     * then adds the root itself when asked. A caller passing true must also pass a non-null
     * parent.
     */
    @NonNull
    public static CheckableItemBinding12 inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.item_checkable, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckableItemBinding12 bind(@NonNull final View rootView) {
        // id always holds the view being looked up, so a failed lookup can report its name.
        int id;
        // Each failed lookup breaks out of this block to the error path below, so reaching the
        // return means every view was found.
        missingId: {
            id = R.id.checkBox;
            final AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.divider;
            final View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.iconImage;
            final ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.labelText;
            final TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            // The root is cast only after all lookups succeed, so a root that is not a
            // ConstraintLayout throws ClassCastException here rather than a missing-ID error.
            return new CheckableItemBinding12((ConstraintLayout) rootView, checkBox, divider,
                    iconImage, labelText);
        }
        // getResourceName turns the numeric id into its full resource name, in the form
        // package:id/divider, for the message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
