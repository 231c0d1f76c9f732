/*
 * Turns the parking monthly pass location layout into one object holding its header view, search
 * result list and title. Both inflate overloads hand the inflated root to bind, which can also be
 * called directly on an existing root. bind finds the three views in a fixed order and builds the
 * object only if all exist. Otherwise it throws, naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.SetelHeaderView;

/**
 * Holds the views of layout/fragment_parking_monthly_pass_location.xml that its callers read,
 * found by id under a FrameLayout root.
 */
public final class FragmentParkingMonthlyPassLocationBinding implements ViewBinding {
    /**
     * Cast from the view given to bind after all three lookups pass, so a root that is not a
     * FrameLayout fails then with a ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final SetelHeaderView headerView;

    @NonNull
    public final RecyclerView recyclerSearchMonthlyPass;

    @NonNull
    public final TextView title;

    /**
     * Private, so only bind creates instances, always with views already checked for null.
     */
    private FragmentParkingMonthlyPassLocationBinding(@NonNull FrameLayout rootView, @NonNull SetelHeaderView headerView, @NonNull RecyclerView recyclerSearchMonthlyPass, @NonNull TextView title) {
        this.rootView = rootView;
        this.headerView = headerView;
        this.recyclerSearchMonthlyPass = recyclerSearchMonthlyPass;
        this.title = title;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentParkingMonthlyPassLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only lends layout params because LayoutInflater gets false. addView attaches
     * afterwards so bind receives the root, and a true attachToParent needs a non-null parent.
     */
    @NonNull
    public static FragmentParkingMonthlyPassLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_parking_monthly_pass_location, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is updated before each lookup, so an early break leaves it naming the missing view. If
     * header_view and title are both absent, only header_view is reported, because it is checked
     * first.
     */
    @NonNull
    public static FragmentParkingMonthlyPassLocationBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            id = R.id.header_view;
            SetelHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }

            id = R.id.recycler_search_monthly_pass;
            RecyclerView recyclerSearchMonthlyPass = ViewBindings.findChildViewById(rootView, id);
            if (recyclerSearchMonthlyPass == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Only reached when all three views were found.
            return new FragmentParkingMonthlyPassLocationBinding((FrameLayout) rootView, headerView, recyclerSearchMonthlyPass, title);
        }
        // Converts the recorded id to its resource name so the message names the view, for example
        // ending in id/title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
