/*
 * Binds the station details layout. Its only required child is one view found under the id bind,
 * kept in a field of the same name. inflate produces the root and calls bind. bind finds that one
 * child and either builds the holder or throws naming the id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/fragment_station_details.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentStationDetailsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as plain View. This field and the static method bind share a name without clashing,
     * because Java keeps fields and methods in separate namespaces.
     */
    @NonNull
    public final View bind;

    private FragmentStationDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull View bind) {
        this.rootView = rootView;
        this.bind = bind;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStationDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is told never to attach; a given parent only provides layout params for the
        // root.
        View root = inflater.inflate(R.layout.fragment_station_details, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStationDetailsBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            id = R.id.bind;
            // Because the lookup is typed View, any view class that carries this id satisfies it.
            View bind = ViewBindings.findChildViewById(rootView, id);
            if (bind == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after the child has been found.
            return new FragmentStationDetailsBinding((ConstraintLayout) rootView, bind);
        }
        // Only one id is ever looked up, so this message can only name the bind id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
