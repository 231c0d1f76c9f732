/*
 * Binds a ConstraintLayout-rooted layout whose tree holds a Barrier, an arrow image, a separator
 * view and three text views. inflate creates the tree and passes it to bind. bind resolves the six
 * ids in field order and throws a NullPointerException naming the first one missing. Every
 * instance therefore holds six non-null references that stay fixed for its lifetime.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/calendar_include.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class CalendarIncludeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Held as a Barrier, so the view under the barrier id must be a Barrier. The lookup casts to
     * that class and throws ClassCastException otherwise.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final ImageView imageArrow;

    /**
     * Typed as plain View, so any widget class under separator is accepted.
     */
    @NonNull
    public final View separator;

    @NonNull
    public final TextView textEndDate;

    @NonNull
    public final TextView textHelper;

    @NonNull
    public final TextView textStartDate;

    private CalendarIncludeBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier, @NonNull ImageView imageArrow, @NonNull View separator, @NonNull TextView textEndDate, @NonNull TextView textHelper, @NonNull TextView textStartDate) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.imageArrow = imageArrow;
        this.separator = separator;
        this.textEndDate = textEndDate;
        this.textHelper = textHelper;
        this.textStartDate = textStartDate;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CalendarIncludeBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the layout_ attributes on the layout's root are not turned into
        // layout params and the root stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CalendarIncludeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached even when attaching, letting the parent only supply layout params. The
        // manual addView below needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.calendar_include, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CalendarIncludeBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            // A Barrier is a ConstraintLayout helper but is still a View in the tree, so
            // findChildViewById finds it among the root's descendants like any other child.
            id = R.id.barrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.image_arrow;
            ImageView imageArrow = ViewBindings.findChildViewById(rootView, id);
            if (imageArrow == null) {
                break missingId;
            }

            id = R.id.separator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = R.id.text_end_date;
            TextView textEndDate = ViewBindings.findChildViewById(rootView, id);
            if (textEndDate == null) {
                break missingId;
            }

            id = R.id.text_helper;
            TextView textHelper = ViewBindings.findChildViewById(rootView, id);
            if (textHelper == null) {
                break missingId;
            }

            id = R.id.text_start_date;
            TextView textStartDate = ViewBindings.findChildViewById(rootView, id);
            if (textStartDate == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded. The cast throws ClassCastException for
            // a root that is not a ConstraintLayout.
            return new CalendarIncludeBinding((ConstraintLayout) rootView, barrier, imageArrow, separator, textEndDate, textHelper, textStartDate);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
