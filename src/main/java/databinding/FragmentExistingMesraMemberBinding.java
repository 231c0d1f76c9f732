/*
 * Turns the existing-member layout into typed view references. inflate builds the tree from
 * R.layout.fragment_existing_mesra_member and passes its root to bind. bind looks up six required
 * children by id, and either wraps them with the root in a new instance or throws, naming the
 * first id it could not find. Instances are immutable and share no state.
 */
package databinding;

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
 * Holds the views of layout/fragment_existing_mesra_member.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentExistingMesraMemberBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button actionButton;

    /**
     * Filled from the view with id subtitle, not from an id matching this field's name.
     */
    @NonNull
    public final TextView labelFour;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final TextView labelTwo;

    /**
     * Typed as plain View, so callers get only View methods without a cast.
     */
    @NonNull
    public final View notificationView;

    /**
     * Private, so bind is the only way to get an instance. bind calls it only after every lookup
     * found a view, so no field is null.
     */
    private FragmentExistingMesraMemberBinding(@NonNull ConstraintLayout rootView, @NonNull Button actionButton, @NonNull TextView labelFour, @NonNull TextView labelOne, @NonNull TextView labelThree, @NonNull TextView labelTwo, @NonNull View notificationView) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.labelFour = labelFour;
        this.labelOne = labelOne;
        this.labelThree = labelThree;
        this.labelTwo = labelTwo;
        this.notificationView = notificationView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentExistingMesraMemberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentExistingMesraMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, and the root is added below, so bind always gets the
        // layout's own root. A true attachToParent with a null parent throws NullPointerException
        // at addView.
        View root = inflater.inflate(R.layout.fragment_existing_mesra_member, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentExistingMesraMemberBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Each step sets id before searching, so a break leaves id naming the first missing view,
        // and later views go unchecked. For example, if label_one is absent, id stays
        // R.id.label_one.
        missingId: {
            id = R.id.action_button;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            // The subtitle lookup runs second, between action_button and label_one, matching where
            // labelFour sits among the fields.
            id = R.id.subtitle;
            TextView labelFour = ViewBindings.findChildViewById(rootView, id);
            if (labelFour == null) {
                break missingId;
            }

            id = R.id.label_one;
            TextView labelOne = ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId;
            }

            id = R.id.label_three;
            TextView labelThree = ViewBindings.findChildViewById(rootView, id);
            if (labelThree == null) {
                break missingId;
            }

            id = R.id.label_two;
            TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) {
                break missingId;
            }

            id = R.id.notification_view;
            View notificationView = ViewBindings.findChildViewById(rootView, id);
            if (notificationView == null) {
                break missingId;
            }

            // The root cast runs last, so a non-ConstraintLayout root fails with
            // ClassCastException only after all six views were found.
            return new FragmentExistingMesraMemberBinding((ConstraintLayout) rootView, actionButton, labelFour, labelOne, labelThree, labelTwo, notificationView);
        }
        // Only reached through a break. The message ends with the id's package:type/entry resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
