/*
 * Gives typed access to two images, a divider, a radio button and a label, all found by ID under
 * one ConstraintLayout root. bind looks them up one at a time, nesting each check inside the last,
 * and stops at the first missing view with a NullPointerException that names it. container is
 * never looked up: it is the root itself, so container and getRoot return the same object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

public final class ItemSelectionBinding implements ViewBinding {
    /**
     * Same object as the root, set from the cast in bind rather than from a lookup.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView leftImage;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final ImageView rightImage;

    @NonNull
    public final RadioButton radioButton;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Parameter order differs from field declaration order. bind passes arguments in this
     * constructor's order, and several neighbours share a type, so a swap would still compile.
     */
    private ItemSelectionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView leftImage,
            @NonNull ImageView rightImage, @NonNull ConstraintLayout container, @NonNull View divider,
            @NonNull RadioButton radioButton, @NonNull TextView labelText) {
        this.rootView = rootView;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.container = container;
        this.divider = divider;
        this.radioButton = radioButton;
        this.labelText = labelText;
    }

    @NonNull
    public static ItemSelectionBinding bind(@NonNull View rootView) {
        // Holds the ID just searched for, so the exception after the nested checks names the first
        // view that was not found.
        int id;
        id = R.id.leftImage;
        ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
        if (leftImage != null) {
            id = R.id.rightImage;
            ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
            if (rightImage != null) {
                // The root doubles as container. This cast runs before divider is checked, so a
                // non-ConstraintLayout root fails here with ClassCastException even if later views
                // are missing.
                ConstraintLayout container = (ConstraintLayout) rootView;
                id = R.id.divider;
                View divider = ViewBindings.findChildViewById(rootView, id);
                if (divider != null) {
                    id = R.id.radioButton;
                    // Checked against RadioButton on assignment. Any other view type under this ID
                    // throws ClassCastException.
                    RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
                    if (radioButton != null) {
                        id = R.id.labelText;
                        TextView labelText = ViewBindings.findChildViewById(rootView, id);
                        if (labelText != null) {
                            return new ItemSelectionBinding((ConstraintLayout) rootView, leftImage,
                                    rightImage, container, divider, radioButton, labelText);
                        }
                    }
                }
            }
        }
        // Example: a root holding leftImage, rightImage and divider but no radioButton leaves id
        // at R.id.radioButton. That resource name is reported, and labelText is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
