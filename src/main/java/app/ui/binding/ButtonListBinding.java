/*
 * Wraps an already inflated ConstraintLayout and holds typed references to its two ButtonComponent
 * children, a RecyclerView, two TextViews and an overlay view. The constructor is private, so the
 * static bind is the only way to build one. It looks up each child by resource ID in a fixed order
 * and, once all are found, casts the root and calls the constructor. If any lookup returns null,
 * the labeled block is left early and a NullPointerException naming that ID is thrown, so a caller
 * gets either a fully populated binding or none.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ButtonListBinding implements ViewBinding {
    @NonNull
    public final ButtonComponent primaryButton;

    /**
     * Kept private and exposed through getRoot, the ViewBinding accessor for the top-level view.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final RecyclerView list;

    /**
     * Filled from the child with ID detailSubtitle, not from an ID matching the field name.
     */
    @NonNull
    public final TextView emptyText;

    /**
     * Filled from the child with ID detailStatus.
     */
    @NonNull
    public final TextView errorText;

    @NonNull
    public final View overlay;

    @NonNull
    public final ButtonComponent secondaryButton;

    private ButtonListBinding(@NonNull ConstraintLayout root,
    @NonNull ButtonComponent primaryButton, @NonNull ButtonComponent secondaryButton,
    @NonNull RecyclerView list, @NonNull TextView emptyText, @NonNull TextView errorText,
    @NonNull View overlay) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.list = list;
        this.emptyText = emptyText;
        this.errorText = errorText;
        this.overlay = overlay;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ButtonListBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its resource name.
        int id;
        // id is set before each lookup, so after a break it still holds the ID that failed. The
        // search order therefore decides which ID is reported when several are absent.
        missingId: {
            id = R.id.primaryButton;
            ButtonComponent primaryButton = (ButtonComponent) ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.secondaryButton;
            ButtonComponent secondaryButton = (ButtonComponent) ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = R.id.list;
            RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.detailSubtitle;
            TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            id = R.id.detailStatus;
            TextView errorText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }

            id = R.id.overlay;
            View overlay = ViewBindings.findChildViewById(rootView, id);
            if (overlay == null) {
                break missingId;
            }

            // The root cast runs only after every child is found. A root that is not a
            // ConstraintLayout fails here with ClassCastException rather than the missing-view
            // message.
            return new ButtonListBinding((ConstraintLayout) rootView, primaryButton,
                    secondaryButton, list, emptyText, errorText, overlay);
        }
        // getResourceName returns the package:type/entry form. For example, a missing list child
        // gives a message ending in id/list.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
