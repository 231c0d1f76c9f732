/*
 * Inflates the checked_item layout, or wraps a view already inflated from it, and exposes its
 * single required CheckedTextView. Both inflate overloads feed the view to bind, which looks up
 * checked_text under the root. It returns a binding only when that view exists; otherwise it
 * throws a NullPointerException naming the id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/checked_item.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class CheckedItemBinding implements ViewBinding {
    /**
     * bind casts its argument to ConstraintLayout to fill this, so binding a root of another type
     * throws ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CheckedTextView checkedText;

    private CheckedItemBinding(@NonNull ConstraintLayout rootView, @NonNull CheckedTextView checkedText) {
        this.rootView = rootView;
        this.checkedText = checkedText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CheckedItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CheckedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false returns the inflated top view rather than the parent, giving bind the
        // root it expects.
        View root = inflater.inflate(R.layout.checked_item, parent, false);
        // Requires a non-null parent when attachToParent is true; otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckedItemBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            id = R.id.checked_text;
            // A view with this id that is not a CheckedTextView throws ClassCastException on this
            // assignment.
            CheckedTextView checkedText = ViewBindings.findChildViewById(rootView, id);
            if (checkedText == null) {
                break missingId;
            }

            return new CheckedItemBinding((ConstraintLayout) rootView, checkedText);
        }
        // Resolves the id to its resource name, ending in id/checked_text, for the failure
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
