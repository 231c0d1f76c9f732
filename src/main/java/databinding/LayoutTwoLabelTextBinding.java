/*
 * Binds the two-label-text layout and exposes its root plus the view with id first_label as a
 * TextView. inflate creates the tree and forwards it to bind. bind looks up the id, and the
 * labeled block lets a failed lookup skip the constructor and fall through to a single throw.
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
 * Holds the views of layout/layout_two_label_text.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class LayoutTwoLabelTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The binding holds no other child view, so any other lookup has to start from getRoot().
     */
    @NonNull
    public final TextView firstLabel;

    private LayoutTwoLabelTextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView firstLabel) {
        this.rootView = rootView;
        this.firstLabel = firstLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTwoLabelTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTwoLabelTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false the inflater returns the layout's own root, which bind needs for
        // its cast, while the parent still supplies layout params.
        View root = inflater.inflate(R.layout.layout_two_label_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTwoLabelTextBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            id = R.id.first_label;
            // The generic result is typed by this assignment, so a view with this id that is not a
            // TextView fails here with ClassCastException rather than returning null.
            TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
            if (firstLabel == null) {
                break missingId;
            }

            return new LayoutTwoLabelTextBinding((ConstraintLayout) rootView, firstLabel);
        }
        // Runs only after the break, with id still holding first_label.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
