/*
 * Binds the loading screen's views, found by ID under a ConstraintLayout root, into public fields
 * so callers need no lookups of their own. inflate creates the layout and hands it to bind. bind
 * looks up each required child in turn and fails on the first one that is absent.
 */
package ui.loading;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ixsafen.android.sdk.capture.ui.widget.WatermarkView;
import com.ixsafen.workflow.R;

/** View binding for the workflow loading fragment layout. */
public final class LoadingFragmentBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final CircularProgressIndicator progressIndicator;

    public final TextView subtitleView;

    public final TextView titleView;

    public final WatermarkView watermarkView;

    private LoadingFragmentBinding(
            ConstraintLayout rootView,
            CircularProgressIndicator progressIndicator,
            TextView subtitleView,
            TextView titleView,
            WatermarkView watermarkView) {
        this.rootView = rootView;
        this.progressIndicator = progressIndicator;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.watermarkView = watermarkView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ui.loading.LoadingFragmentBinding bind(View rootView) {
        // Holds the ID last looked up, so after a failed lookup it names the missing view in the
        // exception.
        int id;
        missingId:
        {
            id = R.id.progress_circular;
            CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
            if (progressIndicator != null) {
                id = R.id.subtitle;
                TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
                if (subtitleView != null) {
                    id = R.id.title;
                    TextView titleView = ViewBindings.findChildViewById(rootView, id);
                    if (titleView != null) {
                        id = R.id.watermark;
                        WatermarkView watermarkView = ViewBindings.findChildViewById(rootView, id);
                        if (watermarkView != null) {
                            // The root must be a ConstraintLayout; any other root type makes this
                            // cast throw ClassCastException.
                            return new ui.loading.LoadingFragmentBinding((ConstraintLayout) rootView, progressIndicator,
                                    subtitleView, titleView, watermarkView);
                        }
                    }
                }
            }
        }
        // Reached only by falling out of the block after a lookup returned null; getResourceName
        // turns the ID into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ui.loading.LoadingFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but without attaching gives the view layout params from parent
        // while this method decides whether to add it; parent must be non-null when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.workflow_loading_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
