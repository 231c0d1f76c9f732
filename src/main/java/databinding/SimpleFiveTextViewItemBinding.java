/*
 * Wraps a simple_five_text_view_item layout, a ConstraintLayout root, in a binding with six final
 * view fields: two plain views and four text views. inflate builds the tree and calls bind, which
 * resolves the ids in order and throws, naming the first one missing. The field labelFour is
 * filled from the subtitle id rather than an id matching its name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/simple_five_text_view_item.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class SimpleFiveTextViewItemBinding implements ViewBinding {
    /**
     * The root from bind, cast to ConstraintLayout and returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * isFailed and isPending are typed as plain View, so any kind of view under those ids passes
     * bind.
     */
    @NonNull
    public final View isFailed;

    @NonNull
    public final View isPending;

    @NonNull
    public final TextView labelFive;

    /**
     * Bound to the view with id subtitle, not label_four, so changing that id in the layout breaks
     * this field.
     */
    @NonNull
    public final TextView labelFour;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView message;

    /**
     * Private, so instances come only from bind, after all six views have been found.
     */
    private SimpleFiveTextViewItemBinding(@NonNull ConstraintLayout rootView, @NonNull View isFailed, @NonNull View isPending, @NonNull TextView labelFive, @NonNull TextView labelFour, @NonNull TextView labelOne, @NonNull TextView message) {
        this.rootView = rootView;
        this.isFailed = isFailed;
        this.isPending = isPending;
        this.labelFive = labelFive;
        this.labelFour = labelFour;
        this.labelOne = labelOne;
        this.message = message;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the caller must attach the root.
     */
    @NonNull
    public static SimpleFiveTextViewItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SimpleFiveTextViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only resolves layout params; attaching below needs a non-null parent.
        View root = inflater.inflate(R.layout.simple_five_text_view_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a ConstraintLayout for the final cast to succeed.
     */
    @NonNull
    public static SimpleFiveTextViewItemBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Each failed lookup exits here, so the report names the first id missing in this order.
        missingId: {
            id = R.id.is_failed;
            View isFailed = ViewBindings.findChildViewById(rootView, id);
            if (isFailed == null) {
                break missingId;
            }

            id = R.id.is_pending;
            View isPending = ViewBindings.findChildViewById(rootView, id);
            if (isPending == null) {
                break missingId;
            }

            id = R.id.label_five;
            TextView labelFive = ViewBindings.findChildViewById(rootView, id);
            if (labelFive == null) {
                break missingId;
            }

            // This lookup uses the subtitle id, so a failure here reports a name ending in
            // id/subtitle, not label_four.
            id = R.id.subtitle;
            TextView labelFour = ViewBindings.findChildViewById(rootView, id);
            if (labelFour == null) {
                break missingId;
            }

            id = R.id.label_one;
            TextView labelOne = ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId;
            }

            id = R.id.message;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            // Reached only once all six lookups succeeded.
            return new SimpleFiveTextViewItemBinding((ConstraintLayout) rootView, isFailed, isPending, labelFive, labelFour, labelOne, message);
        }
        // Builds the message from the failing id's full name, e.g. ending in id/is_pending if that
        // view was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
