/*
 * Turns the station selection layout into one object holding its progress bar, list and header
 * view, built either by inflating the layout or by binding an existing root. bind finds the three
 * views in a fixed order and throws, naming the first missing id, if any is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.SetelHeaderView;

/**
 * Holds the views of layout/fragment_select_station.xml that its callers read,
 * found by id under a FrameLayout root.
 */
public final class FragmentSelectStationBinding implements ViewBinding {
    /**
     * Cast from the view passed to bind after all lookups succeed, so a root of another type fails
     * there with a ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SetelHeaderView toolbarView;

    private FragmentSelectStationBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView, @NonNull SetelHeaderView toolbarView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.toolbarView = toolbarView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSelectStationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only supplies layout params, since LayoutInflater gets false. Attaching is done with
     * addView so bind receives the inflated root, and a true attachToParent requires a non-null
     * parent.
     */
    @NonNull
    public static FragmentSelectStationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_select_station, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups are scoped to the given root, so the recycler_view id, also used by the more layout,
     * resolves to this layout's list. id is set before each lookup so an early break names the
     * missing view.
     */
    @NonNull
    public static FragmentSelectStationBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar_view;
            SetelHeaderView toolbarView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarView == null) {
                break missingId;
            }

            // Reached only when the progress bar, list and header were all found.
            return new FragmentSelectStationBinding((FrameLayout) rootView, progressBar, recyclerView, toolbarView);
        }
        // Resolves the recorded id to its resource name so the message names the view, for example
        // ending in id/progress_bar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
