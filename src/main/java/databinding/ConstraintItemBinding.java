/*
 * Inflates the constraint_item layout, or takes a view already inflated from it, and resolves six
 * required descendants by id. Both inflate overloads hand the view tree to bind. bind looks the
 * ids up in alphabetical order, from details_container through text_status_maintenance, and stops
 * at the first one that is not found. It then throws a NullPointerException naming that resource,
 * so the private constructor, and hence every returned binding, sees only non-null views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/constraint_item.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class ConstraintItemBinding implements ViewBinding {
    /**
     * Filled from the view passed to bind, cast to ConstraintLayout, so any other root type fails
     * with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout detailsContainer;

    /**
     * Typed as plain View, so any view class carrying this id passes the lookup.
     */
    @NonNull
    public final View dividerTop;

    /**
     * The four TextView fields share one type; only their distinct ids in bind keep them from
     * being swapped.
     */
    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView textEnabled;

    @NonNull
    public final TextView textStatusMaintenance;

    /**
     * Assigns by position, and four parameters are TextViews, so reordering arguments in the call
     * from bind would still compile but bind wrong views.
     */
    private ConstraintItemBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout detailsContainer, @NonNull View dividerTop, @NonNull TextView labelText, @NonNull TextView statusText, @NonNull TextView textEnabled, @NonNull TextView textStatusMaintenance) {
        this.rootView = rootView;
        this.detailsContainer = detailsContainer;
        this.dividerTop = dividerTop;
        this.labelText = labelText;
        this.statusText = statusText;
        this.textEnabled = textEnabled;
        this.textStatusMaintenance = textStatusMaintenance;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConstraintItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConstraintItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false returns the inflated top view itself, the root bind needs, while
        // parent still supplies layout params.
        View root = inflater.inflate(R.layout.constraint_item, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConstraintItemBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Each failed lookup breaks here, skipping the return and reaching the shared throw below.
        missingId: {
            id = R.id.details_container;
            // The result type comes from the variable, so a view with this id of another class
            // throws ClassCastException here.
            LinearLayout detailsContainer = ViewBindings.findChildViewById(rootView, id);
            if (detailsContainer == null) {
                break missingId;
            }

            id = R.id.divider_top;
            View dividerTop = ViewBindings.findChildViewById(rootView, id);
            if (dividerTop == null) {
                break missingId;
            }

            id = R.id.label_text;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.status_text;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.text_enabled;
            TextView textEnabled = ViewBindings.findChildViewById(rootView, id);
            if (textEnabled == null) {
                break missingId;
            }

            id = R.id.text_status_maintenance;
            TextView textStatusMaintenance = ViewBindings.findChildViewById(rootView, id);
            if (textStatusMaintenance == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed; the argument order must match the
            // constructor's parameters.
            return new ConstraintItemBinding((ConstraintLayout) rootView, detailsContainer, dividerTop, labelText, statusText, textEnabled, textStatusMaintenance);
        }
        // For example, a missing status_text gives a message ending in id/status_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
