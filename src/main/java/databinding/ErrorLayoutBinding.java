/*
 * Inflates the error_layout layout, or wraps a view already inflated from it, and exposes its
 * single required Button. Both inflate overloads hand the view to bind, which looks up
 * button_retry under the root. It returns a binding only when that view exists; otherwise it
 * throws a NullPointerException carrying the id's resource name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/error_layout.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class ErrorLayoutBinding implements ViewBinding {
    /**
     * bind casts its argument to ConstraintLayout to fill this, so a root of another type throws
     * ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonRetry;

    private ErrorLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonRetry) {
        this.rootView = rootView;
        this.buttonRetry = buttonRetry;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ErrorLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false returns the inflated top view rather than the parent, giving bind the
        // root it expects.
        View root = inflater.inflate(R.layout.error_layout, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ErrorLayoutBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            id = R.id.button_retry;
            // A view with this id that is not a Button throws ClassCastException on this
            // assignment.
            Button buttonRetry = ViewBindings.findChildViewById(rootView, id);
            if (buttonRetry == null) {
                break missingId;
            }

            return new ErrorLayoutBinding((ConstraintLayout) rootView, buttonRetry);
        }
        // Resolves the id to its resource name, ending in id/button_retry, for the failure
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
