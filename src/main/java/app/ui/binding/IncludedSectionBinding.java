/*
 * Wraps the section layout and resolves its two LinearLayout children, layout_rating and
 * layout_rating_completed, into public final fields. Both inflate overloads delegate to bind,
 * which looks the two ids up in order and either constructs the binding with both views or throws
 * a NullPointerException naming the first id it did not find.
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
 * Holds the views of layout/included_section.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class IncludedSectionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout layoutRating;

    @NonNull
    public final LinearLayout layoutRatingCompleted;

    /**
     * Private, so an instance exists only when bind found both layouts.
     */
    private IncludedSectionBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout layoutRating, @NonNull LinearLayout layoutRatingCompleted) {
        this.rootView = rootView;
        this.layoutRating = layoutRating;
        this.layoutRatingCompleted = layoutRatingCompleted;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludedSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludedSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToParent true the parent must be non-null, since addView is called on it
        // after inflation.
        View root = inflater.inflate(R.layout.included_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludedSectionBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // If layout_rating is missing, the second lookup is skipped and the message names
        // layout_rating; if only layout_rating_completed is missing, id has moved on and the
        // message names that one.
        missingId: {
            id = R.id.layout_rating;
            LinearLayout layoutRating = ViewBindings.findChildViewById(rootView, id);
            if (layoutRating == null) {
                break missingId;
            }

            id = R.id.layout_rating_completed;
            LinearLayout layoutRatingCompleted = ViewBindings.findChildViewById(rootView, id);
            if (layoutRatingCompleted == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or this cast throws ClassCastException.
            return new IncludedSectionBinding((ConstraintLayout) rootView, layoutRating, layoutRatingCompleted);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
