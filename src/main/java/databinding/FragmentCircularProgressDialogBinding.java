/*
 * Inflates or wraps the circular progress dialog layout and exposes its one indicator view as a
 * typed field. Both inflate overloads end in bind. Callers can also call bind on a view tree they
 * already have. bind looks up the indicator and casts the root, then either builds the holder or
 * throws an exception that names the absent id.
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
import com.alsaria.zap.ui.view.CircularProgressIndicator;

/**
 * Holds the views of layout/fragment_circular_progress_dialog.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentCircularProgressDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CircularProgressIndicator progress;

    /**
     * Private, so every instance comes from bind, which has already checked both arguments against
     * null.
     */
    private FragmentCircularProgressDialogBinding(@NonNull ConstraintLayout rootView, @NonNull CircularProgressIndicator progress) {
        this.rootView = rootView;
        this.progress = progress;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCircularProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCircularProgressDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The third argument stays false so the parent only supplies layout parameters; attaching
        // is done by hand below.
        View root = inflater.inflate(R.layout.fragment_circular_progress_dialog, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true, otherwise this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCircularProgressDialogBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            id = R.id.progress;
            CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            // Throws ClassCastException if the root passed in is not a ConstraintLayout.
            return new FragmentCircularProgressDialogBinding((ConstraintLayout) rootView, progress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
