/*
 * Binds layout switch_row to five row views under a ConstraintLayout root. inflate builds the
 * views from the layout and passes the root to bind. bind looks each id up in turn and builds the
 * binding only once all are found, so every field is non-null. The first id not found stops the
 * lookups and is named in a NullPointerException.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/switch_row.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class SwitchRowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View dividerTop;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final SwitchCompat switchToggle;

    @NonNull
    public final TextView titleText;

    private SwitchRowBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerTop, @NonNull ImageView iconImage, @NonNull TextView subtitleText, @NonNull SwitchCompat switchToggle, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.dividerTop = dividerTop;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.switchToggle = switchToggle;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SwitchRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is neither attached nor given layout params from
        // one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SwitchRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is never passed to the inflater, so the parent only shapes the layout
        // params. The root is added by hand below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.switch_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SwitchRowBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Lookups run in the order divider_top, icon_image, subtitle_text, switch_toggle,
        // title_text. Each sets id first, so a break leaves id on the missing view. For example,
        // with icon_image absent, divider_top is found, the next lookup breaks out and the message
        // names icon_image.
        missingId: {
            id = R.id.divider_top;
            View dividerTop = ViewBindings.findChildViewById(rootView, id);
            if (dividerTop == null) {
                break missingId;
            }

            id = R.id.icon_image;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.switch_toggle;
            SwitchCompat switchToggle = ViewBindings.findChildViewById(rootView, id);
            if (switchToggle == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the root is cast as it is, so a root that
            // is not a ConstraintLayout throws ClassCastException.
            return new SwitchRowBinding((ConstraintLayout) rootView, dividerTop, iconImage, subtitleText, switchToggle, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
