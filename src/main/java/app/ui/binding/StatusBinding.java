/*
 * Gives typed access to a status layout whose root is a ConstraintLayout holding an icon and four
 * TextViews. inflate builds the view from R.layout.status and passes it to bind. bind casts the
 * root first, then looks up the five children in order, throwing through failMissingId at the
 * first one absent. The root is exposed both through getRoot() and as the public container field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsaria.zap.R;

public final class StatusBinding implements ViewBinding {
    private final ConstraintLayout root;
    /**
     * Holds the same object as root; bind sets both from one cast of the bound view.
     */
    public final ConstraintLayout container;
    public final ImageView icon;
    /**
     * first through fourth are filled from unrelated IDs: coordinator_toolbar3_title_text,
     * options_subtitle, button_two_labels_title_text and value_text, in that order. Search the
     * layout by these IDs, not by the field names.
     */
    public final TextView first;
    public final TextView second;
    public final TextView third;
    public final TextView fourth;

    private StatusBinding(
        ConstraintLayout root,
        ConstraintLayout container,
        ImageView icon,
        TextView first,
        TextView second,
        TextView third,
        TextView fourth
    ) {
        this.root = root;
        this.container = container;
        this.icon = icon;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    public static StatusBinding bind(View rootView) {
        int id;

        // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException at once instead of a missing-view error.
        ConstraintLayout container = (ConstraintLayout) rootView;

        // id tracks each lookup; with both icon and fourth absent, only status_icon_2 is reported,
        // since lookups stop at the first failure.
        id = R.id.status_icon_2;
        ImageView icon = ViewBindings.findChildViewById(rootView, R.id.status_icon_2);

        if (icon == null) {
            return failMissingId(rootView, id);
        }

        id = R.id.coordinator_toolbar3_title_text;
        TextView first = ViewBindings.findChildViewById(rootView, R.id.coordinator_toolbar3_title_text);

        if (first == null) {
            return failMissingId(rootView, id);
        }

        id = R.id.options_subtitle;
        TextView second = ViewBindings.findChildViewById(rootView, R.id.options_subtitle);

        if (second == null) {
            return failMissingId(rootView, id);
        }

        id = R.id.button_two_labels_title_text;
        TextView third = ViewBindings.findChildViewById(rootView, R.id.button_two_labels_title_text);

        if (third == null) {
            return failMissingId(rootView, id);
        }

        id = R.id.value_text;
        TextView fourth = ViewBindings.findChildViewById(rootView, R.id.value_text);

        if (fourth == null) {
            return failMissingId(rootView, id);
        }

        // rootView is cast a second time for root; both casts give the same object that container
        // already holds.
        return new StatusBinding(
            (ConstraintLayout) rootView,
            container,
            icon,
            first,
            second,
            third,
            fourth
        );
    }

    public static StatusBinding inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflated without attaching so the status view itself is returned, with layout parameters
        // taken from parent.
        View rootView = inflater.inflate(R.layout.status, parent, false);

        // Attached by hand afterwards; a null parent with attachToParent true makes addView throw.
        if (attachToParent) {
            parent.addView(rootView);
        }

        return bind(rootView);
    }

    /**
     * Never returns normally; the message carries the absent view's full package:type/entry
     * resource name.
     */
    private static StatusBinding failMissingId(View rootView, int missingId) {
        String missingResourceName = rootView.getResources().getResourceName(missingId);

        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
