/*
 * Inflates or wraps the checkable_item8 layout and exposes its ConstraintLayout root and six child
 * views as final fields. Both inflate overloads end in bind. bind looks up each child by id in a
 * fixed order and either builds the binding or throws at the first child that is missing, so a
 * returned instance never holds a null field. The object keeps no other state and only carries the
 * references captured when bind ran.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/checkable_item8.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class CheckableItemBinding8 implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the passed view to ConstraintLayout, so a root of any other
     * type fails with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CheckBox checkboxPaymentMethod;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView textCardExpired;

    @NonNull
    public final TextView textMaintenance;

    @NonNull
    public final TextView title;

    /**
     * Private, so instances come only from bind, and only after every lookup has succeeded.
     */
    private CheckableItemBinding8(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkboxPaymentMethod, @NonNull ImageView icon, @NonNull TextView subtitle, @NonNull TextView textCardExpired, @NonNull TextView textMaintenance, @NonNull TextView title) {
        this.rootView = rootView;
        this.checkboxPaymentMethod = checkboxPaymentMethod;
        this.icon = icon;
        this.subtitle = subtitle;
        this.textCardExpired = textCardExpired;
        this.textMaintenance = textMaintenance;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CheckableItemBinding8 inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CheckableItemBinding8 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, when given, is used only to build layout params for the root. Attaching is
        // done by hand below, so the view passed to bind is always this layout's own root and
        // never the parent.
        View root = inflater.inflate(R.layout.checkable_item8, parent, false);
        // Passing true with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckableItemBinding8 bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Each failed lookup breaks out of this block while id still holds that lookup's id.
        // Control reaches the code after the block only through such a break, because success
        // returns from inside it.
        missingId: {
            id = R.id.checkbox_payment_method;
            CheckBox checkboxPaymentMethod = ViewBindings.findChildViewById(rootView, id);
            if (checkboxPaymentMethod == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.text_card_expired;
            TextView textCardExpired = ViewBindings.findChildViewById(rootView, id);
            if (textCardExpired == null) {
                break missingId;
            }

            id = R.id.text_maintenance;
            TextView textMaintenance = ViewBindings.findChildViewById(rootView, id);
            if (textMaintenance == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded. The cast comes after them, so a missing
            // child is reported before a wrong root type.
            return new CheckableItemBinding8((ConstraintLayout) rootView, checkboxPaymentMethod, icon, subtitle, textCardExpired, textMaintenance, title);
        }
        // Turns the numeric id into its resource name; for a missing icon, the message ends in
        // id/icon. An id these resources do not know throws Resources.NotFoundException instead of
        // this message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
