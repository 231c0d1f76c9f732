/*
 * Turns an inflated progress layout, a ConstraintLayout with six child views, into an object with
 * one final field per view. inflate creates the tree and passes it to bind, and bind can also be
 * called alone. bind tries the ids in order, stops at the first one missing and throws with its
 * name; only a full set reaches the private constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/progress.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class ProgressBinding implements ViewBinding {
    /**
     * The bound root, cast to ConstraintLayout by bind and returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final ImageView imageRightAction;

    /**
     * The view under progress_bar_accumulation must be a ProgressBar or a subclass of it, or bind
     * throws a ClassCastException.
     */
    @NonNull
    public final ProgressBar progressBarAccumulation;

    /**
     * Typed as plain View, so any kind of view with the separator id satisfies bind.
     */
    @NonNull
    public final View separator;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    private ProgressBinding(@NonNull ConstraintLayout rootView, @NonNull TextView captionText, @NonNull ImageView imageRightAction, @NonNull ProgressBar progressBarAccumulation, @NonNull View separator, @NonNull TextView subtitleText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.captionText = captionText;
        this.imageRightAction = imageRightAction;
        this.progressBarAccumulation = progressBarAccumulation;
        this.separator = separator;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The root is created without a parent, so it is neither attached nor given parent-based
     * layout params.
     */
    @NonNull
    public static ProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only to build layout params. When attachToParent is true, the addView
        // call below needs a non-null parent, or it throws a NullPointerException.
        View root = inflater.inflate(R.layout.progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires a ConstraintLayout root; any other root type fails the cast before the constructor.
     */
    @NonNull
    public static ProgressBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // A null result from any lookup leaves this block early, skipping the rest of the lookups.
        missingId: {
            id = R.id.caption_text;
            // The search covers the root's descendants only, and an id shared with other layouts
            // does not clash because the search stays within this root.
            TextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = R.id.image_right_action;
            ImageView imageRightAction = ViewBindings.findChildViewById(rootView, id);
            if (imageRightAction == null) {
                break missingId;
            }

            id = R.id.progress_bar_accumulation;
            ProgressBar progressBarAccumulation = ViewBindings.findChildViewById(rootView, id);
            if (progressBarAccumulation == null) {
                break missingId;
            }

            id = R.id.separator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Reached only with all six views non-null.
            return new ProgressBinding((ConstraintLayout) rootView, captionText, imageRightAction, progressBarAccumulation, separator, subtitleText, titleText);
        }
        // Builds the exception text from the last id tried, e.g. a name ending in id/separator
        // when that view was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
