/*
 * Binds the linear_text layout, whose LinearLayout root holds a TextView with id text. inflate
 * builds the tree and hands its root to bind. bind either returns the holder or throws with the
 * missing id's name. The holder keeps the two references and never reassigns them.
 */
package databinding;

import android.widget.LinearLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/linear_text.xml that its callers read,
 * found by id under a LinearLayout root.
 */
public final class LinearTextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Public and final, so callers read it directly and it keeps pointing at the view found in
     * bind.
     */
    @NonNull
    public final TextView text;

    private LinearTextBinding(@NonNull LinearLayout rootView, @NonNull TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LinearTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without a parent, so the caller must add getRoot() to a hierarchy
        // before it can be shown.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LinearTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.linear_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LinearTextBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            // The search starts at rootView's children, so a root that itself has the id text
            // would not match.
            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            return new LinearTextBinding((LinearLayout) rootView, text);
        }
        // Reached only through the break, so id is R.id.text and the message is the fixed prefix
        // followed by its package:id/text name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
