/*
 * Inflates or wraps the fragment_mesra_activation_fail layout and resolves six TextViews into
 * public label fields. Both inflate overloads end in bind. bind searches the ids in a fixed order,
 * stops at the first one it cannot find and throws a NullPointerException naming it. Otherwise it
 * casts the root to ConstraintLayout and builds the binding. The labelFour field is filled from
 * the view whose id is subtitle, so writing to labelFour changes that view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/fragment_mesra_activation_fail.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentMesraActivationFailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView labelFive;

    @NonNull
    public final TextView labelFour;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelSix;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final TextView labelTwo;

    /**
     * Parameters follow the alphabetical order of the field names, not the order of the label
     * numbers. All six are TextViews, so swapping two arguments would still compile.
     */
    private FragmentMesraActivationFailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView labelFive, @NonNull TextView labelFour, @NonNull TextView labelOne, @NonNull TextView labelSix, @NonNull TextView labelThree, @NonNull TextView labelTwo) {
        this.rootView = rootView;
        this.labelFive = labelFive;
        this.labelFour = labelFour;
        this.labelOne = labelOne;
        this.labelSix = labelSix;
        this.labelThree = labelThree;
        this.labelTwo = labelTwo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMesraActivationFailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMesraActivationFailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root layout params without adding it.
        // addView then attaches it only on request, and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_mesra_activation_fail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMesraActivationFailBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Example: suppose label_five, subtitle and label_one exist but label_six does not. Then
        // id is R.id.label_six when the fourth check breaks, no binding is built, and the message
        // names label_six.
        missingId: {
            id = R.id.label_five;
            TextView labelFive = ViewBindings.findChildViewById(rootView, id);
            if (labelFive == null) {
                break missingId;
            }

            // This lookup fills labelFour. If the subtitle view is absent, the exception names
            // subtitle.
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

            id = R.id.label_six;
            TextView labelSix = ViewBindings.findChildViewById(rootView, id);
            if (labelSix == null) {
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

            // All six were found. The positional arguments must match the constructor's order,
            // since nothing in the types tells them apart.
            return new FragmentMesraActivationFailBinding((ConstraintLayout) rootView, labelFive, labelFour, labelOne, labelSix, labelThree, labelTwo);
        }
        // Reached only through a break, with id holding the last id searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
