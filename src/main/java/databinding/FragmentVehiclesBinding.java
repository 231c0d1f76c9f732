/*
 * Binds the vehicles list layout to a holder exposing an app bar, two toolbars, an add-vehicle
 * button, an empty-state container and a recycler list. The inflate overloads inflate the layout
 * and hand the root to bind. bind checks the ids in alphabetical order and returns an instance
 * only when all six are found, otherwise throwing with the first missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the views of layout/fragment_vehicles.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentVehiclesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The app bar is held alongside the toolbars as its own field; this binding sets up no link
     * between them.
     */
    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final Button buttonAddVehicle;

    /**
     * Despite its name, this field must be a MaterialToolbar, the same type as toolbar, and the
     * two are found under different ids.
     */
    @NonNull
    public final MaterialToolbar collapsingToolbar;

    /**
     * Held next to recyclerVehicles; this binding only finds both and sets no visibility on
     * either.
     */
    @NonNull
    public final LinearLayout containerVehiclesEmptyState;

    @NonNull
    public final RecyclerView recyclerVehicles;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Private; bind is its only caller, once every lookup has succeeded.
     */
    private FragmentVehiclesBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar, @NonNull Button buttonAddVehicle, @NonNull MaterialToolbar collapsingToolbar, @NonNull LinearLayout containerVehiclesEmptyState, @NonNull RecyclerView recyclerVehicles, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.buttonAddVehicle = buttonAddVehicle;
        this.collapsingToolbar = collapsingToolbar;
        this.containerVehiclesEmptyState = containerVehiclesEmptyState;
        this.recyclerVehicles = recyclerVehicles;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVehiclesBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the root is neither attached nor given container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVehiclesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that bind receives the inflated root; a non-null parent is used
        // only for layout params.
        View root = inflater.inflate(R.layout.fragment_vehicles, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVehiclesBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Block left by break on the first null lookup; success returns from inside, so the lines
        // after it handle only failures.
        missingId: {
            id = R.id.app_bar;
            // Lookups search the descendants of rootView, so an id set on the root itself is not
            // found.
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.button_add_vehicle;
            Button buttonAddVehicle = ViewBindings.findChildViewById(rootView, id);
            if (buttonAddVehicle == null) {
                break missingId;
            }

            id = R.id.collapsing_toolbar;
            MaterialToolbar collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbar == null) {
                break missingId;
            }

            id = R.id.container_vehicles_empty_state;
            LinearLayout containerVehiclesEmptyState = ViewBindings.findChildViewById(rootView, id);
            if (containerVehiclesEmptyState == null) {
                break missingId;
            }

            id = R.id.recycler_vehicles;
            RecyclerView recyclerVehicles = ViewBindings.findChildViewById(rootView, id);
            if (recyclerVehicles == null) {
                break missingId;
            }

            // Checked last of the six, so when both app_bar and toolbar are missing, only app_bar
            // is named.
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout, after all
            // six views were found.
            return new FragmentVehiclesBinding((ConstraintLayout) rootView, appBar, buttonAddVehicle, collapsingToolbar, containerVehiclesEmptyState, recyclerVehicles, toolbar);
        }
        // Builds the full resource name of the failing id, for example one ending in
        // id/recycler_vehicles, for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException so that a layout missing any required view fails at bind
        // time instead of yielding a holder with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
