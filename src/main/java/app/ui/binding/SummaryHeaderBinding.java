/*
 * Binds the summary_header layout: a ConstraintLayout root and one required LinearLayout named
 * frameContainer. The inflate() overloads inflate the layout, attach it to the parent when asked,
 * and call bind(). bind() finds frameContainer beneath the root; a miss sends control to a
 * NullPointerException naming the id, while a hit casts the root and returns the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/summary_header.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class SummaryHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout frameContainer;

    private SummaryHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout frameContainer) {
        this.rootView = rootView;
        this.frameContainer = frameContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SummaryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SummaryHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false makes inflate hand back the layout root instead of the parent while a non-null
        // parent still supplies layout params; attaching is done below and requires parent to be
        // non-null.
        View root = inflater.inflate(R.layout.summary_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SummaryHeaderBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            id = R.id.frame_container;
            LinearLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
            if (frameContainer == null) {
                // Leaves the labelled block, skipping the return; the throw below then reports id,
                // which still holds frame_container's id.
                break missingId;
            }

            // Reached only when frameContainer is non-null; the cast then throws
            // ClassCastException if the root is not a ConstraintLayout.
            return new SummaryHeaderBinding((ConstraintLayout) rootView, frameContainer);
        }
        // getResourceName maps the id to its resource name for the message, and throws
        // Resources.NotFoundException for an id without a name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
