/*
 * Binds seven views of the item_checkable_list layout under a CheckableFrameLayout root: a check
 * box, start and end icons, a linear layout and three text labels. inflate builds the tree and
 * passes it to bind, which looks up each id in a fixed order and throws on the first one absent.
 * Each view is then reachable as a non-null public final field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.CheckableFrameLayout;

/**
 * Holds the views of layout/item_checkable_list.xml that its callers read,
 * found by id under a CheckableFrameLayout root.
 */
public final class ItemCheckableListBinding implements ViewBinding {
    @NonNull
    private final CheckableFrameLayout rootView;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final ImageView endIcon;

    @NonNull
    public final LinearLayout layoutMaintenance;

    @NonNull
    public final ImageView startIcon;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView value;

    /**
     * Private; bind calls it only after all seven lookups return non-null views.
     */
    private ItemCheckableListBinding(@NonNull CheckableFrameLayout rootView, @NonNull CheckBox checkBox, @NonNull ImageView endIcon, @NonNull LinearLayout layoutMaintenance, @NonNull ImageView startIcon, @NonNull TextView subtitle, @NonNull TextView title, @NonNull TextView value) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.endIcon = endIcon;
        this.layoutMaintenance = layoutMaintenance;
        this.startIcon = startIcon;
        this.subtitle = subtitle;
        this.title = title;
        this.value = value;
    }

    @Override
    @NonNull
    public CheckableFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCheckableListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCheckableListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent supplies layout params only; addView below attaches the root when attachToParent
        // is true, and then parent must not be null.
        View root = inflater.inflate(R.layout.item_checkable_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCheckableListBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // The lookup order fixes which id is reported: with both subtitle and value missing, the
        // block breaks at subtitle and that name is shown. A view found with the wrong class
        // throws ClassCastException at its typed assignment.
        missingId: {
            id = R.id.check_box;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.end_icon;
            ImageView endIcon = ViewBindings.findChildViewById(rootView, id);
            if (endIcon == null) {
                break missingId;
            }

            // Must be a LinearLayout; any other view with this id fails the assignment with
            // ClassCastException.
            id = R.id.layout_maintenance;
            LinearLayout layoutMaintenance = ViewBindings.findChildViewById(rootView, id);
            if (layoutMaintenance == null) {
                break missingId;
            }

            id = R.id.start_icon;
            ImageView startIcon = ViewBindings.findChildViewById(rootView, id);
            if (startIcon == null) {
                break missingId;
            }

            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // value is the last lookup, so it is reported only when all six earlier views are
            // present.
            id = R.id.value;
            TextView value = ViewBindings.findChildViewById(rootView, id);
            if (value == null) {
                break missingId;
            }

            // The root must be a CheckableFrameLayout, or this cast throws ClassCastException.
            return new ItemCheckableListBinding((CheckableFrameLayout) rootView, checkBox, endIcon, layoutMaintenance, startIcon, subtitle, title, value);
        }
        // Resolves the id held at the break to its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
