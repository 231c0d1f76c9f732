package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding whose root ConstraintLayout is exposed twice, as getRoot and as container, alongside an
 * icon and four text views.
 */
public final class StatusBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final ConstraintLayout container;
    public final ImageView icon;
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

    /**
     * The root is taken as the container without an ID lookup; the remaining children must all
     * exist or binding throws.
     */
    public static StatusBinding bind(View rootView) {
        int id;

        // A root that is not a ConstraintLayout throws ClassCastException here, before any
        // missing-view check.
        ConstraintLayout container = (ConstraintLayout) rootView;

        id = 2131363561;
        ImageView icon = ViewBindings.findChildViewById(rootView, 2131363561);

        if (icon == null) {
            return failMissingId(rootView, id);
        }

        id = 2131365284;
        TextView first = ViewBindings.findChildViewById(rootView, 2131365284);

        if (first == null) {
            return failMissingId(rootView, id);
        }

        id = 2131366043;
        TextView second = ViewBindings.findChildViewById(rootView, 2131366043);

        if (second == null) {
            return failMissingId(rootView, id);
        }

        id = 2131366081;
        TextView third = ViewBindings.findChildViewById(rootView, 2131366081);

        if (third == null) {
            return failMissingId(rootView, id);
        }

        id = 2131366123;
        TextView fourth = ViewBindings.findChildViewById(rootView, 2131366123);

        if (fourth == null) {
            return failMissingId(rootView, id);
        }

        // The root and container arguments are the same view object.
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

    /**
     * Inflates detached so bind sees the layout root, then attaches it to the parent only if
     * requested.
     */
    public static StatusBinding inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        View rootView = inflater.inflate(2131559209, parent, false);

        if (attachToParent) {
            parent.addView(rootView);
        }

        return bind(rootView);
    }

    /**
     * Always throws NullPointerException naming the missing resource.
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
