/*
 * Inflates or wraps the layout icon_text_binding4 and holds its Button and TextView beside the
 * ConstraintLayout root. Inflation hands the root to bind, which finds button_close and then
 * tv_header_title and throws if either is absent, so an instance always carries both views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/icon_text_binding4.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class IconTextBinding4 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonClose;

    @NonNull
    public final TextView tvHeaderTitle;

    private IconTextBinding4(@NonNull ConstraintLayout rootView, @NonNull Button buttonClose, @NonNull TextView tvHeaderTitle) {
        this.rootView = rootView;
        this.buttonClose = buttonClose;
        this.tvHeaderTitle = tvHeaderTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IconTextBinding4 inflate(@NonNull LayoutInflater inflater) {
        // Creates a detached root; nothing is added to any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IconTextBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // A null parent is allowed only with attachToParent false; with true, addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.icon_text_binding4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IconTextBinding4 bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // If button_close is missing, tv_header_title is never searched and the message names
        // button_close. If only tv_header_title is missing, the message names it instead.
        missingId: {
            id = R.id.button_close;
            // A view found under button_close that is not a Button fails with ClassCastException
            // at this assignment.
            Button buttonClose = ViewBindings.findChildViewById(rootView, id);
            if (buttonClose == null) {
                break missingId;
            }

            id = R.id.tv_header_title;
            TextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvHeaderTitle == null) {
                break missingId;
            }

            // Throws ClassCastException for a root that is not a ConstraintLayout.
            return new IconTextBinding4((ConstraintLayout) rootView, buttonClose, tvHeaderTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
