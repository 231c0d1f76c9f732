/*
 * Wraps the skeleton layout's root together with one container view found by id, so callers can
 * reach both without searching. bind checks its single id inline and throws at once when it is
 * absent, naming the id by its resource name.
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
 * Holds the views of layout/layout_skeleton.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class LayoutSkeletonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as plain View, so callers get only the View API on it unless they cast.
     */
    @NonNull
    public final View layoutSkeletonContainer;

    private LayoutSkeletonBinding(@NonNull ConstraintLayout rootView, @NonNull View layoutSkeletonContainer) {
        this.rootView = rootView;
        this.layoutSkeletonContainer = layoutSkeletonContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSkeletonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only for layout params; with attachToRoot false the inflater returns
        // the inflated root rather than the parent, which bind then casts.
        View root = inflater.inflate(R.layout.layout_skeleton, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSkeletonBinding bind(@NonNull View rootView) {
        int id = R.id.layout_skeleton_container;
        // Searches beneath rootView for the id; a null result means no child carries it or
        // rootView is not a ViewGroup.
        View layoutSkeletonContainer = ViewBindings.findChildViewById(rootView, id);
        if (layoutSkeletonContainer == null) {
            // getResourceName turns the numeric id into its package:id/layout_skeleton_container
            // form, so the message names the view readably instead of as a number.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new LayoutSkeletonBinding((ConstraintLayout) rootView, layoutSkeletonContainer);
    }
}
