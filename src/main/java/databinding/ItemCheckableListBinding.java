package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/item_checkable_list.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class ItemCheckableListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View checkBox;

    @NonNull
    public final ImageView endIcon;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final LinearLayout layoutMaintenance;

    @NonNull
    public final Button miniButton;

    @NonNull
    public final ImageView startIcon;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View value;

    private ItemCheckableListBinding(@NonNull ConstraintLayout rootView, @NonNull View checkBox, @NonNull ImageView endIcon, @NonNull ImageView icon, @NonNull LinearLayout layoutMaintenance, @NonNull Button miniButton, @NonNull ImageView startIcon, @NonNull TextView subtitle, @NonNull TextView subtitleText, @NonNull TextView title, @NonNull TextView titleText, @NonNull View value) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.endIcon = endIcon;
        this.icon = icon;
        this.layoutMaintenance = layoutMaintenance;
        this.miniButton = miniButton;
        this.startIcon = startIcon;
        this.subtitle = subtitle;
        this.subtitleText = subtitleText;
        this.title = title;
        this.titleText = titleText;
        this.value = value;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCheckableListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCheckableListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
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
        missingId: {
            id = R.id.check_box;
            View checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.end_icon;
            ImageView endIcon = ViewBindings.findChildViewById(rootView, id);
            if (endIcon == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.layout_maintenance;
            LinearLayout layoutMaintenance = ViewBindings.findChildViewById(rootView, id);
            if (layoutMaintenance == null) {
                break missingId;
            }

            id = R.id.mini_button;
            Button miniButton = ViewBindings.findChildViewById(rootView, id);
            if (miniButton == null) {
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

            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.value;
            View value = ViewBindings.findChildViewById(rootView, id);
            if (value == null) {
                break missingId;
            }

            return new ItemCheckableListBinding((ConstraintLayout) rootView, checkBox, endIcon, icon, layoutMaintenance, miniButton, startIcon, subtitle, subtitleText, title, titleText, value);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
