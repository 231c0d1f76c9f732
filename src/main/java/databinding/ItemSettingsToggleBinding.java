/*
 * Wraps the four required children of the toggle settings row, a divider, a radio button and two
 * text views, under a ConstraintLayout root. The inflate overloads create the row and hand its
 * root to bind, which fetches the children by id one at a time in a fixed order. The first missing
 * id stops the lookups and is reported by name in a NullPointerException, so an instance exists
 * only when every child was found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/item_settings_toggle.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class ItemSettingsToggleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final RadioButton radioButton;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    private ItemSettingsToggleBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomDivider, @NonNull RadioButton radioButton, @NonNull TextView subtitleText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.bottomDivider = bottomDivider;
        this.radioButton = radioButton;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSettingsToggleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSettingsToggleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is handled by the addView call below rather than by the inflater, so
        // parent supplies layout params only and must be non-null when attaching.
        View root = inflater.inflate(R.layout.item_settings_toggle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSettingsToggleBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            // Each step stores its id before searching, so after a break id names exactly the view
            // that was not found.
            id = R.id.bottom_divider;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            id = R.id.radio_button;
            // The generic lookup casts to the declared type, so a view with this id that is not a
            // RadioButton raises ClassCastException here instead of the missing-view error.
            RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
            if (radioButton == null) {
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

            return new ItemSettingsToggleBinding((ConstraintLayout) rootView, bottomDivider, radioButton, subtitleText, titleText);
        }
        // For example, a row without subtitle_text breaks at the third check, and the message ends
        // with that id's full name, of the form package:id/subtitle_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
