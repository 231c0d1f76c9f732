/*
 * Inflates or wraps the fragment_mesra_deals layout and resolves two children into public fields:
 * a plain View and an ImageView. Both inflate overloads end in bind. bind searches bind and then
 * help_icon, and throws a NullPointerException naming the first one it cannot find. Otherwise it
 * casts the root to ConstraintLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/fragment_mesra_deals.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentMesraDealsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as plain View, so any view class under R.id.bind is accepted. The field shares its
     * name with the static bind method, which Java allows.
     */
    @NonNull
    public final View bind;

    @NonNull
    public final ImageView helpIcon;

    private FragmentMesraDealsBinding(@NonNull ConstraintLayout rootView, @NonNull View bind,
            @NonNull ImageView helpIcon) {
        this.rootView = rootView;
        this.bind = bind;
        this.helpIcon = helpIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMesraDealsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMesraDealsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Parent supplies layout params only; addView attaches the root when asked, and then needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.fragment_mesra_deals, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMesraDealsBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Example: if bind exists but help_icon does not, id is R.id.help_icon when the second
        // check breaks, and the message names help_icon.
        missingId: {
            id = R.id.bind;
            View bind = ViewBindings.findChildViewById(rootView, id);
            if (bind == null) {
                break missingId;
            }

            id = R.id.help_icon;
            ImageView helpIcon = ViewBindings.findChildViewById(rootView, id);
            if (helpIcon == null) {
                break missingId;
            }

            // Reached only when both were found; the cast throws ClassCastException if the layout
            // root is not a ConstraintLayout.
            return new FragmentMesraDealsBinding((ConstraintLayout) rootView, bind, helpIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
