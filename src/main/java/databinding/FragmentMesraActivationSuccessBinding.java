/*
 * Inflates or wraps the fragment_mesra_activation_success layout and resolves three TextViews into
 * public title fields. Both inflate overloads end in bind. bind searches title_one, title_three
 * and title_two in that order and throws a NullPointerException naming the first one it cannot
 * find. Otherwise it casts the root to ConstraintLayout and builds the binding.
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
 * Holds the views of layout/fragment_mesra_activation_success.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentMesraActivationSuccessBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView titleOne;

    @NonNull
    public final TextView titleThree;

    @NonNull
    public final TextView titleTwo;

    /**
     * Parameters run titleOne, titleThree, titleTwo, which is alphabetical rather than numeric.
     * Since all are TextViews, a wrong order would still compile.
     */
    private FragmentMesraActivationSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleOne, @NonNull TextView titleThree, @NonNull TextView titleTwo) {
        this.rootView = rootView;
        this.titleOne = titleOne;
        this.titleThree = titleThree;
        this.titleTwo = titleTwo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMesraActivationSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMesraActivationSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that addView below alone decides attachment. Parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_mesra_activation_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMesraActivationSuccessBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Example: if title_one exists but title_three does not, the second check breaks with id
        // set to R.id.title_three. title_two is never searched, and the message names title_three.
        missingId: {
            id = R.id.title_one;
            TextView titleOne = ViewBindings.findChildViewById(rootView, id);
            if (titleOne == null) {
                break missingId;
            }

            id = R.id.title_three;
            TextView titleThree = ViewBindings.findChildViewById(rootView, id);
            if (titleThree == null) {
                break missingId;
            }

            id = R.id.title_two;
            TextView titleTwo = ViewBindings.findChildViewById(rootView, id);
            if (titleTwo == null) {
                break missingId;
            }

            // Reached only when all three were found; the cast throws ClassCastException if the
            // layout root is not a ConstraintLayout.
            return new FragmentMesraActivationSuccessBinding((ConstraintLayout) rootView, titleOne, titleThree, titleTwo);
        }
        // getResourceName turns the last id searched into its package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
